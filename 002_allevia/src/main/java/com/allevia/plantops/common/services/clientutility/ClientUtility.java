package com.allevia.plantops.common.services.clientutility;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The Client Utility Web Service.
 */
@WebService(name = "ClientUtility", targetNamespace = "clientutility.services.common.plantops.allevia.com")
@XmlSeeAlso( { com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, com.allevia.plantops.common.services.clientutility.ObjectFactory.class })
public interface ClientUtility {


    /**
     * Creates an application log entry.
     * @param arg2 The transaction context reference.
     */
    @WebMethod
    @RequestWrapper(localName = "createAppLogEntry", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.CreateAppLogEntry")
    @ResponseWrapper(localName = "createAppLogEntryResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.CreateAppLogEntryResponse")
    public void createAppLogEntry(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg2)
    throws AlleviaServerException;

    /**
     * Gets Active stream data in DDataSet format.
     * @param arg1 The read information for the read.
     * @return The data set containing the data.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getArrayDataFromActive", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetArrayDataFromActive")
    @ResponseWrapper(localName = "getArrayDataFromActiveResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetArrayDataFromActiveResponse")
    public com.allevia.plantops.common.dataobjects.DDataSet getArrayDataFromActive(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
    throws AlleviaServerException;

    /**
     * This method is for testing EJB functionality.
     * @return Data returned as a BLOB.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "testEjbMethod", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.TestEjbMethod")
    @ResponseWrapper(localName = "testEjbMethodResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.TestEjbMethodResponse")
    public com.allevia.plantops.common.dataobjects.DBlobData testEjbMethod(
        @WebParam(name = "arg0", targetNamespace = "")
        int arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2)
    throws AlleviaServerException;

    /**
     * This method executes one or more SQL statements.
     * @param arg0 The list of SQL statements.
     * @param arg1 The transaction context reference.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "executeStatements", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.ExecuteStatements")
    @ResponseWrapper(localName = "executeStatementsResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.ExecuteStatementsResponse")
    public int[] executeStatements(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg1)
    throws AlleviaServerException;

    /**
     * Gets Historical stream data in DDataSet format.
     * @param arg1 The read information for the read.
     * @return The data set containing the retrieved data.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getArrayDataFromHistorical", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetArrayDataFromHistorical")
    @ResponseWrapper(localName = "getArrayDataFromHistoricalResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetArrayDataFromHistoricalResponse")
    public com.allevia.plantops.common.dataobjects.DDataSet getArrayDataFromHistorical(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
    throws AlleviaServerException;

    /**
     * Gets Active stream data in DDataSet format (extended variant).
     * @param arg1 The read information for the read.
     * @return The data set containing the data.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getArrayDataFromActiveEx", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetArrayDataFromActiveEx")
    @ResponseWrapper(localName = "getArrayDataFromActiveExResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetArrayDataFromActiveExResponse")
    public com.allevia.plantops.common.dataobjects.DDataSet getArrayDataFromActiveEx(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
    throws AlleviaServerException;

    /**
     * Gets Historical stream data in DDataSet format (extended variant).
     * @param arg1 The read information for the read.
     * @return The data set containing the retrieved data.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getArrayDataFromHistoricalEx", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetArrayDataFromHistoricalEx")
    @ResponseWrapper(localName = "getArrayDataFromHistoricalExResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetArrayDataFromHistoricalExResponse")
    public com.allevia.plantops.common.dataobjects.DDataSet getArrayDataFromHistoricalEx(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
    throws AlleviaServerException;

    /**
     * This method sends an email.
     * @param arg7 The transaction context reference.
     */
    @WebMethod
    @RequestWrapper(localName = "sendEmail", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.SendEmail")
    @ResponseWrapper(localName = "sendEmailResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.SendEmailResponse")
    public void sendEmail(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        java.lang.String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        java.lang.String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        java.lang.String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        boolean arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
    throws AlleviaServerException;

    /**
     * Gets the RDBMS system time.
     * @param arg0 The read information for the method.
     * @return The RDBMS system time.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDBSystemTime", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetDBSystemTime")
    @ResponseWrapper(localName = "getDBSystemTimeResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetDBSystemTimeResponse")
    public com.allevia.plantops.common.dataobjects.DTimestamp getDBSystemTime(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg0)
    throws AlleviaServerException;

    /**
     * Gets Active stream data of a stored procedure.
     * @param arg0 SP Definition Object
     * @param arg1 The read information for the read.
     * @return SP Output Object
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStoredProcArrayDataFromActive", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetStoredProcArrayDataFromActive")
    @ResponseWrapper(localName = "getStoredProcArrayDataFromActiveResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetStoredProcArrayDataFromActiveResponse")
    public com.allevia.plantops.common.dataobjects.DSPOutput getStoredProcArrayDataFromActive(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DSPDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
    throws AlleviaServerException;

    /**
     * Generate a where clause SQL string used to query a data stream.
     * @param arg0 The filter to build the where clause from.
     * @param arg1 The read information for the read.
     * @return
     *     Where clause SQL string.
     * 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "generateWhereClause", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GenerateWhereClause")
    @ResponseWrapper(localName = "generateWhereClauseResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GenerateWhereClauseResponse")
    public java.lang.String generateWhereClause(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
    throws AlleviaServerException;

    /**
     * This method sends an email with attachments.
     * @param arg0 The email message with attachments.
     * @param arg1 The transaction context reference.
     */
    @WebMethod
    @RequestWrapper(localName = "sendEmailWithAttachments", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.SendEmailWithAttachments")
    @ResponseWrapper(localName = "sendEmailWithAttachmentsResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.SendEmailWithAttachmentsResponse")
    public void sendEmailWithAttachments(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DEmailMessage arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg1)
    throws AlleviaServerException;

    /**
     * Gets data from a stored procedure in historical stream.
     * @param arg0 SP Definition Object
     * @param arg1 The read information for the read.
     * @return
     *     SP Output Object
     * 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStoredProcArrayDataFromHistorical", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetStoredProcArrayDataFromHistorical")
    @ResponseWrapper(localName = "getStoredProcArrayDataFromHistoricalResponse", targetNamespace = "clientutility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.clientutility.GetStoredProcArrayDataFromHistoricalResponse")
    public com.allevia.plantops.common.dataobjects.DSPOutput getStoredProcArrayDataFromHistorical(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DSPDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
    throws AlleviaServerException;

}
