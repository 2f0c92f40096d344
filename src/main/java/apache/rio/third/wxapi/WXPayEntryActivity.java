/*
 * Receives payment results. The launching intent, and any later one delivered to this instance,
 * goes through handleIntent. For a response it calls onResp, which passes it to WxLoginManager and
 * finishes the activity.
 */
package apache.rio.third.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import apache.rio.third.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.wechat.WxLoginManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String WX_PAY_ENTRY_TAG = "WXPayEntryActivity";
    public IWXAPI wxApi;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String appId = getResources().getString(R.string.WxAppId);
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        // The handleIntent result is not checked, so an intent that yields no response leaves the
        // activity open.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the one that created the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WxLoginManager.getInstance().handleAuthResponse(this, baseResp);
        finish();
    }

}
