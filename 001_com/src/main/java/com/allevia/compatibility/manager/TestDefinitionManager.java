package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DefectRepairEntry;
import com.allevia.compatibility.client.DefectRepairEntryFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.TestDefinition;
import com.allevia.compatibility.client.TestDefinitionFilter;
import com.allevia.compatibility.client.TestInstance;
import com.allevia.compatibility.client.TestInstanceFilter;
import com.allevia.compatibility.client.TestResult;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITestDefinitionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages test definitions (object type 41) over the test definition cache, and reads and saves
 * the test instances (42), test results (43) and defect repair entries (10) collected against
 * them. Only definitions are cached; instances and their children are read fresh each time.
 */
public class TestDefinitionManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /** Object type name per collection level: 0 unit, 1 step, 2 lot, 3 equipment. */
    private static final String[] LEVEL_OBJECT_TYPES = { "Unit", "Step", "Lot", "Equipment" };

    public TestDefinitionManager(ServerImpl svr) {
        // The manager works over the site's test definition cache. Test instances, results and
        // defect repair entries never enter it.
        super(svr, svr.getSiteCache().getTestDefinitionCache());
    }

    /**
     * Wraps a test definition. Null yields null so a lookup that finds nothing returns null; any
     * other type is rejected with its class name.
     */
    protected Keyed createObject(Object data) {
        // A null argument fails this test and falls through to the final return, so only non-null
        // data of another type throws.
        if (data instanceof DTestDefinition)
            return ManagerSupport.createTestDefinition((DTestDefinition) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        // Only the data moves into the existing object, so callers holding the old instance see
        // the new values. A pair of any other types is left unchanged.
        if ((oldInstance instanceof TestDefinition) && (newData instanceof TestDefinition)) {
            DTestDefinition d = (DTestDefinition) ManagerSupport.getData(newData);
            ManagerSupport.setData(oldInstance, d);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // When the retrieval gives null, isCheckedOut is false and createObject returns null,
            // so a key with no row yields null rather than an exception.
            DTestDefinition d = getServer().getProxyFactory().getObjectRetrievalProxy().getTestDefinitionByKey(key, null);
            // The caller's own checkout copy replaces the stored row.
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            // Every failure here, including a runtime exception from createObject, is logged and
            // leaves as an AlleviaException.
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DTestDefinition d = getServer().getProxyFactory().getObjectRetrievalProxy().getTestDefinitionByName(name, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // An empty or null key list returns an empty Vector without a server call.
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new TestDefinitionFilter(getServer());
        // All keys go into one search criterion, so the definitions are read in a single query.
        filter.addSearchBy(ITestDefinitionFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check. The exception thrown here is caught below, logged
            // and rethrown as an AlleviaException.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.TEST_DEFINITION))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            DTestDefinition[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getTestDefinitions(
                FilterSupport.getData(filter), null);
            // A null array skips the loop. Each checked-out row is swapped in place before the
            // array is wrapped.
            for (int i = 0; d != null && i < d.length; i++) {
                if (isCheckedOut(d[i]))
                    d[i] = retrieveCheckoutObject(d[i]);
            }
            return createObjects(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DTestDefinition d = (DTestDefinition) ManagerSupport.getData(obj);
            // A returned key of zero or less leaves the local key as it was, and that local key is
            // what the method returns.
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveTestDefinition(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The stored key replaces the provisional one from createTestDefinition.
            if (key > 0)
                d.setKey(key);
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorageProxy().removeTestDefinition(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * The checkout test applies only while access control is enabled, and compares the checkout
     * user with the logged-in user.
     */
    private boolean isCheckedOut(IAccessControlled obj) {
        // Only a checkout by the logged-in user counts. A definition checked out by someone else
        // is read as stored.
        return getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo() != null
            && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /** Returns the checkout copy when one exists, otherwise the stored row unchanged. */
    private DTestDefinition retrieveCheckoutObject(DTestDefinition obj) throws Exception {
        // The checkout copy is read by the same key as the stored row.
        DTestDefinition co = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutTestDefinitionByKey(obj.getKey(), null);
        return (co != null) ? co : obj;
    }

    /*---- Definitions -------------------------------------------------------------------*/

    /**
     * A new definition gets a provisional key and is cached before its first save.
     */
    public TestDefinition createTestDefinition(String name) {
        TestDefinition def = ManagerSupport.createTestDefinition(null, getServer());
        def.setName(name);
        // The provisional key comes from getNextNewKey, the same source createTestInstanceSet
        // draws from.
        ManagerSupport.getData(def).setKey(getNextNewKey());
        addObjectToCache(def);
        return def;
    }

    public Class getType() {
        return TestDefinition.class;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.TEST_DEFINITION);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // Only the first active revision is replaced. The loop stops there, so any later
            // entries stay as returned.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getTestDefinitionRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            // Unlike the retrieval methods, this failure is not logged before it is rethrown.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        return getCrossReferences(keyed.getKey(), IObjectTypes.TEST_DEFINITION);
    }

    /*---- Access control ------------------------------------------------------------------*/

    public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The cast selects the Calendar overload of toTimestamp. No caller time is sent for
            // access-level changes, check-in or checkout.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelTestDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DTestDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkinTestDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Without refresh the server still checks the definition in, but the local object
            // keeps its old data.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DTestDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkoutTestDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /** An undo always overwrites the local object, dropping unsaved edits. */
    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
        try {
            DTestDefinition d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutTestDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /*---- Test instances ------------------------------------------------------------------*/

    /**
     * A new test instance of the definition, not yet attached to any lot, unit, step or
     * equipment; it takes the definition's collection level and is saved with saveTestInstance.
     */
    public TestInstance createTestInstanceSet(TestDefinition definition) {
        if (definition == null)
            throw new IllegalArgumentException("TestDefinition cannot be null");
        DTestInstance d = new DTestInstance();
        // The key is provisional until saveTestInstance writes the stored one back.
        d.setKey(getNextNewKey());
        d.setName(definition.getName());
        d.setTestDefinitionKey(definition.getKey());
        // The level is copied once, so a later change to the definition does not reach this
        // instance.
        d.setCollectionLevel(definition.getLevel());
        // A new instance starts out marked valid.
        d.setTestValid(true);
        return ManagerSupport.createTestInstance(d, getServer(), definition);
    }

    /**
     * Wraps instance data with its definition; the definition comes from the cache when the caller
     * does not pass one.
     */
    private TestInstance createTestInstance(DTestInstance d, TestDefinition definition) throws AlleviaException {
        if (d == null)
            return null;
        // A definition whose key differs from the instance's definition key is replaced by a cache
        // lookup. This way a wrong hint never pairs an instance with another definition.
        if (definition == null || definition.getKey() != d.getTestDefinitionKey())
            definition = (TestDefinition) getObject(d.getTestDefinitionKey());
        return ManagerSupport.createTestInstance(d, getServer(), definition);
    }

    private Vector createTestInstances(DTestInstance[] d, TestDefinition definition) throws AlleviaException {
        Vector v = new Vector();
        // A null array gives an empty Vector. A null element adds a null entry, since
        // createTestInstance returns null for it.
        for (int i = 0; d != null && i < d.length; i++)
            v.add(createTestInstance(d[i], definition));
        return v;
    }

    /** Errors are logged and give null, so lazy lookups in the client objects need no handler. */
    public TestInstance getTestInstance(long key) {
        try {
            // A key with no stored instance gives null through createTestInstance.
            return createTestInstance(getServer().getProxyFactory().getObjectRetrievalProxy().getTestInstanceByKey(key, null), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "getTestInstance(" + key + ")");
            return null;
        }
    }

    public Vector getTestInstances(Filter filter) throws AlleviaException {
        try {
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.TEST_INSTANCE))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createTestInstances(getServer().getProxyFactory().getObjectRetrievalProxy()
                .getTestInstances(FilterSupport.getData(filter), null), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "getTestInstances(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Instances of the named definition collected at the given level. The level picks the type of
     * the owning object (0 unit, 1 step, 2 lot, 3 equipment), which together with the object key
     * the owner put on the filter identifies the owner; other levels add no type constraint.
     */
    public Vector getTestInstances(String testDefinitionName, TestInstanceFilter filter, int level) throws AlleviaException {
        // The level constraint is added to the caller's filter and stays on it after the call. The
        // filter must not be null when the level is in range.
        if (level >= 0 && level < LEVEL_OBJECT_TYPES.length)
            filter.forObjectTypeEqualTo(LEVEL_OBJECT_TYPES[level]);
        // This lookup runs outside the try, so its failure is not logged here. When no definition
        // has the name, the query still runs and the result is empty.
        TestDefinition definition = (TestDefinition) getObject(testDefinitionName);
        try {
            DTestInstance[] d = getServer().getProxyFactory().getObjectRetrievalProxy()
                .getTestInstances(FilterSupport.getData(filter), null);
            Vector v = new Vector();
            for (int i = 0; d != null && i < d.length; i++) {
                // The filter may match instances of other definitions. They are dropped here by
                // definition key.
                if (definition != null && d[i].getTestDefinitionKey() == definition.getKey())
                    v.add(createTestInstance(d[i], definition));
            }
            return v;
        } catch (Exception e) {
            EventLog.logException(e, this, "getTestInstances(" + testDefinitionName + ", ..., " + level + ")");
            throw toAlleviaException(e, filter);
        }
    }

    public long getTestInstanceCount(Filter filter) throws AlleviaException {
        try {
            return getServer().getProxyFactory().getObjectRetrievalProxy().getTestInstanceCount(FilterSupport.getData(filter), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "getTestInstanceCount(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Saves the instance with its results and defect repair entries. The returned key set holds
     * the instance key and, in order, the keys of the sent results (item keys 0) and defect
     * repair entries (item keys 1); they are written back by position when the counts match.
     */
    public void saveTestInstance(Time timestamp, String reason, TestInstance instance, AccessPrivilege privilege) throws AlleviaException {
        try {
            DTestInstance d = (DTestInstance) ManagerSupport.getData(instance);
            DKeySet keys = getServer().getProxyFactory().getObjectStorageProxy().saveTestInstance(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            if (keys != null) {
                // A key of zero or less leaves the provisional key in place.
                if (keys.getObjectKey() > 0)
                    d.setKey(keys.getObjectKey());
                DLongArray[] items = keys.getItemKeys();
                if (items != null && items.length > 0)
                    setSavedKeys(d.getTestResults(), items[0], result -> result.setTestInstanceKey(d.getKey()));
                if (items != null && items.length > 1)
                    setSavedKeys(d.getDefectRepairEntries(), items[1], entry -> entry.setTestInstanceKey(d.getKey()));
            }
            // The data is marked unchanged even when the service returned no key set.
            d.setModificationFlag(IModificationFlags.UNCHANGED);
            ManagerSupport.setData(instance, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "saveTestInstance(" + instance.getName() + ")");
            throw toAlleviaException(e, instance);
        }
    }

    /** Reloads the instance data; a new (unsaved) instance is left as it is. */
    public void refreshTestInstance(TestInstance instance) throws AlleviaException {
        // A new instance has only a provisional key, so there is no stored row to read.
        if (instance.isNew())
            return;
        try {
            DTestInstance d = getServer().getProxyFactory().getObjectRetrievalProxy().getTestInstanceByKey(instance.getKey(), null);
            // A missing row leaves the instance as it was.
            if (d != null)
                ManagerSupport.setData(instance, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "refreshTestInstance(" + instance.getKey() + ")");
            throw toAlleviaException(e, instance);
        }
    }

    /*---- Test results and defect repair entries ---------------------------------------------*/

    /** The result wrapped under its test instance; errors are logged and give null. */
    public TestResult getTestResult(long key) {
        try {
            DTestResult d = getServer().getProxyFactory().getObjectRetrievalProxy().getTestResultByKey(key, null);
            if (d == null)
                return null;
            // getTestInstance gives null when the instance cannot be read, so the result may be
            // wrapped without an instance.
            return ManagerSupport.createTestResult(d, getTestInstance(d.getTestInstanceKey()));
        } catch (Exception e) {
            EventLog.logException(e, this, "getTestResult(" + key + ")");
            return null;
        }
    }

    /** All stored results of the instance; errors are logged and give an empty Vector. */
    public Vector getTestResults(TestInstance instance) {
        Vector v = new Vector();
        try {
            DTestResult[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getTestResultsByTestInstanceKey(instance.getKey(), null);
            // A failure partway through the loop returns the results added so far.
            for (int i = 0; d != null && i < d.length; i++)
                v.add(ManagerSupport.createTestResult(d[i], instance));
        } catch (Exception e) {
            EventLog.logException(e, this, "getTestResults(" + instance.getKey() + ")");
        }
        return v;
    }

    /** The entry wrapped under its test instance; errors are logged and give null. */
    public DefectRepairEntry getDefectRepairEntry(long key) {
        try {
            DDefectRepairEntry d = getServer().getProxyFactory().getObjectRetrievalProxy().getDefectRepairEntryByKey(key, null);
            if (d == null)
                return null;
            return ManagerSupport.createDefectRepairEntry(d, getTestInstance(d.getTestInstanceKey()));
        } catch (Exception e) {
            EventLog.logException(e, this, "getDefectRepairEntry(" + key + ")");
            return null;
        }
    }

    /** All stored entries of the instance; errors are logged and give an empty Vector. */
    public Vector getDefectRepairEntries(TestInstance instance) {
        Vector v = new Vector();
        try {
            DDefectRepairEntry[] d = getServer().getProxyFactory().getObjectRetrievalProxy()
                .getDefectRepairEntriesByTestInstanceKey(instance.getKey(), null);
            // A failure partway through the loop returns the entries added so far.
            for (int i = 0; d != null && i < d.length; i++)
                v.add(ManagerSupport.createDefectRepairEntry(d[i], instance));
        } catch (Exception e) {
            EventLog.logException(e, this, "getDefectRepairEntries(" + instance.getKey() + ")");
        }
        return v;
    }

    /**
     * The entries matching the filter that belong to the instance; entries of other instances
     * the filter matches are dropped here.
     */
    public Vector getDefectRepairEntries(TestInstance instance, DefectRepairEntryFilter filter) throws AlleviaException {
        try {
            Vector v = new Vector();
            DDefectRepairEntry[] d = getServer().getProxyFactory().getObjectRetrievalProxy()
                .getDefectRepairEntries(FilterSupport.getData(filter), null);
            for (int i = 0; d != null && i < d.length; i++) {
                // The filter alone does not limit entries to this instance; the key comparison
                // here does.
                if (d[i].getTestInstanceKey() == instance.getKey())
                    v.add(ManagerSupport.createDefectRepairEntry(d[i], instance));
            }
            return v;
        } catch (Exception e) {
            EventLog.logException(e, this, "getDefectRepairEntries(" + instance.getKey() + ", ...)");
            throw toAlleviaException(e, filter);
        }
    }
}
