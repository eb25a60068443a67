package com.talvaria.eventmanager.xml;

import com.talvaria.eventmanager.sheet.EventSheet;

/**
 *
 * This class is used to provide a generic way to define the possible bulk-export
 * types that you may want to do.  All EventSheet Exports are done with this
 * class and the related exporting/importing classes.
 *
 *
 */
public class EventSheetExportSet
{
	/**
	 * Root object marshalled to XML; the array is stored as given, not copied.
	 */
	private EventSheet[] eventSheets;

    /**
     * Public constructor.  Required by Castor.
     */
    public EventSheetExportSet()
    {
    }

    /**
     * Public constructor
     */
    public EventSheetExportSet(EventSheet[] eventSheets)
    {
        // Used by exporters to wrap the sheets being saved.
        this.setEventSheets(eventSheets);
    }

	public EventSheet[] getEventSheets()
	{
		return eventSheets;
	}

	public void setEventSheets(EventSheet[] eventSheets)
	{
		this.eventSheets = eventSheets;
	}
}
