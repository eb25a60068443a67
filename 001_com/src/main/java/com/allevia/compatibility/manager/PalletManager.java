/*
 * Wraps pallet records from the remote pallet-handling service in client Pallet objects and keeps
 * them in the pallet cache taken from the server's site cache. Lookups by key, name, key list or
 * filter fetch DPallet data through a proxy obtained on each call from the server's proxy factory,
 * and pass it through createObject. Saves and deletes send the pallet's data or key with a
 * timestamp, a transaction id and transaction info built from the caller's access privilege. The
 * membership methods add or remove sublots or child pallets on a pallet, store the record the
 * service returns on that pallet, then refresh each member passed in. The DB and membership
 * methods log failures to EventLog before rethrowing them as AlleviaException, while
 * getAuditRevisions converts failures without logging.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Pallet;
import com.allevia.compatibility.client.PalletFilter;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPalletFilterAttributes;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DSTAInstance;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Pallet object manager.
 *
 * @see com.allevia.compatibility.client.PalletFilter
 */
public class PalletManager extends ObjectManager implements IAuditManager {

  /**
   * Initializes a newly created <code>PalletManager</code> with the specified <code>ServerImpl</code>.
   *
   * @param server The server that created this manager.
   */
  public PalletManager(ServerImpl server) {
    // The superclass receives the pallet cache from the server's site cache, so server and its
    // site cache must already exist when this manager is built; a null server fails here with a
    // NullPointerException.
    super(server, server.getSiteCache().getPalletCache());
  }

  // ------------------------------------------------------------------------
  // ObjectManager Methods
  // ------------------------------------------------------------------------

  /**
   * Creates a <code>Pallet</code> from a <code>DPallet</code>.
   *
   * @param obj The object to wrap.
   * @return A new <code>Pallet</code> wrapping the object.
   */
  @Override
  protected Keyed createObject(Object obj) {
    // Only DPallet records are wrapped. A null record yields a null result rather than an error.
    // Any other type throws IllegalArgumentException carrying the class name, so a wrong payload
    // fails at once instead of being dropped.
    if (obj instanceof DPallet) {
      return ManagerSupport.createPallet((DPallet) obj, getServer());
    } else if (obj == null) {
      return null;
    } else
      throw new IllegalArgumentException(obj.getClass().getName());
  }

  @Override
  protected void updateObject(Keyed object, Keyed newData) {
    // Copies the data record out of newData into object, so the existing object keeps its
    // reference while taking the new contents. If either argument is not a Pallet, the call does
    // nothing.
    if (object instanceof Pallet && newData instanceof Pallet) {
      DPallet data = ManagerSupport.getData((Pallet) newData);
      ManagerSupport.setData((Pallet) object, data);
    }
  }

  @Override
  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
    try {
      com.allevia.plantops.common.services.PalletHandling handler;
      DPallet data;
      handler = getServer().getProxyFactory().getPalletHandlingProxy();
      // The service call receives null as its last argument, as every single-record lookup in this
      // class does.
      data = handler.getPalletByKey(key, null);
      // The record goes through createObject, so a null reply becomes a null Pallet instead of an
      // exception.
      return createObject(data);
    } catch (Exception ex) {
      EventLog.logException(ex, this, "retrieveObjectFromDB(" + key + ")");
      // Every failure, including runtime errors from the proxy, is logged and rethrown as a
      // AlleviaException.
      throw toAlleviaException(ex);
    }
  }

  @Override
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
    try {
      com.allevia.plantops.common.services.PalletHandling handler;
      DPallet data;
      handler = getServer().getProxyFactory().getPalletHandlingProxy();
      // Same path as the key lookup, except the record is looked up by name; a null reply again
      // yields null.
      data = handler.getPalletByName(name, null);
      return createObject(data);
    } catch (Exception ex) {
      EventLog.logException(ex, this, "retrieveObjectFromDB(" + name + ")");
      throw toAlleviaException(ex);
    }
  }

  @Override
  protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
    // A null or empty key list returns an empty Vector without contacting the server.
    if (keys == null || keys.isEmpty()) {
      return new Vector();
    } else {
      Filter filter = new PalletFilter(getServer());
      // The whole key list is given as one search value on the KEY attribute. The query then goes
      // through the filter overload, so it gets the same type check, logging and exception
      // conversion.
      filter.addSearchBy(IPalletFilterAttributes.KEY, (short) 2, keys);
      return retrieveObjectsFromDB(filter);
    }
  }


  @Override
  protected long saveToDB(Keyed subject,
                          Calendar date,
                          String trxId,
                          AccessPrivilege access)
      throws AlleviaException {
    try {
      DPallet data;
      com.allevia.plantops.common.services.PalletHandling handler = null;

      // subject must be a Pallet; a ClassCastException is raised inside the try and is therefore
      // logged and converted like a server failure.
      data = ManagerSupport.getData((Pallet) subject);
      handler = getServer().getProxyFactory().getPalletHandlingProxy();
      // The service returns the saved record, and the next line stores it on subject, so the
      // caller's object carries what the server wrote rather than what was sent.
      data = handler.savePallet(data, toTimestamp(date), trxId, getCurrentTrxInfo(access));
      ManagerSupport.setData((Pallet) subject, data);
      // The key is read only after the returned record has been stored on subject.
      return subject.getKey();
    } catch (Exception ex) {
      EventLog.logException(ex, this, "saveToDB(" + subject.getName() + ")");
      // Passing subject lets the converted exception refer to the pallet that failed to save.
      throw toAlleviaException(ex, subject);
    }
  }


  @Override
  protected void deleteFromDB(Keyed subject,
                              Calendar date,
                              String trxId,
                              AccessPrivilege access)
      throws AlleviaException {
    try {
      com.allevia.plantops.common.services.PalletHandling handler = null;

      handler = getServer().getProxyFactory().getPalletHandlingProxy();
      // Removal is by key alone. This method does not itself change subject or the cache; it only
      // asks the service to remove the record.
      handler.removePallet(subject.getKey(), toTimestamp(date), trxId, getCurrentTrxInfo(access));
    } catch (Exception ex) {
      EventLog.logException(ex, this, "deleteFromDB(" + subject.getKey() + ")");
      throw toAlleviaException(ex, subject);
    }
  }


  @Override
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
    try {
      // A null filter is accepted and handed to FilterSupport.getData as is. A filter for any
      // other object type is rejected with the type in the message, for example a filter whose
      // getObjectType is not PALLET.
      if (filter == null || filter.getObjectType() == IObjectTypes.PALLET) {
        DPallet[] data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        data = handler.getPallets(FilterSupport.getData(filter), null);

        return createObjects(data);
      } else {
        // This exception is thrown inside the try, so it is also logged and converted to a
        // AlleviaException.
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }
    } catch (Exception ex) {
      EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(ex, filter);
    }
  }


  // ------------------------------------------------------------------------
  // Pallet Manager Methods
  // ------------------------------------------------------------------------

  /**
   * Creates a new <code>Pallet</code> with the specified name.
   * <p/>
   * The object is not saved; it is only added to the cache.
   *
   * @param name The name of the new pallet.
   * @return The new <code>Pallet</code>.
   */
  public Pallet createPallet(String name) {
    // No data record is passed in, yet the code below dereferences ManagerSupport.getData(pallet),
    // so this relies on createPallet supplying a record when given null.
    Pallet pallet = ManagerSupport.createPallet(null, getServer());

    pallet.setName(name);
    // The one-argument form fixes the type at 0; otherwise it matches the two-argument overload,
    // and the two should be changed together.
    pallet.setPalletType((short) 0);
    // The key from getNextNewKey is set before the pallet enters the cache, so it is cached under
    // that key. Nothing reaches the server until the pallet is saved.
    ManagerSupport.getData(pallet).setKey(getNextNewKey());
    addObjectToCache(pallet);
    return pallet;
  }

  /**
   * Creates a new <code>Pallet</code> with the specified name and type.
   * <p/>
   * The object is not saved; it is only added to the cache.
   *
   * @param name       The name of the new pallet.
   * @param palletType The type of the new pallet.
   * @return The new <code>Pallet</code>.
   */
  public Pallet createPallet(String name, short palletType) {
    // Same steps as the one-argument overload, but with the caller's pallet type.
    Pallet pallet = ManagerSupport.createPallet(null, getServer());

    pallet.setName(name);
    pallet.setPalletType(palletType);
    ManagerSupport.getData(pallet).setKey(getNextNewKey());
    addObjectToCache(pallet);
    return pallet;
  }

  /**
   * Returns the type of object managed by PalletManager.
   *
   * @return A <code>Pallet</code> class object.
   */
  @Override
  public Class getType() {
    return Pallet.class;
  }

  /**
   * Returns the number of revisions available for the <code>Pallet</code> associated with the specified key.
   *
   * @param key The object key.
   * @return The number of revisions.
   * @throws AlleviaException if there is a system error.
   */
  @Override
  public long getAuditRevisionCount(long key) throws AlleviaException {
    // Delegates to the shared revision count, tagged with the PALLET object type.
    return getObjectRevisionCount(key, IObjectTypes.PALLET);
  }

  /**
   * Returns a list of revisions of the <code>Pallet</code> associated with the specified key,
   * up to the specified maximum.
   *
   * @param key      The primary key of the group of revisions.
   * @param maxCount The maximum number of revisions to return.
   * @return A list of revisions of the object.
   * @throws AlleviaException if there is a system error.
   */
  @Override
  public List getAuditRevisions(long key, int maxCount) throws AlleviaException {
    try {
      com.allevia.plantops.common.services.ObjectRevisionRetrieval handler;

      handler = getServer().getProxyFactory().getObjectRevisionRetrievalProxy();
      // maxCount goes to the service unchanged, together with the key and the code 1. The returned
      // records are wrapped like any other query result.
      List pallets = createObjects(handler.getPalletRevisions(key, (short) 1, maxCount, null));
      // replace the first active revision with the current object
      for (int i = 0; i < pallets.size(); i++) {
        // Only the first active entry is replaced, and the break stops the scan. The entry becomes
        // the result of getObject(key), the same lookup getPallet uses. If no entry is active, the
        // list is returned as fetched.
        if (((Keyed) pallets.get(i)).isActive()) {
          pallets.set(i, this.getObject(key));
          break;
        }
      }
      return pallets;
    }
    catch (Exception e) {
      // Unlike the other server calls in this class, a failure here is converted without being
      // written to EventLog.
      throw toAlleviaException(e);
    }
  }

  // ------------------------------------------------------------------------
  // Cross Reference Methods
  // ------------------------------------------------------------------------

  /**
   * Returns an object containing lists of related objects for a <code>Pallet</code>.
   *
   * @param object The object to use in the cross reference query.
   * @return An object containing lists of objects determined to be related to the <code>Keyed</code> object.
   * @throws AlleviaException if there is a system error.
   */
  public XRefResults xref(Keyed object) throws AlleviaException {
    // Only the key is used, so object must be non-null; the result comes from the shared
    // cross-reference query for PALLET.
    return getCrossReferences(object.getKey(), IObjectTypes.PALLET);
  }

  // ------------------------------------------------------------------------
  // Pallet Set Modification Methods

  public void addSublotsToPallet(Time when,
                                 User user,
                                 Pallet pallet,
                                 Sublot[] sublots,
                                 String trxId,
                                 AccessPrivilege access)
      throws AlleviaException {

    // With a null or empty array, nothing is sent and no error is raised, and pallet is never
    // dereferenced, so even a null pallet passes silently.
    if (sublots != null && sublots.length != 0) {
      try {
        DPallet data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        // Converter.getKeys turns the sublots into their keys. The service returns the pallet's
        // updated record, which replaces the pallet's data before any sublot is touched.
        data = handler.addSublotsToPallet(pallet.getKey(),
                                          Converter.getKeys(sublots),
                                          toTimestamp(when),
                                          trxId,
                                          (short) 2,
                                          getCurrentTrxInfo(access));

        ManagerSupport.setData(pallet, data);
        // Each sublot is refreshed after the pallet data is stored. If a refresh throws, the
        // server change has already been made, the later sublots are not refreshed, and the error
        // is logged and converted against the pallet.
        for (int i = 0; i < sublots.length; i++) {
          sublots[i].refresh();
        }
      } catch (Exception ex) {
        // Conversion is tied to pallet rather than to a sublot, so a reported failure names the
        // pallet even when a sublot refresh caused it.
        EventLog.logException(ex, this, "addSublotsToPallet(" + pallet.getKey() + ")");
        throw toAlleviaException(ex, pallet);
      }
    }
  }

  public void addSublotsToPalletWithTransition(Time when,
                                               User user,
                                               Pallet pallet,
                                               Sublot[] sublots,
                                               String trxId,
                                               AccessPrivilege access,
                                               String fromState,
                                               String toState,
                                               DSTAInstance staInstance)
      throws AlleviaException {
    if (sublots != null && sublots.length != 0) {
      try {
        DPallet data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        // Same argument order as the plain add, with fromState, toState and staInstance appended
        // and passed through unchanged.
        data = handler.addSublotsToPalletWithTransition(pallet.getKey(),
                                                        Converter.getKeys(sublots),
                                                        toTimestamp(when),
                                                        trxId,
                                                        (short) 2,
                                                        getCurrentTrxInfo(access),
                                                        fromState,
                                                        toState,
                                                        staInstance);

        // As in the plain variant, the returned record replaces the pallet's data before the
        // sublots are refreshed.
        ManagerSupport.setData(pallet, data);
        for (int i = 0; i < sublots.length; i++) {
          sublots[i].refresh();
        }
      } catch (Exception ex) {
        EventLog.logException(ex, this, "addSublotsToPallet(" + pallet.getKey() + ")");
        throw toAlleviaException(ex, pallet);
      }
    }
  }


  public void addPalletsToPallet(Time when,
                                 User user,
                                 Pallet pallet,
                                 Pallet[] containers,
                                 String trxId,
                                 AccessPrivilege access)
      throws AlleviaException {
    // Child pallets follow the sublot path: an empty or null array skips the call entirely.
    if (containers != null && containers.length != 0) {
      try {
        DPallet data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        // The keys of the child pallets are sent, and the reply is the parent pallet's record,
        // stored on the parent at the next step.
        data = handler.addPalletsToPallet(pallet.getKey(),
                                          Converter.getKeys(containers),
                                          toTimestamp(when),
                                          trxId,
                                          (short) 2,
                                          getCurrentTrxInfo(access));

        ManagerSupport.setData(pallet, data);
        // Each child pallet is refreshed after the parent is updated; a failing refresh stops the
        // loop and surfaces as an error on the parent.
        for (int i = 0; i < containers.length; i++) {
          containers[i].refresh();
        }
      } catch (Exception ex) {
        EventLog.logException(ex, this, "addPalletsToPallet(" + pallet.getKey() + ")");
        throw toAlleviaException(ex, pallet);
      }
    }
  }

  public void addPalletsToPalletWithTransition(Time when,
                                               User user,
                                               Pallet pallet,
                                               Pallet[] containers,
                                               String trxId,
                                               AccessPrivilege access,
                                               String fromState,
                                               String toState,
                                               DSTAInstance staInstance)
      throws AlleviaException {
    if (containers != null && containers.length != 0) {
      try {
        DPallet data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        // Transition arguments are appended after the same leading arguments as
        // addPalletsToPallet.
        data = handler.addPalletsToPalletWithTransition(pallet.getKey(),
                                                        Converter.getKeys(containers),
                                                        toTimestamp(when),
                                                        trxId,
                                                        (short) 2,
                                                        getCurrentTrxInfo(access),
                                                        fromState,
                                                        toState,
                                                        staInstance);

        ManagerSupport.setData(pallet, data);
        for (int i = 0; i < containers.length; i++) {
          containers[i].refresh();
        }
      } catch (Exception ex) {
        EventLog.logException(ex, this, "addPalletsToPallet(" + pallet.getKey() + ")");
        throw toAlleviaException(ex, pallet);
      }
    }
  }

  public void removeSublotsFromPallet(Time when,
                                      User user,
                                      Pallet pallet,
                                      Sublot[] sublots,
                                      String trxId,
                                      AccessPrivilege access)
      throws AlleviaException {
    // Removal mirrors the add path: a null or empty array means no server call and no error.
    if (sublots != null && sublots.length != 0) {
      try {
        DPallet data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        data = handler.removeSublotsFromPallet(pallet.getKey(),
                                               Converter.getKeys(sublots),
                                               toTimestamp(when),
                                               trxId,
                                               (short) 2,
                                               getCurrentTrxInfo(access));

        // The record the service returns after removal replaces the pallet's data, then each
        // removed sublot is refreshed.
        ManagerSupport.setData(pallet, data);
        for (int i = 0; i < sublots.length; i++) {
          sublots[i].refresh();
        }
      } catch (Exception ex) {
        EventLog.logException(ex, this, "removeSublotsFromPallet(" + pallet.getKey() + ")");
        throw toAlleviaException(ex, pallet);
      }
    }
  }

  public void removeSublotsFromPalletWithTransition(Time when,
                                                    User user,
                                                    Pallet pallet,
                                                    Sublot[] sublots,
                                                    String trxId,
                                                    AccessPrivilege access,
                                                    String fromState,
                                                    String toState,
                                                    DSTAInstance staInstance)
      throws AlleviaException {
    if (sublots != null && sublots.length != 0) {
      try {
        DPallet data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        // Same removal call with fromState, toState and staInstance appended unchanged.
        data = handler.removeSublotsFromPalletWithTransition(pallet.getKey(),
                                                             Converter.getKeys(sublots),
                                                             toTimestamp(when),
                                                             trxId,
                                                             (short) 2,
                                                             getCurrentTrxInfo(access),
                                                             fromState,
                                                             toState,
                                                             staInstance);

        ManagerSupport.setData(pallet, data);
        for (int i = 0; i < sublots.length; i++) {
          sublots[i].refresh();
        }
      } catch (Exception ex) {
        EventLog.logException(ex, this, "removeSublotsFromPallet(" + pallet.getKey() + ")");
        throw toAlleviaException(ex, pallet);
      }
    }
  }

  public void removePalletsFromPallet(Time when,
                                      User user,
                                      Pallet pallet,
                                      Pallet[] containers,
                                      String trxId,
                                      AccessPrivilege access)
      throws AlleviaException {
    // A null or empty array of child pallets returns at once without contacting the server.
    if (containers != null && containers.length != 0) {
      try {
        DPallet data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        data = handler.removePalletsFromPallet(pallet.getKey(),
                                               Converter.getKeys(containers),
                                               toTimestamp(when),
                                               trxId,
                                               (short) 2,
                                               getCurrentTrxInfo(access));

        // The parent takes the returned record before the detached child pallets are refreshed one
        // by one.
        ManagerSupport.setData(pallet, data);
        for (int i = 0; i < containers.length; i++) {
          containers[i].refresh();
        }
      } catch (Exception ex) {
        EventLog.logException(ex, this, "removePalletsFromPallet(" + pallet.getKey() + ")");
        throw toAlleviaException(ex, pallet);
      }
    }
  }

  public void removePalletsFromPalletWithTransition(Time when,
                                                    User user,
                                                    Pallet pallet,
                                                    Pallet[] containers,
                                                    String trxId,
                                                    AccessPrivilege access,
                                                    String fromState,
                                                    String toState,
                                                    DSTAInstance staInstance)
      throws AlleviaException {
    if (containers != null && containers.length != 0) {
      try {
        DPallet data;
        com.allevia.plantops.common.services.PalletHandling handler = null;

        handler = getServer().getProxyFactory().getPalletHandlingProxy();
        // Same as removePalletsFromPallet, with the three transition arguments added at the end.
        data = handler.removePalletsFromPalletWithTransition(pallet.getKey(),
                                                             Converter.getKeys(containers),
                                                             toTimestamp(when),
                                                             trxId,
                                                             (short) 2,
                                                             getCurrentTrxInfo(access),
                                                             fromState,
                                                             toState,
                                                             staInstance);

        ManagerSupport.setData(pallet, data);
        for (int i = 0; i < containers.length; i++) {
          containers[i].refresh();
        }
      } catch (Exception ex) {
        EventLog.logException(ex, this, "removePalletsFromPallet(" + pallet.getKey() + ")");
        throw toAlleviaException(ex, pallet);
      }
    }
  }


  // ------------------------------------------------------------------------
  // Convenience Methods
  // ------------------------------------------------------------------------

  /**
   * Returns the pallet with the specified primary key.
   *
   * @param key The primary key of the pallet.
   * @return The <code>Pallet</code>.
   * @throws AlleviaException if there is a system error.
   */
  public Pallet getPallet(long key) throws AlleviaException {
    // getObject returns a Keyed; the cast holds because createObject only builds objects through
    // ManagerSupport.createPallet.
    return (Pallet) getObject(key);
  }

  /**
   * Returns a pallet from the specified hdb site.
   *
   * @param key    The primary key of the pallet.
   * @param siteNo The site number of the pallet.
   * @return The pallet, or <code>null</code> if exactly one was not found.
   * @throws AlleviaException if there is a system error.
   */
  public Pallet getHdbPallet(long key, int siteNo) throws AlleviaException {
    PalletFilter pFilter = new PalletFilter(getServer());
    // The query combines object source code 3 with the given site number and the single key, so
    // the same key at another site does not match.
    pFilter.setObjectSource((short) 3);
    pFilter.forSiteNumberEqualTo(siteNo);
    Vector keys = new Vector();
    keys.add(Long.valueOf(key));
    pFilter.addSearchBy(IPalletFilterAttributes.KEY, (short) 2, keys);
    // At most one row is fetched; the match depends on both the key and the site number.
    pFilter.setMaxRows(1);
    // With maxRows set to 1, the list holds at most one entry; an empty or null list yields null.
    // For example, key 42 that exists only at site 7 is returned for siteNo 7 and gives null for
    // siteNo 8.
    List oneResult = getObjects(pFilter);
    if (oneResult != null && oneResult.size() == 1)
      return (Pallet) oneResult.get(0);
    return null;
  }

}
