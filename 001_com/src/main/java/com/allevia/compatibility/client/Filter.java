package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IATDefinitionTypes;
import com.allevia.plantops.common.constants.filtering.IBaseFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IDCSInstanceFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IObjectStateFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterParameter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;
import com.allevia.plantops.common.dataobjects.DSiteInfo;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.utility.DataObjectCopier;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.EventListener;
import java.util.List;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * Selection criteria for one object type. The criteria live in a DFilter: search constraints
 * (attribute, operator, values or a sub filter), sort constraints, OR-ed alternative filters,
 * parameters, a row limit and the object source (1 active, 2 audit, 3 historical). Subclasses add
 * typed for.../orderBy... methods on top of addSearchBy and addOrderBy; exec and getCount run the
 * query through the manager of the object type.
 * <p>
 * The constraint, sort, OR and parameter lists are kept as client objects and written back into
 * the DFilter by getInnerData. Changes are reported to listeners as property change and client
 * object events, so an owner such as a NamedFilter can follow them.
 */
public class Filter implements PropertyChangeListener, ClientObjectListener, Serializable {

  /** Object source of the active database, the default. */
  private static final short SOURCE_ACTIVE = 1;

  /** Object source of the historical database. */
  private static final short SOURCE_HISTORICAL = 3;

  /** Attribute of the site number, shared by all object types. */
  private static final short ATTRIBUTE_SITE_NUMBER = IKeyedFilterAttributes.SITE_NUMBER;

  /** Attribute under which user defined attributes are searched, named by their key. */
  private static final short ATTRIBUTE_UDA = IBaseFilterAttributes.USER_DEFINED_ATTRIBUTE;

  /** Attribute of a data collection item (DCS column) in DCInstanceFilter, named by the item. */
  private static final short DC_INSTANCE_DCS_COLUMN = IDCSInstanceFilterAttributes.DCS_COLUMN;

  /** Attribute of the definition type (IATDefinitionTypes) in ATDefinitionFilter. */
  private static final short AT_DEFINITION_TYPE = 9;

  /** Attribute of the object key in ObjectStateFilter. */
  private static final short OBJECT_STATE_OBJECT_KEY = IObjectStateFilterAttributes.OBJECT_KEY;

  /**
   * Its constraint, sort, OR and parameter arrays go stale as soon as the client lists change;
   * only getInnerData writes them back.
   */
  protected DFilter dFilter;

  protected transient ServerImpl server;

  private SearchListSupport searchSupport;

  /** FilterSortConstraint elements, in sort priority. */
  private Vector sortConstraints;

  /** Filters whose matches are added to the matches of this one. */
  private Vector orFilters;

  /** FilterParameter elements. */
  private Vector parameters;

  transient EventListenerList listeners;

  /**
   * Creates an empty filter on the active database for the given object type.
   */
  public Filter(short objectType, Server server) {
    this(server);
    dFilter.setObjectType(objectType);
  }

  /**
   * Creates a filter holding the given data.
   */
  public Filter(DFilter data, Server server) {
    this(server);
    initData(data);
  }

  /**
   * Creates an empty filter with no object type. A null server means the default server.
   */
  protected Filter(Server server) {
    // A server passed in must be a ServerImpl. It has to be set before initData, because the OR
    // filters are created with it.
    this.server = (server != null) ? (ServerImpl) server : ServerImpl.getDefaultServer();
    DFilter data = new DFilter();
    // The source is set here because a new DFilter carries no source.
    data.setObjectSource(SOURCE_ACTIVE);
    initData(data);
  }

  // Serialization Methods

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
    // the server is not serialized; a deserialized filter works against the default server
    server = ServerImpl.getDefaultServer();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // This brings the DFilter in line with the client lists before it is written.
    getInnerData();
    stream.defaultWriteObject();
  }

  // Inner data

  /**
   * Writes the client lists back into the DFilter and returns it.
   */
  protected Object getInnerData() {
    // Empty lists are written as null, not as empty arrays.
    dFilter.setSearchConstraints(searchSupport.getInnerData());

    DFilterSortConstraint[] sorts = null;
    if (!sortConstraints.isEmpty()) {
      sorts = new DFilterSortConstraint[sortConstraints.size()];
      for (int i = 0; i < sorts.length; i++) {
        sorts[i] = (DFilterSortConstraint) ((FilterSortConstraint) sortConstraints.get(i)).getInnerData();
      }
    }
    dFilter.setSortConstraints(sorts);

    DFilter[] ors = null;
    if (!orFilters.isEmpty()) {
      ors = new DFilter[orFilters.size()];
      for (int i = 0; i < ors.length; i++) {
        // This recurses, so OR filters nested in OR filters are brought up to date as well.
        ors[i] = (DFilter) ((Filter) orFilters.get(i)).getInnerData();
      }
    }
    dFilter.setOrFilters(ors);

    DFilterParameter[] params = null;
    if (!parameters.isEmpty()) {
      params = new DFilterParameter[parameters.size()];
      for (int i = 0; i < params.length; i++) {
        params[i] = ((FilterParameter) parameters.get(i)).getInnerData();
      }
    }
    dFilter.setParameters(params);

    return dFilter;
  }

  /**
   * Replaces the criteria of this filter with the given data, which is used as is, not copied.
   */
  protected void setInnerData(DFilter data) {
    // The new data is not copied, so later changes through either reference are shared.
    DFilter oldData = dFilter;
    initData(data);
    firePropertyChange("innerData", oldData, dFilter);
  }

  /**
   * Builds the client lists from the data. Does not call overridable methods, so constructors can
   * use it.
   */
  private void initData(DFilter data) {
    dFilter = (data != null) ? data : new DFilter();

    // All client lists are rebuilt from the data; constraint objects held from before no longer
    // belong to this filter.
    searchSupport = new SearchListSupport(this, dFilter.getSearchConstraints());

    sortConstraints = new Vector();
    DFilterSortConstraint[] sorts = dFilter.getSortConstraints();
    if (sorts != null) {
      for (int i = 0; i < sorts.length; i++) {
        sortConstraints.add(new FilterSortConstraint(sorts[i]));
      }
    }

    orFilters = new Vector();
    DFilter[] ors = dFilter.getOrFilters();
    if (ors != null) {
      for (int i = 0; i < ors.length; i++) {
        // Each OR filter reports its changes to this filter, which relays them to its own
        // listeners.
        Filter or = FilterSupport.createFilter(ors[i], server);
        or.addPropertyChangeListener(this);
        or.addClientObjectListener(this);
        orFilters.add(or);
      }
    }

    parameters = new Vector();
    DFilterParameter[] params = dFilter.getParameters();
    if (params != null) {
      for (int i = 0; i < params.length; i++) {
        parameters.add(new FilterParameter(params[i]));
      }
    }
  }

  /**
   * Copies all criteria of the given filter into this one. The data object of this filter is kept,
   * so a DSubFilter keeps its own attribute.
   */
  protected void copyFrom(Filter source) {
    if (source != null) {
      // The source is brought up to date first, so changes still held only in its client lists are
      // copied too.
      copyFrom((DFilter) source.getInnerData());
    }
  }

  /**
   * Copies all criteria of the given data into this filter, keeping this filter's data object.
   */
  protected void copyFrom(DFilter source) {
    if (source == null) {
      return;
    }
    DFilter target = dFilter;
    target.setObjectType(source.getObjectType());
    target.setObjectIdentifier(source.getObjectIdentifier());
    target.setObjectSource(source.getObjectSource());
    // The arrays are shared with the source, not copied; initData then builds new client objects
    // from them.
    target.setSearchConstraints(source.getSearchConstraints());
    target.setSortConstraints(source.getSortConstraints());
    target.setOrFilters(source.getOrFilters());
    target.setParameters(source.getParameters());
    target.setMaxResultCount(source.getMaxResultCount());
    target.setDistinctOnly(source.isDistinctOnly());
    target.setWithContainedOjbect(source.isWithContainedOjbect());
    target.setPagingFilterRowCount(source.getPagingFilterRowCount());
    // the setter maps 0 to 1, so an unset start row is copied as it is only when paging is used
    if (source.getPagingFilterStartRow() != 0) {
      target.setPagingFilterStartRow(source.getPagingFilterStartRow());
    }
    target.setFilterByUTC(source.isFilterByUTC());
    target.setOrderByUTC(source.isOrderByUTC());
    initData(target);
  }

  /**
   * Returns an independent copy of this filter, of the same class. Subclasses holding sub filters
   * in fields copy them on top.
   */
  public Filter duplicate() throws AlleviaException {
    try {
      // A deep copy, so the duplicate shares no arrays with this filter.
      DFilter copy = (DFilter) DataObjectCopier.deepCopy(getInnerData());
      // getDeclaredConstructor does not search superclasses, so every subclass that is duplicated
      // needs its own (Server) constructor. Without one, the NoSuchMethodException comes back
      // wrapped in an AlleviaException.
      Constructor constructor = getClass().getDeclaredConstructor(new Class[] {Server.class});
      // Needed because the (Server) constructors may be protected.
      constructor.setAccessible(true);
      Filter result = (Filter) constructor.newInstance(new Object[] {server});
      result.setInnerData(copy);
      return result;
    } catch (Exception e) {
      throw ErrorHandling.createAlleviaException(this, e);
    }
  }

  /**
   * Drops all criteria, sort orders, OR filters, parameters and limits. The object type and the
   * object source are kept.
   */
  public void reset() {
    DFilter data = dFilter;
    data.setObjectIdentifier(null);
    data.setSearchConstraints(null);
    data.setSortConstraints(null);
    data.setOrFilters(null);
    data.setParameters(null);
    data.setMaxResultCount(0);
    data.setDistinctOnly(false);
    // An empty filter includes contained objects.
    data.setWithContainedOjbect(true);
    // The paging start row is left as it is.
    data.setPagingFilterRowCount(0);
    data.setFilterByUTC(false);
    data.setOrderByUTC(false);
    initData(data);
    // The old value is null and the new one is this filter, so this event always fires.
    firePropertyChange("reset", null, this);
  }

  // Properties

  public ServerImpl getServer() {
    return server;
  }

  public short getObjectType() {
    return dFilter.getObjectType();
  }

  protected void setObjectType(short objectType) {
    short oldValue = getObjectType();
    dFilter.setObjectType(objectType);
    // The value is read back after setting, so the event carries what the DFilter stored; setters
    // that change nothing fire nothing.
    firePropertyChange("objectType", oldValue, getObjectType());
  }

  public short getObjectSource() {
    return dFilter.getObjectSource();
  }

  /**
   * Sets the database searched: 1 active, 2 or 4 audit, 3 historical.
   */
  public void setObjectSource(short objectSource) {
    short oldValue = getObjectSource();
    dFilter.setObjectSource(objectSource);
    firePropertyChange("objectSource", oldValue, getObjectSource());
  }

  /**
   * Searches the historical database when true, the active one otherwise.
   */
  public void setHistorical(boolean historical) {
    setObjectSource(historical ? SOURCE_HISTORICAL : SOURCE_ACTIVE);
  }

  /**
   * A type specific name carried with the filter, such as the DCS or FSM whose instances are
   * searched.
   */
  public String getObjectIdentifier() {
    return dFilter.getObjectIdentifier();
  }

  protected void setObjectIdentifier(String objectIdentifier) {
    String oldValue = getObjectIdentifier();
    dFilter.setObjectIdentifier(objectIdentifier);
    firePropertyChange("objectIdentifier", oldValue, getObjectIdentifier());
  }

  /**
   * The most rows a search returns; 0 means no limit.
   */
  public int getMaxRows() {
    return dFilter.getMaxResultCount();
  }

  public void setMaxRows(int maxRows) {
    int oldValue = getMaxRows();
    dFilter.setMaxResultCount(maxRows);
    firePropertyChange("maxRows", oldValue, getMaxRows());
  }

  public boolean isDistinctOnly() {
    return dFilter.isDistinctOnly();
  }

  public void setDistinctOnly(boolean distinctOnly) {
    boolean oldValue = isDistinctOnly();
    dFilter.setDistinctOnly(distinctOnly);
    firePropertyChange("distinctOnly", oldValue, isDistinctOnly());
  }

  /**
   * Turns paging on with pages of the given size; 0 turns it off.
   */
  public void setPagingFilterRowCount(int rowCount) {
    int oldValue = dFilter.getPagingFilterRowCount();
    dFilter.setPagingFilterRowCount(rowCount);
    firePropertyChange("pagingFilterRowCount", oldValue, dFilter.getPagingFilterRowCount());
  }

  /**
   * Sets the first row (counted from 1) of the page returned.
   */
  public void setPagingFilterStartRow(int startRow) {
    int oldValue = dFilter.getPagingFilterStartRow();
    dFilter.setPagingFilterStartRow(startRow);
    firePropertyChange("pagingFilterStartRow", oldValue, dFilter.getPagingFilterStartRow());
  }

  /**
   * Moves the paging window to the next page.
   */
  public void pagingFilterAdvance() {
    // For example, start row 1 with pages of 50 moves to 51. With paging off the row count is 0,
    // the start row stays and no event fires.
    setPagingFilterStartRow(dFilter.getPagingFilterStartRow() + dFilter.getPagingFilterRowCount());
  }

  /**
   * True for filters that can only be nested in other filters, not run by themselves.
   */
  protected boolean isSubFilterOnly() {
    return false;
  }

  // Parameters

  /**
   * The value of the named parameter, or its default value when no value is set; null for an
   * unknown parameter.
   */
  public String getParameterValue(String name) {
    FilterParameter parameter = getParameter(name);
    if (parameter == null) {
      return null;
    }
    // A value set to null falls back to the default value.
    return (parameter.getValue() != null) ? parameter.getValue() : parameter.getDefaultValue();
  }

  /**
   * Sets the value of the named parameter, adding the parameter when the filter has none of that
   * name.
   */
  public void setParameterValue(String name, String value) {
    FilterParameter parameter = getParameter(name);
    // A null name never matches, so each call with a null name adds another parameter.
    if (parameter == null) {
      parameter = new FilterParameter();
      parameter.setName(name);
      parameters.add(parameter);
      // The added event comes before the value change event.
      fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, parameter);
    }
    String oldValue = parameter.getValue();
    parameter.setValue(value);
    firePropertyChange("parameter." + name, oldValue, value);
  }

  private FilterParameter getParameter(String name) {
    for (int i = 0; i < parameters.size(); i++) {
      FilterParameter parameter = (FilterParameter) parameters.get(i);
      if (name != null && name.equals(parameter.getName())) {
        return parameter;
      }
    }
    return null;
  }

  // Search constraints

  /**
   * Adds a search constraint: attribute, comparison operator (1 equal, 2 in, 3 not equal, 5 less
   * than, 6 greater or equal, 8 starting with, 10 containing, ...) and value. The value may be a
   * String, Number, Boolean, Time, Calendar, Date, MeasuredValue, String[], long[], short[] or
   * List; a SubFilter makes the constraint a sub query.
   */
  public void addSearchBy(short attribute, short relation, Object value) {
    searchSupport.add(new FilterSearchConstraint(attribute, relation, value));
  }

  /**
   * As addSearchBy(short, short, Object), for an attribute named by an identifier, such as a UDA
   * key or a column name.
   */
  public void addSearchBy(String attributeIdentifier, short attribute, short relation, Object value) {
    searchSupport.add(new FilterSearchConstraint(attributeIdentifier, attribute, relation, value));
  }

  /**
   * Adds a sub query: the attribute of this filter is compared with the attribute subAttribute of
   * the objects the sub filter selects. Later changes to the sub filter are part of the query.
   */
  public void addSearchBy(short attribute, short relation, short subAttribute, Filter subFilter) {
    addSearchBy(attribute, relation, new SubFilter(subAttribute, subFilter));
  }

  /**
   * Same as addSearchBy(short, short, short, Filter).
   */
  public void addSearchForSubFilter(short attribute, short relation, short subAttribute, Filter subFilter) {
    addSearchBy(attribute, relation, subAttribute, subFilter);
  }

  /**
   * Adds the site number of the given site id as a constraint on the site attribute. An unknown
   * site id gives site number -1, which matches nothing.
   */
  protected void addSearchSiteIdBy(short relation, String siteId) {
    addSearchBy(ATTRIBUTE_SITE_NUMBER, relation, toSiteNumber(siteId));
  }

  private int toSiteNumber(String siteId) {
    // Without a server, database info or site id, the site number is -1.
    DBInfo info = (server != null) ? server.getDBInfo() : null;
    if (siteId == null || info == null) {
      return -1;
    }
    if (siteId.equals(info.getSiteId())) {
      return info.getSiteNumber();
    }
    // The local site is checked first, then the historical sites.
    DSiteInfo[] sites = (info.getDDBInfo() != null) ? info.getDDBInfo().getHistoricalSiteInfo() : null;
    if (sites != null) {
      for (int i = 0; i < sites.length; i++) {
        if (sites[i] != null && siteId.equals(sites[i].getSiteId())) {
          return sites[i].getSiteNumber();
        }
      }
    }
    return -1;
  }

  /**
   * The search constraints (FilterSearchConstraint) on the given attribute, in the order added;
   * empty when there are none.
   */
  public List getSearchBy(short attribute) {
    // This returns a new list, so callers can remove from it without changing the filter.
    Vector result = new Vector();
    List constraints = searchSupport.getConstraints();
    for (int i = 0; i < constraints.size(); i++) {
      FilterSearchConstraint constraint = (FilterSearchConstraint) constraints.get(i);
      if (constraint.getAttribute() == attribute) {
        result.add(constraint);
      }
    }
    return result;
  }

  /**
   * The search constraints on the given attribute with the given operator.
   */
  public List getSearchBy(short attribute, short relation) {
    List result = getSearchBy(attribute);
    // Removing from the end keeps the indices of the unvisited elements valid.
    for (int i = result.size() - 1; i >= 0; i--) {
      if (((FilterSearchConstraint) result.get(i)).getRelation() != relation) {
        result.remove(i);
      }
    }
    return result;
  }

  /**
   * The last sub query constraint on the attribute with the operator whose sub filter compares
   * subAttribute of objects of type subObjectType; null if there is none.
   */
  protected FilterSearchConstraint getSearchBySubFilter(short attribute, short relation, short subAttribute,
      short subObjectType) {
    List candidates = getSearchBy(attribute, relation);
    // Scanning from the end makes the constraint added most recently win.
    for (int i = candidates.size() - 1; i >= 0; i--) {
      FilterSearchConstraint constraint = (FilterSearchConstraint) candidates.get(i);
      SubFilter subFilter = constraint.getSubFilter();
      if (subFilter != null && subFilter.getAttribute() == subAttribute
          && ((DSubFilter) subFilter.getInnerData()).getObjectType() == subObjectType) {
        return constraint;
      }
    }
    return null;
  }

  protected void removeSearchBy(FilterSearchConstraint constraint) {
    searchSupport.remove(constraint);
  }

  /**
   * Removes all search constraints on the attribute with the operator.
   */
  protected void removeSearchBy(short attribute, short relation) {
    List constraints = getSearchBy(attribute, relation);
    // The list iterated over is a copy, so removing from searchSupport does not disturb this loop.
    for (int i = 0; i < constraints.size(); i++) {
      searchSupport.remove((FilterSearchConstraint) constraints.get(i));
    }
  }

  /**
   * Removes the search constraints on the attribute from the data and returns the data. Used on
   * data on its way in or out, where constraints are handled by the subclass.
   */
  protected static DFilter removeSearchConstraint(DFilter data, short attribute) {
    // This works on the data only. On the data of a live filter, the next getInnerData overwrites
    // the change with the client list.
    DFilterSearchConstraint[] constraints = data.getSearchConstraints();
    if (constraints != null) {
      Vector kept = new Vector();
      for (int i = 0; i < constraints.length; i++) {
        if (constraints[i].getAttribute() != attribute) {
          kept.add(constraints[i]);
        }
      }
      // An empty result is stored as null, the same convention getInnerData uses.
      data.setSearchConstraints(kept.isEmpty() ? null
          : (DFilterSearchConstraint[]) kept.toArray(new DFilterSearchConstraint[kept.size()]));
    }
    return data;
  }

  /**
   * Appends the data of the constraint to the search constraints of the data and returns the data.
   */
  protected static DFilter addSearchConstraint(DFilter data, FilterSearchConstraint constraint) {
    DFilterSearchConstraint[] constraints = data.getSearchConstraints();
    int count = (constraints != null) ? constraints.length : 0;
    // A new array one longer; the constraint goes last.
    DFilterSearchConstraint[] result = new DFilterSearchConstraint[count + 1];
    if (count > 0) {
      System.arraycopy(constraints, 0, result, 0, count);
    }
    result[count] = (DFilterSearchConstraint) constraint.getInnerData();
    data.setSearchConstraints(result);
    return data;
  }

  // OR filters

  /**
   * Adds a filter whose matches are returned in addition to the matches of this filter.
   */
  public void addOr(Filter filter) {
    // A null filter is ignored; the same filter may be added more than once.
    if (filter == null) {
      return;
    }
    orFilters.add(filter);
    filter.addPropertyChangeListener(this);
    filter.addClientObjectListener(this);
    fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, filter);
  }

  // Sort constraints

  /**
   * Sorts the results on the attribute; sort order 1 is ascending, 2 descending. Earlier sort
   * constraints take precedence.
   */
  public void addOrderBy(short attribute, short sortOrder) {
    addOrderBy(new FilterSortConstraint(attribute, sortOrder));
  }

  /**
   * Sorts the results on an attribute named by an identifier, such as a UDA key.
   */
  public void addOrderBy(String attributeIdentifier, short attribute, short sortOrder) {
    addOrderBy(new FilterSortConstraint(attributeIdentifier, attribute, sortOrder));
  }

  private void addOrderBy(FilterSortConstraint constraint) {
    sortConstraints.add(constraint);
    fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, constraint);
  }

  /**
   * The sort constraints (FilterSortConstraint), highest priority first.
   */
  public List getOrderBy() {
    // This returns a copy of the list; the constraint objects themselves are shared.
    return new Vector(sortConstraints);
  }

  // User defined attributes

  /**
   * Adds a constraint on the UDA of the given index, out of udaCount UDAs of objects of the given
   * type.
   */
  protected void forUda(short relation, String value, int udaIndex, int udaCount, short objectType) {
    checkUdaIndex("UDA", udaIndex, udaCount, objectType);
    addSearchBy(UDADefinition.getUDAKeyFromIndex(udaCount, udaIndex), ATTRIBUTE_UDA, relation, value);
  }

  /**
   * Adds a constraint on the user defined time of the given index, out of udtCount UDTs.
   */
  protected void forUdt(short relation, Time value, int udtIndex, int udtCount, short objectType) {
    checkUdaIndex("UDT", udtIndex, udtCount, objectType);
    addSearchBy(UDADefinition.getUDTKeyFromIndex(udtCount, udtIndex), ATTRIBUTE_UDA, relation, value);
  }

  private void checkUdaIndex(String kind, int index, int count, short objectType) {
    // The valid range is 0 to count - 1. For example, 5 UDAs allow indices 0 to 4, and a count of
    // 0 allows none.
    if (index < 0 || index >= count) {
      throw new IllegalArgumentException(kind + " index " + index + " out of range 0.." + (count - 1)
          + " for " + DataTypeMapper.getClassNameByType(objectType));
    }
  }

  /**
   * Sorts the results on the UDA or UDT with the given key.
   */
  protected void orderByUda(String udaKey, boolean ascending) {
    addOrderBy(udaKey, ATTRIBUTE_UDA, ascending ? (short) 1 : (short) 2);
  }

  // Data collection items and AT definition types

  /**
   * Adds a constraint on the value of the named data collection item of DCS instances.
   */
  protected void addSearchDCItemBy(String itemName, short relation, Object value) {
    addSearchBy(itemName, DC_INSTANCE_DCS_COLUMN, relation, value);
  }

  /**
   * Sorts DCS instances on the value of the named data collection item; sort order 1 is
   * ascending, 2 descending.
   */
  protected void addOrderDCItemBy(String itemName, short sortOrder) {
    addOrderBy(itemName, DC_INSTANCE_DCS_COLUMN, sortOrder);
  }

  /**
   * Excludes dependent AT definitions (definition type IATDefinitionTypes.TYPE_DEPENDENT).
   */
  protected void forTypeNotEqualToDependent() {
    // Relation 3 is "not equal".
    addSearchBy(AT_DEFINITION_TYPE, (short) 3, Short.valueOf(IATDefinitionTypes.TYPE_DEPENDENT));
  }

  // Current state, through a sub query on the object states of objects of a type

  private ObjectStateFilter getCurrentStateFilter(short keyAttribute, short objectType) {
    ObjectStateFilter states = new ObjectStateFilter(getServer());
    // The source is copied now; a later setObjectSource on this filter does not reach the state
    // filter.
    states.setObjectSource(getObjectSource());
    states.forObjectTypeEqualTo(objectType);
    // Relation 2 is "in": the key must be among the object keys of the matching states. The state
    // filter is returned unconstrained, and the caller adds the state constraint afterwards; since
    // sub queries follow later changes, that constraint is still part of the query.
    addSearchBy(keyAttribute, (short) 2, OBJECT_STATE_OBJECT_KEY, states);
    return states;
  }

  /**
   * Keeps objects whose key (keyAttribute) belongs to an object of the type whose current state
   * has the given name.
   */
  protected void _forCurrentStateEqualTo(short keyAttribute, String state, short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateEqualTo(state);
  }

  /**
   * As _forCurrentStateEqualTo, for the state within the named FSM relationship (component).
   */
  protected void _forCurrentStateEqualTo(short keyAttribute, String component, String state, short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateEqualTo(component, state);
  }

  protected void _forCurrentStateNotEqualTo(short keyAttribute, String state, short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateNotEqualTo(state);
  }

  protected void _forCurrentStateNotEqualTo(short keyAttribute, String component, String state,
      short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateNotEqualTo(component, state);
  }

  protected void _forCurrentStateIn(short keyAttribute, String[] states, short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateIn(states);
  }

  protected void _forCurrentStateIn(short keyAttribute, String component, String[] states, short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateIn(component, states);
  }

  protected void _forCurrentStateStartingWith(short keyAttribute, String state, short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateStartingWith(state);
  }

  protected void _forCurrentStateStartingWith(short keyAttribute, String component, String state,
      short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateStartingWith(component, state);
  }

  protected void _forCurrentStateContaining(short keyAttribute, String state, short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateContaining(state);
  }

  protected void _forCurrentStateContaining(short keyAttribute, String component, String state,
      short objectType) {
    getCurrentStateFilter(keyAttribute, objectType).forStateContaining(component, state);
  }

  // Execution

  /**
   * Runs the search and returns the matching objects.
   */
  public Vector exec() throws AlleviaException {
    List result = getManager("exec()").getObjects(this);
    // A manager result that is not a Vector is copied into one.
    return (result instanceof Vector) ? (Vector) result : new Vector(result);
  }

  /**
   * Counts the matching objects.
   */
  public long getCount() throws AlleviaException {
    return getManager("getCount()").getCount(this);
  }

  /**
   * Runs the search and returns, per matching object, the values of the given attributes (such as
   * "LOT.lot_name").
   */
  public Vector getArrayData(String[] attributes) throws AlleviaException {
    return getManager("getArrayData(...)").getObjectAttributes(attributes, this);
  }

  private ObjectManager getManager(String method) throws AlleviaException {
    // Filters that are only sub filters, and object types without a manager, both end in a
    // NotSupportedException naming the method.
    ObjectManager manager = isSubFilterOnly() ? null : server.getObjectManager(getObjectType());
    if (manager == null) {
      throw ErrorHandling.createAlleviaException(this, new NotSupportedException(this, method));
    }
    return manager;
  }

  // Change events

  /**
   * Relays a change of a constraint or nested filter to the listeners of this filter.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // A new event is fired with this filter as its source and with no equality check.
    firePropertyChangeEvent(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
  }

  /**
   * Relays a client object event of a constraint or nested filter to the listeners of this filter.
   */
  public void dispatch(ClientObjectEvent evt) {
    // The event is passed on unchanged, so its source stays the nested object.
    EventListener[] al = getListeners(ClientObjectListener.class);
    // The listener array is a snapshot, so listeners removed during dispatch still get this event.
    // Iterating from the end notifies the most recently added listener first.
    for (int i = al.length - 1; i >= 0; i--) {
      ((ClientObjectListener) al[i]).dispatch(evt);
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    addEventListener(PropertyChangeListener.class, l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    removeEventListener(PropertyChangeListener.class, l);
  }

  public void addClientObjectListener(ClientObjectListener l) {
    addEventListener(ClientObjectListener.class, l);
  }

  public void removeClientObjectListener(ClientObjectListener l) {
    removeEventListener(ClientObjectListener.class, l);
  }

  private void addEventListener(Class listenerType, EventListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("null parameter not allowed");
    }
    // Created on first use, which also covers the null list left after deserialization.
    if (listeners == null) {
      listeners = new EventListenerList();
    }
    listeners.add(listenerType, listener);
  }

  private void removeEventListener(Class listenerType, EventListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("null parameter not allowed");
    }
    if (listeners != null) {
      listeners.remove(listenerType, listener);
    }
  }

  private EventListener[] getListeners(Class listenerType) {
    return (listeners == null) ? new EventListener[0] : listeners.getListeners(listenerType);
  }

  protected void firePropertyChange(String name, short oldValue, short newValue) {
    if (oldValue != newValue) {
      firePropertyChangeEvent(name, Short.valueOf(oldValue), Short.valueOf(newValue));
    }
  }

  protected void firePropertyChange(String name, int oldValue, int newValue) {
    if (oldValue != newValue) {
      firePropertyChangeEvent(name, Integer.valueOf(oldValue), Integer.valueOf(newValue));
    }
  }

  protected void firePropertyChange(String name, boolean oldValue, boolean newValue) {
    if (oldValue != newValue) {
      firePropertyChangeEvent(name, Boolean.valueOf(oldValue), Boolean.valueOf(newValue));
    }
  }

  /**
   * Fires unless both values are null or equal.
   */
  protected void firePropertyChange(String name, Object oldValue, Object newValue) {
    // Null and null count as equal; otherwise equals decides.
    if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
      firePropertyChangeEvent(name, oldValue, newValue);
    }
  }

  private void firePropertyChangeEvent(String name, Object oldValue, Object newValue) {
    EventListener[] al = getListeners(PropertyChangeListener.class);
    if (al.length > 0) {
      PropertyChangeEvent event = new PropertyChangeEvent(this, name, oldValue, newValue);
      for (int i = al.length - 1; i >= 0; i--) {
        ((PropertyChangeListener) al[i]).propertyChange(event);
      }
    }
  }

  protected void fireClientObjectEvent(int id, Object child) {
    EventListener[] al = getListeners(ClientObjectListener.class);
    if (al.length > 0) {
      ClientObjectEvent event = new ClientObjectEvent(this, id, child);
      for (int i = al.length - 1; i >= 0; i--) {
        ((ClientObjectListener) al[i]).dispatch(event);
      }
    }
  }

  /**
   * A list of search constraints, the top level list of a filter or the OR list of a constraint.
   * With an owner, the owner listens to the constraints and reports additions and removals.
   */
  static class SearchListSupport implements Serializable {

    /**
     * Null for a list with no owning filter; such a list fires no events and registers no
     * listeners.
     */
    private Filter owner;

    private Vector constraints = new Vector();

    SearchListSupport(Filter owner, DFilterSearchConstraint[] data) {
      this.owner = owner;
      if (data != null) {
        for (int i = 0; i < data.length; i++) {
          attach(new FilterSearchConstraint(data[i]));
        }
      }
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
      stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
    }

    void add(FilterSearchConstraint constraint) {
      // attach alone, as the constructor uses it, adds without firing an event.
      attach(constraint);
      if (owner != null) {
        owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, constraint);
      }
    }

    void remove(FilterSearchConstraint constraint) {
      // The remove matches by equals, and events fire only when an element was actually removed.
      if (constraints.remove(constraint)) {
        if (owner != null) {
          constraint.removePropertyChangeListener(owner);
          constraint.removeClientObjectListener(owner);
          owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, constraint);
        }
      }
    }

    private void attach(FilterSearchConstraint constraint) {
      constraints.add(constraint);
      if (owner != null) {
        constraint.addPropertyChangeListener(owner);
        constraint.addClientObjectListener(owner);
      }
    }

    List getConstraints() {
      // This returns the live list; callers must not modify it.
      return constraints;
    }

    /**
     * The data of the constraints, or null when there are none.
     */
    DFilterSearchConstraint[] getInnerData() {
      if (constraints.isEmpty()) {
        return null;
      }
      DFilterSearchConstraint[] data = new DFilterSearchConstraint[constraints.size()];
      for (int i = 0; i < data.length; i++) {
        data[i] = (DFilterSearchConstraint) ((FilterSearchConstraint) constraints.get(i)).getInnerData();
      }
      return data;
    }
  }
}
