/*
 * Moves object state history entries and STA instances between the server's remote proxies and
 * client-side Keyed wrappers. Filtered retrieval picks the retrieval proxy call by the filter's
 * object type and turns the returned data objects into wrappers. The key lookups build such a
 * filter and take the first result. Saving, deleting and splitting accept only state history
 * entries and write the server's returned data back into the passed wrapper. Every failure is
 * logged and rethrown through toAlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.FlexibleStateModel;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ObjectStateHistory;
import com.allevia.compatibility.client.ObjectStateHistoryFilter;
import com.allevia.compatibility.client.STADefinition;
import com.allevia.compatibility.client.STAInstance;
import com.allevia.compatibility.client.STAInstanceFilter;
import com.allevia.compatibility.client.State;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DSTAInstance;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class ObjectStateHistoryManager extends ObjectManager {

	
	public ObjectStateHistoryManager(ServerImpl server) {
		// No cache object is handed to the superclass, unlike OperationManager, which passes the
		// site's operation cache.
		super(server, null);
	}
	
	
	/******************************
	 * object creation
	 ******************************/

	protected Keyed createObject(Object dSource) {

		// Dispatches on the data-object class: state history data yields an ObjectStateHistory
		// wrapper and STA instance data an STAInstance. Null maps to null, so an empty result
		// produces no wrapper, and any other type is rejected with its class name.
		if (dSource instanceof DObjectStateHistory) {
			return ManagerSupport.createObjectStateHistory((DObjectStateHistory) dSource, getServer());
		} else if (dSource instanceof DSTAInstance) {
			return ManagerSupport.createSTAInstance((DSTAInstance) dSource, getServer());
		} else if (dSource == null) {
			return null;
		} else {
			throw new IllegalArgumentException(dSource.getClass().getName());
		}
	}

	/**
	 * Builds a new STA instance for the given definition, with no backing data object.
	 */
	public STAInstance createSTAInstance(STADefinition definition) {
		return ManagerSupport.createSTAInstance(null, definition);
	}

	
	/******************************
	 * object retrieval by key
	 ******************************/

	//This method does NOT add the object to a cache.
	public ObjectStateHistory getObjectStateHistoryByKey(long key) throws AlleviaException {
		// Key lookup reuses the filtered retrieval path; the filter is narrowed to one key, and
		// the first match is returned, or null when nothing matches.
		ObjectStateHistoryFilter filter = new ObjectStateHistoryFilter(getServer());
		filter.forObjectStateHistoryKeyEqualTo(key);
		Vector v = retrieveObjectsFromDB(filter);
		return (ObjectStateHistory) (v.isEmpty() ? null : v.get(0));
	}

	//This method does NOT add the object to the cache 
	public STAInstance getSTAInstanceByKey(FlexibleStateModel model, long key)
			throws AlleviaException {

		// The filter is created by the model rather than constructed here.
		STAInstanceFilter filter = model.createSTAInstanceFilter_();
		filter.forKeyEqualTo(key);
		Vector v = retrieveObjectsFromDB(filter);
		// Every retrieved instance is linked to the model's STA definition before the first one is
		// returned.
		for (int i = 0; i < v.size(); i++) {
			STAInstance instance = (STAInstance) v.get(i);
			ManagerSupport.setDefinition(model.getSTADefinition(), instance);
		}
		return (STAInstance) (v.isEmpty() ? null : v.get(0));
	}


	protected void updateObject(Keyed dest, Keyed src) {

		// Copies the source wrapper's data object into the destination wrapper; the branch is
		// chosen by whichever of the two is a state history entry or an STA instance.
		if (dest instanceof ObjectStateHistory || src instanceof ObjectStateHistory) {
			DObjectStateHistory dosh = ManagerSupport.getData((ObjectStateHistory) src);
			ManagerSupport.setData((ObjectStateHistory) dest, dosh);
		} else if (dest instanceof STAInstance || src instanceof STAInstance) {
			DSTAInstance dsta = ManagerSupport.getData((STAInstance) src);
			ManagerSupport.setData((STAInstance) dest, dsta);
		}
	}

	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
		throw new RuntimeException("This method was not implemented.  Call getObjectStateHistoryByKey or getSTAInstanceByKey instead.");
	}

	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
		throw new RuntimeException("This method was not implemented.  Call getObjectStateHistoryByKey or getSTAInstanceByKey instead.");
	}

	/******************************
	 * object retrieval by filter
	 ******************************/

	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
		throw new RuntimeException("This method was not implemented.");
	}

	/**
	 * Only state history entries can be saved; any other Keyed type raises
	 * IllegalArgumentException, which the catch converts like any other failure.
	 */
	protected long saveToDB(Keyed dObject, Calendar effDate, String changeDescription, AccessPrivilege tph) throws AlleviaException {

		try {
			if (dObject instanceof ObjectStateHistory) {				
				
				DObjectStateHistory dosb = ManagerSupport.getData((ObjectStateHistory)dObject);
				// The server returns the stored data object, and it replaces the wrapper's data,
				// so later reads see the stored values.
				DObjectStateHistory dp = getServer().getProxyFactory().getObjectStorage2Proxy().saveObjectStateHistory(
								dosb, 
								toTimestamp(effDate),
								changeDescription,	
								(short)1,
								getCurrentTrxInfo(tph));
				ManagerSupport.setData((ObjectStateHistory)dObject, dp);
				// The key is read from the wrapper after its data was replaced, so a key assigned
				// by the server is the one returned.
				return dObject.getKey();			

			} else {
				throw new IllegalArgumentException(dObject.getClass().getName());
			}

		} catch (Exception e) {
			// Any failure, including the type check, is logged and rethrown as a
			// AlleviaException.
			EventLog.logException(e, this, "deleteFromDB(" + dObject.getKey() + ")");
			throw toAlleviaException(e, dObject);
		}
	}

	/**
	 * Like saveToDB, this accepts only state history entries; the removal is sent by key,
	 * effective date, description and transaction info.
	 */
	protected void deleteFromDB(Keyed dObject, Calendar effDate, String changeDescription, AccessPrivilege tph) throws AlleviaException {

		try {
			if (dObject instanceof ObjectStateHistory) {				
				getServer().getProxyFactory().getObjectStorage2Proxy().removeObjectStateHistory(
								dObject.getKey(), 
								toTimestamp(effDate),
								changeDescription,			
								getCurrentTrxInfo(tph));
				return;

			} else {
				throw new IllegalArgumentException(dObject.getClass().getName());
			}
			
		} catch (Exception e) {
			EventLog.logException(e, this, "deleteFromDB(" + dObject.getKey() + ")");
			throw toAlleviaException(e, dObject);
		}
	}


	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {

		try {
			// 144: object state history, 186: STA instance
			if ((filter != null) && (filter.getObjectType()
					!= IObjectTypes.OBJECT_STATE_HISTORY)
					&&  (filter.getObjectType()
					!= IObjectTypes.STA_INSTANCE)) {
				// Any filter type other than the two supported ones is rejected. State history
				// filters go to getObjectStateHistories and every other accepted filter goes to
				// getSTAInstances.
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			} else if (filter.getObjectType()== IObjectTypes.OBJECT_STATE_HISTORY) {				

				return createObjects(
						getServer().getProxyFactory().getObjectRetrieval2Proxy().getObjectStateHistories(
						FilterSupport.getData(filter), 
						null));

			} else {

				return createObjects(
					getServer().getProxyFactory().getObjectRetrieval2Proxy().getSTAInstances(
						FilterSupport.getData(filter),
						null));
			}

			
		} catch (Exception e) {
			
			// Errors are logged and converted with the filter as context.
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * Split the current state history entry into two entries at the given active time,
	 * the second one being in the successor state.
	 * @param keyed current state history entry
	 * @param activeTime active time of the state change
	 * @param successorState state of the new segment
	 * @param currentTime current transaction time
	 * @param privilege access privilege of the caller
	 * @return the new state history entry
	 * @throws AlleviaException if the successor state is missing or the split fails
	 */
	public ObjectStateHistory split(Keyed keyed, Time activeTime, State successorState, String currentTime, AccessPrivilege privilege) throws AlleviaException 
	{
		try {

			// A missing successor state fails with an AlleviaException before any server call; the
			// catch below logs and rethrows it.
			if (successorState==null) {
				throw ErrorHandling.createAlleviaException("0127", new String[] {"successor State"}, getServer());
			
			} else if (keyed instanceof ObjectStateHistory) {

				// The server returns two data objects. Index 0 is the updated original segment and
				// is written back into the passed wrapper. Index 1 is the new segment in the
				// successor state and is returned as a fresh wrapper.
				DObjectStateHistory[] modified = getServer().getProxyFactory().getFlexibleStateModelProxy().splitObjectStateHistory(
						keyed.getKey(), 
						successorState.getKey(),
						toTimestamp(activeTime),  
						currentTime, 
						(short)1,  
						getCurrentTrxInfo(privilege));

				ManagerSupport.setData((ObjectStateHistory)keyed, modified[0]);
				return ManagerSupport.createObjectStateHistory(modified[1], keyed.getServer());


			} else {
				throw new IllegalArgumentException(keyed.getClass().getName());
			}
			
		} catch (Exception e) {
			EventLog.logException(e, this, "deleteFromDB(" + keyed.getKey() + ")");
			throw toAlleviaException(e, keyed);
		}
	}
}
