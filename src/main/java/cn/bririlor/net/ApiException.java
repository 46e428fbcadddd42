/*
 * Checked error that keeps the cause and its message, plus a code that picks a user-facing message
 * from a fixed table of four.
 */
package cn.bririlor.net;

public final class ApiException extends Throwable
{
	private static final String[] MESSAGES = {
			"未定义的异常",
			"服务器内部错误",
			"网络连接超时",
			"网络通讯错误"
	};
	private int code;

	public ApiException(int code, Throwable cause) {
		// The cause must not be null, because its message is read here.
		super(cause.getMessage(), cause);
		this.code = code;
	}

	public final String getErrorMessage() {
		// The code is used directly as an array index, so getErrorMessage expects a value from 0
		// to 3.
		return MESSAGES[this.code];
	}
}
