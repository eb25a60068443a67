/*
 * Maps add-on data objects (DAddOn) to LibraryHolder client objects held in the site's library
 * holder cache, and stores and removes them. Retrieval by key, name or filter goes through the
 * object retrieval proxy and createObject or createObjects. Saves and removals go through the
 * object storage proxy with a timestamp and transaction info taken from the caller's access
 * privilege. The audit methods read revision history from the revision retrieval proxy.
 * createLibraryHolder assigns a new key and caches the holder before any save.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.LibraryHolder;
import com.allevia.compatibility.client.LibraryHolderFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.utility.GUID;

import java.util.List;

/**
 * Manages the <i>LibraryHolder</i> objects for a
 * {@link com.allevia.compatibility.client.ObjectServer ObjectServer} and
 * provides utilities for creation and persistence.
 * 
 */
public class LibraryHolderManager extends ObjectManager implements IAuditManager{
  
  /*---- Constructor -----------------------------------------------------------------*/
  public LibraryHolderManager( ServerImpl server )
  {
    super(server, server.getSiteCache().getLibraryHolderCache() );
  }
  
  /*---- Overridden from class ObjectManager -----------------------------------------*/
  
  protected Keyed createObject( Object host )
  {
    // The rules match LabelManager.createObject: only DAddOn is accepted, another non-null type
    // throws, and null gives null.
    if ( host instanceof DAddOn ) {
      DAddOn data = (DAddOn)host;
      return ManagerSupport.createLibraryHolder(data, getServer() );
    }
    else if ( host != null )
        throw new IllegalArgumentException( host.getClass().getName() );
    else return null;
  }

  protected void updateObject (Keyed target, Keyed source)
  {
    // Unlike LabelManager, mismatched types are ignored silently, without logging.
    if ( (target instanceof LibraryHolder) && (source instanceof LibraryHolder) ) {
      DAddOn data = ManagerSupport.getData((LibraryHolder)source);
      ManagerSupport.setData( (LibraryHolder)target, data);
    }
  }

  protected Keyed retrieveObjectFromDB(long key) 
      throws AlleviaException
  {
    try {
      Object host = getServer().getProxyFactory().getObjectRetrieval2Proxy().getAddOnByKey(
          key, null );
      return createObject( host );
    } catch (Exception e) {
      EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")" );
      throw toAlleviaException(e);
    }
  }

  protected Keyed retrieveObjectFromDB(String name) 
      throws AlleviaException
  {
    try {
      Object host = getServer().getProxyFactory().getObjectRetrieval2Proxy().getAddOnByName(
          name, null );      
      return createObject( host );
    } catch (Exception e) {
      EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")" );
      throw toAlleviaException(e);
    }
  }

  protected java.util.Vector retrieveObjectsFromDB( java.util.List keys )
      throws AlleviaException
  {
    // A null or empty key list gives an empty Vector with no proxy call. Otherwise the keys become
    // a search on the KEY attribute.
    if ( (keys != null) && !keys.isEmpty() ) {
      
      Filter criteria = createLibraryHolderFilter();
      criteria.addSearchBy( 
          IKeyedFilterAttributes.KEY, (short) 2, keys );
      return retrieveObjectsFromDB( criteria );
    }
    else return new java.util.Vector();
  }

  protected java.util.Vector retrieveObjectsFromDB( Filter criteria )
      throws AlleviaException
  {
    try {
    	// A null filter is replaced by a new LibraryHolderFilter with no conditions added. Because
    	// criteria is reassigned, the catch below reports this new filter.
    	if ( criteria == null ) {
    		criteria = createLibraryHolderFilter();
    	}
      return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getAddOns(
          FilterSupport.getData( criteria ), null ) );
    } catch (Exception e) {
      EventLog.logException(e, this, "retrieveObjectsFromDB(...)" );
      throw toAlleviaException(e, criteria);
    }
  }

  protected long saveToDB (
      Keyed object, java.util.Calendar timestamp, String user, AccessPrivilege access)
    throws AlleviaException
  {
    try {
      DAddOn data = ManagerSupport.getData((LibraryHolder)object);
      long key = getServer().getProxyFactory().getObjectStorage2Proxy()
                .saveAddOn(data, toTimestamp(timestamp), user, getCurrentTrxInfo(access));
      // The key from the storage proxy is written back into the holder's data, so the object in
      // memory carries the stored key.
      data.setKey(key);
      return key;
    }
    catch (Exception e) {
      EventLog.logException(e, this, "saveToDB(" + object.getName() + ")" );
      throw toAlleviaException( e, object );
    }
  }
  
  protected void deleteFromDB (
      Keyed object, java.util.Calendar timestamp, String user, AccessPrivilege access)
    throws AlleviaException
  {
    try {
        // Only the key is sent to the proxy, not the object's data.
        getServer().getProxyFactory().getObjectStorage2Proxy().removeAddOn(object.getKey(), 
            toTimestamp(timestamp), user, 
            getCurrentTrxInfo(access));
    }
    catch (Exception e) {
      EventLog.logException(e, this, "deleteFromDB(" + object.getKey() + ")" );
      throw toAlleviaException(e, object );
    }
  }
  
  public long getAuditRevisionCount(long key) throws AlleviaException {
      // Delegates to the inherited count, tagged with the library holder object type.
      return getObjectRevisionCount(key, IObjectTypes.LIBRARY_HOLDER);
  }
  
  public List getAuditRevisions(long objkey, int count) throws AlleviaException{
      try {
          // Only the first active revision is replaced by getObject(objkey); any later active
          // entries stay as revision objects. Unlike the other proxy calls, failures here are
          // wrapped but not logged.
          List list = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getAddOnRevisions(objkey, (short) 1, count, null));
          for(int i = 0; i < list.size(); i++){
              Keyed key = (Keyed)list.get(i);
              // replace the active revision with the current object
              if(key.isActive()){
                  list.set(i, getObject(objkey));
                  break;
              }
          }
          return list;
      } catch (Exception e) {
          throw toAlleviaException(e);
      }
  }
  
  /*---- LibraryHolder related -------------------------------------------------------*/
  
  public LibraryHolder createLibraryHolder( String name )
  {
    // The name and GUID are set through the LibraryHolder setters after getNextNewKey assigns the
    // key. A GUID failure is swallowed without logging, and the holder is still cached.
    LibraryHolder library = ManagerSupport.createLibraryHolder(null, getServer() );
    DAddOn data = ManagerSupport.getData(library);
    data.setKey( getNextNewKey() );
    library.setName(name);
    
    try {
        library.setGuid(new GUID().toString());
    }
    catch (Exception e) { }
    
    addObjectToCache(library);
    return library;
  }
  
  
  /**
   * Shared by both retrieveObjectsFromDB overloads.
   */
  private Filter createLibraryHolderFilter ()
  {
	  return new LibraryHolderFilter(getServer());
  }
  /**
   * Retrieves all cross references for the given library holder.
   * 
   * @param  target  the library, which cross reference shall be get
	 * @return data both associated objects and attached externals items
	 * @throws AlleviaException
   */
  public XRefResults xref( Keyed target )
    throws AlleviaException
  {
    // The library holder type is used with the target's key whatever the target's actual type is.
    return getCrossReferences(target.getKey(), IObjectTypes.LIBRARY_HOLDER);
  }
}
