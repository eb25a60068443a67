package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A history record of an equipment.<br>
 * <br>
 * You can get the corresponding Equipment object at any time. Because of the
 * dynamic and multiprocess nature of the system, the Equipment obtained may not
 * have the same data as the data which existed when the original history's were
 * created.
 */
public class EquipmentHistory extends ResourceObjectHistory implements IBoundObject, Serializable {

  /**
   * Ctor for an equipment history object.
   * 
   * @param dhistory - A <code>DResourceObjectHistory</code> object
   * @param server - A Server
   */
  protected EquipmentHistory(DResourceObjectHistory dhistory, Server server) {
    super(dhistory, server);
  }

  private void readObject(final ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
  }

  /**
   * Loads the inner data before default serialization so it is included in the written state.
   */
  private void writeObject(final ObjectOutputStream out) throws IOException {
    getInnerData();
    out.defaultWriteObject();
  } // end writeObject

  /**
   * Get the name of the equipment this history record is based on.
   * 
   * @return String Entity Name
   */
  @Override
  public String getName() {
    // Returns null when the equipment cannot be loaded, since getEquipment logs the error and
    // yields null.
    Equipment equipment = getEquipment();
    return (equipment != null) ? equipment.getName() : null;
  }

  /**
   * Same as getName().
   */
  @Override
  public String getEquipmentName() {
    return getName();
  }

  /**
   * Get the {@link Equipment} object associated with this history record.
   * Possibility exists that the Equipment object has been deleted or does not
   * actually exist.
   * 
   * @return Equipment object or null if does not exist
   */
  public Equipment getEquipment() {
    // Looks the equipment up live by resource key, so the result reflects current data rather than
    // the state when this history was recorded. Failures are logged and turned into null rather
    // than thrown.
    try {
      return _getEquipment(getResourceKey());
    } catch (Exception ex) {
      EventLog.logException(ex, this, "getEquipment()");
      return null;
    }
  }

  /**
   * Populates a dataCollectionInstance with relevant context information, call
   * super and fill in extra values for equipment
   * 
   * @param dataCollectionInstance which is passed into the method
   */
  @Override
  protected void setupDCInstance(DCInstance dataCollectionInstance) {
    // The base values are filled first, then the route, step and operation names from the resource
    // are added on top.
    super.setupDCInstance(dataCollectionInstance);
    dataCollectionInstance.setRouteName(getResourceRouteName());
    dataCollectionInstance.setRouteStepName(getResourceStepName());
    dataCollectionInstance.setOperationName(getResourceConditionName());
  }

} // end EquipmentHistory class
