/*
 * A mutable Swing tree node that keeps its children in a Vector, a parent link, a user object
 * whose string form becomes the display text, and an icon. It finds its TreeView through the root
 * of its parent chain, and reaches the JTree through that TreeView. Expand, collapse, edit and
 * selection checks build a TreePath from that JTree's DefaultTreeModel, so they need the node
 * attached to a view. Mutators call forceRepaint, which fires nodeStructureChanged on the model
 * when a JTree is reachable and does nothing otherwise. add and insert re-sort the children when
 * this node's own TreeView reports sorting.
 */
package com.allevia.compatibility.ui;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

public class TreeNode implements MutableTreeNode {
    /**
     * Children in display order; a raw Vector, so reads cast elements to
     * javax.swing.tree.TreeNode.
     */
    private Vector mChildren = new Vector();
    private javax.swing.tree.TreeNode mParent = null;
    /**
     * Drives the display text and the sort key; mNodeObject below is a separate payload that no
     * method here reads.
     */
    private Object mUserObject = null;
    private Object mNodeObject = null;
    private String mNodeText = "";
    /**
     * getTreeView reads this field on the root only; add, insert and addNode(String) read this
     * node's own field.
     */
    private TreeView mTreeView = null;
    public static final int SINGLE_SELECTION = 1;
    public static final int DIG_IN_SELECTION = 4;
    private boolean mChecked;
    private boolean mSelected;
    private int mSelectionMode = 1;
    private ImageIcon mNodeIcon;
    
    //constructors
    public TreeNode() {
    }
    public TreeNode(TreeView treeView) {
    	this();
    	mTreeView = treeView;
    }
    /**
     * setUserObject also sets the text, to "null" when the object is null.
     */
    public TreeNode(Object userObject) {
        this.setUserObject(userObject);
    }
    /**
     * Children go in through setNodes, so they are not sorted or checked for duplicates.
     */
    public TreeNode(String label, TreeNode[] children) {
        this(label);
        setNodes(children);
    }
    public TreeNode(Object userObject, ImageIcon icon) {
        this.setUserObject(userObject);
        this.setIcon(icon);
    }
    public TreeNode(String label, ImageIcon icon, TreeNode[] children) {
        this(label, icon);
        setNodes(children);
    }
    // The image index arguments are ignored.
    public TreeNode(String text, int imageIndex, int selectedImageIndex) {
        this(text);
    }
    public TreeNode(String text, int imageIndex, int selectedImageIndex, TreeNode[] children) {
        this(text, children);
    }
    /**
     * A child already present, matched with equals, is skipped silently, while a null child
     * throws.
     */
    public void add(MutableTreeNode child) {
		if (child == null)
		    throw new IllegalArgumentException("Cannot add null child to a tree");
		if (getAllowsChildren() == false)
		    throw new IllegalStateException("Cannot add any child to this node - the node does not accept children");
		if (!mChildren.contains(child)) {
		    mChildren.addElement(child);
		    child.setParent(this);
		    // Sorting checks this node's own mTreeView, not the root's, so a node with no view of
		    // its own keeps insertion order.
		    if (mTreeView != null && mTreeView.getSorted())
		    	compareList(mChildren);
		    forceRepaint();
		}
    }
    /**
     * Sorts by String.valueOf of each child's user object, ignoring case, so "beta", "Alpha",
     * "alpha2" become Alpha, alpha2, beta. Every element is cast to TreeNode, and the stable sort
     * keeps case-equal names in their prior order.
     */
    private void compareList(List list) {
    	Collections.sort(list, new Comparator() {
	    	public int compare(Object arg0,Object arg1) {
	            String str1 = String.valueOf(((TreeNode)arg0).getUserObject());
	            String str2 = String.valueOf(((TreeNode)arg1).getUserObject());
	        	return String.CASE_INSENSITIVE_ORDER.compare(str1,str2);
	        }
    	});
    }
    public int getSelectionMode() {
        return mSelectionMode ;
    }
    /**
     * JTree's default renderer shows this text, and getFullPath joins it.
     */
    public String toString() {
        return getText();
    }
    public Enumeration children() {
        return mChildren.elements();
    }
    public boolean getAllowsChildren() {
        return true;
    }
    public javax.swing.tree.TreeNode getChildAt(int childIndex) {
        return (javax.swing.tree.TreeNode) mChildren.elementAt(childIndex);
    }
    public int getChildCount() {
        return mChildren.size();
    }
    /**
     * Returns -1 when the node is not a child.
     */
    public int getIndex(javax.swing.tree.TreeNode node) {
        if (mChildren.contains(node))
            return mChildren.indexOf(node);
        return -1;
    }
    public javax.swing.tree.TreeNode getParent() {
        return mParent;
    }
    public boolean isLeaf() {
        return (mChildren.size() == 0);
    }
    /**
     * There is no duplicate check, and a sort can move the child away from the requested index.
     */
    public void insert(MutableTreeNode child, int index) {
        mChildren.insertElementAt(child, index);
        child.setParent(this);
		if (mTreeView != null && mTreeView.getSorted())
	    	compareList(mChildren);
        forceRepaint();
    }
    /**
     * Detaches the parent link before dropping the element.
     */
    public void remove(int index) {
        MutableTreeNode child = (MutableTreeNode) mChildren.elementAt(index);
        child.setParent(null);
        mChildren.remove(index);
        forceRepaint();
    }
    public void remove(MutableTreeNode node) {
        if (mChildren.contains(node)) {
            mChildren.remove(node);
            node.setParent(null);
            forceRepaint();
        }
    }
    /**
     * The parent's remove already clears mParent; the reset below also covers the case with no
     * parent.
     */
    public void removeFromParent() {
        MutableTreeNode aParent = (MutableTreeNode) getParent();
        if (aParent != null) {
            aParent.remove(this);
        }
        mParent = null;
    }
    public void setParent(MutableTreeNode newParent) {
        mParent = newParent;
    }
    public void setUserObject(Object userObject) {
        mUserObject = userObject;
        setText((userObject != null) ? userObject.toString() : "null");
    }
    public Object getUserObject() {
        return mUserObject;
    }
    public Object getNodeObject() {
    	return mNodeObject;
    }
    public void setNodeObject(Object object) {
    	mNodeObject = object;
    }

    public TreeNode addNode(String text) {
    	return addNode(text, null);
    }
    /**
     * The new node inherits this node's TreeView, so its own later adds follow the same sorting
     * setting.
     */
    public TreeNode addNode(String text, ImageIcon icon) {
    	TreeNode node = new TreeNode(text);
    	node.setIcon(icon);
    	node.setTreeView(mTreeView);
    	add(node);
        return node;
    }
    /**
     * Unlike add, a duplicate TreeNode throws instead of being ignored, nodes of other types are
     * not checked, and nothing is sorted.
     */
    public void addNode(javax.swing.tree.TreeNode node) {
    	if (node instanceof TreeNode)
    		checkNode((TreeNode)node);
        mChildren.add(node);
        if (node instanceof MutableTreeNode) {
        	((MutableTreeNode)node).setParent(this);
        }
        forceRepaint();
    }
    public void beginEdit() {
    	getJTree().startEditingAtPath(getPath());
    }
    /**
     * Shallow copy: the children vector is new, but the children still name this node as parent.
     * The copy keeps the parent link without being in the parent's child list, and mTreeView and
     * mChecked are not copied.
     */
    public Object clone() {
        TreeNode treeNode = new TreeNode();
        treeNode.mChildren = (Vector)mChildren.clone();
        treeNode.mParent = mParent;
        treeNode.mUserObject = mUserObject;
        treeNode.mNodeObject = mNodeObject;
        treeNode.mNodeText = mNodeText;
        treeNode.mNodeIcon = mNodeIcon;
    	return treeNode;
    }
    public void collapse() {
    	getJTree().collapsePath(getPath());
    }
    public void endEdit(boolean cancel) {
    	final JTree tree = getJTree();
    	if (cancel) {
    		tree.cancelEditing();
    	}
    	else {
    		tree.stopEditing();
    	}
    }
    public void ensureVisible() {
    	getJTree().scrollPathToVisible(getPath());
    }
    public void expand() {
    	getJTree().expandPath(getPath());
    }
    public Rectangle getBounds() {
        return null;
    }
    public boolean getChecked() {
        return mChecked;
    }
    public int getHandle() {
        return 0;
    }
    /**
     * Throws NoSuchElementException when there are no children; getLastNode behaves the same.
     */
    public javax.swing.tree.TreeNode getFirstNode() {
        return (javax.swing.tree.TreeNode)mChildren.firstElement();
    }
    /**
     * Prepends each ancestor's text and a File.separator, so root "C:", parent "dir" and this "f"
     * give C:/dir/f with "/" as separator.
     */
    public String getFullPath(){
    	StringBuffer path = new StringBuffer(getText());
    	javax.swing.tree.TreeNode node = getParent();
    	while (node != null) {
    		path.insert(0,java.io.File.separator);
    		path.insert(0,node.toString());
    		node = node.getParent();
    	}
    	return path.toString();
    } 
    public int getImageIndex() {
        return 0;
    }
    /**
     * Returns 0 both for a first child and for a node without a TreeNode parent.
     */
    public int getIndex() {
    	if (mParent != null && mParent instanceof TreeNode) {
    		Vector pc = ((TreeNode)mParent).mChildren;
    		return pc.indexOf(this);
    	}
        return 0;
    }
    public javax.swing.tree.TreeNode getLastNode() {
        return (javax.swing.tree.TreeNode) mChildren.lastElement();
    }
    /**
     * Looks only among siblings under the same parent.
     */
    public TreeNode getNextNode() {
    	if (mParent != null && mParent instanceof TreeNode) {
    		Vector pc = ((TreeNode)mParent).mChildren;
    		int idx = pc.indexOf(this);
    		if (idx+1 < pc.size())
    			return (TreeNode)pc.elementAt(idx+1);
        }
        return null;
    }
    public TreeNode getNextVisibleNode() {
        return null;
    }
    public javax.swing.tree.TreeNode getNode(int idx) {
        return (javax.swing.tree.TreeNode)mChildren.elementAt(idx);
    }
    public int getNodeCount() {
    	return mChildren.size();
    }
    /**
     * Adds each TreeNode child's recursive count, so two children holding three leaves each give 2
     * + 3 + 3 = 8, or 2 without descendants.
     */
    public int getNodeCount(boolean includeDescendents) {
    	int result = getNodeCount();
    	Object child;
        if (includeDescendents) {
        	Enumeration iter = mChildren.elements();
        	while (iter.hasMoreElements()) {
        		child = iter.nextElement();
        		if (child != null && child instanceof TreeNode)
        			result += ((TreeNode)child).getNodeCount(includeDescendents);
        	}
        }
        return result;
    }
    public javax.swing.tree.TreeNode[] getNodes() {
    	javax.swing.tree.TreeNode [] out = new javax.swing.tree.TreeNode[mChildren.size()];
    	for (int i=0; i < mChildren.size(); i++) {
    		out[i] = (javax.swing.tree.TreeNode)mChildren.elementAt(i);
    	}
        return out;
    }
    public TreeNode getPrevNode() {
    	if (mParent != null && mParent instanceof TreeNode) {
    		Vector pc = ((TreeNode)mParent).mChildren;
    		int idx = pc.indexOf(this);
    		if (idx-1 >= 0)
    			return (TreeNode)pc.elementAt(idx-1);
        }
        return null;
    }
    public TreeNode getPrevVisibleNode() {
        return null;
    }
    public int getSelectedImageIndex() {
        return 0;
    }
    public String getText() {
        return mNodeText;
    }
    /**
     * The root's view wins; the node's own field is used only when the topmost ancestor is not a
     * TreeNode.
     */
    public TreeView getTreeView() {
    	TreeNode root = getRoot();
    	if (root != null)
    		return root.mTreeView;
    	return mTreeView;
    }
    public void setTreeView(TreeView treeView) {
    	mTreeView = treeView;
    }
    /**
     * Unlike insert, no sorting is applied.
     */
    public void insertNode(int idx, TreeNode node) {
    	checkNode(node);
        mChildren.insertElementAt(node, idx);
        node.setParent(this);
        forceRepaint();
    }
    /**
     * TreeNode does not override equals, so this compares identity for TreeNode children.
     */
    private void checkNode(TreeNode node) {
    	javax.swing.tree.TreeNode[] nodes = getNodes();
    	if (nodes != null && nodes.length > 0) {
	    	for (int i = 0; i < nodes.length; i++) {
	    		if (nodes[i].equals(node))
	    			throw(new IllegalArgumentException("Cannot add same child to this node"));
	    	}
    	}
    }
    /**
     * Compares the string forms of the two TreePaths, so another node whose path has the same
     * texts also counts as editing.
     */
    public boolean isEditing() {
    	final TreePath path = getJTree().getEditingPath();
    	if (path == null)
    		return false;
    	return path.toString().equals(getPath().toString());
    }
    public boolean isExpanded() {
    	return getJTree().isExpanded(getPath());
    }
    public boolean isSelected() {
    	final JTree tree = getJTree();
    	if (tree.getSelectionPath() == null)
    		return false;
    	return tree.getSelectionPath().toString().equals(getPath().toString());
    }
    /**
     * Reports the JTree's root visibility, whichever node is asked.
     */
    public boolean isVisible() {  
		return getJTree().isRootVisible();
    }
    public void remove() {
    	removeFromParent();
    }
    public void removeAll() {
        mChildren.clear();
        forceRepaint();
    }
    public void removeNode(int index) {
    	remove(index);
    }
    public void setChecked(boolean checked) {
        mChecked = checked;
        forceRepaint();
    }
    public void setImageIndex(int index) {
    }
    /**
     * Accepts 0 to size-1; on an empty list the message reads (0,-1).
     */
    public void setNode(int idx, TreeNode node) {
        if (idx < 0 || idx >= mChildren.size())
        	throw(new IllegalArgumentException("index out of bounds in setNode( int, DsTreeNode ):  index must be in the range (0,"+(mChildren.size()-1)+") inclusive"));
        mChildren.setElementAt(node, idx);
        node.setParent(this);
        forceRepaint();
    }
    /**
     * Replaces all children without sorting or duplicate checks; a null array throws
     * NullPointerException.
     */
    public void setNodes(TreeNode [] newnodes) {
    	mChildren.clear();
    	for (int i=0; i < newnodes.length; i++) {
    		TreeNode n = newnodes[i];
    		mChildren.add(n);
    		n.setParent(this);
    	}
        forceRepaint();
    }
    public void setSelectedImageIndex(int index) {
    }
    public void setText(String text) {
        mNodeText = text;
        forceRepaint();
    }
    /**
     * Leaves have nothing to show, so only nodes with children switch state.
     */
    public void toggle() {
    	if (getChildCount() > 0) { 
	    	if (this.isExpanded()) 
	    		this.collapse();      
	    	else 
	    		this.expand();
    	}
    }
    //private methods
    private TreeNode getRoot() {
    	// Climbs parent links while each node is a MutableTreeNode.
    	javax.swing.tree.TreeNode node = this;
    	while (node instanceof MutableTreeNode && node.getParent() != null) {
    		node = ((MutableTreeNode)node).getParent();
    	}
    	return (node instanceof TreeNode)? (TreeNode)node: null;
    }
    /**
     * Null without a TreeView, so the view operations that dereference it then throw
     * NullPointerException.
     */
    private JTree getJTree() {
    	TreeView treeView = getTreeView();
    	return (treeView != null)? treeView.getJTree(): null;
    }
    private TreePath getPath() {
		// Requires the JTree model to be a DefaultTreeModel, otherwise a ClassCastException
		// follows.
		final DefaultTreeModel model = (DefaultTreeModel) getJTree().getModel();
		return new TreePath(model.getPathToRoot(this));
    }
	private void forceRepaint() {
		final JTree tree = getJTree();
		if (tree != null)
			((DefaultTreeModel)tree.getModel()).nodeStructureChanged(this);
	}
	public void setIcon(ImageIcon nodeIcon) {
		mNodeIcon = nodeIcon;
		forceRepaint();
	}
	public ImageIcon getIcon() {
		return mNodeIcon;
	}
}
