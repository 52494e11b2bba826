/*
 * Holds static app identifiers, keys and a token message code used across the app. Also holds the
 * action name of the web refresh broadcast and the ad SDK account and slot ids.
 */
package com.lanvelia.zylm.ui.constant;

public class Constants {

    public static final String ALI_PAY_APP_ID="YOUR_ALIPAY_APP_ID";
    public static final String RSA_KEY="xx";

    public static final String WECHAT_APP_ID = "123456";

    public final static int GET_TOKEN = 1;


    /**
     * Broadcast senders and receivers must use this exact action string to match.
     */
    public static final String ACTION_BROADCAST_REFRESH_WEB = "refreshWeb";

    /**
     * Ad SDK account id and ad slot ids
     * */
    public static final String ADSDK_APP_ID = "YOUR_ADSDK_APP_ID";
    public static final String ADSplash_APP_ID = "YOUR_AD_SPLASH_ID";
    public static final String AD_Insert_Screen_Id = "YOUR_AD_INSERT_SCREEN_ID";
    public static final String ADFUllScreen_Video_APP_ID = "YOUR_AD_VIDEO_ID";
    public static final String AD_Banner_Id = "YOUR_AD_BANNER_ID";
    public static final String AD_Reward_Video_APP_ID = "YOUR_AD_VIDEO_ID";
}
