/*
 * Carries either a row change, with old and new row indexes, or a total row count to listeners,
 * depending on which constructor built the event.
 */
package com.allevia.compatibility.ui.grid;

import java.util.EventObject;

public class RowEvent extends EventObject
{
	/**
	 * Whichever constructor is used, the fields it does not set keep these markers: -2 for row
	 * indexes and -1 for the total.
	 */
	private int oldrow = -2; // Uninitialized
	private int newrow = -2; // Uninitialized
	private int totalrows = -1; // Uninitialized

	public RowEvent(Object source, int totalrows)
	{
		super(source);

		this.totalrows = totalrows;
	}

	public RowEvent(Object source, int oldRow, int newRow)
	{
		super(source);

		this.oldrow = oldRow;
		this.newrow = newRow;
	}

	public int getNewRow()
	{
		return newrow;
	}

	public int getOldRow()
	{
		return oldrow;
	}

	public int getTotalRows()
	{
		return totalrows;
	}
}
