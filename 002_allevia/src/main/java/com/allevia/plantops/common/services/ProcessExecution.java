/*
 * Declares a remote contract whose operations are named for order-step execution: creating,
 * saving, replicating and removing order steps, their inputs and outputs and control recipes;
 * recording consumption and production of lots and sublots, and undoing them; and reading related
 * steps and produced sublot info. Only signatures appear here. The same interface serves EJB
 * remote clients and, through its web-service annotations, SOAP clients, so any change to it
 * changes both contracts. Most writing calls take a DTimestamp, a user id, a DTrxInfo and a short
 * openMode or overrideMode, while the four read calls take a DReadInfo instead. Every call reports
 * failure through AlleviaServerException.
 */
package com.allevia.plantops.common.services;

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

@javax.jws.WebService (
	targetNamespace = "processexecution.services.common.plantops.allevia.com",
	name = "ProcessExecution")
@javax.ejb.Remote

public interface ProcessExecution {
	// Returns nothing and takes no mode flag, so a caller that needs the resulting steps must read
	// them back separately.
	@javax.jws.WebMethod public void removeProcessStepSequence(	long  	processStepKey, 	int  	stepCount, 	DTimestamp  	now, 	String  	userId, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Has exactly the same thirteen parameters in the same order as consumeDeltaRefresh. It
	// differs only in returning DOrderStepReturnData instead of DOrderStepReturnDeltaRefresh.
	@javax.jws.WebMethod public DOrderStepReturnData consume(	long  	orderStepKey, 	long  	changeLevel, 	DMeasuredValue  	quantity, 	DMeasuredValue  	actualQuantity, 	String  	inventoryUnits, 	String  	reportingGroup, 	long  	primaryMeasureKey, 	short  	inventoryMeasure, 	long  	parentKey, 	DTimestamp  	now, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Unlike the other produce calls, which take a DTransactionProduceParam or an output key, this
	// one is keyed by the order step plus a separate setup key, and carries a short target status.
	@javax.jws.WebMethod public DOrderStepReturnData completeProduce(	long  	orderStepKey, 	long  	orderStepSetupKey, 	short  	targetStatus, 	DMeasuredValue  	quantity, 	DTimestamp  	now, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DProducedSublotInfo[] getProducedSublotInfoItemsByOrderStepOutputKey(	long  	orderStepOutputKey, 	DReadInfo  	readInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public void removeOrderStep(	long  	orderStepKey, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Takes the same single DTransactionProduceParam as startProduce and produce. Of the three,
	// only this one is declared to return the delta-refresh type.
	@javax.jws.WebMethod public DOrderStepReturnDeltaRefresh produceDeltaRefresh(	DTransactionProduceParam  	param) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public void removeControlRecipe(	long  	recipeKey, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep detachSublotFromOrderStepInput(	long  	orderStepInputKey, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep adjustProductionQuantity(	long  	orderStepKey, 	long  	lotKey, 	DMeasuredValue  	quantity, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep adjustConsumptionQuantity(	long  	orderStepKey, 	long  	lotKey, 	DMeasuredValue  	quantity, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep adjustMaterialConsumption(	long  	orderStepKey, 	long  	orderStepInputKey, 	long  	materialKey, 	String  	reportingGroup, 	DMeasuredValue  	quantity, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Despite the similar name, this call is keyed by an order step input and a lot, whereas
	// consumeSublot is keyed by an order step and a change level. The two are not interchangeable.
	@javax.jws.WebMethod public DOrderStepReturnDeltaRefresh consumeSublotDeltaRefresh(	long  	orderStepInputKey, 	long  	lotKey, 	DMeasuredValue  	quantity, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Input-side twin of getRelatedOrderStepsForOrderStepOutput. Both take a short relationType
	// and a DReadInfo, and both return an array of steps.
	@javax.jws.WebMethod public DOrderStep[] getRelatedOrderStepsForOrderStepInput(	long  	orderStepInputKey, 	short  	relationType, 	DReadInfo  	readInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep[] getRelatedOrderStepsForOrderStepOutput(	long  	orderStepOutputKey, 	short  	relationType, 	DReadInfo  	readInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep changeActualQuantityForOrderStepInput(	long  	orderStepInputKey, 	DMeasuredValue  	quantity, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DControlRecipe saveControlRecipe(	DControlRecipe  	recipe, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Answers a yes-or-no question for one step and one receiving sublot, without returning the
	// production records themselves.
	@javax.jws.WebMethod public boolean hasProductionOccurred(	long  	orderStepKey, 	long  	receivingSublotKey, 	DReadInfo  	readInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep attachSublotToOrderStepInput(	long  	orderStepInputKey, 	long  	replacementLotKey, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Same parameter types in the same order as produceCoproductSublotsForOrderStepOutput. Because
	// parts are positional on the wire, the different Java names of the second parameter do not
	// matter to SOAP clients.
	@javax.jws.WebMethod public DOrderStep produceSublotsForOrderStepOutput(	long  	orderStepOutputKey, 	String  	ignored, 	DCreationSublotInfo  	creationSublotInfo[], 	DSourceSublotInfo  	sourceSublotInfo[], 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Returns an array rather than a single step, so callers receive the replicated steps in one
	// result.
	@javax.jws.WebMethod public DOrderStep[] replicate(	long  	orderStepKey, 	int  	replicaCount, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep saveOrderStep(	DOrderStep  	orderStep, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Unlike saveOrderStep, this call and saveOrderStepOutput take no mode flag.
	@javax.jws.WebMethod public DOrderStepInput saveOrderStepInput(	DOrderStepInput  	orderStepInput, 	DTimestamp  	now, 	String  	userId, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStepReturnData startProduce(	DTransactionProduceParam  	param) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStepReturnData consumeMaterial(	long  	orderStepInputKey, 	long  	materialKey, 	String  	reportingGroup, 	DMeasuredValue  	amountToConsume, 	DTimestamp  	time, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Shaped like consumeSublotDeltaRefresh minus the quantity: both identify the consumption by
	// input key and lot key.
	@javax.jws.WebMethod public DOrderStep undoConsumeSublot(	long  	orderStepInputKey, 	long  	lotKey, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStepReturnDeltaRefresh consumeDeltaRefresh(	long  	orderStepKey, 	long  	changeLevel, 	DMeasuredValue  	quantity, 	DMeasuredValue  	actualQuantity, 	String  	inventoryUnits, 	String  	reportingGroup, 	long  	primaryMeasureKey, 	short  	inventoryMeasure, 	long  	parentKey, 	DTimestamp  	now, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep produceCoproductSublotsForOrderStepOutput(	long  	orderStepOutputKey, 	String  	lotIdentifier, 	DCreationSublotInfo  	creationLotInfo[], 	DSourceSublotInfo  	sourceLotInfo[], 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStepOutput saveOrderStepOutput(	DOrderStepOutput  	orderStepOutput, 	DTimestamp  	now, 	String  	userId, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Same shape as undoProduceSublot, except that it names a pallet key where that call names a
	// lot key.
	@javax.jws.WebMethod public DOrderStep undoProducePallet(	long  	orderStepKey, 	long  	palletKey, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Takes the consume parameters without actualQuantity, which completeConsume and consume do
	// accept.
	@javax.jws.WebMethod public DOrderStepReturnData startConsume(	long  	orderStepKey, 	long  	changeLevel, 	DMeasuredValue  	quantity, 	String  	inventoryUnits, 	String  	reportingGroup, 	long  	primaryMeasureKey, 	short  	inventoryMeasure, 	long  	parentKey, 	DTimestamp  	now, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Keeps quantity and actualQuantity but drops the units, reporting group, measure keys and
	// parent key that startConsume takes, so those must already be known from the earlier call.
	@javax.jws.WebMethod public DOrderStepReturnData completeConsume(	long  	orderStepKey, 	long  	changeLevel, 	DMeasuredValue  	quantity, 	DMeasuredValue  	actualQuantity, 	DTimestamp  	now, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStepReturnData produce(	DTransactionProduceParam  	param) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Returns nothing. Unlike the order-step-output variants, it is addressed by process step,
	// order key and sequence, and it receives its inputs as an array.
	@javax.jws.WebMethod public void produceSublotsForProcessStep(	long  	processStepKey, 	String  	ignored, 	DCreationSublotInfo  	creationLotInfo[], 	long  	orderKey, 	int  	sequence, 	DOrderStepInput  	orderStepInput[], 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStepReturnData produceSublot(	long  	orderStepOutputKey, 	String  	lotIdentifer, 	String  	subLotNumberBase, 	DMeasuredValue  	packQuantity, 	long  	packUnitOfMeasureKey, 	long  	locationKey, 	int  	numberOfPacks, 	DTimestamp  	now, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Compared with produceSublot, this adds inventoryMeasure before locationKey and an
	// orderStepInput array before now. The first insertion moves locationKey and every later
	// argument one position, so the two operations are not argument-compatible on the wire.
	@javax.jws.WebMethod public DOrderStepReturnData produceSublotVersion2(	long  	orderStepOutputKey, 	String  	lotIdentifer, 	String  	subLotNumberBase, 	DMeasuredValue  	packQuantity, 	long  	packUnitOfMeasureKey, 	short  	inventoryMeasure, 	long  	locationKey, 	int  	numberOfPacks, 	DOrderStepInput  	orderStepInput[], 	DTimestamp  	now, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStepReturnData consumeSublot(	long  	orderStepKey, 	long  	changeLevel, 	DMeasuredValue  	quantity, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	// Counterpart of removeProcessStepSequence. It takes an overrideMode and returns the created
	// steps as an array, while the removal call returns nothing.
	@javax.jws.WebMethod public DOrderStep[] createProcessStepSequence(	long  	orderKey, 	DOrderStep  	orderSteps[], 	DTimestamp  	now, 	String  	userId, 	short  	overrideMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
	@javax.jws.WebMethod public DOrderStep undoProduceSublot(	long  	orderStepKey, 	long  	lotKey, 	DTimestamp  	now, 	String  	userId, 	short  	openMode, 	DTrxInfo  	trxInfo) 	throws com.allevia.plantops.common.exceptions.AlleviaServerException;
}
