/*
 * Wraps a DWorkOrderItem record on the client side and exposes its fields as typed getters and
 * setters, with most accesses guarded by the root lock from the parent class. Both the
 * constructors and deserialization call initialize, which builds UDAInstance and AccountSupport
 * helpers from the record. getInnerData copies the helpers' values back into the record before it
 * is handed out or serialized, so between those points the helpers hold the live UDA and account
 * state. Part and bill of materials objects are fetched lazily from the server's managers on first
 * access and cached in transient fields. Setters write to the record, then either fire a
 * property-change event or mark the object changed.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.TrackedObjectUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An internal/detail record of an order. It contains the order line item along with details such as part, BOM,
 * account, and site.
 */
public class OrderItem
    extends Dependent
    implements IBoundObject, INamedUDA, Serializable
{

    /**
     * Cached part for this line item, filled on demand by fetchPart or set directly through
     * setPart; being transient, it is empty after deserialization and is fetched again on the next
     * getPart.
     */
    private transient Part m_part = null;

    /**
     * Cached bill of materials, filled on demand by fetchBillOfMaterials; being transient, it is
     * rebuilt lazily after deserialization.
     */
    private transient BillOfMaterials m_bom = null;

    /**
     * The backing record and the only serialized state of this class; the UDA and account helpers
     * are rebuilt from it.
     */
    private DWorkOrderItem dworkOrderItem;

    /**
     * Holds the bill, build and ship account keys at indexes 0 to 2, plus one user account key;
     * its keys are copied back into the record by getInnerData.
     */
    private transient AccountSupport accountSupport;

    /**
     * Holds the user-defined attribute values taken from the record; getInnerData writes them
     * back.
     */
    private transient UDAInstance udaSupport;

    private transient List m_transactions = null;

    /**
     * Constructor to create an OrderItem.
     * 
     * @param ds
     *            the associated categorical
     */
    protected OrderItem( Categorical ds )
    {
        // The delegated constructor runs initialize on the fresh record before markNew flags the
        // object as not yet stored.
        this( new DWorkOrderItem(), ds );
        markNew();
    }

    /**
     * Constructor to create an OrderItem.
     * 
     * @param connection
     *            The associated server
     */
    protected OrderItem( Server connection )
    {
        this( new DWorkOrderItem(), connection );
        markNew();
    }

    /**
     * Constructor to instantiate an order item from an RMI object retrieved from a server.
     *
     * @param orderItem the RMI order from which objects the attributes shall be taken.
     * @param connection The associated server connection
     */
    protected OrderItem( DWorkOrderItem orderItem, Server connection )
    {
        super( orderItem, connection );
        dworkOrderItem = orderItem;
        // Must run after the record is assigned, because the UDA and account helpers are built
        // from it.
        initialize( dworkOrderItem );
    }

    /**
     * Constructor to instantiate an order item from an RMI object retrieved from a server.
     *
     * @param orderItem the RMI order from which objects the attributes shall be taken.
     * @param ds        the associated categorical
     */
    protected OrderItem( DWorkOrderItem orderItem, Categorical ds )
    {
        super( orderItem, ds );
        dworkOrderItem = orderItem;
        initialize( dworkOrderItem );
    }

    private void readObject( ObjectInputStream in )
        throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        // The helpers are transient and not in the stream, so they are rebuilt here from the
        // deserialized record; without this, any UDA or account call would find them null.
        initialize( dworkOrderItem );
    }

    private void writeObject( ObjectOutputStream out )
        throws IOException
    {
        // Flushes the UDA and account values into the record first, so that the serialized record
        // carries edits that so far exist only in the helpers.
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "OrderItem";
    }

    /**
     * @ejb:interface-method
     */
    public final Time getCreationTime()
    {
        // toTime converts the record's stored timestamp into the UI Time type; the same conversion
        // is used by the other time getters.
        synchronized( getRootLockObject() ) {
            return toTime( dworkOrderItem.getCreationTime() );
        }
    }


    /**
     * @ejb:interface-method
     */
    public final Time getLastModifiedTime()
    {
        synchronized( getRootLockObject() ) {
            return toTime( dworkOrderItem.getLastModifiedTime() );
        }
    }


    /**
     * {@inheritDoc}
     */
    public String getName()
    {
        return dworkOrderItem.getName();
    }

    protected Object getInnerData()
    {
        synchronized( getRootLockObject() ) {
            super.getInnerData();
            // Writes the helpers' current values back into the record so that the returned object
            // is complete; the parent class's data is flushed first.
            dworkOrderItem.setUserDefinedAttributes( udaSupport.getInnerData() );
            long[] accountKeys = accountSupport.getAccountKeys();
            dworkOrderItem.setBillAccountKey( accountKeys[BILL_ACCOUNT] );
            dworkOrderItem.setBuildAccountKey( accountKeys[BUILD_ACCOUNT] );
            dworkOrderItem.setShipAccountKey( accountKeys[SHIP_ACCOUNT] );
            // Only index 0 is copied, because USER_ACCOUNT_SIZE gives the helper exactly one user
            // account slot.
            dworkOrderItem.setUserAccountKey( accountSupport.getUserAccountKeys()[0] );
            return dworkOrderItem;
        }
    }


    protected void setInnerData( DWorkOrderItem orderItem )
    {
        synchronized( getRootLockObject() ) {
            super.setInnerData( orderItem );
            // The old helpers are released only when a record was present, so a first assignment
            // from null skips the cleanup.
            if( dworkOrderItem != null ) {
                // release UDAs:
                udaSupport.cleanup();
                udaSupport = null;
                accountSupport = null;
            }

            // When the new record is null, the helpers remain null and no refresh event is fired.
            dworkOrderItem = orderItem;
            if( dworkOrderItem != null ) {
                // reset UDAs:
                initialize( dworkOrderItem );
                // Fired after initialize, so listeners that respond to the refresh read values
                // from the new record through the new helpers.
                fireRefreshed();
            }
        }
    }

    private void initialize( DWorkOrderItem orderItem )
    {
        udaSupport = new UDAInstance( this, orderItem.getUserDefinedAttributes() );
        // The key array order must match BILL_ACCOUNT = 0, BUILD_ACCOUNT = 1 and SHIP_ACCOUNT = 2,
        // because the account getters and setters index into it with those constants.
        accountSupport = new AccountSupport( this, ACCOUNT_SIZE, USER_ACCOUNT_SIZE, new long[] {
                orderItem.getBillAccountKey(),
                orderItem.getBuildAccountKey(),
                orderItem.getShipAccountKey() }, new long[] { orderItem.getUserAccountKey() } );
    }

    UDAInstance getUDA()
    {
        synchronized( getRootLockObject() ) {
            return udaSupport;
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object getUDA( String columnName )
        throws AlleviaException
    {
        synchronized( getRootLockObject() ) {
            return udaSupport.getUDA( columnName );
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setUDA( Object value, String columnName )
        throws AlleviaException
    {
        synchronized( getRootLockObject() ) {
            udaSupport.setUDA( value, columnName );
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getUDA( int index )
    {
        synchronized( getRootLockObject() ) {
            // The 0-based style index is turned into a UDA column key by UDADefinition, which is
            // told that there are TOTAL_UDA_COLUMN (10) columns; the value is read back as a
            // string.
            return udaSupport.getUDAString( UDADefinition.getUDAKeyFromIndex( TOTAL_UDA_COLUMN, index ) );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setUDA( String value, int index )
    {
        synchronized( getRootLockObject() ) {
            udaSupport.setUDAString( UDADefinition.getUDAKeyFromIndex( TOTAL_UDA_COLUMN, index ), value );
        }
    }

    /**
     * @ejb:interface-method
     */
    public Time getUDT( int index )
    {
        synchronized( getRootLockObject() ) {
            // Works the same as the UDA index lookup, but over the TOTAL_UDT_COLUMN (3) time
            // columns, and returns a Time.
            return udaSupport.getUDATime( UDADefinition.getUDTKeyFromIndex( TOTAL_UDT_COLUMN, index ) );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setUDT( Time time, int index )
    {
        synchronized( getRootLockObject() ) {
            udaSupport.setUDATime( UDADefinition.getUDTKeyFromIndex( TOTAL_UDT_COLUMN, index ), time );
        }
    }

    public int getUDACount()
    {
        return TOTAL_UDA_COLUMN;
    }

    public int getUDTCount()
    {
        return TOTAL_UDT_COLUMN;
    }

    protected void fetchBillOfMaterials()
    {
        synchronized( getRootLockObject() ) {
            // Nothing is fetched when no BOM name is set, when there is no server, or when the
            // item is historical, so m_bom stays null in those cases.
            if( ( getBomName() != null ) && ( getServerImpl() != null ) && !isHistorical() ) {
                try {
                    m_bom = getServerImpl().getBomManager().getBillOfMaterials( getBomName(), getBomRevision() );
                } catch( AlleviaException ex ) {
                    // On failure the exception is only logged and m_bom keeps its previous value,
                    // so getBillOfMaterials can return null and will try again on its next call.
                    EventLog.logException( ex, this, "fetchBillOfMaterials(" + toString() + ")" );
                }
            }
        }
    }

    protected void fetchPart()
    {
        synchronized( getRootLockObject() ) {

            try {
                if( ( getPartNumber() != null ) && ( getServerImpl() != null ) && !isHistorical() ) {
                    // With a revision the exact part revision is requested; without one, the part
                    // manager's current part for that number is used instead.
                    if( getPartRevision() != null ) {
                        m_part = getServerImpl().getPartManager().getPart( getPartNumber(), getPartRevision() );
                    } else {
                        m_part = getServerImpl().getPartManager().getCurrentPart( getPartNumber() );
                    }
                }
            } catch( Exception ex ) {
                EventLog.logException( ex, this, "fetchPart()" );
                // Any failure is logged and clears the cache, so callers get null and the next
                // getPart tries again.
                m_part = null;
            }
        }
    }

    private void clearPart()
    {
        setPartNumber( null );
        setPartRevision( null );
        m_part = null;
    }

    private void clearBom()
    {
        setBomName( null );
        setBomRevision( null );
        m_bom = null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals( Object obj )
    {
        synchronized( getRootLockObject() ) {
            boolean result = false;
            if( obj instanceof OrderItem ) {
                // A key of zero or less is taken to mean the item has no stored key yet, so only
                // the same instance counts as equal. Example: two unsaved items with key 0 are
                // unequal even when all their fields match, while two separate instances that both
                // have key 42 are equal.
                if( getKey() <= 0 ) {
                    result = ( this == (OrderItem)obj );
                } else {
                    result = ( getKey() == ( (OrderItem)obj ).getKey() );
                }
            }
            return result;
        }
    }

    /**
     * @ejb:interface-method
     */
    public Account getBillAccount()
    {
        synchronized( getRootLockObject() ) {
            return accountSupport.getAccount( BILL_ACCOUNT );
        }
    }

    /**
     * @ejb:interface-method
     */
    public long getBillAccountKey()
    {
        synchronized( getRootLockObject() ) {
            return accountSupport.getAccountKeys()[BILL_ACCOUNT];
        }
    }

    /**
     * @ejb:interface-method
     */
    public BillOfMaterials getBillOfMaterials()
    {
        synchronized( getRootLockObject() ) {
            // Loads the BOM lazily; a null result is not cached, so each call made while it is
            // still null triggers another fetch.
            if( m_bom == null ) {
                fetchBillOfMaterials();
            }
            return m_bom;
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getBomName()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getBomName();
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getBomRevision()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getBomRevision();
        }
    }

    /**
     * @ejb:interface-method
     */
    public Account getBuildAccount()
    {
        synchronized( getRootLockObject() ) {
            return accountSupport.getAccount( BUILD_ACCOUNT );
        }
    }

    /**
     * @ejb:interface-method
     */
    public long getBuildAccountKey()
    {
        synchronized( getRootLockObject() ) {
            return accountSupport.getAccountKeys()[BUILD_ACCOUNT];
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getCurrentStatus()
    {
        synchronized( getRootLockObject() ) {
            // The record keeps a status code, which is converted into its display string here.
            return TrackedObjectUtility.getStatusString( dworkOrderItem.getStatus() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public int getEstRemainingDuration()
    {
        int ret = -1;
        if( !isHistorical() ) {
        }
        return ret;
    }

    /**
     * @ejb:interface-method
     */
    public Time getFinishedTime()
    {
        synchronized( getRootLockObject() ) {
            return toTime( dworkOrderItem.getFinishedTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getNote()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getNote();
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getOrderItem()
    {
        return dworkOrderItem.getName();
    }

    /**
     * @ejb:interface-method
     */
    public long getOrderItemKey()
    {
        return getKey();
    }

    /**
     * @ejb:interface-method
     */
    public long getOrderKey()
    {
        return dworkOrderItem.getOrderKey();
    }

    /**
     * @ejb:interface-method
     */
    public String getOrderState()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getOrderState();
        }
    }

    /**
     * @ejb:interface-method
     */
    public Part getPart()
    {
        synchronized( getRootLockObject() ) {
            // Loads the part lazily, in the same way as getBillOfMaterials, so a null cache leads
            // to a new fetch on every call.
            if( m_part == null ) {
                fetchPart();
            }
            return m_part;
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getPartNumber()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPartNumber();
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getPartRevision()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPartRevision();
        }
    }

    /**
     * @ejb:interface-method
     */
    public Time getPlannedFinishTime()
    {
        synchronized( getRootLockObject() ) {
            return toTime( dworkOrderItem.getPlannedFinishTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getPlannedProductionLine()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPlannedProductionLine();
        }
    }

    /**
     * @ejb:interface-method
     */
    public String getPlannedRoute()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPlannedRoute();
        }
    }

    /**
     * @ejb:interface-method
     */
    public Time getPlannedStartTime()
    {
        synchronized( getRootLockObject() ) {
            return toTime( dworkOrderItem.getPlannedStartTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public BigDecimal getPreciseQuantityClosed()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPreciseQuantityClosed();
        }
    }

    /**
     * @ejb:interface-method
     */
    public BigDecimal getPreciseQuantityFinished()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPreciseQuantityFinished();
        }
    }

    /**
     * @ejb:interface-method
     */
    public BigDecimal getPreciseQuantityInProgress()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPreciseQuantityInProgress();
        }
    }

    /**
     * @ejb:interface-method
     */
    public BigDecimal getPreciseQuantityOrdered()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPreciseQuantityOrdered();
        }
    }

    /**
     * @ejb:interface-method
     */
    public BigDecimal getPreciseQuantityShipped()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getPreciseQuantityShipped();
        }
    }

    /**
     * @ejb:interface-method
     */
    public int getQuantityClosed()
    {
        synchronized( getRootLockObject() ) {
            // intValue drops the fraction: a precise closed quantity of 2.75 becomes 2. The other
            // int quantity getters work the same way, except getQuantityShipped.
            return getPreciseQuantityClosed().intValue();
        }
    }

    /**
     * @ejb:interface-method
     */
    public int getQuantityFinished()
    {
        synchronized( getRootLockObject() ) {
            return getPreciseQuantityFinished().intValue();
        }
    }

    /**
     * @ejb:interface-method
     */
    public int getQuantityInProgress()
    {
        synchronized( getRootLockObject() ) {
            return getPreciseQuantityInProgress().intValue();
        }
    }

    /**
     * @ejb:interface-method
     */
    public int getQuantityOrdered()
    {
        synchronized( getRootLockObject() ) {
            return getPreciseQuantityOrdered().intValue();
        }
    }

    /**
     * @ejb:interface-method
     */
    public int getQuantityShipped()
    {
        synchronized( getRootLockObject() ) {
            // Unlike the other int quantity getters, this one reads the record's own int field and
            // does not truncate the precise value.
            return dworkOrderItem.getQuantityShipped();
        }
    }

    /**
     * @ejb:interface-method
     */
    public int getRevision()
    {
        synchronized( getRootLockObject() ) {
            return dworkOrderItem.getRevision();
        }
    }

    /**
     * @ejb:interface-method
     */
    public Time getScheduledFinishTime()
    {
        synchronized( getRootLockObject() ) {
            return toTime( dworkOrderItem.getScheduledFinishTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public Time getScheduledStartTime()
    {
        synchronized( getRootLockObject() ) {
            return toTime( dworkOrderItem.getScheduledStartTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public Account getShipAccount()
    {
        synchronized( getRootLockObject() ) {
            return accountSupport.getAccount( SHIP_ACCOUNT );
        }
    }

    /**
     * @ejb:interface-method
     */
    public long getShipAccountKey()
    {
        synchronized( getRootLockObject() ) {
            return accountSupport.getAccountKeys()[SHIP_ACCOUNT];
        }
    }

    /**
     * @ejb:interface-method
     */
    public Time getShippedTime()
    {
        synchronized( getRootLockObject() ) {
            return toTime( dworkOrderItem.getShippedTime() );
        }
    }

    public String getTrxState()
    {
        synchronized( getRootLockObject() ) {
            // Converts the record's tracked-object state code into its string form.
            return TrackedObjectUtility.getStateString( dworkOrderItem.getState() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setBillAccount( Account acct )
    {
        synchronized( getRootLockObject() ) {
            accountSupport.setAccount( BILL_ACCOUNT, acct );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setBomName( String bomName )
    {
        String oldValue = getBomName();
        dworkOrderItem.setBomName( bomName );
        // The new value is read back through the getter, so listeners see what the record actually
        // stored.
        firePropertyChange( "bomName", oldValue, getBomName() );
    }

    /**
     * @ejb:interface-method
     */
    public void setBomRevision( String bomRevision )
    {
        String oldValue = getBomRevision();
        dworkOrderItem.setBomRevision( bomRevision );
        firePropertyChange( "bomRevision", oldValue, getBomRevision() );
    }

    /**
     * @ejb:interface-method
     */
    public void setBuildAccount( Account acct )
    {
        synchronized( getRootLockObject() ) {
            accountSupport.setAccount( BUILD_ACCOUNT, acct );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setNote( String note )
    {
        synchronized( getRootLockObject() ) {
            String oldValue = getNote();
            dworkOrderItem.setNote( note );
            firePropertyChange( "note", oldValue, getNote() );
        }
    }

    protected void setOrderKey( long key )
    {
        dworkOrderItem.setOrderKey( key );
    }

    /**
     * @ejb:interface-method
     */
    public void setOrderItem( String itemId )
    {
        synchronized( getRootLockObject() ) {
            String oldValue = getOrderItem();
            dworkOrderItem.setName( itemId );
            firePropertyChange( "orderItem", oldValue, getOrderItem() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setOrderState( String orderState )
    {
        synchronized( getRootLockObject() ) {
            String oldValue = getOrderState();
            dworkOrderItem.setOrderState( orderState );
            firePropertyChange( "orderState", oldValue, getOrderState() );
        }
    }

    /**
     * Sets the part related to this order line item and takes over its part number.
     * 
     * @ejb:interface-method
     */
    public void setPart( Part part )
    {
        synchronized( getRootLockObject() ) {
            m_part = part;
            // Only the part number is copied into the record; the part revision is left as it was,
            // and no property-change event is fired here.
            if( m_part != null ) {
                String partNumber = m_part.getPartNumber();
                dworkOrderItem.setPartNumber( partNumber );
            }
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setPartNumber( String partNumber )
    {
        synchronized( getRootLockObject() ) {
            String oldValue = getPartNumber();
            dworkOrderItem.setPartNumber( partNumber );
            firePropertyChange( "partNumber", oldValue, getPartNumber() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setPartRevision( String partRevision )
    {
        synchronized( getRootLockObject() ) {
            String oldValue = getPartRevision();
            dworkOrderItem.setPartRevision( partRevision );
            firePropertyChange( "partRevision", oldValue, getPartRevision() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setPlannedFinishTime( Time timeStamp )
    {
        synchronized( getRootLockObject() ) {
            Time oldValue = getPlannedFinishTime();
            dworkOrderItem.setPlannedFinishTime( toTimestamp( timeStamp ) );
            firePropertyChange( "plannedFinishTime", oldValue, getPlannedFinishTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setPlannedProductionLine( String plannedProductionLine )
    {
        synchronized( getRootLockObject() ) {
            String oldValue = getPlannedProductionLine();
            dworkOrderItem.setPlannedProductionLine( plannedProductionLine );
            firePropertyChange( "plannedProductionLine", oldValue, getPlannedProductionLine() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setPlannedRoute( String plannedRoute )
    {
        synchronized( getRootLockObject() ) {
            String oldValue = getPlannedRoute();
            dworkOrderItem.setPlannedRoute( plannedRoute );
            // Set routeKey to unavailable
            dworkOrderItem.setPlannedRouteKey( -1 );
            firePropertyChange( "plannedRoute", oldValue, getPlannedRoute() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setPlannedRouteKey( Route route )
    {
        // The route is read before the lock is taken; a null route throws NullPointerException
        // before the record is touched.
        long key = route.getKey();
        String routeName = route.getName();
        synchronized( getRootLockObject() ) {
            dworkOrderItem.setPlannedRouteKey( key );
            dworkOrderItem.setPlannedRoute( routeName );
            // Marks the item changed instead of firing a property event, so plannedRoute listeners
            // are not told about this update.
            markChanged();
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setPlannedStartTime( Time timeStamp )
    {
        synchronized( getRootLockObject() ) {
            Time oldValue = getPlannedStartTime();
            dworkOrderItem.setPlannedStartTime( toTimestamp( timeStamp ) );
            firePropertyChange( "plannedStartTime", oldValue, getPlannedStartTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setQuantityOrdered( BigDecimal quantityOrdered )
    {
        synchronized( getRootLockObject() ) {
            // The value is normalized by DataConverter.setDecimalScale before it is stored as the
            // precise ordered quantity.
            BigDecimal quantityOrderedToUse = DataConverter.setDecimalScale( quantityOrdered );
            dworkOrderItem.setPreciseQuantityOrdered( quantityOrderedToUse );
            markChanged();
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setQuantityOrdered( int quantityOrdered )
    {
        synchronized( getRootLockObject() ) {
            // Updates the precise value through the BigDecimal overload and then the int field, so
            // both fields hold the same amount; for example, 5 stores the decimal form of 5 and
            // the int 5.
            setQuantityOrdered( DataConverter.toDecimal( quantityOrdered ) );
            dworkOrderItem.setQuantityOrdered( quantityOrdered );
            markChanged();
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setScheduledFinishTime( Time timeStamp )
    {
        synchronized( getRootLockObject() ) {
            Time oldValue = getScheduledFinishTime();
            dworkOrderItem.setScheduledFinishTime( toTimestamp( timeStamp ) );
            firePropertyChange( "scheduledFinishTime", oldValue, getScheduledFinishTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setScheduledStartTime( Time timeStamp )
    {
        synchronized( getRootLockObject() ) {
            Time oldValue = getScheduledStartTime();
            dworkOrderItem.setScheduledStartTime( toTimestamp( timeStamp ) );
            firePropertyChange( "scheduledStartTime", oldValue, getScheduledStartTime() );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setShipAccount( Account acct )
    {
        synchronized( getRootLockObject() ) {
            accountSupport.setAccount( SHIP_ACCOUNT, acct );
        }
    }

    /**
     * @ejb:interface-method
     */
    public void setUserAccount( int index, Account acct )
    {
        synchronized( getRootLockObject() ) {
            accountSupport.setUserAccount( index, acct );
        }
    }

    /**
     * @ejb:interface-method
     */
    public Account getUserAccount( int index )
    {
        synchronized( getRootLockObject() ) {
            return accountSupport.getUserAccount( index );
        }
    }

    /**
     * @ejb:interface-method
     */
    public long getUserAccountKey( int index )
    {
        synchronized( getRootLockObject() ) {
            // Only indexes 0 through USER_ACCOUNT_SIZE - 1 are valid, which with a size of 1 means
            // only index 0; any other index, such as 1 or -1, returns -1 instead of reading the
            // key array.
            if( index < 0 || index >= USER_ACCOUNT_SIZE ) {
                return -1L;
            } else {
                return accountSupport.getUserAccountKeys()[index];
            }
        }
    }

    /**
     * @ejb:transient
     */
    public String toString()
    {
        // Uses the line item's name, so a list display shows the item identifier.
        return getOrderItem();
    }

    /**
     * Number of UDA columns; used both to map indexes to column keys and as the value returned by
     * getUDACount.
     */
    public static final int TOTAL_UDA_COLUMN = 10;

    /**
     * Number of time-valued UDA columns; used by the UDT index mapping and returned by
     * getUDTCount.
     */
    public static final int TOTAL_UDT_COLUMN = 3;

    /**
     * Position of the bill account in the AccountSupport key array; it must match the order of the
     * array built in initialize.
     */
    private final static int BILL_ACCOUNT = 0;

    private final static int BUILD_ACCOUNT = 1;

    private final static int SHIP_ACCOUNT = 2;

    /**
     * Number of fixed account slots: bill, build and ship.
     */
    private final static int ACCOUNT_SIZE = 3;

    /**
     * Number of user account slots; this size also bounds the index check in getUserAccountKey.
     */
    private final static int USER_ACCOUNT_SIZE = 1;

}
