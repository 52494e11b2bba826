package com.lanvelia.zylm.ui.entity;

/**
 * 用于接口请求成功，但实体类不存在时。
 */
public class EmptyEntity {

    /**
     * Package-private and never read here; it only gives the type a field.
     */
    String test = "";
}
