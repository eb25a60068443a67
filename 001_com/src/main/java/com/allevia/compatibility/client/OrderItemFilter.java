package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkOrderItemFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A specialized search type used to filter a list of order line item (sub-level) records prior to retrieval from the
 * datastore. Use methods of this type to build up a search expression to narrow a search and return only those
 * order line item records that match the search.
 */
public class OrderItemFilter
    extends Filter
    implements IWorkOrderItemFilterAttributes, Serializable
{

    public OrderItemFilter( Server server )
    {
        // The type code passed here chooses which record kind this filter searches.
        super( IObjectTypes.ORDER_ITEM, server );
    }

    private void readObject( ObjectInputStream in )
        throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    /**
     * Flushes the filter state before default serialization, mirroring OrderItem.
     */
    private void writeObject( ObjectOutputStream out )
        throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returning true marks this filter as only usable as a sub-filter of a parent order filter.
     */
    protected boolean isSubFilterOnly()
    {
        return true;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose associated BOM name is equal to the
     * specified string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forBomNameEqualTo( String bomName )
    {
        // The first argument picks the attribute and the second the comparison; 1 is used for
        // every "equal to" method in this class.
        addSearchBy( BOM_NAME, (short)1, bomName );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose associated BOM revision is equal to the
     * specified string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forBomRevisionEqualTo( String bomRevision )
    {
        addSearchBy( BOM_REVISION, (short)1, bomRevision );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose order key is equal to the specified long
     * value.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forOrderKeyEqualTo( long orderKey )
    {
        addSearchBy( ORDER_KEY, (short)1, orderKey );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose associated part number is equal to the
     * specified string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forPartNumberEqualTo( String partNumber )
    {
        addSearchBy( PART_NUMBER, (short)1, partNumber );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose associated part revision is equal to the
     * specified string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forPartRevisionEqualTo( String partRevision )
    {
        addSearchBy( PART_REVISION, (short)1, partRevision );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose closed quantity is equal to the
     * specified integer value.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forQuantityClosedEqualTo( int quantityClosed )
    {
        addSearchBy( QUANTITY_CLOSED, (short)1, quantityClosed );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose finished quantity is equal to the
     * specified integer value.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forQuantityFinishedEqualTo( int quantityFinished )
    {
        addSearchBy( QUANTITY_FINISHED, (short)1, quantityFinished );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose quantity in progress is equal to the
     * specified integer value.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forQuantityInProgressEqualTo( int quantityInProgress )
    {
        addSearchBy( QUANTITY_IN_PROGRESS, (short)1, quantityInProgress );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose ordered quantity is equal to the
     * specified integer value.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forQuantityOrderedEqualTo( int quantityOrdered )
    {
        addSearchBy( QUANTITY_ORDERED, (short)1, quantityOrdered );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose shipped quantity is equal to the
     * specified integer value.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forQuantityShippedEqualTo( int quantityShipped )
    {
        addSearchBy( QUANTITY_SHIPPED, (short)1, quantityShipped );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose site Id is equal to the specified
     * string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forSiteIdEqualTo( String siteId )
    {
        // The site id has its own search helper, so no attribute code is passed, only the
        // comparison.
        addSearchSiteIdBy( (short)1, siteId );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose site number is equal to the specified
     * integer value.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forSiteNumberEqualTo( int siteNumber )
    {
        addSearchBy( SITE_NUMBER, (short)1, siteNumber );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose associated order status is equal to the
     * specified string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forStatusEqualTo( String status )
    {
        // Status and state searches differ only in the comparison: 1 for equal, 3 for not equal.
        addSearchBy( STATUS, (short)1, status );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose associated order status is not equal to
     * the specified string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forStatusNotEqualTo( String status )
    {
        addSearchBy( STATUS, (short)3, status );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose associated tracked object state is equal
     * to the specified string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forStateEqualTo( String state )
    {
        addSearchBy( STATE, (short)1, state );
        return this;
    }

    /**
     * Tells the search type to select all order line items (sub records) whose associated tracked object state is not
     * equal to the specified string.
     * 
     * @ejb:interface-method
     */
    public OrderItemFilter forStateNotEqualTo( String state )
    {
        addSearchBy( STATE, (short)3, state );
        return this;
    }

}
