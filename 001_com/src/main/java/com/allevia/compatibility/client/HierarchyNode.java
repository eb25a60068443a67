package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DHierarchyNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * A node of a Hierarchy. The hierarchy holds all of its nodes in one flat list; each node names
 * its parent node (none for a root node), and its depth below the root selects its level name
 * from the hierarchy's levels. Changes to a node mark the hierarchy changed, which stores the
 * nodes when it is saved.
 */
public class HierarchyNode extends AbstractClient implements Serializable {

    private DHierarchyNode dNode;
    private Hierarchy hierarchy;

    /**
     * The parent node; resolved from the stored parent key on first use, so a node loaded before
     * its parent still finds it.
     */
    private HierarchyNode parentNode;

    /**
     * Creates a node with empty data and marks it new, so it is stored as a new node when the
     * hierarchy is saved.
     */
    protected HierarchyNode(Hierarchy hierarchy) {
        this(new DHierarchyNode(), hierarchy);
        markNew();
    }

    protected HierarchyNode(DHierarchyNode data, Hierarchy hierarchy) {
        super(data, hierarchy.getServer());
        this.dNode = data;
        this.hierarchy = hierarchy;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    /**
     * Writing first refreshes the parent key, parent name and level name in the data, so the
     * serialized data matches the node's current parent and depth.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType() {
        return "HierarchyNode";
    }

    public boolean isAudit() {
        return hierarchy.isAudit();
    }

    public boolean isHistorical() {
        return hierarchy.isHistorical();
    }

    /**
     * Writes the parent's key, name and the level name of the current depth into the data.
     */
    protected Object getInnerData() {
        HierarchyNode parent = getParentNode();
        // A root node stores key 0; getParentNode looks up only keys above 0, so 0 reads back as
        // no parent.
        dNode.setParentNodeKey((parent != null) ? parent.getKey() : 0);
        dNode.setParentNodeName((parent != null) ? parent.getName() : null);
        String[] levels = hierarchy.getLevel();
        int level = getLevel();
        // Depth past the end of the levels, or no levels at all, gives a null level name. With
        // levels {"Site", "Area"}, a node at depth 2 gets null.
        dNode.setLevelName(((levels != null) && (level < levels.length)) ? levels[level] : null);
        return dNode;
    }

    public long getKey() {
        return dNode.getKey();
    }

    public String getName() {
        return dNode.getName();
    }

    public void setName(String name) {
        String oldValue = getName();
        dNode.setName(name);
        changed();
        firePropertyChange("name", oldValue, name);
    }

    public Hierarchy getHierarchy() {
        return hierarchy;
    }

    /**
     * The name of this node's level in the hierarchy.
     */
    public String getLevelName() {
        // Goes through getInnerData so the name follows the current depth, not a value stored
        // earlier.
        return ((DHierarchyNode) getInnerData()).getLevelName();
    }

    /**
     * The depth of the node: 0 for a root node, one more than its parent otherwise.
     */
    public int getLevel() {
        // The depth is recounted on each call by walking up the parent chain.
        int level = 0;
        for (HierarchyNode n = getParentNode(); n != null; n = n.getParentNode()) {
            level++;
        }
        return level;
    }

    /**
     * The parent node, or null for a root node.
     */
    public HierarchyNode getParentNode() {
        // If getNode returns null, parentNode stays null and the lookup runs again on the next
        // call.
        if ((parentNode == null) && (dNode.getParentNodeKey() > 0)) {
            parentNode = hierarchy.getNode(dNode.getParentNodeKey());
        }
        return parentNode;
    }

    protected void setParentNode(HierarchyNode parent) {
        // The old value is read through getParentNode so the event carries the resolved parent,
        // not an unresolved null.
        HierarchyNode oldValue = getParentNode();
        parentNode = parent;
        dNode.setParentNodeKey((parent != null) ? parent.getKey() : 0);
        dNode.setParentNodeName((parent != null) ? parent.getName() : null);
        changed();
        firePropertyChange("parentNode", oldValue, parent);
    }

    /**
     * The direct children of this node.
     */
    public Vector getChildren() {
        return hierarchy.getChildren(this);
    }

    /**
     * Adds a child node with the given name one level below this node.
     */
    public HierarchyNode addNode(String name) {
        // setName and setParentNode each mark this node and the hierarchy changed before the
        // hierarchy receives the child.
        HierarchyNode child = new HierarchyNode(hierarchy);
        child.setName(name);
        child.setParentNode(this);
        hierarchy.addNode(child);
        return child;
    }

    /**
     * Removes a child node, with all nodes below it, from the hierarchy. Returns false when the
     * node is not a child of this node.
     */
    public boolean remove(HierarchyNode child) {
        // The check is by identity: a node whose parent is another node, even one with the same
        // name, is rejected.
        if ((child == null) || (child.getParentNode() != this)) {
            return false;
        }
        boolean removed = hierarchy.removeNode(child);
        if (removed) {
            // The parent link is cleared only after the hierarchy has removed the node.
            child.setParentNode(null);
        }
        return removed;
    }

    public String toString() {
        return getName();
    }

    /**
     * The hierarchy is marked as well, because it stores its nodes when it is saved.
     */
    private void changed() {
        markChanged();
        hierarchy.markChanged();
    }
}
