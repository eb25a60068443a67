/*
 * Script function that returns a String array of carrier names: first the CARRIER.carrier values
 * that the carrier manager's distinct-only attribute query returns, then the names of cached
 * carriers still flagged new. Query names come first in query order and unsaved names follow in
 * cache order. Any failure is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.util.ArrayList;
import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllCarrierNames extends PnutsFunctionEx {
    public getAllCarrierNames() {
        super("getAllCarrierNames", new int[]{0}, "getAllCarrierNames()");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }
        
        try {
            short objectType = IObjectTypes.CARRIER;
            
	        Filter objectFilter = ManagerSupport.createFilter(objectType, getServer(ctx));
	        objectFilter.setDistinctOnly(true);
	        List attributeNames = getServer(ctx).getCarrierManager().getObjectAttributes(new String[] {"CARRIER.carrier"}, objectFilter);
	        
	        // carriers created locally but not yet saved are not returned by the query
	        List localCarriers = getServer(ctx).getCarrierManager().getCachedObjects();
	        List localNewCarrierNames = new ArrayList();
	        for (int i = 0; i < localCarriers.size(); i++) {
	            Keyed localCarrier = (Keyed)localCarriers.get(i);
	            // Only carriers flagged new are added, since the query already covers saved ones
	            // and they would otherwise be listed twice.
	            if (localCarrier.isNew())
	                localNewCarrierNames.add(localCarrier.getName());
	        }
	        
	        // The array is sized for both parts; 3 query names and 2 new local ones give a
	        // length-5 array with the local names at indexes 3 and 4.
	        String[] newNames = new String[attributeNames.size() + localNewCarrierNames.size()];
	        
	        for (int i = 0; i < attributeNames.size(); i++) 
	            newNames[i] = (String)attributeNames.get(i);
	        
	        // j starts after the query names, so local names are appended behind them.
	        int j = attributeNames.size();
	        for (int i = 0; i < localNewCarrierNames.size(); i++) {
	            newNames[j] = (String)localNewCarrierNames.get(i);
	            j++;
	        }
            
	        return newNames;
	        
            
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
