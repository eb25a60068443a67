/*
 * Builds search criteria for equipment through a chainable API. Each for… method records an
 * attribute, an operator code and a value (or a sub-filter) on the inherited filter and returns
 * this, while the orderBy… methods add sort keys. Work center and production line criteria go
 * through a lazily built chain of nested filters: from equipment to a work-center-equipment link
 * filter, and from that to a production-line-work-center link filter. setInnerData moves flat work
 * center and line constraints from incoming data into that chain, reset discards the chain, and
 * duplicate deep-copies its work-center part. The serialization hooks call getInnerData before the
 * default field writing.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IEquipmentEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataObjectCopier;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Uses default field serialization, so the two nested filter fields below are written and read
 * along with this object.
 */
public class EquipmentFilter extends ResourceObjectFilter implements IEquipmentFilterAttributes, Serializable, IConnectableFilter {

  /**
   * Created on first use by getWorkCenterEquipmentFilter and attached once as a sub-filter on this
   * filter's KEY. Null means no work center or production line criteria have been routed yet.
   */
  private WorkCenterEquipmentFilter            mWorkCenterEquipmentFilter           = null;
  /**
   * Hangs off the work-center filter rather than this one, so creating it also creates and
   * attaches the work-center filter; equipment reaches production lines only through work centers.
   */
  private ProductionLineWorkCenterFilter       mProductionLineWorkCenterFilter      = null;

  public EquipmentFilter(final Server server) {
    super(IObjectTypes.EQUIPMENT, server);
  }

  /**
   * Restores fields by default reading only; the nested filter fields come back as written, with
   * no re-attachment step.
   */
  private void readObject(final ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
  }

  private void writeObject(final ObjectOutputStream out) throws IOException {
    // Called for its side effect with the result discarded, so whatever getInnerData brings up to
    // date on this object is in place before the fields are written.
    getInnerData();
    out.defaultWriteObject();
  } // end writeObject

  /**
   * Takes raw filter data and rebuilds the nested structure. Flat WORK_CENTER_KEY and
   * PRODUCTION_LINE_KEY constraints and any existing work-center sub-filter constraint are removed
   * from the data, then replayed into the nested filters. Example: incoming data with two work
   * center constraints and one line constraint ends with none of them at the top level, two
   * PARENT_KEY constraints in the work-center filter and one in the line filter.
   */
  @Override
  protected void setInnerData(DFilter innerData) {
    // pull out work center and production line constraints; they are re-added to the nested sub filters below
    DFilterSearchConstraint[] oldWorkCenters = FilterSupport.getSearchConstraints(innerData, WORK_CENTER_KEY);
    // Removal is skipped when nothing matched, leaving the data as passed in.
    if (oldWorkCenters.length > 0) {
      innerData = removeSearchConstraint(innerData, WORK_CENTER_KEY);
    }

    // Installs the data without work center constraints; the line constraints are still present
    // here and are read from innerData below, not from the installed state.
    super.setInnerData(innerData);

    DFilterSearchConstraint[] oldLines = FilterSupport.getSearchConstraints(innerData, PRODUCTION_LINE_KEY);
    if (oldLines.length > 0) {
      innerData = removeSearchConstraint(innerData, PRODUCTION_LINE_KEY);
    }
    // A second install so the installed data has both kinds stripped before the sub-filter lookup
    // and removal below work on this filter.
    super.setInnerData(innerData);

    // Looks for a sub-filter constraint linking this KEY to the work-center link filter's
    // CHILD_KEY, the same shape getWorkCenterEquipmentFilter attaches.
    FilterSearchConstraint subFilterSearchConstraint = getSearchBySubFilter(KEY, (short) 2,
        IWorkCenterEquipmentFilterAttributes.CHILD_KEY, (short) 181);

    if (subFilterSearchConstraint != null) {
      DSubFilter oldFilter = (DSubFilter) subFilterSearchConstraint.getSubFilter().getInnerData();
      // Removal comes before getWorkCenterEquipmentFilter runs, because that call attaches a new
      // constraint of the same shape when the field is null; removing first avoids two of them
      // side by side.
      removeSearchBy(subFilterSearchConstraint);
      // The old sub-filter's contents are copied into the nested filter, so criteria already in it
      // survive alongside the ones replayed below.
      getWorkCenterEquipmentFilter().copyFrom(oldFilter);
    }

    // now restore old work center filters
    for (int i = 0; i < oldWorkCenters.length; i++) {
      // Each flat work center constraint is replayed as a PARENT_KEY constraint on the link
      // filter, keeping its original operator and values.
      getWorkCenterEquipmentFilter().addSearchBy(IWorkCenterEquipmentFilterAttributes.PARENT_KEY, oldWorkCenters[i].getComparisonOperator(), oldWorkCenters[i].getValues());
    }

    // now restore old lines filters
    for (int i = 0; i < oldLines.length; i++) {
      // Line constraints go to the production line filter, which this call attaches inside the
      // work-center filter, creating that filter too if needed.
      getProductionLineWorkCenterFilter().addSearchBy(IProductionLineWorkCenterFilterAttributes.PARENT_KEY, oldLines[i].getComparisonOperator(), oldLines[i].getValues());
    }
  }

  /**
   * Deep-copies the work-center filter's inner data into the copy's own nested filter, so later
   * changes to either filter's work center criteria don't reach the other. Nothing extra is done
   * when this filter never created one.
   */
  @Override
  public Filter duplicate() throws AlleviaException {
    EquipmentFilter copy = (EquipmentFilter) super.duplicate();
    if (mWorkCenterEquipmentFilter != null) {
      try {
        copy.getWorkCenterEquipmentFilter().setInnerData((DFilter) DataObjectCopier.deepCopy(mWorkCenterEquipmentFilter.getInnerData()));
      } catch (Exception ex) {
        // Any failure of the copy or install is wrapped by ErrorHandling into an AlleviaException
        // for this filter.
        throw ErrorHandling.createAlleviaException(this, ex);
      }
    }
    return copy;
  }

  /**
   * The fields are cleared after the parent reset so the next work center or line call builds
   * fresh nested filters and attaches them again, instead of adding criteria to objects created
   * before the reset.
   */
  @Override
  public void reset() {
    super.reset();
    mWorkCenterEquipmentFilter = null;
    mProductionLineWorkCenterFilter = null;
  }

  private WorkCenterEquipmentFilter getWorkCenterEquipmentFilter() {
    if (mWorkCenterEquipmentFilter == null) {
      mWorkCenterEquipmentFilter = new WorkCenterEquipmentFilter(getServer());
      // The object source is copied once at creation; later calls on this filter don't update it
      // here.
      mWorkCenterEquipmentFilter.setObjectSource(getObjectSource());
      // Attached immediately, so later forWorkCenterKeyEqualTo calls and the line filter all
      // accumulate in this one sub-filter constraint.
      addSearchBy(KEY, (short) 2, IWorkCenterEquipmentFilterAttributes.CHILD_KEY, mWorkCenterEquipmentFilter);

    }
    return mWorkCenterEquipmentFilter;
  }

  private ProductionLineWorkCenterFilter getProductionLineWorkCenterFilter() {
    if (mProductionLineWorkCenterFilter == null) {
      mProductionLineWorkCenterFilter = new ProductionLineWorkCenterFilter(getServer());
      mProductionLineWorkCenterFilter.setObjectSource(getObjectSource());
      // Attached on the work-center filter's PARENT_KEY, so a line key narrows work centers, which
      // in turn narrow equipment.
      getWorkCenterEquipmentFilter().addSearchBy(IWorkCenterEquipmentFilterAttributes.PARENT_KEY, (short) 2, IProductionLineWorkCenterFilterAttributes.CHILD_KEY, mProductionLineWorkCenterFilter);

    }
    return mProductionLineWorkCenterFilter;
  }

  public EquipmentFilter forLocationKeyEqualTo(long key) {
    addSearchBy(LOCATION_KEY, (short) 1, key);
    return this;
  }

  public EquipmentFilter forLocationEqualTo(String l) {
    addSearchBy(LOCATION_NAME, (short) 1, l);
    return this;
  }

  public EquipmentFilter forNameStartingWith(String name) {
    addSearchBy(NAME, (short) 8, name);
    return this;
  }

  public EquipmentFilter forNameEqualWith(String name) {
    addSearchBy(NAME, (short) 1, name);
    return this;
  }

  public EquipmentFilter forNameContaining(String name) {
    addSearchBy(NAME, (short) 10, name);
    return this;
  }

  public EquipmentFilter forSiteIdEqualTo(String symID) {
    addSearchSiteIdBy((short) 1, symID);
    return this;
  }

  public EquipmentFilter forSiteNumberEqualTo(int siteID) {
    addSearchBy(SITE_NUMBER, (short) 1, siteID);
    return this;
  }

  /**
   * Limit results to the given work center
   * 
   * @param key - the work center key
   */
  public EquipmentFilter forWorkCenterKeyEqualTo(long key) {
    // Repeated calls add more constraints to the same cached link filter.
    getWorkCenterEquipmentFilter().forWorkCenterKeyEqualTo(key);
    return this;
  }

  /**
   * A null schedule adds nothing and returns this unchanged.
   */
  public EquipmentFilter forWorkScheduleEqualTo(WorkSchedule workSchedule) {
    if (workSchedule != null) {
      return forWorkScheduleKeyEqualTo(workSchedule.getKey());
    }
    return this;
  }

  public EquipmentFilter forWorkScheduleKeyEqualTo(long key) {
    addSearchBy(WORK_SCHEDULE_KEY, (short) 1, key);
    return this;
  }

  /**
   * Each call builds a new schedule filter by name and links this filter's WORK_SCHEDULE_KEY to
   * that filter's KEY, so the name is resolved by the sub-filter rather than by a key lookup here.
   */
  public EquipmentFilter forWorkScheduleNameEqualTo(String shiftName) {
    WorkScheduleFilter shiftFilter = new WorkScheduleFilter(getServer());
    shiftFilter.forNameEqualTo(shiftName);
    addSearchBy(WORK_SCHEDULE_KEY, (short) 2, IWorkScheduleFilterAttributes.KEY, shiftFilter);
    return this;    
  }

  /**
   * Creates the work-center and line nested filters on first use, then adds the key constraint to
   * the line filter.
   */
  public EquipmentFilter forProductionLineKeyEqualTo(long key) {
    getProductionLineWorkCenterFilter().forProductionLineKeyEqualTo(key);
    return this;
  }

  public EquipmentFilter forToolEqualTo(boolean tool) {
    addSearchBy(TOOL, (short) 1, tool);
    return this;
  }

  public EquipmentFilter forSublotAccessTypeEqualTo(short saType) {
    addSearchBy(SUBLOT_ACCESS_TYPE, (short) 1, saType);
    return this;
  }

  /**
   * The current-state methods delegate to the parent helpers with this filter's KEY and the
   * equipment object type. The variants differ by whether a level is given and by which helper
   * they call.
   */
  public EquipmentFilter forCurrentStateStartingWith(String op, String level) {
    super._forCurrentStateStartingWith(KEY, op, level, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateEqualTo(String op, String level) {
    super._forCurrentStateEqualTo(KEY, op, level, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateContaining(String op, String level) {
    super._forCurrentStateContaining(KEY, op, level, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateNotEqualTo(String op, String level) {
    super._forCurrentStateNotEqualTo(KEY, op, level, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateIn(String op, String[] level) {
    super._forCurrentStateIn(KEY, op, level, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateNotEqualTo(String op) {
    super._forCurrentStateNotEqualTo(KEY, op, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateIn(String[] op) {
    super._forCurrentStateIn(KEY, op, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateStartingWith(String op) {
    super._forCurrentStateStartingWith(KEY, op, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateEqualTo(String op) {
    super._forCurrentStateEqualTo(KEY, op, IObjectTypes.EQUIPMENT);
    return this;
  }

  public EquipmentFilter forCurrentStateContaining(String op) {
    super._forCurrentStateContaining(KEY, op, IObjectTypes.EQUIPMENT);
    return this;
  }

  /**
   * The UDA methods differ only in the operator code (1 or 10) and the index, which runs 0 to 4.
   * The UDT methods below cover indices 0 to 2, and both kinds pass through forUda and forUdt.
   */
  public EquipmentFilter forUda0EqualTo(String value) {
    forUda((short) 1, value, 0);
    return this;
  }

  public EquipmentFilter forUda1EqualTo(String value) {
    forUda((short) 1, value, 1);
    return this;
  }

  public EquipmentFilter forUda2EqualTo(String value) {
    forUda((short) 1, value, 2);
    return this;
  }

  public EquipmentFilter forUda3EqualTo(String value) {
    forUda((short) 1, value, 3);
    return this;
  }

  public EquipmentFilter forUda4EqualTo(String value) {
    forUda((short) 1, value, 4);
    return this;
  }

  public EquipmentFilter forUda0Containing(String value) {
    forUda((short) 10, value, 0);
    return this;
  }

  public EquipmentFilter forUda1Containing(String value) {
    forUda((short) 10, value, 1);
    return this;
  }

  public EquipmentFilter forUda2Containing(String value) {
    forUda((short) 10, value, 2);
    return this;
  }

  public EquipmentFilter forUda3Containing(String value) {
    forUda((short) 10, value, 3);
    return this;
  }

  public EquipmentFilter forUda4Containing(String value) {
    forUda((short) 10, value, 4);
    return this;
  }

  /**
   * Creation time bounds use the same operator codes as the UDT methods: 6 and 5 for the date-time
   * forms, 15 and 14 for the time-of-day forms.
   */
  public EquipmentFilter forCreationTimeGreaterThanOrEqualTo(Time value) {
    addSearchBy(CREATION_TIME, (short) 6, value);
    return this;
  }

  public EquipmentFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time value) {
    addSearchBy(CREATION_TIME, (short) 15, value);
    return this;
  }

  public EquipmentFilter forCreationTimeLessThan(Time value) {
    addSearchBy(CREATION_TIME, (short) 5, value);
    return this;
  }

  public EquipmentFilter forCreationTimeOfDayLessThan(Time value) {
    addSearchBy(CREATION_TIME, (short) 14, value);
    return this;
  }

  public EquipmentFilter forUdt0GreaterThanOrEqualTo(Time value) {
    forUdt((short) 6, value, 0);
    return this;
  }

  public EquipmentFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time value) {
    forUdt((short) 15, value, 0);
    return this;
  }

  public EquipmentFilter forUdt0LessThan(Time value) {
    forUdt((short) 5, value, 0);
    return this;
  }

  public EquipmentFilter forUdt0TimeOfDayLessThan(Time value) {
    forUdt((short) 14, value, 0);
    return this;
  }

  public EquipmentFilter forUdt1GreaterThanOrEqualTo(Time value) {
    forUdt((short) 6, value, 1);
    return this;
  }

  public EquipmentFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time value) {
    forUdt((short) 15, value, 1);
    return this;
  }

  public EquipmentFilter forUdt1LessThan(Time value) {
    forUdt((short) 5, value, 1);
    return this;
  }

  public EquipmentFilter forUdt1TimeOfDayLessThan(Time value) {
    forUdt((short) 14, value, 1);
    return this;
  }

  public EquipmentFilter forUdt2GreaterThanOrEqualTo(Time value) {
    forUdt((short) 6, value, 2);
    return this;
  }

  public EquipmentFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time value) {
    forUdt((short) 15, value, 2);
    return this;
  }

  public EquipmentFilter forUdt2LessThan(Time value) {
    forUdt((short) 5, value, 2);
    return this;
  }

  public EquipmentFilter forUdt2TimeOfDayLessThan(Time value) {
    forUdt((short) 14, value, 2);
    return this;
  }

  /**
   * Adds the value 5 and the equipment type to the call. The 5 matches what orderByUda passes to
   * UDADefinition, and the public UDA methods use indices 0 to 4.
   */
  protected void forUda(short oper, String value, int index) {
    forUda(oper, value, index, 5, IObjectTypes.EQUIPMENT);
  }

  /**
   * Does the same for UDTs with 3, matching orderByUdt and the indices 0 to 2 used above.
   */
  protected void forUdt(short oper, Time value, int index) {
    forUdt(oper, value, index, 3, IObjectTypes.EQUIPMENT);
  }

  public EquipmentFilter forValidityStartTimeOfDayLessThan(Time tod) {
    addSearchBy(VALIDITY_START_TIME, (short) 14, tod);
    return this;
  }

  public EquipmentFilter forValidityEndTimeOfDayLessThanOrEqualTo(Time tod) {
    addSearchBy(VALIDITY_END_TIME, (short) 16, tod);
    return this;
  }

  public EquipmentFilter forValidityStartTimeOfDayGreaterThanOrEqualTo(Time tod) {
    addSearchBy(VALIDITY_START_TIME, (short) 15, tod);
    return this;
  }

  public EquipmentFilter forValidityEndTimeOfDayGreaterThanOrEqualTo(Time tod) {
    addSearchBy(VALIDITY_END_TIME, (short) 15, tod);
    return this;
  }

  public EquipmentFilter forValidityFirstVersionLevelGreaterThanOrEqualTo(Integer value) {
    addSearchBy(VALIDITY_FIRST_VPVERSION_LEVEL, (short) 6, value);
    return this;
  }

  public EquipmentFilter forValidityFirstVersionLevelLessThanOrEqualTo(Integer value) {
    addSearchBy(VALIDITY_FIRST_VPVERSION_LEVEL, (short) 7, value);
    return this;
  }

  public EquipmentFilter forValidityVersionStringLike(String value) {
    addSearchBy(VALIDITY_FIRST_VPVERSION_LEVEL, (short) 17, value);
    return this;
  }

  public EquipmentFilter forValidityFirstVersionLevelEqual(Integer value) {
    addSearchBy(VALIDITY_FIRST_VPVERSION_LEVEL, (short) 1, value);
    return this;
  }

  public EquipmentFilter forCapacityGreaterThanOrEqualTo(MeasuredValue value) {
    addSearchBy(CAPACITY, (short) 6, value);
    return this;
  }

  public EquipmentFilter forCapacityGreaterThan(MeasuredValue value) {
    addSearchBy(CAPACITY, (short) 4, value);
    return this;
  }

  public EquipmentFilter forCapacityLessThan(MeasuredValue value) {
    addSearchBy(CAPACITY, (short) 5, value);
    return this;
  }

  public EquipmentFilter forCapacityLessThanOrEqualTo(MeasuredValue value) {
    addSearchBy(CAPACITY, (short) 7, value);
    return this;
  }

  /**
   * A null argument adds nothing. Otherwise the object must also be Keyed, or the cast below
   * throws ClassCastException.
   */
  public EquipmentFilter isDownstreamFrom(IConnectable connectableObject) {
    if (connectableObject != null) {
      Keyed keyedObject = (Keyed) connectableObject;
      // The search values combine the object's key, its object type looked up from its class type
      // name, and the equipment type as the target type.
      addSearchBy(KEY, (short) 18,
          ConnectableUtility.createIsDownstreamFromFilterValues(keyedObject.getKey(), DataTypeMapper.getObjectTypeByClassName(keyedObject.getClassType()),
              IObjectTypes.EQUIPMENT));
    }
    return this;
  }

  public EquipmentFilter isUpstreamFrom(IConnectable connectableObject) {
    if (connectableObject != null) {
      Keyed keyedObject = (Keyed) connectableObject;
      // Built the same way as isDownstreamFrom, with the upstream helper and operator code 19.
      addSearchBy(KEY, (short) 19,
          ConnectableUtility.createIsUpstreamFromFilterValues(keyedObject.getKey(), DataTypeMapper.getObjectTypeByClassName(keyedObject.getClassType()),
              IObjectTypes.EQUIPMENT));
    }
    return this;
  }

  /**
   * Unlike forWorkCenterKeyEqualTo, each call makes a new link filter and attaches a separate
   * sub-filter constraint, leaving the cached work-center filter untouched.
   */
  public EquipmentFilter forParentWorkCentersIn(WorkCenterFilter workCenterFilter) {    
    WorkCenterEquipmentFilter workCenterEquipmentFilter = new WorkCenterEquipmentFilter(getServer());
    workCenterEquipmentFilter.forParentWorkCentersIn(workCenterFilter);
    addSearchBy(KEY, (short) 2, IWorkCenterEquipmentFilterAttributes.CHILD_KEY, workCenterEquipmentFilter);
    return this;
  }
  
  /**
   * Follows the same pattern through an equipment-to-equipment link filter, matching this filter's
   * KEY against that filter's CHILD_KEY.
   */
  public EquipmentFilter forParentEquipmentIn(EquipmentFilter equipmentFilter) {
    EquipmentEquipmentFilter equipmentEquipmentFilter = new EquipmentEquipmentFilter(getServer());
    equipmentEquipmentFilter.forParentEquipmentsIn(equipmentFilter);
    addSearchBy(KEY, (short) 2, IEquipmentEquipmentFilterAttributes.CHILD_KEY, equipmentEquipmentFilter);
    return this;
  }

  /**
   * The asc flag selects sort code 1, otherwise 2; every orderBy method here uses this pair.
   */
  public EquipmentFilter orderByLocation(boolean asc) {
    addOrderBy(LOCATION_NAME, asc ? (short) 1 : (short) 2);
    return this;
  }

  public EquipmentFilter orderBySublotAccessType(boolean asc) {
    addOrderBy(SUBLOT_ACCESS_TYPE, asc ? (short) 1 : (short) 2);
    return this;
  }

  public EquipmentFilter orderByName(boolean asc) {
    addOrderBy(NAME, asc ? (short) 1 : (short) 2);
    return this;
  }

  /**
   * Converts the UDA index to a key through UDADefinition with the value 5, then passes it to the
   * inherited orderByUda.
   */
  public EquipmentFilter orderByUda(int no, boolean asc) {
    orderByUda(UDADefinition.getUDAKeyFromIndex(5, no), asc);
    return this;
  }

  /**
   * Builds a UDT key with the value 3 and hands it to the same inherited orderByUda used for UDA
   * keys.
   */
  public EquipmentFilter orderByUdt(int no, boolean asc) {
    orderByUda(UDADefinition.getUDTKeyFromIndex(3, no), asc);
    return this;
  }

  public EquipmentFilter orderByCapacity(boolean asc) {
    addOrderBy(CAPACITY, asc ? (short) 1 : (short) 2);
    return this;
  }

}
