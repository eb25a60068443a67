package com.allevia.compatibility.ui.grid;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.MessageIdHolder;

import java.text.Format;

/**
 * Class used for column definition
 */
public class Column 
{
	static public final int ALPHA_SORT   = 0;
	static public final int NUMERIC_SORT = 1;
	static public final int TIME_SORT = 2;

	/**
	 * -1 means no width of its own; getWidth then uses the parent grid's column width.
	 */
	private int m_width = -1;	
    private String m_hdrtext =  "";//Supports HeaderText with heading
    private MessageIdHolder headingId = new MessageIdHolder();    
	private boolean m_visible = true;//Supports Visible with visible
	private int m_halign = 1;//Supports HorizontalAlign
	private int m_valign = 1;//Supports VerticalAlign
	private DsGrid m_parent = null;
	private CControl m_control = null;//define the control if the column is bound
	private int m_sortType = ALPHA_SORT;//indicates the ways to sort the column in the GUI
	private boolean m_ascending = true;//indicates the way in sorting the column in the GUI
	private boolean m_allowColumnSort = true;
	private String m_timeMask = null;
	private boolean m_isMultiline = false;

	// Bound properties
	private String m_boundObjectPropName = null;
	private String m_boundObjectArg = null;
	private String m_listName = null;
	
	private Format m_sortFormatter = null;


	transient String m_localizedhdr = null;

	/**
	 * Constructor 
	 */	
	public Column()
	{
		super();
		
		// m_parent is always null inside the constructor, so the heading id is registered only
		// later, in setParent.
		if (m_parent != null)
		{
			m_parent.getMessages().addMessageId(headingId);
        } 
	}
 

	/**
	 * Get the Allow Sort ability of the column
	 *
	 * @return boolean   allow column sort
	 */		
	public boolean getAllowColumnSort()
	{
		return m_allowColumnSort;
	}


	/**
	 * Get the property object argument of the column.
	 *
	 * @return String   property name
	 */	
	public String getBoundObjectArg()
	{
		return m_boundObjectArg;
	}


	/**
	 * Get the property object name of the column.
	 *
	 * @return String   property name
	 */	
	public String getBoundObjectPropName()
	{
		return m_boundObjectPropName;
	}


	/**
	 * Get the column Control
	 *
	 * @return CControl   column control
	 */	
	public CControl getControl()
	{
		return m_control;
	}


	/**
	 * Get the column heading (localized)
	 *
	 * @return String   column heading
	 */
	private String _getLocalizedHeading()
	{
		// Heading lookup order: data dictionary name, then the message for headingId, then the
		// plain heading text.
		if (m_parent != null)
		{
			// First look for the heading from the data dictionary
			if (m_parent.isUseDataDictionary())
			{
				String value = m_parent.getPropertyDisplayName(m_boundObjectPropName, m_boundObjectArg);
				// An empty dictionary name counts as missing and falls through to the messages.
				if (value != null && value.length() > 0)
					return value;
			}

			// Next look for the heading from the messages
			DsMessages msgs = m_parent.getMessages().getDsMessages();
			if (msgs != null && headingId != null)
			{
				String heading = msgs.getValue(this.headingId.getMessageId());
				if (heading != null)
				{
					return heading;
				}
			}
		}

		// Fall back to the non localized version
		return this.getHeading();
	}

	public String getLocalizedHeading()
	{
		// The result is cached; setHeading and setHeadingMessageId reset the cache, but changing
		// the bound property does not.
		if (m_localizedhdr == null)
			m_localizedhdr = _getLocalizedHeading();

		return m_localizedhdr;
	}


	/**
	 * Get the column heading, this can be bound to a project string definition
	 *
	 * @return string, column heading
	 */	
	public String getHeading()
	{
		return m_hdrtext;
	}


	/**
	 * Get the column heading message id holder
	 *
	 * @return MessageIdHolder, column hearing message id holder
	 */	
	public MessageIdHolder getHeadingId()
	{
		return headingId; 
	}
	

	/**
	 * Get the column heading message id, this can be bound to a project string definition
	 *
	 * @return string, column heading message id
	 */	
	protected String getHeadingMessageId()
	{
		return (headingId != null ? headingId.getMessageId() : null); 
	}
	
	
	/**
	 * Get the column horizontal align
	 *
	 * @return int column horizontal align
	 */	
	public int getHorizontalAlign()
	{
		return m_halign;
	}


	/**
	 * Get the column multiline property. This property indicates if for string contents
	 * multiline must be allowed (new line supported), with corresponding multi-line label.
	 *
	 * @return boolean column multiline
	 */	
	public boolean getIsMultiline()
	{
	    return m_isMultiline;
	}


	/**
	 * Get the column sort functionality
	 *
	 * @return int    column sort type
	 */	
	public int getSortType()
	{
		return m_sortType;
	}


	/**
	 * Get the list name
	 *
	 * @return List name
	 */	
	public String getListName()
	{
		return m_listName;
	}

    
	/**
	 * Get grid parent
	 *
	 * @return DsGrid   grid parent
	 */	
	protected DsGrid getParent()
	{
		return m_parent;
	}


	/**
	 * Get the time mask
	 *
	 * @return Time mask
	 */	
	public String getTimeMask()
	{
		return m_timeMask;
	}


	/**
	 * Get the column vertical align
	 *
	 * @return int    column vertical align
	 */	
	public int getVerticalAlign()
	{
		return m_valign;
	}


	/**
	 * Get column visible property
	 *
	 * @return boolean   column visible
	 */
	public boolean getVisible()
	{
		return m_visible;
	}


	/**
	 * Get column width
	 *
	 * @return int       column width
	 */	
	public int getWidth()
	{
		// A column with no width of its own needs a parent grid here, or this throws
		// NullPointerException.
		if (m_width == -1)
			return m_parent.getColumnWidth();
		else
			return m_width;
	}


	/**
	 * Allow ColumnSort for the grid. If flag is set, column is sortable
	 *
	 * @param allowColumnSort boolean flag for column sort
	 */	
	public void setAllowColumnSort(boolean allowColumnSort)
	{
		this.m_allowColumnSort = allowColumnSort;
	}


	/**
	 * Set the column property object argument. 
	 *
	 * @param boundObjectArg The property object argument name of the column 
	 */	
	public void setBoundObjectArg(String boundObjectArg)
	{
		this.m_boundObjectArg = boundObjectArg;
	}


	/**
	 * Set the column property object name. 
	 *
	 * @param boundObjectPropName The property object name of the column 
	 */	
	public void setBoundObjectPropName(String boundObjectPropName)
	{
		this.m_boundObjectPropName = boundObjectPropName;
	}


	/**
	 * Set the column control by an instance of a valid CControl object
	 *
	 * @param control   CControl Control for the column
	 */	
	public void setControl(CControl control)
	{
		this.m_control = control;
	}

	
	/**
	 * Set the column heading. Localized heading settings may override the behavior of this method. 
	 *
	 * @param localizedhdr   column heading as a string
	 */	
	public void setHeading(String localizedhdr)
	{
		// Reference comparison: an equal string in a different object still counts as a change and
		// refreshes the grid.
		if (m_hdrtext != localizedhdr)
		{
			// The cache takes the plain text, so a message or dictionary heading is ignored until
			// the message id is set again.
			this.m_localizedhdr = localizedhdr;
			m_hdrtext = localizedhdr;
			if (m_parent != null)
			{
				m_parent.refresh();
			}
		}
    }
  
 
	/**
	 * Set the column heading message id from a message id holder
	 *
	 * @param headingMessageIdHolder   column heding messageId holder
	 */	
	public void setHeadingId(MessageIdHolder headingMessageIdHolder) 
	{
		// A null holder is ignored and leaves the current message id in place.
		if (headingMessageIdHolder != null) 
		{
			setHeadingMessageId(headingMessageIdHolder.getMessageId());
		}
	}
	

	/**
	 * Set the column heading by a string messageId. 
	 *
	 * @param msgid   column heading message id
	 */	
	protected void setHeadingMessageId(String msgid) 
	{
		// Updates the shared holder in place, so the registration made with the parent's messages
		// stays valid.
		headingId.setMessageId(msgid);
		m_localizedhdr = null; //force to be recalculated
	}


	/**
	 * Set the column horizontal align
	 *
	 * @param halign   column horizontal align value
	 */	
	public void setHorizontalAlign(int halign)
	{
		if (m_halign != halign)
		{
		    m_halign = halign;
		    if (m_parent != null)
		    {
			    m_parent.refresh();
		    }
		}
	}


	/**
	 * Set the column multiline value
	 *
	 * @param isMultiline   column multiline value
	 */
	public void setIsMultiline(boolean isMultiline)
	{
	    if (m_isMultiline != isMultiline)
	    {
	        // If it has changed, the grid is refreshed
	  			m_isMultiline = isMultiline;
	  			if (m_parent != null)
  				{
  					m_parent.refresh();
  				}
  			}
	}
	

	/**
	 * Set the column sort functionality
	 *
	 * @param sorttype   column sort type
	 */	
	public void setSortType(int sorttype)
	{
		m_sortType = sorttype;
	}


	/**
	 * Set the list name
	 *
	 * @param listName   list name
	 */	
	public void setListName(String listName)
	{
		m_listName = listName;
	}


     /**
	 * Set column parent DsGrid
	 *
	 * @param grid   grid parent
	 */	
	protected void setParent(DsGrid grid)
	{
		this.m_parent = grid;
		if (m_parent != null)
		{
			// Registers the same holder each time a parent is set; setting a parent twice
			// registers it again.
			m_parent.getMessages().addMessageId(headingId);
		}
	}


	/**
	 * Set the Time mask attribute
	 *
	 * @param timeMask   time mask
	 */	
	public void setTimeMask(String timeMask)
	{
		m_timeMask = timeMask;
	}


	/**
	 * Get Sort formatter if column is of type numeric sort
	 *
	 * @return Format sort formatter
	 */
	public Format getSortFormatter()
	{
		return m_sortFormatter;
	}

	
	/**
	 * Set Sort formatter if column is of type numeric sort
	 *
	 * @param formatter sort format
	 */
	public void setSortFormatter(Format formatter)
	{
		m_sortFormatter = formatter;
	}

 
	/**
	 * Set the column vertical align
	 *
	 * @param valign   column vertical align
	 */	
	public void setVerticalAlign(int valign)
	{
		if (m_valign != valign)
		{
		    m_valign = valign;
		    if (m_parent != null)
		    {
			    m_parent.refresh();
		    }
        }
	}


	/**
	 * Set column visible
	 *
	 * @param visible   column visible value
	 */
	public void setVisible(boolean visible)
	{
		// Unlike the alignment setters, this does not refresh the grid.
		if (m_visible != visible)
		{
			m_visible = visible;
		}
	}


	/**
	 * Set column width
	 *
	 * @param width   column wdith value
	 */
	public void setWidth(int width)
	{
		// No refresh here either; width -1 restores the grid default.
		if (m_width != width)
		{
			m_width = width;
		}
	}


	/**
	 * Toggle the direction of sorting. If the sorting was set to ascending
	 * it will change to descending and viceversa
	 *
	 * @return boolean   old value of the sorting direction
	 */
	
	public boolean toggleSortDirection()
	{
	    boolean oldValue = m_ascending;
		// Returns the direction before the toggle: true means it was ascending and is now
		// descending.
		m_ascending = !m_ascending;
	    return oldValue;
    }
}
