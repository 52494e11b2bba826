/*
 * Holds the backend's relative endpoint paths as interface constants, which are implicitly public,
 * static and final. Each path begins with one of three service prefixes, and NetworkService builds
 * the full request URL with BASE_URL.concat(path). Paths ending in a slash expect the caller to
 * append an id. Several constants hold the same string, so for those the HTTP method and body the
 * caller chooses are what tell the calls apart.
 */
package com.lanvelia.httplib.service;

public interface ApiUrl {
    /**
     * Each prefix ends in a slash so a joined path such as goodsPrefix + "app/goods" becomes
     * "goodsmanage/app/goods" with exactly one separator.
     */
    String goodsPrefix = "goodsmanage/";
    String userPrefix = "userorg/";
    String orderPrefix = "order/";

    // 地址
    String ADDRESS_LIST = userPrefix + "app/address";
    /**
     * ADDRESS_DETAIL and DELETE_ADDRESS end in a slash for an address id, so id 7 gives
     * "userorg/app/address/7". ADDRESS_LIST, ADD_ADDRESS and MODIFY_ADDRESS share the bare path.
     */
    String ADDRESS_DETAIL = userPrefix + "app/address/";
    String ADD_ADDRESS = userPrefix + "app/address";
    String DELETE_ADDRESS = userPrefix + "app/address/";
    String MODIFY_ADDRESS = userPrefix + "app/address";
    String Country_Address_ALL = userPrefix + "app/address/getchina";    // 获取国家地址所有信息

    // 商品
    String GOODS_DETAIL = goodsPrefix + "app/goods/" ;
    /**
     * GOODS_DETAIL takes a goods id appended to "goodsmanage/app/goods/", while GOODS_LIST is the
     * same path without the trailing slash.
     */
    String GOODS_LIST = goodsPrefix + "app/goods" ;
    String HOME_CLASSIFY = goodsPrefix + "app/homeclassify";
    /**
     * These refund and express paths use the order prefix despite the grouping. APPLY_REFUND and
     * REFUND_REASON_TYPE are the same string.
     */
    String FILL_EXPRESS = orderPrefix + "app/backorder/save/express" ;
    String EXPRESS_COMPANY = orderPrefix + "app/backorder/express" ;
    String APPLY_REFUND = orderPrefix + "app/backorder" ;
    String REFUND_REASON_TYPE = orderPrefix + "app/backorder" ;
    String REFUND_DETAIL = orderPrefix + "app/backorder/" ;
    /**
     * Same value as NEWS below.
     */
    String AD_REWARD = userPrefix + "app/news";
    String CHECK_UPDATE = userPrefix + "app/version/login";
    String APP_HOME_CLASSIFY = goodsPrefix + "app/classify";
    String My_STORE_DATA = userPrefix + "app/backbalance";
    /**
     * Same value as INCOME below.
     */
    String BIll = userPrefix + "app/userbalance/income";

    // 绑定位置
    String Bind_Location = userPrefix + "app/userarea/location";

    // 购物车
    String SHOPPING_CART_LIST = goodsPrefix + "app/cart" ;
    /**
     * All four cart constants are the single path "goodsmanage/app/cart".
     */
    String ADD_CART = goodsPrefix + "app/cart" ;
    String MODIFY_SHOPPING_CART_COUNT = goodsPrefix + "app/cart" ;
    String DELETE_CART = goodsPrefix + "app/cart" ;

    // 广告位
    String ADVERTISING = userPrefix + "app/advertising" ;

    // 新闻
    String NEWS = userPrefix + "app/news" ;
    /**
     * NEWS_DETAIL and NEWS_Browse_Count are both "userorg/app/news/" and take a news id.
     */
    String NEWS_DETAIL = userPrefix + "app/news/";

    // 认证
    String REAL_NAME_AUTH = userPrefix + "app/userdetail/auth" ;

    // 个人信息
    String USER_INFO = userPrefix + "app/userdetail";
    /**
     * Same path as USER_INFO.
     */
    String MODIFY_USERINFO = userPrefix + "app/userdetail" ;

    // 用户收益、个人收益排行榜
    String USER_BALANCE = userPrefix + "app/userbalance";
    String INCOME = userPrefix + "app/userbalance/income";
    String RANKING = userPrefix + "app/userbalance/ranking";

    // 我的团队：直推数量、直推会员
    String TeamList = userPrefix + "app/userdetail/teamlist";
    String TeamTopInfo = userPrefix + "app/userdetail/teamtop";

    // 订单  
    String ORDER_LIST = orderPrefix + "app/order";
    /**
     * ORDER_DETAIL and CANCEL_ORDER are the same slash-terminated path, completed by an order id.
     */
    String ORDER_DETAIL = orderPrefix + "app/order/" ;
    String SUBMIT_ORDER = orderPrefix + "app/order/save" ;
    /**
     * These two equal WELFARE_TOTAL and WELFARE_LIST below.
     */
    String DONATION_TOTAL_MONEY = orderPrefix + "app/order/welfare/price" ;
    String DONATION_LIST = orderPrefix + "app/order/welfare" ;
    String CANCEL_ORDER = orderPrefix + "app/order/" ;
    String PAY_ORDER = orderPrefix + "app/order/pay" ;
    String CONFIRM_ORDER = orderPrefix + "app/order" ;
    /**
     * Both take paths end in a slash for the order id.
     */
    String CONFIRM_RECEIVE_GROUP_ORDER = orderPrefix + "app/teamorder/take/" ;   // 拼团确认收货
    String ORDER_CONFIRM_RECEIVE = orderPrefix + "app/order/take/" ;
    String ALi_PAY_SIGN_ORDER = orderPrefix + "app/order/alipay" ;    // 获取支付宝订单签名

    // 支付密码相关
    String Verify_Pay_Pwd = userPrefix + "app/userdetail/payCode";  // 支付密码验证

    // 文件上传
    String UPLOAD_IMG = goodsPrefix + "app/upload" ;
    String UPLOAD_MUTI_IMGS = goodsPrefix + "app/upload/imgs" ;

    // 红包
    String RECHARGE_COUPON_LIST = userPrefix + "app/topup";
    String RED_ENVELOPE = userPrefix + "app/userred";
    String GET_RED_ENVELOPE = userPrefix + "app/userred";
    String SUBMIT_RECHARGE = userPrefix + "app/topup";

    // 全部拼团
    String ALL_GROUP_BUY = goodsPrefix + "app/teamuser/all" ;

    // 参团,一键参团
    String ALIPAY_GROUP_BUY_NOW = goodsPrefix + "app/teamuser/ali" ;
    /**
     * Same path as ALL_GROUP_BUY.
     */
    String JOIN_GROUP_BUY = goodsPrefix + "app/teamuser/all" ;

    // 拼团
    String GROUP_BUY_GOODS_CLASSIFY = goodsPrefix + "app/teamclassify" ;
    String GROUP_BUY_GOODS_LIST = goodsPrefix + "app/teamgoods" ;
    String GROUP_BUY = goodsPrefix + "app/teamuser" ;
    /**
     * GROUP_BUY and GROUP_BUY_NOW are identical, and GROUP_BUY_GOODS_DETAIL takes a goods id.
     */
    String GROUP_BUY_NOW = goodsPrefix + "app/teamuser" ;
    String GROUP_BUY_COUNT = goodsPrefix + "app/teamgoods/user" ;
    String GROUP_BUY_GOODS_DETAIL = goodsPrefix + "app/teamgoods/" ;
    String SUBMIT_GROUP_ORDER = orderPrefix + "app/teamorder/save" ;
    String CONFIRM_GROUP_ORDER = orderPrefix + "app/teamorder" ;    // 确认团订单
    String PAY_GROUP_ORDER = orderPrefix + "app/teamorder/pay" ;    // 团订单支付金额
    /**
     * CANCEL_GROUP_BUY_ORDER and GROUPBUY_ORDER_DETAIL share this slash-terminated path for a team
     * order id.
     */
    String CANCEL_GROUP_BUY_ORDER = orderPrefix + "app/teamorder/" ;
    String GROUPBUY_ORDER_DETAIL = orderPrefix + "app/teamorder/" ;
    String ALI_PAY_SIGN_TEAM_ORDER = orderPrefix + "app/teamorder/alipay" ;    // 获取团订单支付宝订单签名

    /**
     * The caller appends the id after the slash.
     */
    String TRANSPORT_INFO = orderPrefix + "app/logsitics/" ;    // 物流详情

    // 系统相关
    String SYS_CONFIG = userPrefix + "app/projectconfig" ;
    String MSG_CENTER = userPrefix + "app/appusermessage"  ;

    // 提现
    String WITHDRAW_INFO = userPrefix + "app/userwithdrawal" ;
    String WITHDRAW_SERVICE_COST = userPrefix + "app/userwithdrawal/before" ;
    String WITHDRAW_SHOP = userPrefix + "app/userwithdrawal/shop" ;     // 商家提现
    /**
     * Same path as WITHDRAW_INFO.
     */
    String WITHDRAW_USER = userPrefix + "app/userwithdrawal" ;          // 普通用户提现

    // 现金返还
    String WELFARE_LIST = orderPrefix + "app/order/welfare" ;
    String WELFARE_TOTAL = orderPrefix + "app/order/welfare/price" ;

    // 代理
    String ApplyAgent = userPrefix + "app/agent" ;         // 申请代理
    /**
     * Same path as ApplyAgent.
     */
    String GetAgencyInfo= userPrefix + "app/agent" ;      // 获取代理信息
    String agentAreas = userPrefix + "app/userarea/area" ;                          // 用户代理区域信息

    // 提现申请的接口
    String Cash_Out_Record = userPrefix + "app/userwithdrawal/list" ; // 提现记录

    // 登录
    String Register = userPrefix + "login/appuser/registered";       // 注册
    String Login = userPrefix + "login/appuser";                     // 登录
    String Login_Msg_Code = userPrefix + "login/appuser/sms";        // 登录获取验证码

    // 公共url地址
    String NEWS_Browse_Count = userPrefix + "app/news/" ;
    /**
     * These page paths carry no service prefix. NEWS_DETAIL_H5 ends in "?id=", so the news id is
     * appended as the query value.
     */
    String PrivacyPolicy_Url = "views/agreement.html";
    String SHARE_REGISTER_H5 = "views/share-register.html";
    String NEWS_DETAIL_H5 = "views/news-detail.html?id=";
    String USER_PROTOCOL_H5 = "views/user-agreement.html";

    // 代金卷
    String RECHARGE_PHONE = userPrefix + "app/topup/phone";
    String RECHARGE_PHONE_ALIPAY = userPrefix + "app/topup/phone/ali";
    String RECHARGE_PHONE_CALLBACK = userPrefix + "app/topup/phone/ls";
    String RECHARGE_OIL = userPrefix + "app/topup/oil";
    String RECHARGE_ELECTRIC_ALIPAY = userPrefix + "app/topup/electricity/ali";

    // 充值
    String Recharge_MobilePhone = userPrefix + "app/topup/phone";
    /**
     * Recharge_MobilePhone, this callback path and Recharge_Refuel repeat RECHARGE_PHONE,
     * RECHARGE_PHONE_CALLBACK and RECHARGE_OIL above.
     */
    String Recharge_MobilePhone_CallBack = userPrefix + "app/topup/phone/ls";
    String Recharge_Refuel = userPrefix + "app/topup/oil";
    String Recharge_Refuel_aliPay = userPrefix + "app/topup/oil/ali";
    String Recharge_electric = userPrefix + "app/topup/electricity";
}
