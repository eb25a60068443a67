package com.allevia.common.logging;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A <code>DateFormat</code> for ISO 8601 date-times.
 * <p>
 * Formats as <code>YYYY-MM-DDThh:mm:ss.SSS</code> followed by the time zone designator of the
 * format's time zone at that instant: <code>Z</code> for a zero offset, otherwise
 * <code>+hh:mm</code> or <code>-hh:mm</code> (eg 1997-07-16T19:20:30.450+01:00).
 * <p>
 * Parses the ISO 8601 forms
 * <ul>
 * <li><code>YYYY-MM-DD</code> (midnight of that day)</li>
 * <li><code>YYYY-MM-DDThh:mm</code></li>
 * <li><code>YYYY-MM-DDThh:mm:ss</code></li>
 * <li><code>YYYY-MM-DDThh:mm:ss.s</code> (one or more digits of a decimal fraction of a second)</li>
 * </ul>
 * each optionally followed by a time zone designator (<code>Z</code>, <code>+hh:mm</code>,
 * <code>+hhmm</code> or <code>+hh</code>) and by a <code>;zoneId</code> suffix as written by
 * ISO8601CalendarFormat. Without an offset the text is read in the zone named by the suffix, or else
 * in the format's time zone (the JVM default unless set otherwise). The format is not lenient by
 * default: fields out of range (month 13, February 30, hour 25, ...) make the parse fail; after
 * <code>setLenient(true)</code> they roll over instead.
 * <p>
 * Like every <code>DateFormat</code>, an instance is not safe for use by several threads at once.
 */
public class ISO8601DateFormat extends DateFormat {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared zone for Z and for a zero offset in parsed text.
	 */
	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	/**
	 * Creates a format working in the JVM default time zone.
	 */
	public ISO8601DateFormat() {
		// DateFormat leaves both fields unset; setTimeZone, clone, equals and hashCode need them.
		this.calendar = new GregorianCalendar(TimeZone.getDefault(), Locale.ENGLISH);
		this.numberFormat = NumberFormat.getIntegerInstance(Locale.ENGLISH);
		this.numberFormat.setGroupingUsed(false);
		// isLenient reads this calendar, so parse stays strict until setLenient(true).
		this.calendar.setLenient(false);
	}

	@Override
	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
		// A copy, so formatting never moves the shared calendar's time.
		Calendar cal = (Calendar) calendar.clone();
		cal.setTime(date);

		// Begin and end stay 0 when the requested field is not written.
		fieldPosition.setBeginIndex(0);
		fieldPosition.setEndIndex(0);

		int year = cal.get(Calendar.YEAR);
		if (cal.get(Calendar.ERA) == GregorianCalendar.BC) {
			// ISO 8601 counts 1 BC as year 0, 2 BC as year -1, and so on.
			year = 1 - year;
		}
		// Width is a minimum: 44 BC gives -0043, and year 12345 prints all five digits.
		appendField(toAppendTo, DateFormat.YEAR_FIELD, year, 4, fieldPosition);
		toAppendTo.append('-');
		// Calendar months run from 0.
		appendField(toAppendTo, DateFormat.MONTH_FIELD, cal.get(Calendar.MONTH) + 1, 2, fieldPosition);
		toAppendTo.append('-');
		appendField(toAppendTo, DateFormat.DATE_FIELD, cal.get(Calendar.DAY_OF_MONTH), 2, fieldPosition);
		toAppendTo.append('T');
		appendField(toAppendTo, DateFormat.HOUR_OF_DAY0_FIELD, cal.get(Calendar.HOUR_OF_DAY), 2, fieldPosition);
		toAppendTo.append(':');
		appendField(toAppendTo, DateFormat.MINUTE_FIELD, cal.get(Calendar.MINUTE), 2, fieldPosition);
		toAppendTo.append(':');
		appendField(toAppendTo, DateFormat.SECOND_FIELD, cal.get(Calendar.SECOND), 2, fieldPosition);
		toAppendTo.append('.');
		appendField(toAppendTo, DateFormat.MILLISECOND_FIELD, cal.get(Calendar.MILLISECOND), 3, fieldPosition);

		int begin = toAppendTo.length();
		// Zone plus daylight offset at this instant; 3600000 + 3600000 ms gives 120 minutes,
		// written +02:00. Seconds of an offset are dropped.
		int offsetMinutes = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (60 * 1000);
		if (offsetMinutes == 0) {
			toAppendTo.append('Z');
		} else {
			toAppendTo.append(offsetMinutes < 0 ? '-' : '+');
			// Sign first, then magnitude: -330 minutes gives -05:30.
			offsetMinutes = Math.abs(offsetMinutes);
			appendPadded(toAppendTo, offsetMinutes / 60, 2);
			toAppendTo.append(':');
			appendPadded(toAppendTo, offsetMinutes % 60, 2);
		}
		if (fieldPosition.getField() == DateFormat.TIMEZONE_FIELD) {
			fieldPosition.setBeginIndex(begin);
			fieldPosition.setEndIndex(toAppendTo.length());
		}
		return toAppendTo;
	}

	@Override
	public Date parse(String source, ParsePosition pos) {
		// Kept so a failed parse can put the index back.
		int start = pos.getIndex();
		Cursor c = new Cursor(source, start);
		try {
			int year = c.digits(4);
			c.expect('-');
			int month = c.digits(2);
			c.expect('-');
			int day = c.digits(2);

			// A date alone parses as midnight in the chosen zone.
			int hour = 0, minute = 0, second = 0, millis = 0;
			if (c.peek() == 'T') {
				c.next();
				hour = c.digits(2);
				c.expect(':');
				minute = c.digits(2);
				if (c.peek() == ':') {
					c.next();
					second = c.digits(2);
					// A comma is accepted as the decimal sign as well as a dot.
					if (c.peek() == '.' || c.peek() == ',') {
						c.next();
						millis = c.fractionAsMillis();
					}
				}
			}

			TimeZone zone = null;
			char ch = c.peek();
			if (ch == 'Z') {
				c.next();
				zone = UTC;
			} else if (ch == '+' || ch == '-') {
				c.next();
				int sign = (ch == '-') ? -1 : 1;
				// Offset hours take exactly two digits, so +5 fails.
				int offsetHours = c.digits(2);
				int offsetMinutes = 0;
				if (c.peek() == ':') {
					c.next();
					offsetMinutes = c.digits(2);
				} else if (c.peekDigit()) {
					offsetMinutes = c.digits(2);
				}
				if (offsetHours > 23 || offsetMinutes > 59) {
					throw new IllegalArgumentException();
				}
				zone = toZone(sign, offsetHours, offsetMinutes);
			}
			if (c.peek() == ';') {
				// A zone ID suffix; it decides the zone only where the text has no offset.
				c.next();
				int idStart = c.index;
				while (c.index < source.length() && !Character.isWhitespace(source.charAt(c.index))) {
					c.index++;
				}
				// An empty id is ignored; an unknown id gives GMT from TimeZone.getTimeZone rather
				// than a failure.
				if (zone == null && c.index > idStart) {
					zone = TimeZone.getTimeZone(source.substring(idStart, c.index));
				}
			}
			if (zone == null) {
				zone = calendar.getTimeZone();
			}

			boolean lenient = isLenient();
			// Only upper bounds and day < 1 are checked here; the year is not checked, and a day
			// past the month's end is left to the calendar. The error index goes back to the
			// start.
			if (!lenient && (month < 1 || month > 12 || day < 1 || hour > 23 || minute > 59 || second > 59)) {
				c.index = start;
				throw new IllegalArgumentException();
			}
			GregorianCalendar cal = new GregorianCalendar(zone, Locale.ENGLISH);
			cal.setLenient(lenient);
			// The constructor sets the current time; clearing keeps its fields out of the result.
			cal.clear();
			cal.set(year, month - 1, day, hour, minute, second);
			cal.set(Calendar.MILLISECOND, millis);
			Date result = cal.getTime(); // throws for a day past the end of the month

			// Index after the last character read; trailing text is left to the caller.
			pos.setIndex(c.index);
			return result;
		} catch (IllegalArgumentException e) {
			pos.setIndex(start);
			pos.setErrorIndex(c.index);
			return null;
		}
	}

	/**
	 * A zero offset gives UTC; otherwise a custom ID, eg sign -1, 5 and 30 give GMT-05:30.
	 */
	private static TimeZone toZone(int sign, int hours, int minutes) {
		if (hours == 0 && minutes == 0) {
			return UTC;
		}
		StringBuilder id = new StringBuilder("GMT").append(sign < 0 ? '-' : '+');
		appendPadded(id, hours, 2);
		id.append(':');
		appendPadded(id, minutes, 2);
		return TimeZone.getTimeZone(id.toString());
	}

	private static void appendField(StringBuffer buffer, int field, int value, int width, FieldPosition fieldPosition) {
		int begin = buffer.length();
		if (value < 0) {
			buffer.append('-');
			value = -value;
		}
		appendPadded(buffer, value, width);
		if (fieldPosition.getField() == field) {
			fieldPosition.setBeginIndex(begin);
			fieldPosition.setEndIndex(buffer.length());
		}
	}

	/**
	 * Pads with zeros up to width and never cuts: 7 at width 2 gives 07.
	 */
	private static void appendPadded(Appendable buffer, int value, int width) {
		String digits = Integer.toString(value);
		try {
			for (int i = digits.length(); i < width; i++) {
				buffer.append('0');
			}
			buffer.append(digits);
		} catch (java.io.IOException e) {
			// StringBuffer and StringBuilder never throw.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads the text from a position on; any mismatch throws IllegalArgumentException with the
	 * index left at the offending character.
	 */
	private static final class Cursor {
		private final String text;
		private int index;

		Cursor(String text, int index) {
			this.text = text;
			this.index = index;
		}

		/**
		 * '\0' past the end matches no expected character, so running out of text fails the
		 * checks.
		 */
		char peek() {
			return index < text.length() ? text.charAt(index) : '\0';
		}

		boolean peekDigit() {
			char ch = peek();
			return ch >= '0' && ch <= '9';
		}

		void next() {
			index++;
		}

		void expect(char ch) {
			if (peek() != ch) {
				throw new IllegalArgumentException();
			}
			index++;
		}

		/**
		 * Reads exactly count digits; further digits are left for the next step.
		 */
		int digits(int count) {
			int value = 0;
			for (int i = 0; i < count; i++) {
				char ch = peek();
				if (ch < '0' || ch > '9') {
					throw new IllegalArgumentException();
				}
				value = value * 10 + (ch - '0');
				index++;
			}
			return value;
		}

		/**
		 * Reads one or more digits of a decimal fraction of a second and returns it in whole
		 * milliseconds; ".45" gives 450, digits past the third are dropped.
		 */
		int fractionAsMillis() {
			// Truncates, never rounds: .4567 gives 456 and .4 gives 400.
			int millis = 0;
			int read = 0;
			while (peekDigit()) {
				if (read < 3) {
					millis = millis * 10 + (peek() - '0');
				}
				read++;
				index++;
			}
			if (read == 0) {
				throw new IllegalArgumentException();
			}
			for (int i = read; i < 3; i++) {
				millis *= 10;
			}
			return millis;
		}
	}
}
