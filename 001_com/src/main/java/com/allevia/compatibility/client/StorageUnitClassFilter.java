package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitClassFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitClassStorageUnitFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * The <code>StorageUnitClassFilter</code> allows clients
 * to query the {@link StorageUnitClass} objects stored in
 * the database on an attribute or attribute value level.
 */
public class StorageUnitClassFilter extends Filter implements IStorageUnitClassFilterAttributes, java.io.Serializable {
    /**
     * The child sub-filter is created lazily by getStorageUnitClassStorageUnitFilter(), and
     * reset() clears it.
     */
    private StorageUnitClassStorageUnitFilter itemFilter = null;

    /**
     * Method used to instantiate a StorageUnitClassFilter object.
     * @param server Server the Server object making the request.
     */
    public StorageUnitClassFilter(Server server) {
        // Type code 209 identifies this filter; results are distinct because the join to the child
        // sub-filter can repeat a parent once per matching storage unit.
        super(IObjectTypes.STORAGE_UNIT_CLASS, server);
        setDistinctOnly(true);
    }

    private void readObject(ObjectInputStream aStream)
        throws ClassNotFoundException, java.io.IOException {
        aStream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream aStream) throws
        java.io.IOException {
        // Update the inner data object before writing.
        getInnerData();
        aStream.defaultWriteObject();
    }

    protected void setInnerData(DFilter obj) {
        super.setInnerData(obj);
        // The server returns the sub-filter as an ordinary constraint. It is taken out and copied
        // into itemFilter so that later calls reuse one sub-filter rather than add a second.
        FilterSearchConstraint fsc = getSearchBySubFilter(KEY, (short) 2, IStorageUnitClassStorageUnitFilterAttributes.STORAGE_UNIT_CLASS_KEY, (short) 210);
        if(fsc != null) {
            DSubFilter sf = (DSubFilter) fsc.getSubFilter().getInnerData();
            removeSearchBy(fsc);
            getStorageUnitClassStorageUnitFilter().copyFrom(sf);
        }
    }

    /**
     * Reset the <code>StorageUnitClassFilter</code>.  After calling this method
     * the filter will be back to the "just created" state.
     * @see com.allevia.compatibility.client.Filter#reset
     */
  public void reset() {
      super.reset();
      // The sub-filter is dropped with the constraints, so the next child condition re-creates it
      // and re-registers it.
      itemFilter = null;
      // reset() restores the distinct setting made in the constructor, because super.reset() may
      // clear it.
      setDistinctOnly(true);
    }

    /** Add a new search condition to this filter  in the name contains a value
    * @param name <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with name condition added.
    */
  public StorageUnitClassFilter forNameContaining(String name) {
        addSearchBy(NAME, (short) 10, name);
        return this;
    }

    /** Add a new search condition to this filter  in the name equals a value
    * @param name <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with name condition added.
    */

   public StorageUnitClassFilter forNameEqualTo(String name) {
        addSearchBy(NAME, (short) 1, name);
        return this;
    }

    /** Add a new search condition to this filter  in the name begins with a value
    * @param name <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with name condition added.
    */
  public StorageUnitClassFilter forNameStartingWith(String name) {
        addSearchBy(NAME, (short) 8, name);
        return this;
    }

    /** Add a new search condition to this filter  in the category contains a value
    * @param category <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with category condition added.
    */
    public StorageUnitClassFilter forCategoryContaining(String category) {
        addSearchBy(CATEGORY, (short) 10, category);
        return this;
    }


    /** Add a new search condition to this filter  in the category equals a value
    * @param category <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with category condition added.
    */
    public StorageUnitClassFilter forCategoryEqualTo(String category) {
        addSearchBy(CATEGORY, (short) 1, category);
        return this;
    }


    /** Add a new search condition to this filter  in the category begins with a value
    * @param category <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with category condition added.
    */
    public StorageUnitClassFilter forCategoryStartingWith(String category) {
        addSearchBy(CATEGORY, (short) 8, category);
        return this;
    }


    /** Add a new search condition to this filter  in the description contains a value
    * @param description <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with description condition added.
    */
    public StorageUnitClassFilter forDescriptionContaining(String description) {
        addSearchBy(DESCRIPTION, (short) 10, description);
        return this;
    }


    /** Add a new search condition to this filter  in the description equals a value
    * @param description <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with description condition added.
    */
    public StorageUnitClassFilter forDescriptionEqualTo(String description) {
        addSearchBy(DESCRIPTION, (short) 1, description);
        return this;
    }


    /** Add a new search condition to this filter  in the description begins with a value
    * @param description <code>String</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with description condition added.
    */
    public StorageUnitClassFilter forDescriptionStartingWith(String description) {
        addSearchBy(DESCRIPTION, (short) 8, description);
        return this;
    }


    /** Add a new search condition to this filter  in the StorageUnitClassStorageUnit item.storage unit equal to a value
    * @param longvalue <code>long</code> on which to search
    * @return <Code>StorageUnitClassFilter</code> this filter with item storage unit condition added.
    */

   public StorageUnitClassFilter forStorageUnitEqualTo(long longvalue) {
        getStorageUnitClassStorageUnitFilter().forStorageUnitEqualTo(longvalue);
        return this;
    }


    public StorageUnitClassFilter orderByCategory(boolean ascending) {
        // Ascending order maps to 1 and descending order to 2; the same mapping holds in each
        // orderBy method.
        addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public StorageUnitClassFilter orderByDescription(boolean ascending) {
        addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public StorageUnitClassFilter orderByName(boolean ascending) {
        addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
        return this;
    }

    private StorageUnitClassStorageUnitFilter getStorageUnitClassStorageUnitFilter() {
        if(itemFilter == null) {
            // The sub-filter must share the parent's object source, or it would query a different
            // source from the parent.
            itemFilter = new StorageUnitClassStorageUnitFilter(getServer());
            itemFilter.setObjectSource(getObjectSource());
            // The sub-filter is registered only once, when it is created, so repeated child
            // conditions all add to the same constraint.
            addSearchBy(KEY, (short) 2, IStorageUnitClassStorageUnitFilterAttributes.STORAGE_UNIT_CLASS_KEY, itemFilter);
            List searchBy = null;
            // When the object source is 3, the parent's attribute-4 constraints are copied onto
            // the sub-filter. Constraints added afterwards are not copied.
            if(getObjectSource() == 3) {
                searchBy = getSearchBy(SITE_NUMBER);
                if(searchBy != null) {
                    FilterSearchConstraint fsc;
                    for(int i = 0; i < searchBy.size(); i++) {
                        fsc = (FilterSearchConstraint) searchBy.get(i);
                        itemFilter.addSearchBy((short) 4, fsc.getRelation(), fsc.getValue());
                    }
                }
            }
        }
        return itemFilter;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     * @param schemeName name of Scheme from which to search
     * @param state state to search for
     */
    public StorageUnitClassFilter forCurrentStateStartingWith(String schemeName, String state) {
        super._forCurrentStateStartingWith(KEY, schemeName, state, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     * @param schemeName name of Scheme from which to search
     * @param state state to search for
     */
    public StorageUnitClassFilter forCurrentStateEqualTo(String schemeName, String state) {
        super._forCurrentStateEqualTo(KEY, schemeName, state, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     * @param schemeName name of Scheme from which to search
     * @param state state to search for
     */
    public StorageUnitClassFilter forCurrentStateContaining(String schemeName, String state) {
        super._forCurrentStateContaining(KEY, schemeName, state, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     * @param schemeName name of Scheme from which to search
     * @param state state to search for
     */
    public StorageUnitClassFilter forCurrentStateNotEqualTo(String schemeName, String state) {
        super._forCurrentStateNotEqualTo(KEY, schemeName, state, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     * @param schemeName name of Scheme from which to search
     * @param states states to search for
     */
    public StorageUnitClassFilter forCurrentStateIn(String schemeName, String[] states) {
        super._forCurrentStateIn(KEY, schemeName, states, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     *
     * @param state state to search for
     */
    public StorageUnitClassFilter forCurrentStateNotEqualTo(String state) {
        super._forCurrentStateNotEqualTo(KEY, state, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     *
     * @param states states to search for
     */
    public StorageUnitClassFilter forCurrentStateIn(String[] states) {
        super._forCurrentStateIn(KEY, states, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     *
     * @param state state to search for
     */

    public StorageUnitClassFilter forCurrentStateStartingWith(String state) {
        super._forCurrentStateStartingWith(KEY, state, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     *
     * @param state state to search for
     */
    public StorageUnitClassFilter forCurrentStateEqualTo(String state) {
        super._forCurrentStateEqualTo(KEY, state, getObjectType());
        return this;
    }

    /**
     * Search for a given StorageUnitClass object's current state
     *
     * @param state state to search for
     */
    public StorageUnitClassFilter forCurrentStateContaining(String state) {
        super._forCurrentStateContaining(KEY, state, getObjectType());
        return this;
    }
 }
