package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaStorageZoneFilterAttributes;
import com.allevia.plantops.common.dataobjects.DStorageZone;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Represents a storage zone entity.
 */
public class StorageZone extends StatefulConnectable implements Serializable{

    private DStorageZone dStorageZone;

    // The following are transient because each one maintains a reference to Storage Zone and will be
    // re-created automatically upon de-serialization
    private transient LocationSupport locationSupport;
    private transient StorageUnitListSupport storageUnitSupport;
    private transient CarrierListSupport carrierSupport;

    /**
     * A new zone is marked new and gets its default ports only here; the constructor that wraps
     * loaded data skips both.
     */
    protected StorageZone(Server server) {
        this(new DStorageZone(), server);

        markNew();
        setUpDefaultPorts();
    }

    protected StorageZone(DStorageZone zone, Server server) {
        super(zone, server);

        this.dStorageZone = zone;

        initialize(this.dStorageZone);
    }

    /**
     * Transient support objects are not serialized, so they are rebuilt from the restored data
     * object, and the zone is then added to the default server's cache.
     */
    private void readObject(java.io.ObjectInputStream savedForm) throws ClassNotFoundException, java.io.IOException {
        savedForm.defaultReadObject();

        // Initialize transient fields
        initialize(this.dStorageZone);
        ServerImpl.getDefaultServer().getStorageZoneManager().addObjectToCache(this);
    }

    private void writeObject(java.io.ObjectOutputStream savedForm) throws java.io.IOException {
        // First populate the data object
        getInnerData();

        // Write this object
        savedForm.defaultWriteObject();
    }

    /**
     * Gets the type of the storage zone.
     *
     * @return  "StorageZone"
     */
    public String getClassType() {
        return "StorageZone";
    }

    /**
     * Copies the state of every support object back into the data object so that saving or
     * serializing sees the current associations.
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();

        // Set user-defined attributes
        dStorageZone.setUserDefinedAttributes(udaSupport.getInnerData());
        dStorageZone.setLocationKey(locationSupport.getInnerData());
        dStorageZone.setStorageUnitKeys(storageUnitSupport.getInnerData());
        dStorageZone.setCarrierKeys(carrierSupport.getInnerData());

        return dStorageZone;
    }

    protected synchronized void setInnerData(DStorageZone zone) {
        super.setInnerData(zone);

        // if null, nothing is loaded yet
        if (dStorageZone != null) {
            udaSupport.cleanup();

            storageUnitSupport.cleanup();
            carrierSupport.cleanup();
            
            udaSupport = null;
            locationSupport = null;
            storageUnitSupport = null;
            carrierSupport = null;
        }
        dStorageZone = zone;

        // Support objects are rebuilt and listeners told of the refresh only when new data is
        // present; a null zone leaves them null.
        if (dStorageZone != null) {
            initialize(dStorageZone);
            fireRefreshed();
        }
    }

    private void initialize(DStorageZone zone) {
        udaSupport = new UDAInstance(this, zone.getUserDefinedAttributes());
        locationSupport = new LocationSupport(this, zone.getLocationKey());
        storageUnitSupport = new StorageUnitListSupport(this, zone.getStorageUnitKeys());
        carrierSupport = new CarrierListSupport(this, zone.getCarrierKeys());
    }

    /**
     * Deletes the storage zone in a transaction using the current privilege.
     *
     * @param when              time to perform transaction
     * @param comment           transaction comment
     * @return                  response containing exception if transaction failed.
     */
    public Response delete(Time when, String comment) {
        return delete(when, comment, null);
    }

    /**
     * Deletes the storage zone in a transaction using the specified privilege.
     *
     * @param when              time to perform transaction
     * @param comment           transaction comment
     * @param accessPrivilege   access privilege
     * @return                  response containing exception if transaction failed.
     */
    public Response delete(Time when, String comment, AccessPrivilege accessPrivilege) {
        Response response = new Response();

        try {
            Delete(when, comment, accessPrivilege);
        } catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Deletes the storage zone in a transaction using the current privilege.
     *
     * @param when              time to perform transaction
     * @param comment           transaction comment
     */
    public void Delete(Time when, String comment) throws AlleviaException {
        Delete(when, comment, null);
    }


    /**
     * Deletes the storage zone using the delete privilege with CUD support.
     *
     * @param when      time to perform transaction
     * @param comment   transaction comment
     */
    public void DeleteWithCUDSupport(Time when, String comment) throws AlleviaException {
        Delete(when, comment, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * Deletes the storage zone in a transaction using the passed in access privilege.
     *
     * @param when              time to perform transaction
     * @param comment           transaction comment
     * @param accessPrivilege   access privilege
     */
    public synchronized void Delete(Time when, String comment, AccessPrivilege accessPrivilege)
            throws AlleviaException {
        // Listeners are told of the deletion only after the manager call succeeds; an exception
        // skips fireDeleted.
        delete_(when, comment, accessPrivilege);
        fireDeleted();
    }

    protected synchronized void delete_(Time when, String comment, AccessPrivilege accessPrivilege)
                                                                throws AlleviaException {
        getServerImpl().getStorageZoneManager().delete(this, when, comment, accessPrivilege);
    }

    /**
     * Refreshes this storage zone from the database.
     */
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getStorageZoneManager().refresh(this);
    }

    /**
     * Saves this storage zone to the database.
     */
    protected synchronized void save_(Time when, String comment, AccessPrivilege accessPrivilege) throws AlleviaException {
        getServerImpl().getStorageZoneManager().save(this, when, comment, accessPrivilege);
    }

    /**
     * Returns references to this storage zone.
     *
     * @return  a response with the XRefResults.
     */
    public Response xref() {
        Response response = new Response();

        try {
            response.setResult(xref_());
        } catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Returns references to this storage zone.
     *
     * @return  the XRefResults.
     */
    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getStorageZoneManager().xref(this);
    }

    /**
     * Saves changes made to this storage zone to the database.
     *
     * @return  a response with an exception if the save fails.
     */
    public Response save() {
        return save(null, null, null);
    }

    /**
     * Saves any changes made to this storage zone to the database.
     *
     * @param   accessPrivilege access privilege.
     *
     * @return  a response with an exception if the save fails.
     */
    public Response save(AccessPrivilege accessPrivilege) {
        return save(null, null, accessPrivilege);
    }

    public synchronized boolean equals(Object obj) {
        boolean equal = false;

        if (obj instanceof StorageZone) {
            // A zone that has never been saved, with a key of zero or less, equals only itself;
            // saved zones compare by key.
            if (dStorageZone.getKey() <= 0) {
                equal = (this == (StorageZone)obj);
            } else {
                equal = dStorageZone.getKey() == ((StorageZone)obj).getKey();
            }
        }
        return equal;
    }


    public synchronized void removeObject(Keyed obj) throws AlleviaException {
        if (obj instanceof StorageUnit) {
            storageUnitSupport.removeObject(obj);
        }
        else if (obj instanceof Carrier) {
            carrierSupport.removeObject(obj);
        }
        else if (obj instanceof Location) {
            locationSupport.setObject(null);
        }
    }

    public void getLinkedObject(List objs) {
        appendLinks(objs, this.getCurrentStates());
        appendLinks(objs, this.getLocation());
        appendLinks(objs, this.getCarriers());
        appendLinks(objs, this.getStorageUnits());
    }

    /**
     * Associates a carrier with this storage zone.
     *
     * @param carrier   the carrier object.
     * @throws IllegalArgumentException if the carrier is null or not of inventory type.
     */
    public void addCarrier(Carrier carrier) throws IllegalArgumentException {
        if (carrier == null) {
            throw new IllegalArgumentException("The specified Carrier cannot be null.");
        }
        else if (!carrier.isTypeInventory()) {
            throw new IllegalArgumentException("The specified Carrier is not of Inventory type.");
        }
        carrierSupport.addObject(carrier);
    }

    /**
     * Removes a carrier association from this storage zone.
     *
     * @param carrier   the carrier object.
     * @throws Exception
     */
    public void removeCarrier(Carrier carrier) throws Exception {
        // delete all connections to the carrier first
        for (Connection conn : getConnections(carrier)) {
            removeConnection(conn);
        }

        carrierSupport.removeObject(carrier);
    }

    /**
     * Gets the carriers associated with this storage zone.
     *
     * @return  a vector of associated Carrier objects.
     */
    public Vector getCarriers() {
        return (Vector)carrierSupport.getAllObjects();
    }

    protected void setCarriers(List carriers) {
        carrierSupport.setObjects(carriers);
    }

    /**
     * Associates a storage unit with this storage zone.
     *
     * @param unit  the storage unit object.
     */
    public synchronized void addStorageUnit(StorageUnit unit) throws IllegalArgumentException {
        storageUnitSupport.addObject(unit);
    }

    /**
     * Removes the associated storage unit.
     *
     * @param unit  the storage unit to remove.
     *
     * @throws Exception.
     */
    public synchronized void removeStorageUnit(StorageUnit unit) throws Exception {
        // delete all connections to the storage unit first
        for (Connection conn : getConnections(unit)) {
            removeConnection(conn);
        }
        storageUnitSupport.removeObject(unit);
    }

    /**
     * Gets the storage units associated with this storage zone.
     *
     * @return  a vector of associated StorageUnit objects.
     */
    public synchronized Vector getStorageUnits() {
        return (Vector) storageUnitSupport.getAllObjects();
    }

    protected synchronized void setStorageUnits(List storageUnits) {
        storageUnitSupport.setObjects(storageUnits);
    }

    /**
     * Gets the location associated with this storage zone.
     *
     * @return the associated Location object, null if it does not have one.
     */
    public synchronized Location getLocation() {
        return (Location) locationSupport.getObject();
    }

    /**
     * Sets the location associated with this storage zone.
     *
     * @param location  the associate Location object.
     */
    public synchronized void setLocation(Location location) {
        locationSupport.setObject(location);
    }

    public String getName() {
        return super.getName();
    }

    public void setName(String newName) {
        String oldName = getName();
        dStorageZone.setName(newName);
        firePropertyChange("name", oldName, getName());
    }

    /**
     * Returns the areas that this storage zone is assigned to. Returns an empty Vector
     * if the storage zone is not assigned to an area.
     * 
     * @return the areas of the storage zone.
     */
    public synchronized Vector getAreas() {
        // Integer.MAX_VALUE lets every linked area be returned.
        long[] keys = getAreaKeys(Integer.MAX_VALUE);
        if ((keys != null)  && (keys.length > 0)) {
            try {
                return (Vector) getServerImpl().getAreaManager().getObjects(keys);
            } catch (Throwable e) {
                EventLog.dispatchException(e, this, "getAreas()");
            }
        }
        return new Vector();
    }

    private long[] getAreaKeys(int maxCount) {
        // Filter to return the area
        AreaStorageZoneFilter nestedFilter = new AreaStorageZoneFilter(getServer());
        nestedFilter.forStorageZoneKeyEqualTo(getKey());

        AreaFilter filter = new AreaFilter(getServer());
        filter.addSearchBy(IAreaFilterAttributes.KEY, (short) 2,
                    IAreaStorageZoneFilterAttributes.PARENT_KEY, nestedFilter);

        filter.setMaxRows(maxCount);

        // Modify filters for archive if necessary
        if (this.isHistorical()) {
            nestedFilter.setHistorical(true);
            nestedFilter.forSiteNumberEqualTo(getSiteNumber());

            filter.setHistorical(true);
            filter.forSiteNumberEqualTo(getSiteNumber());
        }

        try {
            String[] attributes = {"AREA.area_key"};

            Vector results = filter.getArrayData(attributes);
            long[] regions = new long[results.size()];

            for (int i=0; i < regions.length; i++) {
                // Each row holds the area key as a string, for example "42" becomes 42L.
                regions[i] = Long.parseLong((String)results.get(i));
            }
            return regions;
        }
        catch (Throwable t) {
            EventLog.dispatchException(t, this, "getAreaKeys(" + maxCount+ ")");
        }

        // On failure the error is logged and null is returned, which getAreas turns into an empty
        // Vector.
        return null;
    }


}
