// A plain stand-in for the Pocket ad SDK's error: the code and message of an ad that was not shown.
package com.zh.pocket.error;

public class ADError {

    private final int code;
    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ADError{code=" + code + ", message=" + message + "}";
    }
}
