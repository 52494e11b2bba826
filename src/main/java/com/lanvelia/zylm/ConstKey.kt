/*
 * Collects app-wide keys and codes: broadcast action names for payment results and page refreshes,
 * Handler message codes for payment outcomes, extra keys for passing orders, goods, addresses,
 * users and flags between screens, and request codes for choosing or adding a shipping address.
 * Each key is a plain string, so sender and receiver must use the same constant.
 */
package com.lanvelia.zylm

////支付成功的广播action
const val ACTION_PAY_SUCCESS = "orderPaySuccess"
////支付失败的广播action
const val ACTION_PAY_FAILED = "orderPayFailed"
////支付错误
const val ACTION_PAY_ERROR = "orderPayError"
////支付被取消
const val ACTION_PAY_CANCEL = "orderPayCancel"

////首页刷新
const val ACTION_REFRESH_HOME = "refreshHomeData"
///订单列表或详情刷新的action
const val ACTION_REFRESH_ORDER = "refresh_orderList_or_orderDetail"

////购物车页面刷新的action
const val ACTION_REFRESH_SHOP_PAGE = "refresh_shop_page"
/////handler 支付成功
const val MSG_CODE_PAY_SUCCESS = 10000
/**
 * Payment message codes run from 10000 to 10003, one per outcome named by the payment broadcast
 * actions above.
 */
const val MSG_CODE_PAY_ERROR = 10001
const val MSG_CODE_PAY_FAILED = 10002
const val MSG_CODE_PAY_CANCEL = 10003

/////是否是团购
const val KEY_IS_GROUPBUY="isGroupBuy"

///订单详情实体
const val KEY_ORDER_DETAIL_ENTITY = "orderDetailEntity"
///团购订单详情实体
const val KEY_GROUP_ORDER_DETAIL_ENTITY = "group_orderDetailEntity"
///订单id
const val KEY_ORDER_ID = "orderId"
///订单类型
const val KEY_ORDER_TYPE = "orderType"
////提现金额
const val KEY_WITHDRAW_MONEY = "withdraw_money"
////退货原因类型
const val KEY_REFUND_CONFIG_TYPE = "refund_config_reason_type"
////订单状态, 如果有,就传递
const val KEY_ORDER_STATUS = "orderStatus"
////用户详情
const val KEY_USER_DATA = "userDetail"
/////购物车中的商品列表
const val KEY_GOODS_LIST = "add_goods_list"

////支付成功返回的订单实体
const val KEY_ORDER_ENTITY = "orderEntity"

///分类id
const val KEY_CLASSIFY_ID = "classifyId"

////收货地址列表请求码
const val CODE_REQUEST_ADDRESS = 10
////收货地址添加请求码
const val CODE_REQUEST_ADDRESS_ADD = 11

//////商品详情图片
const val KEY_GOODS_DETAIL_IMG = "goods_detail_images"

/////商品id
const val KEY_GOODS_ID = "goodsId"

//////选择的收货地址实体
const val KEY_ADDRESS_ENTITY = "addressEntity"


/////订单号码
const val KEY_ORDER_NUMBER = "orderNumber"



/**
 * Group-buy flag for goods, a different key string from KEY_IS_GROUPBUY, so the two are not
 * interchangeable.
 */
const val KEY_GROUP_BUY_GOODS="isGroupBuyGoods"

////团购分类id
const val KEY_GROUP_BUY_CATEGORY_ID = "key_group_buy_category_id"

/////网页链接 ，地址
const val URL = "web_link_address"
/**
 * Extra key for a web page's title, defined beside URL for the page address.
 */
const val TITLE = "web_title"


////搜索key
const val KEY_SEARCH="search_key"

const val KEY_IS_RECOMMEND="isRecommend"

/////新闻id
const val NEWS_ID="newsId"


//////是否是分享的新闻
const val SHARE_TYPE="isShareNews"
