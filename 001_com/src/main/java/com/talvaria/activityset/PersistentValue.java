/*
 * Abstract base for values that can be stored, read back and parsed from text, with each subclass
 * stating through supportsClass which types it handles. It also carries a ServerImpl reference
 * that is not serialized with the value.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.manager.ServerImpl;

import java.io.Serializable;

public abstract class PersistentValue implements Serializable {

  /**
   * Transient, so after deserialization it is null until setServerImpl is called again.
   */
  private transient ServerImpl serverImpl;

  public abstract void setValue(Object value);
  public abstract Object getValue() throws Exception;
  public abstract Object fromString(Class type, String text) throws Exception;

  /**
   * @return the server implementation
   */
  public ServerImpl getServerImpl() {
    return serverImpl;
  }

  /**
   * @param persistenceManager the server implementation to set
   */
  public void setServerImpl(ServerImpl persistenceManager) {
    this.serverImpl = persistenceManager;
  }

  public abstract boolean supportsClass(Class type);
}
