package com.allevia.plantops.swing;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JColorChooser;
import javax.swing.JDialog;

/**
 * Color chooser whose dialog answers with the chosen color, or null when it is cancelled or
 * closed.
 */
public class RAColorChooser extends JColorChooser {

   public RAColorChooser( Color initialColor ) {
      // a null start color falls back to white, as in JColorChooser
      super( initialColor != null ? initialColor : Color.white );
   }

   /**
    * Shows a modal color chooser dialog over parent and blocks until it is closed.
    * @return the color chosen with OK, or null
    */
   public static Color showDialog( Component parent, String title, Color initialColor ) {
      RAColorChooser pane = new RAColorChooser( initialColor );
      // the tracker only records a color when OK is pressed
      ColorTracker ok = new ColorTracker( pane );
      // The dialog is modal, so setVisible below returns only once it is closed. Cancel has no
      // listener, so the tracker keeps its null.
      JDialog dialog = createDialog( parent, title, true, pane, ok, null );
      dialog.setVisible( true );
      // Each call builds a new dialog, so it is disposed here to free its window.
      dialog.dispose( );
      return ok.getColor( );
   }
}
