package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (Google's repository only, not served), by name only:
 * arouter-api and arouter-compiler 1.5.2 were built against the support library (an app build
 * would jetify them to AndroidX). ARouter checks a route's fragment against this type, and the
 * compiler looks it up when it sorts route targets; the app's fragments are AndroidX ones.
 */
public class Fragment {
    public void setArguments(android.os.Bundle args) {
    }
}
