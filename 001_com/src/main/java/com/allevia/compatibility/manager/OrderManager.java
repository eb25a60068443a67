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
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkOrderFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkOrderItemFilterAttributes;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.proxies.ProxyFactory;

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
        // Uses the site's cache of orders, not a private one.
        super(svr, svr.getSiteCache().getOrderCache());
    }

    protected Keyed createObject(Object data) {
        if (data instanceof DWorkOrder) {
            return ManagerSupport.createOrder((DWorkOrder) data, getServer());
        }
        // Any other data type is rejected with its class name. Null gives null, as the
        // createObject contract requires.
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        // Any pair other than two orders is left unchanged.
        if ((oldInstance instanceof Order) && (newData instanceof Order)) {
            DWorkOrder d = ManagerSupport.getData((Order) newData);
            // The old instance takes the new one's data object, so references held to the old
            // instance see the fresh values.
            ManagerSupport.setData((Order) oldInstance, d);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkOrderByKey(key, IObjectTypes.ORDER, null));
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
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkOrderByName(name, IObjectTypes.ORDER, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // No keys means no server call.
        if ((keys == null) || keys.isEmpty())
            return new Vector();
        Filter filter = new OrderFilter(getServer());
        // One filtered read covers all keys instead of one lookup per key.
        filter.addSearchBy(IWorkOrderFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A filter of another object type is refused; the exception is caught below and comes
            // out as an AlleviaException. A null filter is passed on.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.ORDER))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkOrders(
                    FilterSupport.getData(filter), IObjectTypes.ORDER, null));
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
            // Without returned data, the order keeps its old data and key.
            if (saved != null)
                ManagerSupport.setData(order, saved);
            // The key is read after setData, so a new order returns its stored key rather than its
            // negative temporary one. If the key is still negative, save leaves the cache as it
            // is.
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
        // The temporary key must be set before caching, since the order is cached under its key.
        // Saving later moves it to the stored key.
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
        filter.addSearchBy(IWorkOrderItemFilterAttributes.KEY, (short) 1, key);
        List items = findOrderItems(filter);
        // Item keys are unique, so the first match is the item.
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
            // An item without an ordered quantity never counts as incomplete. A missing finished
            // quantity counts as nothing finished.
            if (ordered == null)
                continue;
            // compareTo ignores scale, so 10 and 10.00 are equal. Ordered 10 with finished 9.5 is
            // incomplete; with finished 10.00 it is not.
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
            // This goes through getObject, so an order missing from the cache is read and cached.
            // Later items of the same order hit the cache.
            Order order = (Order) getObject(data[i].getOrderKey());
            OrderItem item = (order != null) ? order.getOrderItem(data[i].getKey()) : null;
            // Items whose order, or whose item within that order, cannot be found are dropped.
            if (item != null)
                result.add(item);
        }
        return result;
    }

    /**
     * One server call of an order transaction; it is given the proxy factory, the timestamp and
     * the transaction info of the call and returns the order's new data (null for none).
     */
    private interface OrderCall {
        DWorkOrder call(ProxyFactory proxies, DTimestamp timestamp, DTrxInfo trxInfo) throws Exception;
    }

    /**
     * Runs an order transaction; unless validateOnly, the returned data replaces the order's. Any
     * failure is logged as method(order name + logArgs) and returned as the error Response of the
     * order.
     */
    private Response execute(String method, Order order, String logArgs, Time time, boolean validateOnly, AccessPrivilege privilege,
            OrderCall call) {
        Response response = new Response();
        try {
            // A fresh copy of the transaction info is built for each call.
            DWorkOrder d = call.call(getServer().getProxyFactory(), toTimestamp(time), getCurrentTrxInfo(privilege));
            // With validateOnly the returned data is not applied. Null data also leaves the order
            // as it is, since update ignores it.
            if (!validateOnly)
                update(order, d);
        } catch (Exception e) {
            // logArgs follows the order name directly, so callers start it with ", " or pass "".
            EventLog.logException(e, this, method + "(" + order.getName() + logArgs + ")");
            // Failures come back as the order's error Response instead of an exception; success
            // gives an empty Response.
            response = toResponse(e, order);
        }
        return response;
    }

    /**
     * Adds the item to the saved order on the server; the item takes the stored data.
     */
    public Response addOrderItem(Time time, Order order, OrderItem item, String comment, AccessPrivilege privilege) {
        return execute("addOrderItem", order, "", time, false, privilege, (proxies, ts, info) -> {
            DWorkOrderItem saved = proxies.getWorkOrderHandlingProxy().addWorkOrderItem(
                    order.getKey(), (DWorkOrderItem) ManagerSupport.getData(item), ts, comment, OPEN_MODE, info);
            // Only the item takes the stored data and is marked unchanged. The lambda returns
            // null, so the order's data is not replaced.
            if (saved != null) {
                ManagerSupport.setData(item, saved);
                ManagerSupport.markUnchanged(item);
            }
            return null;
        });
    }

    public Response removeOrderItem(Time time, Order order, OrderItem item, String comment, AccessPrivilege privilege) {
        return execute("removeOrderItem", order, "", time, false, privilege, (proxies, ts, info) -> {
            // Returns null, so the order keeps its local data after the item is removed.
            proxies.getWorkOrderHandlingProxy().removeWorkOrderItem(order.getKey(), item.getKey(), ts, comment, info);
            return null;
        });
    }

    /*---- Order transactions ----*/

    public Response changePriority(Time time, Order order, int priority, String comment, AccessPrivilege privilege) {
        // The order takes the data the server returns for the new priority.
        return execute("changePriority", order, "", time, false, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().changePriority(order.getKey(), priority, ts, comment, OPEN_MODE, info));
    }

    /**
     * Closes the order; with validateOnly the server only checks that it could, and the order
     * keeps its data.
     */
    public Response close(Time time, Order order, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        return execute("close", order, "", time, validateOnly, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().close(order.getKey(), reason, validateOnly, ts, comment, OPEN_MODE, info));
    }

    public Response finish(Time time, Order order, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        return execute("finish", order, "", time, validateOnly, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().finish(order.getKey(), reason, validateOnly, ts, comment, OPEN_MODE, info));
    }

    public Response ship(Time time, Order order, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        return execute("ship", order, "", time, validateOnly, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().ship(order.getKey(), reason, validateOnly, ts, comment, OPEN_MODE, info));
    }

    public Response hold(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        return execute("hold", order, "", time, false, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().hold(order.getKey(), reason, ts, comment, OPEN_MODE, info));
    }

    public Response open(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        return execute("open", order, "", time, false, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().open(order.getKey(), reason, ts, comment, OPEN_MODE, info));
    }

    public Response quarantine(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        return execute("quarantine", order, "", time, false, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().quarantine(order.getKey(), reason, ts, comment, OPEN_MODE, info));
    }

    public Response release(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        return execute("release", order, "", time, false, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().release(order.getKey(), reason, ts, comment, OPEN_MODE, info));
    }

    public Response undoClose(Time time, Order order, String reason, String comment, AccessPrivilege privilege) {
        return execute("undoClose", order, "", time, false, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().undoClose(order.getKey(), reason, ts, comment, OPEN_MODE, info));
    }

    /**
     * Starts the order at the route step; the transaction carries no comment, so the reason is
     * sent as the note.
     */
    public Response startAtRouteStep(Time time, Order order, String routeStep, String reason, boolean validateOnly, AccessPrivilege privilege) {
        return execute("startAtRouteStep", order, ", " + routeStep, time, validateOnly, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().startAtRouteStep(order.getKey(), routeStep, validateOnly, ts, reason, OPEN_MODE, info));
    }

    public Response completeAtRouteStep(Time time, Order order, String routeStep, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        return execute("completeAtRouteStep", order, ", " + routeStep, time, validateOnly, privilege, (proxies, ts, info) ->
                proxies.getWorkOrderHandlingProxy().completeAtRouteStep(order.getKey(), routeStep, reason, validateOnly, ts, comment,
                        OPEN_MODE, info));
    }

    /**
     * Operation transactions of orders go through the compatibility proxy.
     */
    public Response startAtOperation(Time time, Order order, String operation, String reason, boolean validateOnly, AccessPrivilege privilege) {
        return execute("startAtOperation", order, ", " + operation, time, validateOnly, privilege, (proxies, ts, info) ->
                proxies.getCompatibilityProxy().startAtOperationForOrder(order.getKey(), operation, validateOnly, ts, reason, OPEN_MODE,
                        info));
    }

    public Response completeAtOperation(Time time, Order order, String operation, String reason, String comment, boolean validateOnly, AccessPrivilege privilege) {
        return execute("completeAtOperation", order, ", " + operation, time, validateOnly, privilege, (proxies, ts, info) ->
                proxies.getCompatibilityProxy().completeAtOperationForOrder(order.getKey(), operation, reason, validateOnly, ts, comment,
                        OPEN_MODE, info));
    }

    /**
     * Moves the units of the source order to the target order for the given user. The server
     * returns both orders changed; each takes its new data.
     */
    public void substituteUnits(Time time, User user, Order source, Order target, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DWorkOrder[] orders = getServer().getProxyFactory().getWorkOrderHandlingProxy().substituteUnits(
                    source.getKey(), target.getKey(), toTimestamp(time), reason, OPEN_MODE, getCurrentTrxInfo(privilege));
            // Returned orders are matched by key, not by position. Null entries and orders with
            // other keys are ignored.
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
            // Unlike the Response transactions, this one throws on failure.
            throw toAlleviaException(e, source);
        }
    }

    /**
     * The order takes the data a transaction returned and counts as saved.
     */
    private void update(Order order, DWorkOrder data) {
        // Only returned data marks the order unchanged and fires the saved event. A null result
        // changes nothing and fires nothing.
        if (data != null) {
            ManagerSupport.setData(order, data);
            ManagerSupport.markUnchangedAndFireSaved(order);
        }
    }
}
