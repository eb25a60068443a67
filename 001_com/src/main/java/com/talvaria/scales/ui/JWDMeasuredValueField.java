/*
 * Lets the user type a number that is checked against a set of ranges and shown back formatted
 * with its unit. The text field's document rejects insertions whose resulting text cannot be
 * parsed. Every document change runs update_, which normalises the text, shows the parsed value
 * and the matching range, and fires PROPERTY_VALID_VALUE. Messages come from a server messages
 * manager reached through the formatter when one is available, and otherwise from the English
 * defaults.
 */
package com.talvaria.scales.ui;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.UnitOfMeasureManager;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.scales.Range;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * This panel is contains a input field (textfield) where you can enter values into and get it's validation.
 * The validation is based on the given mvFormater and the valid ranges.
 * A property change ID = "PROPERTY_VALID_VALUE" with newValue = true, indicates a valid input or false otherwise.
 * 
 */
public class JWDMeasuredValueField extends JPanel implements DocumentListener
{   

    private JLabel currentRange;
    private JLabel currentInput;
 	public BigDecimalField textField;
 	private JLabel uom;
 	private String title;

 	private Range[] ranges;

 	private com.allevia.compatibility.client.MeasuredValueFormat mvFormatter;
 	
   /**
    * English fallbacks, replaced in the constructor when the message lookup succeeds.
    */
   private String string_not_in_a_valid_range = "Not in a valid range";
   private String enter_tare_value = "Enter tare value";

   public static final String PROPERTY_VALID_VALUE = "PROPERTY_VALID_VALUE";
       
 	public JWDMeasuredValueField(Range[] ranges, int columns, String uomString, String title, MeasuredValueFormat mvFormat)
 	{    
 	    com.allevia.compatibility.client.DsMessages dsMessages = getDsMessages(mvFormat);
 	    if(dsMessages!=null){
 	        string_not_in_a_valid_range   = dsMessages.getValue("SCALE_OFFLINE_INPUT_NOT_IN_RANGE");
 	    	enter_tare_value            = dsMessages.getValue("SCALE_OFFLINE_DLG_TARE_TITLE");
 	    }
     // ranges must hold at least one element, because the first range's text is the initial range
     // label.
     this.ranges = ranges;
 		
 		// generate components
 		currentRange = new JLabel(ranges[0].format(mvFormat));
 		currentInput = new JLabel();
 		textField = new BigDecimalField(ranges, columns);
 		// With this listener attached, each accepted edit triggers update_.
 		textField.getDocument().addDocumentListener(this);
 		uom = new JLabel();
 		uom.setText(uomString);
 		this.title = title;
 		this.mvFormatter = mvFormat;
 		// create panel
 		this.setLayout(new BorderLayout(5, 5));
 		
 		this.add(currentRange, BorderLayout.NORTH);
		this.add(currentInput, BorderLayout.EAST);         
     
 	    this.add(textField, BorderLayout.WEST);
 	    this.add(uom, BorderLayout.CENTER);
	}


	/**
	 * Parses the text with the given unit and rounds half up to the scale that Range.getScale
	 * picks for that value; with scale 2, for example, 1.235 becomes 1.24. Any parse or rounding
	 * failure yields null.
	 */
	public BigDecimal norm(String str, String uom, Range[] ranges)
	{
        try
        {
            IMeasuredValue measuredValue = mvFormatter.parse(str, uom);
            return measuredValue.getValue().setScale(Range.getScale(ranges, measuredValue), BigDecimal.ROUND_HALF_UP);
        }
        catch (Exception ex)
        {
            return null;
        }
	}    
	
	/**
	 * Parses "0" only to obtain a template value and its unit manager. It then builds a value of
	 * the given number in the unit found by symbol, keeping the number's scale; any failure yields
	 * null.
	 */
	private IMeasuredValue parse(BigDecimal number, String uomSymbol)
	{
	    IMeasuredValue measuredValue = null;
	    try {		    
  		    IMeasuredValue oneMeasuredValue =  mvFormatter.parse("0");
		    
		    measuredValue= oneMeasuredValue.newInstance(
		            oneMeasuredValue.getUnitOfMeasureManager().getUnitOfMeasureBySymbol(uomSymbol), number, number.scale());
		} 
	    catch (Exception e) {
	        // no valid value => null
		}
		return measuredValue;
	}
	
	/**
	 * Returns null when the text does not normalise.
	 */
	public String format()
	{
	  BigDecimal number = norm(textField.getText(), uom.getText(), ranges);  
	  if(number == null) return null;
	  IMeasuredValue measuredValue = parse(number, uom.getText());
	  return mvFormatter.format(measuredValue);
	}
	
	public IMeasuredValue getValue()
	{
      BigDecimal number = norm(textField.getText(), uom.getText(), ranges);  
      if(number == null) return null;
      return parse(number, uom.getText());
    }

	/**
	 * Updates the labels and fires the validity property change for the current input.
	 */
	private void update_(DocumentEvent e)
	{
	  // The old and new values passed to firePropertyChange always differ, so each edit fires an
	  // event even when validity has not changed. Unparsable text resets the range label to the
	  // first range.
	  BigDecimal number = norm(textField.getText(), uom.getText(), ranges);
	  if(number == null)
	  {
		currentInput.setText("");
		currentRange.setText(ranges[0].format(this.mvFormatter));
		firePropertyChange("PROPERTY_VALID_VALUE", true, false);
	  }
	  else
	  {
	    IMeasuredValue measuredValue = parse(number, uom.getText());
	    currentInput.setText(mvFormatter.format(measuredValue));
	  	// A parsed value outside every range is reported as invalid, with the not-in-range
	  	// message.
	  	Range range = Range.getRange(ranges, measuredValue);
  		if(range == null)
  		{   
		  currentRange.setText(string_not_in_a_valid_range);
		  firePropertyChange("PROPERTY_VALID_VALUE", true, false);
  		}
  		else
  	    {
		  currentRange.setText(range.format(this.mvFormatter));
  		  firePropertyChange("PROPERTY_VALID_VALUE", false, true);	
  	    }
	  }  	    
	}

 /** Gives notification that an attribute or set of attributes changed. */
 @Override
 public void	changedUpdate(DocumentEvent e)
 {
   update_(e);
 }
  
 
/** Gives notification that there was an insert into the document. */
 @Override
 public void	insertUpdate(DocumentEvent e)
 {
   update_(e);
 }
    
 /** Gives notification that a portion of the document has been removed. */
 @Override
 public void	removeUpdate(DocumentEvent e)
 {
   update_(e);
 }

 /** Gibt den DsMessages zurueck
  */
 private DsMessages getDsMessages(MeasuredValueFormat mvFormat)
 {
     DsMessages dsMessages = null;
     if(mvFormat == null)
     {
         return dsMessages;
     }

     IMeasuredValue mv = null; 
     try
     {
         mv = mvFormat.parse("1 %");
     }
     catch(Exception e)
     {
         return dsMessages;
     }
     
     try
     {
         ServerImpl serverImpl = ((UnitOfMeasureManager)mv.getUnitOfMeasureManager()).getServer();
         if(serverImpl==null)
         {
             return dsMessages;
         }
         
         dsMessages = serverImpl.getMessagesManager().getUIMessages();
     }
     catch(AlleviaException e)
     {
         return dsMessages;
     }
            
     return dsMessages;
 }

 public class BigDecimalField extends JTextField
 {
     private Range[] ranges;
     
     
     public BigDecimalField(Range[] ranges, int columns)
     {
         super(columns);
         this.ranges = ranges;
     }

     @Override
     protected Document createDefaultModel()
     {
         return new BigDecimalDocument();
     }

     class BigDecimalDocument extends PlainDocument
     {
         private BigDecimal bigDecimal;
         private boolean isValidInput;

            /** Inserts the string only if the resulting text is a valid input.
             *  @param offs     int
             *  @param str      String
             *  @param a        AttributeSet
             */
         @Override
         public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
         {
             if ((str == null) || str.equals(""))
             {
                 return;
             }

             String s = getText( 0, getLength() );
             s = s.substring( 0, offs ) + str + s.substring( offs );

             bigDecimal = norm(s, uom.getText(), BigDecimalField.this.ranges);

             if(title.equalsIgnoreCase(enter_tare_value))
             {
                 isValidInput = bigDecimal != null;
             }
             else
             {
                 isValidInput = ((bigDecimal != null) || s.equals("-"));
             }

             //checks if the user input has expected scale
             if (isValidInput)
             {
                 // Rejects the insertion when more digits follow the last '.' than the normalised
                 // scale allows; with scale 2, for example, "1.234" is turned away.
                 if( (s.lastIndexOf(".")!= -1) && (s.length()- (s.lastIndexOf(".")+1) > bigDecimal.scale()) )
                 {
                     return;
                 }
                 super.insertString(offs, str, a);
             }
         }
     }
 }
}
