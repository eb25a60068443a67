/*
 * Builds a query for LD tag set definition objects. Each for method adds a search criterion on the
 * name, category or description field with a short match code. Each orderBy method adds a sort on
 * one field. Every method returns this, so calls can be chained.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILDTagSetDefinitionFilterAttributes;

public class LDTagSetDefinitionFilter extends Filter implements ILDTagSetDefinitionFilterAttributes,
        java.io.Serializable {

    /**
     * Construct a filter for LDTagSetDefinition objects.
     * 
     * @param server
     *            server this filter runs against.
     */
    public LDTagSetDefinitionFilter(Server server) {
        // Ties the filter to the LD tag set definition object type constant and the given server.
        super(IObjectTypes.LD_TAG_SET_DEFINITION, server);
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // Brings the filter's inner state up to date before default serialization, while
        // readObject only restores fields.
        getInnerData();
        out.defaultWriteObject();
    }

    public LDTagSetDefinitionFilter forNameEqualTo(String name) {
        // Every EqualTo method passes code 1, every StartingWith method passes 8 and every
        // Containing method passes 10, whatever field it targets.
        addSearchBy(NAME, (short) 1, name);
        return this;
    }

    public LDTagSetDefinitionFilter forNameStartingWith(String nameprefix) {
        addSearchBy(NAME, (short) 8, nameprefix);
        return this;
    }

    public LDTagSetDefinitionFilter forNameContaining(String namesubstring) {
        addSearchBy(NAME, (short) 10, namesubstring);
        return this;
    }

    public LDTagSetDefinitionFilter forCategoryStartingWith(String categoryprefix) {
        addSearchBy(CATEGORY, (short) 8, categoryprefix);
        return this;
    }

    public LDTagSetDefinitionFilter forCategoryContaining(String categorysubstring) {
        addSearchBy(CATEGORY, (short) 10, categorysubstring);
        return this;
    }

    public LDTagSetDefinitionFilter forDescriptionContaining(String descriptionsubstring) {
        addSearchBy(DESCRIPTION, (short) 10, descriptionsubstring);
        return this;
    }

    public LDTagSetDefinitionFilter forDescriptionEqualTo(String desc) {
        addSearchBy(DESCRIPTION, (short) 1, desc);
        return this;
    }

    public LDTagSetDefinitionFilter forDescriptionStartingWith(String desc) {
        addSearchBy(DESCRIPTION, (short) 8, desc);
        return this;
    }

    // Add orderBy routines
    public LDTagSetDefinitionFilter orderByCategory(boolean asc) {
        // asc true passes 1 and false passes 2, the same codes the other two orderBy methods use.
        addOrderBy(CATEGORY, (asc ? (short) 1 : (short) 2));
        return this;
    }

    public LDTagSetDefinitionFilter orderByDescription(boolean asc) {
        addOrderBy(DESCRIPTION, (asc ? (short) 1
                : (short) 2));
        return this;
    }

    public LDTagSetDefinitionFilter orderByName(boolean asc) {
        addOrderBy(NAME, (asc ? (short) 1 : (short) 2));
        return this;
    }

}
