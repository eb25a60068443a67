/*
 * Stores the chooser's colour each time an action event arrives, so getColor returns the colour at
 * the last event, or null before the first one.
 */
package com.allevia.plantops.swing;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JColorChooser;

/**
  * A Serializable object containing a JColorChooser's current color
  */
class ColorTracker implements ActionListener, Serializable {
   JColorChooser chooser;
   Color color;

   public ColorTracker( JColorChooser chooser ) {
      this.chooser = chooser;
   }

   public void actionPerformed( ActionEvent e ) {
      color = chooser.getColor( );
   }

   public Color getColor( ) {
      return color;
   }
}
