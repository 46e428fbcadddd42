/*
 * Gives each thread its own date-only SimpleDateFormat, since that class keeps mutable state.
 */
package cn.bririlor.freight.api;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {

  @Override
  protected SimpleDateFormat initialValue() {
    return new SimpleDateFormat("yyyy-MM-dd");
  }

}
