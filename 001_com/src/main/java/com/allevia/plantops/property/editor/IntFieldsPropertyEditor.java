/*
 * Base for editors whose value splits into a fixed number of ints, with one SmartTextField per
 * part. The keys array sets the count. setValue spreads toParts over the fields, and getValue
 * parses the fields back through fromParts, so a subclass's two methods must agree on the order
 * and count of the parts. Listener, border and opacity calls apply to every field. Focus runs from
 * the first field to the last.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;
import com.talvaria.operationalreporting.I18NUtility;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

/**
 * Edits a value made of ints as number fields laid out in one row, each after its label.
 * Subclasses give the labels and convert between the value and its parts.
 */
public abstract class IntFieldsPropertyEditor extends EditorSupport {

    /**
     * Used only to name the value in the parse-error message.
     */
    private final String noun;

    /**
     * Sized from keys. labels is read at the same indexes, so it needs at least as many entries.
     */
    private final SmartTextField[] fields;

    /**
     * @param keys UI label keys, one per field
     * @param labels default labels, one per field
     * @param noun what the value is called in the error message
     */
    protected IntFieldsPropertyEditor(String[] keys, String[] labels, String noun) {
        this.noun = noun;
        fields = new SmartTextField[keys.length];
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new SmartTextField();
            fields[i].setDocument(new DigitDocument());
            // 5 px between a label and its field, 10 px between the pairs.
            if (i > 0) {
                // The pair gap is skipped before the first pair, so a row of n pairs has n - 1
                // gaps.
                panel.add(Box.createRigidArea(new Dimension(HGROUP_SPACING, 0)));
            }
            // Each label is looked up by its key for the server, with the default text, and a
            // colon is added.
            panel.add(new JLabel(I18NUtility.getUILabel(getServer(), keys[i], labels[i]) + ":"));
            panel.add(Box.createRigidArea(new Dimension(HLABEL_SPACING, 0)));
            panel.add(fields[i]);
        }
    }

    /**
     * The field values of the value, in field order.
     */
    protected abstract int[] toParts(Object value);

    /**
     * The value made of the field values.
     */
    protected abstract Object fromParts(int[] parts);

    public void setFont(Font font) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setFont(font);
        }
        panel.setFont(font);
    }

    /**
     * Null leaves the fields as they are.
     */
    public void setValue(Object value) {
        super.setValue(value);
        if (value != null) {
            // toParts must return at least one value per field, or the loop indexes past the end
            // of its array.
            int[] parts = toParts(value);
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(Integer.toString(parts[i]));
            }
        }
    }

    public Object getValue() {
        // Any failure, such as "12a", a number beyond int range or an exception from fromParts, is
        // caught. An error dialog is shown and null is returned instead of a value.
        try {
            int[] parts = new int[fields.length];
            for (int i = 0; i < fields.length; i++) {
                // Blank counts as 0.
                String text = fields[i].getText().trim();
                // Blanks are trimmed, e.g. fields "5", "", " 7 ", "0" give the parts 5, 0, 7, 0.
                parts[i] = text.length() == 0 ? 0 : Integer.parseInt(text);
            }
            return fromParts(parts);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(getCustomEditor(),
                                          "Invalid " + noun + " value." + System.getProperty("line.separator") + "Please try again.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
            return null;
        }
    }

    /**
     * Mouse, key and focus listeners go to every field, so activity in any of them is reported.
     */
    public void addMouseListener(MouseListener listener) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].addMouseListener(listener);
        }
    }

    public void addKeyListener(KeyListener listener) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].addKeyListener(listener);
        }
    }

    public void addFocusListener(FocusListener listener) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].addFocusListener(listener);
        }
    }

    /**
     * Each field's document gets the listener, so typing in any field notifies it.
     */
    public void addDocumentListener(DocumentListener listener) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].getDocument().addDocumentListener(listener);
        }
    }

    /**
     * Ids 0 to 4 pick no border, single, fixed 3D, raised 3D or round for every field. Other ids
     * only update the recorded style.
     */
    public void setBorderStyle(int style) {
        for (int i = 0; i < fields.length; i++) {
            SmartTextField stf = fields[i];
            switch (style) {
                case 0:
                    stf.setBorder(UIConstants.noneBorder);
                    break;
                case 1:
                    stf.setBorder(UIConstants.singleBorder);
                    break;
                case 2:
                    stf.setBorder(UIConstants.fixed3dBorder);
                    break;
                case 3:
                    stf.setBorder(UIConstants.raised3dBorder);
                    break;
                case 4:
                    stf.setBorder(new RoundBorder(editRoundBorderSize, editRoundBorderColor));
                    break;
            }
            stf.setBorderStyle(style);
        }
        borderStyle = style;
    }

    public void setOpaque(boolean opaque) {
        super.setOpaque(opaque);
        // Each field follows the editor's opacity. A null entry is skipped.
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) {
                fields[i].setOpaque(opaque);
            }
        }
    }

    /**
     * Assumes at least one field. With none, this index and the one in getLastFocusComponent are
     * out of range.
     */
    public JComponent getInitialFocusedComponent() {
        return fields[0];
    }

    /**
     * Links each field to the next so focus follows label order. The last field's successor is
     * left unchanged.
     */
    public void setNextFocusableComponent() {
        for (int i = 0; i + 1 < fields.length; i++) {
            fields[i].setNextFocusableComponent(fields[i + 1]);
        }
    }

    public JComponent getLastFocusComponent() {
        return fields[fields.length - 1];
    }

    /**
     * Selects only the first field, where focus starts.
     */
    public void selectAll() {
        fields[0].selectAll();
    }
}
