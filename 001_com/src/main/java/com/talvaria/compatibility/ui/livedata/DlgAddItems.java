/*
 * Collects item IDs and shared settings for new live-data items. The constructor builds the form,
 * passes both buttons to UIUtilities, places the dialog by its owner, checks Active and fills the
 * ID list one ID per line. showDialog stays in show() until OK, Cancel, the close box or
 * closeDialog calls close. close records the choice in rc and hides the dialog. getResult then
 * reads the fields as they stand, so it works after either outcome.
 */
package com.talvaria.compatibility.ui.livedata;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.swing.JBaseDialog;
import com.allevia.plantops.swing.UIConstants;
import com.allevia.plantops.swing.util.UIUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Modal dialog for adding several live-data items at once, one item ID per line, with common
 * settings. showDialog returns true only when closed with OK; getResult then supplies the values.
 */
public class DlgAddItems extends JBaseDialog {

    /** A selectable data type: the label shown and the Java type name, null for NATIVE. */
    public static class ItemType {
        /**
         * Text shown in the combo box, through toString.
         */
        final String label;
        /**
         * Fully qualified class name passed on by getResult, e.g. "java.lang.Integer"; null for
         * NATIVE.
         */
        final String type;

        ItemType(String label, String type) {
            this.label = label;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String toString() {
            return label;
        }
    }

    /** The data types an item can request; the first, NATIVE, keeps the server's type. */
    public static final ItemType[] DATATYPES = {
        new ItemType("NATIVE", null),
        new ItemType("String", String.class.getName()),
        new ItemType("Integer", Integer.class.getName()),
        new ItemType("Long", Long.class.getName()),
        new ItemType("Short", Short.class.getName()),
        new ItemType("Byte", Byte.class.getName()),
        new ItemType("Float", Float.class.getName()),
        new ItemType("Double", Double.class.getName()),
        new ItemType("Boolean", Boolean.class.getName()),
    };

    /**
     * Outcome of the last close. It stays false unless OK was pressed.
     */
    boolean rc = false;

    /**
     * Preferred size of six rows by twenty columns. The scroll pane and the row weight let it
     * grow.
     */
    JTextArea edItemIDs = new JTextArea(6, 20);
    JComboBox cbDatatype = new JComboBox(DATATYPES);
    JCheckBox cbActive = new JCheckBox();
    JTextField edDefaultValue = new JTextField();
    JTextField edValidityTime = new JTextField();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();

    /**
     * @param itemIDs Item IDs to start with, for example the selection of a browser; may be null.
     */
    public DlgAddItems(Component parent, String[] itemIDs) {
        // The owner is the parent itself or its nearest Frame ancestor. For a parent inside no
        // Frame, getAncestorOfClass gives null and the cast passes null on.
        super((parent instanceof Frame)? (Frame)parent
                : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent),
            true);

        // initForm sets the size, so it must run before setLocationRelativeTo places the dialog
        // using that size.
        initForm();
        UIUtilities.setMaximumWidthToMaximumPreferredWidth(new JComponent[]
                {btnOK, btnCancel}
        );
        setLocationRelativeTo(getOwner());

        // Active starts checked; the other settings start empty.
        cbActive.setSelected(true);
        // Each given ID becomes one line, e.g. {"A", "B"} gives "A\nB".
        if(itemIDs != null)
            edItemIDs.setText(String.join("\n", itemIDs));
    }

    /**
     * Returns {String[] item IDs (trimmed, blank lines skipped), type, Boolean active flag, default
     * value text, Integer validity time}. Empty or non-numeric validity text gives null.
     */
    public Object[] getResult() {
        // Lines split on "\n" only, and trim also drops a trailing "\r" from pasted text, e.g. " a
        // \n\n b" gives {"a", "b"}.
        List ids = new ArrayList();
        String[] lines = edItemIDs.getText().split("\n");
        for(int idx = 0 ; idx < lines.length ; idx++)
            if(lines[idx].trim().length() > 0)
                ids.add(lines[idx].trim());

        Integer valTime = null;
        // Emptiness is tested on the untrimmed text. A field of only spaces passes, fails to parse
        // after trim, is logged, and leaves null.
        if(edValidityTime.getText().length() > 0) {
            try {
                // Parses a decimal int. Out-of-range text such as "99999999999" throws like any
                // non-number.
                valTime = new Integer(edValidityTime.getText().trim());
            }
            catch(Exception e2) { EventLog.logException(e2, this,
                "getResult("+edValidityTime.getText()+")");}
        }

        // The selected item is always one of DATATYPES, because the combo box is built from that
        // array and is not editable.
        return new Object[] {
            (String[])ids.toArray(new String[ids.size()])
            , ((ItemType)cbDatatype.getSelectedItem()).getType()
            , cbActive.isSelected()? Boolean.TRUE : Boolean.FALSE
            , edDefaultValue.getText()
            , valTime
        };
    }

    public boolean showDialog() {
        // Returns once close has hidden the dialog, so rc already holds the user's choice.
        show();
        return rc;
    }

    /**
     * Shared end of OK, Cancel, the close box and closeDialog. The outcome is stored before hiding
     * so that showDialog sees it when show returns.
     */
    private void close(boolean rc) {
        this.rc = rc;
        setVisible(false);
    }

    private void initForm() {
        btnOK.setText(UIConstants.okButtonText);
        btnOK.setMnemonic(UIConstants.okButtonMnemonic);
        btnOK.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close(true);
            }
        });

        btnCancel.setText(UIConstants.cancelButtonText);
        btnCancel.setMnemonic(UIConstants.cancelButtonMnemonic);
        btnCancel.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close(false);
            }
        });

        // Buttons stack vertically with 8 pixels between them, at the right of the form.
        JPanel pBtns = new JPanel();
        pBtns.setLayout(new BoxLayout(pBtns, BoxLayout.Y_AXIS));
        pBtns.add(btnOK);
        pBtns.add(Box.createRigidArea(new Dimension(0, 8)));
        pBtns.add(btnCancel);

        // Each row is a label and its editor, placed by array position. Row 0 must stay the item
        // list, since the loop gives that row the extra height.
        Component[][] comps = {
            { new JLabel("Item IDs:", SwingConstants.RIGHT), new JScrollPane(edItemIDs) },
            { new JLabel("Data Type:", SwingConstants.RIGHT), cbDatatype },
            { new JLabel("Active:", SwingConstants.RIGHT), cbActive },
            { new JLabel("Default Value:", SwingConstants.RIGHT), edDefaultValue },
            { new JLabel("Validity Time:", SwingConstants.RIGHT), edValidityTime },
        };

        // Column 1 takes the extra width, the item list also the extra height.
        JPanel pUserData = new JPanel(new GridBagLayout());
        for(int irow = 0 ; irow < comps.length ; irow++)
            for(int icol = 0 ; icol < comps[irow].length ; icol++) {
                GridBagConstraints c = new GridBagConstraints();
                c.gridx = icol;
                c.gridy = irow;
                // Only the ID list fills both ways; every other cell stretches horizontally only.
                c.fill = (irow == 0 && icol == 1)? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
                c.anchor = GridBagConstraints.NORTH;
                c.weightx = (icol == 1)? 1 : 0;
                c.weighty = (irow == 0)? 1 : 0;
                // Labels get an 8 pixel gap to their editor; every row gets 4 pixels below it.
                c.insets = (icol == 1)? new Insets(0,0,4,0) : new Insets(0,0,4,8);
                pUserData.add(comps[irow][icol], c);
            }

        JPanel pContent = new JPanel();
        pContent.setLayout(new BorderLayout(11,0));
        pContent.add(pUserData, BorderLayout.CENTER);
        pContent.add(pBtns, BorderLayout.EAST);
        pContent.setBorder(UIConstants.dialogBorder);

        getContentPane().setLayout( new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add( pContent );
        // Enter in a single-line field triggers OK; in the ID list Enter inserts a line break
        // instead.
        getRootPane().setDefaultButton(btnOK);

        setTitle("Add Items");
        setSize(380,300);

        // The close box counts as Cancel.
        addWindowListener( new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                close(false);
            }
        });
    }

    // from JBaseDialog
    protected void closeDialog() {
        // Sends JBaseDialog's own closing through the cancel path, so rc ends false.
        close(false);
    }
}
