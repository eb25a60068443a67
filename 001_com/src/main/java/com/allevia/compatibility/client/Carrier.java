package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;
import com.allevia.plantops.common.constants.ICarrierTypes;
import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITrackableFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;
import com.allevia.plantops.common.dataobjects.DCarrier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A carrier can hold boxes, other carriers, lots, units and sublots. Each kind is tracked by its
 * own KeyedSupport, and all server work goes through the carrier manager. The support fields are
 * transient and are rebuilt by initialize() on construction, on deserialization and whenever the
 * inner data is replaced.
 */
public class Carrier extends StatefulConnectable
  implements Serializable, ICarrierTypes, ISublotContainer
{
  public static final int TOTAL_UDA_COLUMN = 5;

  private DCarrier dcarrier;
  transient private KeyedSupport boxSupport;
  transient private KeyedSupport carrierSupport;
  transient private KeyedSupport lotSupport;
  transient private KeyedSupport unitSupport;
  transient private KeyedSupport sublotSupport;
  transient private MeasuredValueSupport sublotCapacitySupport;
  private String udaName;
  private Object value;

  protected Carrier(Server server)
  {
    // The new DCarrier has no name yet, so initialize() builds unrestricted box, carrier, lot and
    // unit filters. markNew() then flags the object so that setType() will still accept a type
    // change.
    this(new DCarrier(), server);

    markNew();
  }

  protected Carrier(DCarrier dcarrier, Server server)
  {
    super(dcarrier, server);
    // This must be assigned before initialize(), because initialize() and the init*Support methods
    // read the name, key and attributes from dcarrier.
    this.dcarrier = dcarrier;

    initialize();
  }

  private void readObject(ObjectInputStream inputStream)
    throws ClassNotFoundException, IOException
  {
    // Only dcarrier and the non-transient fields come back from the stream. The supports are null
    // until initialize() rebuilds them from the restored data.
    inputStream.defaultReadObject();

    initialize();

    // add a serialized object back to cache
    ServerImpl.getDefaultServer().getCarrierManager().addObjectToCache(this);
  }

  private void writeObject(ObjectOutputStream outputStream)
    throws IOException
  {
    // converts inner data for serialization
    getInnerData();

    outputStream.defaultWriteObject();
  }

  public String getClassType() {
	return "Carrier";
  }

  public short getObjectType()
  {
    return 5;
  }

  /**
   * The sublot capacity and UDA supports hold the live values. This folds them into dcarrier
   * before handing it out, so callers always see current data.
   */
  protected synchronized Object getInnerData()
  {
    super.getInnerData();
	dcarrier.setSublotCapacity(sublotCapacitySupport.getInnerData());
	dcarrier.setUserDefinedAttributes(udaSupport.getInnerData());
    return dcarrier;
  }

  protected synchronized void setInnerData(DCarrier data)
  {
    super.setInnerData(data);

    // The UDA support of the old data is cleaned up before the reference is replaced. Skipping
    // this step would leave it attached to data that is no longer used.
    if (dcarrier != null)
    {
		udaSupport.cleanup();
		sublotCapacitySupport = null;
		udaSupport = null;
    }

    dcarrier = data;

    // With null data the supports stay null and no refresh event fires. Any later access to them
    // will fail until non-null data is set.
    if (dcarrier != null)
    {
      initialize();

      // Listeners are notified only after initialize(), so handlers see supports that already
      // match the new data.
      fireRefreshed();
    }
  }

  private void initialize()
  {
    // The capacity and UDA supports are created before the containment supports. The containment
    // supports do not depend on them, but getInnerData() reads both.
    sublotCapacitySupport = new MeasuredValueSupport(this, dcarrier.getSublotCapacity());
    udaSupport = new UDAInstance(this, dcarrier.getUserDefinedAttributes());
    // loads the contained objects
    initBoxSupport();
    initCarrierSupport();
    initLotSupport();
    initUnitSupport();
    initSublotSupport();	

  }

  public synchronized String getUDA(int index) throws AlleviaException
  {
    return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(5, index));
  }

  public synchronized void setUDA(String value, int index) throws AlleviaException
  {
    udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(5, index), value);
  }

  public int getUDACount()
  {
    return TOTAL_UDA_COLUMN;
  }

  /**
   * The carrier itself is refreshed first, then everything it contains that is already loaded.
   */
  protected synchronized void refresh_() throws AlleviaException
  {
    getServerImpl().getCarrierManager().refresh(this);
    refreshContents();
  }

  /**
   * It'll refresh all containee (Boxes, Carriers, Lots, Units) in this Carrier.
   *
   * @exception AlleviaException
   */
  public synchronized void refreshContents() throws AlleviaException
  {
    // Historical snapshots are not refreshed, so their contents stay as they were loaded.
    if (isHistorical())
    {
      return;
    }
    // Only objects already in memory are re-read, and nested carriers are included. An empty set
    // skips the query entirely.
    Vector allLoadedCarriers = getAllLoadedCarriers();
    if (allLoadedCarriers != null && allLoadedCarriers.size() > 0)
    {
      Vector keyVector = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(allLoadedCarriers));
      CarrierFilter filter = new CarrierFilter(getServer());
      filter.addSearchBy(ICarrierFilterAttributes.KEY, (short) 2, keyVector);
      // The returned vector is not used. The call is made so the manager re-reads these keys.
      getServerImpl().getCarrierManager().getObjects(filter);
    }

    Vector allLoadedBoxes = getAllLoadedBoxes();
    if (allLoadedBoxes != null && allLoadedBoxes.size() > 0)
    {
      Vector keyVector = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(allLoadedBoxes));
      BoxFilter filter = new BoxFilter(getServer());
      filter.addSearchBy(ITrackableFilterAttributes.KEY, (short) 2, keyVector);
      getServerImpl().getBoxManager().getObjects(filter);
    }

    Vector allLoadedLots = getAllLoadedLots();
    if (allLoadedLots != null && allLoadedLots.size() > 0)
    {
      Vector keyVector = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(allLoadedLots));
      LotFilter filter = new LotFilter(getServer());
      filter.addSearchBy(ILotFilterAttributes.KEY, (short) 2, keyVector);
      getServerImpl().getLotManager().getObjects(filter);
    }

    Vector allLoadedUnits = getAllLoadedUnits();
    if (allLoadedUnits != null && allLoadedUnits.size() > 0)
    {
      Vector keyVector = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(allLoadedUnits));
      UnitFilter filter = new UnitFilter(getServer());
      filter.addSearchBy(IUnitFilterAttributes.KEY, (short) 2, keyVector);
      getServerImpl().getUnitManager().getObjects(filter);
    }
  }

  protected synchronized void save_(Time time, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
  {
    // Saving a historical carrier is rejected before any call to the server.
    disallowTransactionIfHistorical();
    getServerImpl().getCarrierManager().save(this, time, comment, accessPrivilege);
  }

  public String getName()
  {
    return dcarrier.getName();
  }

  /**
   *
   * @param box Box
   * @return Response
   */
  public Response addBox(Box box)
  {
    return addBox(box, null);
  }

  /**
   *
   * @param box Box
   * @param privilege com.allevia.compatibility.client.AccessPrivilege
   * @return Response
   */
  public Response addBox(Box box, AccessPrivilege privilege)
  {
    return addBox(null, box, null, privilege);
  }

  /**
   *
   * @param box Box
   * @param time Time
   * @param comment comment for transaction
   * @return Response
   */
  public Response addBox(Time time, Box box, String comment)
  {
    return addBox(time, box, comment, null);
  }

  /**
   *
   * @param box Box
   * @param time Time
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response addBox(Time time, Box box, String comment, AccessPrivilege privilege)
  {
    // All the public transaction overloads follow this pattern. A AlleviaException becomes its
    // Response, and a fresh Response is returned on success, so these methods never throw the
    // checked exception.
    Response response = new Response();
    try
    {
      addBox_(time, box, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void addBox_(Time time, Box box, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();

    // The local box cache is updated only after the server call returns normally. If the server
    // call throws, the cache stays untouched.
    getServerImpl().getCarrierManager().addBoxToCarrier(time, user, this, box, comment, privilege);
    boxSupport.addObject(box);
  }

  /**
   *
   * @param carrier Carrier
   */
  public Response addCarrier(Carrier carrier)
  {
    return addCarrier(carrier, null, null);
  }

  /**
   *
   * @param carrier Carrier
   * @param privilege AccessPrivilege
   */
  public Response addCarrier(Carrier carrier, AccessPrivilege privilege)
  {
    return addCarrier(null, carrier, null, null, privilege);
  }

  /**
   *
   * @param carrier Carrier
   * @param location Location
   */
  public Response addCarrier(Carrier carrier, Location location)
  {
    return addCarrier(carrier, location, null);
  }

  /**
   * @param carrier Carrier
   * @param location Location
   * @param privilege AccessPrivilege
   */
  public Response addCarrier(Carrier carrier, Location location, AccessPrivilege privilege)
  {
    return addCarrier(null, carrier, location, null, privilege);
  }

  /**
   *
   * @param time Time
   * @param carrier Carrier
   * @param comment comment for transaction
   */
  public Response addCarrier(Time time, Carrier carrier, String comment)
  {
    return addCarrier(time, carrier, comment, null);
  }

  /**
   *
   * @param time Time
   * @param carrier Carrier
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   */
  public Response addCarrier(Time time, Carrier carrier, String comment, AccessPrivilege privilege)
  {
    return addCarrier(time, carrier, null, comment, privilege);
  }

  /**
   * This methods is required for Location support for Carrier
   * @param time Time
   * @param carrier Carrier
   * @param location Location
   * @param comment Comment
   */
  public Response addCarrier(Time time, Carrier carrier, Location location, String comment)
  {
    return addCarrier(time, carrier, location, comment, null);
  }

  /**
   * This methods is required for Location support for Carrier
   *
   * @param time Time
   * @param carrier Carrier
   * @param location Location
   * @param comment Comment
   * @param privilege AccessPrivilege
   */
  public synchronized Response addCarrier(Time time, Carrier carrier, Location location, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      addCarrier_(time, carrier, location, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void addCarrier_(Time time, Carrier carrier, Location location, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().addCarrierToCarrier(time, user, this, carrier, location, comment, privilege);

    // The carrier cache is updated only after the server accepted the nesting.
    carrierSupport.addObject(carrier);
  }

  /**
   *
   * @param lot Lot
   */
  public Response addLot(Lot lot)
  {
    return addLot(lot, null);
  }

  /**
   *
   * @param lot Lot
   * @param privilege AccessPrivilege
   */
  public Response addLot(Lot lot, AccessPrivilege privilege)
  {
    return addLot(null, lot, null, privilege);
  }

  /**
   *
   * @param time Time
   * @param lot Lot
   * @param comment comment for transaction
   */
  public Response addLot(Time time, Lot lot, String comment)
  {
    return addLot(time, lot, comment, null);
  }

  /**
   *
   * @param time Time
   * @param lot Lot
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   */
  public synchronized Response addLot(Time time, Lot lot, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      addLot_(time, lot, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void addLot_(Time time, Lot lot, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();

    getServerImpl().getCarrierManager().addLotToCarrier(time, user, this, lot, comment, privilege);
    // The lot cache is updated only after the server call succeeds.
    lotSupport.addObject(lot);
  }

  /**
   *
   * @param time Time
   * @param lot Lot
   * @param quantity Quantity to add
   * @param comment
   * @return Response
   */
  public Response addLotQuantity(Time time, Lot lot, BigDecimal quantity, String comment)
  {
    return addLotQuantity(time, lot, quantity, comment, null);
  }

  /**
   *
   * @param time Time
   * @param lot Lot
   * @param quantity Quantity to add
   * @param comment
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response addLotQuantity(Time time, Lot lot, BigDecimal quantity,
                                              String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      User user = getServerImpl().getUserManager().getCurrentUser();

      getServerImpl().getCarrierManager().addLotQuantityToCarrier(time, user, this, lot, quantity, comment, privilege);
      // The lot is added to the cache even for a partial quantity. The addition is skipped if the
      // server call throws.
      lotSupport.addObject(lot);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  /**
   *
   * @param queue Queue
   */
  public Response addToQueue(Queue queue)
  {
    return addToQueue(queue, null);
  }

  /**
   *
   * @param queue Queue
   * @param privilege AccessPrivilege
   */
  public Response addToQueue(Queue queue, AccessPrivilege privilege)
  {
    return addToQueue(null, queue, null, privilege);
  }

  /**
    *
    * @param time Time
    * @param queue Queue
    * @param comment comment for transaction
    */
  public Response addToQueue(Time time, Queue queue, String comment)
  {
    return addToQueue(time, queue, comment, null);
  }

  /**
   *
   * @param time Time
   * @param queue Queue
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   */
  public synchronized Response addToQueue(Time time, Queue queue, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      addToQueue_(time, queue, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void addToQueue_(Time time, Queue queue, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    // Historical carriers cannot be queued. This check runs before the current user is looked up.
    disallowTransactionIfHistorical();
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().addToQueue(time, user, this, queue, comment, privilege);
  }

  /**
   *
   * @param unit Unit
   */
  public Response addUnit(Unit unit)
  {
    return addUnit(unit, null);
  }

  /**
   *
   * @param unit Unit
   * @param privilege AccessPrivilege
   */
  public Response addUnit(Unit unit, AccessPrivilege privilege)
  {
    return addUnit(null, unit, null, privilege);
  }

  /**
   *
   * @param time Time
   * @param unit Unit
   * @param comment comment for transaction
   */
  public Response addUnit(Time time, Unit unit, String comment)
  {
    return addUnit(time, unit, comment, null);
  }

  /**
   *
   * @param time Time
   * @param unit Unit
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   */
  public synchronized Response addUnit(Time time, Unit unit, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      addUnit_(time, unit, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void addUnit_(Time time, Unit unit, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().addUnitToCarrier(time, user, this, unit, comment, privilege);

    // The unit cache is updated only after the server call succeeds.
    unitSupport.addObject(unit);
  }
  
  public Response addSublot(Sublot sublot)
  {
	  // A null sublot returns an empty Response without any server call. The same applies to the
	  // other single-sublot add, remove and transfer overloads.
	  if (sublot == null)
		  return new Response();
	  else
		  return addSublots(null, new Sublot[] {sublot}, null, null);
  }
  
  public Response addSublot(Sublot sublot, AccessPrivilege privilege)
  {
	  if (sublot == null)
		  return new Response();
	  else
		  return addSublots(null, new Sublot[] {sublot}, null, privilege);
  }
  
  public Response addSublot(Time time, Sublot sublot, String comment)
  {
	  if (sublot == null)
		  return new Response();
	  else
		  return addSublots(time, new Sublot[] {sublot}, comment, null);
  }
  
  public Response addSublot(Time time, Sublot sublot, String comment, AccessPrivilege privilege)
  {
    if (sublot == null)
      return new Response();
    else
      return addSublots(time, new Sublot[] {sublot}, comment, privilege);
  }
  
  public Response addSublots(Sublot sublots[])
  {
	  return addSublots(null, sublots, null, null);
  }
  
  public Response addSublots(Sublot sublots[], AccessPrivilege privilege)
  {
	  return addSublots(null, sublots, null, privilege);
  }
  
  public Response addSublots(Time time, Sublot sublots[], String comment)
  {
	  return addSublots(time, sublots, comment, null);
  }
  
  public synchronized Response addSublots(Time time, Sublot sublots[], String comment, AccessPrivilege privilege)
  {
	  Response response = new Response();
	  try
	  {
		  addSublots_(time, sublots, comment, privilege);	
	  }
	  catch(AlleviaException exception)
	  {
		  response = exception.getResponse();
	  }
	  return response;
  }
  
  private void addSublots_(Time time, Sublot sublots[], String comment, AccessPrivilege privilege)
		  throws AlleviaException
  {
	  User user = getServerImpl().getUserManager().getCurrentUser();
	  getServerImpl().getCarrierManager().addSublotsToCarrier(time, user, this, sublots, comment, privilege);
	  // All the given sublots go into the cache in one step, after the server accepted the whole
	  // array.
	  sublotSupport.addObjects(sublots);
  }
  
  /**
   * @param location Location
   * @return Response
   */
  public Response changeLocation(Location location)
  {
    return changeLocation(location, null);
  }

  /**
   * @param location Location
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response changeLocation(Location location, AccessPrivilege privilege)
  {
    return changeLocation(null, location, null, privilege);
  }

  /**
   * @param time Time
   * @param location Location
   * @param comment Comment
   * @return Response
   */
  public Response changeLocation(Time time, Location location, String comment)
  {
    return changeLocation(time, location, comment, null);
  }

  /**
   * @param time Time
   * @param location Location
   * @param comment Comment
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response changeLocation(Time time, Location location, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      changeLocation_(time, location, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void changeLocation_(Time time, Location location, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().changeLocation(time, user, this, location, comment, privilege);
  }

  /**
   * @param productionLineName Production Line name.
   * @return Response
   */
  public Response changeProductionLine(String productionLineName)
  {
    return changeProductionLine(productionLineName, null);
  }

  /**
   * @param productionLineName Production Line name.
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response changeProductionLine(String productionLineName,
    AccessPrivilege privilege)
  {
    return changeProductionLine(null, productionLineName, null, privilege);
  }

  /**
   * @param time timestamp
   * @param productionLineName Production Line name.
   * @param comment comment for transaction
   * @return Response
   */
  public Response changeProductionLine(Time time,
    String productionLineName, String comment)
  {
    return changeProductionLine(time, productionLineName, comment, null);
  }

  /**
   * @param time timestamp
   * @param productionLineName Production Line name.
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response changeProductionLine(Time time,
    String productionLineName, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      changeProductionLine_(time, productionLineName, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void changeProductionLine_(Time time, String productionLineName,
    String comment, AccessPrivilege privilege) throws AlleviaException
  {
    // Production line changes are refused for historical carriers.
    disallowTransactionIfHistorical();
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().changeProductionLine(time, user, this,
      productionLineName, comment, privilege);
  }

  /**
   *
   * @param routeName Route name
   * @return Response
   */
  public Response changeRoute(String routeName)
  {
    return changeRoute(routeName, null);
  }

  /**
   *
   * @param routeName Route name
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response changeRoute(String routeName, AccessPrivilege privilege)
  {
    return changeRoute(null, routeName, null, privilege);
  }

  /**
   *
   * @param routeName Route name
   * @param doNotRunProcess if <code>false</code> - runs RouteBegin an RouteStepEnd (OperationBegin or OperationComplete) processes.
   * if <code>true</code> - does not run the processes
   * @return Response
   */
  public Response changeRoute(String routeName, boolean doNotRunProcess)
  {
    return changeRoute(routeName, doNotRunProcess, null);
  }

  /**
   *
   * @param routeName Route name
   * @param doNotRunProcess if <code>false</code> - runs RouteBegin an RouteStepEnd (OperationBegin or OperationComplete) processes.
   * if <code>true</code> - does not run the processes
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response changeRoute(String routeName, boolean doNotRunProcess,
                              AccessPrivilege privilege)
  {
    return changeRoute(null, routeName, null, doNotRunProcess, privilege);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param comment comment for transaction
   * @return Response
   */
  public Response changeRoute(Time time, String routeName, String comment)
  {
    return changeRoute(time, routeName, comment, null);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response changeRoute(Time time, String routeName, String comment, AccessPrivilege privilege)
  {
    // Unlike most route overloads, changeRoute without the flag passes false, so the processes do
    // run.
    return changeRoute(time, routeName, comment, false, privilege);
  }

  /**
   *
   * @param time Time
   * @param route Route
   * @param comment comment for transaction
   * @return Response
   */
  public Response changeRoute(Time time, Route route, String comment, AccessPrivilege privilege)
  {
    return changeRoute(time, route, comment, false, privilege);
  }

  /**
   *
   * @param doNotRunProcess Boolean
   * @param time Time
   * @param route Route
   * @param comment comment for transaction
   * @return Response
   */
  public Response changeRoute(boolean doNotRunProcess, Time time, Route route, String comment, AccessPrivilege privilege)
  {
    return changeRoute(time, route, comment, doNotRunProcess, privilege);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs RouteBegin an RouteStepEnd (OperationBegin or OperationComplete) processes.
   * if <code>true</code> - does not run the processes
   * @return Response
   */
  public Response changeRoute(Time time, String routeName,
                              String comment, boolean doNotRunProcess)
  {
    return changeRoute(time, routeName, comment, doNotRunProcess, null);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs RouteBegin an RouteStepEnd (OperationBegin or OperationComplete) processes.
   * if <code>true</code> - does not run the processes
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response changeRoute(Time time, String routeName,
                                           String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      changeRoute_(time, routeName, comment, doNotRunProcess, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  public synchronized Response changeRoute(Time time, Route route,
    String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      changeRoute_(time, route, comment, doNotRunProcess, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void changeRoute_(Time time, String routeName, String comment,
                            boolean doNotRunProcess, AccessPrivilege privilege) throws
    AlleviaException
  {
    // Both changeRoute_ variants refuse historical carriers before the current user is looked up.
    disallowTransactionIfHistorical();
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().changeRoute(time, user, this, routeName, comment, doNotRunProcess, privilege);
  }

  private void changeRoute_(Time time, Route route, String comment,
    boolean doNotRunProcess, AccessPrivilege privilege) throws AlleviaException
  {
    disallowTransactionIfHistorical();
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().changeRoute(time, user, this, route,
      comment, doNotRunProcess, privilege);
  }

  public Response completeAtOperation(String routeName, String operation)
  {
    return completeAtOperation(routeName, operation, null);
  }

  public Response completeAtOperation(String routeName, String operation, AccessPrivilege privilege)
  {
    return completeAtOperation(null, routeName, operation, null, privilege);
  }

  public Response completeAtOperation(String routeName, String operation, boolean doNotRunProcess)
  {
    return completeAtOperation(routeName, operation, doNotRunProcess, null);
  }

  public Response completeAtOperation(String routeName, String operation, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    return completeAtOperation(null, routeName, operation, null, doNotRunProcess, privilege);
  }

  /**
   * @param time timestamp
   * @param routeName Route name
   * @param operation operationd name
   * @param comment comment for transaction
   * @return Response
   */
  public Response completeAtOperation(Time time, String routeName, String operation, String comment)
  {
    return completeAtOperation(time, routeName, operation, comment, null);
  }

  /**
   * @param time timestamp
   * @param routeName Route name
   * @param operation operationd name
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response completeAtOperation(Time time, String routeName, String operation, String comment, AccessPrivilege privilege)
  {
    // The overloads without doNotRunProcess pass true, so the process is not run. The same default
    // applies in completeAtRouteStep, completeAtStepAtWorkCenter, completeRoute, startAtOperation,
    // startAtRouteStep, startAtStepAtWorkCenter and startRoute.
    return completeAtOperation(time, routeName, operation, comment, true, privilege);
  }

  /**
   * @param time timestamp
   * @param routeName Route name
   * @param operation operationd name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs OperationEnd process.
   * if <code>true</code> - does not run the process
   * @return Response
   */
  public Response completeAtOperation(Time time, String routeName, String operation, String comment, boolean doNotRunProcess)
  {
    return completeAtOperation(time, routeName, operation, comment, doNotRunProcess, null);
  }

  /**
   * @param time timestamp
   * @param routeName Route name
   * @param operation operationd name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs OperationEnd process.
   * if <code>true</code> - does not run the process
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response completeAtOperation(Time time, String routeName, String operation, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      completeAtOperation_(time, routeName, operation, comment, doNotRunProcess, privilege);
    } catch (AlleviaException exception)
    {
        response = exception.getResponse();
    }
    return response;
  }

  private void completeAtOperation_(Time time, String routeName, String operation, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
    throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();

    getServerImpl().getCarrierManager().completeAtOperation(time, user, this, routeName, operation, comment, doNotRunProcess, privilege);
  }

  /**
   *
   * @param routeName Route name
   * @param stepName Step name
   * @return Response
   */
  public Response completeAtRouteStep(String routeName, String stepName)
  {
    return completeAtRouteStep(routeName, stepName, null);
  }

  /**
   *
   * @param routeName Route name
   * @param stepName Step name
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response completeAtRouteStep(String routeName, String stepName, AccessPrivilege privilege)
  {
    return completeAtRouteStep(null, routeName, stepName, null, privilege);
  }

  /**
   *
   * @param routeName Route name
   * @param stepName Step name
   * @param doNotRunProcess if <code>false</code> - runs RouteStepEnd (OperationEnd or OperationComplete) process.
   * if <code>true</code> - does not run the process
   * @return Response
   */
  public Response completeAtRouteStep(String routeName, String stepName, boolean doNotRunProcess)
  {
    return completeAtRouteStep(routeName, stepName, doNotRunProcess, null);
  }

  /**
   *
   * @param routeName Route name
   * @param stepName Step name
   * @param doNotRunProcess if <code>false</code> - runs RouteStepEnd (OperationEnd or OperationComplete) process.
   * if <code>true</code> - does not run the process
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response completeAtRouteStep(String routeName, String stepName, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    return completeAtRouteStep(null, routeName, stepName, null, doNotRunProcess, privilege);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param stepName Step name
   * @param comment comment for transaction
   * @return Response
   */
  public Response completeAtRouteStep(Time time, String routeName, String stepName, String comment)
  {
    return completeAtRouteStep(time, routeName, stepName, comment, null);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param stepName Step name
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response completeAtRouteStep(Time time, String routeName, String stepName, String comment, AccessPrivilege privilege)
  {
    return completeAtRouteStep(time, routeName, stepName, comment, true, privilege);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param stepName Step name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs RouteStepEnd (OperationEnd or OperationComplete) process.
   * if <code>true</code> - does not run the process
   *
   */
  public Response completeAtRouteStep(Time time, String routeName, String stepName, String comment, boolean doNotRunProcess)
  {
    return completeAtRouteStep(time, routeName, stepName, comment, doNotRunProcess, null);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param stepName Step name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs RouteStepEnd (OperationEnd or OperationComplete) process.
   * if <code>true</code> - does not run the process
   * @param privilege AccessPrivilege
   *
   */
  public synchronized Response completeAtRouteStep(Time time, String routeName, String stepName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      completeAtRouteStep_(time, routeName, stepName, comment, doNotRunProcess, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void completeAtRouteStep_(Time time, String routeName, String stepName, String comment, boolean doNotRunProcess, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();

    getServerImpl().getCarrierManager().completeAtRouteStep(time, user, this, routeName, stepName, comment, doNotRunProcess, privilege);
  }

  public Response completeAtStepAtWorkCenter(String routeName, String stepName, String workCenterName)
  {
    return completeAtStepAtWorkCenter(routeName, stepName, workCenterName, null);
  }

  public Response completeAtStepAtWorkCenter(String routeName, String stepName, String workCenterName, AccessPrivilege privilege)
  {
    return completeAtStepAtWorkCenter(null, routeName, stepName, workCenterName, null, privilege);
  }

  public Response completeAtStepAtWorkCenter(String routeName, String stepName, String workCenterName, boolean doNotRunProcess)
  {
    return completeAtStepAtWorkCenter(routeName, stepName, workCenterName, doNotRunProcess, null);
  }

  public Response completeAtStepAtWorkCenter(String routeName, String stepName, String workCenterName, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    return completeAtStepAtWorkCenter(null, routeName, stepName, workCenterName, null, doNotRunProcess, privilege);
  }

  public Response completeAtStepAtWorkCenter(String routeName, String stepName, Vector workCenterNames, String comment, boolean doNotRunProcess)
  {
    return completeAtStepAtWorkCenter(routeName, stepName, workCenterNames, comment, doNotRunProcess, null);
  }

  public Response completeAtStepAtWorkCenter(String routeName, String stepName, Vector workCenterNames, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    return completeAtStepAtWorkCenter(null, routeName, stepName, workCenterNames, null, comment, doNotRunProcess, privilege);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, String workCenterName, String comment)
  {
    return completeAtStepAtWorkCenter(time, routeName, stepName, workCenterName, comment, null);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, String workCenterName, String comment, AccessPrivilege privilege)
  {
    return completeAtStepAtWorkCenter(time, routeName, stepName, workCenterName, comment, true, privilege);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, String workCenterName, String comment, boolean doNotRunProcess)
  {
    return completeAtStepAtWorkCenter(time, routeName, stepName, workCenterName, comment, doNotRunProcess, null);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, String workCenterName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    // The single work-center form passes null for both the work-center vector and the process
    // name.
    return completeAtStepAtWorkCenter(time, routeName, stepName, null, workCenterName, null, comment, doNotRunProcess, privilege);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, String workCenterName, String processName, String comment, boolean doNotRunProcess)
  {
    return completeAtStepAtWorkCenter(time, routeName, stepName, workCenterName, processName, comment, doNotRunProcess, null);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, String workCenterName, String processName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    return completeAtStepAtWorkCenter(time, routeName, stepName, null, workCenterName, processName, comment, doNotRunProcess, privilege);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, Vector workCenterNames, String workCenterName, String comment, boolean doNotRunProcess)
  {
    return completeAtStepAtWorkCenter(time, routeName, stepName, workCenterNames, workCenterName, comment, doNotRunProcess, null);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, Vector workCenterNames, String workCenterName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    return completeAtStepAtWorkCenter(time, routeName, stepName, workCenterNames, null, workCenterName, comment, doNotRunProcess, privilege);
  }

  public Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, Vector workCenterNames, String workCenterName, String processName, String comment, boolean doNotRunProcess)
  {
    return completeAtStepAtWorkCenter(time, routeName, stepName, workCenterNames, workCenterName, processName, comment, doNotRunProcess, null);
  }

  /**
   * @param time Time
   * @param routeName Route name
   * @param stepName Step Name or null when processName is not null
   * @param workCenters Vector
   * @param workCenterName A Work Center name within those given in the previous argument
   * @param processName Process name or null when stepName is not null
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs OperationEnd process.
   * if <code>true</code> - does not run the process
   */
  public synchronized Response completeAtStepAtWorkCenter(Time time, String routeName, String stepName, Vector workCenters, String workCenterName, String processName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      completeAtStepAtWorkCenter_(time, routeName, stepName, workCenters, workCenterName, processName, comment, doNotRunProcess, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void completeAtStepAtWorkCenter_(Time time, String routeName, String stepName, Vector workCenters, String workCenterName, String processName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
    throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();

    getServerImpl().getCarrierManager().completeAtStepAtWorkCenter(time, user, this, routeName, stepName, workCenters, workCenterName, processName, comment, doNotRunProcess, privilege);
  }

  /**
   *
   * @param routeName Route name
   * @return Response
   */
  public Response completeRoute(String routeName)
  {
    return completeRoute(routeName, null);
  }

  /**
   *
   * @param routeName Route name
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response completeRoute(String routeName, AccessPrivilege privilege)
  {
    return completeRoute(null, routeName, null, true, privilege);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs RouteEnd process.
   * if <code>true</code> - does not run the process
   * @return Response
   */
  public Response completeRoute(Time time, String routeName, String comment, boolean doNotRunProcess)
  {
    return completeRoute(time, routeName, comment, doNotRunProcess, null);
  }

  /**
   *
   * @param time Time
   * @param routeName Route name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs RouteEnd process.
   * if <code>true</code> - does not run the process
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response completeRoute(Time time, String routeName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      completeRoute_(time, routeName, comment, doNotRunProcess, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void completeRoute_(Time time, String routeName, String comment, boolean doNotRunProcess, AccessPrivilege privilege) throws
    AlleviaException
  {
    // Completing a route is refused for historical carriers.
    disallowTransactionIfHistorical();
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().completeRoute(time, user, this, routeName, comment, doNotRunProcess, privilege);
  }

  public synchronized boolean equals(Object object)
  {
    boolean equals = false;

    if (object instanceof Carrier)
    {
      // A carrier without a key (0 or less, meaning not yet saved) is equal only to itself. Once
      // it has a key, any Carrier instance with the same key is equal to it.
      if (getKey() <= 0)
      {
        equals = (this == (Carrier) object);
      } else {
        equals = (getKey() == ((Carrier) object).getKey());
      }
    }

    return equals;
  }

  public synchronized Vector getAllLots()
  {
    // Lots from nested carriers are appended to the vector returned by getContainedLots(). No
    // duplicate check is done here, unlike the getAllLoaded* methods.
    Vector lots = getContainedLots();

    Vector carriers = getContainedCarriers();

    // This recurses through nested carriers, and each level triggers its own contained-object
    // queries.
    for (int i = 0; i < carriers.size(); i++)
    {
      Carrier carrier = (Carrier) carriers.get(i);
      Vector allLots = carrier.getAllLots();

      for (int j = 0; j < allLots.size(); j++)
      {
        lots.add(allLots.get(j));
      }
    }
    return lots;
  }

  public synchronized Vector getAllSublots()
  {
	  Vector sublots = getContainedSublots();
	  
	  Vector carriers = getContainedCarriers();
	  
	  for(int i = 0; i < carriers.size(); i++)
	  {
		  Carrier carrier = (Carrier) carriers.get(i);
		  Vector allSublots = carrier.getAllSublots();
		  // Nested sublots are appended without a duplicate check.
		  sublots.addAll(allSublots);
	  }
	  
	  return sublots;
  }
  
  public synchronized Vector getAllUnits()
  {
    Vector units = getContainedUnits();

    Vector carriers = getContainedCarriers();

    for (int i = 0; i < carriers.size(); i++)
    {
      Carrier carrier = (Carrier) carriers.get(i);
      Vector allUnits = carrier.getAllUnits();

      for (int j = 0; j < allUnits.size(); j++)
      {
        units.add(allUnits.get(j));
      }
    }
    return units;
  }

  /**
   * @return Vector
   */
  public synchronized Vector getAllLoadedCarriers()
  {
    // A fresh vector is used here, which prevents the nested results from being written into the
    // carrier cache.
    Vector carriers = new Vector();

    Vector loadedCarriers = getContainedCarriersIfLoaded();
    // Only carriers that are already loaded are visited, so this method never queries the server.
    int loadedCarrierSet = loadedCarriers.size();

    for (int i = 0; i < loadedCarrierSet; i++)
    {
      Carrier carrier = (Carrier) loadedCarriers.get(i);
      carriers.add(carrier);

      Vector allLoadedCarriers = carrier.getAllLoadedCarriers();

      for (int j = 0, n = allLoadedCarriers.size(); j < n; j++)
      {
        Object loadedCarrier = allLoadedCarriers.get(j);

        // This dedupe by equals() uses contains(), which costs a linear scan for each insert.
        if (! carriers.contains(loadedCarrier))
          carriers.add(loadedCarrier);
      }
    }

    return carriers;
  }

  /**
   * @return Vector
   */
  public synchronized Vector getAllLoadedBoxes()
  {
    // This starts from the cached boxes and adds boxes from loaded nested carriers, skipping any
    // already present.
    Vector boxes = getContainedBoxesIfLoaded();

    Vector loadedCarriers = getContainedCarriersIfLoaded();

    for (int i = 0; i < loadedCarriers.size(); i++)
    {
      Carrier carrier = (Carrier) loadedCarriers.get(i);
      Vector allLoadedBoxes = carrier.getAllLoadedBoxes();

      for (int j = 0; j < allLoadedBoxes.size(); j++)
      {
        Object box = allLoadedBoxes.get(j);

        if (! boxes.contains(box))
          boxes.add(box);
      }
    }

    return boxes;
  }

  /**
   * @return Vector
   */
  public synchronized Vector getAllLoadedLots()
  {
    // This starts from the cached lots and adds lots from loaded nested carriers, without
    // duplicates.
    Vector lots = getContainedLotsIfLoaded();

    Vector loadedCarriers = getContainedCarriersIfLoaded();

    for (int i = 0; i < loadedCarriers.size(); i++)
    {
      Carrier carrier = (Carrier) loadedCarriers.get(i);
      Vector allLoadedLots = carrier.getAllLoadedLots();

      for (int j = 0; j < allLoadedLots.size(); j++)
      {
        Object lot = allLoadedLots.get(j);

        if (! lots.contains(lot))
          lots.add(lot);
      }
    }

    return lots;
  }
  
  public synchronized Vector getAllLoadedSublots()
  {
	  // This starts from the cached sublots and merges in the sublots of loaded nested carriers,
	  // without duplicates.
	  Vector sublots = getContainedSublotsIfLoaded();
	  Vector loadedCarriers = getContainedCarriersIfLoaded();
	  
	  for(int i = 0; i < loadedCarriers.size(); i++)
	  {
		  Carrier carrier = (Carrier) loadedCarriers.get(i);
		  Vector allLoadedSublots = carrier.getAllLoadedSublots();
		  
		  for(int j = 0; j < allLoadedSublots.size(); j++)
		  {
			  Object object = allLoadedSublots.get(j);
			  if(!sublots.contains(object))
				  sublots.add(object);
		  }
	  }
	  
	  return sublots;
  }
  
  /**
   * @return Vector
   */
  public synchronized Vector getAllLoadedUnits()
  {
    // This starts from the cached units and merges in the units of loaded nested carriers, without
    // duplicates.
    Vector units = getContainedUnitsIfLoaded();

    Vector loadedCarriers = getContainedCarriersIfLoaded();

    for (int i = 0; i < loadedCarriers.size(); i++)
    {
      Carrier carrier = (Carrier) loadedCarriers.get(i);
      Vector allLoadedUnits = carrier.getAllLoadedUnits();

      for (int j = 0; j < allLoadedUnits.size(); j++)
      {
        Object unit = allLoadedUnits.get(j);

        if (! units.contains(unit))
          units.addElement(unit);
      }
    }

    return units;
  }

  /**
   * @return int
   */
  public synchronized int getCapacity()
  {
    return dcarrier.getCapacity();
  }

  public synchronized Vector<CarrierClass> getCarrierClasses()
  {
    Vector<CarrierClass> carrierClasses = new Vector<CarrierClass>();
    // On failure the error is logged and an empty vector is returned, never null.
    try {
      CarrierClassFilter filter =
        new CarrierClassFilter(getServerImpl());
      filter.forCarrierEqualTo(getKey());

      carrierClasses = (Vector<CarrierClass>)getServerImpl().getCarrierClassManager().getObjects(filter);
    } catch (AlleviaException exception) {
      EventLog.logException(exception, this, "getCarrierClasses");
    } 

    return carrierClasses;
  }

  public long getCarrierKey()
    {
      return getKey();
    }

    public String getCarrierName()
    {
      return getName();
    }


  /**
   * @return String
   */
  public synchronized String getComment()
  {
    return dcarrier.getComment();
  }

  /**
   * @return Vector
   */
  public synchronized Vector getContainedBoxes()
  {
    // When the stored count is zero, an empty vector is returned without a query. Otherwise
    // reset() forces a reload from the server.
    if (dcarrier.getBoxCount() > 0)
    {
      boxSupport.reset();
      return boxSupport.getAllObjects();
    }
    else {
      return new Vector();
    }
  }

  private Vector getContainedBoxesIfLoaded()
  {
    return boxSupport.getCachedObjects();
  }

  /**
   * @return Vector
   */
  public synchronized Vector getContainedCarriers()
  {
    // When the carrier count is zero, the query is skipped. Otherwise the cached list is reset and
    // reloaded.
    if (dcarrier.getCarrierCount() > 0)
    {
      carrierSupport.reset();
      return carrierSupport.getAllObjects();
    }
    else {
      return new Vector();
    }
  }

  private Vector getContainedCarriersIfLoaded()
  {
    return carrierSupport.getCachedObjects();
  }

  /**
   * @return Vector
   */
  public synchronized Vector getContainedLots()
  {
    // Partial lots also count. A carrier that holds only part of a lot still reports that lot.
    if (dcarrier.getLotCount() > 0 || dcarrier.getPartialLotCount() > 0)
    {
      lotSupport.reset();
      return lotSupport.getAllObjects();
    }
    else {
      return new Vector();
    }
  }

  private Vector getContainedLotsIfLoaded()
  {
    return lotSupport.getCachedObjects();
  }

  /**
   * @return Vector
   */
  public synchronized Vector getContainedUnits()
  {
    // When the unit count is zero, the query is skipped. Otherwise the cached list is reset and
    // reloaded.
    if (dcarrier.getUnitCount() > 0)
    {
      unitSupport.reset();
      return unitSupport.getAllObjects();
    }
    else {
      return new Vector();
    }
  }

  private Vector getContainedUnitsIfLoaded()
  {
    return unitSupport.getCachedObjects();
  }

  public synchronized Vector getContainedSublots()
  {
	  try
	  {
		  // The filter is rebuilt on every call, so it always uses the current key, including one
		  // assigned after the first save.
		  initSublotSupport();
		  
		  // The filter's count decides whether a load is needed. Zero, or any exception, yields an
		  // empty vector.
		  if(sublotSupport.getFilter().getCount() > 0)
		  {
			  sublotSupport.reset();
			  return sublotSupport.getAllObjects();
		  }
	  }
	  catch(java.lang.Exception e)
	  {
		  EventLog.logException(e, this, "getContainedSublots(" + getKey() + ")");
	  }

	  return new Vector();
  }

  private Vector getContainedSublotsIfLoaded()
  {
	  return sublotSupport.getCachedObjects();
  }

  
  /**
   * @return String
   */
  public synchronized String getLocation()
  {
    // Without its own location name, a carrier reports its parent's location. This repeats up the
    // parent chain until a name is found or the parent key is 0 or less.
    String locationName = dcarrier.getLocationName();

    if (locationName == null)
    {
      long parentKey = getParentKey();
      if (parentKey > 0)
      {
        try
        {
          Carrier parent = (Carrier) getServerImpl().getCarrierManager().getObject(parentKey);
          locationName = parent.getLocation();
        }
        catch (Exception e)
        {
          // If the lookup fails, the error is logged and null is returned.
          EventLog.logException(e, this, "getLocation");
        }
      }
    }

    return locationName;
  }

  /**
   * @return long
   */
  public synchronized long getParentKey()
  {
    return dcarrier.getParentKey();
  }

  /**
  * @return String
  */
  public synchronized String getParentName()
  {
    return dcarrier.getParentName();
  }

  /**
   * @return int
   */
  public synchronized int getQuantity()
  {
    return dcarrier.getQuantity();
  }
  
  public short getSublotAccessType()
  {
	  return dcarrier.getSublotAccessType();
  }

  public MeasuredValue getSublotCapacity()
  {
	  return sublotCapacitySupport.getObject();
  }
  
  /**
   * @return short
   */
  private short getType()
  {
    return dcarrier.getType();
  }

  /**
   * @return java.lang.String
   */
  public String getCarrierTypeString()
  {
    // Any type other than bin or inventory is reported as "Normal".
    if (isTypeBin())
    {
      return "Bin";
    } else if (isTypeInventory())
    {
      return "Inventory";
    } else
    {
      return "Normal";
    }
  }

  /**
   * @param type java.lang.String
   */
  public void setCarrierTypeString(String type)
  {
    // Only the exact strings "Bin", "Inventory" and "Normal" change the type, and any other value
    // is ignored. A null argument throws NullPointerException.
    if (type.equals("Bin"))
    {
      setTypeBin();
    } else if (type.equals("Inventory"))
    {
      setTypeInventory();
    } else if (type.equals("Normal"))
    {
      setTypeNormal();
    }
  }

  /**
   * @return String
   */
  public synchronized String getLocalizedCarrierTypeString()
  {
    String carrierType = null;
    try
    {
      // A bin carrier is not inventory or normal, so the later checks leave this value in place.
      if (isTypeBin())
      {
        carrierType = this.getServerImpl().getMessagesManager().getLocalizedTrxMessage("CARRIER_TYPE_BIN");
      }
      if (this.isTypeInventory())
      {
        carrierType = this.getServerImpl().getMessagesManager().getLocalizedTrxMessage("CARRIER_TYPE_INVENTORY");
      }
      else 
      {
        if (this.isTypeNormal())
        {
          carrierType = this.getServerImpl().getMessagesManager().getLocalizedTrxMessage("CARRIER_TYPE_NORMAL");
        } 
      }
    }
    catch (Exception e) 
    {
      // If the messages lookup fails, the unlocalized type name is used instead.
      carrierType = getCarrierTypeString();
    }
    return carrierType;
  }

  /**
   * @param holdCode holdCode
   * @return Response
   */
  public Response hold(String holdCode)
 {
   return hold(holdCode, null);
 }

 /**
  * @param holdCode holdCode
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response hold(String holdCode, AccessPrivilege privilege)
 {
   return hold(null, holdCode, null, privilege);
 }

 /**
  * @param time Time
  * @param holdCode holdCode
  * @param comment comment for transaction
  * @return Response
  */
 public Response hold(Time time, String holdCode, String comment)
 {
   return hold(time, holdCode, comment, null);
 }

 /**
  * @param time Time
  * @param holdCode holdCode
  * @param comment comment for transaction
  * @param privilege AccessPrivilege
  * @return Response
  */
 public synchronized Response hold(Time time, String holdCode, String comment, AccessPrivilege privilege)
 {
   Response response = new Response();
   try
   {
     hold_(time, holdCode, comment, privilege);
   } catch (AlleviaException exception)
   {
     response = exception.getResponse();
   }
   return response;
 }

 private void hold_(Time time, String holdCode, String comment, AccessPrivilege privilege) throws AlleviaException
 {
   User user = getServerImpl().getUserManager().getCurrentUser();
   getServerImpl().getCarrierManager().hold(time, user, this, holdCode, comment, privilege);
 }

  private void initBoxSupport()
  {
    BoxFilter filter = new BoxFilter(getServer());
    // An unnamed (new) carrier gets a filter with no key restriction. Once named, the filter is
    // limited to boxes in this carrier. The same rule applies to the carrier, lot and unit
    // supports.
    if (getName() != null)
    {
      filter.forContainerCarrierKeyEqualTo(getKey());
    }

    // An existing support is reused: it gets the new filter and drops its cache. A fresh support
    // is created only on the first call.
    if (boxSupport == null)
    {
      boxSupport = new KeyedSupport(Box.class, this, filter);
    } else
    {
      boxSupport.setFilter(filter);
      boxSupport.reset();
    }
  }

  private void initCarrierSupport()
  {
    CarrierFilter filter = new CarrierFilter(getServer());
    if (getName() != null)
    {
      filter.forParentCarrierKeyEqualTo(getKey());
    }

    if (carrierSupport == null)
    {
      carrierSupport = new KeyedSupport(Carrier.class, this, filter);
    } else
    {
      carrierSupport.setFilter(filter);
      carrierSupport.reset();
    }
  }

  private void initLotSupport()
  {
    LotFilter filter = new LotFilter(getServer());
    if (getName() != null)
    {
      filter.forCarrierKeyEqualTo(getKey());
    }

    if (lotSupport == null)
    {
      lotSupport = new KeyedSupport(Lot.class, this, filter);
    } else
    {
      lotSupport.setFilter(filter);
      lotSupport.reset();
    }
  }

  private void initUnitSupport()
  {
    UnitFilter filter = new UnitFilter(getServer());
    if (getName() != null)
    {
      filter.forCarrierKeyEqualTo(getKey());
    }

    if (unitSupport == null)
    {
      unitSupport = new KeyedSupport(Unit.class, this, filter);
    } else
    {
      unitSupport.setFilter(filter);
      unitSupport.reset();
    }
  }

  private void initSublotSupport()
  {
    SublotFilter filter = new SublotFilter(getServer());
    // Unlike the other supports, the sublot filter is always restricted by key, whether or not the
    // carrier has a name.
    filter.forCarrierKeyEqualTo(getKey());

    if (sublotSupport == null)
    {
      sublotSupport = new KeyedSupport(Sublot.class, this, filter);
    } else
    {
      sublotSupport.setFilter(filter);
      sublotSupport.reset();
    }
  }

  /**
   * @return boolean
   */
  public synchronized boolean isTypeNormal()
  {
    return getType() == CARRIER_TYPE_NORMAL;
  }

  /**
   * @return boolean
   */
  public synchronized boolean isTypeBin()
  {
    return getType() == CARRIER_TYPE_BIN;
  }

  /**
   * @return boolean
   */
  public boolean isTypeInventory()
  {
    return getType() == CARRIER_TYPE_INVENTORY;
  }

  /**
   * @param pauseCode pauseCode
   * @return Response
   */
  public Response pause(String pauseCode)
 {
   return pause(pauseCode, null);
 }

 /**
  * @param pauseCode pauseCode
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response pause(String pauseCode, AccessPrivilege privilege)
 {
   return pause(null, pauseCode, null, privilege);
 }

 /**
  * @param time Time
  * @param pauseCode pauseCode
  * @param comment comment for transaction
  * @return Response
  */
 public Response pause(Time time, String pauseCode, String comment)
 {
   return pause(time, pauseCode, comment, null);
 }

 /**
  * @param time Time
  * @param pauseCode pauseCode
  * @param comment comment for transaction
  * @param privilege AccessPrivilege
  * @return Response
  */
 public synchronized Response pause(Time time, String pauseCode, String comment, AccessPrivilege privilege)
 {
   Response response = new Response();
   try
   {
     pause_(time, pauseCode, comment, privilege);
   } catch (AlleviaException exception)
   {
     response = exception.getResponse();
   }
   return response;
 }

 private void pause_(Time time, String pauseCode, String comment, AccessPrivilege privilege) throws AlleviaException
 {
   User user = getServerImpl().getUserManager().getCurrentUser();
   getServerImpl().getCarrierManager().pause(time, user, this, pauseCode, comment, privilege);
 }

  /**
   * @param quarantineCode quarantineCode
   * @return Response
   */
  public Response quarantine(String quarantineCode)
 {
   return quarantine(quarantineCode, null);
 }

 /**
  * @param quarantineCode quarantineCode
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response quarantine(String quarantineCode, AccessPrivilege privilege)
 {
   return quarantine(null, quarantineCode, null, privilege);
 }

 /**
  * @param time Time
  * @param quarantineCode quarantineCode
  * @param comment comment for transaction
  * @return Response
  */
 public Response quarantine(Time time, String quarantineCode, String comment)
 {
   return quarantine(time, quarantineCode, comment, null);
 }

 /**
  * @param time Time
  * @param quarantineCode quarantineCode
  * @param comment comment for transaction
  * @param privilege AccessPrivilege
  * @return Response
  */
 public synchronized Response quarantine(Time time, String quarantineCode, String comment, AccessPrivilege privilege)
 {
   Response response = new Response();
   try
   {
     quarantine_(time, quarantineCode, comment, privilege);
   } catch (AlleviaException exception)
   {
     response = exception.getResponse();
   }
   return response;
 }

 private void quarantine_(Time time, String quarantineCode, String comment, AccessPrivilege privilege) throws AlleviaException
 {
   User user = getServerImpl().getUserManager().getCurrentUser();
   getServerImpl().getCarrierManager().quarantine(time, user, this, quarantineCode, comment, privilege);
 }

  /**
   * @param releaseCode to be added in the remarks
   * @return Response
   */
  public Response release(String releaseCode)
 {
   return release(releaseCode, null);
 }

 /**
  * @param releaseCode to be added in the remarks
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response release(String releaseCode, AccessPrivilege privilege)
 {
   return release(null, releaseCode, null, privilege);
 }

 /**
  * @param time Time
  * @param releaseCode to be added in the remarks
  * @param comment comment for transaction
  * @return Response
  */
 public Response release(Time time, String releaseCode, String comment)
 {
   return release(time, releaseCode, comment, null);
 }

 /**
  * @param time Time
  * @param releaseCode to be added in the remarks
  * @param comment comment for transaction
  * @param privilege AccessPrivilege
  * @return Response
  */
 public synchronized Response release(Time time, String releaseCode, String comment, AccessPrivilege privilege)
 {
   Response response = new Response();
   try
   {
     release_(time, releaseCode, comment, privilege);
   } catch (AlleviaException exception)
   {
     response = exception.getResponse();
   }
   return response;
 }

 private void release_(Time time, String releaseCode, String comment, AccessPrivilege privilege) throws AlleviaException
 {
   User user = getServerImpl().getUserManager().getCurrentUser();
   getServerImpl().getCarrierManager().release(time, user, this, releaseCode, comment, privilege);
 }

  public Response removeAll()
  {
    return removeAll(null);
  }

  public Response removeAll(AccessPrivilege privilege)
  {
    return removeAll(null, null, privilege);
  }

  /**
   *
   * @param comment comment for transaction
   * @param time Time
   *
   */
  public Response removeAll(Time time, String comment)
  {
    return removeAll(time, comment, null);
  }

  /**
   *
   * @param comment comment for transaction
   * @param time Time
   * @param privilege AccessPrivilege
   *
   */
  public synchronized Response removeAll(Time time, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      removeAll_(time, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void removeAll_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    // After the server removes everything, every containment cache is reset, so the next read
    // reloads from the server.
    getServerImpl().getCarrierManager().removeAll(time, user, this, comment, privilege);
    boxSupport.reset();
    carrierSupport.reset();
    lotSupport.reset();
    unitSupport.reset();
    sublotSupport.reset();
  }

  public Response removeAllSublots(Time time, String comment,
      AccessPrivilege priv)
  {
    Response response = new Response();
    try
    {
      User user = getServerImpl().getUserManager().getCurrentUser();
      // This uses the same server call as removeAll, but only the sublot cache is reset
      // afterwards.
      getServerImpl().getCarrierManager().removeAll(time, user, this, comment, priv);
      sublotSupport.reset();
    }
    catch (AlleviaException de)
    {
      response = de.getResponse();
    }
    return response;
  }
  /**
   *
   * @param box Box
   * @return Response
   */
  public Response removeBox(Box box)
  {
    return removeBox(box, null);
  }

  /**
   *
   * @param box Box
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response removeBox(Box box, AccessPrivilege privilege)
  {
    return removeBox(null, box, null, privilege);
  }

  /**
   *
   * @param time Time
   * @param box Box
   * @param comment comment for transaction
   * @return Response
   */
  public Response removeBox(Time time, Box box, String comment)
  {
    return removeBox(time, box, comment, null);
  }

  /**
   *
   * @param time Time
   * @param box Box
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response removeBox(Time time, Box box, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      removeBox_(time, box, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void removeBox_(Time time, Box box, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().removeBoxFromCarrier(time, user, this, box, comment, privilege);
    // The box leaves the local cache only after the server removed it.
    boxSupport.removeObject(box);
  }

  /**
   *
   * @param carrier Carrier
   * @return Response
   */
  public Response removeCarrier(Carrier carrier)
  {
    return removeCarrier(carrier, null);
  }

  /**
   *
   * @param carrier Carrier
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response removeCarrier(Carrier carrier, AccessPrivilege privilege)
  {
    return removeCarrier(null, carrier, null, privilege);
  }

  /**
   *
   * @param time Time
   * @param carrier Carrier
   * @param comment comment for transaction
   * @return Response
   */
  public Response removeCarrier(Time time, Carrier carrier, String comment)
  {
    return removeCarrier(time, carrier, comment, null);
  }

  /**
   *
   * @param time Time
   * @param carrier Carrier
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response removeCarrier(Time time, Carrier carrier, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      removeCarrier_(time, carrier, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void removeCarrier_(Time time, Carrier carrier, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().removeCarrierFromCarrier(time, user, this, carrier, comment, privilege);
    // The nested carrier leaves the cache only after the server removed it.
    carrierSupport.removeObject(carrier);
  }

  /**
   *
   * @param lot Lot
   * @return Response
   */
  public Response removeLot(Lot lot)
  {
    return removeLot(lot, null);
  }

  /**
   *
   * @param lot Lot
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response removeLot(Lot lot, AccessPrivilege privilege)
  {
    return removeLot(null, lot, null, privilege);
  }

  /**
   *
   * @param time Time
   * @param lot Lot
   * @param comment comment for transaction
   * @return Response
   */
  public Response removeLot(Time time, Lot lot, String comment)
  {
    return removeLot(time, lot, comment, null);
  }

  /**
   *
   * @param time Time
   * @param lot Lot
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response removeLot(Time time, Lot lot, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      removeLot_(time, lot, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void removeLot_(Time time, Lot lot, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    getServerImpl().getCarrierManager().removeLotFromCarrier(time, user, this, lot, comment, privilege);
    // The lot leaves the cache only after the server removed it.
    lotSupport.removeObject(lot);
  }

  /**
   *
   * @param lot Lot
   * @param quantity Quantity to remove
   * @param comment comment for this tranaction
   * @return Response
   */
  public Response removeLotQuantity(Time time, Lot lot, BigDecimal quantity, String comment)
  {
    return removeLotQuantity(time, lot, quantity, comment, null);
  }

  /**
   *
   * @param lot Lot
   * @param quantity Quantity to remove
   * @param comment comment for this tranaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response removeLotQuantity(Time time, Lot lot, BigDecimal quantity,
                                                 String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      User user = getServerImpl().getUserManager().getCurrentUser();

      getServerImpl().getCarrierManager().removeLotQuantityFromCarrier(time, user, this, lot, quantity, comment, privilege);
      lotSupport.addObject(lot);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }
  /**
   *
   * @param unit Unit
   * @return Response
   */
  public Response removeUnit(Unit unit)
  {
    return removeUnit(unit, null);
  }

  /**
   *
   * @param unit Unit
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response removeUnit(Unit unit, AccessPrivilege privilege)
  {
    return removeUnit(null, unit, null, privilege);
  }

  /**
   *
   * @param time Time
   * @param unit Unit
   * @param comment comment for tranaction
   * @return Response
   */
  public Response removeUnit(Time time, Unit unit, String comment)
  {
    return removeUnit(time, unit, comment, null);
  }

  /**
   *
   * @param time Time
   * @param unit Unit
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response removeUnit(Time time, Unit unit, String comment, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      removeUnit_(time, unit, comment, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void removeUnit_(Time time, Unit unit, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();

    getServerImpl().getCarrierManager().removeUnitFromCarrier(time, user, this, unit, comment, privilege);
    // The unit leaves the cache only after the server removed it.
    unitSupport.removeObject(unit);
  }

  public Response removeSublot(Sublot sublot)
  {
	  if (sublot == null)
		  return new Response();
	  else
		  return removeSublots(null, new Sublot[] { sublot }, null, null);
  }
  
  public Response removeSublot(Sublot sublot, AccessPrivilege privilege)
  {
    if (sublot == null)
      return new Response();
    else
      return removeSublots(null, new Sublot[] { sublot }, null, privilege);
  }

  public Response removeSublot(Time time, Sublot sublot, String comment)
  {
	  if (sublot == null)
		  return new Response();
	  else
		  return removeSublots(time, new Sublot[] { sublot }, comment, null);
  }
  
  public Response removeSublot(Time time, Sublot sublot, String comment, AccessPrivilege privilege)
  {
	if (sublot == null)
	  return new Response();
	else
	  return removeSublots(time, new Sublot[] { sublot }, comment, privilege);
  }
  
  public Response removeSublots(Sublot sublots[])
  {
	  return removeSublots(null, sublots, null, null);
  }
  
  public Response removeSublots(Sublot sublots[], AccessPrivilege privilege)
  {
	  return removeSublots(null, sublots, null, privilege);
  }
  
  public Response removeSublots(Time time, Sublot sublots[], String comment)
  {
	  return removeSublots(time, sublots, comment, null);
  }
  
  public synchronized Response removeSublots(Time time, Sublot sublots[], String comment, AccessPrivilege privilege)
  {
	  Response response = new Response();
	  try
	  {
		  removeSublots_(time, sublots, comment, privilege);
	  }
	  catch(AlleviaException exception)
	  {
		  response = exception.getResponse();
	  }
	  return response;
  }
  
  private void removeSublots_(Time time, Sublot sublots[], String comment, AccessPrivilege privilege)
		  throws AlleviaException
  {
	  User user = getServerImpl().getUserManager().getCurrentUser();
	  getServerImpl().getCarrierManager().removeSublotsFromCarrier(time, user, this, sublots, comment, privilege);
	  // All the given sublots leave the cache together, after the server accepted the whole array.
	  sublotSupport.removeObjects(sublots);
  }
  
  /**
  * @return Response
  */
 public Response restart()
 {
   return restart(null);
 }

 /**
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response restart(AccessPrivilege privilege)
 {
   return restart(null, null, privilege);
 }

 /**
  * @param time Time
  * @param comment comment for transaction
  * @return Response
  */
 public Response restart(Time time, String comment)
 {
   return restart(time, comment, null);
 }

 /**
  * @param time Time
  * @param comment comment for transaction
  * @param privilege AccessPrivilege
  * @return Response
  */
 public synchronized Response restart(Time time, String comment, AccessPrivilege privilege)
 {
   Response response = new Response();
   try
   {
     restart_(time, comment, privilege);
   } catch (AlleviaException exception)
   {
     response = exception.getResponse();
   }
   return response;
 }

 private void restart_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException
 {
   User user = getServerImpl().getUserManager().getCurrentUser();
   getServerImpl().getCarrierManager().restart(time, user, this, comment, privilege);
 }

  /**
   *
   * @return Response
   */
  public Response save()
  {

    // This passes null time, comment and privilege to the inherited save.
    return save(null, null, null);
  }

  /**
   * @param newCapacity int
   */
  public synchronized void setCapacity(int newCapacity)
  {
    // The property change fires with the value read back from dcarrier, so listeners see what was
    // actually stored.
    int oldValue = getCapacity();
    dcarrier.setCapacity(newCapacity);
    firePropertyChange("capacity", oldValue, getCapacity());
  }

  public void setCarrierName(String carrierName)
  {
    setName(carrierName);
  }

  /**
   * @param newComment java.lang.String
   */
  public synchronized void setComment(String newComment)
  {
    String oldValue = getComment();
    dcarrier.setComment(newComment);
    firePropertyChange("comment", oldValue, getComment());
  }
  
  public void setSublotAccessType(short newValue)
  {
	  short oldValue = getSublotAccessType();
	  dcarrier.setSublotAccessType(newValue);
	  firePropertyChange( "sublotAccessType", oldValue, getSublotAccessType());
  }
  
  public void setSublotCapacity(MeasuredValue newValue)
  {
	  // The old value is captured before the support is updated, so the change event carries both
	  // values.
	  MeasuredValue oldValue = getSublotCapacity();
	  sublotCapacitySupport.setObject(newValue);
	  firePropertyChange("sublotCapacity", oldValue, newValue);
  }
  
  /**
   * @param type short
   */
  private void setType(short type) throws AlleviaException
  {
    // the type is not editable after creation;
    // changing it before saving is allowed
    if (isNew())
    {
      short oldType = getType();
      dcarrier.setType(type);
      // Type 2 (inventory) forces sublot access type 1 and sets up default ports. Every other type
      // removes the default ports and resets the access type to 0.
      if (type == CARRIER_TYPE_INVENTORY)
      {
        this.setSublotAccessType(ICarrierSublotAccessTypes.FIFO);
        setUpDefaultPorts();
      }
      else 
      {
        removeDefaultPorts();
        this.setSublotAccessType(ICarrierSublotAccessTypes.RANDOM);
      }
      firePropertyChange("type", oldType, getType());
    }
  }

  public synchronized void setTypeBin()
  {
    // Failures from setType are printed and swallowed, so callers get no signal. The same holds
    // for setTypeInventory and setTypeNormal.
    try {
      setType(CARRIER_TYPE_BIN);
    } catch (AlleviaException exception) {
      exception.printStackTrace();
    } 
  }

  public void setTypeInventory()
  {
    try { 
      setType(CARRIER_TYPE_INVENTORY);
    } catch (AlleviaException exception) {
      exception.printStackTrace();
    }
  }

  public synchronized void setTypeNormal()
  {
    try {
      setType(CARRIER_TYPE_NORMAL);
    } catch (AlleviaException exception) {
      exception.printStackTrace();
    } 
  }

  protected void setupDCInstance(DCInstance instance)
  {
    super.setupDCInstance(instance);
    // Resolving the location may load parent carriers, as getLocation() explains.
    instance.setLocation(getLocation());
  }

  /**
   *
   * @param operation operationd name
   * @return Response
   */
  public Response startAtOperation(String operation)
  {
    return startAtOperation(operation, null);
  }

  /**
   *
   * @param operation operationd name
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response startAtOperation(String operation, AccessPrivilege privilege)
  {
    return startAtOperation(null, operation, null, privilege);
  }

  /**
   *
   * @param operation operationd name
   * @param doNotRunProcess if <code>false</code> - runs OperationStart process.
   * if <code>true</code> - does not run the process
   * @return Response
   */
  public Response startAtOperation(String operation, boolean doNotRunProcess)
  {
    return startAtOperation(operation, doNotRunProcess, null);
  }

  /**
   *
   * @param operation operationd name
   * @param doNotRunProcess if <code>false</code> - runs OperationStart process.
   * if <code>true</code> - does not run the process
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response startAtOperation(String operation, boolean doNotRunProcess, AccessPrivilege privilege)
  {
    return startAtOperation(null, operation, null, doNotRunProcess, privilege);
  }

  /**
   * @param time timestamp
   * @param operation operationd name
   * @param comment comment for transaction
   * @return Response
   */
  public Response startAtOperation(Time time, String operation, String comment)
  {
    return startAtOperation(time, operation, comment, null);
  }

  /**
   * @param time timestamp
   * @param operation operationd name
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response startAtOperation(Time time, String operation, String comment, AccessPrivilege privilege)
  {
    return startAtOperation(time, operation, comment, true, privilege);
  }

  /**
   * @param time timestamp
   * @param operation operationd name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs OperationStart process.
   * if <code>true</code> - does not run the process
   * @return Response
   */
  public Response startAtOperation(Time time, String operation, String comment, boolean doNotRunProcess)
  {
    return startAtOperation(time, operation, comment, doNotRunProcess, null);
  }

  /**
   * @param time timestamp
   * @param operation operationd name
   * @param comment comment for transaction
   * @param doNotRunProcess if <code>false</code> - runs OperationStart process.
   * if <code>true</code> - does not run the process
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response startAtOperation(Time time, String operation, String comment,
                                                boolean doNotRunProcess, AccessPrivilege privilege)
  {
    Response response = new Response();
    try
    {
      startAtOperation_(time, operation, comment, doNotRunProcess, privilege);
    } catch (AlleviaException exception)
    {
      response = exception.getResponse();
    }
    return response;
  }

  private void startAtOperation_(Time time, String operation, String comment,
                                 boolean doNotRunProcess, AccessPrivilege priv)
    throws AlleviaException
  {
    User user = getServerImpl().getUserManager().getCurrentUser();

    getServerImpl().getCarrierManager().startAtOperation(time, user, this, operation, comment, doNotRunProcess, priv);
  }

  /**
  * @param routeName Route name
  * @return Response
  */
 public Response startAtRouteStep(String routeName)
 {
   return startAtRouteStep(routeName, null);
 }

 /**
  * @param routeName Route name
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response startAtRouteStep(String routeName, AccessPrivilege privilege)
 {
   return startAtRouteStep(null, routeName, null, privilege);
 }

 /**
  * @param routeName Route name
  * @param doNotRunProcess if <code>false</code> - runs RouteStepStart (OperationStart or OperationStartAny) process.
  * if <code>true</code> - does not run the process
  * @return Response
  */
 public Response startAtRouteStep(String routeName, boolean doNotRunProcess)
 {
   return startAtRouteStep(routeName, doNotRunProcess, null);
 }

 /**
  * @param routeName Route name
  * @param doNotRunProcess if <code>false</code> - runs RouteStepStart (OperationStart or OperationStartAny) process.
  * if <code>true</code> - does not run the process
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response startAtRouteStep(String routeName, boolean doNotRunProcess, AccessPrivilege privilege)
 {
   return startAtRouteStep(null, routeName, null, doNotRunProcess, privilege);
 }

 /**
  * @param time Time
  * @param routeName Route name
  * @param comment comment for transaction
  * @return Response
  */
 public Response startAtRouteStep(Time time, String routeName, String comment)
 {
   return startAtRouteStep(time, routeName, comment, null);
 }

 /**
  * @param time Time
  * @param routeName Route name
  * @param comment comment for transaction
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response startAtRouteStep(Time time, String routeName, String comment, AccessPrivilege privilege)
 {
   return startAtRouteStep(time, routeName, comment, true, privilege);
 }

 /**
  * @param doNotRunProcess if <code>false</code> - runs RouteStepStart (OperationStart or OperationStartAny) process.
  * if <code>true</code> - does not run the process
  *
  */
 public Response startAtRouteStep(Time time, String routeName, String comment, boolean doNotRunProcess)
 {
   return startAtRouteStep(time, routeName, comment, doNotRunProcess, null);
 }

 /**
  * @param doNotRunProcess if <code>false</code> - runs RouteStepStart (OperationStart or OperationStartAny) process.
  * if <code>true</code> - does not run the process
  * @param privilege AccessPrivilege
  *
  */
 public synchronized Response startAtRouteStep(Time time, String routeName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
 {
   Response response = new Response();
   try
   {
     startAtRouteStep_(time, routeName, comment, doNotRunProcess, privilege);
   } catch (AlleviaException exception)
   {
     response = exception.getResponse();
   }
   return response;
 }

 private void startAtRouteStep_(Time time, String routeName, String comment,
                                boolean doNotRunProcess, AccessPrivilege privilege) throws AlleviaException
 {
   User user = getServerImpl().getUserManager().getCurrentUser();

   getServerImpl().getCarrierManager().startAtRouteStep(time, user, this, routeName, comment, doNotRunProcess, privilege);
 }

 public Response startAtStepAtWorkCenter(String routeName, String stepName)
  {
    return startAtStepAtWorkCenter(routeName, stepName, null);
  }
  
  public Response startAtStepAtWorkCenter(String routeName, String stepName,
	      AccessPrivilege privilege)
	  {
	    return startAtStepAtWorkCenter(null, routeName, stepName, null, 
	    		privilege);
	  }
  
  public Response startAtStepAtWorkCenter(String routeName, String stepName, boolean doNotRunProcess)
  {
    return startAtStepAtWorkCenter(routeName, stepName, doNotRunProcess, null);
  }
  
  public Response startAtStepAtWorkCenter(String routeName, String stepName,
	      boolean doNotRunProcess, AccessPrivilege priv)
	  {
	    return startAtStepAtWorkCenter(null, routeName, stepName,
	    		null, doNotRunProcess, priv);
	  }

  public Response startAtStepAtWorkCenter(Time time, String routeName, String stepName, String workCenterName)
  {
    return startAtStepAtWorkCenter(time, routeName, stepName, workCenterName, 
    		null);
  }
  
  public Response startAtStepAtWorkCenter(Time time, String routeName,
	      String stepName, String workCenterName, AccessPrivilege priv)
	  {
	    return startAtStepAtWorkCenter(time, routeName, stepName, 
	    		workCenterName, true, priv);
	  }
  
  public Response startAtStepAtWorkCenter(Time time, String routeName,
	      String stepName, String workCenterName, boolean doNotRunProcess)
	  {
	    return startAtStepAtWorkCenter(time, routeName, stepName, 
	    		workCenterName, doNotRunProcess, null);
	  }
  
  public synchronized Response startAtStepAtWorkCenter(Time time, 
		  String routeName, String stepName, String workCenterName, 
		  boolean doNotRunProcess, AccessPrivilege priv)
	  {
	    Response resp = new Response();
	    try
	    {
	    	startAtStepAtWorkCenter_(time, routeName, stepName, 
	    			workCenterName, doNotRunProcess, priv);
	    }
	    catch (AlleviaException ex)
	    {
	      resp = ex.getResponse();
	    }
	    return resp;
	  }

  private void startAtStepAtWorkCenter_(Time time, String routeName,
			String stepName, String workCenterName, boolean doNotRunProcess, AccessPrivilege priv)
				throws AlleviaException
	  {
	    User runAs = getServerImpl().getUserManager().getCurrentUser();
	    getServerImpl().getCarrierManager().startAtStepAtWorkCenter(time, runAs, 
	    		this, routeName, stepName, workCenterName, doNotRunProcess, priv);
	  }
  
  /**
  * @param route Route
  * @return Response
  */
 public Response startRoute(Route route)
 {
   return startRoute(route, null);
 }

 /**
  * @param route Route
  * @param privilege AccessPrivilege
  * @return Response
  */
 public Response startRoute(Route route, AccessPrivilege privilege)
 {
   return startRoute(null, route, null, true, privilege);
 }

 /**
  * @param time Time
  * @param route Route
  * @param comment comment for transaction
  * @param doNotRunProcess if <code>false</code> - runs RouteStart process.
  * if <code>true</code> - does not run the process
  * @return Response
  */
 public Response startRoute(Time time, Route route, String comment, boolean doNotRunProcess)
 {
   return startRoute(time, route, comment, doNotRunProcess, null);
 }

 /**
  * @param time Time
  * @param route Route
  * @param comment comment for transaction
  * @param doNotRunProcess if <code>false</code> - runs RouteStart process.
  * if <code>true</code> - does not run the process
  * @param privilege AccessPrivilege
  * @return Response
  */
 public synchronized Response startRoute(Time time, Route route, String comment, boolean doNotRunProcess, 
                                         AccessPrivilege privilege)
 {
   Response response = new Response();
   try
   {
     startRoute_(time, route, comment, doNotRunProcess, privilege);
   } catch (AlleviaException exception)
   {
     response = exception.getResponse();
   }
   return response;
 }

 private void startRoute_(Time time, Route route, String comment, boolean doNotRunProcess, AccessPrivilege privilege) 
         throws AlleviaException
 {
   // Starting a route is refused for historical carriers.
   disallowTransactionIfHistorical();
   User user = getServerImpl().getUserManager().getCurrentUser();
   getServerImpl().getCarrierManager().startRoute(time, user, this, route, comment, doNotRunProcess, privilege);
 }

  public String toString()
  {
     return getName();
  }


  /**
   *
   * @param lot Lot
   * @return Response
   */
  public Response transferLot(Lot lot)
  {
    return transferLot(lot, null);
  }

  /**
   *
   * @param lot Lot
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response transferLot(Lot lot, AccessPrivilege privilege)
  {
    // A single lot is wrapped in a one-element vector and goes through the batch path.
    Vector vLots = new Vector(1);
    
    vLots.addElement(lot);
    
    return transferLots(vLots, privilege);
  }

  /**
   *
   * @param vLots Vector
   * @return Response
   */
  public Response transferLots(Vector vLots)
  {
    return transferLots(vLots, null);
  }

  /**
   *
   * @param vLots Vector
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response transferLots(Vector vLots, AccessPrivilege privilege)
  {
    return transferLots_(null, vLots, null, privilege);
  }

  private Response transferLots_(Time time, Vector vLots, String comment, AccessPrivilege privilege)
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    // The manager returns a Response instead of throwing. The lot cache is updated only when that
    // Response is ok.
    Response response = getServerImpl().getCarrierManager().transferLots(time, user, this, vLots, comment, privilege);

    if (response.isOk())
      for (int i = 0; i < vLots.size(); i++)
        lotSupport.addObject((Lot) vLots.get(i));

    return response;
  }

  /**
   *
   * @param time Time
   * @param lot Lot
   * @param quantity The quantity that is required to transfer
   * @param comment comment for transaction
   * @return Response
   */
  public Response transferLotQuantity(Time time, Lot lot, BigDecimal quantity, String comment)
  {
    return transferLotQuantity(time, lot, quantity, comment, null);
  }

  /**
   *
   * @param time Time
   * @param lot Lot
   * @param quantity The quantity that is required to transfer
   * @param comment comment for transaction
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response transferLotQuantity(Time time,
                                                   Lot lot, BigDecimal quantity, String comment,
                                                   AccessPrivilege privilege)
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    Response response = getServerImpl().getCarrierManager().transferLotQuantity(time, user, this, lot,
                                                                          quantity, comment, privilege);

    // The lot is cached only when the transfer succeeded.
    if (response.isOk())
      lotSupport.addObject(lot);

    return response;
  }

  /**
   *
   * @param unit Unit
   * @return Response
   */
  public Response transferUnit(Unit unit) {
    return transferUnit(unit, null);
  }

  /**
   *
   * @param unit Unit
   * @param privilege AccessPrivilege
   * @return Response
   */
  public Response transferUnit(Unit unit, AccessPrivilege privilege) {
    Vector vUnits = new Vector(1);
    vUnits.addElement(unit);
    return transferUnits(vUnits, privilege);
  }

  /**
   *
   * @param vUnits Vector
   * @return Response
   */
  public Response transferUnits(Vector vUnits)
  {
    return transferUnits(vUnits, null);
  }

  /**
   *
   * @param vUnits Vector
   * @param privilege AccessPrivilege
   * @return Response
   */
  public synchronized Response transferUnits(Vector vUnits, AccessPrivilege privilege)
  {
    return transferUnits_(null, vUnits, null, privilege);
  }

  private Response transferUnits_(Time time, Vector vUnits, String comment, AccessPrivilege privilege)
  {
    User user = getServerImpl().getUserManager().getCurrentUser();
    Response response = getServerImpl().getCarrierManager().transferUnits(time, user, this, vUnits, comment, privilege);

    // Transferred units are cached only on success.
    if (response.isOk())
      for (int i = 0; i < vUnits.size(); i++)
        unitSupport.addObject((Unit) vUnits.get(i));

    return response;
  }
  
  /**
   * @param sublot Sublot
   * @return Response
   */
  public Response transferSublot(Sublot sublot)
  {
    if (sublot == null)
      return new Response();
    else
      return transferSublots(new Sublot[] { sublot });
  }
  
  /**
   * @param sublot Sublot
   * @param ap AccessPrivilege
   * @return Response
   */
  public Response transferSublot(Sublot sublot, AccessPrivilege ap)
  {
    if (sublot == null)
      return new Response();
    else
      return transferSublots(new Sublot[] { sublot }, ap);
  }
  /**
   * @param vSublots Sublot[]
   * @return Response
   */
  public Response transferSublots(Sublot vSublots[])
  {
	  return transferSublots(vSublots, null);
  }
  
  /**
   * @param vSublots Sublot[]
   * @param ap AccessPrivilege
   */
  public synchronized Response transferSublots(Sublot vSublots[], AccessPrivilege ap)
  {
	  return transferSublots_(null, vSublots, null, ap);
  }
  
  private Response transferSublots_(Time time, Sublot vSublots[], 
		  String comment, AccessPrivilege ap)
  {
	  User user = getServerImpl().getUserManager().getCurrentUser();
	  Response response = getServerImpl().getCarrierManager().transferSublots(
			  time, user, this, vSublots, comment, ap);
	  
	  // Transferred sublots are cached only on success.
	  if (response.isOk())
		  sublotSupport.addObjects(vSublots);
	  
	  return response;
  }
  
  /**
   * @return boolean
   */
  public boolean unload(boolean useCascade)
  {
    boolean unloaded = true;

    if (useCascade)
    {
      ListIterator iter;

      // Each nested object is unloaded even after an earlier one failed, because &= does not
      // short-circuit. The result is false if any single unload returned false.
      iter = getContainedCarriersIfLoaded().listIterator();
      while (iter.hasNext())
      {
        Carrier carrier = (Carrier) iter.next();
        unloaded &= carrier.unload(true);
      }
      // Each cache is reset right after its children are unloaded, so it reloads on the next
      // access.
      carrierSupport.reset();

      iter = getContainedBoxesIfLoaded().listIterator();
      while (iter.hasNext())
      {
        Box box = (Box) iter.next();
        unloaded &= box.unload(true);
      }
      boxSupport.reset();

      iter = getContainedLotsIfLoaded().listIterator();
      while (iter.hasNext())
      {
        Lot lot = (Lot) iter.next();
        unloaded &= lot.unload(true);
      }
      lotSupport.reset();

      iter = getContainedUnitsIfLoaded().listIterator();
      while (iter.hasNext())
      {
        Unit unit = (Unit) iter.next();
        unloaded &= unit.unload();
      }
      unitSupport.reset();
      
      iter = getContainedSublotsIfLoaded().listIterator();
      while (iter.hasNext())
      {
    	  Sublot sublot = (Sublot) iter.next();
    	  unloaded &= sublot.unload();
      }
      sublotSupport.reset();
    }
    // The carrier itself is unloaded whether or not cascading was requested.
    return unloaded &= getServerImpl().getCarrierManager().unloadObject(this);
  }

  public Response xref()
  {
    Response resp = new Response();
    try
    {
      resp.setResult(xref_());
    }
    catch(AlleviaException ex)
    {
      resp = ex.getResponse();
    }
    return resp;
  }

  protected synchronized XRefResults xref_() throws AlleviaException
  {
    XRefResults xRef = getServerImpl().getCarrierManager().xref(this);
    return xRef;
  }

  public Response delete(Time time, String comment)
  {
    return delete(time, comment, null);
  }
  
  public Response delete(Time time, String comment, AccessPrivilege priv)
  {
    Response resp = new Response();
    try
    {
      // Every delete overload funnels into Delete(time, comment, priv). This overload turns a
      // failure into a Response.
      Delete(time, comment, priv);
    }
    catch(AlleviaException ex)
    {
      resp = ex.getResponse();
    }
    return resp;
  }
  
  public void Delete(Time time, String comment) throws AlleviaException
  {
    Delete(time, comment, null);
  }

  public void DeleteWithCUDSupport(Time time, String comment)
    throws AlleviaException
  {
    Delete(time, comment, getDeletePrivilegeWithCUDSupport());
  }

  public synchronized void Delete(Time time, String comment, AccessPrivilege priv)
    throws AlleviaException
  {
    delete_(time, comment, priv);
    // Listeners hear about the deletion only if the server delete did not throw.
    fireDeleted();
  }


  protected synchronized void delete_(Time time, String comment, AccessPrivilege access)
    throws AlleviaException
  {
    getServerImpl().getCarrierManager().delete(this, time, comment, access);
  }

 public void getLinkedObject(List list)
 {
  appendLinks(list, getCurrentStates());
  
  // adding the Sublot capacity measured values's UnitOfMeasure
  if (getSublotCapacity() != null)
    appendLinks( list, (UnitOfMeasure)getSublotCapacity().getUnitOfMeasure());
 }
 
 public boolean isEditable()
  {
    return false;
  }
  
 public synchronized Vector getProductionLines()
  {
    // Only inventory carriers have production lines, and every other type gets an empty vector.
    // The same rule holds for work centers and storage zones.
    if(this.isTypeInventory())
    {
      // Integer.MAX_VALUE is passed as the row limit, so no practical cap applies.
      long[] keys = getProductionLineKeys(Integer.MAX_VALUE);
      if ((keys != null) && (keys.length > 0))
      {
        try
        {
          return (Vector)getServerImpl().getProductionLineManager().getObjects(keys);
        }
        catch(Throwable ex) 
        {
          EventLog.dispatchException(ex, this, "getProductionLines()");
        }
      }
    }
    return new Vector();
  }
 
 private long[] getProductionLineKeys(int max)
 {
   ProductionLineCarrierFilter pd_map = 
     new ProductionLineCarrierFilter(getServer());
   
   pd_map.forCarrierKeyEqualTo(getKey());
   ProductionLineFilter filter = new ProductionLineFilter(getServer());
   filter.addSearchBy(IProductionLineFilterAttributes.KEY, 
       (short) 2, IProductionLineCarrierFilterAttributes.PARENT_KEY, pd_map);
   filter.setMaxRows(max);
   // For a historical carrier, both the mapping filter and the outer filter are switched to
   // history and limited to this carrier's site.
   if (isHistorical())
   {
	 pd_map.setHistorical(true);
	 pd_map.forSiteNumberEqualTo(getSiteNumber());
	 filter.setHistorical(true);
     filter.forSiteNumberEqualTo(getSiteNumber());
   }
   
   try
   {
     Vector keysVec = filter.getArrayData(
        new String[]{"PRODUCTION_LINE.p_line_key"});
     // Keys come back as strings and are parsed to long. A parse or query failure is logged and
     // returns null, which the caller treats like an empty result.
     long key[] = new long[keysVec.size()];
		for (int i = 0; i < key.length; i++) {
			key[i] = Long.parseLong((String)keysVec.get(i));
		}
		return key;
   }
   catch(Throwable ex)
   {
     EventLog.dispatchException(ex, this, "getProductionLineKeys("+max+")");
     return null;
   }
 }
 
 public synchronized Vector getWorkCenters()
 {
   if(this.isTypeInventory())
   {
     long[] keys = getWorkCenterKeys(Integer.MAX_VALUE);
     if ((keys != null) && (keys.length > 0))
     {
       try
       {
         return (Vector)getServerImpl().getWorkCenterManager().getObjects(keys);
       }
       catch(Throwable ex)
       {
         EventLog.dispatchException(ex, this, "getWorkCenters()");
       }
     }
   }
   return new Vector();
 }

 private long[] getWorkCenterKeys(int max)
 {
   WorkCenterCarrierFilter wc_map = 
     new WorkCenterCarrierFilter(getServer());
   
   // This follows the same steps as getProductionLineKeys, for work centers.
   wc_map.forCarrierKeyEqualTo(getKey());
   WorkCenterFilter filter = new WorkCenterFilter(getServer());
   filter.addSearchBy(IWorkCenterFilterAttributes.KEY, 
       (short) 2, IWorkCenterCarrierFilterAttributes.PARENT_KEY, wc_map);
   filter.setMaxRows(max);
   if (isHistorical())
   {
	 wc_map.setHistorical(true);
	 wc_map.forSiteNumberEqualTo(getSiteNumber());
	 filter.setHistorical(true);
     filter.forSiteNumberEqualTo(getSiteNumber());
   }
   
   try
   {
     Vector keysVec = filter.getArrayData(
        new String[]{"WORK_CENTER.wc_key"});
     long key[] = new long[keysVec.size()];
		for (int i = 0; i < key.length; i++) {
			key[i] = Long.parseLong((String)keysVec.get(i));
		}
		return key;
   }
   catch(Throwable ex)
   {
     EventLog.dispatchException(ex, this, "getWorkCenterKeys("+max+")");
     return null;
   }
 }
 
 public synchronized Vector getStorageZones()
{
  if(this.isTypeInventory())
  {
    long[] keys = getStorageZoneKeys(Integer.MAX_VALUE);
    if ((keys != null) && (keys.length > 0))
    {
      try
      {
        return (Vector)getServerImpl().getStorageZoneManager().getObjects(keys);
      }
      catch(Throwable ex)
      {
        EventLog.dispatchException(ex, this, "getStorageZones()");
      }
    }
  }
  return new Vector();
}

private long[] getStorageZoneKeys(int max)
{
  StorageZoneCarrierFilter sz_map = 
    new StorageZoneCarrierFilter(getServer());
  
  // This follows the same steps as getProductionLineKeys, for storage zones.
  sz_map.forCarrierKeyEqualTo(getKey());
  StorageZoneFilter filter = new StorageZoneFilter(getServer());
  filter.addSearchBy(IStorageZoneFilterAttributes.KEY, 
		  (short) 2, IStorageZoneCarrierFilterAttributes.PARENT_KEY, sz_map);
  filter.setMaxRows(max);
  if (isHistorical())
  {
	sz_map.setHistorical(true);
	sz_map.forSiteNumberEqualTo(getSiteNumber());
	filter.setHistorical(true);
    filter.forSiteNumberEqualTo(getSiteNumber());
  }
  
  try
  {
    Vector keysVec = filter.getArrayData(
       new String[]{"STORAGE_ZONE.storage_zone_key"});
    long key[] = new long[keysVec.size()];
		for (int i = 0; i < key.length; i++) {
			key[i] = Long.parseLong((String)keysVec.get(i));
		}
		return key;
  }
  catch(Throwable ex)
  {
    EventLog.dispatchException(ex, this, "getStorageZoneKeys("+max+")");
    return null;
  }
}

 public Vector<ISublotContainerClass> getContainerClasses()
  throws AlleviaException
{
  Vector<ISublotContainerClass> carrierClasses = null;
  return (Vector<ISublotContainerClass>) (Vector) getCarrierClasses();
}
 
 public Response removeLogicallyEmptySublot(Vector<Sublot> vExistingSublot)
 {
 	Response response = new Response();
 	// The loop walks a copy, so that removeSublot can change the caller's vector or the cache
 	// without breaking the iteration.
 	Vector<Sublot> vSublot = (Vector<Sublot>) vExistingSublot.clone();
   
   for (Sublot sublot : vSublot)
   {
	   	MeasuredValue capacity = sublot.getLogicallyEmptyQuantity();
       
       /* remove only if the current quantity is less than or equal to the capacity */
       
       try
       {
           // A sublot with no logically-empty quantity is never removed. One is removed when its
           // current quantity is less than or equal to that quantity.
           if (capacity != null )
           {
               MeasuredValue currentQ = sublot.getQuantity();   
                       
               if (currentQ.compareTo(capacity) <= 0)
               {
            	   // Only the last removal's Response is kept and returned. An earlier failure is
            	   // lost if a later removal succeeds.
            	   response = removeSublot(sublot);
               }
           }
      
        }
       catch (Exception ee)
        {
           // A failure for one sublot is logged and the loop goes on with the next.
           EventLog.logException(ee,this,"removeLogicallyEmptySublot");
        }      
   }
 	
 	return response;
 }
 
 public synchronized InventoryBatch createInventoryBatch(com.allevia.compatibility.ui.Time starttime, String trxnComment, 
		  							Part part, short operatingMode,
		  							boolean getResponse, String comment, AccessPrivilege privilege) {
	 try {
			// Inventory operations are delegated to the shared sublot-container helper. Here a
			// failure is logged and null is returned.
			return SublotContainerInventoryFunctions.getInstance(this).createInventoryBatch(starttime, trxnComment, 
					  							part, operatingMode, getResponse, comment, privilege);
		} catch (AlleviaException ex) {
			EventLog.logException(ex, this, "createInventoryBatch");
			return null;
		}
 }
  
 public synchronized InventoryBatch getInventoryBatch() {
	 try {
		return SublotContainerInventoryFunctions.getInstance(this).getInventoryBatch();
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "getInventoryBatch");
		return null;
	}
 }
  
  public  Response completeReceive(com.allevia.compatibility.ui.Time starttime, 
		  SublotRelation relation, MeasuredValue expectedQuantity, boolean getResponse,
		  String trxnComment, AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		  // On failure, the exception's Response is returned after logging. The same applies to
		  // the other Response-returning inventory methods below.
		  return SublotContainerInventoryFunctions.getInstance(this).completeReceive(starttime, relation, 
				  expectedQuantity, getResponse, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "completeReceive");
		return ex.getResponse();
	}
  }
  
  public  Response completeShip(com.allevia.compatibility.ui.Time starttime, 
		  													String endLocation, String endPort, MeasuredValue actualQuantity, MeasuredValue actualCapacity, 
		  													boolean deductCapacity, String trxnComment, AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).completeShip(starttime, endLocation, 
				  endPort, actualQuantity, actualCapacity, deductCapacity, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "completeShip");
		return ex.getResponse();
	}
  }
  
  public  Response completeShip(com.allevia.compatibility.ui.Time starttime, Sublot s, 
		  MeasuredValue actualQuantity, MeasuredValue actualCapacity, boolean getResponse, String trxnComment, 
		  AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).completeShip(starttime, s, 
				  actualQuantity, actualCapacity, getResponse, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "completeShip");
		return ex.getResponse();
	}
  }
  
  public  Response completeTransfer(com.allevia.compatibility.ui.Time starttime, ISublotContainer sublotContainer, 
		  							  MeasuredValue expectedQuantity, MeasuredValue expectedCapacity, boolean getResponse,  
		  							  String trxnComment, AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).completeTransfer(starttime, sublotContainer, 
					expectedQuantity, expectedCapacity, getResponse, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "completeTransfer");
		return ex.getResponse();
	}	
  }
  
  public  Response completeTransform(com.allevia.compatibility.ui.Time starttime, 
		  														  ISublotContainer outgoingContainer, MeasuredValue expectedQuantity, 
		  														  MeasuredValue expectedQuantity2, MeasuredValue actualCapacity2, boolean getResponse, 
		  														  String trxnComment, AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).completeTransform(starttime, outgoingContainer, 
					expectedQuantity, expectedQuantity2, actualCapacity2, getResponse, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "completeTransform");
		return ex.getResponse();
	}  
  }
  
  public  Vector<ISublotContainer> getInProgressIncomingTransfer() {
	  try {
		// On failure, an empty vector is returned after logging, never null. The same applies to
		// the other in-progress queries.
		return SublotContainerInventoryFunctions.getInstance(this).getInProgressIncomingTransfer();
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "getInProgressIncomingTransfer");
		return new Vector<ISublotContainer>();
	}
  }
  
  public  Vector<ISublotContainer> getInProgressIncomingTransform() {
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).getInProgressIncomingTransform();
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "getInProgressIncomingTransform");
		return new Vector<ISublotContainer>();
	}  
  }
  
  public  Vector<ISublotContainer> getInProgressOutgoinTransfer() {
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).getInProgressOutgoingTransfer();
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "getInProgressOutgoinTransfer");
		return new Vector<ISublotContainer>();
	}  
  }
  
  public  Vector<ISublotContainer> getInProgressOutgoinTransform() {
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).getInProgressOutgoingTransform();
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "getInProgressOutgoinTransform");
		return new Vector<ISublotContainer>();
	}  
  }
  
  public  Vector<SublotRelation> getInProgressReceive() {
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).getInProgressReceive();
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "getInProgressReceive");
		return new Vector<SublotRelation>();
	}  
  }
  
  public  Vector<Sublot> getInProgressShip() {
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).getInProgressShip();
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "getInProgressShip");
		return new Vector<Sublot>();
	}
  }
  
  
  public  boolean isEmpty() {
	  // Emptiness is judged by the helper using this carrier's sublot access type.
	  return SublotContainerInventoryFunctions.isEmpty(getSublotAccessType(), this);
  }
  
  public  Response receive(com.allevia.compatibility.ui.Time starttime, 
		  									  Sublot s, MeasuredValue observedCapacity, String endLocation, 
		  									  boolean deductCapacity, String trxnComment, AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).receive(starttime, s, observedCapacity, 
				  endLocation, deductCapacity, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "receive");
		return ex.getResponse();
	}
  }
  
  public  Response receive(com.allevia.compatibility.ui.Time starttime,
		  								  Part part, String partRevision, MeasuredValue actualQuantity, String endLocation,
		  								  boolean deductCapacity, String trxnComment, 
		  								  AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).receive(starttime, part, partRevision, 
					actualQuantity, endLocation, deductCapacity, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "receive");
		return ex.getResponse();
	} 
  }
  
  public  Response ship(com.allevia.compatibility.ui.Time starttime, 
		  									String endLocation, String endPort, MeasuredValue actualQuantity, MeasuredValue actualCapacity, 
		  									boolean completeSubLot, String trxnComment, AccessPrivilege privilege){
	  Response resp = new Response();
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).ship(starttime, endLocation, endPort, 
				  		actualQuantity, actualCapacity, completeSubLot, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "ship");
		return ex.getResponse();
	}
  }
  
  public  Response startReceive(com.allevia.compatibility.ui.Time starttime, 
																Sublot sublot, MeasuredValue expectedQuantity, boolean endInTransit, String trxnComment, 
																AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		  return SublotContainerInventoryFunctions.getInstance(this).startReceive(starttime, sublot, expectedQuantity, 
				endInTransit, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "startReceive");
		return ex.getResponse();
	}  
  }
  
  public  Response startReceive(com.allevia.compatibility.ui.Time starttime,
		  								 Part part, String partRevision, 
		  								 MeasuredValue expectedQuantity, boolean endInTransit, String trxnComment, 
		  								 AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).startReceive(starttime, part, partRevision, 
				expectedQuantity, endInTransit, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "startReceive");
		return ex.getResponse();
	}  
  }
  
  public  Response startShip(com.allevia.compatibility.ui.Time starttime,
		  								String endLocation, String endPort, MeasuredValue expectedCapacity,
		  								boolean endInTransit, String trxnComment, 
		  								AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).startShip(starttime, endLocation, endPort, 
				expectedCapacity, endInTransit, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "startShip");
		return ex.getResponse();
	}  
  }
  
  public  Response startTransfer(com.allevia.compatibility.ui.Time starttime, 
		  								ISublotContainer outgoingContainer, MeasuredValue actualCapacity, String startLocation, 
		  								String startPort, boolean deductCapacity, NamedPath path, 
		  								String trxnComment, AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).startTransfer(starttime, outgoingContainer, 
				actualCapacity, startLocation, startPort, deductCapacity, path
					, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "startTransfer");
		return ex.getResponse();
	}  
  }
  
  public  Response transfer(com.allevia.compatibility.ui.Time starttime,
		                              ISublotContainer outgoingContainer, MeasuredValue actualQuantity, MeasuredValue actualCapacity, 
		                              String startLocation, String startPort, String trxnComment, 
		                              boolean completeSubLot, NamedPath path, String endLocation,
		                              AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).transfer(starttime, outgoingContainer, 
				actualQuantity, actualCapacity, startLocation, startPort, trxnComment, completeSubLot, 
				path, endLocation, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "transfer");
		return ex.getResponse();
	}  
  }
  
  public  Response startTransform(com.allevia.compatibility.ui.Time starttime,
		  ISublotContainer outgoingContainer, MeasuredValue actualCapacity, MeasuredValue actualQuantity, 
		  String startLocation, String startPort, Part incomingPart, boolean deductCapacity, 
		  NamedPath path, String trxnComment, AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).startTransform(starttime, outgoingContainer, 
				actualCapacity, actualQuantity, startLocation, startPort, incomingPart, deductCapacity, 
				path, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "startTransform");
		return ex.getResponse();
	}  
  }
  
  public  Response transform(com.allevia.compatibility.ui.Time starttime,
		                              ISublotContainer outgoingContainer, MeasuredValue actualQuantity, MeasuredValue actualCapacity1, MeasuredValue actualCapacity2, 
		                               String endLocation, String endPort, String trxnComment, 
		                               Part incomingPart, boolean deductCapacity, NamedPath path, 
		                               String inComment, AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).transform(starttime, outgoingContainer, 
				actualQuantity, actualCapacity1, actualCapacity2, endLocation, 
				endPort, trxnComment, incomingPart, deductCapacity, path, inComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "transform");
		return ex.getResponse();
	}
	  
  }
  
  public  Response removeInventoryBatch(com.allevia.compatibility.ui.Time starttime,  String reason, 
		  String note, boolean isSimulated,  String trxnComment, 
		  AccessPrivilege privilege) {
	  Response resp = new Response();
	  try {
		return SublotContainerInventoryFunctions.getInstance(this).removeInventoryBatch(starttime, reason, note, 
				isSimulated, trxnComment, privilege);
	} catch (AlleviaException ex) {
		EventLog.logException(ex, this, "removeInventoryBatch");
		return ex.getResponse();
	} 
  }
	
  public MeasuredValue getContainerQuantity() {
	  return SublotContainerInventoryFunctions.getCurrentQuantity(this);
  }

}
