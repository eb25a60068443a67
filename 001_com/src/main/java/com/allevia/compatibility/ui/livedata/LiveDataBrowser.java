/*
 * Builds one Swing panel whose tree nodes carry the library's browser objects as user objects.
 * browse clears the view, registers the path as a server on the liveData field, and fills the
 * hidden root's first level. Each branch gets a null placeholder child until it is expanded, when
 * loadChildren swaps in the real children. Selecting a node refills the item list through
 * showItems, and picking an item fires the itemSelected script. The CControl hooks forward to the
 * panel and its parts, and stop_ removes every server that browse added.
 */
package com.allevia.compatibility.ui.livedata;

import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.livedata.LiveData;
import com.talvaria.livedata.LiveDataServer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Browses the address space of a live data server: a server path with a Browse button, a tree of
 * the server's branches (loaded when expanded) and the list of items of the selected branch.
 * Selecting an item fires the itemSelected script with the item's full name.
 */
public class LiveDataBrowser extends CControl
{
	public static final String ITEM_SELECTED = "itemSelected";
	/**
	 * Returned by getEvents; the third name is the one fired from the item list's selection
	 * listener.
	 */
	private static final String[] EVENTS = { "formPropertyChanged", "globalPropertyChanged", ITEM_SELECTED };

	private final JPanel panel = new JPanel(new BorderLayout());
	private final JTextField serverPath = new JTextField();
	private final JButton browseButton = new JButton("Browse");
	/**
	 * After browse, holds the top-level library browser as its user object; it stays hidden, so
	 * its children appear as the top rows.
	 */
	private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
	private final DefaultTreeModel treeModel = new DefaultTreeModel(root);
	private final JTree tree = new JTree(treeModel);
	private final DefaultListModel itemModel = new DefaultListModel();
	private final JList itemList = new JList(itemModel);

	/**
	 * Each successful browse adds another server here; earlier ones stay registered until stop_
	 * removes them all.
	 */
	private LiveData liveData = new LiveData();
	/**
	 * The control's own enabled state, kept apart from the parent's so enable() can restore it
	 * after disable().
	 */
	private boolean enabled = true;

	public LiveDataBrowser()
	{
		JPanel top = new JPanel(new BorderLayout());
		top.add(serverPath, BorderLayout.CENTER);
		top.add(browseButton, BorderLayout.EAST);
		panel.add(top, BorderLayout.NORTH);
		panel.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), new JScrollPane(itemList)),
			BorderLayout.CENTER);
		// The root is hidden but its handles are shown, so the first-level branches can still be
		// expanded.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);

		browseButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				browse(serverPath.getText());
			}
		});
		tree.addTreeWillExpandListener(new TreeWillExpandListener()
		{
			public void treeWillExpand(TreeExpansionEvent e)
			{
				// Runs before the expansion is shown, so the placeholder is replaced before the
				// user sees the children.
				loadChildren((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
			}

			public void treeWillCollapse(TreeExpansionEvent e)
			{
			}
		});
		tree.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
				// A cleared selection passes null, which leaves the item list empty.
				showItems(node != null ? node.getUserObject() : null);
			}
		});
		itemList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Skips events while a selection is still changing and events where the selection
				// was cleared, for example when showItems empties the model.
				if (!e.getValueIsAdjusting() && itemList.getSelectedValue() != null)
					fireEvaluateScript(ITEM_SELECTED, new ScriptArgument[] {
						new ScriptArgument("item", itemList.getSelectedValue()) });
			}
		});
		setPreferredSize(new Dimension(400, 250));
	}

	/** Connects to the server at this path and shows its top-level branches and items. */
	public void browse(String path)
	{
		// Clearing happens before the path check, so an empty or blank path leaves an empty
		// browser.
		root.removeAllChildren();
		itemModel.removeAllElements();
		treeModel.reload();
		if (path == null || path.trim().length() == 0)
			return;
		serverPath.setText(path);
		try
		{
			// The trimmed path is registered, while the text field keeps the path as given.
			LiveDataServer server = liveData.addServer(path.trim());
			com.talvaria.livedata.LiveDataBrowser top = server.getBrowser();
			root.setUserObject(top);
			addChildNodes(root, top);
			treeModel.reload();
			showItems(top);
		}
		catch (Exception e)
		{
			// Errors are logged, not thrown, so a failed connection just leaves the cleared view.
			EventLog.logException(e, this, "browse");
		}
	}

	private void addChildNodes(DefaultMutableTreeNode node, com.talvaria.livedata.LiveDataBrowser browser) throws Exception
	{
		com.talvaria.livedata.LiveDataBrowser[] children = browser.getChildren();
		for (int i = 0; i < children.length; i++)
		{
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(children[i]);
			// placeholder so the branch can be expanded; replaced when it is loaded
			child.add(new DefaultMutableTreeNode(null));
			node.add(child);
		}
	}

	/** Replaces a branch's placeholder by its real children the first time it is expanded. */
	private void loadChildren(DefaultMutableTreeNode node)
	{
		// Loads only when the sole child is the null placeholder, so a loaded branch, even one
		// with a single real child, is not queried again.
		if (node.getChildCount() != 1 || ((DefaultMutableTreeNode) node.getChildAt(0)).getUserObject() != null)
			return;
		// If getChildren then fails, the node is left with no children, so later expansions do not
		// retry.
		node.removeAllChildren();
		try
		{
			addChildNodes(node, (com.talvaria.livedata.LiveDataBrowser) node.getUserObject());
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "loadChildren");
		}
		// Needed because the nodes were changed directly, bypassing the model's own change
		// notifications.
		treeModel.nodeStructureChanged(node);
	}

	private void showItems(Object branch)
	{
		itemModel.removeAllElements();
		// Null and anything other than a library browser leave the list empty.
		if (!(branch instanceof com.talvaria.livedata.LiveDataBrowser))
			return;
		try
		{
			String[] items = ((com.talvaria.livedata.LiveDataBrowser) branch).getItems();
			for (int i = 0; i < items.length; i++)
				itemModel.addElement(items[i]);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "showItems");
		}
	}

	/** Full names of the selected items. */
	public String[] getSelectedItems()
	{
		// The list uses JList's default selection mode, which allows several items; every element
		// is a String taken from getItems.
		Object[] values = itemList.getSelectedValues();
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++)
			result[i] = (String) values[i];
		return result;
	}

	public void setBtnBackColor(Color c)
	{
		browseButton.setBackground(c);
	}

	public void setCellSelectionBackColor(Color c)
	{
		itemList.setSelectionBackground(c);
		tree.repaint();
	}

	// CControl

	public String getBaseName()
	{
		return "liveDataBrowser";
	}

	public Object getNativeComponent()
	{
		return panel;
	}

	public String[] getEvents()
	{
		return EVENTS;
	}

	public String getItemSelectedScript()
	{
		// The script is kept under the ITEM_SELECTED key through CControl's put/retrieve storage.
		return retrieve(ITEM_SELECTED);
	}

	public void setItemSelectedScript(String script)
	{
		put(ITEM_SELECTED, script);
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	protected boolean focus_()
	{
		tree.requestFocus();
		// May return false when focus is not granted at once.
		return tree.hasFocus();
	}

	protected String getText_()
	{
		return serverPath.getText();
	}

	protected boolean getFocused_()
	{
		return tree.hasFocus() || itemList.hasFocus() || serverPath.hasFocus();
	}

	protected void repaint_()
	{
		panel.repaint();
	}

	protected void select_()
	{
		tree.requestFocus();
	}

	protected void setBackColor_(Color c)
	{
		panel.setBackground(c);
		tree.setBackground(c);
		itemList.setBackground(c);
	}

	protected void setEnabled_(boolean e)
	{
		enabled = e;
		// The parent's state and the stored one are combined; with e true and the parent disabled,
		// all parts are off, yet enabled stays true for a later enable().
		boolean on = isParentEnabled() && e;
		tree.setEnabled(on);
		itemList.setEnabled(on);
		serverPath.setEnabled(on);
		browseButton.setEnabled(on);
	}

	protected void enable()
	{
		// Reapplies the stored state rather than forcing everything on.
		setEnabled_(enabled);
	}

	protected void disable()
	{
		// Turns the parts off without touching the enabled field.
		tree.setEnabled(false);
		itemList.setEnabled(false);
		serverPath.setEnabled(false);
		browseButton.setEnabled(false);
	}

	protected void setFont_(Font font)
	{
		tree.setFont(font);
		itemList.setFont(font);
		serverPath.setFont(font);
	}

	protected void setForeColor_(Color c)
	{
		tree.setForeground(c);
		itemList.setForeground(c);
	}

	/** The text is the server path. */
	protected void setText_(String text)
	{
		serverPath.setText(text);
	}

	protected void setVisible_(boolean b)
	{
		panel.setVisible(b);
	}

	protected void setToolTipText_(String text)
	{
		panel.setToolTipText(text);
	}

	protected void start_(boolean web)
	{
		setWeb(web);
	}

	/** Disconnects from the browsed servers. */
	protected void stop_()
	{
		try
		{
			// Tolerates a null server array.
			LiveDataServer[] servers = liveData.getServers();
			for (int i = 0; servers != null && i < servers.length; i++)
				liveData.removeServer(servers[i]);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "stop_");
		}
	}
}
