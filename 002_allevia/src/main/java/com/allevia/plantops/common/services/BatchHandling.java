/*
 * Declares the remote batch and inventory batch operations, exposed both as an EJB remote business
 * interface and as a JAX-WS web service under the stated name and namespace. Most operations share
 * a trailing group of parameters: a DTimestamp, a client name String, a short log type and a
 * DTrxInfo. Each method declares the checked AlleviaServerException. Mutating calls return a
 * DBatch, a DInventoryBatch or one of the two return-data types rather than void, so callers read
 * the outcome from the result and not from the objects they passed in.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;
import com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="BatchHandling", targetNamespace="batchhandling.services.common.plantops.allevia.com")
public interface BatchHandling {

	@WebMethod
	DBatch changeBatchName(long id, String name, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	/**
	 * Has the same parameter list as changeInventoryBatchExpirationTime below but returns a DBatch
	 * instead of a DInventoryBatch, and only the method name picks between the two.
	 */
	@WebMethod
	DBatch changeExpirationTime(long id, DTimestamp timestamp, DTimestamp effectiveTime, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatch changeInventoryBatchExpirationTime(long id, DTimestamp timestamp, DTimestamp effectiveTime, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatch changeInventoryBatchName(long id, String name, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	/**
	 * Unlike the two name and expiration changes above, a quantity change returns
	 * DInventoryBatchReturnData instead of the bare inventory batch.
	 */
	@WebMethod
	DInventoryBatchReturnData changeInventoryBatchQuantity(long id, DMeasuredValue quantity, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	/**
	 * Each complete* operation opens with an id and a location id and then takes one to three
	 * DMeasuredValue arguments; completeTransform takes three, and their order is the only thing
	 * that separates them.
	 */
	@WebMethod
	DInventoryBatchReturnData completeReceive(long id, long locationId, DMeasuredValue quantity, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData completeShip(long id, long locationId, DMeasuredValue quantity, DMeasuredValue actualQuantity, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData completeTransfer(long id, long locationId, DMeasuredValue quantity, DMeasuredValue quantity2, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData completeTransform(long id, long locationId, DMeasuredValue quantity, DMeasuredValue addedQuantity, DMeasuredValue lostQuantity, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo)
	  throws AlleviaServerException;

	/**
	 * Takes an array of DCreationSublotInfo in one call next to the owning DBatch and returns
	 * DBatchReturnData, not a plain DBatch.
	 */
	@WebMethod
	DBatchReturnData createSublots(DBatch batch, DCreationSublotInfo[] sublots, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	/**
	 * This is the only operation here with no DTimestamp, client name, log type or DTrxInfo; it
	 * takes just a DFilter and a DReadInfo and returns an array.
	 */
	@WebMethod
	DInventoryBatchOperation[] getInventoryBatchOperations(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Asks for count values and returns them as an int array; unlike the mutating calls it takes
	 * no short log type.
	 */
	@WebMethod
	int[] getNextSublotSequenceValues(long id, int count, DTimestamp time, String clientName_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData receive(long id, long locationId, DMeasuredValue quantity, String locationName_, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData receiveMaterial(long id, long locationId, String locationName_, DMeasuredValue quantity, String lotName_, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData removeInventoryBatchFromContainer(long id, short locationType, String locationName_, String locationUnit_, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DBatch saveBatch(DBatch batch, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatch saveInventoryBatch(DInventoryBatch inventoryBatch, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	/**
	 * ship and withdraw have identical parameter lists and return types, so a caller selects
	 * between them only by the operation name.
	 */
	@WebMethod
	DInventoryBatchReturnData ship(long ticketId, String locationType, String locationName_, DMeasuredValue actualAmount, DMeasuredValue amount, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData startReceive(long id, long locationId, DMeasuredValue quantity, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData startReceiveMaterial(long id, long locationId, String locationName_, DMeasuredValue quantity, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData startShip(long ticketId, String locationType, String locationName_, DMeasuredValue amount, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	/**
	 * Several String and long parameters sit side by side in an order that differs from the other
	 * transfer calls (client name before source name, destination id before the timestamp), and
	 * the compiler cannot catch swapped arguments of the same type.
	 */
	@WebMethod
	DInventoryBatchReturnData startTransfer(long id, long srcId, DMeasuredValue quantity, String clientName_, String srcName_, long destId, DTimestamp timestamp, String destName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData startTransform(long id, long locationId, DMeasuredValue finalQuantity, DMeasuredValue gainedQuantity, String clientName_, String locationName_, long reasonId, long lostQuantityAcctId, DTimestamp timestamp, String lossReasonName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	/**
	 * Takes four String parameters and two DMeasuredValue parameters, where the actual quantity
	 * comes before the quantity; reversing either pair still compiles.
	 */
	@WebMethod
	DInventoryBatchReturnData transfer(long id, long srcId, DMeasuredValue actualQuantity, DMeasuredValue quantity, String clientName_, String srcName_, String destName_, long destId, DTimestamp timestamp, String reason_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DBatchReturnData transferSublots(DBatch batch, DTransferSublotInfo[] sublotInfos, String versionVar_, DMeasuredValue quantity, long locationId, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	/**
	 * Differs from transferSublots only by an extra short locationType after locationId, and both
	 * stay published as separate operations.
	 */
	@WebMethod
	DBatchReturnData transferSublotsVersion2(DBatch batch, DTransferSublotInfo[] sublotInfos, String versionVar_, DMeasuredValue diff, long locationId, short locationType, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	/**
	 * With fourteen parameters, three DMeasuredValue values in a row and two longs between
	 * Strings, this is the longest signature here, so positional mistakes are easy to make.
	 */
	@WebMethod
	DInventoryBatchReturnData transform(long id, long holdLocationId, DMeasuredValue originalQuantity, DMeasuredValue newQuantity, DMeasuredValue finalQuantity, String clientName_, String locationName_, String reasonName_, long lostQuantityAcctId, long transactionId, DTimestamp timestamp, String lossReasonName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatchReturnData withdraw(long ticketId, String locationType, String locationName_, DMeasuredValue actualAmount, DMeasuredValue amount, DTimestamp timestamp, String clientName_, short logTypeId_, DTrxInfo userInfo_)
	  throws AlleviaServerException;
}
