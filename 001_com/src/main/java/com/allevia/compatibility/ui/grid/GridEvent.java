/*
 * Carries a row, or a row, column and text, to grid listeners, which may replace the text through
 * setContent or refuse the action through setAllow; allow starts true.
 */
package com.allevia.compatibility.ui.grid;

import java.util.EventObject;

/*
 * Class for notification of grid event
 */
public class GridEvent extends EventObject
{
	private int  m_Row;	 
	private int  m_Col;
	private String  m_Content;
	private boolean  m_Allow = true;

	/**
	 * Only the row is set here; the column stays 0 and the content null.
	 */
	public GridEvent(Object source, int row)
	{
		super(source);

		m_Row = row;
	}

	public GridEvent(Object source, int row, int col, String content)
	{
		super(source);
		m_Row = row;
        m_Col = col;
        m_Content = content;
	}
	
	public void setAllow(boolean allow)
	{
		m_Allow = allow;
	}
			
	public boolean getAllow()
	{
		return m_Allow;
	}
		
	public int getColumn()
	{
		return m_Col;							   
	}
	
	
	public String getContent()
	{
		return m_Content;
	}

	
	public void setContent(String content)
	{
		m_Content = content;
	}
	
	public int getRow()
	{
		return m_Row;
	}	
}
