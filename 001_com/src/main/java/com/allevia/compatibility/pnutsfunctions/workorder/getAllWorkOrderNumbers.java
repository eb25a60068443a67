/*
 * Script function getAllWorkOrderNumbers() returns a String array of work order numbers. It first
 * reads distinct order_number values through an ORDER filter. It then appends the numbers of
 * orders in the manager's cache that report isNew(). Any failure reaches the script as a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.util.ArrayList;
import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllWorkOrderNumbers extends PnutsFunctionEx
{
    public getAllWorkOrderNumbers() 
    {
        super("getAllWorkOrderNumbers", new int[]{0}, 
              "getAllWorkOrderNumbers()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        try
        {
            Filter theFilter = null;

            // 54 is the work order object type
            theFilter = ManagerSupport.createFilter(IObjectTypes.ORDER, 
                                                    getServer(context));

            // Distinct-only applies to the query result alone; the appended cached numbers are not
            // compared against it.
            theFilter.setDistinctOnly(true);

            List orderNumbers = 
                getServer(context).getOrderManager().getObjectAttributes(
                 new String[] {"WORK_ORDER.order_number"}, theFilter);

            //======================================================//
            // Need to add in any Work Orders that have been created, but
            // not committed, into the returned array.
            //======================================================//

            // Obtain a list of all orders cached in memory...
            List allOrders = 
                getServer(context).getOrderManager().getCachedObjects();

            // New orders are collected first so the array can be sized exactly before copying.
            List newOrdersNumbers = new ArrayList();

            for(int j = 0;j < allOrders.size();++j)
            {
                Order order = (Order)allOrders.get(j);

                if(order.isNew())
                    newOrdersNumbers.add(order.getOrderNumber());
            }

            // For example, 3 queried numbers and 2 new cached orders give an array of length 5.
            String values[] = new String[orderNumbers.size() + 
                                         newOrdersNumbers.size()];

            // Queried numbers fill indices 0 to size-1; each element must be a String or the cast
            // fails into the catch.
            for(int k = 0;k < orderNumbers.size();++k)
                values[k] = (String)orderNumbers.get(k);

            // new_k starts right after the queried numbers; in the example, the new orders go to
            // indices 3 and 4.
            int new_k = orderNumbers.size();

            for(int kk = 0;kk < newOrdersNumbers.size();++kk)
            {
                values[new_k] = (String)newOrdersNumbers.get(kk);
                ++new_k;
            }

            return values;
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
