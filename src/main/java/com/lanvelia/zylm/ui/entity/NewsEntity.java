/*
 * One news list item. Its id is a string here, while NewsDetail uses an int, and views is an int
 * count.
 */
package com.lanvelia.zylm.ui.entity;

public class NewsEntity {

    /**
     * content : 0
     * createAt : 2018-12-27 14:07:18
     * id : 5
     * listImage : ---
     * title : ----
     * views : 11
     */

    public String content;
    public String createAt;
    public String id;
    public String listImage;
    public String title;
    public int views;
}
