package login;

import android.content.Context;

import com.valrotia.base.util.UserPrefs;

/**
 * Whether a user is signed in, as the app's stored login state says.
 */
public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        return UserPrefs.INSTANCE.isLogin();
    }
}
