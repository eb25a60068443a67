/*
 * Declares the SOAP contract of the ObjectStorage2 service as a JAX-WS endpoint interface in
 * document/literal wrapped style. Each operation's arguments travel as children arg0, arg1 and so
 * on of a request wrapper element, and any result travels as a "return" child of a response
 * wrapper element. Save operations take one data object, or an array of them, and answer with the
 * stored object, a DKeySet, a long or nothing, while remove operations pick their target by a long
 * in arg0. Every operation carries a DTimestamp, a String after it and, last, a DTrxInfo, and
 * declares AlleviaServerException as its only checked failure. The interface holds no state, and
 * its declarations impose no order of calls.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "objectstorage2.services.common.plantops.allevia.com", name = "ObjectStorage2")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface ObjectStorage2 {


    // The DStorageZone to store goes in arg0, and the call answers with a DStorageZone in
    // "return", unlike the many saves that answer with a DKeySet or a long. Through a SOAP proxy
    // the reply is unmarshalled into a new object, so whatever the server puts in the result
    // reaches the caller only through the returned value. The arg0 object on the caller's side
    // stays as it was sent. Removal goes through removeStorageZone, which selects by a long
    // instead of the object.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveStorageZone", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveStorageZone")
    @ResponseWrapper(localName = "saveStorageZoneResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveStorageZoneResponse")
    public DStorageZone saveStorageZone(
        @WebParam(name = "arg0", targetNamespace = "")
        DStorageZone arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This takes a primitive long arg0 rather than a DVPVersionConfiguration, so no null can be
    // passed for it. The DTimestamp, String and DTrxInfo follow at arg1 to arg3, as in the
    // matching save. Nothing is returned, and any failure surfaces only as
    // AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeVPVersionConfiguration", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveVPVersionConfiguration")
    @ResponseWrapper(localName = "removeVPVersionConfigurationResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveVPVersionConfigurationResponse")
    public void removeVPVersionConfiguration(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The request wrapper is the RemoveStorageUnit bean and the response wrapper
    // RemoveStorageUnitResponse; the void return means the response brings back no value. Its
    // counterpart saveStorageUnit answers with a whole DStorageUnit rather than a number, so the
    // two operations do not share a return type and argument type the way saveTaskGroup and
    // removeTaskGroup do.
    @WebMethod
    @RequestWrapper(localName = "removeStorageUnit", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveStorageUnit")
    @ResponseWrapper(localName = "removeStorageUnitResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveStorageUnitResponse")
    public void removeStorageUnit(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is one of the four operations here that take a primitive short, placed at arg3 between
    // the String and the DTrxInfo, which pushes the DTrxInfo to arg4. A raw SOAP client therefore
    // sends five children here, not the usual four. The short has no null value and must fit in
    // -32768 to 32767. The stored DObjectStateHistory comes back whole in "return".
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveObjectStateHistory", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveObjectStateHistory")
    @ResponseWrapper(localName = "saveObjectStateHistoryResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveObjectStateHistoryResponse")
    public DObjectStateHistory saveObjectStateHistory(
        @WebParam(name = "arg0", targetNamespace = "")
        DObjectStateHistory arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // The reply is a DKeySet in "return", not the DFSMConfiguration that was sent, the same result
    // type used by saveMasterRecipe, saveTask and the other DKeySet saves. The four arguments keep
    // the common order: the data object, then the DTimestamp, the String and finally the DTrxInfo.
    // The request element is saveFSMConfiguration in the service namespace.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveFSMConfiguration", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveFSMConfiguration")
    @ResponseWrapper(localName = "saveFSMConfigurationResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveFSMConfigurationResponse")
    public DKeySet saveFSMConfiguration(
        @WebParam(name = "arg0", targetNamespace = "")
        DFSMConfiguration arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The localName and className here must stay in step with the SaveLDTagSetDefinition and
    // SaveLDTagSetDefinitionResponse JAXB beans. The runtime uses those beans to pack and unpack
    // arg0 to arg3, so renaming a bean without updating this attribute breaks marshalling of the
    // operation. The DKeySet answer travels in the unqualified "return" element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLDTagSetDefinition", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLDTagSetDefinition")
    @ResponseWrapper(localName = "saveLDTagSetDefinitionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLDTagSetDefinitionResponse")
    public DKeySet saveLDTagSetDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DLDTagSetDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The return type is void, so although @WebResult is present the caller receives nothing back.
    // Errors come only as AlleviaServerException. The set is selected by the primitive long
    // arg0.
    @WebMethod
    @RequestWrapper(localName = "removeActivitySet", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveActivitySet")
    @ResponseWrapper(localName = "removeActivitySetResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveActivitySetResponse")
    public void removeActivitySet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The result is a primitive long, so on the Java side it can never be null. Each call either
    // yields a number in the return element or throws AlleviaServerException.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveReport", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveReport")
    @ResponseWrapper(localName = "saveReportResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveReportResponse")
    public long saveReport(
        @WebParam(name = "arg0", targetNamespace = "")
        DReport arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Unlike every other save here, this one takes a String at arg1 before the DTimestamp, so the
    // DTimestamp moves to arg2, the second String to arg3 and the DTrxInfo to arg4. Both Strings
    // share one Java type, so swapping them still compiles; only the position tells them apart on
    // the wire. The result is a DKeySet, while the similar saveReportDataDefinition returns a long
    // and has no extra String.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLabelDataDefinition", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLabelDataDefinition")
    @ResponseWrapper(localName = "saveLabelDataDefinitionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLabelDataDefinitionResponse")
    public DKeySet saveLabelDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DLabelDataDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // The method carries @WebResult even though it is void, so the caller still receives no value;
    // only success or an AlleviaServerException comes back. The long in arg0 selects what is
    // removed, and the three trailing arguments have the same types as in saveProcessBom, which
    // answers with a DKeySet.
    @WebMethod
    @RequestWrapper(localName = "removeProcessBom", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveProcessBom")
    @ResponseWrapper(localName = "removeProcessBomResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveProcessBomResponse")
    public void removeProcessBom(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This takes exactly the same four arguments as saveApplication but answers with the
    // DApplication in "return" instead of a DKeySet. Each of the two has its own request and
    // response wrapper bean and element name, so a message built for one cannot be dispatched to
    // the other. removeApplication is the single removal for both, selecting by a long.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveApplicationAndReturnDataObject", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveApplicationAndReturnDataObject")
    @ResponseWrapper(localName = "saveApplicationAndReturnDataObjectResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveApplicationAndReturnDataObjectResponse")
    public DApplication saveApplicationAndReturnDataObject(
        @WebParam(name = "arg0", targetNamespace = "")
        DApplication arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Although saveLabelDataDefinition takes two Strings, this removal takes only one, in the
    // usual remove shape of long, DTimestamp, String and DTrxInfo. A caller reusing the save's
    // arguments must drop the save's arg1 String. Its DTimestamp then moves from arg2 to arg1, its
    // second String from arg3 to arg2, and its DTrxInfo from arg4 to arg3.
    @WebMethod
    @RequestWrapper(localName = "removeLabelDataDefinition", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLabelDataDefinition")
    @ResponseWrapper(localName = "removeLabelDataDefinitionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLabelDataDefinitionResponse")
    public void removeLabelDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a primitive long that cannot be null; a failed save shows up only as
    // AlleviaServerException. removeAddOn later takes a long plus the same trailing arguments.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveAddOn", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveAddOn")
    @ResponseWrapper(localName = "saveAddOnResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveAddOnResponse")
    public long saveAddOn(
        @WebParam(name = "arg0", targetNamespace = "")
        DAddOn arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This takes a DLocale in arg0 and answers with a primitive long in "return".
    // saveLocaleVariant has the same argument order and result type but is a separate operation
    // with its own wrapper beans. Likewise removeLocale and removeLocaleVariant are separate, so
    // locales and locale variants never share a call here.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLocale", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLocale")
    @ResponseWrapper(localName = "saveLocaleResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLocaleResponse")
    public long saveLocale(
        @WebParam(name = "arg0", targetNamespace = "")
        DLocale arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a DKeySet, while saveApplicationAndReturnDataObject takes the same arguments
    // and returns the DApplication instead. saveApplicationConfigs, further down, takes an array
    // of DGlobalPropertyConfig rather than a DApplication and returns nothing, so it is not
    // another form of this call.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveApplication", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveApplication")
    @ResponseWrapper(localName = "saveApplicationResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveApplicationResponse")
    public DKeySet saveApplication(
        @WebParam(name = "arg0", targetNamespace = "")
        DApplication arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // One removal covers a type with two saves: saveFlexibleStateModel, which returns a DKeySet,
    // and saveFlexibleStateModel2, which returns the object and takes an extra short. This removal
    // takes neither the short nor the object, only the long in arg0 with the usual DTimestamp,
    // String and DTrxInfo in arg1 to arg3.
    @WebMethod
    @RequestWrapper(localName = "removeFlexibleStateModel", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveFlexibleStateModel")
    @ResponseWrapper(localName = "removeFlexibleStateModelResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveFlexibleStateModelResponse")
    public void removeFlexibleStateModel(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The template recipe is selected by a primitive long arg0, which cannot be null. Nothing is
    // returned; failures arrive as AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeTemplateRecipe", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveTemplateRecipe")
    @ResponseWrapper(localName = "removeTemplateRecipeResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveTemplateRecipeResponse")
    public void removeTemplateRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The DLDTemplate goes in arg0, and the result is a primitive long. That differs from
    // saveLDTagSetDefinition, which returns a DKeySet even though both names start with LD, so
    // code that reads one reply cannot be reused for the other. removeLDTemplate takes a long in
    // arg0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLDTemplate", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLDTemplate")
    @ResponseWrapper(localName = "saveLDTemplateResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLDTemplateResponse")
    public long saveLDTemplate(
        @WebParam(name = "arg0", targetNamespace = "")
        DLDTemplate arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The argument order and long result match saveLocale, but the wrapper beans are
    // SaveLocaleVariant and SaveLocaleVariantResponse. In wrapped style the two operations are
    // told apart on the wire by the wrapper element name, so this localName must stay distinct
    // from saveLocale's. Otherwise the two requests could not be routed apart.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLocaleVariant", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLocaleVariant")
    @ResponseWrapper(localName = "saveLocaleVariantResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLocaleVariantResponse")
    public long saveLocaleVariant(
        @WebParam(name = "arg0", targetNamespace = "")
        DLocaleVariant arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This removes by the long in arg0. Its counterpart saveTaskGroup returns a long, so a value
    // from that save has the same Java type as arg0 here. Whether that value is the key this
    // removal expects is not stated by the signatures.
    @WebMethod
    @RequestWrapper(localName = "removeTaskGroup", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveTaskGroup")
    @ResponseWrapper(localName = "removeTaskGroupResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveTaskGroupResponse")
    public void removeTaskGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a separate operation from removeSemanticProperty, yet the two take identical
    // argument types. A call to the wrong one therefore compiles, and only the method and wrapper
    // element names tell them apart. Both matching saves, saveSemanticPropertySet and
    // saveSemanticProperty, return longs.
    @WebMethod
    @RequestWrapper(localName = "removeSemanticPropertySet", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveSemanticPropertySet")
    @ResponseWrapper(localName = "removeSemanticPropertySetResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveSemanticPropertySetResponse")
    public void removeSemanticPropertySet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This keeps the usual four-argument remove shape, even though saveShift takes a short at arg3
    // and moves its DTrxInfo to arg4. Here the DTrxInfo stays at arg3 and no short is sent, so the
    // two calls of one shift's lifecycle have different argument layouts.
    @WebMethod
    @RequestWrapper(localName = "removeShift", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveShift")
    @ResponseWrapper(localName = "removeShiftResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveShiftResponse")
    public void removeShift(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The request element is removeStorageUnitClass, mapped through the RemoveStorageUnitClass
    // bean. Since the Java return type is void, a normal reply tells the caller only that no
    // AlleviaServerException was raised. saveStorageUnitClass, by contrast, answers with the full
    // DStorageUnitClass.
    @WebMethod
    @RequestWrapper(localName = "removeStorageUnitClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveStorageUnitClass")
    @ResponseWrapper(localName = "removeStorageUnitClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveStorageUnitClassResponse")
    public void removeStorageUnitClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a primitive long that is never null. Any failure arrives as
    // AlleviaServerException, not as a special return value.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveTaskGroup", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveTaskGroup")
    @ResponseWrapper(localName = "saveTaskGroupResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveTaskGroupResponse")
    public long saveTaskGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        DTaskGroup arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // saveAccessPrivilege answers with a DKeySet, while this removal selects its target by a
    // single long in arg0. The two calls therefore do not share a key type in their signatures.
    // The DTimestamp, String and DTrxInfo keep the same positions in both.
    @WebMethod
    @RequestWrapper(localName = "removeAccessPrivilege", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveAccessPrivilege")
    @ResponseWrapper(localName = "removeAccessPrivilegeResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveAccessPrivilegeResponse")
    public void removeAccessPrivilege(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The user group is chosen by a primitive long arg0, with no response value. Errors surface
    // only as AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeUserGroup", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveUserGroup")
    @ResponseWrapper(localName = "removeUserGroupResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveUserGroupResponse")
    public void removeUserGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DWorkCenterClass goes in arg0, and a DKeySet comes back in "return". saveEquipmentClass,
    // saveCarrierClass and savePartClass share this shape and result type. saveStorageUnitClass
    // instead returns the object and saveDataDictionaryClass returns a long, so class-type saves
    // here do not share one result type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveWorkCenterClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveWorkCenterClass")
    @ResponseWrapper(localName = "saveWorkCenterClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveWorkCenterClassResponse")
    public DKeySet saveWorkCenterClass(
        @WebParam(name = "arg0", targetNamespace = "")
        DWorkCenterClass arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This differs from saveFlexibleStateModel in two ways. It takes a primitive short at arg3,
    // shifting the DTrxInfo to arg4, and it returns the DFlexibleStateModel itself instead of a
    // DKeySet. The short cannot be left unset, so every caller supplies some value between -32768
    // and 32767.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveFlexibleStateModel2", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveFlexibleStateModel2")
    @ResponseWrapper(localName = "saveFlexibleStateModel2Response", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveFlexibleStateModel2Response")
    public DFlexibleStateModel saveFlexibleStateModel2(
        @WebParam(name = "arg0", targetNamespace = "")
        DFlexibleStateModel arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // This takes a primitive long arg0 and returns void, so a caller cannot read anything back
    // from a successful call. Only AlleviaServerException signals an error.
    @WebMethod
    @RequestWrapper(localName = "removeCarrierClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveCarrierClass")
    @ResponseWrapper(localName = "removeCarrierClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveCarrierClassResponse")
    public void removeCarrierClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The DSite goes in arg0, and the result is a primitive long spanning the full 64-bit range. A
    // caller that narrows it to an int loses data for any value above 2147483647, for example
    // 3000000000 becomes a negative int. removeSite selects by a long of the same width.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveSite", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveSite")
    @ResponseWrapper(localName = "saveSiteResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveSiteResponse")
    public long saveSite(
        @WebParam(name = "arg0", targetNamespace = "")
        DSite arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The site is selected by a primitive long arg0. No value is returned; the only failure
    // channel is AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeSite", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveSite")
    @ResponseWrapper(localName = "removeSiteResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveSiteResponse")
    public void removeSite(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a separate operation from removeActivitySet even though the arguments match. The two
    // types also differ at save time: saveRuntimeActivitySet returns a long, while saveActivitySet
    // returns a DKeySet.
    @WebMethod
    @RequestWrapper(localName = "removeRuntimeActivitySet", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveRuntimeActivitySet")
    @ResponseWrapper(localName = "removeRuntimeActivitySetResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveRuntimeActivitySetResponse")
    public void removeRuntimeActivitySet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This removes only by the long in arg0. removeLocaleVariant is a separate operation with the
    // same argument types, so nothing in this signature makes a call here cover locale variants as
    // well.
    @WebMethod
    @RequestWrapper(localName = "removeLocale", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLocale")
    @ResponseWrapper(localName = "removeLocaleResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLocaleResponse")
    public void removeLocale(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This answers with a long, and removeUserGroup takes a long in arg0. As in every save here,
    // the DTimestamp and the String come before the DTrxInfo. All three are object types, so the
    // Java signature lets a caller pass null for them; whether the server accepts that is not
    // stated by this interface.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveUserGroup", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveUserGroup")
    @ResponseWrapper(localName = "saveUserGroupResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveUserGroupResponse")
    public long saveUserGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        DUserGroup arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // saveObjectStateHistory takes a short and returns the object, but this removal needs neither.
    // It uses only the long in arg0 and the three usual trailing arguments, so the DTrxInfo sits
    // at arg3 here and at arg4 in the save.
    @WebMethod
    @RequestWrapper(localName = "removeObjectStateHistory", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveObjectStateHistory")
    @ResponseWrapper(localName = "removeObjectStateHistoryResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveObjectStateHistoryResponse")
    public void removeObjectStateHistory(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a DKeySet, as saveTemplateRecipe does. Their removals, removeMasterRecipe and
    // removeTemplateRecipe, both take longs, so the two recipe types share one call pattern and
    // differ only in the data object type and the operation names.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveMasterRecipe", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveMasterRecipe")
    @ResponseWrapper(localName = "saveMasterRecipeResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveMasterRecipeResponse")
    public DKeySet saveMasterRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        DMasterRecipe arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This removes by a primitive long arg0 and returns nothing. Failures come only as
    // AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeLDTemplate", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLDTemplate")
    @ResponseWrapper(localName = "removeLDTemplateResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLDTemplateResponse")
    public void removeLDTemplate(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // On the wire the long goes as the unqualified arg0 child of the removeAddOn element in the
    // service namespace. A raw SOAP client must use those exact element names, because @WebParam
    // fixes them and the Java parameter names play no part. Changing a @WebParam name would break
    // such clients.
    @WebMethod
    @RequestWrapper(localName = "removeAddOn", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveAddOn")
    @ResponseWrapper(localName = "removeAddOnResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveAddOnResponse")
    public void removeAddOn(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Three report-related types each have a save and a removal here: Report, ReportDataDefinition
    // and ReportDesign. All three saves return longs, and all three removals take a long in arg0,
    // so these types share a single call pattern.
    @WebMethod
    @RequestWrapper(localName = "removeReportDataDefinition", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveReportDataDefinition")
    @ResponseWrapper(localName = "removeReportDataDefinitionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveReportDataDefinitionResponse")
    public void removeReportDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns the DPort itself rather than a key. Connections follow the same pattern, since
    // saveConnection returns a DConnection, while both removals, removePort and removeConnection,
    // select by a long.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "savePort", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SavePort")
    @ResponseWrapper(localName = "savePortResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SavePortResponse")
    public DPort savePort(
        @WebParam(name = "arg0", targetNamespace = "")
        DPort arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is one of the saves that return the stored object; here the reply is a DStateProxy in
    // "return". Unlike saveObjectStateHistory and saveFlexibleStateModel2, it takes no short, so
    // the DTrxInfo stays at arg3.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveStateProxy", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveStateProxy")
    @ResponseWrapper(localName = "saveStateProxyResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveStateProxyResponse")
    public DStateProxy saveStateProxy(
        @WebParam(name = "arg0", targetNamespace = "")
        DStateProxy arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is the single-object form; saveVPVersionConfigurationArray takes an array and answers
    // with an array of DKeySet. Both put the DTimestamp, String and DTrxInfo in the same
    // positions. A batch sent through the array form therefore carries one set of trailing
    // arguments for all its elements rather than one set per element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveVPVersionConfiguration", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveVPVersionConfiguration")
    @ResponseWrapper(localName = "saveVPVersionConfigurationResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveVPVersionConfigurationResponse")
    public DKeySet saveVPVersionConfiguration(
        @WebParam(name = "arg0", targetNamespace = "")
        DVPVersionConfiguration arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The connection is identified by a primitive long arg0. Nothing is returned; errors arrive as
    // AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeConnection", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveConnection")
    @ResponseWrapper(localName = "removeConnectionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveConnectionResponse")
    public void removeConnection(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a plain remove: the long in arg0, then DTimestamp, String and DTrxInfo. The request
    // and response wrappers are RemoveMasterRecipe and RemoveMasterRecipeResponse. Keeping their
    // localName equal to the method name keeps the WSDL operation name and the wrapper element
    // name aligned.
    @WebMethod
    @RequestWrapper(localName = "removeMasterRecipe", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveMasterRecipe")
    @ResponseWrapper(localName = "removeMasterRecipeResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveMasterRecipeResponse")
    public void removeMasterRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DProcessBom goes in arg0, and a DKeySet comes back in "return". removeProcessBom takes a
    // long instead, so the result of this save is not directly the argument of that removal.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveProcessBom", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveProcessBom")
    @ResponseWrapper(localName = "saveProcessBomResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveProcessBomResponse")
    public DKeySet saveProcessBom(
        @WebParam(name = "arg0", targetNamespace = "")
        DProcessBom arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a long for a DSemanticProperty. saveSemanticPropertySet has an identical
    // argument shape apart from the data object type and also returns a long. A caller must pick
    // the right operation, since nothing in the return type tells the two results apart.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveSemanticProperty", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveSemanticProperty")
    @ResponseWrapper(localName = "saveSemanticPropertyResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveSemanticPropertyResponse")
    public long saveSemanticProperty(
        @WebParam(name = "arg0", targetNamespace = "")
        DSemanticProperty arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The storage zone saved by saveStorageZone comes back as a whole object, but this removal
    // selects by a long in arg0. The three trailing arguments match the save's types and
    // positions.
    @WebMethod
    @RequestWrapper(localName = "removeStorageZone", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveStorageZone")
    @ResponseWrapper(localName = "removeStorageZoneResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveStorageZoneResponse")
    public void removeStorageZone(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This takes an array of DGlobalPropertyConfig, so one request carries every element of arg0
    // as repeated children of the arg0 element. It returns nothing, so the caller learns of a
    // failure only through AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "saveApplicationConfigs", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveApplicationConfigs")
    @ResponseWrapper(localName = "saveApplicationConfigsResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveApplicationConfigsResponse")
    public void saveApplicationConfigs(
        @WebParam(name = "arg0", targetNamespace = "")
        DGlobalPropertyConfig[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DAccessPrivilege goes in arg0, and a DKeySet comes back. removeAccessPrivilege selects by
    // a long, so the save's result type and the removal's argument type differ.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveAccessPrivilege", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveAccessPrivilege")
    @ResponseWrapper(localName = "saveAccessPrivilegeResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveAccessPrivilegeResponse")
    public DKeySet saveAccessPrivilege(
        @WebParam(name = "arg0", targetNamespace = "")
        DAccessPrivilege arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Both the argument and the result are arrays: each DVPVersionConfiguration goes out as a
    // repeated arg0 element, and each DKeySet comes back as a repeated "return" element. Nothing
    // in this signature states that result element i belongs to input element i or that the two
    // arrays have equal length. The single DTimestamp, String and DTrxInfo apply to the whole
    // call.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveVPVersionConfigurationArray", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveVPVersionConfigurationArray")
    @ResponseWrapper(localName = "saveVPVersionConfigurationArrayResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveVPVersionConfigurationArrayResponse")
    public DKeySet[] saveVPVersionConfigurationArray(
        @WebParam(name = "arg0", targetNamespace = "")
        DVPVersionConfiguration[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is the one removal for DApplication, whichever save stored it: saveApplication with its
    // DKeySet reply or saveApplicationAndReturnDataObject with its DApplication reply. The target
    // is chosen by the long in arg0.
    @WebMethod
    @RequestWrapper(localName = "removeApplication", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveApplication")
    @ResponseWrapper(localName = "removeApplicationResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveApplicationResponse")
    public void removeApplication(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns the DStorageUnitClass itself, not a DKeySet or a long as saveEquipmentClass and
    // saveDataDictionaryClass do. removeStorageUnitClass takes a long.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveStorageUnitClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveStorageUnitClass")
    @ResponseWrapper(localName = "saveStorageUnitClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveStorageUnitClassResponse")
    public DStorageUnitClass saveStorageUnitClass(
        @WebParam(name = "arg0", targetNamespace = "")
        DStorageUnitClass arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DCarrierClass goes in arg0, and a DKeySet comes back in "return". removeCarrierClass
    // selects by a long, with the same trailing DTimestamp, String and DTrxInfo.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveCarrierClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveCarrierClass")
    @ResponseWrapper(localName = "saveCarrierClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveCarrierClassResponse")
    public DKeySet saveCarrierClass(
        @WebParam(name = "arg0", targetNamespace = "")
        DCarrierClass arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The method carries @WebResult on a void return, so the caller still gets no value back. The
    // target is chosen by the long in arg0, while saveEquipmentClass answers with a DKeySet.
    @WebMethod
    @RequestWrapper(localName = "removeEquipmentClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveEquipmentClass")
    @ResponseWrapper(localName = "removeEquipmentClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveEquipmentClassResponse")
    public void removeEquipmentClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Unlike the other class-type saves here, this one returns a primitive long rather than a
    // DKeySet or the object. Code that handles saveEquipmentClass or saveWorkCenterClass replies
    // cannot be reused for it unchanged.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveDataDictionaryClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveDataDictionaryClass")
    @ResponseWrapper(localName = "saveDataDictionaryClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveDataDictionaryClassResponse")
    public long saveDataDictionaryClass(
        @WebParam(name = "arg0", targetNamespace = "")
        DDataDictionaryClass arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a DKeySet and takes no short. saveFlexibleStateModel2, with the same data
    // object type, takes a short at arg3 and returns the object. Choosing between the two decides
    // both the argument layout and what comes back.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveFlexibleStateModel", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveFlexibleStateModel")
    @ResponseWrapper(localName = "saveFlexibleStateModelResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveFlexibleStateModelResponse")
    public DKeySet saveFlexibleStateModel(
        @WebParam(name = "arg0", targetNamespace = "")
        DFlexibleStateModel arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This removes by a long in arg0, while saveLDTagSetDefinition returns a DKeySet. The wrapper
    // element removeLDTagSetDefinition must keep the same capitalisation as the bean's className,
    // since XML element names are case-sensitive.
    @WebMethod
    @RequestWrapper(localName = "removeLDTagSetDefinition", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLDTagSetDefinition")
    @ResponseWrapper(localName = "removeLDTagSetDefinitionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLDTagSetDefinitionResponse")
    public void removeLDTagSetDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a long and takes the usual four arguments. saveLabelDataDefinition, its label
    // counterpart, takes an extra String at arg1 and returns a DKeySet. The two data-definition
    // saves therefore differ in both argument layout and result type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveReportDataDefinition", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveReportDataDefinition")
    @ResponseWrapper(localName = "saveReportDataDefinitionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveReportDataDefinitionResponse")
    public long saveReportDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DReportDataDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The named path is chosen by a primitive long arg0. No value is returned; errors come only as
    // AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeNamedPath", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveNamedPath")
    @ResponseWrapper(localName = "removeNamedPathResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveNamedPathResponse")
    public void removeNamedPath(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a plain remove by long in arg0, separate from removeLocale. The two share argument
    // types, so only the operation chosen decides which type of record the long is applied to.
    @WebMethod
    @RequestWrapper(localName = "removeLocaleVariant", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLocaleVariant")
    @ResponseWrapper(localName = "removeLocaleVariantResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLocaleVariantResponse")
    public void removeLocaleVariant(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DArea goes in arg0, and a primitive long comes back in "return". removeArea selects by a
    // long of the same type, with the trailing arguments in the same positions.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveArea", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveArea")
    @ResponseWrapper(localName = "saveAreaResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveAreaResponse")
    public long saveArea(
        @WebParam(name = "arg0", targetNamespace = "")
        DArea arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a DKeySet, whereas saveRuntimeActivitySet returns a long. Removal goes through
    // removeActivitySet, which takes a long in arg0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveActivitySet", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveActivitySet")
    @ResponseWrapper(localName = "saveActivitySetResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveActivitySetResponse")
    public DKeySet saveActivitySet(
        @WebParam(name = "arg0", targetNamespace = "")
        DActivitySet arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The method carries @WebResult although it is void, so there is no value for the caller to
    // read. The long in arg0 has the same Java type as saveArea's result.
    @WebMethod
    @RequestWrapper(localName = "removeArea", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveArea")
    @ResponseWrapper(localName = "removeAreaResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveAreaResponse")
    public void removeArea(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DNamedPath goes in arg0, and a DKeySet comes back. removeNamedPath selects by a long
    // instead.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveNamedPath", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveNamedPath")
    @ResponseWrapper(localName = "saveNamedPathResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveNamedPathResponse")
    public DKeySet saveNamedPath(
        @WebParam(name = "arg0", targetNamespace = "")
        DNamedPath arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a long for a DReportDesign. saveLabelDesign has the same argument shape and
    // also returns a long, and their removals removeReportDesign and removeLabelDesign both take
    // longs.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveReportDesign", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveReportDesign")
    @ResponseWrapper(localName = "saveReportDesignResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveReportDesignResponse")
    public long saveReportDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        DReportDesign arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns the DConnection itself in "return". The same pattern appears in savePort.
    // removeConnection selects by a long, so the save and the removal do not share a parameter
    // type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveConnection", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveConnection")
    @ResponseWrapper(localName = "saveConnectionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveConnectionResponse")
    public DConnection saveConnection(
        @WebParam(name = "arg0", targetNamespace = "")
        DConnection arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "removeReport", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveReport")
    @ResponseWrapper(localName = "removeReportResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveReportResponse")
    public void removeReport(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "removeStateProxy", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveStateProxy")
    @ResponseWrapper(localName = "removeStateProxyResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveStateProxyResponse")
    public void removeStateProxy(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This takes a primitive short at arg3, between the String and the DTrxInfo, which moves the
    // DTrxInfo to arg4. The short must lie in -32768 to 32767 and cannot be null. The DShift comes
    // back whole in "return", while removeShift uses the four-argument layout without a short.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveShift", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveShift")
    @ResponseWrapper(localName = "saveShiftResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveShiftResponse")
    public DShift saveShift(
        @WebParam(name = "arg0", targetNamespace = "")
        DShift arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // A DEquipmentClass goes in arg0, and a DKeySet comes back. removeEquipmentClass selects by a
    // long. The request wrapper bean is SaveEquipmentClass and the response bean
    // SaveEquipmentClassResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveEquipmentClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveEquipmentClass")
    @ResponseWrapper(localName = "saveEquipmentClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveEquipmentClassResponse")
    public DKeySet saveEquipmentClass(
        @WebParam(name = "arg0", targetNamespace = "")
        DEquipmentClass arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a DKeySet, like saveMasterRecipe. removeTemplateRecipe takes a long, so the
    // result here is not itself the removal's argument type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveTemplateRecipe", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveTemplateRecipe")
    @ResponseWrapper(localName = "saveTemplateRecipeResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveTemplateRecipeResponse")
    public DKeySet saveTemplateRecipe(
        @WebParam(name = "arg0", targetNamespace = "")
        DTemplateRecipe arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Like saveShift, this takes a short at arg3 and moves the DTrxInfo to arg4, and it returns
    // the data object, here a DWorkSchedule. removeWorkSchedule drops the short and keeps the
    // DTrxInfo at arg3.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveWorkSchedule", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveWorkSchedule")
    @ResponseWrapper(localName = "saveWorkScheduleResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveWorkScheduleResponse")
    public DWorkSchedule saveWorkSchedule(
        @WebParam(name = "arg0", targetNamespace = "")
        DWorkSchedule arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // This is a plain remove by long in arg0. saveReportDesign returns a long, so its result has
    // the same Java type as arg0 here. The signatures alone do not say whether that value is the
    // key this removal expects.
    @WebMethod
    @RequestWrapper(localName = "removeReportDesign", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveReportDesign")
    @ResponseWrapper(localName = "removeReportDesignResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveReportDesignResponse")
    public void removeReportDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This declares no @WebResult and returns void, so the response wrapper carries no return
    // element. A failure reaches the caller only as AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "saveCUDSupport", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveCUDSupport")
    @ResponseWrapper(localName = "saveCUDSupportResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveCUDSupportResponse")
    public void saveCUDSupport(
        @WebParam(name = "arg0", targetNamespace = "")
        DCUDSupport arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This takes the same argument types as removeSemanticPropertySet. Only the operation name and
    // its wrapper element, removeSemanticProperty, decide which kind of record the long in arg0
    // refers to.
    @WebMethod
    @RequestWrapper(localName = "removeSemanticProperty", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveSemanticProperty")
    @ResponseWrapper(localName = "removeSemanticPropertyResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveSemanticPropertyResponse")
    public void removeSemanticProperty(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns the DStorageUnit itself rather than a key. removeStorageUnit selects by a long
    // in arg0, with the trailing DTimestamp, String and DTrxInfo in the same positions as here.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveStorageUnit", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveStorageUnit")
    @ResponseWrapper(localName = "saveStorageUnitResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveStorageUnitResponse")
    public DStorageUnit saveStorageUnit(
        @WebParam(name = "arg0", targetNamespace = "")
        DStorageUnit arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DUoMConversion goes in arg0 and comes back as a DUoMConversion in "return".
    // removeUoMConversion selects by a long, so the caller uses different parameter types for
    // saving and removing.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveUoMConversion", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveUoMConversion")
    @ResponseWrapper(localName = "saveUoMConversionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveUoMConversionResponse")
    public DUoMConversion saveUoMConversion(
        @WebParam(name = "arg0", targetNamespace = "")
        DUoMConversion arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DPartClass goes in arg0, and a DKeySet comes back. removePartClass selects by a long. The
    // wrapper beans are SavePartClass and SavePartClassResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "savePartClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SavePartClass")
    @ResponseWrapper(localName = "savePartClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SavePartClassResponse")
    public DKeySet savePartClass(
        @WebParam(name = "arg0", targetNamespace = "")
        DPartClass arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a plain remove by long in arg0. saveUoMConversion returns the whole DUoMConversion,
    // not a long, so the save's result and this argument differ in type.
    @WebMethod
    @RequestWrapper(localName = "removeUoMConversion", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveUoMConversion")
    @ResponseWrapper(localName = "removeUoMConversionResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveUoMConversionResponse")
    public void removeUoMConversion(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a long for a DSemanticPropertySet. saveSemanticProperty returns a long too, so
    // two longs from these saves carry no type difference to show which kind of record each came
    // from.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveSemanticPropertySet", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveSemanticPropertySet")
    @ResponseWrapper(localName = "saveSemanticPropertySetResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveSemanticPropertySetResponse")
    public long saveSemanticPropertySet(
        @WebParam(name = "arg0", targetNamespace = "")
        DSemanticPropertySet arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a DKeySet, while saveTaskGroup returns a long. Task and task group saves
    // therefore differ in result type even though their arguments follow the same four-position
    // layout.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveTask", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveTask")
    @ResponseWrapper(localName = "saveTaskResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveTaskResponse")
    public DKeySet saveTask(
        @WebParam(name = "arg0", targetNamespace = "")
        DTask arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The data dictionary class is selected by a primitive long arg0. There is no response value;
    // errors arrive as AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeDataDictionaryClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveDataDictionaryClass")
    @ResponseWrapper(localName = "removeDataDictionaryClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveDataDictionaryClassResponse")
    public void removeDataDictionaryClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a plain remove by long in arg0, a separate operation from removeTaskGroup with
    // identical argument types. Only the wrapper element name distinguishes the two requests.
    @WebMethod
    @RequestWrapper(localName = "removeTask", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveTask")
    @ResponseWrapper(localName = "removeTaskResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveTaskResponse")
    public void removeTask(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This takes no short, unlike saveWorkSchedule, so the DTrxInfo sits at arg3 here and at arg4
    // in the save. The target is chosen by the long in arg0.
    @WebMethod
    @RequestWrapper(localName = "removeWorkSchedule", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveWorkSchedule")
    @ResponseWrapper(localName = "removeWorkScheduleResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveWorkScheduleResponse")
    public void removeWorkSchedule(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A DLabelDesign goes in arg0, and a primitive long comes back. The result never arrives as
    // null on the Java side, so an unset key cannot be signalled through a null return.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLabelDesign", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLabelDesign")
    @ResponseWrapper(localName = "saveLabelDesignResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveLabelDesignResponse")
    public long saveLabelDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        DLabelDesign arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This removes by the long in arg0. savePort returns a DPort rather than a long, so this call
    // and its save do not share a key type in their signatures.
    @WebMethod
    @RequestWrapper(localName = "removePort", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemovePort")
    @ResponseWrapper(localName = "removePortResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemovePortResponse")
    public void removePort(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This returns a long, while saveActivitySet returns a DKeySet. removeRuntimeActivitySet takes
    // a long with the usual trailing DTimestamp, String and DTrxInfo.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveRuntimeActivitySet", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveRuntimeActivitySet")
    @ResponseWrapper(localName = "saveRuntimeActivitySetResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.SaveRuntimeActivitySetResponse")
    public long saveRuntimeActivitySet(
        @WebParam(name = "arg0", targetNamespace = "")
        DRuntimeActivitySet arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a plain remove by long in arg0. saveLabelDesign returns a long, so its result has
    // the same Java type as this argument.
    @WebMethod
    @RequestWrapper(localName = "removeLabelDesign", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLabelDesign")
    @ResponseWrapper(localName = "removeLabelDesignResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveLabelDesignResponse")
    public void removeLabelDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The part class is selected by a primitive long arg0. The method is void, so failures surface
    // only as AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removePartClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemovePartClass")
    @ResponseWrapper(localName = "removePartClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemovePartClassResponse")
    public void removePartClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a plain remove by long in arg0, while saveWorkCenterClass answers with a DKeySet.
    // The DTimestamp, String and DTrxInfo keep arg1 to arg3, as in every remove of this interface.
    @WebMethod
    @RequestWrapper(localName = "removeWorkCenterClass", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveWorkCenterClass")
    @ResponseWrapper(localName = "removeWorkCenterClassResponse", targetNamespace = "objectstorage2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage2.RemoveWorkCenterClassResponse")
    public void removeWorkCenterClass(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

}
