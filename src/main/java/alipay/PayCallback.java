package alipay;

/**
 * Result of an Alipay payment. onPayResult gets every answer of the Alipay client; its
 * resultStatus "9000" is a payment made.
 */
public class PayCallback {

    public void onPayResult(PayResult result) {
    }

    public void onPayFailed(Exception e, PayResult result) {
    }
}
