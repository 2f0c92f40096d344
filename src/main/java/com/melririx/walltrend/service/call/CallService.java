/*
 * A started service that listens for phone-state broadcasts for as long as it exists and turns
 * ringing and idle call states into start requests for PhoneListenerService. onCreate registers
 * the nested receiver and onDestroy unregisters it, and the receiver's registered flag makes both
 * calls do nothing when repeated. The incoming number and the ringing and call-ended flags are
 * static, so every instance shares them and other classes can read them. notifyPhoneState forwards
 * the shared number together with a state code as intent extras.
 */
package com.melririx.walltrend.service.call;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.valrotia.base.util.BaseExtKt;

import app.config3.WallpaperSettings;

public class CallService extends Service {
    public static final String HEARTBEAT_TAG = "fh-HeartBeatService";

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is tied to the service's lifetime, and onDestroy undoes it.
        receiver.register(this);
    }

    public CallBroadcastReceiver receiver = new CallBroadcastReceiver();

    /**
     * Set to true on a ringing state; nothing in this class sets it back to false.
     */
    public static boolean ringing;
    public static boolean callEnded;
    /**
     * Overwritten by every PHONE_STATE broadcast, and null when the broadcast carries no
     * incoming-number extra.
     */
    public static String phoneNumber;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public class CallBroadcastReceiver extends BroadcastReceiver {
        public boolean registered = false;

        public void register(Context context) {
            // The flag stops a second registerReceiver call for the same receiver when onCreate
            // runs again.
            if (!registered) {
                registered = true;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.PHONE_STATE");
                filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
                // Priority 1000 places this receiver early in the delivery order of ordered
                // broadcasts.
                filter.setPriority(1000);
                context.registerReceiver(CallBroadcastReceiver.this, filter);
            }
        }

        public void unregister(Context context) {

            if (registered) {
                registered = false;
                context.unregisterReceiver(this);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Outgoing-call broadcasts also arrive here, but only PHONE_STATE is acted on, so they
            // fall through.
            if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
                // The number is stored before the state is checked, so off-hook broadcasts also
                // replace it.
                phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The state is read from TelephonyManager, not from the broadcast's own extras.
                if (telephony.getCallState() == TelephonyManager.CALL_STATE_RINGING) {

                    ringing = true;
                    // 1002: ringing
                    notifyPhoneState(1002);

                } else if (telephony.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {

                    // Off-hook: nothing to do.

                } else if (telephony.getCallState() == TelephonyManager.CALL_STATE_IDLE) {

                    // 1003: call ended
                    notifyPhoneState(1003);
                    // Set after notifyPhoneState, so it flips even when that call returned early.
                    callEnded = true;
                }
            }
        }
    }

    /**
     * Returns early when the call-show setting is off or no number is known. Otherwise it starts
     * PhoneListenerService with the "phoneState" and "phoneNumber" extras that its onStartCommand
     * reads. Example: a RINGING broadcast with a number sends state 1002 and that number.
     */
    public void notifyPhoneState(int state) {
        if (!WallpaperSettings.isCallShowOpen()) {
            return;
        }

        if (TextUtils.isEmpty(phoneNumber))
            return;

        Intent intent = new Intent(BaseExtKt.getAppContext(), PhoneListenerService.class);
        intent.putExtra("phoneState", state);
        intent.putExtra("phoneNumber", phoneNumber);
        startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        receiver.unregister(this);
    }

}
