package com.allevia.compatibility.ui.grid;

import java.util.EventListener;

/*
 * Class for notification of column event
 */
public interface ColumnEventHandler extends EventListener
{
	/**
	 * Called with each column event; the event gives only the column index.
	 */
	public void dispatch(ColumnEvent e);
}
