package com.lanvelia.httplib.ex;

/**
 * A business error answered by the server: the envelope's code (as an ErrorState) and its msg
 * (the message shown to the user).
 */
public class NetworkResponseException extends RuntimeException {

    public enum ErrorState {
        /** 一般业务错误，msg 说明原因 */
        FAIL(400),
        /** token 缺失或无效 */
        TOKEN_INVALID(401),
        /** 未设置支付密码 */
        NEED_PAY_PWD(1001),
        /** 下单需要收货地址 */
        NEED_ADDRESS(1002),
        /** 参团需要收货地址 */
        NO_ADDRESS_TEAM(1003);

        public final int code;

        ErrorState(int code) {
            this.code = code;
        }

        /**
         * The state with this code; an unknown code is FAIL.
         */
        public static ErrorState of(int code) {
            for (ErrorState state : values()) {
                if (state.code == code) {
                    return state;
                }
            }
            return FAIL;
        }
    }

    private final ErrorState state;

    public NetworkResponseException(ErrorState state, String message) {
        super(message);
        this.state = state;
    }

    public ErrorState getState() {
        return state;
    }
}
