/*
 * Renders each JTree row as one panel holding a TreeLabel and, when the owning TreeView asks for
 * checkboxes, a JCheckBox placed at child index 0 to its left. getTreeCellRendererComponent first
 * makes the checkbox's presence match mTreePane.getCheckBoxes() through initialize, then copies
 * the node's checked state, text, selection, focus and icon into the shared children and returns
 * this same panel for every row. Since the layout manager is null, getPreferredSize and doLayout
 * size and place the children by hand, and hitTest uses the same checkbox width to tell a checkbox
 * click from a label click.
 */
package com.allevia.compatibility.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * A TreeCellRenderer for a TreeNode. <p>
 */
public class DsTreeCellRenderer extends JPanel implements TreeCellRenderer 
{
    /**
     * Tells whether mCheckbox is currently a child; initialize relies on it to know whether index
     * 0 holds the checkbox.
     */
    private boolean mInitializedWithCheckbox = false;

    private JCheckBox mCheckbox;

    private TreeLabel mLabel;
    
    private TreeView mTreePane;

    /**
     * Results returned by hitTest.
     */
    public static final int HIT_CHECKBOX = 1;
    public static final int HIT_LABEL = 2;
    public static final int HIT_NOTHING = 0;

    /**
     * Icons wider and also taller than these limits are scaled down when a row is rendered.
     */
    public static final int ICON_WIDTH = 21;
    public static final int ICON_HEIGHT = 19;

/*-------------------------------------------------------------------------
 ** DsTreeCellRenderer
 *------------------------------------------------------------------------*/
 
    DsTreeCellRenderer(TreeView treePane)
    {
        // Load the checkbox and label.
        
        mInitializedWithCheckbox = false;
        
        // One checkbox and one label are reused for every row, so each render must reset all the
        // state it depends on.
        mCheckbox = new JCheckBox();
        mLabel = new TreeLabel();
        
        // With no layout manager, children get their positions and sizes only from doLayout.
        setLayout(null);
        add(mLabel);

        mTreePane = treePane;
        // Argument and flag are both false here, so this call changes nothing; the checkbox is
        // added on the first render with checkboxes turned on.
        initialize(mInitializedWithCheckbox);
    }

/*-------------------------------------------------------------------------
 ** initialize
 *------------------------------------------------------------------------*/

    private void initialize(boolean withCheckbox)
    {
        // Acts only when the wanted state differs, so calling it on every row never adds the
        // checkbox twice.
        if (withCheckbox != mInitializedWithCheckbox)
        {
            // The checkbox is always inserted at index 0, ahead of the label, so remove(0) takes
            // out only the checkbox.
            if (mInitializedWithCheckbox) 
                remove(0);
            else 
                add(mCheckbox, 0);
                
            mInitializedWithCheckbox = withCheckbox;
        }
    }

/*-------------------------------------------------------------------------
 ** getTreeCellRendererComponent
 *------------------------------------------------------------------------*/

    public Component getTreeCellRendererComponent(JTree tree, Object value,
                        boolean selected, boolean expanded, boolean leaf,
                        int row, boolean hasFocus)
    {
        // Make sure we use the correct combination of Checkbox or
        // label.

        initialize(mTreePane.getCheckBoxes());
        
        // Set the text for the label    

        String textValue = tree.convertValueToText(value, selected,
                        expanded, leaf, row, hasFocus);

        // Greys out the row when the whole tree is disabled.
        setEnabled(tree.isEnabled());
        
        // Set the checkbox state

        if (mInitializedWithCheckbox && value instanceof TreeNode)
            mCheckbox.setSelected(((TreeNode)value).getChecked());

        // Set the label

        mLabel.setFont(tree.getFont());
        // Text comes from convertValueToText, so it follows the tree's own conversion of the
        // value.
        mLabel.setText(textValue);
        // Selection and focus flags are read later by TreeLabel.paint to draw the highlight and
        // focus border.
        mLabel.setSelected(selected);
        mLabel.setFocus(hasFocus);

        // Do the icon
        
        if (value instanceof TreeNode)
        {
            // Only TreeNode values reach this branch; for other values the shared label keeps
            // whatever icon the previous row set.
            ImageIcon icon = ((TreeNode) value).getIcon();

            // If the icon is too large scale it down.

            if (icon != null && icon.getImage() != null && 
                icon.getIconWidth() > ICON_WIDTH && 
                icon.getIconHeight() > ICON_HEIGHT)
            {   
                // Scales to 18 by 19; for example a 32 by 32 icon becomes 18 by 19, while a 32 by
                // 16 icon is kept, since its height is not above 19.
                ImageIcon scaledIcon = new ImageIcon(
                    icon.getImage().getScaledInstance(
                        ICON_WIDTH-3, ICON_HEIGHT, Image.SCALE_DEFAULT));
            
                // Keeps the original icon when the scaled one yields no image.
                if (scaledIcon != null && scaledIcon.getImage() != null)
                    icon = scaledIcon;
            }
            
            // An icon without an image is cleared so an empty icon takes no space beside the text.
            if (icon == null || icon.getImage() == null) 
                mLabel.setIcon(null);
            else
                mLabel.setIcon(icon);
        }

        mLabel.setVerticalAlignment(SwingConstants.CENTER);

        // The tree paints this returned panel once per row and then reuses it for the next.
        return this;
    }

/*-------------------------------------------------------------------------
 ** hitTest
 *------------------------------------------------------------------------*/

    public int hitTest(int xPos, int yPos)
    {
        // The checkbox sits at x 0 with its preferred width; with a width of 20, x from 0 to 20
        // hits the checkbox and 21 hits the label. Without a checkbox the result is always
        // HIT_LABEL, and yPos is not used.
        return (mInitializedWithCheckbox && xPos <= mCheckbox.getPreferredSize().width ?
                HIT_CHECKBOX : HIT_LABEL);
    }

/*-------------------------------------------------------------------------
 ** getPreferredSize
 *------------------------------------------------------------------------*/
    
    public Dimension getPreferredSize()
    {
        // Reported size comes from the children's preferred sizes, not from the panel's own
        // layout.
        Dimension size = mLabel.getPreferredSize();
        
        if (mInitializedWithCheckbox)
        {
            Dimension d = mCheckbox.getPreferredSize();
            
            // Width adds both and height takes the taller; a 60 by 18 label beside a 20 by 22
            // checkbox gives 80 by 22.
            size = new Dimension(
                d.width + size.width,
                Math.max(size.height, d.height));
        }

        return size;
    }

/*-------------------------------------------------------------------------
 ** doLayout
 *------------------------------------------------------------------------*/

    public void doLayout()
    {
        Dimension d = mCheckbox.getPreferredSize();
        Dimension s = mLabel.getPreferredSize();

        // Positioning label and checkbox relative to each other

        int y = 0;        
        int cLoc = 0;
        int lLoc = 0;
        int lY = 0;

        if (mInitializedWithCheckbox)
        {
            // Centres the shorter child vertically; a 22 high checkbox beside an 18 high label
            // puts the label at y 2.
            if (d.height < s.height)
                y = (s.height-d.height)/2;
            else
                lY = (d.height-s.height)/2;

            mCheckbox.setLocation(cLoc, y);
            // setBounds also sets the size, which the null layout would otherwise leave at zero.
            mCheckbox.setBounds(cLoc, y, d.width, d.height);  

            // Label starts right after the checkbox's width, matching the split that hitTest uses.
            lLoc = d.width;
        }

        mLabel.setLocation(lLoc, lY);
        mLabel.setBounds(lLoc, lY, s.width, s.height);
    }
    
/*-------------------------------------------------------------------------
 ** setBackground
 *------------------------------------------------------------------------*/

    public void setBackground(Color c) 
    {
        super.setBackground(c);
            
        // A null colour is given only to the panel itself; the fields may still be null if the
        // look and feel calls this during JPanel construction.
        if (c != null)
        {
            if (this.mLabel != null) 
                this.mLabel.setBackground(c);
        
            if (this.mCheckbox != null)
                this.mCheckbox.setBackground(c);
        }
    }

/*-------------------------------------------------------------------------
 ** setFont
 *------------------------------------------------------------------------*/

    public void setFont(Font f) 
    {
        // the look and feel may set the font before the label exists
        if (mLabel != null)
            mLabel.setFont(f);
    }
/*-------------------------------------------------------------------------
 ** setForeground
 *------------------------------------------------------------------------*/

    public void setForeground(Color c) 
    {
        // Same null-field guards as setBackground, for the same reason.
        super.setForeground(c);
            
        if (c != null)
        {
            if (this.mLabel != null) 
                this.mLabel.setForeground(c);
        
            if (this.mCheckbox != null)
                this.mCheckbox.setForeground(c);
        }
    }

/*-------------------------------------------------------------------------
 ** TreeLabel
 *------------------------------------------------------------------------*/

    class TreeLabel extends JLabel
    {
        /**
         * Set per row by setSelected and setFocus and read only in paint.
         */
        boolean isSelected;
        boolean hasFocus;

        public void paint(Graphics g)
        {
            // The checkbox takes the label's plain background on each paint, so it is not
            // highlighted with the selection colour.
            mCheckbox.setBackground(super.getBackground());

            Dimension size = null;
            int leftOffset = 0;
            String str;
            Color bColor = null;
            Icon icon;

            // Pick the background color depending on the selection
            
            str = getText();

            // Selected rows fill with the look and feel's tree selection colour instead of the
            // label background.
            if (isSelected)
                bColor = UIManager.getColor("Tree.selectionBackground");
            else
                bColor = getBackground();

            // With empty text no fill or focus border is drawn, only the normal label painting.
            if (str != null && 0 < str.length())
            {
                size = getPreferredSize();

                icon = getIcon();

                // Offset skips the icon so the fill covers only the text; a 16 wide icon with a
                // gap of 4 starts the fill at 19.
                if (icon != null)
                    leftOffset = icon.getIconWidth() +
                                 Math.max(0, getIconTextGap() - 1);
            
                // Fill the label background if opaque or selected
                
                if (isOpaque() || isSelected)
                {
                    g.setColor(bColor);

                    // In right-to-left order the icon is on the right, so the fill starts at 0
                    // with the same width.
                    if (getComponentOrientation().isLeftToRight())
                        g.fillRect(leftOffset, 0,
                                   size.width - 1 - leftOffset,
                                   size.height - 1);
                    else
                        g.fillRect(0, 0,
                                   size.width - 1 - leftOffset,
                                   size.height - 1);
                }

                // Draw the focus border
                
                if (hasFocus)
                {
                    // The focus border is drawn over the same area as the fill.
                    g.setColor(
                        UIManager.getColor("Tree.selectionBorderColor"));

                    g.drawRect(leftOffset, 0, 
                               size.width - 1 - leftOffset,
                               size.height - 1);
                }
            }

            // Draw the label using JLabel.paint()
            
            super.paint(g);
        }

        public Dimension getPreferredSize()
        {
            Dimension retDimension = super.getPreferredSize();

            if (retDimension != null)
            {
                // Adds 3 to the width and the TreeView's delta to the height; a 50 by 16 label
                // with a delta of 2 reports 53 by 18.
                retDimension = new Dimension(retDimension.width + 3,
                                             retDimension.height + 
                                                 mTreePane.getDelta());
            }

            return retDimension;
        }

        public void setSelected(boolean on)
        {
            isSelected = on;
        }

        public void setFocus(boolean hasFocus)
        {
            this.hasFocus = hasFocus;
        }
    }
}
