/*
 * Reads and writes application-wide property settings as GlobalPropertyConfig objects, using the
 * second-generation retrieval and storage proxies. Properties are fetched in bulk by name and
 * saved in a single batch call. A successful save clears the stored signature and the current
 * user's approver. New configs are created through the inherited cache lookup by name.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.GlobalPropertyConfig;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class GlobalPropertyConfigManager extends ObjectManager {

    public GlobalPropertyConfigManager(ServerImpl iAm) {
        // The base class receives null in place of a cache.
        super(iAm, null);
    }

	/***********************************************************************************************
	 * ABSTRACT METHODS >>>> Framework Impl
	 **********************************************************************************************/
	protected Keyed createObject(Object o) {
		// Only DGlobalPropertyConfig records are wrapped. Anything else, including null, yields
		// null.
		if (o instanceof DGlobalPropertyConfig) {
			return ManagerSupport.createGlobalPropertyConfig((DGlobalPropertyConfig) o, getServer());
		}
		return null;
	}

	protected void updateObject(Keyed oldVal, Keyed newVal) {
		// The existing instance keeps its identity and takes over the new object's data, but only
		// when both are GlobalPropertyConfig.
		if (oldVal instanceof GlobalPropertyConfig && newVal instanceof GlobalPropertyConfig) {
			DGlobalPropertyConfig data = ManagerSupport.getData((GlobalPropertyConfig) newVal);
			ManagerSupport.setData((GlobalPropertyConfig) oldVal, data);
		}
	}
	
	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
		return null;
	}

	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
		return null;
	}

	protected Vector retrieveObjectsFromDB(List key) throws AlleviaException {
		return null;
	}

	protected Vector retrieveObjectsFromDB(Filter filter)
			throws AlleviaException {
		return null;
	}

	protected long saveToDB(Keyed o, Calendar revisionDate, String revisionText, AccessPrivilege manualPrivilege)
			throws AlleviaException {
		return 0;
	}

	protected void deleteFromDB(Keyed o, Calendar revisionDate, String revisionText, AccessPrivilege manualPrivilege)
			throws AlleviaException {
	}

    /***********************************************************************************************
     * Application Properties >>>> Framework Impl
     **********************************************************************************************/
    
    /**
     * getGlobalProperties
     * 
     * @param names
     * @return Vector, of GlobalPropertyConfig objects
     */
    public Vector getGlobalProperties(String[] names) throws AlleviaException {
    	// The names array goes to the proxy unchanged, and each returned record is wrapped through
    	// createObject.
    	try {
    		Vector vec = createObjects(
	            getServer().getProxyFactory().getObjectRetrieval2Proxy().getApplicationProperties(names, null));
    		return vec;
    	}
    	catch(Exception x) {
    		EventLog.logException(x, this, "getApplicationProperties()");
            throw toAlleviaException(x);
    	}
    }
    
    private void cleanAccessPriviledgeCache(final AccessPrivilege manualPrivilege) {
        // Clears the signature on the server's transaction info and the approver on the current
        // user.
        getServer().getTrxInfo().setSignature(null);
        getServer().getUserManager().getCurrentUser().clearApprover();
    }
    
    /**
     * setGlobalProperty
     * 
     * @param configs
     * @param revisionDate
     * @param revisionText
     */
    public void setGlobalProperty(GlobalPropertyConfig[] configs, Calendar revisionDate, String revisionText, AccessPrivilege manualPrivilege) throws AlleviaException {
		try {
			// All configs are saved in one call; a null array throws before the proxy is reached
			// and is reported as a AlleviaException.
			DGlobalPropertyConfig[] data = new DGlobalPropertyConfig[configs.length];
			for (int i=0; i<configs.length; i++)
				data[i] = ManagerSupport.getData(configs[i]);
			// The cleanup runs only after the save returns, so a failed save leaves the signature
			// and approver in place.
			getServer().getProxyFactory()
				.getObjectStorage2Proxy()
				.saveApplicationConfigs(data, toTimestamp(revisionDate), revisionText, getCurrentTrxInfo(manualPrivilege));
	        // clean up the access control info
			cleanAccessPriviledgeCache(manualPrivilege);
		} 
		catch (Exception x) {
			EventLog.logException(x, this, "saveApplicationProperties()");
			throw toAlleviaException(x);
		}
    }
    
    public void setGlobalProperty(GlobalPropertyConfig config, AccessPrivilege manualPrivilege) throws AlleviaException {
    	// Wraps one config in a one-element array and saves it with no revision date or text.
    	setGlobalProperty(new GlobalPropertyConfig[] {config}, null, null, manualPrivilege);
    }
    
    public GlobalPropertyConfig createGlobalPropertyConfig(String name) throws AlleviaException {
    	GlobalPropertyConfig conf = null;
    	// An existing object with this name is returned as is. Otherwise a new config is created,
    	// named and cached, with no key assigned and no save made here.
    	Keyed keyed = getObject(name);
    	if (keyed == null) {
            conf = ManagerSupport.createGlobalPropertyConfig(null, getServer());
	        conf.setName(name);
	        addObjectToCache(conf);
		} else {
			conf = (GlobalPropertyConfig) keyed;			
		}
		return conf;
    }
    
}
