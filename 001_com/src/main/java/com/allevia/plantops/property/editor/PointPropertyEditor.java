/*
 * Edits a java.awt.Point through two numeric text fields labelled X and Y in a horizontal panel.
 * setValue writes both coordinates, and getValue builds a new Point from the current text. Mouse,
 * key, focus and document listeners are added to both fields. The latest focus listener is kept in
 * fListener so the key handlers can detach it while the Right arrow moves focus between the
 * fields, then reattach it after Enter or Tab.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;

/**
 * A property editor for a point instance using textfields for both
 * x and y coordinates.
 */
public class PointPropertyEditor extends EditorSupport
{
	private SmartTextField xTF;
	private SmartTextField yTF;
	/**
	 * Only the most recent listener passed to addFocusListener is kept; it stays null until that
	 * method is called.
	 */
	private FocusListener fListener;
	
	public PointPropertyEditor()
	{
		xTF = new SmartTextField();
		xTF.setDocument(new NumberDocument());
		yTF = new SmartTextField();
		yTF.setDocument(new NumberDocument());

		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		// Panel order is label, gap, xTF, gap, label, gap, yTF; getInitialFocusedComponent relies
		// on xTF being at index 2.
		panel.add(new JLabel("X:"));
		panel.add(Box.createRigidArea(new Dimension(5, 0)));
                panel.add(xTF);
		panel.add(Box.createRigidArea(new Dimension(10, 0)));
		panel.add(new JLabel("Y:"));
		panel.add(Box.createRigidArea(new Dimension(5, 0)));
                panel.add(yTF);
		
		xTF.addKeyListener(new KeyAdapter()
		{
		   public void keyPressed(KeyEvent e)
		   {
		 	  // Right arrow moves to Y. The focus listener is removed from xTF first so the move
		 	  // does not trigger it, and the focus request is deferred with invokeLater until the
		 	  // key event has been handled. This handler does not add the listener back; only
		 	  // Enter or Tab in xTF does.
		 	  if(e.getKeyCode() == KeyEvent.VK_RIGHT)
		 	  {
		 		  xTF.removeFocusListener(fListener);
		 		  SwingUtilities.invokeLater(new Runnable() {
		 			 public void run(){ yTF.requestFocusInWindow(); }
		 		  });
		 	  }
		 	  // Removing before adding restores the listener if the Right arrow took it off, and
		 	  // leaves a single copy if it was still there; invokeLater defers this until the key
		 	  // event has been handled.
		 	  if(e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)
		   	  {
		 		  SwingUtilities.invokeLater(new Runnable() {
			 			 public void run(){ xTF.removeFocusListener(fListener); xTF.addFocusListener(fListener); }
			 	  });
		      }
		   }
		});
		
		yTF.addKeyListener(new KeyAdapter()
		{
		   public void keyPressed(KeyEvent e)
		   {
		 	  // Right arrow in Y goes back to X, so the arrow moves focus back and forth between
		 	  // the two fields.
		 	  if(e.getKeyCode() == KeyEvent.VK_RIGHT)
		 	  {
		 		 yTF.removeFocusListener(fListener);
		 		 SwingUtilities.invokeLater(new Runnable() {
		 			 public void run(){ xTF.requestFocusInWindow(); }
		 		 });
		 	  }
		 	  if(e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)
		   	  {
		 		  SwingUtilities.invokeLater(new Runnable() {
		 			 // Same restore step as for xTF, here for yTF's listener.
		 			 public void run(){ yTF.removeFocusListener(fListener); yTF.addFocusListener(fListener); }
		 		 });
		      }
		   }
	   });	
	}

	public void setFont(Font font)
	{
		xTF.setFont(font);
		yTF.setFont(font);
		panel.setFont(font);
	}

        public void setValue(Object value)
        {
                super.setValue(value);
                if(value == null)
                {
                        // A null value shows 0 in both fields, so getValue then returns Point(0,
                        // 0) rather than null.
                        xTF.setText("0");
                        yTF.setText("0");
                }
                else
                {
                        // Any value that is not a Point throws ClassCastException here.
                        Point point = (Point)value;
                        xTF.setText(Integer.toString(point.x));
                        yTF.setText(Integer.toString(point.y));
                }
        }

        public Object getValue()
        {
                // Each call creates a new Point from the current text.
                int x = parseTextField(xTF);
                int y = parseTextField(yTF);
                return new Point(x, y);
        }

        private int parseTextField(JTextField tf)
        {
                int v = 0;
                String text = tf.getText();
                // Empty or null text counts as 0. Any other text goes to Integer.parseInt, which
                // throws NumberFormatException for text such as "1.5" or values out of int range,
                // and this method does not catch it.
                if(text != null && text.length() > 0)
                        v = Integer.parseInt(text);
                return v;
        }

        public void addMouseListener(MouseListener ml)
        {
                xTF.addMouseListener(ml);
                yTF.addMouseListener(ml);
        }

        public void addKeyListener(KeyListener kl)
        {
                xTF.addKeyListener(kl);
                yTF.addKeyListener(kl);
        }

        public void addFocusListener(FocusListener fl)
        {
        	// Replaces any earlier stored listener, although earlier ones stay attached to the
        	// fields.
        	fListener = fl;
        	xTF.addFocusListener(fl);
        	yTF.addFocusListener(fl);
        }

        public void addDocumentListener(DocumentListener dl)
        {
                xTF.getDocument().addDocumentListener(dl);
                yTF.getDocument().addDocumentListener(dl);
        }

 /**
  * Applies the border style to each coordinate text field.
  */
 public void setBorderStyle(int style)
 {
	 JPanel p = panel;
	 for( int i=0; i<p.getComponentCount(); i++ )
	 {
		// Only the two coordinate fields are SmartTextFields, so the labels and gaps keep their
		// look.
		if( p.getComponent(i) instanceof SmartTextField )
		{
			SmartTextField field = (SmartTextField)p.getComponent(i);
			switch (style) {
			case 0:
				field.setBorder(UIConstants.noneBorder); break;
			case 1:
				field.setBorder(UIConstants.singleBorder); break;
			case 2:
				field.setBorder(UIConstants.fixed3dBorder); break;
			case 3:
				field.setBorder(UIConstants.raised3dBorder); break;
			case 4:
				field.setBorder(new RoundBorder(editRoundBorderSize,editRoundBorderColor)); break;
			}

			field.setBorderStyle(style); 
		}
	 }
	
	 this.borderStyle = style;
 }
 
 
	public void setOpaque(boolean isOpaque)
	{
		super.setOpaque(isOpaque);
		
		// Null checks skip fields that have not been assigned yet.
		JComponent[] array = new JComponent[] {xTF, yTF};
		for (int i=0; i<array.length; i++)
		{
			if (array[i] != null)
				array[i].setOpaque(isOpaque);
		}
	}
	
	public JComponent getInitialFocusedComponent()
	{
		JComponent edt = (JComponent)getCustomEditor();
		// Index 2 is xTF given the order in which the constructor adds components.
		return (JComponent)(edt.getComponent(2));
	}
	
	public void setNextFocusableComponent()
	{
		// Makes focus traversal go from X to Y; this has no effect until the method is called.
		xTF.setNextFocusableComponent(yTF);
	}
	
	public JComponent getLastFocusComponent()
	{
		// Y is the last of the two fields in the panel.
		return yTF;
	}
}
