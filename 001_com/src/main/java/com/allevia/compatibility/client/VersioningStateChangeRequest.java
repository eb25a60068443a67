/*
 * Client view of a state change request: it reads and writes the transition name, extended
 * revision and effectivity window stored on the data object. It also resolves the object the
 * request refers to. The server supplies the manager for the request's stored type, and the object
 * is looked up there by the stored key. Effectivity times are converted between client Time values
 * and the data object's timestamps by the inherited toTime and toTimestamp helpers.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DVersionedObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class VersioningStateChangeRequest extends AbstractClient implements Serializable {
    private DStateChangeRequest innerData;

    
    /**
     * The transition name is kept in the data object's transaction-name field.
     */
    public String getTransitionName(){
        return innerData.getTransactionName();
    }
    
    public void setTransitionName(String tran){
         innerData.setTransactionName(tran);
    }
    
    public String getExtendedRevision(){
        return innerData.getExtendedRevision();
    }
    
    public void setExtendedRevision(String revision){
        innerData.setExtendedRevision(revision);
    }
    
    /**
     * The manager is chosen by the stored type and the object is found by the stored key; any
     * AlleviaException is logged and null is returned.
     */
    public Keyed getAssociatedObject(){
        try {
            return getServerImpl().getObjectManager(innerData.getType()).getObject(innerData.getKey());
        } catch (AlleviaException e) {
            EventLog.logException(e,this,"getAssociatedObject()");
        }        
        
        return null;
    }
    
    public Time getEffectivityStart(){
        return toTime(innerData.getEffectivityStartTime());
    }
    public Time getEffectivityEnd(){
        return toTime(innerData.getEffectivityEndTime());
    }
    public void setEffectivityStart(Time tm){
        innerData.setEffectivityStartTime(toTimestamp(tm));
    }
    public void setEffectivityEnd(Time tm){
        innerData.setEffectivityEndTime(toTimestamp(tm));
    }
    
    
    /**
     * Requests built here around an empty data object are marked new; the constructor that takes
     * an existing data object does not mark them.
     */
    protected VersioningStateChangeRequest(Server server){
        this(new DStateChangeRequest(), server);     
       markNew(); 
    }

    protected VersioningStateChangeRequest(DStateChangeRequest innerData,Server server){
        super(innerData,server);
        this.innerData = innerData;
    }
    
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    protected void setInnerData(DStateChangeRequest newInnerData) {
          innerData = newInnerData;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IdentificationData#getClassType()
     */
    public String getClassType() {
       return null;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IdentificationData#isAudit()
     */
    public boolean isAudit() {
       return false;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IdentificationData#isHistorical()
     */
    public boolean isHistorical() {
       return false;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.AbstractClient#getInnerData()
     */
    protected Object getInnerData() {
       return innerData;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.Identification#getName()
     */
    public String getName() {
       return null;
    }
    
    /**
     * Returns an empty list, not null, when the data object has no same-named objects; otherwise
     * it returns one VersionedObject wrapper per entry, in array order.
     */
    public Vector getSameNamedVersionObject(){
        Vector v = new Vector();
        DVersionedObject[] ary = innerData.getSameNamedVersionObject();
        if(ary == null ||ary.length== 0)
            return v;
        for(int i =0;i<ary.length;i++){
            v.add(ManagerSupport.createVersionedObject(ary[i],getServer()));
        }
        return v;
    }
}
