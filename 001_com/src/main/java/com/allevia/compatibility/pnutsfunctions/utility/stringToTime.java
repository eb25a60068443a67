/*
 * Builds a Time from a date string, a time string, or both, parsing with the current locale's
 * SHORT formats. Which format is used depends on which arguments are null. The Time is made from
 * the formatter's calendar after parsing, not from the returned Date. Any parse or cast failure
 * gives null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import pnuts.lang.Context;

/**
 * Convert a string to a time value.
 */
public class stringToTime extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public stringToTime() {
                super("stringToTime", new int[] {2}, "stringToTime(String date, String time)");
        }
        protected Object exec(Object[] args, Context context) {
                if (!defined(args.length)) { undefined(args, context); return null; }

                try {
                        String date = (String)args[0];
                        String time = (String)args[1];

                        DateFormat df = null;

                        // Two nulls give null without touching a format.
                        if (date == null && time == null) return null;

						/** only date **/
						if (date != null && time == null)  {
							df = DateFormat.getDateInstance(DateFormat.SHORT,getEnvironment(context).getCurrentLocale());
							// The returned Date is ignored; the parse leaves the formatter's
							// calendar holding the parsed fields, which the Time is built from.
							df.parse(date);
							return new Time(df.getCalendar());
						}

						/** only time **/
						if (date == null && time != null) {
							df = DateFormat.getTimeInstance(DateFormat.SHORT,getEnvironment(context).getCurrentLocale());
							df.parse(time);
							return new Time(df.getCalendar());
						}
						/** date and time **/
						if (date != null && time != null) {
							// The SHORT date and time patterns joined with one space, as the texts are
							// (the locale's own date-time pattern may join them otherwise, e.g. with ", ").
							java.util.Locale locale = getEnvironment(context).getCurrentLocale();
							// Casting to SimpleDateFormat throws if the locale's format is another
							// kind, which the catch turns into null; for example date pattern
							// d/M/yy and time pattern H:mm give "d/M/yy H:mm".
							df = new SimpleDateFormat(((SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT,locale)).toPattern()
								+ " " + ((SimpleDateFormat)DateFormat.getTimeInstance(DateFormat.SHORT,locale)).toPattern(), locale);
							// The inputs are joined with the same single space as the patterns, so
							// "3/4/05" and "9:30" become "3/4/05 9:30".
							StringBuffer dtStr = new StringBuffer(date);
							dtStr.append(" ");
							dtStr.append(time);
							df.parse(dtStr.toString());
							return new Time(df.getCalendar());
						}
						                       				
                } catch (Exception e) {}
                // Reached on a ParseException, a non-String argument, or a failed cast.
                return null;
        }

}
