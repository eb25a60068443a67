package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MessagesFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DMessagePack;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Manages message packs (localized texts by message id) through the site messages cache, and
 * gives access to the system packs: the UI texts, the transaction texts (states, statuses and
 * types of tracked objects) and the system error messages.
 */
public class MessagesManager extends ObjectManager implements IAuditManager {

    /** Name of the pack of transaction texts. */
    private static final String TRX_MESSAGES = "PlantOperationsTrxMessage";

    /** Keys of the system packs once read; 0 before. */
    private long uiMessagesKey = 0;
    private long systemErrorMessagesKey = 0;

    public MessagesManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getMessagesCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Null data gives null, so a lookup that finds nothing yields no object; any other type
        // than a message pack throws with its class name.
        if (data instanceof DMessagePack) {
            return ManagerSupport.createDsMessages((DMessagePack) data, getServer());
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
        // Only the data is swapped, so holders of the cached instance see the new texts without
        // getting a new object.
        if ((oldInstance instanceof DsMessages) && (newData instanceof DsMessages)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    public Class getType() {
        return DsMessages.class;
    }

    /**
     * A new, unsaved message pack with a temporary key, cached right away so later lookups find it.
     */
    public DsMessages createMessages(String name) {
        // Null data makes an empty pack that has not been stored.
        DsMessages messages = ManagerSupport.createDsMessages(null, getServer());
        messages.setName(name);
        // The key is set before caching because the cache files the pack under it.
        ManagerSupport.getData(messages).setKey(getNextNewKey());
        addObjectToCache(messages);
        return messages;
    }

    /*---- System packs and localized texts -----------------------------------------------*/

    /**
     * The pack of UI texts, read once and then taken from the cache.
     */
    public DsMessages getUIMessages() throws AlleviaException {
        // A key above 0 means the pack was read before; if the cache no longer gives it, the pack
        // is read again below.
        if (uiMessagesKey > 0) {
            DsMessages messages = (DsMessages) getObject(uiMessagesKey);
            if (messages != null) {
                return messages;
            }
        }
        try {
            // The instance returned by addObjectToCache is the one handed out and remembered, so
            // later calls return that same instance.
            DsMessages messages = (DsMessages) addObjectToCache(createObject(getServer().getProxyFactory().getSystemProxy().getUIMessages(null)));
            // A missing pack leaves the key at 0, so the next call asks the server again.
            uiMessagesKey = (messages != null) ? messages.getKey() : 0;
            return messages;
        } catch (Exception e) {
            // Every failure, including a wrong cast, is logged and surfaces as an
            // AlleviaException.
            EventLog.logException(e, this, "getUIMessages()");
            throw toAlleviaException(e);
        }
    }

    /**
     * The pack of system error messages, read once and then taken from the cache.
     */
    public DsMessages getSystemErrorMessages() throws AlleviaException {
        if (systemErrorMessagesKey > 0) {
            DsMessages messages = (DsMessages) getObject(systemErrorMessagesKey);
            if (messages != null) {
                return messages;
            }
        }
        try {
            DsMessages messages = (DsMessages) addObjectToCache(createObject(getServer().getProxyFactory().getSystemProxy().getSystemErrorMessages(null)));
            systemErrorMessagesKey = (messages != null) ? messages.getKey() : 0;
            return messages;
        } catch (Exception e) {
            EventLog.logException(e, this, "getSystemErrorMessages()");
            throw toAlleviaException(e);
        }
    }

    /**
     * The UI text of the message id in the current locale; null when the pack has none.
     */
    public String getLocalizedUIMessage(String messageId) throws AlleviaException {
        DsMessages messages = getUIMessages();
        return (messages != null) ? messages.getValue(messageId) : null;
    }

    /**
     * The transaction text of the message id (such as a lot status) in the current locale. A
     * missing text throws, so callers fall back to their unlocalized text.
     */
    public String getLocalizedTrxMessage(String messageId) throws AlleviaException {
        // Looked up by name, not by a remembered key as the other system packs are.
        DsMessages messages = (DsMessages) getObject(TRX_MESSAGES);
        // The locale follows getCurrentLocale: test, then browser, then default.
        String text = (messages != null) ? messages.getValue(messageId, getCurrentLocale()) : null;
        // Null here means either the pack or the id is missing; both throw.
        if (text == null) {
            throw toAlleviaException(new IllegalArgumentException("No transaction message " + messageId + " in " + TRX_MESSAGES));
        }
        return text;
    }

    /**
     * The test locale set on the UI texts, which overrides the browser and default locale; null
     * when none is set or the UI texts are not loaded yet.
     */
    public Locale getTestLocale() {
        DsMessages messages = getCachedUIMessages();
        return (messages != null) ? messages.getTestLocale() : null;
    }

    /**
     * The browser locale set on the UI texts; null when none is set or the UI texts are not
     * loaded yet.
     */
    public Locale getBrowserLocale() {
        DsMessages messages = getCachedUIMessages();
        return (messages != null) ? messages.getBrowserLocale() : null;
    }

    /**
     * Before getUIMessages has stored a key this gives null without asking the cache, so the
     * locale getters never read the pack themselves.
     */
    private DsMessages getCachedUIMessages() {
        return (uiMessagesKey > 0) ? (DsMessages) getObjectFromCache(uiMessagesKey) : null;
    }

    /**
     * Test locale, else browser locale, else the default locale.
     */
    private Locale getCurrentLocale() {
        Locale test = getTestLocale();
        if (test != null) {
            return test;
        }
        Locale browser = getBrowserLocale();
        return (browser != null) ? browser : Locale.getDefault();
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getMessagePackByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getMessagePackByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // No keys means no server call and an empty result.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new MessagesFilter(getServer());
        filter.addSearchBy((short) 2, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and goes to the server as is.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.MESSAGE_PACK)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getMessagePacks(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * The pack takes the stored key and is then reloaded, so its locale packs and message ids get
     * their stored keys and the deleted ones are gone.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Anything but a message pack fails this cast and is rethrown as an AlleviaException.
            DMessagePack d = (DMessagePack) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorageProxy().saveMessagePack(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // When the server returns no key set or a key of 0 or less, the pack keeps its own
            // key; a pack with key 42 and a returned key of 0 stays 42.
            long key = (keys != null && keys.getObjectKey() > 0) ? keys.getObjectKey() : d.getKey();
            d.setKey(key);
            // If the reload finds nothing, the pack keeps its unsaved data but already carries the
            // new key.
            DMessagePack stored = getServer().getProxyFactory().getObjectRetrievalProxy().getMessagePackByKey(key, null);
            if (stored != null) {
                ManagerSupport.setData(obj, stored);
            }
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent; the server removes the pack by it.
            getServer().getProxyFactory().getObjectStorageProxy().removeMessagePack(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.MESSAGE_PACK);
    }

    /**
     * The first active revision is replaced by the cached pack, so callers see the same instance
     * as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getMessagePackRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                // Only the first active revision is replaced; the others stay separate instances
                // built from revision data.
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            // Unlike the retrieval methods, failures here are not logged.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed messages) throws AlleviaException {
        return getCrossReferences(messages.getKey(), IObjectTypes.MESSAGE_PACK);
    }
}
