/*
 * Wraps a DDefectRepairEntry record as a client object owned by a test instance. Its getters and
 * setters hold the root lock, and the setters fire property-change events carrying the old and new
 * values. A constructor either adopts an existing record or creates a new record marked new,
 * seeding the defect route, step and operation from a lot, equipment, step or unit. User-defined
 * attributes are served by a transient UDAInstance, which is rebuilt from the record whenever the
 * record is adopted, replaced or deserialized. Before serialization, the UDA values are copied
 * back into the record. The owning TestInstance is cached and, when absent, looked up by key
 * through the server's test definition manager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <h3>Description</h3>
 * This object contains the data needed to identify the defect and/or repair of
 * a tested object.
 *
 * <h3>Use</h3> This object belongs to a TestInstance and is used to obtain and
 * set defect and repair information.
 */
public class DefectRepairEntry extends Dependent implements IBoundObject, INamedUDA, Serializable {
  /**
   * Number of indexed string UDA slots. It is returned by getUDACount and is passed as the bound
   * when UDADefinition turns an index into a key.
   */
  public static final int TOTAL_UDA_COLUMN = 10;
  /**
   * Number of indexed time UDA slots, used the same way by getUDTCount and the UDT accessors.
   */
  public static final int TOTAL_UDT_COLUMN = 3;
  /**
   * Cached owner. Null means not yet resolved; getTestInstance fills it lazily and setTestInstance
   * sets it directly.
   */
  private TestInstance m_testInstance = null;
  /**
   * Not transient, so default serialization writes this record; it holds every field the accessors
   * read and write.
   */
  private DDefectRepairEntry ddefectRepairEntry;

  /**
   * Adopts an existing record. The same record goes to the superclass, and initialize then builds
   * the UDA support from the record's attributes, so every other constructor also ends with a
   * usable udaSupport.
   */
  protected DefectRepairEntry(DDefectRepairEntry ddefectRepairEntry, Categorical parent) {
    super(ddefectRepairEntry, parent);
    this.ddefectRepairEntry = ddefectRepairEntry;
    initialize(ddefectRepairEntry);
  }

  /**
   * With a non-null lot, copies the lot's route name, route key, route step and current operation
   * into the defect fields. setTestInstance runs last, so it records the parent's key (or -1 for a
   * null parent) and fires a testInstanceKey change.
   */
  protected DefectRepairEntry(TestInstance parent, Lot lot) {
    this(new DDefectRepairEntry(), parent);
    markNew();
    if (lot != null) {
      ddefectRepairEntry.setDefectRouteName(lot.getRouteName());
      ddefectRepairEntry.setDefectRouteKey(lot.getRouteKey());
      ddefectRepairEntry.setDefectRouteStepName(lot.getRouteStepName());
      ddefectRepairEntry.setDefectOperationName(lot.getCurrentOperationName());
    }
    setTestInstance(parent);
  }

  /**
   * Unlike the lot and unit variants, no route key is copied, so the defect route key keeps
   * whatever a fresh DDefectRepairEntry holds. The operation name comes from the equipment's
   * current resource condition.
   */
  protected DefectRepairEntry(TestInstance parent, Equipment equip) {
    this(new DDefectRepairEntry(), parent);
    markNew();
    if (equip != null) {
      ddefectRepairEntry.setDefectRouteName(equip.getResourceRouteName());
      ddefectRepairEntry.setDefectRouteStepName(equip.getResourceStepName());
      ddefectRepairEntry.setDefectOperationName(equip.getCurrentResourceConditionName());
    }
    setTestInstance(parent);
  }

  /**
   * The test instance is linked before the fields are copied. The route name and key come from the
   * step's parent, which must be non-null whenever a step is given.
   */
  protected DefectRepairEntry(TestInstance parent, Step step) {
    this(new DDefectRepairEntry(), parent);
    markNew();
    setTestInstance(parent);
    if (step != null) {
      ddefectRepairEntry.setDefectRouteName(step.getParent().getName());
      ddefectRepairEntry.setDefectRouteKey(step.getParent().getKey());
      ddefectRepairEntry.setDefectRouteStepName(step.getName());
      ddefectRepairEntry.setDefectOperationName(step.getOperationName());
    }
  }

  /**
   * Seeds the same four defect fields as the lot constructor, taken from the unit.
   */
  protected DefectRepairEntry(TestInstance parent, Unit unit) {
    this(new DDefectRepairEntry(), parent);
    markNew();
    if (unit != null) {
      ddefectRepairEntry.setDefectRouteName(unit.getRouteName());
      ddefectRepairEntry.setDefectRouteKey(unit.getRouteKey());
      ddefectRepairEntry.setDefectRouteStepName(unit.getRouteStepName());
      ddefectRepairEntry.setDefectOperationName(unit.getCurrentOperationName());
    }
    setTestInstance(parent);
  }

  /**
   * Because udaSupport is transient, it is null after defaultReadObject; initialize rebuilds it
   * from the deserialized record before any UDA accessor can run.
   */
  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
    this.initialize(ddefectRepairEntry);
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // Copies the live UDA values into the record first, so that defaultWriteObject stores them
    // inside ddefectRepairEntry.
    getInnerData();
    out.defaultWriteObject();
  }

  @Override
  public String getClassType() {
    return "DefectRepairEntry";
  }

  @Override
  protected Object getInnerData() {
    // The superclass part runs first, then the record's UDA set is replaced with the current
    // values from udaSupport; the returned object is the same record instance this class keeps.
    super.getInnerData();
    ddefectRepairEntry.setUserDefinedAttributes(udaSupport.getInnerData());
    return ddefectRepairEntry;
  }

  /**
   * Replaces the wrapped record. The old UDA support is cleaned up only when a record was already
   * present. A non-null new record gets fresh UDA support and a refreshed event; a null record
   * fires nothing.
   */
  protected void setInnerData(DDefectRepairEntry ddefectRepairEntry) {
    super.setInnerData(ddefectRepairEntry);
    if (this.ddefectRepairEntry != null) {
      this.udaSupport.cleanup();
      this.udaSupport = null;
    }
    this.ddefectRepairEntry = ddefectRepairEntry;
    if (this.ddefectRepairEntry != null) {
      this.initialize(this.ddefectRepairEntry);
      fireRefreshed();
    }
  }

  private void initialize(DDefectRepairEntry ddefectRepairEntry) {
    this.udaSupport = new UDAInstance(this, ddefectRepairEntry.getUserDefinedAttributes());
  }

  /**
   * Only flags the entry as deleted under the root lock; nothing is removed here.
   */
  public void delete() {
    synchronized (getRootLockObject()) {
      markDeleted();
    }
  }

  @Override
  public boolean equals(Object obj) {
    synchronized (getRootLockObject()) {
      boolean result = false;
      // A key of zero or less falls back to identity. Otherwise keys decide: two objects both
      // holding key 42 are equal even if their fields differ.
      if (obj instanceof DefectRepairEntry) {
        if (getKey() <= 0) {
          result = (this == (DefectRepairEntry) obj);
        } else {
          result = (getKey() == ((DefectRepairEntry) obj).getKey());
        }
      }
      return result;
    }
  }

  /**
   * Rebuilt by initialize from the record's attributes; see readObject and setInnerData for when
   * that happens.
   */
  private transient UDAInstance udaSupport;

  UDAInstance getUDA() {
    synchronized (getRootLockObject()) {
      return udaSupport;
    }
  }

  /**
   * Key-based access delegates straight to the UDA support, which may throw AlleviaException.
   */
  public Object getUDA(String key) throws AlleviaException {
    synchronized (getRootLockObject()) {
      return this.udaSupport.getUDA(key);
    }
  }

  public void setUDA(Object value, String key) throws AlleviaException {
    synchronized (getRootLockObject()) {
      this.udaSupport.setUDA(value, key);
    }
  }

  /**
   * @param index index to the user defined attribute.
   * @return the value of the specified UDA.
   */
  public String getUDA(int index) {
    synchronized (getRootLockObject()) {
      // The index is first mapped to a key by UDADefinition, bounded by TOTAL_UDA_COLUMN, and then
      // read as a string.
      return this.udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index));
    }
  }

  /**
   * @param value the value to set.
   * @param index the index of the user defined attribute.
   */
  public void setUDA(String value, int index) {
    synchronized (getRootLockObject()) {
      this.udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index),
          value);
    }
  }

  public Time getUDT(int index) {
    synchronized (getRootLockObject()) {
      // Same index-to-key mapping as the string UDAs, but bounded by TOTAL_UDT_COLUMN and read as
      // a Time.
      return this.udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index));
    }
  }

  public void setUDT(Time value, int index) {
    synchronized (getRootLockObject()) {
      this.udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index), value);
    }
  }

  public int getUDACount() {
    return TOTAL_UDA_COLUMN;
  }

  public int getUDTCount() {
    return TOTAL_UDT_COLUMN;
  }

  /**
   * Returns the name of this object.
   * 
   * @return If the test instance object exists (ie, can be loaded) return the name of the TestInstance 
   *         otherwise return the key of the test instance as a String.
   */
  public String getName() {
    // Calls getTestInstance, which may trigger a server lookup. If no instance is found, the name
    // is the key in decimal: key 1234 gives "1234", and an unset key of -1 gives "-1".
    TestInstance testInst = getTestInstance();
    return (testInst != null)?testInst.getName():Long.toString(getTestInstanceKey());
  }
  // ************************************
  // * DefectRepairEntry accessors *
  // ************************************

  /**
   * @returns the defectCode field for this DefectRepairEntry.
   */
  public String getDefectCode() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getDefectCode();
    }
  }

  public String getDefectComment() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getDefectComment();
    }
  }

  public String getDefectLocation() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getDefectLocationName();
    }
  }

  public String getDefectOperationName() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getDefectOperationName();
    }
  }

  public long getDefectRepairEntryKey() {
    // The key comes from the base object; the record's own fields do not hold it here.
    return getKey();
  }

  public String getDefectRouteName() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getDefectRouteName();
    }
  }

  public String getDefectRouteStepName() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getDefectRouteStepName();
    }
  }

  public String getDefectSubLocation() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getDefectSubLocationName();
    }
  }

  public String getDefectUserName() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getDefectUserName();
    }
  }

  public String getRepairCode() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getRepairCode();
    }
  }

  public String getRepairComment() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getRepairComment();
    }
  }

  public boolean getRepaired() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.isRepaired();
    }
  }

  public String getRepairLocation() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getRepairLocationName();
    }
  }

  public String getRepairOperationName() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getRepairOperationName();
    }
  }

  public String getRepairRouteName() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getRepairRouteName();
    }
  }

  public String getRepairRouteStepName() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getRepairRouteStepName();
    }
  }

  public String getRepairUserName() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getRepairUserName();
    }
  }

  public TestInstance getTestInstance() {
    synchronized (getRootLockObject()) {
      // Resolves the owner from the server only when nothing is cached. A null lookup result is
      // not cached, so the lookup repeats on the next call.
      if (this.m_testInstance == null) {
        this.m_testInstance = this.getServerImpl().getTestDefinitionManager().getTestInstance(
            this.getTestInstanceKey());
      }
      return this.m_testInstance;
    }
  }

  public long getTestInstanceKey() {
    synchronized (getRootLockObject()) {
      return this.ddefectRepairEntry.getTestInstanceKey();
    }
  }

  /**
   * @param value The defectCode field to set.
   */
  public void setDefectCode(String value) {
    synchronized (getRootLockObject()) {
      // Each setter reads the previous value through its getter, writes the record, then re-reads
      // it for the event. The event therefore reports what the record actually holds after the
      // write.
      String previousValue = getDefectCode();
      this.ddefectRepairEntry.setDefectCode(value);
      firePropertyChange("defectCode", previousValue, getDefectCode());
    }
  }

  public void setDefectComment(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getDefectComment();
      this.ddefectRepairEntry.setDefectComment(value);
      firePropertyChange("defectComment", previousValue, getDefectComment());
    }
  }

  public void setDefectLocation(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getDefectLocation();
      this.ddefectRepairEntry.setDefectLocationName(value);
      firePropertyChange("defectLocation", previousValue, getDefectLocation());
    }
  }

  public void setDefectOperationName(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getDefectOperationName();
      this.ddefectRepairEntry.setDefectOperationName(value);
      firePropertyChange("defectOperationName", previousValue, getDefectOperationName());
    }
  }

  public void setDefectRouteName(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getDefectRouteName();
      this.ddefectRepairEntry.setDefectRouteName(value);
      // A route chosen by name alone carries no key, so the key is reset to -1. This keeps a key
      // from an earlier route from staying paired with the new name.
      this.ddefectRepairEntry.setDefectRouteKey(-1);
      firePropertyChange("defectRouteName", previousValue, getDefectRouteName());
    }
  }

  public void setDefectRouteStepName(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getDefectRouteStepName();
      this.ddefectRepairEntry.setDefectRouteStepName(value);
      firePropertyChange("defectRouteStepName", previousValue, getDefectRouteStepName());
    }
  }

  public void setDefectSubLocation(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getDefectSubLocation();
      this.ddefectRepairEntry.setDefectSubLocationName(value);
      firePropertyChange("defectSubLocation", previousValue, getDefectSubLocation());
    }
  }

  public void setDefectUserName(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = this.getDefectUserName();
      this.ddefectRepairEntry.setDefectUserName(value);
      firePropertyChange("defectUserName", previousValue, this.getDefectUserName());
    }
  }

  public void setRepairCode(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getRepairCode();
      this.ddefectRepairEntry.setRepairCode(value);
      firePropertyChange("repairCode", previousValue, getRepairCode());
    }
  }

  public void setRepairComment(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getRepairComment();
      this.ddefectRepairEntry.setRepairComment(value);
      firePropertyChange("repairComment", previousValue, getRepairComment());
    }
  }

  /**
   * The boolean variant of firePropertyChange receives the previous and re-read repaired flag.
   */
  public void setRepaired(boolean value) {
    synchronized (getRootLockObject()) {
      boolean previousValue = getRepaired();
      this.ddefectRepairEntry.setRepaired(value);
      firePropertyChange("repaired", previousValue, getRepaired());
    }
  }

  public void setRepairLocation(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getRepairLocation();
      this.ddefectRepairEntry.setRepairLocationName(value);
      firePropertyChange("repairLocation", previousValue, getRepairLocation());
    }
  }

  public void setRepairOperationName(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getRepairOperationName();
      this.ddefectRepairEntry.setRepairOperationName(value);
      firePropertyChange("repairOperationName", previousValue, getRepairOperationName());
    }
  }

  public void setRepairRouteName(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getRepairRouteName();
      this.ddefectRepairEntry.setRepairRouteName(value);
      // Same reasoning as for the defect route: a name set as a plain string resets the repair
      // route key to -1.
      this.ddefectRepairEntry.setRepairRouteKey(-1);
      firePropertyChange("repairRouteName", previousValue, getRepairRouteName());
    }
  }

  public void setRepairRouteStepName(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getRepairRouteStepName();
      this.ddefectRepairEntry.setRepairRouteStepName(value);
      firePropertyChange("repairRouteStepName", previousValue, getRepairRouteStepName());
    }
  }

  public void setRepairUserName(String value) {
    synchronized (getRootLockObject()) {
      String previousValue = getRepairUserName();
      this.ddefectRepairEntry.setRepairUserName(value);
      firePropertyChange("repairUserName", previousValue, getRepairUserName());
    }
  }

  /**
   * A null instance stores key -1; otherwise the instance's own key is copied. Either way the key
   * change goes through setTestInstanceKey and fires an event.
   */
  protected void setTestInstance(TestInstance value) {
    synchronized (getRootLockObject()) {
      this.m_testInstance = value;
      if (this.m_testInstance == null) {
        setTestInstanceKey(-1);
      } else {
        setTestInstanceKey(this.m_testInstance.getTestInstanceKey());
      }
    }
  }

  /**
   * Takes no lock itself; in this class it is called only from setTestInstance, which already
   * holds the root lock.
   */
  protected void setTestInstanceKey(long value) {
    long previousValue = getTestInstanceKey();
    this.ddefectRepairEntry.setTestInstanceKey(value);
    firePropertyChange("testInstanceKey", previousValue, this.getTestInstanceKey());
  }

  @Override
  protected void setupDCInstance(DCInstance dci) {
    super.setupDCInstance(dci);
    // Depends on getTestInstance resolving to a non-null instance, whose test definition name
    // becomes the object name on the collection instance.
    dci.setObjectName(getTestInstance().getTestDefinitionName());
  }

  /**
   * Sets the repair route from the given Route object.
   *
   * @param route
   *          the repair route
   */
  public void setRepairRouteName(Route route) {
    // Stores both name and key from the route. The event is named repairRouteName but carries the
    // old and new route keys, not the names.
    synchronized (getRootLockObject()) {
      long previousValue = this.ddefectRepairEntry.getRepairRouteKey();
      this.ddefectRepairEntry.setRepairRouteName(route.getName());
      this.ddefectRepairEntry.setRepairRouteKey(route.getRouteKey());
      firePropertyChange("repairRouteName", previousValue, route.getRouteKey());
    }
  }

  /**
   * Sets the defect route from the given Route object.
   *
   * @param route
   *          the defect route
   */
  public void setDefectRouteName(Route route) {
    // Mirrors the repair variant but reads the name through getRouteName and fires the event as
    // defectRouteKey, with the old and new keys.
    synchronized (getRootLockObject()) {
      long previousValue = this.ddefectRepairEntry.getDefectRouteKey();
      this.ddefectRepairEntry.setDefectRouteKey(route.getRouteKey());
      this.ddefectRepairEntry.setDefectRouteName(route.getRouteName());
      firePropertyChange("defectRouteKey", previousValue, route.getRouteKey());
    }
  }
}
