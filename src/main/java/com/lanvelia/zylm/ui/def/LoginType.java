/*
 * Integer codes for the two login methods, phone plus SMS code or WeChat.
 */
package com.lanvelia.zylm.ui.def;

public @interface LoginType {

    //手机号+验证码登录
    int MSG_CODE_LOGIN = 1;

    //微信登录
    int WX_LOGIN = 2;

}
