package com.allevia.plantops.swing;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeModel;

/**
 * Base of a tree-table model: a TreeModel whose nodes also carry column values. Holds the root
 * and the listeners; subclasses supply the tree structure and the columns.
 */
public abstract class AbstractTreeTableModel implements TreeModel
{
	protected Object root;
	/**
	 * Entries are stored as class and listener pairs.
	 */
	protected EventListenerList listenerList = new EventListenerList();

	public AbstractTreeTableModel(Object root)
	{
		this.root = root;
	}

	/*
		TreeModel interface implementation
	*/
	public Object getRoot()
	{
		return root;
	}

	public boolean isLeaf(Object node)
	{
		// Any node with no children counts as a leaf, including one that could later receive
		// children.
		return getChildCount(node) == 0;
	}

	/** Values are edited through setValueAt, so a path change needs no work here. */
	public void valueForPathChanged(TreePath path, Object newValue)
	{
	}

	/** Linear search through getChild; -1 when parent or child is null or not related. */
	public int getIndexOfChild(Object parent, Object child)
	{
		if (parent == null || child == null)
		{
			return -1;
		}
		// Equality is tested with equals(), so the first equal child wins. getChild must not
		// return null for an index below the child count.
		for (int i = 0; i < getChildCount(parent); i++)
		{
			if (getChild(parent, i).equals(child))
			{
				return i;
			}
		}
		return -1;
	}

	public void addTreeModelListener(TreeModelListener l)
	{
		listenerList.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l)
	{
		listenerList.remove(TreeModelListener.class, l);
	}

	/**
	 * Tells the listeners that the given children of the node at path changed. The event is
	 * created lazily, once for all listeners, last registered first.
	 */
	protected void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children)
	{
		Object[] listeners = listenerList.getListenerList();
		TreeModelEvent e = null;
		// The loop walks the pairs backward, two slots at a time, so the listener is in the slot
		// after its class.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == TreeModelListener.class)
			{
				if (e == null)
				{
					e = new TreeModelEvent(source, path, childIndices, children);
				}
				((TreeModelListener) listeners[i + 1]).treeNodesChanged(e);
			}
		}
	}

	/*
		TreeTableModel methods
	*/
	public abstract int getColumnCount();

	public abstract String getColumnName(int column);

	public Class getColumnClass(int column)
	{
		return Object.class;
	}

	public abstract Object getValueAt(Object node, int column);

	/** Read-only by default. */
	public boolean isCellEditable(Object node, int column)
	{
		return false;
	}

	/** Ignored by default; editable models override it. */
	public void setValueAt(Object value, Object node, int column)
	{
	}
}
