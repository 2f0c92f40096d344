/*
 * Serializable share callback base: only onFailure must be implemented, while onStart and
 * onSuccess default to doing nothing.
 */
package app.share;

import app.model2.UserInfo2;

import java.io.Serializable;

public abstract class AbstractShareCallback implements Serializable {
    public void onStart(String text) {

    }
    public void onSuccess(UserInfo2 user, String message) {

    }
    public abstract void onFailure(Exception e);
}
