package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterClassFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterClassWorkCenterFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Filter for WorkCenterClass objects.
 * Constraints on the linked work centers are added through an inner
 * WorkCenterClassWorkCenterFilter used as a subfilter.
 *
 * @see Filter
 * @see WorkCenterClassWorkCenterFilter
 */
public class WorkCenterClassFilter extends Filter implements IWorkCenterClassFilterAttributes,
  Serializable
{
  /**
   * Created lazily by getWorkCenterClassWorkCenterFilter and discarded by reset().
   */
  private WorkCenterClassWorkCenterFilter itemFilter = null;

  /**
   * Constructor 
   */
  public WorkCenterClassFilter(Server server)
  {
    super(IObjectTypes.WORK_CENTER_CLASS,server);
    // Distinct results are needed because joining to the work center subfilter can return a class
    // once for each matching link.
    setDistinctOnly(true);
  }

  private void readObject(ObjectInputStream in)
    throws ClassNotFoundException, IOException
  {
    in.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    getInnerData();
    out.defaultWriteObject();
  }
  
   /**
   * Set the inner data object.
   * A work center subfilter found in the data is moved into the item filter.
   */
  protected void setInnerData(DFilter data){
    super.setInnerData(data);
    // A loaded subfilter constraint is detached and copied into itemFilter.
    // getWorkCenterClassWorkCenterFilter adds itemFilter back as a single constraint, which avoids
    // duplicates.
    FilterSearchConstraint fsc = getSearchBySubFilter(KEY, (short) 2, IWorkCenterClassWorkCenterFilterAttributes.WORKCENTER_CLASS_KEY, IObjectTypes.WORK_CENTER_CLASS_WORK_CENTER);
    if (fsc != null)
      {
        DSubFilter dsf = (DSubFilter) fsc.getSubFilter().getInnerData();
        removeSearchBy(fsc);
        // Because itemFilter is still null at this point, creating it here also re-adds the
        // subfilter constraint.
        getWorkCenterClassWorkCenterFilter().copyFrom(dsf);     
      }
  }

  /**
   * Reset the filter to its initial state.
   */
  public void reset() {
    super.reset();
    // Dropped so that the next work center constraint creates and attaches a new subfilter.
    itemFilter = null;
    // Reapplied because the base reset may clear the distinct flag.
    setDistinctOnly(true);
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Name property.
   * @param aName the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forNameContaining(String aName)
  {
    addSearchBy(NAME, (short) 10, aName);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Name property.
   * @param aName the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forNameEqualTo(String aName)
  {
    addSearchBy(NAME, (short) 1, aName);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Name property.
   * @param aName the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forNameStartingWith(String aName)
  {
    addSearchBy(NAME, (short) 8, aName);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Category property.
   * @param aCategory the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forCategoryContaining(String aCategory)
  {
    addSearchBy(CATEGORY, (short) 10, aCategory);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Category property.
   * @param aCategory the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forCategoryEqualTo(String aCategory)
  {
    addSearchBy(CATEGORY, (short) 1, aCategory);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Category property.
   * @param aCategory the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forCategoryStartingWith(String aCategory)
  {
    addSearchBy(CATEGORY, (short) 8, aCategory);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Description property.
   * @param aDescription the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forDescriptionContaining(String aDescription)
  {
    addSearchBy(DESCRIPTION, (short) 10, aDescription);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Description property.
   * @param aDescription the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forDescriptionEqualTo(String aDescription)
  {
    addSearchBy(DESCRIPTION, (short) 1, aDescription);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects
   * Sets a constraint on the Description property.
   * @param aDescription the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forDescriptionStartingWith(String aDescription)
  {
    addSearchBy(DESCRIPTION, (short) 8, aDescription);
    return this;
  }

  /**
   * Set filter to match WorkCenterClassWorkCenter objects
   * Sets a constraint on the WorkCenterObjectKey property.
   * @param aObjectKey the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forWorkCenterEqualTo(long aObjectKey)
  {
      // Adds the constraint to the subfilter rather than directly to this filter.
      getWorkCenterClassWorkCenterFilter().forWorkCenterEqualTo( aObjectKey);
    
    return this;
  }


  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA0 string property.
   * @param UDA0 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda0EqualTo(String UDA0)
  {
    forUda((short) 1, UDA0, 0);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA1 string property.
   * @param UDA1 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda1EqualTo(String UDA1)
  {
    forUda((short) 1, UDA1, 1);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA2 string property.
   * @param UDA2 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda2EqualTo(String UDA2)
  {
    forUda((short) 1, UDA2, 2);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA3 string property.
   * @param UDA3 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda3EqualTo(String UDA3)
  {
    forUda((short) 1, UDA3, 3);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA4 string property.
   * @param UDA4 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda4EqualTo(String UDA4)
  {
    forUda((short) 1, UDA4, 4);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA0 containing the string property.
   * @param UDA0 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda0Containing(String UDA0)
  {
    forUda((short) 10, UDA0, 0);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA1 containing the string property.
   * @param UDA1 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda1Containing(String UDA1)
  {
    forUda((short) 10, UDA1, 1);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA2 containing the string property.
   * @param UDA2 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda2Containing(String UDA2)
  {
    forUda((short) 10, UDA2, 2);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA3 containing the string property.
   * @param UDA3 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda3Containing(String UDA3)
  {
    forUda((short) 10, UDA3, 3);
    return this;
  }

  /**
   * Set filter to match WorkCenterClass objects.
   * Sets a constraint on the UDA4 containing the string property.
   * @param UDA4 the value to match
   * @return this filter
   */
  public WorkCenterClassFilter forUda4Containing(String UDA4)
  {
    forUda((short) 10, UDA4, 4);
    return this;
  }

  /**
   * Order by Category
   * @param ascending true for ascending order
   * @return this filter
   */
  public WorkCenterClassFilter orderByCategory(boolean ascending)
  {
    addOrderBy(CATEGORY,
               ascending ? (short) 1 : (short) 2);
    return this;
  }

  /**
   * Order by Description
   * @param ascending true for ascending order
   * @return this filter
   */
  public WorkCenterClassFilter orderByDescription(boolean ascending)
  {
    addOrderBy(DESCRIPTION,
               ascending ? (short) 1 : (short) 2);
    return this;
  }

  /**
   * Order by Name
   * @param ascending true for ascending order
   * @return this filter
   */
  public WorkCenterClassFilter orderByName(boolean ascending)
  {
    addOrderBy(NAME,
               ascending ? (short) 1 : (short) 2);
    return this;
  }

  /**
   * Order By UDA
   * @param index UDA to obtain values from (0-n).
   * @param ascending true for ascending, false for descending
   * @return this filter
   */
  public WorkCenterClassFilter orderByUda(int index, boolean ascending)
  {
    // Uses 5 UDA columns, matching WorkCenterClass.TOTAL_UDA_COLUMN.
    orderByUda(UDADefinition.getUDAKeyFromIndex(5, index), ascending);
    return this;
 }
  
  /**
   * Return the work center subfilter, creating it and adding it
   * to this filter on first use.
   */
  private WorkCenterClassWorkCenterFilter getWorkCenterClassWorkCenterFilter()
  {
    if (itemFilter == null) {
      itemFilter = new WorkCenterClassWorkCenterFilter(getServer());
      // Keeps the subfilter on the same object source as the parent.
      itemFilter.setObjectSource(getObjectSource());
      addSearchBy(KEY, (short) 2, 
        IWorkCenterClassWorkCenterFilterAttributes.WORKCENTER_CLASS_KEY, itemFilter);
      List searchBy = null;
      // For object source 3, any existing constraints on attribute 4 are copied into the new
      // subfilter. Constraints added later are not copied.
      if (getObjectSource() == 3)
        {
          searchBy = getSearchBy(SITE_NUMBER);
          if ( searchBy != null )
            {
              for (int i = 0; i < searchBy.size(); i++)
                {
                  FilterSearchConstraint tempFSC = (FilterSearchConstraint)searchBy.get(i);
                  itemFilter.addSearchBy((short) 4, tempFSC.getRelation(), tempFSC.getValue());
                }
            }
        }
    }
    return itemFilter;
  }

  private void forUda(short relation, String firstValue, int index)
  {
    // 5 is the UDA column count, and 166 is the filter type passed to this class's constructor.
    forUda(relation, firstValue, index, 5, IObjectTypes.WORK_CENTER_CLASS);
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state is equal to the given value.
   * @param fsmName the name of the fsm containing the current state
   * @param value the value to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateEqualTo(String fsmName, String value) {
    super._forCurrentStateEqualTo(KEY, fsmName, value, getObjectType());
    return this;
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state begins with the given value.
   * @param fsmName the name of the fsm containing the current state
   * @param value the value to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateStartingWith(String fsmName, String value) {
    super._forCurrentStateStartingWith(KEY, fsmName, value, getObjectType());
    return this;
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state contains the given value.
   * @param fsmName the name of the fsm containing the current state
   * @param value the value to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateContaining(String fsmName, String value) {
    super._forCurrentStateContaining(KEY, fsmName, value, getObjectType());
    return this;
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state is not equal to the given value.
   * @param fsmName the name of the fsm containing the current state
   * @param value the value to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateNotEqualTo(String fsmName, String value) {
    super._forCurrentStateNotEqualTo(KEY, fsmName, value, getObjectType());
    return this;
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state is contained in the given array of object states.
   * @param fsmName the name of the fsm containing the current state
   * @param values the values to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateIn(String fsmName, String[] values) {
    super._forCurrentStateIn(KEY, fsmName, values, getObjectType());
    return this;
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state is equal to the given value.
   * @param value the value to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateEqualTo(String value) {
    super._forCurrentStateEqualTo(KEY, value, getObjectType());
    return this;
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state begins with the given value.
   * @param value the value to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateStartingWith(String value) {
    super._forCurrentStateStartingWith(KEY, value, getObjectType());
    return this;
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state contains the given value.
   * @param value the value to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateContaining(String value) {
    super._forCurrentStateContaining(KEY, value, getObjectType());
    return this;
  }

  /**
   * Adds a single constraint to this filter stating that the current
   * state is not equal to the given value.
   * @param value the value to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateNotEqualTo(String value) {
    super._forCurrentStateNotEqualTo(KEY, value, getObjectType());
    return this;
  }

  /** 
   * Adds a single constraint to this filter stating that the current
   * state is contained in the given array of object states.
   * @param values the values to match
   * @return  this filter
   */
  public WorkCenterClassFilter forCurrentStateIn(String[] values) {
    super._forCurrentStateIn(KEY, values, getObjectType());
    return this;
  }

}
