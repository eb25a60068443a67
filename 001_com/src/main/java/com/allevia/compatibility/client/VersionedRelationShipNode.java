/*
 * Wraps one named relationship between versioned objects and exposes the objects it links as
 * VersionedObject wrappers built through ManagerSupport with this node's server.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVersionedRelationShipNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class VersionedRelationShipNode extends AbstractClient implements Serializable{
    private DVersionedRelationShipNode m_data;

    protected VersionedRelationShipNode(DVersionedRelationShipNode data, Server server) {
        super(data, server);
        m_data = data;
    }

    protected VersionedRelationShipNode(Server server) {
        this(new DVersionedRelationShipNode(), server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    protected void setInnerData(DVersionedRelationShipNode obj) {
        this.m_data = obj;
    }
    
    
    /**
     * Builds a new list on every call; a null node array gives an empty list rather than null.
     */
    public Vector getNodes(){
        Vector v = new Vector();
        DVersionedObject[] nodes = m_data.getNodes();
        if(nodes != null)
        for(int i =0;i<nodes.length;i++){
            v.add(ManagerSupport.createVersionedObject(nodes[i],getServer()));
        }
        return v;
    }

    public String getRelationShipName() {
        return m_data.getRelationShipName();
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

    protected Object getInnerData() {
        return null;
    }

    /**
     * The relationship name doubles as the object name and may be null; toString replaces that
     * case with a fixed text.
     */
    public String getName() {
        
        return getRelationShipName() ;
    }

    public String toString(){
        if ( getRelationShipName() == null)
            return "Not Defined Yet";
        else 
        return getRelationShipName() ;
    }
}
