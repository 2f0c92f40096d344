/*
 * Starts a WeChat sign-in. showLogin hands the callback to the WxLoginManager singleton, which the
 * entry activities feed with the SDK response, and to the fragment, then shows the dialog. After
 * the base class has built wxApi, onViewCreated labels the dialog, checks that the app is
 * installed and sends an auth request with a fixed scope and state. Failures go to
 * callback.onError and close the dialog after a delay.
 */
package apache.rio.third.wx.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import apache.rio.third.R;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import callback.WxCallback;

import app.wechat.WxLoginManager;

/**
 * 微信登录
 *
 * 使用场景：
 *      WxLoginFragment.showLogin(getSupportFragmentManager(),wxCallback);   //调起登录
 */
public class WxLoginFragment extends WxFragment {

    public static final String LOGIN_FRAGMENT_TAG = "WxLoginFragment";

    /**
     * The arguments bundle stays empty because login needs no input beyond the callback.
     */
    public static WxLoginFragment showLogin(FragmentManager fragmentManager,WxCallback callback) {
        WxLoginFragment loginFragment = new WxLoginFragment();
        Bundle bundle =  new Bundle();
        loginFragment.setArguments(bundle);
        WxLoginManager.getInstance().setListener(callback);
        loginFragment.setCallback(callback);
        loginFragment.show(fragmentManager,LOGIN_FRAGMENT_TAG);
        return loginFragment;
    }

    public void setCallback(WxCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView.setText(getResources().getString(R.string.desc_login));
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        // wxApi is null only when the base class found no callback; in that case nothing is sent
        // and no error is reported.
        if (wxApi != null) {
            if(!wxApi.isWXAppInstalled()) {
                callback.onError(new Exception("操作失败，请安装微信客户端！"));
                dismissDelayed();
                return;
            }
            boolean sendReq = wxApi.sendReq(req);
            if (!sendReq) {
                callback.onError(new Exception("登录信息认证失败"));
                dismissDelayed();
            }
        }
    }


}
