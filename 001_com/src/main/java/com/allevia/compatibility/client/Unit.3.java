package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class Unit extends Keyed
	implements IBoundObject, INamedUDA, Serializable {

	/**
	 * Transient cache of unit history; null means not loaded. It is not serialized, so a
	 * deserialized Unit starts with no cached history.
	 */
	private transient Vector 				m_unitHistoryVector = null;

	/**
	 * Items staged for the next consumePart call; each entry is cast to BomItem when cleared, so
	 * only BomItem instances may be added.
	 */
	private		Vector			m_toBeConsumedItems 	= new Vector();
	/**
	 * Items staged for the next correctConsumedPart call; entries must be BomItem instances.
	 */
	private		Vector			m_toBeCorrectedConsumedItems 	= new Vector();
	/**
	 * Items staged for removal of consumed parts; entries must be BomItem instances.
	 */
	private	Vector 	m_toBeRemovedConsumedItems = new Vector();

	/**
	 * Checks whether ECOs are active for this unit and the given part.
	 * @param partName Part number.
	 * @param partRevision Part revision.
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response checkECOFromPart(String partName, String partRevision, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			// A historical unit is read-only, so the check returns error 0152 in a Response
			// instead of throwing, unlike the other transactions.
			if (isHistorical() == true) {
				Error err = new Error("0152", null, getServer());
				return new Response(err);
			} else {
				return getServerImpl().getUnitManager().checkECOFromPart(this,partName,partRevision,ap);
			}
		}
	}

	/**
	 * Clears the location of this Unit.
	 * @param txDate Effective date to use for this transaction.
	 * @param txComment Transaction Comment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response clearLocation(Time txDate, String txComment, AccessPrivilege ap) {
		Response retVal = new Response();
		// A historical unit makes disallowTransactionIfHistorical throw; the exception's Response
		// is returned, so callers never see the exception.
		try {
			disallowTransactionIfHistorical();
			// This call is made without taking the root lock, unlike close and the complete
			// operations.
			retVal = getServerImpl().getUnitManager().clearLocation(txDate, this, txComment,ap);
		} catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}

	/**
	 * Clears the "To-Be-Consumed" items.
	 */
	public void clearToBeConsumedItems() {
		// Each item's staged parts are cleared before the list is emptied, so no BomItem keeps
		// parts staged for a unit that no longer tracks it.
		for (Iterator iter = m_toBeConsumedItems.iterator(); iter.hasNext();) {
			((BomItem)iter.next()).clearToBeConsumedParts();
		}
		m_toBeConsumedItems.clear();
	}

	/**
	 * Clears the "To-Be-Corrected-Consumed" items.
	 */
	public void clearToBeCorrectedConsumedItems() {
		for (Iterator iter = m_toBeCorrectedConsumedItems.iterator(); iter.hasNext();) {
			((BomItem)iter.next()).clearToBeCorrectedConsumedParts();
		}
		m_toBeCorrectedConsumedItems.clear();
	}

	/**
	* Clear the "To-Be-Removed-Consumed" items.
	*/
	public void clearToBeRemovedConsumedItems() {
		// Per-item staged removals are cleared first, then the list, matching the other clear
		// methods.
		Iterator removed = m_toBeRemovedConsumedItems.iterator();
		while (removed.hasNext()) {
			BomItem bomitem = (BomItem)removed.next();
			bomitem.clearToBeRemovedConsumedParts();
		}
		m_toBeRemovedConsumedItems.clear();
	}

	/**
	 * Clears the unit histories stored in the in-memory cache.
	 */
	public void clearUnitHistory() {
		// Setting the cache to null under the root lock keeps a concurrent reader from seeing a
		// half-cleared state; the history is reloaded on next access.
		synchronized (getRootLockObject()) {
			m_unitHistoryVector = null;
		}
	}

	/**
	 * Closes this Unit.
	 * @param txComment Transaction comment
	 * @return Response
	 */
	public Response close(String txComment) {
		// Passes a null date and reason code; automatic processing defaults to true through the
		// three-argument overload.
		return close(null, txComment, null);
	}

	/**
	 * Closes this Unit.
	 * @param txComment Transaction comment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response close(String txComment, AccessPrivilege ap) {
		return close(null, txComment, null, ap);
	}

	/**
	 * Closes this Unit.
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @return Response
	 */
	public Response close(String txComment, boolean automaticProcessing) {
		return close(null, txComment, null, automaticProcessing);
	}

	/**
	 * Closes this Unit.
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response close(String txComment, boolean automaticProcessing, AccessPrivilege ap) {
		return close(null, txComment, null, automaticProcessing, ap);
	}

	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @return Response
	 */
	public Response close(Time txDate, String txComment, String reasonCode) {
		// The whole close runs under the root lock so the historical check and the server call see
		// the same unit state.
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				// Automatic processing is always on for this overload.
				close_(txDate, txComment, reasonCode, true);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}
	}

	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response close(Time txDate, String txComment, String reasonCode, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				close_(txDate, txComment, reasonCode, true, ap);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}
	}

	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param automaticProcessing enable automatic processors
	 * @return Response
	 */
	public Response close(Time txDate, String txComment, String reasonCode, boolean automaticProcessing) {
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				close_(txDate, txComment, reasonCode, automaticProcessing);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}
	}

	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param automaticProcessing enable automatic processors
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response close(Time txDate, String txComment, String reasonCode, boolean automaticProcessing, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				close_(txDate, txComment, reasonCode, automaticProcessing, ap);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}
	}

	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param automaticProcessing enable automatic processors
	 * @throws AlleviaException
	 */
	private void close_(Time txDate, String txComment, String reasonCode, boolean automaticProcessing)
			throws AlleviaException {

		// The historical check comes first so no current-user lookup or server call happens for a
		// read-only unit.
		disallowTransactionIfHistorical();
		// The transaction is attributed to whoever is the current user at call time, not to a user
		// stored on the unit.
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().close( txDate, currentUser, this, txComment, reasonCode, automaticProcessing);
	}

	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param automaticProcessing enable automatic processors
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void close_(Time txDate, String txComment, String reasonCode, boolean automaticProcessing, AccessPrivilege ap)
			throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().close( txDate, currentUser, this, txComment, reasonCode, automaticProcessing, ap);
	}


	/**
	 * Completes a Unit at the current operation.
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @return Response
	 */
	public Response completeAtOperation(String measurementBundleName,String resultRevision) {
		// A null date and comment are passed; automatic processing becomes true two overloads
		// down.
		return completeAtOperation(null, measurementBundleName, resultRevision, null);
	}

	/**
	 * Completes a Unit at the current operation.
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtOperation(String measurementBundleName,String resultRevision, AccessPrivilege ap) {
		return completeAtOperation(null, measurementBundleName, resultRevision, null, ap);
	}

	/**
	 * Completes a Unit at the current operation.
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing enables automatic processors
	 * @return Response
	 */
	public Response completeAtOperation(String measurementBundleName,String resultRevision, boolean automaticProcessing) {
		return completeAtOperation(null, measurementBundleName, resultRevision, null, automaticProcessing);
	}

	/**
	 * Completes a Unit at the current operation.
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing enables automatic processors
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtOperation(String measurementBundleName,String resultRevision, boolean automaticProcessing, AccessPrivilege ap) {
		return completeAtOperation(null, measurementBundleName, resultRevision, null, automaticProcessing, ap);
	}

	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @return Response
	 */
	public Response completeAtOperation(Time txDate, String measurementBundleName,String resultRevision, String txComment) {
		// Automatic processing defaults to true when not given.
		return completeAtOperation(txDate, measurementBundleName, resultRevision, txComment, true);
	}

	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtOperation(Time txDate, String measurementBundleName,String resultRevision, String txComment, AccessPrivilege ap) {
		return completeAtOperation(txDate, measurementBundleName, resultRevision, txComment, true, ap);
	}

	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @return Response
	 */
	public Response completeAtOperation(Time txDate, String measurementBundleName,String resultRevision, String txComment, boolean
		automaticProcessing) {
			// Runs under the root lock; failures come back as a Response, never as an exception.
			synchronized (getRootLockObject()) {
				Response r = new Response();
				try {
					completeAtOperation_(txDate, measurementBundleName, resultRevision, txComment, automaticProcessing);
				} catch (AlleviaException dex) {
					r = dex.getResponse();
				}
				return r;
			}
	}

	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtOperation(Time txDate, String measurementBundleName,String resultRevision, String txComment, boolean
		automaticProcessing, AccessPrivilege ap) {
			synchronized (getRootLockObject()) {
				Response r = new Response();
				try {
					completeAtOperation_(txDate, measurementBundleName, resultRevision, txComment, automaticProcessing, ap);
				} catch (AlleviaException dex) {
					r = dex.getResponse();
				}
				return r;
			}
	}

	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @throws AlleviaException
	 */
	private void completeAtOperation_(Time txDate, String measurementBundleName, String resultRevision,
			String txComment, boolean automaticProcessing) throws AlleviaException {

		// Historical units are rejected before the server is contacted.
		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtOperation(txDate, currentUser, this, measurementBundleName, resultRevision, txComment, automaticProcessing);
	}

	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
 	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void completeAtOperation_(Time txDate, String measurementBundleName, String resultRevision,
			String txComment, boolean automaticProcessing, AccessPrivilege ap) throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtOperation(txDate, currentUser, this, measurementBundleName, resultRevision, txComment, automaticProcessing, ap);
	}


	/**
	 * Completes a Unit at the current RouteStep
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @return Response
	 */
	public Response completeAtRouteStep(String measurementBundleName,String resultRevision) {
		// A null date and comment are passed; automatic processing defaults to true.
		return completeAtRouteStep(null, measurementBundleName, resultRevision, null);
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtRouteStep(String measurementBundleName,String resultRevision, AccessPrivilege ap) {
		return completeAtRouteStep(null, measurementBundleName, resultRevision, null, ap);
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtRouteStep(String measurementBundleName,String resultRevision, boolean automaticProcessing) {
		return completeAtRouteStep(null, measurementBundleName, resultRevision, null, automaticProcessing);
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtRouteStep(String measurementBundleName,String resultRevision, boolean automaticProcessing, AccessPrivilege ap) {
		return completeAtRouteStep(null, measurementBundleName, resultRevision, null, automaticProcessing, ap);
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @return Response
	 */
	public Response completeAtRouteStep(Time txDate, String measurementBundleName,String resultRevision, String
		txComment) {
			// Automatic processing defaults to true when not given.
			return completeAtRouteStep(txDate, measurementBundleName, resultRevision, txComment, true);
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtRouteStep(Time txDate, String measurementBundleName,String resultRevision, String
		txComment, AccessPrivilege ap) {
			return completeAtRouteStep(txDate, measurementBundleName, resultRevision, txComment, true, ap);
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtRouteStep(Time txDate, String measurementBundleName,String resultRevision, String
										txComment, boolean automaticProcessing) {
		// Runs under the root lock; a AlleviaException becomes the returned Response.
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				completeAtRouteStep_(txDate, measurementBundleName, resultRevision, txComment, automaticProcessing);
			} catch (AlleviaException e) {
				r = e.getResponse();
			}
			return r;
		}
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtRouteStep(Time txDate, String measurementBundleName,String resultRevision, String
										txComment, boolean automaticProcessing, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				completeAtRouteStep_(txDate, measurementBundleName, resultRevision, txComment, automaticProcessing, ap);
			} catch (AlleviaException e) {
				r = e.getResponse();
			}
			return r;
		}
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing normally should be true
	 * @throws AlleviaException
	 */
	private void completeAtRouteStep_(Time txDate, String measurementBundleName, String resultRevision,
			String txComment, boolean automaticProcessing) throws AlleviaException {

		// Historical units are rejected before the server is contacted.
		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtRouteStep(txDate, currentUser, this, measurementBundleName, resultRevision, txComment, automaticProcessing);
	}

	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void completeAtRouteStep_(Time txDate, String measurementBundleName, String resultRevision,
			String txComment, boolean automaticProcessing, AccessPrivilege ap) throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtRouteStep(txDate, currentUser, this, measurementBundleName, resultRevision, txComment, automaticProcessing, ap);
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName, String measurementBundleName,String resultRevision) {
			// A null date and comment are passed; automatic processing becomes true further down.
			return completeAtStepAtWorkCenter(null, resourceName, measurementBundleName, resultRevision,
				null);

	}

	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName, String measurementBundleName,String resultRevision,
		AccessPrivilege ap) {
			return completeAtStepAtWorkCenter(null, resourceName, measurementBundleName, resultRevision,
				null, ap);

	}

	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName,
								  String measurementBundleName,
								  String resultRevision,
								  boolean automaticProcessing) {
		return completeAtStepAtWorkCenter(null,
										  resourceName,
										  measurementBundleName,
										  resultRevision,
										  null,
										  automaticProcessing);
	}

	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName,
								  String measurementBundleName,
								  String resultRevision,
								  boolean automaticProcessing,
								  AccessPrivilege ap) {
		return completeAtStepAtWorkCenter(null, resourceName, measurementBundleName, resultRevision, null, automaticProcessing, ap);
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName,
								  String measurementBundleName,
								  Vector wcVect,
                                  String resultRevision,
								  boolean automaticProcessing) {
		return completeAtStepAtWorkCenter(null,
										  resourceName,
										  measurementBundleName,
										  wcVect,
										  resultRevision,
										  null,
										  automaticProcessing);
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName,
								  String measurementBundleName,
								  Vector wcVect,
                                  String resultRevision,
								  boolean automaticProcessing,
								  AccessPrivilege ap) {
		return completeAtStepAtWorkCenter(null,
										  resourceName,
										  measurementBundleName,
										  wcVect,
										  resultRevision,
										  null,
										  automaticProcessing,
										  ap);
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate,
								   String resourceName,
								   String measurementBundleName,
								   String resultRevision,
								   String txComment) {
	    // Automatic processing defaults to true when not given.
	    return completeAtStepAtWorkCenter(txDate, resourceName, measurementBundleName, resultRevision, txComment, true);
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param ap AccessPrivilege
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate,
								   String resourceName,
								   String measurementBundleName,
								   String resultRevision,
								   String txComment,
								   AccessPrivilege ap) {
	    return completeAtStepAtWorkCenter(txDate, resourceName, measurementBundleName, resultRevision, txComment, true, ap);
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   String resultRevision, String txComment,
											   boolean automaticProcessing ){
	    synchronized (getRootLockObject()) {
		Response r = new Response();
		try {
			// Both the resource list and the product type are passed as null by this overload.
			completeAtStepAtWorkCenter_(txDate,
											 resourceName,
											 measurementBundleName,
											 null,
											 null,
											 resultRevision,
											 txComment,
											 automaticProcessing);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	    }
	}

	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param privilege AccessPrivilege
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   String resultRevision, String txComment,
											   boolean automaticProcessing, AccessPrivilege privilege ){
	    synchronized (getRootLockObject()) {
		Response r = new Response();
		try {
			// Both the resource list and the product type are passed as null by this overload.
			completeAtStepAtWorkCenter_(txDate,
											 resourceName,
											 measurementBundleName,
											 null,
											 null,
											 resultRevision,
											 txComment,
											 automaticProcessing,
											 privilege);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	    }
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   Vector wcVect, String resultRevision, String txComment,
											   boolean automaticProcessing ){
	    synchronized (getRootLockObject()) {
		Response r = new Response();
		try {
			// The product type is passed as null; only the resource list is forwarded.
			completeAtStepAtWorkCenter_(txDate,
											 resourceName,
											 measurementBundleName,
											 wcVect,
											 null,
											 resultRevision,
											 txComment,
											 automaticProcessing);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	    }
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   Vector wcVect, String resultRevision, String txComment,
											   boolean automaticProcessing, AccessPrivilege ap){
	  	// Unlike the overloads above, this one does not take the root lock.
	  	Response r = new Response();
		try {
			completeAtStepAtWorkCenter_(txDate,
											resourceName,
											measurementBundleName,
											wcVect,
											null,
											resultRevision,
											txComment,
											automaticProcessing,
											ap);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	}


	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName   resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param productType normally should be null
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   Vector wcVect, String productType, String resultRevision,
											   String txComment, boolean automaticProcessing){
	  	// This overload does not take the root lock either, although it is the most general public
	  	// form without a privilege.
	  	Response r = new Response();
		try {
			completeAtStepAtWorkCenter_(txDate,
											resourceName,
											measurementBundleName,
											wcVect,
											productType,
											resultRevision,
											txComment,
											automaticProcessing);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	}

	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName   resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param productType normally should be null
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   Vector wcVect, String productType, String resultRevision,
											   String txComment, boolean automaticProcessing, AccessPrivilege ap){
	  	// No root lock is taken here.
	  	Response r = new Response();
		try {
			completeAtStepAtWorkCenter_(txDate,
											resourceName,
											measurementBundleName,
											wcVect,
											productType,
											resultRevision,
											txComment,
											automaticProcessing,
											ap);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	}



	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName   resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param productType normally should be null
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @throws AlleviaException
	 */
	private void completeAtStepAtWorkCenter_(Time txDate, 	String resourceName, String measurementBundleName,
											 Vector wcVect, String productType, String resultRevision,
											 String txComment, boolean automaticProcessing) throws AlleviaException {

		// Historical units are rejected before the current user is looked up.
		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtStepAtWorkCenter(txDate, currentUser, this,
		resourceName, measurementBundleName, wcVect, productType, resultRevision, txComment, automaticProcessing);
	}

	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName   resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param productType normally should be null
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void completeAtStepAtWorkCenter_(Time txDate, 	String resourceName, String measurementBundleName,
											 Vector wcVect, String productType, String resultRevision,
											 String txComment, boolean automaticProcessing, AccessPrivilege ap) throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtStepAtWorkCenter(txDate, currentUser, this,
		resourceName, measurementBundleName, wcVect, productType, resultRevision, txComment, automaticProcessing, ap);
	}


	/**
	 * Completes the Unit's route.
	 * @param mbName The name of the MeasurementBundle to use
	 * @return Response The result.
	 */
	public Response completeRoute(String mbName) {
		// A null date and revision are passed, and the current step is completed as part of the
		// route completion.
		return completeRoute(null, mbName, null, true);
	}

	/**
	 * Completes the Unit's route.
	 * @param mbName The name of the MeasurementBundle to use
	 * @param ap AccessPrivilege
	 * @return Response The result.
	 */
	public Response completeRoute(String mbName, AccessPrivilege ap) {
		return completeRoute(null, mbName, null, true, ap);
	}

	/**
	 * Completes the Unit's route.
	 * @param txDate effective data of transaction to use for the operation
	 * @param mbName The name of the MeasurementBundle to use
	 * @param rev Result revision
	 * @param completeRouteWithoutComplete if true completes current step as part of completeRoute operation.
	 * If false it will just change the route position. That implies that the data entered into the current step
	 * will be ignored. All steps between the current position and the end will be cleared.
	 * @return Response The result.
	 */
	public Response completeRoute(Time txDate, String mbName, String rev, boolean completeRouteWithoutComplete) {

		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				// When completeRouteWithoutComplete is false, only the route position moves; data
				// entered in the current step is discarded and the later steps are cleared.
				completeRoute_( txDate, mbName ,rev, completeRouteWithoutComplete);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}

	}

	/**
	 * Completes the Unit's route.
	 * @param txDate effective data of transaction to use for the operation
	 * @param mbName The name of the MeasurementBundle to use
	 * @param rev Result revision
	 * @param completeRouteWithoutComplete if true completes current step as part of completeRoute operation.
	 * If false it will just change the route position. That implies that the data entered into the current step
	 * will be ignored. All steps between the current position and the end will be cleared.
	 * @param ap AccessPrivilege
	 * @return Response The result.
	 */
	public Response completeRoute(Time txDate, String mbName, String rev, boolean completeRouteWithoutComplete, AccessPrivilege ap) {

		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				completeRoute_( txDate, mbName ,rev, completeRouteWithoutComplete, ap);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}

	}

	/**
	 * Completes the unit's route.
	 * @param mbName The name of the MeasurementBundle to use
	 * @param rev Result revision
	 * @throws AlleviaException
	 */
	private void completeRoute_(Time txDate, String mbName, String rev, boolean completeRouteWithoutComplete)
		throws AlleviaException {

		// Historical units are rejected before the server is contacted.
		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeRoute(txDate, currentUser, this, mbName, rev, completeRouteWithoutComplete);
	}


	/**
	 * Completes the unit's route.
	 * @param mbName The name of the MeasurementBundle to use
	 * @param rev Result revision
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void completeRoute_(Time txDate, String mbName, String rev, boolean completeRouteWithoutComplete, AccessPrivilege ap)
		throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeRoute(txDate, currentUser, this, mbName, rev, completeRouteWithoutComplete, ap);
	}


	/**
	 * Consume Part.
	 * @return Response
	 */
	public Response consumePart() {
		synchronized (getRootLockObject()) {
			// The staged list itself is passed, not a copy, and consumePart_ clears it afterwards,
			// so the manager must finish with the items before this call returns.
			return consumePart(null, m_toBeConsumedItems, null, false, false, false);
		}
	}

	/**
	 * Consume Part.
	  * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, false, false, false, ap);
		}
	}

	/**
	 * Consume Part.
	 * @param manualPick
	 * @return Response
	 */
	public Response consumePart(boolean manualPick) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, manualPick, false, false);
		}
	}

	/**
	 * Consume Part.
	 * @param manualPick
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(boolean manualPick, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, manualPick, false, false, ap);
		}
	}

	/**
	 * Consume Part.
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @return Response
	 */
	public Response consumePart(boolean manualPick, boolean effMfgBomWarn, boolean relatedParts) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, manualPick, effMfgBomWarn, relatedParts);
		}
	}

	/**
	 * Consume Part.
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(boolean manualPick, boolean effMfgBomWarn, boolean relatedParts, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, manualPick, effMfgBomWarn, relatedParts, ap);
		}
	}

	/**
	 * Consume Part.
	 * @param txDate
	 * @param txComment
	 * @return Response
	 */
	public Response consumePart(Time txDate, String txComment) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, false, false, false);
		}
	}

	/**
	 * Consume Part.
	 * @param txDate
	 * @param txComment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(Time txDate, String txComment, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, false, false, false, ap);
		}
	}

	/**
	 * Consume Part.
	 * @param txDate
	 * @param manualPick
	 * @param txComment
	 * @return Response
	 */
	public Response consumePart(Time txDate, boolean manualPick, String txComment) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, manualPick, false, false);
		}
	}

	/**
	 * Consume Part.
	 * @param txDate
	 * @param manualPick
	 * @param txComment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(Time txDate, boolean manualPick, String txComment, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, manualPick, false, false, ap);
		}
	}

	/**
	 * Consume Part.
	 * @param txDate
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param txComment
	 * @return Response
	 */
	public Response consumePart(Time txDate, boolean manualPick, boolean effMfgBomWarn, boolean relatedParts, String txComment) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, manualPick, effMfgBomWarn, relatedParts);
		}
	}

	/**
	 * Consume Part.
	 * @param txDate
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param txComment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(Time txDate, boolean manualPick, boolean effMfgBomWarn, boolean relatedParts, String txComment, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, manualPick, effMfgBomWarn, relatedParts, ap);
		}
	}

	/**
	 * Consume Part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @return Response
	 */

	private Response consumePart(Time txDate, Vector items, String txComment, boolean manualPick, boolean effMfgBomWarn,
								 boolean relatedParts) {
		Response retVal = new Response();
		try {
			consumePart_(txDate, items, txComment, manualPick, effMfgBomWarn, relatedParts);
		}
		catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}

	/**
	 * consume Part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	private Response consumePart(Time txDate, Vector items, String txComment, boolean manualPick, boolean effMfgBomWarn,
								 boolean relatedParts, AccessPrivilege ap) {
		Response retVal = new Response();
		try {
			consumePart_(txDate, items, txComment, manualPick, effMfgBomWarn, relatedParts, ap);
		}
		catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}

	/**
	 * private method to consume part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @throws AlleviaException
	 */
	private void consumePart_(Time txDate, Vector items, String txComment, boolean manualPick, boolean effMfgBomWarn, boolean relatedParts) throws AlleviaException {

		// The staged list is cleared in a finally block, so a failed or rejected consume also
		// discards the staged items and their per-item parts; callers must restage before
		// retrying.
		try {
			disallowTransactionIfHistorical();
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			// The variant without a privilege passes null as the access privilege to the manager.
			getServerImpl().getTBomManager().consumePart(this, txDate, currentUser, items, txComment, manualPick, effMfgBomWarn, relatedParts,null );
		}
		finally {
			clearToBeConsumedItems();
		}
	}

	/**
	 * private method to consume part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void consumePart_(Time txDate, Vector items, String txComment, boolean manualPick, boolean effMfgBomWarn, boolean relatedParts, AccessPrivilege ap) throws AlleviaException {

		// This overload has the same ordering as the one above: the historical check runs inside
		// the try, so even a refusal on a historical unit clears the staged items.
		try {
			disallowTransactionIfHistorical();
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getTBomManager().consumePart(this, txDate, currentUser, items, txComment, manualPick, effMfgBomWarn, relatedParts, ap );
		}
		finally {
			clearToBeConsumedItems();
		}
	}


	/**
	 * Corrects the consumed part.
	 * @return Response
	 */
	public Response correctConsumedPart() {
		synchronized (getRootLockObject()) {
			// The staged correction list is passed by reference and cleared by
			// correctConsumedPart_ once the manager returns or throws.
			return correctConsumedPart(null, m_toBeCorrectedConsumedItems, null, false);
		}
	}

	/**
	 * Corrects the consumed part.
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response correctConsumedPart(AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return correctConsumedPart(null, m_toBeCorrectedConsumedItems, null, false, ap);
		}
	}

	/**
	 * Corrects the consumed part.
	 * @param manualPick
	 * @return Response
	 */
	public Response correctConsumedPart(boolean manualPick) {
		synchronized (getRootLockObject()) {
			return correctConsumedPart(null, m_toBeCorrectedConsumedItems, null, manualPick);
		}
	}

	/**
	 * correct consumed Part.
	 * @param manualPick
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response correctConsumedPart(boolean manualPick, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return correctConsumedPart(null, m_toBeCorrectedConsumedItems, null, manualPick, ap);
		}
	}

	/**
	 * Corrects the given consumed items.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @return Response
	 */
	private Response correctConsumedPart(Time txDate, Vector items, String txComment, boolean manualPick) {
		Response retVal = new Response();
		try {
			correctConsumedPart_(txDate, items, txComment, manualPick);
		}
		catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}

	/**
	 * Corrects the given consumed items.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	private Response correctConsumedPart(Time txDate, Vector items, String txComment, boolean manualPick, AccessPrivilege ap) {
		Response retVal = new Response();
		try {
			correctConsumedPart_(txDate, items, txComment, manualPick, ap);
		}
		catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}

	/**
	 * private method to correct consumed Part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @throws AlleviaException
	 */
	private void correctConsumedPart_(Time txDate, Vector items, String txComment, boolean manualPick)
	throws AlleviaException {
		// As with consumption, the staged correction items are cleared whether or not the
		// correction succeeds, including when the unit is historical.
		try {
			disallowTransactionIfHistorical();
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			// The variant without a privilege passes null as the access privilege.
			getServerImpl().getTBomManager().correctConsumedPart(this, txDate, currentUser, items, txComment, manualPick, null);
		}
		finally {
			clearToBeCorrectedConsumedItems();
		}
	}

	/**
	 * private method to correct consumed Part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void correctConsumedPart_(Time txDate, Vector items, String txComment, boolean manualPick, AccessPrivilege ap)
	throws AlleviaException {
		try {
			disallowTransactionIfHistorical();
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getTBomManager().correctConsumedPart(this, txDate, currentUser, items, txComment, manualPick, ap);
		}
		finally {
			clearToBeCorrectedConsumedItems();
		}
	}

	/**
	 *Creates a consumption set on this Unit.
	 */
	public ConsumptionSet createConsumptionSet() throws Exception {
		// The set is created under the root lock; its constructor may throw, and that exception
		// propagates unchanged.
		synchronized (getRootLockObject()) {
			return new ConsumptionSet(this);
		}
	}

	/**
	 *Creates a new Test Instance on this Unit.
	 */
	public TestInstance createTestInstance(String testName) throws IllegalArgumentException {
		synchronized (getRootLockObject()) {
			TestDefinition fixui = null;
			// A lookup failure is only logged, and a missing definition makes the method return
			// null; callers must handle null as well as the exception below.
			try {
				fixui = (TestDefinition)getServerImpl().getTestDefinitionManager().getObject(testName);
			} catch (Exception e){
				EventLog.logException(e, this, "createTestInstance()");
			}
			if (fixui == null) return null;
			// level 0 is the unit level
			if (fixui.getLevel() != 0) {
				throw new IllegalArgumentException("Owner type doesn't match collection level");
			} else {
				TestInstance td = new TestInstance(fixui, this);
				return td;
			}
		}
	}
}
