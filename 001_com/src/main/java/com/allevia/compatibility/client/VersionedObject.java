/*
 * Presents a versioned data object to the client as a name, revision, key and type. It also walks
 * the data object's relationship nodes to build client wrappers for its parents and children.
 * Parent and child objects are turned into VersionedObject wrappers through ManagerSupport with
 * this object's server. The relationship nodes themselves become VersionedRelationShipNode
 * wrappers.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVersionedRelationShipNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class VersionedObject extends AbstractClient implements Serializable {
    private DVersionedObject m_data;

    protected VersionedObject(DVersionedObject data, Server server) {
        super(data, server);
        m_data = data;
    }

    protected VersionedObject(Server server) {
        this(new DVersionedObject(), server);
    }


    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    public String getRevision() {
        return m_data.getRevision();
    }

    /**
     * Name and revision are joined with a dot, and a null part is left out. For name "Mix" and
     * revision "B" the result is "Mix.B"; with a null name it is ".B", and with both null it is
     * empty.
     */
    public String getObjectDisplayName() {
        String re = "";
        if (getName() != null)
            re += this.getName();

        if (this.getRevision() != null) {
            re += ("." + this.getRevision());
        }
        return re;
    }

    public long getObjectKey() {
        return m_data.getKey();
    }

    public short getObjectType() {
        return m_data.getType();
    }

    /**
     * Flattens every child relationship node into one list of the objects it holds. A null array,
     * or a node with no objects, adds nothing, so the result may be empty but is never null.
     */
    public Vector getChildren() {
        DVersionedRelationShipNode[] children = m_data.getRalationShipChildren();
        Vector v = new Vector();
        if (children != null)
            for (int i = 0; i < children.length; i++) {
                if (children != null) {
                    DVersionedObject[] nodes = children[i].getNodes();
                    if (nodes != null)
                        for (int j = 0; j < nodes.length; j++) {
                            v.add(ManagerSupport.createVersionedObject(nodes[j], getServer()));
                        }
                }
            }
        return v;
    }

    /**
     * Applies the same flattening as getChildren to the parent relationship nodes.
     */
    public Vector getParents() {
        DVersionedRelationShipNode[] parents = m_data.getRelationshipParents();
        Vector v = new Vector();
        if (parents != null)
            for (int i = 0; i < parents.length; i++) {
                if (parents != null) {
                    DVersionedObject[] nodes = parents[i].getNodes();
                    if (nodes != null)
                        for (int j = 0; j < nodes.length; j++) {
                            v.add(ManagerSupport.createVersionedObject(nodes[j], getServer()));
                        }
                }
            }
        return v;
    }

    /**
     * Unlike getParents, this keeps the node level with one wrapper per relationship node. It
     * returns null rather than an empty list when the data object has no parent array.
     */
    public Vector getRelationShipParents() {
        DVersionedRelationShipNode[] parents = m_data.getRelationshipParents();
        Vector v = new Vector();
        if (parents == null)
            return null;

        for (int i = 0; i < parents.length; i++) {
            v.add(ManagerSupport.createVersionedRelationShipNode(parents[i], getServer()));
        }
        return v;
    }

    /**
     * Child counterpart of getRelationShipParents; it also returns null when there is no child
     * array.
     */
    public Vector getRelationShipChildren() {
        DVersionedRelationShipNode[] children = m_data.getRalationShipChildren();
        Vector v = new Vector();
        if (children == null)
            return null;
        for (int i = 0; i < children.length; i++) {
            v.add(ManagerSupport.createVersionedRelationShipNode(children[i], getServer()));
        }
        return v;
    }


    public String getClassType() {
        return null;
    }

    public boolean isAudit() {
        return false;
    }

    public boolean isHistorical() {
        return false;
    }

    /**
     * Returns the held data object as is, so the getInnerData call in writeObject changes nothing
     * before default serialization.
     */
    protected Object getInnerData() {
        return m_data;
    }

    public String getName() {
        return m_data.getName();
    }


    public String toString() {
        return getObjectDisplayName();
    }

}
