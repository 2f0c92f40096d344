/*
 * A base activity for the QQ login and share screens that builds a Tencent SDK instance and
 * receives its results. Each subclass start method stores the static DefaultShareCallback before
 * launching. onCreate finishes at once if the callback is missing. Otherwise it reads the app id
 * resource and creates the Tencent instance with the file provider authority; tencent stays null
 * when the id is empty. onActivityResult hands results to the SDK, which calls the IUiListener
 * methods here; these do nothing, so subclasses override them.
 */
package apache.rio.third.qq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import apache.rio.third.R;
import apache.rio.third.qq.QqShareProvider;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.share.DefaultShareCallback;

public class BaseTencentActivity extends AppCompatActivity implements IUiListener {

    public static final String TAG = "BaseTencentActivity";
    /**
     * Static, so one callback is shared by every instance of both subclasses; the most recent
     * setCallbackListener call replaces it.
     */
    public static DefaultShareCallback listener;

    public static void setCallbackListener(DefaultShareCallback listener) {
        BaseTencentActivity.listener = listener;
    }

    public Tencent tencent;
    public String appId;
    public static final String QQ_CALLBACK = "qq_call_back";

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getResources().getString(R.string.TencentAppId);

        new StringBuilder().append("onCreate() qq_app_id = ").append(appId);
        if (listener == null) {
            Toast.makeText(getApplicationContext(), "请设置回调监听方法", Toast.LENGTH_SHORT).show();
            // Subclass onCreate code still runs after this returns, but tencent stays null, so
            // they skip the SDK call.
            finish();
            return;
        }

        if (!TextUtils.isEmpty(appId)) {
            tencent = Tencent.createInstance(appId, getApplicationContext(), QqShareProvider.getFileProviderAuthority(this));
        } else {
            Toast.makeText(this, "appid为空，请先申请", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the SDK match the result of its login or share screen to this listener; without it,
        // onComplete, onError and onCancel are not reached.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int i) {
        new StringBuilder().append("onWarning i = ").append(i);

    }
}
