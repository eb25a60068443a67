/*
 * Wraps a cross-reference result set. Per-kind counts come straight from the data object, and the
 * individual records are served by the inner list helper, either as XRefResult wrappers or as
 * resolved objects. The server and the helper are transient: after deserialization the default
 * server is set and initialize() rebuilds the helper from the restored data. When the data object
 * is null, counts return 0, getResults returns an empty array and getObjects returns an empty
 * list.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.UDAManager;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DXRefResult;
import com.allevia.plantops.common.dataobjects.DXRefResults;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * class for providing access to external references.
 */
public class XRefResults implements Serializable {

  private transient ServerImpl server;
  private DXRefResults dXRefResults;
  /**
   * Not serialized, so the resolved-object cache it holds is lost on deserialization and rebuilt
   * on first use.
   */
  private transient XRefResultListSupport listSupport;

  protected XRefResults(DXRefResults dXRefResults, Server server) {
    // A Server that is not a ServerImpl makes this cast throw ClassCastException during
    // construction.
    this.server = (ServerImpl)server;
    this.dXRefResults = dXRefResults;
    initialize();    
  }

  private void initialize() {
    // Must run after dXRefResults is set. A null data object gives the helper a null array, which
    // it treats as empty.
    listSupport = new XRefResultListSupport(dXRefResults != null ? dXRefResults.getResults() : null);
  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    // Restores dXRefResults first, so that initialize() builds the helper from the deserialized
    // data.
    in.defaultReadObject();
    this.server = ServerImpl.getDefaultServer();
    initialize();    
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
  }

  public List getObjects() {
    // Returns the helper's cached Vector itself, so resolution happens once per instance and every
    // caller shares the same list.
    return listSupport.getObjects();
  }

  public int getAtRowCount() {
    return dXRefResults != null ? dXRefResults.getAtRowCount(): 0;
  }

  public int getBoxCount() {
    return dXRefResults != null ? dXRefResults.getBoxCount() : 0;
  }

  public int getLotCount() {
    return dXRefResults != null ? dXRefResults.getLotCount() : 0;
  }

  public int getUnitCount() {
    return dXRefResults != null ? dXRefResults.getUnitCount() : 0;
  }

  public int getTBomCount() {
    return dXRefResults != null ? dXRefResults.getTbomCount() : 0;
  }

  public int getSTAInstanceCount() {
    return dXRefResults != null ? dXRefResults.getSTAInstanceCount() : 0;
  }

  public int getSublotCount() {
    return dXRefResults != null ? dXRefResults.getSublotCount() : 0;
  }

  public int getControlRecipeCount() {
    return dXRefResults != null ? dXRefResults.getControlRecipeCount() : 0;
  }

  public int getOrderStepCount() {
    return dXRefResults != null ? dXRefResults.getOrderStepCount() : 0;
  }

  public XRefResult[] getResults() {
    // Builds a new array of fresh wrappers on each call.
    return listSupport.getResults();
  }

  /**
   * Test to determine if the specified class has object references
   * @param clazz specified class to look for reference
   * @return true if we have at least a single reference
   */
  protected boolean hasReferences( Class clazz )
  {
    // ATRow, Box, Lot and Unit are answered from their counts without resolving anything. For
    // example, a lot count of 3 returns true at once.
    if( clazz == ATRow.class )
    {
      return getAtRowCount() != 0;
    }
    else if( clazz == Box.class )
    {
      return getBoxCount() != 0;
    }
    else if( clazz == Lot.class )
    {
      return getLotCount() != 0;
    }
    else if( clazz == Unit.class )
    {
      return getUnitCount() != 0;
    }
    else
    {
      // Other classes have no count, so look through the referenced objects.
      ListIterator iterator = getObjects().listIterator();
      while( iterator.hasNext() )
      {
          // Compares exact runtime classes, so an instance of a subclass does not match. Reaching
          // this loop resolves every referenced object through getObjects.
          if( clazz == iterator.next().getClass() )
          {
            return true;
          }
        }
    }

    return false;
  }

  /**
   * To see if we have any references.
   * @return true if we have external references.
   */
  public boolean hasReferences() {

    // Checks the stored counts and then the raw record count, and never resolves objects. Null
    // data means no references.
    if(dXRefResults != null) {
      if     (    dXRefResults.getAtRowCount() != 0) return true;
      else if(      dXRefResults.getBoxCount() != 0) return true;
      else if(      dXRefResults.getLotCount() != 0) return true;
      else if(     dXRefResults.getUnitCount() != 0) return true;
      else if( dXRefResults.getSTAInstanceCount() != 0) return true;
      else if(   dXRefResults.getSublotCount() != 0) return true;
      else if(dXRefResults.getControlRecipeCount() != 0) return true;
      else if( dXRefResults.getOrderStepCount() != 0) return true;
      else if(0 != listSupport.getCount()) return true;

      return false;
    }
    else return false;
  }

  /**
   * Inner (non-static) class, so the wrappers and lookups use the enclosing instance's server
   * field.
   */
  class XRefResultListSupport {

    private DXRefResult[] data;
    /**
     * Null until the first getObjects call. Afterwards it holds the resolved, de-duplicated
     * objects.
     */
    transient List objects;

    XRefResultListSupport(DXRefResult[] data) {
      this.data = data;
    }

    XRefResult[] getResults() {
      XRefResult[] results = new XRefResult[0];

      if(data != null) {
        results = new XRefResult[data.length];

        for(int i=0; i<data.length; i++) {
          // Every wrapper shares the outer server.
          results[i] = new XRefResult(data[i], server);
        }
      }

      return results;
    }

    int getCount() {
      return data != null ? data.length : 0;
    }

    List getObjects() {
      if(objects == null) {
        objects = new Vector();

        if(data != null) {
          for(int i=0; i<data.length; i++) {
            // Records of type RUNTIME_MFC are skipped and add nothing to the list.
            if(IObjectTypes.RUNTIME_MFC == data[i].getObjectType()) {
                //do nothing for lists
            }
            else if(IObjectTypes.TEMPLATE_MFC == data[i].getObjectType()) {
                   //getting a slightly more complicated object to add to the List
              try {
                ObjectManager objectManager = server.getObjectManager(IObjectTypes.TEMPLATE_RECIPE);
                // Loads template recipes through a fresh TemplateRecipeFilter with no criteria
                // added, then scans them for one whose getTemplateMFC finds this record's key.
                List templates = objectManager.getObjects(new TemplateRecipeFilter(server));

                Iterator tempIter = templates.iterator();
                while(tempIter.hasNext()) {
                  TemplateRecipe templateRecipe = (TemplateRecipe)tempIter.next();
                  if (templateRecipe.getTemplateMFC(data[i].getObjectKey()) != null)
                  {
                    if(!objects.contains(templateRecipe)) {
                      // only the first template recipe not yet listed is added
                      objects.add(templateRecipe);
                      // Stops after the first match that is not already listed. A matching recipe
                      // that is already listed does not stop the scan.
                      break;
                    }
                  }
                }
              }
              catch(Exception e) {
                // A failure skips only this record and the loop goes on with the rest. The log
                // names the stripped class, or the raw type when no class maps to it.
                Class c = ClassUtility.toClass(data[i].getObjectType());
                EventLog.logException(e, this, "getObjects(" + (c != null ?
                  Utility.stripClassName(c.getName()) : data[i].getObjectType()) + ", " +
                  data[i].getObjectKey() + ")");
              }

            }
            else {
              try {
                ObjectManager objectManager = server.getObjectManager(data[i].getObjectType());
                long objKey = data[i].getObjectKey();
                // For UDA managers the lookup key is taken from the record's name through
                // DataTypeMapper rather than from the record's key.
                if (objectManager instanceof UDAManager)
                  objKey = DataTypeMapper.getObjectTypeByClassName(data[i].getObjectName());


                Keyed object = objectManager.getObject(objKey);

                // Null results are dropped, and duplicates are dropped by contains (equals).
                if(object != null && !objects.contains(object)) {
                  objects.add(object);
                }
              }
              catch(Exception e) {
                Class c = ClassUtility.toClass(data[i].getObjectType());
                EventLog.logException(e, this, "getObjects(" + (c != null ?
                  Utility.stripClassName(c.getName()) : data[i].getObjectType()) + ", " +
                  data[i].getObjectKey() + ")");
              }
            }
          }
        }
      }

      return objects;
    }
  }
}
