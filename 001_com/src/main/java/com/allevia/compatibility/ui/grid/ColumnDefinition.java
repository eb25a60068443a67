package com.allevia.compatibility.ui.grid;

import com.allevia.compatibility.ui.MessageIdHolder;

import java.io.Serializable;

/**
 * Maintains the column definition for the Grid. Allows serialization of data
 */
public class ColumnDefinition implements Serializable
{
   /**
    * Changing the fields below without keeping this id breaks reading of previously serialized
    * definitions.
    */
   static final long serialVersionUID = 1704425532851155313L;
   
	private String m_heading = null;
    private MessageIdHolder headingId;    
	/**
	 * Defaults match Column: alignment 1, width -1 (grid default) and alpha sort.
	 */
	private int m_alignment = 1;
	private int m_width = -1;	
	private int m_sortType = Column.ALPHA_SORT;
	private String m_timeFormat = null;
	private boolean m_isMultiline = false;
	private String m_boundObjectPropName = null;
	private String m_boundObjectArg = null;
	private String m_controlType = null;    
	private String m_listName = null;    


	/**
	 * Constructor
	 */
	public ColumnDefinition()
	{
		super();
		// Only the no-argument constructor creates a holder; the full constructor leaves headingId
		// null.
		headingId = new MessageIdHolder();
	}


	/**
	 * Constructor
	 */
	public ColumnDefinition(String heading, int alignment, int width, int sortType, 
		String timeFormat, boolean isMultiline, String boundObjectPropName, 
		String boundObjectArg, String controlType, String listName)
	{
		// headingId is not set here and stays null until setHeadingId is called.
		super();
		m_heading = heading;
		m_alignment = alignment;
		m_width = width;
		m_sortType = sortType;
		m_timeFormat = timeFormat;
		m_isMultiline = isMultiline;
		m_boundObjectPropName = boundObjectPropName;
		m_boundObjectArg = boundObjectArg;
		m_controlType = controlType;
		m_listName = listName;
	}


	/**
	 * Get alignment
	 */
	public int getAlignment()
	{
		return m_alignment;
	}


	/**
	 * Get bound object argument
	 */
	public String getBoundObjectArg()
	{
		return m_boundObjectArg;
	}


	/**
	 * Get bound object property name
	 */
	public String getBoundObjectPropName()
	{
		return m_boundObjectPropName;
	}


	/**
	 * Get heading
	 */
	public String getHeading()
	{
		return m_heading;
	}


	/**
	 * Get control type
	 */
	public String getControlType()
	{
		return m_controlType;
	}


	/**
	 * Get multiline setting
	 */
	public boolean getIsMultiline()
	{
		return m_isMultiline;
	}


	/**
	 * Get list selection settings
	 */
	public String getListName()
	{
		return m_listName;
	}


	/**
	 * Get heading message handler
	 */
	public MessageIdHolder getHeadingId()
	{
		return headingId;
	}


	/**
	 * Get sort type
	 */
	public int getSortType()
	{
		return m_sortType;
	}


	/**
	 * Get time format
	 */
	public String getTimeFormat()
	{
		return m_timeFormat;
	}


	/**
	 * Get column width
	 */
	public int getWidth()
	{
		return m_width;
	}


	/**
	 * Set alignment
	 */
	public void setAlignment(int alignment)
	{
		m_alignment = alignment;
	}


	/**
	 * Set bound object argument
	 */
	public void setBoundObjectArg(String boundObjectArg)
	{
		m_boundObjectArg = boundObjectArg;
	}


	/**
	 * Set bound object property name
	 */
	public void setBoundObjectPropName(String boundObjectPropName)
	{
		m_boundObjectPropName = boundObjectPropName;
	}


	/**
	 * Set control type
	 */
	public void setControlType(String controlType)
	{
		m_controlType = controlType;
	}


	/**
	 * Set heading
	 */
	public void setHeading(String heading)
	{
		m_heading = heading;
	}


	/**
	 * Set heading message handler
	 */
	public void setHeadingId(MessageIdHolder idHandler)
	{
		headingId = idHandler;
	}


	/**
	 * Set multiline feature
	 */
	public void setIsMultiline(boolean isMultiline)
	{
		m_isMultiline = isMultiline;
	}


	/**
	 * Set list selection feature
	 */
	public void setListName(String listName)
	{
		m_listName = listName;
	}


	/**
	 * Set sort type
	 */
	public void setSortType(int sortType)
	{
		m_sortType = sortType;
	}


	/**
	 * Set time format
	 */
	public void setTimeFormat(String timeFormat)
	{
		m_timeFormat = timeFormat;
	}


	/**
	 * Set column width
	 */
	public void setWidth(int width)
	{
		m_width = width;
	}
}
