/*
 * Wraps a DApplicationItem data object as one node of an application tree. Each node stands either
 * for a whole object type (class level, when the object key is not positive) or for one stored
 * object (instance level). Its child items, configuration properties and nested log items are held
 * by three list-support helpers that initialize builds from the data object's arrays. getInnerData
 * writes the helpers' contents back into the data object before serialization. markChanged passes
 * changes up to the owner. Instance-level nodes merge their own properties with copies inherited
 * from owning items and cache the result in propertyHash until a property change or removal clears
 * it. Log items are found by a delimited path, one level per segment.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationItem;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DConfigurationProperty;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;
import java.util.Vector;

public class ApplicationItem extends Keyed implements PropertyChangeListener, ILinkObject, IApplicationLogItemSupport
{
    /**
     * The wrapped data object. setInnerData replaces it, and initialize then rebuilds the list
     * helpers from its arrays.
     */
    private DApplicationItem dApplicationItem;
    /**
     * The owner is an Application or a parent ApplicationItem. assignOwner records its type in the
     * data object, and markChanged and the add and remove methods notify it of changes.
     */
    private Keyed owner;
    /**
     * Lazily loaded cache of the stored object that an instance-level item points at.
     * _getReferencedObject fills it, and it is not loaded for class-level items.
     */
    private Keyed referencedObject;

    /**
     * The helpers are transient, so they are not written by serialization. initialize recreates
     * them from the data object's arrays after reading.
     */
    private transient ApplicationItemListSupport instanceItemListSupport;
    private transient ConfigurationPropertyListSupport propertyListSupport;
    /**
     * Name-to-property cache built by getMergedConfigurationProperties. Null means stale and
     * forces a rebuild on the next call. The field is not transient, so it is serialized with the
     * item.
     */
    private Hashtable propertyHash = null;
    private transient ApplicationLogItemListSupport applicationLogItemListSupport;

    /**
     * Maps the display name of each listed runtime object class to its object type code. The
     * static block fills it once, and addObject checks its values to refuse objects of these
     * types.
     */
    public static HashMap runTimeClassToObjectMap;
    static
    {
        short[] typeObjects = new short[]{
                IObjectTypes.ORDER, IObjectTypes.BOX, IObjectTypes.LOT, IObjectTypes.UNIT,
                IObjectTypes.BATCH, IObjectTypes.SUBLOT, IObjectTypes.PROCESS_ORDER,
                IObjectTypes.WORK_FLOW, IObjectTypes.REPORT, IObjectTypes.CONTROL_RECIPE,
                IObjectTypes.INVENTORY_BATCH, IObjectTypes.PROCESS_STEP,
                IObjectTypes.PROCESS_STEP_CONTROL_RECIPE, IObjectTypes.OBJECT_STATE_HISTORY,
                IObjectTypes.ORDER_STEP, IObjectTypes.LABEL, IObjectTypes.AT_ROW,
                IObjectTypes.RUNTIME_ACTIVITY_SET, IObjectTypes.T_BILL_OF_MATERIALS,
                IObjectTypes.DS_PERSISTENT_OBJECT, IObjectTypes.USER_SEQUENCE, IObjectTypes.SCALES
        };
        // For each type, get its class and put it in the hashmap that
        // is used by this class to avoid attempting to make these
        // kinds of objects children of applications.
        runTimeClassToObjectMap = new HashMap();
        // A type whose class cannot be resolved is logged and skipped, so the map can hold fewer
        // entries than the array.
        for (int i = 0; i < typeObjects.length; ++i)
        {
            try
            {
                runTimeClassToObjectMap.put(
                        ClassUtility.getDisplayName(ClassUtility.toClass(typeObjects[i])),
                        new Short(typeObjects[i]));
            }
            catch (Throwable se)
            {
                // The failure is logged with the enum name of the type code and not rethrown. An
                // exception escaping a static initializer would leave the class unusable.
                EventLog.logException(se, ApplicationItem.class,
                                      "static(" +
                                      com.allevia.core.utility.Utility.getEnum(IObjectTypes.class, typeObjects[i]) + ")");
            }// try-catch
        }// for
    }

    transient long fetched;

    // full (hierarchical) path, not serialized
    transient private String fullPath;

    /**
     * Separator that getApplicationLogItem uses to split nested log names. checkForNestedChild
     * prefixes it with a backslash inside a regex, which makes a single punctuation character
     * match literally.
     */
    public String delimiter = "/";

    public String getFullPath()
    {
        return fullPath;
    }

    public void setFullPath(String fullPath)
    {
        this.fullPath = fullPath;
    }

    /**
     * Creates an item around a fresh data object and flags it as new through markNew.
     */
    protected ApplicationItem(Server server)
    {
        this(new DApplicationItem(), server);
        markNew();
    }

    /**
     * Builds the list helpers immediately from the given data object. The owner stays null until
     * assignOwner is called.
     */
    protected ApplicationItem(DApplicationItem dApplicationItem, Server server)
    {
        super(dApplicationItem, server);
        this.dApplicationItem = dApplicationItem;
        initialize();
    }

    /**
     * This constructor does not call initialize, so the three helpers stay null until setInnerData
     * runs with a non-null data object or the item is deserialized. The client must be a Keyed, or
     * the cast throws ClassCastException.
     */
    protected ApplicationItem(AbstractClient client, DApplicationItem dApplicationItem, Server server)
    {
        super(dApplicationItem, server);
        this.dApplicationItem = dApplicationItem;
        assignOwner((Keyed) client);
    }

    /**
     * A null client gives a null server here. assignOwner then records owner type -1.
     */
    protected ApplicationItem(AbstractClient client, DApplicationItem dApplicationItem)
    {
        this(dApplicationItem, client != null ? client.getServer() : null);
        assignOwner((Keyed) client);
    }

    /**
     * After default deserialization the transient helpers are null, so initialize rebuilds them
     * from the restored data object.
     */
    private void readObject(ObjectInputStream s)
            throws ClassNotFoundException, IOException
    {
        s.defaultReadObject();
        initialize();
    }

    /**
     * getInnerData runs first so the serialized data object carries the current children,
     * properties and log items held by the helpers.
     */
    private void writeObject(ObjectOutputStream s) throws IOException
    {
        getInnerData();
        s.defaultWriteObject();
    }

    /**
     * Any owner other than an Application or an ApplicationItem, including null, is stored with
     * owner type -1.
     */
    protected void assignOwner(Keyed owner)
    {
        this.owner = owner;
        int ownerType = -1;
        if (owner instanceof Application)
        {
            ownerType = IObjectTypes.APPLICATION;
        }
        else if (owner instanceof ApplicationItem)
        {
            ownerType = IObjectTypes.APPLICATION_ITEM;
        }
        dApplicationItem.setOwnerType((short) ownerType);
    }

    /**
     * This item's own flag and its properties' flags are cleared only when the owning application
     * is not checked out. Child items and log items are always told to mark themselves unchanged,
     * so the call recurses through the whole subtree.
     */
    protected void markUnchanged()
    {
        if (! getOwningApplication().isCheckedOut())
            super.markUnchanged();
        Vector applicationItems = getApplicationItems();
        if (applicationItems != null && applicationItems.size() > 0)
        {
            for (int i = 0; i < applicationItems.size(); i++)
                ((ApplicationItem)applicationItems.get(i)).markUnchanged();
        }
        Vector applicationLogItems = getApplicationLogItems();
        if (applicationLogItems != null && applicationLogItems.size() > 0)
        {
            for (int i = 0; i < applicationLogItems.size(); i++)
                ((ApplicationLogItem)applicationLogItems.get(i)).markUnchanged();
        }
        Vector properties = getOwnedConfigurationProperties();
        if (properties != null && properties.size() > 0)
        {
            for (int i = 0; i < properties.size(); i++)
            {
                ConfigurationProperty cp = (ConfigurationProperty) properties.get(i);
                if (! getOwningApplication().isCheckedOut())
                   cp.markUnchanged();
            }
        }
    }

    /**
     * Each ApplicationItem ancestor calls this same method in turn, so one change flags the whole
     * chain up to the top owner.
     */
    protected void markChanged()
    {
        super.markChanged();
        if (owner != null)
            owner.markChanged();
    }

    public Keyed getOwner()
    {
        return owner;
    }

    /**
     * Each helper gets this item as its parent and wraps the matching array of the data object.
     * Calling this again replaces the helpers, so any state not yet written back by getInnerData
     * is dropped.
     */
    private void initialize()
    {
        instanceItemListSupport =
                new ApplicationItemListSupport(this, dApplicationItem.getDApplicationItems());
        propertyListSupport =
                new ConfigurationPropertyListSupport(this, dApplicationItem.getDConfigurationProperties());
        applicationLogItemListSupport =
                new ApplicationLogItemListSupport(this, dApplicationItem.getDApplicationLogItems());
    }

    /**
     * Unsaved objects are rejected with IllegalArgumentException because they have no stored key.
     * The method returns null without adding when the object's type is in runTimeClassToObjectMap,
     * when this item has no owner, or when the object's key equals the owner's key. A
     * VP_VERSION_CONFIGURATION item accepts only VPVersionConfiguration objects.
     */
    public ApplicationItem addObject(Keyed referencedObject)
    {
        ApplicationItem item = null;
        if (referencedObject.isNew())
            throw new java.lang.IllegalArgumentException("The object can not retrieve from DB.");
        if (runTimeClassToObjectMap.containsValue(ClassUtility.toObjectType(referencedObject)))
            return item;
        if (getOwner() != null && getOwner().getKey() != referencedObject.getKey())
        {
            if (getObjectType() == IObjectTypes.VP_VERSION_CONFIGURATION)
            {
                if (referencedObject instanceof VPVersionConfiguration)
                    item = instanceItemListSupport.addObject(referencedObject);
            }
            else
                item = instanceItemListSupport.addObject(referencedObject);
            // The owner is flagged once the owner and key checks pass, whether or not the
            // VP-version filter added an item.
            if(owner != null)
                owner.markChanged();
        }
        return item;
    }

    /**
     * Only "value" events are handled. If the changed property is flagged as cloned, the cache is
     * cleared and the property is added to this item's own list. Each direct child's cache is then
     * cleared so it picks up the new value on its next merge.
     */
    public void propertyChange(java.beans.PropertyChangeEvent e)
    {
        String propertyName = e.getPropertyName();
        if (propertyName.equals("value"))
        {
            ConfigurationProperty cp = (ConfigurationProperty) e.getSource();
            if (cp.getCloned())
            {
                resetPropertyHash();
                addConfigurationProperty(cp);
            }
            Vector applicationItems = getApplicationItems();
            for (int i = 0; i < applicationItems.size(); i++)
            {
                ApplicationItem applicationItem =
                        (ApplicationItem) applicationItems.get(i);
                applicationItem.resetPropertyHash();
            }
        }
    }

    /**
     * Clearing the cloned flag marks the property as owned by this item. Registering this item as
     * a listener lets propertyChange see later value edits, and resetting the cache forces a
     * re-merge.
     */
    private ConfigurationProperty includeConfigurationProperty(ConfigurationProperty cp)
    {
        cp.setCloned(false);
        resetPropertyHash();
        cp.addPropertyChangeListener(this);
        return cp;
    }

    /**
     * The helper adds the property first; includeConfigurationProperty then takes ownership and
     * starts listening to it.
     */
    public void addConfigurationProperty(ConfigurationProperty cp)
    {
        propertyListSupport.addConfigurationProperty(cp, this);
        cp = includeConfigurationProperty(cp);
    }

    /**
     * On a class-level item, this throws IllegalArgumentException when any direct child already
     * owns a property with exactly this name, compared case-sensitively. Instance-level items pass
     * without a check.
     */
    protected void checkInstanceProperty(String name) throws Exception
    {
        if (isClassLevel())
        {
            Vector appItemList = getApplicationItems();
            for (int i = 0; i < appItemList.size(); i++)
            {
                ApplicationItem appItem = (ApplicationItem) appItemList.get(i);
                Vector cpList = appItem.getOwnedConfigurationProperties();
                for (int j = 0; j < cpList.size(); j++)
                {
                    ConfigurationProperty cp = (ConfigurationProperty) cpList.get(j);
                    String cpName = cp.getName();
                    if (name.equals(cpName))
                    {
                        String message = "The property named '" + name +
                                "' is already defined for object " +
                                appItem.getReferencedObject();
                        throw new IllegalArgumentException(message);
                    }
                }
            }
        }
    }

    /**
     * The helper creates and adds the property by name. It is then claimed and listened to like
     * one added directly.
     */
    public ConfigurationProperty addConfigurationProperty(String name) throws Exception
    {
        ConfigurationProperty cp = propertyListSupport.addConfigurationProperty(name, this);
        cp = includeConfigurationProperty(cp);
        return cp;
    }

    /**
     * Counts direct child items only, not deeper descendants.
     */
    public int getItemCount()
    {
        return getApplicationItems().size();
    }

    public ApplicationItemListSupport getApplicationItemSupport()
    {
        return instanceItemListSupport;
    }

    public String getClassType()
    {
        return "ApplicationItem";
    }

    /**
     * Copies the three helpers' contents into the data object. itemsChanged is set when any helper
     * reports a change: for example, adding only a log item still gives true. The same
     * dApplicationItem instance is returned each time.
     */
    public Object getInnerData()
    {
        super.getInnerData();
        dApplicationItem.setDApplicationItems((DApplicationItem[]) instanceItemListSupport.getInnerData());
        dApplicationItem.setDConfigurationProperties((DConfigurationProperty[]) propertyListSupport.getInnerData());
        dApplicationItem.setDApplicationLogItems((DApplicationLogItem[]) applicationLogItemListSupport.getInnerData());
        boolean itemsChanged = false;
        if (instanceItemListSupport.isChanged() || propertyListSupport.isChanged() || applicationLogItemListSupport.isChanged())
            itemsChanged = true;
        dApplicationItem.setItemsChanged(itemsChanged);
        return dApplicationItem;
    }

    /**
     * A null data object is stored, but the old helpers stay in place and no refresh event fires.
     */
    protected void setInnerData(DApplicationItem dApplicationItem)
    {
        super.setInnerData(dApplicationItem);
        this.dApplicationItem = dApplicationItem;
        if (this.dApplicationItem != null)
        {
            initialize();
            fireRefreshed();
        }
    }

    public Vector getApplicationItems()
    {
        return instanceItemListSupport.getApplicationItems();
    }

    public Vector getOwnedConfigurationProperties()
    {
        return propertyListSupport.getConfigurationProperties();
    }

    /**
     * A class-level item returns its own properties as an array. An instance-level item returns
     * the merged set, its own properties plus inherited copies, in Hashtable key order. Either
     * result is null when there are no properties.
     */
    public ConfigurationProperty[] getConfigurationProperties()
    {
        ConfigurationProperty[] configProperties = null;
        if (isClassLevel())
        {
            Vector items = getOwnedConfigurationProperties();
            if (items.size() > 0)
            {
                configProperties = (ConfigurationProperty[]) Utility.toArray(ConfigurationProperty.class, items);
            }
        }
        else
        {
            Hashtable propertyHash = getMergedConfigurationProperties();
            if (propertyHash != null && propertyHash.size() > 0)
            {
                configProperties = new ConfigurationProperty[propertyHash.size()];
                int count = 0;
                Set set = propertyHash.keySet();
                for (Iterator iter = set.iterator(); iter.hasNext();)
                {
                    String oneKey = (String) iter.next();
                    configProperties[count++] = (ConfigurationProperty) this.propertyHash.get(oneKey);
                }
            }
        }
        return configProperties;
    }

    /**
     * Answers only on class-level items. It takes the first direct child whose referenced object
     * has the same key and returns that child's properties, which are merged for an instance
     * child. The result is null for instance-level items or when no child matches.
     */
    public ConfigurationProperty[] getConfigurationProperties(Keyed referencedObject)
    {
        ConfigurationProperty[] configProperties = null;
        if (isClassLevel())
        {
            Vector list = getApplicationItems();
            ApplicationItem itemMatched = null;
            for (int i = 0; i < list.size(); i++)
            {
                ApplicationItem item = (ApplicationItem) list.get(i);
                Keyed innerReference = item.getReferencedObject();
                if (innerReference.getKey() == referencedObject.getKey())
                {
                    itemMatched = item;
                    break;
                }
            }
            if (itemMatched == null)
            {
                return configProperties;
            }
            configProperties = itemMatched.getConfigurationProperties();
        }
        return configProperties;
    }

    /**
     * Only class-level items are searched, using an exact name match among their own properties.
     * Instance-level items always get null.
     */
    public ConfigurationProperty getConfigurationProperty(String name)
    {
        ConfigurationProperty cp = null;
        if (isClassLevel())
        {
            Vector items = getOwnedConfigurationProperties();
            for (int i = 0; i < items.size(); i++)
            {
                ConfigurationProperty property = (ConfigurationProperty) items.get(i);
                if (property.getName().equals(name))
                {
                    cp = property;
                    break;
                }
            }
        }
        return cp;
    }

    /**
     * Combines the per-object lookup above with an exact name match. The result is null when the
     * item is instance level, the object is not a child, or no property has the name.
     */
    public ConfigurationProperty getConfigurationProperty(Keyed referencedObject, String name)
    {
        ConfigurationProperty cp = null;
        if (isClassLevel())
        {
            ConfigurationProperty[] configProperties = getConfigurationProperties(referencedObject);
            if (configProperties != null)
            {
                for (int i = 0; i < configProperties.length; i++)
                {
                    if (configProperties[i].getName().equals(name))
                    {
                        cp = configProperties[i];
                        break;
                    }
                }
            }
        }
        return cp;
    }

    /**
     * Recurses up through ApplicationItem owners first. The cached hash is reused only when there
     * is no ancestor hash, which happens when the owner is not an ApplicationItem, so nested items
     * rebuild on every call. Own properties win by name, and missing names are copied from the
     * parent and listened to. Example: a parent holds A and B, and the child owns B, so the
     * child's hash holds its own B and a fresh copy of A.
     */
    public Hashtable getMergedConfigurationProperties()
    {
        Hashtable ancestralPropertyHash = null;
        Keyed owner = getOwner();
        if (owner != null && owner instanceof ApplicationItem)
        {
            ancestralPropertyHash =
                    ((ApplicationItem) owner).getMergedConfigurationProperties();
        }

        if (propertyHash != null && ancestralPropertyHash == null)
        {
            return propertyHash;
        }

        propertyHash = new Hashtable();
        Vector property = propertyListSupport.getConfigurationProperties();
        for (int i = 0; i < property.size(); i++)
        {
            ConfigurationProperty conProperty = (ConfigurationProperty) property.get(i);
            propertyHash.put(conProperty.getName(), conProperty);
        }

        if (ancestralPropertyHash != null)
        {
            Set set = ancestralPropertyHash.keySet();
            for (Iterator iter = set.iterator(); iter.hasNext();)
            {
                String oneKey = (String) iter.next();
                ConfigurationProperty p = (ConfigurationProperty) propertyHash.get(oneKey);
                if (p == null)
                {
                    ConfigurationProperty parentProperty = (ConfigurationProperty) ancestralPropertyHash.get(oneKey);
                    p = parentProperty.copy(this);
                    p.addPropertyChangeListener(this);
                    propertyHash.put(p.getName(), p);
                }
            }
        }
        return propertyHash;
    }

    /**
     * Returns the owner when it is an Application, or the owner's owner when the owner is an
     * ApplicationItem. It looks at most two levels up and returns null when there is no owner.
     */
    private Application getOwningApplication()
    {
        Application theApplication = null;
        if (owner != null && owner instanceof Application)
            theApplication = (Application) owner;
        else if (owner != null && owner instanceof ApplicationItem)
            theApplication = (Application) ((ApplicationItem) owner).getOwner();
        return theApplication;
    }

    /**
     * The name comes from the referenced object, so it is null when nothing is referenced or
     * loaded.
     */
    public String getName()
    {
        String name = null;
        Keyed object = getReferencedObject();
        if (object != null)
            {
            name = object.getName();
        }
        return name;
    }

    /**
     * A description exists only when the referenced object is Categorical; otherwise the result is
     * null.
     */
    public String getDescription()
    {
        String description = null;
        Keyed object = getReferencedObject();
        if (object instanceof Categorical)
        {
            Categorical modelObject = (Categorical) object;
            description = modelObject.getDescription();
        }
        return description;
    }

    public String getObjectTypeName()
    {
        return DataTypeMapper.getClassNameByType(getObjectType());
    }

    public short getObjectType()
    {
        return dApplicationItem.getObjectType();
    }

    public long getObjectKey()
    {
        return dApplicationItem.getObjectKey();
    }

    public Hashtable getPropertyHash()
    {
        return propertyHash;
    }

    protected void resetPropertyHash()
    {
        propertyHash = null;
    }

    /**
     * Class-level items never trigger a lookup. Instance items load on first use through the
     * synchronized method below, so the unsynchronized check here avoids locking once the object
     * is cached.
     */
    public Keyed getReferencedObject()
    {
        if (referencedObject == null && ! isClassLevel())
            return _getReferencedObject();
        return referencedObject;
    }

    /**
     * The null test is repeated inside the lock. If the lookup fails, the error is logged, null is
     * returned, and the next call tries again.
     */
    private synchronized Keyed _getReferencedObject()
    {
        // synchronized so that two threads do not instantiate the same object.
        if (referencedObject == null && ! isClassLevel())
        {
            try
            {
                referencedObject = getServerImpl().getObjectManager(getObjectType()).getObject(getObjectKey());
            }
            catch (AlleviaException e)
            {
                EventLog.logException(e,
                                      this,
                                      "getReferencedObject(" + getObjectTypeName() + ", " + getObjectKey() +
                                      ")");
            }
        }
        return referencedObject;
    }

    /**
     * Matches by name only, against this item's own properties and not inherited copies.
     */
    public boolean hasConfigurationProperty(ConfigurationProperty cp)
    {
        boolean hasProperty = false;
        Vector items = getOwnedConfigurationProperties();
        for (int i = 0; i < items.size(); i++)
        {
            ConfigurationProperty property = (ConfigurationProperty) items.get(i);
            if (cp.getName().equals(property.getName()))
            {
                hasProperty = true;
                break;
            }
        }
        return hasProperty;
    }

    /**
     * An object key above zero means instance level. Zero or a negative key means class level.
     */
    public boolean isClassLevel()
    {
        boolean isClassLevel = true;
        if (getObjectKey() > 0)
        {
            isClassLevel = false;
        }
        return isClassLevel;
    }

    public boolean isInstanceLevel()
    {
        return !isClassLevel();
    }

    /**
     * The child's own properties are removed through removeConfigurationProperty before the child
     * is detached, and then the owner is flagged.
     */
    public void removeApplicationItem(ApplicationItem item)
    {
        Vector cpList = item.getOwnedConfigurationProperties();
        for (int i = 0; i < cpList.size(); i++)
        {
            item.removeConfigurationProperty((ConfigurationProperty) cpList.get(i));
        }
        instanceItemListSupport.removeObject(item);
        if (owner != null)
            owner.markChanged();
    }

    /**
     * Nothing happens when the helper reports that the property is not in its list. Otherwise the
     * owner is flagged and the cache is cleared. For a class-level item, each direct child's cache
     * is cleared as well, because the children merge from it.
     */
    public void removeConfigurationProperty(ConfigurationProperty cp)
    {
        if (! propertyListSupport.removeObject(cp))
            return;
        if (owner != null)
            owner.markChanged();

        resetPropertyHash();
        if (isClassLevel())
        {
            Vector applicationItems = getApplicationItems();
            for (int i = 0; i < applicationItems.size(); i++)
            {
                ApplicationItem applicationItem =
                        (ApplicationItem) applicationItems.get(i);
                applicationItem.resetPropertyHash();
            }
        }
    }

    /**
     * Writes the new owner's key and type into this item's data object. The owner field used by
     * markChanged is not changed, and owners of any other type are ignored.
     */
    public void setOwner(Keyed objOwner)
    {
        if (objOwner instanceof Application)
        {

            Application app = (Application) objOwner;
            DApplication dApp = (DApplication) app.getInnerData();
            DApplicationItem dAppItem = (DApplicationItem) getInnerData();
            dAppItem.setOwnerKey(dApp.getKey());
            dAppItem.setOwnerType(IObjectTypes.APPLICATION);
        }
        else if (objOwner instanceof ApplicationItem)
        {

            ApplicationItem appItem = (ApplicationItem) objOwner;
            DApplicationItem dAppItem = (DApplicationItem) appItem.getInnerData();
            DApplicationItem innerAppItem = (DApplicationItem) getInnerData();
            innerAppItem.setOwnerKey(dAppItem.getKey());
            innerAppItem.setOwnerType(IObjectTypes.APPLICATION_ITEM);
        }
        else if (objOwner instanceof ApplicationLogItem)
        {
            // set the key
            DApplicationLogItem dApplicationLogItem = (DApplicationLogItem) objOwner.getInnerData();
            DApplicationLogItem dMyApplicationLogItem = (DApplicationLogItem) getInnerData();
            dMyApplicationLogItem.setParentKey(dApplicationLogItem.getKey());

            // set the parent type
            dMyApplicationLogItem.setParentType("222");
        }
    }

    /**
     * A class-level item shows its type name. An instance item shows "name [description]" for a
     * Categorical with a non-empty description, for example "Tank [Main]". Otherwise it shows the
     * unique name for an IVPVersionObject, else the plain name, or an empty string when the object
     * cannot be loaded.
     */
    public String toString()
    {
        String item = "";
        if (isClassLevel())
        {
            item = getObjectTypeName();
        }
        else
        {
            Keyed xTheObject = getReferencedObject();
            if (xTheObject instanceof Categorical)
            {
                String sDescription = ((Categorical) xTheObject).getDescription();
                if (sDescription != null && sDescription.length() > 0)
                {
                    item = xTheObject.getName() + " [" + sDescription + "]";
                }
                else if (xTheObject instanceof IVPVersionObject)
                {
                    item = xTheObject.getUniqueName();
                }
                else
                {
                    item = xTheObject.getName();
                }
            }
            else if (xTheObject != null)
            {
                item = xTheObject.getName();
            }
        }
        return item;
    }

    // --------------------------------------------------------
    // ILinkObject methods
    public void getLinkedObject(java.util.List list)
    {
        // Links are collected in this order: properties (merged for instance items), the
        // referenced object, child items, then direct log items.
        appendLinks(list, getConfigurationProperties());
        appendLinks(list, getReferencedObject());
        appendLinks(list, getApplicationItems());
        appendLinks(list, getApplicationLogItems());
    }

    /**
     * add a new applicationLogItem
     */
    public synchronized ApplicationLogItem addApplicationLogItem(String name)
    {
        // Uniqueness is checked before the item is created. A duplicate name fails in checkUnique,
        // and nothing is added.
        applicationLogItemListSupport.checkUnique(name);
        return applicationLogItemListSupport.addApplicationLogItem(name, this);
    }

    /**
     * check if name is unique
     */
    public void checkUnique(String name)
    {
        // Does nothing when the log helper has not been built yet.
        if (null != applicationLogItemListSupport)
        {
            applicationLogItemListSupport.checkUnique(name);
        }
    }

    /**
     * Factory method to wrap the dObject.
     */
    protected Object fromInnerData(Object dObject)
    {
        // Each data object passed in is wrapped as an ApplicationLogItem owned by this item. An
        // argument of any other type fails the cast with ClassCastException.
        DApplicationLogItem dApplicationLogItem =
        (DApplicationLogItem) dObject;
        return new ApplicationLogItem(this, dApplicationLogItem);
    }

    /**
     * get the direct child application log items
     */
    public synchronized Vector getApplicationLogItems()
    {
        return applicationLogItemListSupport.getApplicationLogItems();
    }

    /**
     * get the application log item specified
     */
    public synchronized ApplicationLogItem getApplicationLogItem(String name)
    {
        ApplicationLogItem applicationLogItem = null;

        // Blank names are rejected as well as null, although the message mentions only null.
        if (null == name || name.trim().isEmpty())
        {
            throw new IllegalArgumentException("ApplicationLogItem name cannot be null.");
        }

        // if no delimiter found then check for top level log
        if (!name.contains(delimiter))
        {
            Vector logItems = getApplicationLogItems();
            applicationLogItem = checkForChild(logItems, name);
        }
        else
        {
            // Example: "a/b/c" finds top-level child a, then its child b, then b's child c.
            applicationLogItem = checkForNestedChild(this, name);
        }

        return applicationLogItem;
    }

    /**
     * Each segment must exist, or checkForChild throws IllegalArgumentException naming the missing
     * segment. A leading delimiter produces an empty first segment, so "/a" fails on "".
     */
    private ApplicationLogItem checkForNestedChild(IApplicationLogItemSupport paletteItem, String name)
    {
        ApplicationLogItem appItem = null;

        // create an array using specified delimiter
        String[] names = name.split("\\" + delimiter);

        int count = names.length;

        IApplicationLogItemSupport current = paletteItem;

        for (int i = 0; i < count; i++)
        {
            // get each full name part
            String path = names[i];

            Vector children = current.getApplicationLogItems();
            current = checkForChild(children, path);
        }

        // we are at the last part of the full name
        appItem = (ApplicationLogItem) current;

        return appItem;
    }

    /**
     * Returns the first child whose name matches exactly and never returns null. A null or empty
     * list, or no match, throws IllegalArgumentException.
     */
    private ApplicationLogItem checkForChild(Vector applicationLogItems, String name)
    {
        ApplicationLogItem applicationLogItem = null;

        if (null != applicationLogItems && !applicationLogItems.isEmpty())
        {
            ListIterator it = applicationLogItems.listIterator();

            while (it.hasNext())
            {
                ApplicationLogItem temp = (ApplicationLogItem) it.next();
                if (null != temp && temp.getName().equals(name))
                {
                    applicationLogItem = temp;
                    break;
                }
            }
        }

        if (null == applicationLogItem)
        {
            throw new IllegalArgumentException
            ("A child ApplicationLogItem named " + name + " does not exist.");
        }

        return applicationLogItem;
    }

    /**
     * remove the nested application log item
     */
    public synchronized void removeApplicationLogItem(ApplicationLogItem ApplicationLogItem)
    {
        // The removal result is not checked, so the owner is flagged even when the item was not
        // present.
        applicationLogItemListSupport.removeObject(ApplicationLogItem);
        if (owner != null)
        {
            owner.markChanged();
        }
    }

    /**
     * Direct children come first, followed by each child's own getAllApplicationLogItems result in
     * order. Example: children A and B, where A has A1, gives [A, B, A1].
     */
    public synchronized Vector getAllApplicationLogItems()
    {
        Vector result = new Vector();
        Vector logs = this.getApplicationLogItems();
        if (logs != null)
        {
            if (! logs.isEmpty())
            {
                result.addAll(logs);
                for (Object obj : logs)
                {
                    if (obj != null && obj instanceof ApplicationLogItem)
                    {
                        ApplicationLogItem log = (ApplicationLogItem) obj;
                        result.addAll(log.getAllApplicationLogItems());
                    }
                }
            }
        }
        return result;
    }

}// ApplicationItem
