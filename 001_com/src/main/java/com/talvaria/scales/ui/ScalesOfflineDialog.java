/*
 * Asks the user for one value in a dialog that holds a JWDMeasuredValueField inside an OK/Cancel
 * JOptionPane. The dialog listens to both components. The field's PROPERTY_VALID_VALUE events
 * enable or disable OK. A change of the pane's value, from OK, Cancel or closing the window,
 * stores the entered value only for OK and then disposes the dialog. getResult stays null unless
 * OK was chosen.
 */
package com.talvaria.scales.ui;

import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.allevia.plantops.swing.JBaseDialog;
import com.talvaria.scales.Range;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/*
 * Diese Klasse bildet einen Dialog in dem sich genau ein Textfeld befindet.
 */
public class ScalesOfflineDialog extends JBaseDialog implements PropertyChangeListener {

        // Konstanten
	    private static final int MAX_INPUT_LENGTH = 20;

        
	    private IMeasuredValue result = null;
		private JWDMeasuredValueField value;
        private JOptionPane optionPane;
        
		public ScalesOfflineDialog(Component parent, String title, Range[] range, String uomString, MeasuredValueFormat mvFormat) throws Exception 
		{
			// Uses the parent itself when it is a Frame, and otherwise its nearest Frame ancestor.
			super( (Frame)((parent instanceof Frame) ? parent : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent)), true);
			
			setLocationRelativeTo(parent);
            setTitle(title);
            
            value = new JWDMeasuredValueField(range, MAX_INPUT_LENGTH, uomString, title, mvFormat);
			
            // Create the option pane holding the input field
            optionPane = new JOptionPane( value, JOptionPane.PLAIN_MESSAGE,  JOptionPane.OK_CANCEL_OPTION);
            
            setContentPane(optionPane);

            // The window close button does not close the dialog directly; it goes through
            // windowClosing below, so the same dispose path runs.
            setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            //Handle window closing correctly.
            addWindowListener(new WindowAdapter() 
            {
                @Override
                public void windowClosing(WindowEvent we) 
                {
                	// Setting CLOSED_OPTION fires the pane's value change, which disposes the
                	// dialog without storing a result.
                	optionPane.setValue(new Integer( JOptionPane.CLOSED_OPTION ));
                }
            });
            //Ensure the text field always gets the first focus.
            addComponentListener(new ComponentAdapter() 
            {
                @Override
                public void componentShown(ComponentEvent ce) 
                {
                    value.textField.requestFocusInWindow();
                }
            });
            
            // OK starts disabled until the field reports a valid value.
            setOkButtonEnabled(false);

            value.addPropertyChangeListener(this);
            optionPane.addPropertyChangeListener(this);

            pack();
            // The dialog is shown from the constructor itself, after all listeners have been
            // registered.
            show();
		}



        /** This method reacts to state changes in the option pane. */
        @Override
        public void propertyChange(PropertyChangeEvent e) 
        {
        	
        	// listens to the input value
            if ( (e.getSource() == value) && (JWDMeasuredValueField.PROPERTY_VALID_VALUE.equals(e.getPropertyName()))) 
            {
            	setOkButtonEnabled(((Boolean)e.getNewValue()).booleanValue() );
            }
            //Reacts to a button press
            else if ( (e.getSource() == optionPane)  && (JOptionPane.VALUE_PROPERTY.equals(e.getPropertyName()))) 
            {
            	// Cancel and closing the window both leave result null.
            	if ( ((Integer)e.getNewValue()).intValue() == JOptionPane.OK_OPTION)
            	{
                	// if not cancelled set result
                	result = value.getValue();
            	}
            	dispose();
            }
        }
          
		/**
         * Abfrage und Rückgabe des Resultats
         * @return IMeasuredValue
         */
        public IMeasuredValue getResult()
        {  
			  return result;
        }

		private void setOkButtonEnabled(boolean enabled)
		{
		  // Depends on the pane's child order: index 1 is taken as the button panel, and its first
		  // child as the OK button.
		  JPanel panel = (JPanel)optionPane.getComponents()[1];
		  JButton okButton = (JButton)panel.getComponents()[0];
		  okButton.setEnabled(enabled);
		}
     
        @Override
        protected void closeDialog()
        {
        	// Routes a close request from the base dialog through the pane, so it ends the same
        	// way as the window close button.
        	optionPane.setValue(new Integer( JOptionPane.CLOSED_OPTION ));        	
        }
}
