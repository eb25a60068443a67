/*
 * Holds the interface and implementation class names for a user web service definition and fires a
 * property change when either is set. Enabling, disabling, start and stop do nothing here.
 */
package com.talvaria.eventmanager.sheet;

public class UserWebServiceEventContainer extends EventDefinitionContainer {

  private String implementationClass = null;
  private String interfaceClass = null;

  public UserWebServiceEventContainer() {
    super(UserWebServiceEventDefinition.class);
  }

  public String getBaseName() {
    return "userService";
  }

  public String getImplementationClass() {
    return implementationClass;
  }

  public String getInterfaceClass() {
    return interfaceClass;
  }

  protected void setEnabledImpl(boolean oldEnabled, boolean newEnabled) {}

  /**
   * Accepts any value, null included; the old value is read before assignment so the property
   * event carries it.
   */
  public void setImplementationClass(String v) {
    String old = getImplementationClass();
    implementationClass = v;
    changes.firePropertyChange("implementationClass", old, implementationClass);
  }

  public void setInterfaceClass(String v) {
    String old = getInterfaceClass();
    interfaceClass = v;
    changes.firePropertyChange("interfaceClass", old, interfaceClass);
  }

  protected void start_() {
  }

  protected void stop_() {

  }
}
