package com.lanvelia.zylm.ui.entity;

public class HomeMenuEntity {

    /**
     * id : 2
     * name : 茅台
     * type : 1
     * iconUrl : /null/110.png
     * url : 22
     * interiorName : ActivityStructureRefuelAlcoholPositiveMessage
     * interiorType : 1
     */

    public int id;
    public String name;
    /**
     * HomeClassifyMenu documents the codes: 1 is a category and 2 a link.
     */
    public int type;
    public String iconUrl;
    public String url;
    public String interiorName;
    public int interiorType; //1:内部跳转,2:外部跳转
}
