package com.allevia.compatibility.utility;

import com.allevia.compatibility.ui.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a Time with a SimpleDateFormat mask (such as "yyyy-MM-dd HH:mm"), in the time zone of
 * the Time.
 */
public final class TimeFormatter {

  private TimeFormatter() {
  }

  /**
   * Formats in the default locale.
   */
  public static String format(Time time, String mask) {
    return format(time, mask, Locale.getDefault());
  }

  /**
   * Formats with the month and day names of the locale; a null time gives "".
   */
  public static String format(Time time, String mask, Locale locale) {
    if (time == null) {
      return "";
    }
    Calendar calendar = time.getCalendar();
    // A new SimpleDateFormat per call, since one instance is not thread-safe; a null locale falls
    // back to the default.
    SimpleDateFormat format = new SimpleDateFormat(mask, (locale != null) ? locale : Locale.getDefault());
    // The zone of the Time's calendar, so the text shows its wall time, not that of the JVM
    // default zone.
    format.setTimeZone(calendar.getTimeZone());
    return format.format(calendar.getTime());
  }
}
