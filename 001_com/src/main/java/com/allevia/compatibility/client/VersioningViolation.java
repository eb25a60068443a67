/*
 * Client wrapper for a versioning violation whose stored details are turned into ViolationDetail
 * client objects through ManagerSupport when asked for.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DViolationDetail;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class VersioningViolation extends Keyed implements Serializable {
    private DVersioningViolation m_innerData;
    
    protected VersioningViolation(Server server) {
        this(new DVersioningViolation(), server);
        markNew();
    }
    
    /**
     * This constructor also marks the object new, even when it wraps an existing data object.
     */
    protected VersioningViolation(DVersioningViolation data, Server server) {
        super(data, server);
        m_innerData =data;
        markNew();        
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns null when the data object holds no detail array; otherwise it returns a list with
     * one detail wrapper per entry, in order.
     */
    public Vector getRelativeErrors(){
       DViolationDetail[] vd = m_innerData.getViolationDetails();
       if(vd == null)
           return null;
       ViolationDetail[] vdets = new ViolationDetail[vd.length];
       Vector v = new Vector();
       for(int i=0;i<vdets.length;i++){
           v.add(ManagerSupport.createViolationDetail(vd[i],getServer()));
       }
       return v;
    }

    protected void setInternalData(DVersioningViolation newObj) {
      m_innerData = newObj;  

    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IdentificationData#getClassType()
     */
    public String getClassType() {

        // The class type is derived from the runtime class name, so a subclass reports a type
        // based on its own name.
        return com.allevia.core.utility.Utility.stripClassName(this.getClass().getName());
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.AbstractClient#getInnerData()
     */
    protected Object getInnerData() {
        return m_innerData;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.Identification#getName()
     */
    public String getName() {
   
        return null;
    }

}
