/*
 * Declares the HTTP API as a Retrofit interface: each method POSTs the given body to its path and
 * returns an RxJava Observable that emits the server's reply parsed into an MBaseModel envelope
 * holding the typed payload. Retrofit builds the implementation, so an RxJava call adapter and a
 * converter able to produce these bean types must be registered on the Retrofit instance that
 * creates it. Every method takes a RequestBody except getRebarNum, which takes a MultipartBody.
 */
package app.api;

import com.lanvilor.net.client.bean.CustomerServiceInfo;
import com.lanvilor.net.client.bean.VipGoodsOnlyInfo;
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
import com.lanvilor.net.model.MBaseModel;
import com.lanvilor.net.model.MPageModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The methods share no state, so they can be called in any order.
 */
public interface ApiService {

    // 用户信息
    @POST("/commonconfig/personal/info")
    Observable<MBaseModel<SQMUserInfo>> getUserInfo(@Body RequestBody body);
    /**
     * Replies with the same SQMUserInfo payload type as getUserInfo, so one parser serves both.
     */
    @POST("/commonconfig/common/appStart")
    Observable<MBaseModel<SQMUserInfo>> startApp(@Body RequestBody body);

    @POST("/commonconfig/personal/quit")
    Observable<MBaseModel<SQMUserInfo>> logout(@Body RequestBody body);

    /**
     * Sits under the commonpay prefix, unlike the other personal endpoints, which sit under
     * commonconfig.
     */
    @POST("/commonpay/personal/login")
    Observable<MBaseModel<SQMUserInfo>> login(@Body RequestBody body);

    @POST("/commonconfig/personal/cancel")
    Observable<MBaseModel<SQMUserInfo>> cancelUser(@Body RequestBody body);

    /**
     * With Void as the payload type, callers can read only the envelope's fields, not any data.
     */
    @POST("/commonconfig/common/addLeavingMessage")
    Observable<MBaseModel<Void>> addLeavingMessage(@Body RequestBody body);

    //提交订单
    @POST("/commonpay/pay/createOrder")
    Observable<MBaseModel<OrderInfo>> createOrder(@Body RequestBody body);
    /**
     * Posts to the same endpoint as createOrder but parses the payload as a String, so the caller
     * picks whichever of the two fits the reply it expects.
     */
    @POST("/commonpay/pay/createOrder")
    Observable<MBaseModel<String>> createOrderNo(@Body RequestBody body);
    @POST("/commonpay/pay/createOrderWithOrderSn")
    Observable<MBaseModel<OrderInfo>> createOrderWithOrderSn(@Body RequestBody body);

    //查询所有商品
    @POST("/commonpay/goods/getAllGoods")
    Observable<MBaseModel<List<Goods>>> getAllGoods(@Body RequestBody body);
    @POST("/commonpay/goods/getVipGoods")
    Observable<MBaseModel<List<VipGoodsOnlyInfo>>> getVipGoods(@Body RequestBody body);

    // APP更新状态
    @POST("/commonconfig/common/packageStatus")
    Observable<MBaseModel<Boolean>> getPackageStatus(@Body RequestBody body);
    /**
     * Returns full AppUpdateInfo, whereas getPackageStatus above yields only a Boolean.
     */
    @POST("/commonconfig/common/packageUpdateStatus")
    Observable<MBaseModel<AppUpdateInfo>> getAppUpdateStatus(@Body RequestBody body);

    @POST("/commonconfig/menu/list")
    Observable<MBaseModel<List<MenuList>>> getMenuList(@Body RequestBody body);
    @POST("/commonconfig/common/getShare")
    Observable<MBaseModel<ShareInfo>> getShareInfo(@Body RequestBody body);
    @POST("/commonconfig/common/getCsdInfog")
    Observable<MBaseModel<CustomerServiceInfo>> getCustomerServiceInfo(@Body RequestBody body);

    //获取资源列表
    @POST("/commonresource/resourcesType/typeOneList")
    Observable<MBaseModel<List<ResourceInfo>>> getResourceTypes(@Body RequestBody body);
    /**
     * Uses the same ResourceInfo item type as getResourceTypes, so both lists can feed the same
     * views.
     */
    @POST("/commonresource/resources/getResource")
    Observable<MBaseModel<List<ResourceInfo>>> getResources(@Body RequestBody body);
    @POST("/commonresource/resources/getWhiteNoise")
    Observable<MBaseModel<List<NoiseInfo>>> getWhiteNoise(@Body RequestBody body);
    /**
     * Each key and value of the payload object is read as a String.
     */
    @POST("/commonresource/data-tianxing/qiaomen")
    Observable<MBaseModel<Map<String,String>>> getQiaomenData(@Body RequestBody body);
    /**
     * Results come wrapped in MPageModel, so callers page through them rather than get one flat
     * list.
     */
    @POST("/commonresource/data-jisu/xiaohua")
    Observable<MBaseModel<MPageModel<JokeEntity>>> getJokes(@Body RequestBody body);

    //每日一句
    @POST("commonresource/almanac/getSignature")
    Observable<MBaseModel<DailyWord>> getDailySignature(@Body RequestBody body);
    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, whereas
     * paths that start with a slash resolve against the host root.
     */
    @POST("commonresource/holiday/holidayInfo")
    Observable<MBaseModel<List<JIeRiEntity>>> getHolidays(@Body RequestBody body);
    Observable<MBaseModel<List<JieQiEntity>>> getSolarTerms(@Body RequestBody body);
    @POST("/commonresource/history/todayHistory")
    Observable<MBaseModel<List<HistoryInfo>>> getTodayHistory(@Body RequestBody body);

    //查天气
    @POST("/commonresource/weather/getWeatherForecast")
    Observable<MBaseModel<WeatherInfo>> getWeather(@Body RequestBody body);

    //查询快递 快递公司列表
    @POST("/commonresource/courier/companyList")
    Observable<MBaseModel<MPageModel<CompanyInfo>>> getCompanyList(@Body RequestBody body);
    /**
     * Returns one ExpressDetail for the conditions in the body, while getCompanyList supplies the
     * paged list of companies.
     */
    @POST("/commonresource/courier/queryByConditions")
    Observable<MBaseModel<ExpressDetail>> queryExpress(@Body RequestBody body);

    //查钢筋
    @POST("/commonresource/steelbar/getSteelbarNum")
    Observable<MBaseModel<RebarInfo>> getRebarNum(@Body MultipartBody body);
    //查询港口
    @POST("/commonresource/commonresource/ocean/nearbyPort")
    Observable<MBaseModel<List<PortBean>>> getNearbyPorts(@Body RequestBody body);
    /**
     * Shares the PortBean item type with getNearbyPorts.
     */
    @POST("/commonresource/ocean/portInfoList")
    Observable<MBaseModel<List<PortBean>>> getPortList(@Body RequestBody body);

}
