package splash;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The splash card: the splash ad's card that stays over the next screen after the splash. The ad
 * SDK's splash ad as this app uses it offers no card, so no card is shown and a splash close is
 * never taken over by one.
 */
public class SplashCardHelper {
    private static final SplashCardHelper INSTANCE = new SplashCardHelper();

    public interface SplashCardListener {
        void onStart();

        void onClose();
    }

    public static SplashCardHelper getInstance() {
        return INSTANCE;
    }

    /** True while a card shown for the splash has taken over its close; no card is ever shown here. */
    public boolean isFinished() {
        return false;
    }

    public void showSplashCard(FragmentActivity activity, CSJSplashAd splashAd, View splashView, SplashCardListener listener) {
    }
}
