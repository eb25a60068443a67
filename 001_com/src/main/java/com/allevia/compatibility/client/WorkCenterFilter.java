/*
 * Builds query conditions for work centers through fluent methods that each add a search-by,
 * order-by or nested-filter condition and return this for chaining. Production-line conditions are
 * kept in one lazily created ProductionLineWorkCenterFilter, linked under KEY. setInnerData
 * rebuilds that link when a DFilter is loaded, duplicate deep-copies it into the clone, and reset
 * drops it. Relationship conditions on equipment, storage units, carriers and schedules are
 * expressed by building a nested filter and matching KEY or WORK_SCHEDULE_KEY against that
 * filter's key attribute.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProductionLineWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataObjectCopier;
import com.allevia.plantops.common.utility.DataTypeMapper;

public class WorkCenterFilter extends ResourceObjectFilter
	implements IWorkCenterFilterAttributes, java.io.Serializable,
	IConnectableFilter
{
  /**
   * Cached production-line link filter, null until first needed. The getter creates and registers
   * it, setInnerData fills it from loaded data, duplicate copies it, and reset clears the
   * reference.
   */
  private ProductionLineWorkCenterFilter mProductionLineWorkCenterFilter = null;

  public WorkCenterFilter(Server aServer) {
	super(IObjectTypes.WORK_CENTER,
		  aServer);

  }

  private void readObject(java.io.ObjectInputStream in) throws
	  ClassNotFoundException,
	  java.io.IOException {
	in.defaultReadObject();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws
	  java.io.IOException {
	// The result of getInnerData is discarded, so the call runs only for what it does to this
	// object before default serialization writes the fields.
	getInnerData();
	out.defaultWriteObject();
  }

  /**
   * Loads a DFilter while moving every production-line condition onto the cached link filter. This
   * way conditions from loaded data and from later forProductionLineKeyEqualTo calls end up in one
   * nested filter instead of being split between this level and the link.
   */
  protected void setInnerData(DFilter aDFilter) {
	// Take the production line key constraints out of this filter's own level
	DFilterSearchConstraint[] searchBySearchConstraint =
		FilterSupport.getSearchConstraints(aDFilter,
										   PRODUCTIONLINE_KEY);
	// Removal is skipped when nothing matched. The returned filter replaces the argument, while
	// the extracted array is kept for the loop further down.
	if (searchBySearchConstraint.length > 0) {
	  // Remove the search by
	  aDFilter = removeSearchConstraint(aDFilter,
												 PRODUCTIONLINE_KEY);
	}

	// The base receives the filter without PRODUCTIONLINE_KEY conditions, so they are never stored
	// at this level.
	super.setInnerData(aDFilter);

	// Move an existing production line work center sub-filter, if present, into the dedicated one
	FilterSearchConstraint subFilterSearchConstraint =
		getSearchBySubFilter(KEY,
							 (short) 2,
							 IProductionLineWorkCenterFilterAttributes.CHILD_KEY,
							 (short) 179);

	// A nested filter found under KEY against the link's CHILD_KEY is taken out and its data
	// copied into the cached one. Removing it first keeps the same conditions from being held
	// twice.
	if (subFilterSearchConstraint != null) {
	  DSubFilter subFilter = (DSubFilter)subFilterSearchConstraint.getSubFilter().
		  getInnerData();
	  removeSearchBy(subFilterSearchConstraint);
	  this.getProductionLineWorkCenterFilter().copyFrom(subFilter);
	}

	// Re-add the production line key constraints on the sub-filter
	for (int i = 0; i < searchBySearchConstraint.length; i++) {
	  this.getProductionLineWorkCenterFilter().addSearchBy(
		  IProductionLineWorkCenterFilterAttributes.PARENT_KEY,
		  searchBySearchConstraint[i].getComparisonOperator(),
		  searchBySearchConstraint[i].getValues());
	}
  }

  /**
   * The base duplicate does not share the cached sub-filter reference. Its data is deep-copied
   * into the clone's own sub-filter, so editing one filter never changes the other. Any copy
   * failure is rethrown as a AlleviaException.
   */
  public Filter duplicate() throws AlleviaException {
	WorkCenterFilter aClonedFilter = (WorkCenterFilter)super.duplicate();
	// Without a cached link filter, the clone is returned as the base built it.
	if (mProductionLineWorkCenterFilter != null) {
	  try {
		aClonedFilter.getProductionLineWorkCenterFilter().setInnerData(
			(DFilter)
			DataObjectCopier
			.deepCopy(mProductionLineWorkCenterFilter.getInnerData()));
	  }
	  catch (Exception ex) {
		throw ErrorHandling.createAlleviaException(this, ex);
	  }
	}
	return aClonedFilter;
  }

  public void reset() {
	super.reset();
	// Clearing the reference makes the next getter call build and register a new link filter
	// instead of returning the old instance.
	mProductionLineWorkCenterFilter = null;
  }

  /**
   * Creates the link filter on first use, gives it this filter's object source, and registers it
   * once under KEY against the link's CHILD_KEY. Every later call returns the same instance, so
   * conditions added through it accumulate in one nested filter.
   */
  private ProductionLineWorkCenterFilter getProductionLineWorkCenterFilter() {
	if (mProductionLineWorkCenterFilter == null) {
	  mProductionLineWorkCenterFilter = new ProductionLineWorkCenterFilter(
		  getServer());
	  mProductionLineWorkCenterFilter.setObjectSource(this.getObjectSource());
	  addSearchBy(KEY,
				  (short) 2,
				  IProductionLineWorkCenterFilterAttributes.CHILD_KEY,
				  mProductionLineWorkCenterFilter);
	}
	return mProductionLineWorkCenterFilter;
  }

  public WorkCenterFilter forLocationEqualTo(String location) {
	addSearchBy(LOCATION_NAME, (short) 1, location);
	return this;
  }

  public WorkCenterFilter forNameStartingWith(String name) {
	addSearchBy(NAME, (short) 8, name);
	return this;
  }

  public WorkCenterFilter forNameEqualTo(String name) {
	addSearchBy(NAME, (short) 1, name);
	return this;
  }

  public WorkCenterFilter forNameContaining(String name) {
	addSearchBy(NAME, (short) 10, name);
	return this;
  }

  public WorkCenterFilter forSiteIdEqualTo(String siteId) {
	this.addSearchSiteIdBy((short) 1, siteId);
	return this;
  }

  public WorkCenterFilter forSiteNumberEqualTo(int siteNumber) {
	this.addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
	return this;
  }

  /**
   * Adds to the shared cached link filter, so repeated calls stack conditions on one nested filter
   * rather than adding new ones.
   */
  public WorkCenterFilter forProductionLineKeyEqualTo(long productionLineKey) {
	this.getProductionLineWorkCenterFilter().
		forProductionLineKeyEqualTo(productionLineKey);
	return this;
  }

  public WorkCenterFilter forUda0EqualTo(String uda) {
	this.forUda((short) 1, uda, 0);
	return this;
  }

  public WorkCenterFilter forUda1EqualTo(String uda) {
	this.forUda((short) 1, uda, 1);
	return this;
  }

  public WorkCenterFilter forUda2EqualTo(String uda) {
	this.forUda((short) 1, uda, 2);
	return this;
  }

  public WorkCenterFilter forUda3EqualTo(String uda) {
	this.forUda((short) 1, uda, 3);
	return this;
  }

  public WorkCenterFilter forUda4EqualTo(String uda) {
	this.forUda((short) 1, uda, 4);
	return this;
  }

  public WorkCenterFilter forUda0Containing(String uda) {
	this.forUda((short) 10, uda, 0);
	return this;
  }

  public WorkCenterFilter forUda1Containing(String uda) {
	this.forUda((short) 10, uda, 1);
	return this;
  }

  public WorkCenterFilter forUda2Containing(String uda) {
	this.forUda((short) 10, uda, 2);
	return this;
  }

  public WorkCenterFilter forUda3Containing(String uda) {
	this.forUda((short) 10, uda, 3);
	return this;
  }

  public WorkCenterFilter forUda4Containing(String uda) {
	this.forUda((short) 10, uda, 4);
	return this;
  }

  /**
   * The creation-time methods pair the Time with an operator code on CREATION_TIME. The
   * time-of-day variants differ only in the code passed.
   */
  public WorkCenterFilter forCreationTimeGreaterThanOrEqualTo(Time time) {
	addSearchBy(CREATION_TIME, (short) 6, time);
	return this;
  }

  public WorkCenterFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time) {
	addSearchBy(CREATION_TIME, (short) 15,
				time);
	return this;
  }

  public WorkCenterFilter forCreationTimeLessThan(Time time) {
	addSearchBy(CREATION_TIME, (short) 5, time);
	return this;
  }

  public WorkCenterFilter forCreationTimeOfDayLessThan(Time time) {
	addSearchBy(CREATION_TIME, (short) 14, time);
	return this;
  }

  public WorkCenterFilter forUdt0GreaterThanOrEqualTo(Time time) {
	this.forUdt((short) 6, time, 0);
	return this;
  }

  public WorkCenterFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time time) {
	this.forUdt((short) 15, time, 0);
	return this;
  }

  public WorkCenterFilter forUdt0LessThan(Time time) {
	this.forUdt((short) 5, time, 0);
	return this;
  }

  public WorkCenterFilter forUdt0TimeOfDayLessThan(Time time) {
	this.forUdt((short) 14, time, 0);
	return this;
  }

  public WorkCenterFilter forUdt1GreaterThanOrEqualTo(Time time) {
	this.forUdt((short) 6, time, 1);
	return this;
  }

  public WorkCenterFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time time) {
	this.forUdt((short) 15, time, 1);
	return this;
  }

  public WorkCenterFilter forUdt1LessThan(Time time) {
	this.forUdt((short) 5, time, 1);
	return this;
  }

  public WorkCenterFilter forUdt1TimeOfDayLessThan(Time time) {
	this.forUdt((short) 14, time, 1);
	return this;
  }

  public WorkCenterFilter forUdt2GreaterThanOrEqualTo(Time time) {
	this.forUdt((short) 6, time, 2);
	return this;
  }

  public WorkCenterFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time time) {
	this.forUdt((short) 15, time, 2);
	return this;
  }

  public WorkCenterFilter forUdt2LessThan(Time time) {
	this.forUdt((short) 5, time, 2);
	return this;
  }

  public WorkCenterFilter forUdt2TimeOfDayLessThan(Time time) {
	this.forUdt((short) 14, time, 2);
	return this;
  }

  public WorkCenterFilter forWorkScheduleEqualTo(WorkSchedule schedule) {
	// A null schedule adds no condition and the filter is returned unchanged.
	if (schedule != null) {
	  this.forWorkScheduleKeyEqualTo(schedule.getKey());
	}
	return this;
  }

  public WorkCenterFilter forWorkScheduleKeyEqualTo(long workScheduleKey) {
	this.addSearchBy(WORK_SCHEDULE_KEY, (short) 1,
					 workScheduleKey);
	return this;
  }

  /**
   * Matches by name through a nested WorkScheduleFilter. WORK_SCHEDULE_KEY is compared against the
   * KEY of the schedules that filter selects, so the name lookup is part of the query itself.
   */
  public WorkCenterFilter forWorkScheduleNameEqualTo(String name) {
	WorkScheduleFilter workScheduleFilter = new WorkScheduleFilter(getServer());
	workScheduleFilter.forNameEqualTo(name);
	this.addSearchBy(WORK_SCHEDULE_KEY,
					 (short) 2,
					 IWorkScheduleFilterAttributes.KEY,
					 workScheduleFilter);
	return this;
  }

  /**
   * Supplies the count 5 and the work-center object type for every UDA condition. orderByUda
   * passes the same 5 to getUDAKeyFromIndex, so the two values must change together.
   */
  protected void forUda(short operator, String uda, int index) {
	this.forUda(operator, uda, index, 5, IObjectTypes.WORK_CENTER);
  }

  /**
   * Supplies the count 3 and the work-center type for every UDT condition, matching the 3 used in
   * orderByUdt.
   */
  protected void forUdt(short operator, Time time, int index) {
	this.forUdt(operator, time, index, 3, IObjectTypes.WORK_CENTER);
  }

  public WorkCenterFilter forSublotAccessTypeEqualTo(short value) {
	addSearchBy(SUBLOT_ACCESS_TYPE, (short) 1, value);
	return this;
  }

  /**
   * Every current-state method passes KEY and the work-center type to a base helper that builds
   * the state condition. The one-argument overloads leave out the sub-state.
   */
  public WorkCenterFilter forCurrentStateStartingWith(String masterState,
	  String subState) {
	super._forCurrentStateStartingWith(KEY, masterState, subState,
								 IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateEqualTo(String masterState,
	  String subState) {
	super._forCurrentStateEqualTo(KEY, masterState, subState,
							IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateContaining(String masterState,
	  String subState) {
	super._forCurrentStateContaining(KEY,
							   masterState, subState,
							   IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateNotEqualTo(String masterState,
	  String subState) {
	super._forCurrentStateNotEqualTo(KEY,
							   masterState, subState,
							   IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateIn(String masterState,
											String[] subStates) {
	super._forCurrentStateIn(KEY, masterState, subStates,
					   IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateNotEqualTo(String masterState) {
	super._forCurrentStateNotEqualTo(KEY,
							   masterState,
							   IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateIn(String[] masterStates) {
	super._forCurrentStateIn(KEY, masterStates,
					   IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateStartingWith(String masterState) {
	super._forCurrentStateStartingWith(KEY, masterState,
								 IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateEqualTo(String masterState) {
	super._forCurrentStateEqualTo(KEY, masterState,
							IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCurrentStateContaining(String masterState) {
	super._forCurrentStateContaining(KEY, masterState,
							   IObjectTypes.WORK_CENTER);
	return this;
  }

  public WorkCenterFilter forCapacityGreaterThanOrEqualTo(MeasuredValue
	  capacity) {
	this.addSearchBy(CAPACITY, (short) 6, capacity);
	return this;
  }

  public WorkCenterFilter forCapacityGreaterThan(MeasuredValue capacity) {
	this.addSearchBy(CAPACITY, (short) 4, capacity);
	return this;
  }

  public WorkCenterFilter forCapacityLessThan(MeasuredValue capacity) {
	this.addSearchBy(CAPACITY, (short) 5, capacity);
	return this;
  }

  public WorkCenterFilter forCapacityLessThanOrEqualTo(MeasuredValue capacity) {
	this.addSearchBy(CAPACITY, (short) 7, capacity);
	return this;
  }

  /**
   * Builds a new link filter on each call, so calling twice adds two separate nested conditions.
   * This filter's KEY is matched against the link's PARENT_KEY.
   */
  public WorkCenterFilter forChildEquipmentsIn(EquipmentFilter equipmentFilter) {
	WorkCenterEquipmentFilter workCenterEquipmentFilter =
		new WorkCenterEquipmentFilter(getServer());
	workCenterEquipmentFilter.forChildEquipmentsIn(equipmentFilter);

	this.addSearchBy(KEY, (short) 2,
					 IWorkCenterEquipmentFilterAttributes.PARENT_KEY, workCenterEquipmentFilter);
	return this;
  }

  public WorkCenterFilter forChildStorageUnitsIn(StorageUnitFilter
		storageUnitFilter)
  {
	// Same pattern as forChildEquipmentsIn, using the storage-unit link filter.
	WorkCenterStorageUnitFilter workCenterStorageUnitFilter =
		new WorkCenterStorageUnitFilter(getServer());
	workCenterStorageUnitFilter.forChildStorageUnitsIn(storageUnitFilter);
	this.addSearchBy(KEY, (short) 2,
					 IWorkCenterStorageUnitFilterAttributes.PARENT_KEY, workCenterStorageUnitFilter);
	return this;
  }

  public WorkCenterFilter forChildCarriersIn(CarrierFilter carrierFilter) {
	// Same pattern as forChildEquipmentsIn, using the carrier link filter.
	WorkCenterCarrierFilter workCenterCarrierFilter = new WorkCenterCarrierFilter(
		getServer());
	workCenterCarrierFilter.forChildCarriersIn(carrierFilter);
	this.addSearchBy(KEY, (short) 2,
					 IWorkCenterCarrierFilterAttributes.PARENT_KEY, workCenterCarrierFilter);
	return this;
  }

  /**
   * Unlike forProductionLineKeyEqualTo, this builds its own ProductionLineWorkCenterFilter and
   * adds it as a separate nested condition instead of using the cached one.
   */
  public WorkCenterFilter forParentProductionLinesIn(ProductionLineFilter
	  filter) {
	ProductionLineWorkCenterFilter productionLineWorkCenterFilter = new
		ProductionLineWorkCenterFilter(getServer());
	productionLineWorkCenterFilter.forParentProductionLinesIn(filter);
	this.addSearchBy(KEY,
					 (short) 2,
					 IProductionLineWorkCenterFilterAttributes.CHILD_KEY,
					 productionLineWorkCenterFilter);
	return this;
  }

  public WorkCenterFilter orderByCreationTime(boolean orderByAsc) {
	// true passes order code 1 and false passes 2. Every order-by method in this class uses the
	// same mapping.
	addOrderBy(CREATION_TIME,
			   (orderByAsc ? (short) 1 : (short) 2));
	return this;
  }

  public WorkCenterFilter orderByLocation(boolean orderByAsc) {
	addOrderBy(LOCATION_NAME,
			   (orderByAsc ? (short) 1 : (short) 2));
	return this;
  }

  public WorkCenterFilter orderBySublotAccessType(boolean orderByAsc) {
	addOrderBy(SUBLOT_ACCESS_TYPE,
			   (orderByAsc ? (short) 1 : (short) 2));
	return this;
  }

  public WorkCenterFilter orderByName(boolean orderByAsc) {
	addOrderBy(NAME,
			   (orderByAsc ? (short) 1 : (short) 2));
	return this;
  }

  public WorkCenterFilter orderByUda(int udaIndex, boolean orderByAsc) {
	this.orderByUda(UDADefinition.getUDAKeyFromIndex(5,
		udaIndex), orderByAsc);
	return this;
  }

  /**
   * UDT ordering also goes through orderByUda. Only the key differs, taken from the UDT index with
   * count 3.
   */
  public WorkCenterFilter orderByUdt(int udtIndex, boolean orderByAsc) {
	this.orderByUda(UDADefinition.getUDTKeyFromIndex(3,
		udtIndex), orderByAsc);
	return this;
  }

  public WorkCenterFilter orderByCapacity(boolean orderByAsc) {
	this.addOrderBy(CAPACITY,
					(orderByAsc ? (short) 1 : (short) 2));
	return this;
  }

  /**
   This function restricts this filter to work centers that are
   downstream from the given connectable.
   @param connectable the given connectable.
   @return this filter.
   */
  public WorkCenterFilter isDownstreamFrom(IConnectable connectable)
  {
	// A null connectable adds nothing. Any other argument must also be Keyed, since the cast
	// throws ClassCastException otherwise. Its key, and the object type resolved from its class
	// name, feed the values built for the KEY condition.
	if (connectable != null) {
	  Keyed keyedConnectable = (Keyed)connectable;

	  this.addSearchBy(KEY,
					   (short) 18,
					   ConnectableUtility.createIsDownstreamFromFilterValues(
						   keyedConnectable.getKey(),
						   DataTypeMapper.getObjectTypeByClassName(keyedConnectable.
		  getClassType()),
						   (short) 51));
	}
	return this;
  }

  /**
   This function restricts this filter to work centers that are
   upstream from the given connectable.
   @param connectable the given connectable.
   @return this filter.
   */
  public WorkCenterFilter isUpstreamFrom(IConnectable connectable) {
	// Mirrors isDownstreamFrom, using operator code 19 and the upstream value builder.
	if (connectable != null) {
	  Keyed keyedConnectable = (Keyed)connectable;

	  this.addSearchBy(KEY,
					   (short) 19,
					   ConnectableUtility.createIsUpstreamFromFilterValues(
						   keyedConnectable.getKey(),
						   DataTypeMapper.getObjectTypeByClassName(keyedConnectable.
		  getClassType()),
						   (short) 51));
	}
	return this;
  }

}
