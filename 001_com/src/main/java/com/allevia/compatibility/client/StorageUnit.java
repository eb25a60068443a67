/*
 * Client-side storage unit that wraps a DStorageUnit record and keeps its location, part class and
 * user-defined attributes in support objects built from the record's keys, plus a filtered
 * KeyedSupport for the sublots it holds. Saving, refreshing, deleting, cross-referencing and
 * adding or removing sublots go through the server's storage unit manager, and the receive, ship,
 * transfer and transform operations are handed to SublotContainerInventoryFunctions. getInnerData
 * copies the keys held by the supports back into the record before it is written, and initialize
 * rebuilds the supports whenever a record is installed or read back. Most public wrappers turn an
 * AlleviaException into the returned Response, or log it and return null or an empty Vector.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterStorageUnitFilterAttributes;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class
StorageUnit
    extends StatefulConnectable
    implements Serializable, ISublotContainer
{



  /**
   * Reference support fixed to the Location class; this unit is the client, and the key comes from
   * the record's location key.
   */
  class
  LocationSupport
    extends ReferenceObjectSupport
  {
    LocationSupport(AbstractClient client, final long key) {
      super(Location.class, client, key);
    }
  }

  /**
   * Reference support fixed to the PartClass class, built the same way from the record's part
   * class key.
   */
  class
  PartClassSupport
    extends ReferenceObjectSupport
  {
    PartClassSupport(AbstractClient client, final long key) {
      super(PartClass.class, client, key);
    }
  }

  /**
   * Backing record, handed to the superclass in the constructor and swapped by setInnerData;
   * getInnerData returns this same instance rather than a copy, after refreshing its keys.
   */
  private DStorageUnit dStorageUnit;

  /**
   * Transient, so it is lost on serialization and rebuilt from the record by initialize in both
   * the constructor and readObject.
   */
  private transient  LocationSupport locationSupport;
  private transient PartClassSupport partClassSupport;
  /**
   * Created on the first initSublotSupport call and reused afterwards with a fresh filter;
   * getLoadedSublots reads its cache without a server query.
   */
  private transient       KeyedSupport sublotSupport;

  ISublotContainer container = null;

  /**
   * Constructor for a brand-new unit: it starts from an empty record, is marked new, and receives
   * FIFO sublot access, durability and mobility 0, and default ports.
   */
  protected
  StorageUnit(Server server) {
    // Must run first so the record and supports exist before the setters below read and write
    // through dStorageUnit and fire property changes.
    this(new DStorageUnit(),server);
    markNew();
    setSublotAccessType(ICarrierSublotAccessTypes.FIFO);
    setDurabilityType((short) 0);
    setMobilityType((short) 0);
    setUpDefaultPorts();
  }

  /**
   * Wraps an existing record; the superclass receives the same instance, so both sides share one
   * record.
   */
  protected
  StorageUnit(DStorageUnit dStorageUnit, Server server) {
    super(dStorageUnit,server);
    this.dStorageUnit = dStorageUnit;
    // Runs after super so the supports take the record's keys; initSublotSupport inside it filters
    // on getKey() as it stands at this point.
    initialize(dStorageUnit);
  }

  /**
   * Default deserialization restores the record, but the transient supports are still null at that
   * point, so initialize must run before the object is used.
   */
  private void
  readObject(ObjectInputStream s)
      throws ClassNotFoundException,
             IOException
  {
    s.defaultReadObject();
    initialize(dStorageUnit);
    // The freshly read instance is added to the default server's storage unit manager cache.
    ServerImpl.getDefaultServer().getStorageUnitManager().addObjectToCache(this);
  }

  /**
   * Custom serialization hook called by ObjectOutputStream.
   */
  private void
  writeObject(ObjectOutputStream s)
      throws IOException {
    // The supports are transient, so their current keys and attributes are copied into the record
    // first; without this, changes made through setLocation or setPartClass since the last save
    // would be lost on the wire.
    getInnerData();
    s.defaultWriteObject();
  }


  public String
  getClassType() {return "StorageUnit";             }

  public short
  getObjectType() {return IObjectTypes.STORAGE_UNIT;  }

  /**
   * Lets the superclass fill its part of the record first, then overwrites the location key, part
   * class key and user-defined attributes with the values the supports hold.
   */
  protected synchronized Object
  getInnerData() {
    super.getInnerData();
    dStorageUnit.setLocationKey(locationSupport.getInnerData());
    dStorageUnit.setPartClassKey(partClassSupport.getInnerData());
    dStorageUnit.setUserDefinedAttributes(udaSupport.getInnerData());
    return dStorageUnit;
  }

  /**
   * Emptiness is decided by the shared inventory helper from this unit's sublot access type (FIFO
   * by default for new units).
   */
  public boolean
  isEmpty() {
    return SublotContainerInventoryFunctions.isEmpty(this.getSublotAccessType(), this);
  }

  /**
   * Swaps in a new record, such as one returned from the server. The supports tied to the old
   * record are cleaned up and dropped, and new ones are built only when the new record is
   * non-null, so passing null leaves them null.
   */
  protected synchronized void
  setInnerData(DStorageUnit dStorageUnit) {
    super.setInnerData(dStorageUnit);
    // Supports exist only if a record was installed before; the inherited udaSupport is cleaned up
    // before its reference is dropped.
    if(this.dStorageUnit != null) {
      udaSupport.cleanup();
      locationSupport  = null;
      partClassSupport = null;
      udaSupport       = null;
    }

    this.dStorageUnit = dStorageUnit;

    if(this.dStorageUnit != null) {
      initialize(this.dStorageUnit);
      // Listeners are told about the new data only after the supports match it.
      fireRefreshed();
    }
  }

  /**
   * Builds the location, part class and UDA supports from the record's keys and attributes, then
   * points the sublot support at this unit's current key.
   */
  private void
  initialize(DStorageUnit innerData) {
    locationSupport  = new LocationSupport (this, innerData.getLocationKey());
    partClassSupport = new PartClassSupport(this, innerData.getPartClassKey());
    udaSupport       = new UDAInstance     (this, innerData.getUserDefinedAttributes());
    initSublotSupport();
  }

  public Response
  delete(Time time, String reason) { return delete(time,reason,null);}

  /**
   * Success returns a fresh Response; on failure the exception's own Response is returned, so
   * callers check the Response rather than catching.
   */
  public Response
  delete(Time time, String reason, AccessPrivilege ap) {
    Response response = new Response();
    try {
      Delete(time, reason, ap);
    } catch(AlleviaException de) {
      response = de.getResponse();
    }
    return response;
  }

  public void
  Delete(Time time, String reason)
      throws AlleviaException {
    Delete(time,reason,null);
  }

  /**
   * Same as Delete, but uses the privilege from the inherited getDeletePrivilegeWithCUDSupport
   * instead of a caller-supplied one.
   */
  public void
  DeleteWithCUDSupport(Time time, String reason)
      throws AlleviaException {
    AccessPrivilege ap = getDeletePrivilegeWithCUDSupport();
    Delete(time, reason, ap);
  }

  /**
   * Deleted listeners fire only after the manager's delete returns; if it throws, no notification
   * is sent and the exception propagates.
   */
  public synchronized void
  Delete(Time time, String reason, AccessPrivilege ap)
      throws AlleviaException {
    delete_(time, reason, ap);
    fireDeleted();
  }

  /**
   * Passes this unit to the server's storage unit manager with the event time, reason and
   * privilege; any AlleviaException is left to the caller.
   */
  protected synchronized void
  delete_(Time time, String reason, AccessPrivilege ap)
      throws AlleviaException {
    getServerImpl().getStorageUnitManager().delete(this, time, reason, ap);
  }

  protected synchronized void
  refresh_() throws AlleviaException
  {
    // The manager updates this object; it may do so through setInnerData, which rebuilds the
    // supports.
    getServerImpl().getStorageUnitManager().refresh(this);
  }

  protected synchronized void
  save_(Time time, String reason, AccessPrivilege ap)
      throws AlleviaException
  {
    getServerImpl().getStorageUnitManager().save(this, time, reason, ap);
  }

  /**
   * Wraps xref_: the cross-reference results go in the Response's result slot, and on failure the
   * exception's Response is returned instead.
   */
  public Response
  xref() {
    Response res = new Response();
    try{
      XRefResults  results =  xref_();
      res.setResult(results);
    }catch(AlleviaException e){
      res = e.getResponse();
    }
    return res;
  }

  protected synchronized XRefResults
  xref_() throws AlleviaException {
    return getServerImpl().getStorageUnitManager().xref(this);
  }

  /**
   * Both overloads pass null time and reason to the inherited three-argument save.
   */
  public Response
  save() { return save(null, null, null); }

  public Response
  save(AccessPrivilege ap) { return save(null, null, ap); }

  /**
   * Equality is by key once the unit has one, and by identity before that. For example, two
   * unsaved units with key 0 are equal only if they are the same object, while two instances
   * loaded for key 42 are equal even if they are different objects.
   */
  public synchronized boolean
  equals(Object compareTo) {
    if ( !(compareTo instanceof StorageUnit)) {
      return false;
    } else {
      boolean isEqual;
      // A key of zero or less marks a unit that has not been saved yet.
      long key = dStorageUnit.getKey();
      if(key <= 0) //new
        isEqual = (this == (StorageUnit) compareTo);
      else
        isEqual = (key == ((StorageUnit)compareTo).getKey());
      return isEqual;
    }
  }

  /**
   * Clears whichever reference matches the removed object's type; a Keyed of any other type leaves
   * this unit unchanged.
   */
  public synchronized void
  removeObject(Keyed object)
      throws AlleviaException
  {
    if (object instanceof Location)
      locationSupport.setObject(null);
    else if (object instanceof PartClass)
      partClassSupport.setObject(null);
  }


  /**
   * Always returns two entries, location first and part class second, exactly as the supports
   * return them.
   */
  public List
  getChildren() {
    List list = new Vector();
    list.add(getLocation());
    list.add(getPartClass());
    return list;
  }

  /**
   * Adds links for the current states, the location and the part class, in that order, using the
   * inherited appendLinks.
   */
  public void
  getLinkedObject(List list) {
    appendLinks(list, getCurrentStates());
    appendLinks(list, getLocation());
    appendLinks(list, getPartClass());
  }

  public String
  getName() { return super.getName();  }

  /**
   * Looks up the access privilege whose key the record stores as its delete privilege. Any
   * AlleviaException is logged and null is returned, so null can mean either that none is set or
   * that the lookup failed.
   */
  public synchronized AccessPrivilege
  getDeletePrivilege() {
    AccessPrivilege ret = null;
    try {
      // getInnerData is called here so that the record's keys are refreshed from the supports as a
      // side effect; the cast assumes the record implements IUDAccessControlled.
      ret = (AccessPrivilege)
          getServerImpl().getAccessPrivilegeManager().
          getObject(
              ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey()
          );
    } catch(AlleviaException de) {
      EventLog.logException(de,this,"getDeletePrivilege()");
    }
    return ret;
  }

  public void
  setName(String name) {
    // The old and new values are both read through getName, so listeners see what the record
    // actually stores rather than the raw argument.
    String oldValue = getName();
    dStorageUnit.setName(name);
    this.firePropertyChange("name",oldValue, getName());
  }

  public short
  getDurabilityType() { return dStorageUnit.getDurabilityType();         }

  public void
  setDurabilityType(short durabilityType) {
    short oldValue = getDurabilityType();
    dStorageUnit.setDurabilityType(durabilityType);
    this.firePropertyChange("durabilityType",oldValue,getDurabilityType());
  }

  public synchronized Location
  getLocation() { return (Location)locationSupport.getObject(); }

  public long
  getLocationKey() { return locationSupport.getInnerData();   }

  /**
   * A key of zero or less clears the location; a positive key is looked up through the inherited
   * _getObject. Any exception is logged and the current location is kept, so a bad key makes no
   * change. Example: key 0 leads to setLocation(null).
   */
  public void
  setLocationKey(long key){
    try{
      setLocation( (key > 0) ? (Location)_getObject(Location.class,key) : null);
    }catch(Exception ex){
      EventLog.logException(ex,this,"setLocationKey("+key+")");
    }
  }

  /**
   * Unlike the scalar setters, this fires no property change.
   */
  public synchronized void
  setLocation(Location location) { locationSupport.setObject(location); }

  /**
   * True only when a logically-empty threshold is set, the server's total query succeeds with a
   * non-null result, the two quantities are convertible, and the threshold is strictly greater
   * than the contents. Example: threshold 5 kg, contents 3 kg gives true, while contents of
   * exactly 5 kg give false. Every failure is logged and yields false.
   */
  public boolean isLogicallyEmpty()
  {
    try
    {
      MeasuredValue mv = getLogicallyEmptyQuantity();
      if(mv == null) return false;
      Response rsp = getContainedTotalSublotQuantity();
      if(rsp.isOk()){
        if( rsp.getResult() !=null){
          MeasuredValue contained = (MeasuredValue) rsp.getResult();
          // The test is strict here, whereas removeLogicallyEmptySublot removes a sublot when its
          // quantity is equal to its threshold.
          if(contained != null && mv.isConvertable(contained) && mv.compareTo(contained) > 0)//less than
          {
            return true;
          }
        }
      }
    }
    catch(Exception e)
    {
      EventLog.logException(e, this, "isLogicallyEmpty");
    }
    return false;
  }

  /**
   * Converted by the inherited toMeasuredValue between the record's stored form and MeasuredValue.
   */
  public MeasuredValue
  getLogicallyEmptyQuantity() { return toMeasuredValue(dStorageUnit.getLogicallyEmptyQuantity());   }

  public void
  setLogicallyEmptyQuantity(MeasuredValue mv) {
    MeasuredValue oldValue = getLogicallyEmptyQuantity();
    dStorageUnit.setLogicallyEmptyQuantity(toMeasuredValue(mv));
    // The changed flag is set on every call, even when the value is the same as before.
    dStorageUnit.setLogicallyEmptyQtyChanged(true);
    this.firePropertyChange("logicallyEmptyQuantity",oldValue,getLogicallyEmptyQuantity() );
  }

  public int
  getMinimumStorageDuration() { return dStorageUnit.getMinimumStorageDuration();             }

  public void
  setMinimumStorageDuration(int minimumStorageDuration) {
    int oldValue = getMinimumStorageDuration();
    dStorageUnit.setMinimumStorageDuration(minimumStorageDuration);
    this.firePropertyChange("minimumStorageDuration",oldValue,getMinimumStorageDuration());
  }

  public int
  getMaximumStorageDuration() {return dStorageUnit.getMaximumStorageDuration();               }

  public void
  setMaximumStorageDuration(int maximumStorageDuration) {
    int oldValue = getMaximumStorageDuration();
    dStorageUnit.setMaximumStorageDuration(maximumStorageDuration);
    this.firePropertyChange("maximumStorageDuration",oldValue, getMaximumStorageDuration());
  }

  public short
  getMobilityType()                         { return dStorageUnit.getMobilityType();            }

  public void
  setMobilityType(short mobilityType) {
    short oldValue = getMobilityType();
    dStorageUnit.setMobilityType(mobilityType);
    this.firePropertyChange("mobilityType",oldValue,getMobilityType());
  }

  public synchronized PartClass
  getPartClass() { return (PartClass)partClassSupport.getObject(); }

  public long
  getPartClassKey() { return partClassSupport.getInnerData();   }

  public void
  setPartClassKey(long key){
    try{
      setPartClass( (key > 0) ? (PartClass) _getObject(PartClass.class,key) : null);
    }catch(Exception ex){
      EventLog.logException(ex,this,"setPartClassKey("+key+")");
    }
  }

  /**
   * Ignored without any event while any sublots are in the local cache. Only cached sublots count:
   * one loaded sublot blocks the change, while sublots held on the server but never loaded do not.
   */
  public synchronized void
  setPartClass(PartClass partClass){
    if(this.getLoadedSublots().size() == 0){
      partClassSupport.setObject(partClass);
      // The changed flag is raised only when the reference was actually replaced.
      dStorageUnit.setPartClassChanged(true);
    }
  }

  public short
  getSublotAccessType()           {  return dStorageUnit.getSublotAccessType();            }

  public void
  setSublotAccessType(short sublotAccessType) {
    short oldValue = getSublotAccessType();
    dStorageUnit.setSublotAccessType(sublotAccessType);
    this.firePropertyChange("sublotAccessType",oldValue, getSublotAccessType());
  }

  public MeasuredValue
  getSublotCapacity(){ return toMeasuredValue(dStorageUnit.getSublotCapacity());             }

  /**
   * Uses the same loaded-sublots guard as setPartClass; if blocked, neither the value, the changed
   * flag nor the event is touched.
   */
  public void
  setSublotCapacity(MeasuredValue mv){
    if(this.getLoadedSublots().size() == 0){
      MeasuredValue oldValue = this.getSublotCapacity();
      dStorageUnit.setSublotCapacity(toMeasuredValue(mv));
      dStorageUnit.setSublotCapacityChanged(true);
      this.firePropertyChange("sublotCapacity",oldValue,getSublotCapacity() );
    }
  }



  /**
   * The single sublot is wrapped in a one-element array and goes the same way as addSublots.
   */
  public synchronized Response
  //returns null or AlleviaException in error slot
  addSublot(Time time, Sublot sublot, String  reason, AccessPrivilege ap){
    Response res = new Response();

    try{
      addSublots_(time, new Sublot[]{sublot}, reason, ap);
    } catch(AlleviaException de) {
      res = de.getResponse();
    }
    return res;
  }

  public synchronized Response
  //returns null or AlleviaException in error slot
  addSublots(Time time, Sublot[] sublots, String  reason, AccessPrivilege ap){
    Response res = new Response();

    try{
      addSublots_(time, sublots, reason, ap);
    } catch(AlleviaException de) {
      res = de.getResponse();
    }

    return res;
  }

  /**
   * The server update happens first and the local cache second, so a failing server call leaves
   * the cache unchanged.
   */
  private void  addSublots_(Time time, Sublot[] sublots, String  reason, AccessPrivilege ap)
      throws AlleviaException{
    // The current user from the user manager is passed along with the request.
    User u = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getStorageUnitManager().addSublots(time, u, this, sublots,reason,ap);
    sublotSupport.addObjects(sublots);
  }



  /**
   * The filter is rebuilt on every call so it matches the current key. Objects are fetched only
   * when the filter reports a nonzero count; otherwise, or on any exception, which is logged, an
   * empty Vector comes back.
   */
  public synchronized Vector
  getContainedSublots() {
    Vector v;
    try {
      initSublotSupport();
      if(sublotSupport.getFilter().getCount() > 0){
        // The support is reset before getAllObjects, so the fetch is not served from an earlier
        // load.
        sublotSupport.reset();
        v = sublotSupport.getAllObjects();
      }else
        v = new Vector();
    } catch(Exception e) {
      EventLog.logException(e,this,"getContainedSublots("+getKey()+")");
      v = new Vector();
    }
    return v;
  }

  /**
   * Returns what is cached locally without asking the server, so it may differ from
   * getContainedSublots.
   */
  public synchronized Vector
  getLoadedSublots(){
    return sublotSupport.getCachedObjects();
  }


  /**
   * On success the server-computed total is put in the result slot; on failure the result slot is
   * left unset and the error Response is returned instead.
   */
  public synchronized Response
  getContainedTotalSublotQuantity(){
    Response res = new Response();
    try{
      MeasuredValue mv = getServerImpl().getStorageUnitManager().getContainedTotalSublotQuantity(this);
      res.setResult(mv);
    }catch(AlleviaException _de){
      res = _de.getResponse();
    }
    return res;
  }

  /**
   * Selects sublots whose container key is this unit's key and whose container type is storage
   * unit. The support is created once; later calls give it the new filter and reset it.
   */
  private void
  initSublotSupport(){
    SublotFilter sf = new SublotFilter(getServer());
    sf.forContainerKeyEqualTo(getKey());
    sf.forContainerTypeEqualTo(IObjectTypes.STORAGE_UNIT);
    if(sublotSupport == null)
      sublotSupport = new KeyedSupport(Sublot.class,this,sf);
    else{
      sublotSupport.setFilter(sf);
      sublotSupport.reset();
    }
  }


  /**
   * Does the same as removeAllSublots.
   */
  public synchronized Response
  removeAll(Time time, String  reason, AccessPrivilege ap){
    Response res = removeAllSublots(time, reason, ap);
    return res;
  }

  public synchronized Response
  removeSublot(Time time, Sublot sublot, String  reason, AccessPrivilege ap){
    Response res = new Response();
    try{
      removeSublots_(time, new Sublot[]{sublot}, reason, ap);
    } catch(AlleviaException de) {
      res = de.getResponse();
    }
    return res;
  }

  public synchronized Response
  removeSublots(Time time, Sublot[] sublots, String  reason, AccessPrivilege ap){
    Response res = new Response();
    try{
      removeSublots_(time, sublots, reason, ap);
    } catch(AlleviaException de) {
      res = de.getResponse();
    }
    return res;
  }


  /**
   * The server clears the unit and then the local support is reset as a whole, rather than having
   * individual objects removed as removeSublots_ does.
   */
  public Response
  removeAllSublots(Time time, String  reason, AccessPrivilege ap)
  {
     Response res = new Response();
    try
    {
      User u = getServerImpl().getUserManager().getCurrentUser();
      getServerImpl().getStorageUnitManager().removeAll(time, u, this, reason, ap);
      sublotSupport.reset();
    }
    catch(AlleviaException de)
    {
      res = de.getResponse();
    }
    return res;
  }

  /**
   * Server first, then local cache, in the same order as addSublots_, so a failure leaves the
   * cache as it was.
   */
  private void  removeSublots_(Time time, Sublot[] sublots, String  reason, AccessPrivilege ap)
      throws AlleviaException{
    User u = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getStorageUnitManager().removeSublots(time, u, this, sublots,reason,ap);
    sublotSupport.removeObjects(sublots);
  }


  public String
  toString() { return getName();  }


  /**
   * Null keys (a failed query) or no keys give an empty Vector without calling the manager; a
   * failure in the manager call is dispatched and also gives an empty Vector.
   */
  public synchronized java.util.Vector
  getStorageZones() {
    long keys[] = getStorageZoneKeys(Integer.MAX_VALUE);
    if(keys != null && keys.length > 0)
      try{
        return (Vector) getServerImpl().getStorageZoneManager().getObjects(keys);
      }catch(Throwable _e) {
        EventLog.dispatchException(_e,this,"getStorageZones()");
      }
    return new Vector();
  }

  /**
   * Builds a join: storage zones whose KEY matches the PARENT_KEY of link rows that carry this
   * unit's key. For a historical unit, both filters are switched to historical data and limited to
   * this unit's site number.
   */
  private long[] getStorageZoneKeys(int maxRows){
    StorageZoneStorageUnitFilter szsf = new StorageZoneStorageUnitFilter(getServer());

    szsf.forStorageUnitKeyEqualTo(getKey());
    StorageZoneFilter sf = new StorageZoneFilter(getServer());
    sf.addSearchBy(IStorageZoneFilterAttributes.KEY, (short) 2,
                   IStorageZoneStorageUnitFilterAttributes.PARENT_KEY, szsf);
    sf.setMaxRows(maxRows);

    if(isHistorical()){
      szsf.setHistorical(true);
      szsf.forSiteNumberEqualTo(getSiteNumber());
      sf.setHistorical(true);
      sf.forSiteNumberEqualTo(getSiteNumber());
    }

    try{
      // Each row holds the key as a String and is parsed to a long; for example rows "12" and "15"
      // give {12, 15}. Any failure, including a row that fails to parse, is dispatched and null is
      // returned.
      Vector v = sf.getArrayData(new String[]{"STORAGE_ZONE.storage_zone_key"});
      long[] keys = new long[v.size()];
      for(int i=0; i < keys.length; i++)
        keys[i] = Long.parseLong((String)v.get(i));
      return keys;
    }catch(Throwable _e){
      EventLog.dispatchException(_e,this,"getStorageZoneKeys("+maxRows+")");
      return null;
    }
  }


  /**
   * Same flow as getStorageZones, using production line keys and the production line manager.
   */
  public synchronized java.util.Vector
  getProductionLines() {
    long keys[] = getProductionLineKeys(Integer.MAX_VALUE);
    if(keys != null && keys.length > 0)
      try{
        return (Vector) getServerImpl().getProductionLineManager().getObjects(keys);
      }catch(Throwable _e) {
        EventLog.dispatchException(_e,this,"getProductionLines()");
      }
    return new Vector();
  }

  /**
   * Same join shape as getStorageZoneKeys, through the production-line-to-storage-unit link filter
   * and with the same historical and site handling.
   */
  private long[] getProductionLineKeys(int maxRows){
    ProductionLineStorageUnitFilter plsuf = new ProductionLineStorageUnitFilter(getServer());

    plsuf.forStorageUnitKeyEqualTo(getKey());
    ProductionLineFilter plf = new ProductionLineFilter(getServer());
    plf.addSearchBy(IProductionLineFilterAttributes.KEY, (short) 2,
                   IProductionLineStorageUnitFilterAttributes.PARENT_KEY, plsuf);
    plf.setMaxRows(maxRows);

    if(isHistorical()){
      plsuf.setHistorical(true);
      plsuf.forSiteNumberEqualTo(getSiteNumber());
      plf.setHistorical(true);
      plf.forSiteNumberEqualTo(getSiteNumber());
    }

    try{
      // Only the production line key column is requested and parsed into the key array.
      Vector v = plf.getArrayData(new String[]{"PRODUCTION_LINE.p_line_key"});
      long[] keys = new long[v.size()];
      for(int i=0; i < keys.length; i++)
        keys[i] = Long.parseLong((String)v.get(i));
      return keys;
    }catch(Throwable _e){
      EventLog.dispatchException(_e,this,"getProductionLineKeys("+maxRows+")");
      return null;
    }
  }

  /**
   * Same flow as getStorageZones, using work center keys and the work center manager.
   */
  public synchronized java.util.Vector
  getWorkCenters() {
    long keys[] = getWorkCenterKeys(Integer.MAX_VALUE);
    if(keys != null && keys.length > 0)
      try{
        return (Vector) getServerImpl().getWorkCenterManager().getObjects(keys);
      }catch(Throwable _e){
        EventLog.dispatchException(_e,this,"getWorkCenters()");
      }
    return new Vector();
  }

  /**
   * Same join shape again, through the work-center-to-storage-unit link filter.
   */
  private long[] getWorkCenterKeys(int maxRows){
    WorkCenterStorageUnitFilter wcsuf = new WorkCenterStorageUnitFilter(getServer());

    wcsuf.forStorageUnitKeyEqualTo(getKey());
    WorkCenterFilter wcf = new WorkCenterFilter(getServer());
    wcf.addSearchBy(IWorkCenterFilterAttributes.KEY, (short) 2,
                   IWorkCenterStorageUnitFilterAttributes.PARENT_KEY, wcsuf);
    wcf.setMaxRows(maxRows);

    if(isHistorical()){
      wcsuf.setHistorical(true);
      wcsuf.forSiteNumberEqualTo(getSiteNumber());
      wcf.setHistorical(true);
      wcf.forSiteNumberEqualTo(getSiteNumber());
    }

    try{
      // Only the work center key column is requested; a parse or query failure gives null.
      Vector v = wcf.getArrayData(new String[]{"WORK_CENTER.wc_key"});
      long[] keys = new long[v.size()];
      for(int i=0; i < keys.length; i++)
        keys[i] = Long.parseLong((String)v.get(i));
      return keys;
    }catch(Throwable _e){
      EventLog.dispatchException(_e,this,"getWorkCenterKeys("+maxRows+")");
      return null;
    }
  }

  /**
   * Gets all of the StorageUnitClasses which this StorageUnit is a member of.
   */
  public synchronized Vector<StorageUnitClass>
  getStorageUnitClasses() {
    // Starts as an empty Vector so that a failed lookup, which is logged, still returns a usable
    // empty list.
    Vector<StorageUnitClass> v = new Vector<StorageUnitClass>();

    try {
      // Classes are selected by this unit's key.
      StorageUnitClassFilter suf = new StorageUnitClassFilter(getServerImpl());
      suf.forStorageUnitEqualTo(getKey());

      v = (Vector<StorageUnitClass>)
          this.getServerImpl().getStorageUnitClassManager().getObjects(suf);
    } catch(AlleviaException e) {
      EventLog.logException(e, this, "getStorageUnitClasses");
    }

    return v;
  }

  public Vector<ISublotContainerClass>
  getContainerClasses()
      throws AlleviaException
  {
    // The cast through the raw Vector changes only the declared element type; the list returned is
    // the same one getStorageUnitClasses produced.
    return (Vector<ISublotContainerClass>) (Vector) getStorageUnitClasses();
  }

  /**
   * Removes each listed sublot whose quantity is at or below its own logically-empty threshold.
   * Example: quantity 2 against threshold 2 is removed, while a sublot with no threshold is kept.
   */
  public Response
  removeLogicallyEmptySublot(Vector<Sublot> sublotList)
  {
    Response response = new Response();
    // The loop runs over a shallow copy, so changes to the caller's list during the loop cannot
    // disturb the iteration.
    Vector<Sublot> sublots  = (Vector<Sublot>) sublotList.clone();
    for ( Sublot sub: sublots)
    {
      MeasuredValue emptyQty = sub.getLogicallyEmptyQuantity();
      try
      {
        if(emptyQty != null &&  sub.getQuantity().compareTo(emptyQty) <= 0) //less than or equal
        {
          // Uses null time, reason and privilege. Only the last removal's Response is kept, so an
          // earlier failure is overwritten, and an empty Response comes back when nothing was
          // removed.
          response = removeSublot(null, sub, null, null);
        }
      }
      catch(Exception e)
      {
        // A failure on one sublot is logged and the loop moves on to the next.
        EventLog.logException(e, this, "removeLogicallyEmptySublot");
      }
    }
    return response;
  }

  /**
   * Hands off to the inventory helper for this unit; any AlleviaException is logged and null is
   * returned instead of a Response.
   */
  public synchronized InventoryBatch
  createInventoryBatch(
      Time         eventTimestamp,
      String       notes,
      Part         part,
      short        batchType,
      boolean      activateNow,
      String       disposition,
      AccessPrivilege aPrivilege
  ) {
    try{
      // The helper is fetched for this container on each call rather than being kept in a field.
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.createInventoryBatch(
          eventTimestamp,
          notes,
          part,
          batchType,
          activateNow,
          disposition,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"createInventoryBatch");
      return null;
    }
  }

  public synchronized InventoryBatch
  getInventoryBatch()
  {
    try
    {
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.getInventoryBatch();
    }
    catch(AlleviaException de)
    {
      EventLog.logException(de,this,"getInventoryBatch");
      return null;
    }
  }

  /**
   * Completes a receive started earlier for the given sublot relation; on failure it logs and
   * returns the exception's Response.
   */
  public Response
  completeReceive(
      Time       eventTimestamp,
      SublotRelation   sublotRelation,
      MeasuredValue    qtyRemaining,
      boolean    remainingAsSublot,
      String     note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try{
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.completeReceive(
          eventTimestamp,
          sublotRelation,
          qtyRemaining,
          remainingAsSublot,
          note,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"completeReceive");
      return de.getResponse();
    }
  }

  /**
   * Completes a shipment by reference and destination; the helper's Response is returned, or the
   * exception's Response after logging.
   */
  public Response
  completeShip(
      Time       eventTimestamp,
      String     shipRef,
      String     destination,
      MeasuredValue shipQty,
      MeasuredValue remainingQty,
      boolean    remainingAsResidual,
      String     note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try{
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      response = sbif.completeShip(
          eventTimestamp,
          shipRef,
          destination,
          shipQty,
          remainingQty,
          remainingAsResidual,
          note,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"completeShip");
      response =  de.getResponse();
    }
    return response;
  }

  /**
   * Overload that completes a shipment for one specific sublot instead of a shipment reference.
   */
  public Response
  completeShip(
      Time       eventTimestamp,
      Sublot    sublot,
      MeasuredValue shipQty,
      MeasuredValue remainingQty,
      boolean residualAsSublot,
      String     note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try{
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      response = sbif.completeShip(
          eventTimestamp,
          sublot,
          shipQty,
          remainingQty,
          residualAsSublot,
          note,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"completeShip");
      response =  de.getResponse();
    }
    return response;
  }

  /**
   * Completes a transfer toward the destination container with the transit and remaining
   * quantities given.
   */
  public Response
  completeTransfer(
      Time          eventTimestamp,
      ISublotContainer  destination,
      MeasuredValue       transitQty,
      MeasuredValue       RemainingQty,
      boolean       remainingAsSublot,
      String        note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try{
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      response = sbif.completeTransfer(
          eventTimestamp,
          destination,
          transitQty,
          RemainingQty,
          remainingAsSublot,
          note,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"completeTransfer");
      response =  de.getResponse();
    }
    return response;
  }

  /**
   * Completes a transform, which, unlike a transfer, also carries a partial quantity.
   */
  public Response
  completeTransform(
      Time          eventTimestamp,
      ISublotContainer  destination,
      MeasuredValue    resultQty,
      MeasuredValue    remainingQty,
      MeasuredValue    partialQty,
      boolean       remainingAsSublot,
      String        note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try{
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      response = sbif.completeTransform(
          eventTimestamp,
          destination,
          resultQty,
          remainingQty,
          partialQty,
          remainingAsSublot,
          note,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"completeTransform");
      response =  de.getResponse();
    }
    return response;
  }

  /**
   * This and the other in-progress queries log any AlleviaException and return an empty Vector, so
   * an empty result does not tell a failure apart from nothing pending.
   */
  public Vector<ISublotContainer>
  getInProgressIncomingTransfer()
  {
    try
    {
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.getInProgressIncomingTransfer();
    }
    catch(AlleviaException de)
    {
      EventLog.logException(de,this,"getInProgressIncomingTransfer");
      return new Vector();
    }
  }

  public Vector<ISublotContainer>
  getInProgressIncomingTransform()
  {
    try
    {
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.getInProgressIncomingTransform();
    }
    catch(AlleviaException de)
    {
      EventLog.logException(de,this,"getInProgressIncomingTransform");
      return new Vector();
    }
  }

  /**
   * The method name is kept as it stands, while the helper method it calls is
   * getInProgressOutgoingTransfer.
   */
  public Vector<ISublotContainer>
  getInProgressOutgoinTransfer()
  {
    try
    {
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.getInProgressOutgoingTransfer();
    }
    catch(AlleviaException de)
    {
      EventLog.logException(de,this,"getInProgressOutgoinTransfer");
      return new Vector();
    }
  }

  /**
   * Calls the helper's getInProgressOutgoingTransform.
   */
  public Vector<ISublotContainer>
  getInProgressOutgoinTransform()
  {
    try
    {
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.getInProgressOutgoingTransform();
    }
    catch(AlleviaException de)
    {
      EventLog.logException(de,this,"getInProgressOutgoinTransform");
      return new Vector();
    }
  }

  /**
   * Returns sublot relations rather than containers, the same type that completeReceive accepts.
   */
  public Vector<SublotRelation>
  getInProgressReceive()
  {
    try
    {
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.getInProgressReceive();
    }
    catch(AlleviaException de)
    {
      EventLog.logException(de,this,"getInProgressReceive");
      return new Vector();
    }
  }

  /**
   * Returns the sublots that have a shipment under way.
   */
  public Vector<Sublot>
  getInProgressShip()
  {
    try
    {
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.getInProgressShip();
    }
    catch(AlleviaException de)
    {
      EventLog.logException(de,this,"getInProgressShip");
      return new Vector();
    }
  }

  /**
   * Receive overload that takes an existing sublot and a quantity, with optional activation and a
   * disposition.
   */
  public Response
  receive(
      Time    eventTimestamp,
      Sublot  sublot,
      MeasuredValue qty,
      String      note,
      boolean    activateNow,
      String     disposition,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try{
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.receive(
          eventTimestamp,
          sublot,
          qty,
          note,
          activateNow,
          disposition,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"receive");
      return de.getResponse();
    }
  }

  /**
   * Receive overload that takes a part and primary and secondary labels instead of an existing
   * sublot.
   */
  public Response
  receive(
      Time    eventTimestamp,
      Part    part,
      String      primaryLabel,
      MeasuredValue qty,
      String      secondaryLabel,
      boolean    activateNow,
      String     disposition,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try{
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.receive(
          eventTimestamp,
          part,
          primaryLabel,
          qty,
          secondaryLabel,
          activateNow,
          disposition,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"receive");
      return de.getResponse();
    }
  }

  /**
   * Single-step shipment; remainingAsResidual is passed straight to the helper.
   */
  public Response
  ship(
      Time    eventTimestamp,
      String      shipRef,
      String      destination,
      MeasuredValue shipQty,
      MeasuredValue remainingQty,
      boolean    remainingAsResidual,
      String     note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try{
      SublotContainerInventoryFunctions sbif = SublotContainerInventoryFunctions.getInstance(this);
      return sbif.ship(
          eventTimestamp,
          shipRef,
          destination,
          shipQty,
          remainingQty,
          remainingAsResidual,
          note,
          aPrivilege
      );
    }catch(AlleviaException de){
      EventLog.logException(de,this,"ship");
      return de.getResponse();
    }
  }

  /**
   * Starts a receive of an existing sublot, the one-step receive without its note.
   */
  public Response
  startReceive(
      Time    eventTimestamp,
      Sublot  sublot,
      MeasuredValue qty,
      boolean    activateNow,
      String     disposition,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try {
      SublotContainerInventoryFunctions s = SublotContainerInventoryFunctions.getInstance(this);
      return s.startReceive(
          eventTimestamp,
          sublot,
          qty,
          activateNow,
          disposition,
          aPrivilege
      );
    }
    catch(AlleviaException de){
      EventLog.logException(de,this,"startReceive");
      return de.getResponse();
    }
  }

  /**
   * Starts a receive by part and primary label; there is no secondary label, unlike the one-step
   * receive.
   */
  public Response
  startReceive(
      Time    eventTimestamp,
      Part    part,
      String      primaryLabel,
      MeasuredValue qty,
      boolean    activateNow,
      String     disposition,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try {
      SublotContainerInventoryFunctions s = SublotContainerInventoryFunctions.getInstance(this);
      return s.startReceive(
          eventTimestamp,
          part,
          primaryLabel,
          qty,
          activateNow,
          disposition,
          aPrivilege
      );
    }
    catch(AlleviaException de){
      EventLog.logException(de,this,"startReceive");
      return de.getResponse();
    }
  }

  /**
   * Starts a shipment; the alwaysAplit flag is passed on unchanged.
   */
  public Response
  startShip(
      Time	eventTimestamp,
      String		shipRef,
      String		destination,
      MeasuredValue	shipQty,
      boolean		alwaysAplit,
      String		note,
      AccessPrivilege	aPrivilege
  ) {
    Response response = new Response();
    try {
      SublotContainerInventoryFunctions s = SublotContainerInventoryFunctions.getInstance(this);
      return s.startShip(
          eventTimestamp,
          shipRef,
          destination,
          shipQty,
          alwaysAplit,
          note,
          aPrivilege
      );
    }
    catch(AlleviaException de){
      EventLog.logException(de,this,"startShip");
      return de.getResponse();
    }
  }

  /**
   * Starts a transfer toward the destination along the optional named path, with labels for any
   * sublot that is split off.
   */
  public Response
  startTransfer(
      Time        eventTimestamp,
      ISublotContainer destination,
      MeasuredValue     transitQty,
      String     primaryLabel,
      String     secondaryLabel,
      boolean    alwaysSplit,
      NamedPath namedPath,
      String     note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try {
      SublotContainerInventoryFunctions s = SublotContainerInventoryFunctions.getInstance(this);
      return s.startTransfer(
          eventTimestamp,
          destination,
          transitQty,
          primaryLabel,
          secondaryLabel,
          alwaysSplit,
          namedPath,
          note,
          aPrivilege
      );
    }
    catch(AlleviaException de){
      EventLog.logException(de,this,"startTransfer");
      return de.getResponse();
    }
  }

  /**
   * Single-step transfer that also takes a disposition and the quantity left behind in this unit.
   */
  public Response
  transfer(
      Time         eventTimestamp,
      ISublotContainer  destination,
      MeasuredValue       transitQty,
      MeasuredValue       remainingQty,
      String        disposition,
      String        primaryLabel,
      String        secondaryLabel,
      boolean       remainingAsSublot,
      NamedPath  namedPath,
      String        note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try {
      SublotContainerInventoryFunctions s = SublotContainerInventoryFunctions.getInstance(this);
      return s.transfer(
          eventTimestamp,
          destination,
          transitQty,
          remainingQty,
          disposition,
          primaryLabel,
          secondaryLabel,
          remainingAsSublot,
          namedPath,
          note,
          aPrivilege
      );
    }
    catch(AlleviaException de){
      EventLog.logException(de,this,"transfer");
      return de.getResponse();
    }
  }

  /**
   * Starts a transform of the StorageUnit.
   * @param eventTimestamp       the event timestamp.
   * @param destinationUnit      the destination container.
   * @param input                the input: qty to be transformed now.
   * @param remaining            the remaining qty contained in this StorageUnit after the qty is removed
   * @param primaryLabel         the primary label.
   * @param secondaryLabel       the secondary label.
   * @param reference            the part reference.
   * @param aPrivilege           the access priviliege for the user.
   * @return null or AlleviaException in error slot.
   */
  public Response
  startTransform(
      Time        eventTimestamp,
      ISublotContainer destinationUnit,
      MeasuredValue     input,
      MeasuredValue     remaining,
      String     primaryLabel,
      String     secondaryLabel,
      Part       reference,
      boolean    remainingAsSublot,
      NamedPath namedPath,
      String     note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try {
      // All arguments are passed to the helper in the order declared.
      SublotContainerInventoryFunctions s = SublotContainerInventoryFunctions.getInstance(this);
      return s.startTransform(
          eventTimestamp, destinationUnit, input, remaining, primaryLabel, secondaryLabel,
          reference, remainingAsSublot,
          namedPath, note, aPrivilege
      );
    }
    catch(AlleviaException de){
      EventLog.logException(de,this,"startTransform");
      return de.getResponse();
    }
  }

  /**
   * Perform destination transform for the container.
   * @param eventTimestamp        the event timestamp.
   * @param destinationUnit       the destination container.
   * @param output                the output production quantity.
   * @param partial               the partial production of the output.
   * @param remaining             the remaining qty.
   * @param partialSublotName     the name of the partial production sublot.
   * @param reference             the part reference of the output transform production results.
   * @param note                  a note.
   * @param aPrivilege       the access priviliege for the user.
   * @return null or AlleviaException in error slot.
   */
  public Response
  transform(
      Time         eventTimestamp,
      ISublotContainer  destinationUnit,
      MeasuredValue        output,
      MeasuredValue        partial,
      MeasuredValue    remaining,
      String        partialSublotName,
      String        primaryLabel,
      String        secondaryLabel,
      Part          reference,
      boolean       remainingAsSublot,
      NamedPath  namedPath,
      String        note,
      AccessPrivilege aPrivilege
  ) {
    Response response = new Response();
    try {
      SublotContainerInventoryFunctions s = SublotContainerInventoryFunctions.getInstance(this);
      // Arguments are passed in the declared order; a failure is logged under "transform" and its
      // Response returned.
      return s.transform(
          eventTimestamp, destinationUnit, output,
          partial, remaining, partialSublotName,
          primaryLabel, secondaryLabel, reference,
          remainingAsSublot, namedPath, note, aPrivilege
      );
    }
    catch(AlleviaException de){
      EventLog.logException(de,this,"transform");
      return de.getResponse();
    }
  }

  /**
   * Removes the inventory batch through the helper, with shipping reference, destination and split
   * flag.
   */
  public Response
  removeInventoryBatch(
      Time         eventTimestamp,
      String        shipRef,
      String        destination,
      boolean       alwaysSplit,
      String        note,
      AccessPrivilege   aPrivilege
  ) {
    Response response = new Response();
    try {
      SublotContainerInventoryFunctions s = SublotContainerInventoryFunctions.getInstance(this);
      return s.removeInventoryBatch(
          eventTimestamp,
          shipRef,
          destination,
          alwaysSplit,
          note,
          aPrivilege
      );
    }
    catch(AlleviaException de){
      EventLog.logException(de,this,"removeInventoryBatch");
      return de.getResponse();
    }
  }

  /**
   * No exception handling here: whatever the static helper does on failure reaches the caller.
   */
  public MeasuredValue
  getContainerQuantity()
  {
    return SublotContainerInventoryFunctions.getCurrentQuantity(this);
  }
}
