package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**  RMI Implementation of Object Retrieval Service.  
 *  This class acts as a proxy for accessing the server side implementation/bean.
 */
public class  ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval
{

  /**
   * The server-side EJB / bean.
   */
  private ObjectRetrieval bean;
  
  /** Class proviledge action */
  class PrivilegedAction_83 implements PrivilegedAction
  {
    /**
     * Every PrivilegedAction_NN class here has the same shape: the constructor captures the call's
     * arguments, and run() makes one call on the enclosing class's bean with them and returns the
     * outcome inside an EJBMethodResult. The fields exist because run() takes no parameters, so
     * the arguments must be stored before the action is run.
     */
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_83( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      // Stays null if getLists throws, so the error result built in the AlleviaServerException
      // branch always carries a null payload next to the exception.
      DList[] lists = null;
      // A AlleviaServerException is not rethrown here. It is returned inside the
      // EJBMethodResult, so the exception crosses the privileged boundary as data, and the caller
      // has to look at the result to find out whether the call failed.
      try {
        lists = bean.getLists( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( lists, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      // The single-argument EJBMethodResult marks success. A null array returned by the bean is
      // passed through unchanged, not turned into an empty array.
      return new EJBMethodResult( lists);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_82 implements PrivilegedAction
  {
    String name;
    DReadInfo info; 
    
    /**
     * The name is stored as given; it is not checked for null or empty here, so the bean decides
     * how such names are handled.
     */
    PrivilegedAction_82( String name, DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }

    public Object run() 
    {
      DList list = null;
      try {
        list = bean.getListByName( name, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( list, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( list);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_81 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    /**
     * The key is a primitive long, so a missing key cannot be null and arrives as whatever number
     * the caller passed, including zero or a negative value.
     */
    PrivilegedAction_81( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DList list = null;
      try {
        list = bean.getListByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( list, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( list);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_80 implements PrivilegedAction
  {
    String name;
    /**
     * The mode is passed to getLibraryByName without being checked or mapped; valid values are
     * decided by the bean.
     */
    int mode;
    DReadInfo info; 
    
    /**
     * The field order matches the argument order of bean.getLibraryByName, so a swapped name and
     * mode would be caught by the compiler only because their types differ.
     */
    PrivilegedAction_80( String name, int mode, DReadInfo info)
    {
      this.name = name;
      this.mode = mode;
      this.info = info;
    }

    public Object run() 
    {
      // Null unless getLibraryByName returns normally; the failure branch always reports null
      // together with the exception.
      DLibrary library = null;
      try {
        library = bean.getLibraryByName( name, mode, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( library, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( library);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_79 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_79( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DLibrary library = null;
      try {
        library = bean.getLibraryByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( library, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( library);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_78 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_78( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      DLibrary[] librarys = null;
      try {
        librarys = bean.getLibraries( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( librarys, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( librarys);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_77 implements PrivilegedAction
  {
    String name;
    DReadInfo info; 
    
    PrivilegedAction_77( String name, DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }

    public Object run() 
    {
      DHierarchy hierarchy = null;
      try {
        hierarchy = bean.getHierarchyByName( name, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( hierarchy, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( hierarchy);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_76 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_76( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DHierarchy hierarchy = null;
      try {
        hierarchy = bean.getHierarchyByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( hierarchy, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( hierarchy);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_75 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_75( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      DHierarchy[] hierarchys = null;
      try {
        hierarchys = bean.getHierarchies( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( hierarchys, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( hierarchys);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_74 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_74( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      DUserGroup[] groups = null;
      try {
        groups = bean.getGroups( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( groups, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( groups);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_73 implements PrivilegedAction
  {
    String name;
    DReadInfo info; 
    
    PrivilegedAction_73( String name, DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }

    public Object run() 
    {
      DUserGroup group = null;
      try {
        group = bean.getGroupByName( name, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( group, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( group);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_72 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_72( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DUserGroup group = null;
      try {
        group = bean.getGroupByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( group, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( group);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_71 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_71( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      DGeneric[] generics = null;
      try {
        generics = bean.getGenerics( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( generics, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( generics);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_70 implements PrivilegedAction
  {
    String name;
    DReadInfo info; 
    
    PrivilegedAction_70( String name, DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }

    public Object run() 
    {
      DGeneric generic = null;
      try {
        generic = bean.getGenericByName( name, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( generic, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( generic);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_69 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_69( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DGeneric generic = null;
      try {
        generic = bean.getGenericByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( generic, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( generic);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_68 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_68( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      DForm[] forms = null;
      try {
        forms = bean.getForms( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( forms, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( forms);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_67 implements PrivilegedAction
  {
    String name;
    /**
     * As with the library lookup, the int mode goes to getFormByName unchanged.
     */
    int mode;
    DReadInfo info; 
    
    PrivilegedAction_67( String name, int mode, DReadInfo info)
    {
      this.name = name;
      this.mode = mode;
      this.info = info;
    }

    public Object run() 
    {
      DForm form = null;
      try {
        form = bean.getFormByName( name, mode, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( form, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( form);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_66 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_66( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DForm form = null;
      try {
        form = bean.getFormByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( form, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( form);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_65 implements PrivilegedAction
  {
    DFilter filter;
    /**
     * The short variant is passed unchanged to getFlowLots. The same variant argument also appears
     * in the single-lot lookups by name and by key.
     */
    short variant;
    DReadInfo info; 
    
    PrivilegedAction_65( DFilter filter, short variant, DReadInfo info)
    {
      this.filter = filter;
      this.variant = variant;
      this.info = info;
    }

    public Object run() 
    {
      DFlowLot[] lots = null;
      try {
        lots = bean.getFlowLots( filter, variant, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( lots, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( lots);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_64 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_64( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      // The long count is boxed because EJBMethodResult holds an object payload. If
      // getFlowLotCount throws, count stays null, so on failure the error result has a null count
      // instead of zero.
      Long count = null;
      try {
        // new Long(...) always makes a new object. Long.valueOf would give the same value; callers
        // have to compare the unwrapped value, not the object reference.
        count = new Long( bean.getFlowLotCount( filter, info));
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( count, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( count);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_63 implements PrivilegedAction
  {
    String name;
    short variant;
    DReadInfo info; 
    
    PrivilegedAction_63( String name, short variant, DReadInfo info)
    {
      this.name = name;
      this.variant = variant;
      this.info = info;
    }

    public Object run() 
    {
      DFlowLot lot = null;
      try {
        lot = bean.getFlowLotByName( name, variant, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( lot);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_62 implements PrivilegedAction
  {
    long key;
    /**
     * Both the key and the variant must be supplied to getFlowLotByKey; the variant is not
     * optional for this lookup.
     */
    short variant;
    DReadInfo info; 
    
    PrivilegedAction_62( long key, short variant, DReadInfo info)
    {
      this.key = key;
      this.variant = variant;
      this.info = info;
    }

    public Object run() 
    {
      DFlowLot lot = null;
      try {
        lot = bean.getFlowLotByKey( key, variant, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( lot);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_61 implements PrivilegedAction
  {
    /**
     * classKey names the equipment class to search. It is not an equipment key, and it is sent to
     * getEquipmentsByEquipmentClassKey.
     */
    long classKey;
    DReadInfo info; 
    
    PrivilegedAction_61( long classKey, DReadInfo info)
    {
      this.classKey = classKey;
      this.info = info;
    }

    public Object run() 
    {
      DEquipment[] equipments = null;
      try {
        equipments = bean.getEquipmentsByEquipmentClassKey( classKey, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( equipments, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( equipments);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_60 implements PrivilegedAction
  {
    long locationKey;
    /**
     * Passed unchanged to getEquipmentsAtLocation. Whether equipment at child locations is
     * included is decided by the bean, not here.
     */
    boolean includeChildren;
    DReadInfo info; 
    
    PrivilegedAction_60( long locationKey, boolean includeChildren, DReadInfo info)
    {
      this.locationKey = locationKey;
      this.includeChildren = includeChildren;
      this.info = info;
    }

    public Object run() 
    {
      DEquipment[] equipments = null;
      try {
        equipments = bean.getEquipmentsAtLocation( locationKey, includeChildren, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( equipments, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( equipments);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_59 implements PrivilegedAction
  {
    String name;
    DReadInfo info; 
    
    PrivilegedAction_59( String name, DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }

    public Object run() 
    {
      DEquipment equipment = null;
      try {
        equipment = bean.getEquipmentByName( name, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( equipment, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( equipment);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_58 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_58( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DEquipment equipment = null;
      try {
        equipment = bean.getEquipmentByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( equipment, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( equipment);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_57 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_57( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      DEquipment[] equipments = null;
      try {
        // This call is the filter-based search, which returns an array. It is not
        // getEquipmentByKey or getEquipmentByName, which each return a single DEquipment.
        equipments = bean.getEquipment( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( equipments, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( equipments);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_56 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_56( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DDefectRepairEntry entry = null;
      try {
        entry = bean.getDefectRepairEntryByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( entry, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( entry);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_55 implements PrivilegedAction
  {
    /**
     * testInstanceKey selects the test instance whose defect repair entries are returned as an
     * array. It is not the key of a single entry; that lookup is PrivilegedAction_56.
     */
    long testInstanceKey;
    DReadInfo info; 
    
    PrivilegedAction_55( long testInstanceKey, DReadInfo info)
    {
      this.testInstanceKey = testInstanceKey;
      this.info = info;
    }

    public Object run() 
    {
      // Null on failure. On success it holds whatever getDefectRepairEntriesByTestInstanceKey
      // returned, which may be null or empty.
      DDefectRepairEntry[] entrys = null;
      try {
        entrys = bean.getDefectRepairEntriesByTestInstanceKey( testInstanceKey, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( entrys, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( entrys);
    }
  }
}
