package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Implements ObjectRetrieval2 and wraps each lookup in its own PrivilegedAction. Each action turns
 * a server exception into a returned EJBMethodResult and any other exception into a
 * RuntimeException.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
  /**
   * Every nested action forwards to this delegate. If it is null when run() executes, the call
   * throws NullPointerException, which the generic catch turns into a RuntimeException rather than
   * an error result.
   */
  private ObjectRetrieval2 bean;
  
  /**
   * Reads one label design by key with the caller's read options, as a PrivilegedAction. It is an
   * inner class rather than a static one so run() can reach the enclosing instance's bean field.
   * The bean is read when run() executes, not when the action is built.
   */
  class PrivilegedAction_81 implements PrivilegedAction {
    
    /**
     * The arguments are copied into fields so run() can use them later, inside whatever privileged
     * context executes the action.
     */
    PrivilegedAction_81(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DLabelDesign label = null;
      try { 
      label = bean.getLabelDesignByKey(key, info);
      } catch (AlleviaServerException de) {
        // The trace is printed on this side before the exception is handed back, so the failure is
        // logged even if the caller discards the result.
        de.printStackTrace();
        return new EJBMethodResult(label, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      // On success the result carries only the value, with no exception. The value may still be
      // null if the bean returned null, so callers must check the exception slot, not the value,
      // to detect failure.
      return new EJBMethodResult(label);
    }
  }
  
  /**
   * Reads a label design by name within a group. Both strings go to the bean unchanged, and this
   * class does not check them for null or empty.
   */
  class PrivilegedAction_80 implements PrivilegedAction {
    
    PrivilegedAction_80(String name, String group,  DReadInfo info) {
      this.name = name;
      this.group = group;
      this.info = info;
    }
    String name;
    String group;
    DReadInfo info;
    public Object run() {
      DLabelDesign label = null;
      try { 
      label = bean.getLabelDesign(name, group, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(label, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(label);
    }
  }
  
  /**
   * Reads a label data definition by name. It follows the same error contract as the other
   * actions.
   */
  class PrivilegedAction_79 implements PrivilegedAction {
    
    PrivilegedAction_79(String name, DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DLabelDataDefinition labelDataDef = null;
      try { 
      labelDataDef = bean.getLabelDataDefinitionByName(name,info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataDef, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataDef);
    }
  }
  
  /**
   * Reads a label data definition by key.
   */
  class PrivilegedAction_78 implements PrivilegedAction {
    
    PrivilegedAction_78(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DLabelDataDefinition labelDataDef = null;
      try { 
      labelDataDef = bean.getLabelDataDefinitionByKey(key,info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataDef, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataDef);
    }
  }
  
  /**
   * Reads label data definitions matching a filter. On a server exception the returned array slot
   * is null, not empty.
   */
  class PrivilegedAction_77 implements PrivilegedAction {
    
    PrivilegedAction_77(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DLabelDataDefinition[] labelDataDefs = null;
      try { 
      labelDataDefs = bean.getLabelDataDefinition(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataDefs, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataDefs);
    }
  }
  
  /**
   * Reads a label by key.
   */
  class PrivilegedAction_76 implements PrivilegedAction {
    
    PrivilegedAction_76(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DLabel label = null;
      try { 
      label = bean.getLabelByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(label, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(label);
    }
  }
  
  /**
   * Reads LD templates matching a filter.
   */
  class PrivilegedAction_75 implements PrivilegedAction {
    
    PrivilegedAction_75(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DLDTemplate[] ldTemplates = null;
      try { 
      ldTemplates = bean.getLDTemplates(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(ldTemplates, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(ldTemplates);
    }
  }
  
  /**
   * Reads one LD template by name.
   */
  class PrivilegedAction_74 implements PrivilegedAction {
    
    PrivilegedAction_74(String name, DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DLDTemplate ldTemplate = null;
      try { 
      ldTemplate = bean.getLDTemplateByName(name, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(ldTemplate, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(ldTemplate);
    }
  }
  
  /**
   * Reads one LD template by key.
   */
  class PrivilegedAction_73 implements PrivilegedAction {
    
    PrivilegedAction_73(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DLDTemplate ldTemplate = null;
      try { 
      ldTemplate = bean.getLDTemplateByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(ldTemplate, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(ldTemplate);
    }
  }
  
  /**
   * Reads LD tag set definitions matching a filter.
   */
  class PrivilegedAction_72 implements PrivilegedAction {
    
    PrivilegedAction_72(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DLDTagSetDefinition[] labelDataStoredDefinitions = null;
      try { 
      labelDataStoredDefinitions = bean.getLDTagSetDefinitions(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataStoredDefinitions, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataStoredDefinitions);
    }
  }
  
  /**
   * Reads one LD tag set definition by name.
   */
  class PrivilegedAction_71 implements PrivilegedAction {
    
    PrivilegedAction_71(String name, DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DLDTagSetDefinition labelDataStoredDef = null;
      try { 
      labelDataStoredDef = bean.getLDTagSetDefinitionByName(name, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataStoredDef, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataStoredDef);
    }
  }
  
  /**
   * Reads one LD tag set definition by key.
   */
  class PrivilegedAction_70 implements PrivilegedAction {
    
    PrivilegedAction_70(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DLDTagSetDefinition labelDataStoredDef = null;
      try { 
      labelDataStoredDef = bean.getLDTagSetDefinitionByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataStoredDef, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataStoredDef);
    }
  }
  
  /**
   * Reads inventory container histories matching a filter.
   */
  class PrivilegedAction_69 implements PrivilegedAction {
    
    PrivilegedAction_69(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DInventoryContainerHistory[] inventoryContainerHistories = null;
      try { 
      inventoryContainerHistories = bean.getInventoryContainerHistories(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(inventoryContainerHistories, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(inventoryContainerHistories);
    }
  }
  
  /**
   * Reads inventory batches matching a filter.
   */
  class PrivilegedAction_68 implements PrivilegedAction {
    
    PrivilegedAction_68(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DInventoryBatch[] inventoryBatches = null;
      try { 
      inventoryBatches = bean.getInventoryBatches(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(inventoryBatches, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(inventoryBatches);
    }
  }
  
  /**
   * Reads one inventory batch by name.
   */
  class PrivilegedAction_67 implements PrivilegedAction {
    
    PrivilegedAction_67(String name, DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DInventoryBatch inventoryBatch = null;
      try { 
      inventoryBatch = bean.getInventoryBatchByName(name, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(inventoryBatch, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(inventoryBatch);
    }
  }
  
  /**
   * Reads one inventory batch by key.
   */
  class PrivilegedAction_66 implements PrivilegedAction {
    
    PrivilegedAction_66(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DInventoryBatch inventoryBatch = null;
      try { 
      inventoryBatch = bean.getInventoryBatchByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(inventoryBatch, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(inventoryBatch);
    }
  }
  
  /**
   * Reads in-progress inventory batch relations for a single key. The constructor parameter is
   * stored in the field named key and passed on as is.
   */
  class PrivilegedAction_65 implements PrivilegedAction {
    
    PrivilegedAction_65(long itemOrRunKey, DReadInfo info) {
      this.key = itemOrRunKey;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DInventoryBatchRelation[] inventoryBatchRelations = null;
      try { 
      inventoryBatchRelations = bean.getInProgressInventoryBatchRelations(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(inventoryBatchRelations, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(inventoryBatchRelations);
    }
  }
  
  /**
   * Reads graph info for an owner. The owner key and type are passed together, and this class does
   * not check whether they match.
   */
  class PrivilegedAction_64 implements PrivilegedAction {
    
    PrivilegedAction_64(long ownerKey, short ownerType, DReadInfo info) {
      this.key = ownerKey;
      this.ownerType = ownerType;
      this.info = info;
    }
    long key;
    short ownerType;
    DReadInfo info;
    public Object run() {
      DGraphInfo[] graphInfo = null;
      try { 
      graphInfo = bean.getGraphInfoForOwner(key, ownerType, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(graphInfo, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(graphInfo);
    }
  }
  
  /**
   * Reads flexible state models matching a filter.
   */
  class PrivilegedAction_63 implements PrivilegedAction {
    
    PrivilegedAction_63(DFilter filter,  DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DFlexibleStateModel[] flexibleStateModels = null;
      try { 
      flexibleStateModels = bean.getFlexibleStateModels(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(flexibleStateModels, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(flexibleStateModels);
    }
  }
  
  /**
   * Reads one flexible state model by name.
   */
  class PrivilegedAction_62 implements PrivilegedAction {
    
    PrivilegedAction_62(String name,  DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DFlexibleStateModel flexibleStateModel = null;
      try { 
      flexibleStateModel = bean.getFlexibleStateModelByName(name, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(flexibleStateModel, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(flexibleStateModel);
    }
  }
  
  /**
   * Reads one flexible state model by key.
   */
  class PrivilegedAction_61 implements PrivilegedAction {
    
    PrivilegedAction_61(long key,  DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DFlexibleStateModel flexibleStateModel = null;
      try { 
      flexibleStateModel = bean.getFlexibleStateModelByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(flexibleStateModel, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(flexibleStateModel);
    }
  }
  
  /**
   * Reads FSM configurations matching a filter.
   */
  class PrivilegedAction_60 implements PrivilegedAction {
    
    PrivilegedAction_60(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DFSMConfiguration[] fsmConfigurations = null;
      try { 
      fsmConfigurations = bean.getFSMConfigurations(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(fsmConfigurations, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(fsmConfigurations);
    }
  }
  
  /**
   * Reads one FSM configuration by name.
   */
  class PrivilegedAction_59 implements PrivilegedAction {
    
    PrivilegedAction_59(String name, DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DFSMConfiguration fsmConfig = null;
      try { 
      fsmConfig = bean.getFSMConfigurationByName(name, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(fsmConfig, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(fsmConfig);
    }
  }
  
  /**
   * Reads one FSM configuration by key.
   */
  class PrivilegedAction_58 implements PrivilegedAction {
    
    PrivilegedAction_58(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DFSMConfiguration fsmConfig = null;
      try { 
      fsmConfig = bean.getFSMConfigurationByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(fsmConfig, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(fsmConfig);
    }
  }
  
  /**
   * Reads equipment classes matching a filter.
   */
  class PrivilegedAction_57 implements PrivilegedAction {
    
    PrivilegedAction_57(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DEquipmentClass[] equipmentClasses = null;
      try { 
      equipmentClasses = bean.getEquipmentClasses(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(equipmentClasses, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(equipmentClasses);
    }
  }
  
  /**
   * Reads one equipment class by name.
   */
  class PrivilegedAction_56 implements PrivilegedAction {
    
    PrivilegedAction_56(String name,  DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DEquipmentClass equipmentClass = null;
      try { 
      equipmentClass = bean.getEquipmentClassByName(name, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(equipmentClass, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(equipmentClass);
    }
  }
  
  /**
   * Reads one equipment class by key.
   */
  class PrivilegedAction_55 implements PrivilegedAction {
    
    PrivilegedAction_55(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DEquipmentClass equipmentClass = null;
      try { 
      equipmentClass = bean.getEquipmentClassByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(equipmentClass, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(equipmentClass);
    }
  }

}
