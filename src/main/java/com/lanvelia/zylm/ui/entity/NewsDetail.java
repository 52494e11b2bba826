package com.lanvelia.zylm.ui.entity;

public class NewsDetail {

    /**
     * content :
     * createAt : 2019-01-10 17:36:40
     * id : 13
     * listImage : /null/aa.png
     * title : 445
     * views : 4
     */

    public String content;
    public String createAt;
    /**
     * An int id here, but a String in NewsEntity for the same news.
     */
    public int id;
    public String listImage;
    public String title;
    public int views;
}
