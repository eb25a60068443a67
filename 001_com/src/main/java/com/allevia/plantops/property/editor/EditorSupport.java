/*
 * Base property editor that offers a panel, built by subclasses, as its custom editor and adds
 * shared styling on top of PropertyEditorSupport. Border style, text alignment and round-border
 * size and colour are stored here and pushed to the panel's direct child components. getServer
 * falls back to ServerImpl.getDefaultServer() when no server was set. Listener registration goes
 * to the panel by default. The init, document-listener, font, locale, focus-chain and selection
 * hooks do nothing, so subclasses can override them.
 */
package com.allevia.plantops.property.editor;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.swing.JDateChooser;
import com.talvaria.activity.ItemDescriptor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditorSupport;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentListener;

public class EditorSupport extends PropertyEditorSupport
{
	/**
	 * Assigned by subclasses. The styling setters and the mouse, key and focus listener methods
	 * use it without a null check, so it must be set before they are called.
	 */
	protected JPanel panel;

	protected static final Dimension LARGE_DIMENSION = new Dimension(150, 20);
	protected static final Dimension MEDIUM_DIMENSION = new Dimension(120, 20);
	protected static final Dimension SMALL_DIMENSION = new Dimension(50, 20);

	protected static final Insets BUTTON_MARGIN = new Insets(0, 0, 0, 0);
	protected static final int HLABEL_SPACING = 5;
	protected static final int HGROUP_SPACING = 10;

	protected ServerImpl server = null;
	/**
	 * 1 means a single line border under the mapping used by setBorderStyle.
	 */
	protected int borderStyle = 1;
	protected int textAlign;
	protected int editRoundBorderSize = 0;
	protected Color editRoundBorderColor = Color.black;

	/**
	 * Only stored and returned in this class.
	 */
	private boolean hasAddListeners = false;

	public boolean isHasAddListeners() {
		return hasAddListeners;
	}

	public void setHasAddListeners(boolean hasAddListeners) {
		this.hasAddListeners = hasAddListeners;
	}

	public int getEditRoundBorderSize()
	{
		return editRoundBorderSize;
	}

	/**
	 * The size is also kept in the field, so subclasses can read it when they build a round border
	 * later.
	 */
	public void setEditRoundBorderSize(int editRoundBorderSize)
	{
		this.editRoundBorderSize = editRoundBorderSize;

		panel.getComponent(0);
		// Only direct children of the panel are updated; components nested deeper keep their old
		// size.
		for (Component com : panel.getComponents()) {
			if (com instanceof SmartTextField) {
				((SmartTextField) com).setEditRoundBorderSize(editRoundBorderSize);
			} else if (com instanceof SmartEditLabel) {
				((SmartEditLabel) com).setEditRoundBorderSize(editRoundBorderSize);
			} else if (com instanceof SmartPasswordTextField) {
				((SmartPasswordTextField) com).setEditRoundBorderSize(editRoundBorderSize);
			} else if (com instanceof SmartEditColorCellRenderer) {
				((SmartEditColorCellRenderer) com).setEditRoundBorderSize(editRoundBorderSize);
			} else if (com instanceof SmartEditDefaultCellRenderer) {
				((SmartEditDefaultCellRenderer) com).setEditRoundBorderSize(editRoundBorderSize);
			}
		}
	}

	public Color getEditRoundBorderColor()
	{
		return editRoundBorderColor;
	}

	public void setEditRoundBorderColor(Color editRoundBorderColor)
	{
		this.editRoundBorderColor = editRoundBorderColor;

		panel.getComponent(0);
		for (Component com : panel.getComponents()) {
			if (com instanceof SmartTextField) {
				((SmartTextField) com).setEditRoundBorderColor(editRoundBorderColor);
			} else if (com instanceof SmartEditLabel) {
				((SmartEditLabel) com).setEditRoundBorderColor(editRoundBorderColor);
			} else if (com instanceof SmartPasswordTextField) {
				((SmartPasswordTextField) com).setEditRoundBorderColor(editRoundBorderColor);
			} else if (com instanceof SmartEditColorCellRenderer) {
				((SmartEditColorCellRenderer) com).setEditRoundBorderColor(editRoundBorderColor);
			} else if (com instanceof SmartEditDefaultCellRenderer) {
				((SmartEditDefaultCellRenderer) com).setEditRoundBorderColor(editRoundBorderColor);
			}
		}
	}

	/**
	 * Each call registers another focus listener. When the panel gains focus, the listener passes
	 * focus to the first direct child that is one of the listed input types. If panel is null, the
	 * method returns null and registers nothing.
	 */
	public Component getCustomEditor()
	{
		if (panel != null) {
			panel.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					for (int i = 0; i < panel.getComponentCount(); i++) {
						if (panel.getComponent(i) != null &&
								(panel.getComponent(i) instanceof JTextField
								||  panel.getComponent(i) instanceof JTextArea
								||  panel.getComponent(i) instanceof JComboBox
								||  panel.getComponent(i) instanceof JCheckBox
								||  panel.getComponent(i) instanceof JButton
								||  panel.getComponent(i) instanceof JDateChooser)) {

							panel.getComponent(i).requestFocusInWindow();
							break;
						}
					}
				}
			});
		}
		return panel;
	}

	public boolean supportsCustomEditor()
	{ return true; }

	/**
	 * A value of 0.5 on both axes centres the component within layouts that use alignment, such as
	 * BoxLayout.
	 */
	protected final void setAlignment(JComponent component)
	{
		component.setAlignmentX(0.5f);
		component.setAlignmentY(0.5f);
	}
	
	public void init(PropertyDescriptor descriptor)
	{
		//Do nothing default
	}

	public void init(ItemDescriptor descriptor)
	{
		//Do nothing default
	}

	public void stopCellEditingCallback()
	{
		// do nothing by default
	}

	public void setServer(ServerImpl server)
	{ this.server = server; }

	/**
	 * Returns the default server while none has been set, so callers get a server without calling
	 * setServer first.
	 */
	public ServerImpl getServer()
	{
		if (null == this.server) {
			return ServerImpl.getDefaultServer();
		}
		return this.server;
	}

	public void addMouseListener(MouseListener l)
	{
		panel.addMouseListener(l);
	}

	public void addKeyListener(KeyListener l)
	{
		panel.addKeyListener(l);
	}

	public void addFocusListener(FocusListener l)
	{
		panel.addFocusListener(l);
	}

	public void addDocumentListener(DocumentListener l)
	{
		//Do nothing default
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		// Removing the listener first means a listener added twice is still notified only once per
		// change.
		removePropertyChangeListener(listener);
		super.addPropertyChangeListener(listener);
	}

	public void setFont(Font font)
	{
		//Do nothing default
	}

	public void setLocale(Locale locale)
	{
		//Do nothing default
	}

	public void setOpaque(boolean b)
	{
		if (panel != null) panel.setOpaque(b);
	}

	// 0 = none, 1 = single, 2 = fixed 3D, 3 = raised 3D
	public void setBorderStyle(int style)
	{
		// A style outside 0–3 leaves the current border in place, but the value is still stored
		// below.
		switch (style) {
			case 0:
				panel.setBorder(BorderFactory.createEmptyBorder());
				break;
			case 1:
				panel.setBorder(BorderFactory.createLineBorder(Color.black));
				break;
			case 2:
				panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 3:
				panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
				break;
		}
		borderStyle = style;
	}

	public int getBorderStyle()
	{
		return borderStyle;
	}

	// 1 = right, 2 = center, anything else = left
	public void setTextAlign(int textAlign)
	{
		JPanel jPanel = panel;
		int i, componentCount;

		componentCount = jPanel.getComponentCount();
		// Only direct JTextField children, including subclasses, are aligned; the value is stored
		// even if the panel has none.
		for (i = 0; i < componentCount; i++) {
			if (jPanel.getComponent(i) instanceof JTextField) {
				JTextField textField = (JTextField) jPanel.getComponent(i);
				int horizontalAlignment = JTextField.LEFT;
				if (textAlign == 1) {
					horizontalAlignment = JTextField.RIGHT;
				} else if (textAlign == 2) {
					horizontalAlignment = JTextField.CENTER;
				}
				textField.setHorizontalAlignment(horizontalAlignment);
			}
		}
		this.textAlign = textAlign;
	}

	public int getTextAlign()
	{
		return textAlign;
	}

	/**
	 * Calls getCustomEditor, so each call also adds another focus listener. Returns the panel's
	 * first child if it has any, otherwise the panel; that first child must be a JComponent or the
	 * cast throws.
	 */
	public JComponent getInitialFocusedComponent()
	{
		JComponent comp = (JComponent)getCustomEditor();
		if (comp.getComponents().length > 0) {
			return (JComponent)comp.getComponent(0);
		} else {
			return comp;
		}
	}
	
	public void setNextFocusableComponent()
	{
		//Do nothing default
	}
	
	/**
	 * By default the first and last focus targets are the same component.
	 */
	public JComponent getLastFocusComponent()
	{
		return getInitialFocusedComponent();
	}

	public void selectAll()
	{
		//Do nothing default
	}

}
