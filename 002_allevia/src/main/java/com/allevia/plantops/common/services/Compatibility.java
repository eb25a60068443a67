/*
 * Keeps lot, box, unit, carrier and work-order methods that name their work by operationName
 * strings, published as a remote EJB interface and a SOAP web service. Most methods are
 * deprecated; only clearLocationForLot, clearLocationForUnit, changeLocationForLot and
 * changeLocationForUnit are not. Lot writes address the lot by parentKey plus lotKey and return a
 * DCompatibilityLot, while lot reads take a key, name or filter with a DReadInfo. Write methods
 * end with a timestamp, a comment, a depth and a DTrxInfo.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCompatibilityLot;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.exceptions.AlleviaServerException;

import java.math.BigDecimal;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlElement;

@Remote
@WebService(name="Compatibility", targetNamespace="compatibility.services.common.plantops.allevia.com")
public interface Compatibility {

	@Deprecated
	@WebMethod
	DCompatibilityLot getLotByKey(long lotKey, short depth, DReadInfo readInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DCompatibilityLot getLotByName(String lotName, short depth, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Returns a long count for a DFilter and, unlike getLots, takes no depth.
	 */
	@Deprecated
	@WebMethod
	long getLotCount(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DCompatibilityLot[] getLots(DFilter filter, short depth, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * The lot forms carry a BigDecimal quantity marked required in the schema, so SOAP callers
	 * must send it; the box, unit, carrier and order forms take no quantity.
	 */
	@Deprecated
	@WebMethod
	DCompatibilityLot completeAtOperationForLot(long parentKey, long lotKey, @XmlElement(required=true) BigDecimal quantity, String operationName, String nextOperationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DCompatibilityLot startAtOperationForLot(long parentKey, long lotKey, @XmlElement(required=true) BigDecimal quantity, String operationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Not deprecated, like the three location methods further down; the clear forms take no
	 * location string, while the change forms do.
	 */
	@WebMethod
	DCompatibilityLot clearLocationForLot(long parentKey, long lotKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * For each object type, the complete form takes everything its matching start form takes plus
	 * nextOperationName, and both forms carry a force flag.
	 */
	@Deprecated
	@WebMethod
	DBox completeAtOperationForBox(long boxKey, String operationName, String nextOperationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DBox startAtOperationForBox(long boxKey, String operationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DUnit startAtOperationForUnit(long unitKey, String operationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DCarrier startAtOperationForCarrier(long carrierKey, String operationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DWorkOrder startAtOperationForOrder(long orderKey, String operationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The only method here that takes a unit by unitName and orderName strings rather than a key;
	 * its remaining arguments match startAtOperationForUnit.
	 */
	@Deprecated
	@WebMethod
	DUnit getUnitAndStartAtOperation(String unitName, String orderName, String operationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DUnit completeAtOperationForUnit(long unitKey, String operationName, String nextOperationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DCarrier completeAtOperationForCarrier(long carrierKey, String operationName, String nextOperationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@Deprecated
	@WebMethod
	DWorkOrder completeAtOperationForOrder(long orderKey, String operationName, String nextOperationName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit clearLocationForUnit(long unitKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCompatibilityLot changeLocationForLot(long parentKey, long lotKey, String location, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changeLocationForUnit(long unitKey, String location, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
