package callback;

import app.wechat.model.WxUserInfo;

/**
 * Result of a WeChat login, pay or share. The dialogs report a failure through onError; the login
 * screen handles it as onFailed, the pay screen as onWxFailed, so onError hands it to both.
 */
public class WxCallback {

    public void onLoginSuccess(WxUserInfo wxUserInfo) {
    }

    public void onWxSuccess(String message) {
    }

    public void onError(Exception e) {
        onFailed(e);
        onWxFailed(e);
    }

    public void onFailed(Exception e) {
    }

    public void onWxFailed(Exception e) {
    }
}
