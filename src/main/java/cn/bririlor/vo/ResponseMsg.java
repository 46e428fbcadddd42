/*
 * Generic reply envelope whose data type is fixed for each call by a Gson TypeToken subclass, such
 * as MergeOrderResponse.
 */
package cn.bririlor.vo;

import java.io.Serializable;

/**
 * One answer of the server: code 0 is success, any other code carries the server's message, and
 * data holds the answer's content.
 */
public class ResponseMsg<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code;
	private String msg;
	private T data;

	public int getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	public T getData() {
		return data;
	}
}
