package com.lanvelia.zylm.ui.def;

/**
 * Plain constants; 10 is unused, and HOME_List is 100, clear of the 1 to 13 run.
 */
public @interface HomeLayoutType {

    int RECOMMEND = 1;

    int JIU_SHUI = 2;

    int RI_HUA = 3;

    //其他
    int OTHER = 4;

    //顶部广告
    int TOP_AD = 5;

    //中部广告
    int MIDDLE_AD = 6;

    //列表广告
    int LIST_AD = 7;

    //顶部菜单
    int TOP_MENU = 8;

    //新闻
    int NEWS = 9;

    //菜单列表
    int MENUS = 11;

    int HOME_List = 100;

    //顶部广告
    int TOP_SDK_BANNER_AD = 12;

    //中部广告
    int MIDDLE_SDK_BANNER_AD = 13;

}
