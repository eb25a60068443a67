package com.allevia.plantops.common.services.processorderhandling;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.allevia.plantops.common.services.processorderhandling package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every element name below shares this one namespace string, which must match the
     * targetNamespace on the service interface and the package-level XmlSchema; if any copy
     * differs, JAXB looks for elements in a different namespace and unmarshals them as unknown.
     */
    private final static QName _DAuditInfo_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DCategorical_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DCrewTicket_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dCrewTicket");
    /**
     * The local names keep the schema's lower-case first letter, so "dDataObject" and not
     * "DDataObject" is what goes on the wire.
     */
    private final static QName _DDataObject_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dError");
    private final static QName _DKeyed_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DMeasuredValue_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dMeasuredValue");
    private final static QName _DObjectState_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dObjectState");
    private final static QName _DParameter_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DProcessOrder_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dProcessOrder");
    private final static QName _DProcessOrderItem_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dProcessOrderItem");
    private final static QName _DSpecification_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DTimestamp_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrxInfo_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * The Java constant says "Duda", but the element name is "dudaInstance" while the bound class
     * is DUDAInstance; the name has to match the schema exactly, not the class.
     */
    private final static QName _DudaInstance_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _RemoveProcessOrder_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "removeProcessOrder");
    private final static QName _RemoveProcessOrderResponse_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "removeProcessOrderResponse");
    private final static QName _SaveProcessOrder_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "saveProcessOrder");
    private final static QName _SaveProcessOrderResponse_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "saveProcessOrderResponse");
    /**
     * Unlike the other element names, this one starts with a capital letter, because it is taken
     * from the exception's own name.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("processorderhandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to 
     * create new instances of schema derived classes 
     * for package: com.allevia.plantops.common.services.processorderhandling
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RemoveProcessOrder }
     * 
     */
    public RemoveProcessOrder createRemoveProcessOrder() {
        // The no-argument creators return bare wrapper beans; the overloads that take a value
        // further down wrap such a bean in a named element.
        return new RemoveProcessOrder();
    }

    /**
     * Create an instance of {@link RemoveProcessOrderResponse }
     * 
     */
    public RemoveProcessOrderResponse createRemoveProcessOrderResponse() {
        return new RemoveProcessOrderResponse();
    }

    /**
     * Create an instance of {@link SaveProcessOrder }
     * 
     */
    public SaveProcessOrder createSaveProcessOrder() {
        return new SaveProcessOrder();
    }

    /**
     * Create an instance of {@link SaveProcessOrderResponse }
     * 
     */
    public SaveProcessOrderResponse createSaveProcessOrderResponse() {
        return new SaveProcessOrderResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        // Passing null as the scope makes this a global element declaration, so it is matched
        // anywhere in a document and not only inside one parent type.
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DMeasuredValue }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dMeasuredValue")
    public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value) {
        return new JAXBElement<DMeasuredValue>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DObjectState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dObjectState")
    public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
        return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DProcessOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dProcessOrder")
    public JAXBElement<DProcessOrder> createDProcessOrder(DProcessOrder value) {
        return new JAXBElement<DProcessOrder>(_DProcessOrder_QNAME, DProcessOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DProcessOrderItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dProcessOrderItem")
    public JAXBElement<DProcessOrderItem> createDProcessOrderItem(DProcessOrderItem value) {
        return new JAXBElement<DProcessOrderItem>(_DProcessOrderItem_QNAME, DProcessOrderItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // The Java method name follows the element name "dudaInstance", not the class name
        // DUDAInstance; renaming the method would not change the XML, but changing the name in the
        // annotation would.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveProcessOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "removeProcessOrder")
    public JAXBElement<RemoveProcessOrder> createRemoveProcessOrder(RemoveProcessOrder value) {
        // This overload shares its name with the no-argument createRemoveProcessOrder; the value
        // argument is what picks this version, which wraps the bean as a root element.
        return new JAXBElement<RemoveProcessOrder>(_RemoveProcessOrder_QNAME, RemoveProcessOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveProcessOrderResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "removeProcessOrderResponse")
    public JAXBElement<RemoveProcessOrderResponse> createRemoveProcessOrderResponse(RemoveProcessOrderResponse value) {
        return new JAXBElement<RemoveProcessOrderResponse>(_RemoveProcessOrderResponse_QNAME, RemoveProcessOrderResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveProcessOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "saveProcessOrder")
    public JAXBElement<SaveProcessOrder> createSaveProcessOrder(SaveProcessOrder value) {
        return new JAXBElement<SaveProcessOrder>(_SaveProcessOrder_QNAME, SaveProcessOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveProcessOrderResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "saveProcessOrderResponse")
    public JAXBElement<SaveProcessOrderResponse> createSaveProcessOrderResponse(SaveProcessOrderResponse value) {
        return new JAXBElement<SaveProcessOrderResponse>(_SaveProcessOrderResponse_QNAME, SaveProcessOrderResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "processorderhandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // This uses the exception type from another package, so it is fully qualified; it is the
        // element that carries a AlleviaServerException as a fault.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
