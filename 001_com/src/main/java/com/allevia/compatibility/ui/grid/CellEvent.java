/*
 * Carries a grid cell change to CellEventHandler listeners in one of two shapes: a move of the
 * current cell from one row and column to another, or an edit of one cell's text with its old and
 * new value. Fields that the chosen constructor does not fill stay at -1 or null, so a listener
 * can tell which shape it got.
 */
package com.allevia.compatibility.ui.grid;

import java.util.EventObject;

/*
 * Class for notifying cell change
 */
public class CellEvent extends EventObject 
{
	private int oldRow;
	private int oldCol;
	private int newRow;
	private int newCol;
	private String oldValue;
	private String newValue;


	/**
	 * Constructor
	 */
	public CellEvent(Object source, int oldrow, int oldcol, int newrow, int newcol) 
	{
		super(source);
		// Every field starts at -1 or null so that the fields this constructor leaves out read as
		// unset; here oldValue and newValue stay null.
		oldRow      = -1;
		oldCol      = -1;
		newRow      = -1;
		newCol      = -1;
		oldValue    = null;
		newValue    = null;

		this.oldRow = oldrow;
		this.oldCol = oldcol;
		this.newRow = newrow;
		this.newCol = newcol;

	}


	/**
	 * Constructor
	 */
	public CellEvent(Object source, int row, int col, String oldvalue, String newvalue) 
	{
		super(source);
		oldRow      = -1;
		oldCol      = -1;
		newRow      = -1;
		newCol      = -1;
		oldValue    = null;
		newValue    = null;

		// The edited cell is stored as the new row and column, so getOldRow and getOldColumn
		// return -1 for this kind of event.
		this.newRow = row;
		this.newCol = col;
		this.oldValue = oldvalue;
		this.newValue = newvalue;
	}


	/**
	 * Get updated column
	 */
	public int getNewColumn()
	{
		return newCol;
	}


	/**
	 * Get updated row
	 */
	public int getNewRow()
	{
		return newRow;
	}


	/**
	 * Get updated value
	 */
	public String getNewValue()
	{
		return newValue;
	}


	/**
	 * Get old column number
	 */
	public int getOldColumn()
	{
		return oldCol;
	}


	/**
	 * Get old row number
	 */
	public int getOldRow()
	{
		return oldRow;
	}


	/**
	 * Get old value
	 */
	public String getOldValue()
	{
		return oldValue;
	}
}
