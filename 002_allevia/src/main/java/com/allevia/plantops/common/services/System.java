/*
 * Declares system operations published as an EJB remote interface and a SOAP service. They cover
 * password change, diagnostics, add-on and locale lookup, database and node information, message
 * packs, user session snapshots, and log item reads and writes. Every read except
 * getAppServerNodeName takes a DReadInfo. changePassword and the log item saves take a DTimestamp,
 * a comment and a DTrxInfo.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DDBInfo;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSessionSnapshot;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

/**
 * Package members shadow the implicit java.lang import, so in this package the simple name System
 * means this interface; code here that needs the JDK class must write java.lang.System.
 */
@Remote
@WebService(name="System", targetNamespace="system.services.common.plantops.allevia.com")
public interface System {

	@WebMethod
	void changePassword(String userName, String oldPassword, String newPassword, DTimestamp timestamp, String comment, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * diagnose and diagnose2 take the same user name and string array, and only diagnose2 returns
	 * a value, an int.
	 */
	@WebMethod
	void diagnose(String userName, String[] args)
	  throws AlleviaServerException;

	@WebMethod
	int diagnose2(String userName, String[] args)
	  throws AlleviaServerException;

	/**
	 * It takes an array of add-on keys and a justHeader flag, and returns an array of DBlobData.
	 */
	@WebMethod
	DBlobData[] getAddOnBlobs(long[] keys, boolean justHeader, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DAddOn[] getAllAddOns(DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	String getAppServerNodeName()
	  throws AlleviaServerException;

	@WebMethod
	DDBInfo getDBInfo(DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * It is the only method here with no throws clause, so an implementation cannot throw the
	 * checked server exception from it, and any failure reaches callers as an unchecked exception.
	 */
	@WebMethod
	String getEncryptedPassword(String decryptedPassword, DReadInfo info);

	@WebMethod
	DLocale getLocaleByKey(long locid, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLogItem getLogItemByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLogItem getLogItemByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLogItem[] getLogItems(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMessagePack getSystemErrorMessages(DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMessagePack getUIMessages(DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The only inputs are two timestamps, fromTimestamp and toTimestamp, plus the DReadInfo.
	 */
	@WebMethod
	DUserSessionSnapshot[] getUserSessionSnapshots(DTimestamp fromTimestamp, DTimestamp toTimestamp, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveLogItem(DLogItem item, DTimestamp timestamp, String comment, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * It returns one long for the whole array, while saveLogItem returns one long for one item.
	 */
	@WebMethod
	long saveLogItems(DLogItem[] items, DTimestamp timestamp, String comment, DTrxInfo info)
	  throws AlleviaServerException;
}
