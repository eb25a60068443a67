/*
 * Declares the remote box operations, exposed both as an EJB remote business interface and as a
 * JAX-WS web service under the stated name and namespace. Every operation except saveBox takes the
 * box's long id first. Most end with a DTimestamp, a user name String, a short named secure and a
 * DTrxInfo, and return the resulting DBox. Each method declares the checked
 * AlleviaServerException.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import java.math.BigDecimal;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="BoxHandling", targetNamespace="boxhandling.services.common.plantops.allevia.com")
public interface BoxHandling {

	/**
	 * The two box ids have the same type, so the compiler cannot catch a swap; removeBoxFromBox
	 * below uses the same pair in the same order.
	 */
	@WebMethod
	DBox addBoxToBox(long boxUniqueID, long boxUniqueID2, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes a DLiteLot together with a BigDecimal quantity, whereas addLotToBox and addLotToBox2
	 * below take no quantity.
	 */
	@WebMethod
	DBox addLotQuantityToBox(long boxUniqueID, DLiteLot lot, BigDecimal quantity, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * addLotToBox takes the lot's long id and addLotToBox2 takes a DLiteLot; they carry different
	 * names because a web service operation name has to be unique, so Java overloading could not
	 * be used here.
	 */
	@WebMethod
	DBox addLotToBox(long boxUniqueID, long lotUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox addLotToBox2(long boxUniqueID, DLiteLot lot, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox addToQueue(long boxUniqueID, String queueName, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The resource id, route revision and step id are three longs in a row, the same order used by
	 * completeAtStepAtResource and startAtStepAtResource, and the compiler does not check that
	 * order.
	 */
	@WebMethod
	DBox addToQueueAtResource(long boxUniqueID, long resourceUniqueID, long routeRev, long stepUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox addUnitToBox(long boxUniqueID, long unitUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox changeProductionLine(long boxUniqueID, String newProdLine, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox changeRoute(long boxUniqueID, String routeName2, boolean moveFromCurrentStep, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Same as changeRoute but addressed by a long route id instead of a route name String.
	 */
	@WebMethod
	DBox changeRouteWithRouteKey(long boxUniqueID, long routeUniqueID, boolean moveFromCurrentStep, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox close(long boxUniqueID, String reason, boolean compress, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox completeAtRouteStep(long boxUniqueID, String routeName2, String stepName2, boolean showScrapDialog, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox completeAtStepAtResource(long boxUniqueID, long resourceUniqueID, long routeRev, long stepUniqueID, short mode, String comment, boolean startBox, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes an array of resource keys alongside a work center name; the signature accepts an empty
	 * array.
	 */
	@WebMethod
	DBox completeAtStepAtWorkCenter(long boxUniqueID, String routeName2, String stepName2, long[] resourceKeys, String workCenterName, String actionCode, boolean finish, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox completeRoute(long boxUniqueID, String routeName2, boolean startBox, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox finish(long boxUniqueID, String reason, boolean cancelOrders, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox hold(long boxUniqueID, String prefax, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox open(long boxUniqueID, String reason, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox pause(long boxUniqueID, String reason, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox quarantine(long boxUniqueID, String question, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox release(long boxUniqueID, String product, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox removeAll(long boxUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns nothing and takes no short secure value, so success is signalled only by the call
	 * returning without AlleviaServerException.
	 */
	@WebMethod
	void removeBox(long boxUniqueID, DTimestamp time, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox removeBoxFromBox(long boxUniqueID, long boxUniqueID2, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox removeLotFromBox(long boxUniqueID, long lotUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox removeLotFromBox2(long boxUniqueID, DLiteLot lot, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox removeLotQuantityFromBox(long boxUniqueID, DLiteLot lot, BigDecimal quantity, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox removeUnitFromBox(long boxUniqueID, long unitUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox restart(long boxUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The only box operation that takes a whole DBox instead of an id, and it returns a long
	 * rather than a DBox.
	 */
	@WebMethod
	long saveBox(DBox box, DTimestamp time, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox scrap(long boxUniqueID, String reason, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox ship(long boxUniqueID, String destination2, boolean showDialog, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox startAtRouteStep(long boxUniqueID, String routeName2, boolean startSamePass, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox startAtStepAtResource(long boxUniqueID, long resourceUniqueID, long routeRev, long stepUniqueID, short mode, boolean startSamePass, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The String in the slot where the other operations take userName is named resourceOperatorID
	 * here; since parameter names do not reach the wire, only its position matters to callers.
	 */
	@WebMethod
	DBox startAtStepAtWorkCenter(long boxUniqueID, String routeName2, String stepName2, boolean startRoute, DTimestamp time, String resourceOperatorID, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox startRoute(long boxUniqueID, String routeName2, boolean showDialog, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes a boolean and then a String, whereas the other undo operations below take a single
	 * String.
	 */
	@WebMethod
	DBox undoClose(long boxUniqueID, boolean question, String bo, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox undoFinish(long boxUniqueID, String question, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox undoScrap(long boxUniqueID, String question, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DBox undoShip(long boxUniqueID, String question, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
