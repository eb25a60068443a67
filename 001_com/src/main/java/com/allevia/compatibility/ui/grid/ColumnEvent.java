package com.allevia.compatibility.ui.grid;

import java.util.EventObject;

/*
 * Class for notification of column event
 */
public class ColumnEvent extends EventObject 
{
	private int col;


	public ColumnEvent(Object source, int colidx) 
	{
		super(source);
		// The -1 default is overwritten right away by colidx.
		col = -1;
		this.col = colidx;
	}


	/**
	 * Get clicked column index
	 *
	 * @return int   clicked column index
	 */
	public int getColumn()
	{
		return col;
	}

}
