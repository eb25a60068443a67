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
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.common.services.WorkCenterHandling;
import com.allevia.plantops.common.services.WorkFlowHandling;
import com.allevia.plantops.common.services.WorkOrderHandling;

/**
 * Proxy Object Manager which contains initialized proxy objects.
 * The caller obtains access to the proxy objects by calling the specific
 * getter for the desired object (e.g.: getClientUtility(), getAccessControl(),
 * getWorkFlowHandling(), etc.)
 */
public abstract class ProxyManager {
    /**
     * Set only through setProxyFactory; the getters in subclasses are expected to build their
     * proxies from it.
     */
    protected ProxyFactoryAbstract proxyFactory;

    /*
     * Resets the Proxy Objects.
     */
    public abstract void reset();

    
    /**
     * Gets the AccessControl proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return AccessControl proxy object
     */
    public abstract AccessControl getAccessControl();
    
    /**
     * Gets the ActivitySet proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return ActivitySet proxy object
     */
    public abstract ActivitySetHandling getActivitySetHandling();
    
    /**
     * Gets the Batch proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Batch proxy object
     */
    public abstract BatchHandling getBatchHandling();

    /**
     * Gets the Box proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Box proxy object
     */
    public abstract BoxHandling getBoxHandling();
    
    /**
     * Gets the Carrier proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Carrier proxy object
     */
    public abstract CarrierHandling getCarrierHandling();
    

    /**
     * As with the other getters, subclasses return the cached ClientUtility instance once it has
     * been created.
     */
    public abstract ClientUtility getClientUtility();
    
    /**
     * Gets the FlexibleStateModel proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return FlexibleStateModel proxy object
     */
    public abstract FlexibleStateModel getFlexibleStateModel();
    
    /**
     * Gets the FlowLot proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return FlowLot proxy object
     */
    public abstract FlowLotHandling getFlowLotHandling();
   
    /**
     * Gets the Label proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Label proxy object
     */
    public abstract LabelHandling getLabelHandling();

    /**
     * Gets the Lot proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Lot proxy object
     */
    public abstract LotHandling getLotHandling();

    /**
     * Gets the ObjectRetrieval proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return ObjectRetrieval proxy object
     */
    public abstract ObjectRetrieval getObjectRetrieval();
    
    /**
     * Second ObjectRetrieval service, held apart from getObjectRetrieval and set by
     * setObjectRetrieval2.
     */
    public abstract ObjectRetrieval2 getObjectRetrieval2();

    /**
     * Gets the ObjectRevisionRetrieval proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return ObjectRevisionRetrieval proxy object
     */
    public abstract ObjectRevisionRetrieval getObjectRevisionRetrieval();
    
    /**
     * Gets the ObjectStorage proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return ObjectStorage proxy object
     */
    public abstract ObjectStorage getObjectStorage();
    
    /**
     * Second ObjectStorage service, held apart from getObjectStorage and set by setObjectStorage2.
     */
    public abstract ObjectStorage2 getObjectStorage2();

    /**
     * Gets the PalletHandling proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return PalletHandling proxy object
     */
    public abstract PalletHandling getPalletHandling();

    /**
     * Gets the ProcessExecution proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return ProcessExecution proxy object
     */
    public abstract ProcessExecution getProcessExecution();
    
    /**
     * Gets the ProcessOrder proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return ProcessOrder proxy object
     */
    public abstract ProcessOrderHandling getProcessOrderHandling();
    
    /**
     * Returns the ProductionLineHandling proxy; set through setProductionLineHandling.
     */
    public abstract ProductionLineHandling getProductionLineHandling();

    /**
     * Gets the Security proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Security proxy object
     */
    public abstract Security getSecurity();
   
    /**
     * Gets the SecurityHandling proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return SecurityHandling proxy object
     */
    public abstract SecurityHandling getSecurityHandling();

    /**
     * Gets the Sublot proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Sublot  proxy object
     */
    public abstract SublotHandling getSublotHandling();

    /**
     * Gets the System proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return System proxy object
     */
    public abstract com.allevia.plantops.common.services.System getSystem();
   
    /**
     * Gets the Unit proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Unit  proxy object
     */
    public abstract UnitHandling getUnitHandling();
    
    /**
     * Gets the Work Center proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return Work Center  proxy object
     */
    public abstract WorkCenterHandling getWorkCenterHandling();

    /**
     * Gets the WorkFlow proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return WorkFlow  proxy object
     */
    public abstract WorkFlowHandling getWorkFlowHandling();
    
    /**
     * Gets the WorkOrder proxy object. The object is only initialized once.
     * Subsequent calls will return the same object instance.
     * 
     * @return WorkOrder proxy object
     */
    public abstract WorkOrderHandling getWorkOrderHandling();
    
    /**
     * Returns the EquipmentHandling proxy; set through setEquipmentHandling.
     */
    public abstract EquipmentHandling getEquipmentHandling();
    
    /**
     * Returns the Compatibility proxy; set through setCompatibility.
     */
    public abstract Compatibility getCompatibility();

    /**
     * Protected so only subclasses and this package choose the factory the proxies are tied to.
     */
    protected void setProxyFactory(ProxyFactoryAbstract proxyFactory) {
        this.proxyFactory = proxyFactory;
    }
  
    /**
     * Each setter replaces the proxy that the matching getter returns, overriding the create-once
     * rule described on the getters.
     */
    public abstract void setAccessControl(AccessControl accessControl);
    public abstract void setActivitySetHandling(ActivitySetHandling activitySetHandling);
    public abstract void setBatchHandling(BatchHandling batchHandling);
    public abstract void setBoxHandling(BoxHandling boxHandling);
    public abstract void setCarrierHandling(CarrierHandling carrierHandling);
    public abstract void setClientUtility(ClientUtility clientUtility);
    public abstract void setCompatibility(Compatibility compatibility);
    public abstract void setEquipmentHandling(EquipmentHandling equipmentHandling);
    public abstract void setFlexibleStateModel(FlexibleStateModel flexibleStateModel);
    public abstract void setFlowLotHandling(FlowLotHandling flowLotHandling);
    public abstract void setLabelHandling(LabelHandling labelHandling);
    public abstract void setLotHandling(LotHandling lotHandling);
    public abstract void setObjectRetrieval(ObjectRetrieval objectRetrieval);
    public abstract void setObjectRetrieval2(ObjectRetrieval2 objectRetrieval);
    public abstract void setObjectRevisionRetrieval(ObjectRevisionRetrieval objectRevisionRetrieval);
    public abstract void setObjectStorage(ObjectStorage objectStorage);
    public abstract void setObjectStorage2(ObjectStorage2 objectStorage2);
    public abstract void setPalletHandling(PalletHandling palletHandling);
    public abstract void setProcessExecution(ProcessExecution processExecution);
    public abstract void setProcessOrderHandling(ProcessOrderHandling processOrderHandling);
    public abstract void setProductionLineHandling(ProductionLineHandling productionLineHandling);
    public abstract void setSecurity(Security security);
    public abstract void setSecurityHandling(SecurityHandling securityHandling);
    public abstract void setSublotHandling(SublotHandling sublotHandling);
    /**
     * The fully qualified name avoids a clash with java.lang.System.
     */
    public abstract void setSystem(com.allevia.plantops.common.services.System system);
    public abstract void setUnitHandling(UnitHandling unitHandling);
    public abstract void setWorkCenterHandling(WorkCenterHandling workCenterHandling);
    public abstract void setWorkFlowHandling(WorkFlowHandling workFlowHandling);
    public abstract void setWorkOrderHandling(WorkOrderHandling workOrderHandling);
    
}
