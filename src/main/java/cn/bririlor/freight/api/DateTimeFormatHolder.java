/*
 * Gives each thread its own SimpleDateFormat for date plus seconds-precision time, so instances
 * are never shared.
 */
package cn.bririlor.freight.api;

import java.text.SimpleDateFormat;

final class DateTimeFormatHolder extends ThreadLocal<SimpleDateFormat> {

  @Override
  protected SimpleDateFormat initialValue() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  }
}
