package com.lanvelia.zylm.ui.entity;

/**
 * One node of a region tree, linked upward through parentId.
 */
public class DistrictEntity {

    /**
     * id : 31
     * name : 北京
     * parentId : 3
     */

    public Integer id;
    public String name;
    public Integer parentId;
}
