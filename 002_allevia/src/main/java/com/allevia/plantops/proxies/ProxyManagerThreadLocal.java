/*
 * Keeps one ThreadLocal per service interface, so each thread using a given instance sees only the
 * service objects it stored itself. A setter binds the object to the calling thread. The matching
 * getter returns that thread's binding, or null if the thread never set one. reset swaps in fresh
 * ThreadLocal objects, which drops the bindings of every thread at once. Both managers override
 * the same ProxyManager methods with the same names and types, so they differ only in whose values
 * a getter sees. The slots stay independent of one another, both per service and per thread.
 */
package com.allevia.plantops.proxies;

import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.common.services.ActivitySetHandling;
import com.allevia.plantops.common.services.BatchHandling;
import com.allevia.plantops.common.services.BoxHandling;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.common.services.ClientUtility;
import com.allevia.plantops.common.services.Compatibility;
import com.allevia.plantops.common.services.EquipmentHandling;
import com.allevia.plantops.common.services.FlexibleStateModel;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.common.services.LabelHandling;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.common.services.PalletHandling;
import com.allevia.plantops.common.services.ProcessExecution;
import com.allevia.plantops.common.services.ProcessOrderHandling;
import com.allevia.plantops.common.services.ProductionLineHandling;
import com.allevia.plantops.common.services.Security;
import com.allevia.plantops.common.services.SecurityHandling;
import com.allevia.plantops.common.services.SublotHandling;
import com.allevia.plantops.common.services.System;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.common.services.WorkCenterHandling;
import com.allevia.plantops.common.services.WorkFlowHandling;
import com.allevia.plantops.common.services.WorkOrderHandling;

public class ProxyManagerThreadLocal extends ProxyManager {

	/**
	 * Created once per instance with no initial value, so get() yields null for any thread until
	 * that thread calls the setter. It is not final because reset replaces this object. The same
	 * holds for each field below.
	 */
	private ThreadLocal<AccessControl>				accessControl						= new ThreadLocal<AccessControl>();

	private ThreadLocal<ActivitySetHandling>		activitySetHandling					= new ThreadLocal<ActivitySetHandling>();

	private ThreadLocal<BatchHandling>				batchHandling						= new ThreadLocal<BatchHandling>();

	private ThreadLocal<BoxHandling>				boxHandling							= new ThreadLocal<BoxHandling>();

	private ThreadLocal<CarrierHandling>			carrierHandling						= new ThreadLocal<CarrierHandling>();

	private ThreadLocal<ClientUtility>				clientUtility						= new ThreadLocal<ClientUtility>();

	private ThreadLocal<Compatibility>				compatibility						= new ThreadLocal<Compatibility>();

	private ThreadLocal<EquipmentHandling>			equipmentHandling					= new ThreadLocal<EquipmentHandling>();

	private ThreadLocal<FlexibleStateModel>			flexibleStateModel					= new ThreadLocal<FlexibleStateModel>();

	private ThreadLocal<FlowLotHandling>			flowLotHandling						= new ThreadLocal<FlowLotHandling>();

	private ThreadLocal<LabelHandling>				labelHandling						= new ThreadLocal<LabelHandling>();

	private ThreadLocal<LotHandling>				lotHandling							= new ThreadLocal<LotHandling>();

	private ThreadLocal<ObjectRetrieval>			objectRetrieval						= new ThreadLocal<ObjectRetrieval>();

	/**
	 * Distinct from objectRetrieval. A thread may bind one and not the other, and neither getter
	 * falls back to the other slot.
	 */
	private ThreadLocal<ObjectRetrieval2>			objectRetrieval2					= new ThreadLocal<ObjectRetrieval2>();

	private ThreadLocal<ObjectRevisionRetrieval>	objectRevisionRetrieval				= new ThreadLocal<ObjectRevisionRetrieval>();

	private ThreadLocal<ObjectStorage>				objectStorage						= new ThreadLocal<ObjectStorage>();
	
	private ThreadLocal<ObjectStorage2>				objectStorage2						= new ThreadLocal<ObjectStorage2>();

	private ThreadLocal<PalletHandling>				palletHandling						= new ThreadLocal<PalletHandling>();

	private ThreadLocal<ProcessExecution>			processExecution					= new ThreadLocal<ProcessExecution>();

	private ThreadLocal<ProcessOrderHandling>		processOrderHandling				= new ThreadLocal<ProcessOrderHandling>();

	private ThreadLocal<ProductionLineHandling>		productionLineHandling				= new ThreadLocal<ProductionLineHandling>();

	private ThreadLocal<Security>					security							= new ThreadLocal<Security>();

	private ThreadLocal<SecurityHandling>			securityHandling					= new ThreadLocal<SecurityHandling>();

	private ThreadLocal<SublotHandling>				sublotHandling						= new ThreadLocal<SublotHandling>();
	
	/**
	 * System is the imported service interface. Through the single-type import it shadows
	 * java.lang.System for this whole file.
	 */
	private ThreadLocal<System>						 system								= new ThreadLocal<System>();

	private ThreadLocal<UnitHandling>				unitHandling						= new ThreadLocal<UnitHandling>();

	private ThreadLocal<WorkCenterHandling>			workCenterHandling					= new ThreadLocal<WorkCenterHandling>();

	private ThreadLocal<WorkFlowHandling>			workFlowHandling					= new ThreadLocal<WorkFlowHandling>();

	private ThreadLocal<WorkOrderHandling>			workOrderHandling					= new ThreadLocal<WorkOrderHandling>();

	/**
	 * Being protected, creation is limited to subclasses and this package. No thread has any
	 * binding until a setter runs on that thread.
	 */
	protected ProxyManagerThreadLocal() {
		super();
	}

	/**
	 * Replaces each ThreadLocal with a new one instead of calling remove(), and the difference
	 * matters. remove() would clear only the calling thread's value, while a fresh ThreadLocal
	 * holds no value for any thread. For example, thread A stores x through setLotHandling and
	 * thread B stores y. After either thread calls reset, getLotHandling returns null on both
	 * threads. Values bound to the replaced objects can no longer be reached through this manager.
	 * A field added later must also be recreated here, or its bindings would survive the reset.
	 */
	@Override
	public void reset() {
		this.accessControl = new ThreadLocal<AccessControl>();

		this.activitySetHandling = new ThreadLocal<ActivitySetHandling>();

		this.batchHandling = new ThreadLocal<BatchHandling>();

		this.boxHandling = new ThreadLocal<BoxHandling>();

		this.carrierHandling = new ThreadLocal<CarrierHandling>();

		this.clientUtility = new ThreadLocal<ClientUtility>();

		this.compatibility = new ThreadLocal<Compatibility>();

		this.equipmentHandling = new ThreadLocal<EquipmentHandling>();

		this.flexibleStateModel = new ThreadLocal<FlexibleStateModel>();

		this.flowLotHandling = new ThreadLocal<FlowLotHandling>();

		this.labelHandling = new ThreadLocal<LabelHandling>();

		this.lotHandling = new ThreadLocal<LotHandling>();

		this.objectRetrieval = new ThreadLocal<ObjectRetrieval>();

		this.objectRetrieval2 = new ThreadLocal<ObjectRetrieval2>();

		this.objectRevisionRetrieval = new ThreadLocal<ObjectRevisionRetrieval>();

		this.objectStorage = new ThreadLocal<ObjectStorage>();

		this.objectStorage2 = new ThreadLocal<ObjectStorage2>();

		this.palletHandling = new ThreadLocal<PalletHandling>();

		this.processExecution = new ThreadLocal<ProcessExecution>();

		this.processOrderHandling = new ThreadLocal<ProcessOrderHandling>();

		this.productionLineHandling = new ThreadLocal<ProductionLineHandling>();

		this.security = new ThreadLocal<Security>();

		this.securityHandling = new ThreadLocal<SecurityHandling>();

		this.sublotHandling = new ThreadLocal<SublotHandling>();

		this.system = new ThreadLocal<System>();

		this.unitHandling = new ThreadLocal<UnitHandling>();

		this.workCenterHandling = new ThreadLocal<WorkCenterHandling>();

		this.workFlowHandling = new ThreadLocal<WorkFlowHandling>();

		this.workOrderHandling = new ThreadLocal<WorkOrderHandling>();
	}

	/**
	 * Returns only what the current thread set. For example, thread A calls setAccessControl(x),
	 * and thread B, which set nothing, calls getAccessControl() and gets null while A gets x. All
	 * the getters below follow this rule.
	 */
	@Override
	public AccessControl getAccessControl() {
		// get() looks up the calling thread's own entry. No other thread writes that entry, so no
		// lock is taken here.
		return (this.accessControl.get());
	}

	@Override
	public ActivitySetHandling getActivitySetHandling() {
		return (this.activitySetHandling.get());
	}

	@Override
	public BatchHandling getBatchHandling() {
		return (this.batchHandling.get());
	}

	@Override
	public BoxHandling getBoxHandling() {
		return (this.boxHandling.get());
	}

	@Override
	public CarrierHandling getCarrierHandling() {
		return (this.carrierHandling.get());
	}

	@Override
	public ClientUtility getClientUtility() {
		return (this.clientUtility.get());
	}

	@Override
	public Compatibility getCompatibility() {
		return (this.compatibility.get());
	}

	@Override
	public EquipmentHandling getEquipmentHandling() {
		return (this.equipmentHandling.get());
	}

	@Override
	public FlexibleStateModel getFlexibleStateModel() {
		return (this.flexibleStateModel.get());
	}

	@Override
	public FlowLotHandling getFlowLotHandling() {
		return (this.flowLotHandling.get());
	}

	@Override
	public LabelHandling getLabelHandling() {
		return (this.labelHandling.get());
	}

	@Override
	public LotHandling getLotHandling() {
		return (this.lotHandling.get());
	}

	@Override
	public ObjectRetrieval getObjectRetrieval() {
		return (this.objectRetrieval.get());
	}

	@Override
	public ObjectRetrieval2 getObjectRetrieval2() {
		return (this.objectRetrieval2.get());
	}

	@Override
	public ObjectRevisionRetrieval getObjectRevisionRetrieval() {
		return (this.objectRevisionRetrieval.get());
	}

	@Override
	public ObjectStorage getObjectStorage() {
		return (this.objectStorage.get());
	}
	
	/**
	 * Reads objectStorage2 only, never objectStorage. Each of the numbered variants has its own
	 * per-thread binding.
	 */
	@Override
	public ObjectStorage2 getObjectStorage2() {
		return (this.objectStorage2.get());
	}

	@Override
	public PalletHandling getPalletHandling() {
		return (this.palletHandling.get());
	}

	@Override
	public ProcessExecution getProcessExecution() {
		return (this.processExecution.get());
	}

	@Override
	public ProcessOrderHandling getProcessOrderHandling() {
		return (this.processOrderHandling.get());
	}

	@Override
	public ProductionLineHandling getProductionLineHandling() {
		return (this.productionLineHandling.get());
	}

	@Override
	public Security getSecurity() {
		return (this.security.get());
	}

	@Override
	public SecurityHandling getSecurityHandling() {
		return (this.securityHandling.get());
	}

	@Override
	public SublotHandling getSublotHandling() {
		return (this.sublotHandling.get());
	}
	
	@Override
	public System getSystem() {
		return (this.system.get());
	}

	@Override
	public UnitHandling getUnitHandling() {
		return (this.unitHandling.get());
	}

	@Override
	public WorkCenterHandling getWorkCenterHandling() {
		return (this.workCenterHandling.get());
	}

	@Override
	public WorkFlowHandling getWorkFlowHandling() {
		return (this.workFlowHandling.get());
	}

	@Override
	public WorkOrderHandling getWorkOrderHandling() {
		return (this.workOrderHandling.get());
	}

	/**
	 * Binds the value to the calling thread alone and replaces that thread's earlier binding,
	 * while other threads keep theirs. Setting null leaves a null binding in place rather than
	 * removing the entry, and the getter returns null in either case.
	 */
	@Override
	public void setAccessControl(AccessControl accessControl) {
		this.accessControl.set(accessControl);
	}

	@Override
	public void setActivitySetHandling(ActivitySetHandling activitySetHandling) {
		this.activitySetHandling.set(activitySetHandling);
	}

	@Override
	public void setBatchHandling(BatchHandling batchHandling) {
		this.batchHandling.set(batchHandling);
	}

	@Override
	public void setBoxHandling(BoxHandling boxHandling) {
		this.boxHandling.set(boxHandling);
	}

	@Override
	public void setCarrierHandling(CarrierHandling carrierHandling) {
		this.carrierHandling.set(carrierHandling);
	}

	@Override
	public void setClientUtility(ClientUtility clientUtility) {
		this.clientUtility.set(clientUtility);
	}

	@Override
	public void setCompatibility(Compatibility compatibility) {
		this.compatibility.set(compatibility);
	}

	@Override
	public void setEquipmentHandling(EquipmentHandling equipmentHandling) {
		this.equipmentHandling.set(equipmentHandling);
	}

	@Override
	public void setFlexibleStateModel(FlexibleStateModel flexibleStateModel) {
		this.flexibleStateModel.set(flexibleStateModel);
	}

	@Override
	public void setFlowLotHandling(FlowLotHandling flowLotHandling) {
		this.flowLotHandling.set(flowLotHandling);
	}

	@Override
	public void setLabelHandling(LabelHandling labelHandling) {
		this.labelHandling.set(labelHandling);
	}

	@Override
	public void setLotHandling(LotHandling lotHandling) {
		this.lotHandling.set(lotHandling);
	}

	@Override
	public void setObjectRetrieval(ObjectRetrieval objectRetrieval) {
		this.objectRetrieval.set(objectRetrieval);
	}

	@Override
	public void setObjectRetrieval2(ObjectRetrieval2 objectRetrieval2) {
		this.objectRetrieval2.set(objectRetrieval2);
	}

	@Override
	public void setObjectRevisionRetrieval(
			ObjectRevisionRetrieval objectRevisionRetrieval) {
		this.objectRevisionRetrieval.set(objectRevisionRetrieval);
	}

	@Override
	public void setObjectStorage(ObjectStorage objectStorage) {
		this.objectStorage.set(objectStorage);
	}

	@Override
	public void setObjectStorage2(ObjectStorage2 objectStorage2) {
		this.objectStorage2.set(objectStorage2);
	}
	
	@Override
	public void setPalletHandling(PalletHandling palletHandling) {
		this.palletHandling.set(palletHandling);
	}

	@Override
	public void setProcessExecution(ProcessExecution processExecution) {
		this.processExecution.set(processExecution);
	}

	@Override
	public void setProcessOrderHandling(
			ProcessOrderHandling processOrderHandling) {
		this.processOrderHandling.set(processOrderHandling);
	}

	@Override
	public void setProductionLineHandling(
			ProductionLineHandling productionLineHandling) {
		this.productionLineHandling.set(productionLineHandling);
	}

	@Override
	public void setSecurity(Security security) {
		this.security.set(security);
	}

	@Override
	public void setSecurityHandling(SecurityHandling securityHandling) {
		this.securityHandling.set(securityHandling);
	}

	@Override
	public void setSublotHandling(SublotHandling sublotHandling) {
		this.sublotHandling.set(sublotHandling);
	}
	
	@Override
	public void setSystem(System system) {
		// Accepts the imported System service type, not java.lang.System. The binding it makes is
		// per thread, like every other setter here.
		this.system.set(system);
	}

	@Override
	public void setUnitHandling(UnitHandling unitHandling) {
		this.unitHandling.set(unitHandling);
	}

	@Override
	public void setWorkCenterHandling(WorkCenterHandling workCenterHandling) {
		this.workCenterHandling.set(workCenterHandling);
	}

	@Override
	public void setWorkFlowHandling(WorkFlowHandling workFlowHandling) {
		this.workFlowHandling.set(workFlowHandling);
	}

	/**
	 * A value set here stays bound to the thread for as long as the thread lives, or until reset
	 * replaces the ThreadLocal. A thread that is reused for later work therefore still gets it
	 * back from getWorkOrderHandling unless it sets a new value first.
	 */
	@Override
	public void setWorkOrderHandling(WorkOrderHandling workOrderHandling) {
		this.workOrderHandling.set(workOrderHandling);
	}
}
