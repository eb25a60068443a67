/*
 * Modal dialog that shows one LiveDataItem's name, data type, active flag, default value and
 * validity time in editable fields and hands the edited values back as an array. The public
 * constructor finds the owning Frame, builds the form and then copies the item into the fields
 * through setValues. A caller then runs showDialog, which blocks until OK, Cancel or the window
 * close hides the dialog, and returns rc; when it is true, getResult reads the fields. The rc flag
 * is the state shared between the button handlers and showDialog.
 */
package com.talvaria.compatibility.ui.livedata;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.swing.JBaseDialog;
import com.allevia.plantops.swing.UIConstants;
import com.allevia.plantops.swing.util.UIUtilities;
import com.talvaria.livedata.LiveDataItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class DlgEditItem extends JBaseDialog {

    /**
     * Outcome returned by showDialog: only OK sets it to true, through close(true); Cancel and
     * closeDialog set it to false, and the window close box hides the dialog without touching it.
     */
    boolean rc = false;

    JTextField edItemID = new JTextField();
    /**
     * Entries are DlgAddItems.ItemType objects; getResult casts the selection back to that type to
     * read its type string.
     */
    JComboBox cbDatatype = new JComboBox(DlgAddItems.DATATYPES);
    JCheckBox cbActive = new JCheckBox();
    JTextField edDefaultValue = new JTextField();
    JTextField edValidityTime = new JTextField();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();

    public DlgEditItem(Component parent, LiveDataItem item) {
        // A non-Frame parent is replaced by its nearest enclosing Frame, which Swing gives as null
        // when there is none; the dialog is always modal.
        this(
            (parent instanceof Frame)? (Frame)parent
                : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent),
            true);

        setValues( item );
    }

    private DlgEditItem(Frame parent, boolean modal) {
        super(parent, modal);

        initForm();
        UIUtilities.setMaximumWidthToMaximumPreferredWidth(new JComponent[]
                {btnOK, btnCancel}
        );
        // Runs after initForm has fixed the dialog's size with setSize, so the centring uses the
        // final size.
        setLocationRelativeTo( parent );
    }

    private void setValues(LiveDataItem item) {
        if(item == null)
            return;
        
        // NATIVE is mapped to null so no combo entry is searched for it and the combo keeps its
        // current selection; any other type selects the first DATATYPES entry with an equal type
        // string, and a type with no match also leaves the selection alone.
        String typeName = "NATIVE".equals(item.getType())?
            null : item.getType();
        Object defValue = item.getDefaultValue();

        edItemID.setText(item.getName());
        
        if(typeName instanceof String) {
            for(int idx = 0 ; idx < DlgAddItems.DATATYPES.length ; idx++) {
                if(typeName.equals(DlgAddItems.DATATYPES[idx].type)) {
                    cbDatatype.setSelectedIndex(idx);
                    break;
                }
            }
        }

        cbActive.setSelected(item.isActive());

        // A null default value clears the field.
        edDefaultValue.setText(defValue!=null? defValue.toString() : null);
        edValidityTime.setText(String.valueOf(item.getValidityTime()));
    }

    /**
     * Returns {name, type string, Boolean active flag, default value text, Integer validity time}.
     * An empty validity field, or text that does not parse as an int such as "12s", leaves null in
     * the last slot; the parse failure is logged, not thrown.
     */
    public Object[] getResult() throws Exception {

        Integer valTime = null;
        if(edValidityTime.getText() != null
            && edValidityTime.getText().length() > 0)
        {
            try {
                valTime = new Integer(edValidityTime.getText());
            }
            catch(Exception e2) { EventLog.logException(e2, this,
                "getResult("+edValidityTime.getText()+")");}
        }

        return new Object[] {
            edItemID.getText()
            , ((DlgAddItems.ItemType)cbDatatype.getSelectedItem()).getType()
            , cbActive.isSelected()? Boolean.TRUE : Boolean.FALSE
            , edDefaultValue.getText()
            , valTime
        };
    }

    public boolean showDialog() {
        // Blocks here because the dialog is modal; it returns once close or the window listener
        // hides the dialog, so rc already holds the outcome.
        show();
        return rc;
    }

    private void close(boolean rc) {
        // rc must be set before hiding, because hiding releases the blocked showDialog call that
        // reads it.
        this.rc = rc;
        _windowClosing();
    }

    private void _windowClosing() {
        setVisible(false);
    }

    /**
     * Builds one constraint per component at its own row and column, all filling horizontally.
     * Column 1 takes all spare width; other columns get an 8-pixel right gap instead, so the label
     * at row 2, column 0 gets gridx 0, gridy 2 and insets (0,0,0,8).
     */
    private GridBagConstraints[][] getGridBagConstraints(Component[][] comps) {
        GridBagConstraints[][] constraints = new GridBagConstraints[comps.length][];
        for(int irow = 0 ; irow < comps.length ; irow++) {
            constraints[irow] = new GridBagConstraints[comps[irow].length];
            for(int icol = 0 ; icol < comps[irow].length ; icol++) {
                constraints[irow][icol] = new GridBagConstraints();
                constraints[irow][icol].fill = GridBagConstraints.HORIZONTAL;
                constraints[irow][icol].gridx = icol;
                constraints[irow][icol].gridy = irow;
                if(icol==1)
                    constraints[irow][icol].weightx = 1;
                else
                    constraints[irow][icol].insets = new Insets(0,0,0,8);
                constraints[irow][icol].weighty = (icol==1)? 1 : 1;
            }
        }

        return constraints;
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

        JPanel pBtns = new JPanel();
        pBtns.setLayout(new BoxLayout(pBtns, BoxLayout.Y_AXIS));
        pBtns.add(btnOK);
        pBtns.add(Box.createRigidArea(new Dimension(0, 8)));
        pBtns.add(btnCancel);

        // Each row pairs a right-aligned label with its field; getGridBagConstraints relies on
        // this two-column shape to give the field column the extra width.
        Component[][] comps = {
            { new JLabel("Item ID:", SwingConstants.RIGHT), edItemID },
            { new JLabel("Data Type:", SwingConstants.RIGHT), cbDatatype },
            { new JLabel("Active:", SwingConstants.RIGHT), cbActive },
            { new JLabel("Default Value:", SwingConstants.RIGHT), edDefaultValue },
            { new JLabel("Validity Time:", SwingConstants.RIGHT), edValidityTime },
        };
        GridBagConstraints[][] constraints = getGridBagConstraints(comps);

        JPanel pUserData = new JPanel();
        pUserData.setLayout(new GridBagLayout());
        for(int irow = 0 ; irow < comps.length ; irow++)
            for(int icol = 0 ; icol < comps[irow].length ; icol++)
                pUserData.add(comps[irow][icol], constraints[irow][icol]);

        JPanel pContent = new JPanel();
        pContent.setLayout(new BorderLayout(11,0));
        pContent.add(pUserData, BorderLayout.CENTER);
        pContent.add(pBtns, BorderLayout.EAST);
        pContent.setBorder(UIConstants.dialogBorder);

        getContentPane().setLayout( new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add( pContent );
        // Pressing Enter in the form triggers OK, and so close(true).
        getRootPane().setDefaultButton(btnOK);

        setTitle("Edit Item");
        setVisible(false);
        setSize(343,212);

        addWindowListener( new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                // The close box only hides the dialog, so rc keeps its current value.
                _windowClosing();
            }
        });
    }

    // from JBaseDialog
    protected void closeDialog() {
        // A close request from JBaseDialog is treated as Cancel.
        close(false);
    } // closeDialog
}
