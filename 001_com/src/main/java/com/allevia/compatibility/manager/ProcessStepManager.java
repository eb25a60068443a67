/*
 * Bridges client process-step objects and the server's order-step services. The CRUD hooks
 * inherited from ObjectManager turn DOrderStep data into ProcessStep objects through
 * ManagerSupport, and fetch, save and delete them through the retrieval and process-execution
 * proxies. Each transaction method sends the step key, converted quantities, a timestamp, the
 * comment and the transaction info to the execution proxy. It then writes the returned order-step
 * data back into the ProcessStep, usually followed by markUnchangedAndFireSaved. The delta-refresh
 * variants receive only the changed inputs or outputs and merge them into the step's current data
 * instead of replacing it. Every failure is logged to EventLog and rethrown through
 * toAlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AccessResource;
import com.allevia.compatibility.client.CreationSublotInfo;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.ISublotContainer;
import com.allevia.compatibility.client.InventoryBatch;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.NamedPath;
import com.allevia.compatibility.client.Pallet;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.ProcessStep;
import com.allevia.compatibility.client.ProcessStepConsumedSublotInfo;
import com.allevia.compatibility.client.ProcessStepFilter;
import com.allevia.compatibility.client.ProcessStepProducedSublotInfo;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DISublotContainer;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnDeltaRefresh;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTransactionProduceParam;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataObjectUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class ProcessStepManager extends ObjectManager
{
	/**
	 * The base class receives the server and the site cache's process-step cache, so this manager
	 * works against that cache.
	 */
	public ProcessStepManager(ServerImpl server)
	{
		super(server, server.getSiteCache().getProcessStepCache());
	}

	/**
	 * Picks a factory by the runtime type of the data object: order steps, step inputs and step
	 * outputs each get their own ManagerSupport factory. A null argument yields null, and any
	 * other type throws IllegalArgumentException naming its class.
	 */
	protected Keyed createObject(Object dataObject)
	{
		if (dataObject instanceof DOrderStep)
			return ManagerSupport.createProcessStep((DOrderStep) dataObject,
					getServer());
		else if (dataObject instanceof DOrderStepInput)
			return ManagerSupport.createOrderStepInput(
					(DOrderStepInput) dataObject, getServer());
		else if (dataObject instanceof DOrderStepOutput)
			return ManagerSupport.createOrderStepOutput(
					(DOrderStepOutput) dataObject, getServer());
		else if (dataObject != null)
			throw new IllegalArgumentException(dataObject.getClass().getName());
		else
			return null;
	}

	/**
	 * Copies the data of isObj into obj only when both are ProcessStep instances. Any other
	 * pairing is ignored without error, so obj keeps its old data.
	 */
	protected void updateObject(Keyed obj, Keyed isObj)
	{
		if (obj instanceof ProcessStep && isObj instanceof ProcessStep)
		{
			DOrderStep data = ManagerSupport
					.getData((ProcessStep) isObj);
			ManagerSupport.setData((ProcessStep) obj, data);
		}
	}

	/**
	 * Looks the step up by key through the retrieval proxy and passes the result through
	 * createObject, so a null result from the server becomes a null return. Any exception is
	 * logged with the key and converted.
	 */
	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
	{
		try
		{
			return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderStepByKey(key, null));
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "retrieveObjectFromDB("
					+ key + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * Same as the key lookup, but by name; the name appears in the log entry on failure.
	 */
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
	{
		try
		{
			return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderStepByName(name, null));
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "retrieveObjectFromDB("
					+ name + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * A null or empty key list returns an empty Vector without contacting the server. Otherwise
	 * the keys become a ProcessStepFilter search, and the filter overload does the retrieval.
	 */
	protected Vector retrieveObjectsFromDB(List keys)
			throws AlleviaException
	{

		if (keys == null || keys.isEmpty())
		{
			return new Vector();
		}

		Filter filter = new ProcessStepFilter(getServer());
		filter.addSearchBy((short) 2,
				(short) 2, keys);
		return retrieveObjectsFromDB(filter);
	}

	/**
	 * Only a ProcessStepFilter or null is accepted. The IllegalArgumentException for other filter
	 * types is thrown inside the try, so it is also logged and converted by the catch below.
	 */
	protected Vector retrieveObjectsFromDB(Filter filter)
			throws AlleviaException
	{
		try
		{
			if (filter != null && !(filter instanceof ProcessStepFilter))
				throw new IllegalArgumentException("Invalid type: "
						+ filter.getObjectType());

			DOrderStep[] osData = getServer().getProxyFactory().getObjectRetrieval2Proxy().getOrderSteps(
					FilterSupport.getData(filter), null);

			// keep only the process step data objects
			ArrayList proStepList = new ArrayList(osData.length);

			// The result can mix object types, so each element is checked against PROCESS_STEP
			// before being kept.
			for (int c = 0; c < osData.length; c++)
			{
				if (osData[c].getObjectType() == IObjectTypes.PROCESS_STEP)
					proStepList.add(osData[c]);
			}

			// The typed array is sized to the number kept, not the number returned. For example, 5
			// returned entries of which 3 are process steps produce a 3-element array for
			// createObjects.
			return createObjects((DOrderStep[]) proStepList
					.toArray(new DOrderStep[proStepList.size()]));
		}
		catch (Exception e)
		{
			EventLog.logException(e, this,
					"retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * A keyed object that is not a ProcessStep fails the cast with ClassCastException, which the
	 * catch logs and converts.
	 */
	protected long saveToDB(Keyed keyed, Calendar trxTime,
			String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			ProcessStep obj = (ProcessStep) keyed;

			// The step's current data is sent, and the data the server returns replaces it. The
			// key returned afterwards is therefore read from the server's saved version.
			DOrderStep data = ManagerSupport.getData(obj);

			data = getServer().getProxyFactory().getProcessExecutionProxy().saveOrderStep(data,
					toTimestamp(trxTime), trxComment, (short) 2,
					getCurrentTrxInfo(authorization));

			ManagerSupport.setData(obj, data);

			return obj.getKey();
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "saveToDB("
					+ keyed.getName() + ")");
			throw toAlleviaException(e, keyed);
		}
	}

	/**
	 * Only the key is sent. The local object is not changed here.
	 */
	protected void deleteFromDB(Keyed obj, Calendar trxTime,
			String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			getServer().getProxyFactory().getProcessExecutionProxy().removeOrderStep(obj.getKey(),
					toTimestamp(trxTime), trxComment, (short) 2,
					getCurrentTrxInfo(authorization));
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "deleteFromDB("
					+ obj.getKey() + ")");
			throw toAlleviaException(e, obj);
		}
	}

	/**
	 * The client quantity is rebuilt as a DMeasuredValue from its value, scale and symbol. The
	 * server returns the whole updated step, which replaces the local data. Unlike the consume
	 * methods, the step is not marked unchanged afterwards.
	 */
	public void adjustConsumptionQuantity(ProcessStep proStep,
			ProcessStepConsumedSublotInfo consumedSublotInfo,
			MeasuredValue quantity, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		try
		{
			DMeasuredValue mv;

			mv = DataConverter.toMeasuredValue(quantity.getValue(),
					quantity.getScale(), quantity.getSymbol());

			DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().adjustConsumptionQuantity(
					proStep.getKey(), consumedSublotInfo.getKey(), mv,
					toTimestamp(trxTime), trxComment, (short) 2,
					getCurrentTrxInfo(authorization));

			ManagerSupport.setData(proStep, data);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this,
					"adjustConsumptionQuantity()");
			throw toAlleviaException(e, proStep);
		}
	}

	public void adjustMaterialConsumption(ProcessStep proStep,
			ProcessStepConsumedSublotInfo materialConsumedSublotInfo,
			Part part, String lotName, MeasuredValue quantity, Time trxTime,
			String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			DMeasuredValue mv;

			mv = DataConverter.toMeasuredValue(quantity.getValue(),
					quantity.getScale(), quantity.getSymbol());

			// A null part is sent as key -1 rather than dereferenced, so the part argument may be
			// omitted.
			DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().adjustMaterialConsumption(
					proStep.getKey(), materialConsumedSublotInfo.getKey(),
					part == null ? -1L
							: part.getKey(), lotName, mv, toTimestamp(trxTime),
					trxComment, (short) 2, getCurrentTrxInfo(authorization));

			ManagerSupport.setData(proStep, data);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this,
					"adjustMaterialConsumption()");
			throw toAlleviaException(e, proStep);
		}
	}

	public void adjustProductionQuantity(ProcessStep proStep,
			ProcessStepProducedSublotInfo producedSublotInfo,
			MeasuredValue quantity, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		try
		{
			DMeasuredValue mv;

			mv = DataConverter.toMeasuredValue(quantity.getValue(),
					quantity.getScale(), quantity.getSymbol());

			DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().adjustProductionQuantity(
					proStep.getKey(), producedSublotInfo.getKey(), mv,
					toTimestamp(trxTime), trxComment, (short) 2, getCurrentTrxInfo(authorization));

			ManagerSupport.setData(proStep, data);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "adjustProductionQuantity()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * Consumes a sublot into the step and returns the new input record, or null if the server sent
	 * no inputs. Local step data is replaced in both cases.
	 */
	public DOrderStepInput consumeSublot(ProcessStep proStep, Sublot sublot,
			MeasuredValue quantity, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		try
		{
			DOrderStepInput osi = null;

			// The sublot key is read from the sublot's data object, not from the Sublot itself.
			DSublot sublotData = ManagerSupport.getData(sublot);

			DOrderStepReturnData consumeSublotResult = getServer().getProxyFactory().getProcessExecutionProxy().consumeSublot(
					proStep.getKey(),
					sublotData.getKey(),
					toMeasuredValue(quantity),
					toTimestamp(trxTime),
					trxComment,
					(short) 2,
					getCurrentTrxInfo(authorization));

			DOrderStep orderStepData = consumeSublotResult.getOrderStep();

			if (orderStepData.getOrderStepInputs() == null)
			{

				EventLog.writeError(
						"Server.consumeSublot returned NULL OrderStepInput",
						this, "consumeSublot");
			}
			else
			{

				// The new input is found by comparing each input's getKey value with the decimal
				// string of the key the server reported. For example, key 42 is searched for as
				// "42". No match leaves osi null.
				osi = (DOrderStepInput) DataObjectUtility.findObject(
						orderStepData.getOrderStepInputs(), "getKey", String
								.valueOf(consumeSublotResult
										.getOrderStepInputKey()));
			}

			ManagerSupport.setData(proStep, orderStepData);
			// This runs after setData, so the step already holds the server's data when it is
			// marked unchanged and the saved event fires.
			ManagerSupport.markUnchangedAndFireSaved(proStep);

			return osi;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "consumeSublot()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * Same flow as consumeSublot, but it consumes a part and lot by key instead of an existing
	 * sublot. The error and log texts reuse the consumeSublot names.
	 */
	public DOrderStepInput consumePart(ProcessStep proStep, Part part,
			String lotName, MeasuredValue quantity, Time trxTime,
			String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			DOrderStepInput osi = null;

			DOrderStepReturnData consumeMaterialResult = getServer().getProxyFactory().getProcessExecutionProxy().consumeMaterial(
					proStep.getKey(), part.getKey(), lotName,
					toMeasuredValue(quantity), toTimestamp(trxTime), trxComment,
					(short) 2, getCurrentTrxInfo(authorization));

			DOrderStep osData = consumeMaterialResult.getOrderStep();

			if (osData.getOrderStepInputs() == null)
			{

				EventLog.writeError(
						"Server.consumeSublot returned NULL OrderStepInput",
						this, "consumeSublot");
			}
			else
			{

				// Finds the new input by the returned input key, compared as a string as in
				// consumeSublot.
				osi = (DOrderStepInput) DataObjectUtility.findObject(osData
						.getOrderStepInputs(), "getKey", String
						.valueOf(consumeMaterialResult.getOrderStepInputKey()));
			}

			ManagerSupport.setData(proStep, osData);

			ManagerSupport.markUnchangedAndFireSaved(proStep);

			return osi;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "consumeSublot()");
			throw toAlleviaException(e, proStep);
		}
	}

	public DOrderStepOutput produceSublot(ProcessStep proStep,
			String batchName, String sublotName, MeasuredValue producedQuantity,
			Keyed container, Part part, int preSublotType,
			Vector<ProcessStepConsumedSublotInfo> consumedSublotInfos, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		// A container of an unexpected type is only logged; the call still proceeds and sends it
		// to the server.
		if (container != null && !(container instanceof ISublotContainer)
				&& !(container instanceof Pallet))
		{
			EventLog.writeError("object not either ISublotContainer or Pallet");
		}
		try
		{
			DOrderStepOutput osoData;

			// With no container, key -1 and type 0 are sent. Otherwise the object type is derived
			// from the container's class name.
			long containerKey = container == null ? -1L
					: container.getKey();
			short containerType = container == null ? (short) 0
					: DataTypeMapper.getObjectTypeByClassName(container
							.getClassType());

			DOrderStepInput[] orderStepInputs = null;
			// Consumed sublot infos are sent as full DOrderStepInput data objects. A null or empty
			// vector leaves the array null rather than empty.
			if (consumedSublotInfos != null && !consumedSublotInfos.isEmpty())
			{
				orderStepInputs = new DOrderStepInput[consumedSublotInfos
						.size()];
				for (int i = 0; i < consumedSublotInfos.size(); i++)
				{
					orderStepInputs[i] = (DOrderStepInput) ManagerSupport
							.getData(consumedSublotInfos
									.get(i));
				}
			}
			
			// part is dereferenced here without a null check. A null part raises an exception that
			// the catch converts.
			DOrderStepReturnData result = getServer().getProxyFactory().getProcessExecutionProxy().produceSublotVersion2(
					proStep.getKey(), batchName, sublotName, toMeasuredValue(producedQuantity),
					containerKey, containerType, part.getKey(), preSublotType,
					orderStepInputs, toTimestamp(trxTime), trxComment,
					(short) 2, getCurrentTrxInfo(authorization));
	 

			DOrderStep osData = result.getOrderStep();

			// Returns the output whose key matches the one the server reported, or null if it is
			// absent.
			osoData = (DOrderStepOutput) DataObjectUtility.findObject(osData
					.getOrderStepOutputs(), "getKey", String.valueOf(result
					.getOrderStepOutputKey()));

			ManagerSupport.setData(proStep, osData);

			ManagerSupport.markUnchangedAndFireSaved(proStep);

			return osoData;
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "produceSublot()");

			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * The server's reversal of a consumption returns the whole step, which replaces the local
	 * data. The step is not marked unchanged here.
	 */
	public void undoConsumeSublot(ProcessStep proStep,
			ProcessStepConsumedSublotInfo consumedSublotInfo, Time trxTime,
			String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().undoConsumeSublot(
					proStep.getKey(), consumedSublotInfo.getKey(),
					toTimestamp(trxTime), trxComment, (short) 2,
					getCurrentTrxInfo(authorization));

			ManagerSupport.setData(proStep, data);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "undoConsumeSublot()");
			throw toAlleviaException(e, proStep);
		}
	}

	public void undoProduceSublot(ProcessStep proStep,
			ProcessStepProducedSublotInfo producedSublotInfo, Time trxTime,
			String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			// Unlike undoConsumeSublot, the key is read from the info's underlying data object.
			DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().undoProduceSublot(
					proStep.getKey(), ManagerSupport.getData(producedSublotInfo)
							.getKey(), toTimestamp(trxTime), trxComment,
					(short) 2, getCurrentTrxInfo(authorization));

			ManagerSupport.setData(proStep, data);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "undoConsumeSublot()");
			throw toAlleviaException(e, proStep);
		}
	}

	//for pallet producing
	public void undoProducePallet(ProcessStep proStep,
			ProcessStepProducedSublotInfo producedPalletInfo, Time trxTime,
			String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		// Uses the same server undo call as undoProduceSublot, passing the produced pallet record
		// as the produced sublot info.
		try
		{
			DOrderStep data = getServer().getProxyFactory().getProcessExecutionProxy().undoProduceSublot(
					proStep.getKey(), ManagerSupport.getData(producedPalletInfo)
							.getKey(), toTimestamp(trxTime), trxComment,
					(short) 2, getCurrentTrxInfo(authorization));

			ManagerSupport.setData(proStep, data);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "undoConsumeSublot()");
			throw toAlleviaException(e, proStep);
		}
	}

	public void startConsume(ProcessStep proStep, InventoryBatch vessel,
			MeasuredValue quantity, String subTrxId, String comment,
			AccessResource resource, boolean transact, NamedPath path,
			Time trxTime, String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			// transact selects 2 instead of 0 as the transfer type sent. It also decides below
			// whether local objects are updated.
			int xferType = 0;

			if (transact)
			{
				xferType = 2;
			}

			// A missing resource is sent as key -1 and type 0; a missing path as key -1.
			long resourceKey = resource == null ? -1L
					: resource.getKey();
			short resourceType = resource == null ? (short) 0
					: DataTypeMapper.getObjectTypeByClassName(resource
							.getClassType());

			long pathKey = path == null ? -1L
					: path.getKey();

			DOrderStepReturnData consumeData = getServer().getProxyFactory().getProcessExecutionProxy().startConsume(
					proStep.getKey(), vessel.getKey(), toMeasuredValue(quantity),
					subTrxId, comment, resourceKey, resourceType, pathKey,
					toTimestamp(trxTime), trxComment, (short) xferType,
					getCurrentTrxInfo(authorization));

			// Without transact the server response is discarded, and neither the step nor the
			// vessel changes locally. With it, the step is replaced and marked first, then the
			// inventory batch data is replaced.
			if (transact)
			{
				ManagerSupport.setData(proStep, consumeData.getOrderStep());

				ManagerSupport.markUnchangedAndFireSaved(proStep);

				ManagerSupport.setData(vessel, consumeData.getInventoryBatch());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "startConsume()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * The second phase of a consumption: quantity and properties are both converted and sent.
	 * There are no resource or path arguments. The transact handling matches startConsume.
	 */
	public void completeConsume(ProcessStep proStep, InventoryBatch vessel,
			MeasuredValue quantity, MeasuredValue properties, boolean transact,
			Time trxTime, String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			int xferType = 0;

			if (transact)
			{
				xferType = 2;
			}

			DOrderStepReturnData consumeData = getServer().getProxyFactory().getProcessExecutionProxy().completeConsume(
					proStep.getKey(), vessel.getKey(), toMeasuredValue(quantity),
					toMeasuredValue(properties), toTimestamp(trxTime),
					trxComment, (short) xferType, getCurrentTrxInfo(
							authorization));

			if (transact)
			{
				ManagerSupport.setData(proStep, consumeData.getOrderStep());

				ManagerSupport.markUnchangedAndFireSaved(proStep);

				ManagerSupport.setData(vessel, consumeData.getInventoryBatch());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "completeConsume()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * Performs consumption in one call, combining the start parameters (resource, path,
	 * sub-transaction id, comment) with the complete-phase properties. Local updates happen only
	 * under transact.
	 */
	public void consume(ProcessStep proStep, InventoryBatch vessel,
			MeasuredValue quantity, MeasuredValue properties, String subTrxId,
			String comment, AccessResource resource, boolean transact,
			NamedPath path, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		try
		{
			int xferType = 0;

			if (transact)
			{
				xferType = 2;
			}

			long resourceKey = resource == null ? -1L
					: resource.getKey();
			short resourceType = resource == null ? (short) 0
					: DataTypeMapper.getObjectTypeByClassName(resource
							.getClassType());

			long pathKey = path == null ? -1L
					: path.getKey();

			DOrderStepReturnData consumeData = getServer().getProxyFactory().getProcessExecutionProxy().consume(proStep.getKey(),
					vessel.getKey(), toMeasuredValue(quantity), toMeasuredValue(properties), subTrxId,
					comment, resourceKey, resourceType, pathKey,
					toTimestamp(trxTime), trxComment, (short) xferType, getCurrentTrxInfo(authorization));

			if (transact)
			{
				ManagerSupport.setData(proStep, consumeData.getOrderStep());

				ManagerSupport.markUnchangedAndFireSaved(proStep);

				ManagerSupport.setData(vessel, consumeData.getInventoryBatch());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "consume()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * Like consumeSublot, but the server returns only the changed planned input and the newly
	 * consumed input. These are merged into the cached step by processStepRefresh instead of
	 * replacing the whole step.
	 */
	public DOrderStepInput consumeSublotDeltaRefresh(ProcessStep proStep,
			Sublot sublot, MeasuredValue quantity, Time trxTime,
			String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			DOrderStepInput osi = null;

			DSublot sublotData = ManagerSupport.getData(sublot);
			DOrderStepReturnDeltaRefresh consumeSublotDeltaRefreshResult = getServer().getProxyFactory().getProcessExecutionProxy().consumeSublotDeltaRefresh(
					proStep.getKey(),
					sublotData.getKey(),
					toMeasuredValue(quantity),
					toTimestamp(trxTime),
					trxComment,
					(short) 2,
					getCurrentTrxInfo(authorization));

			DOrderStepInput deltaRefreshPlannedInputData = consumeSublotDeltaRefreshResult.getPlannedOrderStepInput();

			DOrderStepInput deltaRefreshConsumedInputData = consumeSublotDeltaRefreshResult.getConsumedOrderStepInput();

			if (deltaRefreshConsumedInputData == null)
			{
				EventLog.writeError(
						"Server.consumeSublotDeltaRefresh returned NULL OrderStepInput",
						this, "consumeSublotDeltaRefresh");
			}
			else
			{
				osi = deltaRefreshConsumedInputData;
			}

			// The merge runs even when the consumed input is null; in that case a null entry is
			// appended to the inputs.
			ManagerSupport
					.setData(proStep, processStepRefresh(proStep,
							deltaRefreshPlannedInputData,
							deltaRefreshConsumedInputData));

			ManagerSupport.markUnchangedAndFireSaved(proStep);

			return osi;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "consumeSublotDeltaRefresh()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * The delta form of consume: with transact, only the planned and consumed inputs are merged
	 * into the step, and the vessel data is replaced. Without transact, nothing is updated
	 * locally.
	 */
	public void consumeDeltaRefresh(ProcessStep proStep, InventoryBatch vessel,
			MeasuredValue quantity, MeasuredValue properties, String subTrxId,
			String comment, AccessResource resource, boolean transact,
			NamedPath path, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		try
		{
			int xferType = 0;

			if (transact)
			{
				xferType = 2;
			}

			long resourceKey = resource == null ? -1L
					: resource.getKey();
			short resourceType = resource == null ? (short) 0
					: DataTypeMapper.getObjectTypeByClassName(resource
							.getClassType());

			long pathKey = path == null ? -1L
					: path.getKey();

			DOrderStepReturnDeltaRefresh consumeDeltaRefresh = getServer().getProxyFactory().getProcessExecutionProxy().consumeDeltaRefresh(proStep.getKey(),
					vessel.getKey(), toMeasuredValue(quantity), toMeasuredValue(properties), subTrxId,
					comment, resourceKey, resourceType, pathKey,
					toTimestamp(trxTime), trxComment, (short) xferType, getCurrentTrxInfo(authorization));

			if (transact)
			{
				DOrderStepInput deltaRefreshPlannedInputData = consumeDeltaRefresh.getPlannedOrderStepInput();
                DOrderStepInput deltaRefreshConsumedInputData = consumeDeltaRefresh.getConsumedOrderStepInput();
                
				// A missing consumed input is only logged. The merge below still runs and appends
				// a null entry.
				if (deltaRefreshConsumedInputData == null) {
				    EventLog.writeError("Server.consumeDeltaRefresh returned NULL OrderStepInput", this, "consumeDeltaRefresh");
				}
                
				ManagerSupport.setData(proStep,processStepRefresh(
						 proStep,
						 deltaRefreshPlannedInputData,
						 deltaRefreshConsumedInputData));

				ManagerSupport.markUnchangedAndFireSaved(proStep);

				ManagerSupport.setData(vessel, consumeDeltaRefresh
						.getInventoryBatch());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "consumeDeltaRefresh()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * Merges a delta response into the step's current data and returns that same data object for
	 * the caller to pass to setData. It first replaces, in place, the first existing input whose
	 * key equals the planned input's key; without a match, nothing is replaced. It then copies the
	 * inputs into an array one longer and puts the consumed input last. For example, inputs with
	 * keys [10, 11], planned 11 and consumed 12 give [10, new 11, 12]. Nothing checks whether the
	 * consumed key is already present, so each call adds one entry.
	 */
	public DOrderStep processStepRefresh(
			ProcessStep proStep,
			DOrderStepInput deltaRefreshPlannedInputData,
			DOrderStepInput deltaRefreshConsumedInputData)
			throws AlleviaException
	{

		DOrderStep data = ManagerSupport.getData(proStep);
		DOrderStepInput[] newDOSingputs;

		DOrderStepInput[] existingDOSingputs = data.getOrderStepInputs();

		if (deltaRefreshPlannedInputData != null && existingDOSingputs != null)
		{
			for (int i = 0; i < existingDOSingputs.length; i++)
			{

				if (deltaRefreshPlannedInputData.getKey() == existingDOSingputs[i]
						.getKey())
				{
					existingDOSingputs[i] = deltaRefreshPlannedInputData;
					break;
				}
			}
		}

		// With no existing inputs, the result is a one-element array holding only the consumed
		// input.
		if (existingDOSingputs == null)
		{
			newDOSingputs = new DOrderStepInput[1];
		}
		else
		{
			newDOSingputs = Arrays.copyOf(existingDOSingputs,
					existingDOSingputs.length + 1);
		}

		newDOSingputs[newDOSingputs.length - 1] = deltaRefreshConsumedInputData;
		data.setOrderStepInputs(newDOSingputs);

		return data;
	}

	/**
	 * Starts a production into a target container. Part and container are required, and error
	 * "0127" names whichever is missing. These checks are inside the try, so they too are logged
	 * and passed through toAlleviaException.
	 */
	public void startProduce(ProcessStep proStep, Part part,
			String produceBatchName, String subTrxId,
			Time outputExpirationTime, MeasuredValue quantity,
			int preSublotType, Vector<ProcessStepConsumedSublotInfo> consumedSublotInfos,
			ISublotContainer targetContainer, AccessResource resource,
			boolean transact, NamedPath path, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		try
		{
			if (part == null)
				throw ErrorHandling.createAlleviaException("0127",
						new String[]
						{ "Part" }, getServer());
			if (targetContainer == null)
				throw ErrorHandling
						.createAlleviaException("0127", new String[]
						{ "target ISublotContainer" }, getServer());

			int xferType = 0;

			if (transact)
			{
				xferType = 2;
			}

			long resourceKey = resource == null ? -1L
					: resource.getKey();
			short resourceType = resource == null ? (short) 0
					: DataTypeMapper.getObjectTypeByClassName(resource
							.getClassType());

			long pathKey = path == null ? -1L
					: path.getKey();

			// Here consumed sublot infos are reduced to their keys, unlike produceSublot, which
			// sends full input data. A null or empty vector sends null.
			long[] consumedSIKeys = null;

			if (consumedSublotInfos != null && !consumedSublotInfos.isEmpty())
			{
				consumedSIKeys = new long[consumedSublotInfos.size()];

				for (int i = 0; i < consumedSublotInfos.size(); i++)
				{
					consumedSIKeys[i] = (consumedSublotInfos
							.get(i)).getKey();
				}
			}

			// All arguments travel in one DTransactionProduceParam. subTrxId goes into the
			// produced sublot name field.
			DTransactionProduceParam input_data = new DTransactionProduceParam();
			input_data.setProcessStepKey(proStep.getKey());
			input_data.setPartKey(part.getKey());
			input_data.setProducedBatchName(produceBatchName);
			input_data.setProducedSublotName(subTrxId);
			input_data.setProducedSublotExpirationTime(toTimestamp(outputExpirationTime));
			input_data.setProductionType(preSublotType);
			input_data.setProduceQuantity(toMeasuredValue(quantity));
			input_data.setUserSpecifiedPSCSIKeys(consumedSIKeys);
			// The target container must also be Keyed for this cast to succeed.
			input_data.setTargetContainerKey(((Keyed) targetContainer).getKey());
			input_data.setTargetContainerType(targetContainer.getObjectType());
			input_data.setProcessStepResourceKey(resourceKey);
			input_data.setProcessStepResourceType(resourceType);
			input_data.setNamedPathKey(pathKey);
			input_data.setTrxTime(toTimestamp(trxTime));
			input_data.setComment(trxComment);
			input_data.setXferType((short) xferType);
			input_data.setTrxInfo(getCurrentTrxInfo(authorization));

			DOrderStepReturnData produceData = getServer().getProxyFactory().getProcessExecutionProxy().startProduce(
					input_data);

			// With transact, the step is replaced and marked. The inventory batch and target
			// container are then refreshed through the inventory batch manager from the data
			// returned by the server.
			if (transact)
			{
				ManagerSupport.setData(proStep, produceData.getOrderStep());

				ManagerSupport.markUnchangedAndFireSaved(proStep);

				DInventoryBatch ibData = produceData.getInventoryBatch();

				getServer().getInventoryBatchManager()
						.refreshInventoryBatch(ibData);

				DISublotContainer container = produceData.getContainer();

				getServer().getInventoryBatchManager().refreshContainer(
						targetContainer, container);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "startProduce()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * Finishes a production. Only the target container is checked. Under transact, the container
	 * reloads itself through refresh() instead of using returned container data.
	 */
	public void completeProduce(ProcessStep proStep,
			ISublotContainer targetContainer, MeasuredValue quantity,
			boolean transact, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		try
		{
			if (targetContainer == null)
				throw ErrorHandling
						.createAlleviaException("0127", new String[]
						{ "target ISublotContainer" }, getServer());

			int xferType = 0;

			if (transact)
			{
				xferType = 2;
			}

			DOrderStepReturnData produceData = getServer().getProxyFactory().getProcessExecutionProxy().completeProduce(
					proStep.getKey(), ((Keyed) targetContainer).getKey(),
					targetContainer.getObjectType(), toMeasuredValue(quantity),
					toTimestamp(trxTime), trxComment, (short) xferType,
					getCurrentTrxInfo(authorization));

			if (transact)
			{
				ManagerSupport.setData(proStep, produceData.getOrderStep());

				ManagerSupport.markUnchangedAndFireSaved(proStep);

				DInventoryBatch ibData = produceData.getInventoryBatch();

				getServer().getInventoryBatchManager()
						.refreshInventoryBatch(ibData);

				targetContainer.refresh();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "completeProduce()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * Creates several sublots in one call with a fixed transfer type of 2. The server response is
	 * not read, so the step's local data is not replaced. The step is only marked unchanged and
	 * the saved event fired.
	 */
	public void produceSublots(ProcessStep proStep, String produceBatchName,
			Vector<CreationSublotInfo> sublotCreationInfos, Part part, int preSublotType,
			Vector<ProcessStepConsumedSublotInfo> consumedSublotInfos, Time trxTime, String trxComment,
			AccessPrivilege authorization) throws AlleviaException
	{
		try
		{
			DOrderStepInput[] doInputData = null;
			DCreationSublotInfo[] creationInfo = null;

			// Empty or null vectors of consumed infos or creation infos are sent as null arrays.
			if (consumedSublotInfos != null && !consumedSublotInfos.isEmpty())
			{
				doInputData = new DOrderStepInput[consumedSublotInfos.size()];

				for (int i = 0; i < consumedSublotInfos.size(); i++)
				{
					doInputData[i] = (DOrderStepInput) ManagerSupport
							.getData(consumedSublotInfos
									.get(i));
				}
			}

			if (sublotCreationInfos != null && !sublotCreationInfos.isEmpty())
			{
				creationInfo = new DCreationSublotInfo[sublotCreationInfos
						.size()];

				for (int i = 0; i < sublotCreationInfos.size(); i++)
				{
					creationInfo[i] = ManagerSupport
							.getData(sublotCreationInfos
									.elementAt(i));
				}
			}

			getServer().getProxyFactory().getProcessExecutionProxy().produceSublotsForProcessStep(
					proStep.getKey(), produceBatchName, creationInfo,
					part.getKey(), preSublotType, doInputData,
					toTimestamp(trxTime), trxComment, (short) 2,
					getCurrentTrxInfo(authorization));

			ManagerSupport.markUnchangedAndFireSaved(proStep);
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "produceSublot()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * The same request and transact handling as startProduce, plus the target sublot name, sent to
	 * the one-step produce call.
	 */
	public void produce(ProcessStep proStep, Part part,
			String produceBatchName, String subTrxId,
			Time outputExpirationTime, MeasuredValue quantity,
			int preSublotType, Vector<ProcessStepConsumedSublotInfo> consumedSublotInfos,
			ISublotContainer targetContainer, String targetSublotName,
			AccessResource resource, boolean transact, NamedPath path,
			Time trxTime, String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			if (part == null)
				throw ErrorHandling.createAlleviaException("0127",
						new String[]
						{ "Part" }, getServer());
			if (targetContainer == null)
				throw ErrorHandling
						.createAlleviaException("0127", new String[]
						{ "target ISublotContainer" }, getServer());

			int xferType = 0;

			if (transact)
			{
				xferType = 2;
			}

			long resourceKey = resource == null ? -1L
					: resource.getKey();
			short resourceType = resource == null ? (short) 0
					: DataTypeMapper.getObjectTypeByClassName(resource
							.getClassType());

			long pathKey = path == null ? -1L
					: path.getKey();

			long[] consumedSIKeys = null;

			if (consumedSublotInfos != null && !consumedSublotInfos.isEmpty())
			{
				consumedSIKeys = new long[consumedSublotInfos.size()];

				for (int i = 0; i < consumedSublotInfos.size(); i++)
				{
					consumedSIKeys[i] = (consumedSublotInfos
							.get(i)).getKey();
				}
			}

			DTransactionProduceParam input_data = new DTransactionProduceParam();
			input_data.setProcessStepKey(proStep.getKey());
			input_data.setPartKey(part.getKey());
			input_data.setProducedBatchName(produceBatchName);
			input_data.setProducedSublotName(subTrxId);
			input_data.setProducedSublotExpirationTime(toTimestamp(outputExpirationTime));
			input_data.setProductionType(preSublotType);
			input_data.setProduceQuantity(toMeasuredValue(quantity));
			input_data.setUserSpecifiedPSCSIKeys(consumedSIKeys);
			input_data.setTargetContainerKey(((Keyed) targetContainer).getKey());
			input_data.setTargetContainerType(targetContainer.getObjectType());
			input_data.setTargetSublotName(targetSublotName);
			input_data.setProcessStepResourceKey(resourceKey);
			input_data.setProcessStepResourceType(resourceType);
			input_data.setNamedPathKey(pathKey);
			input_data.setTrxTime(toTimestamp(trxTime));
			input_data.setComment(trxComment);
			input_data.setXferType((short) xferType);
			input_data.setTrxInfo(getCurrentTrxInfo(authorization));
			DOrderStepReturnData produceData = getServer().getProxyFactory().getProcessExecutionProxy().produce(
					input_data);

			if (transact)
			{
				ManagerSupport.setData(proStep, produceData.getOrderStep());

				ManagerSupport.markUnchangedAndFireSaved(proStep);

				DInventoryBatch ibData = produceData.getInventoryBatch();

				getServer().getInventoryBatchManager()
						.refreshInventoryBatch(ibData);

				DISublotContainer container = produceData.getContainer();

				getServer().getInventoryBatchManager().refreshContainer(
						targetContainer, container);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "produce()");
			throw toAlleviaException(e, proStep);
		}
	}

	/**
	 * The delta form of produce. The request is built as in produce, but under transact the server
	 * returns only the changed planned output and the new produced output. These are merged into
	 * the step's outputs here, the same way processStepRefresh merges inputs.
	 */
	public void produceDeltaRefresh(ProcessStep proStep, Part part,
			String produceBatchName, String subTrxId,
			Time outputExpirationTime, MeasuredValue quantity,
			int preSublotType, Vector<ProcessStepConsumedSublotInfo> consumedSublotInfos,
			ISublotContainer targetContainer, String targetSublotName,
			AccessResource resource, boolean transact, NamedPath path,
			Time trxTime, String trxComment, AccessPrivilege authorization)
			throws AlleviaException
	{
		try
		{
			if (part == null)
				throw ErrorHandling.createAlleviaException("0127",
						new String[]
						{ "Part" }, getServer());
			if (targetContainer == null)
				throw ErrorHandling
						.createAlleviaException("0127", new String[]
						{ "target ISublotContainer" }, getServer());

			int xferType = 0;

			if (transact)
			{
				xferType = 2;
			}

			long resourceKey = resource == null ? -1L
					: resource.getKey();
			short resourceType = resource == null ? (short) 0
					: DataTypeMapper.getObjectTypeByClassName(resource
							.getClassType());

			long pathKey = path == null ? -1L
					: path.getKey();

			long[] consumedSIKeys = null;

			if (consumedSublotInfos != null && !consumedSublotInfos.isEmpty())
			{
				consumedSIKeys = new long[consumedSublotInfos.size()];

				for (int i = 0; i < consumedSublotInfos.size(); i++)
				{
					consumedSIKeys[i] = (consumedSublotInfos
							.get(i)).getKey();
				}
			}

			DTransactionProduceParam input_data = new DTransactionProduceParam();
			input_data.setProcessStepKey(proStep.getKey());
			input_data.setPartKey(part.getKey());
			input_data.setProducedBatchName(produceBatchName);
			input_data.setProducedSublotName(subTrxId);
			input_data.setProducedSublotExpirationTime(toTimestamp(outputExpirationTime));
			input_data.setProductionType(preSublotType);
			input_data.setProduceQuantity(toMeasuredValue(quantity));
			input_data.setUserSpecifiedPSCSIKeys(consumedSIKeys);
			input_data.setTargetContainerKey(((Keyed) targetContainer).getKey());
			input_data.setTargetContainerType(targetContainer.getObjectType());
			input_data.setTargetSublotName(targetSublotName);
			input_data.setProcessStepResourceKey(resourceKey);
			input_data.setProcessStepResourceType(resourceType);
			input_data.setNamedPathKey(pathKey);
			input_data.setTrxTime(toTimestamp(trxTime));
			input_data.setComment(trxComment);
			input_data.setXferType((short) xferType);
			input_data.setTrxInfo(getCurrentTrxInfo(authorization));
			DOrderStepReturnDeltaRefresh produceDeltaRefresh = getServer().getProxyFactory().getProcessExecutionProxy().produceDeltaRefresh(
					input_data);

			if (transact)
			{
				DOrderStepOutput deltaRefreshPlannedOutputData = produceDeltaRefresh.getPlannedOrderStepOutput();

				DOrderStepOutput deltaRefreshProducedOutputData = produceDeltaRefresh.getProducedOrderStepOutput();

				// A missing produced output is only logged. The merge still appends a null entry.
				if (deltaRefreshProducedOutputData == null)
				{
					EventLog.writeError(
							"Server.produceDeltaRefresh returned NULL OrderStepOutput",
							this, "produceDeltaRefresh");
				}

				DOrderStep data = ManagerSupport.getData(proStep);

				DOrderStepOutput[] newDOSoutputs;

				DOrderStepOutput[] existingDOSoutputs = data
						.getOrderStepOutputs();

				// The first output whose key equals the planned output's key is replaced in place;
				// without a match, the outputs stay as they were.
				if (deltaRefreshPlannedOutputData != null
						&& existingDOSoutputs != null)
				{
					for (int i = 0; i < existingDOSoutputs.length; i++)
					{

						if (deltaRefreshPlannedOutputData.getKey() == existingDOSoutputs[i]
								.getKey())
						{
							existingDOSoutputs[i] = deltaRefreshPlannedOutputData;
							break;
						}
					}
				}

				// The outputs grow by one, with the produced output last. For example, outputs
				// [20] with produced output 21 become [20, 21], and no outputs become [21].
				if (existingDOSoutputs == null)
				{
					newDOSoutputs = new DOrderStepOutput[1];
				}
				else
				{
					newDOSoutputs = Arrays.copyOf(existingDOSoutputs,
							existingDOSoutputs.length + 1);
				}

				newDOSoutputs[newDOSoutputs.length - 1] = deltaRefreshProducedOutputData;
				data.setOrderStepOutputs(newDOSoutputs);
				// The merged data is set before the step is marked, then the inventory batch and
				// container are refreshed from the delta response.
				ManagerSupport.setData(proStep, data);
				ManagerSupport.markUnchangedAndFireSaved(proStep);

				DInventoryBatch dibData = produceDeltaRefresh
						.getInventoryBatch();

				getServer().getInventoryBatchManager()
						.refreshInventoryBatch(dibData);

				DISublotContainer container = produceDeltaRefresh
						.getContainer();

				getServer().getInventoryBatchManager().refreshContainer(
						targetContainer, container);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			EventLog.logException(e, this, "produceDeltaRefresh()");
			throw toAlleviaException(e, proStep);
		}
	}
}
