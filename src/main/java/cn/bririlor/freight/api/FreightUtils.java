/*
 * Static helpers that map order status codes to display labels, test strings for blankness and
 * parse booleans. The class also holds per-thread date and date-time formatters and a flag for
 * Android KitKat or newer.
 */
package cn.bririlor.freight.api;

import android.os.Build;

import java.text.SimpleDateFormat;

public final class FreightUtils {

  public static final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

  private static final ThreadLocal<SimpleDateFormat> dateTimeFormatHolder =
      new DateTimeFormatHolder();

  private static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new DateFormatHolder();

  /**
   * Several stages accept two codes (10/11, 70/71 and 80/81 share one label each); any unlisted
   * code, e.g. 45, falls to the unknown label.
   */
  public static String getStatusName(int status) {
    switch (status) {
      case 10:
      case 11:
        return "下单";
      case 20:
        return "整合";
      case 30:
        return "指派";
      case 31:
        return "发布";
      case 40:
        return "接单";
      case 50:
        return "装车";
      case 60:
        return "送达";
      case 61:
        return "回单";
      case 70:
      case 71:
        return "完单";
      case 80:
      case 81:
        return "取消";
      default:
        return "未知";
    }
  }

  /**
   * Blank means null, empty, or made only of space, tab, CR and LF; other whitespace such as a
   * form feed counts as content.
   */
  public static boolean isBlank(String str) {
    int strLen;
    if (str == null || (strLen = str.length()) == 0) {
      return true;
    }
    for (int i = 0; i < strLen; i++) {
      char ch = str.charAt(i);
      if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
        return false;
      }
    }
    return true;
  }

  /**
   * Boolean.parseBoolean returns true only for "true" ignoring case, so null, "yes" or "1" all
   * give false.
   */
  public static boolean safeParseBoolean(String s) {
    boolean ret = false;
    try {
      ret = Boolean.parseBoolean(s);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }

}
