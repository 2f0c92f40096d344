package phone;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.telecom.TelecomManager;
import android.view.KeyEvent;

import com.valrotia.base.util.BaseExtKt;

/**
 * Answers or ends the ringing call for the call-show overlay: through TelecomManager where the
 * platform offers it (needs ANSWER_PHONE_CALLS), else a headset-hook key for answering.
 */
public class CallbackHelper {

    public static void answerCall() {
        Context context = BaseExtKt.getAppContext();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).acceptRingingCall();
            } else {
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                long now = SystemClock.uptimeMillis();
                audio.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, 0));
                audio.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK, 0));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public static void hangUpCall() {
        Context context = BaseExtKt.getAppContext();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
