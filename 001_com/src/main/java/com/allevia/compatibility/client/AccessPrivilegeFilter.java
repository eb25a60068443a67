package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAccessPrivilegeFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AccessPrivilegeFilter extends Filter
    implements IAccessPrivilegeFilterAttributes, Serializable {

	private void readObject(ObjectInputStream in) throws ClassNotFoundException,IOException {
		in.defaultReadObject();
	}
	private void writeObject(ObjectOutputStream out) throws IOException {
		// The result is ignored; the call is made so the inner data object is filled from the
		// wrapper before the default fields are written.
		getInnerData();
		out.defaultWriteObject();
	}
  public AccessPrivilegeFilter(Server server) {
    // The type code passed to Filter identifies which object kind this filter searches; keep it
    // paired with the attribute codes used below.
    super(IObjectTypes.ACCESS_PRIVILEGE, server);
  }

  /**
   * Adds a search for records whose category contains the specified text.
   */
  public AccessPrivilegeFilter forCategoryContaining(String text) {
    // First argument selects the field (6 category, 5 description, 3 name across this class);
    // second selects the match, with 10 contains, 1 equal and 8 starts with.
    addSearchBy(CATEGORY, (short) 10, text);
    return this;
  }

  /**
   * Adds a search for records whose category is equal to the specified text.
   */
  public AccessPrivilegeFilter forCategoryEqualTo(String text) {
    addSearchBy(CATEGORY, (short) 1, text);
    return this;
  }

  /**
   * Adds a search for records whose category starts with the specified text.
   */
  public AccessPrivilegeFilter forCategoryStartingWith(String text) {
    addSearchBy(CATEGORY, (short) 8,  text);
    return this;
  }

  /**
   * Adds a search for records whose description contains the specified text.
   */
  public AccessPrivilegeFilter forDescriptionContaining(String text) {
    addSearchBy(DESCRIPTION, (short) 10, text);
    return this;
  }

  /**
   * Adds a search for records whose description is equal to the specified text.
   */
  public AccessPrivilegeFilter forDescriptionEqualTo(String text) {
    addSearchBy(DESCRIPTION, (short) 1, text);
    return this;
  }

  /**
   * Adds a search for records whose description starts with the specified text.
   */
  public AccessPrivilegeFilter forDescriptionStartingWith(String text) {
    addSearchBy(DESCRIPTION, (short) 8,  text);
    return this;
  }

  /**
   * Adds a search for records whose name contains the specified text.
   */
  public AccessPrivilegeFilter forNameContaining(String text) {
    addSearchBy(NAME, (short) 10, text);
    return this;
  }

  /**
   * Adds a search for records whose name is equal to the specified text.
   */
  public AccessPrivilegeFilter forNameEqualTo(String text) {
    addSearchBy(NAME, (short) 1, text);
    return this;
  }

  /**
   * Adds a search for records whose name starts with the specified text.
   */
  public AccessPrivilegeFilter forNameStartingWith(String text) {
    addSearchBy(NAME, (short) 8,  text);
    return this;
  }

  /**
   * orderByCategory add this field to the rank list of this filter
   * @param ascending sort direction
   */
  public AccessPrivilegeFilter orderByCategory(boolean ascending) {
    // Order direction is 1 for ascending and 2 for descending; each call adds one more sort key
    // after any added before.
    addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
    return this;
  }

  /**
   * orderByDescription add this field to the rank list of this filter
   * @param ascending sort direction
   */
  public AccessPrivilegeFilter orderByDescription(boolean ascending) {
    addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
    return this;
  }

  /**
   * orderByAccessPrivilegeName add this field to the rank list of this filter
   * @param ascending sort direction
   */
  public AccessPrivilegeFilter orderByAccessPrivilegeName(boolean ascending) {
    addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
    return this;
  }
}
