/*
 * Wraps a Retrofit service for the membership platform, turning each call into an RxJava
 * Observable that unwraps the server envelope, runs on IO and delivers on the main thread. Login,
 * profile, bind and logout results are written into the shared user-info store from
 * ComplexVipUserInfoManagerHelper, and the stream then returns the store's copy. checkLoginAndRun
 * chooses guest login or a profile refresh from that stored state. One helper is cached in a
 * static field and rebuilt when the configured base URL changes, because the Retrofit client is
 * configured for the URL it was built with.
 */
package app.vip;

import app.network.JsonConverterFactory;
import app.network.RetrofitConfig;
import app.network.RetrofitService;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.meta.Decrypt;

import app.network3.SecureInterceptors;

import app.common.ApiException;
import app.common.RxTransformers;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.lanvilor.net.client.bean.BaseEntity;
import com.lanvilor.net.client.bean.CustomerServiceInfo;
import com.lanvilor.net.client.bean.LoginReq;
import com.lanvilor.net.client.vip.bean.response.AgeInfo;
import com.lanvilor.net.client.vip.bean.response.ComplexVipUserInfo;
import com.lanvilor.net.client.vip.bean.response.EarthQuake;
import com.lanvilor.net.client.vip.bean.response.GeoBean;
import com.lanvilor.net.client.vip.bean.response.JiQiDetail;
import com.lanvilor.net.client.vip.bean.response.JiQiRes;
import com.lanvilor.net.client.vip.bean.response.PayHistory;
import com.lanvilor.net.client.vip.bean.response.Res_ServerCustomer;
import com.lanvilor.net.client.vip.bean.response.Res_ali;
import com.lanvilor.net.client.vip.bean.response.Res_login;
import com.lanvilor.net.client.vip.bean.response.Res_vipConfig;
import com.lanvilor.net.client.vip.bean.response.RewardConfig;
import com.lanvilor.net.client.vip.bean.response.UnLockInfo;
import com.lanvilor.net.client.vip.bean.response.WeatherDailyBean;
import com.lanvilor.net.client.vip.bean.response.WeatherNowInfo;
import com.lanvilor.net.client.vip.bean.response.WxPayBean;
import com.lanvilor.net.client.vip.bean.response.ZodiacResult;
import com.lanvilor.net.client.vip.bean.user.ComplexVipUserInfoManagerHelper;
import com.lanvilor.net.model.Optional;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.config.ServerHost;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import net.selvarel.CipherUtil;

public class ComplexApiServiceHelper extends RetrofitService<ComplexApiService> {

    public static final String TAG = "ComplexApiServiceHelper";

    /**
     * Holds the first instance; the JVM creates it only when this holder class is first used, so
     * the initial client is not built until getInstance runs.
     */
    public static class InstanceHolder {
        public static final ComplexApiServiceHelper INSTANCE = new ComplexApiServiceHelper();

        public static ComplexApiServiceHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Last helper handed out; it replaces the holder's instance once the base URL has changed.
     */
    private static ComplexApiServiceHelper current;

    /** The shared helper, made again when the server setting names another host. */
    public static synchronized ComplexApiServiceHelper getInstance() {
        // The URL check compares the host currently configured with the one captured at
        // construction; on a mismatch a fresh helper, and so a fresh client, replaces the cached
        // one, and later calls reuse it until the URL changes again.
        ComplexApiServiceHelper helper = current != null ? current : InstanceHolder.getInstance();
        if (!helper.getBaseUrl().equals(helper.builtUrl)) {
            helper = new ComplexApiServiceHelper();
        }
        return current = helper;
    }

    /**
     * Captured once per instance, so it records the base URL in force when this helper was built.
     */
    private final String builtUrl = getBaseUrl();

    @Override
    public void configure(RetrofitConfig.Builder builder) {
        //添加日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(ComplexApiServiceHelper::logHttpMessage);
        // Full bodies are requested only in debug builds, but logHttpMessage drops every line, so
        // nothing is written either way.
        logInterceptor.setLevel(AppConfig.debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logInterceptor);

        //添加加密拦截器
        builder.addInterceptor(SecureInterceptors.createInterceptor(AppConfig.encrypt, "YOUR_BASE64_AES_KEY"));

        //添加解密转换器
        String DECRYPT_KEY = "YOUR_BASE64_AES_KEY";
        // Response bodies pass through preprocessResponse before JSON parsing, so decryption must
        // happen here rather than in the interceptor.
        builder.addConverterFactory(new JsonConverterFactory(GsonUtils.getGson()) {
            @Override
            @Decrypt
            public String preprocessResponse(@NonNull String body) {
                // Only when encryption is enabled is the body treated as ciphertext; otherwise it
                // is parsed as it arrived.
                if (AppConfig.encrypt) {
                    try {

                        CipherUtil aesCipher = new CipherUtil(DECRYPT_KEY);
                        return new String(aesCipher.decrypt(body));
                    } catch (Exception e) {
                        // If decryption throws, the undecrypted body goes to the JSON parser
                        // instead, and any parse failure then surfaces as a stream error.
                        return body;
                    }
                }
                return body;
            }
        });
    }

    public static void logHttpMessage(String message) {
        // HTTP 日志不输出
    }

    @Override
    public String getBaseUrl() {
        return ServerHost.baseUrl(AppConfig.baseUrl);
    }

    /**
     * vip - 游客登录
     */
    public Observable<ComplexVipUserInfo> guestLogin() {
        // The signature is computed when guestLogin is called, not when the Observable is
        // subscribed.
        String sign = AppConfig.getSigner().sign(Utils.getApp());
        return service.guestLogin("1", sign).compose(RxTransformers.unwrapData()).map(ComplexApiServiceHelper::onGuestLoginResult).compose(RxTransformers.applyIoToMainTransformer());
    }

    public static ComplexVipUserInfo onGuestLoginResult(Res_login res_login) throws Exception {
        LogUtils.d("会员综合平台 游客登录成功：" + GsonUtils.toJson(res_login));
        // Saved with false as the second argument, and the store's copy rather than the converted
        // response is returned, so callers see whatever the store holds after saving.
        ComplexVipUserInfoManagerHelper.getInstance().saveUserInfo(res_login.convert2UserInfo(), false);
        return ComplexVipUserInfoManagerHelper.getInstance().getUserInfo();
    }

    /**
     * Unlike logout, this makes no server call: local user info is cleared and a fresh guest login
     * follows.
     */
    public Observable<ComplexVipUserInfo> logoutAndLoad() {
        return Observable.just("退出登录")
                .flatMap(ComplexApiServiceHelper.this::logoutFlow);
    }

    private io.reactivex.ObservableSource<ComplexVipUserInfo> logoutFlow(String time) throws Exception {
        ComplexVipUserInfoManagerHelper.getInstance().clearUserInfo();
        return guestLogin();
    }

    /**
     * 查询地理信息
     */
    public Observable<GeoBean> getGeo(String keyword) {
        // No unwrap step: GeoBean is the raw response type, so server error envelopes are not
        // turned into ApiException here; the weather calls below behave the same way.
        return service.getGeo(keyword).compose(RxTransformers.applyIoToMainTransformer());
    }


    /**
     * 会员-提交问题反馈
     */
    public Observable<Optional<Object>> submitFeedback(@Nullable String contact, @NonNull String issue, @Nullable List<File> imgs) {
        // A null contact is sent as an empty form field rather than being left out.
        contact = contact == null ? "" : contact;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("message", issue);
        builder.addFormDataPart("contact", contact);

        // 最多上传 3 张图片
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                File imgFile = imgs.get(i);
                // Parts are named by index; with five files only img[0], img[1] and img[2] are
                // added, because the loop breaks after index 2.
                builder.addFormDataPart("img[" + i + "]", imgFile.getName(), RequestBody.create(imgFile, MultipartBody.FORM));
                if (i == 2) break;
            }
        }

        MultipartBody multipartBody = builder.build();
        return service.submitFeedback(multipartBody).compose(RxTransformers.unwrapOptional()).compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<Optional<Void>> removeItem(int typeId) {
        return service.removeItem(typeId).compose(RxTransformers.unwrapOptional()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 会员-获取客服信息
     */

    public Observable<Res_ServerCustomer> getCustomerServer() {
        // The shared CustomerServiceInfo is updated inside the map step, so it changes for every
        // subscriber, including the fire-and-forget loadCustomerServer.
        return service.getCustomerService().compose(RxTransformers.unwrapData()).map(ComplexApiServiceHelper::onCustomerServerUpdated).compose(RxTransformers.applyIoToMainTransformer());
    }

    public static Res_ServerCustomer onCustomerServerUpdated(Res_ServerCustomer customer) throws Exception {
        CustomerServiceInfo.update(customer.convertCustomerServerInfo());
        LogUtils.d("更新客服信息成功：" + CustomerServiceInfo.getInstance().toString());
        return customer;
    }

    /**
     * Fire-and-forget refresh: both handlers are empty, so the only effect is the update made in
     * onCustomerServerUpdated.
     */
    @SuppressLint("CheckResult")
    public void loadCustomerServer() {
        getCustomerServer().subscribe(ComplexApiServiceHelper::onCustomerServerSuccess, ComplexApiServiceHelper::onCustomerServerError);
    }

    public static void onCustomerServerSuccess(Res_ServerCustomer customer) throws Exception {

    }

    public static void onCustomerServerError(Throwable throwable) throws Exception {

    }

    /**
     * 地震数据
     */
    public Observable<List<EarthQuake>> getEarthQuakes() {
        return service.getEarthQuakes().compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<JiQiRes.JiQiEntity>> getJiQiList(int type) {
        // The type is sent as a string, and only the entity list of the response reaches
        // subscribers.
        return service.getJiQiList(String.valueOf(type)).compose(RxTransformers.unwrapData()).map(ComplexApiServiceHelper::extractJiQiList).compose(RxTransformers.applyIoToMainTransformer());
    }

    public static List<JiQiRes.JiQiEntity> extractJiQiList(JiQiRes jiQiRes) throws Exception {
        return jiQiRes.getList();
    }

    public Observable<JiQiDetail> getJiQiDetail(int typeId) {
        return service.getJiQiDetail(typeId).compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<RewardConfig>> getRewardConfigs() {
        return service.getRewardConfigs().compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 会员-获取用户信息
     */
    public Observable<ComplexVipUserInfo> requestUserInfo() {
        return service.getUserInfo().compose(RxTransformers.unwrapData()).map(ComplexApiServiceHelper::onUserInfoFetched).compose(RxTransformers.applyIoToMainTransformer());
    }

    public static ComplexVipUserInfo onUserInfoFetched(Res_login re) throws Exception {
        LogUtils.d("会员综合平台 获取到个人信息 成功：" + GsonUtils.toJson(re));

        // The current login flag is kept, so refreshing a guest profile does not mark it as logged
        // in; handleBindResult passes true instead.
        ComplexVipUserInfoManagerHelper.getInstance().updateUserInfo(re.convert2UserInfo(),
                ComplexVipUserInfoManagerHelper.getInstance().getUserInfo().isLogin());

        return ComplexVipUserInfoManagerHelper.getInstance().getUserInfo();
    }

    /**
     * 会员-获取会员价格
     */
    public Observable<List<Res_vipConfig>> getVipConfigs() {
        // "price" selects which configuration list the server returns.
        return service.getVipConfigs("price").compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }


    /**
     * 会员-获取支付历史
     */
    public Observable<List<PayHistory>> getPayHistory() {
        return service.getPayHistory().compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 天气-每日天气
     */
    public Observable<WeatherDailyBean> getWeatherDaily(String cityId) {
        return service.getWeatherDaily(cityId).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 天气-当前天气
     */
    public Observable<WeatherNowInfo> getWeatherNow(String cityId) {
        return service.getWeatherNow(cityId).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 生肖
     */

    public Observable<ZodiacResult> getZodiac(String one) {
        return service.getZodiac(one).compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 会员-获取解锁信息
     */

    public Observable<UnLockInfo> getUnlockInfo() {
        return service.getUnlockInfo().compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<AgeInfo>> getAgeInfos(String age) {
        return service.getAgeInfos(age).compose(RxTransformers.unwrapData()).map(ComplexApiServiceHelper::toAgeInfoList).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Each map entry becomes one AgeInfo in the map's own iteration order; a key that is not a
     * String throws ClassCastException and errors the stream, and a null value becomes the text
     * "null".
     */
    public static List<AgeInfo> toAgeInfoList(Map hashMap) throws Exception {
        Iterator iterator = hashMap.entrySet().iterator();
        List<AgeInfo> infos = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            infos.add(new AgeInfo((String) entry.getKey(), String.valueOf(entry.getValue())));
        }
        return infos;
    }

    /**
     * 会员-综合平台
     */
    public Observable<ComplexVipUserInfo> loginWithAccount(@NonNull LoginReq loginReq) {
        String account = loginReq.getMobile();
        // The mobile number is sent both as the account and as the mobile field, and the last
        // argument is an empty string.
        return service.bindAccount(account, loginReq.getOpenid(), loginReq.getAvatar(), loginReq.getNickname(), loginReq.getMobile(), "").compose(RxTransformers.unwrapData())
                .map(res_login -> handleBindResult(account, res_login))
                .flatMap(this::refreshUserInfo)
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public static ComplexVipUserInfo handleBindResult(String account, Res_login re) throws Exception {
        LogUtils.d("会员综合平台 绑定 " + account + " 账号 成功：" + GsonUtils.toJson(re));
        // Binding always stores the user as logged in, then refreshUserInfo fetches the full
        // profile so the emitted value comes from requestUserInfo rather than the bind response.
        ComplexVipUserInfoManagerHelper.getInstance().updateUserInfo(re.convert2UserInfo(), true);
        return ComplexVipUserInfoManagerHelper.getInstance().getUserInfo();
    }

    private io.reactivex.ObservableSource<ComplexVipUserInfo> refreshUserInfo(ComplexVipUserInfo complexVipUserInfo) throws Exception {
        return requestUserInfo();
    }

    /**
     * 会员-支付宝支付
     */
    public Observable<Res_ali> requestAliPay(String configCode) {
        // "ali" and "wx" below select the payment channel for the same configCode.
        return service.aliPay("ali", configCode).compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 会员-微信支付
     */
    public Observable<WxPayBean> requestWxPay(String configCode) {
        return service.wxPay("wx", configCode).compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 会员-注销登录
     */
    public Observable<ComplexVipUserInfo> logout() {
        // Local user info is cleared only after cancelAccount succeeds. If that call fails or the
        // server refuses, the stored info stays and no guest login follows.
        return service.cancelAccount().compose(RxTransformers.applyIoToMainTransformer()).map(ComplexApiServiceHelper::onLogoutSuccess).flatMap(this::guestLoginFlow);
    }

    private io.reactivex.ObservableSource<ComplexVipUserInfo> guestLoginFlow(Object o) throws Exception {
        // guestLogin already applies the IO-to-main transformer, so the outer compose repeats the
        // same scheduling.
        return guestLogin().compose(RxTransformers.applyIoToMainTransformer());
    }

    public static BaseEntity onLogoutSuccess(BaseEntity baseEntity) throws Exception {
        // cancelAccount is not unwrapped, so a refusal is turned into an ApiException here,
        // carrying the code, message and URL, before any local state is touched.
        if (!baseEntity.isSuccess()) {
            throw new ApiException(baseEntity.getCode(), baseEntity.getMsg(), baseEntity.getApiUrl());
        }
        LogUtils.d("会员综合平台 注销账号成功");
        ComplexVipUserInfoManagerHelper.getInstance().clearUserInfo();
        return baseEntity;
    }

    /**
     * 检查用户是否登录
     */
    public void checkLogin() {
        checkLoginAndRun(null);
    }

    /**
     * 检查用户是否登录，成功后执行run
     *
     * @param run 检查完成后执行
     */
    public void checkLoginAndRun(@Nullable Runnable run) {
        // The branch is chosen from the stored info: user_id 0 means no account yet, so a guest
        // login is made; a logged-in user or an existing guest gets a profile refresh.
        ComplexVipUserInfo userInfo = ComplexVipUserInfoManagerHelper.getInstance().getUserInfo();
        if (userInfo.getUser_id() == 0) {
            // Each subscription is discarded, so the request cannot be cancelled; on failure only
            // a log line is written and run is never called.
            guestLogin()
                    .subscribe(info -> ComplexApiServiceHelper.onGuestLoginSuccess(userInfo, run, info),
                            ComplexApiServiceHelper::onGuestLoginError);
        } else if (userInfo.isLogin()) {
            requestUserInfo()
                    .subscribe(info -> ComplexApiServiceHelper.onUserInfoUpdateSuccess(userInfo, run, info),
                            ComplexApiServiceHelper::onUserInfoUpdateError);
        } else {
            requestUserInfo()
                    .subscribe(info -> ComplexApiServiceHelper.onGuestInfoUpdateSuccess(userInfo, run, info),
                            ComplexApiServiceHelper::onGuestInfoUpdateError);
        }
    }

    public static void onGuestLoginSuccess(ComplexVipUserInfo old, Runnable r, ComplexVipUserInfo newUser) throws Exception {
        // The logged object is the snapshot read before the request, not the newly returned info;
        // the other two success handlers do the same.
        LogUtils.d("会员综合平台 以游客身份登录 成功：" + GsonUtils.toJson(old));
        if (r != null) {
            // run executes on the delivery thread of the stream, which is the main thread given
            // the transformer used by guestLogin and requestUserInfo.
            r.run();
        }
    }

    public static void onGuestLoginError(Throwable throwable) throws Exception {
        LogUtils.d("会员综合平台 以游客身份登录 失败");
    }

    public static void onUserInfoUpdateSuccess(ComplexVipUserInfo old, Runnable r, ComplexVipUserInfo newUser) throws Exception {
        LogUtils.d("会员综合平台 更新用户个人信息 成功：" + GsonUtils.toJson(old));
        if (r != null) {
            r.run();
        }
    }

    public static void onUserInfoUpdateError(Throwable throwable) throws Exception {
        LogUtils.e("会员综合平台 更新用户个人信息 失败");
    }

    public static void onGuestInfoUpdateSuccess(ComplexVipUserInfo old, Runnable r, ComplexVipUserInfo newUser) throws Exception {
        LogUtils.d("会员综合平台 更新游客个人信息 成功：" + GsonUtils.toJson(old));
        if (r != null) {
            r.run();
        }
    }

    public static void onGuestInfoUpdateError(Throwable throwable) throws Exception {
        LogUtils.e("会员综合平台 更新游客个人信息 失败");
    }
}
