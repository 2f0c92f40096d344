// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served here). It is billing: every
// order is answered unpaid (resultStatus 6001, cancelled) unless a test itself has marked that very
// order paid through markPaidForTest. No run, setting or start of the app marks an order paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PayTask {
    private static final Set<String> PAID_BY_TEST = Collections.synchronizedSet(new HashSet<>());

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 of exactly this order string answers paid (9000), once. */
    public static void markPaidForTest(String orderInfo) {
        PAID_BY_TEST.add(orderInfo);
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo != null && PAID_BY_TEST.remove(orderInfo)) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
