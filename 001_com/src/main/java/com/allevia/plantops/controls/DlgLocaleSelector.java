package com.allevia.plantops.controls;

import com.allevia.core.utility.Utility;
import com.allevia.plantops.swing.JBaseDialog;
import com.allevia.plantops.swing.UIConstants;
import com.allevia.plantops.swing.util.UIUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A dialog displaying Locales in a JTree to allow selecting one of them.
 */
@SuppressWarnings("serial")
public class DlgLocaleSelector extends JBaseDialog implements MouseListener
{
    public static final int RESULT_NONE = 2;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_OK = 0;
    public static final int RESULT_IN_PROGRESS = -1;
    private static final String DEFAULTTITLE = "Select a Locale";
    private static final String TEXT_NONE = "<none>";
    private static final String REMOVE_LOCALE = "Remove the Locale from the selected element.";
    /**
     * Stays RESULT_IN_PROGRESS (-1) until one of the closing paths overwrites it, so a caller that
     * reads it before the dialog closes sees -1.
     */
    private int result = RESULT_IN_PROGRESS;
    /**
     * Built by initLangCountyLocales before initForm reads it; when includeNone is set, its first
     * entry is null.
     */
    private Locale[] langCountryLocales;
    private JButton btnOK = new JButton(UIConstants.okButtonText);
    private JButton btnCancel = new JButton(UIConstants.cancelButtonText);
    private JTree tree = new JTree();
    private JPanel panel = new JPanel();
    /**
     * Off by default, so double clicks do nothing until setEnableDoubleClick(true) is called.
     */
    private boolean enableDoubleClick = false;

    /**
     * Constructs the dialog used to select a Locale.
     * 
     * @param parent the parent component.
     * @param locales the list of Locales to be displayed.
     */
    public DlgLocaleSelector(Component parent, Vector locales)
    {
        this(parent, null, locales, false);
    }

    /**
     * Constructs the dialog used to select a Locale.
     * 
     * @param parent the parent component.
     * @param locale an initial Locale to select in the tree.
     * @param locales the list of Locales to be displayed.
     */
    public DlgLocaleSelector(Component parent, Locale locale, Vector locales)
    {
        this(parent, locale, locales, false);
    }

    /**
     * Constructs the dialog used to select a Locale.
     * 
     * @param parent the parent component.
     * @param locale an initial Locale to select in the tree.
     * @param locales the list of Locales to be displayed.
     * @param includeNone a flag indicating if the root node should have a
     *            "none" entry.
     */
    public DlgLocaleSelector(Component parent, Locale locale,
            Vector locales, boolean includeNone)
    {
        // The owner is the parent itself when it is a Frame, otherwise its nearest Frame ancestor,
        // or null when there is none.
        super(getParentFrame(parent), true);

        // Must run before initForm, because initForm builds the tree model from
        // langCountryLocales.
        initLangCountyLocales(locales, includeNone);
        initForm();
        // Positioned after initForm has set the 318x515 size, so the placement uses the final
        // dimensions.
        setLocationRelativeTo(parent);

        if (locale != null)
        {
            // Selection needs the populated tree, so it follows initForm.
            selectLocale(locale);
        }
        setTitle(DEFAULTTITLE);
        UIUtilities.setMaximumWidthToMaximumPreferredWidth(new JComponent[]
        { btnOK, btnCancel });
    }

    /**
     * Expands every row and then selects the first row whose user object equals the locale. If
     * nothing matches, the selection is left unchanged. The first loop re-reads getRowCount on
     * every pass, so rows revealed by an expansion are expanded too.
     */
    private void selectLocale(Locale locale)
    {
        if (locale != null)
        {
            for (int i = 0; i < tree.getRowCount(); i++)
            {
                tree.expandRow(i);
            }
            for (int i = 0; i < tree.getRowCount(); i++)
            {
                TreePath path = tree.getPathForRow(i);
                Object o = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
                if (locale.equals(o))
                {
                    tree.setSelectionPath(path);
                    return;
                }
            }
        }
    }

    /**
     * Replaces LocaleSupport's shared static array, so the list also becomes what
     * LocaleSupport.getParent searches. A null list keeps the array already held there. Example:
     * locales {fr, de} with includeNone gives [null, fr, de] before the tree sorts its children.
     */
    private void initLangCountyLocales(Vector locales, boolean includeNone)
    {
        LocaleSupport.setLocales(locales);
        Vector theLocales = new Vector();
        if (includeNone)
            theLocales.add(null);
        for (int i = 0; i < LocaleSupport.localeAry.length; i++)
        {
            theLocales.add(LocaleSupport.localeAry[i]);
        }
        langCountryLocales = Utility.toArray(Locale.class, theLocales);
    }

    public Locale getSelectedLocale()
    {
        TreeNodeAdapter node = (TreeNodeAdapter) tree.getLastSelectedPathComponent();
        if (node != null && node.getUserObject() instanceof Locale)
        {
            return (Locale) node.getUserObject();
        }
        return null;
    }

    public int getUserAction()
    {
        return result;
    }

    private void initForm()
    {
        panel.setLayout(new BorderLayout(0, 11));
        setVisible(false);
        // The dialog stays hidden here; the caller decides when to show it.
        setSize(318, 515);

        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Closing the window counts as a cancel.
                result = RESULT_CANCEL;
                DlgLocaleSelector.this.dispose();
            }
        });

        tree.setModel(new DefaultTreeModel(new TreeNodeAdapter("Locales",
                langCountryLocales)));
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // With the root hidden and root handles shown, the locales appear as the top level of the
        // tree.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.setCellRenderer(new LocaleTreeCellRenderer());

        // The dialog listens for mouse clicks itself to support the optional double-click
        // confirmation.
        tree.addMouseListener(this);

        btnOK.setMnemonic(UIConstants.okButtonMnemonic);
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                result = RESULT_OK;
                DlgLocaleSelector.this.dispose();
            }
        });

        btnCancel.setMnemonic(UIConstants.cancelButtonMnemonic);
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                result = RESULT_CANCEL;
                DlgLocaleSelector.this.dispose();
            }
        });

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        buttonPanel.add(btnOK);
        buttonPanel.add(btnCancel);
        panel.add(buttonPanel, BorderLayout.SOUTH);

        // Makes Enter act as OK, which sets RESULT_OK.
        getRootPane().setDefaultButton(btnOK);

        panel.add(new JScrollPane(tree), BorderLayout.CENTER);

        panel.setBorder(UIConstants.mobileBorder);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
    }

    private static Frame getParentFrame(Component parent)
    {
        if (parent instanceof Frame)
        {
            return (Frame) parent;
        }
        // SwingUtilities.getAncestorOfClass returns null when no Frame encloses the parent, or
        // when the parent is null.
        return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
    }

    /**
     * Indicates if double-click action is enabled.
     * 
     * @return true if so.
     */
    public boolean isEnableDoubleClick()
    {
        return enableDoubleClick;
    }

    /**
     * Sets the double click enabled state of the tree, which calls dispose()
     * when true.
     * 
     * @param aValue true if so.
     */
    public void setEnableDoubleClick(boolean aValue)
    {
        enableDoubleClick = aValue;
    }

    public void mouseClicked(MouseEvent e)
    {
        // Any click count above one on the tree counts, including clicks on empty space, so the
        // result is OK with whatever selection already exists.
        if (enableDoubleClick && e.getClickCount() > 1)
        {
            result = RESULT_OK;
            dispose();
        }
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    /**
     * Called when the dialog closes during user action.
     */
    protected void closeDialog()
    {
        // Treated the same as Cancel: the result becomes RESULT_CANCEL and the dialog is disposed.
        result = RESULT_CANCEL;
        dispose();
    }

    /**
     * Tree node whose label comes from its user object. The root constructor sizes the children
     * vector to the array, adds one leaf per entry and then orders the children with Utility.sort.
     */
    private class TreeNodeAdapter extends DefaultMutableTreeNode
    {
        TreeNodeAdapter(String name, Locale[] Locales)
        {
            super(name);
            children = new Vector(Locales.length);
            for (int i = 0; i < Locales.length; i++)
            {
                add(new TreeNodeAdapter(Locales[i]));
            }
            Utility.sort(children);
        }

        TreeNodeAdapter(Locale[] Locales)
        {
            this("", Locales);
        }

        TreeNodeAdapter(Object locale)
        {
            super(locale);
        }

        public String toString()
        {
            Object obj = getUserObject();
            if (obj == null)
            {
                return TEXT_NONE;
            }
            else if (obj instanceof Locale)
            {
                Locale l = (Locale) obj;
                return LocaleSupport.toString(l);
            }
            return obj.toString();
        }
    }

    /**
     * Builds a fresh panel and label on each call for nodes whose user object is a Locale or null.
     * Any other node, such as the root, falls back to a shared DefaultTreeCellRenderer.
     */
    private static class LocaleTreeCellRenderer implements TreeCellRenderer
    {
        /**
         * Both icons are loaded from an images folder resolved relative to this class.
         */
        private static final ImageIcon LOCALE_ICON = new ImageIcon(
                DlgLocaleSelector.class.getResource("images/locale.gif"));

        private static final ImageIcon LOCALE_ICON_DISABLED = new ImageIcon(
                DlgLocaleSelector.class.getResource("images/locale_disable.gif"));

        /**
         * Shared by every instance; it supplies the selection colours and renders the non-Locale
         * nodes.
         */
        private static final DefaultTreeCellRenderer DEFAULT_RENDERER = new DefaultTreeCellRenderer();

        public Component getTreeCellRendererComponent(JTree tree, Object value,
                boolean isSelected, boolean isExpanded, boolean isLeaf, int row,
                boolean hasFocus)
        {
            Component comp = null;
            if (value != null && value instanceof DefaultMutableTreeNode)
            {
                Object obj = ((DefaultMutableTreeNode) value).getUserObject();
                if (obj instanceof Locale || obj == null)
                {
                    Locale l = (Locale) obj;
                    JPanel panel = null;
                    JLabel label = null;
                    panel = new JPanel();
                    panel.setLayout(new GridBagLayout());
                    GridBagConstraints constraints = new GridBagConstraints();
                    String s;
                    String tip;
                    if (l != null)
                    {
                        s = LocaleSupport.toString(l);
                        label = new JLabel(s, LOCALE_ICON, SwingConstants.LEFT);
                        // Under an English default locale, fr_CA gives " Country:Canada Language:
                        // French Variant: ".
                        tip = " Country:" + l.getDisplayCountry() + " Language: "
                                + l.getDisplayLanguage() + " Variant: "
                                + l.getDisplayVariant();
                        panel.setToolTipText(tip);
                        label.setToolTipText(tip);
                        panel.add(label, constraints);
                    }
                    else
                    {
                        // The null entry uses the disabled icon and a tooltip about removing the
                        // Locale.
                        label = new JLabel(TEXT_NONE, LOCALE_ICON_DISABLED, SwingConstants.LEFT);
                        tip = REMOVE_LOCALE;
                        panel.setToolTipText(tip);
                        label.setToolTipText(tip);
                        panel.add(label, constraints);
                    }

                    if (isSelected)
                    {
                        // The panel only takes the standard tree selection colours; the label
                        // itself is left unstyled.
                        panel.setBackground(DEFAULT_RENDERER.getBackgroundSelectionColor());
                    }
                    else
                    {
                        panel.setBackground(DEFAULT_RENDERER.getBackgroundNonSelectionColor());
                    }
                    comp = panel;
                }
            }

            if (comp == null)
            {
                return DEFAULT_RENDERER.getTreeCellRendererComponent(tree, value,
                        isSelected, isExpanded, isLeaf, row, hasFocus);
            }
            else
            {
                // Greys the panel when the tree is disabled; the fallback renderer already handles
                // this for its own nodes.
                comp.setEnabled(tree.isEnabled());
            }

            return comp;
        }
    }
}
