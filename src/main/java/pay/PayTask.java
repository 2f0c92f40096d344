package pay;

import android.app.Activity;

import java.util.Map;

import alipay.PayCallback;
import alipay.PayResult;

/**
 * Runs one Alipay order through the Alipay client. payV2 blocks, so this runs on an executor;
 * the callback is told on that thread.
 */
public class PayTask implements Runnable {
    private final Activity activity;
    private final String orderInfo;
    private final PayCallback listener;

    public PayTask(Activity activity, String orderInfo, PayCallback listener) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.listener = listener;
    }

    @Override
    public void run() {
        PayResult payResult = null;
        try {
            Map<String, String> result = new com.alipay.sdk.app.PayTask(activity).payV2(orderInfo, true);
            payResult = new PayResult(result);
        } catch (Exception e) {
            if (listener != null) {
                listener.onPayFailed(e, payResult);
            }
            return;
        }
        if (listener != null) {
            listener.onPayResult(payResult);
        }
    }
}
