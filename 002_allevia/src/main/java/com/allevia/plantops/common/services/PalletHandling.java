/*
 * Declares pallet operations published both as an EJB remote interface and as a SOAP web service.
 * Every write takes a DTimestamp, a user name and a DTrxInfo, and reads take a DReadInfo instead.
 * The add and remove methods also take a short siteIndex, come in plain and WithTransition pairs,
 * and each returns a DPallet.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

/**
 * The name and targetNamespace strings are part of the published web service contract, so changing
 * either changes the XML that existing clients must send.
 */
@Remote
@WebService(name="PalletHandling", targetNamespace="pallethandling.services.common.plantops.allevia.com")
public interface PalletHandling {

	@WebMethod
	DPallet addPalletsToPallet(long palletId, long[] childPalletIds, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It takes the same parameters as addPalletsToPallet in the same order, then fromState,
	 * toState and a DSTAInstance; every other WithTransition method here extends its plain form in
	 * the same way.
	 */
	@WebMethod
	DPallet addPalletsToPalletWithTransition(long palletId, long[] childPalletIds, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo, String fromState, String toState, DSTAInstance dstaInstance)
	  throws AlleviaServerException;

	@WebMethod
	DPallet addSublotsToPallet(long palletId, long[] sublotIds, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPallet addSublotsToPalletWithTransition(long palletId, long[] sublotIds, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo, String fromState, String toState, DSTAInstance dstaInstance)
	  throws AlleviaServerException;

	@WebMethod
	DPallet getPalletByKey(long palletId, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * It looks a pallet up by a String even though the parameter is named palletId; getPalletByKey
	 * takes the long key instead.
	 */
	@WebMethod
	DPallet getPalletByName(String palletId, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPallet[] getPallets(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Unlike the add and remove methods, it takes no siteIndex and returns nothing, so the caller
	 * gets no DPallet back after the call.
	 */
	@WebMethod
	void removePallet(long palletId, DTimestamp dts, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It takes a single child key; removePalletsFromPallet takes an array of child keys and
	 * otherwise has the same parameters.
	 */
	@WebMethod
	DPallet removePalletFromPallet(long palletId, long childPalletId, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPallet removePalletFromPalletWithTransition(long palletId, long childPalletId, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo, String fromState, String toState, DSTAInstance dstaInstance)
	  throws AlleviaServerException;

	@WebMethod
	DPallet removePalletsFromPallet(long palletId, long[] childPalletIds, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPallet removePalletsFromPalletWithTransition(long palletId, long[] childPalletIds, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo, String fromState, String toState, DSTAInstance dstaInstance)
	  throws AlleviaServerException;

	@WebMethod
	DPallet removeSublotsFromPallet(long palletId, long[] sublotIds, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPallet removeSublotsFromPalletWithTransition(long palletId, long[] sublotIds, DTimestamp dts, String userName, short siteIndex, DTrxInfo trxInfo, String fromState, String toState, DSTAInstance dstaInstance)
	  throws AlleviaServerException;

	/**
	 * It takes a whole DPallet rather than a key and, like removePallet, has no siteIndex
	 * parameter.
	 */
	@WebMethod
	DPallet savePallet(DPallet pallet, DTimestamp dts, String userName, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
