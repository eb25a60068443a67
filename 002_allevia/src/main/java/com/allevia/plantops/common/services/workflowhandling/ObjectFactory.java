/*
 * Registers the global elements of the workflow-handling namespace with JAXB, so a context built
 * over this package can map each element name to a Java type and back. The no-argument creators
 * hand out empty request and response beans. The one-argument overloads wrap a given value in a
 * JAXBElement that carries the element's QName, so the value can be marshalled as a document root.
 * The static QName constants are used only by those overloads, and each local name must stay equal
 * to the name in the matching @XmlElementDecl.
 */
package com.allevia.plantops.common.services.workflowhandling;

import com.allevia.plantops.common.dataobjects.DAbstractResource;
import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    private final static QName _DAbstractResource_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dAbstractResource");
    private final static QName _DWorkFlowObject_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dWorkFlowObject");
    private final static QName _DUserTicket_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dUserTicket");
    private final static QName _DAuditInfo_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DTrxInfo_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DWorkFlow_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dWorkFlow");
    private final static QName _DCategorical_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _Close_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "close");
    /**
     * Unlike the other local names, this one starts with an upper-case letter; XML names are
     * case-sensitive, so it must be spelled exactly so to match elements named
     * AlleviaServerException.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "AlleviaServerException");
    private final static QName _DTimestamp_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DCrewTicket_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _CloseResponse_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "closeResponse");
    private final static QName _DError_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dError");
    /**
     * The UDA types use the lower-case local names dudaInstance and dudaInstanceItem rather than
     * the class name with a lower-cased first letter, so these two names cannot be derived from
     * their classes.
     */
    private final static QName _DudaInstanceItem_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _ChangeResourceRoute_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "changeResourceRoute");
    private final static QName _DKeyed_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DudaInstance_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DParameter_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _ChangeResourceCondition_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "changeResourceCondition");
    private final static QName _DSpecification_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _UndoCloseResponse_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "undoCloseResponse");
    private final static QName _UndoClose_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "undoClose");
    private final static QName _DMeasuredValue_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dMeasuredValue");
    private final static QName _ChangeResourceConditionResponse_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "changeResourceConditionResponse");
    private final static QName _ChangeResourceRouteResponse_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "changeResourceRouteResponse");
    private final static QName _DDataObject_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _AddObjectsResponse_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "addObjectsResponse");
    private final static QName _RemoveObjectsResponse_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "removeObjectsResponse");
    private final static QName _RemoveObjects_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "removeObjects");
    private final static QName _AddObjects_QNAME = new QName("workflowhandling.services.common.plantops.allevia.com", "addObjects");

    /**
     * JAXB creates the registry reflectively, so it needs a public no-argument constructor; the
     * class keeps no instance state, so no create method depends on an earlier call.
     */
    public ObjectFactory() {
    }

    /**
     * The no-argument creators return new, empty beans; JAXB can call them while unmarshalling,
     * and callers use them to build a request before filling its fields through setters.
     */
    public AddObjects createAddObjects() {
        return new AddObjects();
    }

    public AddObjectsResponse createAddObjectsResponse() {
        return new AddObjectsResponse();
    }

    public ChangeResourceCondition createChangeResourceCondition() {
        return new ChangeResourceCondition();
    }

    public ChangeResourceConditionResponse createChangeResourceConditionResponse() {
        return new ChangeResourceConditionResponse();
    }

    public ChangeResourceRoute createChangeResourceRoute() {
        return new ChangeResourceRoute();
    }

    public ChangeResourceRouteResponse createChangeResourceRouteResponse() {
        return new ChangeResourceRouteResponse();
    }

    public Close createClose() {
        return new Close();
    }

    public CloseResponse createCloseResponse() {
        return new CloseResponse();
    }

    public RemoveObjects createRemoveObjects() {
        return new RemoveObjects();
    }

    public RemoveObjectsResponse createRemoveObjectsResponse() {
        // RemoveObjectsResponse holds the DWorkFlow returned by a removal under the element name
        // return.
        return new RemoveObjectsResponse();
    }

    public UndoClose createUndoClose() {
        return new UndoClose();
    }

    public UndoCloseResponse createUndoCloseResponse() {
        // UndoCloseResponse likewise holds a single DWorkFlow under the element name return.
        return new UndoCloseResponse();
    }

    /**
     * The one-argument overloads share their names with the no-argument creators and differ only
     * by the parameter; each wraps the value under its fixed QName, with the declared type set to
     * the class literal so the marshaller writes that type's content.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "addObjects")
    public JAXBElement<AddObjects> createAddObjects(AddObjects value) {
        // A null scope makes the JAXBElement global-scoped, matching a top-level element
        // declaration; a null value yields an element whose isNil() reports true.
        return new JAXBElement<AddObjects>(_AddObjects_QNAME, AddObjects.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "addObjectsResponse")
    public JAXBElement<AddObjectsResponse> createAddObjectsResponse(AddObjectsResponse value) {
        return new JAXBElement<AddObjectsResponse>(_AddObjectsResponse_QNAME, AddObjectsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "changeResourceCondition")
    public JAXBElement<ChangeResourceCondition> createChangeResourceCondition(ChangeResourceCondition value) {
        return new JAXBElement<ChangeResourceCondition>(_ChangeResourceCondition_QNAME, ChangeResourceCondition.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "changeResourceConditionResponse")
    public JAXBElement<ChangeResourceConditionResponse> createChangeResourceConditionResponse(ChangeResourceConditionResponse value) {
        return new JAXBElement<ChangeResourceConditionResponse>(_ChangeResourceConditionResponse_QNAME, ChangeResourceConditionResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "changeResourceRoute")
    public JAXBElement<ChangeResourceRoute> createChangeResourceRoute(ChangeResourceRoute value) {
        return new JAXBElement<ChangeResourceRoute>(_ChangeResourceRoute_QNAME, ChangeResourceRoute.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "changeResourceRouteResponse")
    public JAXBElement<ChangeResourceRouteResponse> createChangeResourceRouteResponse(ChangeResourceRouteResponse value) {
        return new JAXBElement<ChangeResourceRouteResponse>(_ChangeResourceRouteResponse_QNAME, ChangeResourceRouteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "close")
    public JAXBElement<Close> createClose(Close value) {
        return new JAXBElement<Close>(_Close_QNAME, Close.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "closeResponse")
    public JAXBElement<CloseResponse> createCloseResponse(CloseResponse value) {
        return new JAXBElement<CloseResponse>(_CloseResponse_QNAME, CloseResponse.class, null, value);
    }

    /**
     * The declarations from here through dudaInstanceItem cover the shared types from the
     * dataobjects package, so each of them can also be marshalled on its own as a root element of
     * this namespace.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dAbstractResource")
    public JAXBElement<DAbstractResource> createDAbstractResource(DAbstractResource value) {
        // The declared type is the class itself; if a subclass instance is passed in, declared and
        // runtime types differ and the marshaller typically records the actual type with an
        // xsi:type attribute.
        return new JAXBElement<DAbstractResource>(_DAbstractResource_QNAME, DAbstractResource.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * DError and the other data objects here use the class name with a lower-cased first letter as
     * the local name.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dMeasuredValue")
    public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value) {
        return new JAXBElement<DMeasuredValue>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * DTimestamp is also the type of arg2 in RemoveObjects, so the same class appears both as a
     * root element here and nested inside a request.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * DTrxInfo likewise appears nested as arg5 of RemoveObjects.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * DWorkFlow is the type carried in the return element of RemoveObjectsResponse and
     * UndoCloseResponse; this declaration also lets a workflow stand alone as a document root.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dWorkFlow")
    public JAXBElement<DWorkFlow> createDWorkFlow(DWorkFlow value) {
        return new JAXBElement<DWorkFlow>(_DWorkFlow_QNAME, DWorkFlow.class, null, value);
    }

    /**
     * DWorkFlowObject is the element type of the arg1 array in RemoveObjects.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dWorkFlowObject")
    public JAXBElement<DWorkFlowObject> createDWorkFlowObject(DWorkFlowObject value) {
        return new JAXBElement<DWorkFlowObject>(_DWorkFlowObject_QNAME, DWorkFlowObject.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // The method name follows the element name dudaInstance, not the class name DUDAInstance.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * The removeObjects element wraps the request whose six positional fields are arg0 through
     * arg5.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "removeObjects")
    public JAXBElement<RemoveObjects> createRemoveObjects(RemoveObjects value) {
        return new JAXBElement<RemoveObjects>(_RemoveObjects_QNAME, RemoveObjects.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "removeObjectsResponse")
    public JAXBElement<RemoveObjectsResponse> createRemoveObjectsResponse(RemoveObjectsResponse value) {
        return new JAXBElement<RemoveObjectsResponse>(_RemoveObjectsResponse_QNAME, RemoveObjectsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "undoClose")
    public JAXBElement<UndoClose> createUndoClose(UndoClose value) {
        return new JAXBElement<UndoClose>(_UndoClose_QNAME, UndoClose.class, null, value);
    }

    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "undoCloseResponse")
    public JAXBElement<UndoCloseResponse> createUndoCloseResponse(UndoCloseResponse value) {
        return new JAXBElement<UndoCloseResponse>(_UndoCloseResponse_QNAME, UndoCloseResponse.class, null, value);
    }

    /**
     * The exception class is written with its full package name because it is not imported;
     * declaring it here lets JAXB map the AlleviaServerException element to that class.
     */
    @XmlElementDecl(namespace = "workflowhandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // As with the other wrappers, the scope is null and the declared type is fixed, so a
        // subclass passed in is still written under this element name.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
