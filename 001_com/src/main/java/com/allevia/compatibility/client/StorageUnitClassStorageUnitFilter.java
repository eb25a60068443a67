package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IStorageUnitClassStorageUnitFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/***
 * This filter is used to get the storage unit list belonging to the StorageUnitClass.
 * It is only used as a sub filter of the <code>StorageUnitClassFilter</code>.
 * @see StorageUnitClassFilter
 */
public class StorageUnitClassStorageUnitFilter extends Filter implements IStorageUnitClassStorageUnitFilterAttributes, Serializable {
    /**
     * Method used to instantiate a StorageUnitClassStorageUnitFilter object.
     * @param server Server the Server object making the request.
     */
    public StorageUnitClassStorageUnitFilter(Server server) {
        // Type code 210 is the sub-filter code that StorageUnitClassFilter looks for when it
        // unpacks inner data.
        super((short) 210, server);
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

    protected boolean isSubFilterOnly() {
        // Returning true marks this filter as usable only inside a parent filter, not on its own.
        return true;
    }

    /** Add a new search condition to this filter  in the item storage unit equal to a value
    * @param longvalue <code>long</code> on which to search
    * @return <Code>StorageUnitClassStorageUnitFilter</code> this filter with item storage unit condition added.
    */

   public StorageUnitClassStorageUnitFilter forStorageUnitEqualTo(long longvalue) {
        // The value is a storage unit key, so a match needs a saved storage unit.
        addSearchBy(STORAGE_UNIT_KEY, (short) 1, longvalue);
        return this;
    }

    /** Add a new search condition to this filter  in the storage unit class equal to a value
    * @param longvalue <code>long</code> on which to search
    * @return <Code>StorageUnitClassStorageUnitFilter</code> this filter with storage unit class condition added.
    */
   public StorageUnitClassStorageUnitFilter forStorageUnitClassEqualTo(long longvalue) {
        addSearchBy(STORAGE_UNIT_CLASS_KEY, (short) 1, longvalue);
        return this;
    }

 }
