/*
 * Maps each XML element of the pallet-handling service namespace to a Java type so that JAXB can
 * marshal and unmarshal its messages. Static QName constants hold the element names, and these
 * feed the wrapping methods. The no-argument create methods return fresh, empty request and
 * response objects. The single-argument overloads wrap a value in a JAXBElement carrying the
 * matching QName and declared class, and their @XmlElementDecl annotations tell a JAXBContext
 * which element name belongs to which type. The only shared state is the immutable QName
 * constants, so any instance of the factory behaves the same.
 */
package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterParameter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSTAInstanceItem;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

  /**
   * Each constant pairs the namespace shared by every element in this class with one local name.
   * The annotation on the matching wrapping method repeats both strings, so a change to either
   * must be made in both places; otherwise the name written at runtime and the name the context
   * registered will differ.
   */
  private static final QName _AddPalletsToPallet_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "addPalletsToPallet");

  /**
   * Every operation element declared in this class has a partner whose local name adds the suffix
   * Response, for example addPalletsToPallet and addPalletsToPalletResponse. Request and reply are
   * separate elements with separate Java types, so each side needs its own constant.
   */
  private static final QName _AddPalletsToPalletResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "addPalletsToPalletResponse");

  /**
   * The WithTransition elements are separate names, not flags on the plain operation. A message
   * for addPalletsToPalletWithTransition is recognised only under this exact local name, and it
   * maps to its own type rather than to AddPalletsToPallet.
   */
  private static final QName _AddPalletsToPalletWithTransition_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "addPalletsToPalletWithTransition");

  private static final QName _AddPalletsToPalletWithTransitionResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "addPalletsToPalletWithTransitionResponse");

  /**
   * The sublot operations follow the same four-name pattern as the pallet-into-pallet ones: a
   * plain request and its response, then a WithTransition request and its response.
   */
  private static final QName _AddSublotsToPallet_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "addSublotsToPallet");

  private static final QName _AddSublotsToPalletResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "addSublotsToPalletResponse");

  private static final QName _AddSublotsToPalletWithTransition_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "addSublotsToPalletWithTransition");

  private static final QName _AddSublotsToPalletWithTransitionResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "addSublotsToPalletWithTransitionResponse");

  /**
   * From here to the dudaInstanceItem name, the constants name elements for the data-object types
   * imported from the dataobjects package. Each local name is the class name with its first letter
   * lowercased, so DAuditInfo becomes dAuditInfo.
   */
  private static final QName _DAuditInfo_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dAuditInfo");

  private static final QName _DCategorical_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dCategorical");

  private static final QName _DCrewTicket_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dCrewTicket");

  private static final QName _DDataObject_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dDataObject");

  private static final QName _DError_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dError");

  private static final QName _DFilter_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dFilter");

  private static final QName _DFilterParameter_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dFilterParameter");

  private static final QName _DFilterSearchConstraint_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dFilterSearchConstraint");

  private static final QName _DFilterSortConstraint_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dFilterSortConstraint");

  /**
   * The dKeyed element has its own global name just as every other data-object type does, so a
   * DKeyed value can also be sent or received as a standalone element.
   */
  private static final QName _DKeyed_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dKeyed");

  private static final QName _DObjectState_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dObjectState");

  /**
   * The dPallet element is the name under which a single DPallet value travels when it is wrapped
   * as a root element.
   */
  private static final QName _DPallet_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dPallet");

  private static final QName _DParameter_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dParameter");

  private static final QName _DReadInfo_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dReadInfo");

  private static final QName _DSpecification_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dSpecification");

  private static final QName _DSubFilter_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dSubFilter");

  private static final QName _DTimestamp_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dTimestamp");

  private static final QName _DTrxInfo_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dTrxInfo");

  private static final QName _DUserTicket_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dUserTicket");

  /**
   * For DSTAInstance, the rule of lowering the first letter is applied to the whole leading run of
   * capitals, so the local name is dstaInstance, not dSTAInstance. XML names are case-sensitive,
   * and a document spelled any other way will not match this element.
   */
  private static final QName _DstaInstance_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dstaInstance");

  private static final QName _DstaInstanceItem_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dstaInstanceItem");

  /**
   * Like the dsta names, the dudaInstance and dudaInstanceItem names lowercase every letter of the
   * leading capital run of DUDAInstance and DUDAInstanceItem; keep this exact spelling when you
   * build or match these names.
   */
  private static final QName _DudaInstance_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dudaInstance");

  private static final QName _DudaInstanceItem_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "dudaInstanceItem");

  /**
   * The lookup operations come in pairs as well: getPalletByKey, getPalletByName and getPallets,
   * each followed by its Response name.
   */
  private static final QName _GetPalletByKey_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "getPalletByKey");

  private static final QName _GetPalletByKeyResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "getPalletByKeyResponse");

  private static final QName _GetPalletByName_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "getPalletByName");

  private static final QName _GetPalletByNameResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "getPalletByNameResponse");

  /**
   * getPallets is a separate element from the single-pallet lookups, with its own request and
   * response types, so one cannot be sent under the other's name.
   */
  private static final QName _GetPallets_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "getPallets");

  private static final QName _GetPalletsResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "getPalletsResponse");

  /**
   * The constants are ordered by the character codes of their local names, not grouped by
   * operation. Because 'F' (70) sorts before 'R' (82), the removePalletFromPallet family comes
   * between removePallet and removePalletResponse. The order has no effect on behaviour.
   */
  private static final QName _RemovePallet_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePallet");

  private static final QName _RemovePalletFromPallet_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletFromPallet");

  private static final QName _RemovePalletFromPalletResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletFromPalletResponse");

  private static final QName _RemovePalletFromPalletWithTransition_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletFromPalletWithTransition");

  private static final QName _RemovePalletFromPalletWithTransitionResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletFromPalletWithTransitionResponse");

  /**
   * This is the reply element for removePallet. It sits here because of the sort order described
   * above, not because it belongs to the FromPallet operations.
   */
  private static final QName _RemovePalletResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletResponse");

  /**
   * removePalletsFromPallet, with the plural, is a separate element from the singular
   * removePalletFromPallet. The two names differ by one letter, so check the spelling when you add
   * or match either.
   */
  private static final QName _RemovePalletsFromPallet_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletsFromPallet");

  private static final QName _RemovePalletsFromPalletResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletsFromPalletResponse");

  private static final QName _RemovePalletsFromPalletWithTransition_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletsFromPalletWithTransition");

  private static final QName _RemovePalletsFromPalletWithTransitionResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removePalletsFromPalletWithTransitionResponse");

  /**
   * The removeSublotsFromPallet family mirrors addSublotsToPallet: a plain request and its
   * response, then a WithTransition request and its response.
   */
  private static final QName _RemoveSublotsFromPallet_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removeSublotsFromPallet");

  private static final QName _RemoveSublotsFromPalletResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removeSublotsFromPalletResponse");

  private static final QName _RemoveSublotsFromPalletWithTransition_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removeSublotsFromPalletWithTransition");

  private static final QName _RemoveSublotsFromPalletWithTransitionResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "removeSublotsFromPalletWithTransitionResponse");

  /**
   * savePallet and savePalletResponse complete the operation names. savePallet is the only write
   * operation here that is not part of an add or remove family.
   */
  private static final QName _SavePallet_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "savePallet");

  private static final QName _SavePalletResponse_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "savePalletResponse");

  /**
   * This is the only local name that begins with an uppercase letter, and the only one whose Java
   * type lives outside the dataobjects package. It must be spelled AlleviaServerException, with
   * the capital A, to match.
   */
  private static final QName _AlleviaServerException_QNAME = new QName("pallethandling.services.common.plantops.allevia.com",
    "AlleviaServerException");

  /**
   * The no-argument methods return a new, empty instance on each call and share nothing between
   * calls. Fill the object's fields, then pass it to the overload of the same name that takes the
   * object, which wraps it as a root element.
   */
  public AddPalletsToPallet createAddPalletsToPallet() {
    return new AddPalletsToPallet();
  }

  /**
   * The same object type serves both sides. A client can build a response object here, or a reader
   * can take one from the value of an unmarshalled JAXBElement.
   */
  public AddPalletsToPalletResponse createAddPalletsToPalletResponse() {
    return new AddPalletsToPalletResponse();
  }

  public AddPalletsToPalletWithTransition createAddPalletsToPalletWithTransition() {
    return new AddPalletsToPalletWithTransition();
  }

  public AddPalletsToPalletWithTransitionResponse createAddPalletsToPalletWithTransitionResponse() {
    return new AddPalletsToPalletWithTransitionResponse();
  }

  public AddSublotsToPallet createAddSublotsToPallet() {
    return new AddSublotsToPallet();
  }

  public AddSublotsToPalletResponse createAddSublotsToPalletResponse() {
    return new AddSublotsToPalletResponse();
  }

  public AddSublotsToPalletWithTransition createAddSublotsToPalletWithTransition() {
    return new AddSublotsToPalletWithTransition();
  }

  public AddSublotsToPalletWithTransitionResponse createAddSublotsToPalletWithTransitionResponse() {
    return new AddSublotsToPalletWithTransitionResponse();
  }

  /**
   * createGetPalletByKey() and createGetPalletByKey(GetPalletByKey) differ only in their
   * parameters. A call with a null literal, createGetPalletByKey(null), resolves to the
   * one-argument overload because it is the only one that takes a parameter, so it returns a
   * wrapper holding null rather than a new request.
   */
  public GetPalletByKey createGetPalletByKey() {
    return new GetPalletByKey();
  }

  public GetPalletByKeyResponse createGetPalletByKeyResponse() {
    return new GetPalletByKeyResponse();
  }

  public GetPalletByName createGetPalletByName() {
    return new GetPalletByName();
  }

  public GetPalletByNameResponse createGetPalletByNameResponse() {
    return new GetPalletByNameResponse();
  }

  public GetPallets createGetPallets() {
    return new GetPallets();
  }

  public GetPalletsResponse createGetPalletsResponse() {
    return new GetPalletsResponse();
  }

  /**
   * There is a request type for removePallet but no WithTransition variant of it, unlike the
   * FromPallet operations that follow.
   */
  public RemovePallet createRemovePallet() {
    return new RemovePallet();
  }

  public RemovePalletFromPallet createRemovePalletFromPallet() {
    return new RemovePalletFromPallet();
  }

  public RemovePalletFromPalletResponse createRemovePalletFromPalletResponse() {
    return new RemovePalletFromPalletResponse();
  }

  public RemovePalletFromPalletWithTransition createRemovePalletFromPalletWithTransition() {
    return new RemovePalletFromPalletWithTransition();
  }

  public RemovePalletFromPalletWithTransitionResponse createRemovePalletFromPalletWithTransitionResponse() {
    return new RemovePalletFromPalletWithTransitionResponse();
  }

  /**
   * RemovePalletResponse appears after the FromPallet factories in the same sort order as the
   * QName constants, so it sits apart from createRemovePallet.
   */
  public RemovePalletResponse createRemovePalletResponse() {
    return new RemovePalletResponse();
  }

  public RemovePalletsFromPallet createRemovePalletsFromPallet() {
    return new RemovePalletsFromPallet();
  }

  public RemovePalletsFromPalletResponse createRemovePalletsFromPalletResponse() {
    return new RemovePalletsFromPalletResponse();
  }

  public RemovePalletsFromPalletWithTransition createRemovePalletsFromPalletWithTransition() {
    return new RemovePalletsFromPalletWithTransition();
  }

  public RemovePalletsFromPalletWithTransitionResponse createRemovePalletsFromPalletWithTransitionResponse() {
    return new RemovePalletsFromPalletWithTransitionResponse();
  }

  public RemoveSublotsFromPallet createRemoveSublotsFromPallet() {
    return new RemoveSublotsFromPallet();
  }

  public RemoveSublotsFromPalletResponse createRemoveSublotsFromPalletResponse() {
    return new RemoveSublotsFromPalletResponse();
  }

  public RemoveSublotsFromPalletWithTransition createRemoveSublotsFromPalletWithTransition() {
    return new RemoveSublotsFromPalletWithTransition();
  }

  public RemoveSublotsFromPalletWithTransitionResponse createRemoveSublotsFromPalletWithTransitionResponse() {
    return new RemoveSublotsFromPalletWithTransitionResponse();
  }

  /**
   * savePallet is the last request/response pair created here. The exception type has no
   * no-argument factory in this class.
   */
  public SavePallet createSavePallet() {
    return new SavePallet();
  }

  public SavePalletResponse createSavePalletResponse() {
    return new SavePalletResponse();
  }

  /**
   * Each wrapping method ties one element name to its Java type. The annotation's namespace and
   * name register the element with a JAXBContext, and the body builds the runtime wrapper from the
   * matching QName constant.
   */
  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "addPalletsToPallet")
  public JAXBElement<AddPalletsToPallet> createAddPalletsToPallet(AddPalletsToPallet value) {
    // The third argument, null, gives the element global scope, because the JAXBElement
    // constructor replaces a null scope with JAXBElement.GlobalScope. The value is stored as
    // passed, not copied, and a null value makes isNil() return true. For example, wrapping an
    // AddPalletsToPallet request yields an element named addPalletsToPallet in the service
    // namespace, with declared type AddPalletsToPallet.class.
    return new JAXBElement<AddPalletsToPallet>(_AddPalletsToPallet_QNAME, AddPalletsToPallet.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "addPalletsToPalletResponse")
  public JAXBElement<AddPalletsToPalletResponse> createAddPalletsToPalletResponse(AddPalletsToPalletResponse value) {
    // The declared class passed here stays fixed whatever runtime class the value has. If an
    // instance of a subclass is supplied, the marshaller can add an xsi:type attribute to record
    // the difference.
    return new JAXBElement<AddPalletsToPalletResponse>(_AddPalletsToPalletResponse_QNAME, AddPalletsToPalletResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "addPalletsToPalletWithTransition")
  public JAXBElement<AddPalletsToPalletWithTransition> createAddPalletsToPalletWithTransition(AddPalletsToPalletWithTransition value) {
    // Wrapping is the step that supplies the element name, which the request object does not carry
    // on its own, so the WithTransition request is marshalled under
    // addPalletsToPalletWithTransition only when it goes through this method.
    return new JAXBElement<AddPalletsToPalletWithTransition>(_AddPalletsToPalletWithTransition_QNAME, AddPalletsToPalletWithTransition.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "addPalletsToPalletWithTransitionResponse")
  public JAXBElement<AddPalletsToPalletWithTransitionResponse> createAddPalletsToPalletWithTransitionResponse(AddPalletsToPalletWithTransitionResponse value) {
    return new JAXBElement<AddPalletsToPalletWithTransitionResponse>(_AddPalletsToPalletWithTransitionResponse_QNAME, AddPalletsToPalletWithTransitionResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "addSublotsToPallet")
  public JAXBElement<AddSublotsToPallet> createAddSublotsToPallet(AddSublotsToPallet value) {
    // The sublot wrappers follow exactly the same pattern as the pallet ones. Only the QName
    // constant and the declared class change.
    return new JAXBElement<AddSublotsToPallet>(_AddSublotsToPallet_QNAME, AddSublotsToPallet.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "addSublotsToPalletResponse")
  public JAXBElement<AddSublotsToPalletResponse> createAddSublotsToPalletResponse(AddSublotsToPalletResponse value) {
    return new JAXBElement<AddSublotsToPalletResponse>(_AddSublotsToPalletResponse_QNAME, AddSublotsToPalletResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "addSublotsToPalletWithTransition")
  public JAXBElement<AddSublotsToPalletWithTransition> createAddSublotsToPalletWithTransition(AddSublotsToPalletWithTransition value) {
    return new JAXBElement<AddSublotsToPalletWithTransition>(_AddSublotsToPalletWithTransition_QNAME, AddSublotsToPalletWithTransition.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "addSublotsToPalletWithTransitionResponse")
  public JAXBElement<AddSublotsToPalletWithTransitionResponse> createAddSublotsToPalletWithTransitionResponse(AddSublotsToPalletWithTransitionResponse value) {
    return new JAXBElement<AddSublotsToPalletWithTransitionResponse>(_AddSublotsToPalletWithTransitionResponse_QNAME, AddSublotsToPalletWithTransitionResponse.class, null, value);
  }

  /**
   * From here to createDudaInstanceItem, the methods wrap the imported data-object types. This
   * class has no no-argument create method for those types, so callers obtain the instances
   * elsewhere and only wrap them here.
   */
  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dAuditInfo")
  public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
    return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dCategorical")
  public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
    return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dCrewTicket")
  public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
    return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dDataObject")
  public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
    // DDataObject has its own element name, dDataObject, so a value wrapped here is written under
    // that name even when it is an instance of another data-object class. The declared class stays
    // DDataObject.class, and any difference from the runtime class is left to the marshaller.
    return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dError")
  public JAXBElement<DError> createDError(DError value) {
    // Wrapping a DError gives it the root element name dError, which makes it possible to marshal
    // a DError on its own rather than only inside another message.
    return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dFilter")
  public JAXBElement<DFilter> createDFilter(DFilter value) {
    // The filter-related types DFilter, DFilterParameter, DFilterSearchConstraint,
    // DFilterSortConstraint and DSubFilter each get their own global element, so each can be
    // marshalled on its own when wrapped here.
    return new JAXBElement<DFilter>(_DFilter_QNAME, DFilter.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dFilterParameter")
  public JAXBElement<DFilterParameter> createDFilterParameter(DFilterParameter value) {
    return new JAXBElement<DFilterParameter>(_DFilterParameter_QNAME, DFilterParameter.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dFilterSearchConstraint")
  public JAXBElement<DFilterSearchConstraint> createDFilterSearchConstraint(DFilterSearchConstraint value) {
    return new JAXBElement<DFilterSearchConstraint>(_DFilterSearchConstraint_QNAME, DFilterSearchConstraint.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dFilterSortConstraint")
  public JAXBElement<DFilterSortConstraint> createDFilterSortConstraint(DFilterSortConstraint value) {
    return new JAXBElement<DFilterSortConstraint>(_DFilterSortConstraint_QNAME, DFilterSortConstraint.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dKeyed")
  public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
    return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dObjectState")
  public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
    return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dPallet")
  public JAXBElement<DPallet> createDPallet(DPallet value) {
    // Wrap a single DPallet here when it must stand alone as a root element; the resulting element
    // is named dPallet.
    return new JAXBElement<DPallet>(_DPallet_QNAME, DPallet.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dParameter")
  public JAXBElement<DParameter> createDParameter(DParameter value) {
    return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dReadInfo")
  public JAXBElement<DReadInfo> createDReadInfo(DReadInfo value) {
    return new JAXBElement<DReadInfo>(_DReadInfo_QNAME, DReadInfo.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dSpecification")
  public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
    return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dSubFilter")
  public JAXBElement<DSubFilter> createDSubFilter(DSubFilter value) {
    return new JAXBElement<DSubFilter>(_DSubFilter_QNAME, DSubFilter.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dTimestamp")
  public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
    return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dTrxInfo")
  public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
    return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dUserTicket")
  public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
    return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dstaInstance")
  public JAXBElement<DSTAInstance> createDstaInstance(DSTAInstance value) {
    // The method name createDstaInstance and the element name dstaInstance use the lowered
    // spelling, while the value and declared class keep the DSTAInstance spelling. Search for both
    // forms when you trace how this element is used.
    return new JAXBElement<DSTAInstance>(_DstaInstance_QNAME, DSTAInstance.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dstaInstanceItem")
  public JAXBElement<DSTAInstanceItem> createDstaInstanceItem(DSTAInstanceItem value) {
    return new JAXBElement<DSTAInstanceItem>(_DstaInstanceItem_QNAME, DSTAInstanceItem.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dudaInstance")
  public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
    // DUDAInstance follows the same split between spellings: the element and method use duda,
    // while the Java class keeps the DUDA capitals.
    return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
  public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
    return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "getPalletByKey")
  public JAXBElement<GetPalletByKey> createGetPalletByKey(GetPalletByKey value) {
    // The lookup wrappers turn a filled request into a root element ready to marshal. For example,
    // a GetPalletByKey request wrapped here is written under getPalletByKey in the service
    // namespace.
    return new JAXBElement<GetPalletByKey>(_GetPalletByKey_QNAME, GetPalletByKey.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "getPalletByKeyResponse")
  public JAXBElement<GetPalletByKeyResponse> createGetPalletByKeyResponse(GetPalletByKeyResponse value) {
    return new JAXBElement<GetPalletByKeyResponse>(_GetPalletByKeyResponse_QNAME, GetPalletByKeyResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "getPalletByName")
  public JAXBElement<GetPalletByName> createGetPalletByName(GetPalletByName value) {
    return new JAXBElement<GetPalletByName>(_GetPalletByName_QNAME, GetPalletByName.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "getPalletByNameResponse")
  public JAXBElement<GetPalletByNameResponse> createGetPalletByNameResponse(GetPalletByNameResponse value) {
    return new JAXBElement<GetPalletByNameResponse>(_GetPalletByNameResponse_QNAME, GetPalletByNameResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "getPallets")
  public JAXBElement<GetPallets> createGetPallets(GetPallets value) {
    return new JAXBElement<GetPallets>(_GetPallets_QNAME, GetPallets.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "getPalletsResponse")
  public JAXBElement<GetPalletsResponse> createGetPalletsResponse(GetPalletsResponse value) {
    return new JAXBElement<GetPalletsResponse>(_GetPalletsResponse_QNAME, GetPalletsResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePallet")
  public JAXBElement<RemovePallet> createRemovePallet(RemovePallet value) {
    // createRemovePallet(RemovePallet) wraps the request for the single-pallet removal. Its reply
    // is wrapped by createRemovePalletResponse further down, which appears later because of the
    // sort order of the names.
    return new JAXBElement<RemovePallet>(_RemovePallet_QNAME, RemovePallet.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletFromPallet")
  public JAXBElement<RemovePalletFromPallet> createRemovePalletFromPallet(RemovePalletFromPallet value) {
    return new JAXBElement<RemovePalletFromPallet>(_RemovePalletFromPallet_QNAME, RemovePalletFromPallet.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletFromPalletResponse")
  public JAXBElement<RemovePalletFromPalletResponse> createRemovePalletFromPalletResponse(RemovePalletFromPalletResponse value) {
    return new JAXBElement<RemovePalletFromPalletResponse>(_RemovePalletFromPalletResponse_QNAME, RemovePalletFromPalletResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletFromPalletWithTransition")
  public JAXBElement<RemovePalletFromPalletWithTransition> createRemovePalletFromPalletWithTransition(RemovePalletFromPalletWithTransition value) {
    return new JAXBElement<RemovePalletFromPalletWithTransition>(_RemovePalletFromPalletWithTransition_QNAME, RemovePalletFromPalletWithTransition.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletFromPalletWithTransitionResponse")
  public JAXBElement<RemovePalletFromPalletWithTransitionResponse> createRemovePalletFromPalletWithTransitionResponse(RemovePalletFromPalletWithTransitionResponse value) {
    return new JAXBElement<RemovePalletFromPalletWithTransitionResponse>(_RemovePalletFromPalletWithTransitionResponse_QNAME, RemovePalletFromPalletWithTransitionResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletResponse")
  public JAXBElement<RemovePalletResponse> createRemovePalletResponse(RemovePalletResponse value) {
    // The sort order of the constants carries through to these methods, so this reply wrapper sits
    // apart from createRemovePallet.
    return new JAXBElement<RemovePalletResponse>(_RemovePalletResponse_QNAME, RemovePalletResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletsFromPallet")
  public JAXBElement<RemovePalletsFromPallet> createRemovePalletsFromPallet(RemovePalletsFromPallet value) {
    return new JAXBElement<RemovePalletsFromPallet>(_RemovePalletsFromPallet_QNAME, RemovePalletsFromPallet.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletsFromPalletResponse")
  public JAXBElement<RemovePalletsFromPalletResponse> createRemovePalletsFromPalletResponse(RemovePalletsFromPalletResponse value) {
    return new JAXBElement<RemovePalletsFromPalletResponse>(_RemovePalletsFromPalletResponse_QNAME, RemovePalletsFromPalletResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletsFromPalletWithTransition")
  public JAXBElement<RemovePalletsFromPalletWithTransition> createRemovePalletsFromPalletWithTransition(RemovePalletsFromPalletWithTransition value) {
    // For the plural WithTransition removal, the QName constant and the declared class must both
    // name the plural type. If the singular and plural were mixed, the element name would not
    // match the class being marshalled.
    return new JAXBElement<RemovePalletsFromPalletWithTransition>(_RemovePalletsFromPalletWithTransition_QNAME, RemovePalletsFromPalletWithTransition.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removePalletsFromPalletWithTransitionResponse")
  public JAXBElement<RemovePalletsFromPalletWithTransitionResponse> createRemovePalletsFromPalletWithTransitionResponse(RemovePalletsFromPalletWithTransitionResponse value) {
    return new JAXBElement<RemovePalletsFromPalletWithTransitionResponse>(_RemovePalletsFromPalletWithTransitionResponse_QNAME, RemovePalletsFromPalletWithTransitionResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removeSublotsFromPallet")
  public JAXBElement<RemoveSublotsFromPallet> createRemoveSublotsFromPallet(RemoveSublotsFromPallet value) {
    return new JAXBElement<RemoveSublotsFromPallet>(_RemoveSublotsFromPallet_QNAME, RemoveSublotsFromPallet.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removeSublotsFromPalletResponse")
  public JAXBElement<RemoveSublotsFromPalletResponse> createRemoveSublotsFromPalletResponse(RemoveSublotsFromPalletResponse value) {
    return new JAXBElement<RemoveSublotsFromPalletResponse>(_RemoveSublotsFromPalletResponse_QNAME, RemoveSublotsFromPalletResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removeSublotsFromPalletWithTransition")
  public JAXBElement<RemoveSublotsFromPalletWithTransition> createRemoveSublotsFromPalletWithTransition(RemoveSublotsFromPalletWithTransition value) {
    return new JAXBElement<RemoveSublotsFromPalletWithTransition>(_RemoveSublotsFromPalletWithTransition_QNAME, RemoveSublotsFromPalletWithTransition.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "removeSublotsFromPalletWithTransitionResponse")
  public JAXBElement<RemoveSublotsFromPalletWithTransitionResponse> createRemoveSublotsFromPalletWithTransitionResponse(RemoveSublotsFromPalletWithTransitionResponse value) {
    return new JAXBElement<RemoveSublotsFromPalletWithTransitionResponse>(_RemoveSublotsFromPalletWithTransitionResponse_QNAME, RemoveSublotsFromPalletWithTransitionResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "savePallet")
  public JAXBElement<SavePallet> createSavePallet(SavePallet value) {
    // savePallet wraps the request for the save operation, and savePalletResponse below wraps its
    // reply.
    return new JAXBElement<SavePallet>(_SavePallet_QNAME, SavePallet.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "savePalletResponse")
  public JAXBElement<SavePalletResponse> createSavePalletResponse(SavePalletResponse value) {
    return new JAXBElement<SavePalletResponse>(_SavePalletResponse_QNAME, SavePalletResponse.class, null, value);
  }

  @XmlElementDecl(namespace = "pallethandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
  public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
    // The exception type is given by its full package name because it comes from the exceptions
    // package, not the dataobjects package. Its wrapper follows the same pattern as every other
    // method here, so a value of this type can be marshalled as the root element
    // AlleviaServerException.
    return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
  }

}
