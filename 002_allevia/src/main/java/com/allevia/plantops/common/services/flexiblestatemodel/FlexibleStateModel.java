/*
 * Declares the JAX-WS contract of the flexible state model service, covering transitions and state
 * changes, versioning FSM membership and reports, state proxy member association, and splitting
 * object state history. Each call is sent document/literal wrapped: its parameters are packed into
 * the class named in @RequestWrapper as elements named arg0 upward by position, so parameter order
 * is part of the wire format. Every operation except fillOutSameNameObjects ends with a DTrxInfo
 * argument, and every one declares AlleviaServerException. Several operations come in single and
 * batch forms or plain and STA forms whose lists differ by one inserted parameter.
 */
package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DStateReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Lists the dataobjects and exceptions ObjectFactory classes beside the local one, so the JAXB
 * context behind this port covers classes reachable through them; the local ObjectFactory is empty
 * and adds no factory methods of its own.
 */
@WebService(targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "FlexibleStateModel")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface FlexibleStateModel {

    // Takes eleven arguments and, unlike the operations that start from a long, begins with two
    // Strings. Its three DTimestamp parameters, arg2, arg3 and arg7, are told apart only by
    // position, so a caller that swaps them sends a valid but different request. The
    // AddToVersioningFSM wrapper must keep exactly this field order.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToVersioningFSM", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.AddToVersioningFSM")
    @ResponseWrapper(localName = "addToVersioningFSMResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.AddToVersioningFSMResponse")
    public DStateReturnData addToVersioningFSM(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") long arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Returns DTransitionReturnData, while changeState, with an identical parameter list, returns
    // DStateReturnData. The result element is named return with no namespace, so the two replies
    // differ only in the response wrapper element and in what the return element holds.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyTransition", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ApplyTransition")
    @ResponseWrapper(localName = "applyTransitionResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ApplyTransitionResponse")
    public DTransitionReturnData applyTransition(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Takes two long arrays, each sent as repeated arg0 or arg1 elements, plus four Strings in a
    // row at arg2 to arg5, and returns an array of results. A null array and an empty one both
    // marshal to no elements, so the receiver cannot tell them apart. Nothing in this declaration
    // ties the two arrays' lengths together.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyTransitionOnPath", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ApplyTransitionOnPath")
    @ResponseWrapper(localName = "applyTransitionOnPathResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ApplyTransitionOnPathResponse")
    public DTransitionReturnData[] applyTransitionOnPath(@WebParam(name = "arg0", targetNamespace = "") long[] arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Matches applyTransition with a DSTAInstance inserted at arg4, which shifts the DTimestamp,
    // String, short and DTrxInfo to arg5 through arg8; the ApplyTransitionWithSTA wrapper holds
    // the fields in that order.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyTransitionWithSTA", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ApplyTransitionWithSTA")
    @ResponseWrapper(localName = "applyTransitionWithSTAResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ApplyTransitionWithSTAResponse")
    public DTransitionReturnData applyTransitionWithSTA(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DSTAInstance arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Accepts a batch as an array of DStateChangeRequest, sent as repeated arg0 elements, and
    // returns a single DStateChangeResponse rather than one result per entry.
    // fillOutSameNameObjects takes and returns the same array type, so its output fits here as
    // arg0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyVersioningTransition", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ApplyVersioningTransition")
    @ResponseWrapper(localName = "applyVersioningTransitionResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ApplyVersioningTransitionResponse")
    public DStateChangeResponse applyVersioningTransition(@WebParam(name = "arg0", targetNamespace = "") DStateChangeRequest[] arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Takes a whole DStateProxyMember object instead of keys and returns one, followed only by a
    // DTimestamp, a String and a DTrxInfo; this call has no short argument.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "associateStateProxyMember", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.AssociateStateProxyMember")
    @ResponseWrapper(localName = "associateStateProxyMemberResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.AssociateStateProxyMemberResponse")
    public DStateProxyMember associateStateProxyMember(@WebParam(name = "arg0", targetNamespace = "") DStateProxyMember arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Batch form that puts a leading long before the DStateProxyMember array and returns an array.
    // Compared with the single-member call, every later element moves up by one, so the DTimestamp
    // is arg2 here but arg1 there.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "associateStateProxyMembers", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.AssociateStateProxyMembers")
    @ResponseWrapper(localName = "associateStateProxyMembersResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.AssociateStateProxyMembersResponse")
    public DStateProxyMember[] associateStateProxyMembers(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DStateProxyMember[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Same shape as changeState except that arg3 is a long rather than a String; as a primitive it
    // is always sent, and it unmarshals to 0 when the element is missing.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeFSM", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ChangeFSM")
    @ResponseWrapper(localName = "changeFSMResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ChangeFSMResponse")
    public DStateReturnData changeFSM(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Shares every parameter type and position with applyTransition, so one set of values fills
    // either wrapper; the two operations differ in name and return type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeState", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ChangeState")
    @ResponseWrapper(localName = "changeStateResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ChangeStateResponse")
    public DStateReturnData changeState(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Extends changeState the way applyTransitionWithSTA extends applyTransition, by inserting the
    // DSTAInstance at arg4; a null DSTAInstance is left out of the request rather than sent as an
    // empty element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeStateWithSTA", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ChangeStateWithSTA")
    @ResponseWrapper(localName = "changeStateWithSTAResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ChangeStateWithSTAResponse")
    public DStateReturnData changeStateWithSTA(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DSTAInstance arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Has one String fewer than changeState before the DTimestamp, so the DTimestamp is arg3, and
    // it has two shorts, at arg1 and arg5, told apart only by position.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeVersioningState", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ChangeVersioningState")
    @ResponseWrapper(localName = "changeVersioningStateResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.ChangeVersioningStateResponse")
    public DStateReturnData changeVersioningState(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes two longs and a short where associateStateProxyMember takes a DStateProxyMember
    // object, so the pair is not symmetric. The capital A belongs to the operation and wrapper
    // names, which must match exactly; the two batch forms spell it disassociate.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "disAssociateStateProxyMember", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.DisAssociateStateProxyMember")
    @ResponseWrapper(localName = "disAssociateStateProxyMemberResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.DisAssociateStateProxyMemberResponse")
    public DStateProxyMember disAssociateStateProxyMember(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") short arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Needs only a long plus the DTimestamp, String and DTrxInfo tail, and returns an array of
    // DStateProxyMember; an empty result and a null one look the same on the wire.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "disassociateAllStateProxyMembers", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.DisassociateAllStateProxyMembers")
    @ResponseWrapper(localName = "disassociateAllStateProxyMembersResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.DisassociateAllStateProxyMembersResponse")
    public DStateProxyMember[] disassociateAllStateProxyMembers(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Same argument layout as associateStateProxyMembers, a long followed by a DStateProxyMember
    // array, so its DTimestamp is arg2; the two batch calls differ only in operation name and
    // wrapper classes.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "disassociateStateProxyMembers", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.DisassociateStateProxyMembers")
    @ResponseWrapper(localName = "disassociateStateProxyMembersResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.DisassociateStateProxyMembersResponse")
    public DStateProxyMember[] disassociateStateProxyMembers(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DStateProxyMember[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // The only operation here with no DTrxInfo and no DTimestamp: it takes a DStateChangeRequest
    // array and a boolean and returns an array of the same type, which applyVersioningTransition
    // accepts as its arg0. The boolean is primitive, so it is always sent and reads as false when
    // missing.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fillOutSameNameObjects", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.FillOutSameNameObjects")
    @ResponseWrapper(localName = "fillOutSameNameObjectsResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.FillOutSameNameObjectsResponse")
    public DStateChangeRequest[] fillOutSameNameObjects(@WebParam(name = "arg0", targetNamespace = "") DStateChangeRequest[] arg0, @WebParam(name = "arg1", targetNamespace = "") boolean arg1)
        throws AlleviaServerException;

    // Starts with the DTimestamp at arg0 instead of a leading long and returns an array of
    // DVersioningViolation; removeVersioningReport takes the same DTimestamp, String and DTrxInfo
    // but no short.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "generateVersioningReport", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.GenerateVersioningReport")
    @ResponseWrapper(localName = "generateVersioningReportResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.GenerateVersioningReportResponse")
    public DVersioningViolation[] generateVersioningReport(@WebParam(name = "arg0", targetNamespace = "") DTimestamp arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") short arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Named as the counterpart of addToVersioningFSM but with a much shorter list: a long and a
    // short where that call starts with two Strings and carries three DTimestamps, so the two
    // requests share no wrapper shape.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeFromVersioningFSM", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.RemoveFromVersioningFSM")
    @ResponseWrapper(localName = "removeFromVersioningFSMResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.RemoveFromVersioningFSMResponse")
    public DStateReturnData removeFromVersioningFSM(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // The only void operation: it has no @WebResult, so its response wrapper carries no return
    // element. Without @Oneway the caller still waits for that empty reply and can receive
    // AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeVersioningReport", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.RemoveVersioningReport")
    @ResponseWrapper(localName = "removeVersioningReportResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.RemoveVersioningReportResponse")
    public void removeVersioningReport(@WebParam(name = "arg0", targetNamespace = "") DTimestamp arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTrxInfo arg2)
        throws AlleviaServerException;

    // Takes two longs, arg0 and arg1, that share a type and are told apart only by position, and
    // returns an array of DObjectStateHistory, which may arrive as zero elements.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "splitObjectStateHistory", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.SplitObjectStateHistory")
    @ResponseWrapper(localName = "splitObjectStateHistoryResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.SplitObjectStateHistoryResponse")
    public DObjectStateHistory[] splitObjectStateHistory(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // The only operation with a primitive result, so a successful reply always carries a return
    // value. It takes a DFSMRelationshipSelection array, a long and a DTrxInfo, with no
    // DTimestamp.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "testPropertyExistsInCurrentState", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.TestPropertyExistsInCurrentState")
    @ResponseWrapper(localName = "testPropertyExistsInCurrentStateResponse", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flexiblestatemodel.TestPropertyExistsInCurrentStateResponse")
    public boolean testPropertyExistsInCurrentState(@WebParam(name = "arg0", targetNamespace = "") DFSMRelationshipSelection[] arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTrxInfo arg2)
        throws AlleviaServerException;
}
