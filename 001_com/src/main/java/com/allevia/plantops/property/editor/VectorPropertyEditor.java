/*
 * Shows a Vector value as a label giving its class name and element count, next to an ellipsis
 * button that opens DlgStringVector on the current value and stores the edited result when the
 * dialog is confirmed.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class VectorPropertyEditor
    extends EditorSupport
    implements ActionListener
{
    private SmartEditLabel label = new SmartEditLabel();
    private JButton button = new JButton(UIConstants.ellipsisButtonText);

    public VectorPropertyEditor(){
        super();
        button.setMargin(BUTTON_MARGIN);
        button.addActionListener(this);
        panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(label, BorderLayout.CENTER);
        panel.add(button, BorderLayout.EAST);
    }

    public void setFont(Font font) {
        label.setFont(font);
        button.setFont(font);
        panel.setFont(font);
    }

    public void setValue(Object value) {
        super.setValue(value);
        if (value != null) {
            // A java.util.Vector with three elements gives the text "Vector (3)"; a name without a
            // dot is kept whole because lastIndexOf returns -1. A non-null value that is not a
            // Vector throws ClassCastException.
            String name = value.getClass().getName();
            String cname = name.substring(name.lastIndexOf('.') + 1);
            label.setText(cname + " (" + ((Vector) value).size() + ")");
        } else {
            label.setText("");
        }
    }

    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        if (source instanceof JButton) {
            DlgStringVector dialog = new DlgStringVector((JButton)source, (Vector)getValue());
            // The result replaces the value only when showDialog returns true; the dialog is
            // disposed in both cases.
            if (dialog.showDialog()) {
                setValue(dialog.getResult());
            }
            dialog.dispose();
        }
    }

    public void setBorderStyle(int id) {
        JLabel t = label;
        // Ids 0 to 3 use shared borders and id 4 builds a new rounded border on each call; the id
        // is passed to the label and recorded even when no case matches.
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
        label.setBorderStyle(id);
        borderStyle = id;
    }
}
