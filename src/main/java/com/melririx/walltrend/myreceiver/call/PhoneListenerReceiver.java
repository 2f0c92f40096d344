/*
 * Reacts to call broadcasts. On a phone-state broadcast it stores the incoming number in a static
 * field and reads the current call state from TelephonyManager. It then starts
 * PhoneListenerService with a matching state code and the number. Outgoing-call broadcasts are
 * matched but do nothing. sendPhoneState depends on onReceive having set the context field first.
 */
package com.melririx.walltrend.myreceiver.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melririx.walltrend.service.call.PhoneListenerService;

/**
 * 拨打电话和 电话状态改变
 */
public class PhoneListenerReceiver extends BroadcastReceiver {

    public static final String TAG = "PhoneListenerReceiver";
    /**
     * These three codes are this app's own values, sent as the "phoneState" extra; they are not
     * the TelephonyManager constants, so the receiving service has to compare against these.
     */
    public static final int STATE_RINGING = 1002;//电话响铃
    public static final int STATE_IDLE = 1003;//电话挂断
    public static final int STATE_OFFHOOK = 1004;//接听电话

    /**
     * Static, so it holds the last number across receiver instances; every phone-state broadcast
     * overwrites it, possibly with null.
     */
    public static String phoneNumber;//电话号码
    public Context context;

    public void sendPhoneState(int state) {
        // No service start when no number was obtained, for example when the broadcast carried no
        // incoming-number extra.
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent(context, PhoneListenerService.class);
            intent.putExtra("phoneState", state);
            intent.putExtra("phoneNumber", phoneNumber);
            context.startService(intent);

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must be set before sendPhoneState runs, because that method builds its intent from this
        // field.
        this.context = context;
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {//去电

        } else if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {//来电

            //如果是来电
            //当前电话的号码
            phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

            // The state is read from TelephonyManager at this moment rather than from the
            // broadcast's own state extra.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
                sendPhoneState(STATE_RINGING);
            } else if (tm.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                sendPhoneState(STATE_OFFHOOK);
            } else if (tm.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                sendPhoneState(STATE_IDLE);
            }

        }
    }

}
