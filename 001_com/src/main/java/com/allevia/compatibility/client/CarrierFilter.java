package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotStorageHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterCarrierFilterAttributes;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Class is used to filter Carrier queries. Each method adds a search criterion to this filter.
 */
 public class CarrierFilter extends Filter implements ICarrierFilterAttributes, IConnectableFilter
{
    /**
     * The type code 5 passed to super is the same value passed as the trailing argument of every
     * state, UDA, ordering and connectable criterion in this class, so these values must change
     * together.
     */
    public CarrierFilter(Server server)
    {
        super(IObjectTypes.CARRIER, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The inner data is refreshed before the default fields are written; writing first would
        // serialize the criteria as they were at the last refresh.
        this.getInnerData();
        out.defaultWriteObject();
    }

    /* ******************************************************************
     * Filtering methods for Object Attributes
     * ****************************************************************** */

    public CarrierFilter forCarrierNameEqualTo(String carrierName)
    {
        // "EQUALS"
        this.addSearchBy(NAME, (short) 1, carrierName);
        // Every criterion method returns this so calls can be chained, and each call adds one more
        // criterion to the same filter.
        return this;
    }

    public CarrierFilter forCarrierNameNotEqualTo(String carrierName)
    {
        this.addSearchBy(NAME, (short) 3, carrierName);
        return this;
    }

    public CarrierFilter forCarrierNameStartingWith(String carrierName)
    {
        // "STARTING WITH"
        this.addSearchBy(NAME, (short) 8, carrierName);
        return this;
    }

    /**
     * Filter search by Carrier Name in which the carrier name includes the String pattern
     * @param carrierName - The String to filter on
     * @return CarrierFilter the Carrier filter instance on which this method was invoked.
     */
    public CarrierFilter forCarrierNameContaining(String carrierName)
    {
        //"CONTAINS"
        addSearchBy(NAME, (short) 10, carrierName );
        return this;
    }

    /**
     * Carrier type is matched by its int key, not by name.
     */
    public CarrierFilter forCarrierTypeEqualTo(int carrierTypeKey)
    {
        // "EQUALS"
        this.addSearchBy(CARRIER_TYPE, (short) 1, carrierTypeKey);
        return this;
    }
    public CarrierFilter forCategoryEqualTo(String value)
    {
        // "EQUALS"
        addSearchBy(CATEGORY,
                    (short) 1,
                    value);
        return this;
    }
    
    public CarrierFilter forLocationEqualTo(String location)
    {
        // Attribute code 11 is also the code orderByLocation sorts on.
        this.addSearchBy(LOCATION_NAME, (short) 1, location);
        return this;
    }

    /**
     * Filter search by Parent carrier name
     * @param parentCarrierName - The name of the parent carrier
     * @return CarrierFilter the Carrier filter instance on which this method was invoked.
     */
    public CarrierFilter forParentCarrierNameEqualTo(String parentCarrierName)
    {
        // The parent carrier can be matched by name (code 12) or by key (code 13).
        this.addSearchBy(PARENT_CARRIER_NAME, (short) 1, parentCarrierName);
        return this;
    }

    /**
     * Filter search by Parent carrier key
     * @param parentCarrierKey - The key of the parent carrier
     * @return CarrierFilter the Carrier filter instance on which this method was invoked.
     */
    protected CarrierFilter forParentCarrierKeyEqualTo(long parentCarrierKey)
    {
        // Protected, so only subclasses and classes in this package can filter on the raw parent
        // key.
        this.addSearchBy(PARENT_CARRIER_KEY, (short) 1, parentCarrierKey );
        return this;
    }

    /**
     * Filter search by Sublot Access Type
     * @param sublotAccessType the sublot access type to filter on.
     * @return CarrierFilter the Carrier filter instance on which this method was invoked.
     */
    public CarrierFilter forSublotAccessTypeEqualTo( short sublotAccessType )
    {
        //"EQUALS"
        addSearchBy(SUBLOT_ACCESS_TYPE, (short) 1, sublotAccessType );
        return this;
    }

    /* ******************************************************************
     * Filtering methods for State Attributes
     * ****************************************************************** */
    public CarrierFilter forCurrentStateStartingWith(String state, String subState)
    {
        // All current-state criteria use attribute code 2 and type 5. The two-argument forms match
        // a state together with a substate, and the one-argument forms match the state alone.
        super._forCurrentStateStartingWith(KEY, state, subState, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateEqualTo(String state, String subState)
    {
        super._forCurrentStateEqualTo(KEY, state, subState, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateContaining(String state, String subState)
    {
        super._forCurrentStateContaining(KEY, state, subState, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateNotEqualTo(String state, String subState)
    {
        super._forCurrentStateNotEqualTo(KEY, state, subState, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateIn(String state, String[] subStates)
    {
        super._forCurrentStateIn(KEY, state, subStates, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateNotEqualTo(String state)
    {
        super._forCurrentStateNotEqualTo(KEY, state, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateIn(String[] states)
    {
        super._forCurrentStateIn(KEY, states, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateStartingWith(String state)
    {
        super._forCurrentStateStartingWith(KEY, state, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateEqualTo(String state)
    {
        super._forCurrentStateEqualTo(KEY, state, IObjectTypes.CARRIER);
        return this;
    }
    public CarrierFilter forCurrentStateContaining(String state)
    {
        super._forCurrentStateContaining(KEY, state, IObjectTypes.CARRIER);
        return this;
    }

    /* ******************************************************************
     * Filtering methods for UDAs
     * ****************************************************************** */
    public CarrierFilter forUda0EqualTo(String uda0)
    {
        // The last argument selects UDA 0 to 4. The search type 1 is the equals code, as in
        // forCarrierNameEqualTo.
        this.forUda((short) 1, uda0, 0);
        return this;
    }
    public CarrierFilter forUda1EqualTo(String uda1)
    {
        this.forUda((short) 1, uda1, 1);
        return this;
    }
    public CarrierFilter forUda2EqualTo(String uda2)
    {
        this.forUda((short) 1, uda2, 2);
        return this;
    }
    public CarrierFilter forUda3EqualTo(String uda3)
    {
        this.forUda((short) 1, uda3, 3);
        return this;
    }
    public CarrierFilter forUda4EqualTo(String uda4)
    {
        this.forUda((short) 1, uda4, 4);
        return this;
    }
    public CarrierFilter forUda0Containing( String uda0 )
    {
        // Search type 10 is the same containing code used by forCarrierNameContaining.
        forUda((short) 10, uda0, 0);
        return this;
    }
    public CarrierFilter forUda1Containing( String uda1 )
    {
        forUda((short) 10, uda1, 1);
        return this;
    }
    public CarrierFilter forUda2Containing( String uda2 )
    {
        forUda((short) 10, uda2, 2);
        return this;
    }
    public CarrierFilter forUda3Containing( String uda3 )
    {
        forUda((short) 10, uda3, 3);
        return this;
    }
    public CarrierFilter forUda4Containing( String uda4 )
    {
        forUda((short) 10, uda4, 4);
        return this;
    }
    
    public CarrierFilter forSublotStorageHistoriesIn(SublotStorageHistoryFilter filter)
    {
        // The history filter is attached as a nested filter as given, without a wrapper.
        this.addSearchBy(KEY,
                        (short) 2,
                        ISublotStorageHistoryFilterAttributes.INVENTORY_CONTAINER_KEY,
                        filter);
        return this;
    }

    public CarrierFilter forParentStorageZonesIn(StorageZoneFilter filter)
    {
        // The zone filter is not added directly. It is wrapped in a StorageZoneCarrierFilter built
        // on this filter's server. The three parent methods join on the relation's CHILD_KEY and differ
        // only in the wrapper type.
        StorageZoneCarrierFilter zFilter = new StorageZoneCarrierFilter(getServer());
        zFilter.forParentStorageZonesIn(filter);

        this.addSearchBy(KEY,
                (short) 2,
                IStorageZoneCarrierFilterAttributes.CHILD_KEY,
                zFilter);        
        return this;
    }

    public CarrierFilter forParentProductionLinesIn(ProductionLineFilter filter)
    {
        ProductionLineCarrierFilter zFilter = new ProductionLineCarrierFilter(getServer());
        zFilter.forParentProductionLinesIn(filter);

        this.addSearchBy(KEY,
                (short) 2,
                IProductionLineCarrierFilterAttributes.CHILD_KEY,
                zFilter);        
        return this;
    }

    public CarrierFilter forParentWorkCentersIn(WorkCenterFilter filter)
    {
        WorkCenterCarrierFilter zFilter = new WorkCenterCarrierFilter(getServer());
        zFilter.forParentWorkCentersIn(filter);

        this.addSearchBy(KEY,
                (short) 2,
                IWorkCenterCarrierFilterAttributes.CHILD_KEY,
                zFilter);        
        return this;
    }

    public CarrierFilter orderByCarrierName(boolean ascending)
    {
        // The boolean maps to sort code 1 for ascending and 2 for descending.
        addOrderBy(NAME, (short)(ascending ? 1 : 2 ));
        return this;
    }

    public CarrierFilter orderByLocation(boolean ascending)
    {
        addOrderBy(LOCATION_NAME, ascending ? (short) 1 : (short) 2 );
        return this;
    }

    public CarrierFilter orderByUda(int index, boolean ascending)
    {
        // The index is converted to a UDA key for type 5, then the inherited key-based overload is
        // called.
        orderByUda(UDADefinition.getUDAKeyFromIndex(5, index), ascending);
        return this;
    }

    public CarrierFilter forSiteIdEqualTo(String siteId)
    {
        // Site id uses its own search method rather than addSearchBy.
        this.addSearchSiteIdBy((short) 1, siteId );
        return this;
    }

    public CarrierFilter forSiteNumberEqualTo(int siteNumber)
    {
        this.addSearchBy(SITE_NUMBER,
                (short) 1,
                siteNumber);
        return this;
    }

    private void forUda (short searchType, String uda, int udaIndex)
    {
        // Fixes type 5 for every UDA criterion so the public UDA methods only choose the operator
        // and the index.
        forUda(searchType, uda, udaIndex, 5, IObjectTypes.CARRIER);
    }

    /**
     * Restricts the search to carriers downstream from the given connectable.
     * A null connectable adds no criterion.
     *
     * @param connectable the connectable object to search downstream from
     * @return CarrierFilter the Carrier filter instance on which this method was invoked.
     */
    public CarrierFilter isDownstreamFrom(IConnectable connectable)
    {
        // A null argument adds no criterion. A non-null argument must also be Keyed, or the cast
        // throws ClassCastException.
        if(connectable != null)
        {
            Keyed modelObject = (Keyed) connectable;
            // The filter values carry the connectable's key and the object type looked up from its
            // class type name. Operator 18 is used here and 19 in isUpstreamFrom.
            this.addSearchBy(KEY, (short) 18,
                    ConnectableUtility.createIsDownstreamFromFilterValues(modelObject.getKey(),
                    DataTypeMapper.getObjectTypeByClassName(modelObject.getClassType()), IObjectTypes.CARRIER));
        }
        return this;
    }

    /**
     * Restricts the search to carriers upstream from the given connectable.
     * A null connectable adds no criterion.
     * 
     * @param connectable the connectable object to search upstream from
     * @return CarrierFilter the Carrier filter instance on which this method was invoked.
     */
    public CarrierFilter isUpstreamFrom(IConnectable connectable)
    {
        if(connectable != null)
        {
            Keyed modelObject = (Keyed) connectable;
            this.addSearchBy(KEY, (short) 19,
                    ConnectableUtility.createIsUpstreamFromFilterValues(modelObject.getKey(),
                    DataTypeMapper.getObjectTypeByClassName(modelObject.getClassType()), IObjectTypes.CARRIER));
        }
        return this;
    }

}
