// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): a sign-in
// service is not rebuilt; login completes at once with an openid and token made for that call.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
