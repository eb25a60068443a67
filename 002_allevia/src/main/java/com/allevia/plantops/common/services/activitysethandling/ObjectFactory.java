package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeySetItem;
import com.allevia.plantops.common.dataobjects.DKeySetItemArray;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetBase;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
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
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.allevia.plantops.common.services.activitysethandling package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

    private final static QName _DAuditInfo_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DCategorical_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DCrewTicket_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dError");
    private final static QName _DKeySet_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dKeySet");
    private final static QName _DKeySetItem_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dKeySetItem");
    private final static QName _DKeySetItemArray_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dKeySetItemArray");
    private final static QName _DKeyed_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DLongArray_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dLongArray");
    private final static QName _DParameter_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DRuntimeActivitySet_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dRuntimeActivitySet");
    private final static QName _DRuntimeActivitySetBase_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dRuntimeActivitySetBase");
    private final static QName _DRuntimeActivitySetStep_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dRuntimeActivitySetStep");
    private final static QName _DSpecification_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DTimestamp_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrxInfo_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * The local name is "dudaInstance", all lowercase after the first letter. It does not follow
     * the DUDAInstance class name, so this string must not be recased to match the Java type, or
     * documents using the existing tag stop binding.
     */
    private final static QName _DudaInstance_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dudaInstance");
    /**
     * Like dudaInstance, this local name keeps its lowercase form, not the casing of the
     * DUDAInstanceItem class.
     */
    private final static QName _DudaInstanceItem_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _GetActivatedStepKeysByRuntimeActivitySetKey_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "getActivatedStepKeysByRuntimeActivitySetKey");
    private final static QName _GetActivatedStepKeysByRuntimeActivitySetKeyResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "getActivatedStepKeysByRuntimeActivitySetKeyResponse");
    private final static QName _GetDeactivatedStepKeysByRuntimeActivitySetKey_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "getDeactivatedStepKeysByRuntimeActivitySetKey");
    private final static QName _GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "getDeactivatedStepKeysByRuntimeActivitySetKeyResponse");
    private final static QName _GetRuntimeActivitySet_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "getRuntimeActivitySet");
    private final static QName _GetRuntimeActivitySetResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "getRuntimeActivitySetResponse");
    private final static QName _GetRuntimeActivitySetStep_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "getRuntimeActivitySetStep");
    private final static QName _GetRuntimeActivitySetStepResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "getRuntimeActivitySetStepResponse");
    private final static QName _PersistRuntimeActivitySetStarted_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "persistRuntimeActivitySetStarted");
    private final static QName _PersistRuntimeActivitySetStartedResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "persistRuntimeActivitySetStartedResponse");
    private final static QName _PersistTransitionExecuted_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "persistTransitionExecuted");
    private final static QName _PersistTransitionExecutedResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "persistTransitionExecutedResponse");
    private final static QName _PersistTransitionPrepared_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "persistTransitionPrepared");
    private final static QName _PersistTransitionPreparedResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "persistTransitionPreparedResponse");
    private final static QName _SaveRuntimeActivitySet_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "saveRuntimeActivitySet");
    private final static QName _SaveRuntimeActivitySetResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "saveRuntimeActivitySetResponse");
    private final static QName _SaveRuntimeActivitySetStep_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "saveRuntimeActivitySetStep");
    private final static QName _SaveRuntimeActivitySetStepResponse_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "saveRuntimeActivitySetStepResponse");
    /**
     * This is the only element name here that starts with an uppercase letter. The tag on the wire
     * is literally "AlleviaServerException", and it must stay that way for the fault element to
     * bind.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("activitysethandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.allevia.plantops.common.services.activitysethandling
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link GetActivatedStepKeysByRuntimeActivitySetKey }
     * 
     */
    public GetActivatedStepKeysByRuntimeActivitySetKey createGetActivatedStepKeysByRuntimeActivitySetKey()
    {
        // The no-argument factory returns a fresh, empty request object with every field unset.
        // Callers must populate it before sending. This method shares its name with the
        // JAXBElement overload further down, and the two are told apart only by their parameters.
        return new GetActivatedStepKeysByRuntimeActivitySetKey();
    }

    /**
     * Create an instance of {@link GetActivatedStepKeysByRuntimeActivitySetKeyResponse }
     * 
     */
    public GetActivatedStepKeysByRuntimeActivitySetKeyResponse createGetActivatedStepKeysByRuntimeActivitySetKeyResponse()
    {
        // A fresh, empty response object is returned. It is normally filled by unmarshalling
        // rather than by hand.
        return new GetActivatedStepKeysByRuntimeActivitySetKeyResponse();
    }

    /**
     * Create an instance of {@link GetDeactivatedStepKeysByRuntimeActivitySetKey }
     * 
     */
    public GetDeactivatedStepKeysByRuntimeActivitySetKey createGetDeactivatedStepKeysByRuntimeActivitySetKey()
    {
        return new GetDeactivatedStepKeysByRuntimeActivitySetKey();
    }

    /**
     * Create an instance of {@link GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse }
     * 
     */
    public GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse createGetDeactivatedStepKeysByRuntimeActivitySetKeyResponse()
    {
        return new GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse();
    }

    /**
     * Create an instance of {@link GetRuntimeActivitySet }
     * 
     */
    public GetRuntimeActivitySet createGetRuntimeActivitySet()
    {
        return new GetRuntimeActivitySet();
    }

    /**
     * Create an instance of {@link GetRuntimeActivitySetResponse }
     * 
     */
    public GetRuntimeActivitySetResponse createGetRuntimeActivitySetResponse()
    {
        return new GetRuntimeActivitySetResponse();
    }

    /**
     * Create an instance of {@link GetRuntimeActivitySetStep }
     * 
     */
    public GetRuntimeActivitySetStep createGetRuntimeActivitySetStep()
    {
        return new GetRuntimeActivitySetStep();
    }

    /**
     * Create an instance of {@link GetRuntimeActivitySetStepResponse }
     * 
     */
    public GetRuntimeActivitySetStepResponse createGetRuntimeActivitySetStepResponse()
    {
        return new GetRuntimeActivitySetStepResponse();
    }

    /**
     * Create an instance of {@link PersistRuntimeActivitySetStarted }
     * 
     */
    public PersistRuntimeActivitySetStarted createPersistRuntimeActivitySetStarted()
    {
        return new PersistRuntimeActivitySetStarted();
    }

    /**
     * Create an instance of {@link PersistRuntimeActivitySetStartedResponse }
     * 
     */
    public PersistRuntimeActivitySetStartedResponse createPersistRuntimeActivitySetStartedResponse()
    {
        return new PersistRuntimeActivitySetStartedResponse();
    }

    /**
     * Create an instance of {@link PersistTransitionExecuted }
     * 
     */
    public PersistTransitionExecuted createPersistTransitionExecuted()
    {
        return new PersistTransitionExecuted();
    }

    /**
     * Create an instance of {@link PersistTransitionExecutedResponse }
     * 
     */
    public PersistTransitionExecutedResponse createPersistTransitionExecutedResponse()
    {
        return new PersistTransitionExecutedResponse();
    }

    /**
     * Create an instance of {@link PersistTransitionPrepared }
     * 
     */
    public PersistTransitionPrepared createPersistTransitionPrepared()
    {
        return new PersistTransitionPrepared();
    }

    /**
     * Create an instance of {@link PersistTransitionPreparedResponse }
     * 
     */
    public PersistTransitionPreparedResponse createPersistTransitionPreparedResponse()
    {
        return new PersistTransitionPreparedResponse();
    }

    /**
     * Create an instance of {@link SaveRuntimeActivitySet }
     * 
     */
    public SaveRuntimeActivitySet createSaveRuntimeActivitySet()
    {
        return new SaveRuntimeActivitySet();
    }

    /**
     * Create an instance of {@link SaveRuntimeActivitySetResponse }
     * 
     */
    public SaveRuntimeActivitySetResponse createSaveRuntimeActivitySetResponse()
    {
        return new SaveRuntimeActivitySetResponse();
    }

    /**
     * Create an instance of {@link SaveRuntimeActivitySetStep }
     * 
     */
    public SaveRuntimeActivitySetStep createSaveRuntimeActivitySetStep()
    {
        return new SaveRuntimeActivitySetStep();
    }

    /**
     * Create an instance of {@link SaveRuntimeActivitySetStepResponse }
     * 
     */
    public SaveRuntimeActivitySetStepResponse createSaveRuntimeActivitySetStepResponse()
    {
        return new SaveRuntimeActivitySetStepResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value)
    {
        // Passing null as the scope registers this as a global element declaration rather than one
        // local to some enclosing type. The declared type is DAuditInfo.class, so a subclass
        // instance passed as value is marshalled with an xsi:type attribute naming its actual
        // type. A null value is accepted and yields an element that JAXB treats as nil.
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value)
    {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value)
    {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value)
    {
        // DDataObject is declared as its own element, as are DKeyed and DRuntimeActivitySetBase.
        // When a more specific object is wrapped through one of these general element names, JAXB
        // tags it with its real type using xsi:type.
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value)
    {
        // Errors are ordinary data elements in this namespace, separate from the
        // AlleviaServerException fault element at the end of this class.
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeySet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dKeySet")
    public JAXBElement<DKeySet> createDKeySet(DKeySet value)
    {
        return new JAXBElement<DKeySet>(_DKeySet_QNAME, DKeySet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeySetItem }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dKeySetItem")
    public JAXBElement<DKeySetItem> createDKeySetItem(DKeySetItem value)
    {
        return new JAXBElement<DKeySetItem>(_DKeySetItem_QNAME, DKeySetItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeySetItemArray }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dKeySetItemArray")
    public JAXBElement<DKeySetItemArray> createDKeySetItemArray(DKeySetItemArray value)
    {
        // This wrapper holds the array object itself, not its items. Each element inside is bound
        // by the array type's own mapping.
        return new JAXBElement<DKeySetItemArray>(_DKeySetItemArray_QNAME, DKeySetItemArray.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value)
    {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLongArray }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dLongArray")
    public JAXBElement<DLongArray> createDLongArray(DLongArray value)
    {
        // As with the key set item array, only the container is wrapped here.
        return new JAXBElement<DLongArray>(_DLongArray_QNAME, DLongArray.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value)
    {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DRuntimeActivitySet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dRuntimeActivitySet")
    public JAXBElement<DRuntimeActivitySet> createDRuntimeActivitySet(DRuntimeActivitySet value)
    {
        // The declared class is DRuntimeActivitySet even though a Base variant has its own element
        // below, so each keeps its own tag name.
        return new JAXBElement<DRuntimeActivitySet>(_DRuntimeActivitySet_QNAME, DRuntimeActivitySet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DRuntimeActivitySetBase }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dRuntimeActivitySetBase")
    public JAXBElement<DRuntimeActivitySetBase> createDRuntimeActivitySetBase(DRuntimeActivitySetBase value)
    {
        // This general element name may carry any subtype of DRuntimeActivitySetBase, and the
        // concrete type travels in xsi:type.
        return new JAXBElement<DRuntimeActivitySetBase>(_DRuntimeActivitySetBase_QNAME, DRuntimeActivitySetBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DRuntimeActivitySetStep }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dRuntimeActivitySetStep")
    public JAXBElement<DRuntimeActivitySetStep> createDRuntimeActivitySetStep(DRuntimeActivitySetStep value)
    {
        // A step object is wrapped under dRuntimeActivitySetStep. The same object wrapped through
        // a different create method would be written under that method's name instead.
        return new JAXBElement<DRuntimeActivitySetStep>(_DRuntimeActivitySetStep_QNAME, DRuntimeActivitySetStep.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value)
    {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value)
    {
        // DTimestamp is wrapped as an object element. Its internal format is handled by its own
        // class mapping, not here.
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value)
    {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value)
    {
        // The ticket types are declared separately, and there is no shared element name for
        // tickets.
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value)
    {
        // The method name is createDudaInstance, while the parameter type is DUDAInstance. The
        // name follows the element's local name, not the class.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value)
    {
        // Like createDudaInstance, this method is named after the lowercase element, not the
        // DUDAInstanceItem class.
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActivatedStepKeysByRuntimeActivitySetKey
     * }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "getActivatedStepKeysByRuntimeActivitySetKey")
    public JAXBElement<GetActivatedStepKeysByRuntimeActivitySetKey> createGetActivatedStepKeysByRuntimeActivitySetKey(GetActivatedStepKeysByRuntimeActivitySetKey value)
    {
        // The one-argument overload only wraps the given value under the
        // getActivatedStepKeysByRuntimeActivitySetKey element name. It does not copy or validate
        // the value, so later changes to the object show up in the wrapper too.
        return new JAXBElement<GetActivatedStepKeysByRuntimeActivitySetKey>(_GetActivatedStepKeysByRuntimeActivitySetKey_QNAME, GetActivatedStepKeysByRuntimeActivitySetKey.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActivatedStepKeysByRuntimeActivitySetKeyResponse
     * }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "getActivatedStepKeysByRuntimeActivitySetKeyResponse")
    public JAXBElement<GetActivatedStepKeysByRuntimeActivitySetKeyResponse> createGetActivatedStepKeysByRuntimeActivitySetKeyResponse(GetActivatedStepKeysByRuntimeActivitySetKeyResponse value)
    {
        // The wrapped value keeps its identity, so the same response object is reachable both
        // through the JAXBElement and directly.
        return new JAXBElement<GetActivatedStepKeysByRuntimeActivitySetKeyResponse>(_GetActivatedStepKeysByRuntimeActivitySetKeyResponse_QNAME, GetActivatedStepKeysByRuntimeActivitySetKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDeactivatedStepKeysByRuntimeActivitySetKey
     * }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "getDeactivatedStepKeysByRuntimeActivitySetKey")
    public JAXBElement<GetDeactivatedStepKeysByRuntimeActivitySetKey> createGetDeactivatedStepKeysByRuntimeActivitySetKey(GetDeactivatedStepKeysByRuntimeActivitySetKey value)
    {
        // The wrapper is bound to the getDeactivatedStepKeysByRuntimeActivitySetKey QName. The
        // element name and the declared class must be changed together.
        return new JAXBElement<GetDeactivatedStepKeysByRuntimeActivitySetKey>(_GetDeactivatedStepKeysByRuntimeActivitySetKey_QNAME, GetDeactivatedStepKeysByRuntimeActivitySetKey.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse
     * }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "getDeactivatedStepKeysByRuntimeActivitySetKeyResponse")
    public JAXBElement<GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse> createGetDeactivatedStepKeysByRuntimeActivitySetKeyResponse(GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse value)
    {
        return new JAXBElement<GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse>(_GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse_QNAME, GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRuntimeActivitySet }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "getRuntimeActivitySet")
    public JAXBElement<GetRuntimeActivitySet> createGetRuntimeActivitySet(GetRuntimeActivitySet value)
    {
        // The QName constant and the @XmlElementDecl name both have to be updated if this
        // operation's element is ever renamed.
        return new JAXBElement<GetRuntimeActivitySet>(_GetRuntimeActivitySet_QNAME, GetRuntimeActivitySet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRuntimeActivitySetResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "getRuntimeActivitySetResponse")
    public JAXBElement<GetRuntimeActivitySetResponse> createGetRuntimeActivitySetResponse(GetRuntimeActivitySetResponse value)
    {
        // This wraps the reply for getRuntimeActivitySet. Its QName differs from the request only
        // by the Response suffix.
        return new JAXBElement<GetRuntimeActivitySetResponse>(_GetRuntimeActivitySetResponse_QNAME, GetRuntimeActivitySetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRuntimeActivitySetStep }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "getRuntimeActivitySetStep")
    public JAXBElement<GetRuntimeActivitySetStep> createGetRuntimeActivitySetStep(GetRuntimeActivitySetStep value)
    {
        return new JAXBElement<GetRuntimeActivitySetStep>(_GetRuntimeActivitySetStep_QNAME, GetRuntimeActivitySetStep.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRuntimeActivitySetStepResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "getRuntimeActivitySetStepResponse")
    public JAXBElement<GetRuntimeActivitySetStepResponse> createGetRuntimeActivitySetStepResponse(GetRuntimeActivitySetStepResponse value)
    {
        // The step reply uses its own QName, distinct from the set reply, even though both carry
        // runtime activity set data.
        return new JAXBElement<GetRuntimeActivitySetStepResponse>(_GetRuntimeActivitySetStepResponse_QNAME, GetRuntimeActivitySetStepResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PersistRuntimeActivitySetStarted }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "persistRuntimeActivitySetStarted")
    public JAXBElement<PersistRuntimeActivitySetStarted> createPersistRuntimeActivitySetStarted(PersistRuntimeActivitySetStarted value)
    {
        // The declared type passed here is what the element is marshalled as. Handing in a subtype
        // adds an xsi:type attribute rather than changing the tag.
        return new JAXBElement<PersistRuntimeActivitySetStarted>(_PersistRuntimeActivitySetStarted_QNAME, PersistRuntimeActivitySetStarted.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PersistRuntimeActivitySetStartedResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "persistRuntimeActivitySetStartedResponse")
    public JAXBElement<PersistRuntimeActivitySetStartedResponse> createPersistRuntimeActivitySetStartedResponse(PersistRuntimeActivitySetStartedResponse value)
    {
        // This wraps the reply to the persist-started request. The element must be present for the
        // response to be recognised, even if its content is empty.
        return new JAXBElement<PersistRuntimeActivitySetStartedResponse>(_PersistRuntimeActivitySetStartedResponse_QNAME, PersistRuntimeActivitySetStartedResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PersistTransitionExecuted }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "persistTransitionExecuted")
    public JAXBElement<PersistTransitionExecuted> createPersistTransitionExecuted(PersistTransitionExecuted value)
    {
        // Request wrappers and their Response counterparts use separate QNames, so a request
        // element is never mistaken for a reply.
        return new JAXBElement<PersistTransitionExecuted>(_PersistTransitionExecuted_QNAME, PersistTransitionExecuted.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PersistTransitionExecutedResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "persistTransitionExecutedResponse")
    public JAXBElement<PersistTransitionExecutedResponse> createPersistTransitionExecutedResponse(PersistTransitionExecutedResponse value)
    {
        // This is the reply element for the executed transition. It pairs with
        // persistTransitionExecuted by name only.
        return new JAXBElement<PersistTransitionExecutedResponse>(_PersistTransitionExecutedResponse_QNAME, PersistTransitionExecutedResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PersistTransitionPrepared }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "persistTransitionPrepared")
    public JAXBElement<PersistTransitionPrepared> createPersistTransitionPrepared(PersistTransitionPrepared value)
    {
        // This returns a new wrapper on every call. Nothing is cached, so two calls with the same
        // value give two distinct JAXBElement objects.
        return new JAXBElement<PersistTransitionPrepared>(_PersistTransitionPrepared_QNAME, PersistTransitionPrepared.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PersistTransitionPreparedResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "persistTransitionPreparedResponse")
    public JAXBElement<PersistTransitionPreparedResponse> createPersistTransitionPreparedResponse(PersistTransitionPreparedResponse value)
    {
        // This is the reply element for the prepared transition. The prepared and executed
        // operations use separate elements, so the two cannot be confused on unmarshal.
        return new JAXBElement<PersistTransitionPreparedResponse>(_PersistTransitionPreparedResponse_QNAME, PersistTransitionPreparedResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveRuntimeActivitySet }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "saveRuntimeActivitySet")
    public JAXBElement<SaveRuntimeActivitySet> createSaveRuntimeActivitySet(SaveRuntimeActivitySet value)
    {
        // This is the element form of the save request. The plain no-argument factory for the same
        // type builds only the content object, without the element name.
        return new JAXBElement<SaveRuntimeActivitySet>(_SaveRuntimeActivitySet_QNAME, SaveRuntimeActivitySet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveRuntimeActivitySetResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "saveRuntimeActivitySetResponse")
    public JAXBElement<SaveRuntimeActivitySetResponse> createSaveRuntimeActivitySetResponse(SaveRuntimeActivitySetResponse value)
    {
        // This is the reply element for saving a whole runtime activity set.
        return new JAXBElement<SaveRuntimeActivitySetResponse>(_SaveRuntimeActivitySetResponse_QNAME, SaveRuntimeActivitySetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveRuntimeActivitySetStep }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "saveRuntimeActivitySetStep")
    public JAXBElement<SaveRuntimeActivitySetStep> createSaveRuntimeActivitySetStep(SaveRuntimeActivitySetStep value)
    {
        // This is a global element, so the wrapped step request may appear as a document root.
        return new JAXBElement<SaveRuntimeActivitySetStep>(_SaveRuntimeActivitySetStep_QNAME, SaveRuntimeActivitySetStep.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveRuntimeActivitySetStepResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "saveRuntimeActivitySetStepResponse")
    public JAXBElement<SaveRuntimeActivitySetStepResponse> createSaveRuntimeActivitySetStepResponse(SaveRuntimeActivitySetStepResponse value)
    {
        // This is the reply element for saving a single step. It is separate from the set-level
        // save reply.
        return new JAXBElement<SaveRuntimeActivitySetStepResponse>(_SaveRuntimeActivitySetStepResponse_QNAME, SaveRuntimeActivitySetStepResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException
     * }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "activitysethandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value)
    {
        // The exception type is written fully qualified throughout this method because it lives in
        // a separate exceptions package and is not imported. The null scope makes this a global
        // element, as in every other wrapper here.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
