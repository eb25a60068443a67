package com.allevia.plantops.common.utility;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
* A Calendar formatting and parsing utility.
* Parses and formats the string representation of a calendar object in the ISO 8601 format.
*
* ISO 8601 Date / Time Format
* REPRESENTATION    FORMAT
*
* Complete date     YYYY-MM-DD (eg 1997-07-16)
* Complete date plus hours and minutes     YYYY-MM-DDThh:mmTZD (eg 1997-07-16T19:20+01:00)
* Complete date plus hours, minutes and seconds     YYYY-MM-DDThh:mm:ssTZD (eg 1997-07-16T19:20:30+01:00)
* Complete date plus hours, minutes, seconds and a decimal fraction of a second      YYYY-MM-DDThh:mm:ss.sTZD (eg 1997-07-16T19:20:30.45+01:00)
*
* where:
*
* YYYY = four-digit year
* MM   = two-digit month (01 = January, etc.)
* DD   = two-digit day of month (01 through 31)
* hh   = two digits of hour (00 through 23) (am/pm NOT allowed)
* mm   = two digits of minute (00 through 59)
* ss   = two digits of second (00 through 59)
* s    = one or more digits representing a decimal fraction of a second
* TZD  = time zone designator (Z or +hh:mm or -hh:mm)
*/
public class ISO8601CalendarFormat 
{

	/**
	 * The formats and parsers below are shared static instances, which is why the methods that use
	 * them are synchronized on the class.
	 */
	static final TimeZone UTC = TimeZone.getTimeZone("UTC");
	static final MessageFormat ISO8601DATE = new MessageFormat("{0,number,0000}-{1,number,00}-{2,number,00}");
	static final MessageFormat ISO8601TIME4 = new MessageFormat("{0,number,00}:{1,number,00}:{2,number,integer}.{3,number,integer}", Locale.ENGLISH);
	static final MessageFormat ISO8601TIME3 = new MessageFormat("{0,number,00}:{1,number,00}:{2,number,00}");
	static final MessageFormat ISO8601TIME2 = new MessageFormat("{0,number,00}:{1,number,00}");
	static final MessageFormat ISO8601TZ = new MessageFormat("{0,number,+00;-00}:{1,number,00}");
	static final MessageFormat ISO8601GMT = new MessageFormat("GMT{0,number,+00;-00}:{1,number,00}");
	static MessageFormat ISO8601Z = new MessageFormat("{0,time}Z");
	static MessageFormat ISO8601 = new MessageFormat("{0,time}{1,number,+00;-00}:{2,number,00}");
	static MessageFormat ISO8601X = new MessageFormat("{0,time}{1,number,+00;-00}:{2,number,00};{3}");
	static DateFormat ISO8601DateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

		
	/**
	 * Method parse.
	 * @param value
	 * @param zoneId
	 * @return Calendar
	 * @throws ParseException
	 */
	public static Calendar parse(String value, String zoneId) throws ParseException {
		if (zoneId != null && zoneId.length() != 0) {
			return parse(value + ";" + zoneId);
		} else
			return parse(value);
	}

	/**
	 * Method parse.
	 * @param value
	 * @return Calendar
	 * @throws ParseException
	 */
	public static Calendar parse(String value) throws ParseException
	{
		ParsePosition pp = new ParsePosition(0);
		Calendar cal = parse(value, pp);
		// A failed parse resets the index to 0, so index 0 is the only failure signal; the error
		// index comes from whichever step failed.
		if (pp.getIndex() == 0) {
			throw new ParseException("Unparseable calendar: \"" + value + "\"", pp.getErrorIndex());
		}
		return cal;
	}
	
	/**
	 * Method parse.
	 * @param value
	 * @param pp
	 * @return Calendar
	 */
	private static Calendar parse(String value, ParsePosition pp)  
	{
		try {
			int[] date = parseDate(value, pp);
			int[] time = null;
			// The time part is optional; without a 'T' the result is midnight of the parsed date.
			if (value.length() > pp.getIndex() && (value.charAt(pp.getIndex()) == 'T')) {
				pp.setIndex(pp.getIndex() + 1);
				time = parseTime(value, pp);
			}
			TimeZone zone = null;
			TimeZone named = null;
			// Any trailing text other than 'Z' or a ";zoneId" suffix must parse as an offset, or the whole parse fails.
			if (value.length() > pp.getIndex()) {
				if (value.charAt(pp.getIndex()) == 'Z') {
					zone = UTC;
					if (value.length() > pp.getIndex() + 1 && value.charAt(pp.getIndex() + 1) == ';') {
						named = TimeZone.getTimeZone(value.substring(pp.getIndex() + 2));
					}
				} else if (value.charAt(pp.getIndex()) == ';') {
					zone = TimeZone.getTimeZone(value.substring(pp.getIndex() + 1));
				} else {
					zone = parseTZ(value, pp);
				}
			}
			Calendar result = Calendar.getInstance(zone != null ? zone : TimeZone.getDefault());
			if (date == null) {
				result.clear();
			} else {
				if (time == null) {
					// Calendar months are zero-based, so "1997-07-16" sets month 6.
					result.set(date[0], date[1] - 1, date[2], 0, 0, 0);
					result.set(Calendar.MILLISECOND, 0);
				} else {
					result.set(date[0], date[1] - 1, date[2], time[0], time[1], time[2]);
					// The fraction digits are scaled to milliseconds by parseTime, so ".45"
					// gives 450 ms.
					result.set(Calendar.MILLISECOND, time[3]);
				}
			}
			if (named != null) {
				result.getTimeInMillis();
				result.setTimeZone(named);
			}
			return result;
		} catch (ParseException e) {
			// Every inner ParseException ends here, so callers see null with index 0 instead of an
			// exception.
			pp.setIndex(0);
		}
		return null;
	}

	/**
	 * Method parseDate.
	 * @param value
	 * @param pp
	 * @return int[]
	 * @throws ParseException
	 */
	private static synchronized int[] parseDate(String value, ParsePosition pp) throws ParseException
	{
		Object[] result = ISO8601DATE.parse(value, pp);
		if (result != null && result.length == 3) {
			return new int[] { ((Number) result[0]).intValue(), ((Number) result[1]).intValue(), ((Number) result[2]).intValue()};
		}
		throw new ParseException("Unparseable date: \"" + value.substring(pp.getIndex()) + "\"", pp.getErrorIndex() - pp.getIndex());
	}

	/**
	 * Method parseTime.
	 * @param value
	 * @param pp
	 * @return int[]
	 * @throws ParseException
	 */
	private static synchronized int[] parseTime(String value, ParsePosition pp) throws ParseException
	{
		Object[] result = null;
		int start = pp.getIndex();
		// Position +8 is the '.' in "hh:mm:ss.s" and position +5 is the second ':' in "hh:mm:ss";
		// these lookaheads pick the pattern before any parsing.
		if (value.length() > pp.getIndex() + 8 && value.charAt(pp.getIndex() + 8) == '.') {
			result = ISO8601TIME4.parse(value, pp);
		} else {
			if (value.length() > pp.getIndex() + 5 && value.charAt(pp.getIndex() + 5) == ':') {
				result = ISO8601TIME3.parse(value, pp);
			} else {
				result = ISO8601TIME2.parse(value, pp);
			}
		}
		if (result != null) {
			switch (result.length) {
					case 2 :
						return new int[] { ((Number) result[0]).intValue(), ((Number) result[1]).intValue(), 0, 0 };
					case 3 :
						return new int[] { ((Number) result[0]).intValue(), ((Number) result[1]).intValue(), ((Number) result[2]).intValue(), 0 };
					case 4 : {
						int digits = pp.getIndex() - start - 9;
						int fraction = ((Number) result[3]).intValue();
						for (; digits < 3; digits++) fraction *= 10;
						for (; digits > 3; digits--) fraction /= 10;
						return new int[] { ((Number) result[0]).intValue(), ((Number) result[1]).intValue(), ((Number) result[2]).intValue(), fraction };
					}
			}
		}
		throw new ParseException("Unparseable time: \"" + value.substring(pp.getIndex()) + "\"", pp.getErrorIndex() - pp.getIndex());
	}

	/**
	 * Method parseTZ.
	 * @param value
	 * @param pp
	 * @return TimeZone
	 * @throws ParseException
	 */
	private static synchronized TimeZone parseTZ(String value, ParsePosition pp) throws ParseException 
	{
		Object[] result = ISO8601TZ.parse(value, pp);
		if (result == null || result.length != 2) {
			throw new ParseException("Unparseable timezone: \"" + value.substring(pp.getIndex()) + "\"", pp.getErrorIndex() - pp.getIndex());
		}
		TimeZone result_tz = null;
		// A ";zoneId" suffix, as appended by parse(value, zoneId), takes precedence over the
		// numeric offset for choosing the zone.
		if (value.length() > pp.getIndex() && (value.charAt(pp.getIndex()) == ';')) {
			result_tz = TimeZone.getTimeZone(value.substring(pp.getIndex() + 1));
		}
		if (result_tz == null) {
			int h = ((Number) result[0]).intValue();
			int m = ((Number) result[1]).intValue();
			// Builds an id such as "GMT+01:00" from h=1, m=0.
			String id = ISO8601GMT.format(new Object[] { new Integer(h), new Integer(m)});
			result_tz = TimeZone.getTimeZone(id);
			if (result_tz == null) {
				// Example: h=-5, m=30 gives ((5*60)+30)*60*1000 = 19800000 ms, then negated by the
				// sign of h.
				int offset = ((Math.abs(h) * 60) + m) * 60 * 1000;
				int sign = (h > 0 ? 1 : -1);
				result_tz = new SimpleTimeZone(offset * sign, id);
			}
		}
		return result_tz;
	}

	/**
	 * Method format.
	 * @param value
	 * @return String
	 */
	public static String format(Calendar value) {
		return format(value, false);
	}

	/**
	 * Method format.
	 * @param value
	 * @param includeTimeZone
	 * @return String
	 */
	public static synchronized String format(Calendar value, boolean includeTimeZone) {
		if (value == null) {
			return null;
		}
		MessageFormat format = null;
		Object[] arguments = null;
		// A zone with no standard or daylight offset at this instant is written with the 'Z'
		// suffix instead of "+00:00".
		if (value.get(Calendar.ZONE_OFFSET) == 0 && value.get(Calendar.DST_OFFSET) == 0) {
			format = ISO8601Z;
			arguments = new Object[] {value.getTime()};
		} else {
			format = includeTimeZone ? ISO8601X : ISO8601;
			int offset = value.get(Calendar.ZONE_OFFSET) + value.get(Calendar.DST_OFFSET);
			// Integer division keeps the sign on the hours: -19800000 ms gives h=-5 and m=30,
			// written "-05:30".
			int h = (offset / (60 * 60 * 1000));
			int m = Math.abs((offset % (60 * 60 * 1000)) / (60 * 1000));
			arguments = new Object[] {value.getTime(), new Integer(h), new Integer(m), value.getTimeZone().getID()};
		}
		DateFormat df = ISO8601DateFormat;
		// The shared date format is retargeted to the calendar's own zone each call, so the
		// printed fields match the printed offset.
		df.setTimeZone(value.getTimeZone());
		format.setFormat(0, df);
		return format.format(arguments);
	}

}
