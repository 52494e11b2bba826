package com.lanvelia.zylm.ui.entity;

/**
 * 申请基础数据
 */
public class AgentApplyBean {
}
