package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class ApplicationLogItem extends Dependent implements IBoundObject, IApplicationLogItemSupport, ILinkObject {

    private DApplicationLogItem dApplicationLogItem;
    private String fullPath;
    /**
     * Transient; rebuilt by initialize() after deserialization.
     */
    private transient ApplicationLogItemListSupport applicationLogItemListSupport;
    private Keyed owner;
    public static String DELIMITER = "/";
    private Keyed referencedObject;
    private boolean selected = true;

	/**
	 * @return the fullPath
	 */
	public String getFullPath()
	{
		return fullPath;
	}

	/**
	 * @param fullPath the fullPath to set
	 */
	public void setFullPath(String fullPath)
	{
		this.fullPath = fullPath;
	}

    /**
     * The client is passed to setOwner as a Keyed, so it must also implement Keyed or the cast
     * throws.
     */
    protected ApplicationLogItem(AbstractClient clientData, DApplicationLogItem dApplicationLogItem) {
        this(dApplicationLogItem, clientData != null ? clientData.getServer() : null);
        setOwner((Keyed) clientData);
        initialize();
    }
    
    private void readObject(java.io.ObjectInputStream stream)
        throws java.lang.ClassNotFoundException, java.io.IOException
    {
        stream.defaultReadObject();
        // initialize() must run before the object is cached, because the transient child list is
        // null after defaultReadObject.
        initialize();
        //register the deserialized item with the local cache
        ServerImpl.getDefaultServer().getApplicationLogItemManager().addObjectToCache(this);
    }

    private void writeObject(java.io.ObjectOutputStream stream)
        throws java.io.IOException
    {
        //refresh the inner data before serializing the object hierarchy
        getInnerData();
        stream.defaultWriteObject();
    }
    
    /**
     * @return the owner
     */
    public Keyed getOwner() {
        return owner;
    }

    /**
     * @param owner the owner to set
     */
    protected void setOwner(Keyed owner) {
        this.owner = owner;
    }

    /**
     * Constructor used to create a new ApplicationLogItem.
     */
    protected ApplicationLogItem(Server server) {
        // A fresh DApplicationLogItem is created here and markNew() flags the item as not yet
        // persisted.
        this(new DApplicationLogItem(), server);
        markNew();
    }

    public ApplicationLogItem(DApplicationLogItem dApplicationLogItem, Server server) {
        super(dApplicationLogItem, server);
        this.dApplicationLogItem = dApplicationLogItem;
        initialize();
    }

    protected ApplicationLogItem(DApplicationLogItem dApplicationLogItem, Categorical categorical) {
        super(dApplicationLogItem, categorical);
        this.dApplicationLogItem = dApplicationLogItem;
        initialize();
    }
    
    /**
     * @return String representing the class type of this object.
     */
    public String getClassType() {
        return "ApplicationLogItem";
    }

    /**
     * Gets the current state of the inner data to send back
     * to the inner tier on update or create
     * @return The current state of the inner data
     */
    public Object getInnerData() {
        super.getInnerData();
        // Replaces the stored child array with the one from the list support on every call.
        dApplicationLogItem.setDApplicationLogItems((DApplicationLogItem[]) applicationLogItemListSupport.getInnerData());
        return dApplicationLogItem;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        boolean equal = false;
        
        if (obj instanceof ApplicationLogItem) {
            // if this is not a persistent ApplicationLogItem
            if (dApplicationLogItem.getKey() <= 0) {
                // then see if this is the same instance
                equal = (this == (ApplicationLogItem) obj);
            } else {
                // otherwise, see if the keys are the same
                equal = (dApplicationLogItem.getKey() == ((ApplicationLogItem) obj).getKey());
            }
        }
        
        return equal;
    }

    /**
     * Initializes non-serializable fields of this class.
     */
    private void initialize() {
        initApplicationLogItemSupport();
    }
    
    /**
     * Initializes the applicationLogItemListSupport object
     */
    private void initApplicationLogItemSupport() {
        // The null check stops the constructor that calls initialize() twice from building the
        // list support a second time.
        if (applicationLogItemListSupport == null) {
            applicationLogItemListSupport = new ApplicationLogItemListSupport(this, dApplicationLogItem.getDApplicationLogItems());
        }
    }

    /**
     * Returns whether or not logging is enabled for this <@link ApplicationLogItem>.
     * 
     * @return Whether or not logging is enabled for this <@link ApplicationLogItem>
     */
    public boolean isLogEnabled(){
        return dApplicationLogItem.isLogEnabled();
    }
    
    /**
     * Sets whether or not logging is enabled for this <@link ApplicationLogItem>.
     * 
     * @param isLogLevelEnabled true if logging is enabled for this <@link ApplicationLogItem>
     */
    public void setLogEnabled(boolean isLogLevelEnabled){
        boolean oldLogLevel = dApplicationLogItem.isLogEnabled();
        dApplicationLogItem.setLogEnabled(isLogLevelEnabled);
        firePropertyChange("logLevel", oldLogLevel, isLogLevelEnabled);
    }

    /**
     * Get the Application Key for this ApplicationLogItem.
     * 
     * @return the Application Key
     */
    public long getApplicationKey() {
        return dApplicationLogItem.getApplicationKey();
    }

    /**
     * @return the parent key.
     */
    public long getParentKey() {
        return dApplicationLogItem.getParentKey();
    }
    
    /**
     * @return String representation of the parent type.
     */
    public String getParentType() {
        return dApplicationLogItem.getParentType();
    }
    


    /**
     * 
     * @see IApplicationLogItemSupport#addApplicationLogItem(String)
     */
    public synchronized ApplicationLogItem addApplicationLogItem(String name) {
    	// checkUnique runs before the add so a duplicate name is rejected before anything is
    	// created.
    	applicationLogItemListSupport.checkUnique(name);
        return applicationLogItemListSupport.addApplicationLogItem(name, this);
    }

    protected Object fromInnerData(Object innerData) {
        // Children are built with this item as their Categorical parent.
        return new ApplicationLogItem(this, (DApplicationLogItem) innerData);
    }

    /**
     * @return A vector of child ApplicationLogItem objects
     */
    public synchronized Vector getApplicationLogItems() {
        return applicationLogItemListSupport.getApplicationLogItems();
    }

    /**
     * Removes the specific ApplicationLogItem from the cross-callback collection for this object.
     * 
     * @param item - The child item to remove
     */
    public synchronized void removeApplicationLogItem(ApplicationLogItem item) {
        // Marks the owner changed, not this item, after removal.
        applicationLogItemListSupport.removeObject(item);
        
        if (owner != null) {
        	owner.markChanged();
        }
    }

    /**
     * 
     * Marks the ApplicationLogItem object and its owner as having changed information.
     */
    protected void markChanged() {
        super.markChanged();
        if (owner != null) {
        	owner.markChanged();
        }
    }
    
    /**
     * 
     * Retrieves the matching child ApplicationLogItem object from the cross-callback
     * collection for this object.<br><br>
     * 
     * This method accepts a single name or a fully qualified name delimited by the @link{ApplicationLogItem#DELIMITER}
     * scope.
     * 
     * @param name to retrieve
     * @return The child ApplicationLogItem object.
     * @throws IllegalArgumentException when the name is empty or there is no object by the given name.
     */
    public ApplicationLogItem getApplicationLogItem(String name) {
    	ApplicationLogItem item = null;
    	
    	if (name == null || name.trim().isEmpty()) {
    		throw new IllegalArgumentException("ApplicationLogItem name cannot be null.");
    	}
    	
    	// A name with no DELIMITER is looked up among direct children only. Example: "a/b" means
    	// child "b" of child "a".
    	if (!name.contains(DELIMITER)) {
    		item = checkForChild(this.getApplicationLogItems(), name);
    	} else {
    		item = checkForNestedChild(this, name);
    	}
    	
		return item;    
	}
    
    private static ApplicationLogItem checkForNestedChild(IApplicationLogItemSupport applicationLogItemSupport, String name) {
		ApplicationLogItem item = null;
    	// split drops trailing empty strings, but a leading "/" gives an empty first segment,
    	// which no child name matches, so the lookup throws.
    	String[] objectNames = name.split(ApplicationLogItem.DELIMITER);
    	int length = objectNames.length;
    	IApplicationLogItemSupport currentSupporter = applicationLogItemSupport;

    	for (int i = 0; i < length; i++) {
    		String nestedObject = objectNames[i];
        	item = checkForChild(currentSupporter.getApplicationLogItems(), nestedObject);
        	// Each level searches only the children of the item found at the level before.
        	currentSupporter = item;
		}
    	
    	return item;
    }
    
    private static ApplicationLogItem checkForChild(Vector<ApplicationLogItem> children, String name) {
    	ApplicationLogItem match = null;
    	
    	
    	if (children != null && !children.isEmpty()) {
        	ListIterator<ApplicationLogItem> iterator = children.listIterator();
        	
        	while (iterator.hasNext()) {
        		ApplicationLogItem item = iterator.next();
				// Matching is exact and case-sensitive, and the first match wins.
				if (item != null && item.getName().equals(name)) {
        			match = item;
        			break;
        		}
			}
        	
        }
		
        // Throws rather than returning null, so callers never see a null result.
        if (match == null) {
        	String message = "A child ApplicationLogItem named " + name + " does not exist.";
        	throw new IllegalArgumentException(message);
        }
    	
		return match;
	}

	/**
     * Retrieves a <@link Vector> of <@link ApplicationLogItem>s for the given <@link ApplicationLogItem>
	 * that are enabled for logging.
	 * 
     * @param applicationLogItem The <@link ApplicationLogItem> to get child <@link ApplicationLogItem>s from.
     * @param enabledApplicationLogItems The <@link Vector> to append to
     * @return A <@link Vector> of <@link ApplicationLogItem>s for the given <@link ApplicationLogItem>.
     */
    public synchronized Vector getEnabledApplicationLogItems(ApplicationLogItem applicationLogItem, Vector enabledApplicationLogItems) {
   		// Adds keys, not items. A disabled item stops the walk, so children of a disabled item are
   		// never added even when they are enabled themselves.
   		if (enabledApplicationLogItems == null) {
   			enabledApplicationLogItems = new Vector();
   		}
    	
   		if (applicationLogItem.isLogEnabled()) { 
    		if (!enabledApplicationLogItems.contains(applicationLogItem.getKey())) {
        		enabledApplicationLogItems.add(applicationLogItem.getKey());
    		}
    		
    		Vector children = applicationLogItem.getApplicationLogItems();
    		if (children != null && !children.isEmpty()) {
    			for (int i = 0; i < children.size(); i++) {
    				ApplicationLogItem child = (ApplicationLogItem) children.get(i);
    				getEnabledApplicationLogItems(child, enabledApplicationLogItems);
    			}
    		}
    	}

    	return enabledApplicationLogItems;
    }
    
    /**
     * Retrieves a <@link Vector> of all <@link ApplicationLogItem>s.
     * 
     * @return A  <@link Vector> of all <@link ApplicationLogItem>s.
     */
    public synchronized Vector getAllApplicationLogItems() {
		Vector allApplicationLogItems = new Vector();
		allApplicationLogItems = getChildApplicationLogItems(this, allApplicationLogItems);
   		return allApplicationLogItems;
    }
    
    /**
     * Recursively returns a collection of this <@link ApplicationLogItem> and all
     * nested children for adding to a <@link Vector> of all <@link ApplicationLogItem>s.
     * 
     * @param applicationLogItem
     * @param allApplicationLogItems
     * @return a collection of this <@link ApplicationLogItem> and all
     * nested children for adding to a <@link Vector> of all <@link ApplicationLogItem>s.
     */
    private synchronized Vector getChildApplicationLogItems(ApplicationLogItem applicationLogItem, Vector allApplicationLogItems) {
    	Vector children = applicationLogItem.getApplicationLogItems();
		if (children != null && !children.isEmpty()) {
			// Children are added before recursing, so the result is in level order per branch and
			// never contains this item itself.
			allApplicationLogItems.addAll(children);
			Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				Object nextObject = iterator.next();
				if (nextObject != null && nextObject instanceof ApplicationLogItem) {
					ApplicationLogItem child = (ApplicationLogItem) nextObject;
					getChildApplicationLogItems(child, allApplicationLogItems);
	    		}
			}
		} 
    	
    	return allApplicationLogItems;
    }

    /**
     * Returns the formatted name of this <@link ApplicationLogItem>.
     * 
     * @return The formatted name of this <@link ApplicationLogItem>.
     */
    public String toString() {
    	return dApplicationLogItem.getName();
    }    
    
	public long getObjectKey()
	{
		return this.dApplicationLogItem.getKey();
	}
	
    /**
     * 
     * @return Returns the stored reference to the object referenced by this <@link ApplicationLogItem>
     */
	public Keyed getReferencedObject() {
		// The unsynchronized first check avoids locking once the reference has been fetched;
		// _getReferencedObject checks again under the lock.
		if (referencedObject == null) {
			return _getReferencedObject();
		} else {
			return referencedObject;
		}
	}
	
	/**
	 * Retrieves the externally referenced object. This could exist on the inner-tier, and would then be stored locally
	 * in the referencedObject field. The synchronization here is insuring we aren't making multiple calls to
	 * ObjectManager, hence will return the local reference the second time this is called.
	 * 
	 * @return the object externally referenced by this <@link ApplicationLogItem>
	 */
	private synchronized Keyed _getReferencedObject()
	{
	    if (referencedObject == null)
	    {
	        try
	        {
	            referencedObject = getServerImpl().getObjectManager(IObjectTypes.APPLICATION_LOG_ITEM).getObject(getObjectKey());
	        }
	        catch (AlleviaException de)
	        {
	            // On failure the exception is logged and null is returned; a later call tries the
	            // fetch again.
	            EventLog.logException(de, this, "getReferencedObject(TYPE_APPLICATION_LOG_ITEM," + getObjectKey() + ")");
	        }
	    }

	    return referencedObject;
	}

    /**
     * 
     * @return true if logging is enabled for this ApplicationLogItem and all its parents.
     */
	public synchronized boolean areAllParentsEnabled(){
		return areAllParentsEnabled(this);
	}
	
    private synchronized boolean areAllParentsEnabled(ApplicationLogItem item){
    	boolean enabled = false;
    	
    	if (item != null){
    		enabled = item.isLogEnabled();
    		
    		if (!enabled){
    			return enabled;
    		}

    		String parentType = item.getParentType();
    		long parentKey = item.getParentKey();
    		// Walks up while the parent type is "222". A parent type that is not numeric (a class
    		// type such as "Application") ends the walk.
    		while (enabled && parentType != null && parentType.equals(Short.toString(IObjectTypes.APPLICATION_LOG_ITEM))){
				try {
					if (Short.parseShort(parentType) == IObjectTypes.APPLICATION_LOG_ITEM){
						// The looked-up parent is kept in a local, so checking the chain leaves
						// this item's owner as it was.
						Keyed parent = getServerImpl().getApplicationLogItemManager().getApplicationLogItem(parentKey);
						if (parent != null && parent instanceof ApplicationLogItem){
		    				ApplicationLogItem parentApplicationLogItem = (ApplicationLogItem) parent;
		    				parentType = parentApplicationLogItem.getParentType();
		        			parentKey = parentApplicationLogItem.getParentKey();
		        			// Recursing into the parent already checks the rest of the chain; the
		        			// loop then continues with the grandparent, so upper ancestors are
		        			// checked again.
		        			enabled = areAllParentsEnabled(parentApplicationLogItem);
		    			} else {
		    				parentType = null;
		    			}
					} else{
						return enabled;
					}
				} catch (AlleviaException e) {
					// A lookup failure ends the walk, as a parent that is not found does.
					e.printStackTrace();
					parentType = null;
				}

	    	}
    	}
    	
    	return enabled;
    }
	
    
    /**
     * 
     * @return true if this ApplicationLogItem and all its parents are selected.
     */
	public synchronized boolean areAllParentsSelected(){
		return areAllParentsSelected(this);
	}
    
    public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

    private synchronized boolean areAllParentsSelected(ApplicationLogItem item){
    	boolean enabled = false;
    	
    	if (item != null){
    		enabled = item.isSelected();

    		String parentType = item.getParentType();
    		long parentKey = item.getParentKey();
    		// Compares text against "222" instead of parsing, so a non-numeric parent type ends
    		// the walk without throwing.
    		while (enabled && parentType != null && parentType.equals(Short.toString(IObjectTypes.APPLICATION_LOG_ITEM))){
				try {
					if (Short.parseShort(parentType) == IObjectTypes.APPLICATION_LOG_ITEM){
						Keyed parent = getServerImpl().getApplicationLogItemManager().getApplicationLogItem(parentKey);
						if (parent != null && parent instanceof ApplicationLogItem){
		    				ApplicationLogItem parentApplicationLogItem = (ApplicationLogItem) parent;
		    				parentType = parentApplicationLogItem.getParentType();
		        			parentKey = parentApplicationLogItem.getParentKey();
		        			enabled = areAllParentsSelected(parentApplicationLogItem);
		    			} else {
		    				parentType = null;
		    			}
					} else{
						return enabled;
					}
				} catch (AlleviaException e) {
					e.printStackTrace();
					parentType = null;
				}

	    	}
    	}
    	
    	return enabled;
    }

	/**
	 * @see com.allevia.compatibility.client.ILinkObject#getLinkedObject(java.util.List)
	 */
	public void getLinkedObject(List container) {

		appendLinks(container, getApplicationLogItems());

	}

	public void setName(String name) {
		// The value returned by getOwner() is discarded.
		getOwner();
		super.setName(name);
	}
	
	/**
	 * 
	 * @param name to verify against the @link{ApplicationLogItemListSupport}
	 */
	public void checkUnique(String name) {
		if (applicationLogItemListSupport != null) {
			applicationLogItemListSupport.checkUnique(name);
		}
	}

}
