package com.jalrero.megao.api;

import com.jalrero.megao.api2.ApiException;

/**
 * A failed answer whose error code is a number.
 */
public class ErrorCodeException extends ApiException {

    public ErrorCodeException(int errorCode, String errorMsg) {
        super(String.valueOf(errorCode), errorMsg);
    }
}
