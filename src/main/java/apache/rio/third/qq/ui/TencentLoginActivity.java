/*
 * Runs a QQ login, then fetches the user's profile and reports the outcome through the static
 * callback. start stores the callback and launches the activity. onCreate begins the login,
 * logging out first if a session is still valid. onComplete parses the login result, stores the
 * token and open id, and requests user info. The callbacks of that request post messages with what
 * values 0 to 3 to a Handler built in onCreate. The Handler turns each one into onSuccess with a
 * UserInfo2 or into onFailure, then finishes. onDestroy clears the handler.
 */
package apache.rio.third.qq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import apache.rio.third.R;

import app.model2.UserInfo2;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.share.DefaultShareCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentLoginActivity extends BaseTencentActivity {
    public static final String TAG3 = "TencentLoginActivity";
    /**
     * Nulled in onDestroy; every sender checks getHandler for null first, so a message that
     * arrives after destruction is dropped and the callback is not called.
     */
    public Handler handler;


    public static void start(Activity activity, DefaultShareCallback listener) {
        setCallbackListener(listener);
        Intent intent = new Intent(activity, TencentLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_login);
        TextView tvLoad = (TextView) findViewById(R.id.tv_load);
        tvLoad.setText(getResources().getString(R.string.desc_login));
        if (tencent != null) {
            if (!tencent.isSessionValid()) {
                // Passing this makes the SDK report the login to the onComplete, onError and
                // onCancel overrides below.
                tencent.login(this, "all", this);
            } else {
                // Logging out first makes the user sign in again instead of reusing the stored
                // session.
                tencent.logout(this);
                tencent.login(this, "all", this);
            }
        }

        // A Handler built without a Looper binds to the current thread's looper, here the main
        // thread, so handleMessage runs there whatever thread the SDK calls back on.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {//获取用户信息成功
                    JSONObject response = null;
                    try {
                        // Each getString or getInt below throws JSONException if its key is
                        // missing, so one absent field turns the whole result into onFailure.
                        response = new JSONObject(msg.obj.toString());
                        new StringBuilder().append("reslut msg:").append(msg.obj.toString());

                        UserInfo2 userInfo = new UserInfo2();
                        userInfo.setCity(response.getString("city"));
                        userInfo.setProvince(response.getString("province"));
                        userInfo.setGender(response.getString("gender"));
                        userInfo.setNickname(response.getString("nickname"));
                        userInfo.setIsLost(response.getInt("is_lost"));
                        userInfo.setFigureurl(response.getString("figureurl"));
                        userInfo.setFigureurl1(response.getString("figureurl_1"));
                        userInfo.setFigureurl2(response.getString("figureurl_2"));
                        userInfo.setFigureurlQq2(response.getString("figureurl_qq_2"));
                        userInfo.setFigureurlQq1(response.getString("figureurl_qq_1"));
                        userInfo.setLevel(response.getString("level"));
                        userInfo.setMsg(response.getString("msg"));
                        userInfo.setVip(response.getString("vip"));
                        userInfo.setRet(response.getInt("ret"));
                        userInfo.setIsYellowYearVip(response.getString("is_yellow_year_vip"));
                        userInfo.setYellowVipLevel(response.getString("yellow_vip_level"));
                        userInfo.setIsYellowVip(response.getString("is_yellow_vip"));


                        // getOpenId returns the open id stored in the outer onComplete.
                        listener.onSuccess(userInfo, tencent.getOpenId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        new StringBuilder().append("error：").append(e.getMessage());
                        listener.onFailure(e);
                    }
                } else if (msg.what == 1) {
                    UiError pp = (UiError) msg.obj;
                    listener.onFailure(new Exception("qq登录失败，错误码：" + pp.errorCode + "," + pp.errorMessage));

                } else if (msg.what == 2) {
                    listener.onFailure(new Exception("qq登录取消"));
                } else if (msg.what == 3) {
                    // Unboxes the Integer that onWarning placed in msg.obj.
                    int rr = (int) msg.obj;
                    listener.onFailure(new Exception("qq登录警告：" + rr));
                }

                // Runs for every message, including unknown what values, so the activity always
                // closes after handling one.
                finish();
            }
        };
    }

    @Override
    public void onComplete(Object o) {
        super.onComplete(o);
        try {
            JSONObject jsonObject = new JSONObject(o.toString());
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");

            // Missing keys already threw above; this skips only empty values, and the user info
            // request then still goes ahead with whatever token the SDK holds.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }


            // The QQToken now carries the token and open id set just above.
            UserInfo info = new UserInfo(TencentLoginActivity.this, tencent.getQQToken());
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Message msg = new Message();
                    msg.obj = o;
                    msg.what = 0;
                    if (getHandler(TencentLoginActivity.this) != null)
                        getHandler(TencentLoginActivity.this).sendMessage(msg);

                }

                @Override
                public void onError(UiError uiError) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = uiError;
                    if (getHandler(TencentLoginActivity.this) != null)
                        getHandler(TencentLoginActivity.this).sendMessage(msg);


                }

                @Override
                public void onCancel() {
                    Message msg = new Message();
                    msg.what = 2;
                    if (getHandler(TencentLoginActivity.this) != null)
                        getHandler(TencentLoginActivity.this).sendMessage(msg);
                }

                @Override
                public void onWarning(int i) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = i;
                    if (getHandler(TencentLoginActivity.this) != null)
                        getHandler(TencentLoginActivity.this).sendMessage(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure(e);
            // Finishes only when parsing fails; on the normal path the Handler finishes after the
            // user info result.
            finish();
        }
    }

    @Override
    public void onError(UiError uiError) {
        super.onError(uiError);
        listener.onFailure(new Exception("qq登录失败，错误码：" + uiError.errorCode + "," + uiError.errorMessage));
        finish();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        listener.onFailure(new Exception("qq登录取消！"));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    public static String getTag() {
        return TAG3;
    }

    /**
     * Static accessor that the anonymous listener in onComplete uses to reach the current handler.
     */
    public static Handler getHandler(TencentLoginActivity tencentLoginActivity) {
        return tencentLoginActivity.handler;
    }
}
