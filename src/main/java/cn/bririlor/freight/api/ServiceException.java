/*
 * Checked throwable outside Exception that takes its cause's message; the cause must be non-null.
 */
package cn.bririlor.freight.api;

public final class ServiceException extends Throwable {

  private static final String msgs[] = {"执行成功","系统内部错误", "数据验证错误", "数据不存在"};

  public ServiceException(int code, Throwable cause) {
    super(cause.getMessage(), cause);
  }
}
