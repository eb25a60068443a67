/*
 * Registers the XML element names of the sublot handling web service with JAXB and builds the
 * objects those names are attached to. Each operation's request and response bean can be created
 * empty through a no-argument method. Any bean can also be wrapped in a JAXBElement that pairs it
 * with its qualified element name, and this includes the shared data objects and the server
 * exception. The qualified names are static constants built once when the class loads. Each
 * wrapping method reads exactly one of them, and that constant has to agree with the method's
 * @XmlElementDecl so that writing and reading use the same name.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterParameter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotQuantityHistory;
import com.allevia.plantops.common.dataobjects.DSublotRelation;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{
    /**
     * The namespace is the Java package name with its dot-separated segments in reverse order and
     * no scheme. Every constant repeats this same string, so changing the namespace means editing
     * each constant and each annotation together.
     */
    private final static QName _ChangeInitialQuantity_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeInitialQuantity");
    /**
     * Each response name is its request name plus the suffix Response, for example
     * changeInitialQuantity and changeInitialQuantityResponse. Nothing in the code links the two
     * except these strings, so renaming one side does not rename the other.
     */
    private final static QName _ChangeInitialQuantityResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeInitialQuantityResponse");
    /**
     * The flag and quantity variants of logical emptiness are separate elements. A root named
     * changeLogicallyEmptyFlag never maps to ChangeLogicallyEmptyQuantity, because lookup goes by
     * the exact qualified name.
     */
    private final static QName _ChangeLogicallyEmptyFlag_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeLogicallyEmptyFlag");
    private final static QName _ChangeLogicallyEmptyFlagResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeLogicallyEmptyFlagResponse");
    private final static QName _ChangeLogicallyEmptyQuantity_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeLogicallyEmptyQuantity");
    private final static QName _ChangeLogicallyEmptyQuantityResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeLogicallyEmptyQuantityResponse");
    /**
     * XML names compare case-sensitively, so the local part has to stay changeQuantity with a
     * lowercase c. A peer that sends ChangeQuantity would match no declaration in this registry.
     */
    private final static QName _ChangeQuantity_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeQuantity");
    private final static QName _ChangeQuantityResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeQuantityResponse");
    /**
     * Renaming a sublot is its own element with its own response. It shares no name with the
     * quantity changes above even though all of them act on a sublot.
     */
    private final static QName _ChangeSublotName_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeSublotName");
    private final static QName _ChangeSublotNameResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "changeSublotNameResponse");
    /**
     * From here through dudaInstanceItem the names belong to the data types imported from the
     * dataobjects package. This class has no no-argument creator for those types, so the wrapping
     * methods only ever wrap instances the caller has already built.
     */
    private final static QName _DAuditInfo_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DBatch_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dBatch");
    private final static QName _DBatchReturnData_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dBatchReturnData");
    private final static QName _DCategorical_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DCrewTicket_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dCrewTicket");
    /**
     * For most data types the local part is the class name with its first letter lowered, for
     * example DDataObject becomes dDataObject. The two DUDA names below do not follow this rule.
     */
    private final static QName _DDataObject_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dError");
    /**
     * dFilter, dFilterParameter, dFilterSearchConstraint, dFilterSortConstraint and dSubFilter are
     * five distinct global elements. Each one can therefore appear on its own as a document root,
     * not only nested inside another element.
     */
    private final static QName _DFilter_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dFilter");
    private final static QName _DFilterParameter_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dFilterParameter");
    private final static QName _DFilterSearchConstraint_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dFilterSearchConstraint");
    private final static QName _DFilterSortConstraint_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dFilterSortConstraint");
    private final static QName _DKeyed_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DMeasuredValue_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dMeasuredValue");
    private final static QName _DObjectState_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dObjectState");
    private final static QName _DParameter_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DReadInfo_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dReadInfo");
    private final static QName _DSpecification_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DSubFilter_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dSubFilter");
    /**
     * dSublot and dSublotQuantityHistory are separate names. Wrapping a quantity history object
     * through createDSublot would not compile, because the generic parameter fixes the value type.
     */
    private final static QName _DSublot_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dSublot");
    private final static QName _DSublotQuantityHistory_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dSublotQuantityHistory");
    private final static QName _DSublotRelation_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dSublotRelation");
    private final static QName _DTimestamp_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTransferSublotInfo_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dTransferSublotInfo");
    private final static QName _DTrxInfo_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * Here the whole leading DUDA run is lowered, so the element is dudaInstance and not
     * dUDAInstance. Code that derives element names by lowering only the first letter of the class
     * name would get this one and the next one wrong.
     */
    private final static QName _DudaInstance_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    /**
     * The query operations start here. Like the change operations above, each one keeps its
     * request name and its response name next to each other.
     */
    private final static QName _GetBatchContributors_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getBatchContributors");
    private final static QName _GetBatchContributorsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getBatchContributorsResponse");
    private final static QName _GetContributedToSublotRelations_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getContributedToSublotRelations");
    private final static QName _GetContributedToSublotRelationsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getContributedToSublotRelationsResponse");
    /**
     * The historical contributed-to query has its own element, apart from
     * getContributedToSublotRelations. A reader dispatching on the element name will therefore see
     * two different operations.
     */
    private final static QName _GetHistoricalContributedToSublotRelations_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getHistoricalContributedToSublotRelations");
    private final static QName _GetHistoricalContributedToSublotRelationsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getHistoricalContributedToSublotRelationsResponse");
    /**
     * The made-of relation queries likewise come in a current form and a historical form, each
     * with its own pair of request and response names.
     */
    private final static QName _GetHistoricalMadeOfSublotRelations_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getHistoricalMadeOfSublotRelations");
    private final static QName _GetHistoricalMadeOfSublotRelationsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getHistoricalMadeOfSublotRelationsResponse");
    /**
     * getInventoryBatchContributors is a separate element from getBatchContributors. The shorter
     * name is not a prefix match, so each name resolves only to its own class.
     */
    private final static QName _GetInventoryBatchContributors_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getInventoryBatchContributors");
    private final static QName _GetInventoryBatchContributorsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getInventoryBatchContributorsResponse");
    private final static QName _GetMadeOfSublotRelations_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getMadeOfSublotRelations");
    private final static QName _GetMadeOfSublotRelationsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getMadeOfSublotRelationsResponse");
    private final static QName _GetSublotQuantityHistoryObjects_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getSublotQuantityHistoryObjects");
    private final static QName _GetSublotQuantityHistoryObjectsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getSublotQuantityHistoryObjectsResponse");
    private final static QName _GetSublotRelations_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getSublotRelations");
    private final static QName _GetSublotRelationsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getSublotRelationsResponse");
    /**
     * The revisions query gets its own request and response elements, distinct from saveSublot,
     * even though both concern a sublot.
     */
    private final static QName _GetSublotRevisions_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getSublotRevisions");
    private final static QName _GetSublotRevisionsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "getSublotRevisionsResponse");
    private final static QName _SaveSublot_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "saveSublot");
    private final static QName _SaveSublotResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "saveSublotResponse");
    /**
     * transferSublots is plural in the element name and in the class name. The matching pair is
     * transferSublotsResponse.
     */
    private final static QName _TransferSublots_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "transferSublots");
    private final static QName _TransferSublotsResponse_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "transferSublotsResponse");
    /**
     * This is the only local part that starts with an uppercase letter, and it names the type from
     * the exceptions package rather than a bean of this package. An element spelled
     * alleviaServerException would not match it.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("sublothandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * JAXB instantiates a registry class reflectively through a constructor like this one, so it
     * has to stay public and take no arguments. The class holds only static immutable names, so
     * every instance behaves the same.
     */
    public ObjectFactory()
    {
    }

    /**
     * Returns a new empty request bean on each call, never a shared one, so a caller can fill its
     * fields without affecting another request. The one-argument overload with the same name is
     * chosen only when a ChangeInitialQuantity is passed in.
     */
    public ChangeInitialQuantity createChangeInitialQuantity()
    {
        return new ChangeInitialQuantity();
    }

    /**
     * The result carries no element name from this factory. To write it as a root, either its
     * class must declare a root element itself or the caller must pass it through the wrapping
     * overload below.
     */
    public ChangeInitialQuantityResponse createChangeInitialQuantityResponse()
    {
        return new ChangeInitialQuantityResponse();
    }

    /**
     * Creating the flag request and the quantity request for logical emptiness needs two different
     * calls. Their beans are different classes, so one cannot stand in for the other.
     */
    public ChangeLogicallyEmptyFlag createChangeLogicallyEmptyFlag()
    {
        return new ChangeLogicallyEmptyFlag();
    }

    /**
     * An empty response bean like this one is what a service side fills before wrapping it with
     * createChangeLogicallyEmptyFlagResponse(value).
     */
    public ChangeLogicallyEmptyFlagResponse createChangeLogicallyEmptyFlagResponse()
    {
        return new ChangeLogicallyEmptyFlagResponse();
    }

    /**
     * Each call allocates a new object. Nothing is cached or pooled here, so calling it in a loop
     * gives distinct instances.
     */
    public ChangeLogicallyEmptyQuantity createChangeLogicallyEmptyQuantity()
    {
        return new ChangeLogicallyEmptyQuantity();
    }

    public ChangeLogicallyEmptyQuantityResponse createChangeLogicallyEmptyQuantityResponse()
    {
        return new ChangeLogicallyEmptyQuantityResponse();
    }

    /**
     * Overload resolution picks this version only for a call with no arguments.
     * createChangeQuantity(x) with a ChangeQuantity x resolves to the JAXBElement-returning method
     * instead.
     */
    public ChangeQuantity createChangeQuantity()
    {
        return new ChangeQuantity();
    }

    public ChangeQuantityResponse createChangeQuantityResponse()
    {
        return new ChangeQuantityResponse();
    }

    /**
     * Returns a fresh ChangeSublotName whose fields hold whatever that class's own constructor
     * sets; this factory assigns nothing.
     */
    public ChangeSublotName createChangeSublotName()
    {
        return new ChangeSublotName();
    }

    public ChangeSublotNameResponse createChangeSublotNameResponse()
    {
        return new ChangeSublotNameResponse();
    }

    /**
     * The query request beans follow the same pattern as the change requests: one new empty
     * instance per call, and no element name attached.
     */
    public GetBatchContributors createGetBatchContributors()
    {
        return new GetBatchContributors();
    }

    public GetBatchContributorsResponse createGetBatchContributorsResponse()
    {
        return new GetBatchContributorsResponse();
    }

    /**
     * Created empty. The caller sets the criteria on the returned object before wrapping it or
     * handing it to a service call.
     */
    public GetContributedToSublotRelations createGetContributedToSublotRelations()
    {
        return new GetContributedToSublotRelations();
    }

    public GetContributedToSublotRelationsResponse createGetContributedToSublotRelationsResponse()
    {
        return new GetContributedToSublotRelationsResponse();
    }

    /**
     * The historical variant is a separate class from GetContributedToSublotRelations, so
     * switching a call to history means creating this type, not setting a flag on the other one.
     */
    public GetHistoricalContributedToSublotRelations createGetHistoricalContributedToSublotRelations()
    {
        return new GetHistoricalContributedToSublotRelations();
    }

    public GetHistoricalContributedToSublotRelationsResponse createGetHistoricalContributedToSublotRelationsResponse()
    {
        return new GetHistoricalContributedToSublotRelationsResponse();
    }

    /**
     * This mirrors the historical contributed-to creator above, but for the made-of direction of
     * the sublot relations.
     */
    public GetHistoricalMadeOfSublotRelations createGetHistoricalMadeOfSublotRelations()
    {
        return new GetHistoricalMadeOfSublotRelations();
    }

    public GetHistoricalMadeOfSublotRelationsResponse createGetHistoricalMadeOfSublotRelationsResponse()
    {
        return new GetHistoricalMadeOfSublotRelationsResponse();
    }

    /**
     * The inventory variant has a class of its own. Code written against GetBatchContributors
     * cannot accept this object unless the two classes share a type.
     */
    public GetInventoryBatchContributors createGetInventoryBatchContributors()
    {
        return new GetInventoryBatchContributors();
    }

    public GetInventoryBatchContributorsResponse createGetInventoryBatchContributorsResponse()
    {
        return new GetInventoryBatchContributorsResponse();
    }

    /**
     * Returns the request bean for the current made-of relations, separate from the historical one
     * created above.
     */
    public GetMadeOfSublotRelations createGetMadeOfSublotRelations()
    {
        return new GetMadeOfSublotRelations();
    }

    public GetMadeOfSublotRelationsResponse createGetMadeOfSublotRelationsResponse()
    {
        return new GetMadeOfSublotRelationsResponse();
    }

    /**
     * Each quantity-history request is a new instance. The history data itself travels in
     * DSublotQuantityHistory elements, which have no bare creator in this class.
     */
    public GetSublotQuantityHistoryObjects createGetSublotQuantityHistoryObjects()
    {
        return new GetSublotQuantityHistoryObjects();
    }

    public GetSublotQuantityHistoryObjectsResponse createGetSublotQuantityHistoryObjectsResponse()
    {
        return new GetSublotQuantityHistoryObjectsResponse();
    }

    /**
     * The general relations query bean is created here, distinct from the made-of and
     * contributed-to queries above.
     */
    public GetSublotRelations createGetSublotRelations()
    {
        return new GetSublotRelations();
    }

    public GetSublotRelationsResponse createGetSublotRelationsResponse()
    {
        return new GetSublotRelationsResponse();
    }

    /**
     * Returns a new revisions request. Its response counterpart is created by the next method.
     */
    public GetSublotRevisions createGetSublotRevisions()
    {
        return new GetSublotRevisions();
    }

    public GetSublotRevisionsResponse createGetSublotRevisionsResponse()
    {
        return new GetSublotRevisionsResponse();
    }

    /**
     * The save request is built empty. The sublot to save is then put into it by the caller, and
     * this factory does not fill it.
     */
    public SaveSublot createSaveSublot()
    {
        return new SaveSublot();
    }

    public SaveSublotResponse createSaveSublotResponse()
    {
        return new SaveSublotResponse();
    }

    /**
     * This is the last bare creator. The remaining methods wrap existing objects and never
     * construct the beans themselves.
     */
    public TransferSublots createTransferSublots()
    {
        return new TransferSublots();
    }

    public TransferSublotsResponse createTransferSublotsResponse()
    {
        return new TransferSublotsResponse();
    }

    /**
     * The namespace and name here have to spell the same qualified name as
     * _ChangeInitialQuantity_QNAME. JAXB reads the annotation to map incoming elements, while the
     * method body writes with the constant, so a mismatch would produce documents that this same
     * context cannot read back.
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeInitialQuantity")
    public JAXBElement<ChangeInitialQuantity> createChangeInitialQuantity(ChangeInitialQuantity value)
    {
        // Worked case: wrapping a ChangeInitialQuantity q gives the element
        // {sublothandling.services.common.plantops.allevia.com}changeInitialQuantity with declared
        // type ChangeInitialQuantity.class. The null scope makes the JAXBElement constructor use
        // GlobalScope, which matches a global declaration.
        return new JAXBElement<ChangeInitialQuantity>(_ChangeInitialQuantity_QNAME, ChangeInitialQuantity.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeInitialQuantityResponse")
    public JAXBElement<ChangeInitialQuantityResponse> createChangeInitialQuantityResponse(ChangeInitialQuantityResponse value)
    {
        // A null value is allowed here. It gives an element whose isNil() is true, and the
        // marshaller writes that as an element carrying xsi:nil rather than leaving it out.
        return new JAXBElement<ChangeInitialQuantityResponse>(_ChangeInitialQuantityResponse_QNAME, ChangeInitialQuantityResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeLogicallyEmptyFlag")
    public JAXBElement<ChangeLogicallyEmptyFlag> createChangeLogicallyEmptyFlag(ChangeLogicallyEmptyFlag value)
    {
        // The wrapper keeps a reference to value and does not copy it. Changing the bean after
        // wrapping but before marshalling changes what gets written.
        return new JAXBElement<ChangeLogicallyEmptyFlag>(_ChangeLogicallyEmptyFlag_QNAME, ChangeLogicallyEmptyFlag.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeLogicallyEmptyFlagResponse")
    public JAXBElement<ChangeLogicallyEmptyFlagResponse> createChangeLogicallyEmptyFlagResponse(ChangeLogicallyEmptyFlagResponse value)
    {
        // The declared type stays ChangeLogicallyEmptyFlagResponse.class even when value is a
        // subclass instance. In that case the marshaller adds xsi:type so a reader can tell which
        // subclass was written.
        return new JAXBElement<ChangeLogicallyEmptyFlagResponse>(_ChangeLogicallyEmptyFlagResponse_QNAME, ChangeLogicallyEmptyFlagResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeLogicallyEmptyQuantity")
    public JAXBElement<ChangeLogicallyEmptyQuantity> createChangeLogicallyEmptyQuantity(ChangeLogicallyEmptyQuantity value)
    {
        // Each call creates a new wrapper. The QName inside it is the shared static constant, so
        // no name object is built per call.
        return new JAXBElement<ChangeLogicallyEmptyQuantity>(_ChangeLogicallyEmptyQuantity_QNAME, ChangeLogicallyEmptyQuantity.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeLogicallyEmptyQuantityResponse")
    public JAXBElement<ChangeLogicallyEmptyQuantityResponse> createChangeLogicallyEmptyQuantityResponse(ChangeLogicallyEmptyQuantityResponse value)
    {
        // Example: getName().getLocalPart() on the result yields
        // changeLogicallyEmptyQuantityResponse, and getNamespaceURI() yields the reversed package
        // string.
        return new JAXBElement<ChangeLogicallyEmptyQuantityResponse>(_ChangeLogicallyEmptyQuantityResponse_QNAME, ChangeLogicallyEmptyQuantityResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeQuantity")
    public JAXBElement<ChangeQuantity> createChangeQuantity(ChangeQuantity value)
    {
        // Use this wrapping form to marshal a ChangeQuantity on its own as a document root, unless
        // its class carries its own root annotation. The element name written comes from the
        // constant, not from the bean.
        return new JAXBElement<ChangeQuantity>(_ChangeQuantity_QNAME, ChangeQuantity.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeQuantityResponse")
    public JAXBElement<ChangeQuantityResponse> createChangeQuantityResponse(ChangeQuantityResponse value)
    {
        // Unmarshalling a changeQuantityResponse root through a context that knows this registry
        // returns a JAXBElement, and getValue() on it gives the ChangeQuantityResponse bean.
        return new JAXBElement<ChangeQuantityResponse>(_ChangeQuantityResponse_QNAME, ChangeQuantityResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeSublotName")
    public JAXBElement<ChangeSublotName> createChangeSublotName(ChangeSublotName value)
    {
        // Passing an object of another class does not compile, because the parameter type is fixed
        // to ChangeSublotName. This keeps each element name tied to one Java type.
        return new JAXBElement<ChangeSublotName>(_ChangeSublotName_QNAME, ChangeSublotName.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "changeSublotNameResponse")
    public JAXBElement<ChangeSublotNameResponse> createChangeSublotNameResponse(ChangeSublotNameResponse value)
    {
        // This is the last wrapper for the change operations. The data-object wrappers follow, and
        // they declare elements for imported types in this service's namespace.
        return new JAXBElement<ChangeSublotNameResponse>(_ChangeSublotNameResponse_QNAME, ChangeSublotNameResponse.class, null, value);
    }

    /**
     * Declaring dAuditInfo here gives the imported DAuditInfo type an element name in this
     * namespace. It does not change how DAuditInfo is named in any other registry.
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value)
    {
        // Result example: wrapping a DAuditInfo a gives
        // {sublothandling.services.common.plantops.allevia.com}dAuditInfo, whose value is a
        // itself.
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dBatch")
    public JAXBElement<DBatch> createDBatch(DBatch value)
    {
        // The dBatch wrapper and the dBatchReturnData wrapper below produce different element
        // names. A reader tells the two apart only by that name.
        return new JAXBElement<DBatch>(_DBatch_QNAME, DBatch.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dBatchReturnData")
    public JAXBElement<DBatchReturnData> createDBatchReturnData(DBatchReturnData value)
    {
        return new JAXBElement<DBatchReturnData>(_DBatchReturnData_QNAME, DBatchReturnData.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value)
    {
        // If value is null, the result is a nil dCategorical element rather than an exception,
        // because JAXBElement accepts a null value.
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value)
    {
        // The wrapper's scope is GlobalScope, so isGlobalScope() on the result returns true, as it
        // does for every wrapper in this class.
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value)
    {
        // dDataObject is declared with the type DDataObject. A value that is a subclass instance
        // keeps this declared type, and the marshaller marks its actual class with xsi:type.
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value)
    {
        // DError gets a global element, so an error object can be marshalled as a document root
        // through this wrapper.
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dFilter")
    public JAXBElement<DFilter> createDFilter(DFilter value)
    {
        // The filter wrappers, from this one to dSubFilter, each fix their element name and type
        // here. A filter written this way can be read back as a JAXBElement of the same type.
        return new JAXBElement<DFilter>(_DFilter_QNAME, DFilter.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dFilterParameter")
    public JAXBElement<DFilterParameter> createDFilterParameter(DFilterParameter value)
    {
        return new JAXBElement<DFilterParameter>(_DFilterParameter_QNAME, DFilterParameter.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dFilterSearchConstraint")
    public JAXBElement<DFilterSearchConstraint> createDFilterSearchConstraint(DFilterSearchConstraint value)
    {
        // The search-constraint and sort-constraint names differ only in their middle word. Both
        // map one-to-one to their own classes.
        return new JAXBElement<DFilterSearchConstraint>(_DFilterSearchConstraint_QNAME, DFilterSearchConstraint.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dFilterSortConstraint")
    public JAXBElement<DFilterSortConstraint> createDFilterSortConstraint(DFilterSortConstraint value)
    {
        return new JAXBElement<DFilterSortConstraint>(_DFilterSortConstraint_QNAME, DFilterSortConstraint.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value)
    {
        // This wraps a DKeyed value under dKeyed. As elsewhere, the object is referenced and not
        // copied.
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dMeasuredValue")
    public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value)
    {
        return new JAXBElement<DMeasuredValue>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dObjectState")
    public JAXBElement<DObjectState> createDObjectState(DObjectState value)
    {
        // Result example: getDeclaredType() on the result returns DObjectState.class, whatever the
        // runtime class of value is.
        return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value)
    {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dReadInfo")
    public JAXBElement<DReadInfo> createDReadInfo(DReadInfo value)
    {
        // The dReadInfo wrapper follows the same global-scope pattern; its namespace and local
        // part come from _DReadInfo_QNAME.
        return new JAXBElement<DReadInfo>(_DReadInfo_QNAME, DReadInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value)
    {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dSubFilter")
    public JAXBElement<DSubFilter> createDSubFilter(DSubFilter value)
    {
        return new JAXBElement<DSubFilter>(_DSubFilter_QNAME, DSubFilter.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dSublot")
    public JAXBElement<DSublot> createDSublot(DSublot value)
    {
        // Wrapping a DSublot gives the dSublot element. The save and transfer requests are
        // separate elements that a sublot would travel inside, not this one.
        return new JAXBElement<DSublot>(_DSublot_QNAME, DSublot.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dSublotQuantityHistory")
    public JAXBElement<DSublotQuantityHistory> createDSublotQuantityHistory(DSublotQuantityHistory value)
    {
        // Quantity history objects can be written on their own as dSublotQuantityHistory elements
        // through this wrapper.
        return new JAXBElement<DSublotQuantityHistory>(_DSublotQuantityHistory_QNAME, DSublotQuantityHistory.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dSublotRelation")
    public JAXBElement<DSublotRelation> createDSublotRelation(DSublotRelation value)
    {
        // A DSublotRelation written here uses the dSublotRelation element, the same name no matter
        // which relation query produced it.
        return new JAXBElement<DSublotRelation>(_DSublotRelation_QNAME, DSublotRelation.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value)
    {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dTransferSublotInfo")
    public JAXBElement<DTransferSublotInfo> createDTransferSublotInfo(DTransferSublotInfo value)
    {
        // The dTransferSublotInfo element is separate from transferSublots. The first wraps one
        // info object, the second wraps the whole request.
        return new JAXBElement<DTransferSublotInfo>(_DTransferSublotInfo_QNAME, DTransferSublotInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value)
    {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value)
    {
        // This is the last data type whose element name follows the first-letter-lowered rule.
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * The name attribute has to stay dudaInstance exactly as _DudaInstance_QNAME spells it. The
     * method is named createDudaInstance to match the element name, not the DUDAInstance class
     * name.
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value)
    {
        // Result example: wrapping a DUDAInstance u gives an element with local part dudaInstance
        // and declared type DUDAInstance.class.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value)
    {
        // The item type follows the same spelling: the element is dudaInstanceItem, and the class
        // is DUDAInstanceItem.
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBatchContributors }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetBatchContributors>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getBatchContributors")
    public JAXBElement<GetBatchContributors> createGetBatchContributors(GetBatchContributors value)
    {
        // Only a GetBatchContributors can be wrapped under getBatchContributors. The inventory
        // variant needs its own method further down.
        return new JAXBElement<GetBatchContributors>(_GetBatchContributors_QNAME, GetBatchContributors.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBatchContributorsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetBatchContributorsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getBatchContributorsResponse")
    public JAXBElement<GetBatchContributorsResponse> createGetBatchContributorsResponse(GetBatchContributorsResponse value)
    {
        // The returned wrapper can be marshalled directly. Its element name is
        // getBatchContributorsResponse in the shared namespace.
        return new JAXBElement<GetBatchContributorsResponse>(_GetBatchContributorsResponse_QNAME, GetBatchContributorsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributedToSublotRelations }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetContributedToSublotRelations>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getContributedToSublotRelations")
    public JAXBElement<GetContributedToSublotRelations> createGetContributedToSublotRelations(GetContributedToSublotRelations value)
    {
        return new JAXBElement<GetContributedToSublotRelations>(_GetContributedToSublotRelations_QNAME, GetContributedToSublotRelations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContributedToSublotRelationsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetContributedToSublotRelationsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getContributedToSublotRelationsResponse")
    public JAXBElement<GetContributedToSublotRelationsResponse> createGetContributedToSublotRelationsResponse(GetContributedToSublotRelationsResponse value)
    {
        // The argument list is split across two lines, but the call is the same four-argument
        // constructor as in every other wrapper: name, declared type, null scope, value.
        return new JAXBElement<GetContributedToSublotRelationsResponse>(_GetContributedToSublotRelationsResponse_QNAME, GetContributedToSublotRelationsResponse.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHistoricalContributedToSublotRelations }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetHistoricalContributedToSublotRelations>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getHistoricalContributedToSublotRelations")
    public JAXBElement<GetHistoricalContributedToSublotRelations> createGetHistoricalContributedToSublotRelations(GetHistoricalContributedToSublotRelations value)
    {
        // The historical request keeps its own element name, so a service dispatching on element
        // names routes it apart from the non-historical form.
        return new JAXBElement<GetHistoricalContributedToSublotRelations>(_GetHistoricalContributedToSublotRelations_QNAME, GetHistoricalContributedToSublotRelations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHistoricalContributedToSublotRelationsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetHistoricalContributedToSublotRelationsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getHistoricalContributedToSublotRelationsResponse")
    public JAXBElement<GetHistoricalContributedToSublotRelationsResponse> createGetHistoricalContributedToSublotRelationsResponse(GetHistoricalContributedToSublotRelationsResponse value)
    {
        // As in every wrapper, a null scope means global scope, and a null value yields a nil
        // element.
        return new JAXBElement<GetHistoricalContributedToSublotRelationsResponse>(_GetHistoricalContributedToSublotRelationsResponse_QNAME,
                GetHistoricalContributedToSublotRelationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHistoricalMadeOfSublotRelations }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetHistoricalMadeOfSublotRelations>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getHistoricalMadeOfSublotRelations")
    public JAXBElement<GetHistoricalMadeOfSublotRelations> createGetHistoricalMadeOfSublotRelations(GetHistoricalMadeOfSublotRelations value)
    {
        // Wraps the historical made-of request. The current made-of wrapper is separate and uses
        // _GetMadeOfSublotRelations_QNAME.
        return new JAXBElement<GetHistoricalMadeOfSublotRelations>(_GetHistoricalMadeOfSublotRelations_QNAME, GetHistoricalMadeOfSublotRelations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHistoricalMadeOfSublotRelationsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetHistoricalMadeOfSublotRelationsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getHistoricalMadeOfSublotRelationsResponse")
    public JAXBElement<GetHistoricalMadeOfSublotRelationsResponse> createGetHistoricalMadeOfSublotRelationsResponse(GetHistoricalMadeOfSublotRelationsResponse value)
    {
        // The response wrapper keeps the caller's object by reference, so the response bean should
        // be complete before it is marshalled.
        return new JAXBElement<GetHistoricalMadeOfSublotRelationsResponse>(_GetHistoricalMadeOfSublotRelationsResponse_QNAME, GetHistoricalMadeOfSublotRelationsResponse.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetInventoryBatchContributors }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetInventoryBatchContributors>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getInventoryBatchContributors")
    public JAXBElement<GetInventoryBatchContributors> createGetInventoryBatchContributors(GetInventoryBatchContributors value)
    {
        // The inventory contributors request gets its own QName constant. It never shares one with
        // getBatchContributors.
        return new JAXBElement<GetInventoryBatchContributors>(_GetInventoryBatchContributors_QNAME, GetInventoryBatchContributors.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetInventoryBatchContributorsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetInventoryBatchContributorsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getInventoryBatchContributorsResponse")
    public JAXBElement<GetInventoryBatchContributorsResponse> createGetInventoryBatchContributorsResponse(GetInventoryBatchContributorsResponse value)
    {
        // Result example: getName().getLocalPart() returns getInventoryBatchContributorsResponse.
        return new JAXBElement<GetInventoryBatchContributorsResponse>(_GetInventoryBatchContributorsResponse_QNAME, GetInventoryBatchContributorsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMadeOfSublotRelations }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetMadeOfSublotRelations>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getMadeOfSublotRelations")
    public JAXBElement<GetMadeOfSublotRelations> createGetMadeOfSublotRelations(GetMadeOfSublotRelations value)
    {
        // The made-of request wrapper pairs with the response wrapper below. The two differ only
        // in the Response suffix of the local part.
        return new JAXBElement<GetMadeOfSublotRelations>(_GetMadeOfSublotRelations_QNAME, GetMadeOfSublotRelations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMadeOfSublotRelationsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetMadeOfSublotRelationsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getMadeOfSublotRelationsResponse")
    public JAXBElement<GetMadeOfSublotRelationsResponse> createGetMadeOfSublotRelationsResponse(GetMadeOfSublotRelationsResponse value)
    {
        // The value type is fixed by the generic parameter, so a response from another query
        // cannot be wrapped here by mistake.
        return new JAXBElement<GetMadeOfSublotRelationsResponse>(_GetMadeOfSublotRelationsResponse_QNAME, GetMadeOfSublotRelationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSublotQuantityHistoryObjects }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetSublotQuantityHistoryObjects>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getSublotQuantityHistoryObjects")
    public JAXBElement<GetSublotQuantityHistoryObjects> createGetSublotQuantityHistoryObjects(GetSublotQuantityHistoryObjects value)
    {
        // Wraps the quantity-history request. The history records themselves use the
        // dSublotQuantityHistory wrapper above.
        return new JAXBElement<GetSublotQuantityHistoryObjects>(_GetSublotQuantityHistoryObjects_QNAME, GetSublotQuantityHistoryObjects.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSublotQuantityHistoryObjectsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetSublotQuantityHistoryObjectsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getSublotQuantityHistoryObjectsResponse")
    public JAXBElement<GetSublotQuantityHistoryObjectsResponse> createGetSublotQuantityHistoryObjectsResponse(GetSublotQuantityHistoryObjectsResponse value)
    {
        // This is the response side of the quantity-history query. Its element name ends with
        // Response like every other response.
        return new JAXBElement<GetSublotQuantityHistoryObjectsResponse>(_GetSublotQuantityHistoryObjectsResponse_QNAME, GetSublotQuantityHistoryObjectsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSublotRelations }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetSublotRelations>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getSublotRelations")
    public JAXBElement<GetSublotRelations> createGetSublotRelations(GetSublotRelations value)
    {
        // The general relations request is wrapped under getSublotRelations and stays distinct
        // from the made-of and contributed-to elements.
        return new JAXBElement<GetSublotRelations>(_GetSublotRelations_QNAME, GetSublotRelations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSublotRelationsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetSublotRelationsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getSublotRelationsResponse")
    public JAXBElement<GetSublotRelationsResponse> createGetSublotRelationsResponse(GetSublotRelationsResponse value)
    {
        // Unmarshalling a getSublotRelationsResponse root returns this wrapper type, whose
        // getValue() gives the response bean.
        return new JAXBElement<GetSublotRelationsResponse>(_GetSublotRelationsResponse_QNAME, GetSublotRelationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSublotRevisions }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetSublotRevisions>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getSublotRevisions")
    public JAXBElement<GetSublotRevisions> createGetSublotRevisions(GetSublotRevisions value)
    {
        // The revisions request is wrapped under getSublotRevisions, with the declared type
        // GetSublotRevisions.class.
        return new JAXBElement<GetSublotRevisions>(_GetSublotRevisions_QNAME, GetSublotRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSublotRevisionsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<GetSublotRevisionsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "getSublotRevisionsResponse")
    public JAXBElement<GetSublotRevisionsResponse> createGetSublotRevisionsResponse(GetSublotRevisionsResponse value)
    {
        // This wraps the revisions response. A null value produces a nil
        // getSublotRevisionsResponse element.
        return new JAXBElement<GetSublotRevisionsResponse>(_GetSublotRevisionsResponse_QNAME, GetSublotRevisionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveSublot }{@code >}
     * 
     * @param value
     * @return JAXBElement<SaveSublot>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "saveSublot")
    public JAXBElement<SaveSublot> createSaveSublot(SaveSublot value)
    {
        // A SaveSublot wrapped here is written as saveSublot in the shared namespace. Any sublot
        // it contains is written inside that element.
        return new JAXBElement<SaveSublot>(_SaveSublot_QNAME, SaveSublot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveSublotResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<SaveSublotResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "saveSublotResponse")
    public JAXBElement<SaveSublotResponse> createSaveSublotResponse(SaveSublotResponse value)
    {
        // The save response wrapper keeps the global scope, so a context built over this registry
        // can read saveSublotResponse as a root.
        return new JAXBElement<SaveSublotResponse>(_SaveSublotResponse_QNAME, SaveSublotResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TransferSublots }{@code >}
     * 
     * @param value
     * @return JAXBElement<TransferSublots>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "transferSublots")
    public JAXBElement<TransferSublots> createTransferSublots(TransferSublots value)
    {
        // Wraps the transfer request. Its per-sublot details are separate dTransferSublotInfo
        // objects, each with its own element name.
        return new JAXBElement<TransferSublots>(_TransferSublots_QNAME, TransferSublots.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TransferSublotsResponse }{@code >}
     * 
     * @param value
     * @return JAXBElement<TransferSublotsResponse>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "transferSublotsResponse")
    public JAXBElement<TransferSublotsResponse> createTransferSublotsResponse(TransferSublotsResponse value)
    {
        // This is the last operation response. Its local part, transferSublotsResponse, follows
        // the same suffix rule as the others.
        return new JAXBElement<TransferSublotsResponse>(_TransferSublotsResponse_QNAME, TransferSublotsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}
     * 
     * @param value
     * @return JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>
     */
    @XmlElementDecl(namespace = "sublothandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(
            com.allevia.plantops.common.exceptions.AlleviaServerException value)
    {
        // The exception type is written with its full package name because it is not imported. The
        // declared type is that exception class, and the element name keeps its uppercase first
        // letter.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class,
                null, value);
    }

}
