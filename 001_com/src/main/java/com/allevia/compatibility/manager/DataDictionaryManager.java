package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DataDictionary;
import com.allevia.compatibility.client.DataDictionaryClass;
import com.allevia.compatibility.client.DataDictionaryClassFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DDataDictionary;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Manages data dictionaries through the site data dictionary cache. A data dictionary is not
 * stored itself: it is the set of data dictionary classes of one name space, named after it.
 * Reading one reads its classes (shared with the data dictionary class manager), saving one saves
 * its new and changed classes and removes the ones taken out. Its key is the smallest key of its
 * classes, which is unique since every class belongs to one name space.
 */
public class DataDictionaryManager extends ObjectManager {

    public DataDictionaryManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getDataDictionaryCache());
    }

    private DataDictionaryClassManager getClassManager() {
        return getServer().getDataDictionaryClassManager();
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        if (data instanceof DDataDictionary) {
            return ManagerSupport.createDataDictionary((DDataDictionary) data, getServer());
        }
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof DataDictionary) && (newData instanceof DataDictionary)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    public Class getType() {
        return DataDictionary.class;
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    /**
     * The dictionary of the name space of the class of the key.
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        // The key of any class in the name space resolves the same dictionary, not only the
        // dictionary's own smallest key.
        DataDictionaryClass ddc = (DataDictionaryClass) getClassManager().getObject(key);
        return (ddc != null) ? retrieveObjectFromDB(ddc.getNameSpace()) : null;
    }

    /**
     * The dictionary of the name space, built from its classes; null when it has none.
     */
    protected Keyed retrieveObjectFromDB(String nameSpace) throws AlleviaException {
        DataDictionaryClassFilter filter = new DataDictionaryClassFilter(getServer());
        filter.forNameSpaceEqualTo(nameSpace);
        List classes = getClassManager().getObjects(filter);
        if (classes.isEmpty()) {
            return null;
        }
        DDataDictionaryClass[] data = new DDataDictionaryClass[classes.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = (DDataDictionaryClass) ManagerSupport.getData((Keyed) classes.get(i));
        }
        DDataDictionary d = new DDataDictionary();
        // A dictionary built from stored classes starts unchanged.
        d.setModificationFlag(IModificationFlags.UNCHANGED);
        d.setName(nameSpace);
        d.setClasses(data);
        d.setKey(smallestKey(data, 0));
        return createObject(d);
    }

    /**
     * The dictionaries of the name spaces of the classes the filter (a data dictionary or class
     * filter) selects, each with all its classes.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        if ((filter != null) && (filter.getObjectType() != IObjectTypes.DATA_DICTIONARY_CLASS)) {
            throw toAlleviaException(new IllegalArgumentException("Invalid type: " + filter.getObjectType()), filter);
        }
        Vector result = new Vector();
        for (Iterator it = getNameSpaces(filter).iterator(); it.hasNext();) {
            // A name space whose classes are gone by the time it is read yields null and is
            // skipped.
            Keyed dictionary = retrieveObjectFromDB((String) it.next());
            if (dictionary != null) {
                result.add(dictionary);
            }
        }
        return result;
    }

    /**
     * Counts the name spaces of the classes the filter selects.
     */
    public long getCount(Filter filter) throws AlleviaException {
        return getNameSpaces(filter).size();
    }

    private Set getNameSpaces(Filter filter) throws AlleviaException {
        // The linked set drops repeated name spaces and keeps first-seen order. Each dictionary
        // therefore appears once, and getCount counts distinct name spaces.
        Set nameSpaces = new LinkedHashSet();
        for (Iterator it = getClassManager().getObjectsFromDB(filter).iterator(); it.hasNext();) {
            nameSpaces.add(((DataDictionaryClass) it.next()).getNameSpace());
        }
        return nameSpaces;
    }

    private static long smallestKey(DDataDictionaryClass[] classes, long defaultKey) {
        // The result starts at 0, not defaultKey, so the default applies only when no class
        // qualifies. Example: keys {-3, 15, 9 (deleted), 11} give 11; keys {-3} give defaultKey.
        long key = 0;
        for (int i = 0; (classes != null) && (i < classes.length); i++) {
            long classKey = classes[i].getKey();
            if (classKey > 0 && classes[i].getModificationFlag() != IModificationFlags.DELETED && (key == 0 || classKey < key)) {
                key = classKey;
            }
        }
        return (key > 0) ? key : defaultKey;
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * Removes the classes taken out of the dictionary, then saves its new and changed classes
     * through the class manager, which keeps their cache entries. Returns the dictionary's key.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        DataDictionary dictionary = (DataDictionary) obj;
        DDataDictionary d = (DDataDictionary) ManagerSupport.getData(dictionary);
        DataDictionaryClassManager classManager = getClassManager();

        DDataDictionaryClass[] data = d.getClasses();
        for (int i = 0; (data != null) && (i < data.length); i++) {
            // Removals run before saves. Only classes with a positive key are removed; a class
            // taken out before it was ever stored has nothing to remove.
            if (data[i].getModificationFlag() == IModificationFlags.DELETED && data[i].getKey() > 0) {
                removeClass(data[i].getKey(), timestamp, reason, privilege);
            }
        }

        List classes = dictionary.getClasses();
        for (Iterator it = classes.iterator(); it.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) it.next();
            if (ddc.isNew() || ddc.isChanged()) {
                long oldKey = ddc.getKey();
                long key = classManager.saveToDB(ddc, timestamp, reason, privilege);
                // The first save of a class changes its temporary key, so the entry under the old
                // key is removed. That only happens if the entry is still this very instance, so
                // another object cached under that key is left alone.
                if (oldKey != key && classManager.getObjectFromCache(oldKey) == ddc) {
                    classManager.removeObjectFromCache(oldKey);
                }
                classManager.addObjectToCache(ddc);
                // Marking the class unchanged makes a later dictionary save skip it.
                ManagerSupport.markUnchangedAndFireSaved(ddc);
            }
        }

        d = (DDataDictionary) ManagerSupport.getData(dictionary);
        // The key is recomputed after the saves, so keys just assigned to new classes count.
        // Example: a dictionary keyed 0 whose only class is first saved as 42 gets key 42.
        long key = smallestKey(d.getClasses(), d.getKey());
        d.setKey(key);
        return key;
    }

    /**
     * Removes all classes of the dictionary, including the ones already taken out of it.
     */
    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        DDataDictionaryClass[] data = ((DDataDictionary) ManagerSupport.getData(obj)).getClasses();
        for (int i = 0; (data != null) && (i < data.length); i++) {
            // Every class with a positive key is removed, whatever its modification flag.
            if (data[i].getKey() > 0) {
                removeClass(data[i].getKey(), timestamp, reason, privilege);
            }
        }
    }

    private void removeClass(long key, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorage2Proxy().removeDataDictionaryClass(key, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The cache entry is dropped only after the server removal succeeds.
            getClassManager().removeObjectFromCache(key);
        } catch (Exception e) {
            EventLog.logException(e, this, "removeClass(" + key + ")");
            // The first failure stops the caller's loop, and removals already done stay in effect.
            throw toAlleviaException(e);
        }
    }
}
