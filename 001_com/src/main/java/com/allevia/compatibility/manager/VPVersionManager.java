/*
 * Implements ObjectManager's hooks for VPVersionConfiguration objects and is backed by the site
 * cache's VP version configuration cache. Reads by key, name or filter go through the object
 * retrieval 2 proxy and are wrapped by createObject or createObjects. Saves go through the object
 * storage 2 proxy, and single saves copy the server-assigned keys back onto the items. Beyond the
 * hooks, the class applies versioning transitions through the flexible state model proxy and fills
 * the cache on demand in getVPVersionConfigs.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.VPVersionConfigFilter;
import com.allevia.compatibility.client.VPVersionConfiguration;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DVPVersionConfigItem;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class VPVersionManager extends com.allevia.compatibility.manager.ObjectManager {

	public VPVersionManager(ServerImpl server) {
		super(server, server.getSiteCache().getVPVersionConfigurationCache());
	}

	/**
	 * The cast requires a DVPVersionConfiguration; any other data object throws
	 * ClassCastException.
	 */
	protected Keyed createObject(
		Object dObject) {

		return ManagerSupport.createVPVersionConfiguration(
			(DVPVersionConfiguration) dObject,
			getServer());
	}

	/**
	 * Updates only when both objects are VPVersionConfiguration; otherwise the call silently does
	 * nothing. The target takes the source's full data by way of its D data object.
	 */
	protected void updateObject(
		Keyed target,
		Keyed source) {

		if (target instanceof VPVersionConfiguration &&
			source instanceof VPVersionConfiguration) {

			VPVersionConfiguration trg = (VPVersionConfiguration) target;
			VPVersionConfiguration src = (VPVersionConfiguration) source;

			DVPVersionConfiguration dObject = ManagerSupport.getData(src);
			ManagerSupport.setData(trg, dObject);
		}
	}

	protected Keyed retrieveObjectFromDB(
		long key)
		throws AlleviaException {

		try {
			return createObject(
				getServer().getProxyFactory().getObjectRetrieval2Proxy().
					getVPVersionConfigurationByKey(
						key,
						null));
		} catch (Exception e) {
			EventLog.logException(e, this,
				"retrieveObjectFromDB" +
				"(" + key +
				")"
				);
			throw toAlleviaException(e);
		}
	}

	protected Keyed retrieveObjectFromDB(
		String idString)
		throws AlleviaException {

		try {
			return createObject(
				getServer().getProxyFactory().getObjectRetrieval2Proxy().
					getVPVersionConfigurationByName(
						idString,
						null));
		} catch (Exception e) {
			EventLog.logException(e, this,
				"retrieveObjectFromDB" +
				"(" + idString +
				")"
				);
			throw toAlleviaException(e);
		}
	}

	/**
	 * Lookup by a list of keys returns an empty Vector without calling the server.
	 */
	protected Vector retrieveObjectsFromDB(
		List keys)
		throws AlleviaException {
		return new Vector();
	}

	protected Vector retrieveObjectsFromDB(
		Filter filter)
		throws AlleviaException {

		try {
			return createObjects(
				getServer().getProxyFactory().getObjectRetrieval2Proxy().
					getVPVersionConfigurations(
						FilterSupport.getData(filter),
						null));
		} catch (Exception e) {
			EventLog.logException(e, this,
				"retrieveObjectsFromDB" +
				"(" + filter.getClass().getName() +
				")"
				);
			throw toAlleviaException(e);
		}
	}

	/**
	 * Has an empty body, so no server call is made for deletion.
	 */
	protected void deleteFromDB(
		Keyed obj,
		Calendar timestamp,
		String userId,
		AccessPrivilege NOT_USED_accessPrivilege)
		throws AlleviaException {}

	/**
	 * Returns the object key from the server's DKeySet. The item keys in the same DKeySet are then
	 * written onto dObject's items.
	 */
	protected long saveToDB(
		Keyed obj,
		Calendar timestamp,
		String userId,
		AccessPrivilege accessPrivilege)
		throws AlleviaException {

		long key = -1;
		try {
			DVPVersionConfiguration dObject = ManagerSupport.getData((VPVersionConfiguration) obj);
			DKeySet dKeys = getServer().getProxyFactory().getObjectStorage2Proxy().
				saveVPVersionConfiguration(
					dObject,
					toTimestamp(timestamp),
					userId,
					getCurrentTrxInfo(accessPrivilege));
			key = dKeys.getObjectKey();
			DVPVersionConfigItem[] dItems = dObject.getVPVersionConfigurationItems();
			// Only the first item-key array is used, and its order is assumed to match the items'
			// order. A shorter array throws, and the error is rethrown as a AlleviaException.
			DLongArray dLongArray = dKeys.getItemKeys()[0];
			long[] itemKeys = dLongArray.getLongArray();
			for (int i = 0;
					dItems != null && i < dItems.length; i++) {
				// For example, items A and B with item keys [11, 12] give A key 11 and B key 12.
				dItems[i].setKey(itemKeys[i]);
			}
		} catch (Exception e) {
			EventLog.logException(e, this,
				"saveToDB" +
				"(" + obj.getClass().getName() +
				")"
				);
			throw toAlleviaException(e);
		}
		return key;
	}

	/**
	 * Saves all configurations in one proxy call, and unlike the single save, no keys are read
	 * back. Every element must be a VPVersionConfiguration, or the cast throws and is rethrown as
	 * an AlleviaException.
	 */
	public void saveToDB(
		Keyed[] objs,
		Calendar timestamp,
		String userId,
		AccessPrivilege accessPrivilege)
		throws AlleviaException {

		long key = -1;
		try {
			DVPVersionConfiguration [] dObjects = new DVPVersionConfiguration[objs.length];
			for (int i=0; i < objs.length; i++) {
				dObjects[i] = ManagerSupport.getData((VPVersionConfiguration) objs[i]);
			}

			getServer().getProxyFactory().getObjectStorage2Proxy().
				saveVPVersionConfigurationArray(
					dObjects,
					toTimestamp(timestamp),
					userId,
					getCurrentTrxInfo(accessPrivilege));

		} catch (Exception e) {
			EventLog.logException(e, this,
				"saveToDB" +
				"(" + objs.getClass().getName() +
				")"
				);
			throw toAlleviaException(e);
		}
	}


	/**
	 * The third and fourth proxy arguments are always an empty string and 2, and the userID
	 * parameter does not reach the proxy.
	 */
	public DStateChangeResponse applyVersionTransition (
		DStateChangeRequest[] requests,
		Time timestamp,
		String userID,
		AccessPrivilege accessPrivilege) throws AlleviaException {

		try {
			return getServer().getProxyFactory().getFlexibleStateModelProxy().
				applyVersioningTransition (
					requests,
					toTimestamp(timestamp),
					"",
					(short)2,
					getCurrentTrxInfo(accessPrivilege));


		} catch (Exception e) {
			EventLog.logException(e, this, "applyVersionTransition)");
			throw toAlleviaException(e);
		}
	}



	/**
	 * Loads from the server only when the cache is empty, using a filter whose max rows is set to
	 * 100. A load failure is logged and swallowed, so the caller gets whatever the cache holds,
	 * possibly nothing. The cast requires getCachedObjects to yield a Vector.
	 */
	public Vector getVPVersionConfigs() {
		if (this.getCachedObjects().isEmpty()){
			VPVersionConfigFilter vpFilter = new VPVersionConfigFilter (getServer());
			vpFilter.setMaxRows(100);
			try {
				this.getObjects(vpFilter);
			} catch (Exception ex) {
				EventLog.logException(ex, this,"getVPVersionConfigs");
			}
		}
		return  (Vector) this.getCachedObjects();
	}

}
