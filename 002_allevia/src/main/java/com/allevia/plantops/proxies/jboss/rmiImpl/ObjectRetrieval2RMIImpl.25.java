package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Adapter that exposes ObjectRetrieval2 through IServiceRMIImpl; each nested PrivilegedAction
 * wraps one call on the bean so it can be run with PrivilegedAction semantics, and every run()
 * returns an EJBMethodResult instead of throwing the checked service exception.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

  /**
   * Every nested action reads this field at run time, not at construction, so it must be set
   * before any action is run; if it is still null, the call fails with a NullPointerException,
   * which the generic catch turns into a RuntimeException.
   */
  private ObjectRetrieval2 bean;

  /**
   * Captures the arguments for getRuntimeActivitySets so the call can happen later inside run();
   * the fields are not final, so changing them between construction and run() changes what is
   * queried.
   */
  class PrivilegedAction_137 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_137(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    /**
     * A AlleviaServerException is not rethrown. It comes back inside the result so the caller
     * can unpack it after the privileged block, because PrivilegedAction.run() cannot declare
     * checked exceptions. Any other exception is wrapped unchecked and does propagate.
     */
    public Object run() {

       // Starts as null so the error result below carries null when the bean call throws before
       // assigning.
       DRuntimeActivitySet[] runtimeActivitySets = null;
       try {
          runtimeActivitySets = bean.getRuntimeActivitySets(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          // Returning here means a failed call looks like a normal return from run(); callers must
          // inspect the EJBMethodResult for the exception instead of relying on a throw.
          return new EJBMethodResult(runtimeActivitySets, e);
       } catch (Exception e) {
          e.printStackTrace();
          // Keeps the original exception as the cause and copies its message; the message may be
          // null, which RuntimeException accepts.
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(runtimeActivitySets);

    }

  }

  /**
   * Wraps getSTAInstanceBlobs; the keys array is held by reference, so the caller must not change
   * it before run() executes.
   */
  class PrivilegedAction_138 implements PrivilegedAction {

     long[] keys;
     short mode;
     boolean copyFlag;
     DReadInfo info;

    PrivilegedAction_138(long[] keys, short mode, boolean copyFlag,
        DReadInfo info) {

       this.keys = keys;
       this.mode = mode;
       this.copyFlag = copyFlag;
       this.info = info;

    }

    /**
     * Same contract as the other actions: a server exception is returned with a null payload,
     * anything else is rethrown as a RuntimeException.
     */
    public Object run() {

       DBlobData[] blobData = null;
       try {
          blobData = bean.getSTAInstanceBlobs(keys, mode, copyFlag, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(blobData, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);

       }

       return new EJBMethodResult(blobData);

    }

  }

  /**
   * Wraps getSTAInstanceCount, whose primitive result is boxed so it fits in EJBMethodResult.
   */
  class PrivilegedAction_139 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_139(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       // Stays null on a server exception, so an error result never carries a count of zero that
       // could be mistaken for a real answer.
       Long count = null;
       try {
          // The boxing constructor always allocates a new Long; Long.valueOf would give the same
          // value, so either is fine for callers that compare with equals.
          count = new Long(bean.getSTAInstanceCount(filter, info));
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(count, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(count);

    }

  }

  /**
   * Wraps getSTAInstances with a filter and read info; the array from the bean is passed through
   * unchanged.
   */
  class PrivilegedAction_140 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_140(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DSTAInstance[] staInstances = null;
       try {
          staInstances = bean.getSTAInstances(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(staInstances, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(staInstances);

    }

  }

  /**
   * Wraps getSemanticProperties; the resulting array goes into the result as is.
   */
  class PrivilegedAction_141 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_141(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DSemanticProperty[] semanticProperties = null;
       try {
          semanticProperties = bean.getSemanticProperties(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(semanticProperties, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(semanticProperties);

    }

  }

  /**
   * Lookup by numeric key; key is a primitive long, so it cannot be null, unlike the name-based
   * lookups.
   */
  class PrivilegedAction_142 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_142(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DSemanticProperty semanticProperty = null;
       try {
          semanticProperty = bean.getSemanticPropertyByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(semanticProperty, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(semanticProperty);

    }

  }

  /**
   * Lookup by name; a null name is passed straight to the bean without a check here.
   */
  class PrivilegedAction_143 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_143(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DSemanticProperty semanticProperty = null;
       try {
          semanticProperty = bean.getSemanticPropertyByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(semanticProperty, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(semanticProperty);

    }

  }

  /**
   * Lookup of a single semantic property set by key.
   */
  class PrivilegedAction_144 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_144(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DSemanticPropertySet semanticPropertySet = null;
       try {
          semanticPropertySet = bean.getSemanticPropertySetByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(semanticPropertySet, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(semanticPropertySet);

    }

  }

  /**
   * Lookup of a single semantic property set by name; null handling is left to the bean.
   */
  class PrivilegedAction_145 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_145(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DSemanticPropertySet semanticPropertySet = null;
       try {
          semanticPropertySet = bean.getSemanticPropertySetByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(semanticPropertySet, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(semanticPropertySet);

    }

  }

  /**
   * Filtered query for semantic property sets.
   */
  class PrivilegedAction_146 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_146(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DSemanticPropertySet[] semanticPropertysets = null;
       try {
          semanticPropertysets = bean.getSemanticPropertySets(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(semanticPropertysets, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(semanticPropertysets);

    }

  }

  /**
   * Shift lookup by key.
   */
  class PrivilegedAction_147 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_147(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DShift shift = null;
       try {
          shift = bean.getShiftByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(shift, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(shift);

    }

  }

  /**
   * Shift lookup by name.
   */
  class PrivilegedAction_148 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_148(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DShift shift = null;
       try {
          shift = bean.getShiftByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(shift, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(shift);

    }

  }

  /**
   * Filtered shift query.
   */
  class PrivilegedAction_149 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_149(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DShift[] shifts = null;
       try {
          shifts = bean.getShifts(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(shifts, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(shifts);

    }

  }

  /**
   * Site lookup by key.
   */
  class PrivilegedAction_150 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_150(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DSite site = null;
       try {
          site = bean.getSiteByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(site, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(site);

    }

  }

  /**
   * Site lookup by name.
   */
  class PrivilegedAction_151 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_151(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DSite site = null;
       try {
          site = bean.getSiteByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(site, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(site);

    }

  }

  /**
   * Filtered site query.
   */
  class PrivilegedAction_152 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_152(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DSite[] sites = null;
       try {
          sites = bean.getSites(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(sites, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(sites);

    }

  }

  /**
   * Filtered state proxy query.
   */
  class PrivilegedAction_153 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_153(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DStateProxy[] stateproxies = null;
       try {
          stateproxies = bean.getStateProxies(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(stateproxies, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(stateproxies);

    }

  }

  /**
   * State proxy lookup by key.
   */
  class PrivilegedAction_154 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_154(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DStateProxy stateproxy = null;
       try {
          stateproxy = bean.getStateProxyByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(stateproxy, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(stateproxy);

    }

  }

  /**
   * State proxy lookup by name.
   */
  class PrivilegedAction_155 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_155(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DStateProxy stateproxy = null;
       try {
          stateproxy = bean.getStateProxyByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(stateproxy, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(stateproxy);

    }

  }

  /**
   * Storage unit lookup by key.
   */
  class PrivilegedAction_156 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_156(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DStorageUnit storageunit = null;
       try {
          storageunit = bean.getStorageUnitByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunit, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunit);

    }

  }

  /**
   * Storage unit lookup by name.
   */
  class PrivilegedAction_157 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_157(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DStorageUnit storageunit = null;
       try {
          storageunit = bean.getStorageUnitByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunit, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunit);

    }

  }

  /**
   * Storage unit class lookup by key.
   */
  class PrivilegedAction_158 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_158(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DStorageUnitClass storageunitclass = null;
       try {
          storageunitclass = bean.getStorageUnitClassByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunitclass, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunitclass);

    }

  }

  /**
   * Storage unit class lookup by name.
   */
  class PrivilegedAction_159 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_159(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DStorageUnitClass storageunitclass = null;
       try {
          storageunitclass = bean.getStorageUnitClassByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunitclass, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunitclass);

    }

  }

  /**
   * Filtered storage unit class query.
   */
  class PrivilegedAction_160 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_160(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DStorageUnitClass[] storageunitclasses = null;
       try {
          storageunitclasses = bean.getStorageUnitClasses(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunitclasses, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunitclasses);

    }

  }

  /**
   * Asks for the total sublot quantity of the storage unit with this key, returned as a
   * DMeasuredValue rather than a primitive, so a null payload is possible on error.
   */
  class PrivilegedAction_161 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_161(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DMeasuredValue measuredValue = null;
       try {
          measuredValue = bean.getStorageUnitTotalSublotQuantity(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(measuredValue, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(measuredValue);

    }

  }

  /**
   * Filtered storage unit query.
   */
  class PrivilegedAction_162 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_162(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DStorageUnit[] storageunits = null;
       try {
          storageunits = bean.getStorageUnits(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunits, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunits);

    }

  }

  /**
   * Lists the storage units whose storage unit class has the given key; the key selects the class,
   * not a unit.
   */
  class PrivilegedAction_163 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_163(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DStorageUnit[] storageunits = null;
       try {
          storageunits = bean.getStorageUnitsByStorageUnitClassKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunits, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunits);

    }

  }

  /**
   * Storage zone lookup by key.
   */
  class PrivilegedAction_164 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_164(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DStorageZone storageZone = null;
       try {
          storageZone = bean.getStorageZoneByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageZone, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageZone);

    }

  }

}
