/*
 * Publishes four equipment operations (priority, resource condition, pause and restart) as a
 * remote EJB interface and SOAP web service; each is keyed by equipmentKey and returns a
 * DEquipment.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="EquipmentHandling", targetNamespace="equipmenthandling.services.common.plantops.allevia.com")
public interface EquipmentHandling {

	@WebMethod
	DEquipment changePriority(long equipmentKey, int priority, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes the condition name, category and reason as separate strings plus a force flag. pause
	 * and restart repeat the carrier signatures in CarrierHandling, and this interface's own
	 * namespace keeps them apart.
	 */
	@WebMethod
	DEquipment changeResourceCondition(long equipmentKey, String conditionName, String category, String reason, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment pause(long equipmentKey, String reason, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment restart(long equipmentKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
