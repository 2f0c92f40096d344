package app.api2;

import com.lanvilor.net.client.bean.BaseEntity;
import com.lanvilor.net.client.zhouyi.bean.response.GoodsInfo;
import com.lanvilor.net.client.zhouyi.bean.response.HistoryOrderInfo;
import com.lanvilor.net.client.zhouyi.bean.response.NameDetail;
import com.lanvilor.net.client.zhouyi.bean.response.OffState;
import com.lanvilor.net.client.zhouyi.bean.response.OrderInfo;
import com.lanvilor.net.client.zhouyi.bean.response.Res_login;
import com.lanvilor.net.client.zhouyi.bean.response.Res_name;
import com.lanvilor.net.client.zhouyi.bean.response.Res_price;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 周易起名 API 接口
 * <p>
 * 所有接口均使用POST请求方法
 */
public interface ZhouYiApi {

    /**
     * 获取Rest API基本信息
     */
    @POST("/api/baseInfo")
    Observable<BaseEntity<Res_login/* 这里复用登录响应 */>> getBaseInfo();

    /**
     * 登录
     */
    @POST("/api/login")
    Observable<BaseEntity<Res_login/* 这里复用登录响应 */>> login(@Query("code") String loginCode, @Query("account") String account,
                                                               @Query("avatar") String avatar, @Query("nickname") String nickname,
                                                               @Query("mobile") String mobile, @Query("device_type") String deviceType,
                                                               @Query("device_id") String deviceId);

    /**
     * 第三方绑定
     */
    @POST("/api/bindUser")
    Observable<BaseEntity<Res_login/* 这里复用登录响应 */>> bindUser(@Query("code") String loginCode, @Query("account") String account,
                                                                  @Query("avatar") String avatar, @Query("nickname") String nickname,
                                                                  @Query("mobile") String mobile);

    /**
     * 注销
     */
    @POST("/api/cancel")
    Observable<BaseEntity<Void>> cancelAccount();

    /**
     * 下单设置
     */
    @POST("/api/setOrder")
    Observable<BaseEntity<OrderInfo/* 下单结果 */>> setOrder(@Query("config_id") int configId, @Query("type") String type, @Query("pay_type") String payType
            , @Query("param") String param);

    /**
     * 获取起名 & 解名 商品信息
     */
    @POST("/api/price")
    Observable<BaseEntity<Res_price/* 这里复用响应类 */>> getPrice();

    /**
     * 获取待购商品信息 （起名 / 解名）
     */
    @POST("/api/typePrice")
    Observable<BaseEntity<List<GoodsInfo>/* 这里复用商品信息 */>> getTypePrice(@Query("type") String type);

    /**
     * 解名详情
     */
    @POST("/api/nameDetail")
    Observable<BaseEntity<NameDetail/* 名称详情 */>> getNameDetail(@Query("full_name") String fullName, /* 全名 */
                                                                @Query("amount") int amount, /* 数量 */
                                                                @Query("surnames") int surnames, /* 姓氏 */
                                                                @Query("sex") int sex, /* 性别 */
                                                                @Query("birth") String birth/* 生辰 */);

    /**
     * 起名列表
     */
    @POST("api/nameList")
    Observable<BaseEntity<Res_name/* 姓名相关信息 */>> getNameList(@Query("first_name") String firstName, @Query("amount") int amount, @Query("sex") int sex, @Query("birth") String birth
            , @Query("fix_name") String fixName, @Query("fix_pos") int fixPos, @Query("page") int page);

    /**
     * 获取历史订单（起名/解名）
     */
    @POST("api/getOrderList")
    Observable<BaseEntity<List<HistoryOrderInfo/* 历史订单 */>>> getOrderList(@Query("status") int status);

    /**
     * 获取周易起名：开关配置
     */
    @POST("/api/getSwitch")
    Observable<BaseEntity<OffState/* 获取状态开关信息 */>> getSwitch(@Query("package_name") String packageName/* 包名 */,
                                                                  @Query("version") String version/* 版本号 */,
                                                                  @Query("channel") String channel/* 渠道 */);

}
