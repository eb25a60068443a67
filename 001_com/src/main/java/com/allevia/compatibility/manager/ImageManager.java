/*
 * Manages DsImage objects, which are stored as generic data objects (DGeneric), so storage,
 * revisions, access control and cross-references all use the generic proxy calls and the GENERIC
 * object type. It extends GenericManager with the site's image cache and wraps raw data through
 * createObject. It also implements the audit interface by fetching revisions and replacing the
 * active one with the live object. Access control calls send the key and transaction info, pass
 * null as the timestamp, and copy returned data back into the caller's object where asked.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsImage;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ImageFilter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IGenericFilterAttributes;
import com.allevia.plantops.common.dataobjects.DGeneric;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class ImageManager extends GenericManager implements IAuditManager {
  public ImageManager(ServerImpl server) {
    // The base class receives the site's image cache, so images created or loaded here share that
    // cache.
    super(server,server.getSiteCache().getImageCache());
  }
  
  protected Keyed createObject(Object data) {
    // DGeneric data is wrapped as a DsImage and null maps to null. Any other type throws
    // IllegalArgumentException naming its class.
    if (data instanceof DGeneric) {
      return ManagerSupport.createDsImage((DGeneric)data,getServer());

    } else if (data == null) {
      return null;
      
    } else {
      throw new IllegalArgumentException(data.getClass().getName());
    }
  }
  
  protected void updateObject(Keyed object, Keyed updates) {
    // Replaces the data of the existing image with that of updates. The call does nothing when
    // either argument is not a DsImage.
    if (object instanceof DsImage && updates instanceof DsImage) {
      DGeneric data = ManagerSupport.getData((DsImage)updates);
      ManagerSupport.setData((DsImage)object,data);
    }
  }
  
  public DsImage createImage(String name) {
    // Sets the name and a new key from getNextNewKey, then caches the image. Nothing is stored
    // until saveToDB runs.
    DsImage image = ManagerSupport.createDsImage(null, getServer());
    image.setName(name);
    ManagerSupport.getData(image).setKey(getNextNewKey());
    addObjectToCache(image);
    return image;
  }


  public Class getType() {
    return DsImage.class;
  }

  protected Vector retrieveObjectsFromDB(List objectKeys) throws AlleviaException {
    // A null or empty key list returns an empty Vector with no query; otherwise the keys become a
    // KEY search on an ImageFilter.
    if (objectKeys != null && !objectKeys.isEmpty()) {
      Filter filter = new ImageFilter(getServer());
      filter.addSearchBy(IGenericFilterAttributes.KEY,
                         (short) 2, 
                         objectKeys);
      return retrieveObjectsFromDB(filter);
    } else {
      return new Vector();
    }
  }

  public long saveToDB(Keyed image, Calendar effectiveTime, String reason, AccessPrivilege parms)
  throws AlleviaException {
    try {


      DGeneric data = ManagerSupport.getData((DsImage)image);
      // If the store returns a different key, it is written into the image's data so later calls
      // use the stored key.
      long newObjectKey =
        getServer().getProxyFactory().getObjectStorageProxy()
          .saveGeneric(data,toTimestamp(effectiveTime),reason,
                         getCurrentTrxInfo(parms));
      if (data.getKey() != newObjectKey) {
        data.setKey(newObjectKey);
      }
      return newObjectKey;
    } catch (Exception e) {
      EventLog.logException(e,this,"saveToDB("+image.getName()+")");
      throw toAlleviaException(e,image);
    }
  }

  public long getAuditRevisionCount(long key) throws AlleviaException {
    // Revisions are counted under the GENERIC object type, because that is how images are stored.
    return getObjectRevisionCount(key, IObjectTypes.GENERIC);
  }

  public List getAuditRevisions(long key, int count) throws AlleviaException {
    try {
      // Fetches up to count generic revisions for the key and wraps each as a DsImage.
      List images = createObjects(
        getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
          .getGenericRevisions(key, (short) 1, count, null));
      for (int i = 0; i < images.size(); i++) {
        if (((Keyed) images.get(i)).isActive()) {
          // the object at this point is the same as the one in the
          // db and thus a revision cannot show that it is the current
          // object. We need to replace the object in the list to be the
          // actual replacement object in the db.
          images.set(i, getObject(key));
          // Only the first active revision is swapped for the live object; the loop stops there.
          break;
        }
      }
      return images;
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }

  public void changeAccessLevel(Keyed image, short newLevel, AccessPrivilege userPriviledge)
    throws AlleviaException
  {
    try {
      // Unlike the hierarchy manager, a plain null is passed as the timestamp instead of going
      // through toTimestamp.
      getServer().getProxyFactory().getAccessControlProxy()
        .changeAccessLevelGeneric
        (image.getKey(),null,newLevel,
         getCurrentTrxInfo(userPriviledge));
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }
  
  public void checkIn(Keyed image, boolean populateObject, AccessPrivilege userLevel) 
    throws AlleviaException
  {
    try {
      // The returned data after check-in is copied into the image only when populateObject is
      // true. A non-DsImage argument fails the cast inside the try and is converted to
      // AlleviaException.
      DGeneric dataObject = 
        getServer().getProxyFactory().getAccessControlProxy()
          .checkinGeneric
          (image.getKey(),null,
           getCurrentTrxInfo(userLevel));

        if (populateObject) {
          ManagerSupport.setData((DsImage)image,dataObject);
        }
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }
  
  public void checkOut(Keyed image, boolean populateObject, AccessPrivilege userLevel)
    throws AlleviaException
  {
    try {
      // Mirrors checkIn: the data returned by checkout is copied back only when populateObject is
      // true.
      DGeneric dataObject = 
        getServer().getProxyFactory().getAccessControlProxy()
          .checkoutGeneric
          (image.getKey(), null, 
           getCurrentTrxInfo(userLevel));

        if (populateObject) {
          ManagerSupport.setData((DsImage)image, dataObject);
        }
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }

  public void undoCheckOut(Keyed image, AccessPrivilege parms) 
    throws AlleviaException 
  {
    try {
      // The image is always repopulated with the data returned after the undo.
      DGeneric dataObject = 
        getServer().getProxyFactory().getAccessControlProxy()
          .undoCheckoutGeneric
          (image.getKey(),null,
           getCurrentTrxInfo(parms));
      ManagerSupport.setData((DsImage)image, dataObject);
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }
  
  public XRefResults xref(Keyed object) throws AlleviaException {
    // Cross-references are looked up under the GENERIC type, matching how images are stored.
    return getCrossReferences(object.getKey(), IObjectTypes.GENERIC);
  }

}
