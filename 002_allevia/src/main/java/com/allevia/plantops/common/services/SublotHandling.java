/*
 * Declares sublot operations published as an EJB remote interface and a SOAP service. They cover
 * quantity, name and flag changes, saving, transfer, and queries over revisions, quantity history,
 * batch contributors and parent-child relations. Every write ends with a DTimestamp, a
 * transferReason string, a short changedBy and a DTrxInfo, and every read ends with a DReadInfo.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotQuantityHistory;
import com.allevia.plantops.common.dataobjects.DSublotRelation;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="SublotHandling", targetNamespace="sublothandling.services.common.plantops.allevia.com")
public interface SublotHandling {

	/**
	 * The change methods share one shape: a long sublot key, the new value, then the four trailing
	 * write arguments, and each returns a DSublot. The new value is a DMeasuredValue for the
	 * quantity methods, a boolean for the flag and a String for the name.
	 */
	@WebMethod
	DSublot changeInitialQuantity(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublot changeLogicallyEmptyFlag(long sublotId, boolean isLogicallyEmpty, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublot changeLogicallyEmptyQuantity(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublot changeQuantity(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublot changeSublotName(long sublotId, String sublotName, DTimestamp sublotNameTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublot[] getBatchContributors(long batchId, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * ContributedTo queries are keyed by a child sublot and MadeOf queries by a parent sublot, and
	 * each has a Historical form with the same parameters.
	 */
	@WebMethod
	DSublotRelation[] getContributedToSublotRelations(long childSublotId, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublotRelation[] getHistoricalContributedToSublotRelations(long childSublotId, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublotRelation[] getHistoricalMadeOfSublotRelations(long parentSublotId, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * It has the same parameters and return type as getBatchContributors, so only the method
	 * called tells the two apart.
	 */
	@WebMethod
	DSublot[] getInventoryBatchContributors(long batchId, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublotRelation[] getMadeOfSublotRelations(long parentSublotId, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublotQuantityHistory[] getSublotQuantityHistoryObjects(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Unlike the keyed relation queries, this one selects through a DFilter named childFilter
	 * instead of a sublot key.
	 */
	@WebMethod
	DSublotRelation[] getSublotRelations(DFilter childFilter, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * It takes both a sublot key and a DFilter, where the other filtered reads take only the
	 * filter.
	 */
	@WebMethod
	DSublot[] getSublotRevisions(long sublotId, DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSublot saveSublot(DSublot sublot, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo)
	  throws AlleviaServerException;

	/**
	 * It takes an array of DTransferSublotInfo plus a single newSublotId and one DMeasuredValue,
	 * and, unlike every other write here, returns a DBatchReturnData rather than a DSublot.
	 */
	@WebMethod
	DBatchReturnData transferSublots(DTransferSublotInfo[] transferInfo, long newSublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo)
	  throws AlleviaServerException;
}
