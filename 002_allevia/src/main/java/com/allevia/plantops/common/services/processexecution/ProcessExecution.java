/*
 * Declares the process-execution SOAP endpoint interface, from which JAX-WS builds a client proxy
 * or binds a server implementation. Each operation uses wrapped document style. Its parameters
 * travel as unqualified child elements named arg0 onward inside a request element, whose bean
 * class is named in @RequestWrapper (for example, Consume for consume). The result comes back
 * inside a response wrapper under an element named return. Wire names are purely positional, so
 * reordering, inserting or removing a parameter changes the message format and must be mirrored in
 * that wrapper bean's propOrder. Every operation declares AlleviaServerException, which JAX-WS
 * turns into a SOAP fault.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnDeltaRefresh;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSourceSublotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransactionProduceParam;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "processexecution.services.common.plantops.allevia.com", name = "ProcessExecution")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface ProcessExecution {

    // Takes seven parameters: two longs, a DMeasuredValue at arg2, then the shared trailing group
    // at arg3 to arg6. The signature is identical to adjustProductionQuantity. Only the operation
    // and wrapper element names keep the two calls apart, because a request built for one
    // type-checks against the other. Returns a DOrderStep.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "adjustConsumptionQuantity", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.AdjustConsumptionQuantity")
    @ResponseWrapper(localName = "adjustConsumptionQuantityResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.AdjustConsumptionQuantityResponse")
    public DOrderStep adjustConsumptionQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes nine parameters. Compared with adjustConsumptionQuantity, it inserts a long at arg2
    // and a String at arg3. As a result the DMeasuredValue moves from arg2 to arg4, and the
    // trailing DTimestamp, String, short and DTrxInfo move from arg3 to arg6 to arg5 to arg8. Code
    // that reuses positions from the simpler call lands values in the wrong elements.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "adjustMaterialConsumption", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.AdjustMaterialConsumption")
    @ResponseWrapper(localName = "adjustMaterialConsumptionResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.AdjustMaterialConsumptionResponse")
    public DOrderStep adjustMaterialConsumption(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DMeasuredValue arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Has the same seven-parameter layout as adjustConsumptionQuantity: long, long,
    // DMeasuredValue, DTimestamp, String, short, DTrxInfo. Swapping the two calls produces neither
    // a compile error nor a binding error, so the method name is the only guard. Returns a
    // DOrderStep.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "adjustProductionQuantity", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.AdjustProductionQuantity")
    @ResponseWrapper(localName = "adjustProductionQuantityResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.AdjustProductionQuantityResponse")
    public DOrderStep adjustProductionQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes six parameters: two longs followed by the trailing group, with the DTimestamp at arg2.
    // detachSublotFromOrderStepInput takes one long fewer, so its timestamp sits at arg1. The
    // three undo operations at the end share this exact signature.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "attachSublotToOrderStepInput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.AttachSublotToOrderStepInput")
    @ResponseWrapper(localName = "attachSublotToOrderStepInputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.AttachSublotToOrderStepInputResponse")
    public DOrderStep attachSublotToOrderStepInput(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Unlike the adjust quantity operations, only one long comes before the DMeasuredValue. The
    // measured value is therefore arg1 here but arg2 in adjustConsumptionQuantity and
    // adjustProductionQuantity, and every following parameter is shifted down by one as well.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeActualQuantityForOrderStepInput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ChangeActualQuantityForOrderStepInput")
    @ResponseWrapper(localName = "changeActualQuantityForOrderStepInputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ChangeActualQuantityForOrderStepInputResponse")
    public DOrderStep changeActualQuantityForOrderStepInput(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DMeasuredValue arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DOrderStepReturnData rather than a bare DOrderStep. Like consume, it takes two
    // DMeasuredValue parameters at arg2 and arg3. It lacks the two Strings, two longs and short
    // that consume places between those values and the timestamp, so its DTimestamp is arg4
    // instead of arg9.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeConsume", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.CompleteConsume")
    @ResponseWrapper(localName = "completeConsumeResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.CompleteConsumeResponse")
    public DOrderStepReturnData completeConsume(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Has the same length as completeConsume, but arg2 is a primitive short and the single
    // DMeasuredValue is arg3. A short cannot be null, so an omitted arg2 element reaches the
    // implementation as 0 rather than failing.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeProduce", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.CompleteProduce")
    @ResponseWrapper(localName = "completeProduceResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.CompleteProduceResponse")
    public DOrderStepReturnData completeProduce(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") short arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Takes thirteen parameters, bound through the Consume bean in this package. Each of its
    // fields has the type of the parameter at the same position, which is what lets the runtime
    // copy values across without conversion. Both DMeasuredValue arguments come first at arg2 and
    // arg3, and the trailing group occupies arg9 to arg12. Returns DOrderStepReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "consume", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.Consume")
    @ResponseWrapper(localName = "consumeResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeResponse")
    public DOrderStepReturnData consume(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") long arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") long arg8, @WebParam(name = "arg9", targetNamespace = "") DTimestamp arg9, @WebParam(name = "arg10", targetNamespace = "") String arg10, @WebParam(name = "arg11", targetNamespace = "") short arg11, @WebParam(name = "arg12", targetNamespace = "") DTrxInfo arg12)
        throws AlleviaServerException;

    // Takes exactly the parameters of consume, through ConsumeDeltaRefresh, and differs only in
    // returning DOrderStepReturnDeltaRefresh. The two lists are equal now, so changing one without
    // the other, and without both wrapper beans, lets them drift apart.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "consumeDeltaRefresh", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeDeltaRefresh")
    @ResponseWrapper(localName = "consumeDeltaRefreshResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeDeltaRefreshResponse")
    public DOrderStepReturnDeltaRefresh consumeDeltaRefresh(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") long arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") long arg8, @WebParam(name = "arg9", targetNamespace = "") DTimestamp arg9, @WebParam(name = "arg10", targetNamespace = "") String arg10, @WebParam(name = "arg11", targetNamespace = "") short arg11, @WebParam(name = "arg12", targetNamespace = "") DTrxInfo arg12)
        throws AlleviaServerException;

    // Takes eight parameters via ConsumeMaterial. A String at arg2 comes before the single
    // DMeasuredValue at arg3, and the trailing group follows at arg4 to arg7. In consumeSublot the
    // measured value is arg2, so the two calls do not share positions past arg1.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "consumeMaterial", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeMaterial")
    @ResponseWrapper(localName = "consumeMaterialResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeMaterialResponse")
    public DOrderStepReturnData consumeMaterial(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Takes seven parameters via ConsumeSublot: two longs, one DMeasuredValue, then the trailing
    // group. This is the shortest of the consume operations that return DOrderStepReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "consumeSublot", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeSublot")
    @ResponseWrapper(localName = "consumeSublotResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeSublotResponse")
    public DOrderStepReturnData consumeSublot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Mirrors consumeSublot parameter for parameter through ConsumeSublotDeltaRefresh, but returns
    // DOrderStepReturnDeltaRefresh. Any change to one parameter list has to be repeated in the
    // other and in both beans.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "consumeSublotDeltaRefresh", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeSublotDeltaRefresh")
    @ResponseWrapper(localName = "consumeSublotDeltaRefreshResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ConsumeSublotDeltaRefreshResponse")
    public DOrderStepReturnDeltaRefresh consumeSublotDeltaRefresh(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes a DOrderStep array as arg1 and returns a DOrderStep array. In wrapped style an array
    // is marshalled as a run of repeated elements with the same name, one per item, so arg1 and
    // return can each occur any number of times.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createProcessStepSequence", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.CreateProcessStepSequence")
    @ResponseWrapper(localName = "createProcessStepSequenceResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.CreateProcessStepSequenceResponse")
    public DOrderStep[] createProcessStepSequence(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DOrderStep[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Takes five parameters: one long, then the trailing group starting with the DTimestamp at
    // arg1. removeControlRecipe and removeOrderStep use the same parameter types, but this
    // operation returns a DOrderStep while those two return nothing.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "detachSublotFromOrderStepInput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.DetachSublotFromOrderStepInput")
    @ResponseWrapper(localName = "detachSublotFromOrderStepInputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.DetachSublotFromOrderStepInputResponse")
    public DOrderStep detachSublotFromOrderStepInput(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // A lookup that takes only a long and a DReadInfo, with none of the trailing DTimestamp,
    // String, short and DTrxInfo group. Returns a DProducedSublotInfo array, which comes back as
    // repeated return elements.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProducedSublotInfoItemsByOrderStepOutputKey", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.GetProducedSublotInfoItemsByOrderStepOutputKey")
    @ResponseWrapper(localName = "getProducedSublotInfoItemsByOrderStepOutputKeyResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.GetProducedSublotInfoItemsByOrderStepOutputKeyResponse")
    public DProducedSublotInfo[] getProducedSublotInfoItemsByOrderStepOutputKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
        throws AlleviaServerException;

    // Takes a long, a short and a DReadInfo, and returns a DOrderStep array.
    // getRelatedOrderStepsForOrderStepOutput has the identical signature, so nothing in the types
    // stops a caller from invoking the wrong one.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRelatedOrderStepsForOrderStepInput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.GetRelatedOrderStepsForOrderStepInput")
    @ResponseWrapper(localName = "getRelatedOrderStepsForOrderStepInputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.GetRelatedOrderStepsForOrderStepInputResponse")
    public DOrderStep[] getRelatedOrderStepsForOrderStepInput(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") DReadInfo arg2)
        throws AlleviaServerException;

    // Has the same three parameters and array result as getRelatedOrderStepsForOrderStepInput. A
    // missing arg1 short arrives as 0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRelatedOrderStepsForOrderStepOutput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.GetRelatedOrderStepsForOrderStepOutput")
    @ResponseWrapper(localName = "getRelatedOrderStepsForOrderStepOutputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.GetRelatedOrderStepsForOrderStepOutputResponse")
    public DOrderStep[] getRelatedOrderStepsForOrderStepOutput(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") DReadInfo arg2)
        throws AlleviaServerException;

    // Binds its request through the HasProductionOccurred bean: two longs and a DReadInfo. The
    // result is a primitive boolean, so the response always carries true or false and never null.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hasProductionOccurred", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.HasProductionOccurred")
    @ResponseWrapper(localName = "hasProductionOccurredResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.HasProductionOccurredResponse")
    public boolean hasProductionOccurred(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DReadInfo arg2)
        throws AlleviaServerException;

    // Takes a single DTransactionProduceParam, so all inputs travel inside one object under arg0
    // instead of as positional parameters. produceDeltaRefresh and startProduce use the same form.
    // Returns DOrderStepReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "produce", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.Produce")
    @ResponseWrapper(localName = "produceResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceResponse")
    public DOrderStepReturnData produce(@WebParam(name = "arg0", targetNamespace = "") DTransactionProduceParam arg0)
        throws AlleviaServerException;

    // Takes the same single DTransactionProduceParam as produce, but the result is a
    // DOrderStepReturnDeltaRefresh.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "produceDeltaRefresh", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceDeltaRefresh")
    @ResponseWrapper(localName = "produceDeltaRefreshResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceDeltaRefreshResponse")
    public DOrderStepReturnDeltaRefresh produceDeltaRefresh(@WebParam(name = "arg0", targetNamespace = "") DTransactionProduceParam arg0)
        throws AlleviaServerException;

    // Takes eight parameters, including two arrays: DCreationSublotInfo at arg2 and
    // DSourceSublotInfo at arg3, each sent as repeated elements. The signature and DOrderStep
    // result are identical to produceSublotsForOrderStepOutput, so the operation name alone
    // separates them.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "produceCoproductSublotsForOrderStepOutput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceCoproductSublotsForOrderStepOutput")
    @ResponseWrapper(localName = "produceCoproductSublotsForOrderStepOutputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceCoproductSublotsForOrderStepOutputResponse")
    public DOrderStep produceCoproductSublotsForOrderStepOutput(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DCreationSublotInfo[] arg2, @WebParam(name = "arg3", targetNamespace = "") DSourceSublotInfo[] arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Takes eleven parameters. After the long and two Strings come a DMeasuredValue at arg3, two
    // longs at arg4 and arg5, and an int at arg6. The trailing group fills arg7 to arg10.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "produceSublot", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceSublot")
    @ResponseWrapper(localName = "produceSublotResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceSublotResponse")
    public DOrderStepReturnData produceSublot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") long arg5, @WebParam(name = "arg6", targetNamespace = "") int arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Takes thirteen parameters. Against produceSublot, it inserts a short at arg5 and a
    // DOrderStepInput array at arg8. What was arg5, a long, becomes arg6, the int moves from arg6
    // to arg7, and the trailing group moves from arg7 to arg10 to arg9 to arg12. A client that
    // moves between the two operations must renumber every argument from arg5 on.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "produceSublotVersion2", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceSublotVersion2")
    @ResponseWrapper(localName = "produceSublotVersion2Response", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceSublotVersion2Response")
    public DOrderStepReturnData produceSublotVersion2(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") long arg6, @WebParam(name = "arg7", targetNamespace = "") int arg7, @WebParam(name = "arg8", targetNamespace = "") DOrderStepInput[] arg8, @WebParam(name = "arg9", targetNamespace = "") DTimestamp arg9, @WebParam(name = "arg10", targetNamespace = "") String arg10, @WebParam(name = "arg11", targetNamespace = "") short arg11, @WebParam(name = "arg12", targetNamespace = "") DTrxInfo arg12)
        throws AlleviaServerException;

    // Has the same eight parameters and DOrderStep result as produceSublotsForOrderStepOutput's
    // coproduct counterpart above. Both arrays may hold any number of items, each sent as a
    // repeated element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "produceSublotsForOrderStepOutput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceSublotsForOrderStepOutput")
    @ResponseWrapper(localName = "produceSublotsForOrderStepOutputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceSublotsForOrderStepOutputResponse")
    public DOrderStep produceSublotsForOrderStepOutput(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DCreationSublotInfo[] arg2, @WebParam(name = "arg3", targetNamespace = "") DSourceSublotInfo[] arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Returns void, so it has no @WebResult and its response wrapper carries no return element.
    // Success shows only as the absence of a fault. Compared with
    // produceSublotsForOrderStepOutput, it drops the DSourceSublotInfo array and adds a long, an
    // int and a DOrderStepInput array before the trailing group.
    @WebMethod
    @RequestWrapper(localName = "produceSublotsForProcessStep", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceSublotsForProcessStep")
    @ResponseWrapper(localName = "produceSublotsForProcessStepResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ProduceSublotsForProcessStepResponse")
    public void produceSublotsForProcessStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DCreationSublotInfo[] arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") int arg4, @WebParam(name = "arg5", targetNamespace = "") DOrderStepInput[] arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Returns void and takes one long plus the trailing group. A caller learns of failure only
    // through AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeControlRecipe", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.RemoveControlRecipe")
    @ResponseWrapper(localName = "removeControlRecipeResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.RemoveControlRecipeResponse")
    public void removeControlRecipe(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Has the same void signature as removeControlRecipe: long, DTimestamp, String, short,
    // DTrxInfo. The two operations differ on the wire only by element names.
    @WebMethod
    @RequestWrapper(localName = "removeOrderStep", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.RemoveOrderStep")
    @ResponseWrapper(localName = "removeOrderStepResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.RemoveOrderStepResponse")
    public void removeOrderStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Returns void. It is one of the few operations whose trailing group lacks the short: after
    // the long and the int at arg1 come a DTimestamp, a String and a DTrxInfo, so its DTrxInfo is
    // arg4 instead of arg5.
    @WebMethod
    @RequestWrapper(localName = "removeProcessStepSequence", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.RemoveProcessStepSequence")
    @ResponseWrapper(localName = "removeProcessStepSequenceResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.RemoveProcessStepSequenceResponse")
    public void removeProcessStepSequence(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") int arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Takes a long and an int like removeProcessStepSequence, but keeps the short in its trailing
    // group, so its DTrxInfo is arg5. Returns a DOrderStep array as repeated return elements.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "replicate", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.Replicate")
    @ResponseWrapper(localName = "replicateResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.ReplicateResponse")
    public DOrderStep[] replicate(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") int arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Sends a whole DControlRecipe as arg0, followed by the trailing group, and returns a
    // DControlRecipe.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveControlRecipe", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.SaveControlRecipe")
    @ResponseWrapper(localName = "saveControlRecipeResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.SaveControlRecipeResponse")
    public DControlRecipe saveControlRecipe(@WebParam(name = "arg0", targetNamespace = "") DControlRecipe arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Sends a whole DOrderStep as arg0, followed by the trailing group, and returns a DOrderStep.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveOrderStep", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.SaveOrderStep")
    @ResponseWrapper(localName = "saveOrderStepResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.SaveOrderStepResponse")
    public DOrderStep saveOrderStep(@WebParam(name = "arg0", targetNamespace = "") DOrderStep arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Takes four parameters. There is no short between the String and the DTrxInfo, so the
    // DTrxInfo is arg3, unlike saveOrderStep where it is arg4.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveOrderStepOutput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.SaveOrderStepOutput")
    @ResponseWrapper(localName = "saveOrderStepOutputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.SaveOrderStepOutputResponse")
    public DOrderStepOutput saveOrderStepOutput(@WebParam(name = "arg0", targetNamespace = "") DOrderStepOutput arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Has the same four-parameter layout as saveOrderStepOutput, without a short, but carries a
    // DOrderStepInput in and out.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveOrderStepInput", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.SaveOrderStepInput")
    @ResponseWrapper(localName = "saveOrderStepInputResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.SaveOrderStepInputResponse")
    public DOrderStepInput saveOrderStepInput(@WebParam(name = "arg0", targetNamespace = "") DOrderStepInput arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Takes twelve parameters. It is consume without that operation's second DMeasuredValue, so
    // every later value sits one position lower. For example, consume's first String at arg4 is
    // arg3 here, and its DTimestamp at arg9 is arg8 here.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startConsume", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.StartConsume")
    @ResponseWrapper(localName = "startConsumeResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.StartConsumeResponse")
    public DOrderStepReturnData startConsume(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") long arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") long arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") String arg9, @WebParam(name = "arg10", targetNamespace = "") short arg10, @WebParam(name = "arg11", targetNamespace = "") DTrxInfo arg11)
        throws AlleviaServerException;

    // Takes one DTransactionProduceParam like produce and returns DOrderStepReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startProduce", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.StartProduce")
    @ResponseWrapper(localName = "startProduceResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.StartProduceResponse")
    public DOrderStepReturnData startProduce(@WebParam(name = "arg0", targetNamespace = "") DTransactionProduceParam arg0)
        throws AlleviaServerException;

    // Takes six parameters: two longs and the trailing group, a layout shared with
    // attachSublotToOrderStepInput and the other two undo operations. Returns a DOrderStep.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoConsumeSublot", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.UndoConsumeSublot")
    @ResponseWrapper(localName = "undoConsumeSublotResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.UndoConsumeSublotResponse")
    public DOrderStep undoConsumeSublot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same signature as undoConsumeSublot and undoProduceSublot. The two longs at arg0 and
    // arg1 are primitives, so an omitted value arrives as 0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoProducePallet", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.UndoProducePallet")
    @ResponseWrapper(localName = "undoProducePalletResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.UndoProducePalletResponse")
    public DOrderStep undoProducePallet(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same six-parameter signature as the two undo operations above and also returns a
    // DOrderStep.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoProduceSublot", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.UndoProduceSublot")
    @ResponseWrapper(localName = "undoProduceSublotResponse", targetNamespace = "processexecution.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processexecution.UndoProduceSublotResponse")
    public DOrderStep undoProduceSublot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;
}
