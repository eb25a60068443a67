/*
 * Event listener type whose dispatch method receives grid events.
 */
package com.allevia.compatibility.ui.grid;

import java.util.EventListener;

public interface GridEventHandler extends EventListener {
   public void dispatch(GridEvent event);
}
