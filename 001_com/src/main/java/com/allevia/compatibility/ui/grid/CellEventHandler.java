package com.allevia.compatibility.ui.grid;

import java.util.EventListener;

/*
 * Class for notifying cell change event
 */
public interface CellEventHandler extends EventListener
{
	/**
	 * Called with each cell change, either a move between positions or an edited value.
	 */
	public void dispatch(CellEvent e);
}
