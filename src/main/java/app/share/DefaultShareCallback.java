/*
 * Serializable ShareCallback whose start, success and failure methods all ignore their arguments,
 * so share events passed to it trigger nothing.
 */
package app.share;

import app.model2.UserInfo2;

import java.io.Serializable;

public class DefaultShareCallback implements ShareCallback, Serializable {
    @Override
    public void onStart(String text) {

    }

    @Override
    public void onSuccess(UserInfo2 user, String message) {

    }

    @Override
    public void onFailure(Exception e) {

    }
}
