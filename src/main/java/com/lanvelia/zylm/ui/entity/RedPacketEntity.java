/*
 * Two red-packet counts, onNumber and unNumber, held as plain ints that default to 0.
 */
package com.lanvelia.zylm.ui.entity;

/**
 * 首页红包实体
 */
public class RedPacketEntity {

    /**
     * onNumber : 2
     * unNumber : 0
     */

    public int onNumber;
    public int unNumber;

}
