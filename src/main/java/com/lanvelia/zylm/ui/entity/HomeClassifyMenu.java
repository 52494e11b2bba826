package com.lanvelia.zylm.ui.entity;

/**
 * Same fields as HomeMenuEntity: type picks category or link, and interiorType picks an in-app or
 * outside jump.
 */
public class HomeClassifyMenu {

    /**
     * id : 1
     * name : 滨州
     * type : 1
     * iconUrl : ssss
     * url : 启动消息
     * interiorName : ActivityStructureRefuelPositiveMessage
     * interiorType : 1
     */

    public int id;
    public String name;
    public int type;   //1:分类 2:链接
    public String iconUrl;
    public String url;
    public String interiorName;  //内部跳转路径
    public int interiorType;  //1:内部跳转,2:外部跳转

}
