/*
 * Declares the remote contract for a SOAP service that locks, releases and re-permissions many
 * kinds of design objects, and that answers one privilege query. The JAX-WS runtime turns the
 * interface into a document/literal wrapped endpoint. On the server it is the service endpoint
 * interface; on the client it is the proxy type. Each call travels as a request bean that holds
 * positional arguments and comes back as a response bean with an unqualified return element. Most
 * operations follow one pattern: a checkout, checkin and undoCheckout trio per object type,
 * returning that type's data object, plus a void changeAccessLevel call that adds an int argument.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "accesscontrol.services.common.plantops.allevia.com", name = "AccessControl")
@XmlSeeAlso(value = { com.allevia.plantops.common.dataobjects.ObjectFactory.class, ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class })
public interface AccessControl {

    // Locks a library via the checkoutLibrary wrapper and returns the DLibrary the server sends
    // back. It belongs to one lifecycle with checkinLibrary and undoCheckoutLibrary, which take
    // the same three arguments in the same order. The wire names arg0, arg1 and arg2 come from the
    // @WebParam annotations, not from the Java parameter names. Renaming a Java parameter
    // therefore leaves the message unchanged, while editing an annotation name breaks callers
    // built against the old WSDL.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutLibrary", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutLibrary")
    @ResponseWrapper(localName = "checkoutLibraryResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutLibraryResponse")
    @WebMethod
    public DLibrary checkoutLibrary(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Releases a master recipe checkout without checking it in, and returns the resulting
    // DMasterRecipe. It shares its argument shape with checkoutMasterRecipe and
    // checkinMasterRecipe. The runtime dispatches on the request wrapper's element name, so
    // undoCheckoutMasterRecipe and the other two differ on the wire only by that element name.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutMasterRecipe", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutMasterRecipe")
    @ResponseWrapper(localName = "undoCheckoutMasterRecipeResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutMasterRecipeResponse")
    @WebMethod
    public DMasterRecipe undoCheckoutMasterRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // This is the first of the void changeAccessLevel operations. It carries no @WebResult because
    // there is no return value, yet it still has a @ResponseWrapper. The call is request/response,
    // not one-way: the client waits for an empty changeAccessLevelDataDictionaryClassResponse
    // element or a fault. The extra int sits at position arg2, which shifts DTrxInfo to arg3. Code
    // that copies from a checkout signature must not reuse arg2 for the transaction info.
    @RequestWrapper(localName = "changeAccessLevelDataDictionaryClass", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelDataDictionaryClass")
    @ResponseWrapper(localName = "changeAccessLevelDataDictionaryClassResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelDataDictionaryClassResponse")
    @WebMethod
    public void changeAccessLevelDataDictionaryClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Changes the access level of a resource condition. The int level travels as a primitive, so a
    // Java caller cannot send null for it. Whatever value is passed, including 0 or a negative
    // number, reaches the server unchanged, and any range check happens on the server side. A
    // rejected value can come back only as AlleviaServerException, because the method returns
    // nothing.
    @RequestWrapper(localName = "changeAccessLevelResourceCondition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelResourceCondition")
    @ResponseWrapper(localName = "changeAccessLevelResourceConditionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelResourceConditionResponse")
    @WebMethod
    public void changeAccessLevelResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks out a route operation and returns a DRouteOperation. The matching
    // checkinRouteOperation and undoCheckoutRouteOperation methods appear elsewhere in the
    // interface. Method order inside a JAX-WS interface has no effect on dispatch or on the WSDL
    // operation names, so methods can be reordered freely, but their annotations must stay
    // unchanged.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutRouteOperation", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutRouteOperation")
    @ResponseWrapper(localName = "checkoutRouteOperationResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutRouteOperationResponse")
    @WebMethod
    public DRouteOperation checkoutRouteOperation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a template recipe, with the same four-argument shape as the other
    // changeAccessLevel calls. The request wrapper class ChangeAccessLevelTemplateRecipe must
    // exist in this package with properties that match arg0 to arg3. Otherwise the runtime cannot
    // build the request and reports an error when the endpoint or proxy is created.
    @RequestWrapper(localName = "changeAccessLevelTemplateRecipe", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelTemplateRecipe")
    @ResponseWrapper(localName = "changeAccessLevelTemplateRecipeResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelTemplateRecipeResponse")
    @WebMethod
    public void changeAccessLevelTemplateRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Undoes an AT definition checkout and returns the DATDefinition. The empty targetNamespace on
    // @WebResult and on each @WebParam makes the return and argument elements unqualified. The
    // wrapper element around them is qualified with the service namespace. Clients that hand-build
    // XML must emit the children without a prefix or namespace, or the server will not bind them.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutATDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutATDefinition")
    @ResponseWrapper(localName = "undoCheckoutATDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutATDefinitionResponse")
    @WebMethod
    public DATDefinition undoCheckoutATDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Reverses a report data definition checkout. It pairs with checkoutReportDataDefinition,
    // which obtains the lock, and checkinReportDataDefinition, which completes it. All three
    // return DReportDataDefinition, so a caller can refresh its local copy from whichever call
    // finishes the cycle.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutReportDataDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutReportDataDefinition")
    @ResponseWrapper(localName = "undoCheckoutReportDataDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutReportDataDefinitionResponse")
    @WebMethod
    public DReportDataDefinition undoCheckoutReportDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undo counterpart for resource conditions. The response wrapper
    // UndoCheckoutResourceConditionResponse carries the DResourceCondition as its single
    // unqualified child. A null object reference on the server side would arrive as an absent or
    // nil element, which the client sees as a null return rather than an exception.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutResourceCondition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutResourceCondition")
    @ResponseWrapper(localName = "undoCheckoutResourceConditionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutResourceConditionResponse")
    @WebMethod
    public DResourceCondition undoCheckoutResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a resource route. Like its siblings, it lacks @WebResult while
    // keeping both wrapper annotations. Adding a return type later would require a new property on
    // ChangeAccessLevelResourceRouteResponse and a matching @WebResult, and existing clients would
    // ignore or reject the unexpected element.
    @RequestWrapper(localName = "changeAccessLevelResourceRoute", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelResourceRoute")
    @ResponseWrapper(localName = "changeAccessLevelResourceRouteResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelResourceRouteResponse")
    @WebMethod
    public void changeAccessLevelResourceRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a generic object and returns the DGeneric reported back. DGeneric is imported like
    // the other return types, so JAXB reaches it through the dataobjects ObjectFactory registered
    // on the interface. Removing that factory from @XmlSeeAlso would leave this return type
    // unmapped for the generic operations.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinGeneric", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinGeneric")
    @ResponseWrapper(localName = "checkinGenericResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinGenericResponse")
    @WebMethod
    public DGeneric checkinGeneric(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // The only operation here that takes a DReadInfo instead of a DTimestamp and a DTrxInfo, and
    // the only one returning a primitive boolean. Because boolean cannot be null, the response
    // always decodes to true or false when the call succeeds. Any failure, including one that
    // leaves the privilege unresolved, reaches the caller as AlleviaServerException. It takes just
    // two arguments, arg0 as a long and arg1 as the DReadInfo.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "isPrivilegeEffective", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.IsPrivilegeEffective")
    @ResponseWrapper(localName = "isPrivilegeEffectiveResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.IsPrivilegeEffectiveResponse")
    @WebMethod
    public boolean isPrivilegeEffective(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Obtains a checkout on a report data definition. The return is typed as
    // DReportDataDefinition, and the @WebResult sets no name, so under the JAX-WS defaults the
    // return element in the response wrapper is called "return". Giving it a name would change the
    // response schema for existing clients.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutReportDataDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutReportDataDefinition")
    @ResponseWrapper(localName = "checkoutReportDataDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutReportDataDefinitionResponse")
    @WebMethod
    public DReportDataDefinition checkoutReportDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Cancels a label data definition checkout and returns the DLabelDataDefinition. The
    // D-prefixed types come from the shared dataobjects package, while the wrapper beans live in
    // this package. An edit to the data object's fields changes the XML of every operation that
    // passes that type, not only this one.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutLabelDataDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutLabelDataDefinition")
    @ResponseWrapper(localName = "undoCheckoutLabelDataDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutLabelDataDefinitionResponse")
    @WebMethod
    public DLabelDataDefinition undoCheckoutLabelDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in an AT definition. Its argument order is the same as checkoutATDefinition and
    // undoCheckoutATDefinition: the long first, then DTimestamp, then DTrxInfo. Code that builds
    // calls generically over the three lifecycle steps can rely on that order holding for this
    // type.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinATDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinATDefinition")
    @ResponseWrapper(localName = "checkinATDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinATDefinitionResponse")
    @WebMethod
    public DATDefinition checkinATDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a list and returns the DList. The DList type is also the return of checkoutList
    // and undoCheckoutList. Only the wrapper element name, checkinList here, tells the server
    // which of the three actions the caller wants.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinList", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinList")
    @ResponseWrapper(localName = "checkinListResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinListResponse")
    @WebMethod
    public DList checkinList(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a data dictionary class. The long arg0 is a Java primitive, so a value of 0 is
    // sent as a real number, not as a missing element. Any special meaning of 0 or of negative
    // values is decided by the server, not by this interface.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutDataDictionaryClass", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutDataDictionaryClass")
    @ResponseWrapper(localName = "checkoutDataDictionaryClassResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutDataDictionaryClassResponse")
    @WebMethod
    public DDataDictionaryClass checkoutDataDictionaryClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Reverses a library checkout and returns a DLibrary, the same type returned by
    // checkoutLibrary and checkinLibrary. The response wrapper name is the method name plus
    // "Response", a convention shared by every operation here. Wrapper beans for new methods
    // should follow it so the WSDL stays regular.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutLibrary", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutLibrary")
    @ResponseWrapper(localName = "undoCheckoutLibraryResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutLibraryResponse")
    @WebMethod
    public DLibrary undoCheckoutLibrary(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a library. The operation is synchronous: the proxy call blocks until the server
    // returns the DLibrary or a fault. Callers that cannot wait must use their own threading,
    // because no asynchronous variant is declared on this interface.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinLibrary", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinLibrary")
    @ResponseWrapper(localName = "checkinLibraryResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinLibraryResponse")
    @WebMethod
    public DLibrary checkinLibrary(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a resource condition and returns the DResourceCondition. AlleviaServerException
    // is a checked exception, so every Java caller must catch or declare it. On the wire it
    // travels as a SOAP fault, described by a type from the exceptions ObjectFactory listed in
    // @XmlSeeAlso.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutResourceCondition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutResourceCondition")
    @ResponseWrapper(localName = "checkoutResourceConditionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutResourceConditionResponse")
    @WebMethod
    public DResourceCondition checkoutResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for an add-on, with the usual long, DTimestamp, int and DTrxInfo order.
    // The changeAccessLevel operations do not return the object, unlike the checkout family. A
    // caller that needs the object's state after the change must fetch it through another service.
    @RequestWrapper(localName = "changeAccessLevelAddOn", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelAddOn")
    @ResponseWrapper(localName = "changeAccessLevelAddOnResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelAddOnResponse")
    @WebMethod
    public void changeAccessLevelAddOn(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Undoes a report design checkout and returns the DReportDesign. It sits alongside
    // checkoutReportDesign and checkinReportDesign. The wrapper className values are fully
    // qualified, so moving the wrapper beans to another package requires editing these annotations
    // together with the classes.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutReportDesign", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutReportDesign")
    @ResponseWrapper(localName = "undoCheckoutReportDesignResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutReportDesignResponse")
    @WebMethod
    public DReportDesign undoCheckoutReportDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a hierarchy and returns the DHierarchy. The request wrapper CheckoutHierarchy and
    // the response wrapper CheckoutHierarchyResponse must list their properties as arg0, arg1,
    // arg2 and "return" respectively. The runtime copies values between those beans and the
    // method's parameters and result by name.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutHierarchy", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutHierarchy")
    @ResponseWrapper(localName = "checkoutHierarchyResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutHierarchyResponse")
    @WebMethod
    public DHierarchy checkoutHierarchy(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a resource route and returns the DResourceRoute. Its sibling checkinResourceRoute
    // and undo call undoCheckoutResourceRoute take identical arguments. A client helper written
    // for one of them can reuse the same DTimestamp and DTrxInfo objects when it moves on to the
    // next step.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutResourceRoute", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutResourceRoute")
    @ResponseWrapper(localName = "checkoutResourceRouteResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutResourceRouteResponse")
    @WebMethod
    public DResourceRoute checkoutResourceRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a master recipe and returns the DMasterRecipe. Both the DTimestamp and the
    // DTrxInfo are passed by reference in Java but serialized into XML. The server therefore works
    // on copies, and changes it makes are visible only through the returned DMasterRecipe, not
    // through the caller's argument objects.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinMasterRecipe", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinMasterRecipe")
    @ResponseWrapper(localName = "checkinMasterRecipeResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinMasterRecipeResponse")
    @WebMethod
    public DMasterRecipe checkinMasterRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a route operation checkout. The return type is DRouteOperation, matching
    // checkoutRouteOperation and checkinRouteOperation. Route operations and routes have separate
    // operations (checkoutRoute, checkinRoute and undoCheckoutRoute), so locking one does not go
    // through the other's methods in this interface.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutRouteOperation", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutRouteOperation")
    @ResponseWrapper(localName = "undoCheckoutRouteOperationResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutRouteOperationResponse")
    @WebMethod
    public DRouteOperation undoCheckoutRouteOperation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a master recipe. There are separate calls for master and template recipes, with
    // distinct return types DMasterRecipe and DTemplateRecipe. A caller holding either kind must
    // pick the method that matches the type, because no shared recipe operation exists here.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutMasterRecipe", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutMasterRecipe")
    @ResponseWrapper(localName = "checkoutMasterRecipeResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutMasterRecipeResponse")
    @WebMethod
    public DMasterRecipe checkoutMasterRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a generic object. The call ends either with an empty
    // changeAccessLevelGenericResponse element or with AlleviaServerException. Since nothing comes
    // back, the caller learns of success only from the absence of that exception.
    @RequestWrapper(localName = "changeAccessLevelGeneric", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelGeneric")
    @ResponseWrapper(localName = "changeAccessLevelGenericResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelGenericResponse")
    @WebMethod
    public void changeAccessLevelGeneric(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a test definition and returns the DTestDefinition. The matching lock and cancel
    // calls are checkoutTestDefinition and undoCheckoutTestDefinition. The access-level change for
    // the same type is changeAccessLevelTestDefinition, which adds the int argument.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinTestDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinTestDefinition")
    @ResponseWrapper(localName = "checkinTestDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinTestDefinitionResponse")
    @WebMethod
    public DTestDefinition checkinTestDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a template recipe checkout. Because @WebResult gives an empty targetNamespace, the
    // DTemplateRecipe element inside undoCheckoutTemplateRecipeResponse is unqualified. Its own
    // child elements follow whatever namespace rules the DTemplateRecipe class declares.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutTemplateRecipe", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutTemplateRecipe")
    @ResponseWrapper(localName = "undoCheckoutTemplateRecipeResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutTemplateRecipeResponse")
    @WebMethod
    public DTemplateRecipe undoCheckoutTemplateRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a test definition. The int at arg2 is a 32-bit Java int; the client
    // cannot send a level outside the range from -2147483648 to 2147483647. Whether the server
    // accepts a particular level inside that range is not settled by this declaration.
    @RequestWrapper(localName = "changeAccessLevelTestDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelTestDefinition")
    @ResponseWrapper(localName = "changeAccessLevelTestDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelTestDefinitionResponse")
    @WebMethod
    public void changeAccessLevelTestDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a label data definition and returns the DLabelDataDefinition. Label data
    // definitions and label designs are separate object types with their own operation sets. Their
    // return types are DLabelDataDefinition and DLabelDesign respectively.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinLabelDataDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinLabelDataDefinition")
    @ResponseWrapper(localName = "checkinLabelDataDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinLabelDataDefinitionResponse")
    @WebMethod
    public DLabelDataDefinition checkinLabelDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a test definition and returns the DTestDefinition. Java overloading is not used
    // anywhere in this interface: each object type gets its own uniquely named method. That keeps
    // every operation's wrapper element name distinct, which document/literal wrapped dispatch
    // requires.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutTestDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutTestDefinition")
    @ResponseWrapper(localName = "checkoutTestDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutTestDefinitionResponse")
    @WebMethod
    public DTestDefinition checkoutTestDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a DCS definition and returns the DDCSDefinition. It belongs with
    // checkinDCSDefinition, undoCheckoutDCSDefinition and changeAccessLevelDCSDefinition. All four
    // pass the same long at arg0 and a DTimestamp at arg1.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutDCSDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutDCSDefinition")
    @ResponseWrapper(localName = "checkoutDCSDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutDCSDefinitionResponse")
    @WebMethod
    public DDCSDefinition checkoutDCSDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out an application and returns the DApplication. The three lifecycle calls for
    // applications are checkoutApplication, checkinApplication and undoCheckoutApplication. Their
    // access-level counterpart is changeAccessLevelApplication, which returns nothing.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutApplication", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutApplication")
    @ResponseWrapper(localName = "checkoutApplicationResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutApplicationResponse")
    @WebMethod
    public DApplication checkoutApplication(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a checklist. The name uses "Checklist", while the checkout, checkin
    // and undo calls for the same family return DChecklistDefinition. Callers searching for the
    // type by class name will not find a DChecklist.
    @RequestWrapper(localName = "changeAccessLevelChecklist", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelChecklist")
    @ResponseWrapper(localName = "changeAccessLevelChecklistResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelChecklistResponse")
    @WebMethod
    public void changeAccessLevelChecklist(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a named filter and returns the DNamedFilter. The commented
    // changeAccessLevelNamedFilter and the checkout and undo calls for named filters form the rest
    // of this family. All of them use the same leading long and DTimestamp arguments.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinNamedFilter", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinNamedFilter")
    @ResponseWrapper(localName = "checkinNamedFilterResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinNamedFilterResponse")
    @WebMethod
    public DNamedFilter checkinNamedFilter(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a list. The request bean ChangeAccessLevelList must expose an int
    // property for arg2. If that property were typed as Integer instead, a missing element would
    // decode as null and fail the unboxing into this int parameter.
    @RequestWrapper(localName = "changeAccessLevelList", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelList")
    @ResponseWrapper(localName = "changeAccessLevelListResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelListResponse")
    @WebMethod
    public void changeAccessLevelList(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks out a label data definition and returns the DLabelDataDefinition. The @WebMethod
    // annotation carries no operationName, so the WSDL operation takes the Java method name.
    // Renaming the method changes the operation name seen by clients, even though the wrapper
    // localName stays fixed.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutLabelDataDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutLabelDataDefinition")
    @ResponseWrapper(localName = "checkoutLabelDataDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutLabelDataDefinitionResponse")
    @WebMethod
    public DLabelDataDefinition checkoutLabelDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in an add-on and returns the DAddOn. The add-on family is checkoutAddOn,
    // checkinAddOn, undoCheckoutAddOn and changeAccessLevelAddOn, and the DAddOn type is shared by
    // the first three. Schema changes to DAddOn therefore affect all three responses at once.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinAddOn", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinAddOn")
    @ResponseWrapper(localName = "checkinAddOnResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinAddOnResponse")
    @WebMethod
    public DAddOn checkinAddOn(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a form. The form lifecycle calls, checkoutForm, checkinForm and
    // undoCheckoutForm, each return a DForm. This method returns nothing, so a client that shows
    // the form's current access level must reload it after the call.
    @RequestWrapper(localName = "changeAccessLevelForm", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelForm")
    @ResponseWrapper(localName = "changeAccessLevelFormResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelFormResponse")
    @WebMethod
    public void changeAccessLevelForm(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The NamedFilter form of changeAccessLevel. Like the other void operations, its only outcomes
    // are a normal empty response or AlleviaServerException.
    @RequestWrapper(localName = "changeAccessLevelNamedFilter", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelNamedFilter")
    @ResponseWrapper(localName = "changeAccessLevelNamedFilterResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelNamedFilterResponse")
    @WebMethod
    public void changeAccessLevelNamedFilter(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Access-level change for an AT definition. The argument positions match the other
    // changeAccessLevel calls. Any shared client code that fills arg0 to arg3 can treat all these
    // methods the same way and differ only in the method it invokes.
    @RequestWrapper(localName = "changeAccessLevelATDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelATDefinition")
    @ResponseWrapper(localName = "changeAccessLevelATDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelATDefinitionResponse")
    @WebMethod
    public void changeAccessLevelATDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a report data definition and returns the DReportDataDefinition. Report data
    // definitions are separate from report designs: each has its own lifecycle calls and
    // access-level call, with distinct return types.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinReportDataDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinReportDataDefinition")
    @ResponseWrapper(localName = "checkinReportDataDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinReportDataDefinitionResponse")
    @WebMethod
    public DReportDataDefinition checkinReportDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a label design and returns the DLabelDesign. The operation name comes from the
    // method name, while the request element name comes from the @RequestWrapper localName. Here
    // both are checkoutLabelDesign, and the two must stay in step for the generated WSDL to remain
    // consistent.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutLabelDesign", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutLabelDesign")
    @ResponseWrapper(localName = "checkoutLabelDesignResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutLabelDesignResponse")
    @WebMethod
    public DLabelDesign checkoutLabelDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a list and returns the DList. DList is a data object class from the shared
    // package, not java.util.List. Its XML form is whatever that class's JAXB mapping defines, not
    // a repeated sequence of elements in this wrapper.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutList", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutList")
    @ResponseWrapper(localName = "checkoutListResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutListResponse")
    @WebMethod
    public DList checkoutList(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a label design and returns the DLabelDesign. The sibling undo call is
    // undoCheckoutLabelDesign and the access-level call is changeAccessLevelLabelDesign. Both take
    // the same long and DTimestamp as the first two arguments.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinLabelDesign", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinLabelDesign")
    @ResponseWrapper(localName = "checkinLabelDesignResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinLabelDesignResponse")
    @WebMethod
    public DLabelDesign checkinLabelDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in an activity set and returns the DActivitySet. The activity set family comprises
    // checkoutActivitySet, checkinActivitySet, undoCheckoutActivitySet and
    // changeAccessLevelActivitySet, and the first three share the DActivitySet return type.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinActivitySet", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinActivitySet")
    @ResponseWrapper(localName = "checkinActivitySetResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinActivitySetResponse")
    @WebMethod
    public DActivitySet checkinActivitySet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a data dictionary class checkout and returns the DDataDictionaryClass. Its request
    // wrapper is UndoCheckoutDataDictionaryClass. Wrapper bean class names follow the method name
    // with the first letter capitalized, a pattern that new operations should repeat so that
    // lookups by convention keep working.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutDataDictionaryClass", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutDataDictionaryClass")
    @ResponseWrapper(localName = "undoCheckoutDataDictionaryClassResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutDataDictionaryClassResponse")
    @WebMethod
    public DDataDictionaryClass undoCheckoutDataDictionaryClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a route and returns the DRoute. There is no bulk form in this interface: locking
    // several routes takes one checkoutRoute call per route. Each call is a separate SOAP exchange
    // with its own chance of AlleviaServerException.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutRoute", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutRoute")
    @ResponseWrapper(localName = "checkoutRouteResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutRouteResponse")
    @WebMethod
    public DRoute checkoutRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a resource route and returns the DResourceRoute. As with the other checkin calls,
    // the DTrxInfo is the final argument. The server sees it only as the serialized XML of
    // DTrxInfo, so any field missing from that class's mapping never reaches the server.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinResourceRoute", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinResourceRoute")
    @ResponseWrapper(localName = "checkinResourceRouteResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinResourceRouteResponse")
    @WebMethod
    public DResourceRoute checkinResourceRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a generic object and returns the DGeneric. The generic family's undo call is
    // undoCheckoutGeneric and its access-level call is changeAccessLevelGeneric. Both are declared
    // with the same leading arguments as this method.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutGeneric", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutGeneric")
    @ResponseWrapper(localName = "checkoutGenericResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutGenericResponse")
    @WebMethod
    public DGeneric checkoutGeneric(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a master recipe. A template recipe uses
    // changeAccessLevelTemplateRecipe instead. Choosing the wrong method sends a wrapper element
    // the server routes to the other recipe type, so the id in arg0 must match the method's type.
    @RequestWrapper(localName = "changeAccessLevelMasterRecipe", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelMasterRecipe")
    @ResponseWrapper(localName = "changeAccessLevelMasterRecipeResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelMasterRecipeResponse")
    @WebMethod
    public void changeAccessLevelMasterRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a report design and returns the DReportDesign. Alongside it are
    // checkoutReportDesign, undoCheckoutReportDesign and changeAccessLevelReportDesign. Only the
    // first two return DReportDesign; the access-level call is void.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinReportDesign", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinReportDesign")
    @ResponseWrapper(localName = "checkinReportDesignResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinReportDesignResponse")
    @WebMethod
    public DReportDesign checkinReportDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out an activity set and returns the DActivitySet. Each checkout returns the object
    // type named in the method, so a generic client wrapper that dispatches by type needs a
    // separate branch or mapping for every family.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutActivitySet", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutActivitySet")
    @ResponseWrapper(localName = "checkoutActivitySetResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutActivitySetResponse")
    @WebMethod
    public DActivitySet checkoutActivitySet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a form and returns the DForm. The DTimestamp at arg1 is a data object from the
    // shared package, not a java.util.Date or an XMLGregorianCalendar. Its XML layout is set by
    // that class's JAXB mapping.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutForm", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutForm")
    @ResponseWrapper(localName = "checkoutFormResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutFormResponse")
    @WebMethod
    public DForm checkoutForm(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes an application checkout and returns the DApplication. The undo operation declares the
    // same three arguments as checkoutApplication. A client can cancel with the same argument
    // values it used to take the checkout, as far as the declared types go.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutApplication", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutApplication")
    @ResponseWrapper(localName = "undoCheckoutApplicationResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutApplicationResponse")
    @WebMethod
    public DApplication undoCheckoutApplication(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a hierarchy. Hierarchies also have checkoutHierarchy,
    // checkinHierarchy and undoCheckoutHierarchy, each returning DHierarchy. Only this method
    // takes the extra int.
    @RequestWrapper(localName = "changeAccessLevelHierarchy", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelHierarchy")
    @ResponseWrapper(localName = "changeAccessLevelHierarchyResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelHierarchyResponse")
    @WebMethod
    public void changeAccessLevelHierarchy(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a DCS definition and returns the DDCSDefinition. The return element of
    // checkinDCSDefinitionResponse is unqualified, following the empty @WebResult namespace.
    // Client code parsing raw responses must look it up without a namespace.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinDCSDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinDCSDefinition")
    @ResponseWrapper(localName = "checkinDCSDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinDCSDefinitionResponse")
    @WebMethod
    public DDCSDefinition checkinDCSDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a named filter checkout and returns the DNamedFilter. With checkoutNamedFilter and
    // checkinNamedFilter, this completes the named filter lifecycle. The existing comment on
    // changeAccessLevelNamedFilter covers the access-level side.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutNamedFilter", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutNamedFilter")
    @ResponseWrapper(localName = "undoCheckoutNamedFilterResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutNamedFilterResponse")
    @WebMethod
    public DNamedFilter undoCheckoutNamedFilter(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a route. Route operations have their own
    // changeAccessLevelRouteOperation, so changing a route's level through this method goes to the
    // server as a separate request from any change to its operations.
    @RequestWrapper(localName = "changeAccessLevelRoute", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelRoute")
    @ResponseWrapper(localName = "changeAccessLevelRouteResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelRouteResponse")
    @WebMethod
    public void changeAccessLevelRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a resource condition and returns the DResourceCondition. The family also includes
    // checkoutResourceCondition, undoCheckoutResourceCondition and the void
    // changeAccessLevelResourceCondition, all taking the long at arg0.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinResourceCondition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinResourceCondition")
    @ResponseWrapper(localName = "checkinResourceConditionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinResourceConditionResponse")
    @WebMethod
    public DResourceCondition checkinResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a route and returns the DRoute. It pairs with checkoutRoute and undoCheckoutRoute.
    // All three return DRoute, so the caller can replace its cached route object with whichever
    // result arrives last.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinRoute", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinRoute")
    @ResponseWrapper(localName = "checkinRouteResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinRouteResponse")
    @WebMethod
    public DRoute checkinRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out an add-on and returns the DAddOn. The generated WSDL places this operation under
    // the AccessControl port type, which comes from the name attribute on @WebService, not from
    // the interface's Java name.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutAddOn", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutAddOn")
    @ResponseWrapper(localName = "checkoutAddOnResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutAddOnResponse")
    @WebMethod
    public DAddOn checkoutAddOn(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for an application. This is one more void, two-way operation. A client
    // framework that retries on network errors may send the same int level twice, and nothing in
    // this declaration marks the call as idempotent.
    @RequestWrapper(localName = "changeAccessLevelApplication", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelApplication")
    @ResponseWrapper(localName = "changeAccessLevelApplicationResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelApplicationResponse")
    @WebMethod
    public void changeAccessLevelApplication(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks out a checklist and returns a DChecklistDefinition. The method name says Checklist
    // while the return type says ChecklistDefinition, so searches for either term find only part
    // of this family. Its checkin and undo calls keep the same naming.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutChecklist", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutChecklist")
    @ResponseWrapper(localName = "checkoutChecklistResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutChecklistResponse")
    @WebMethod
    public DChecklistDefinition checkoutChecklist(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a data dictionary class and returns the DDataDictionaryClass. The family also has
    // checkoutDataDictionaryClass, undoCheckoutDataDictionaryClass and
    // changeAccessLevelDataDictionaryClass, each starting with the same long and DTimestamp.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinDataDictionaryClass", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinDataDictionaryClass")
    @ResponseWrapper(localName = "checkinDataDictionaryClassResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinDataDictionaryClassResponse")
    @WebMethod
    public DDataDictionaryClass checkinDataDictionaryClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a hierarchy checkout and returns the DHierarchy. Because the return type is an object
    // reference, a response with no return element decodes to null on the client. Callers should
    // check for null before using the result.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutHierarchy", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutHierarchy")
    @ResponseWrapper(localName = "undoCheckoutHierarchyResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutHierarchyResponse")
    @WebMethod
    public DHierarchy undoCheckoutHierarchy(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a label design checkout and returns the DLabelDesign. The request wrapper
    // UndoCheckoutLabelDesign and the response wrapper UndoCheckoutLabelDesignResponse are
    // referenced only by name here. A mismatch between these strings and the real classes is
    // detected when the runtime loads the interface, not at compile time.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutLabelDesign", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutLabelDesign")
    @ResponseWrapper(localName = "undoCheckoutLabelDesignResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutLabelDesignResponse")
    @WebMethod
    public DLabelDesign undoCheckoutLabelDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a form and returns the DForm. The checkin, checkout and undo calls for forms all
    // share the DForm type, so a schema change to DForm reaches three responses.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinForm", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinForm")
    @ResponseWrapper(localName = "checkinFormResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinFormResponse")
    @WebMethod
    public DForm checkinForm(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a template recipe and returns the DTemplateRecipe. Template recipes have
    // checkinTemplateRecipe, undoCheckoutTemplateRecipe and changeAccessLevelTemplateRecipe as
    // their other operations.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutTemplateRecipe", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutTemplateRecipe")
    @ResponseWrapper(localName = "checkoutTemplateRecipeResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutTemplateRecipeResponse")
    @WebMethod
    public DTemplateRecipe checkoutTemplateRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a resource route checkout and returns the DResourceRoute. Resource routes and routes
    // are separate families with different return types, DResourceRoute and DRoute. The arg0 value
    // sent to one family's method is not interchangeable with the other's by anything this
    // interface enforces.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutResourceRoute", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutResourceRoute")
    @ResponseWrapper(localName = "undoCheckoutResourceRouteResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutResourceRouteResponse")
    @WebMethod
    public DResourceRoute undoCheckoutResourceRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a test definition checkout and returns the DTestDefinition. Undo sits alongside
    // checkin as a way to finish a checkout. Which one the server allows after a given checkout is
    // decided by the server, not by this declaration.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutTestDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutTestDefinition")
    @ResponseWrapper(localName = "undoCheckoutTestDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutTestDefinitionResponse")
    @WebMethod
    public DTestDefinition undoCheckoutTestDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a checklist and returns the DChecklistDefinition. The naming mismatch between the
    // method and its return type applies here too, as it does for checkoutChecklist and
    // undoCheckoutChecklist.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinChecklist", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinChecklist")
    @ResponseWrapper(localName = "checkinChecklistResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinChecklistResponse")
    @WebMethod
    public DChecklistDefinition checkinChecklist(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a generic object checkout and returns the DGeneric. The three calls for generic
    // objects are checkoutGeneric, checkinGeneric and undoCheckoutGeneric, with
    // changeAccessLevelGeneric as the void access-level call.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutGeneric", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutGeneric")
    @ResponseWrapper(localName = "undoCheckoutGenericResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutGenericResponse")
    @WebMethod
    public DGeneric undoCheckoutGeneric(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a report design. Report data definitions use
    // changeAccessLevelReportDataDefinition instead. The two differ only in the wrapper element
    // name, so a typo in the localName would silently route a call to the wrong operation or to
    // none.
    @RequestWrapper(localName = "changeAccessLevelReportDesign", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelReportDesign")
    @ResponseWrapper(localName = "changeAccessLevelReportDesignResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelReportDesignResponse")
    @WebMethod
    public void changeAccessLevelReportDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks in a template recipe and returns the DTemplateRecipe. As with every checkin call
    // here, the DTrxInfo is the third argument, and no int appears before it.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinTemplateRecipe", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinTemplateRecipe")
    @ResponseWrapper(localName = "checkinTemplateRecipeResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinTemplateRecipeResponse")
    @WebMethod
    public DTemplateRecipe checkinTemplateRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a library. Libraries also have checkoutLibrary, checkinLibrary and
    // undoCheckoutLibrary, each returning DLibrary. This call returns nothing and reports problems
    // only through AlleviaServerException.
    @RequestWrapper(localName = "changeAccessLevelLibrary", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelLibrary")
    @ResponseWrapper(localName = "changeAccessLevelLibraryResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelLibraryResponse")
    @WebMethod
    public void changeAccessLevelLibrary(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Undoes a form checkout and returns the DForm. The response wrapper is
    // UndoCheckoutFormResponse. Its single property holds the returned form, and it is the element
    // the client proxy unpacks to produce the method's return value.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutForm", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutForm")
    @ResponseWrapper(localName = "undoCheckoutFormResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutFormResponse")
    @WebMethod
    public DForm undoCheckoutForm(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a route checkout and returns the DRoute. Clients that checked out a route operation
    // must use undoCheckoutRouteOperation instead. Undoing the route does not reach the route
    // operation's lock through anything this interface declares.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutRoute", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutRoute")
    @ResponseWrapper(localName = "undoCheckoutRouteResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutRouteResponse")
    @WebMethod
    public DRoute undoCheckoutRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a route operation. It is the access-level member of the route
    // operation family, alongside checkoutRouteOperation, checkinRouteOperation and
    // undoCheckoutRouteOperation.
    @RequestWrapper(localName = "changeAccessLevelRouteOperation", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelRouteOperation")
    @ResponseWrapper(localName = "changeAccessLevelRouteOperationResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelRouteOperationResponse")
    @WebMethod
    public void changeAccessLevelRouteOperation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Undoes an activity set checkout and returns the DActivitySet. The method's shape is the same
    // as the other undo calls: three arguments, a typed return and the checked
    // AlleviaServerException.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutActivitySet", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutActivitySet")
    @ResponseWrapper(localName = "undoCheckoutActivitySetResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutActivitySetResponse")
    @WebMethod
    public DActivitySet undoCheckoutActivitySet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a route operation and returns the DRouteOperation. The wrapper
    // CheckinRouteOperation carries the long, DTimestamp and DTrxInfo as arg0, arg1 and arg2. The
    // server's implementation receives them in the same positional order as declared here.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinRouteOperation", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinRouteOperation")
    @ResponseWrapper(localName = "checkinRouteOperationResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinRouteOperationResponse")
    @WebMethod
    public DRouteOperation checkinRouteOperation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a label design. Label data definitions use
    // changeAccessLevelLabelDataDefinition. The two calls share an argument shape but target
    // different object families.
    @RequestWrapper(localName = "changeAccessLevelLabelDesign", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelLabelDesign")
    @ResponseWrapper(localName = "changeAccessLevelLabelDesignResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelLabelDesignResponse")
    @WebMethod
    public void changeAccessLevelLabelDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks out a report design and returns the DReportDesign. This lock pairs with either
    // checkinReportDesign or undoCheckoutReportDesign. Both are declared with the same arguments,
    // so the caller can keep the DTimestamp and DTrxInfo from the checkout for reuse.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutReportDesign", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutReportDesign")
    @ResponseWrapper(localName = "checkoutReportDesignResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutReportDesignResponse")
    @WebMethod
    public DReportDesign checkoutReportDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in an application and returns the DApplication. DApplication is reachable only
    // through the dataobjects ObjectFactory on the interface's @XmlSeeAlso. That registration is
    // what lets the runtime bind this return type.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinApplication", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinApplication")
    @ResponseWrapper(localName = "checkinApplicationResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinApplicationResponse")
    @WebMethod
    public DApplication checkinApplication(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks out a named filter and returns the DNamedFilter. The response element is named by the
    // checkoutNamedFilterResponse localName. The returned filter is its single unqualified child.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutNamedFilter", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutNamedFilter")
    @ResponseWrapper(localName = "checkoutNamedFilterResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutNamedFilterResponse")
    @WebMethod
    public DNamedFilter checkoutNamedFilter(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes an add-on checkout and returns the DAddOn. Like every undo call here, it is a plain
    // synchronous request and response. Network failures surface from the client proxy as runtime
    // exceptions, separate from the declared AlleviaServerException.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutAddOn", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutAddOn")
    @ResponseWrapper(localName = "undoCheckoutAddOnResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutAddOnResponse")
    @WebMethod
    public DAddOn undoCheckoutAddOn(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for an activity set, following the same long, DTimestamp, int and
    // DTrxInfo order as the other access-level calls. The int is not an enum, so this interface
    // does not restrict the values a caller may pass.
    @RequestWrapper(localName = "changeAccessLevelActivitySet", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelActivitySet")
    @ResponseWrapper(localName = "changeAccessLevelActivitySetResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelActivitySetResponse")
    @WebMethod
    public void changeAccessLevelActivitySet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Checks out an AT definition and returns the DATDefinition. The AT definition family also has
    // checkinATDefinition, undoCheckoutATDefinition and changeAccessLevelATDefinition. All of them
    // use the same "ATDefinition" casing in their wrapper names.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkoutATDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutATDefinition")
    @ResponseWrapper(localName = "checkoutATDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckoutATDefinitionResponse")
    @WebMethod
    public DATDefinition checkoutATDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Undoes a DCS definition checkout and returns the DDCSDefinition. With checkoutDCSDefinition
    // and checkinDCSDefinition it completes the DCS definition lifecycle; the void
    // changeAccessLevelDCSDefinition handles that type's access level.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutDCSDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutDCSDefinition")
    @ResponseWrapper(localName = "undoCheckoutDCSDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutDCSDefinitionResponse")
    @WebMethod
    public DDCSDefinition undoCheckoutDCSDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Checks in a hierarchy and returns the DHierarchy. The wrapper class CheckinHierarchy is
    // named by fully qualified string. Renaming or moving it without updating this annotation
    // breaks the hierarchy checkin call.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinHierarchy", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinHierarchy")
    @ResponseWrapper(localName = "checkinHierarchyResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.CheckinHierarchyResponse")
    @WebMethod
    public DHierarchy checkinHierarchy(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a report data definition. Its wrapper classes,
    // ChangeAccessLevelReportDataDefinition and ChangeAccessLevelReportDataDefinitionResponse,
    // must stay in this package under these exact names for the runtime to bind the call.
    @RequestWrapper(localName = "changeAccessLevelReportDataDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelReportDataDefinition")
    @ResponseWrapper(localName = "changeAccessLevelReportDataDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelReportDataDefinitionResponse")
    @WebMethod
    public void changeAccessLevelReportDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Undoes a list checkout and returns the DList. With checkoutList, checkinList and
    // changeAccessLevelList, it covers the list family. All four use the same long at arg0.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutList", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutList")
    @ResponseWrapper(localName = "undoCheckoutListResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutListResponse")
    @WebMethod
    public DList undoCheckoutList(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a DCS definition. The response is an empty
    // changeAccessLevelDCSDefinitionResponse element, and the Java method returns normally once
    // that element arrives.
    @RequestWrapper(localName = "changeAccessLevelDCSDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelDCSDefinition")
    @ResponseWrapper(localName = "changeAccessLevelDCSDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelDCSDefinitionResponse")
    @WebMethod
    public void changeAccessLevelDCSDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Undoes a checklist checkout and returns a DChecklistDefinition, the same type returned by
    // checkoutChecklist and checkinChecklist. The access-level call for this family is
    // changeAccessLevelChecklist.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "undoCheckoutChecklist", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutChecklist")
    @ResponseWrapper(localName = "undoCheckoutChecklistResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.UndoCheckoutChecklistResponse")
    @WebMethod
    public DChecklistDefinition undoCheckoutChecklist(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Access-level change for a label data definition, ending the interface. A new object family
    // would be added by declaring its checkout, checkin, undo and access-level methods here. Each
    // one needs its own request and response wrapper beans in this package, and any new data
    // object type must be reachable through an ObjectFactory listed in @XmlSeeAlso.
    @RequestWrapper(localName = "changeAccessLevelLabelDataDefinition", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelLabelDataDefinition")
    @ResponseWrapper(localName = "changeAccessLevelLabelDataDefinitionResponse", targetNamespace = "accesscontrol.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.accesscontrol.ChangeAccessLevelLabelDataDefinitionResponse")
    @WebMethod
    public void changeAccessLevelLabelDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

}
