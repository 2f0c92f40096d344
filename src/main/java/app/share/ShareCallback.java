/*
 * Reports a share's start, its success with user and message, or its failure.
 */
package app.share;

import app.model2.UserInfo2;

public interface ShareCallback {
    void onStart(String text);
    void onSuccess(UserInfo2 user, String message);
    void onFailure(Exception e);
}
