/*
 * Wraps a property editor that can be swapped at runtime inside a Swing panel. setEditorClass
 * loads an EditorSupport implementation by class name through reflection and places its custom
 * editor panel in nativeComponent. When an editor is replaced, it carries background, foreground,
 * font, border and alignment over from the previous editor. The cached fields borderStyle,
 * textAlign and the round-border size and colour are pushed to the current editorSupport, and the
 * matching getters read them back from it. Value, font, locale and descriptor calls go to
 * editorSupport, which the constructor fills with the default string editor so the other members
 * have an editor to use.
 */
package com.talvaria.smartedit;

import com.allevia.compatibility.ui.BorderStyle;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.property.editor.EditorSupport;
import com.allevia.plantops.property.editor.StringPropertyEditor;
import com.allevia.plantops.swing.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class for native property editor
 */
public class EditorSupportControl extends JPanel {

	/**
	 * Class name that the constructor loads, and the starting value of editorSupportClass, so a
	 * fresh control always begins with a string editor.
	 */
	private final String DEFAULT_EDITOR_SUPPORT_CLASS = "com.allevia.plantops.property.editor.StringPropertyEditor";
	/**
	 * Outer BorderLayout panel returned by getNativeComponent; its single CENTER child is replaced
	 * each time the editor class changes.
	 */
	private JPanel nativeComponent;
	/**
	 * The current editor's custom editor panel; the underscore styling methods act on it and its
	 * direct children, and it stays null until an editor has loaded.
	 */
	private JPanel innerPanel;
	private boolean enabled = true;

	private String editorSupportClass = DEFAULT_EDITOR_SUPPORT_CLASS;
	private PropertyDescriptor propertyDescriptor = null;
	private EditorSupport editorSupport = null;

	/**
	 * Editors listed here get a fixed preferred size instead of their own; the lookup uses
	 * containsValue, so a new entry must give the fully qualified class name as its value.
	 */
	private static HashMap mapNeedPreferredSizeEditor = new HashMap();

	/**
	 * Cached border style, reapplied to each new editor when the class changes; getBorderStyle
	 * refreshes it from the editor.
	 */
	private int borderStyle = 1;
	private int textAlign;
	private int editRoundBorderSize = 0;
	private Color editRoundBorderColor = Color.black;

	static {
		mapNeedPreferredSizeEditor.put("ArrayPropertyEditor", "com.allevia.plantops.property.editor.ArrayPropertyEditor");
		mapNeedPreferredSizeEditor.put("BigDecimalPropertyEditor", "com.allevia.plantops.property.editor.BigDecimalPropertyEditor");
		mapNeedPreferredSizeEditor.put("BooleanPropertyEditor", "com.allevia.plantops.property.editor.BooleanPropertyEditor");
		mapNeedPreferredSizeEditor.put("CharPropertyEditor", "com.allevia.plantops.property.editor.CharPropertyEditor");
		mapNeedPreferredSizeEditor.put("CronPropertyEditor", "com.allevia.plantops.property.editor.CronPropertyEditor");
		mapNeedPreferredSizeEditor.put("CalendarPropertyEditor", "com.allevia.plantops.property.editor.CalendarPropertyEditor");
		mapNeedPreferredSizeEditor.put("DatePropertyEditor", "com.allevia.plantops.property.editor.DatePropertyEditor");
		mapNeedPreferredSizeEditor.put("DateTimePropertyEditor", "com.allevia.plantops.property.editor.DateTimePropertyEditor");
		mapNeedPreferredSizeEditor.put("EnumPropertyEditor", "com.allevia.plantops.property.editor.EnumPropertyEditor");
		mapNeedPreferredSizeEditor.put("IntegerPropertyEditor", "com.allevia.plantops.property.editor.IntegerPropertyEditor");
		mapNeedPreferredSizeEditor.put("IntPropertyEditor", "com.allevia.plantops.property.editor.IntPropertyEditor");
		mapNeedPreferredSizeEditor.put("LocalePropertyEditor", "com.allevia.plantops.property.editor.LocalePropertyEditor");
		mapNeedPreferredSizeEditor.put("LongPropertyEditor", "com.allevia.plantops.property.editor.LongPropertyEditor");
		mapNeedPreferredSizeEditor.put("MaskedStringPropertyEditor", "com.allevia.plantops.property.editor.MaskedStringPropertyEditor");
		mapNeedPreferredSizeEditor.put("NumberPropertyEditor", "com.allevia.plantops.property.editor.NumberPropertyEditor");
		mapNeedPreferredSizeEditor.put("ObjectPropertyEditor", "com.allevia.plantops.property.editor.ObjectPropertyEditor");
		mapNeedPreferredSizeEditor.put("PasswordPropertyEditor", "com.allevia.plantops.property.editor.PasswordPropertyEditor");
		mapNeedPreferredSizeEditor.put("PointPropertyEditor", "com.allevia.plantops.property.editor.PointPropertyEditor");
		mapNeedPreferredSizeEditor.put("ShortPropertyEditor", "com.allevia.plantops.property.editor.ShortPropertyEditor");
		mapNeedPreferredSizeEditor.put("StringPropertyEditor", "com.allevia.plantops.property.editor.StringPropertyEditor");
		mapNeedPreferredSizeEditor.put("TimePropertyEditor", "com.allevia.plantops.property.editor.TimePropertyEditor");
		mapNeedPreferredSizeEditor.put("VectorPropertyEditor", "com.allevia.plantops.property.editor.VectorPropertyEditor");
		mapNeedPreferredSizeEditor.put("MeasuredValuePropertyEditor", "com.allevia.plantops.property.editor.MeasuredValuePropertyEditor");

		// more editor
		mapNeedPreferredSizeEditor.put("ListPropertyEditor", "com.allevia.plantops.property.editor.ListPropertyEditor");
		mapNeedPreferredSizeEditor.put("FSMMessageIDEditor", "com.allevia.plantops.property.editor.FSMMessageIDEditor");
		mapNeedPreferredSizeEditor.put("FSMMessagePackEditor", "com.allevia.plantops.property.editor.FSMMessagePackEditor");
		mapNeedPreferredSizeEditor.put("LocaleVariantPropertyEditor", "com.allevia.plantops.property.editor.LocaleVariantPropertyEditor");
		mapNeedPreferredSizeEditor.put("SecurityMaskPropertyEditor", "com.allevia.plantops.property.editor.SecurityMaskPropertyEditor");
		mapNeedPreferredSizeEditor.put("VerifierESignaturePropertyEditor", "com.allevia.plantops.property.editor.VerifierESignaturePropertyEditor");
		mapNeedPreferredSizeEditor.put("PerformerESignaturePropertyEditor", "com.allevia.plantops.property.editor.PerformerESignaturePropertyEditor");
	}

	/**
	 * nativeComponent must exist before setEditorClass runs, because that method clears it and
	 * adds the new editor panel to it.
	 */
	public EditorSupportControl() {
		nativeComponent = new JPanel(new BorderLayout());
		try {
			setEditorClass(DEFAULT_EDITOR_SUPPORT_CLASS);// Initialize by default Editor
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public int getEditRoundBorderSize() {
		return editRoundBorderSize;
	}

	/**
	 * The stored value is what a later editor switch reapplies when the border style is ROUND.
	 */
	public void setEditRoundBorderSize(int editRoundBorderSize) {
		this.editRoundBorderSize = editRoundBorderSize;
		this.editorSupport.setEditRoundBorderSize(editRoundBorderSize);
	}

	public Color getEditRoundBorderColor() {
		return editRoundBorderColor;
	}

	public void setEditRoundBorderColor(Color editRoundBorderColor) {
		this.editRoundBorderColor = editRoundBorderColor;
		this.editorSupport.setEditRoundBorderColor(editRoundBorderColor);
	}

	public String getBaseName() {
		return "EditorSupportControl";
	}

	public Object getNativeComponent() {
		return nativeComponent;
	}

	protected void start_(boolean design) throws Exception {
	}

	protected void stop_() {
	}

	public EditorSupport getEditorSupport() {
		return editorSupport;
	}

	public String getEditorClass() {
		return editorSupportClass;
	}

	public String getDummy() {
		return "";
	}

	public void setDummy(String dummy) {
	}

	/**
	 * Loads a new editor only when the name differs from the current one, copies the old editor's
	 * look onto it, and fires an "editorClass" property change.
	 */
	public void setEditorClass(String editorClass) {
		String packageClasName = editorClass;
		if(packageClasName != null && packageClasName.length() >0 )
		{
			// accept values in the form "class some.package.Name"
			if(packageClasName.contains("class "))
			{
				// Drops the first six characters, the length of "class ", so "class a.b.Editor"
				// becomes "a.b.Editor".
				packageClasName = packageClasName.substring(6);
			}
		}

		String oldEditorClass = editorSupportClass;
		// The same name with an editor already built keeps the current editor and fires no change
		// event.
		if (oldEditorClass != null && oldEditorClass.equals(packageClasName) && editorSupport != null) {
			return;
		}
		// The name is stored and the panel emptied before loading, so a failed load leaves the new
		// name with an empty panel.
		editorSupportClass = packageClasName;
		nativeComponent.removeAll();

		try {
			if (packageClasName != null && !packageClasName.equals("")) {
				Class c = Class.forName(packageClasName);
				if (c != null) {
					// The previous editor is kept only as a source of styling to copy; it is not
					// added back to the panel.
					EditorSupport oldEditorSupport = editorSupport;// save the editorsupport for reuse properties from the formered editorsupport
					editorSupport = (EditorSupport) c.newInstance();
					editorSupport.setOpaque(nativeComponent.isOpaque());
					JPanel customEditor = (JPanel) editorSupport.getCustomEditor();

					// Listed editors get 120x25, for example DatePropertyEditor; any other class
					// uses its custom editor's own preferred size.
					if (mapNeedPreferredSizeEditor.containsValue(packageClasName)) {
						nativeComponent.setPreferredSize(new Dimension(120, 25));
					} else {
						nativeComponent.setPreferredSize(customEditor.getPreferredSize());
					}

					innerPanel = customEditor;
					nativeComponent.add(customEditor, BorderLayout.CENTER);

					if (null != oldEditorSupport) {

						// set those properties by the formered editor to current editor
						JPanel oldCustomEditor = (JPanel) oldEditorSupport.getCustomEditor();
						// Background is read from the old panel, while foreground and font come
						// from its first child, matching where setForeColor_ applies them.
						Color bkcolor = oldCustomEditor.getBackground();
						setBackColor_(bkcolor);
						Color fcolor = oldCustomEditor.getComponent(0).getForeground();
						setForeColor_(fcolor);
						Font f = oldCustomEditor.getComponent(0).getFont();
						setFont_(f);
						// Reapplies the cached style; for ROUND, the cached round-border size and
						// colour are reapplied too.
						setBorderStyle(borderStyle);
						if(getBorderStyle()==BorderStyle.ROUND)
						{
							setEditRoundBorderSize(getEditRoundBorderSize());
							setEditRoundBorderColor(getEditRoundBorderColor());
						}
						JPanel editorPanel = (JPanel) oldEditorSupport.getCustomEditor();
						// If the old editor held a date chooser or combo box, the border style is
						// reset to 1 and the first such match ends the scan.
						for (int i = 0; i < editorPanel.getComponentCount(); i++) {
							Component c1 = editorPanel.getComponent(i);
							if (c1 instanceof JDateChooser  || c1 instanceof JComboBox) {
								setBorderStyle(1);
								break;
							}
						}

						setTextAlign(textAlign);

					} else if (editorSupport instanceof StringPropertyEditor) {
						JTextField tf = null;
						tf = (JTextField) customEditor.getComponent(0);
						if (null != tf) {
							Color bkcolor = tf.getBackground();
							innerPanel.setBackground(bkcolor);
						}
					}
				}
			}

		} catch (InstantiationException e) {
			// Load failures are logged rather than thrown; the panel is still validated and the
			// change event still fires with the new name.
			EventLog.logException(e, this, "setEditorClass(): Failed to create editor for class: " + packageClasName);
		} catch (ClassNotFoundException e) {
			EventLog.logException(e, this, "setEditorClass(): Failed to find class: " + packageClasName);
		} catch (Exception e) {
			EventLog.logException(e, this, "setEditorClass(): " + packageClasName);
		} finally {
			nativeComponent.validate();
		}
		firePropertyChange("editorClass", oldEditorClass, packageClasName);
	}

	protected void select_() {
	}

	/**
	 * Applies the font to each direct child of the editor panel, not to nested components.
	 */
	protected void setFont_(Font font) {
		if (innerPanel.getComponents().length > 0) {
			for (int i = 0; i < innerPanel.getComponents().length; i++) {
				innerPanel.getComponent(i).setFont(font);
			}
		}
	}

	protected void setEnabled_(boolean value) {
	}

	protected boolean getFocused_() {
		return false;
	}

	protected String getText_() {
		 return null;
	}

	/**
	 * Nothing changes when the editor panel has no children, not even the panel's own background.
	 */
	protected void setBackColor_(Color color) {
		if (innerPanel.getComponents().length > 0) {
			innerPanel.setBackground(color);
			for (int i = 0; i < innerPanel.getComponents().length; i++) {
				if (null != innerPanel.getComponent(i)) {
					innerPanel.getComponent(i).setBackground(color);
				}
			}
		}
	}

	protected Color getBackColor_() {
		return innerPanel.getBackground();
	}

	/**
	 * Only the first child gets the colour, matching how setEditorClass reads the old foreground.
	 */
	protected void setForeColor_(Color color) {
		if (innerPanel.getComponents().length > 0) {
			innerPanel.getComponent(0).setForeground(color);
		}
	}

	/**
	 * The result shows focus state right after the request, so it can be false even when focus
	 * arrives later.
	 */
	protected boolean focus_() {
		Component editor = innerPanel.getComponent(0);
		if (editor == null) {
			editor = innerPanel;
		}
		editor.requestFocus();
		return editor.isFocusOwner();
	}

	protected void repaint_() {
		nativeComponent.repaint();
	}

	protected boolean getEnabled_() {
		return enabled;
	}

	protected void setVisible_(boolean value) {
	}

	protected void setToolTipText_(String text) {
		if (innerPanel.getComponent(0) instanceof JComponent) {
			((JComponent) innerPanel.getComponent(0)).setToolTipText(text);
		}
	}

	protected void setText_(String text) {
	}

	/**
	 * A null descriptor is ignored and the previous one kept; the descriptor is only handed to the
	 * editor present now, since setEditorClass does not reapply it.
	 */
	public void setPropertyDescriptor(PropertyDescriptor propertyDescriptor) {
		if( propertyDescriptor == null)
			return;
		
		this.propertyDescriptor = propertyDescriptor;
		if (editorSupport != null) {
			try {
				// init(PropertyDescriptor) is not part of EditorSupport, so call it reflectively
				Class c = editorSupport.getClass();
				Method init = c.getMethod("init", new Class[] { PropertyDescriptor.class });
				init.invoke(editorSupport, new Object[] { propertyDescriptor });
			} catch (Exception e) {
				// A missing init method or a failing call is printed and not rethrown, so the
				// descriptor stays stored either way.
				e.printStackTrace();
			}
		}
	}

	public Object getValue() {
		return editorSupport.getValue();
	}

	public void setValue(Object oValue) {
		editorSupport.setValue(oValue);
	}

	@Override
	public void setFont(Font f) {
		// Compares by reference; errors from the editor are swallowed so the panel's own font is
		// still updated.
		if (f != getFont()) {
			try {
				editorSupport.setFont(f);
			} catch (Throwable e) {
			}
			super.setFont(f);
		}
	}

	@Override
	public void setLocale(Locale l) {
		// A null locale is ignored, and the panel's own locale is left unchanged because
		// super.setLocale is not called.
		if (l != null) {
			try {
				editorSupport.setLocale(l);
			} catch (Throwable e) {
			}
		}
	}

	public final void setBorderStyle(int iStyle) {
		borderStyle = iStyle;
		this.editorSupport.setBorderStyle(iStyle);
	}

	/**
	 * Reads from the editor so the cache follows any change the editor made itself.
	 */
	public final int getBorderStyle() {
		borderStyle = this.editorSupport.getBorderStyle();
		return borderStyle;
	}

	public void setTextAlign(int iAlignment) {
		textAlign = iAlignment;
		this.editorSupport.setTextAlign(textAlign);
	}

	/**
	 * Refreshes the cached alignment from the editor, the same way getBorderStyle does.
	 */
	public int getTextAlign() {
		textAlign = this.editorSupport.getTextAlign();
		return textAlign;
	}

	@Override
	public void setOpaque(boolean isOpaque)
	{
		// The null checks let this run before the constructor has created nativeComponent or an
		// editor; the opacity set here is given to later editors at creation.
		super.setOpaque(isOpaque);
		if(nativeComponent != null)
		{
			nativeComponent.setOpaque(isOpaque);
		}
		if(getEditorSupport() != null)
		{
			getEditorSupport().setOpaque(isOpaque);
		}
	}
	
}
