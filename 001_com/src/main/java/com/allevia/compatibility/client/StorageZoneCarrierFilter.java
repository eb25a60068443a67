package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;

import java.io.Serializable;

/**
 * Provides the capability to perform simple or compound filtering of storage-zone-carrier
 * relationships.
 */
public class StorageZoneCarrierFilter extends Filter implements IStorageZoneCarrierFilterAttributes, Serializable {
    public StorageZoneCarrierFilter(Server server ) {
        // Object type 225 identifies storage-zone-carrier links.
        super((short) 225, server);
    }

    private void readObject(java.io.ObjectInputStream savedForm) throws ClassNotFoundException, java.io.IOException {
        savedForm.defaultReadObject();
    }

    private void writeObject(java.io.ObjectOutputStream savedForm) throws java.io.IOException {
        getInnerData(); //create dSearch object
        savedForm.defaultWriteObject();
    }

    /**
     * Returning true marks this filter as usable only when nested inside another filter, never as
     * a query on its own.
     */
    protected boolean isSubFilterOnly() {
        return true;
    }

    /**
     * Returns a Filter object set up to select storage-zone-carrier links
     * for the specified storage zone key.
     * 
     * @param key   the parent storage zone key for the linked objects.
     * @return      the filter object that has been configured to select on the given key.
     */
    public StorageZoneCarrierFilter forStorageZoneKeyEqualTo(long key)
    {
        // Attribute 2 is the zone side and attribute 3 the carrier side; the nested searches below
        // reuse these numbers.
        addSearchBy(PARENT_KEY, (short) 1, key);
        return this;
    }   

    /**
     * Returns a Filter object set up to select storage-zone-carrier links
     * for the specified carrier key.
     * 
     * @param key   the carrier key for the linked objects.
     * @return      the filter object that has been configured to select on the given key.
     */
    public StorageZoneCarrierFilter forCarrierKeyEqualTo(long key)
    {
        addSearchBy(CHILD_KEY, (short) 1, key);

        return this;
    }    

    /**
     * Returns a Filter object set up to select storage-zone-carrier links
     * from the specified site.
     * 
     * @param siteNumber    the specified site number.
     * @return              the filter based on the specified site number.
     */
    public StorageZoneCarrierFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);

        return this;
    }

    /**
     * Returns a Filter object set up to select links to the carriers
     * selected by the given carrier filter.
     * 
     * @param carrierFilter the carrier filter.
     * @return the updated StorageZoneCarrierFilter object.
     */
    public StorageZoneCarrierFilter forChildCarriersIn(CarrierFilter carrierFilter) {
        // Sub-search kind 2 applies the carrier filter to the carrier side of each link.
        addSearchBy(CHILD_KEY, (short) 2, ICarrierFilterAttributes.KEY, carrierFilter);

        return this;
    }
    
    /**
     * Returns a Filter object set up to select links to the storage zones
     * selected by the given storage zone filter.
     * 
     * @param storageZoneFilter the StorageZone filter.
     * @return the updated StorageZoneCarrierFilter object.
     */
    public StorageZoneCarrierFilter forParentStorageZonesIn(StorageZoneFilter storageZoneFilter) {
        addSearchBy(PARENT_KEY, (short) 2, IStorageZoneFilterAttributes.KEY, storageZoneFilter);

        return this;
    }    

}
