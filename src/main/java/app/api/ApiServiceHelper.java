/*
 * Wraps a Retrofit ApiService in one shared instance and turns each backend call into an RxJava
 * Observable. Most methods build a request body from a business map or request object through
 * BaseReq, unwrap the response to its data payload with RxTransformers.unwrapData, and then
 * compose applyIoToMainTransformer. configure adds HTTP logging and a JSON converter whose
 * preprocessResponse AES-decrypts the response's "data" field before the converter uses it.
 * Several user calls write their results into the SQMUserInfoManagerHelper store, and
 * fetchCurrentUserInfo reads that store to build its request. That store is the shared state
 * linking login, start-up, logout and account calls, so the order in which those chains save and
 * clear it matters.
 */
package app.api;

import app.network.RetrofitConfig;
import app.network.JsonConverterFactory;
import app.network.RetrofitService;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.meta.Decrypt;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lanvilor.net.client.bean.CustomerServiceInfo;
import com.lanvilor.net.client.bean.LoginReq;
import com.lanvilor.net.client.bean.VipGoodsOnlyInfo;
import com.lanvilor.net.client.bean.VipInfoEntity;
import com.lanvilor.net.client.sqm.bean.base.BaseContent;
import com.lanvilor.net.client.sqm.bean.base.BaseReq;
import com.lanvilor.net.client.sqm.bean.request.CreateOrderReq;
import com.lanvilor.net.client.sqm.bean.response.AppUpdateInfo;
import com.lanvilor.net.client.sqm.bean.response.CompanyInfo;
import com.lanvilor.net.client.sqm.bean.response.DailyWord;
import com.lanvilor.net.client.sqm.bean.response.ExpressDetail;
import com.lanvilor.net.client.sqm.bean.response.Goods;
import com.lanvilor.net.client.sqm.bean.response.HistoryInfo;
import com.lanvilor.net.client.sqm.bean.response.JIeRiEntity;
import com.lanvilor.net.client.sqm.bean.response.JieQiEntity;
import com.lanvilor.net.client.sqm.bean.response.JokeEntity;
import com.lanvilor.net.client.sqm.bean.response.MenuList;
import com.lanvilor.net.client.sqm.bean.response.NoiseInfo;
import com.lanvilor.net.client.sqm.bean.response.OrderInfo;
import com.lanvilor.net.client.sqm.bean.response.PortBean;
import com.lanvilor.net.client.sqm.bean.response.RebarInfo;
import com.lanvilor.net.client.sqm.bean.response.ResourceInfo;
import com.lanvilor.net.client.sqm.bean.response.SQMUserInfo;
import com.lanvilor.net.client.sqm.bean.response.ShareInfo;
import com.lanvilor.net.client.sqm.bean.response.WeatherInfo;
import com.lanvilor.net.client.sqm.bean.user.SQMUserInfoManagerHelper;
import com.lanvilor.net.model.MPageModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AesCipher;
import app.common.RxTransformers;
import app.config.AppConfig;
import app.common.KeyProvider;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Every method below calls through the field service, which is not declared in this class and so
 * comes from RetrofitService.
 */
public class ApiServiceHelper extends RetrofitService<ApiService> {

    public static final String logTag = "SQMCommonApiServiceHelp";


    /**
     * Delegates to InstanceHolder. That nested class is initialised on its first use, so the
     * single instance is created then and not when ApiServiceHelper itself loads.
     */
    public static ApiServiceHelper getInstance() {
        return InstanceHolder.getInstance();
    }


    @Override
    public String getBaseUrl() {

        // The returned value is read from AppConfig.baseUrl, so the server endpoint is changed
        // there rather than here.
        return AppConfig.baseUrl;
    }

    @Override
    public void configure(RetrofitConfig.Builder builder) {

        // Full request and response bodies are logged only when AppConfig.debug is set. Otherwise
        // the BASIC level logs just request and response lines. Each log line is handed to
        // logHttpMessage.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> logHttpMessage(message))
                .setLevel(AppConfig.debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);

        builder.addInterceptor(logging);


        // The converter reuses the shared Gson from GsonUtils. Its overridden preprocessResponse
        // rewrites the raw response text so that an encrypted data field is replaced by its
        // decrypted content.
        builder.addConverterFactory(new JsonConverterFactory(com.blankj.utilcode.util.GsonUtils.getGson()) {
            @Override
            @Decrypt
            public String preprocessResponse(@NonNull String responseJson) {
                // 尝试解析为JSONObject，若失败则返回原始响应
                try {
                    // Any exception from parsing, decrypting or re-inserting falls into the empty
                    // catch below. The method then returns the original responseJson unchanged, so
                    // a body that is not a JSON object passes through untouched.
                    JSONObject rootJson = new JSONObject(responseJson);

                    // optString gives "" when "data" is absent or null. Decryption is attempted
                    // only when ObjectUtils.isNotEmpty accepts the value.
                    String dataValue = rootJson.optString("data");

                    if (ObjectUtils.isNotEmpty(dataValue)) {

                        // Decryption uses the key from KeyProvider. The decrypted text may be a
                        // JSON object, a JSON array or a plain value, and the tokenizer below
                        // tells them apart.
                        String decryptedData = AesCipher.decryptAes(dataValue, KeyProvider.getKey());

                        JSONTokener jsonTokener = new JSONTokener(decryptedData);
                        Object nextValue = jsonTokener.nextValue(); // 返回 JSONObject, JSONArray, 或 String/Other

                        // Putting back a parsed JSONObject or JSONArray instead of the text keeps
                        // data as nested JSON. For example, decrypted text [1,2] becomes
                        // "data":[1,2] rather than "data":"[1,2]", which Gson could not read into
                        // a list field.
                        if (nextValue instanceof JSONObject) {
                            rootJson.put("data", new JSONObject(decryptedData));
                        } else if (nextValue instanceof JSONArray) {
                            rootJson.put("data", new JSONArray(decryptedData));
                        } else {
                            // Any other first token, such as a quoted string or a number, is
                            // stored as the raw decrypted text.
                            rootJson.put("data", decryptedData);
                        }
                    }

                    // Only data is replaced. All other fields of the root object pass through as
                    // they came.
                    return rootJson.toString();
                } catch (Exception e) {
                }

                // 最终兜底：返回原始响应
                return responseJson;
            }
        });

    }

    /**
     * Sends userId and token to getUserInfo. The returned user is stored through
     * saveTokenUserInfo, and the same object is emitted.
     */
    public Observable<SQMUserInfo> loginWithToken(String token, String userId) {

        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("userId", userId);
        bizMap.put("token", token);

        return service.getUserInfo(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .map(userInfo -> saveTokenUserInfo(userInfo))
                .compose(RxTransformers.<SQMUserInfo>applyIoToMainTransformer());

    }

    /**
     * The second argument reuses the store's current isLogin value, so this refresh keeps whatever
     * login flag was already stored. By contrast, saveLoginUserInfo passes true. The log reads the
     * user back from the store after saving.
     */
    public static SQMUserInfo saveTokenUserInfo(SQMUserInfo userInfo) throws Exception {
        SQMUserInfoManagerHelper.getInstance().saveUserInfo(userInfo, SQMUserInfoManagerHelper.getInstance().getUserInfo().isLogin());
        LogUtils.d("getUserInfo~~~ 获取到用户信息：" + com.blankj.utilcode.util.GsonUtils.toJson(SQMUserInfoManagerHelper.getInstance().getUserInfo()));
        return userInfo;
    }

    public void startAppDefault() {
        // Same start-up sync as startApp, with no follow-up action.
        startApp(null);
    }

    /**
     * Subscribes to fetchCurrentUserInfo and runs runnable only on success. On error the failure
     * is just logged and runnable is never run.
     */
    public void startApp(@Nullable Runnable runnable) {
        fetchCurrentUserInfo()
                .compose(RxTransformers.<SQMUserInfo>applyIoToMainTransformer())
                .subscribe(userInfo -> onAppStartSuccess(runnable, userInfo)
                        , error -> onAppStartError(error));
    }

    /**
     * userInfo is not used here, because the chain in fetchCurrentUserInfo has already stored it.
     * This only runs runnable when it is non-null.
     */
    public static void onAppStartSuccess(Runnable runnable, SQMUserInfo userInfo) throws Exception {
        LogUtils.d("appStart调用成功，保存用户信息。");
        if (runnable != null) {
            runnable.run();
        }
    }

    public static void onAppStartError(Throwable error) throws Exception {
        // Logs only the message. The error is not rethrown, so the subscription ends quietly.
        LogUtils.e("appStart调用失败，errorMessage：" + error.getMessage());
    }

    public static void logHttpMessage(String message) {
    }


    //================================================分割线========================================================

    public Observable<String> createOrderNo(CreateOrderReq orderReq) {
        // The whole CreateOrderReq object is the business payload, and the response's data is
        // emitted as a String.
        return service.createOrderNo(BaseReq.getCommonRequestBody(orderReq))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Coordinates are sent as the strings given, without parsing or range checks.
     */
    public Observable<List<PortBean>> getNearbyPorts(String lng, String lat) {
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("lng", lng);
        bizMap.put("lat", lat);
        return service.getNearbyPorts(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Calls the same getResources endpoint as getResourcesByType, but with an empty filter map.
     */
    public Observable<List<ResourceInfo>> getAllResources() {
        Map<String, Object> bizMap = new HashMap<>();
        return service.getResources(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * type is sent as a number, and category and isVip are sent as given. Null arguments still go
     * into the map as null values.
     */
    public Observable<List<ResourceInfo>> getResourcesByType(int type, String category, String isVip) {
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("type", type);
        bizMap.put("category", category);
        bizMap.put("isVip", isVip);
        return service.getResources(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<JokeEntity>> getJokes(int type, int count, String sort) {
        // A null or empty sort falls back to "rand". The type argument is sent as pagenum and
        // count as pagesize. The page wrapper is then reduced to its list through
        // MPageModel::getData.
        sort = TextUtils.isEmpty(sort) ? "rand" : sort;
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("pagenum", type);
        bizMap.put("pagesize", count);
        bizMap.put("sort", sort);
        return service.getJokes(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .map(MPageModel::getData)
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<WeatherInfo> getWeather(String city) {
        Map<String, Object> bizMap = new HashMap<>();
        // The city string is sent unchanged as the only field.
        bizMap.put("city", city);
        return service.getWeather(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<ResourceInfo>> getResources() {
        Map<String, Object> bizMap = new HashMap<>();
        // Unlike getAllResources, this calls getResourceTypes, still with an empty map.
        return service.getResourceTypes(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<VipGoodsOnlyInfo>> getVipGoodsOnly() {
        // Passes null as the business payload, as several other parameterless calls here do.
        return service.getVipGoods(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<OrderInfo> createVipOrder(CreateOrderReq orderReq) {
        // Sends the order to the createOrder endpoint and emits an OrderInfo. createOrder below
        // uses createOrderWithOrderSn with the same kind of request.
        return service.createOrder(BaseReq.getCommonRequestBody(orderReq))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }


    public Observable<OrderInfo> createOrder(CreateOrderReq orderReq) {
        // Same payload shape as createVipOrder, but sent to createOrderWithOrderSn.
        return service.createOrderWithOrderSn(BaseReq.getCommonRequestBody(orderReq))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }


    public Observable<List<NoiseInfo>> getNoiseList(String type) {
        Map<String, Object> bizMap = new HashMap<>();
        // The caller's type string is sent under the key typeId.
        bizMap.put("typeId", type);
        return service.getWhiteNoise(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<JieQiEntity>> getSolarTerms() {
        return service.getSolarTerms(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Unwraps the goods list and flattens it into single items. Each item is converted with
     * Goods::convert2VipEntity, and toList gathers them back into one list. An empty server list
     * yields one emission of an empty list.
     */
    public Observable<List<VipInfoEntity>> getVipInfoList() {
        return service.getAllGoods(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.unwrapData())
                .flatMap(list -> flattenList(list))
                .map(Goods::convert2VipEntity)
                .toList().toObservable()
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Emits each list element in order for the flatMap above. In RxJava 2, a null list makes
     * fromIterable throw NullPointerException, which fails the stream.
     */
    public static <T> ObservableSource<T> flattenList(List<T> list) throws Exception {
        return Observable.fromIterable(list);
    }

    public Observable<AppUpdateInfo> getAppUpdate() {
        // Builds the body with getCommonRequestBodyNoEncrypt instead of getCommonRequestBody,
        // unlike most calls here.
        return service.getAppUpdateStatus(BaseReq.getCommonRequestBodyNoEncrypt(null))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Reads the stored user, calls startApp with its fields, and saves that response. It then
     * calls getUserInfo with the same bizMap and saves and emits that second result. The startApp
     * result is only stored, since the flatMap drops it. Both saves keep the store's current login
     * flag.
     */
    public Observable<SQMUserInfo> fetchCurrentUserInfo() {
        SQMUserInfo userInfo = SQMUserInfoManagerHelper.getInstance().getUserInfo();

        LogUtils.d("=========userInfo:" + "userId:" + userInfo.getId() + " isVip:" + userInfo.isVip() + "  nickName:" + userInfo.getNickname() + " avatar:" + userInfo.getAvatar());

        Map<String, Object> bizMap = new HashMap<>();

        // Optional fields go into the request only when present: userId only when positive, the
        // text fields only when ObjectUtils.isNotEmpty accepts them. userType is always sent.
        if (userInfo.getId() > 0) {
            bizMap.put("userId", userInfo.getId());
        }

        if (ObjectUtils.isNotEmpty(userInfo.getMobile())) {
            bizMap.put("mobile", userInfo.getMobile());
        }

        if (ObjectUtils.isNotEmpty(userInfo.getAvatar())) {
            bizMap.put("avatar", userInfo.getAvatar());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getNickName())) {
            bizMap.put("nickname", userInfo.getNickname());
        }
        bizMap.put("userType", userInfo.getUserType());

        // The same bizMap instance is sent again by fetchUserInfoWithParams, so it must not be
        // changed after this point.
        return service.startApp(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.<SQMUserInfo>unwrapData())
                .map(userInfoRsp -> {
                    return saveAppStartUserInfo(userInfoRsp);
                })
                .flatMap(userInfoRsp -> fetchUserInfoWithParams(bizMap, userInfoRsp))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Returns the store's copy after saving, not the response object, so the next step sees what
     * the store now holds.
     */
    public static SQMUserInfo saveAppStartUserInfo(SQMUserInfo userInfoRsp) throws Exception {
        SQMUserInfoManagerHelper.getInstance().saveUserInfo(userInfoRsp, SQMUserInfoManagerHelper.getInstance().getUserInfo().isLogin());
        SQMUserInfo userInfo = SQMUserInfoManagerHelper.getInstance().getUserInfo();
        LogUtils.d("appStart~~~ 更新用户信息。" + com.blankj.utilcode.util.GsonUtils.toJson(userInfo));
        return userInfo;
    }

    /**
     * userInfoRsp is not read. The request carries only the fields taken from the store before
     * startApp was called, not anything startApp returned.
     */
    private ObservableSource<SQMUserInfo> fetchUserInfoWithParams(Map<String, Object> bizMap, SQMUserInfo userInfoRsp) throws Exception {
        return service.getUserInfo(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.<SQMUserInfo>unwrapData())
                .map(userInfo -> saveFetchedUserInfo(userInfo));
    }

    /**
     * Keeps the stored login flag, like saveTokenUserInfo, and emits the response object rather
     * than the store's copy.
     */
    public static SQMUserInfo saveFetchedUserInfo(SQMUserInfo userInfo) throws Exception {
        SQMUserInfoManagerHelper.getInstance().saveUserInfo(userInfo, SQMUserInfoManagerHelper.getInstance().getUserInfo().isLogin());
        LogUtils.d("getUserInfo~~~ 获取到用户信息：" + com.blankj.utilcode.util.GsonUtils.toJson(SQMUserInfoManagerHelper.getInstance().getUserInfo()));
        return userInfo;
    }

    /**
     * Clears the stored user and passes its argument through unchanged, so the chain continues to
     * the refresh step.
     */
    public static SQMUserInfo clearUserInfoCache(SQMUserInfo ignored) throws Exception {
        SQMUserInfoManagerHelper.getInstance().clearUserInfo();
        return ignored;
    }

    /**
     * Ignores its argument and re-runs the startApp and getUserInfo sync. Because it runs after
     * clearUserInfo, the request is built from whatever the store holds once cleared.
     */
    private ObservableSource<SQMUserInfo> refreshUserInfo(SQMUserInfo ignored) throws Exception {
        return fetchCurrentUserInfo();
    }

    /**
     * Sends the stored user's id as a one-element ids array to cancelUser. It then clears the
     * store and re-runs fetchCurrentUserInfo. The emitted user comes from that second sync, not
     * from the cancelUser response, and the map must run before the flatMap so the sync sees the
     * cleared store.
     */
    public Observable<SQMUserInfo> fetchUserInfoByIds() {
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("ids", new int[]{SQMUserInfoManagerHelper.getInstance().getUserInfo().getId()});
        return service.cancelUser(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .map(userInfo -> clearUserInfoCache(userInfo))
                .flatMap(userInfo -> refreshUserInfo(userInfo))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<HistoryInfo>> getHistoryEvents(int month, int day) {
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("month", month);
        bizMap.put("day", day);
        // Month and day are sent as plain numbers with the NoEncrypt body builder.
        return service.getTodayHistory(BaseReq.getCommonRequestBodyNoEncrypt(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<DailyWord> getDailySignature(Date day, String city) {
        Map<String, Object> bizMap = new HashMap<>();

        // The date becomes zero-padded year-month-day text. City is added only when it is non-null
        // and non-empty.
        String dateStr = TimeUtils.date2String(day, "yyyy-MM-dd");
        bizMap.put("date", dateStr);
        if (null != city && city.length() != 0) {
            bizMap.put("city", city);
        }
        return service.getDailySignature(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<List<JIeRiEntity>> getHolidays(int date) {
        Map<String, Object> bizMap = new HashMap<>();
        // date is sent as an int, in whatever numeric form the caller chose.
        bizMap.put("date", date);
        return service.getHolidays(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<String> getTextContent(int max) {
        // Raises max to at least 30. For example, max 10 sends 30, while max 50 sends 50.
        if (max < 30) {
            max = 30;
        }
        int finalMax = max;
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("max", finalMax);
        return service.getQiaomenData(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.<Map<String, String>>unwrapData())
                .map(map -> extractContent(map))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Returns the value under content. A missing key gives null, and RxJava 2's map then fails the
     * stream with NullPointerException because null emissions are not allowed.
     */
    public static String extractContent(Map<String, String> map) throws Exception {
        return map.get("content");
    }

    public Observable<List<MenuList>> getMenuList() {
        return service.getMenuList(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<Boolean> checkFeature() {
        // Calls getPackageStatus and emits its Boolean data.
        return service.getPackageStatus(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<ShareInfo> getShareInfo() {
        return service.getShareInfo(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.unwrapData())
                .map(shareInfoRsp -> updateShareInfo(shareInfoRsp))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Passes the response to ShareInfo.update and then logs ShareInfo.getInstance(), so later
     * readers of that shared instance see the update. The response object itself is emitted.
     */
    public static ShareInfo updateShareInfo(ShareInfo shareInfoRsp) throws Exception {
        ShareInfo.update(shareInfoRsp);
        LogUtils.d("更新分享信息成功：" + ShareInfo.getInstance().toString());
        return shareInfoRsp;
    }

    public Observable<MPageModel<CompanyInfo>> getCompanies(int page, int pageSize, boolean isAll, @Nullable String companyName) {
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("pageNum", page);
        bizMap.put("pageSize", pageSize);
        // isAll maps to useType 1, otherwise 0. companyName may be null and is still put in the
        // map. The whole MPageModel is emitted, not just its list.
        bizMap.put("useType", isAll ? 1 : 0);
        bizMap.put("companyName", companyName);
        return service.getCompanyList(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public Observable<ExpressDetail> queryExpress(String orderCode, String companyCode) {
        Map<String, Object> bizMap = new HashMap<>();
        // orderCode is sent under the key number, alongside companyCode.
        bizMap.put("number", orderCode);
        bizMap.put("companyCode", companyCode);
        return service.queryExpress(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Same cancelUser request as fetchUserInfoByIds, but it only clears the store and emits the
     * cancelUser response, with no follow-up sync.
     */
    public Observable<SQMUserInfo> fetchUserInfoByIdsSimple() {
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("ids", new int[]{SQMUserInfoManagerHelper.getInstance().getUserInfo().getId()});
        return service.cancelUser(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.unwrapData())
                .map(userInfo -> clearUserInfoAfterFetch(userInfo))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public static SQMUserInfo clearUserInfoAfterFetch(SQMUserInfo info) throws Exception {
        SQMUserInfoManagerHelper.getInstance().clearUserInfo();
        return info;
    }

    public Observable<Void> submitFeedback(String contact, String data) {
        // Takes userId and nickname from the stored user and sends them along with the caller's
        // contact and message text.
        SQMUserInfo userInfo = SQMUserInfoManagerHelper.getInstance().getUserInfo();
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("userId", userInfo.getId());
        bizMap.put("userName", userInfo.getNickname());
        bizMap.put("contact", contact);
        bizMap.put("message", data);
        return service.addLeavingMessage(BaseReq.getCommonRequestBody(bizMap))
                .compose(RxTransformers.<Void>unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Builds a multipart body by hand instead of using BaseReq. The data part holds JSON with
     * packageName and content, where content is the AES-encrypted JSON of the type map. The img
     * part carries the file.
     */
    public Observable<RebarInfo> uploadRebarImage(String path, String type) {
        //建立一个文件
        File file = new File(path);
        // OkHttp reads the file when the body is written during the request, not here, so a
        // missing path shows up as a request error.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part partFile = MultipartBody.Part.createFormData("img", file.getName(), requestFile);

        JSONObject rootJson = new JSONObject();
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        // If building the JSON throws JSONException, the error is only logged. The request still
        // goes out with whatever rootJson holds by then, for example only packageName.
        try {
            rootJson.put("packageName", AppConfig.getInstance().getPackageName());

            JSONObject jsonObject = BaseContent.getJSONObject(maps);
            String originData = jsonObject.toString();
            String encryptData = AesCipher.encryptAes(originData, KeyProvider.getKey());
            LogUtils.d("加密", "原文：" + originData + "  \n 密文:" + encryptData);

            rootJson.put("content", encryptData);
        } catch (JSONException e) {
            LogUtils.e("API 请求参数序列化失败，请检查！！！");
        }

        String dataJson = rootJson.toString();
        // The data part is plain form text. The image is added under img with the file's own name.
        final MultipartBody requestBody = new MultipartBody.Builder()
                .addFormDataPart("data", dataJson)
                .addFormDataPart("img", file.getName(), requestFile)
                .build();

        return service.getRebarNum(requestBody)
                .compose(RxTransformers.<RebarInfo>unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());

    }

    /**
     * The Disposable returned by subscribe is dropped, which is what the CheckResult suppression
     * covers. The refresh runs without the caller holding the subscription.
     */
    @SuppressLint("CheckResult")
    public void refreshCustomerService() {
        // Storing the new info happens inside getCustomerService's map. The two callbacks here
        // only log success or swallow the error.
        getCustomerService()
                .subscribe(customerServiceInfo -> logCustomerServiceUpdated(customerServiceInfo), error -> ignoreCustomerServiceError(error));
    }

    public static void logCustomerServiceUpdated(CustomerServiceInfo ignored) throws Exception {
        LogUtils.d("更新客服信息成功...");
    }

    public static void ignoreCustomerServiceError(Throwable error) throws Exception {
        // 失败时不做处理
    }

    public Observable<CustomerServiceInfo> getCustomerService() {
        // Passes the response to CustomerServiceInfo.update, so the shared instance read by
        // CustomerServiceInfo.getInstance reflects it before subscribers receive the object.
        return service.getCustomerServiceInfo(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.unwrapData())
                .map(customerServiceInfo -> updateCustomerServiceInfo(customerServiceInfo))
                .compose(RxTransformers.applyIoToMainTransformer());

    }

    public static CustomerServiceInfo updateCustomerServiceInfo(CustomerServiceInfo customerServiceInfoRsp) throws Exception {
        CustomerServiceInfo.update(customerServiceInfoRsp);
        LogUtils.d("更新客服信息成功：" + CustomerServiceInfo.getInstance().toString());
        return customerServiceInfoRsp;
    }

    public Observable<SQMUserInfo> login(LoginReq loginReq) {
        // Sends the LoginReq object as the payload and stores the returned user through
        // saveLoginUserInfo.
        return service.login(BaseReq.getCommonRequestBody(loginReq))
                .compose(RxTransformers.<SQMUserInfo>unwrapData())
                .map(userInfo -> saveLoginUserInfo(userInfo))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    /**
     * Stores the user with the login flag set to true. The other save helpers here keep the
     * existing flag instead.
     */
    public static SQMUserInfo saveLoginUserInfo(SQMUserInfo userInfo) throws Exception {
        SQMUserInfoManagerHelper.getInstance().saveUserInfo(userInfo, true);
        return userInfo;
    }

    /**
     * Calls logout, clears the store, then re-runs fetchCurrentUserInfo. It emits the user from
     * that sync rather than the logout response.
     */
    public Observable<SQMUserInfo> fetchUserInfoAfterLogin() {
        return service.logout(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.<SQMUserInfo>unwrapData())
                .map(userInfo -> clearUserInfoAfterLogout(userInfo))
                .flatMap(userInfo -> refreshUserInfoAfterLogin(userInfo))
                .compose(RxTransformers.applyIoToMainTransformer());
    }

    public static SQMUserInfo clearUserInfoAfterLogout(SQMUserInfo info) throws Exception {
        SQMUserInfoManagerHelper.getInstance().clearUserInfo();
        return info;
    }

    /**
     * Ignores its argument. fetchCurrentUserInfo reads the store after clearUserInfo has run.
     */
    private ObservableSource<SQMUserInfo> refreshUserInfoAfterLogin(SQMUserInfo ignored) throws Exception {
        return fetchCurrentUserInfo();
    }

    /**
     * Calls logout and clears the store with no follow-up sync, then emits the logout response.
     */
    public Observable<SQMUserInfo> fetchUserInfoAfterSync() {
        return service.logout(BaseReq.getCommonRequestBody(null))
                .compose(RxTransformers.<SQMUserInfo>unwrapData())
                .map(userInfo -> clearUserInfoAfterDelete(userInfo))
                .compose(RxTransformers.applyIoToMainTransformer());

    }

    public static SQMUserInfo clearUserInfoAfterDelete(SQMUserInfo info) throws Exception {
        SQMUserInfoManagerHelper.getInstance().clearUserInfo();
        return info;
    }

    public Observable<List<PortBean>> getPortList() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty map, so the full port list is requested with no filters.
        return service.getPortList(BaseReq.getCommonRequestBody(map))
                .compose(RxTransformers.<List<PortBean>>unwrapData())
                .compose(RxTransformers.applyIoToMainTransformer());
    }


    /**
     * Holds the one ApiServiceHelper returned by getInstance.
     */
    public static class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialisation. The JVM runs that once, so every
         * caller gets this same object.
         */
        public static final ApiServiceHelper instance = new ApiServiceHelper();

        public static ApiServiceHelper getInstance() {

            return instance;
        }
    }

}
