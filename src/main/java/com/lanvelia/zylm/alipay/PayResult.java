package com.lanvelia.zylm.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：从 PayTask.payV2 返回的 Map 中取 resultStatus、result、memo
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * 结果码：9000 成功，8000 处理中，4000 失败，5000 重复请求，6001 用户取消，6002 网络出错，6004 结果未知
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
