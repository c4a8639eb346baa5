/*
 * Serializable generic envelope pairing an int code and a message string with a data payload of
 * type T.
 */
package com.pribevan.app.bean.base;

import java.io.Serializable;

public class ResponseBase<T> implements Serializable {

    public int code;

    public String msg;

    public T data;
}
