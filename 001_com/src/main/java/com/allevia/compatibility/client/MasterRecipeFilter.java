package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IMasterRecipeFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProcessBomFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class provides an interface to the Master Recipe Filter.
 */
public class MasterRecipeFilter extends Filter implements IMasterRecipeFilterAttributes, Serializable {
    public MasterRecipeFilter(Server server) {
        // Object type 107 is the type used for master recipes; the state filters below pass the
        // same value.
        super(IObjectTypes.MASTER_RECIPE, server);
    }

    //////////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    //////////////////////////////////////////////////////////////////////////
    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Calls getInnerData so current filter data is in the fields before default serialization.
        getInnerData();
        oos.defaultWriteObject();
    }

    /**
     * Filter for a name equal to the given one.
     *
     * @param name
     */
    public MasterRecipeFilter forNameEqualTo(String name) {
        // First argument picks the attribute and second the comparison: with attribute 3 (name), 1
        // is equal, 8 starts with, 9 ends with and 10 contains.
        addSearchBy(NAME, (short) 1, name);
        return this;
    }

    /**
     * Filter for a name starting with the given text.
     *
     * @param names
     */
    public MasterRecipeFilter forNameStartingWith(String names) {
        addSearchBy(NAME, (short) 8, names);
        return this;
    }

    /**
     * Filter for a name ending with the given text.
     *
     * @param names
     */
    public MasterRecipeFilter forNameEndsWith(String names) {
        addSearchBy(NAME, (short) 9, names);
        return this;
    }

    /**
     * Filter for a name containing the given text.
     *
     * @param names
     */
    public MasterRecipeFilter forNameContaining(String names) {
        addSearchBy(NAME, (short) 10, names);
        return this;
    }

    /**
     * Specify the site number of the server this MasterRecipe was created in.
     *
     * @param names
     */
    public MasterRecipeFilter forSiteNumberEqualTo(String names) {
        addSearchBy(SITE_NUMBER, (short) 1, names);
        return this;
    }

    /**
     * @param time
     */
    public MasterRecipeFilter forCreationTimeLessThan(Time time) {
        // Attribute 7 is creation time; comparisons 5 and 6 mean less than and greater than or
        // equal, and 14 and 15 compare only the time of day.
        addSearchBy(CREATION_TIME, (short) 5, time);
        return this;
    }


    /**
     * @param time
     */
    public MasterRecipeFilter forCreationTimeGreaterThanOrEqualTo(Time time) {
        addSearchBy(CREATION_TIME, (short) 6, time);
        return this;
    }


    /**
     * @param time
     */
    public MasterRecipeFilter forCreationTimeOfDayLessThan(Time time) {
        addSearchBy(CREATION_TIME, (short) 14, time);
        return this;
    }


    /**
     * @param time
     */
    public MasterRecipeFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time) {
        addSearchBy(CREATION_TIME, (short) 15, time);
        return this;
    }

    /**
     * @param time
     */
    public MasterRecipeFilter forLastModifiedTimeLessThan(Time time) {
        // Attribute 8 is last modified time, using the same comparison codes as creation time.
        addSearchBy(LAST_MODIFIED_TIME, (short) 5, time);
        return this;
    }


    /**
     * @param time
     */
    public MasterRecipeFilter forLastModifiedTimeGreaterThanOrEqualTo(Time time) {
        addSearchBy(LAST_MODIFIED_TIME, (short) 6, time);
        return this;
    }


    /**
     * @param time
     */
    public MasterRecipeFilter forLastModifiedTimeOfDayLessThan(Time time) {
        addSearchBy(LAST_MODIFIED_TIME, (short) 14, time);
        return this;
    }


    /**
     * @param time
     */
    public MasterRecipeFilter forLastModifiedTimeOfDayGreaterThanOrEqualTo(Time time) {
        addSearchBy(LAST_MODIFIED_TIME, (short) 15, time);
        return this;
    }


    /**
     * @param category
     */
    public MasterRecipeFilter forCategoryEqualTo(String category) {
        // Attribute 6 is category; unlike name it has no ends-with form.
        addSearchBy(CATEGORY, (short) 1, category);
        return this;
    }


    /**
     * @param category
     */
    public MasterRecipeFilter forCategoryStartingWith(String category) {
        addSearchBy(CATEGORY, (short) 8, category);
        return this;
    }

    /**
     * @param category
     */
    public MasterRecipeFilter forCategoryContaining(String category) {
        addSearchBy(CATEGORY, (short) 10, category);
        return this;
    }

    /**
     * @param description
     */
    public MasterRecipeFilter forDescriptionEqualTo(String description) {
        // Attribute 5 is description, with equal, starts with and contains forms.
        addSearchBy(DESCRIPTION, (short) 1, description);
        return this;
    }

    /**
     * @param description
     */
    public MasterRecipeFilter forDescriptionStartingWith(String description) {
        addSearchBy(DESCRIPTION, (short) 8, description);
        return this;
    }

    /**
     * @param description
     */
    public MasterRecipeFilter forDescriptionContaining(String description) {
        addSearchBy(DESCRIPTION, (short) 10, description);
        return this;
    }

    /**
     * @param processBom
     */
    public MasterRecipeFilter forProcessBomEqualTo(ProcessBillOfMaterials processBom) {
        // A null process BOM adds no condition, so the filter is unchanged.
        if (processBom != null) {
            // Searches by the BOM's key on attribute 14, with comparison code 10.
            addSearchBy(PROCESS_BOM_KEY, (short) 10, processBom.getKey());
        }
        return this;
    }


    /**
     * Filter for master recipes whose process BOM produces the given part.
     *
     * @param part
     */
    public MasterRecipeFilter forProducedPartEqualTo(Part part) {
        if (part != null) {
            ProcessBomFilter filter = new ProcessBomFilter(getServer());
            filter.forPartEqualTo(part);
            // Nests a process BOM filter under attribute 14, so only recipes whose process BOM
            // matches that filter are selected.
            addSearchBy(PROCESS_BOM_KEY, (short) 2, IProcessBomFilterAttributes.KEY, filter);
        }
        return this;
    }


    /**
     * @param route
     */
    public MasterRecipeFilter forRouteEqualTo(Route route) {
        if (route != null) {
            // A null route adds no condition; otherwise attribute 9 is searched by the route's
            // key.
            addSearchBy(ROUTE_KEY, (short) 10, route.getKey());
        }
        return this;
    }


    /**
     * Order by name.
     *
     * @param ascending
     */
    public MasterRecipeFilter orderByName(boolean ascending) {
        // Sort code 1 is ascending and 2 is descending.
        addOrderBy(NAME, ascending
                ? (short) 1
                : (short) 2);
        return this;
    }


    /**
     * Order by category.
     *
     * @param ascending
     */
    public MasterRecipeFilter orderByCategory(boolean ascending) {
        addOrderBy(CATEGORY, ascending
                ? (short) 1
                : (short) 2);
        return this;
    }

    /**
     * Order by Description
     *
     * @param ascending
     */
    public MasterRecipeFilter orderByDescription(boolean ascending) {
        addOrderBy(DESCRIPTION, ascending
                ? (short) 1
                : (short) 2);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object starting with the given state and substate.
     *
     * @param state
     * @param substate
     */
    public MasterRecipeFilter forCurrentStateStartingWith(String state, String substate) {
        // Attribute 2 holds the current state; the object type 107 is passed so the state is
        // looked up for master recipes.
        super._forCurrentStateStartingWith(KEY, state, substate, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object equal to the given state and substate.
     *
     * @param state
     * @param substate
     */
    public MasterRecipeFilter forCurrentStateEqualTo(String state, String substate) {
        super._forCurrentStateEqualTo(KEY, state, substate, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object contains the given state and substate.
     *
     * @param state
     * @param substate
     */
    public MasterRecipeFilter forCurrentStateContaining(String state, String substate) {
        super._forCurrentStateContaining(KEY, state, substate, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object not equal to the given state and substate.
     *
     * @param state
     * @param substate
     */
    public MasterRecipeFilter forCurrentStateNotEqualTo(String state, String substate) {
        super._forCurrentStateNotEqualTo(KEY, state, substate, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object in the given list of states and substates.
     *
     * @param state
     * @param substate
     */
    public MasterRecipeFilter forCurrentStateIn(String state, String[] substate) {
        super._forCurrentStateIn(KEY, state, substate, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object not equal to the given state.
     *
     * @param state
     */
    public MasterRecipeFilter forCurrentStateNotEqualTo(String state) {
        super._forCurrentStateNotEqualTo(KEY, state, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object in the given list of states.
     *
     * @param state
     */
    public MasterRecipeFilter forCurrentStateIn(String[] state) {
        super._forCurrentStateIn(KEY, state, IObjectTypes.MASTER_RECIPE);
        return this;
    }


    /**
     * This method is used to set the filter for the state of the object starting with the given state.
     *
     * @param state
     */
    public MasterRecipeFilter forCurrentStateStartingWith(String state) {
        super._forCurrentStateStartingWith(KEY, state, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object equal to the given state.
     *
     * @param state
     */
    public MasterRecipeFilter forCurrentStateEqualTo(String state) {
        super._forCurrentStateEqualTo(KEY, state, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the state of the object contains the given state.
     *
     * @param state
     */
    public MasterRecipeFilter forCurrentStateContaining(String state) {
        super._forCurrentStateContaining(KEY, state, IObjectTypes.MASTER_RECIPE);
        return this;
    }

    /**
     * This method is used to set the filter for the start time Of Day Less Than
     *
     * @param time
     */
    public MasterRecipeFilter forEffectivityStartTimeOfDayLessThan(Time time) {
        // Attributes 10 and 11 are effectivity start and end times; code 16 is less than or equal.
        addSearchBy(EFFECTIVITY_START, (short) 14, time);
        return this;
    }

    /**
     * This method is used to set the filter for the end time Of Day less than or equal to
     *
     * @param time
     */
    public MasterRecipeFilter foreEffectivityEndTimeOfDayLessThanOrEqualTo(Time time) {
        addSearchBy(EFFECTIVITY_END, (short) 16, time);
        return this;
    }

    /**
     * This method is used to set the filter for the start time Of Day greater than or equal to
     *
     * @param time
     */
    public MasterRecipeFilter forEffectivityStartTimeOfDayGreaterThanOrEqualTo(Time time) {
        addSearchBy(EFFECTIVITY_START, (short) 15, time);
        return this;
    }


    /**
     * This method is used to set the filter for the end time Of Day greater than or equal to
     *
     * @param time
     */
    public MasterRecipeFilter forEffectivityEndTimeOfDayGreaterThanOrEqualTo(Time time) {
        addSearchBy(EFFECTIVITY_END, (short) 15, time);
        return this;
    }

    /**
     * @param revision
     */
    public MasterRecipeFilter forRevisionEqual(String revision){
        // Attribute 12 is the revision and 13 the extended revision, matched only by equality.
        addSearchBy(REVISION, (short) 1, revision);
        return this;
    }

    /**
     * @param revision
     */
    public MasterRecipeFilter forExtendedRevisionEqual(String revision){
        addSearchBy(EXTENDED_REVISION, (short) 1, revision);
        return this;
    }

}
