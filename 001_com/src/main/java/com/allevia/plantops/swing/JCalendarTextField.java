package com.allevia.plantops.swing;

import com.allevia.core.eventlog.EventLog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.plaf.TextUI;

/**
* A editable Text field for Calendar objects.  Parses string data into
* Calendar objects.  Editing can be turned on or off also.
* The default date format is <code>DateFormat.getDateInstance( DateFormat.FULL
* )</code>.
* A custom formatter can be specified in the constructor except for the Timezone
* which is get from the calendar object.
* <P>
*/

public class JCalendarTextField extends JTextField  implements KeyListener, ActionListener
{
	private static final int FIELD_COLUMNS = 35;

    private DateFormat formatter = null;
	private boolean usesDefaultFormat = false;
	private boolean	isUsed = false;
	private int formatStyle = DateFormat.LONG;
	private Calendar calendar = null;
	private Calendar minDate = null;
	private Calendar maxDate = null;
	boolean treatEmptyStringAsNull = false;
	private Vector     listeners;
	private String     actionCommand;
	private transient Locale testLocale = Locale.getDefault();
	boolean isEditable = true;
	private TimeZone timeZone;
	private String displayStr = null;


    public JCalendarTextField( DateFormat fmt, boolean nullable)
	{
		super("", FIELD_COLUMNS);
		this.treatEmptyStringAsNull = nullable;
		init(fmt);
    }
	public JCalendarTextField( Calendar calendar, DateFormat fmt)
	{
		super("", FIELD_COLUMNS);
		this.calendar = calendar;
		init( fmt );
    }

	// Sets the locale for this calendar text box.
	public void setLocale(Locale locale)
	{
		// Locales are compared by identity, so an equal but different Locale object still rebuilds
		// the calendar.
		if ((locale != null) && (locale != testLocale))
		{
			testLocale = locale;

			if (usesDefaultFormat)
				setFormatter(null);

			Calendar newCal = null;

			// A nullable field that holds no calendar stays empty.
			if (calendar != null)
			{
				newCal = Calendar.getInstance(testLocale);
				newCal.setTime(calendar.getTime());
				syncCalendarTimeZone(newCal);
			}
			setCalendar(newCal);
			super.setLocale(locale);
		}
	}

    private void init( DateFormat fmt )
	{
		setFormatter(fmt);
		addKeyListener(this);

		// The field registers itself as an action listener.
		addActionListener(this);

		// Fixed preferred size; the column count given to the superclass has no effect on layout
		// size.
		setPreferredSize(new Dimension(100,25));
	}

	public void actionPerformed(ActionEvent e)
	{
		// Intentionally empty.
	}

	public void setFormatter(DateFormat fmt)
	{
		if (fmt == null)
		{
			formatter = getDefaultDateFormat();
		}
		else
		{
			formatter = fmt;
		}
		usesDefaultFormat = (fmt == null);

		// The calendar's zone takes precedence over the zone set through setTimeZone.
		if (calendar != null)
			formatter.setTimeZone(calendar.getTimeZone());
		else
		if (timeZone != null)
			formatter.setTimeZone(timeZone);

		setCalendar(calendar);
	}

	// Returns the passed in date with min/max bounds enforced.
	private Calendar getDateInBounds(Calendar cal)
	{
		// The clamped copy is built in the default zone of testLocale; callers restore the zone
		// themselves.
		Calendar tempCal = Calendar.getInstance(testLocale);
		tempCal.setTime(cal.getTime());

		// Bounds are compared as epoch milliseconds, so zone differences between the value and the
		// bounds do not matter. If min is after max, min wins because it is applied last.
		if (maxDate != null)
			if( tempCal.getTime().getTime() > maxDate.getTime().getTime())
				tempCal.setTime(maxDate.getTime());

		if (minDate!=null)
			if (tempCal.getTime().getTime() < minDate.getTime().getTime())
				tempCal.setTime(minDate.getTime());

		return tempCal;
	}

    public void setCalendar ( Calendar cal )
	{
		// Only a nullable field may hold a null calendar; otherwise null is replaced by the
		// current time in the field's zone.
		if ((treatEmptyStringAsNull)&&(cal==null))
		{
			calendar = null;
			setText("");
		}
		else
		{
			if (cal == null)
			{
				Calendar newCal = Calendar.getInstance(testLocale);
				syncCalendarTimeZone(newCal);
				calendar  = newCal;
			}
			else
			{
				// The stored calendar is always a fresh copy clamped to min/max, so the caller's
				// object is never kept or changed by this field.
				calendar = getDateInBounds( cal );
				// The copy is built in the default zone of the locale, so the caller's zone is put
				// back and pushed to the formatter before formatting.
				calendar.setTimeZone(cal.getTimeZone());
				setFormatterTimeZone(cal.getTimeZone());
			}
			try
			{
				Date date = calendar.getTime();
				// displayStr holds the last text this method produced, which may differ from
				// getText() after the user types.
				displayStr = formatter.format(date);
			}
			catch ( Exception err )
			{
				EventLog.logException(err, this, "setCalendar()");
				// On a format failure the field shows an error text built from the formatter
				// instead of a date.
				displayStr = "ERROR: "+formatter.toString();
			}
			setText(displayStr);
		}
    }

    public DateFormat getDefaultDateFormat()
	{
		return DateFormat.getDateInstance( DateFormat.FULL, testLocale );
    }

    public Calendar getCalendar() throws ParseException
	{
		try
		{
			ParsePosition pos = new ParsePosition( 0 );
			// Parsing starts at index 0; text after a parsed date is ignored, and an unparsable
			// text returns null without throwing, leaving the old calendar in place unless the
			// field is nullable and the text is empty.
			Date date = formatter.parse(getText(), pos );
			if (date!=null)
			{
				Calendar newCal = Calendar.getInstance(testLocale);
				newCal.setTime(date);
				syncCalendarTimeZone(newCal);
				setCalendar(newCal);
			}
			else if (treatEmptyStringAsNull && getText().trim().length() == 0)
				setCalendar(null);
		}
		catch ( Exception e )
		{
			// Selects the whole text so the user can retype it before the exception is thrown.
			setSelectionStart( 0 );
			setSelectionEnd( getText().length() );
			getCaret().getMark();
			throw new ParseException("Not a valid date: "+getText(),0);
		}
		// On success this is the parsed value after clamping to min/max; on unparsable text it is
		// the previous calendar, which may be null; a nullable field with empty text returns null.
		return this.calendar;
    }

    /**
	* Set Maximum date allowed
    * @param maxDate Calendar   set max date
	*/
	public final void setMaxValue(Calendar maxDate)
	{
		this.maxDate = maxDate;
	}

    /**
	*	Set Minimum date allowed
	*  @param minDate Calendar    set minimum date
	*/
	public final void setMinValue(Calendar minDate)
	{
		this.minDate = minDate;
	}


	/**
	* increment field
	* This method will increment the current field.
    *
	*/
    public void incrementField()
	{
		int ndx = getCaret().getDot();
		// A nullable field holding no calendar has no fields to step, so the key does nothing.
		if ((!treatEmptyStringAsNull)||(calendar!=null))
		{
			Calendar newCal = Calendar.getInstance(testLocale);
			newCal.setTime(calendar.getTime());

			FieldDescriptor fd = getFieldDescriptor(ndx);
			// The value only changes when a field is selected; with a bare caret the call just
			// selects the field under it.
			if (getSelectionStart() != getSelectionEnd())
			{
				// AM/PM is toggled by moving 12 hours, so up and down both flip it.
				if (fd.fieldType == Calendar.AM_PM)
				{
					int isPM = newCal.get( Calendar.AM_PM);
					if (isPM == Calendar.AM)
						newCal.add(Calendar.HOUR_OF_DAY,  12);
					else
						newCal.add(Calendar.HOUR_OF_DAY, -12);
				}
				else
					newCal.add(fd.fieldType, 1);

				calUpdated(newCal);
			}

			if (fd.selectFieldPosition != null)
			{
				// The field position is recomputed from the new text because the field may have
				// moved or changed length, e.g. a longer month name.
				updateFieldDescriptor(fd, calendar);
				setSelectionStart(fd.selectFieldPosition.getBeginIndex());
				setSelectionEnd(fd.selectFieldPosition.getEndIndex());
			}
		}
	}

    /**
	* decrement field
	* This method will decrement the current field.
	*/
    public void decrementField( )
	{
		int ndx = getCaret().getDot();
		if ((!treatEmptyStringAsNull)||(calendar!=null))
		{
			Calendar newCal = Calendar.getInstance(testLocale);
			newCal.setTime(calendar.getTime());

			FieldDescriptor fd = getFieldDescriptor(ndx);
			if (getSelectionStart() != getSelectionEnd())
			{
				if (fd.fieldType == Calendar.AM_PM)
				{
					int isPM = newCal.get( Calendar.AM_PM);
					if (isPM == Calendar.AM)
						newCal.add(Calendar.HOUR_OF_DAY,  12);
					else
						newCal.add(Calendar.HOUR_OF_DAY, -12);
				}
				else
					newCal.add(fd.fieldType, -1);

				calUpdated(newCal);
			}

			if (fd.selectFieldPosition != null)
			{
				updateFieldDescriptor(fd, calendar);
				setSelectionStart(fd.selectFieldPosition.getBeginIndex());
				setSelectionEnd(fd.selectFieldPosition.getEndIndex());
			}
		}
    }

	private void selectNextField(int ndx)
	{
		if ((!treatEmptyStringAsNull)||(calendar!=null))
		{
			// traverse stops the scan once it wraps to index 0, so a text with no selectable field
			// cannot loop forever.
			int traverse = 0;
			if (ndx == 0)
				traverse = 1;
			// Stepping one past the current end lands on the next field; at the end of text it
			// wraps to the start.
			if (ndx < getText().length())
				ndx++;
			else
				ndx = 0;

			FieldDescriptor fd = getFieldDescriptor(ndx);
			while ((fd.selectFieldPosition == null)&&(traverse==0))
			{

				if (ndx < getText().length())
  					ndx++;
				else
					ndx = 0;

				fd = getFieldDescriptor(ndx);

				if (ndx ==0)
					traverse = 1;
			}

			if (fd.selectFieldPosition != null)
			{
				setSelectionStart(fd.selectFieldPosition.getBeginIndex());
				setSelectionEnd(fd.selectFieldPosition.getEndIndex());
			}
		}
    }

	private void selectPreviousField(int ndx)
	{
		if ((!treatEmptyStringAsNull)||(calendar!=null))
		{
			int traverse = 0;
			if (ndx == 0)
				traverse = 1;
			// At the start of text the scan wraps to the end and then walks backwards.
			if (ndx == 0)
				ndx = getText().length();
			else
				ndx--;

			FieldDescriptor fd = getFieldDescriptor(ndx);
			while ((fd.selectFieldPosition == null)&&(traverse==0))
			{
				if (ndx == 0)
  					ndx = getText().length();
				else
					ndx--;

				fd = getFieldDescriptor(ndx);

				if (ndx ==0)
					traverse = 1;
			}

			if (fd.selectFieldPosition != null)
			{
				setSelectionStart(fd.selectFieldPosition.getBeginIndex());
				setSelectionEnd(fd.selectFieldPosition.getEndIndex());
			}
		}
	}

	private FieldDescriptor getFieldDescriptor(int ndx)
	{
		FieldDescriptor fd = new FieldDescriptor();

		// Needs a non-null calendar; callers check this through the nullable guard first.
		Date date = calendar.getTime();

		// The order sets priority when a position touches two fields, since a boundary index
		// counts for both. All hour variants map to HOUR_OF_DAY so stepping moves a full hour.
		if (isFieldType(ndx, date, DateFormat.YEAR_FIELD, fd))
			fd.fieldType = Calendar.YEAR;
		else
		if (isFieldType(ndx, date, DateFormat.MONTH_FIELD, fd))
			fd.fieldType = Calendar.MONTH;
		else
		if (isFieldType(ndx, date, DateFormat.AM_PM_FIELD, fd))
			fd.fieldType = Calendar.AM_PM;

		else
		if (isFieldType(ndx, date, DateFormat.HOUR_OF_DAY1_FIELD, fd))
			fd.fieldType = Calendar.HOUR_OF_DAY;
		else
		if (isFieldType(ndx, date, DateFormat.HOUR_OF_DAY0_FIELD, fd))
			fd.fieldType = Calendar.HOUR_OF_DAY;
		else
		if (isFieldType(ndx, date, DateFormat.HOUR0_FIELD, fd))
			fd.fieldType = Calendar.HOUR_OF_DAY;
		else
		if (isFieldType(ndx, date, DateFormat.HOUR1_FIELD, fd))
			fd.fieldType = Calendar.HOUR_OF_DAY;

		else
		if (isFieldType(ndx, date, DateFormat.MINUTE_FIELD, fd))
			fd.fieldType = Calendar.MINUTE;
		else
		if (isFieldType(ndx, date, DateFormat.SECOND_FIELD, fd))
			fd.fieldType = Calendar.SECOND;
		else
		if (isFieldType(ndx, date, DateFormat.MINUTE_FIELD, fd))
			fd.fieldType = Calendar.MINUTE;
		else
		if (isFieldType(ndx, date, DateFormat.DAY_OF_YEAR_FIELD, fd))
			fd.fieldType = Calendar.DATE;
		else
		if (isFieldType(ndx, date, DateFormat.DATE_FIELD, fd))
			fd.fieldType = Calendar.DATE;
		else
		if (isFieldType(ndx, date, DateFormat.DAY_OF_WEEK_FIELD, fd))
			fd.fieldType = Calendar.DAY_OF_WEEK;

		return fd;
	}


    private boolean isFieldType(int ndx, Date date, int format_type, FieldDescriptor fd)
	{
		StringBuffer outBuffer = new StringBuffer();   //needed for FieldPosition format
		FieldPosition fp = new FieldPosition(format_type);

		try
		{
		formatter.format(date, outBuffer, fp);
		// Begin and end are inclusive, so the caret right after a field still selects it. A field
		// the pattern lacks yields positions 0..0 and is rejected.
		if ((ndx >= fp.getBeginIndex())&&
			(ndx <= fp.getEndIndex())&&
			(!((fp.getEndIndex()==0)&&(fp.getEndIndex()==0))))
		{
			fd.selectFieldPosition = fp;
			fd.dateFormatField = format_type;
			return true;
		}
		}
		catch(Exception err)
		{
			//field not found
		}

		return false;
	}

	private void updateFieldDescriptor(FieldDescriptor fd, Calendar calendar)
	{
		try
		{
		StringBuffer outBuffer = new StringBuffer();   //needed for FieldPosition format
		formatter.format(calendar.getTime(), outBuffer, fd.selectFieldPosition);
		}
		catch(Exception err)
		{
			// On failure the descriptor is collapsed to an empty selection at the start.
			fd.selectFieldPosition.setBeginIndex(0);
			fd.selectFieldPosition.setEndIndex(0);
		}
	}


	private class FieldDescriptor
	{
		int fieldType;
		int dateFormatField;
		FieldPosition selectFieldPosition;

		FieldDescriptor(int fieldType, int dateFormatField, FieldPosition fp)
		{
			this.fieldType = fieldType;
			this.dateFormatField = dateFormatField;
			selectFieldPosition = fp;
		}

		FieldDescriptor()
		{
			// Default descriptor refers to the day of month and has no selection, which the
			// callers treat as "no field here".
			this(Calendar.DATE, DateFormat.DATE_FIELD, null);
		}
	}



	/**************************************************
	**	event interfaces
	**************************************************/
    public void keyReleased(KeyEvent e)
	{
	}

    public void keyTyped(KeyEvent e)
	{
		// Typed characters are consumed while not editable, so the text cannot change; arrow and
		// Enter keys are ignored below for the same reason.
		if (!isEditable)
			e.consume();
    }

    public void keyPressed(KeyEvent e)
	{
		if (!isEditable)
			return;

		if (e.getKeyCode() == KeyEvent.VK_UP)
		{
		    incrementField();
		    e.consume();
		}
		else
		if ( e.getKeyCode() == KeyEvent.VK_DOWN)
		{
		    decrementField();
		    e.consume();
		}
		else
		if ( e.getKeyCode() == KeyEvent.VK_RIGHT )
		{
			// Left/Right only jump between fields while a field is selected; otherwise normal
			// caret motion applies.
			if (getSelectionStart() != getSelectionEnd())
			{
				selectNextField(getSelectionEnd());
				e.consume();
			}
		}
		else
		if ( e.getKeyCode() == KeyEvent.VK_LEFT )
		{
			if (getSelectionStart() != getSelectionEnd())
			{
				selectPreviousField(getSelectionStart());
				e.consume();
			}
		}
		else if( e.getKeyCode() == KeyEvent.VK_ENTER )
		{
			Calendar cal = null;
			try
			{
				cal = getCalendar();
			}
			catch( Exception err )
			{
				setSelectionStart( 0 );
				setSelectionEnd( getText().length() );
				getCaret().getMark();
			}
			// Runs even when parsing failed, with a null calendar: a nullable field is cleared,
			// any other field is reset to the current time, and listeners are still notified.
			calUpdated( cal );
		}
    }


	protected void calUpdated( Calendar cal )
	{
		setCalendar( cal );
		fireCalActionPerformed();
	}

    public void setActionCommand(String command)
	{
		actionCommand = command;
    }

    public final String getActionCommand()
	{
		return actionCommand;
    }

    public void addActionListener(ActionListener l)
	{
		if (listeners == null)
		{
		    listeners = new Vector(1, 1);
		}
		listeners.addElement(l);
    }

	/**
	 * Removes an ActionListener from the text field.
	 */
    public void removeActionListener(ActionListener l)
	{
		if (listeners != null)
		{
			listeners.removeElement(l);
		}
    }

	/**
	 * Fires some Calendar action event
	 */
    private void fireCalActionPerformed()
	{
		if (listeners != null && listeners.size() > 0)
		{
		    ActionEvent e = new ActionEvent(this,
					   ActionEvent.ACTION_PERFORMED,
					   getActionCommand()
						);

		    for (int i = 0; i < listeners.size(); i++)
		    {
				// The field counts as used once an event reaches at least one listener.
				isUsed = true;
				((ActionListener)listeners.elementAt(i)).actionPerformed(e);
		    }
		}
    }


	/**
	 * Sets the text field to be editable
	 * @param editable true to allow editing
	 */
	public void setTextEditable(boolean editable)
	{
		isEditable = editable;
	}

	/**
	 * Determines whether the text field is editable
	 */
	public boolean getTextEditable()
	{
		return isEditable;
	}

	/**
	 * Get the current TimeZone of the text field.
	 */
	public TimeZone getTimeZone()
	{
		return this.timeZone;
	}

	/**
	 * Set the TimeZone of the text field.
	 */
	public void setTimeZone(TimeZone timeZone)
	{
		if (timeZone == null)
			throw new IllegalArgumentException("TimeZone cannot be null");

		this.timeZone = timeZone;
		// Before init has set a formatter, only the zone is stored; setFormatter later applies it.
		if (formatter != null)
		{
			setFormatterTimeZone(timeZone);
			adjustCalendarTimeZone();
		}
	}

	// Sets the time zone of the date formatter.
	private void setFormatterTimeZone(TimeZone timeZone)
	{
		if (formatter != null)
		{
			formatter.setTimeZone(timeZone);
		}
	}

	// Sets the calendar time zone.
	private void adjustCalendarTimeZone()
	{
		if ((calendar != null) && (timeZone != null))
		{
			// Zone IDs are compared ignoring case; a calendar already in the target zone is left
			// untouched and no redisplay happens.
			if (!calendar.getTimeZone().getID().equalsIgnoreCase(timeZone.getID()))
			{
				Calendar newCal = (Calendar)calendar.clone();
				newCal.setTimeZone(timeZone);
				SimpleDateFormat newSdf = new SimpleDateFormat("Z");
				newSdf.setTimeZone(timeZone);
				SimpleDateFormat oldSdf = new SimpleDateFormat("Z");
				oldSdf.setTimeZone(calendar.getTimeZone());

				// Both offsets are taken at the current instant, so a daylight-saving change near
				// that instant is matched on the old side only.
				int newOffset = timeZone.getOffset(calendar.getTimeInMillis());
				int oldOffset = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());

				// Moves the instant by (old offset - new offset) so the same wall-clock time is
				// kept in the new zone. Example: old UTC+2 (7200000 ms), new UTC-5 (-18000000 ms),
				// delta is 25200000 ms, so 10:00 stays 10:00 after the zone switch.
				int offsetDelta = (oldOffset - newOffset);
				calendar.setTimeInMillis(calendar.getTimeInMillis() + offsetDelta);
				calendar.setTimeZone(timeZone);
				setCalendar(calendar);
			}
		}
	}

	// Syncs the passed in calendar's time zone with the field time zone.
	private void syncCalendarTimeZone(Calendar calendar)
	{
		if (calendar != null)
		{
			if (this.calendar != null)
			{
				calendar.setTimeZone(this.calendar.getTimeZone());
			}
			else
			{
				if (timeZone != null)
				{
					calendar.setTimeZone(timeZone);
				}
			}
		}
	}

	/**
	 * Returns the string displayed in the field.
	 */
	public String getDisplayStr()
	{
		return displayStr;
	}

	/**
	 * Returns a boolean indicating whether or not this calendar text field was used or not.
	 */
	public boolean isUsed()
	{
		return isUsed;
	}

	/**
	 * Explicitly indicates that this calendar text field has been used or not.
	 */
	public void setUsed(boolean used)
	{
		this.isUsed = used;
	}

	// Removes the border whenever the UI is set.
	public void setUI(TextUI ui)
	{
		super.setUI(ui);

		// We remove the border here.
		setBorder(null);
	}
}
