package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DEmailMessage;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSPDefinition;
import com.allevia.plantops.common.dataobjects.DSPOutput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="ClientUtility", targetNamespace="clientutility.services.common.plantops.allevia.com")
public interface ClientUtility {

	@WebMethod
	DBlobData testEjbMethod(int size, int count, boolean flag)
	  throws AlleviaServerException;

	@WebMethod
	String generateWhereClause(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DDataSet getArrayDataFromActive(String sql, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSPOutput getStoredProcArrayDataFromActive(DSPDefinition procedure, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DDataSet getArrayDataFromHistorical(String sql, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DSPOutput getStoredProcArrayDataFromHistorical(DSPDefinition procedure, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	void createAppLogEntry(String category, String message, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DTimestamp getDBSystemTime(DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	public int[] executeStatements(String[] statements, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	public void sendEmail(String from, String to, String cc, String bcc, String subject, String body, boolean html, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	public void sendEmailWithAttachments(DEmailMessage message, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
