package com.syvazo.net.result;

/**
 * Outcome of a failed request as the views see it: a status code and a message.
 */
public class Result2 {

    private int status;

    private String message;

    public static Result2 Builder() {
        return new Result2();
    }

    public Result2 setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public Result2 setMessage(String message) {
        this.message = message;
        return this;
    }
}
