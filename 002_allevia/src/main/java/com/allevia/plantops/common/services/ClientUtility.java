/*
 * Exposes general server utilities as a remote EJB interface that is also published as a SOAP web
 * service: view and stored-procedure reads, database time, application log entries, e-mail,
 * statement execution and a test call. Read methods take a DReadInfo, the logging, e-mail and
 * statement methods take a DTrxInfo, and testEjbMethod takes neither. Every method declares
 * AlleviaServerException.
 */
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

@WebService(name = "ClientUtility", targetNamespace = "clientutility.services.common.plantops.allevia.com")
@Remote
public interface ClientUtility {

    /**
     * The four view reads share one signature, a view name plus a DReadInfo, and all return a
     * DDataSet; this interface tells them apart only by name.
     */
    @WebMethod
    DDataSet getArrayDataFromActive(String viewName, DReadInfo readInfo) throws AlleviaServerException;

    @WebMethod
    DDataSet getArrayDataFromHistorical(String viewName, DReadInfo readInfo) throws AlleviaServerException;

    @WebMethod
    DDataSet getArrayDataFromActiveEx(String viewName, DReadInfo readInfo) throws AlleviaServerException;

    @WebMethod
    DDataSet getArrayDataFromHistoricalEx(String viewName, DReadInfo readInfo) throws AlleviaServerException;

    /**
     * Unlike the reads around it, this returns a String built from a DFilter instead of a data
     * set.
     */
    @WebMethod
    String generateWhereClause(DFilter filter, DReadInfo readInfo) throws AlleviaServerException;

    @WebMethod
    DSPOutput getStoredProcArrayDataFromActive(DSPDefinition spDefinition, DReadInfo readInfo)
        throws AlleviaServerException;

    @WebMethod
    DSPOutput getStoredProcArrayDataFromHistorical(DSPDefinition spDefinition, DReadInfo readInfo)
        throws AlleviaServerException;

    @WebMethod
    DTimestamp getDBSystemTime(DReadInfo readInfo) throws AlleviaServerException;

    @WebMethod
    void createAppLogEntry(String reason, String description, DTrxInfo trxInfo) throws AlleviaServerException;

	/**
	 * sendEmail passes each address field as a single string and uses a boolean to mark the body
	 * as HTML, while sendEmailWithAttachments bundles the message into one DEmailMessage.
	 */
	@WebMethod
	public void sendEmail(String from, String to, String cc, String bcc, String subject, String body, boolean html, DTrxInfo trxInfo)
	  throws AlleviaServerException;

    @WebMethod
    void sendEmailWithAttachments(DEmailMessage message, DTrxInfo trxInfo) throws AlleviaServerException;

    @WebMethod
    int[] executeStatements(String[] statements, DTrxInfo trxInfo) throws AlleviaServerException;

    /**
     * Takes only a chunk size, a chunk count and a flag, with no read or transaction context, and
     * returns a DBlobData.
     */
    @WebMethod
    DBlobData testEjbMethod(int chunkSize, int chunkCount, boolean testExceptionHandling)  throws AlleviaServerException;
}
