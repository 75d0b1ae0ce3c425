/*
 * Parses the authorisation map once, in the constructor, into three fields. A null map or a
 * missing entry leaves the matching field null.
 */
package com.jalrero.megao.module.pay.util;

import java.util.Map;

/**
 * The map that Alipay's authorisation returns: resultStatus, memo, and result, a
 * "key=value&key=value" string holding result_code and auth_code.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // For example, result "result_code="200"&auth_code="A1"" with removeBrackets gives
        // resultCode 200 and authCode A1; without it the quotes stay. Pairs without '=' and
        // unknown keys are skipped, and a repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = pair.substring(eq + 1);
            // The length check stops a lone quote character from reaching substring(1, 0), which
            // would throw.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
