/*
 * Keeps one reference per service interface in ordinary instance fields, so every caller that
 * holds a given instance reads and writes the same set of service objects. Each slot starts out
 * null. A setter stores the caller's object, the matching getter hands that same reference back,
 * and reset puts every slot back to null at once. No getter creates, checks or caches anything, so
 * code that reads a service must first have set it or be ready for null. The slots are
 * independent: setting or clearing one leaves all the others as they were.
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

public class ProxyManagerNormal extends ProxyManager {

	/**
	 * Not final, because both reset and the setter reassign it. The same rule, null until set and
	 * null again after reset, holds for every field below.
	 */
	private AccessControl						accessControl						= null;

	private ActivitySetHandling					activitySetHandling					= null;

	private BatchHandling						batchHandling						= null;

	private BoxHandling							boxHandling							= null;

	private CarrierHandling						carrierHandling						= null;

	private ClientUtility						clientUtility						= null;

	private Compatibility						compatibility						= null;

	private EquipmentHandling					equipmentHandling					= null;

	private FlexibleStateModel					flexibleStateModel					= null;

	private FlowLotHandling						flowLotHandling						= null;

	private LabelHandling						labelHandling						= null;

	private LotHandling							lotHandling							= null;

	private ObjectRetrieval						objectRetrieval						= null;

	/**
	 * A slot separate from objectRetrieval. The two are set and read independently, and neither
	 * getter ever falls back to the other slot when its own is null.
	 */
	private ObjectRetrieval2					objectRetrieval2					= null;

	private ObjectRevisionRetrieval				objectRevisionRetrieval				= null;

	private ObjectStorage						objectStorage						= null;
	
	/**
	 * Like objectRetrieval2, this is its own slot, so storing an objectStorage leaves it null and
	 * the reverse.
	 */
	private ObjectStorage2						objectStorage2						= null;

	private PalletHandling						palletHandling						= null;

	private ProcessExecution					processExecution					= null;

	private ProcessOrderHandling				processOrderHandling				= null;

	private ProductionLineHandling				productionLineHandling				= null;

	private Security							security							= null;

	private SecurityHandling					securityHandling					= null;

	private SublotHandling						sublotHandling						= null;
	
	/**
	 * System here is the imported service interface, not java.lang.System. The single-type import
	 * shadows the java.lang name throughout this file, so a bare System written anywhere in this
	 * class resolves to the service type.
	 */
	private System 								system								= null;

	private UnitHandling						unitHandling						= null;

	private WorkCenterHandling					workCenterHandling					= null;

	private WorkFlowHandling					workFlowHandling					= null;

	private WorkOrderHandling					workOrderHandling					= null;

	/**
	 * Being protected, only subclasses and classes in this package can create an instance. Every
	 * slot is null when construction finishes.
	 */
	protected ProxyManagerNormal() {
		super();
	}

	/**
	 * Clears every slot by assigning null, so afterwards each getter returns null until its setter
	 * runs again. Because the fields belong to the instance and not to a thread, one reset clears
	 * the services for every caller that holds this manager. For example, after setLotHandling(x)
	 * and then reset(), getLotHandling() returns null. Any slot added to the class must also be
	 * nulled here, or it keeps its old value across a reset.
	 */
	@Override
	public void reset() {
		// The order of these assignments has no effect, since each one only drops a single
		// reference and none reads another field.
		this.accessControl = null;

		this.activitySetHandling = null;

		this.batchHandling = null;

		this.boxHandling = null;

		this.carrierHandling = null;

		this.clientUtility = null;

		this.compatibility = null;

		this.equipmentHandling = null;

		this.flexibleStateModel = null;

		this.flowLotHandling = null;

		this.labelHandling = null;

		this.lotHandling = null;

		this.objectRetrieval = null;

		this.objectRetrieval2 = null;
		
		this.objectRevisionRetrieval = null;

		this.objectStorage = null;
		
		this.objectStorage2 = null;

		this.palletHandling = null;

		this.processExecution = null;

		this.processOrderHandling = null;

		this.productionLineHandling = null;

		this.security = null;

		this.securityHandling = null;

		this.sublotHandling = null;
		
		this.system = null;

		this.unitHandling = null;

		this.workCenterHandling = null;

		this.workFlowHandling = null;

		this.workOrderHandling = null;
	}

	/**
	 * Returns the stored reference as it is. The result is null if nothing was set or if reset ran
	 * since the last set. Every getter below follows the same rule for its own slot.
	 */
	@Override
	public AccessControl getAccessControl() {
		return accessControl;
	}

	@Override
	public ActivitySetHandling getActivitySetHandling() {
		return activitySetHandling;
	}

	@Override
	public BatchHandling getBatchHandling() {
		return batchHandling;
	}

	@Override
	public BoxHandling getBoxHandling() {
		return boxHandling;
	}

	@Override
	public CarrierHandling getCarrierHandling() {
		return carrierHandling;
	}

	@Override
	public ClientUtility getClientUtility() {
		return clientUtility;
	}

	@Override
	public Compatibility getCompatibility() {
		return compatibility;
	}

	@Override
	public EquipmentHandling getEquipmentHandling() {
		return equipmentHandling;
	}

	@Override
	public FlexibleStateModel getFlexibleStateModel() {
		return flexibleStateModel;
	}

	@Override
	public FlowLotHandling getFlowLotHandling() {
		return flowLotHandling;
	}

	@Override
	public LabelHandling getLabelHandling() {
		return labelHandling;
	}

	@Override
	public LotHandling getLotHandling() {
		return lotHandling;
	}

	@Override
	public ObjectRetrieval getObjectRetrieval() {
		// The this. prefix reads the same field the plain form would. The getters that use it
		// behave exactly like those that do not.
		return this.objectRetrieval;
	}

	@Override
	public ObjectRetrieval2 getObjectRetrieval2() {
		return objectRetrieval2;
	}

	@Override
	public ObjectRevisionRetrieval getObjectRevisionRetrieval() {
		return this.objectRevisionRetrieval;
	}

	@Override
	public ObjectStorage getObjectStorage() {
		return this.objectStorage;
	}
	
	@Override
	public ObjectStorage2 getObjectStorage2() {
		return this.objectStorage2;
	}

	@Override
	public PalletHandling getPalletHandling() {
		return palletHandling;
	}

	@Override
	public ProcessExecution getProcessExecution() {
		return processExecution;
	}

	@Override
	public ProcessOrderHandling getProcessOrderHandling() {
		return processOrderHandling;
	}

	@Override
	public ProductionLineHandling getProductionLineHandling() {
		return productionLineHandling;
	}

	@Override
	public Security getSecurity() {
		return security;
	}

	@Override
	public SecurityHandling getSecurityHandling() {
		return securityHandling;
	}

	@Override
	public SublotHandling getSublotHandling() {
		return sublotHandling;
	}
	
	/**
	 * The return type is the imported System service, so callers receive that interface and not
	 * anything from java.lang.
	 */
	@Override
	public System getSystem() {
		return system;
	}

	@Override
	public UnitHandling getUnitHandling() {
		return unitHandling;
	}

	@Override
	public WorkCenterHandling getWorkCenterHandling() {
		return workCenterHandling;
	}

	@Override
	public WorkFlowHandling getWorkFlowHandling() {
		return workFlowHandling;
	}

	@Override
	public WorkOrderHandling getWorkOrderHandling() {
		return workOrderHandling;
	}

	/**
	 * Overwrites whatever was stored before, without any check. Passing null clears just this slot
	 * and leaves the rest intact. A second call with a different object replaces the first, so the
	 * last value set wins. The other setters behave the same way for their fields.
	 */
	@Override
	public void setAccessControl(AccessControl accessControl) {
		this.accessControl = accessControl;
	}

	@Override
	public void setActivitySetHandling(ActivitySetHandling activitySetHandling) {
		this.activitySetHandling = activitySetHandling;
	}

	@Override
	public void setBatchHandling(BatchHandling batchHandling) {
		this.batchHandling = batchHandling;
	}

	@Override
	public void setBoxHandling(BoxHandling boxHandling) {
		this.boxHandling = boxHandling;
	}

	@Override
	public void setCarrierHandling(CarrierHandling carrierHandling) {
		this.carrierHandling = carrierHandling;
	}

	@Override
	public void setClientUtility(ClientUtility clientUtility) {
		this.clientUtility = clientUtility;
	}

	@Override
	public void setCompatibility(Compatibility compatibility) {
		this.compatibility = compatibility;
	}

	@Override
	public void setEquipmentHandling(EquipmentHandling equipmentHandling) {
		this.equipmentHandling = equipmentHandling;
	}

	@Override
	public void setFlexibleStateModel(FlexibleStateModel flexibleStateModel) {
		this.flexibleStateModel = flexibleStateModel;
	}

	@Override
	public void setFlowLotHandling(FlowLotHandling flowLotHandling) {
		this.flowLotHandling = flowLotHandling;
	}

	@Override
	public void setLabelHandling(LabelHandling labelHandling) {
		this.labelHandling = labelHandling;
	}

	@Override
	public void setLotHandling(LotHandling lotHandling) {
		this.lotHandling = lotHandling;
	}

	@Override
	public void setObjectRetrieval(ObjectRetrieval objectRetrieval) {
		this.objectRetrieval = objectRetrieval;
	}

	@Override
	public void setObjectRetrieval2(ObjectRetrieval2 objectRetrieval2) {
		this.objectRetrieval2 = objectRetrieval2;
	}

	@Override
	public void setObjectRevisionRetrieval(
			ObjectRevisionRetrieval objectRevisionRetrieval) {
		this.objectRevisionRetrieval = objectRevisionRetrieval;
	}

	@Override
	public void setObjectStorage(ObjectStorage objectStorage) {
		this.objectStorage = objectStorage;
	}
	
	@Override
	public void setObjectStorage2(ObjectStorage2 objectStorage2) {
		this.objectStorage2 = objectStorage2;
	}

	@Override
	public void setPalletHandling(PalletHandling palletHandling) {
		this.palletHandling = palletHandling;
	}

	@Override
	public void setProcessExecution(ProcessExecution processExecution) {
		this.processExecution = processExecution;
	}

	@Override
	public void setProcessOrderHandling(
			ProcessOrderHandling processOrderHandling) {
		this.processOrderHandling = processOrderHandling;
	}

	@Override
	public void setProductionLineHandling(
			ProductionLineHandling productionLineHandling) {
		this.productionLineHandling = productionLineHandling;
	}

	@Override
	public void setSecurity(Security security) {
		this.security = security;
	}

	@Override
	public void setSecurityHandling(SecurityHandling securityHandling) {
		this.securityHandling = securityHandling;
	}

	@Override
	public void setSublotHandling(SublotHandling sublotHandling) {
		this.sublotHandling = sublotHandling;
	}

	/**
	 * Takes the imported System service type. It stores the reference in the shared field exactly
	 * as the other setters do.
	 */
	@Override
	public void setSystem(System system) {
		this.system = system;
	}

	@Override
	public void setUnitHandling(UnitHandling unitHandling) {
		this.unitHandling = unitHandling;
	}

	@Override
	public void setWorkCenterHandling(WorkCenterHandling workCenterHandling) {
		this.workCenterHandling = workCenterHandling;
	}

	@Override
	public void setWorkFlowHandling(WorkFlowHandling workFlowHandling) {
		this.workFlowHandling = workFlowHandling;
	}

	/**
	 * Last of the setters. Like the others it returns nothing, so the caller cannot tell whether
	 * an earlier value was replaced or the slot was empty.
	 */
	@Override
	public void setWorkOrderHandling(WorkOrderHandling workOrderHandling) {
		this.workOrderHandling = workOrderHandling;
	}
}
