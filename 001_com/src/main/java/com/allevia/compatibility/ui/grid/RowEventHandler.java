/*
 * Listener type that gets each RowEvent through its single dispatch method.
 */
package com.allevia.compatibility.ui.grid;

import java.util.EventListener;

public interface RowEventHandler extends EventListener
{
	public abstract void dispatch(RowEvent re);
}
