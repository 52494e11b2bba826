package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 参数配置
 */
public class SysConfig {

    /**
     * banner : ["/null/56.jpeg"]
     * teamRules : 团队规则
     * vipInstructions : 会员收益说明
     * withdrawal : 100.0
     * welfare : 10.0
     * shopWithdrawal : 3000
     * isNews
     * servicePhone
     */

    public double withdrawal;
    public double welfare;
    public String teamRules;
    public String vipInstructions;
    public double shopWithdrawal;

    public String intoPhone;
    public String servicePhone;//乐卡服务电话
    /**
     * isNews is text, not a boolean; compare it by its string value.
     */
    public String isNews;

    /**
     * Image paths for the banner, as in the sample.
     */
    public List<String> banner;

}
