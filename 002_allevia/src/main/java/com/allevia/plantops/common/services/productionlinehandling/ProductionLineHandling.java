/*
 * Declares a JAX-WS service endpoint with four operations on a production line. Each returns a
 * DProductionLine and can fail with the checked AlleviaServerException, which has no import and so
 * resolves to the class of that name in this same package. Every operation starts with a long and
 * ends with the same four arguments, DTimestamp, String, short and DTrxInfo, with zero to four
 * operation-specific values between. The RequestWrapper and ResponseWrapper annotations name the
 * JAXB beans that carry the arguments and the result, and each WebParam name must match a field of
 * its wrapper bean. Parameters and results use an empty targetNamespace, so their elements carry
 * no namespace, while the operation wrappers use the service namespace.
 */
package com.allevia.plantops.common.services.productionlinehandling;

import com.allevia.plantops.common.dataobjects.DProductionLine;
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
 * Every operation in this endpoint returns the updated DProductionLine and reports server-side
 * failure as AlleviaServerException. The XmlSeeAlso list makes the data-object and exception
 * ObjectFactory classes known to the JAXB context, so their types can be bound.
 */
@WebService(targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", name = "ProductionLineHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface ProductionLineHandling {


    // pause puts one String, arg1, between the leading long and the common tail, and its
    // parameters travel in the Pause bean as arg0 to arg5 in this order.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "pause", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.productionlinehandling.Pause")
    @ResponseWrapper(localName = "pauseResponse", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.productionlinehandling.PauseResponse")
    public DProductionLine pause(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    // changeResourceCondition is the widest call, with nine positional parameters. arg1, arg2 and
    // arg3 are all String, so swapping two of them still compiles and they go out on the wire in
    // the new order.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeResourceCondition", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.productionlinehandling.ChangeResourceCondition")
    @ResponseWrapper(localName = "changeResourceConditionResponse", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.productionlinehandling.ChangeResourceConditionResponse")
    public DProductionLine changeResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        boolean arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTimestamp arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        short arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        DTrxInfo arg8)
        throws AlleviaServerException
    ;

    // restart has only the common arguments, and the Restart bean shows the binding: restart(7,
    // ts, s, (short) 1, trx) becomes the Restart fields arg0=7 through arg4=trx. Its schema keeps
    // the long and short elements required, while the object elements are minOccurs 0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "restart", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.productionlinehandling.Restart")
    @ResponseWrapper(localName = "restartResponse", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.productionlinehandling.RestartResponse")
    public DProductionLine restart(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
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

    // changePriority has the same shape as pause except that arg1 is an int rather than a String,
    // so the two wrapper beans are not interchangeable.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePriority", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.productionlinehandling.ChangePriority")
    @ResponseWrapper(localName = "changePriorityResponse", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.productionlinehandling.ChangePriorityResponse")
    public DProductionLine changePriority(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

}
