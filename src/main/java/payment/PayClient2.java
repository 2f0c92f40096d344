package payment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import alipay.PayCallback;
import apache.rio.third.alipay.fragment.AliPayFragment;
import apache.rio.third.qq.ui.TencentLoginActivity;
import apache.rio.third.wx.fragment.WxLoginFragment;
import apache.rio.third.wx.fragment.WxPayFragment;
import app.share.DefaultShareCallback;
import app.wechat.model.WxPayRequest;
import callback.WxCallback;

/**
 * One entry for the screens: WeChat and QQ login, WeChat and Alipay payment.
 */
public class PayClient2 {
    private static final PayClient2 INSTANCE = new PayClient2();

    public static PayClient2 getInstance() {
        return INSTANCE;
    }

    public void loginWechat(FragmentManager fragmentManager, WxCallback callback) {
        WxLoginFragment.showLogin(fragmentManager, callback);
    }

    public void loginQq(Activity activity, DefaultShareCallback callback) {
        TencentLoginActivity.start(activity, callback);
    }

    public void wxPay(FragmentManager fragmentManager, WxPayRequest payRequest, WxCallback callback) {
        WxPayFragment.showPay(fragmentManager, payRequest, callback);
    }

    public void aliPay(FragmentActivity activity, String orderInfo, PayCallback callback) {
        AliPayFragment.showFromActivity(activity, orderInfo, callback);
    }
}
