/*
 * Reports a die selection to listeners as a column and row, with the raising component as the
 * event source.
 */
package com.allevia.plantops.swing;

import java.util.EventObject;

import javax.swing.JComponent;

public class DieEvent extends EventObject
{
	private int m_dieCol = -1 ;
	private int m_dieRow = -1 ;

	/**
	 * @param source
	 */
	public DieEvent(JComponent source, int selectedCol, int selectedRow)
	{
		super(source);
		m_dieCol = selectedCol ;
		m_dieRow = selectedRow ;
	}

	public int getDieCol()
	{
		return m_dieCol ;
	}
	
	public int getDieRow()
	{
		return m_dieRow ;
	}
	
}
