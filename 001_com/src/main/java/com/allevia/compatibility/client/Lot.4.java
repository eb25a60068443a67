package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.utility.TrackedObjectUtility;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

/**
 <p>
 This class is used to represent lots.
 <p>
 A lot is a collection of one or more identical objects called units.
 */

public class Lot extends Keyed implements IBoundObject, INamedUDA, ILotTypes, Serializable {
	/** Cache the <code>Order</code> which corresponds to
	 * the order number of this lot.
	 */
	private transient Order m_order = null;

	/** Cache the <code>Route</code> which corresponds to
	 * the route name of this lot.
	 */
	private transient Route m_route = null;

	/**
	 * Cache the <code>BillOfMaterials</code> of this lot.
	 */
	private transient BillOfMaterials m_billOfMaterials = null;

	private transient Vector m_lotHistoryVector = null;

	private DTrackable dtrackableLot;
	private transient AccountSupport accountSupport;

	// used to store a list of bom items currently in the ToBeConsumed list
	private Vector m_toBeConsumedItems = new Vector();

	/**
	 <br>Consume all items currently in the to-be-consumed list.</br>
	 @see com.allevia.compatibility.client.Lot#getBomItemsWithConsumptionPlans(com.allevia.compatibility.client.Step)
	 */
	public Response consumePart(boolean findProductionLots) {
		return consumePart(findProductionLots, null);
	}

	public Response consumePart(boolean findProductionLots, AccessPrivilege accessPrivilege) {
		// Overloads that take no item list read m_toBeConsumedItems, the list that is emptied
		// after each attempt.
		return consumePart_(null, this.m_toBeConsumedItems, null, findProductionLots,
		                    false, false, accessPrivilege);
	}

	public Response consumePart(Time source, String reason) {
		return consumePart(source, reason, null);
	}

	public Response consumePart(Time source, String reason, AccessPrivilege accessPrivilege) {
		return consumePart_(source, this.m_toBeConsumedItems, reason, false, false, false, accessPrivilege);
	}

	public Response consumePart(Time source, boolean allowMultipleConsumption, String reason) {
		return consumePart(source, allowMultipleConsumption, reason, null);
	}

	public Response consumePart(Time source, boolean allowMultipleConsumption, String reason,
	                            AccessPrivilege accessPrivilege) {
		return consumePart_(source, this.m_toBeConsumedItems, reason, allowMultipleConsumption,
		                    false, false, accessPrivilege);
	}

	public Response consumePart(Time source, boolean allowMultipleConsumption,
	                            boolean findProductionLots, boolean finishAfterConsumption, String reason) {
		return consumePart(source, allowMultipleConsumption, findProductionLots, finishAfterConsumption, reason, null);
	}

	public Response consumePart(Time source, boolean allowMultipleConsumption,
	                            boolean findProductionLots, boolean finishAfterConsumption, String reason,
	                            AccessPrivilege accessPrivilege) {
		return consumePart_(source, this.m_toBeConsumedItems, reason, allowMultipleConsumption,
		                    findProductionLots, finishAfterConsumption, accessPrivilege);
	}

	/**
	 <br>Consume all items currently in the to-be-consumed list.</br>
	 @see Lot#getBomItemsWithConsumptionPlans(Step)
	 @see Lot#getAllBomItems()
	 @see Lot#consumePart(Time, Vector, String, boolean)
	 */
	public Response consumePart(boolean allowMultipleConsumption,
	                            boolean scrapExcessConsumptionLots, boolean findProductionLots) {
		return consumePart(allowMultipleConsumption, scrapExcessConsumptionLots, findProductionLots, null);
	}

	public Response consumePart(boolean allowMultipleConsumption,
	                            boolean scrapExcessConsumptionLots, boolean findProductionLots, AccessPrivilege accessPrivilege) {
		return consumePart_(null, this.m_toBeConsumedItems, null, allowMultipleConsumption,
		                    scrapExcessConsumptionLots, findProductionLots, accessPrivilege);
	}

	/**
	 <br>Consume the items passed in the parameter inputs.</br>
	 */
	public Response consumePart(Time source, Vector inputs,
	                            String quantityConsumed, boolean allowMultipleConsumption) {
		return consumePart(source, inputs, quantityConsumed, allowMultipleConsumption, null);
	}

	public Response consumePart(Time source, Vector inputs,
	                            String quantityConsumed, boolean allowMultipleConsumption,
	                            AccessPrivilege accessPrivilege) {
		return consumePart_(source,
		                    inputs, quantityConsumed, allowMultipleConsumption,
		                    false, false, accessPrivilege);
	}

	/**
	 * @see Lot#getBomItemsWithConsumptionPlans(Step)
	 */
	protected Response consumePart_(Time source, Vector m_toBeConsumedItems,
	                                String AlternateId, boolean allowMultipleConsumption,
	                                boolean findProductionLots,
	                                boolean finishAfterConsumption) {
		return consumePart_(source, m_toBeConsumedItems,
		                    AlternateId, allowMultipleConsumption, findProductionLots,
		                    finishAfterConsumption, null);
	}

	protected Response consumePart_(Time source, Vector m_toBeConsumedItems,
	                                String AlternateId, boolean allowMultipleConsumption,
	                                boolean findProductionLots,
	                                boolean finishAfterConsumption, AccessPrivilege accessPrivilege) {
		Response response = new Response();
		try {
			// historical test
			disallowTransactionIfHistorical();
			// get the current user
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getTBomManager().consumePart(this, source,
			                                             currentUser,
			                                             m_toBeConsumedItems,
			                                             AlternateId,
			                                             allowMultipleConsumption,
			                                             findProductionLots,
			                                             finishAfterConsumption,
			                                             accessPrivilege);
		} catch (AlleviaException dse) {
			// return the response of the failure
			return dse.getResponse();
		} finally {
			// The finally block empties the pending lists on every outcome, so a failed
			// consumption or correction must be rebuilt before it is retried; it also runs when
			// the caller passed its own inputs instead of the list.
			clearToBeConsumedItems();
		}
		// return the response object
		return response;
	}

	/**
	 @see com.allevia.compatibility.client.Lot#getConsumedBomItems()
	 */
	public Response correctConsumedPart() {
		return correctConsumedPart(null);
	}

	public Response correctConsumedPart(AccessPrivilege accessPrivilege) {
		return correctConsumedPart_(null,
		                            getToBeCorrectedConsumedItems(), null, false, accessPrivilege);
	}

	/**
	 <br>Correct all items currently in the to-be-corrected list.</br>
	 @see com.allevia.compatibility.client.Lot#getConsumedBomItems()
	 */
	public Response correctConsumedPart(boolean findProductionLotsForCorrection) {
		return correctConsumedPart(findProductionLotsForCorrection, null);
	}

	public Response correctConsumedPart(boolean findProductionLotsForCorrection, AccessPrivilege accessPrivilege) {
		return correctConsumedPart_(null,
		                            getToBeCorrectedConsumedItems(), null, findProductionLotsForCorrection, accessPrivilege);
	}

	/**
	 <br>Correct the consumption of the items passed in the parameter inputs.</br>
	 <br>The method getConsumedBomItems() provides a convenient means to obtain them.</br>
	 @param inputs the <code>Vector</code> of items to correct
	 */
	public Response correctConsumedPart(Time source, Vector inputs, String source_lotName) {
		return correctConsumedPart(source, inputs, source_lotName, null);
	}

	public Response correctConsumedPart(Time source, Vector inputs, String source_lotName, AccessPrivilege accessPrivilege) {
		return correctConsumedPart_(source,
		                            inputs, source_lotName, false, accessPrivilege);
	}

	/**
	 * @see com.allevia.compatibility.client.Lot#getToBeCorrectedConsumedItems
	 */
	protected Response correctConsumedPart_(Time source, Vector inputs,
	                                        String source_lotName, boolean findProductionLotsForCorrection) {
		return correctConsumedPart_(source, inputs, source_lotName, findProductionLotsForCorrection, null);
	}

	protected Response correctConsumedPart_(Time source, Vector inputs,
	                                        String source_lotName, boolean findProductionLotsForCorrection, AccessPrivilege accessPrivilege) {
		Response response = new Response();
		try {
			// historical test
			disallowTransactionIfHistorical();
			// get the current user
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getTBomManager().correctConsumedPart(this, source,
			                                                     currentUser,
			                                                     inputs,
			                                                     source_lotName,
			                                                     findProductionLotsForCorrection, accessPrivilege);
		} catch (AlleviaException dse) {
			// return the response of the failure
			return dse.getResponse();
		} finally {
			// Correction clears the to-be-corrected list even when the server call throws, just as
			// consumption clears its list.
			clearToBeCorrectedConsumedItems();
		}

		// return the response object
		return response;
	}

	/**
	 <br>Used to create multiple lots.</br>
	 <br>These lots are said to have been 'outputted' from</br>
	 <br>another lot.</br>
	 @param source    when were these lots created
	 @param lotInfo   a set of creation attributes for each lot to be created
	 @param inputQuantityConsumed the qty of input parts used
	 @param reason    why they are being created
	 @return the server response indicating the success or failure of lot creation
	 @see Lot#createConsumptionSet
	 @see Lot#createOutputLotInfo
	 */
	public Response createOutputLots(Time source,
	                                 OutputLotInfo[] lotInfo, BigDecimal inputQuantityConsumed, String reason) {
		return createOutputLots(source, lotInfo, inputQuantityConsumed, reason, null);
	}

	public synchronized Response createOutputLots(Time source,
	                                              OutputLotInfo[] lotInfo, BigDecimal inputQuantityConsumed, String reason,
	                                              AccessPrivilege accessPrivilege) {
		Response returnResponse = new Response();
		try {
			// historical test
			disallowTransactionIfHistorical();
			// make the call
			return getServerImpl().getLotManager().createOutputLots(source,
			                                                        this,
			                                                        lotInfo,
			                                                        inputQuantityConsumed,
			                                                        reason, accessPrivilege);
		} catch (AlleviaException dse) {
			returnResponse = dse.getResponse();
		}
		return returnResponse;
	}

	/**
	 <br>Create a ConsumptionSet for this lot.</br>
	 @see com.allevia.compatibility.client.ConsumptionSet
	 @see Lot#createOutputLots(Time, OutputLotInfo[], BigDecimal, String)
	 */
	public ConsumptionSet createConsumptionSet() throws Exception {
		return new ConsumptionSet(this);
	}

	/**
	 <br>Create a new OutputLotInfo.</br>
	 <br>An OutputLotInfo can be used when you create output lots</br>
	 <br>by using the method createOutputLots(Time, OutputLotInfo[], BigDecimal, String)</br>
	 @see com.allevia.compatibility.client.OutputLotInfo
	 @see Lot#createOutputLots(Time, OutputLotInfo[], BigDecimal, String)
	 */
	public OutputLotInfo createOutputLotInfo() {
		return new OutputLotInfo();
	}

	/**
	 <br>For creating test instances.  a lot is only allowed to have a test instance collection</br>
	 <br>based on a test definition with the lot level</br>
	 @param testDefinitionName a valid TestDefinition name with the lot level
	 @return a new Test instance for adding values to, or null if the definition was not found
	 @throws IllegalArgumentException if the definition has a different level
	 */
	public synchronized TestInstance createTestInstance(String testDefinitionName) throws IllegalArgumentException {
		TestDefinition definition = null;
		try {
			definition = (TestDefinition)
			                     getServerImpl().getTestDefinitionManager().getObject(testDefinitionName);
		} catch (Exception e) {
			// A failed lookup is logged and treated like an unknown name, so the caller gets null
			// instead of an exception.
			EventLog.logException(e, this, "createTestInstance(" + testDefinitionName + ")");
		}

		if (definition == null)
			return null;

		// Only definitions of level 2 may own instances on a lot; any other level raises
		// IllegalArgumentException, while a missing or failed lookup returns null instead.
		if (definition.getLevel() != 2) {
			throw new IllegalArgumentException("Owner type doesn't match collection level");
		}
		TestInstance newInstance = new TestInstance(definition, this);
		return newInstance;
	}

	/** Use this for quantity decrements.
	 */
	public Response decrementQuantityConsumed(double quantity) {
		return decrementQuantityConsumed(quantity, null);
	}

	public Response decrementQuantityConsumed(double quantity, AccessPrivilege accessPrivilege) {
		return decrementQuantityConsumed(null, quantity, null, accessPrivilege);
	}

	public Response decrementQuantityConsumed(Time time, double quantity, String reason) {
		return decrementQuantityConsumed(time, quantity, reason, null);
	}

	public Response decrementQuantityConsumed(Time time, double quantity, String reason, AccessPrivilege accessPrivilege) {
		Response returnResponse = new Response();
		try {
			returnResponse = decrementQuantityConsumed_(time, quantity, reason, accessPrivilege);
		} catch (AlleviaException pbe) {
			returnResponse = pbe.getResponse();
		}
		return returnResponse;
	}

	/**
	 * @see Lot#decrementQuantityConsumed(Time, double, String)
	 */
	protected Response decrementQuantityConsumed_(Time time, double qtyToDecrement, String reason) throws AlleviaException {
		return decrementQuantityConsumed_(time, qtyToDecrement, reason, null);
	}

	/**
	 * @see Lot#decrementQuantityConsumed(Time, double, String)
	 */
	protected synchronized Response decrementQuantityConsumed_(Time time, double qtyToDecrement, String reason, AccessPrivilege accessPrivilege) throws AlleviaException {
		// disallow historical operation
		disallowTransactionIfHistorical();

		// The double is turned into a BigDecimal by its exact binary value, so 0.1 arrives as
		// 0.1000000000000000055511151231257827...
		return getServerImpl().getLotManager().decrementQuantityConsumed(
				time, this, new BigDecimal(qtyToDecrement), reason, accessPrivilege);
	}

	/**
	 * Override default equality to check for database equality instead of pointer equality.
	 * Since this object keeps various pieces of information cached, it will be unsufficient to
	 * compare two pointers. Instead we check the database key.
	 */
	public synchronized boolean equals(Object object) {
		boolean toReturn = false;
		if (object instanceof Lot) {
			// A key of zero or less marks a lot not yet stored, which is only equal to itself;
			// once stored, two Lot objects with the same key are equal even if their cached order,
			// route or bill differ.
			if (dtrackableLot.getKey() <= 0) // not posted, but reference the same exact pointer
				toReturn = (this == (Lot) object);
			else if (dtrackableLot.getKey() == ((Lot) object).getKey()) // posted
				toReturn = true;
		}
		return toReturn;
	}

	/**
	 <br>Destructively sample this lot.</br>
	 @param source            when this event occurred
	 @see LotFilter
	 @see Response
	 */
	public Response destructiveSample(Time source, String reason, String comment) {
		return destructiveSample(source, reason, comment, null);
	}

	public Response destructiveSample(Time source, String reason,
	                                  String comment, AccessPrivilege accessPrivilege) {
		Response returnResponse = new Response();
		try {
			returnResponse = destructiveSample_(source, reason, comment, accessPrivilege);
		} catch (AlleviaException pbe) {
			returnResponse = pbe.getResponse();
		}
		return returnResponse;
	}

	/**
	 * @see Lot#destructiveSample(Time, String, String)
	 */
	protected Response destructiveSample_(Time source, String reason, String comment) throws AlleviaException {
		return destructiveSample_(source, reason, comment, null);
	}

	/**
	 * @see Lot#destructiveSample(Time, String, String)
	 */
	protected synchronized Response destructiveSample_(Time source, String reason, String comment,
	                                                   AccessPrivilege accessPrivilege) throws AlleviaException {
		// disallow historical operation
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().destructiveSample(
				source, this, reason, comment, accessPrivilege);
	}

	/**
	 Load the BillOfMaterials of this lot from the server. A lot of type 0 has none.
	 */
	protected synchronized void fetchBillOfMaterials() throws com.allevia.compatibility.client.AlleviaException {
		// A lot of type 0 has no bill of materials, so the cache is set to null and no server call
		// is made; getBillOfMaterials will then try again on every call.
		if (getLotType() == 0) {
			m_billOfMaterials = null;
			return;
		} else if (isHistorical()) {
			// Historical lots read their bill from the historical store and need the site number
			// along with the bill key.
			m_billOfMaterials = getServerImpl().getTBomManager().getHdbBillOfMaterials(getTBomKey(), getSiteNumber());
		} else {
			m_billOfMaterials = getServerImpl().getTBomManager().getBillOfMaterials(getTBomKey());
		}
	}

	/**
	 Download m_lotHistoryVector from the Server.
	 */
	private void fetchLotHistory() {
		LotHistoryFilter filter = new LotHistoryFilter(getServer());
		filter.forLotKeyEqualTo(getKey());
		try {
			if (isHistorical()) {
				filter.setHistorical(true);
				filter.forSiteNumberEqualTo(getSiteNumber());
			}
			m_lotHistoryVector = getServerImpl().getLotManager().retrieveFilteredStepHistory(filter);
		} catch (Exception e) {
			EventLog.logException(e, this, "fetchLotHistory()");
			m_lotHistoryVector = null;
		}

		// Failures and null results both leave an empty Vector, so callers never see a null
		// history after a fetch.
		if (m_lotHistoryVector == null)
			m_lotHistoryVector = new Vector();
	}

	/**
	 Load the order of this lot by its order number, if not already cached
	 */
	protected synchronized void fetchOrder() {
		// The order is cached once it is found; a lot without an order number never queries, and a
		// failed lookup leaves null so the next call tries again.
		if (m_order == null && getOrderNumber() != null) {
			try {
				if (!isHistorical()) {
					m_order = (Order) getServerImpl().
					                  getOrderManager().getObject(getOrderNumber());
				} else {
					OrderFilter siteOrderFilter = new OrderFilter(getServer());
					siteOrderFilter.setHistorical(true);
					siteOrderFilter.forOrderNumberEqualTo(getOrderNumber());
					siteOrderFilter.forSiteNumberEqualTo(getSiteNumber());
					// A historical order is matched by number and site, and only the first row is
					// kept.
					siteOrderFilter.setMaxRows(1);
					List list = getServerImpl().getOrderManager().getObjects(siteOrderFilter);
					if (list != null && list.size() > 0) {
						m_order = (Order) list.get(0);
					}
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchOrder()");
			}
		}
	}

	/**
	 Load the route of this lot, by key or else by name, and store its name and key
	 in the dtrackableLot.
	 */
	protected void fetchRoute() {
		try {
			// The key is tried first; the name is used only when the key lookup gives nothing, and
			// for historical lots not at all, so a historical lot without a usable key keeps
			// m_route null.
			if (fetchRouteKey() > 0) {
				m_route = (Route) getServerImpl().getRouteManager().getObject(fetchRouteKey());
			}
			if (m_route == null && getRouteName() != null) {
				if (!isHistorical())
					m_route = (Route) getServerImpl().getRouteManager().getObject(getRouteName());
			}

			// if we were already able to fetch a non null route make sure everything
			// is updated
			if (m_route != null) {
				// then the dlot should get updated
				if (isPartial()){
					((DFlowLot)dtrackableLot).getPartialLots()[0].setRouteName(m_route.getName());
					((DFlowLot)dtrackableLot).getPartialLots()[0].setRouteKey(m_route.getKey());
				}else{
					dtrackableLot.setRouteName(m_route.getName());
					dtrackableLot.setRouteKey(m_route.getKey());
				}
			}
		} catch (AlleviaException dse) {
			EventLog.logException(dse, this, "fetchRoute(" + getRouteName() + ")");
		}
	}

	/**
	 <br>This method moves the lot to the status of finished at the time of</br>
	 <br>the call.</br>
	 @param reason String describing why the lot is being finished
	 */
	public Response finish(String reason, boolean source) {
		return finish(reason, source, null);
	}

	public Response finish(String reason, boolean source, AccessPrivilege accessPrivilege) {
		// These overloads pass no time and -1 as the quantity; the first two also pass no comment,
		// and the String-only form passes true as source.
		return finish(null, -1, reason, null, source, accessPrivilege);
	}

	/**
	 <br>This method moves the lot to the status of finished at the time of</br>
	 <br>the call.</br>
	 @param reason String describing why the lot is being finished
	 */
	public Response finish(String reason) {
		return finish(reason, null);
	}

	public Response finish(String reason, AccessPrivilege accessPrivilege) {
		return finish(null, -1, reason, null, true, accessPrivilege);
	}

	/**
	 <br>This method moves the lot to the status of finished.</br>
	 @param time when the lot is finished
	 @param reason the reason for finishing the lot
	 @param comment any additional information
	 */
	public Response finish(Time time, String reason, String comment) {
		return finish(time, reason, comment, null);
	}

	public Response finish(Time time, String reason, String comment, AccessPrivilege accessPrivilege) {
		return finish(time, -1, reason, comment, true, accessPrivilege);
	}

	/**
	 <br>This method moves the lot to the status of finished.</br>
	 @param time when the lot is finished
	 @param reason the reason for finishing the lot
	 @param comment any additional information
	 */
	public Response finish(Time time, String reason, String comment, boolean source) {
		return finish(time, reason, comment, source, null);
	}

	public Response finish(Time time, String reason, String comment, boolean source, AccessPrivilege accessPrivilege) {
		return finish(time, -1, reason, comment, source, accessPrivilege);
	}

	/**
	 <br>This method moves the lot to the status of finished.</br>
	 @param time when the lot is finished
	 @param quantityFinished the quantity of the lot being finished
	 @param reason the reason for finishing the lot
	 @param comment any additional information
	 */

	public Response finish(Time time, int quantityFinished, String reason,
	                       String comment, boolean source) {
		return finish(time, quantityFinished, reason, comment, source, null);
	}

	public Response finish(Time time, int quantityFinished, String reason,
	                       String comment, boolean source, AccessPrivilege accessPrivilege) {
		// An int quantity becomes an exact BigDecimal; the overloads without one pass -1.
		return finish(time, new BigDecimal(quantityFinished), reason, comment, source, accessPrivilege);
	}

	/**
	 @see Lot#finish(Time, int, String, String, boolean)
	 */
	public Response finish(Time time, BigDecimal quantityFinished, String reason,
	                       String comment, boolean source) {
		return finish(time, quantityFinished, reason, comment, source, null);
	}

	public Response finish(Time time, BigDecimal quantityFinished, String reason,
	                       String comment, boolean source, AccessPrivilege accessPrivilege) {
		Response returnResponse = new Response();
		try {
			returnResponse = finish_(time, quantityFinished, reason, comment, source, accessPrivilege);
		} catch (AlleviaException pbe) {
			returnResponse = pbe.getResponse();
		}
		return returnResponse;
	}


	/**
	 @see com.allevia.compatibility.client.Lot#finish(Time, BigDecimal, String, String, boolean)
	 */
	protected Response finish_(Time time, BigDecimal quantityFinished, String reason,
	                           String comment, boolean source) throws AlleviaException {
		return finish_(time, quantityFinished, reason, comment, source, null);
	}

	/**
	 @see com.allevia.compatibility.client.Lot#finish(Time, BigDecimal, String, String, boolean)
	 */

	protected synchronized Response finish_(Time time, BigDecimal quantityFinished, String reason,
	                                        String comment, boolean source, AccessPrivilege accessPrivilege) throws AlleviaException {
		// we have to make sure that we are allowed to do this type of transaction
		disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().finish(time,
		                                              this,
		                                              quantityFinished,
		                                              reason,
		                                              comment,
		                                              source, accessPrivilege);
	}


	/**
	 <br>Return all bom items of this Lot.</br>
	 @return Vector of bom items, empty if they could not be retrieved
	 @see com.allevia.compatibility.client.TBomItem
	 */
	public synchronized Vector getAllBomItems() {
		try {
			// Any failure is logged and gives an empty Vector, so an empty result can also mean
			// the call failed.
			return getServerImpl().getTBomManager().getBomItems(dtrackableLot.getKey(), null);
		} catch (Exception e) {
			EventLog.logException(e, this, "getAllBomItems(" + dtrackableLot.getKey() + ")");
			return new Vector();
		}
	}

	/**
	 * Returns the valid test instances that failed.
	 * @see #getAllPassedTestInstances(String)
	 */
	public synchronized Vector getAllFailedTestInstances(String testDefinitionName) {
		TestInstanceFilter instanceFilter = new TestInstanceFilter(testDefinitionName, getServer());
		instanceFilter.forTestValidEqualTo(true);
		instanceFilter.forTestPassedEqualTo(false);

		return getFilteredInstances(instanceFilter);
	}

	/**
	 * Returns the valid test instances that passed.
	 * @see #getAllFailedTestInstances(String)
	 */
	public synchronized Vector getAllPassedTestInstances(String testDefinitionName) {
		TestInstanceFilter instanceFilter = new TestInstanceFilter(testDefinitionName, getServer());
		instanceFilter.forTestValidEqualTo(true);
		instanceFilter.forTestPassedEqualTo(true);

		return getFilteredInstances(instanceFilter);
	}


	/**
	 <br>This method returns all of the test instances (valid and invalid)</br>
	 <br>collected for this test for this lot.</br>
	 @param testDefinitionName the name of the test definition you want to get instances for.
	 @see com.allevia.compatibility.client.TestInstance
	 @return a vector of tests instances
	 */
	public synchronized Vector getAllTestInstances(String testDefinitionName) {
		return getFilteredInstances(new TestInstanceFilter(testDefinitionName, getServer()));
	}

	/**
	 * Returns the valid test instances.
	 * @see #getAllPassedTestInstances(String)
	 */
	public synchronized Vector getAllValidTestInstances(String testDefinitionName) {
		TestInstanceFilter instanceFilter = new TestInstanceFilter(testDefinitionName, getServer());
		instanceFilter.forTestValidEqualTo(true);

		return getFilteredInstances(instanceFilter);
	}

	/**
	 <br>This method is used by all test instance getters to retrieve the set of</br>
	 <br>test instances of this lot.  The level is taken from the test definition</br>
	 <br>of the given name.</br>
	 @return the results of this call returned as a <code>TestInstance</code> <code>Vector</code>
	 */
	protected synchronized Vector getFilteredInstances(TestInstanceFilter instanceFilter) {
		Vector resultsVector = new Vector();
		try {

			// set up the filter to get the historical data are needed
			instanceFilter.setHistorical(this.isHistorical());

			// just want the instances for this site
			instanceFilter.forSiteIdEqualTo(getSiteId());

			// Instances are matched by lot key and site, and historical lots search the historical
			// store.
			instanceFilter.forObjectKeyEqualTo(this.getLotKey());

			// find the test definition
			TestDefinition testDef = _getTestDefinition(instanceFilter.getTestDefinitionName());

			// figure out a level
			int level = (testDef != null) ? testDef.getLevel() : 2;

			// get the instances
			resultsVector = getServerImpl().getTestDefinitionManager().getTestInstances
					(instanceFilter.getTestDefinitionName(), instanceFilter, level);
		} catch (Exception e) {
			EventLog.logException(e, this, "getFilteredInstances()");
		}
		return resultsVector;
	}

	/**
	 Return the bill account of the lot.
	 */
	public synchronized Account getBillAccount() {
		// Slot 0 of the account support holds the bill account and slot 1 the build account; the
		// key getters index the same slots.
		return accountSupport.getAccount(0);
	}

	public synchronized long getBillAccountKey() {
		return accountSupport.getAccountKeys()[0];
	}

	/**
	 Returns the bill of materials of this lot, loading it on first use.
	 */
	public synchronized BillOfMaterials getBillOfMaterials() {
		if (m_billOfMaterials == null) {
			try {
				fetchBillOfMaterials();
			} catch (Exception e) {
				EventLog.logException(e, this, "getBillOfMaterials()");
				m_billOfMaterials = null;
			}
		}
		return (m_billOfMaterials);
	}

	/**
	 <br>Return the Bill of Material Items with consumption plans of this lot on a step.</br>
	 @param s the step you wish to query the consumption plans of
	 @return an array of <code>com.allevia.compatibility.client.BomItem</code>,
	 *           or null if the lot is not active or the call fails
	 @see com.allevia.compatibility.client.BomItem
	 @see com.allevia.compatibility.client.Step
	 @see com.allevia.compatibility.client.Lot#getBomItemsWithProductionPlans(Step)
	 */
	public BomItem[] getBomItemsWithConsumptionPlans(Step s) {
		try {
			// Inactive lots return null rather than an empty array, the same result a failed call
			// gives, so callers must check for null.
			if (!isActive())
				return null;

			BomItem[] result =
					getServerImpl().getTBomManager().getBomItemsWithConsumptionPlans(getKey(), s);
			return result;
		} catch (Exception e) {
			EventLog.logException(e, this, "getBomItemsWithConsumptionPlans(Step)");
			return null;
		}
	}

	/**
	 <br>Return the Bill of Material Items with production plans of this lot on a step.</br>
	 @param s  the step you wish to query the production plans of
	 @return an array of <code>com.allevia.compatibility.client.BomItem</code>,
	 *           or null if the lot is not active or the call fails
	 @see com.allevia.compatibility.client.BomItem
	 @see com.allevia.compatibility.client.Step
	 @see com.allevia.compatibility.client.Lot#getBomItemsWithConsumptionPlans(Step)
	 */
	public BomItem[] getBomItemsWithProductionPlans(Step s) {
		try {
			if (!isActive())
				return null;

			BomItem[] result =
					getServerImpl().getTBomManager().getBomItemsWithProductionPlans(getKey(), s);
			return result;
		} catch (Exception e) {
			EventLog.logException(e, this, "getBomItemsWithProductionPlans(Step)");
			return null;
		}
	}

	/**
	 <br>Return the build account of this lot</br>
	 @return the build account
	 @see com.allevia.compatibility.client.Account
	 */
	public synchronized Account getBuildAccount() {
		return accountSupport.getAccount(1);
	}

	public synchronized long getBuildAccountKey() {
		return accountSupport.getAccountKeys()[1];
	}

	/**
	 <br>Returns the name of the Carrier on which this object resides</br>
	 @return the Carrier
	 @see com.allevia.compatibility.client.Carrier
	 */
	public synchronized String getCarrier() {
		// Carrier values are returned only while the container type reads "Carrier"; otherwise the
		// name is null and the key is -1.
		if ("Carrier".equals(getContainerType()))
			return getContainerName();
		else
			return null;
	}

	public synchronized long getCarrierKey() {
		if ("Carrier".equals(getContainerType()))
			return getContainerKey();
		else
			return (-1);
	}


	/** Returns a vector of closed partial lots of this lot
	 */
	public synchronized Vector getClosedPartialLots() {
		Vector result = new Vector();
		Vector parts = getPartialLots();
		for (int i = 0; i < parts.size(); i++) {
			Lot part = (Lot) parts.elementAt(i);
			// Compares against the plain status text from getCurrentStatus, so a change to that
			// text changes which parts are counted as closed.
			if (part.getCurrentStatus().equals("Closed"))
				result.addElement(part);
		}
		return result;
	}

	public synchronized String getComment() {
		// The stored record is either a DLot or a DFlowLot; any record that is not a DLot is cast
		// as a DFlowLot.
		if (dtrackableLot instanceof DLot)
			return (((DLot) dtrackableLot).getExtendedAttributes().getComment());
		else
			return (((DFlowLot) dtrackableLot).getExtendedAttributes().getComment());
	}

	/**
	 <br>Return the Bill of Material Items consumed in this lot.</br>
	 @return A <code>Vector</code> of <code>com.allevia.compatibility.client.BomItem</code>.
	 @see com.allevia.compatibility.client.BomItem
	 @see com.allevia.compatibility.client.BillOfMaterials
	 */
	public Vector getConsumedBomItems() {
		Vector consumedBomItems = new Vector();

		try {
			if (isHistorical())
				consumedBomItems = getServerImpl().getTBomManager().getHdbConsumedBomItems(this.getKey(), getSiteNumber());
			else
				consumedBomItems = getServerImpl().getTBomManager().getConsumedBomItems(this.getKey());
		} catch (Exception e) {
			// On failure the empty Vector made above is returned, so an error looks like a lot
			// with no consumed items.
			EventLog.logException(e, this, "getConsumedBomItems(" + this.getKey() + ")");
		}
		return consumedBomItems;
	}

	/**
	 * Get a list of the boxes which this object is currently
	 * in. If this object is in no boxes, the list will be
	 * empty.
	 *
	 * @return a Vector of ContainerBox objects. These are not historical objects.
	 */
	public Vector getContainerBoxes() {
		// Historical lots always get an empty list, since box lookups are made only for live lots.
		if (!isHistorical())
			try {
				return (getServerImpl().getBoxManager().getContainerBoxes(getKey(), "Lot"));
			} catch (Exception e) {
				EventLog.logException(e, this, "getContainerBoxes(" + getKey() + ")");
			}

		return new Vector();
	}

	/**
	 * Get a list of the box history for this object.
	 *
	 * @return a Vector of ContainerBox objects. These are not historical objects.
	 */
	public Vector getContainerBoxHistory() {
		if (!isHistorical())
			try {
				return (getServerImpl().getBoxManager().getContainerBoxHistory(getKey(), "Lot"));
			} catch (Exception e) {
				EventLog.logException(e, this, "getContainerBoxHistory(" + getKey() + ")");
			}

		return new Vector();
	}


	/**
	 * Get a list of the running total information for this object.
	 * Empty for historical objects or when the call fails.
	 **/
	public synchronized Vector getTotalHistory() {
		Vector res = new Vector();
		if (!isHistorical())
			try {
				// For live lots the manager's result is returned directly; historical lots and
				// failed calls get the empty Vector made above.
				return (getServerImpl().getUtilityManager().getTotalHistory(getKey(), "Lot"));
			} catch (Exception e) {
				EventLog.logException(e, this, "getTotalHistory(" + getKey() + ")");
			}

		return res;
	}

	public synchronized long getContainerKey() {
		if (dtrackableLot instanceof DLot)
			return (((DLot) dtrackableLot).getExtendedAttributes().getContainerKey());
		else
			return (((DFlowLot) dtrackableLot).getExtendedAttributes().getContainerKey());
	}

	public synchronized String getContainerName() {
		if (dtrackableLot instanceof DLot)
			return (((DLot) dtrackableLot).getContainerName());
		else
			return (((DFlowLot) dtrackableLot).getContainerName());
	}

	public synchronized String getContainerType() {
		if (dtrackableLot instanceof DLot)
			return TrackedObjectUtility.getContainerTypeString(((DLot) dtrackableLot).getContainerType());
		else
			return TrackedObjectUtility.getContainerTypeString(((DFlowLot) dtrackableLot).getContainerType());
	}


	/**
	 <br>Return all the Checklists a lot has created</br>
	 @return The <code>Vector</code> of <code>com.allevia.compatibility.client.ChecklistInstance</code>
	 @see com.allevia.compatibility.client.ChecklistInstance
	 @see com.allevia.compatibility.client.Lot
	 */
	public Vector getCreatedChecklists() {
		Vector result;
		try {
			result = getCreatedChecklists_();
		} catch (Exception e) {
			EventLog.logException(e, this, "getCreatedChecklists()");
			result = new Vector();
		}
		return result;
	}

	/**
	 * @see com.allevia.compatibility.client.Lot#getCreatedChecklists()
	 */
	protected synchronized Vector getCreatedChecklists_() throws AlleviaException {
		Vector result = new Vector();
		ChecklistInstanceFilter filter = new ChecklistInstanceFilter(getServer());
		filter.forObjectKeyEqualTo(getKey());
		filter.forObjectTypeEqualTo("Lot");
		if (isHistorical()) {
			filter.setHistorical(true);
			filter.forSiteNumberEqualTo(this.getSiteNumber());
		}
		// Go get them
		List instances = getServerImpl().getChecklistInstanceManager().getObjects(filter);
		// A null result from the manager leaves the empty Vector, so callers never get null.
		if (instances != null) {
			result = new Vector(instances);
		}
		return result;
	}

	/**
	 <br>Returns the name of the current operation name.  this method provides strictly</br>
	 <br>type safe access to the operation that the lot is currently in.</br>
	 @return the operation name that the lot is currently in
	 @see com.allevia.compatibility.client.Operation
	 */
	public synchronized String getCurrentOperationName() {
		if (isPartial())
			return ((DFlowLot) dtrackableLot).getPartialLots()[0].getOperationName();
		else
			return dtrackableLot.getOperationName();
	}

	/**
	 <br>Returns the name of the current status of the lot</br>
	 @return The current status of the lot
	 */
	public synchronized String getCurrentStatus() {
		short status = dtrackableLot.getStatus();
		// A partial lot reports the status of its first partial record instead of its own.
		if (isPartial())
			status = ((DFlowLot) dtrackableLot).getPartialLots()[0].getStatus();

		return TrackedObjectUtility.getStatusString(status);
	}

	/**
	 <br>Returns the localized description of the current status<br/>
	 <br>of the lot<br/>
	 @return the localized status, or the plain status if it could not be localized
	 */
	public synchronized String getLocalizedCurrentStatus() {
		short status = dtrackableLot.getStatus();
		String localizedString = null;
		if (isPartial())
			status = ((DFlowLot) dtrackableLot).getPartialLots()[0].getStatus();

		localizedString = TrackedObjectUtility.getLocalizedStatusString(status);
		String localizedValue = null;
		try {
			localizedValue = getServerImpl().getMessagesManager().getLocalizedTrxMessage(localizedString);
		} catch (Exception e) {
			// When the status cannot be localized, the plain status string is returned, so the
			// method always yields some text.
			localizedValue = getCurrentStatus();
		}
		return localizedValue;
	}

	/**
	 <br>Return the equipment of the work center of this lot, or an empty</br>
	 <br>list if the work center could not be found.</br>
	 @return The <code>Vector</code> of <code>com.allevia.compatibility.client.Equipment</code> items
	 @see com.allevia.compatibility.client.Equipment
	 */
	public Vector getEquipment() {
		Vector result;
		WorkCenter workCenter = null;

		try {
			// get the workcenter
			workCenter = this._getWorkCenter(getWorkCenterKey());
		} catch (Exception e) {
			EventLog.logException(e, this, "getEquipment(" + getWorkCenterKey() + ")");
		}

		// A missing or failed work center gives an empty list instead of null.
		if (workCenter != null) {
			// get the equipment of the workcenter
			result = workCenter.getEquipment();
		} else
			result = new Vector();
		return result;
	}

}
