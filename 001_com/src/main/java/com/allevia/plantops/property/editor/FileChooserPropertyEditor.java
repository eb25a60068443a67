/*
 * Editor for a file path: a text field plus an ellipsis button that opens a JFileChooser. Typed
 * text is committed through setValue on Enter, or when focus is lost after a key press. Choosing a
 * file commits its absolute path. setValue stores the value and copies it into the field unless
 * updating is set. Listener, font, opacity and selection calls are passed to the text field.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;

public class FileChooserPropertyEditor extends EditorSupport
{
	private SmartTextField textfield;
	private JButton chooserButton;
	private JFileChooser chooser;
	/**
	 * True only while setValue is running.
	 */
	private boolean loading;
	/**
	 * While true, setValue keeps the value but leaves the field text untouched.
	 */
	private boolean updating;
	/**
	 * Set by any key press, including navigation keys, and cleared on each commit, so focus loss
	 * commits only after typing.
	 */
	private boolean changed;

	public FileChooserPropertyEditor()
	{
		textfield = new SmartTextField();
		chooserButton = new JButton();
		chooser = new JFileChooser();

		loading = false;
		updating = false;

		changed=false;
		setAlignment(textfield);
		textfield.setText("");
		textfield.setPreferredSize(MEDIUM_DIMENSION);

		textfield.addKeyListener(new KeyAdapter(){
		   public void keyPressed(KeyEvent e) {
		       changed=true;
		       if (e.getKeyCode()==KeyEvent.VK_ENTER) {
		          setValue(textfield.getText());
		          // Cleared so the next focus loss does not commit the same text a second time.
		          changed=false;
		       }
		   }
		});

		// commit typed text when the field loses focus
		textfield.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
			   if (changed) {
			      setValue(textfield.getText());
			      changed=false;
			   }
			}
		});

		chooserButton.setText(UIConstants.ellipsisButtonText);
		chooserButton.setMargin(BUTTON_MARGIN);
		chooserButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The dialog is parented to the window that holds the editor panel; cancelling
				// leaves the value unchanged.
				int returnVal = chooser.showOpenDialog(SwingUtilities.getRoot(panel));
				if(returnVal == JFileChooser.APPROVE_OPTION) {
				   try
				   {
					   File file = chooser.getSelectedFile();
					   String fileName = file.getAbsolutePath();
					   setValue(fileName);
				   }
				   catch(Exception IOe) {
				   }
				}
			}
		});

		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(textfield, BorderLayout.CENTER);
		panel.add(chooserButton, BorderLayout.EAST);
	}

	public void setFont(Font f)
	{
		textfield.setFont(f);
		chooserButton.setFont(f);
		chooser.setFont(f);
		panel.setFont(f);
	}

	public void setValue(Object value)
	{
		loading = true;
		super.setValue(value);
		if (!updating) {
			// A null value shows as an empty field rather than the text "null".
			textfield.setText(value != null ? value.toString() : "");
		}
		loading = false;
	}

	public void addMouseListener(MouseListener l)
	{
		textfield.addMouseListener(l);
	}

	public void addKeyListener(KeyListener l)
	{
		textfield.addKeyListener(l);
	}

	public void addFocusListener(FocusListener l)
	{
		textfield.addFocusListener(l);
	}

	public void addDocumentListener(DocumentListener l)
	{
		textfield.getDocument().addDocumentListener(l);
	}

	// 0 = none, 1 = single, 2 = fixed 3D, 3 = raised 3D, 4 = round solid
	public void setBorderStyle(int style)
	{
		JPanel jPanel = panel;
		int i, componentCount;

		componentCount = jPanel.getComponentCount();
		for (i = 0; i < componentCount; i++) {
			// Only SmartTextField children get the border; the chooser button keeps its own.
			if (jPanel.getComponent(i) instanceof SmartTextField) {
				SmartTextField textField = (SmartTextField) jPanel.getComponent(i);
				switch (style) {
					case 0:
						textField.setBorder(UIConstants.noneBorder);
						break;
					case 1:
						textField.setBorder(UIConstants.singleBorder);
						break;
					case 2:
						textField.setBorder(UIConstants.fixed3dBorder);
						break;
					case 3:
						textField.setBorder(UIConstants.raised3dBorder);
						break;
					case 4:
						// The round border uses the size and colour held at this moment, as set
						// through the inherited setters.
						textField.setBorder(new RoundBorder(editRoundBorderSize, editRoundBorderColor));
						break;
					default:
						break;
				}
				// The field also receives the style number, alongside the border object set above.
				textField.setBorderStyle(style);
			}
		}
		borderStyle = style;
	}

	public void setOpaque(boolean b)
	{
		// The panel's opacity is set first; the field is then matched to it.
		super.setOpaque(b);
		if (textfield != null) {
			textfield.setOpaque(b);
		}
	}

	public void selectAll()
	{
		textfield.selectAll();
	}

}
