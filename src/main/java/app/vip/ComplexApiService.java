package app.vip;

import com.lanvilor.net.client.bean.BaseEntity;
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

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The VIP platform's API (会员综合平台), called through ComplexApiServiceHelper. Arguments travel as
 * query parameters, which SecureInterceptors moves into the encrypted APIDATA form when encryption
 * is on. Geo and weather answers come without the envelope.
 */
public interface ComplexApiService {

    /** 游客登录: type "1", sign = the app's signature. */
    @POST("/api/login")
    Observable<BaseEntity<Res_login>> guestLogin(@Query("type") String type, @Query("sign") String sign);

    /** 用户信息 */
    @POST("/api/baseInfo")
    Observable<BaseEntity<Res_login>> getUserInfo();

    /** 第三方绑定 */
    @POST("/api/bindUser")
    Observable<BaseEntity<Res_login>> bindAccount(@Query("code") String code, @Query("account") String account,
                                                  @Query("avatar") String avatar, @Query("nickname") String nickname,
                                                  @Query("mobile") String mobile, @Query("invite") String invite);

    /** 注销账号 */
    @POST("/api/cancel")
    Observable<BaseEntity> cancelAccount();

    /** 会员价格 */
    @POST("/api/price")
    Observable<BaseEntity<List<Res_vipConfig>>> getVipConfigs(@Query("type") String type);

    /** 支付宝下单 */
    @POST("/api/setOrder")
    Observable<BaseEntity<Res_ali>> aliPay(@Query("pay_type") String payType, @Query("config_id") String configId);

    /** 微信下单 */
    @POST("/api/setOrder")
    Observable<BaseEntity<WxPayBean>> wxPay(@Query("pay_type") String payType, @Query("config_id") String configId);

    /** 问题反馈 (sent plain, see SecureInterceptors) */
    @POST("/api/suggestion")
    Observable<BaseEntity<Object>> submitFeedback(@Body MultipartBody body);

    @POST("/api/removeItem")
    Observable<BaseEntity<Void>> removeItem(@Query("type_id") int typeId);

    /** 客服信息 */
    @POST("/api/customerService")
    Observable<BaseEntity<Res_ServerCustomer>> getCustomerService();

    @POST("/api/earthquake")
    Observable<BaseEntity<List<EarthQuake>>> getEarthQuakes();

    @POST("/api/jiqiList")
    Observable<BaseEntity<JiQiRes>> getJiQiList(@Query("type") String type);

    @POST("/api/jiqiDetail")
    Observable<BaseEntity<JiQiDetail>> getJiQiDetail(@Query("type_id") int typeId);

    @POST("/api/rewardConfig")
    Observable<BaseEntity<List<RewardConfig>>> getRewardConfigs();

    @POST("/api/payHistory")
    Observable<BaseEntity<List<PayHistory>>> getPayHistory();

    @POST("/api/weatherDaily")
    Observable<WeatherDailyBean> getWeatherDaily(@Query("location") String cityId);

    @POST("/api/weatherNow")
    Observable<WeatherNowInfo> getWeatherNow(@Query("location") String location);

    @POST("/api/geo")
    Observable<GeoBean> getGeo(@Query("keyword") String keyword);

    @POST("/api/zodiac")
    Observable<BaseEntity<ZodiacResult>> getZodiac(@Query("one") String one);

    @POST("/api/unlockInfo")
    Observable<BaseEntity<UnLockInfo>> getUnlockInfo();

    @POST("/api/ageInfo")
    Observable<BaseEntity<Map<String, Object>>> getAgeInfos(@Query("age") String age);
}
