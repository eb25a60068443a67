/*
 * Declares the SOAP contract of a JAX-WS sublot service as a Java interface with sixteen
 * operations. Each call travels in a request bean and a response bean in this package that are
 * named after the operation, with fields arg0, arg1 and so on following the parameter order here.
 * Seven operations end with the same DTimestamp, String, short and DTrxInfo parameters and return
 * one DSublot or a DBatchReturnData. The other nine end with a DReadInfo and return arrays. Every
 * operation declares AlleviaServerException, which JAX-WS maps to a SOAP fault.
 */
package com.allevia.plantops.common.services.sublothandling;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace="sublothandling.services.common.plantops.allevia.com", name="SublotHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface SublotHandling {


    // Takes a long and a DMeasuredValue, then the same four trailing parameters as the other
    // single-object operations, and returns the resulting DSublot. changeQuantity and
    // changeInitialQuantity have exactly this signature, so only the method name selects which one
    // runs. The wrapper class ChangeLogicallyEmptyQuantity must hold fields arg0 to arg5 in this
    // order, because each parameter is bound to the element named in its @WebParam.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeLogicallyEmptyQuantity", localName="changeLogicallyEmptyQuantity")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeLogicallyEmptyQuantityResponse", localName="changeLogicallyEmptyQuantityResponse")
    public com.allevia.plantops.common.dataobjects.DSublot changeLogicallyEmptyQuantity(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DMeasuredValue arg1,
        @WebParam(name="arg2", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTimestamp arg2,
        @WebParam(name="arg3", targetNamespace="")
        java.lang.String arg3,
        @WebParam(name="arg4", targetNamespace="")
        short arg4,
        @WebParam(name="arg5", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException
    ;

    // Takes a long and a DReadInfo and returns a DSublotRelation array. getMadeOfSublotRelations,
    // getContributedToSublotRelations and getHistoricalContributedToSublotRelations have the same
    // signature, so a client that calls the wrong one of the four still compiles. Only the
    // operation name and its wrapper classes tell them apart on the wire.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetHistoricalMadeOfSublotRelations", localName="getHistoricalMadeOfSublotRelations")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetHistoricalMadeOfSublotRelationsResponse", localName="getHistoricalMadeOfSublotRelationsResponse")
    public com.allevia.plantops.common.dataobjects.DSublotRelation[] getHistoricalMadeOfSublotRelations(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Unlike the other single-object operations, it takes a whole DSublot as arg0 instead of a
    // long. Because the call goes through SOAP, the DSublot returned is a separate object
    // unmarshalled from the response, not the argument the client passed in.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.SaveSublot", localName="saveSublot")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.SaveSublotResponse", localName="saveSublotResponse")
    public com.allevia.plantops.common.dataobjects.DSublot saveSublot(
        @WebParam(name="arg0", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DSublot arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTimestamp arg1,
        @WebParam(name="arg2", targetNamespace="")
        java.lang.String arg2,
        @WebParam(name="arg3", targetNamespace="")
        short arg3,
        @WebParam(name="arg4", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // Selects by a DFilter instead of a long and returns the DSublotQuantityHistory entries as an
    // array. DFilter is the first parameter only here and in getSublotRelations, while
    // getSublotRevisions takes it as its second.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetSublotQuantityHistoryObjects", localName="getSublotQuantityHistoryObjects")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetSublotQuantityHistoryObjectsResponse", localName="getSublotQuantityHistoryObjectsResponse")
    public com.allevia.plantops.common.dataobjects.DSublotQuantityHistory[] getSublotQuantityHistoryObjects(
        @WebParam(name="arg0", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DFilter arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Takes a long and a DReadInfo and returns DSublot objects rather than relations.
    // getInventoryBatchContributors has the same signature and return type, so only the operation
    // name, matched here by the GetBatchContributors wrapper, decides which of the two the server
    // runs.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetBatchContributors", localName="getBatchContributors")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetBatchContributorsResponse", localName="getBatchContributorsResponse")
    public com.allevia.plantops.common.dataobjects.DSublot[] getBatchContributors(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Its response wrapper is GetContributedToSublotRelationsResponse. The result element is named
    // return with an empty namespace, as it is for every operation in this interface.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetContributedToSublotRelations", localName="getContributedToSublotRelations")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetContributedToSublotRelationsResponse", localName="getContributedToSublotRelationsResponse")
    public com.allevia.plantops.common.dataobjects.DSublotRelation[] getContributedToSublotRelations(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Has the same parameter list and DSublot array result as getBatchContributors. Because the
    // result is an array, each DSublot in it is sent as one unqualified return element inside the
    // response wrapper.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetInventoryBatchContributors", localName="getInventoryBatchContributors")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetInventoryBatchContributorsResponse", localName="getInventoryBatchContributorsResponse")
    public com.allevia.plantops.common.dataobjects.DSublot[] getInventoryBatchContributors(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
        throws AlleviaServerException
    ;

    // The only operation whose second parameter is a boolean. As a Java primitive it cannot be
    // null, so every Java call passes the flag explicitly. The four trailing parameters and the
    // DSublot result follow the same layout as changeLogicallyEmptyQuantity, as arg2 to arg5.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeLogicallyEmptyFlag", localName="changeLogicallyEmptyFlag")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeLogicallyEmptyFlagResponse", localName="changeLogicallyEmptyFlagResponse")
    public com.allevia.plantops.common.dataobjects.DSublot changeLogicallyEmptyFlag(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        boolean arg1,
        @WebParam(name="arg2", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTimestamp arg2,
        @WebParam(name="arg3", targetNamespace="")
        java.lang.String arg3,
        @WebParam(name="arg4", targetNamespace="")
        short arg4,
        @WebParam(name="arg5", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException
    ;

    // The only operation that takes an array. It sends the DTransferSublotInfo[], a long and a
    // DMeasuredValue ahead of the four shared trailing parameters, seven in all as arg0 to arg6,
    // and returns a DBatchReturnData rather than a DSublot. Its request bean TransferSublots lists
    // exactly these seven fields in propOrder, and TransferSublotsResponse holds the result in a
    // field marshalled as return.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.TransferSublots", localName="transferSublots")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.TransferSublotsResponse", localName="transferSublotsResponse")
    public com.allevia.plantops.common.dataobjects.DBatchReturnData transferSublots(
        @WebParam(name="arg0", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTransferSublotInfo[] arg0,
        @WebParam(name="arg1", targetNamespace="")
        long arg1,
        @WebParam(name="arg2", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
        @WebParam(name="arg3", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTimestamp arg3,
        @WebParam(name="arg4", targetNamespace="")
        java.lang.String arg4,
        @WebParam(name="arg5", targetNamespace="")
        short arg5,
        @WebParam(name="arg6", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException
    ;

    // Takes a DFilter and a DReadInfo but no long, and returns DSublotRelation objects. It is the
    // filter-based counterpart of the four relation operations that take a long.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetSublotRelations", localName="getSublotRelations")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetSublotRelationsResponse", localName="getSublotRelationsResponse")
    public com.allevia.plantops.common.dataobjects.DSublotRelation[] getSublotRelations(
        @WebParam(name="arg0", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DFilter arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Has the same shape as getHistoricalMadeOfSublotRelations but maps to the distinct wrapper
    // classes GetMadeOfSublotRelations and GetMadeOfSublotRelationsResponse, so each of the two
    // operations needs its own pair of beans in this package.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetMadeOfSublotRelations", localName="getMadeOfSublotRelations")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetMadeOfSublotRelationsResponse", localName="getMadeOfSublotRelationsResponse")
    public com.allevia.plantops.common.dataobjects.DSublotRelation[] getMadeOfSublotRelations(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Completes the set of four relation operations that take a long and a DReadInfo. As with the
    // others, an AlleviaServerException raised on the server reaches the caller as a SOAP fault.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetHistoricalContributedToSublotRelations", localName="getHistoricalContributedToSublotRelations")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetHistoricalContributedToSublotRelationsResponse", localName="getHistoricalContributedToSublotRelationsResponse")
    public com.allevia.plantops.common.dataobjects.DSublotRelation[] getHistoricalContributedToSublotRelations(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Has the same parameters and result as changeInitialQuantity and
    // changeLogicallyEmptyQuantity: a DMeasuredValue as arg1 and the four trailing parameters as
    // arg2 to arg5. Because the short arg4 is primitive, a Java caller must supply a value, since
    // it has no null form.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeQuantity", localName="changeQuantity")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeQuantityResponse", localName="changeQuantityResponse")
    public com.allevia.plantops.common.dataobjects.DSublot changeQuantity(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DMeasuredValue arg1,
        @WebParam(name="arg2", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTimestamp arg2,
        @WebParam(name="arg3", targetNamespace="")
        java.lang.String arg3,
        @WebParam(name="arg4", targetNamespace="")
        short arg4,
        @WebParam(name="arg5", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException
    ;

    // Has the same signature as changeQuantity, so the compiler cannot catch a call to the wrong
    // one of the three quantity operations, and callers must pick the method name with care.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeInitialQuantity", localName="changeInitialQuantity")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeInitialQuantityResponse", localName="changeInitialQuantityResponse")
    public com.allevia.plantops.common.dataobjects.DSublot changeInitialQuantity(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DMeasuredValue arg1,
        @WebParam(name="arg2", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTimestamp arg2,
        @WebParam(name="arg3", targetNamespace="")
        java.lang.String arg3,
        @WebParam(name="arg4", targetNamespace="")
        short arg4,
        @WebParam(name="arg5", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException
    ;

    // Has two String parameters, arg1 and arg3. Swapping them at a call site still compiles, and
    // each value is then sent under the other one's element name.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeSublotName", localName="changeSublotName")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.ChangeSublotNameResponse", localName="changeSublotNameResponse")
    public com.allevia.plantops.common.dataobjects.DSublot changeSublotName(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        java.lang.String arg1,
        @WebParam(name="arg2", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTimestamp arg2,
        @WebParam(name="arg3", targetNamespace="")
        java.lang.String arg3,
        @WebParam(name="arg4", targetNamespace="")
        short arg4,
        @WebParam(name="arg5", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException
    ;

    // The only read operation with three parameters: a long, a DFilter and a DReadInfo, bound to
    // arg0, arg1 and arg2. It returns DSublot objects, like getBatchContributors, while its input
    // joins the long form with the filter form of getSublotRelations.
    @RequestWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetSublotRevisions", localName="getSublotRevisions")
    @WebMethod
    @WebResult(name="return", targetNamespace="")
    @ResponseWrapper(targetNamespace="sublothandling.services.common.plantops.allevia.com", className="com.allevia.plantops.common.services.sublothandling.GetSublotRevisionsResponse", localName="getSublotRevisionsResponse")
    public com.allevia.plantops.common.dataobjects.DSublot[] getSublotRevisions(
        @WebParam(name="arg0", targetNamespace="")
        long arg0,
        @WebParam(name="arg1", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DFilter arg1,
        @WebParam(name="arg2", targetNamespace="")
        com.allevia.plantops.common.dataobjects.DReadInfo arg2)
        throws AlleviaServerException
    ;

}
