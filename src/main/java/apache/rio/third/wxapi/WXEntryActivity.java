/*
 * Receives the results WeChat sends back to this app. It registers the SDK API and lets
 * handleIntent dispatch the launching intent to onReq or onResp, which passes each response to
 * WxLoginManager before finishing.
 */
package apache.rio.third.wxapi;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import apache.rio.third.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.wechat.WxLoginManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String WX_ENTRY_TAG = "WXEntryActivity";

    public IWXAPI wxApi;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String appId = getResources().getString(R.string.WxAppId);
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
        try {
            // If handleIntent does not accept the intent, the activity finishes at once; if it
            // throws, the stack trace is printed and the activity stays open.
            if(!wxApi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests started from the WeChat side are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        WxLoginManager.getInstance().handleAuthResponse(this, baseResp);
        finish();
    }
}
