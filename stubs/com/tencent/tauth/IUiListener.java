// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): a sign-in
// service is not rebuilt; login completes at once with an openid and token made for that call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
