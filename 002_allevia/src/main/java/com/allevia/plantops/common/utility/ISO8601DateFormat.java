package com.allevia.plantops.common.utility;

/**
 * The ISO 8601 <code>DateFormat</code> DataConverter reads and writes dates with: formats as
 * <code>CCYY-MM-DDThh:mm:ss.SSS</code> plus the offset of the format's time zone (<code>Z</code>
 * or <code>+hh:mm</code>), and parses the ISO 8601 date, date-time and offset forms, including the
 * <code>;zoneId</code> suffix ISO8601CalendarFormat writes. The rules are those of
 * {@link com.allevia.common.logging.ISO8601DateFormat}, so dates written here and in the logs
 * read back the same way.
 */
public class ISO8601DateFormat extends com.allevia.common.logging.ISO8601DateFormat {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a format working in the JVM default time zone.
	 */
	public ISO8601DateFormat() {
		// All parsing and formatting rules are inherited from the logging format; this class adds
		// only its package and serial version.
		super();
	}
}
