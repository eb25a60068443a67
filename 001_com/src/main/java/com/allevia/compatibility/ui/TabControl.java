/*
 * Shows Panels as the pages of a Swing JTabbedPane. add and remove keep the container's control
 * list and the pane's tabs in the same order, and listen to each page so that a "name" change
 * retitles its tab. Every selection change arrives in stateChanged, which tracks the current page,
 * calls hidden on the Card page being left and shown on the Card page selected, fires a
 * "selectedIndex" property change, and runs the selectedIndexChanged script unless pages are being
 * added or removed. Card calls and the script only happen between start_ and stop_.
 */
package com.allevia.compatibility.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A container that shows its Panels as tab pages; each tab is titled with its page's name.
 * Card pages get their shown/hidden scripts when they are selected or left.
 */
public class TabControl extends CContainer implements PropertyChangeListener, ChangeListener
{
    /**
     * Key under which put and retrieve keep the selection script; stateChanged runs the script
     * under this name.
     */
    public static final String SELECTED_INDEX_CHANGED = "selectedIndexChanged";

    /**
     * Of these events, only SELECTED_INDEX_CHANGED is raised by this class.
     */
    private static final String[] events = { "formPropertyChanged", "globalPropertyChanged",
            SELECTED_INDEX_CHANGED };

    private JTabbedPane jtabbedpane;
    /**
     * The page stateChanged last saw as selected; it is compared with the new selection to skip
     * repeated events and to know which Card gets hidden.
     */
    private CComponent currentPage = null;
    /**
     * The control's own enabled flag, reported by getEnabled_; the pane itself can be disabled
     * while this stays true (see setEnabled_).
     */
    private boolean enabled = true;
    /**
     * True between start_ and stop_; Card callbacks and the selection script run only then.
     */
    private boolean started = false;
    // set while pages are added or removed, so the selection changes this causes fire no script
    private boolean adjusting = false;

    public TabControl()
    {
        super();
        jtabbedpane = new JTabbedPane();
        // Registered at construction so every selection change, including those caused by
        // insertTab and remove, reaches stateChanged.
        jtabbedpane.addChangeListener(this);
        setPreferredSize(new Dimension(200, 150));
    }

    /**
     * Add a page at the end.
     */
    public void add(CComponent comp)
    {
        // -1 is outside the valid range, so add(comp, pos) appends the page.
        add(comp, -1);
    }

    public void add(CComponent comp, int pos)
    {
        // Any other component is refused with an exception; setControls filters first to avoid it.
        if (!(comp instanceof Panel))
        {
            throw new IllegalArgumentException("Can only add Panels to a TabControl");
        }
        adjusting = true;
        try
        {
            // A negative or too large position appends: with 3 tabs, pos 7 gives index 3, and pos
            // 1 inserts before the second tab.
            int index = (pos < 0 || pos > jtabbedpane.getTabCount()) ? jtabbedpane.getTabCount() : pos;
            // recorded first: inserting the first tab selects it, and stateChanged looks the page up
            addInternal(comp, pos);
            jtabbedpane.insertTab(comp.getName(), null, comp.getJComponent(), null, index);
            // Lets propertyChange follow the page's name for its tab title.
            comp.addPropertyChangeListener(this);
        }
        finally
        {
            // Reset in finally so a failing insert does not leave script events switched off.
            adjusting = false;
        }
    }

    public void remove(CComponent comp)
    {
        adjusting = true;
        try
        {
            // dropped first: removing a tab can change the selection, and stateChanged looks the page up
            super.remove(comp);
            jtabbedpane.remove(comp.getJComponent());
            comp.removePropertyChangeListener(this);
        }
        finally
        {
            adjusting = false;
        }
        // A removed page that was still recorded as current is forgotten, so it gets no hidden
        // call on the next selection change.
        if (comp == currentPage)
        {
            currentPage = null;
        }
    }

    public void removeAll()
    {
        // Each page goes through remove so its tab and listener are dropped too; super.removeAll
        // then clears what remains in the container.
        CComponent[] pages = getControls();
        for (int i = 0; i < pages.length; i++)
        {
            remove(pages[i]);
        }
        super.removeAll();
    }

    public CComponent removeControlAt(int index)
    {
        // Only an existing page is removed; otherwise null is returned and nothing changes.
        CComponent page = getControl(index);
        if (page != null)
        {
            remove(page);
        }
        return page;
    }

    /**
     * Set the array of pages; controls other than Panels are skipped.
     */
    public void setControls(CComponent[] controls)
    {
        // The old pages are removed first; non-Panels are skipped so add does not throw for them.
        removeAll();
        for (int i = 0; i < controls.length; i++)
        {
            if (controls[i] instanceof Panel)
            {
                add(controls[i]);
            }
        }
    }

    /**
     * Index of the selected page, -1 when there is none.
     */
    public int getSelectedIndex()
    {
        return jtabbedpane.getSelectedIndex();
    }

    public void setSelectedIndex(int index)
    {
        // -1 is accepted and clears the selection; anything below it or at or past the tab count
        // throws.
        if (index < -1 || index >= jtabbedpane.getTabCount())
        {
            throw new IndexOutOfBoundsException("Invalid tab index specified: " + index);
        }
        jtabbedpane.setSelectedIndex(index);
    }

    public CComponent getSelectedTab()
    {
        int index = getSelectedIndex();
        // The tab index is used as an index into the control list, which add and remove keep in
        // tab order.
        return (index < 0) ? null : getControl(index);
    }

    public String getSelectedIndexChangedScript()
    {
        return retrieve(SELECTED_INDEX_CHANGED);
    }

    public void setSelectedIndexChangedScript(String script)
    {
        put(SELECTED_INDEX_CHANGED, script);
    }

    /**
     * Keeps the tab titles in line with the page names.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only "name" changes from components are used; other properties of the pages leave the
        // tabs alone.
        if ("name".equals(evt.getPropertyName()) && evt.getSource() instanceof CComponent)
        {
            int index = getControlIndex((CComponent) evt.getSource());
            // The index is checked against the tab count before setTitleAt, so a component without
            // a tab here is ignored.
            if (index >= 0 && index < jtabbedpane.getTabCount())
            {
                jtabbedpane.setTitleAt(index, (String) evt.getNewValue());
            }
        }
    }

    /**
     * The tabbed pane changed its selection.
     */
    public void stateChanged(ChangeEvent e)
    {
        CComponent page = getSelectedTab();
        // The same page still selected, for instance after a tab was inserted before it and its
        // index moved, raises nothing.
        if (page == currentPage)
        {
            return;
        }
        // The old index is the former page's current position in the control list, -1 when there
        // was none.
        int oldIndex = (currentPage == null) ? -1 : getControlIndex(currentPage);
        // The page being left is hidden before the new one is shown.
        if (started && currentPage instanceof Card)
        {
            ((Card) currentPage).hidden();
        }
        currentPage = page;
        if (started && page instanceof Card)
        {
            ((Card) page).shown();
        }
        // The property change fires even before start_ and while adjusting; only the Card calls
        // and the script are held back.
        firePropertyChange("selectedIndex", oldIndex, getSelectedIndex());
        // Example: adding the first page while started selects it, so a Card page gets shown, but
        // the script does not run because adjusting is set.
        if (started && !adjusting)
        {
            fireEvaluateScript(SELECTED_INDEX_CHANGED, null);
        }
    }

    public String getBaseName()
    {
        return "tabcontrol";
    }

    public String[] getEvents()
    {
        return events;
    }

    public Object getNativeComponent()
    {
        return jtabbedpane;
    }

    protected void disable()
    {
        jtabbedpane.setEnabled(false);
        setChildrenEnabled(false);
    }

    protected void enable()
    {
        jtabbedpane.setEnabled(true);
        setChildrenEnabled(true);
    }

    protected boolean focus_()
    {
        jtabbedpane.requestFocus();
        return jtabbedpane.hasFocus();
    }

    protected boolean getEnabled_()
    {
        return enabled;
    }

    protected boolean getFocused_()
    {
        return jtabbedpane.hasFocus();
    }

    protected String getText_()
    {
        return null;
    }

    protected void repaint_()
    {
        jtabbedpane.repaint();
    }

    protected void select_()
    {
        jtabbedpane.requestFocus();
    }

    protected void setBackColor_(Color c)
    {
        jtabbedpane.setBackground(c);
    }

    protected void setEnabled_(boolean enabled)
    {
        this.enabled = enabled;
        // The pane is enabled only when both this flag and the parent allow it: setEnabled_(true)
        // under a disabled parent records true but leaves the pane disabled.
        jtabbedpane.setEnabled(enabled && isParentEnabled());
        setChildrenEnabled(enabled);
    }

    protected void setFont_(Font f)
    {
        jtabbedpane.setFont(f);
    }

    protected void setForeColor_(Color c)
    {
        jtabbedpane.setForeground(c);
    }

    protected void setText_(String text)
    {
    }

    protected void setToolTipText_(String text)
    {
        jtabbedpane.setToolTipText(text);
    }

    protected void setVisible_(boolean visible)
    {
        jtabbedpane.setVisible(visible);
    }

    /**
     * The page selected at start gets its shown script.
     */
    protected void start_(boolean web)
    {
        // A second start_ without stop_ in between does nothing.
        if (started)
        {
            return;
        }
        started = true;
        setWeb(web);
        // Selection changes before start_ gave no shown call, so the page selected now gets it
        // here.
        currentPage = getSelectedTab();
        if (currentPage instanceof Card)
        {
            ((Card) currentPage).shown();
        }
    }

    protected void stop_()
    {
        // Afterwards selection changes still update currentPage and fire the property change, but
        // call no Card and run no script.
        started = false;
    }
}
