/*
 * Turns label data objects (DLabel) from the server's retrieval and label handling proxies into
 * Label client objects, which ObjectManager keeps in the cache passed to the constructor. Lookups
 * by key or by filter go through the retrieval proxy and then createObject or createObjects.
 * Lookups by name split a "design~revision~guid" string into a filter. createLabel builds a label
 * locally with a key from getNextNewKey and caches it, and saveToDB sends it through the handling
 * proxy and stores the returned data back into it. Deletion always fails, and failures are logged
 * to EventLog and rethrown through toAlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Label;
import com.allevia.compatibility.client.LabelFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.ClientCache;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.utility.GUID;

import java.util.List;
import java.util.Vector;

/**
 * Manages the <i>Label</i> objects for a
 * {@link com.allevia.compatibility.client.ObjectServer ObjectServer} and
 * provides utilities for creation.
 * 
 */
public class LabelManager extends ObjectManager
{
    /*
     * ---- Constructor
     * -----------------------------------------------------------------
     */

    protected LabelManager(ServerImpl server, ClientCache cache) {
        // The caller supplies the cache here; the one-argument constructor below uses the site's
        // label cache instead.
        super(server, cache);
    }

    protected LabelManager(ServerImpl server) {
        super(server, server.getSiteCache().getLabelCache());
    }

    /*
     * ---- Overridden from class ObjectManager
     * -----------------------------------------
     */

    protected Keyed createObject(Object host) {
        // Only a DLabel becomes a Label. Any other non-null host throws IllegalArgumentException,
        // and a null host gives null, so a record the proxy does not return comes back as null
        // rather than as an error.
        if (host instanceof DLabel) {
            DLabel data = (DLabel) host;
            return ManagerSupport.createLabel(data, getServer());
        } else if (host != null)
            throw new IllegalArgumentException(host.getClass().getName());
        else
            return null;
    }

    protected void updateObject(Keyed target, Keyed source) {
        // When either argument is not a Label, the mismatch is only logged and nothing is copied.
        // No exception reaches the caller.
        if ((target instanceof Label) && (source instanceof Label)) {
            DLabel data = ManagerSupport
                    .getData((Label) source);
            ManagerSupport.setData((Label) target, data);
        } else
            EventLog.logException(new IllegalArgumentException(target.getClass().getName()
                    + " or " + source.getClass().getName() + " is not instance of Label."), this,
                    "updateObject((Keyed " + target + ", Keyed" + source + ")");
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            Object host = getServer().getProxyFactory().getObjectRetrieval2Proxy().getLabelByKey(key, null);
            // Routing the proxy result through createObject means a null result returns null,
            // while an unexpected type throws and is wrapped by the catch below.
            return createObject(host);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            // The name must have the "design~revision~guid" form that getLabelByName parses; that
            // method also returns null for a null or empty name.
            return getLabelByName(name);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected java.util.Vector retrieveObjectsFromDB(java.util.List keys)
            throws AlleviaException {
        // A null or empty key list returns an empty Vector without calling the proxy.
        if ((keys != null) && !keys.isEmpty()) {
            Filter criteria = new LabelFilter(getServer());
            criteria.addSearchBy((short) 2, (short) 2, keys);
            return retrieveObjectsFromDB(criteria);
        } else {
            return new java.util.Vector();
        }
    }

    protected Vector retrieveObjectsFromDB( Filter criteria ) throws AlleviaException
    {
      try {
          // A null filter passes this check and goes to FilterSupport.getData unchanged. A filter
          // for another object type is rejected, and the catch below logs and wraps the rejection.
          if ((criteria != null) && (criteria.getObjectType() != IObjectTypes.LABEL)) {
             throw new IllegalArgumentException("Invalid type: " + criteria.getObjectType());
          }          
          
          return createObjects(
            getServer().getProxyFactory().getObjectRetrieval2Proxy().
              getLabels( FilterSupport.getData(criteria),
                        null));
      }
      catch (Exception e) {
         EventLog.logException(e, this, "retrieveObjectsFromDB(...)" );
         // The filter is passed along so the wrapped exception can refer to the query that failed.
         throw toAlleviaException(e, criteria);
      }
    }

    public Label createLabel(String name, String revision, byte[] data) {
        // The label starts with data from ManagerSupport.createLabel(null, ...) and is then filled
        // in. If GUID generation fails, the failure is logged and the label is still cached and
        // returned, without a GUID set here.
        Label label = ManagerSupport.createLabel(null, getServer());
        DLabel labelData = ManagerSupport.getData(label);
        labelData.setKey(getNextNewKey());
        labelData.setLabelDesignName(name);
        labelData.setLabelDesignRevision(revision);
        labelData.setLabelData(data);
        try {
            labelData.setGuid(new GUID().toString());
        } catch (Exception e) {
            EventLog.logException(e, this, "createLabel(...) generate GUID for new Label");
        }
        // This runs after the design name, revision and GUID are set and before the label goes
        // into the cache.
        labelData.getName(); // initialize name
        addObjectToCache(label);
        return label;
    }

    public long saveToDB(Keyed target, java.util.Calendar timestamp, String comment,
            AccessPrivilege user) throws AlleviaException {

        try {
            // A target that is not a Label throws ClassCastException, which is wrapped into a
            // AlleviaException below.
            DLabel labelData = ManagerSupport.getData((Label) target);

            // The proxy returns a DLabel, which replaces the target's data. The key returned below
            // is therefore read from the proxy's result.
            labelData = getServer().getProxyFactory().getLabelHandlingProxy().save(labelData,
                    toTimestamp(timestamp), comment, (short) 2, getCurrentTrxInfo(user));

            ManagerSupport.setData((Label) target, labelData);
            return labelData.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + target.toString() + ")");
            throw toAlleviaException(e, target);
        }
    }
    
    /**
     * Finds labels attached to another object by filtering on that object's type string and key;
     * exec runs the query.
     */
    public java.util.Vector getLabelsByObject( Keyed target )
    throws AlleviaException
    {
       long object_key = target.getKey();
       String objType = target.getTypeString();
      
       LabelFilter filter = new LabelFilter(getServer());
       filter.forObjectTypeEqualTo(objType);
       filter.forObjectKeyEqualTo(object_key);
       return filter.exec();
    }
    
    /**
     * Expects exactly two '~' separators. For example, "Box~B~1234" gives idx = [3, 5], name1
     * "Box", name2 "B" and guid "1234".
     */
    public Label getLabelByName(String uniqueName) throws AlleviaException {

        try {
            if ((uniqueName == null) || (uniqueName.length() == 0)) {
                return null;
            }
            char[] name = uniqueName.toCharArray();
            int[] idx = new int[2];

            int k = 0;
            for (int i = 0; i < name.length; i++) {
                try {
                    if (name[i] == '~') {
                        // A third '~' makes k reach 2, so idx[k++] throws
                        // ArrayIndexOutOfBoundsException, which becomes the message exception
                        // below.
                        idx[k++] = i;
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new Exception(
                            "Name contains more than two '~' symbols which is not allowed.");
                }
            }
            // Covers names with zero or one '~'.
            if (k < 2) {
                throw new Exception(
                        "Name contains less than two '~' symbols which is not allowed.");
            }

            // Each of the three parts can be empty. For example, "~~" gives three empty strings.
            String name1 = uniqueName.substring(0, idx[0]);
            String name2 = uniqueName.substring(idx[0] + 1, idx[1]);
            String guid = uniqueName.substring(idx[1] + 1);

            LabelFilter filter = new LabelFilter(getServer());
            filter.forLabelDesignNameEqualTo(name1);
            filter.forLabelDesignRevisionEqualTo(name2);
            filter.forGuidEqualTo(guid);
            List list = getObjects(filter);

            // Only the first match is returned; any further labels that match all three conditions
            // are ignored.
            return (list.size() == 0) ? null : (Label) list.get(0);

        } catch (Exception e) {
            EventLog.logException(e, this, "getLabelByName(" + uniqueName + ")");
            // Parse errors are logged and wrapped here just like lookup failures.
            throw toAlleviaException(e);
        }
    }

    /**
     * Always fails, whatever object is passed.
     */
    protected void deleteFromDB(Keyed object, java.util.Calendar timestamp, String user,
            AccessPrivilege user1) throws AlleviaException {
        Exception e = new Exception(
                "Label objects are generated by the server and could not be deleted manually.");
        EventLog.logException(e, this, "deleteFromDB(" + object.getName() + ")");
        throw toAlleviaException(e, object);
    }

}
