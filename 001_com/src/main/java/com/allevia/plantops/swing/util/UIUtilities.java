/*
 * Static helpers for Swing layouts. They measure an internal frame's title area, widen table
 * columns to fit their text, and equalise preferred or maximum sizes across groups of components.
 * They also switch tool tips when components are enabled or disabled, and install the Plastic XP
 * look and feel. The tool tip helpers share one static map of per-component string pairs.
 */
package com.allevia.plantops.swing.util;

import com.allevia.plantops.swing.AlleviaPlasticTheme;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class UIUtilities {
    /**
     * The result is whatever preferred height is not taken by the content pane or the top and
     * bottom insets. For example, 300 - 270 - 5 - 5 = 20, and any other non-content part, such as
     * a menu bar, is counted in it too.
     */
    public static int getTitleHeight (JInternalFrame internalFrame) {
        // Get total headerHeight from preferred size - contentPane
        return internalFrame.getPreferredSize().height
                - internalFrame.getContentPane().getPreferredSize().height
                - internalFrame.getInsets().top - internalFrame.getInsets().bottom;
    }
    
    /**
     * Sets each column's minimum width to its widest text plus margin, measured with the table's
     * own font. For example, a header 40px wide and cells 25px and 60px wide with margin 8 give a
     * minimum width of 68.
     */
    public static void resizeColumnsToFit(JTable table, int margin) {
        FontMetrics fm = table.getFontMetrics(table.getFont());
        TableColumnModel tcm = table.getColumnModel();
        final int min = 0;
        // Indexed by view column, while cell values are read through each column's model index, so
        // the method still works after columns are reordered.
        int[] sizes = new int[tcm.getColumnCount()];
        TableModel tm = table.getModel();
        for (int col=0; col<sizes.length; col++) {
            TableColumn tc = tcm.getColumn(col);

            // if column is security mask then leave it untouched, otherwise calculate.
            if (tc.getHeaderValue() != null && tc.getHeaderValue().toString().trim().equals("securityMask")) {
                // security mask columns keep their current width
            } else {
                // The header text counts only when the table has a header and the column has a
                // header value.
                if (table.getTableHeader() != null && tc.getHeaderValue() != null) {
                    sizes[col] = SwingUtilities.computeStringWidth(fm, tc.getHeaderValue().toString());
                } else {sizes[col] = min;}
                // for each row in the table, get the desired width of it's cell
                //  for the column being looked at (tc.getModelIndex()).
                for (int row=0; row<tm.getRowCount(); row++) {
                    Object value = tm.getValueAt(row, tc.getModelIndex());
                    // A null cell counts as width 0 and never shrinks the running maximum.
                    sizes[col] = Math.max(sizes[col], value != null ?
                        SwingUtilities.computeStringWidth(fm, value.toString()) : min);
                }
                // Only the minimum width is set, and the margin is added once per column rather
                // than per side.
                tc.setMinWidth(sizes[col]+margin);
            }
        }
    }

    public static void setPreferredSizeToAveragePreferredSize(JComponent[] components) {
        // A null array, or one with fewer than two components, is left untouched.
        if (components != null && components.length > 1) {
            int sumWidth, sumHeight, index;
            Dimension preferredSize;
        
            sumWidth = 0;
            sumHeight = 0;
            for (index = 0; index < components.length; index++) {
                preferredSize = components[index].getPreferredSize();
                sumWidth += preferredSize.width;
                sumHeight += preferredSize.height;
            }            
        
            // Integer division truncates, so widths 100 and 101 average to 100. The sums are plain
            // ints.
            preferredSize = new Dimension(sumWidth / components.length, sumHeight / components.length);
        
            for (index = 0; index < components.length; index++) {
                // Every component receives the same Dimension object.
                components[index].setPreferredSize(preferredSize);
            }
        }
    }

    public static void setPreferredWidthToMaximumPreferredWidth(JComponent[] components) {
        if (components != null && components.length > 1) {
            int maximumWidth, index, width;
        
            // This starting value is always replaced, since at least two widths are compared.
            maximumWidth = Integer.MIN_VALUE;
            for (index = 0;  index < components.length; index++) {
                width = components[index].getPreferredSize().width;
                if (maximumWidth < width) { maximumWidth = width; }
            }
        
            for (index = 0; index < components.length; index++) {
                // Only the width changes; each component keeps its own preferred height.
                components[index].setPreferredSize(new Dimension(maximumWidth,
                                                                components[index].getPreferredSize().height));
            }
        }
    }

    public static void setPreferredHeightToMaximumPreferredHeight(JComponent[] components) {
        if (components != null && components.length > 1) {
            int maximumHeight, index, height;
        
            maximumHeight = Integer.MIN_VALUE;
            for (index = 0;  index < components.length; index++) {
                height = components[index].getPreferredSize().height;
                if (maximumHeight < height) { maximumHeight = height; }
            }
        
            for (index = 0; index < components.length; index++) {
                // Only the height changes; each component keeps its own preferred width.
                components[index].setPreferredSize(new Dimension(components[index].getPreferredSize().width,
                                                                maximumHeight));
            }
        }
    }

    public static void setMaximumWidthToMaximumPreferredWidth(JComponent[] components) {
        if (components != null && components.length > 1) {
            int maximumWidth, index, width;
        
            maximumWidth = Integer.MIN_VALUE;
            for (index = 0;  index < components.length; index++) {
                width = components[index].getPreferredSize().width;
                if (maximumWidth < width) { maximumWidth = width; }
            }
        
            for (index = 0; index < components.length; index++) {
                // The cap comes from the widest preferred width, while each component keeps its
                // own maximum height.
                components[index].setMaximumSize(new Dimension(maximumWidth,
                                                               components[index].getMaximumSize().height));
            }
        }
    }

    public static void setMaximumHeightToMaximumPreferredHeight(JComponent[] components) {
        if (components != null && components.length > 1) {
            int maximumHeight, index, height;
        
            maximumHeight = Integer.MIN_VALUE;
            for (index = 0; index < components.length; index++) {
                height = components[index].getPreferredSize().height;
                if (maximumHeight < height) { maximumHeight = height; }
            }
        
            for (index = 0; index < components.length; index++) {
                // The cap comes from the tallest preferred height, while each component keeps its
                // own maximum width.
                components[index].setMaximumSize(new Dimension(components[index].getMaximumSize().width,
                                                               maximumHeight));
            }
        }
    }


    /**
     * Holds the tool tip texts to show when a component is enabled and when it is disabled.
     */
    private static class StringPair {  // used by disableComponent and enableComponent
        public String enabledString;
        public String disabledString;
        /**
         * Keyed by component. Entries stay until unRegisterTTTComponent removes them, so each
         * registered component stays referenced from here.
         */
        public static Map tttmap = new HashMap();

        public static StringPair getStringPairForComponent(JComponent component) {
            String ttt = component.getToolTipText();  // existing tool tip text
            StringPair sp = (StringPair)tttmap.get(component);  // StringPair registered for component
            // The first lookup of an unregistered component stores its current tool tip as both
            // strings. From then on, enabling or disabling it restores that text, even if its tool
            // tip was changed in the meantime.
            if (sp == null) {
                sp = new StringPair();
                sp.disabledString = ttt;
                sp.enabledString = ttt;
                tttmap.put(component, sp);
            }
            return sp;
        }
    }
    
    /**
     * Disables the component and shows its disabled tool tip text, which may be null and so clear
     * the tool tip.
     */
    public static void disableComponent(JComponent component) {
        StringPair sp = StringPair.getStringPairForComponent(component);
        component.setEnabled(false);
        component.setToolTipText(sp.disabledString);
    }
    
    /**
     * Enables the component and restores its enabled tool tip text.
     */
    public static void enableComponent(JComponent component) {
        StringPair sp = StringPair.getStringPairForComponent(component);
        component.setEnabled(true);
        component.setToolTipText(sp.enabledString);
    }
    
    /**
     * Replaces any pair already stored for the component, including one captured automatically.
     */
    public static void registerTTTComponent(JComponent component, String enabledTTT, String disabledTTT) {
        StringPair sp = new StringPair();
        sp.disabledString = disabledTTT;
        sp.enabledString = enabledTTT;
        StringPair.tttmap.put(component, sp);
    }
    
    /**
     * After removal, the next enable or disable call captures the component's current tool tip
     * afresh.
     */
    public static void unRegisterTTTComponent(JComponent component) {
        StringPair.tttmap.remove(component);
    }

    public static void setAlleviaPlasticTheme() {
        try {
            // The theme and tab style are set before the look and feel is installed, so the new
            // instance picks them up.
            com.jgoodies.plaf.plastic.PlasticLookAndFeel.setMyCurrentTheme
                (new AlleviaPlasticTheme());
            com.jgoodies.plaf.plastic.PlasticLookAndFeel.setTabStyle
                    ("metal");
            UIManager.setLookAndFeel
                    (new com.jgoodies.plaf.plastic.PlasticXPLookAndFeel());
        } catch (Exception ex) {
            // Failures are not rethrown. Only the exception class name is printed, and the method
            // returns normally.
            System.out.println("+++ UIUtilities setAlleviaPlasticTheme encountered " + ex.getClass().getName() + " +++");
        }
    }

}
