/*
 * Sends a WeChat payment. showPay stores the WxPayRequest as a Serializable argument, registers
 * the callback with the WxLoginManager singleton and the fragment, and shows the dialog.
 * onViewCreated reads the request back, copies it field by field into a PayReq and sends it
 * through the wxApi built by the base class. If the app is missing or the send is rejected, the
 * error goes to callback.onError and the dialog closes after a delay. The payment result itself
 * arrives through WXPayEntryActivity.
 */
package apache.rio.third.wx.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import apache.rio.third.R;

import com.tencent.mm.opensdk.modelpay.PayReq;

import callback.WxCallback;

import app.wechat.model.WxPayRequest;

import app.wechat.WxLoginManager;

/**
 * 微信支付
 *
 * 使用场景：
 *      WxPayFragment.showPay(getSupportFragmentManager(),payInfo,wxCallback);   //调起支付
 */
public class WxPayFragment extends WxFragment {

    public static final String PAY_FRAGMENT_TAG = "WxPayFragment";
    public static final String EXTRA_DATA_KEY_PAY = "EXTRA_DATA";

    public WxPayRequest payInfo;

    public static WxPayFragment showPay(FragmentManager fragmentManager, WxPayRequest wxPayInfo, WxCallback callback) {
        WxPayFragment payFragment = new WxPayFragment();
        Bundle bundle =  new Bundle();
        bundle.putSerializable(EXTRA_DATA_KEY, wxPayInfo);
        payFragment.setArguments(bundle);
        WxLoginManager.getInstance().setListener(callback);
        payFragment.setCallback(callback);
        payFragment.show(fragmentManager,PAY_FRAGMENT_TAG);
        return payFragment;
    }

    public void setCallback(WxCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView.setText(getResources().getString(R.string.desc_pay));

        Bundle bundle = getArguments();
        // showPay always sets these arguments, so payInfo is filled when shown through it; the
        // copy below needs it non-null whenever wxApi exists.
        if (bundle != null) {
            payInfo = (WxPayRequest) bundle.getSerializable(EXTRA_DATA_KEY);
        }

        if (wxApi != null) {
            if(!wxApi.isWXAppInstalled()) {
                callback.onError(new Exception("操作失败，请安装微信客户端！"));
                dismissDelayed();
                return;
            }

            PayReq request = new PayReq();
            //应用ID
            request.appId = payInfo.getAppid();
            //商户号
            request.partnerId = payInfo.getPartnerid();
            //预支付交易会话ID
            request.prepayId = payInfo.getPrepayid();
            //扩展字段
            request.packageValue = payInfo.getPackageName();
            //随机字符串
            request.nonceStr = payInfo.getNoncestr();
            //时间戳
            request.timeStamp = payInfo.getTimestamp();
            //签名
            request.sign = payInfo.getSign();

            // Only a false result is reported here; a true result leaves the dialog open until
            // onResume dismisses it.
            boolean reqResult = wxApi.sendReq(request);
            if (!reqResult) {
                callback.onError(new Exception("微信支付请求失败！"));
                dismissDelayed();
            }
        }
    }
}
