/*
 * Unchecked exception carrying an API error code and message, plus the constant codes and messages
 * that callers compare against. Its constructor guarantees that both fields are non-null.
 */
package com.jalrero.megao.api2;

public class ApiException extends RuntimeException {

    private String error_code;
    private String error_msg;

    /**
     * With a null code the constructor below replaces both fields, so getMessage returns the
     * default server message, not error_msg.
     */
    public ApiException(String error_msg) {
        this(null, error_msg);
    }

    public ApiException(String error_code, String error_msg) {
        super(error_msg);
        this.error_code = error_code;
        this.error_msg = error_msg;
        // Both fields are replaced together; for example ("123", null) becomes (SERVER_ERROR_CODE,
        // SERVER_ERROR_MESSAGE). super still keeps the message passed in.
        if (error_code == null || error_msg == null) {
            this.error_code = ErrorCode.SERVER_ERROR_CODE;
            this.error_msg = ErrorMessage.SERVER_ERROR_MESSAGE;
        }
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * Compared with equals in ApiSubscriber. The two authorization constants hold the same text,
     * so either matches the same server code.
     */
    public interface ErrorCode {
        String SERVER_ERROR_CODE ="100000";
        String PARAM_ERROR_CODE ="100001";
        String NO_LOGIN = "NO LOGIN";
        String LEVEL_ERROR = "level_ERROR";
        String SIGN_ERROR = "SGIN_ERROR";
        String AUTHORIZATION_INVALID_ALT = "AUTHORIZATION_INVALID";
        String AUTHORIZATION_INVALID = "AUTHORIZATION_INVALID";
    }

    public interface ErrorMessage {
        String SERVER_ERROR_MESSAGE = "服务器错误，请重试";
        String JSON_PARSE_ERROR = "Json parse exception";
    }

    /**
     * The constructor leaves error_msg non-null, so this returns the field.
     */
    @Override
    public String getMessage() {
        if (error_msg != null){
            return error_msg;
        }else{
            return super.getMessage();
        }
    }
}
