/*
 * Wraps the ZhouYiApi Retrofit service in a singleton that returns RxJava observables and keeps
 * the locally stored user info in step with the server. configure adds an HTTP logging interceptor
 * (body level only when AppConfig.debug is set), a form encryption interceptor, and a JSON
 * converter that decrypts each response body before it is parsed. The login, bind, fetch and
 * cancel flows write their results through ZhouYiUserInfoManagerHelper, which holds the shared
 * user state. Logout and cancel clear that state and then log in as a guest. Most public methods
 * end with the io-to-main transformer, so subscribers get their results through it.
 */
package app.api2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ApiException;
import app.common.RxTransformers;
import app.config.AppConfig;
import net.selvarel.CipherUtil;
import net.selvarel.InterceptorUtil;
import app.network.JsonConverterFactory;
import app.network.RetrofitConfig;
import app.network.RetrofitService;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.lanvilor.net.client.bean.BaseEntity;
import com.lanvilor.net.client.bean.LoginReq;
import com.lanvilor.net.client.zhouyi.bean.request.QiMingReq;
import com.lanvilor.net.client.zhouyi.bean.response.GoodsInfo;
import com.lanvilor.net.client.zhouyi.bean.response.HistoryOrderInfo;
import com.lanvilor.net.client.zhouyi.bean.response.NameDetail;
import com.lanvilor.net.client.zhouyi.bean.response.OrderInfo;
import com.lanvilor.net.client.zhouyi.bean.response.Res_login;
import com.lanvilor.net.client.zhouyi.bean.response.Res_name;
import com.lanvilor.net.client.zhouyi.bean.response.ResolveNameReq;
import com.lanvilor.net.client.zhouyi.bean.response.ZhouYiUserInfo;
import com.lanvilor.net.client.zhouyi.bean.user.ZhouYiUserInfoManagerHelper;
import com.lanvilor.net.model.Optional;

import io.reactivex.Observable;

import java.security.InvalidParameterException;
import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 周易起名 API 服务帮助类
 */
public class ZhouYiApiServiceHelper extends RetrofitService<ZhouYiApi> {
    public static final String TAG = "ZhouYiApiServiceHelper";

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static ZhouYiApiServiceHelper getInstance() {
        // The holder class is initialized only on the first call, and the JVM's class
        // initialization creates the instance once, even if several threads make that first call
        // together.
        return ZhouYiApiServiceHelper.SingletonHolder.getInstance();
    }

    /**
     * With Level.NONE, as in non-debug builds, the logging interceptor passes nothing to
     * logHttpMessage.
     */
    @Override
    public void configure(RetrofitConfig.Builder builder) {
        // 日志拦截器
        builder.addInterceptor(new HttpLoggingInterceptor(message -> logHttpMessage(message))
                .setLevel(AppConfig.debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));
        builder.addInterceptor(InterceptorUtil.encryptFormInterceptor());
        // 请求/响应 转换器
        builder.addConverterFactory(new JsonConverterFactory(GsonUtils.getGson()) {
            @Override
            @annotations.meta.Decrypt
            public String preprocessResponse(@NonNull String json) {
                // A new CipherUtil is built for each response. new String(byte[]) decodes the
                // decrypted bytes with the platform default charset, which is UTF-8 on Android.
                CipherUtil cipher = new CipherUtil("YOUR_AES_KEY_BASE64");
                String newJson = new String(cipher.decrypt(json));

                if (AppConfig.debug) {
                    // 解密后数据仅拼接，不输出
                    String tag = InterceptorUtil.TAG;
                    String message = "周易起名响应解密后数据：" + newJson;
                }
                // The converter parses this decrypted text, not the raw body.
                return newJson;
            }
        });
    }

    // HTTP 日志不做输出
    public static void logHttpMessage(String message) {
    }

    @Override
    public String getBaseUrl() {
        // 网络请求的 baseUrl
        return AppConfig.baseUrl;
    }

    /**
     * 刷新用户信息
     */
    public void refresh() {
        // Passing null means nothing runs after a successful refresh.
        refreshUserInfo(null);
    }

    /**
     * 刷新用户信息，成功后执行回调
     *
     * @param listener 成功回调
     */
    public void refreshUserInfo(@Nullable Runnable listener) {
        // The stored info picks the flow, and id is checked first. Id 0 means no account exists
        // yet, so a guest login is made. A logged-in user or an existing guest only re-fetches
        // base info. In every branch the listener runs only on success, and failures are only
        // logged.
        final ZhouYiUserInfo oldInfo = ZhouYiUserInfoManagerHelper.getInstance().getUserInfo();
        if (oldInfo.getId() == 0) {  // 游客登录
            loginAsGuest().subscribe(newInfo -> {
                        LogUtils.d("周易起名 以游客身份登录 成功：" + GsonUtils.toJson(oldInfo));
                        if (listener != null) {
                            listener.run();
                        }
                    }
                    , error -> LogUtils.d("周易起名 以游客身份登录 失败"));
        } else if (oldInfo.isLogin()) { // 用户登录
            fetchUserInfo().subscribe(newInfo -> {
                        LogUtils.d("周易起名 更新用户个人信息 成功：" + GsonUtils.toJson(oldInfo));
                        if (listener != null) {
                            listener.run();
                        }
                    }
                    , error -> LogUtils.e("周易起名 更新用户个人信息 失败"));
        } else { // 更新游客信息
            fetchUserInfo().subscribe(newInfo -> {
                        LogUtils.d("周易起名 更新游客个人信息 成功：" + GsonUtils.toJson(oldInfo));
                        if (listener != null) {
                            listener.run();
                        }
                    }
                    , error -> LogUtils.e("周易起名 更新游客个人信息 失败"));
        }
    }

    /**
     * 退出登录
     * <p>
     * 即 清除用户信息，后以游客身份登录
     */
    public Observable<ZhouYiUserInfo> logout() {
        // just plus flatMap defers the clear and the guest login until the observable is
        // subscribed. Calling logout without subscribing leaves the stored info untouched.
        return Observable.just("退出登录").flatMap(s -> clearUserAndLoginAsGuest(s));
    }

    /**
     * 获取历史订单（起名/解名）
     */
    public Observable<List<HistoryOrderInfo>> getHistoryOrders(int qiMing) {
        // The caller's int is sent as the status query parameter of getOrderList.
        return service.getOrderList(qiMing).compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 获取待购商品信息 （解名）
     */
    public Observable<List<GoodsInfo/* 这里复用商品信息 */>> getGoodsDetails() {
        // The "DETAIL" type asks for the name-resolve goods. A null data field reaches the map as
        // an empty Optional and is turned into a NullPointerException with a message, so
        // subscribers get onError, because RxJava 2 does not allow map to emit null.
        return service.getTypePrice("DETAIL")
                .compose(RxTransformers.unwrapOptional())
                .map(new Function<Optional<List<GoodsInfo>>, List<GoodsInfo>>() {
                    @Override
                    public List<GoodsInfo> apply(Optional<List<GoodsInfo>> optional) throws Exception {
                        if (optional.isNull()) {
                            throw new NullPointerException("商品信息为空");
                        }
                        List<GoodsInfo> result = optional.get();
                        return result;
                    }
                }).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 获取用户个人信息
     */
    public Observable<ZhouYiUserInfo/* 用户个人信息 */> fetchUserInfo() {
        // getBaseInfo replies with a Res_login. toUserInfo merges it into the store and emits the
        // stored info, not the raw response.
        return service.getBaseInfo().compose(RxTransformers.unwrapData())
                .map(this::toUserInfo)
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 登录
     */
    public Observable<ZhouYiUserInfo> login(@Nullable LoginReq request) {
        String type;
        String code;
        String account_avatar;
        String mobile;
        String account_nickname;
        // A null request is a guest login with type "skip" and all account fields null. Retrofit
        // leaves null @Query values out of the URL, so only the type and device fields are sent.
        if (request == null) {
            type = "skip"; //游客
            code = account_avatar = mobile = account_nickname = null;
        } else {
            if (request.isMobileLogin()) {
                type = "mobile";
            } else if (request.isQQLogin()) {
                type = "qq";
            } else if (request.isWeChatLogin()) {
                type = "wx";
            } else {
                // This is thrown while the method runs, before any Observable exists, so callers
                // get an exception rather than onError.
                throw new InvalidParameterException("未知登录类型");
            }
            code = request.getOpenid();
            account_avatar = request.getAvatar();
            mobile = request.getMobile();
            account_nickname = request.getNickname();
        }

        // Arguments match the interface positionally: the login type goes out as the "code" query,
        // the openid as "account", then avatar, nickname, mobile, device type "1" and the device
        // id from AppConfig.
        return service.login(type, code, account_avatar, account_nickname, mobile, "1" /*设备类型*/,
                        AppConfig.getInstance().getDeviceId(Utils.getApp()))
                .compose(RxTransformers.unwrapData())
                .map(v -> saveLoginUserInfo(type, v))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 游客登录（用户无声登录）
     */
    public Observable<ZhouYiUserInfo> loginAsGuest() {
        return login(null);
    }

    /**
     * 账号绑定
     */
    public Observable<ZhouYiUserInfo> bindAccount(@NonNull LoginReq request) {
        String type;
        if (request.isMobileLogin()) {
            type = "mobile";
        } else if (request.isQQLogin()) {
            type = "qq";
        } else if (request.isWeChatLogin()) {
            type = "wx";
        } else {
            throw new InvalidParameterException("未知登录类型");
        }

        // As in login, the type is sent as "code" and the openid as "account". The bind response
        // is stored as logged in, then base info is fetched again, so the emitted value is the
        // refreshed stored info and not the bind response.
        return service.bindUser(type,
                        request.getOpenid(), request.getAvatar(), request.getNickname(), request.getMobile())
                .compose(RxTransformers.unwrapData())
                .map(v -> bindUserInfo(type, v))
                .flatMap(info -> fetchUserInfoAfterLogin(info))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 账号注销
     */
    public Observable<ZhouYiUserInfo/* 用户个人信息 */> cancelAccount() {
        // Local data is cleared only after the server accepts the cancel; a failed or refused
        // cancel leaves it in place. A guest login follows.
        return service.cancelAccount().compose(RxTransformers.applyIoToMainTransformer())
                .map(o -> onCancelAccount(o))
                .flatMap(o -> fetchUserInfoAfterCancel(o));
    }

    /**
     * 解名详情
     */
    public Observable<NameDetail /* 响应类型 */> getNameDetail(ResolveNameReq request) {
        return service.getNameDetail(request.getFull_name() /* 全名 */
                        , request.getAmount() /* 数量 */
                        , request.getSurnames() /* 姓氏 */
                        , request.getSex() /* 性别 */
                        , request.getBirth() /* 生辰 */)
                .compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 起名列表
     */
    public Observable<Res_name/* 姓名相关信息 */> getNameList(QiMingReq request) {
        return service.getNameList(request.getFirst_name(), request.getAmount(), request.getSex(), request.getBirth()
                        , request.getFix_name(), request.getFix_pos(), request.getPage())
                .compose(RxTransformers.unwrapData()).compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * 下单设置
     */
    public Observable<OrderInfo/* 下单结果 */> createOrder(int configId, String type, String payType, String param) {
        // Uses the same Optional pattern as getGoodsDetails: empty order data becomes a
        // NullPointerException carrying a message instead of a null emission.
        return service.setOrder(configId, type, payType, param).compose(RxTransformers.unwrapOptional())
                .map(new Function<Optional<OrderInfo>, OrderInfo>() {
                    @Override
                    public OrderInfo apply(Optional<OrderInfo> optional) throws Exception {
                        if (optional.isNull()) {
                            throw new NullPointerException("订单信息为空");
                        }
                        OrderInfo orderInfo = optional.get();
                        return orderInfo;
                    }
                }).compose(RxTransformers.applyIoToMainTransformer());
    }

    // 注销成功
    private static BaseEntity<Void> onCancelAccount(BaseEntity<Void> entity) throws Exception {
        // cancelAccount skips unwrapData, so success is checked here. The ApiException carries
        // code, message and URL to onError, and the clear and the guest login that follow are
        // skipped.
        if (!entity.isSuccess()) {
            throw new ApiException(entity.getCode(), entity.getMsg(), entity.getApiUrl());
        }
        LogUtils.d("周易起名 注销账号成功");
        // 清除数据
        ZhouYiUserInfoManagerHelper.getInstance().clearUserInfo();
        return entity;
    }

    // 注销成功后，以游客身份登录
    private Observable<ZhouYiUserInfo> fetchUserInfoAfterCancel(Object o) throws Exception {
        // The argument is ignored. The guest login brings its own transformer, and its result
        // becomes the final emission of cancelAccount.
        return loginAsGuest().compose(RxTransformers.applyIoToMainTransformer());
    }

    // 退出登录，清除用户信息并以游客身份登录
    private Observable<ZhouYiUserInfo> clearUserAndLoginAsGuest(String loginType) throws Exception {
        // 清空保存的用户信息
        ZhouYiUserInfoManagerHelper.getInstance().clearUserInfo();
        // This runs after the clear, so the guest login's save writes into an empty store rather
        // than over the old account.
        return loginAsGuest();
    }

    // 绑定成功后，获取用户个人信息
    private Observable<ZhouYiUserInfo> fetchUserInfoAfterLogin(ZhouYiUserInfo info) throws Exception {
        // The bound info is ignored, and a fresh getBaseInfo result is emitted instead.
        return fetchUserInfo();
    }

    // 登录成功，保存用户信息
    private static ZhouYiUserInfo saveLoginUserInfo(String type, Res_login response) throws Exception {
        LogUtils.d("周易起名 " + type + " 登录成功：" + GsonUtils.toJson(response));
        // The second argument is the logged-in flag. Type "wx", "qq" or "mobile" gives true, and
        // guest type "skip" gives false. The return reads back from the store, so callers see what
        // the manager holds after saving.
        ZhouYiUserInfoManagerHelper.getInstance().saveUserInfo(response.convert2UserInfo(), !"skip".equals(type));
        return ZhouYiUserInfoManagerHelper.getInstance().getUserInfo();
    }

    // 绑定成功后，保存用户信息
    private static ZhouYiUserInfo bindUserInfo(String type, Res_login response) throws Exception {
        LogUtils.d("周易起名 绑定 " + type + " 账号 成功：" + GsonUtils.toJson(response));
        // A successful bind always marks the stored user as logged in.
        ZhouYiUserInfoManagerHelper.getInstance().updateUserInfo(response.convert2UserInfo(), true);
        return ZhouYiUserInfoManagerHelper.getInstance().getUserInfo();
    }

    // 更新并返回用户个人信息
    private ZhouYiUserInfo toUserInfo(Res_login response) throws Exception {
        LogUtils.d("周易起名 获取到个人信息 成功：" + GsonUtils.toJson(response));
        // The current isLogin value is passed back in, so a base-info fetch updates the profile
        // without changing guest or logged-in status.
        ZhouYiUserInfoManagerHelper.getInstance()
                .updateUserInfo(response.convert2UserInfo(), ZhouYiUserInfoManagerHelper.getInstance().getUserInfo().isLogin());
        return ZhouYiUserInfoManagerHelper.getInstance().getUserInfo();
    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized.
         */
        public static final ZhouYiApiServiceHelper INSTANCE = new ZhouYiApiServiceHelper();

        public static ZhouYiApiServiceHelper getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
