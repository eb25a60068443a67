package com.allevia.plantops.property.editor;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Edits a Calendar with the date chooser of DatePropertyEditor; the value handed out is a
 * GregorianCalendar in the time zone of the last calendar set.
 */
public class CalendarPropertyEditor extends DatePropertyEditor
{
	private TimeZone timeZone = TimeZone.getDefault();

	/**
	 * Takes a Calendar or a Date (the chooser reports Dates).
	 */
	public void setValue(Object value)
	{
		if (value instanceof Calendar) {
			// The zone is remembered only from a Calendar. A plain Date keeps the zone of the last
			// Calendar, or the default zone.
			timeZone = ((Calendar) value).getTimeZone();
			value = ((Calendar) value).getTime();
		}
		super.setValue(value);
	}

	public Object getValue()
	{
		Date date = (Date) super.getValue();
		if (date == null) {
			return null;
		}
		// A new calendar is built on every call, so changing the returned calendar does not change
		// the editor.
		Calendar calendar = new GregorianCalendar(timeZone);
		calendar.setTime(date);
		return calendar;
	}
}
