package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.client.OrderFilter;
import com.allevia.compatibility.client.OrderItem;
import com.allevia.compatibility.client.OrderItemFilter;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Manager of work orders (Order, object type 54) and their items. Orders are read through the
 * object retrieval proxy and stored, changed in state and given items through the work order
 * handling proxy; each transaction returns the order's new data, which replaces the data of the
 * client object. Transactions report failures in their Response instead of throwing.
 */
public class OrderManager extends ObjectManager {

    /**
     * The open mode passed with work order transactions, as with the other execution proxies.
     */
    private static final short OPEN_MODE = 2;

    public OrderManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getOrderCache());
    }

    protected Keyed createObject(Object data) {
        if (data instanceof DWorkOrder) {
            return ManagerSupport.createOrder((DWorkOrder) data, getServer());
        }
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof Order) && (newData instanceof Order)) {
            DWorkOrder d = ManagerSupport.getData((Order) newData);
            ManagerSupport.setData((Order) oldInstance, d);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkOrderByKey(key, (short) 54, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Orders are named by their order number.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkOrderByName(name, (short) 54, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if ((keys == null) || keys.isEmpty())
            return new Vector();
        Filter filter = new OrderFilter(getServer());
        filter.addSearchBy((short) 2, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            if ((filter != null) && (filter.getObjectType() != 54))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkOrders(
                    FilterSupport.getData(filter), (short) 54, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The server returns the stored order with its items, so the saved data replaces the local one
     * and new items get their keys.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            Order order = (Order) obj;
            DWorkOrder d = ManagerSupport.getData(order);
            DWorkOrder saved = getServer().getProxyFactory().getWorkOrderHandlingProxy().saveWorkOrder(
                    d, toTimestamp(timestamp), reason, OPEN_MODE, getCurrentTrxInfo(privilege));
            if (saved != null)
                ManagerSupport.setData(order, saved);
            return order.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getWorkOrderHandlingProxy().removeWorkOrder(
                    obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return Order.class;
    }

    /**
     * A new order with the given order number; it is cached under a temporary key until saved.
     */
    public Order createOrder(String orderNumber) {
        Order order = ManagerSupport.createOrder(null, getServer());
        ManagerSupport.getData(order).setKey(getNextNewKey());
        order.setOrderNumber(orderNumber);
        addObjectToCache(order);
        return order;
    }

    /**
     * Drops the order from the cache; true if it was cached.
     */
    public boolean unloadObject(Order order) {
        return getAndRemoveObjectFromCache(order) != null;
    }

    /*---- Order items ----*/

    /**
     * The order item with the given key, as held by its (cached) order; null if there is none.
     * The item's row gives the key of its order.
     */
    public OrderItem getOrderItem(long key) throws AlleviaException {
        OrderItemFilter filter = new OrderItemFilter(getServer());
        filter.addSearchBy((short) 2, (short) 1, key);
        List items = findOrderItems(filter);
        return items.isEmpty() ? null : (OrderItem) items.get(0);
    }

    /**
     * The items of the part number that are not finished yet (finished quantity below the ordered
     * quantity).
     */
    public Vector getIncompleteOrderItems(String partNumber) throws AlleviaException {
        OrderItemFilter filter = new OrderItemFilter(getServer());
        filter.forPartNumberEqualTo(partNumber);
        return getIncomplete(findOrderItems(filter));
    }

    /**
     * The items of the BOM name and revision that are not finished yet.
     */
    public Vector getIncompleteOrderItems(String bomName, String bomRevision) throws AlleviaException {
        OrderItemFilter filter = new OrderItemFilter(getServer());
        filter.forBomNameEqualTo(bomName);
        filter.forBomRevisionEqualTo(bomRevision);
        return getIncomplete(findOrderItems(filter));
    }

    private static Vector getIncomplete(List items) {
        Vector result = new Vector();
        for (Iterator it = items.iterator(); it.hasNext();) {
            OrderItem item = (OrderItem) it.next();
            BigDecimal ordered = item.getPreciseQuantityOrdered();
            BigDecimal finished = item.getPreciseQuantityFinished();
            if (ordered == null)
                continue;
            if (finished == null || finished.compareTo(ordered) < 0)
                result.add(item);
        }
        return result;
    }

    /**
     * Reads the items the filter selects and returns each as the item object of its order, so
     * callers share the instances the cached orders hold.
     */
    private List findOrderItems(OrderItemFilter filter) throws AlleviaException {
        DWorkOrderItem[] data;
        try {
            data = getServer().getProxyFactory().getObjectRetrievalProxy().getWorkOrderItems(FilterSupport.getData(filter), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "findOrderItems(...)");
            throw toAlleviaException(e, filter);
        }
        Vector result = new Vector();
        for (int i = 0; data != null && i < data.length; i++) {
            Order order = (Order) getObject(data[i].getOrderKey());
            OrderItem item = (order != null) ? order.getOrderItem(data[i].getKey()) : null;
            if (item != null)
                result.add(item);
        }
        return result;
    }

    /**
     * Adds the item to the saved order on the server; the item takes the stored data.
     */
    public Response addOrderItem(Time time, Order order, OrderItem item, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            DWorkOrderItem saved = getServer().getProxyFactory().getWorkOrderHandlingProxy().addWorkOrderItem(
                    order.getKey(), (DWorkOrderItem) ManagerSupport.getData(item), toTimestamp(time), comment, OPEN_MODE,
                    getCurrentTrxInfo(privilege));
            if (saved != null) {
                ManagerSupport.setData(item, saved);
                ManagerSupport.markUnchanged(item);
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "addOrderItem(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response removeOrderItem(Time time, Order order, OrderItem item, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            getServer().getProxyFactory().getWorkOrderHandlingProxy().removeWorkOrderItem(
                    order.getKey(), item.getKey(), toTimestamp(time), comment, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "removeOrderItem(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    /*---- Order transactions ----*/

    public Response changePriority(Time time, Order order, int priority, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            update(order, getServer().getProxyFactory().getWorkOrderHandlingProxy().changePriority(
                    order.getKey(), priority, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "changePriority(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    /**
     * Closes the order; with validateOnly the server only checks that it could, and the order
     * keeps its data.
     */
    public Response close(Time time, Order order, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            DWorkOrder d = getServer().getProxyFactory().getWorkOrderHandlingProxy().close(
                    order.getKey(), reason, validateOnly, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege));
            if (!validateOnly)
                update(order, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "close(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response finish(Time time, Order order, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            DWorkOrder d = getServer().getProxyFactory().getWorkOrderHandlingProxy().finish(
                    order.getKey(), reason, validateOnly, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege));
            if (!validateOnly)
                update(order, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "finish(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response ship(Time time, Order order, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            DWorkOrder d = getServer().getProxyFactory().getWorkOrderHandlingProxy().ship(
                    order.getKey(), reason, validateOnly, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege));
            if (!validateOnly)
                update(order, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "ship(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response hold(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            update(order, getServer().getProxyFactory().getWorkOrderHandlingProxy().hold(
                    order.getKey(), reason, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "hold(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response open(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            update(order, getServer().getProxyFactory().getWorkOrderHandlingProxy().open(
                    order.getKey(), reason, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "open(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response quarantine(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            update(order, getServer().getProxyFactory().getWorkOrderHandlingProxy().quarantine(
                    order.getKey(), reason, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "quarantine(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response release(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            update(order, getServer().getProxyFactory().getWorkOrderHandlingProxy().release(
                    order.getKey(), reason, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "release(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response undoClose(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            update(order, getServer().getProxyFactory().getWorkOrderHandlingProxy().undoClose(
                    order.getKey(), reason, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "undoClose(" + order.getName() + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    /**
     * Starts the order at the route step; the transaction carries no comment, so the reason is
     * sent as the note.
     */
    public Response startAtRouteStep(Time time, Order order, String routeStep, String reason, boolean validateOnly, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            DWorkOrder d = getServer().getProxyFactory().getWorkOrderHandlingProxy().startAtRouteStep(
                    order.getKey(), routeStep, validateOnly, toTimestamp(time), reason, OPEN_MODE, getCurrentTrxInfo(privilege));
            if (!validateOnly)
                update(order, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "startAtRouteStep(" + order.getName() + ", " + routeStep + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response completeAtRouteStep(Time time, Order order, String routeStep, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            DWorkOrder d = getServer().getProxyFactory().getWorkOrderHandlingProxy().completeAtRouteStep(
                    order.getKey(), routeStep, reason, validateOnly, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege));
            if (!validateOnly)
                update(order, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "completeAtRouteStep(" + order.getName() + ", " + routeStep + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    /**
     * Operation transactions of orders go through the compatibility proxy.
     */
    public Response startAtOperation(Time time, Order order, String operation, String reason, boolean validateOnly, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            DWorkOrder d = getServer().getProxyFactory().getCompatibilityProxy().startAtOperationForOrder(
                    order.getKey(), operation, validateOnly, toTimestamp(time), reason, OPEN_MODE, getCurrentTrxInfo(privilege));
            if (!validateOnly)
                update(order, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "startAtOperation(" + order.getName() + ", " + operation + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    public Response completeAtOperation(Time time, Order order, String operation, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            DWorkOrder d = getServer().getProxyFactory().getCompatibilityProxy().completeAtOperationForOrder(
                    order.getKey(), operation, reason, validateOnly, toTimestamp(time), comment, OPEN_MODE, getCurrentTrxInfo(privilege));
            if (!validateOnly)
                update(order, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "completeAtOperation(" + order.getName() + ", " + operation + ")");
            response = toResponse(e, order);
        }
        return response;
    }

    /**
     * Moves the units of the source order to the target order for the given user. The server
     * returns both orders changed; each takes its new data.
     */
    public void substituteUnits(Time time, User user, Order source, Order target, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DWorkOrder[] orders = getServer().getProxyFactory().getWorkOrderHandlingProxy().substituteUnits(
                    source.getKey(), target.getKey(), toTimestamp(time), reason, OPEN_MODE, getCurrentTrxInfo(privilege));
            for (int i = 0; orders != null && i < orders.length; i++) {
                if (orders[i] == null)
                    continue;
                if (orders[i].getKey() == source.getKey())
                    update(source, orders[i]);
                else if (orders[i].getKey() == target.getKey())
                    update(target, orders[i]);
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "substituteUnits(" + source.getName() + ", " + target.getName()
                    + ", " + (user != null ? user.getName() : null) + ")");
            throw toAlleviaException(e, source);
        }
    }

    /**
     * The order takes the data a transaction returned and counts as saved.
     */
    private void update(Order order, DWorkOrder data) {
        if (data != null) {
            ManagerSupport.setData(order, data);
            ManagerSupport.markUnchangedAndFireSaved(order);
        }
    }
}
