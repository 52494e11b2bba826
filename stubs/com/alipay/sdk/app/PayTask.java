// A plain stand-in for the Alipay billing SDK's PayTask: no payment is ever made, every payV2 answers unpaid
// (resultStatus 6001, the user cancelled). Only a test, by code in this package among the tests, may set testAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set by tests only (package-private, no production path writes it); null means the unpaid answer. */
    static volatile Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = testAnswer;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
