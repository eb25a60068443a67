/*
 * Builds versioning violation reports as client objects through
 * ManagerSupport.createVersioningViolation, on top of ObjectManager and the VP version
 * configuration cache. Every retrieval, update, save and delete hook returns null, an empty Vector
 * or -1, or does nothing, so no object is loaded by key, name or filter. Reports come only from
 * getVersioningReport, through the object retrieval 2 proxy, and generateVersioningReport, through
 * the flexible state model proxy.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class VPVersionReportManager extends com.allevia.compatibility.manager.ObjectManager {

	public VPVersionReportManager(ServerImpl server) {
		super(server, server.getSiteCache().getVPVersionConfigurationCache());
	}

	/**
	 * The cast requires a DVersioningViolation; any other data object throws ClassCastException.
	 */
	protected Keyed createObject(Object dObject) {
		return ManagerSupport.createVersioningViolation((DVersioningViolation) dObject, getServer());
	}

	protected void updateObject(Keyed target,
		Keyed source) {
		// nothing to do
	}

	protected Keyed retrieveObjectFromDB(long key)
		throws AlleviaException {
		return null;
	}

	protected Keyed retrieveObjectFromDB(String idString)
		throws AlleviaException {
		return null;

	}

	protected Vector retrieveObjectsFromDB( List keys)
			throws AlleviaException {
		return new Vector();
	}

	protected Vector retrieveObjectsFromDB(Filter filter)
			throws AlleviaException {
		return new Vector();
	}

	protected void deleteFromDB(Keyed obj, Calendar timestamp, String userId,
			     AccessPrivilege NOT_USED_accessPrivilege)
			     throws AlleviaException {
		//nothing to do
	}

	protected long saveToDB(Keyed obj, Calendar timestamp, String userId,
					AccessPrivilege accessPrivilege)
			     throws AlleviaException {
		//nothing to do
		return -1;

	}

	public Vector getVersioningReport() throws AlleviaException {
		try {
			return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().
				getVersioningReport(null));
		} catch (Exception e) {
			EventLog.logException(e, this, "getVersioningReport()");
			throw toAlleviaException(e);
		}
	}

	/**
	 * Uses the same fixed empty string and 2 as applyVersionTransition, and userID is not
	 * forwarded. Each returned violation becomes a client object through createObject.
	 */
	public Vector generateVersioningReport ( Time timestamp,
			java.lang.String userID,
			AccessPrivilege accessPrivilege) throws AlleviaException  {
		try {
			return createObjects(getServer().getProxyFactory().getFlexibleStateModelProxy().
				generateVersioningReport(
				toTimestamp(timestamp),
				"",
				(short)2,
				getCurrentTrxInfo(accessPrivilege)));
		} catch (Exception e) {
			EventLog.logException(e, this, "generateVersioningReport()");
			throw toAlleviaException(e);
		}
	}

}
