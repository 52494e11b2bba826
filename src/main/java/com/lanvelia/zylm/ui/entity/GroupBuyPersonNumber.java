package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 拼团人数
 */
public class GroupBuyPersonNumber {

    /**
     * url : ["/null/首页 - 副本.png"]
     * count : 2
     */

    public int count;
    /**
     * In the sample count is 2 but url holds one path, so the two can differ.
     */
    public List<String> url;

}
