package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.Categorical;
import com.allevia.compatibility.client.ClassUtility;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Dependent;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Parameter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DParameter;

import java.util.List;
import java.util.Vector;

/**
 * Parameter object manager.
 *
 * @see com.allevia.compatibility.client.Categorical
 * @see com.allevia.compatibility.client.ClassUtility
 * @see com.allevia.compatibility.client.Dependent
 */
public class ParameterManager {

  // ------------------------------------------------------------------------
  // Data Members
  // ------------------------------------------------------------------------

  /**
   * Server to which the Parameter Manager is connected.
   */
  private ServerImpl server;


  /**
   * Initializes a newly created <code>ParameterManager</code> with the specified <code>Server</code>.
   *
   * @param server The server that created this manager.
   */
  public ParameterManager(ServerImpl server) {
    // This class does not extend ObjectManager, so it keeps no cache and every lookup goes to the
    // server.
    this.server = server;
  }

  /**
   * Returns the server that created this manager.
   *
   * @return The server.
   */
  public ServerImpl getServer() {
    return server;
  }


  // ------------------------------------------------------------------------
  // ObjectManager Methods
  // ------------------------------------------------------------------------

  /**
   * Creates a <code>Parameter</code> from a <code>DParameter</code>.
   *
   * @param obj The object to wrap.
   * @return A new <code>Parameter</code> wrapping the object.
   */
  protected Parameter createObject(Object obj) {
    // Anything other than a DParameter, null included, becomes null instead of throwing.
    if (obj instanceof DParameter)
      return ManagerSupport.createParameter((DParameter) obj, getServer());
    else
      return null;
  }

  /**
   * Creates a vector of <code>Parameter</code>s from an array of <code>Object</code>.
   *
   * @param data The objects to wrap.
   * @return A vector of new <code>Parameter</code>s wrapping the objects.
   */
  protected final Vector createObjects(Object[] data) {
    // A null array gives an empty vector; unwrappable entries become null elements, so the size
    // always matches the input.
    Vector vector = new Vector(data != null ? data.length : 0);
    if (data != null) {
      for (int i = 0; i < data.length; i++) {
        vector.add(createObject(data[i]));
      }
    }
    return vector;
  }


  // ------------------------------------------------------------------------
  // Public Methods
  // ------------------------------------------------------------------------

  /**
   * Returns the number of objects that meet the criteria set in a filter.
   *
   * @param filter Filter specifying the objects whose number to return.
   * @return The number of objects.
   * @throws AlleviaException if there is a system error.
   */
  public long getCount(Filter filter) throws AlleviaException {
    long count = 0L;
    try {
      com.allevia.plantops.common.services.ObjectRetrieval handler = null;

      handler = getServer().getProxyFactory().getObjectRetrievalProxy();
      // A null filter is passed through to the server unchanged.
      count = handler.getObjectCount(FilterSupport.getData(filter), null);
      return count;
    } catch (Exception ex) {
      EventLog.logException(ex, this, "getCount(...)");
      throw toAlleviaException(ex, filter);
    }
  }


  /**
   * Retrieves a list of <code>Parameter</code> that meet a criteria set in a filter.
   *
   * @param filter Filter specifying the objects to return.
   * @return A list of objects.
   * @throws AlleviaException if there is a system error.
   */
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
    try {
      if (filter == null ||
          filter.getObjectType() == IObjectTypes.PARAMETER) {
        DParameter[] data;
        com.allevia.plantops.common.services.ObjectRetrieval2 handler = null;

        handler = getServer().getProxyFactory().getObjectRetrieval2Proxy();
        data = handler.getParameters(FilterSupport.getData(filter), null);

        return createObjects(data);
      } else {
        // This is thrown inside the try, so it is logged and converted to a AlleviaException
        // like a server failure.
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }
    } catch (Exception ex) {
      EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(ex, filter);
    }
  }


  /**
   * Retrieves a list of <code>Parameter</code> objects that meet the criteria set in a filter.
   *
   * @param filter Filter specifying the <code>Parameter</code> objects to return.
   * @return A list of <code>Parameter</code> objects.
   * @throws AlleviaException if there is a system error.
   */
  public final List getObjects(Filter filter) throws AlleviaException {
    // No caching: every call returns a fresh vector from the server.
    return retrieveObjectsFromDB(filter);
  }


  /**
   * Returns the parameters for the specified object.
   *
   * @param obj The object for which to retrieve the parameters.
   * @return The parameters for the specified object.
   * @throws AlleviaException if there is a system error.
   */
  public DParameter[] getParametersForParent(Keyed obj) throws AlleviaException {
    // Starts as an empty array so a null result is never returned from this local.
    DParameter[] data = new DParameter[0];
    try {
      com.allevia.plantops.common.services.ObjectRetrieval2 handler = null;

      short objType = ClassUtility.toObjectType(obj);
      // Audit copies are checked before historical ones, so an object that is both is looked up in
      // the audit source.
      if (obj.isAudit()) {
        String auditTrx = null;
        // The audit transaction id comes from the object itself, or from its parent for a
        // dependent; for other types it stays null and is still used as a search value.
        if (obj instanceof Categorical)
          auditTrx = ((Categorical) obj).getAuditTrxId();
        else if (obj instanceof Dependent)
          auditTrx = ((Dependent) obj).getParent().getAuditTrxId();
        Filter filter = FilterSupport.createFilter(IObjectTypes.PARAMETER, getServer());
        filter.setObjectSource((short) 2);
        // Parameters are matched by parent key and parent object type, the same pair the
        // current-object path sends directly.
        filter.addSearchBy((short) 9, (short) 1, obj.getKey());
        filter.addSearchBy((short) 10, (short) 1, objType);
        filter.addSearchBy((short) 23, (short) 1, auditTrx);
        handler = getServer().getProxyFactory().getObjectRetrieval2Proxy();
        data = handler.getParameters(FilterSupport.getData(filter), null);
      }
      else if (obj.isHistorical()) {
        Filter filter = FilterSupport.createFilter(IObjectTypes.PARAMETER, getServer());
        filter.setObjectSource((short) 3);
        // Historical objects are also narrowed by site number, since keys are matched within a
        // site.
        filter.addSearchBy((short) 4, (short) 1, obj.getSiteNumber());
        filter.addSearchBy((short) 9, (short) 1, obj.getKey());
        filter.addSearchBy((short) 10, (short) 1, objType);
        handler = getServer().getProxyFactory().getObjectRetrieval2Proxy();
        data = handler.getParameters(FilterSupport.getData(filter), null);
      } else {
        handler = getServer().getProxyFactory().getObjectRetrieval2Proxy();
        // Current objects skip the filter and ask for the parent's parameters directly.
        data = handler.getParametersForParent(obj.getKey(), objType, null);
      }
    } catch (Exception ex) {
      // A null obj fails at the type lookup above and then again here, before reaching the
      // conversion.
      EventLog.logException(ex, this, "getParametersForParent(" + obj.toString() + ")");
      throw toAlleviaException(ex, obj);
    }
    return data;
  }

  /**
   * Returns a <code>AlleviaException</code> for the specified <code>Throwable</code>.
   *
   * @param e The throwable to be transformed.
   * @return A allevia exception.
   */
  protected AlleviaException toAlleviaException(Throwable e, Filter filter) {
    return ExceptionHandling.toAlleviaException(e, filter);
  }

  protected AlleviaException toAlleviaException(Throwable e, Keyed object) {
    return ExceptionHandling.toAlleviaException(e, object);
  }


  /**
   * Returns the parameters for the specified revision of a <code>Sublot</code>.
   *
   * @param obj The sublot revision for which to retrieve the parameters.
   * @return The parameters for the specified revision.
   * @throws AlleviaException if there is a system error.
   */
  public DParameter[] getParametersForSublotRevision(Keyed obj) throws AlleviaException {
    // Like getParametersForParent, but categorical revisions are also limited by time so only that
    // revision's parameters match.
    DParameter[] data = new DParameter[0];
    try {
      com.allevia.plantops.common.services.ObjectRetrieval2 handler = null;

      short objType = ClassUtility.toObjectType(obj);
      if (obj.isAudit()) {
        String auditTrx = null;
        if (obj instanceof Categorical)
          auditTrx = ((Categorical) obj).getAuditTrxId();
        else if (obj instanceof Dependent)
          auditTrx = ((Dependent) obj).getParent().getAuditTrxId();
        Filter filter = FilterSupport.createFilter(IObjectTypes.PARAMETER, getServer());
        filter.setObjectSource((short) 2);
        filter.addSearchBy((short) 9, (short) 1, obj.getKey());
        filter.addSearchBy((short) 10, (short) 1, objType);
        filter.addSearchBy((short) 23, (short) 1, auditTrx);
        if (obj instanceof Categorical)
            filter.addSearchBy((short) 8, (short) 5, ((Categorical) obj).getAuditTime());
        handler = getServer().getProxyFactory().getObjectRetrieval2Proxy();
        data = handler.getParameters(FilterSupport.getData(filter), null);
      }
      else if (obj.isHistorical()) {
        Filter filter = FilterSupport.createFilter(IObjectTypes.PARAMETER, getServer());
        filter.setObjectSource((short) 3);
        filter.addSearchBy((short) 4, (short) 1, obj.getSiteNumber());
        filter.addSearchBy((short) 9, (short) 1, obj.getKey());
        filter.addSearchBy((short) 10, (short) 1, objType);
        if (obj instanceof Categorical)
            filter.addSearchBy((short) 8, (short) 6, ((Categorical) obj).getLastModifiedTime());
        handler = getServer().getProxyFactory().getObjectRetrieval2Proxy();
        data = handler.getParameters(FilterSupport.getData(filter), null);
      } else {
        handler = getServer().getProxyFactory().getObjectRetrieval2Proxy();
        data = handler.getParametersForParent(obj.getKey(), objType, null);
      }
    } catch (Exception ex) {
      // The log label names getParametersForParent, so failures from both methods look the same in
      // the event log.
      EventLog.logException(ex, this, "getParametersForParent(" + obj.toString() + ")");
      throw toAlleviaException(ex, obj);
    }
    return data;
  }
}
