/*
 * Builds the search criteria and sort order for querying resource objects, on top of the inherited
 * Filter. Each for... method passes one attribute constant from IAbstractResourceFilterAttributes,
 * a short operator code and a value to the inherited addSearchBy. Each orderBy... method passes an
 * attribute and a direction code to addOrderBy. Every builder returns this, so calls can be
 * chained on one instance. Serialization calls getInnerData before the default field write.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.filtering.IAbstractResourceFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Abstract base for filters over resource objects; the only state it adds is what the inherited
 * Filter keeps.
 */
public abstract class ResourceObjectFilter extends Filter implements IAbstractResourceFilterAttributes, Serializable
{
  //Constructors

  public ResourceObjectFilter(short filterClass, Server server)
  {
    // The subclass picks filterClass; both arguments go unchanged to Filter.
    super(filterClass, server);
  }

  //Serializable implementation

  private void readObject(ObjectInputStream aStream)
    throws ClassNotFoundException, IOException
  {
    aStream.defaultReadObject();
  }

  /**
   * getInnerData is called for its effect only and its result is dropped, so whatever it does in
   * the runtime class runs before the fields are written.
   */
  private void writeObject(ObjectOutputStream aStream)
    throws IOException
  {
    getInnerData();

    aStream.defaultWriteObject();
  }

  //Search criteria

  public ResourceObjectFilter forResourceConditionEqualTo(String resourceCondition)
  {	
    // Operator code 1 is the one every ...EqualTo method in this class sends.
    addSearchBy(RESOURCE_CONDITION, (short) 1, resourceCondition);
	return this;
  }

  public ResourceObjectFilter forResourceRouteNameEqualTo(String resourceRouteName)
  {
    addSearchBy(RESOURCE_ROUTE_NAME, (short) 1, resourceRouteName);
	return this;
  }

  public ResourceObjectFilter forResourceRouteNameNotEqualTo(String resourceRouteName)
  {
    // The four route-name methods send the same RESOURCE_ROUTE_NAME attribute and differ only in
    // the operator code: 1, 3, 8 or 10.
    addSearchBy(RESOURCE_ROUTE_NAME, (short) 3, resourceRouteName);
	return this;
  }

  public ResourceObjectFilter forResourceRouteNameStartingWith(String resourceRouteName)
  {
    addSearchBy(RESOURCE_ROUTE_NAME, (short) 8, resourceRouteName);
	return this;
  }

  public ResourceObjectFilter forResourceRouteNameContaining(String resourceRouteName)
  {
    addSearchBy(RESOURCE_ROUTE_NAME, (short) 10, resourceRouteName);
	return this;
  }

  public ResourceObjectFilter forResourceStepNameEqualTo(String resourceStepName)
  {
    addSearchBy(RESOURCE_STEP_NAME, (short) 1, resourceStepName);
	return this;
  }

  public ResourceObjectFilter forStatusEqualTo(String constant)
  {
    addSearchBy(STATUS, (short) 1, constant);
	return this;
  }

  public ResourceObjectFilter forStatusNotEqualTo(String constant)
  {
    addSearchBy(STATUS, (short) 3, constant);
	return this;
  }

  public ResourceObjectFilter forStateEqualTo(String constant)
  {
    addSearchBy(STATE, (short) 1, constant);
	return this;
  }

  public ResourceObjectFilter forStateNotEqualTo(String constant)
  {
    addSearchBy(STATE, (short) 3, constant);
	return this;
  }

  public ResourceObjectFilter forPriorityEqualTo(int priority)
  {
    // The priority methods use codes 1, 6 and 5, the same codes the time methods use for their
    // EqualTo, GreaterThanOrEqualTo and LessThan forms.
    addSearchBy(PRIORITY, (short) 1, priority);
	return this;
  }
	
  public ResourceObjectFilter forPriorityGreaterThanOrEqualTo(int priority)
  {
    addSearchBy(PRIORITY, (short) 6, priority);
	return this;
  }
	
  public ResourceObjectFilter forPriorityLessThan(int priority)
  {
    addSearchBy(PRIORITY, (short) 5, priority);
	return this;
  }

  public ResourceObjectFilter forStepStartTimeGreaterThanOrEqualTo(Time start)
  {
    // The full-time and time-of-day variants send the same STEP_START_TIME attribute, so only the
    // operator code tells them apart: 6 and 5 here, 15 and 14 for the time-of-day forms.
    addSearchBy(STEP_START_TIME, (short) 6, start);
	return this;
  }

  public ResourceObjectFilter forStepStartTimeOfDayGreaterThanOrEqualTo(Time startTimeOfDay)
  {
    addSearchBy(STEP_START_TIME, (short) 15, startTimeOfDay);
	return this;
  }

  public ResourceObjectFilter forStepStartTimeLessThan(Time start)
  {
    addSearchBy(STEP_START_TIME, (short) 5, start);
	return this;
  }

  public ResourceObjectFilter forStepStartTimeOfDayLessThan(Time startTimeOfDay)
  {
    addSearchBy(STEP_START_TIME, (short) 14, startTimeOfDay);
	return this;
  }

  public ResourceObjectFilter forStepCompleteTimeGreaterThanOrEqualTo(Time start)
  {
    // Although the parameter is named start, the value is matched against STEP_COMPLETE_TIME.
    addSearchBy(STEP_COMPLETE_TIME, (short) 6, start);
	return this;
  }

  public ResourceObjectFilter forStepCompleteTimeOfDayGreaterThanOrEqualTo(Time startTimeOfDay)
  {
    addSearchBy(STEP_COMPLETE_TIME, (short) 15, startTimeOfDay);
	return this;
  }

  public ResourceObjectFilter forStepCompleteTimeLessThan(Time start)
  {
    addSearchBy(STEP_COMPLETE_TIME, (short) 5, start);
	return this;
  }

  public ResourceObjectFilter forStepCompleteTimeOfDayLessThan(Time startTimeOfDay)
  {
    addSearchBy(STEP_COMPLETE_TIME, (short) 14, startTimeOfDay);
	return this;
  }

  public ResourceObjectFilter orderByPriority(boolean forward)
  {
    // forward true sends code 1 and false sends code 2. For example, orderByPriority(false) calls
    // addOrderBy(PRIORITY, 2).
    addOrderBy(PRIORITY, forward ? (short) 1 : (short) 2);
	return this;
  }

  public ResourceObjectFilter orderByResourceCondition(boolean forward)
  {
    addOrderBy(RESOURCE_CONDITION, forward ? (short) 1 : (short) 2);
	return this;
  }

  public ResourceObjectFilter orderByResourceRouteName(boolean forward)
  {
    addOrderBy(RESOURCE_ROUTE_NAME, forward ? (short) 1 : (short) 2);
	return this;
  }

  public ResourceObjectFilter orderByResourceStepName(boolean forward)
  {
    addOrderBy(RESOURCE_STEP_NAME, forward ? (short) 1 : (short) 2);
	return this;
  }

  public ResourceObjectFilter orderByState(boolean forward)
  {
    addOrderBy(STATE, forward ? (short) 1 : (short) 2);
	return this;
  }

  public ResourceObjectFilter orderByStatus(boolean forward)
  {
	// Same forward-to-code mapping as the other orderBy methods.
	addOrderBy(STATUS, forward ? (short) 1 : (short) 2);
	return this;
  }

  public ResourceObjectFilter orderByStepCompleteTime(boolean forward)
  {
    addOrderBy(STEP_COMPLETE_TIME, forward ? (short) 1 : (short) 2);
	return this;
  }

  public ResourceObjectFilter orderByStepStartTime(boolean forward)
  {
	addOrderBy(STEP_START_TIME, forward ? (short) 1 : (short) 2);
	return this;
  }
}
