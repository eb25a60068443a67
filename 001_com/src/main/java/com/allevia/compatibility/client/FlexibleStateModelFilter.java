/*
 * Builds search and sort criteria for flexible state model objects through chainable methods. Each
 * for-method passes one attribute, a fixed operator code and the value to addSearchBy, and each
 * orderBy-method passes an attribute and a sort order to addOrderBy; all return this, so calls
 * chain, e.g. new FlexibleStateModelFilter(server).forNameStartingWith("A").orderByName(true).
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFlexibleStateModelFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FlexibleStateModelFilter extends Filter implements IFlexibleStateModelFilterAttributes, Serializable {

  public FlexibleStateModelFilter(Server server) {
    // Fixes the filter's object type at construction; the methods below only supply constraints
    // and ordering.
    super(IObjectTypes.FLEXIBLE_STATE_MODEL, server);
  }

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    getInnerData();
    stream.defaultWriteObject();
  }

  /**
   * The same three operator codes, 10, 1 and 8, recur for CATEGORY, DESCRIPTION and NAME in the
   * containing, equal-to and starting-with methods.
   */
  public FlexibleStateModelFilter forCategoryContaining(String value) {
    addSearchBy(CATEGORY, (short) 10, value);
    return this;
  }

  public FlexibleStateModelFilter forCategoryEqualTo(String value) {
    addSearchBy(CATEGORY, (short) 1, value);
    return this;
  }

  public FlexibleStateModelFilter forCategoryStartingWith(String value) {
    addSearchBy(CATEGORY, (short) 8, value);
    return this;
  }

  /**
   * The two creation time pairs differ only in operator code, 6 and 5 here against 13 and 14
   * below, and all four pass a Time value rather than a String.
   */
  public FlexibleStateModelFilter forCreationTimeGreaterThanOrEqualTo(Time value) {
    addSearchBy(CREATION_TIME, (short) 6, value);
    return this;
  }

  public FlexibleStateModelFilter forCreationTimeLessThan(Time value) {
    addSearchBy(CREATION_TIME, (short) 5, value);
    return this;
  }

  public FlexibleStateModelFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time value) {
    addSearchBy(CREATION_TIME, (short) 13, value);
    return this;
  }

  public FlexibleStateModelFilter forCreationTimeOfDayLessThan(Time value) {
    addSearchBy(CREATION_TIME, (short) 14, value);
    return this;
  }

  public FlexibleStateModelFilter forDescriptionContaining(String value) {
    addSearchBy(DESCRIPTION, (short) 10, value);
    return this;
  }

  public FlexibleStateModelFilter forDescriptionEqualTo(String value) {
    addSearchBy(DESCRIPTION, (short) 1, value);
    return this;
  }

  public FlexibleStateModelFilter forDescriptionStartingWith(String value) {
    addSearchBy(DESCRIPTION, (short) 8, value);
    return this;
  }

  public FlexibleStateModelFilter forNameContaining(String value) {
    addSearchBy(NAME, (short) 10, value);
    return this;
  }

  public FlexibleStateModelFilter forNameEqualTo(String value) {
    addSearchBy(NAME, (short) 1, value);
    return this;
  }

  public FlexibleStateModelFilter forNameStartingWith(String value) {
    addSearchBy(NAME, (short) 8, value);
    return this;
  }

  /**
   * Ascending maps to sort order 1 and descending to 2; e.g. orderByCategory(false) calls
   * addOrderBy(CATEGORY, 2).
   */
  public FlexibleStateModelFilter orderByCategory(boolean ascending) {
    addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
    return this;
  }

  public FlexibleStateModelFilter orderByDescription(boolean ascending) {
    addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
    return this;
  }

  public FlexibleStateModelFilter orderByName(boolean ascending) {
    addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
    return this;
  }
}
