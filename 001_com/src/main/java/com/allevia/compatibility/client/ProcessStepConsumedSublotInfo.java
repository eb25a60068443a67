package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents the actually consumed sublot obtained from ProcessSteps.<br>
 * This sublot/part can differ from the one used in the BOM.
 */
public class ProcessStepConsumedSublotInfo extends Dependent implements INamedUDA, Serializable {

    /**
     * This is the serialized state. The UDA helper below is transient and is rebuilt from it.
     */
    private DOrderStepInput dOrderStepInput;
    /**
     * Not serialized. initialize() rebuilds it from the data object after deserialization.
     */
    private transient UDAInstance udaSupport;
    
    /**
     * Constructor.<br>
     * @param dOrderStepInput The order step input to represent
     * @param rootManager The categorical owner of this object
     */
    protected ProcessStepConsumedSublotInfo(DOrderStepInput dOrderStepInput, Categorical rootManager) {
        // The field is assigned after super(), so base constructors cannot see it yet.
        super(dOrderStepInput, rootManager);
        this.dOrderStepInput = dOrderStepInput;
        // Stamps the object type and builds the UDA helper; needed before any UDA accessor is
        // used.
        initialize();        
    }

    /**
     * Constructor.<br>
     * @param dOrderStepInput The order step input to represent
     * @param server The server instance for this object
     */
    protected ProcessStepConsumedSublotInfo(DOrderStepInput dOrderStepInput, Server server) {
        super(dOrderStepInput, server);
        this.dOrderStepInput = dOrderStepInput;
        initialize();        
    }
    
    /**
     * Restores the data object, then rebuilds the transient UDA helper. Without initialize() here,
     * udaSupport would be null after deserialization.
     */
    private void readObject(ObjectInputStream in) throws java.lang.ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
        initialize();        
    }

    /**
     * getInnerData() copies the current UDA values back into dOrderStepInput so they are written
     * with it.
     */
    private void writeObject(ObjectOutputStream out) throws java.io.IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Forces type code 189, the same code the consumed-sublot filter searches for, so saved inputs
     * of this class can be found by that filter.
     */
    private void initialize() {
        dOrderStepInput.setObjectType(IObjectTypes.PROCESS_STEP_CONSUMED_SUBLOT_INFO);
        udaSupport = new UDAInstance(this, dOrderStepInput.getUserDefinedAttributes());
    }

    /**
     * @return The name of this class, the non-package scoped part
     */
    @Override
    public String getClassType() {
        return "ProcessStepConsumedSublotInfo";
    }

    /**
     * UDA values are held in udaSupport and copied back under the root lock on every call, so the
     * returned object always carries the latest UDAs.
     */
    @Override
    protected Object getInnerData() {
        synchronized (getRootLockObject()) {
            dOrderStepInput.setUserDefinedAttributes(udaSupport.getInnerData());
            return dOrderStepInput;
        }
    }

    /**
     * Replaces the data object and rebuilds udaSupport from the new object's attributes.
     */
    protected void setInnerData(DOrderStepInput dOrderStepInput) {
        this.dOrderStepInput = dOrderStepInput;
        udaSupport.cleanup();
        udaSupport = new UDAInstance(this, dOrderStepInput.getUserDefinedAttributes());
    }

    /**
     * Sets the consumption time of this object to the time handed over.<br>
     * Conversion errors are ignored.
     * @param time The new time
     */
    public void setTime(Time time) {
        // A null time leaves the stored attach time unchanged instead of clearing it.
        if(time == null) {
            return;
        }

        // Any conversion failure is swallowed, so the previous attach time stays in place.
        try {
            DTimestamp ts = DataConverter.toTimestamp(time.getCalendar());
            dOrderStepInput.setAttachTime(ts);
        } catch(Exception e) {
            // Empty catch block
        }
    }
    
    /**
     * Method to obtain the time of consumption.<br>
     * @return The Time when the sublot was consumed
     */
    public synchronized Time getConsumptionTime() {
        return toTime(dOrderStepInput.getAttachTime());
    }

    /**
     * Get the part represented by this consumedSublotInfo or null if 
     * no part is associated.
     * @return The Part represented by this consumed sublot info.
     */
    public Part getPart() {
        // The key is read under the root lock so it stays consistent with concurrent writers of
        // the same object tree.
        synchronized (getRootLockObject()) {
            Part part = null;
            try {
                long partKey = dOrderStepInput.getPartKey();
                // Keys of zero or less mean no part, and the method returns null without a lookup.
                if(partKey > 0) {
	                part = (Part) getServerImpl().getPartManager().getObject(partKey);
                }
            }
            catch(Exception ex) {
                // Lookup failures are logged and turn into a null result, so callers cannot tell
                // "no part" from "lookup failed".
                EventLog.logException(ex, this, "getPart()");
            }
            return part;
        }
    }
    
	/**
	 * @return Returns the part number.
	 */
	public String getPartNumber() {
	    // Every part getter below does a fresh lookup through getPart(), and each returns null
	    // when there is no part.
	    Part part = getPart();
	    return part != null ? part.getPartNumber() : null; 
	}
	
	/**
	 * @return Returns the part revision.
	 */
	public String getPartRevision() {
	    Part part = getPart();
	    return part != null ? part.getPartRevision() : null; 
	}
	
	/**
	 * @return Returns the part name.
	 */
	public String getPartName() {
	    Part part = getPart();
	    return part != null ? part.getName() : null;
	}
	
	/**
	 * @return Returns the part description.
	 */
	public String getPartDescription() {
	    Part part = getPart();
	    return part != null ? part.getDescription() : null; 
	}

    /**
     * Get the sublot represented by this consumedSublotInfo or null if
     * no sublot is associated.
     * @return The Sublot represented by this consumed sublot info.
     */
    public Sublot getSublot() {
        synchronized(getRootLockObject()) {
	        Sublot sublot = null;
	        try {
	            long attachSublotKey = dOrderStepInput.getAttachSublotKey();
	            // Keys of zero or less mean no sublot is attached. isSublotConsumption uses the
	            // same test.
	            if(attachSublotKey > 0) {
		            sublot = (Sublot) getServerImpl().getSublotManager().getObject(attachSublotKey);
	            }
	        }
	        catch(Exception ex) {
	            EventLog.logException(ex, this, "getSublot()");
	        }
	        return sublot;
        }
    }

	/**
	 * Get the consumed quantity, or null if no actual quantity is set.
	 * @return Returns the quantity consumed or null if no actual quantity is set.
	 */
	public MeasuredValue getQuantity() {
	    synchronized(getRootLockObject()) {
	        DMeasuredValue dMeasuredValue = dOrderStepInput.getActualQuantity();
	        // A missing actual quantity gives null rather than a zero value.
	        if(dMeasuredValue != null) {
	            return (toMeasuredValue(dMeasuredValue));
	        }
	        return null;
	    }
	}

    protected UDAInstance getUDA() {
        synchronized (getRootLockObject()) {
            return udaSupport;
        }
    }
    
    /**
     * @see com.allevia.compatibility.client.INamedUDA#getUDA(java.lang.String)
     */
    @Override
    public Object getUDA(String key) throws AlleviaException {
        synchronized (getRootLockObject()) {
            return udaSupport.getUDA(key);
        }
    }
    
    /**
     * @see com.allevia.compatibility.client.INamedUDA#setUDA(java.lang.Object, java.lang.String)
     */
    @Override
    public void setUDA(Object udaValue, String key) throws AlleviaException {
        synchronized (getRootLockObject()) {
            udaSupport.setUDA(udaValue, key);
        }
    }

    /**
     * @return the ProcessOrder for this ProcessStepConsumedSublotInfo
     * May be null
     * @throws AlleviaException 
     */
    public ProcessOrder getProcessOrder() throws AlleviaException {
        // Reads the control recipe key, which the local variable calls a step key, and walks
        // control recipe, then process order item, then parent order.
        ProcessOrder parent = null;
        long processStepKey = dOrderStepInput.getControlRecipeKey();
        if(processStepKey > 0) {
            Keyed dataObject = getServerImpl().getProcessStepControlRecipeManager().getObject(processStepKey);
            // Any other object type for the key yields null rather than a cast failure.
            if(dataObject instanceof ProcessStepControlRecipe) {
	            ProcessOrderItem poItem = ((ProcessStepControlRecipe) dataObject).getProcessOrderItem();	            
	            // The parent is cast to ProcessOrder unchecked, so an item under another parent
	            // type throws ClassCastException.
	            parent = poItem==null?null:(ProcessOrder) poItem.getParent(); 
            }
        }
        return parent;
    }

    /**
     * @return the contributorID
     */
    public String getContributorId() {
        synchronized(getRootLockObject()) {
	        return dOrderStepInput.getContributorID();
        }
    }

    /**
     * @return true if this represents a material consumption.
     * @see com.allevia.compatibility.client.ProcessStepConsumedSublotInfo#isSublotConsumption() 
     */
    public boolean isMaterialConsumption() {
        // Defined purely as the negation, so every input is exactly one of the two kinds.
        return !isSublotConsumption();
    }

    /**
     * @return true if this represents a sublot consumption.
     * @see com.allevia.compatibility.client.ProcessStepConsumedSublotInfo#isMaterialConsumption() 
     */    
    public boolean isSublotConsumption() {
        // Same key test as getSublot: a positive attached sublot key means a sublot consumption.
        if(dOrderStepInput.getAttachSublotKey() > 0) {
            return true;
        }
        else {
            return false;
        }
    }

}
