package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Keeps the log items of one owner, each held as an ApplicationLogItem wrapping a
 * DApplicationLogItem. Entries flagged 3 stay in the list but are treated as deleted.
 */
public class ApplicationLogItemListSupport extends KeyedDependentListSupport implements java.io.Serializable {
	ApplicationLogItemListSupport(AbstractClient parent, DApplicationLogItem[] inner) {
		super(parent, inner);
	}

	/**
	 * Deserializes an instance of this class.
	 *
	 * @param i the deserialization stream.
	 */
	private void readObject(java.io.ObjectInputStream i) throws ClassNotFoundException, java.io.IOException {
		i.defaultReadObject();
	}

	/**
	 * Serializes an instance of this class. The inner data is refreshed before the default
	 * serialization is written.
	 *
	 * @param o the serialization stream.
	 */
	private void writeObject(java.io.ObjectOutputStream o) throws java.io.IOException {
		// Called only for its side effect, so that subclass state is pushed into the inner data
		// before the fields are written.
		getInnerData();
		o.defaultWriteObject();
	}

	protected Class getInnerType() {
		return DApplicationLogItem.class;
	}

	protected Object toInnerData(Object outerData) {
		return ((ApplicationLogItem) outerData).getInnerData();
	}

	protected Object fromInnerData(Object innerData) {
		// Anything that is not a DApplicationLogItem, null included, maps to null rather than
		// throwing.
		if (innerData != null && (innerData instanceof DApplicationLogItem)) {
			return new ApplicationLogItem(this.owner, (DApplicationLogItem) innerData);
		}
		return null;
	}

	/**
	 * Helper method that creates a new ApplicationLogItem and adds it to the objects vector.
	 */
	private ApplicationLogItem createApplicationLogItem(String name) {
		DApplicationLogItem innerData = new DApplicationLogItem();
		// Flag 0 marks the entry as live. Only the value 3 is read as deleted in this class.
		innerData.setModificationFlag(IModificationFlags.NEW);
		innerData.setName(name);

		ApplicationLogItem result = (ApplicationLogItem) fromInnerData(innerData);
		super.addObject(result);
		return result;
	}

    /**
     * Adds a new ApplicationLogItem to this list. The new ApplicationLogItem
     * will be initialized with the specified name. The keyed
     * object specified as the 2nd argument is the object that should be marked as the parent for
     * the new ApplicationLogItem.
     *
     * @param name Name of new ApplicationLogItem to create
     * @param parent the parent of the ApplicationLogItem.
     * @return The new ApplicationLogItem.
     * @throws IllegalArgumentException if an ApplicationLogItem with the same name already exists.
     * @see #addApplicationLogItem(ApplicationLogItem, Keyed)
     */
	public ApplicationLogItem addApplicationLogItem(String name, Keyed parent) {
		DApplicationLogItem inner = new DApplicationLogItem();
		if (name != null) {
			inner.setName(name);
		}
        ApplicationLogItem item = null;
		// fromInnerData always wraps a DApplicationLogItem, so outer is non-null here. A duplicate
		// name still makes the call below throw.
		Object outer = fromInnerData(inner);
		if (outer != null && (outer instanceof ApplicationLogItem)) {
            item = (ApplicationLogItem) outer;
			addApplicationLogItem((ApplicationLogItem)outer,parent);
		}
        return item;
	}

	/**
	 * Adds an existing ApplicationLogItem to this list and links it to the given parent.
     *
     * The keyed parameter references the object that is considered the parent of the
     * ApplicationLogItem.
     *
	 * @param aLogItem An existing ApplicationLogItem to be added to this list.
     * @param parent the parent of the log item
     * @return the added ApplicationLogItem.
	 */
	public ApplicationLogItem addApplicationLogItem(ApplicationLogItem aLogItem, Keyed parent) {
		// Check if a log item with the same name already exists.
		if (this.objects != null) {
			// Names are compared across every entry, including those flagged deleted, so a removed
			// name cannot be reused until the entry leaves the list. A null name on aLogItem
			// throws NullPointerException once the list is non-empty.
			ListIterator iter = this.objects.listIterator();
			String newName = aLogItem.getName();
			while (iter.hasNext()) {
				ApplicationLogItem ch = (ApplicationLogItem) iter.next();
				String oldName = ch.getName();
				if (newName.equals(oldName)) {
					// If so, throw an exception.
					throw new IllegalArgumentException("Cannot create a duplicate ApplicationLogItem named " + newName + ".");
				}
			}
		}

        // Nothing has been changed before this point, so a duplicate name leaves the list
        // untouched.
        DApplicationLogItem innerData = (DApplicationLogItem) aLogItem.getInnerData();

		// Resets the modification flag and adds it to the list.
		innerData.setModificationFlag(IModificationFlags.NEW);
		// The item is added before the parent is read, so a null parent throws on the next line
		// with the item already in the list.
		super.addObject(aLogItem);

    	// Set the application key and the parent key properties.
        innerData.setParentKey(parent.getKey());
        innerData.setParentType(parent.getClassType());

        // The application key is copied only when the parent is itself a log item. Other parents
        // leave it unset.
        if (parent instanceof ApplicationLogItem)
            innerData.setApplicationKey(((ApplicationLogItem)parent).getApplicationKey());
        
        if (parent != null) {
            parent.markChanged();
        }

		// Sets the outer data parent of this new aLogItem
		aLogItem.setOwner(parent);

		return aLogItem;
	}

	/**
	 * Returns true if the specified object is considered deleted in the in memory cache.
	 */
	private boolean isDeleted(ApplicationLogItem aCh) {
		// A null entry counts as deleted, so lookups and listings skip it.
		if (aCh == null) {
			return true;
		}
		else if (((DApplicationLogItem) aCh.getInnerData()).getModificationFlag() == IModificationFlags.DELETED) {
			return true;
		}
		return false;
	}

	/**
	 * Finds the object in the in memory cache by it's objectKey.
	 *
	 * @param key the object key
	 * @param includeDeleted If true, the returned object can be marked deleted.
	 * @return The ApplicationLogItem or null if not found.
	 */
	private ApplicationLogItem findApplicationLogItemByKey(long key, boolean includeDeleted) {
		if (this.objects != null) {
			for (int i = 0; i < this.objects.size(); i++) {
				ApplicationLogItem daLogItem = (ApplicationLogItem) this.objects.get(i);
				DApplicationLogItem aCh = (DApplicationLogItem) daLogItem.getInnerData();
				// The first entry with a matching key wins. With includeDeleted false, a deleted
				// match is passed over and the search goes on to later entries.
				if (aCh.getKey() == key) {
					if (includeDeleted) {
						return daLogItem;
					}
					else if (!isDeleted(daLogItem)) {
						return daLogItem;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Adds an entry for the given keyed object unless a non-deleted entry with its key
	 * already exists, in which case that entry is returned.
	 *
	 * @return The existing or added entry.
	 */
	protected ApplicationLogItem addObject(Keyed obj) {
		// Deleted entries are ignored here, so a key whose entry was removed gets a fresh entry
		// next to the deleted one.
		ApplicationLogItem ret = findApplicationLogItemByKey(obj.getKey(), false);
		if (ret == null) {
			// The new entry takes the object's key, which is what the lookup above matches on.
			DApplicationLogItem inner = new DApplicationLogItem();
			inner.setModificationFlag(IModificationFlags.NEW);
			inner.setKey(obj.getKey());

			ret = (ApplicationLogItem) fromInnerData(inner);
			super.addObject(ret);
		}
		return ret;
	}

	/**
	 * Gets the vector of ApplicationLogItems.
	 */
	protected Vector getApplicationLogItems() {
		// Returns a new Vector, so callers may change it without touching the list. Deleted and
		// null entries are left out.
		Vector ret = new Vector();
		List all = super.getAllObjects();
		if (all != null) {
			int sz = all.size();
			for (int i = 0; i < sz; i++) {
				ApplicationLogItem ch = (ApplicationLogItem) all.get(i);
				if (!isDeleted(ch)) {
					ret.add(ch);
				}
			}
		}
		return ret;
	}

    /**
     * Removes an aLogItem contained in this list. The aLogItem needs to have a non null inner data object
     * @param aLogItem The ApplicationLogItem to remove
     * @return true if the removal was successful, false otherwise.
     */
    protected boolean removeApplicationLogItem(ApplicationLogItem aLogItem) {
        if (aLogItem != null) {
            // Get the inner data object from the ApplicationLogItem and flag it for deletion.
            DApplicationLogItem innerData = (DApplicationLogItem)aLogItem.getInnerData();
            // Removal only flags the entry with 3. The object stays in the list, and the 11001
            // event tells listeners it was removed.
            innerData.setModificationFlag(IModificationFlags.DELETED);
            owner.markChanged();
            owner.fireClientObjectEvent(11001, aLogItem);
            setChanged(true);
            return true;
        }
        else {
            return false;
        }
    }

	/**
	 * Deleted entries are checked too. A null name throws NullPointerException when the list is
	 * not empty.
	 */
	public void checkUnique(String name) {
		List ApplicationLogItems = getAllObjects();
		if (ApplicationLogItems != null) {
			ListIterator iter = ApplicationLogItems.listIterator();
			while (iter.hasNext()) {
				ApplicationLogItem ch = (ApplicationLogItem) iter.next();
				String oldName = ch.getName();
				if (name.equals(oldName)) {
	 				throw new IllegalArgumentException("Cannot create a duplicate ApplicationLogItem named " + name + ".");
				}
			}
		}
	}

    /**
     * Names are compared with equals. Two null names count as duplicates, because Vector.contains
     * matches null to null.
     */
    public void checkAllNamesAreUnique() {
        List ApplicationLogItems = getAllObjects();
        if (ApplicationLogItems != null) {
            ListIterator iter = ApplicationLogItems.listIterator();
            Vector vec = new Vector();
            while (iter.hasNext()) {
                ApplicationLogItem ch = (ApplicationLogItem) iter.next();
                String name = ch.getName();
                if (vec.contains(name)) {
                    throw new IllegalArgumentException("Cannot create duplicate ApplicationLogItem named " + name + ".");
                }
                vec.add(name);
            }
        }
    }
}
