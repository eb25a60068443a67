/*
 * Declares the remote EJB and web service contract for DLabel operations; each of its three
 * methods returns a DLabel, takes a DTrxInfo last and may throw AlleviaServerException.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="LabelHandling", targetNamespace="labelhandling.services.common.plantops.allevia.com")
public interface LabelHandling {

	@WebMethod
	DLabel doLabelHistory(DLabel p0, String p1, String p2, String p3, String p4, String p5, String p6, DTimestamp p7, byte[] p8, DTrxInfo p9)
	  throws AlleviaServerException;

	/**
	 * Takes the same parameters as doLabelHistory plus one extra String inserted before the
	 * DTrxInfo, so p9 becomes that String and the DTrxInfo moves to p10.
	 */
	@WebMethod
	DLabel doLabelHistory2(DLabel p0, String p1, String p2, String p3, String p4, String p5, String p6, DTimestamp p7, byte[] p8, String p9, DTrxInfo p10)
	  throws AlleviaServerException;

	@WebMethod
	DLabel save(DLabel p0, DTimestamp p1, String p2, short p3, DTrxInfo p4)
	  throws AlleviaServerException;
}
