/*
 * Client-side model of one application record, kept as a DApplication data object. Helper objects
 * are built over that object's arrays: application items, configuration properties, application
 * log items, access-control information and user-defined attributes. Saving, deleting, refreshing,
 * check-in/out and access-level changes go through the server's application manager. getInnerData
 * copies helper state back into the data object before it is saved or serialized. Log items form a
 * tree, reached either directly from the application or through nested application items. Walking
 * that tree stamps a full path on each node, and lookup by path relies on those paths.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationItem;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DConfigurationProperty;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The DApplication is the single source of state. Every transient helper is rebuilt from it by
 * initialize, so replacing it without rebuilding the helpers would leave them editing stale
 * arrays.
 */
public class Application extends Categorical implements
      ILinkObject, IAccessControl, IUpdateDeleteAccessControlled,
      INamedUDA, IApplicationLogItemSupport
{
    /**
     * The same object is handed to the superclass constructor, so this class and its parent share
     * one data object.
     */
    private DApplication dApplication;
    /**
     * The helper fields are transient, so Java serialization skips them; readObject restores them
     * by calling initialize once the data object has been read back.
     */
    private transient ApplicationItemListSupport    classItemListSupport;
    private transient ConfigurationPropertyListSupport propertyListSupport;
    private transient AccessControlSupport          accessCtrlSupport;
    private transient UDAInstance                   udaSupport;
    /**
     * Used both to join the version parts and to split them again; indexOf and lastIndexOf treat
     * it as a literal string, not a pattern.
     */
    private static final String VERSION_DELIM = ".";
    private transient ApplicationLogItemListSupport applicationLogItemListSupport;
    
    //constructors
    protected Application( Server server )
    {
        // Starts from an empty data object and flags the instance as new, meaning it has no stored
        // record yet.
        this( new DApplication(), server );
        markNew();
    }

    protected Application( DApplication dObject, Server server )
    {
        // Order matters: the field must be assigned before initialize runs, because initialize
        // reads every array from dApplication.
        super( dObject, server );
        dApplication = dObject;
        initialize();
    }
    
    private void readObject( java.io.ObjectInputStream in ) 
            throws ClassNotFoundException, java.io.IOException
    {
        // defaultReadObject restores only the non-transient data object. initialize then rebuilds
        // the helpers, and the instance is registered in the default server's application cache so
        // later lookups can find it.
        in.defaultReadObject();
        initialize();
        ServerImpl.getDefaultServer().getApplicationManager().addObjectToCache( this );
    }
    
    private void writeObject( java.io.ObjectOutputStream out ) 
            throws java.io.IOException
    {
        // The helpers are transient, so their pending edits reach the stream only after
        // getInnerData has copied them into dApplication.
        getInnerData();
        out.defaultWriteObject();
    }
    
    private void initialize()
    {
        // Each helper wraps the matching part of the data object. This runs from both
        // constructors, from readObject and from setInnerData, so all helpers always match the
        // current dApplication.
        accessCtrlSupport = new AccessControlSupport( this,
               dApplication.getAccessControlInfo() );
        udaSupport = new UDAInstance( this,
               dApplication.getUserDefinedAttributes() );
        classItemListSupport = new ApplicationItemListSupport( this,
               dApplication.getDApplicationItems() );
        propertyListSupport = new ConfigurationPropertyListSupport( this,
               dApplication.getDConfigurationProperties() );
        applicationLogItemListSupport = new ApplicationLogItemListSupport( this , dApplication.getDApplicationLogItems() );
    }
    
    //operations
    public synchronized void Delete( Time deleteOn, String comment,
          AccessPrivilege privilege ) throws AlleviaException
    {
        // fireDeleted runs only if the manager call returns normally; an AlleviaException skips
        // the event and propagates.
        delete_( deleteOn, comment, privilege );
        fireDeleted();
    }

    private void delete_( Time deleteOn, String comment, AccessPrivilege privilege )
                                                 throws AlleviaException
    {
        // The actual removal is delegated to the server-side application manager; this class holds
        // no delete logic of its own.
        getServerImpl().getApplicationManager().delete( this, deleteOn, comment, privilege );
    }

    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getApplicationManager().refresh( this );
    }


    protected synchronized void save_( Time saveOn, String comment,
          AccessPrivilege priv )
    throws AlleviaException
    {
        // Log-item name uniqueness is checked before the manager is called, so an exception here
        // stops the save before anything is sent.
        applicationLogItemListSupport.checkAllNamesAreUnique();
        getServerImpl().getApplicationManager().save( this, saveOn, comment, priv );
        // Once the save succeeds, the log-item list helper is told with a KeyedStatusEvent
        // carrying status 1 for this object.
        KeyedStatusEvent event = new KeyedStatusEvent( this, 1 );
        applicationLogItemListSupport.objectSaved( event );
    }

    public Response save()
    {
        // Delegates to the inherited two-argument save with no save time and no comment.
        return save(null,null);
    }

    public Response delete(Time deleteOn, String comment, AccessPrivilege priv)
    {
        // Non-throwing wrapper around Delete: a fresh Response means success; on failure the
        // response carried by the exception is returned instead.
        Response response = new Response();

        try
        {
            Delete(deleteOn,comment,priv);
        }
        catch (AlleviaException e)
        {
            response = e.getResponse();
        }

        return response;
    }

    public String getClassType()
    {
        return "Application";
    }


    @Override
    protected synchronized Object getInnerData()
    {
        // The superclass fills in its part of the shared data object first. Each helper's snapshot
        // is then written into dApplication.
        super.getInnerData();
        dApplication.setAccessControlInfo( accessCtrlSupport.getInnerData() );
        dApplication.setUserDefinedAttributes( udaSupport.getInnerData() );
        dApplication.setDApplicationItems( (DApplicationItem[])classItemListSupport.getInnerData() );
        // Each top-level application item is asked to refresh its own inner data too, so nested
        // edits reach the arrays just stored.
        Vector applicationItemsVector = getApplicationItems();
        for( int i=0; i<applicationItemsVector.size(); i++)
            ((ApplicationItem)applicationItemsVector.elementAt(i)).getInnerData();
        dApplication.setDConfigurationProperties( (DConfigurationProperty[])propertyListSupport.getInnerData() );
        dApplication.setDApplicationLogItems((DApplicationLogItem[])applicationLogItemListSupport.getInnerData());
        // The changed flag is true when any of the three list helpers reports a change. The
        // log-item walk below can only raise it to true, never lower it.
        boolean hasChanged = false;
        if (classItemListSupport.isChanged() || propertyListSupport.isChanged() || applicationLogItemListSupport.isChanged())
        {
            hasChanged = true;
        }
        dApplication.setItemsChanged(hasChanged);
        // Walks the whole log-item tree, depth first. Any node at any depth that is new or changed
        // marks the application's items as changed.
        Vector appLogItems = getApplicationLogItems();
        if( appLogItems != null)
        {
            ApplicationLogItem appLogItem;
            for( int i = 0; i < appLogItems.size(); i++ )
            {
                appLogItem = (ApplicationLogItem) appLogItems.get( i );
                getALIInnerData(appLogItem);
            }
        }

        return dApplication;
    }
    /**
     * getALIInnerData and fetchChildrensInnerData call each other, so the recursion depth equals
     * the depth of the log-item tree.
     */
    private void getALIInnerData( ApplicationLogItem appLogItem )
    {
        appLogItem.getInnerData();
        if( appLogItem.isNew() || appLogItem.isChanged() )
        {
            dApplication.setItemsChanged(true);
        }
        Vector childAppLogItems = appLogItem.getApplicationLogItems();
        if( childAppLogItems != null)
        {
            fetchChildrensInnerData(childAppLogItems);
        }
    }
    private void fetchChildrensInnerData( Vector childItems )
    {
        ApplicationLogItem appLogItem;
        for( int i = 0; i < childItems.size(); i++ )
        {
            appLogItem = (ApplicationLogItem) childItems.get( i );
            getALIInnerData(appLogItem);
        }
    }

    /**
     * Tears down the old helpers before installing the new data object, then rebuilds them. Four
     * helpers get cleanup; the access-control helper is simply dropped.
     */
    protected synchronized void setInnerData(DApplication dObject)
    {
        super.setInnerData( dObject );
        if( this.dApplication != null )
        {//clear current inner data
            accessCtrlSupport = null;
            udaSupport.cleanup();
            udaSupport = null;
            classItemListSupport.cleanup();
            classItemListSupport = null;
            applicationLogItemListSupport.cleanup();
            applicationLogItemListSupport = null;
            propertyListSupport.cleanup();
            propertyListSupport = null;
        }
        this.dApplication = dObject;
        // With a null argument the helpers stay cleared and no refresh event is fired; checkUnique
        // is the only method here that guards against that state.
        if( this.dApplication != null )
        {//setup inner data
            initialize();
            // Listeners are told only after initialize, so any handler reading this object sees
            // helpers built over the new data.
            fireRefreshed();
        }
    }

    public int getItemCount()
    {
        // Counts only top-level application items; nested items are not included.
        return getApplicationItems().size();
    }

    public synchronized Vector getApplicationItems()
    {
        return classItemListSupport.getApplicationItems();
    }

    public synchronized ApplicationItem getApplicationItem( long appItemKey )
    {
        // Linear scan by key that returns the first match. It returns null when the list is null,
        // empty or has no item with that key.
        Vector appItems = classItemListSupport.getApplicationItems();
        if( appItems != null && !appItems.isEmpty() )
        {
            int noApplicationItems = appItems.size();
            for( int i=0; i<noApplicationItems; i++ )
            {
                ApplicationItem appItem = (ApplicationItem)appItems.get( i );
                if( appItem != null && appItem.getKey() == appItemKey )
                {
                    return appItem;
                }
            }
        }
        return null;
    }
    /**
     * Adds the application's own log items to the result vector, then recurses into their
     * children. Each direct item's path becomes the application name, the delimiter and the item
     * name, e.g. app "Line1" with item "Temp" gives "Line1", DELIMITER, "Temp".
     */
    private synchronized void getDirectChildApplicationLogItems(Application app, Vector allApplicationLogItems)
    {
        String appName = app.getName();
        Vector appLogItems = app.getApplicationLogItems();
        if( appLogItems == null || appLogItems.isEmpty() )
        {
            return;
        }
        // The whole vector is added before the type check, so entries that are not
        // ApplicationLogItem still land in the result; they are skipped only for path stamping and
        // recursion.
        allApplicationLogItems.addAll(appLogItems);
        for( Object appLogItemObject : appLogItems )
        {
            if( appLogItemObject != null && appLogItemObject instanceof ApplicationLogItem )
            {
                ApplicationLogItem appLogItem = (ApplicationLogItem)appLogItemObject;
                String appLogItemName = appLogItem.getName();
                appLogItem.setFullPath(appName+ApplicationLogItem.DELIMITER+appLogItemName);
                getChildApplicationLogItems(appLogItem, allApplicationLogItems);
            }
        }
    }
    /**
     * Recursive step for nested log items. Each child's path extends its parent's full path, or
     * the parent's bare name when the parent has no path yet.
     */
    private synchronized void getChildApplicationLogItems(ApplicationLogItem appLogItem, Vector allApplicationLogItems)
    {
        Vector appLogItems = appLogItem.getApplicationLogItems();
        if( appLogItems == null || appLogItems.isEmpty() )
        {
            return;
        }
        allApplicationLogItems.addAll(appLogItems);
        for( Object appLogItemObject : appLogItems )
        {
            if( appLogItemObject != null && appLogItemObject instanceof ApplicationLogItem )
            {
                ApplicationLogItem childAppLogItem = (ApplicationLogItem)appLogItemObject;
                String fullPath = appLogItem.getFullPath() != null ? appLogItem.getFullPath() : appLogItem.getName();
                childAppLogItem.setFullPath(fullPath+ApplicationLogItem.DELIMITER+childAppLogItem.getName());
                getChildApplicationLogItems(childAppLogItem, allApplicationLogItems);
            }
        }
    }

    /**
     * Second source of log items: each top-level application item gets path appName + DELIMITER +
     * itemName, and its log items and sub-items are then walked from there.
     */
    private synchronized void getIndirectChildApplicationLogItemsForApplication(Application app, Vector allApplicationLogItems)
    {
        String appName = app.getName();
        Vector appItems = app.getApplicationItems();
        if( appItems == null || appItems.isEmpty() )
        {
            return;
        }
        for( Object appItemObject : appItems )
        {
            if( appItemObject != null && appItemObject instanceof com.allevia.compatibility.client.ApplicationItem )
            {
                ApplicationItem appItem = (ApplicationItem)appItemObject;
                String itemName = appItem.getName();
                // A null, blank or empty item name is replaced by the item's object type name, so
                // the path segment names the type instead.
                if( itemName == null || itemName.trim().isEmpty() || itemName.equals( "" ) )
                    itemName = appItem.getObjectTypeName();
                appItem.setFullPath(appName+ApplicationLogItem.DELIMITER+itemName);
                getChildApplicationLogItemsForApplicationItem(appItem, allApplicationLogItems);
            }
        }
    }
    /**
     * For one application item, stamps paths on its own log items and their descendants, then
     * recurses into its child application items. The parent item's path prefixes both kinds of
     * node.
     */
    private synchronized void getChildApplicationLogItemsForApplicationItem(ApplicationItem appItem, Vector allApplicationLogItems )
    {
        Vector appLogItems = appItem.getApplicationLogItems();
        if( appLogItems != null && !appLogItems.isEmpty() )
        {
            allApplicationLogItems.addAll( appLogItems );
            for( Object object : appLogItems )
            {
                if( object != null && object instanceof ApplicationLogItem )
                {
                    ApplicationLogItem childAppLogItem = (ApplicationLogItem) object;
                    String fullPath = appItem.getFullPath();
                    childAppLogItem.setFullPath(fullPath + ApplicationLogItem.DELIMITER + childAppLogItem.getName());
                    getChildApplicationLogItems( childAppLogItem, allApplicationLogItems );
                }
            }
        }
        // The parent path is read here, after the log-item loop; neither loop changes appItem's
        // own path, so both loops use the same prefix.
        Vector childAppItems = appItem.getApplicationItems();
        String fullPath = appItem.getFullPath();
        if( childAppItems != null && !childAppItems.isEmpty() )
        {
            for( Object object : childAppItems )
            {
                if( object != null && object instanceof ApplicationItem )
                {
                    ApplicationItem childItem = (ApplicationItem) object;
                    String childName = childItem.getName();
                    // Same fallback as for top-level items: an unnamed child item takes its object
                    // type name as its path segment.
                    if( childName == null || childName.trim().isEmpty() || childName.equals( "" ) )
                        childName = childItem.getObjectTypeName();
                    childItem.setFullPath(fullPath+ApplicationLogItem.DELIMITER+childName);
                    getChildApplicationLogItemsForApplicationItem( childItem, allApplicationLogItems );
                }
            }
        }
    }
    
     public synchronized Vector getAllApplicationLogItems()
    {
        // Collects direct log items first, then those reached through application items. A side
        // effect is that the full path of every visited node is recomputed.
        Vector allApplicationLogItems = new Vector();
        //get direct application log items
        getDirectChildApplicationLogItems(this, allApplicationLogItems);
        //get application log items from application item dictionary
        getIndirectChildApplicationLogItemsForApplication(this, allApplicationLogItems);
        return allApplicationLogItems;
    }
    
    public synchronized Vector getOwnedConfigurationProperties()
    {
        // Returns the live vector from the helper, while the array form below returns null rather
        // than an empty array when there are no properties.
        return propertyListSupport.getConfigurationProperties();
    }

    public synchronized ConfigurationProperty[] getConfigurationProperties()
    {
        ConfigurationProperty[] prop = null;
        if( propertyListSupport.getConfigurationProperties().size() > 0 )
        {
        // Copies the current vector into a typed array; later changes to the vector do not affect
        // the returned array.
        prop = (ConfigurationProperty[])AbstractClient.Utility.toArray(
                ConfigurationProperty.class,
                propertyListSupport.getConfigurationProperties() );
        }
        return prop;
    }

    //attributes
    public synchronized String getVersionMajor()
    {
        // Each version part is a free-form string stored on the data object; nothing here checks
        // that it is numeric.
        return dApplication.getMajorVersion();
    }

    public synchronized void setVersionMajor( String versionMajor )
    {
        // The old value is read before the write so that the property change event can carry both
        // values.
        String versionMajorOld = getVersionMajor();
        dApplication.setMajorVersion( versionMajor );
        firePropertyChange( "versionMajor", versionMajorOld, versionMajor );
    }
    public synchronized String getVersionMinor()
    {
        return dApplication.getMinorVersion();
    }
    public synchronized void setVersionMinor( String versionMinor )
    {
        String versionMinorOld = getVersionMinor();
        dApplication.setMinorVersion( versionMinor );
        firePropertyChange( "versionMinor", versionMinorOld, versionMinor );        
    }
    public synchronized String getVersionPatch()
    {
        return dApplication.getPatchVersion();
    }
    public synchronized void setVersionPatch( String versionPatch )
    {
        String versionPatchOld = getVersionPatch();
        dApplication.setPatchVersion( versionPatch );
        firePropertyChange( "versionPatch", versionPatchOld, versionPatch );
    }
    public synchronized String getOriginator()
    {
        return dApplication.getOriginator();
    }
    public synchronized void setOriginator( String originator )
    {
        // Same capture, set and fire pattern as the version setters; the event name is
        // "originator".
        String strOld = getOriginator();
        dApplication.setOriginator( originator );
        firePropertyChange( "originator", strOld, originator );
    }
    public synchronized String getCopyright()
    {
        return dApplication.getCopyright();
    }
    public synchronized void setCopyright( String copyRight )
    {
        String strOld = getCopyright();
        dApplication.setCopyright( copyRight );
        firePropertyChange( "copyright", strOld, copyRight );
    }
    
    /**
     * Returns published version as a String in the form 'versionMajor.versionMinor.versionPatch'
     */
    public synchronized String getPublishedVersion()
    {
      // A part that is null or empty becomes "". The joined string is returned only if at least
      // one part is non-empty; otherwise the result is "". Example: major "2", minor null, patch
      // "5" gives "2..5".
      String ret = "";
      boolean anyVerPartsSet = false;
      String ver1 = "", ver2 = "", ver3 ="";
      ver1 = getVersionMajor();
      if (ver1 != null && ver1.length() > 0)
      {
        anyVerPartsSet = true;
      }
      else
      {
        ver1 = "";
      }
      ver2 = getVersionMinor();
      if (ver2 != null && ver2.length() > 0)
      {
        anyVerPartsSet = true;
      }
      else
      {
        ver2 = "";
      }
      ver3 = getVersionPatch();
      if (ver3 != null && ver3.length() > 0)
      {
        anyVerPartsSet = true;
      }
      else
      {
        ver3 = "";
      }

      if (anyVerPartsSet)
      {
        ret = ver1 + VERSION_DELIM + ver2 + VERSION_DELIM + ver3;
      }
      return ret;
    }

    public synchronized void setPublishedVersion( String publishVersion )
    {
      // The version parts are concatenated by '.'.
      if(publishVersion == null || publishVersion.length() == 0)
      {
        return;
      }
      // Splits at the first and last delimiter. With no dot both indexes are -1, and with one dot
      // they are equal; either way the input is ignored.
      int idx1 = publishVersion.indexOf(VERSION_DELIM);
      int idx2 = publishVersion.lastIndexOf(VERSION_DELIM);
      if (idx1 == idx2)
      {
        // Fewer than two '.' in the string.
        return;
      }
      String ver1 = publishVersion.substring(0, idx1);
      String ver2 = publishVersion.substring(idx1 + 1, idx2);
      String ver3 = publishVersion.substring(idx2 + 1);

      // Each setter fires its own property change event, so a full parse produces up to three
      // events.
      setVersionMajor(ver1);
      setVersionMinor(ver2);
      setVersionPatch(ver3);
    }

    public synchronized ConfigurationProperty[]
                  getConfigurationProperties( short objectType )
    {
        // Returns the properties of the first top-level application item whose object type
        // matches, or null when there is no such item.
        ConfigurationProperty[] prop = null;
        Vector appItems = getApplicationItems();
        ApplicationItem applicationItem = null;
        for( int j=0; j<appItems.size(); j++ )
        {
            ApplicationItem appItem = (ApplicationItem)appItems.get( j );
            if( appItem.getObjectType()==objectType )
            {
                applicationItem = appItem;
                break;
            }
        }
        if( applicationItem!=null && 
                applicationItem.getConfigurationProperties()!=null )
        {
            prop = applicationItem.getConfigurationProperties();
        }
        return prop;
    }
    public synchronized ConfigurationProperty getConfigurationProperty(
                        short objectType, String name )
    {
        ConfigurationProperty prop = null;
        // A null name returns null at once. Otherwise matching is an exact, case-sensitive equals
        // on the property name, and the first match wins.
        if( name==null )
            return prop;
        ConfigurationProperty[] props = getConfigurationProperties( objectType );
        if( props==null )
            return prop;
        for( int i=0; i<props.length; i++ )
        {
            if( props[i].getName().equals( name ) )
            {
                prop = props[i];
                return prop;
            }
        }
        return prop;
    }

    public synchronized ConfigurationProperty getConfigurationProperty(String name)
    {
      // Searches only the application's own properties, not those held by application items.
      // getConfigurationProperties returns null when there are none, which gives null here.
      ConfigurationProperty prop = null;
      ConfigurationProperty[] props = getConfigurationProperties();
      if (props == null)
      {
        return prop;
      }

      for (int i = 0; i < props.length; i++)
      {
        if (props[i].getName().equals(name))
        {
          prop = props[i];
          return prop;
        }
      }
      return prop;
    }
    private Keyed getKeyedObject( Object obj )
    {
        // Converts a Form to its categorical and passes a Keyed through unchanged. Null or any
        // other type gives null, which the callers treat as "nothing found".
        Keyed alleViaObject = null;
        if( obj == null )
        {
        }
        else if( obj instanceof Form )
        {
            alleViaObject = (Keyed)( (Form)obj ).getFormCategorical();
        }
        else if( obj instanceof Keyed )
        {
            alleViaObject = (Keyed)obj;
        }
        return alleViaObject;
    }
    public synchronized ConfigurationProperty[] getConfigurationProperties( 
                        Object obj )
    {
        ConfigurationProperty[] prop = null;
        Keyed keyed = getKeyedObject( obj );
        if( keyed== null )
        {
            return prop;
        }
        Vector appItems = getApplicationItems();
        ApplicationItem applicationItem = null;
        // The object type comes from the keyed object's runtime class. The first item of that type
        // then resolves the properties for that specific object.
        short objectType = ClassUtility.toObjectType( keyed.getClass() );
        for( int j=0; j<appItems.size(); j++ )
        {
            ApplicationItem appItem = (ApplicationItem)appItems.get( j );
            if( appItem.getObjectType()==objectType )
            {
                applicationItem = appItem;
                break;
            }
        }
        if( applicationItem==null )
            return prop;
        prop = applicationItem.getConfigurationProperties( keyed );
        return prop;
    }

    public synchronized ConfigurationProperty getConfigurationProperty(
                        Object obj, String name )
    {
        ConfigurationProperty prop = null;
        Keyed keyed = getKeyedObject( obj );
        // Returns null if the object cannot be mapped to a Keyed or the name is null; otherwise
        // the matching item resolves the property for that object.
        if( keyed==null || name==null )
        {
            return prop;
        }
        Vector appItems = getApplicationItems();
        ApplicationItem applicationItem = null;
        short objectType = ClassUtility.toObjectType( keyed.getClass() );
        for( int j=0; j<appItems.size(); j++ )
        {
            ApplicationItem appItem = (ApplicationItem)appItems.get( j );
            if( appItem.getObjectType()==objectType )
            {
                applicationItem = appItem;
                break;
            }
        }
        if( applicationItem==null )
            return prop;
        prop = applicationItem.getConfigurationProperty( keyed, name );
        return prop;
    }
    public ApplicationItem addObject( Keyed obj )
    {
        // These two early exits return null without throwing. The second one happens when the
        // object's type appears among the values of ApplicationItem.runTimeClassToObjectMap. Both
        // checks run before the lock is taken.
        if( obj==null )
            return null;
        if( ApplicationItem.runTimeClassToObjectMap.containsValue( ClassUtility.toObjectType( obj ) ) )
            return null;
        synchronized( this )
        {
            // Only stored objects can be added. A key below 1 means the object was never saved,
            // and this throws instead of returning null.
            if (obj.getKey() < 1)
            {
                String errorMessage = "Object '" + obj.getName() + "' " +
                      "must be saved to the database before adding it to " +
                      "the application.";
                throw new IllegalArgumentException( errorMessage );
            }

            // The object type is taken from the object's data object through DataTypeMapper, not
            // from its Java class as the property lookups do.
            short objectType = DataTypeMapper.getObjectTypeByDObject( (DKeyed) (obj.getInnerData()) );

            // 93 is the object type of an application
            if (objectType == IObjectTypes.APPLICATION && (obj.getKey() == getKey()))
            {
                String errorMessage = "Application " + obj.getName()
                                      + " cannot be added to itself.";
                throw new IllegalArgumentException( errorMessage );
            }

            // The object ends up under an item for its type. The per-object item is owned by that
            // type item, while addClass makes the application the owner of the type item.
            ApplicationItem applicationItem = addClass( objectType );
            ApplicationItem appItem = applicationItem.addObject( obj );
            appItem.setOwner(applicationItem);
            return appItem;
        }
    }
    public synchronized ApplicationItem addClass( short objectType )
    {
        // An object type with no mapped class name is logged as invalid and yields null instead of
        // an item.
        if (DataTypeMapper.getClassNameByType(objectType).equals(""))
        {
            EventLog.writeError("Can not add the invalid ObjectType " +objectType);
            return null;
        }

        ApplicationItem addedClass = classItemListSupport.addClass( objectType );
        addedClass.setOwner(this);
        return addedClass;
    }
    public synchronized ConfigurationProperty addConfigurationProperty( String name )
    {
        // The new property is created with this application as its owner.
        return propertyListSupport.addConfigurationProperty( name, this );
    }
    public synchronized void removeConfigurationProperty(
                                                ConfigurationProperty property )
    {
        propertyListSupport.removeObject( property );
    }
    public synchronized void removeApplicationItem( ApplicationItem object )
    {
        // remove properties associated with this object
        Vector properties = object.getOwnedConfigurationProperties();
        for( int j=0; j<properties.size(); j++ )
        {
            object.removeConfigurationProperty(
                        (ConfigurationProperty)properties.get( j ) );
        }
        // remove the ApplicationItem
        classItemListSupport.removeObject( object );
    }
    //------------------------------access control methods ------------------
    public synchronized void checkIn( boolean retainCheckOut, AccessPrivilege privilege )
          throws Exception
    {
        // The local checked-out user is cleared to 0 only after the manager call succeeds; on
        // failure the exception propagates and the state is unchanged. The event is fired with
        // code 2.
        getServerImpl().getApplicationManager().checkIn(this, retainCheckOut, privilege );
        accessCtrlSupport.setCheckedOutUserKey( 0 );
        fireAccessChanged( 2, retainCheckOut );
    }
    public void checkIn( boolean retainCheckOut ) throws Exception
    {
        checkIn( retainCheckOut, null );
    }
    public synchronized void checkOut( boolean retainLock, AccessPrivilege privilege )
          throws Exception
    {
        // After a successful check-out, the logged-in user's key is recorded as the checked-out
        // user, and the event is fired with code 4.
        getServerImpl().getApplicationManager().checkOut(this, retainLock, privilege );
        accessCtrlSupport.setCheckedOutUserKey( 
                    getServerImpl().getLoggedUser().getKey() );
        fireAccessChanged( 4, retainLock );
    }
    public void checkOut( boolean retainLock ) throws Exception
    {
        checkOut( retainLock, null );
    }
    public synchronized void undoCheckOut( AccessPrivilege privilege )
          throws Exception
    {
        // Like checkIn, the local checked-out user is cleared only after the server call returns;
        // the event code here is 8.
        getServerImpl().getApplicationManager().undoCheckOut( this, privilege );
        accessCtrlSupport.setCheckedOutUserKey( 0 );
        fireAccessChanged( 8 );
    }
    public void undoCheckOut() throws Exception
    {
        undoCheckOut( null );
    }
    public synchronized User getCheckedOutBy()
    {
        return accessCtrlSupport.getCheckedOutUser();
    }
    public synchronized boolean isCheckedOut()
    {
        return accessCtrlSupport.isCheckedOut();
    }
    public synchronized short getAccessLevel()
    {
        return accessCtrlSupport.getAccessLevel();
    }
    public synchronized void setAccessLevel(short accessLevel, 
                                            AccessPrivilege  privilege )
          throws Exception
    {
        // The server is updated first; the local access level and the event follow only if that
        // call returns normally.
        getServerImpl().getApplicationManager().changeAccessLevel( this,
                                                        accessLevel, privilege );
        accessCtrlSupport.setAccessLevel( accessLevel );
        fireAccessChanged( accessLevel );
    }
    public void setAccessLevel( short accessLevel ) throws Exception
    {
        setAccessLevel( accessLevel, null );
    }
    public synchronized int getVersion()
    {
        // This is the access-control version number, separate from the published version strings
        // above.
        return accessCtrlSupport.getVersion();
    }
    public synchronized void setVersion( int version )
    {
        accessCtrlSupport.setVersion( version );
    }

    synchronized UDAInstance getUDA()
    {
       // Package-private access to the UDA helper object itself, unlike the public getters, which
       // go through it by property name.
       return udaSupport;
    }

    public synchronized Object getUDA( String propName ) throws AlleviaException
    {
        return udaSupport.getUDA( propName );
    }

    public synchronized void setUDA( Object newValue, String propName )
            throws AlleviaException
    {
        udaSupport.setUDA( newValue, propName );
    }
    public synchronized Hashtable getClassProperties( short objectType )
    {
        // Returns the merged property table of the first top-level item with the given type, or
        // null if none matches.
        Vector appItems = getApplicationItems();
        Hashtable table = null;
        for( int i=0; i<appItems.size(); i++ )
        {
            ApplicationItem applicationItem = (ApplicationItem)appItems.get( i );
            if( objectType==applicationItem.getObjectType() )
            {
                table = applicationItem.getMergedConfigurationProperties();
                break;
            }
        }
        return table;
    }

    public void getLinkedObject( List linkObjects )
    {
        // Collects links from the application items, the application's own configuration
        // properties and its direct log items, in that order.
        appendLinks( linkObjects, getApplicationItems() );
        appendLinks( linkObjects, getConfigurationProperties() );
        appendLinks( linkObjects, getApplicationLogItems() );
    }

    public synchronized boolean equals( Object obj ) 
    {
        // Unsaved instances (key 0 or less) are equal only to themselves. Saved ones compare by
        // key, so two separately loaded copies with key 42 are equal.
        boolean b = false;

        if( obj instanceof Application )
        {
            if( getKey() <= 0 )
            {
                b = (this == (Application)obj);
            }
            else
            {
                b = getKey() == ( (Application)obj ).getKey();
            }
        }
        return b;
    }

    public synchronized void setUpdatePrivilege( AccessPrivilege updatePriv )
    {
        // getInnerData returns the shared data object after syncing every helper into it; the
        // privilege key is read from and written to that object.
        long oldUpdatePrivilegeKey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1.
        long updatePrivilegeKey = (updatePriv == null) ? -1L
                    : updatePriv.getKey();
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey( updatePrivilegeKey );
        fireAccessPrivilegeChanged( "updatePrivilegeKey",
                    oldUpdatePrivilegeKey, updatePrivilegeKey );        
    }
    public synchronized void setDeletePrivilege( AccessPrivilege deletePriv )
    {
        long oldDeletePrivilegeKey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        long deletePrivilegeKey = (deletePriv == null) ? -1L
                    : deletePriv.getKey();
        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey( deletePrivilegeKey );
        fireAccessPrivilegeChanged( "deletePrivilegeKey",
                    oldDeletePrivilegeKey, deletePrivilegeKey );        
    }
    public synchronized AccessPrivilege getUpdatePrivilege()
    {
        AccessPrivilege accessPrivilege = null;
        try
        {
            // Looks up the privilege by its stored key through the server's privilege manager. A
            // lookup failure is logged and gives null instead of an exception.
            accessPrivilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager()
                                  .getObject( ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey() );
        }
        catch( AlleviaException e )
        {
            EventLog.logException( e, this, "getUpdatePrivilege()" );
        }
        return accessPrivilege;
    }
    public synchronized AccessPrivilege getDeletePrivilege()
    {
        AccessPrivilege accessPrivilege = null;
        try
        {
            accessPrivilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager()
                                  .getObject( ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey() );
        }
        catch( AlleviaException e )
        {
            EventLog.logException( e, this, "getDeletePrivilege()" );
        }
        return accessPrivilege;
    }
    public synchronized ApplicationLogItem addApplicationLogItem(String appLogItemName)
    {
        // The uniqueness check runs before the item is created, so a duplicate name can stop the
        // add before anything changes.
        applicationLogItemListSupport.checkUnique( appLogItemName );
        return applicationLogItemListSupport.addApplicationLogItem( appLogItemName, this );
    }
    public void checkUnique(String appLogItemName)
    {
        // Guards against the helper being null, which is the state after setInnerData is given
        // null.
        if( applicationLogItemListSupport!= null)
        {
            applicationLogItemListSupport.checkUnique(appLogItemName);
        }
    }
    protected Object fromInnerData(Object obj)
    {
         // Wraps a raw log-item data object in an ApplicationLogItem whose parent is this
         // application.
         return new ApplicationLogItem(this,(DApplicationLogItem)obj);
    }
    public synchronized void removeApplicationLogItem( ApplicationLogItem appLogItem)
    {
         applicationLogItemListSupport.removeObject( appLogItem);
    }

    protected void setItemsChanged( boolean itemsChanged )
    {
        // Writes the flag straight to the data object; the next getInnerData call recomputes it
        // from the helpers.
        dApplication.setItemsChanged( itemsChanged );
    }

    public void setApplicationLogItemsChanged( boolean itemsChanged )
    {
        // This sets only the log-item list helper's flag, which getInnerData later reads when it
        // computes the items-changed flag.
        applicationLogItemListSupport.setChanged( itemsChanged );
    }

    public synchronized Vector getApplicationLogItems()
    {
          return applicationLogItemListSupport.getApplicationLogItems();
    }

    public synchronized Vector getAllEnabledApplicationLogItems()
    {
        // Returns the keys of enabled log items, not the items. Keys already present are skipped,
        // so two nodes with the same key yield one entry.
        Vector allEnabledLogItemKeys = new Vector();
        Vector allAppLogItems = getAllApplicationLogItems();
        if( allAppLogItems != null && !allAppLogItems.isEmpty() )
        {
            for( Object object : allAppLogItems )
            {
                if( object != null && object instanceof ApplicationLogItem )
                {
                    ApplicationLogItem appLogItem = (ApplicationLogItem) object;
                    if( appLogItem.isLogEnabled() )
                    {
                        if( !allEnabledLogItemKeys.contains( appLogItem.getKey() ) )
                            allEnabledLogItemKeys.add( appLogItem.getKey() );
                    }
                }
            }
        }
        return allEnabledLogItemKeys;
    }
    public synchronized ApplicationLogItem getApplicationLogItem( String fullPath )
    {
        ApplicationLogItem appLogItem = null;
        // A null or blank path is rejected with an exception rather than a null result.
        if( fullPath == null || fullPath.trim().isEmpty() )
        {
            throw new IllegalArgumentException("ApplicationLogItem name cannot be null.");
        }
        Vector allAppLogItems = new Vector();
        // Search runs in two passes: log items under the application first, then only if none
        // matched, log items under application items. Paths are recomputed on each pass, so they
        // reflect any renames since the last walk.
        getDirectChildApplicationLogItems( this,allAppLogItems );
        appLogItem = checkForApplicationLogItemWithMatchingFullPath( fullPath,allAppLogItems );
        if( appLogItem == null )
        {
            allAppLogItems.clear();
            getIndirectChildApplicationLogItemsForApplication( this,allAppLogItems );
            appLogItem = checkForApplicationLogItemWithMatchingFullPath( fullPath,allAppLogItems );
        }
        return appLogItem;
    }
    private ApplicationLogItem checkForApplicationLogItemWithMatchingFullPath( String fullPath, Vector allAppLogItems )
    {
        // Both the stored path and the requested path are trimmed before an exact comparison; the
        // first match is returned. Nodes whose path is null or empty are never matched.
        ApplicationLogItem appLogItem = null;
        for(int i = 0; i < allAppLogItems.size(); i ++ )
        {
            Object object = allAppLogItems.get( i );
            if( object != null && object instanceof ApplicationLogItem )
            {
                appLogItem = (ApplicationLogItem) object;
                if( appLogItem != null )
                {
                    String appLogItemPath = appLogItem.getFullPath();
                    if( appLogItemPath != null && !appLogItemPath.isEmpty() )
                    {
                        String trimmedFullPath = appLogItemPath.trim();
                        if( trimmedFullPath.equals( fullPath.trim() ) )
                        {
                            return appLogItem;
                        }
                    }
                }
            }
        }
        return null;
    }

}
