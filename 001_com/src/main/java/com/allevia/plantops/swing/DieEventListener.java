/*
 * Listeners get each selected die's position through dieSelected.
 */
package com.allevia.plantops.swing;

import java.util.EventListener;

public interface DieEventListener extends EventListener 
{
   public void dieSelected( DieEvent e) ;
}
