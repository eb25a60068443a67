/*
 * Wraps a DUnitOfMeasure record as a client object whose name is its symbol, with a conversion to
 * its base unit kept alongside. That conversion is cached in a transient field: the constructor
 * and readObject run initialize, setInnerData reloads it, and getUoMConversion_ fetches it on
 * demand for saved units. The lookup goes through the conversion manager by source symbol. Setters
 * change the record only while the unit is not system defined and not yet saved (key <= 0). Save,
 * delete, refresh and cross-reference calls are passed to the server's unit-of-measure manager,
 * and each successful call fires its event.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasureManager;
import com.allevia.plantops.common.measuredvalue.IUoMConversion;
import com.allevia.plantops.common.measuredvalue.IUoMConversionManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UnitOfMeasure extends Categorical
implements IUnitOfMeasure, Serializable, IUpdateDeleteAccessControlled, ILinkObject {

	/**
	 * Same record object handed to the superclass; getters return "" or false when it is null.
	 */
	protected DUnitOfMeasure dUnitOfMeasure;
	/**
	 * Transient, so it is not written out; readObject rebuilds it through initialize.
	 */
	private transient UoMConversion uoMConversion;


	/**
	 * markNew runs only after the delegated constructor, including its initialize call, has
	 * returned.
	 */
	protected UnitOfMeasure(Server server) {
		this(new DUnitOfMeasure(), server);
		markNew();
	}

	protected UnitOfMeasure(DUnitOfMeasure innerData, Server server) {
		this(null, innerData, server);
	}

	protected UnitOfMeasure(UoMConversion uoMConversion, DUnitOfMeasure innerData, Server server) {
		super(innerData, server);
		dUnitOfMeasure = innerData;
		this.uoMConversion = uoMConversion;
		initialize();
	}

	private void readObject(java.io.ObjectInputStream s) throws ClassNotFoundException, java.io.IOException {
		s.defaultReadObject();
		initialize();
		// A deserialized unit is put into the cache of the default server's manager, whatever
		// server it was written from.
		ServerImpl.getDefaultServer().getUnitOfMeasureManager().addObjectToCache(this);
	}

	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
		getInnerData();
		s.defaultWriteObject();
	}

	private void initialize() {
		// Looks up a conversion only for units that are not new and were not given one, and points
		// the found conversion back at this unit as its source.
		if(!isNew() && uoMConversion == null) {
    		uoMConversion = getUoMConversion();
    		if(uoMConversion != null)
    			uoMConversion.setSourceUnitOfMeasure(this);
		}
	}

	public synchronized String getFullName() {
		if(dUnitOfMeasure != null)
			return dUnitOfMeasure.getFullName();

		return "";
	}

	public String getSymbol() {
		if(dUnitOfMeasure != null)
			return dUnitOfMeasure.getSymbol();

		return "";
	}

	public synchronized String getSystem() {
		if(dUnitOfMeasure != null)
			return dUnitOfMeasure.getSystem();

		return "";
	}

	public synchronized String getType() {
		if(dUnitOfMeasure != null)
			return dUnitOfMeasure.getType();

		return "";
	}

	public synchronized boolean isSystemDefined() {
		if(dUnitOfMeasure != null)
			return dUnitOfMeasure.isSystemDefined();

		return false;
	}

	public synchronized Object getInnerData() {
		return dUnitOfMeasure;
	}

	public synchronized IUoMConversion getUoMBaseConversions() throws AlleviaException {
		IUoMConversion ret = null;
		// A null symbol skips the lookup and yields null; any exception from the manager is
		// rethrown as an AlleviaException.
		if (getSymbol() != null) {
			try {
				IUoMConversionManager mgr = getUoMConversionManager();
				ret = mgr.getUoMConversionBySourceSymbol(getSymbol());
			} catch (Exception e) {
				// Any failure in the lookup, checked or not, reaches the caller as a
				// AlleviaException.
				throw ErrorHandling.createAlleviaException(this, e);
			}
		}
		return ret;
	}
    
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof IUnitOfMeasure))
			return false;
	    return equals((IUnitOfMeasure)obj);    
	}

	/**
	 * Unsaved units (key <= 0) are equal only to themselves; saved ones compare by key, so two
	 * instances loaded with key 42 are equal.
	 */
	protected synchronized boolean equals(IUnitOfMeasure obj) {
	    boolean result = false;
		if (getKey() <= 0) 
			result = (this == obj);    
		else result = (getKey() == ((UnitOfMeasure)obj).getKey());
		return result;
	}

	public IUnitOfMeasureManager getUnitOfMeasureManager() {	    
	    return getServerImpl().getUnitOfMeasureManager();	    
	}

	public IUoMConversionManager getUoMConversionManager() {	    
	    return getServerImpl().getUoMConversionManager();	    
	}
    
    /**
     * A null target raises error 8007 with "UnitOfMeasure" as parameter; the new conversion uses
     * this unit as source and is returned without being stored in uoMConversion.
     */
    public synchronized UoMConversion createUoMConversion(IUnitOfMeasure targetUnit, BigDecimal factor, BigDecimal offset) throws Exception {
        if (targetUnit == null) 
            throw createException("8007", new String[]{"UnitOfMeasure"});
        UoMConversion conversion = new UoMConversion (this, targetUnit, factor, offset, this.getServer());
        return conversion;
    }

    public synchronized UoMConversion createUoMConversion(String targetUnit, BigDecimal factor, BigDecimal offset) throws Exception {
        IUnitOfMeasure uom = null;
        // A null or blank symbol leaves uom null, so the overload below raises error 8007.
        if (targetUnit != null && !targetUnit.trim().equals(""))
        	uom = getUnitOfMeasureManager().getUnitOfMeasureBySymbol(targetUnit);
        
        return createUoMConversion(uom, factor, offset);        
    }
    
    public Exception createException(String code, String[] params){
        return ErrorHandling.createAlleviaException(code, params, this.getServer());            
    }
	/**
	 * Gets the ClassType attribute of the UnitOfMeasure class
	 */
	public String getClassType(){
		return "UnitOfMeasure";
	}

	protected void refresh_() throws AlleviaException {	
		// getUoMConversion() can return null, in which case there is no conversion to refresh.
		UoMConversion conversion = getUoMConversion();
		if (conversion != null)
			conversion.refresh_();
		getServerImpl().getUnitOfMeasureManager().refresh(this);
	}

	protected void save_(Time cutoffTime, String reason, AccessPrivilege accessPrivilege) throws AlleviaException {
		// Any failure, including one from fireSaved, reaches the caller as an AlleviaException.
		try {
			getServerImpl().getUnitOfMeasureManager().save(this, cutoffTime, reason, accessPrivilege);
        	fireSaved();
        } catch (Exception e) {
			throw ErrorHandling.createAlleviaException(this, e);
		}
	}

	public Response save() {
		// Passes no cutoff time, reason or privilege to the general save.
		return save(null, null, null);
	}

	public Response save(AccessPrivilege accessPrivilege) {
		return save(null, null, accessPrivilege);
	}

	/**
	 * Name and symbol share one value; setSymbol writes the record's symbol and name together.
	 */
	public String getName() {
	    return getSymbol();
	}

	public synchronized void setType(String type) {
		// Changes to system-defined or already saved units (key > 0) are ignored and fire no
		// event; setFullName, setSystem, setSymbol and setUoMConversion follow the same rule.
		if (!isSystemDefined() && (getKey() <= 0)){
			String oldType = getType();
			dUnitOfMeasure.setType(type);
			firePropertyChange("type",oldType,type);
		}
	}

	public synchronized void setFullName(String fullName) {
		if (!isSystemDefined() && (getKey() <= 0)){
			String oldFullName = getFullName();
			dUnitOfMeasure.setFullName(fullName);
			firePropertyChange("fullName",oldFullName,fullName);
		}
	}

	public synchronized void setSystem(String system) {
		if (!isSystemDefined() && (getKey() <= 0)){
			String oldSystem = getSystem();
			dUnitOfMeasure.setSystem(system);
			firePropertyChange("system",oldSystem,system);
		}
	}

	public synchronized void setUpdatePrivilege(AccessPrivilege p) {
        long oldValue = ( (IUDAccessControlled) this.getInnerData() ).getUpdatePrivilegeKey();
		// A null privilege is stored as key -1.
		long newValue = (p == null ? -1 : p.getKey());
        ( (IUDAccessControlled) this.getInnerData() ).setUpdatePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

	public synchronized void setDeletePrivilege(AccessPrivilege p) {
        long oldValue = ( (IUDAccessControlled) this.getInnerData() ).getDeletePrivilegeKey();
		long newValue = (p == null ? -1 : p.getKey());
        ( (IUDAccessControlled) this.getInnerData() ).setDeletePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

	public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege returnValue = null;

        try {
            // A failed lookup is logged and null returned instead of an exception.
            returnValue = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject
                ( ( (IUDAccessControlled) this.getInnerData()).getUpdatePrivilegeKey());
        } catch(AlleviaException de) {           
	        EventLog.logException(de, this, "getUpdatePrivilege()");            
        }
        return(returnValue);
    }

	public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege returnValue = null;

        try {
            returnValue = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject
                ( ( (IUDAccessControlled) this.getInnerData()).getDeletePrivilegeKey());
        } catch(AlleviaException de) {           
	        EventLog.logException(de, this, "getDeletePrivilege()");            
        }
        return(returnValue);
    }

	/** Returns if the object is editable i.e. the caller can call setxxx() methods on it. */
	public synchronized boolean isEditable() {
		// Evaluates to true exactly when the unit is not system defined and key <= 0, the
		// condition the setters check.
		return (!dUnitOfMeasure.isSystemDefined() && (dUnitOfMeasure.isSystemDefined() || getKey() <= 0));
	}
    
	protected synchronized void delete_(Time cutoffTime, String reason, AccessPrivilege accessPrivilege) throws AlleviaException {
		// System-defined units are refused with error 9222, whose message includes the symbol.
		if (isSystemDefined())
			throw ErrorHandling.createAlleviaException("9222", new String[] {"(name = "+getSymbol()+")"}, getServerImpl());
		getServerImpl().getUnitOfMeasureManager().delete(this, cutoffTime, reason, accessPrivilege);
		fireDeleted();
    }

	public Response delete(Time cutoffTime, String reason) {
 		return delete(cutoffTime, reason, null);
	}

	public Response delete(Time cutoffTime, String reason, AccessPrivilege accessPrivilege) {
		// A successful delete returns a fresh Response; a failure returns the Response carried by
		// the exception.
		Response response = new Response();
		try {
    		// Delete() calls delete_(), which fires deleted once.
    		Delete(cutoffTime, reason, accessPrivilege);
    	} catch (AlleviaException e) {
    		response = e.getResponse();
    	}
    	return response;
	}

	public void Delete(Time cutoffTime, String reason) throws AlleviaException {
		Delete(cutoffTime, reason, null);
	}

	public void DeleteWithCUDSupport(Time cutoffTime, String reason) throws AlleviaException
	{
		// Same as Delete with the privilege from getDeletePrivilegeWithCUDSupport.
		Delete(cutoffTime, reason, getDeletePrivilegeWithCUDSupport());
	}
    
	public synchronized void Delete(Time cutoffTime, String reason, AccessPrivilege accessPrivilege) throws AlleviaException {
		delete_(cutoffTime, reason, accessPrivilege);
    }

    public void setSymbol(String symbol) {
	    if (!isSystemDefined() && (getKey() <= 0)) {
    		// The old name is read before the symbol changes, so the "name" event carries the
    		// previous and new values.
    		String oldName = getName();
    		String oldSymbol = dUnitOfMeasure.getSymbol();
    		dUnitOfMeasure.setSymbol(symbol);
    		dUnitOfMeasure.setName(symbol);
    		firePropertyChange("symbol",oldSymbol,symbol);
    		firePropertyChange("name", oldName, getName());
    	}
    }

    public void setUoMConversion(UoMConversion uoMConversion) throws AlleviaException {
	    if (!isSystemDefined() && (getKey() <= 0)) {
	    	// The swap and the back-reference to this unit are made under the root lock object,
	    	// and the event is fired with the property name "conversionFactor".
	    	synchronized (getRootLockObject()) {
				UoMConversion oldValue = this.uoMConversion;
				this.uoMConversion = uoMConversion;
				this.uoMConversion.setSourceUnitOfMeasure(this);
				firePropertyChange("conversionFactor", oldValue, this.uoMConversion);
	    	}
    	}
    }

    public UoMConversion getUoMConversion() {
    	try {
    		// Failures are logged and turned into null.
    		return getUoMConversion_();
    	} catch (AlleviaException e) { 
			EventLog.logException(e, this, "getUoMConversion");
    	}
    	return null;
    }
    
    protected UoMConversion getUoMConversion_() throws AlleviaException {
	    if (uoMConversion == null) {
	    	synchronized (getRootLockObject()) {
       		    // Only saved units (key > 0) look up a conversion; unsaved ones return null until
       		    // one is set.
       		    if (getKey() > 0) {
       		        	uoMConversion = (UoMConversion)getUoMBaseConversions();
       		    }
	    	}
    	}
	    return uoMConversion;
    }

	public Response xref() {
 		Response response = new Response();
 		try {
	 		// The cross-reference results become the Response result; a failure yields the
	 		// exception's Response.
	 		response.setResult(xref_());
	 	} catch (AlleviaException e) {
    		response = e.getResponse();
    	}
	 	return response;
	 }

	 protected synchronized XRefResults xref_() throws AlleviaException {
	 	return getServerImpl().getUnitOfMeasureManager().xref(this);
	 }


	public void getLinkedObject(List linkedObjects){
		try{
			// System-defined units add no links; for others the base conversion is passed to
			// appendLinks, and a failed lookup is logged.
			if (!isSystemDefined()) {
				appendLinks(linkedObjects, (UoMConversion) getUoMBaseConversions());
			}
	    } catch (AlleviaException ex) {        
			EventLog.logException(ex, this, "getLinkedObject("+getSymbol()+")");
	    }

     }    
    

	protected synchronized void setInnerData(DUnitOfMeasure innerData)
	{
		super.setInnerData(innerData);
		// The cached conversion belongs to the old record, so it is dropped before the swap and
		// looked up again by the new symbol.
		if (dUnitOfMeasure != null) {
			uoMConversion = null;
		}
		dUnitOfMeasure = innerData;
		// A null record leaves no conversion and fires no refreshed event.
		if (dUnitOfMeasure != null) {
 			try {
	     		uoMConversion = (UoMConversion) getUoMBaseConversions();
			} catch (AlleviaException e) {
				EventLog.logException(e, this, "setInnerData("+innerData.getName()+")");
			}
			fireRefreshed();
		}
	}

}
