/*
 * Edits an array property through a panel that holds a label with the array's component type and
 * length, and an ellipsis button. The button hands the elements to a DlgStringVector dialog as
 * strings. Only a confirmed dialog stores a new value, so Cancel keeps the original array and its
 * element type. Every value change goes through setValue, which stores the value in EditorSupport
 * and then redraws the label. getAsText reads the stored value separately and joins its elements
 * with commas.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows an array as its component type and length, with a button that edits the elements one
 * per line; the edited value is a String[].
 */
public class ArrayPropertyEditor
    extends EditorSupport
    implements ActionListener
{
    private SmartEditLabel label = new SmartEditLabel();
    private JButton button = new JButton(UIConstants.ellipsisButtonText);

    /**
     * Builds the panel into the inherited panel field. The label takes the free width and the
     * button sits at the east edge.
     */
    public ArrayPropertyEditor() {
        super();
        button.setMargin(BUTTON_MARGIN);
        button.addActionListener(this);
        panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(label, BorderLayout.CENTER);
        panel.add(button, BorderLayout.EAST);
    }

    /**
     * Gives the label, the button and the panel the same font so the row looks uniform.
     */
    public void setFont(Font font) {
        label.setFont(font);
        button.setFont(font);
        panel.setFont(font);
    }

    public void setValue(Object value) {
        super.setValue(value);
        if (value != null && value.getClass().isArray()) {
            // e.g. a String[] of 3 elements shows "String[] (3)".
            String name = value.getClass().getComponentType().getName();
            // Keeps only the text after the last dot. A name with no dot, such as int, gives -1 +
            // 1 = 0, so the whole name stays, e.g. "int[] (5)".
            String cname = name.substring(name.lastIndexOf('.') + 1);
            label.setText(cname + "[] (" + Array.getLength(value) + ")");
        } else {
            // Null or a non-array value gives a blank label, yet the super call has still stored
            // that value.
            label.setText("");
        }
    }

    /**
     * Joins the elements with commas and no spaces, e.g. {"a", null, "b"} gives "a,null,b". Unlike
     * toVector, a null element is written as "null" here.
     */
    public String getAsText() {
        Object value = getValue();
        if (value == null || !value.getClass().isArray()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < Array.getLength(value); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(String.valueOf(Array.get(value, i)));
        }
        return sb.toString();
    }

    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        if (source instanceof JButton) {
            // The dialog is anchored to the pressed button and starts from the current elements,
            // as converted by toVector.
            DlgStringVector dialog = new DlgStringVector((JButton)source, toVector(getValue()));
            // The value changes only when the dialog is confirmed.
            if (dialog.showDialog()) {
                Vector result = dialog.getResult();
                // The dialog's lines become a String[] of the same size, and setValue refreshes
                // the count shown in the label.
                setValue(result.toArray(new String[result.size()]));
            }
            // Runs on both OK and Cancel, so the dialog's window is released either way.
            dialog.dispose();
        }
    }

    // Elements become their string form; null elements become empty lines.
    private Vector toVector(Object array) {
        Vector vector = new Vector();
        if (array != null && array.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(array); i++) {
                Object element = Array.get(array, i);
                vector.addElement(element != null ? element.toString() : "");
            }
        }
        return vector;
    }

    /**
     * Ids 0 to 4 pick no border, single, fixed 3D, raised 3D or round. Any other id keeps the
     * label's current border but is still recorded.
     */
    public void setBorderStyle(int id) {
        JLabel t = label;
        switch (id) {
            case 0 :
                t.setBorder(UIConstants.noneBorder);
                break;
            case 1 :
                t.setBorder(UIConstants.singleBorder);
                break;
            case 2 :
                t.setBorder(UIConstants.fixed3dBorder);
                break;
            case 3 :
                t.setBorder(UIConstants.raised3dBorder);
                break;
            case 4 :
                t.setBorder(new RoundBorder(editRoundBorderSize, editRoundBorderColor));
                break;
        }
        // The label gets the id as well, and borderStyle keeps it for the editor.
        label.setBorderStyle(id);
        borderStyle = id;
    }
}
