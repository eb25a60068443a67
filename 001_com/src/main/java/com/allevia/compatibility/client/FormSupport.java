/*
 * Reference-object support bound to the DeAnzaForm class and identified by a client and a long
 * key; serialization uses the defaults after a call to getInnerData.
 */
package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class FormSupport extends ReferenceObjectSupport implements Serializable {

  protected FormSupport(AbstractClient client, long key) {
    super(DeAnzaForm.class, client, key);
  }

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    getInnerData();
    stream.defaultWriteObject();
  }
}
