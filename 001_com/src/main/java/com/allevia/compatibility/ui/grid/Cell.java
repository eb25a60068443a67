package com.allevia.compatibility.ui.grid;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.IPoint;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.TimeFormatter;

import java.awt.Color;
import java.text.DateFormat;
import java.util.Locale;

import javax.swing.ImageIcon;

/**
 * One grid cell. Content comes from text, a Time or a bound value, and its display falls back to
 * column settings such as the time mask.
 */
public class Cell
{
	private String	m_Txt;//Support for string
	private ImageIcon m_Img;
	private int m_ImgStretch= 2;
	private Object	m_Obj;
	private Color	m_Bcolor;
	private Color	m_Fcolor;
	private boolean	m_AllowEdit = true;
	private IPoint m_XyPoint = null;
	private CControl m_control = null;

	// Predefined properties
	private Time m_time = null;//Support for time
	private String m_mask = null;//Support for time mask

	// Define properties within application class
	private Column m_column = null;
	private Object value;//Dynamic binding cell value in list

	/**
	 * Cell constructor
	 * @param column	column represent by this cell
	 */
	public Cell(Column column)
	{
		super();
		this.m_column = column;
	}

	/**
	 * Cell constructor
	 * @param column	column represent by this cell
	 * @param txt	 	text to be display in this cell	
	 */
	public Cell(Column column, String txt)
	{
		super();		
		this.m_column = column;
		this.m_Txt = txt;
	}
	/**
	 * return the status of allow edit
	 * @return	a boolean value to represent allow edit or not
	 */
	protected boolean getAllowEdit()
	{
		// A cell in a hidden column is never editable, whatever its own flag says. Requires a
		// non-null column.
		return m_AllowEdit && m_column.getVisible();
	}
	/**
	 * returns the background color
	 * @return	the background color 
	 */
	protected Color getBackColor()
	{
		return m_Bcolor;
	}

	/**
	 * returns the control of the current cell
	 * @return	the control for the current cell
	 */
	protected CControl getCellControl()
	{
		return m_control;
	}

	/**
	 * Get the cell text
	 * @return								: cell text
	 */
	protected String getCellText()
	{
		String txt = this.m_Txt;


		// Stored text wins over the time; a time is only formatted when no text is set.
		if (txt == null && m_time != null)
		{
			if (getTimeMask() != null)
			{
				txt = TimeFormatter.format(this.m_time, getTimeMask());//Support for Time format.

			}
			else
			{
				DateFormat df  = null;

				// The script listener's locale is used only when it is an Environment with a
				// locale set; otherwise the JVM default locale applies.
				if (m_column != null && m_column.getParent() != null && m_column.getParent().getScriptListener() != null &&
					m_column.getParent().getScriptListener() instanceof Environment)
				{
					Environment aEnvironment = (Environment) m_column.getParent().getScriptListener();

					if (aEnvironment.getCurrentLocale() != null)
					{
						df  = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG, aEnvironment.getCurrentLocale());
					}
				}

				if (df == null)
				{
					df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG, Locale.getDefault());
				}

				if (df != null)
				{
					// The formatter takes the time's own zone, so the text shows the wall clock of
					// that Time rather than the JVM's zone.
					df.setTimeZone(this.m_time.getTimeZone());
					txt = df.format(this.m_time.getCalendar().getTime());
				}
				else
				{
					// Never reached while the branch above always assigns a formatter, but kept as
					// a plain fallback.
					txt = this.m_time.toString();
				}
			}
		}

		return txt;

	}
	/** The cell text, which the grid's table editor starts from. */
	public String toString()
	{
		return getCellText();
	}

	/**
	 * Get the cell time
	 * @return								: cell time
	 */
	protected Time getCellTime()
	{
		return m_time;
	}


	/**
	 * return the foreground color
	 * @return	the foreground color 
	 */
	protected Color getForeColor()
	{
		return m_Fcolor;
	}
	
	/**
	 * return the image contain by the cell
	 * @return	image of the current cell (no image: NULL)
	 */
	protected ImageIcon getImage()
	{
		return m_Img;
	}
	
	/**
	 * return the image stretch
	 * @return	image stretch value of the current cell
	 */
	protected int getImageStretch()
	{
		return m_ImgStretch;
	}
	
	/**
	 * returns the object contain by the cell
	 * @return	object contain by this cell (no object: NULL)
	 */
	protected Object getObject()
	{
		return m_Obj;
	}


	/**
	 * Get the cell time mask
	 * @return								: cell time mask
	 */
	protected String getTimeMask()
	{
		// A cell-level mask overrides the column mask; a null cell mask falls back to the
		// column's. Requires a non-null column.
		String mask = this.m_mask;

		if (mask == null)
			mask = this.m_column.getTimeMask();

		return mask;

	}


	/**
	 * Get the point (x,y) object of the cell
	 * @return								: the point object, or null if none is set
	 */
	protected IPoint getXYPoint()
	{
		return m_XyPoint;
	}


	/**
	 * Check if the cell is empty
	 * @return								: true indicates that the cell is empty
	 */
	public boolean isEmpty()
	{						  
		// A cell holding only a Time is not empty, because getCellText formats the time when no
		// text is set.
		boolean retVal = this.getCellText() == null ? true : false;

		return retVal;
	}


	/**
	 * set the state of allowing edit for the current cell
	 */
	protected void setAllowEdit(boolean allow_Edit)
	{
		m_AllowEdit = allow_Edit;
	}


	/**
	 * sets the background color
	 * @param Bcolor - background color
	 */
	protected void setBackColor(Color Bcolor)
	{
		m_Bcolor = Bcolor;
	}


	/**
	 * set the default control for the current cell
	 * @param control - Control wants to set
	 */
	protected void setCellControl(CControl control)
	{
		m_control = control;
	}


	/**
	 * Set a text for the cell
	 * @param value	 		: cell text
	 */
	protected void setCellText(String value)
	{

		// Text and time are mutually exclusive: setting text clears the time and its mask so
		// getCellText returns this text.
		this.m_Txt = value;
		this.m_time = null;
		this.m_mask = null;
		this.value = value;
	}
	
	/**
	 * Set a time for the cell
	 * @param value	 		: cell time
	 * @param mask			: cell time mask
	 */
	protected void setCellTime(Time value, String mask)
	{

		// Clearing the text is required, since getCellText ignores the time whenever text is
		// non-null.
		this.m_time = value;
		this.m_mask = mask;
		this.m_Txt = null;
		this.value = value;

	}


	/**
	 * sets the foregrund color
	 * @param Fcolor - foreground color
	 */
	protected  void setForeColor(Color Fcolor)
	{
		m_Fcolor = Fcolor;
	}
	
	/**
	 * sets the image of this cell
	 * @param image 	image need to set in the current cell
	 */
	protected void setImage(ImageIcon image)
	{
		m_Img = image;
	}
	
	/**
	 * set the stretch property of the image associated with this cell
	 * @param imageStretch	stretch mode of the image
	 */
	protected void setImageStretch(int imageStretch)
	{
		m_ImgStretch = imageStretch;
	}
	
	/**
	 * set object for this cell use
	 * @param obj	object for cell use
	 */
	protected void setObject(Object obj)
	{
		m_Obj = obj;
	}
	
	/**
	 * set x,y-point for this cell 
	 */
	protected void setXYPoint(int x, int y)
	{
		// The existing point is updated in place, so callers holding the IPoint from getXYPoint
		// see the new coordinates.
		if (m_XyPoint == null)
			m_XyPoint = new IPoint(x, y);
		else
		{
			m_XyPoint.x = x;
			m_XyPoint.y = y;
		}
	}


	/**
	 * Set the cell value. Support polymorphic values
	 * @param value			: object value
	 */
	protected void setValue(Object value)
	{
		// Text is always set from toString here, so a Time value shows its toString form rather
		// than the formatted date unless setCellTime is used instead.
		this.value = value;

		if (value != null)
			this.m_Txt = value.toString();
		else
			this.m_Txt = null;

		if (value instanceof Time)
			this.m_time = (Time) value;
		else
			this.m_time = null;
	}


	/**
	 * Get the cell value. Support polymorphic values
	 * @return				: cell object based value
	 */
	protected Object getValue()
	{
		return this.value;
	}

}
