/*
 * Search builder for named filters. Each method adds one name, category or description criterion
 * through addSearchBy and returns this, so calls can be chained. getManager points the generic
 * filter code at the server's named filter manager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ObjectManager;

public class NamedFilterFilter extends GenericFilter
{
  public NamedFilterFilter(Server server)
  {
    super(NamedFilter.class, server);
  }

  /**
   * Supplies the named filter manager of the server given at construction.
   */
  protected ObjectManager getManager()
  {
    return getServer().getNamedFilterManager();
  }

  // Criteria for
  // * name (attribute 3)
  // * category (attribute 6)
  // * description (attribute 5)
  // Conditions: 1 = equal to, 8 = starts with, 10 = contains
  public NamedFilterFilter forNameStartingWith(String name)
  {
    // Each method passes its argument unchanged, including null, to addSearchBy with the condition
    // code listed above.
    addSearchBy(NAME, (short) 8,
      name);
    return this;
  }

  public NamedFilterFilter forNameContaining(String name)
  {
    addSearchBy(NAME, (short) 10, name);
    return this;
  }

  public NamedFilterFilter forNameEqualTo(String name)
  {
    addSearchBy(NAME, (short) 1, name);
    return this;
  }

  public NamedFilterFilter forCategoryEqualTo(String category)
  {
    addSearchBy(CATEGORY,
      (short) 1, category);
    return this;
  }

  public NamedFilterFilter forCategoryContaining(String category)
  {
    addSearchBy(CATEGORY,
      (short) 10, category);
    return this;
  }

  public NamedFilterFilter forCategoryStartingWith(String category)
  {
    addSearchBy(CATEGORY,
      (short) 8, category);
    return this;
  }

  public NamedFilterFilter forDescriptionContaining(String description)
  {
    addSearchBy(DESCRIPTION,
      (short) 10, description);
    return this;
  }

  public NamedFilterFilter forDescriptionStartingWith(String description)
  {
    addSearchBy(DESCRIPTION,
      (short) 8, description);
    return this;
  }

  public NamedFilterFilter forDescriptionEqualTo(String description)
  {
    addSearchBy(DESCRIPTION,
      (short) 1, description);
    return this;
  }
}
