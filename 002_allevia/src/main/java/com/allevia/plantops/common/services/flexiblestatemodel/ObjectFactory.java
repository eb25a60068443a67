/*
 * Binds the flexible state model service's XML messages to Java types through JAXB. It holds three
 * kinds of member: static QName constants, plain factories that return new request and response
 * objects, and wrapper factories that pair an object with its global XML element. When a
 * JAXBContext is built for this package, JAXB reads each @XmlElementDecl method to learn which
 * element name maps to which Java type. Each wrapper builds its element from one static QName, so
 * that constant and the annotation on its method must name the same namespace and local name. The
 * class has no instance fields, so every instance behaves the same.
 */
package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSTAInstanceItem;
import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DState;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DStateExitExpression;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DStateReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransitionInfo;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.dataobjects.DVersionBackInfo;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVersionedRelationShipNode;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DViolationDetail;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _AddToVersioningFSM_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "addToVersioningFSM");
    /**
     * A response local name is its request local name plus "Response", as with addToVersioningFSM
     * and addToVersioningFSMResponse. Request and reply are therefore separate global elements and
     * never share a QName.
     */
    private static final QName _AddToVersioningFSMResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "addToVersioningFSMResponse");
    /**
     * The local name starts with a lower-case letter while the class ApplyTransition is
     * capitalized. XML matching uses this string and not the Java class name, so renaming the
     * class alone does not change the wire name.
     */
    private static final QName _ApplyTransition_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "applyTransition");
    /**
     * applyTransitionOnPath and applyTransition are unrelated local names. XML names are matched
     * whole, so an element named applyTransitionOnPath never binds to ApplyTransition.
     */
    private static final QName _ApplyTransitionOnPath_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "applyTransitionOnPath");
    /**
     * Only the wrapper for ApplyTransitionOnPathResponse reads this field. Changing it without
     * changing that method's annotation changes the name written but not the name read.
     */
    private static final QName _ApplyTransitionOnPathResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "applyTransitionOnPathResponse");
    private static final QName _ApplyTransitionResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "applyTransitionResponse");
    /**
     * "STA" stays upper-case inside the local name, as in the class name. For the operation
     * elements, only the first letter differs between element name and type name.
     */
    private static final QName _ApplyTransitionWithSTA_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "applyTransitionWithSTA");
    private static final QName _ApplyTransitionWithSTAResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "applyTransitionWithSTAResponse");
    /**
     * The versioning operations have elements of their own. applyVersioningTransition is not a
     * variant of applyTransition as far as XML is concerned, so it needs its own constant and
     * wrapper.
     */
    private static final QName _ApplyVersioningTransition_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "applyVersioningTransition");
    private static final QName _ApplyVersioningTransitionResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "applyVersioningTransitionResponse");
    /**
     * The singular associateStateProxyMember and the plural associateStateProxyMembers two fields
     * down differ by one trailing letter. They are distinct elements, and merging them would map
     * two message types to one name.
     */
    private static final QName _AssociateStateProxyMember_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "associateStateProxyMember");
    private static final QName _AssociateStateProxyMemberResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "associateStateProxyMemberResponse");
    private static final QName _AssociateStateProxyMembers_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "associateStateProxyMembers");
    private static final QName _AssociateStateProxyMembersResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "associateStateProxyMembersResponse");
    /**
     * Each field is static final, so its QName is built once when the class initializes and is
     * shared by every JAXBElement made from it. QName is immutable, so that sharing cannot let one
     * element change another's name.
     */
    private static final QName _ChangeFSM_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "changeFSM");
    private static final QName _ChangeFSMResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "changeFSMResponse");
    /**
     * changeState, changeStateWithSTA and changeVersioningState are three separate elements. Each
     * has its own response element, so a reply to one cannot be read as the reply to another.
     */
    private static final QName _ChangeState_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "changeState");
    private static final QName _ChangeStateResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "changeStateResponse");
    private static final QName _ChangeStateWithSTA_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "changeStateWithSTA");
    private static final QName _ChangeStateWithSTAResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "changeStateWithSTAResponse");
    /**
     * The local name changeVersioningState keeps the capital V from the class name; only the first
     * letter is lowered.
     */
    private static final QName _ChangeVersioningState_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "changeVersioningState");
    private static final QName _ChangeVersioningStateResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "changeVersioningStateResponse");
    /**
     * From here on, the fields name elements for classes imported from the dataobjects package.
     * Those classes live in another Java package, yet their elements here belong to this service
     * namespace, so a DAuditInfo wrapped by this factory is written under this namespace.
     */
    private static final QName _DAuditInfo_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dAuditInfo");
    /**
     * For the data object classes, the local name is the class name with its first letter lowered:
     * DCategorical becomes dCategorical.
     */
    private static final QName _DCategorical_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dCategorical");
    private static final QName _DCrewTicket_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dCrewTicket");
    private static final QName _DDataObject_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dDataObject");
    /**
     * dError is the element for the DError data object. The exception element declared last,
     * AlleviaServerException, is a separate name for a different type.
     */
    private static final QName _DError_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dError");
    private static final QName _DKeyed_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dKeyed");
    /**
     * dObjectState and dObjectStateHistory on the next line differ only by a suffix, and each maps
     * to its own class.
     */
    private static final QName _DObjectState_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dObjectState");
    private static final QName _DObjectStateHistory_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dObjectStateHistory");
    private static final QName _DParameter_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dParameter");
    private static final QName _DSemanticPropertyOverride_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dSemanticPropertyOverride");
    private static final QName _DSpecification_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dSpecification");
    private static final QName _DState_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dState");
    /**
     * dStateChangeRequest and dStateChangeResponse are data object elements, not operation
     * replies. The "Response" suffix pairing that holds for the operation names does not tie them
     * to any operation element.
     */
    private static final QName _DStateChangeRequest_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dStateChangeRequest");
    private static final QName _DStateChangeResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dStateChangeResponse");
    private static final QName _DStateExitExpression_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dStateExitExpression");
    private static final QName _DStateProxyMember_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dStateProxyMember");
    private static final QName _DStateReturnData_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dStateReturnData");
    /**
     * dTimestamp names the element for DTimestamp. What the timestamp holds is defined by that
     * class, not here.
     */
    private static final QName _DTimestamp_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dTimestamp");
    private static final QName _DTransitionInfo_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dTransitionInfo");
    private static final QName _DTransitionReturnData_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dTransitionReturnData");
    /**
     * The abbreviated name is kept exactly as the class spells it; element names are compared as
     * exact strings.
     */
    private static final QName _DTrxInfo_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dTrxInfo");
    private static final QName _DUserTicket_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dUserTicket");
    private static final QName _DVersionBackInfo_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dVersionBackInfo");
    private static final QName _DVersionedObject_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dVersionedObject");
    /**
     * The capital S in "RelationShip" is part of both the class name and this local name.
     * Correcting the spelling in only one of the two places, or only in the annotation, breaks the
     * match between name and type.
     */
    private static final QName _DVersionedRelationShipNode_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dVersionedRelationShipNode");
    private static final QName _DVersioningViolation_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dVersioningViolation");
    private static final QName _DViolationDetail_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dViolationDetail");
    /**
     * For DFSMRelationshipSelection the whole leading run of capitals is lowered, giving
     * dfsmRelationshipSelection rather than dFSMRelationshipSelection. The wrapper method name
     * follows the element name: createDfsmRelationshipSelection.
     */
    private static final QName _DfsmRelationshipSelection_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dfsmRelationshipSelection");
    /**
     * disAssociateStateProxyMember has a capital A, while disassociateAllStateProxyMembers and
     * disassociateStateProxyMembers below use a lower-case a. Each spelling names a different
     * element and must stay exactly as written.
     */
    private static final QName _DisAssociateStateProxyMember_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "disAssociateStateProxyMember");
    private static final QName _DisAssociateStateProxyMemberResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "disAssociateStateProxyMemberResponse");
    private static final QName _DisassociateAllStateProxyMembers_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "disassociateAllStateProxyMembers");
    private static final QName _DisassociateAllStateProxyMembersResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "disassociateAllStateProxyMembersResponse");
    private static final QName _DisassociateStateProxyMembers_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "disassociateStateProxyMembers");
    private static final QName _DisassociateStateProxyMembersResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "disassociateStateProxyMembersResponse");
    /**
     * "DSTA" is lowered the same way as "DFSM", giving dstaInstance, and dstaInstanceItem follows
     * it. The Java type is still DSTAInstance.
     */
    private static final QName _DstaInstance_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dstaInstance");
    private static final QName _DstaInstanceItem_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dstaInstanceItem");
    /**
     * dudaInstance and dudaInstanceItem lower the "DUDA" prefix likewise, while their classes keep
     * DUDAInstance and DUDAInstanceItem.
     */
    private static final QName _DudaInstance_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dudaInstance");
    private static final QName _DudaInstanceItem_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "dudaInstanceItem");
    /**
     * fillOutSameNameObjects and its response are one more request and reply pair. What the
     * operation does is defined by the service, not by this binding.
     */
    private static final QName _FillOutSameNameObjects_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "fillOutSameNameObjects");
    private static final QName _FillOutSameNameObjectsResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "fillOutSameNameObjectsResponse");
    /**
     * generateVersioningReport and removeVersioningReport below each have their own response
     * element. The shared "VersioningReport" stem does not link them in XML.
     */
    private static final QName _GenerateVersioningReport_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "generateVersioningReport");
    private static final QName _GenerateVersioningReportResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "generateVersioningReportResponse");
    private static final QName _RemoveFromVersioningFSM_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "removeFromVersioningFSM");
    private static final QName _RemoveFromVersioningFSMResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "removeFromVersioningFSMResponse");
    private static final QName _RemoveVersioningReport_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "removeVersioningReport");
    private static final QName _RemoveVersioningReportResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "removeVersioningReportResponse");
    /**
     * splitObjectStateHistory is an operation element, whereas dObjectStateHistory above is a data
     * object element. The two are unrelated names.
     */
    private static final QName _SplitObjectStateHistory_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "splitObjectStateHistory");
    private static final QName _SplitObjectStateHistoryResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "splitObjectStateHistoryResponse");
    /**
     * Up to here the fields follow ASCII order of the Java field names, which puts upper-case
     * letters before lower-case ones; that is why DViolationDetail precedes
     * DfsmRelationshipSelection. The order has no effect on binding, because each field is read by
     * name and none depends on another.
     */
    private static final QName _TestPropertyExistsInCurrentState_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "testPropertyExistsInCurrentState");
    private static final QName _TestPropertyExistsInCurrentStateResponse_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "testPropertyExistsInCurrentStateResponse");
    /**
     * This local name starts with an upper-case letter, unlike every other name here, and XML
     * names are case-sensitive. It must stay "AlleviaServerException" exactly, or the fault
     * element will no longer bind to the exception type.
     */
    private static final QName _AlleviaServerException_QNAME = new QName("flexiblestatemodel.services.common.plantops.allevia.com", "AlleviaServerException");


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.allevia.plantops.common.services.flexiblestatemodel
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AddToVersioningFSM }
     * 
     */
    public AddToVersioningFSM createAddToVersioningFSM() {
        // Each call returns a new, separate object and nothing is cached, so two calls never share
        // state. The object holds only what its no-argument constructor sets; the caller fills it
        // in before wrapping it with the one-argument overload of the same method name.
        return new AddToVersioningFSM();
    }

    /**
     * Create an instance of {@link AddToVersioningFSMResponse }
     * 
     */
    public AddToVersioningFSMResponse createAddToVersioningFSMResponse() {
        // Java chooses between this method and the one-argument createAddToVersioningFSMResponse
        // by argument count. Passing an instance selects the wrapper, not this factory.
        return new AddToVersioningFSMResponse();
    }

    /**
     * Create an instance of {@link ApplyTransition }
     * 
     */
    public ApplyTransition createApplyTransition() {
        // This returns the bare type with no element name attached. The one-argument overload
        // below adds the applyTransition name needed to write it as a root element.
        return new ApplyTransition();
    }

    /**
     * Create an instance of {@link ApplyTransitionOnPath }
     * 
     */
    public ApplyTransitionOnPath createApplyTransitionOnPath() {
        // This gives the same result as calling the constructor directly; the factory adds no
        // defaults and does no validation.
        return new ApplyTransitionOnPath();
    }

    /**
     * Create an instance of {@link ApplyTransitionOnPathResponse }
     * 
     */
    public ApplyTransitionOnPathResponse createApplyTransitionOnPathResponse() {
        // The factory keeps no reference to what it returns, so the caller owns the object and may
        // change it freely.
        return new ApplyTransitionOnPathResponse();
    }

    /**
     * Create an instance of {@link ApplyTransitionResponse }
     * 
     */
    public ApplyTransitionResponse createApplyTransitionResponse() {
        // Reading an applyTransitionResponse element maps to this type through the annotated
        // overload further down. This no-argument form builds one directly in code.
        return new ApplyTransitionResponse();
    }

    /**
     * Create an instance of {@link ApplyTransitionWithSTA }
     * 
     */
    public ApplyTransitionWithSTA createApplyTransitionWithSTA() {
        // The "STA" suffix is kept in upper case in both the method name and the type, matching
        // the element applyTransitionWithSTA.
        return new ApplyTransitionWithSTA();
    }

    /**
     * Create an instance of {@link ApplyTransitionWithSTAResponse }
     * 
     */
    public ApplyTransitionWithSTAResponse createApplyTransitionWithSTAResponse() {
        // The returned response carries only constructor defaults until its fields are set.
        return new ApplyTransitionWithSTAResponse();
    }

    /**
     * Create an instance of {@link ApplyVersioningTransition }
     * 
     */
    public ApplyVersioningTransition createApplyVersioningTransition() {
        // Each message type has its own factory. Nothing in this class converts between
        // ApplyTransition and ApplyVersioningTransition.
        return new ApplyVersioningTransition();
    }

    /**
     * Create an instance of {@link ApplyVersioningTransitionResponse }
     * 
     */
    public ApplyVersioningTransitionResponse createApplyVersioningTransitionResponse() {
        // The result is unwrapped; it gets the applyVersioningTransitionResponse name only when
        // passed to the one-argument overload.
        return new ApplyVersioningTransitionResponse();
    }

    /**
     * Create an instance of {@link AssociateStateProxyMember }
     * 
     */
    public AssociateStateProxyMember createAssociateStateProxyMember() {
        // This type pairs with the singular element associateStateProxyMember, not with the plural
        // associateStateProxyMembers.
        return new AssociateStateProxyMember();
    }

    /**
     * Create an instance of {@link AssociateStateProxyMemberResponse }
     * 
     */
    public AssociateStateProxyMemberResponse createAssociateStateProxyMemberResponse() {
        // This returns a new object on every call, so setting fields on one response never affects
        // another.
        return new AssociateStateProxyMemberResponse();
    }

    /**
     * Create an instance of {@link AssociateStateProxyMembers }
     * 
     */
    public AssociateStateProxyMembers createAssociateStateProxyMembers() {
        // This creates the plural message type; the singular AssociateStateProxyMember has its own
        // factory above.
        return new AssociateStateProxyMembers();
    }

    /**
     * Create an instance of {@link AssociateStateProxyMembersResponse }
     * 
     */
    public AssociateStateProxyMembersResponse createAssociateStateProxyMembersResponse() {
        // The object is not tied to this factory instance; any ObjectFactory, or a direct
        // constructor call, yields an equivalent one.
        return new AssociateStateProxyMembersResponse();
    }

    /**
     * Create an instance of {@link ChangeFSM }
     * 
     */
    public ChangeFSM createChangeFSM() {
        // The one-argument createChangeFSM overload later in the class wraps this object as the
        // changeFSM element.
        return new ChangeFSM();
    }

    /**
     * Create an instance of {@link ChangeFSMResponse }
     * 
     */
    public ChangeFSMResponse createChangeFSMResponse() {
        // A new, empty changeFSM reply object; its contents are whatever its class defaults to.
        return new ChangeFSMResponse();
    }

    /**
     * Create an instance of {@link ChangeState }
     * 
     */
    public ChangeState createChangeState() {
        // ChangeState, ChangeStateWithSTA and ChangeVersioningState are three distinct types, each
        // with its own factory. Choosing the wrong factory produces a different message.
        return new ChangeState();
    }

    /**
     * Create an instance of {@link ChangeStateResponse }
     * 
     */
    public ChangeStateResponse createChangeStateResponse() {
        // Builds the reply type that the changeStateResponse element maps to, through the
        // declaration on the matching wrapper.
        return new ChangeStateResponse();
    }

    /**
     * Create an instance of {@link ChangeStateWithSTA }
     * 
     */
    public ChangeStateWithSTA createChangeStateWithSTA() {
        // As with the transition variants, the STA form of the state change is a separate type
        // from ChangeState.
        return new ChangeStateWithSTA();
    }

    /**
     * Create an instance of {@link ChangeStateWithSTAResponse }
     * 
     */
    public ChangeStateWithSTAResponse createChangeStateWithSTAResponse() {
        // Callers that need to write this reply as a document wrap it first; the bare object
        // carries no element name.
        return new ChangeStateWithSTAResponse();
    }

    /**
     * Create an instance of {@link ChangeVersioningState }
     * 
     */
    public ChangeVersioningState createChangeVersioningState() {
        // This creates a versioning state change message and leaves it empty for the caller to
        // fill in.
        return new ChangeVersioningState();
    }

    /**
     * Create an instance of {@link ChangeVersioningStateResponse }
     * 
     */
    public ChangeVersioningStateResponse createChangeVersioningStateResponse() {
        // The matching element is changeVersioningStateResponse; this factory only supplies the
        // object.
        return new ChangeVersioningStateResponse();
    }

    /**
     * Create an instance of {@link DisAssociateStateProxyMember }
     * 
     */
    public DisAssociateStateProxyMember createDisAssociateStateProxyMember() {
        // The capital A in DisAssociate matches the element disAssociateStateProxyMember. The
        // lower-case disassociate types below are different classes.
        return new DisAssociateStateProxyMember();
    }

    /**
     * Create an instance of {@link DisAssociateStateProxyMemberResponse }
     * 
     */
    public DisAssociateStateProxyMemberResponse createDisAssociateStateProxyMemberResponse() {
        // Returns a new reply object and keeps no reference to it.
        return new DisAssociateStateProxyMemberResponse();
    }

    /**
     * Create an instance of {@link DisassociateAllStateProxyMembers }
     * 
     */
    public DisassociateAllStateProxyMembers createDisassociateAllStateProxyMembers() {
        // Creates the "All" variant, which is its own type and element, separate from
        // DisassociateStateProxyMembers.
        return new DisassociateAllStateProxyMembers();
    }

    /**
     * Create an instance of {@link DisassociateAllStateProxyMembersResponse }
     * 
     */
    public DisassociateAllStateProxyMembersResponse createDisassociateAllStateProxyMembersResponse() {
        // Unmarshalling disassociateAllStateProxyMembersResponse maps to this type through the
        // annotated overload further down.
        return new DisassociateAllStateProxyMembersResponse();
    }

    /**
     * Create an instance of {@link DisassociateStateProxyMembers }
     * 
     */
    public DisassociateStateProxyMembers createDisassociateStateProxyMembers() {
        // DisassociateStateProxyMembers, with a lower-case a and a plural ending, is distinct from
        // both DisAssociateStateProxyMember and the "All" variant.
        return new DisassociateStateProxyMembers();
    }

    /**
     * Create an instance of {@link DisassociateStateProxyMembersResponse }
     * 
     */
    public DisassociateStateProxyMembersResponse createDisassociateStateProxyMembersResponse() {
        // The result starts with constructor defaults only; set its fields before it is
        // marshalled.
        return new DisassociateStateProxyMembersResponse();
    }

    /**
     * Create an instance of {@link FillOutSameNameObjects }
     * 
     */
    public FillOutSameNameObjects createFillOutSameNameObjects() {
        // Creates the fillOutSameNameObjects request object with its constructor defaults.
        return new FillOutSameNameObjects();
    }

    /**
     * Create an instance of {@link FillOutSameNameObjectsResponse }
     * 
     */
    public FillOutSameNameObjectsResponse createFillOutSameNameObjectsResponse() {
        // The fillOutSameNameObjects reply object is built the same way, with no shared state
        // between calls.
        return new FillOutSameNameObjectsResponse();
    }

    /**
     * Create an instance of {@link GenerateVersioningReport }
     * 
     */
    public GenerateVersioningReport createGenerateVersioningReport() {
        // Creates a request for the generateVersioningReport element; it must be wrapped before it
        // can be written as a root.
        return new GenerateVersioningReport();
    }

    /**
     * Create an instance of {@link GenerateVersioningReportResponse }
     * 
     */
    public GenerateVersioningReportResponse createGenerateVersioningReportResponse() {
        // A fresh, empty report response; its contents come from the caller or from unmarshalling.
        return new GenerateVersioningReportResponse();
    }

    /**
     * Create an instance of {@link RemoveFromVersioningFSM }
     * 
     */
    public RemoveFromVersioningFSM createRemoveFromVersioningFSM() {
        // This type pairs with removeFromVersioningFSM, the counterpart element to
        // addToVersioningFSM.
        return new RemoveFromVersioningFSM();
    }

    /**
     * Create an instance of {@link RemoveFromVersioningFSMResponse }
     * 
     */
    public RemoveFromVersioningFSMResponse createRemoveFromVersioningFSMResponse() {
        // Returns the unwrapped reply type; wrapping it supplies the
        // removeFromVersioningFSMResponse name.
        return new RemoveFromVersioningFSMResponse();
    }

    /**
     * Create an instance of {@link RemoveVersioningReport }
     * 
     */
    public RemoveVersioningReport createRemoveVersioningReport() {
        // RemoveVersioningReport is a different type from RemoveFromVersioningFSM even though both
        // names start with "Remove".
        return new RemoveVersioningReport();
    }

    /**
     * Create an instance of {@link RemoveVersioningReportResponse }
     * 
     */
    public RemoveVersioningReportResponse createRemoveVersioningReportResponse() {
        // A new object on every call; the factory itself stays stateless.
        return new RemoveVersioningReportResponse();
    }

    /**
     * Create an instance of {@link SplitObjectStateHistory }
     * 
     */
    public SplitObjectStateHistory createSplitObjectStateHistory() {
        // Creates the request object for splitObjectStateHistory; it has no tie to the
        // DObjectStateHistory data object class.
        return new SplitObjectStateHistory();
    }

    /**
     * Create an instance of {@link SplitObjectStateHistoryResponse }
     * 
     */
    public SplitObjectStateHistoryResponse createSplitObjectStateHistoryResponse() {
        // The reply type for splitObjectStateHistory starts with defaults until it is filled in or
        // read from XML.
        return new SplitObjectStateHistoryResponse();
    }

    /**
     * Create an instance of {@link TestPropertyExistsInCurrentState }
     * 
     */
    public TestPropertyExistsInCurrentState createTestPropertyExistsInCurrentState() {
        // Creates the testPropertyExistsInCurrentState request with its fields at their defaults.
        return new TestPropertyExistsInCurrentState();
    }

    /**
     * Create an instance of {@link TestPropertyExistsInCurrentStateResponse }
     * 
     */
    public TestPropertyExistsInCurrentStateResponse createTestPropertyExistsInCurrentStateResponse() {
        // This is the last no-argument factory. The exception type declared at the end of the
        // class has a wrapper but no factory of this kind.
        return new TestPropertyExistsInCurrentStateResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddToVersioningFSM }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "addToVersioningFSM")
    public JAXBElement<AddToVersioningFSM> createAddToVersioningFSM(AddToVersioningFSM value) {
        // The arguments are, in order: element name, declared type, scope and value. A null scope
        // makes the element global, so it can appear as a document root rather than only inside
        // one enclosing type.
        return new JAXBElement<AddToVersioningFSM>(_AddToVersioningFSM_QNAME, AddToVersioningFSM.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddToVersioningFSMResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "addToVersioningFSMResponse")
    public JAXBElement<AddToVersioningFSMResponse> createAddToVersioningFSMResponse(AddToVersioningFSMResponse value) {
        // Tracing one call: marshalling the result writes an element with local name
        // addToVersioningFSMResponse in the service namespace, holding the response's content. The
        // declared class lets JAXB notice when the value is a subclass and mark its real type with
        // xsi:type.
        return new JAXBElement<AddToVersioningFSMResponse>(_AddToVersioningFSMResponse_QNAME, AddToVersioningFSMResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplyTransition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "applyTransition")
    public JAXBElement<ApplyTransition> createApplyTransition(ApplyTransition value) {
        // The class literal must be the same type as the generic argument. The compiler checks the
        // generic, but it does not check that the QName agrees with the annotation above.
        return new JAXBElement<ApplyTransition>(_ApplyTransition_QNAME, ApplyTransition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplyTransitionOnPath }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "applyTransitionOnPath")
    public JAXBElement<ApplyTransitionOnPath> createApplyTransitionOnPath(ApplyTransitionOnPath value) {
        // The QName field is passed in, not built here, so repeated calls reuse one name object;
        // only the JAXBElement itself is new.
        return new JAXBElement<ApplyTransitionOnPath>(_ApplyTransitionOnPath_QNAME, ApplyTransitionOnPath.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplyTransitionOnPathResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "applyTransitionOnPathResponse")
    public JAXBElement<ApplyTransitionOnPathResponse> createApplyTransitionOnPathResponse(ApplyTransitionOnPathResponse value) {
        // The returned JAXBElement holds a reference to the value passed in. Later changes to that
        // response object show up when the element is marshalled.
        return new JAXBElement<ApplyTransitionOnPathResponse>(_ApplyTransitionOnPathResponse_QNAME, ApplyTransitionOnPathResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplyTransitionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "applyTransitionResponse")
    public JAXBElement<ApplyTransitionResponse> createApplyTransitionResponse(ApplyTransitionResponse value) {
        // JAXBElement.setValue can later swap the wrapped response, but the element name set here
        // stays fixed for the life of the wrapper.
        return new JAXBElement<ApplyTransitionResponse>(_ApplyTransitionResponse_QNAME, ApplyTransitionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplyTransitionWithSTA }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "applyTransitionWithSTA")
    public JAXBElement<ApplyTransitionWithSTA> createApplyTransitionWithSTA(ApplyTransitionWithSTA value) {
        // Both the annotation name and the QName keep the upper-case "STA", so the element read
        // and the element written agree.
        return new JAXBElement<ApplyTransitionWithSTA>(_ApplyTransitionWithSTA_QNAME, ApplyTransitionWithSTA.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplyTransitionWithSTAResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "applyTransitionWithSTAResponse")
    public JAXBElement<ApplyTransitionWithSTAResponse> createApplyTransitionWithSTAResponse(ApplyTransitionWithSTAResponse value) {
        // The null scope argument is turned into JAXB's global-scope marker, which is what lets
        // this reply stand on its own as a document.
        return new JAXBElement<ApplyTransitionWithSTAResponse>(_ApplyTransitionWithSTAResponse_QNAME, ApplyTransitionWithSTAResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplyVersioningTransition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "applyVersioningTransition")
    public JAXBElement<ApplyVersioningTransition> createApplyVersioningTransition(ApplyVersioningTransition value) {
        // Wrapping is the only place the applyVersioningTransition name is attached; the bare
        // object from the no-argument factory carries no name.
        return new JAXBElement<ApplyVersioningTransition>(_ApplyVersioningTransition_QNAME, ApplyVersioningTransition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplyVersioningTransitionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "applyVersioningTransitionResponse")
    public JAXBElement<ApplyVersioningTransitionResponse> createApplyVersioningTransitionResponse(ApplyVersioningTransitionResponse value) {
        // If the value passed is null, JAXBElement.isNil() reports true for the returned element.
        return new JAXBElement<ApplyVersioningTransitionResponse>(_ApplyVersioningTransitionResponse_QNAME, ApplyVersioningTransitionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AssociateStateProxyMember }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "associateStateProxyMember")
    public JAXBElement<AssociateStateProxyMember> createAssociateStateProxyMember(AssociateStateProxyMember value) {
        // This declares the singular associateStateProxyMember element. The plural element has its
        // own declaration two methods down, so each maps to exactly one type.
        return new JAXBElement<AssociateStateProxyMember>(_AssociateStateProxyMember_QNAME, AssociateStateProxyMember.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AssociateStateProxyMemberResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "associateStateProxyMemberResponse")
    public JAXBElement<AssociateStateProxyMemberResponse> createAssociateStateProxyMemberResponse(AssociateStateProxyMemberResponse value) {
        // getDeclaredType() on the result returns AssociateStateProxyMemberResponse.class even
        // when the value is an instance of a subclass.
        return new JAXBElement<AssociateStateProxyMemberResponse>(_AssociateStateProxyMemberResponse_QNAME, AssociateStateProxyMemberResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AssociateStateProxyMembers }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "associateStateProxyMembers")
    public JAXBElement<AssociateStateProxyMembers> createAssociateStateProxyMembers(AssociateStateProxyMembers value) {
        // This wrapper takes only AssociateStateProxyMembers. Passing the singular type fails to
        // compile, because the parameter type selects the overload.
        return new JAXBElement<AssociateStateProxyMembers>(_AssociateStateProxyMembers_QNAME, AssociateStateProxyMembers.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AssociateStateProxyMembersResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "associateStateProxyMembersResponse")
    public JAXBElement<AssociateStateProxyMembersResponse> createAssociateStateProxyMembersResponse(AssociateStateProxyMembersResponse value) {
        // The element name comes from the static field shared by all calls. The value is stored by
        // reference, so this wrapper does not copy it.
        return new JAXBElement<AssociateStateProxyMembersResponse>(_AssociateStateProxyMembersResponse_QNAME, AssociateStateProxyMembersResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeFSM }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "changeFSM")
    public JAXBElement<ChangeFSM> createChangeFSM(ChangeFSM value) {
        // Worked case: createChangeFSM(new ChangeFSM()) yields an element named changeFSM whose
        // declared type is ChangeFSM and whose scope is global.
        return new JAXBElement<ChangeFSM>(_ChangeFSM_QNAME, ChangeFSM.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeFSMResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "changeFSMResponse")
    public JAXBElement<ChangeFSMResponse> createChangeFSMResponse(ChangeFSMResponse value) {
        // The annotation's name and the field's local name are both "changeFSMResponse"; changing
        // either one alone breaks reading or writing this reply.
        return new JAXBElement<ChangeFSMResponse>(_ChangeFSMResponse_QNAME, ChangeFSMResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "changeState")
    public JAXBElement<ChangeState> createChangeState(ChangeState value) {
        // This wrapper and the no-argument createChangeState share a method name; Java tells them
        // apart by argument count.
        return new JAXBElement<ChangeState>(_ChangeState_QNAME, ChangeState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeStateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "changeStateResponse")
    public JAXBElement<ChangeStateResponse> createChangeStateResponse(ChangeStateResponse value) {
        // Writing the result produces a changeStateResponse element; reading one back gives a
        // JAXBElement whose value is a ChangeStateResponse.
        return new JAXBElement<ChangeStateResponse>(_ChangeStateResponse_QNAME, ChangeStateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeStateWithSTA }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "changeStateWithSTA")
    public JAXBElement<ChangeStateWithSTA> createChangeStateWithSTA(ChangeStateWithSTA value) {
        // The STA variant has its own element name, so a changeStateWithSTA document never
        // unmarshals as a plain ChangeState.
        return new JAXBElement<ChangeStateWithSTA>(_ChangeStateWithSTA_QNAME, ChangeStateWithSTA.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeStateWithSTAResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "changeStateWithSTAResponse")
    public JAXBElement<ChangeStateWithSTAResponse> createChangeStateWithSTAResponse(ChangeStateWithSTAResponse value) {
        // The wrapper is a new object per call, while the QName and the class literal inside it
        // are shared by every call.
        return new JAXBElement<ChangeStateWithSTAResponse>(_ChangeStateWithSTAResponse_QNAME, ChangeStateWithSTAResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeVersioningState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "changeVersioningState")
    public JAXBElement<ChangeVersioningState> createChangeVersioningState(ChangeVersioningState value) {
        // Declares changeVersioningState as a global element. Scope null here means the name is
        // not limited to any enclosing type.
        return new JAXBElement<ChangeVersioningState>(_ChangeVersioningState_QNAME, ChangeVersioningState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeVersioningStateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "changeVersioningStateResponse")
    public JAXBElement<ChangeVersioningStateResponse> createChangeVersioningStateResponse(ChangeVersioningStateResponse value) {
        // This wrapper performs no validation of the value. Its content is checked only as far as
        // the marshaller checks it.
        return new JAXBElement<ChangeVersioningStateResponse>(_ChangeVersioningStateResponse_QNAME, ChangeVersioningStateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        // DAuditInfo is imported from the dataobjects package. Wrapping it here places it under
        // this service's namespace as dAuditInfo.
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        // The local name dCategorical differs from the class DCategorical only in its first
        // letter; XML uses the lowered form.
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        // Worked case: a DCrewTicket wrapped here is written as a dCrewTicket element in the
        // service namespace, with the ticket object's content inside.
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        // DDataObject gets its own global element, dDataObject. Which other data objects relate to
        // it is not expressed in this factory.
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        // dError is an ordinary data element for DError. It is unrelated to the
        // AlleviaServerException element declared at the end.
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        // Like every wrapper here, this passes a null scope, so dKeyed is declared globally in
        // this namespace.
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DObjectState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dObjectState")
    public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
        // dObjectState and dObjectStateHistory, in the next method, are separate declarations,
        // each tied to its own class literal.
        return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DObjectStateHistory }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dObjectStateHistory")
    public JAXBElement<DObjectStateHistory> createDObjectStateHistory(DObjectStateHistory value) {
        // Declares the data element dObjectStateHistory. The operation element
        // splitObjectStateHistory is declared separately further down.
        return new JAXBElement<DObjectStateHistory>(_DObjectStateHistory_QNAME, DObjectStateHistory.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        // The value is kept by reference, so a DParameter edited after wrapping is written in its
        // edited form.
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSemanticPropertyOverride }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dSemanticPropertyOverride")
    public JAXBElement<DSemanticPropertyOverride> createDSemanticPropertyOverride(DSemanticPropertyOverride value) {
        // The element and class names agree apart from the first letter: dSemanticPropertyOverride
        // for DSemanticPropertyOverride.
        return new JAXBElement<DSemanticPropertyOverride>(_DSemanticPropertyOverride_QNAME, DSemanticPropertyOverride.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        // Wraps a DSpecification as dSpecification. The factory does not look inside the value.
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dState")
    public JAXBElement<DState> createDState(DState value) {
        // dState is the global element for DState. The element used for a state inside another
        // message is decided by that message's own mapping, not here.
        return new JAXBElement<DState>(_DState_QNAME, DState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DStateChangeRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dStateChangeRequest")
    public JAXBElement<DStateChangeRequest> createDStateChangeRequest(DStateChangeRequest value) {
        // dStateChangeRequest is a data object element, not the request element of any operation
        // declared above.
        return new JAXBElement<DStateChangeRequest>(_DStateChangeRequest_QNAME, DStateChangeRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DStateChangeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dStateChangeResponse")
    public JAXBElement<DStateChangeResponse> createDStateChangeResponse(DStateChangeResponse value) {
        // The "Response" suffix here belongs to the class name DStateChangeResponse; this is not
        // the reply element of any operation declared in this file.
        return new JAXBElement<DStateChangeResponse>(_DStateChangeResponse_QNAME, DStateChangeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DStateExitExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dStateExitExpression")
    public JAXBElement<DStateExitExpression> createDStateExitExpression(DStateExitExpression value) {
        // Wraps a DStateExitExpression; the meaning of the expression is left to the class and to
        // the service that reads it.
        return new JAXBElement<DStateExitExpression>(_DStateExitExpression_QNAME, DStateExitExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DStateProxyMember }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dStateProxyMember")
    public JAXBElement<DStateProxyMember> createDStateProxyMember(DStateProxyMember value) {
        // The element for a single DStateProxyMember. The operation elements above that associate
        // members take their own message types, not this one.
        return new JAXBElement<DStateProxyMember>(_DStateProxyMember_QNAME, DStateProxyMember.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DStateReturnData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dStateReturnData")
    public JAXBElement<DStateReturnData> createDStateReturnData(DStateReturnData value) {
        // The declared type given here, DStateReturnData.class, is what JAXB compares against the
        // value's real class when marshalling.
        return new JAXBElement<DStateReturnData>(_DStateReturnData_QNAME, DStateReturnData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        // Builds the dTimestamp element around the given value. Any time format is defined by
        // DTimestamp, not by this factory.
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTransitionInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dTransitionInfo")
    public JAXBElement<DTransitionInfo> createDTransitionInfo(DTransitionInfo value) {
        // Wrapped as dTransitionInfo. Like the other data wrappers, it has no no-argument
        // counterpart in this class.
        return new JAXBElement<DTransitionInfo>(_DTransitionInfo_QNAME, DTransitionInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTransitionReturnData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dTransitionReturnData")
    public JAXBElement<DTransitionReturnData> createDTransitionReturnData(DTransitionReturnData value) {
        // dTransitionReturnData and dStateReturnData above are separate elements with separate
        // class literals.
        return new JAXBElement<DTransitionReturnData>(_DTransitionReturnData_QNAME, DTransitionReturnData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        // The local name keeps the class's spelling, dTrxInfo, so it must not be expanded in
        // either the field or the annotation.
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        // dUserTicket and dCrewTicket above are two distinct elements; a wrapper for one cannot
        // take the other type.
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DVersionBackInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dVersionBackInfo")
    public JAXBElement<DVersionBackInfo> createDVersionBackInfo(DVersionBackInfo value) {
        // Wraps a DVersionBackInfo. Scope is global, so the element may stand alone as a document.
        return new JAXBElement<DVersionBackInfo>(_DVersionBackInfo_QNAME, DVersionBackInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DVersionedObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dVersionedObject")
    public JAXBElement<DVersionedObject> createDVersionedObject(DVersionedObject value) {
        // dVersionedObject names the element only; how versioned objects relate is left to the
        // data classes.
        return new JAXBElement<DVersionedObject>(_DVersionedObject_QNAME, DVersionedObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DVersionedRelationShipNode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dVersionedRelationShipNode")
    public JAXBElement<DVersionedRelationShipNode> createDVersionedRelationShipNode(DVersionedRelationShipNode value) {
        // The unusual "RelationShip" capitalization appears identically in the annotation, the
        // QName field, the method name and the class name.
        return new JAXBElement<DVersionedRelationShipNode>(_DVersionedRelationShipNode_QNAME, DVersionedRelationShipNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DVersioningViolation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dVersioningViolation")
    public JAXBElement<DVersioningViolation> createDVersioningViolation(DVersioningViolation value) {
        // Declares dVersioningViolation as an element. A violation returned inside another message
        // uses that message's mapping instead.
        return new JAXBElement<DVersioningViolation>(_DVersioningViolation_QNAME, DVersioningViolation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DViolationDetail }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dViolationDetail")
    public JAXBElement<DViolationDetail> createDViolationDetail(DViolationDetail value) {
        // Wraps a DViolationDetail under the lowered name dViolationDetail.
        return new JAXBElement<DViolationDetail>(_DViolationDetail_QNAME, DViolationDetail.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFSMRelationshipSelection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dfsmRelationshipSelection")
    public JAXBElement<DFSMRelationshipSelection> createDfsmRelationshipSelection(DFSMRelationshipSelection value) {
        // The element name is dfsmRelationshipSelection, but the Java class keeps
        // DFSMRelationshipSelection. Only the annotation and the QName decide what appears in XML.
        return new JAXBElement<DFSMRelationshipSelection>(_DfsmRelationshipSelection_QNAME, DFSMRelationshipSelection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisAssociateStateProxyMember }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "disAssociateStateProxyMember")
    public JAXBElement<DisAssociateStateProxyMember> createDisAssociateStateProxyMember(DisAssociateStateProxyMember value) {
        // The capital A in disAssociateStateProxyMember must match in the annotation, the field
        // and the message type; otherwise this declaration and the element it writes diverge.
        return new JAXBElement<DisAssociateStateProxyMember>(_DisAssociateStateProxyMember_QNAME, DisAssociateStateProxyMember.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisAssociateStateProxyMemberResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "disAssociateStateProxyMemberResponse")
    public JAXBElement<DisAssociateStateProxyMemberResponse> createDisAssociateStateProxyMemberResponse(DisAssociateStateProxyMemberResponse value) {
        // Wraps the reply to the singular disassociation. Its element name differs from the plural
        // replies by both case and suffix.
        return new JAXBElement<DisAssociateStateProxyMemberResponse>(_DisAssociateStateProxyMemberResponse_QNAME, DisAssociateStateProxyMemberResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisassociateAllStateProxyMembers }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "disassociateAllStateProxyMembers")
    public JAXBElement<DisassociateAllStateProxyMembers> createDisassociateAllStateProxyMembers(DisassociateAllStateProxyMembers value) {
        // disassociateAllStateProxyMembers uses a lower-case a, unlike the singular operation
        // above.
        return new JAXBElement<DisassociateAllStateProxyMembers>(_DisassociateAllStateProxyMembers_QNAME, DisassociateAllStateProxyMembers.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisassociateAllStateProxyMembersResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "disassociateAllStateProxyMembersResponse")
    public JAXBElement<DisassociateAllStateProxyMembersResponse> createDisassociateAllStateProxyMembersResponse(DisassociateAllStateProxyMembersResponse value) {
        // The returned element shares its QName field with no other method. Each field in this
        // class is read by exactly one wrapper.
        return new JAXBElement<DisassociateAllStateProxyMembersResponse>(_DisassociateAllStateProxyMembersResponse_QNAME, DisassociateAllStateProxyMembersResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisassociateStateProxyMembers }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "disassociateStateProxyMembers")
    public JAXBElement<DisassociateStateProxyMembers> createDisassociateStateProxyMembers(DisassociateStateProxyMembers value) {
        // Declares disassociateStateProxyMembers; the parameter type fixes which of the three
        // disassociation types may be wrapped here.
        return new JAXBElement<DisassociateStateProxyMembers>(_DisassociateStateProxyMembers_QNAME, DisassociateStateProxyMembers.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisassociateStateProxyMembersResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "disassociateStateProxyMembersResponse")
    public JAXBElement<DisassociateStateProxyMembersResponse> createDisassociateStateProxyMembersResponse(DisassociateStateProxyMembersResponse value) {
        // As for every wrapper, the scope argument is null, so this reply is a global element.
        return new JAXBElement<DisassociateStateProxyMembersResponse>(_DisassociateStateProxyMembersResponse_QNAME, DisassociateStateProxyMembersResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSTAInstance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dstaInstance")
    public JAXBElement<DSTAInstance> createDstaInstance(DSTAInstance value) {
        // The method name createDstaInstance follows the lowered element name dstaInstance, while
        // the parameter type stays DSTAInstance.
        return new JAXBElement<DSTAInstance>(_DstaInstance_QNAME, DSTAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSTAInstanceItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dstaInstanceItem")
    public JAXBElement<DSTAInstanceItem> createDstaInstanceItem(DSTAInstanceItem value) {
        // dstaInstanceItem follows the same lowering as dstaInstance, and it is declared
        // separately from it.
        return new JAXBElement<DSTAInstanceItem>(_DstaInstanceItem_QNAME, DSTAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // Wraps a DUDAInstance under the element name dudaInstance, lowered in the same way as the
        // dsta names.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        // The item element dudaInstanceItem is independent of dudaInstance; each has its own QName
        // field and class literal.
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FillOutSameNameObjects }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "fillOutSameNameObjects")
    public JAXBElement<FillOutSameNameObjects> createFillOutSameNameObjects(FillOutSameNameObjects value) {
        // Builds the fillOutSameNameObjects request element around the caller's object without
        // copying it.
        return new JAXBElement<FillOutSameNameObjects>(_FillOutSameNameObjects_QNAME, FillOutSameNameObjects.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FillOutSameNameObjectsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "fillOutSameNameObjectsResponse")
    public JAXBElement<FillOutSameNameObjectsResponse> createFillOutSameNameObjectsResponse(FillOutSameNameObjectsResponse value) {
        // Reading this element back yields a JAXBElement whose value is a
        // FillOutSameNameObjectsResponse, matched through this declaration.
        return new JAXBElement<FillOutSameNameObjectsResponse>(_FillOutSameNameObjectsResponse_QNAME, FillOutSameNameObjectsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GenerateVersioningReport }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "generateVersioningReport")
    public JAXBElement<GenerateVersioningReport> createGenerateVersioningReport(GenerateVersioningReport value) {
        // Declares generateVersioningReport. The removeVersioningReport element further down has
        // its own declaration.
        return new JAXBElement<GenerateVersioningReport>(_GenerateVersioningReport_QNAME, GenerateVersioningReport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GenerateVersioningReportResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "generateVersioningReportResponse")
    public JAXBElement<GenerateVersioningReportResponse> createGenerateVersioningReportResponse(GenerateVersioningReportResponse value) {
        // The returned wrapper is new per call, while its name comes from the shared static QName.
        return new JAXBElement<GenerateVersioningReportResponse>(_GenerateVersioningReportResponse_QNAME, GenerateVersioningReportResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveFromVersioningFSM }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "removeFromVersioningFSM")
    public JAXBElement<RemoveFromVersioningFSM> createRemoveFromVersioningFSM(RemoveFromVersioningFSM value) {
        // Declares removeFromVersioningFSM, the element that pairs with addToVersioningFSM at the
        // top of the list.
        return new JAXBElement<RemoveFromVersioningFSM>(_RemoveFromVersioningFSM_QNAME, RemoveFromVersioningFSM.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveFromVersioningFSMResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "removeFromVersioningFSMResponse")
    public JAXBElement<RemoveFromVersioningFSMResponse> createRemoveFromVersioningFSMResponse(RemoveFromVersioningFSMResponse value) {
        // The local name adds the "Response" suffix to removeFromVersioningFSM, following the rule
        // used for every operation reply here.
        return new JAXBElement<RemoveFromVersioningFSMResponse>(_RemoveFromVersioningFSMResponse_QNAME, RemoveFromVersioningFSMResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveVersioningReport }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "removeVersioningReport")
    public JAXBElement<RemoveVersioningReport> createRemoveVersioningReport(RemoveVersioningReport value) {
        // Declares removeVersioningReport; its type is unrelated to RemoveFromVersioningFSM
        // despite the shared prefix.
        return new JAXBElement<RemoveVersioningReport>(_RemoveVersioningReport_QNAME, RemoveVersioningReport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveVersioningReportResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "removeVersioningReportResponse")
    public JAXBElement<RemoveVersioningReportResponse> createRemoveVersioningReportResponse(RemoveVersioningReportResponse value) {
        // The value is stored as given. JAXBElement.isNil() is true on the result when that value
        // is null.
        return new JAXBElement<RemoveVersioningReportResponse>(_RemoveVersioningReportResponse_QNAME, RemoveVersioningReportResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SplitObjectStateHistory }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "splitObjectStateHistory")
    public JAXBElement<SplitObjectStateHistory> createSplitObjectStateHistory(SplitObjectStateHistory value) {
        // Declares splitObjectStateHistory as a global operation element. It is separate from the
        // dObjectStateHistory data element.
        return new JAXBElement<SplitObjectStateHistory>(_SplitObjectStateHistory_QNAME, SplitObjectStateHistory.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SplitObjectStateHistoryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "splitObjectStateHistoryResponse")
    public JAXBElement<SplitObjectStateHistoryResponse> createSplitObjectStateHistoryResponse(SplitObjectStateHistoryResponse value) {
        // The declared type SplitObjectStateHistoryResponse.class is what getDeclaredType()
        // returns on this wrapper.
        return new JAXBElement<SplitObjectStateHistoryResponse>(_SplitObjectStateHistoryResponse_QNAME, SplitObjectStateHistoryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestPropertyExistsInCurrentState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "testPropertyExistsInCurrentState")
    public JAXBElement<TestPropertyExistsInCurrentState> createTestPropertyExistsInCurrentState(TestPropertyExistsInCurrentState value) {
        // Wraps the testPropertyExistsInCurrentState request; the property test itself is carried
        // out by the service, not here.
        return new JAXBElement<TestPropertyExistsInCurrentState>(_TestPropertyExistsInCurrentState_QNAME, TestPropertyExistsInCurrentState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestPropertyExistsInCurrentStateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "testPropertyExistsInCurrentStateResponse")
    public JAXBElement<TestPropertyExistsInCurrentStateResponse> createTestPropertyExistsInCurrentStateResponse(TestPropertyExistsInCurrentStateResponse value) {
        // This is the last operation wrapper. Its QName field and its annotation both end in
        // "Response", following the reply naming rule.
        return new JAXBElement<TestPropertyExistsInCurrentStateResponse>(_TestPropertyExistsInCurrentStateResponse_QNAME, TestPropertyExistsInCurrentStateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "flexiblestatemodel.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The exception class is named in full because it is not imported. Unlike the message
        // types, it has no no-argument factory here, so an exception instance is built elsewhere
        // and only wrapped by this method.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
