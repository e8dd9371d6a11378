package com.garrario.onegametrade.http;

/**
 * A backend answer: code 1 is success. num is the request number that the presenter sets, so that
 * the observers of one presenter can tell its requests apart.
 */
public class BaseResult<T> {
    private int code;
    private String msg;
    private T data;
    private int num;

    public BaseResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isOk() {
        return code == 1;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
