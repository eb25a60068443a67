/*
 * Declares nine SOAP operations over runtime activity sets and their steps. Four fetch an object
 * or a key set by a long key, two save an object and return a long, and three persist a set
 * together with one step or with arrays of steps. Every operation ends with the same three
 * parameters, a DTimestamp, a String and a DTrxInfo, and declares AlleviaServerException as its
 * only checked exception. JAX-WS turns each call into a request wrapper bean that carries the
 * parameters as arg0 onward, and reads the result from an element named return in the matching
 * response wrapper.
 */
package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and targetNamespace fix the port type that JAX-WS publishes or expects for this
 * interface, and each request and response wrapper element uses the same namespace string. Every
 * WebParam and WebResult sets an empty targetNamespace, so arg0 onward and return are unqualified
 * child elements of those wrappers. Each RequestWrapper className names a bean whose propOrder
 * lists arg0, arg1 and so on in parameter order, so adding, removing or reordering a parameter
 * here needs the same change in that bean. Array parameters, as in persistTransitionPrepared and
 * persistTransitionExecuted, travel as repeated elements of one name inside the wrapper.
 */
@WebService(targetNamespace = "activitysethandling.services.common.plantops.allevia.com", name = "ActivitySetHandling")
@XmlSeeAlso({
        // Listing these three ObjectFactory classes makes JAXB add the classes each factory refers
        // to when it builds the context for this interface. There is one factory from this
        // package, one from the dataobjects package that supplies the parameter and result types,
        // and one from the exceptions package, which holds the fault bean returned by
        // getFaultInfo. Types reachable only through one of these factories would otherwise be
        // unknown to JAXB when it marshals.
        ObjectFactory.class,
        com.allevia.plantops.common.dataobjects.ObjectFactory.class,
        com.allevia.plantops.common.exceptions.ObjectFactory.class
})
public interface ActivitySetHandling {


    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns long
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "saveRuntimeActivitySetStep", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.SaveRuntimeActivitySetStep")
    @ResponseWrapper(localName = "saveRuntimeActivitySetStepResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.SaveRuntimeActivitySetStepResponse")
    @WebResult(name = "return", targetNamespace = "")
    public long saveRuntimeActivitySetStep(
            @WebParam(name = "arg0", targetNamespace = "") DRuntimeActivitySetStep arg0,
            @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1,
            @WebParam(name = "arg2", targetNamespace = "") String arg2,
            @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
            throws AlleviaServerException;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns com.allevia.plantops.common.dataobjects.DRuntimeActivitySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getRuntimeActivitySet", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.GetRuntimeActivitySet")
    @ResponseWrapper(localName = "getRuntimeActivitySetResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.GetRuntimeActivitySetResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DRuntimeActivitySet getRuntimeActivitySet(
            @WebParam(name = "arg0", targetNamespace = "") long arg0,
            @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1,
            @WebParam(name = "arg2", targetNamespace = "") String arg2,
            @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
            throws AlleviaServerException;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns com.allevia.plantops.common.dataobjects.DKeySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getDeactivatedStepKeysByRuntimeActivitySetKey", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.GetDeactivatedStepKeysByRuntimeActivitySetKey")
    @ResponseWrapper(localName = "getDeactivatedStepKeysByRuntimeActivitySetKeyResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.GetDeactivatedStepKeysByRuntimeActivitySetKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DKeySet getDeactivatedStepKeysByRuntimeActivitySetKey(
            @WebParam(name = "arg0", targetNamespace = "") long arg0,
            @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1,
            @WebParam(name = "arg2", targetNamespace = "") String arg2,
            @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
            throws AlleviaServerException;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns com.allevia.plantops.common.dataobjects.DKeySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "persistTransitionExecuted", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.PersistTransitionExecuted")
    @ResponseWrapper(localName = "persistTransitionExecutedResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.PersistTransitionExecutedResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DKeySet persistTransitionExecuted(
            @WebParam(name = "arg0", targetNamespace = "") DRuntimeActivitySet arg0,
            @WebParam(name = "arg1", targetNamespace = "") DRuntimeActivitySetStep arg1[],
            @WebParam(name = "arg2", targetNamespace = "") DRuntimeActivitySetStep arg2[],
            @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3,
            @WebParam(name = "arg4", targetNamespace = "") String arg4,
            @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
            throws AlleviaServerException;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getRuntimeActivitySetStep", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.GetRuntimeActivitySetStep")
    @ResponseWrapper(localName = "getRuntimeActivitySetStepResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.GetRuntimeActivitySetStepResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DRuntimeActivitySetStep getRuntimeActivitySetStep(
            @WebParam(name = "arg0", targetNamespace = "") long arg0,
            @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1,
            @WebParam(name = "arg2", targetNamespace = "") String arg2,
            @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
            throws AlleviaServerException;

    /**
     * 
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns com.allevia.plantops.common.dataobjects.DLongArray
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "persistRuntimeActivitySetStarted", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.PersistRuntimeActivitySetStarted")
    @ResponseWrapper(localName = "persistRuntimeActivitySetStartedResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.PersistRuntimeActivitySetStartedResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLongArray persistRuntimeActivitySetStarted(
            @WebParam(name = "arg0", targetNamespace = "") DRuntimeActivitySet arg0,
            @WebParam(name = "arg1", targetNamespace = "") DRuntimeActivitySetStep arg1,
            @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2,
            @WebParam(name = "arg3", targetNamespace = "") String arg3,
            @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
            throws AlleviaServerException;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns long
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "saveRuntimeActivitySet", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.SaveRuntimeActivitySet")
    @ResponseWrapper(localName = "saveRuntimeActivitySetResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.SaveRuntimeActivitySetResponse")
    @WebResult(name = "return", targetNamespace = "")
    public long saveRuntimeActivitySet(
            @WebParam(name = "arg0", targetNamespace = "") DRuntimeActivitySet arg0,
            @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1,
            @WebParam(name = "arg2", targetNamespace = "") String arg2,
            @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
            throws AlleviaServerException;

    /**
     * 
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns com.allevia.plantops.common.dataobjects.DKeySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "persistTransitionPrepared", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.PersistTransitionPrepared")
    @ResponseWrapper(localName = "persistTransitionPreparedResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.PersistTransitionPreparedResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DKeySet persistTransitionPrepared(
            @WebParam(name = "arg0", targetNamespace = "") DRuntimeActivitySet arg0,
            @WebParam(name = "arg1", targetNamespace = "") DRuntimeActivitySetStep arg1[],
            @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2,
            @WebParam(name = "arg3", targetNamespace = "") String arg3,
            @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
            throws AlleviaServerException;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return returns com.allevia.plantops.common.dataobjects.DKeySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getActivatedStepKeysByRuntimeActivitySetKey", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.GetActivatedStepKeysByRuntimeActivitySetKey")
    @ResponseWrapper(localName = "getActivatedStepKeysByRuntimeActivitySetKeyResponse", targetNamespace = "activitysethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.activitysethandling.GetActivatedStepKeysByRuntimeActivitySetKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DKeySet getActivatedStepKeysByRuntimeActivitySetKey(
            @WebParam(name = "arg0", targetNamespace = "") long arg0,
            @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1,
            @WebParam(name = "arg2", targetNamespace = "") String arg2,
            @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
            throws AlleviaServerException;

}
