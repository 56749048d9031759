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

import i.b0;

import java.util.List;
import java.util.Map;

import n.r.a_2;
import n.r.b_2;
import n.r.e_2;
import n.r.i_2;
import n.r.j_2;
import n.r.m_2;
import n.r.p;
import n.r.q;
import n.r.s;

public interface ApiService {

    /**
     * 用户注册
     */
    @i_2("Content-Type:application/json;charset=UTF-8")
    @m_2("app/user/register")
    e.a.e_2<BaseResultEntity<RegisterBean>> register(@a_2 b0 cityCode);

    /**
     * 用户登录
     */
    @i_2("Content-Type:application/json;charset=UTF-8")
    @m_2("/app/user/login")
    e.a.e_2<BaseResultEntity<UserInfoBean>> login(@a_2 b0 cityCode);

    /**
     * 获取用户信息
     */
    @e_2("/app/userCenter/info")
    e.a.e_2<BaseResultEntity<UserInfoBean>> getUserInfo();

    /**
     * 忘记密码
     */
    @m_2("/app/user/forgetPwd")
    e.a.e_2<BaseResultEntity<UserInfoBean>> forgetPassword(@a_2 b0 cityCode);

    /**
     * 获取广告信息
     */
    @e_2("/sys/getAdvertisementInfo")
    e.a.e_2<BaseResultEntity<BannerBean>> getAdvertisement();

    /**
     * 获取系统消息
     */
    @m_2("/sys/getSysNews")
    e.a.e_2<BaseResultEntity<List<MessageBean>>> getSystemNews(@a_2 b0 cityCode);

    /**
     * 获取热门服务项目
     */
    @e_2("/VIP/popularServices")
    e.a.e_2<BaseResultEntity<List<ServiceDetailBean>>> getPopularServices();

    /**
     * 获取所有服务类型
     */
    @m_2("/app/serve/list")
    e.a.e_2<BaseResultEntity<List<ServiceTypeBean>>> getServiceTypes();

    /**
     * 获取服务详细
     */
    @e_2("/app/serve/serveInfo/{subclassId}")
    e.a.e_2<BaseResultEntity<ServiceDetailBean>> getServiceDetail(@q("subclassId") String serveId);

    /**
     * 获取店铺列表
     */
    @m_2("/app/serve/storeList")
    e.a.e_2<BaseResultEntity<List<StoreListResult>>> getStoreList(@a_2 b0 cityCode);

    /**
     * 获取服务套餐详情
     */
    @e_2("/VIP/all/detaile")
    e.a.e_2<BaseResultEntity<List<ServicePeriodBean2>>> getVipServicePeriods();

    /**
     * 获取评论列表
     */
    @m_2("/app/serve/commentList/{storeId}")
    e.a.e_2<BaseResultEntity<List<CommentsBean>>> getStoreComments(@q("storeId") String serveId,
                                                                    @a_2 b0 cityCode);

    /**
     * 获取店铺及服务信息
     */
    @e_2("/app/store/getInfo/{storeId}")
    e.a.e_2<BaseResultEntity<StoreInfoBean>> getStoreInfo(@q("storeId") String storeId);

    /**
     * 获取服务项目
     */
    @e_2("/app/serve/serveList/{storeId}")
    e.a.e_2<BaseResultEntity<List<StoreServiceBean>>> getStoreServices(@q("storeId") String storeId);

    /**
     * 获取店铺认证状态
     */
    @e_2("/app/userCenter/getStatus/{mobile}")
    e.a.e_2<BaseResultEntity<StoreAuthInfoBean>> getStoreAuthStatus(@q("mobile") String mobile);

    /**
     * 获取服务项目
     */
    @m_2("/app/store/getServeList/{storeId}")
    e.a.e_2<BaseResultEntity<List<StoreServiceBean2>>> getStoreServiceList(@q("storeId") String storeId, @a_2 b0 cityCode);

    /**
     * 下单
     */
    @m_2("/order/placeOrder/{id}")
    e.a.e_2<BaseResultEntity<CommonBean>> placeOrder(@q("id") String serveId, @a_2 b0 order2Pay);

    /**
     * 服务会员购买
     */
    @m_2("/order/buyMember/{id}")
    e.a.e_2<BaseResultEntity<CommonBean>> buyMember(@q("id") String serveId, @a_2 b0 order2Pay);

    /**
     * 订单列表
     */
    @m_2("/order/list")
    e.a.e_2<BaseResultEntity<List<OrderBean>>> getOrders(@a_2 b0 status);

    /**
     * 订单支付信息
     */
    @e_2("/order/getPayInfo/{orderNo}")
    e.a.e_2<BaseResultEntity<CommonBean>> getPayInfo(@q("orderNo") String orderNo);

    /**
     * 订单详情
     */
    @m_2("/order/orderInfo/{orderNo}")
    e.a.e_2<BaseResultEntity<OrderBean>> getOrderInfo(@q("orderNo") String orderNo);

    /**
     * 取消订单
     */
    @m_2("/order/cancel/{orderNo}")
    e.a.e_2<BaseResultEntity<CommonBean>> cancelOrder(@q("orderNo") String orderNo);

    /**
     * 服务人员获取订单
     */
    @m_2("/app/schedule/list")
    e.a.e_2<BaseResultEntity<List<StoreOrderBean>>> getStoreOrders(@a_2 b0 status);

    /**
     * 服务人员评价订单
     */
    @m_2("/app/schedule/evaluate/{id}")
    e.a.e_2<BaseResultEntity<CommonBean>> evaluateOrder(@q("id") String id, @a_2 b0 evaluate);

    /**
     * 文件上传
     */
    @j_2
    @m_2("/app/file/uploads")
    e.a.e_2<BaseResultEntity<List<FileBean>>> uploadFiles(@p Map<String, b0> files);


    /**
     * 抢单
     */
    @m_2("/app/schedule/takeOrder/{id}/{userId}")
    e.a.e_2<BaseResultEntity<CommonBean>> takeOrder(@q("id") String id, @q("userId") String userId);

    /**
     * 取消订单
     */
    @m_2("/app/schedule/cancel/{id}")
    e.a.e_2<BaseResultEntity<CommonBean>> cancelSchedule(@q("id") String id);

    /**
     * 开始服务
     */
    @m_2("/app/schedule/start")
    e.a.e_2<BaseResultEntity<CommonBean>> startSchedule(@a_2 b0 id);

    /**
     * 开始服务
     */
    @m_2("/app/schedule/startServe/{id}")
    e.a.e_2<BaseResultEntity<CommonBean>> startServe(@q("id") String id);

    /**
     * 结束服务
     */
    @m_2("/app/schedule/completeServe/{id}")
    e.a.e_2<BaseResultEntity<CommonBean>> completeServe(@q("id") String id);

    /**
     * 获取个人服务评价列表
     */
    @m_2("/app/serve/commentListBySelf/{serveId}")
    e.a.e_2<BaseResultEntity<List<CommentsBean>>> getSelfComments(@q("serveId") String serveId, @a_2 b0 cityCode);

    /**
     * 获取店铺vip服务评价列表
     */
    @m_2("/app/serve/commentListByVip/{vipId}")
    e.a.e_2<BaseResultEntity<List<CommentsBean>>> getVipComments(@q("vipId") String serveId, @a_2 b0 cityCode);

    /**
     * 获取地址列表
     */
    @e_2("/app/userCenter/addressList")
    e.a.e_2<BaseResultEntity<List<AddressBean>>> getAddressList();


    @e_2("api/address")
    e.a.e_2<BaseResultEntity<AddressBean>> getAddress();

    /**
     * 保存地址
     */
    @m_2("/app/userCenter/add-update-address")
    e.a.e_2<BaseResultEntity<CommonBean>> saveAddress(@a_2 b0 addressData);

    @b_2("/app/userCenter/delete-address/{id}")
    e.a.e_2<BaseResultEntity<CommonBean>> deleteAddress(@q("id") String id);

    /**
     * 更新个人信息
     */
    @m_2("/app/userCenter/updateUser")
    e.a.e_2<BaseResultEntity<CommonBean>> updateUser(@a_2 b0 addressData);

    /**
     * 更新密码
     */
    @m_2("/app/userCenter/updatePwd")
    e.a.e_2<BaseResultEntity<CommonBean>> updatePassword(@a_2 b0 addressData);

    /**
     * 退出登录
     */
    @m_2("/app/userCenter/logout")
    e.a.e_2<BaseResultEntity<CommonBean>> logout();

    /**
     * 进入个人中心
     */
    @m_2("/app/userCenter/into")
    e.a.e_2<BaseResultEntity<CommonBean>> enterUserCenter(@a_2 b0 addressData2);

    /**
     * 更新店铺信息
     */
    @m_2("/app/store/updateStore/{storeId}")
    e.a.e_2<BaseResultEntity<CommonBean>> updateStore(@q("storeId") String storeId, @a_2 b0 body);

    /**
     * 更新店铺基本信息
     */
    @m_2("/app/store/updateStore")
    e.a.e_2<BaseResultEntity<CommonBean>> updateStoreBase(@a_2 b0 addressData2);

    /**
     * 更新店铺服务项目信息
     */
    @m_2("/app/store/updateServeInfo")
    e.a.e_2<BaseResultEntity<CommonBean>> updateServiceInfo(@a_2 b0 addressData2);

    /**
     * 添加店铺服务项目信息
     */
    @m_2("/app/store/addServeInfo")
    e.a.e_2<BaseResultEntity<CommonBean>> addServiceInfo(@a_2 b0 addressData2);


    /**
     * 更新店铺服务项目状态
     */
    @m_2("/app/store/updateServeInfoStatus/{id}/{status}")
    e.a.e_2<BaseResultEntity<CommonBean>> updateServiceStatus(@q("id") String id, @q("status") String status);


    @m_2("/app/userCenter/getMyProfitList/")
    e.a.e_2<BaseResultEntity<List<ProfitBean>>> getProfitList(@a_2 b0 body);

    @m_2("/app/userCenter/getMyProfitAll/")
    e.a.e_2<BaseResultEntity<ProfitBean>> getMyProfitAll();

    /**
     * 获取微信accessToken
     */
    @e_2("/sns/oauth2/access_token")
    e.a.e_2<WxAccessResult> getWxAccessToken(@s Map<String, String> params);

    /**
     * 第三方登录
     */
    @m_2("/app/user/tripartiteLogin")
    e.a.e_2<BaseResultEntity<UserInfoBean>> loginThirdParty(@a_2 b0 addressData);
}
