package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.ILDTagSetDefinitionFilterAttributes;

/**
 * Filter for tag set definitions; every method adds a condition or an ordering and returns this so
 * calls can be chained.
 */
public class LDTagSetDefinitionFilter extends Filter implements ILDTagSetDefinitionFilterAttributes,
        java.io.Serializable {

    /**
     * Construct a filter for LDTagSetDefinition objects.
     * 
     * @param server
     *            server this filter runs against.
     */
    public LDTagSetDefinitionFilter(Server server) {
        // 173 is passed to Filter as the filter's object type code.
        super((short) 173, server);
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    public LDTagSetDefinitionFilter forNameEqualTo(String name) {
        // Attribute code 3 is used for name in every name search and in orderByName.
        addSearchBy((short) 3, (short) 1, name);
        return this;
    }

    public LDTagSetDefinitionFilter forNameStartingWith(String nameprefix) {
        // Operator code 8 is used for every "starting with" search, 10 for "containing" and 1 for
        // "equal to".
        addSearchBy((short) 3, (short) 8, nameprefix);
        return this;
    }

    public LDTagSetDefinitionFilter forNameContaining(String namesubstring) {
        addSearchBy((short) 3, (short) 10, namesubstring);
        return this;
    }

    public LDTagSetDefinitionFilter forCategoryStartingWith(String categoryprefix) {
        addSearchBy((short) 6, (short) 8, categoryprefix);
        return this;
    }

    public LDTagSetDefinitionFilter forCategoryContaining(String categorysubstring) {
        addSearchBy((short) 6, (short) 10, categorysubstring);
        return this;
    }

    public LDTagSetDefinitionFilter forDescriptionContaining(String descriptionsubstring) {
        addSearchBy((short) 5, (short) 10, descriptionsubstring);
        return this;
    }

    public LDTagSetDefinitionFilter forDescriptionEqualTo(String desc) {
        addSearchBy((short) 5, (short) 1, desc);
        return this;
    }

    public LDTagSetDefinitionFilter forDescriptionStartingWith(String desc) {
        addSearchBy((short) 5, (short) 8, desc);
        return this;
    }

    // Add orderBy routines
    public LDTagSetDefinitionFilter orderByCategory(boolean asc) {
        // Order 1 is ascending and 2 descending; attribute 6 is the category code used by the
        // category searches.
        addOrderBy((short) 6, (asc ? (short) 1 : (short) 2));
        return this;
    }

    /**
     * Attribute 5 is the description code shared with the description searches.
     */
    public LDTagSetDefinitionFilter orderByDescription(boolean asc) {
        addOrderBy((short) 5, (asc ? (short) 1
                : (short) 2));
        return this;
    }

    public LDTagSetDefinitionFilter orderByName(boolean asc) {
        addOrderBy((short) 3, (asc ? (short) 1 : (short) 2));
        return this;
    }

}
