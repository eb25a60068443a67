/*
 * Answers connectivity queries (upstream and downstream neighbours, paths between two objects,
 * reachability) by calling the object-retrieval proxy with each argument's key and a numeric type
 * code derived from its class name. Results come back as data objects, and each one is built into
 * a client object by the manager for its concrete type and added to that manager's cache. The path
 * queries also build and cache every connection and port each path carries. The base class's
 * persistence hooks return null or -1, or do nothing, here. Every public query logs any exception
 * and rethrows it as an AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.Connection;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Equipment;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.IConnectable;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Path;
import com.allevia.compatibility.client.Port;
import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.client.Server;
import com.allevia.compatibility.client.StorageUnit;
import com.allevia.compatibility.client.StorageZone;
import com.allevia.compatibility.client.WorkCenter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Only the query methods below do real work; the overridden loading and saving hooks are empty.
 */
public class ConnectableManager extends ObjectManager {

    public ConnectableManager(ServerImpl server) {
        // The base class is given the connection cache of the server's site cache, so the server's
        // site cache must be reachable when this manager is constructed.
        super(server, server.getSiteCache().getConnectionCache());
    }


    /**
     * Picks the first non-null typed field in the fixed order Area, Carrier, ProductionLine,
     * WorkCenter, Equipment, StorageZone, StorageUnit, and hands it to the DKeyed overload; if
     * more than one is set, the earlier one in that order wins. If all seven are null, the result
     * is null and nothing is cached.
     */
    private IConnectable createConnectable(DConnectable dconnectable, Server server) {
        IConnectable connectable = null;

        if (dconnectable.getArea() != null) {
            connectable = createConnectable(dconnectable.getArea(), server);
        }
        else if (dconnectable.getCarrier() != null) {
            connectable = createConnectable(dconnectable.getCarrier(), server);
        }
        else if (dconnectable.getProductionLine() != null) {
            connectable = createConnectable(dconnectable.getProductionLine(), server);
        }
        else if (dconnectable.getWorkCenter() != null) {
            connectable = createConnectable(dconnectable.getWorkCenter(), server);
        }
        else if (dconnectable.getEquipment() != null) {
            connectable = createConnectable(dconnectable.getEquipment(), server);
        }
        else if (dconnectable.getStorageZone() != null) {
            connectable = createConnectable(dconnectable.getStorageZone(), server);
        }
        else if (dconnectable.getStorageUnit() != null) {
            connectable = createConnectable(dconnectable.getStorageUnit(), server);
        }
        return connectable;
    }


    /**
     * Dispatches on the runtime class of the data object. For each known class, the matching
     * manager builds the client object, and that object is added to the same manager's cache
     * before it is returned. Any other class yields null with no caching. Each manager's
     * createObject result is cast to IConnectable, so a manager returning a type that does not
     * implement it makes this throw ClassCastException.
     */
    private IConnectable createConnectable(DKeyed dobject, Server server) {
        IConnectable connectable = null;

        if (dobject instanceof DCarrier) {
            connectable = (IConnectable)getServer().getCarrierManager().createObject(dobject);
            getServer().getCarrierManager().addObjectToCache((Carrier)connectable);
        }
        else if (dobject instanceof DSite) {
            connectable = (IConnectable)getServer().getSiteManager().createObject(dobject);
            getServer().getSiteManager().addObjectToCache((Area)connectable);
        }
        else if (dobject instanceof DArea) {
            connectable = (IConnectable)getServer().getAreaManager().createObject(dobject);
            getServer().getAreaManager().addObjectToCache((Area)connectable);
        }
        else if (dobject instanceof DProductionLine) {
            connectable = (IConnectable)getServer().getProductionLineManager().createObject(dobject);
            getServer().getProductionLineManager().addObjectToCache((ProductionLine)connectable);
        }
        else if (dobject instanceof DWorkCenter) {
            connectable = (IConnectable)getServer().getWorkCenterManager().createObject(dobject);
            getServer().getWorkCenterManager().addObjectToCache((WorkCenter)connectable);
        }
        else if (dobject instanceof DEquipment) {
            connectable = (IConnectable)getServer().getEquipmentManager().createObject(dobject);
            getServer().getEquipmentManager().addObjectToCache((Equipment)connectable);
        }
        else if (dobject instanceof DStorageZone) {
            connectable = (IConnectable)getServer().getStorageZoneManager().createObject(dobject);
            getServer().getStorageZoneManager().addObjectToCache((StorageZone)connectable);
        }
        else if (dobject instanceof DStorageUnit) {
            connectable = (IConnectable)getServer().getStorageUnitManager().createObject(dobject);
            getServer().getStorageUnitManager().addObjectToCache((StorageUnit)connectable);
        }

        return connectable;
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#createObject
     */
    protected Keyed createObject(Object dataObject) {
        // Returns null; connectable instances are built by the type-specific managers in
        // createConnectable instead.
        return null;
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#deleteFromDB
     */
    protected void deleteFromDB(Keyed object, Calendar endTime, String reason, AccessPrivilege accessPriv) throws AlleviaException {
    }




    /**
     * Sends the argument's key and type code to the proxy, unwraps each returned DConnectable to
     * its keyed data object with ConnectableUtility.getDKeyed, and builds and caches the client
     * object through createConnectable. The vector can hold null entries for data objects of a
     * class createConnectable does not recognise.
     */
    public Vector<IConnectable> getDownstreamConnectables(IConnectable connectable) throws AlleviaException {
        try {
            // The argument must also be a Keyed; otherwise the cast throws and surfaces as a
            // AlleviaException.
            long dconObjKey = ((Keyed)connectable).getKey();
            // The proxy identifies the object by this key together with the type code looked up
            // from the class type name.
            short dconObjType = DataTypeMapper.getObjectTypeByClassName(((Keyed)connectable).getClassType());
            DConnectable[] dConnectables = getServer().getProxyFactory().getObjectRetrieval2Proxy().getDownstreamConnectables(dconObjKey, dconObjType, null);

            // Construct and return the vector of IConnectable.
            Vector retVector = new Vector();
            // A null reply from the proxy leaves the loop unentered, so the caller gets an empty
            // vector rather than an exception.
            for (int i = 0; (dConnectables != null) && (i < dConnectables.length); i++) {
                retVector.add(createConnectable(ConnectableUtility.getDKeyed(dConnectables[i]), getServer()));
            }
            return retVector;
        }
        catch (Exception ex) {
            // Every failure, including a bad cast or a null argument, is logged and rethrown as a
            // AlleviaException, so callers only ever see that type.
            EventLog.logException(ex, this, "getDownstreamConnectables()");
            throw toAlleviaException(ex);
        }
    }


    /**
     * Looks up graph info owned by the given object, identified by key and type code. The records
     * are returned as raw data objects; nothing is built or cached.
     */
    public DGraphInfo[] getDGraphInfoForOwner(IConnectable ownerObj) throws AlleviaException {
        try {
            long dconObjKey = ((Keyed)ownerObj).getKey();
            short dconObjType = DataTypeMapper.getObjectTypeByClassName(((Keyed)ownerObj).getClassType());
            DGraphInfo[] dgis = getServer().getProxyFactory().getObjectRetrieval2Proxy().getGraphInfoForOwner(dconObjKey, dconObjType, null);

            // Construct and return the array of DGraphInfo.
            Vector retVector = new Vector();
            // Copying through a Vector lets a null reply become an empty list before conversion to
            // a typed array.
            for (int i = 0; (dgis != null) && (i < dgis.length); i++) {
                retVector.add(dgis[i]);
            }
            return (DGraphInfo[])DataConverter.listToArray(retVector, DGraphInfo.class);
        }
        catch (Exception ex) {
            EventLog.logException(ex, this, "getDGraphInfoForOwner()");
            throw toAlleviaException(ex);
        }
    }


    /**
     * For each DPath from the proxy, builds a Path with ManagerSupport.createPath and then builds
     * and caches every connectable, connection and port listed in that path, each through its own
     * manager. Any failure along the way discards the paths gathered so far and throws.
     */
    public Vector<Path> getPaths(IConnectable startConnectable, IConnectable stopConnectable, Connection con) throws AlleviaException {
        Vector pathVector = new Vector();
        try {
            long startObjKey = ((Keyed)startConnectable).getKey();
            short startObjType = DataTypeMapper.getObjectTypeByClassName(((Keyed)startConnectable).getClassType());
            long stopObjKey = ((Keyed)stopConnectable).getKey();
            short stopObjType = DataTypeMapper.getObjectTypeByClassName(((Keyed)stopConnectable).getClassType());
            // A null connection is sent to the proxy as key -1.
            long conKey = (con == null) ? (-1) : con.getKey();
            DPath[] paths =
                getServer().getProxyFactory().getObjectRetrieval2Proxy().getPaths(
                    startObjKey,
                    startObjType,
                    stopObjKey,
                    stopObjType,
                    conKey,
                    null);

            for (int i = 0; (paths != null) && (i < paths.length); i++) {
                // The Path is built with the start object's own server, not with this manager's
                // getServer().
                pathVector.add(ManagerSupport.createPath(paths[i], ((Keyed)startConnectable).getServer()));

                DConnectable[] cons = paths[i].getConnectables();
                DConnection[] dcons = paths[i].getConnections();
                DPort[] dports = paths[i].getPorts();
                for (int j = 0; (cons != null) && (j < cons.length); j++) {
                    // The returned object is discarded; the call is made only so the connectable
                    // lands in its manager's cache.
                    createConnectable(cons[j], getServer());
                }
                for (int j = 0; (dcons != null) && (j < dcons.length); j++) {
                    DConnection dcon = dcons[j];
                    // Each connection is built by the connection manager and cached there,
                    // following the same create-then-cache pattern used for connectables.
                    Connection connectionObject =
                        (Connection)getServer().getConnectionManager().createObject(dcon);
                    getServer().getConnectionManager().addObjectToCache(connectionObject);
                }
                for (int j = 0; (dports != null) && (j < dports.length); j++) {
                    DPort dport = dports[j];
                    // Ports follow the same pattern through the port manager.
                    Port portObject = (Port)getServer().getPortManager().createObject(dport);
                    getServer().getPortManager().addObjectToCache(portObject);
                }
            }
        }
        catch (Exception ex) {
            EventLog.logException(ex, this, "getPaths()");
            throw toAlleviaException(ex);
        }

        return pathVector;
    }

    /**
     * Same as above but also passes an argument that states whether
     * or not only active paths should be retrieved.
     *
     * @param activePath status filter passed to the path retrieval
     *
     */
    public Vector<Path> getPaths(boolean activePath, IConnectable startConnectable, IConnectable stopConnectable, Connection con) throws AlleviaException {
        // Follows the same steps as the other getPaths, except that the proxy call is
        // getPathsByStatus with the flag passed first; a change to either method's caching steps
        // needs the same change in the other.
        Vector pathVector = new Vector();
        try {
            long startObjKey = ((Keyed)startConnectable).getKey();
            short startObjType = DataTypeMapper.getObjectTypeByClassName(((Keyed)startConnectable).getClassType());
            long stopObjKey = ((Keyed)stopConnectable).getKey();
            short stopObjType = DataTypeMapper.getObjectTypeByClassName(((Keyed)stopConnectable).getClassType());
            // As in the other overload, a null connection is sent as key -1.
            long conKey = (con == null) ? (-1) : con.getKey();

            DPath[] paths =
                getServer().getProxyFactory().getObjectRetrieval2Proxy().getPathsByStatus(
                    activePath,
                    startObjKey,
                    startObjType,
                    stopObjKey,
                    stopObjType,
                    conKey,
                    null);

            for (int i = 0; (paths != null) && (i < paths.length); i++) {
                pathVector.add(ManagerSupport.createPath(paths[i], ((Keyed)startConnectable).getServer()));

                DConnectable[] cons = paths[i].getConnectables();
                DConnection[] dcons = paths[i].getConnections();
                DPort[] dports = paths[i].getPorts();
                for (int j = 0; (cons != null) && (j < cons.length); j++) {
                    // Called only for the caching side effect; the result is not kept.
                    createConnectable(cons[j], getServer());
                }
                for (int j = 0; (dcons != null) && (j < dcons.length); j++) {
                    DConnection dcon = dcons[j];
                    Connection connectionObject =
                        (Connection)getServer().getConnectionManager().createObject(dcon);
                    getServer().getConnectionManager().addObjectToCache(connectionObject);
                }
                for (int j = 0; (dports != null) && (j < dports.length); j++) {
                    DPort dport = dports[j];
                    Port portObject = (Port)getServer().getPortManager().createObject(dport);
                    getServer().getPortManager().addObjectToCache(portObject);
                }
            }
        }
        catch (Exception ex) {
            EventLog.logException(ex, this, "getPaths()");
            throw toAlleviaException(ex);
        }

        return pathVector;
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#getType
     */
    public Class getType() {
        // Reports the interface type, since this manager handles several concrete connectable
        // classes.
        return IConnectable.class;
    }


    /**
     * Mirror of getDownstreamConnectables using the proxy's upstream query. Results are unwrapped,
     * built and cached the same way, may contain nulls, and a null reply gives an empty vector.
     */
    public Vector<IConnectable> getUpstreamConnectables(IConnectable connectable) throws AlleviaException {
        try {
            long dconObjKey = ((Keyed)connectable).getKey();
            short dconObjType = DataTypeMapper.getObjectTypeByClassName(((Keyed)connectable).getClassType());
            DConnectable[] dConnectables = getServer().getProxyFactory().getObjectRetrieval2Proxy().getUpstreamConnectables(dconObjKey, dconObjType, null);

            // Construct and return the vector of IConnectable.
            Vector retVector = new Vector();
            for (int i = 0; (dConnectables != null) && (i < dConnectables.length); i++) {
                retVector.add(createConnectable(ConnectableUtility.getDKeyed(dConnectables[i]), getServer()));
            }
            return retVector;
        }
        catch (Exception ex) {
            EventLog.logException(ex, this, "getUpstreamConnectables()");
            throw toAlleviaException(ex);
        }
    }


    /**
     * The answer comes entirely from the proxy; source and target are passed in the order given,
     * and nothing is built or cached.
     */
    public boolean isDownstreamFrom(IConnectable source, IConnectable target) throws AlleviaException {
        try {
            long sourceKey = ((Keyed)source).getKey();
            short sourceType = DataTypeMapper.getObjectTypeByClassName(((Keyed)source).getClassType());
            long targetKey = ((Keyed)target).getKey();
            short targetType = DataTypeMapper.getObjectTypeByClassName(((Keyed)target).getClassType());
            return getServer().getProxyFactory().getObjectRetrieval2Proxy().isDownstreamFrom(sourceKey, sourceType, targetKey, targetType, null);
        }
        catch (Exception ex) {
            EventLog.logException(ex, this, "isDownstreamFrom()");
            throw toAlleviaException(ex);
        }
    }


    /**
     * Same as isDownstreamFrom but with the proxy's upstream test; swapping the arguments changes
     * the question asked.
     */
    public boolean isUpstreamFrom(IConnectable source, IConnectable target) throws AlleviaException {
        try {
            long sourceKey = ((Keyed)source).getKey();
            short sourceType = DataTypeMapper.getObjectTypeByClassName(((Keyed)source).getClassType());
            long targetKey = ((Keyed)target).getKey();
            short targetType = DataTypeMapper.getObjectTypeByClassName(((Keyed)target).getClassType());
            return getServer().getProxyFactory().getObjectRetrieval2Proxy().isUpstreamFrom(sourceKey, sourceType, targetKey, targetType, null);
        }
        catch (Exception ex) {
            EventLog.logException(ex, this, "isUpstreamFrom()");
            throw toAlleviaException(ex);
        }
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB
     */
    protected Keyed retrieveObjectFromDB(long primaryKey) throws AlleviaException {
        // Returns null, so base-class lookups by key never load a connectable through this
        // manager.
        return null;
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        // Returns null for lookups by name as well.
        return null;
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB
     */
    protected Vector retrieveObjectsFromDB(List objectKeys) throws AlleviaException {
        // Returns null rather than an empty vector for a list of keys.
        return null;
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        // Returns null for filter queries too.
        return null;
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#saveToDB
     */
    protected long saveToDB(Keyed objectForStorageProxy, Calendar endTime, String reason, AccessPrivilege accessPriv)  throws AlleviaException {
        // Returns -1 without storing anything.
        return -1;
    }


    /**
     * @see com.allevia.compatibility.manager.ObjectManager#updateObject
     */
    protected void updateObject(Keyed oldObject, Keyed updatedObject) {
    }
}
