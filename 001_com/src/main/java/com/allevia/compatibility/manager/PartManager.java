/*
 * Connects part objects to the server's part cache and to the part retrieval, storage and revision
 * proxies, supplying the load, save, copy and delete hooks that ObjectManager drives. A name
 * lookup splits the name with ManagerSupport.splitName. An empty revision fetches the current
 * part; any other revision runs a one-row filter on number and revision. A save sends the record
 * to the storage proxy. It then reloads the part when it was new or still holds unkeyed alternate
 * parts or groups. Other queries check whether a revision is current or effective, and find parts
 * by part class, extended revision or site.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.PartFilter;
import com.allevia.compatibility.client.VersionHierarchyRoot;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;
import com.allevia.plantops.common.dataobjects.DAlternatePart;
import com.allevia.plantops.common.dataobjects.DAlternatePartGroup;
import com.allevia.plantops.common.dataobjects.DPart;

import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class PartManager extends ObjectManager implements IAuditManager {
	public PartManager(ServerImpl server) {
		super(server, server.getSiteCache().getPartCache());
	}

	/**
	 * Null passes through as null so an empty server answer becomes no object; any other type is
	 * rejected with its class name.
	 */
	protected Keyed createObject(Object data) {
		if (data instanceof DPart) {
			return ManagerSupport.createPart((DPart) data, getServer());
		} else if (data != null) {
			throw new IllegalArgumentException(data.getClass().getName());
		}
		return null;
	}

  /**
   * Copies value's record into holder so existing references see the new data; pairs that are not
   * both Part are ignored.
   */
  protected void updateObject(Keyed holder, Keyed value) {
  	if ((holder instanceof Part) && (value instanceof Part)) {
  		DPart data = ManagerSupport.getData((Part)value); 
      ManagerSupport.setData((Part)holder, data);
  	}
  }

  /**
   * Unlike part classes, parts use the first retrieval proxy; every failure, the type mismatch
   * included, is logged and wrapped with the filter.
   */
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
  	try {
      // 21: part object type
      if (filter != null && filter.getObjectType() != IObjectTypes.PART) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }
      DPart[] parts = getServer().getProxyFactory().getObjectRetrievalProxy()
  	            .getParts(FilterSupport.getData(filter), null);
      return createObjects(parts);
    } catch(final Exception e) {
    	EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(e, filter);
    }
  }

  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
    try {
      return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getPartByKey(key, null));
    } catch(final Exception e) {
    	EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
      throw toAlleviaException(e);
    }
  }

  /**
   * Any failure here, including the IllegalArgumentException for an empty name, is logged and
   * rethrown as a AlleviaException.
   */
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
    try {
      if (name == null || name.length() == 0) {
        throw new IllegalArgumentException("PartNumber cannot be null or empty.");
      }
      // When splitName leaves the revision element empty, the proxy's current part for that number
      // is returned; a non-empty revision goes to the one-row filter query instead.
      String nameRev[] = ManagerSupport.splitName(name);
      if (nameRev[1].length() == 0) {
        return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getCurrentPart(nameRev[0], null));
      }
      return retrieveObjectFromDB(nameRev[0], nameRev[1]);
    } catch(final Exception e) {
    	EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
      throw toAlleviaException(e);
    }
  }

  /**
   * A null or empty key list gives an empty Vector with no server call; otherwise all keys go into
   * one KEY search.
   */
  protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
  	if (keys == null || keys.isEmpty()) {
      return new Vector();
    }
    Filter filter = new PartFilter(getServer());
    filter.addSearchBy(IPartFilterAttributes.KEY, (short) 2, keys);
  	return this.retrieveObjectsFromDB(filter);
  }

  /**
   * True as soon as any alternate part, alternate part group, or alternate part inside a group has
   * a key of zero or less; null arrays are skipped.
   */
  private boolean needRefresh(DPart data){
    DAlternatePart[] alternateParts=data.getAlternateParts();
    if(alternateParts!=null){
      for(int k=0;k<alternateParts.length;k++){
        if(alternateParts[k].getKey()<=0){
          return true;
        }
      }
    }
    DAlternatePartGroup[] alternatePartGroups=data.getAlternatePartGroups();
    if(alternatePartGroups!=null){
      for(int i=0;i<alternatePartGroups.length;i++){
        if(alternatePartGroups[i].getKey()<=0){
          return true;
        }            
        alternateParts=alternatePartGroups[i].getAlternateParts();
        if(alternateParts!=null){
          for(int k=0;k<alternateParts.length;k++){
            if(alternateParts[k].getKey()<=0){
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  protected long saveToDB(Keyed obj, Calendar effectiveDate, String notes, AccessPrivilege accPriv) throws AlleviaException {
    try {
      // Newness is taken from the key before saving, because the returned key is copied onto the
      // record below and would hide it.
      boolean bNew = false;
      if (obj != null && obj.getKey() <= 0) {
        bNew = true;
      }
      DPart data = ManagerSupport.getData((Part)obj);
      long key = getServer().getProxyFactory().getObjectStorageProxy().savePart(data, toTimestamp(effectiveDate), notes, getCurrentTrxInfo(accPriv));
      // For example, a part whose key is 0 is saved and the proxy returns 1200: the record takes
      // 1200, bNew is still true, so refresh runs and 1200 is returned.
      if (data.getKey() != key) {
        data.setKey(key);
      }
      if(bNew || needRefresh(data)){ // reload so new parts and unkeyed alternate parts get their keys
        refresh(obj);
      }    
      return key;
    } catch(final Exception e) {
    	EventLog.logException(e, this, "saveToDB(" + obj.toString() + ")");
      throw toAlleviaException(e, obj);
    }
  }

  protected void deleteFromDB(Keyed obj, Calendar effectiveDate, String notes, AccessPrivilege accPriv) throws AlleviaException {
  	try {
      getServer().getProxyFactory().getObjectStorageProxy().removePart(obj.getKey(), toTimestamp(effectiveDate), notes, getCurrentTrxInfo(accPriv));
    } catch(final Exception e) {
    	EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
      throw toAlleviaException(e, obj);
    }
  }
  
  /**
   * Parts are named by part number alone here, without the revision.
   */
  protected String getObjectName(Keyed keyed) {
  	Part part = (Part)keyed;
  	return part.getPartNumber();
  }

  public Part createPart(String partNum, String partRev) {
  	return create(partNum, partRev);
  }
  
  /**
   * The new part gets a key from getNextNewKey and is added to the cache before any save.
   */
  public Part create(String partNum, String partRev) {
  	Part part = ManagerSupport.createPart(null, getServer());
  	DPart data = ManagerSupport.getData(part);
  	data.setKey(getNextNewKey());
  	part.setPartNumber(partNum);
  	part.setPartRevision(partRev);
  	addObjectToCache(part);
  	return part;
  }
  
  /**
   * Asks for at most one row matching both number and revision; no match returns null, and
   * failures are logged and wrapped with the filter.
   */
  private Part retrieveObjectFromDB(String partNum, String partRev) throws AlleviaException {
  	PartFilter filter = new PartFilter(getServer());
  	filter.setMaxRows(1);
  	filter.forPartNameEqualTo(partNum);
  	filter.forPartRevisionEqualTo(partRev);
  	Part part = null;
  	try {
  		List parts = getObjects(filter);
      if (parts != null && parts.size() > 0) {
        part = (Part)parts.get(0);
      }
  	} catch(final Exception e) {
  		EventLog.logException(e, this, "getPart(" + partNum + "," + partRev + ")");
  		throw toAlleviaException(e, filter);
  	}
  	return part;
  }
  
  /**
   * Builds a combined name with ManagerSupport.concatName, looks it up through getObject, and
   * passes the result through addObjectToCache before returning it.
   */
  public Part getPart(String partNum, String partRev) throws AlleviaException {
    if (partNum == null || partNum.length() == 0) {
    	throw new IllegalArgumentException("PartNumber cannot be null or empty.");
    }
    return (Part)addObjectToCache(getObject(ManagerSupport.concatName(partNum, partRev)));
  }
  
  /**
   * Only null is rejected here; the current revision is fetched straight from the retrieval proxy
   * and the result passed through addObjectToCache.
   */
  public Part getCurrentPart(String partNum) throws AlleviaException {
    if (partNum == null) {
      throw new IllegalArgumentException("PartNumber cannot be null or empty.");
    }
    try {
      return (Part)addObjectToCache(createObject(
          getServer().getProxyFactory().getObjectRetrievalProxy().getCurrentPart(
              partNum, null)));
    } catch (final Exception e) {
    	EventLog.logException(e, this, "getCurrentPart(" + partNum + ")");
      throw toAlleviaException(e);
    }
  }

  public Class getType() {
  	return Part.class;
  }
  
  /**
   * The server answers for the given number and revision; failures are logged and rethrown as
   * AlleviaException.
   */
  public boolean isCurrent(String partNum, String partRev) throws AlleviaException {
  	boolean result = false;
    try {
      result = getServer().getProxyFactory().getObjectRetrievalProxy().isPartCurrent(partNum, partRev, null);
    } catch (final Exception e) {
    	EventLog.logException(e, this, "isCurrent(" + partNum + "," + partRev + ")");
      throw toAlleviaException(e);
    }
    return result;
  }
  
  public boolean isEffective(String partNum, String partRev) throws AlleviaException {
  	boolean result = false;
    try {
      result = getServer().getProxyFactory().getObjectRetrievalProxy().isPartEffective(partNum, partRev, null);
    } catch (final Exception e) {
    	EventLog.logException(e, this, "isEffective(" + partNum + "," + partRev + ")");
      throw toAlleviaException(e);
    }
    return result;
  }
  
  public boolean unloadObject(Part obj) {
  	Part _obj = (Part)getAndRemoveObjectFromCache(obj);
    return (_obj != null);
  }

  //IAuditManager
	  public long getAuditRevisionCount(long key) throws AlleviaException {
	  	return getObjectRevisionCount(key, IObjectTypes.PART);
	  }
	  
	  /**
	   * Builds objects from up to maxRows revisions; the first active one is replaced by what
	   * getObject(key) returns, and the list is returned at that point.
	   */
	  public List getAuditRevisions(long key, int maxRows) throws AlleviaException {
	  	try {
	  		DPart[] parts = getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getPartRevisions(key, (short) 1, maxRows, null);
	  		List results = createObjects(parts);
	  		for (int i = 0; i < results.size(); i++) {
	  			Keyed obj = (Keyed)results.get(i);
	  			if (obj.isActive()) {
	  				obj = getObject(key);
	  				results.set(i, obj);
	  				return results;
	  			}
	  		}
	  		return results;
	  	} catch(final Exception e) {
	  		throw toAlleviaException(e);
	  	}
	  }
	  
	  public XRefResults xref(Keyed obj) throws AlleviaException {
	  	return getCrossReferences(obj.getKey(), IObjectTypes.PART);
	  }
//IAuditManager end

  public Part getPartExtendedRevision(String pnum,String eRev) throws AlleviaException{
    if (pnum == null || pnum.length() == 0) {
      throw new IllegalArgumentException("PartNumber cannot be null or empty.");
    }
    if(eRev==null){
      throw new IllegalArgumentException("First level of VPVersion can be not null");
    }
    // Cached parts are scanned first, and the first one whose number and extended revision both
    // match is returned. Only when none matches does a one-row filter query run on number and
    // extended revision, returning null if it finds nothing.
    ListIterator lit=getCachedObjects().listIterator();
    while(lit.hasNext()){
      Part part=(Part)lit.next();
      if(equals(pnum,part.getPartNumber())){
        if(part.getExtendedRevision().equals(eRev)){
          return part;
        }
      }
    }
    PartFilter pf=new PartFilter(getServer());
    pf.setMaxRows(1);
    pf.forPartNameEqualTo(pnum);
    pf.forPartExtendedRevisionEqualTo(eRev);
    Part part = null;
    try {
      List parts = getObjects(pf);
      if (parts != null && parts.size() > 0) {
        part = (Part)parts.get(0);
      }
    } catch(final Exception e) {
      EventLog.logException(e, this, "getPart(" + pnum + "," + eRev + ")");
      throw toAlleviaException(e, pf);
    }
    return part;
  }
  /**
   * Public entry to ObjectManager's getVPHierarchy for parts.
   */
  public VersionHierarchyRoot getVPHierarchy(long partKey,short eRev) throws AlleviaException{
    return super.getVPHierarchy(partKey,eRev);
  }
  
  /**
   * When caching is enabled, a cached Part under the same Long key is reused so callers share that
   * instance; other records are wrapped and added to the cache. Order follows the proxy's array,
   * and a null array gives an empty Vector.
   */
  public Vector<Part> getPartsByPartClassKey(long key) throws AlleviaException {
		try {
	  	DPart[] table = getServer().getProxyFactory().getObjectRetrievalProxy().getPartsByPartClassKey(key, null);
	  	Vector<Part> result = new Vector<Part>(table != null? table.length : 0);
	  	if (table != null) {
	  		for (int i = 0; i < table.length; i++) {
	  			Part part = null;
	  			if (isCacheEnabled()) {
	  				part = (Part)cache.getFromCache(new Long(table[i].getKey()));
	  			}
	  			if (part == null) {
	  				part = (Part)addObjectToCache(createObject(table[i]));
	  			}
	  			result.add(part);
	  		}
	  	}
	  	return result;
	  } catch(final Exception e) { 
	  	EventLog.logException(e, this, "getPartsByPartClassKey(" + key + ")");
	  	throw toAlleviaException(e);
	  }
	}

	public Part getPart(long key) throws AlleviaException {
		return (Part)getObject(key);
	}

	/**
	 * Looks up a part of the given site in the header objects.
	 * Returns null unless exactly one part is found.
	 */
	public Part getHdbPart(long partKey, int siteNumber) throws AlleviaException {
		// Filters by object source 3, site number and partKey.
		PartFilter pf = new PartFilter(getServer());
		pf.setObjectSource((short) 3);
		pf.forSiteNumberEqualTo(siteNumber);
		Vector keys = new Vector();
		keys.add(new Long(partKey));
		// The key is passed as a one-element list because addSearchBy takes a list of keys, as in
		// retrieveObjectsFromDB(List).
		pf.addSearchBy(IPartFilterAttributes.KEY, (short) 2, keys);
		pf.setMaxRows(1);
		List list = getObjects(pf);
		// A null or empty result gives null.
		if (list != null && list.size() == 1) {
			return (Part) list.get(0);
		}
		return null;
	}
}
