/*
 * Loads, caches, saves and deletes process orders through the server's proxies, and hands out
 * order items. The inherited ObjectManager drives the protected hooks: createObject wraps server
 * data, updateObject refreshes an instance already held, and the retrieve, save and delete hooks
 * each wrap one server call, log any failure to the event log and rethrow it as an
 * AlleviaException. A key list becomes a filter that runs through the same type-checked filter
 * retrieval. Item lookups query the items directly and then resolve each one through its order, so
 * a caller gets the item object that order holds.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.client.ProcessOrderFilter;
import com.allevia.compatibility.client.ProcessOrderItem;
import com.allevia.compatibility.client.ProcessOrderItemFilter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProcessOrderItemFilterAttributes;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manager of process orders (object type 111) and their items (112). The items are saved with
 * their order; an item is handed out as the instance its cached order holds.
 */
public class ProcessOrderManager extends ObjectManager {

    public ProcessOrderManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getProcessOrderCache());
    }

    /**
     * Null data, as when the server found nothing, gives null; data of any other class is rejected
     * with the class name as the message.
     */
    protected Keyed createObject(Object data) {
        if (data instanceof DProcessOrder) {
            return ManagerSupport.createProcessOrder((DProcessOrder) data, getServer());
        }
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    /**
     * Only the data is swapped, so callers still holding the old instance see the reloaded values;
     * a pair that is not two ProcessOrders is left untouched.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof ProcessOrder) && (newData instanceof ProcessOrder)) {
            DProcessOrder d = ManagerSupport.getData((ProcessOrder) newData);
            ManagerSupport.setData((ProcessOrder) oldInstance, d);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // The retrieval calls take the object type as well as the key, here always the process
            // order type.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getProcessOrderByKey(key, IObjectTypes.PROCESS_ORDER, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Process orders are named by their order number.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getProcessOrderByName(name, IObjectTypes.PROCESS_ORDER, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without calling the server.
        if ((keys == null) || keys.isEmpty())
            return new Vector();
        Filter filter = new ProcessOrderFilter(getServer());
        // All keys go into one search criterion, so a single server call fetches them, and the new
        // filter's type always passes the check below.
        filter.addSearchBy((short) 2, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter skips the type check and is passed on as it is.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.PROCESS_ORDER))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getProcessOrders(
                    FilterSupport.getData(filter), IObjectTypes.PROCESS_ORDER, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The saved order comes back with its items, which so get their keys.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            ProcessOrder order = (ProcessOrder) obj;
            DProcessOrder saved = getServer().getProxyFactory().getProcessOrderHandlingProxy().saveProcessOrder(
                    ManagerSupport.getData(order), toTimestamp(timestamp), reason, (short) 2, getCurrentTrxInfo(privilege));
            // A null reply leaves the order's data as it was; the key returned below is read from
            // the order after any replacement.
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
            getServer().getProxyFactory().getProcessOrderHandlingProxy().removeProcessOrder(
                    obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return ProcessOrder.class;
    }

    /**
     * A new process order with the given order number, cached under a temporary key until saved.
     */
    public ProcessOrder createOrder(String orderNumber) {
        ProcessOrder order = ManagerSupport.createProcessOrder(null, getServer());
        // The key is set before the order is cached, so the cached entry already carries it.
        ManagerSupport.getData(order).setKey(getNextNewKey());
        order.setName(orderNumber);
        addObjectToCache(order);
        return order;
    }

    public boolean unloadObject(ProcessOrder order) {
        // Removes the order from this manager's cache only, and reports whether it had been
        // cached.
        return getAndRemoveObjectFromCache(order) != null;
    }

    /*---- Items ----*/

    /**
     * The item with the given key as held by its order; null if there is none.
     */
    public ProcessOrderItem getOrderItem(long key) throws AlleviaException {
        // A key of zero or below is never queried; null comes back at once.
        if (key <= 0)
            return null;
        ProcessOrderItemFilter filter = new ProcessOrderItemFilter(getServer());
        // One criterion on the item key; should several items come back, only the first is used.
        filter.addSearchBy(IProcessOrderItemFilterAttributes.KEY, (short) 1, key);
        List items = getOrderItems(filter);
        return items.isEmpty() ? null : (ProcessOrderItem) items.get(0);
    }

    /**
     * The items the item filter (object type 112) selects. Each is the item object of its order;
     * an item whose order cannot be read is returned on its own.
     */
    public Vector getOrderItems(Filter filter) throws AlleviaException {
        DProcessOrderItem[] data;
        // Only the type check and the server call are logged and converted here; an
        // AlleviaException thrown by getObject in the loop below passes through unlogged.
        try {
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.PROCESS_ORDER_ITEM))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getProcessOrderItems(FilterSupport.getData(filter), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "getOrderItems(...)");
            throw toAlleviaException(e, filter);
        }
        Vector result = new Vector();
        for (int i = 0; data != null && i < data.length; i++) {
            // Each item's order is loaded through getObject, from the cache or the server. For
            // example, an item whose order key is 7 comes back as the item object order 7 holds,
            // so edits to it reach that order.
            ProcessOrder order = (ProcessOrder) getObject(data[i].getOrderKey());
            ProcessOrderItem item = (order != null) ? order.getOrderItem(data[i].getKey()) : null;
            // A standalone item is built from the server data when the order cannot be read, and
            // also when the order holds no item with that key.
            result.add((item != null) ? item : ManagerSupport.createProcessOrderItem(data[i], getServer()));
        }
        return result;
    }
}
