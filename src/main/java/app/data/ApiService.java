/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, where each method maps to one
 * request and calling it only builds a cold RxJava Observable, so nothing is sent until
 * subscription and each subscription sends its own request. Every method but getWxAccessToken
 * wraps its bean or list of beans in BaseResultEntity; getWxAccessToken returns WxAccessResult
 * directly and takes its parameters through a @QueryMap, where each entry becomes one query
 * parameter. Request bodies arrive as ready-made RequestBody objects, such as the JSON bodies
 * built by AppHttpApi.buildJsonBody. Path segments are filled from @Path arguments.
 */
package app.data;

import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.bean.BannerBean;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.FileBean;
import com.elnelia.domesticplatform.bean.MessageBean;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.bean.ProfitBean;
import com.elnelia.domesticplatform.bean.RegisterBean;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;
import com.elnelia.domesticplatform.bean.StoreAuthInfoBean;
import com.elnelia.domesticplatform.bean.StoreInfoBean;
import com.elnelia.domesticplatform.bean.StoreListResult;
import com.elnelia.domesticplatform.bean.StoreOrderBean;
import com.elnelia.domesticplatform.bean.StoreServiceBean;
import com.elnelia.domesticplatform.bean.StoreServiceBean2;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.bean.WxAccessResult;
import com.elnelia.domesticplatform.https.BaseResultEntity;

import okhttp3.RequestBody;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 用户注册
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("app/user/register")
    Observable<BaseResultEntity<RegisterBean>> register(@Body RequestBody body);

    /**
     * 用户登录
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/app/user/login")
    Observable<BaseResultEntity<UserInfoBean>> login(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @GET("/app/userCenter/info")
    Observable<BaseResultEntity<UserInfoBean>> getUserInfo();

    /**
     * 忘记密码
     */
    @POST("/app/user/forgetPwd")
    Observable<BaseResultEntity<UserInfoBean>> forgetPassword(@Body RequestBody body);

    /**
     * 获取广告信息
     */
    @GET("/sys/getAdvertisementInfo")
    Observable<BaseResultEntity<BannerBean>> getAdvertisement();

    /**
     * 获取系统消息
     */
    @POST("/sys/getSysNews")
    Observable<BaseResultEntity<List<MessageBean>>> getSystemNews(@Body RequestBody body);

    /**
     * 获取热门服务项目
     */
    @GET("/VIP/popularServices")
    Observable<BaseResultEntity<List<ServiceDetailBean>>> getPopularServices();

    /**
     * 获取所有服务类型
     */
    @POST("/app/serve/list")
    Observable<BaseResultEntity<List<ServiceTypeBean>>> getServiceTypes();

    /**
     * 获取服务详细
     */
    @GET("/app/serve/serveInfo/{subclassId}")
    Observable<BaseResultEntity<ServiceDetailBean>> getServiceDetail(@Path("subclassId") String subclassId);

    /**
     * 获取店铺列表
     */
    @POST("/app/serve/storeList")
    Observable<BaseResultEntity<List<StoreListResult>>> getStoreList(@Body RequestBody body);

    /**
     * 获取服务套餐详情
     */
    @GET("/VIP/all/detaile")
    Observable<BaseResultEntity<List<ServicePeriodBean2>>> getVipServicePeriods();

    /**
     * 获取评论列表
     */
    @POST("/app/serve/commentList/{storeId}")
    Observable<BaseResultEntity<List<CommentsBean>>> getStoreComments(@Path("storeId") String storeId,
                                                                    @Body RequestBody body);

    /**
     * 获取店铺及服务信息
     */
    @GET("/app/store/getInfo/{storeId}")
    Observable<BaseResultEntity<StoreInfoBean>> getStoreInfo(@Path("storeId") String storeId);

    /**
     * 获取服务项目
     */
    @GET("/app/serve/serveList/{storeId}")
    Observable<BaseResultEntity<List<StoreServiceBean>>> getStoreServices(@Path("storeId") String storeId);

    /**
     * 获取店铺认证状态
     */
    @GET("/app/userCenter/getStatus/{mobile}")
    Observable<BaseResultEntity<StoreAuthInfoBean>> getStoreAuthStatus(@Path("mobile") String mobile);

    /**
     * 获取服务项目
     */
    @POST("/app/store/getServeList/{storeId}")
    Observable<BaseResultEntity<List<StoreServiceBean2>>> getStoreServiceList(@Path("storeId") String storeId, @Body RequestBody body);

    /**
     * 下单
     */
    @POST("/order/placeOrder/{id}")
    Observable<BaseResultEntity<CommonBean>> placeOrder(@Path("id") String serveId, @Body RequestBody body);

    /**
     * 服务会员购买
     */
    @POST("/order/buyMember/{id}")
    Observable<BaseResultEntity<CommonBean>> buyMember(@Path("id") String serveId, @Body RequestBody body);

    /**
     * 订单列表
     */
    @POST("/order/list")
    Observable<BaseResultEntity<List<OrderBean>>> getOrders(@Body RequestBody body);

    /**
     * 订单支付信息
     */
    @GET("/order/getPayInfo/{orderNo}")
    Observable<BaseResultEntity<CommonBean>> getPayInfo(@Path("orderNo") String orderNo);

    /**
     * 订单详情
     */
    @POST("/order/orderInfo/{orderNo}")
    Observable<BaseResultEntity<OrderBean>> getOrderInfo(@Path("orderNo") String orderNo);

    /**
     * 取消订单
     */
    @POST("/order/cancel/{orderNo}")
    Observable<BaseResultEntity<CommonBean>> cancelOrder(@Path("orderNo") String orderNo);

    /**
     * 服务人员获取订单
     */
    @POST("/app/schedule/list")
    Observable<BaseResultEntity<List<StoreOrderBean>>> getStoreOrders(@Body RequestBody body);

    /**
     * 服务人员评价订单
     */
    @POST("/app/schedule/evaluate/{id}")
    Observable<BaseResultEntity<CommonBean>> evaluateOrder(@Path("id") String id, @Body RequestBody evaluate);

    /**
     * 文件上传
     */
    @Multipart
    @POST("/app/file/uploads")
    Observable<BaseResultEntity<List<FileBean>>> uploadFiles(@PartMap Map<String, RequestBody> files);


    /**
     * 抢单
     */
    @POST("/app/schedule/takeOrder/{id}/{userId}")
    Observable<BaseResultEntity<CommonBean>> takeOrder(@Path("id") String id, @Path("userId") String userId);

    /**
     * 取消订单
     */
    @POST("/app/schedule/cancel/{id}")
    Observable<BaseResultEntity<CommonBean>> cancelSchedule(@Path("id") String id);

    /**
     * 开始服务
     */
    @POST("/app/schedule/start")
    Observable<BaseResultEntity<CommonBean>> startSchedule(@Body RequestBody body);

    /**
     * 开始服务
     */
    @POST("/app/schedule/startServe/{id}")
    Observable<BaseResultEntity<CommonBean>> startServe(@Path("id") String id);

    /**
     * 结束服务
     */
    @POST("/app/schedule/completeServe/{id}")
    Observable<BaseResultEntity<CommonBean>> completeServe(@Path("id") String id);

    /**
     * 获取个人服务评价列表
     */
    @POST("/app/serve/commentListBySelf/{serveId}")
    Observable<BaseResultEntity<List<CommentsBean>>> getSelfComments(@Path("serveId") String serveId, @Body RequestBody body);

    /**
     * 获取店铺vip服务评价列表
     */
    @POST("/app/serve/commentListByVip/{vipId}")
    Observable<BaseResultEntity<List<CommentsBean>>> getVipComments(@Path("vipId") String vipId, @Body RequestBody body);

    /**
     * 获取地址列表
     */
    @GET("/app/userCenter/addressList")
    Observable<BaseResultEntity<List<AddressBean>>> getAddressList();


    /**
     * Like register, this path has no leading slash, so Retrofit appends it to the base URL's
     * path: with a base URL ending in /v1/, the request goes to /v1/api/address. It returns a
     * single AddressBean, where getAddressList returns a list.
     */
    @GET("api/address")
    Observable<BaseResultEntity<AddressBean>> getAddress();

    /**
     * 保存地址
     */
    @POST("/app/userCenter/add-update-address")
    Observable<BaseResultEntity<CommonBean>> saveAddress(@Body RequestBody addressData);

    /**
     * Deletes the address whose id fills the {id} segment; the DELETE carries no body, and the
     * reply is read as a CommonBean inside BaseResultEntity, the same as saveAddress.
     */
    @DELETE("/app/userCenter/delete-address/{id}")
    Observable<BaseResultEntity<CommonBean>> deleteAddress(@Path("id") String id);

    /**
     * 更新个人信息
     */
    @POST("/app/userCenter/updateUser")
    Observable<BaseResultEntity<CommonBean>> updateUser(@Body RequestBody body);

    /**
     * 更新密码
     */
    @POST("/app/userCenter/updatePwd")
    Observable<BaseResultEntity<CommonBean>> updatePassword(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("/app/userCenter/logout")
    Observable<BaseResultEntity<CommonBean>> logout();

    /**
     * 进入个人中心
     */
    @POST("/app/userCenter/into")
    Observable<BaseResultEntity<CommonBean>> enterUserCenter(@Body RequestBody body);

    /**
     * 更新店铺信息
     */
    @POST("/app/store/updateStore/{storeId}")
    Observable<BaseResultEntity<CommonBean>> updateStore(@Path("storeId") String storeId, @Body RequestBody body);

    /**
     * 更新店铺基本信息
     */
    @POST("/app/store/updateStore")
    Observable<BaseResultEntity<CommonBean>> updateStoreBase(@Body RequestBody body);

    /**
     * 更新店铺服务项目信息
     */
    @POST("/app/store/updateServeInfo")
    Observable<BaseResultEntity<CommonBean>> updateServiceInfo(@Body RequestBody body);

    /**
     * 添加店铺服务项目信息
     */
    @POST("/app/store/addServeInfo")
    Observable<BaseResultEntity<CommonBean>> addServiceInfo(@Body RequestBody body);


    /**
     * 更新店铺服务项目状态
     */
    @POST("/app/store/updateServeInfoStatus/{id}/{status}")
    Observable<BaseResultEntity<CommonBean>> updateServiceStatus(@Path("id") String id, @Path("status") String status);


    /**
     * The path ends in a slash, and Retrofit keeps it, so the request URL ends in one too;
     * getMyProfitAll below uses the same prefix but sends no body and returns one ProfitBean
     * instead of a list.
     */
    @POST("/app/userCenter/getMyProfitList/")
    Observable<BaseResultEntity<List<ProfitBean>>> getProfitList(@Body RequestBody body);

    @POST("/app/userCenter/getMyProfitAll/")
    Observable<BaseResultEntity<ProfitBean>> getMyProfitAll();

    /**
     * 获取微信accessToken
     */
    @GET("/sns/oauth2/access_token")
    Observable<WxAccessResult> getWxAccessToken(@QueryMap Map<String, String> params);

    /**
     * 第三方登录
     */
    @POST("/app/user/tripartiteLogin")
    Observable<BaseResultEntity<UserInfoBean>> loginThirdParty(@Body RequestBody body);
}
