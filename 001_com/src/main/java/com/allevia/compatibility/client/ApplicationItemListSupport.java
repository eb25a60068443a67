/*
 * Keeps the list of ApplicationItem wrappers for a client, each wrapping a DApplicationItem
 * record. New records get the NEW flag, are wrapped by fromInnerData and appended through the base
 * list's addObject. Removal only sets the DELETED flag, so removed items stay in the list. For
 * that reason the find methods, addObject, addClass and getApplicationItems all check the flag,
 * and a removed item never blocks adding a fresh one. The inner data is refreshed just before
 * serialization.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DApplicationItem;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * DApplicationItem specific implementation of the KeyedDependentListSupport
 * 
 */
class ApplicationItemListSupport extends KeyedDependentListSupport implements Serializable{


    /**
     * The owner is handed to every ApplicationItem built by fromInnerData and receives the change
     * notifications sent from removeItem.
     */
    ApplicationItemListSupport(AbstractClient owner, DApplicationItem[] innerData) {
        super(owner, innerData);
    }

	private void readObject(java.io.ObjectInputStream stream)
	    throws java.lang.ClassNotFoundException, java.io.IOException
	{
	    stream.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream stream)
	    throws java.io.IOException
	{
	    //refresh the inner data before serializing the object hierarchy
	    getInnerData();
	    stream.defaultWriteObject();
	}

	protected Class getInnerType() {
        return DApplicationItem.class;
    }

    /**
     * Unlike addClass, this appends without first looking for a live item of the same type, so two
     * calls with one type give two entries.
     */
    private ApplicationItem createApplicationItem(short objectType) {
        DApplicationItem dai = new DApplicationItem();
        dai.setModificationFlag(IModificationFlags.NEW);
        dai.setObjectType(objectType);
        ApplicationItem ai = (ApplicationItem)fromInnerData(dai);
        super.addObject(ai);
        return ai;
    }
        
    private ApplicationItem createApplicationItem(Keyed key) {
        DApplicationItem dai = new DApplicationItem();
        dai.setModificationFlag(IModificationFlags.NEW);
        // A null key leaves name, key and type unset, yet the blank item is still wrapped and
        // appended.
        if (key != null ) {
            dai.setName(key.getName());
            dai.setObjectKey(key.getKey());
            dai.setObjectType(DataTypeMapper.getObjectTypeByClassName(key.getClassType()));
        }
    
        ApplicationItem ai = (ApplicationItem)fromInnerData(dai);
        super.addObject(ai);
        return ai;
    }

    protected ApplicationItem addObject(Keyed obj) {
        // Passing false skips entries flagged DELETED. If the only item for type 3 and key 42 was
        // removed earlier, a second item for that pair is appended rather than the old one being
        // revived.
        ApplicationItem ai = findApplicationItemByKey(
                DataTypeMapper.getObjectTypeByClassName(obj.getClassType()),
                obj.getKey(), false);
        if (ai == null) {
            DApplicationItem dai = new DApplicationItem();
            dai.setModificationFlag(IModificationFlags.NEW);
            dai.setObjectKey(obj.getKey());
            dai.setObjectType(DataTypeMapper.getObjectTypeByClassName(obj.getClassType()));
            // Only key and type are copied here; the name is not, unlike in
            // createApplicationItem(Keyed).
            ai = (ApplicationItem) fromInnerData(dai);
            super.addObject(ai);
        }
        return ai;
    }
    
    protected ApplicationItem addClass(short type) {
        ApplicationItem ai = findApplicationItemByClass(type, false);
        if (ai == null) {
            DApplicationItem dai = new DApplicationItem();
            dai.setModificationFlag(IModificationFlags.NEW);
            dai.setObjectType(type);
            ai = (ApplicationItem) fromInnerData(dai);
            super.addObject(ai);
        }
        return ai;
    }

    protected boolean removeItem(ApplicationItem item) {
        if (item != null) {
            DApplicationItem dai = (DApplicationItem) item.getInnerData();
            // This is a soft delete: the item stays in the list with the DELETED flag, which
            // isDeleted reads, so later lookups and getApplicationItems leave it out.
            dai.setModificationFlag(IModificationFlags.DELETED);

            // The owner is marked changed and sent event 11001 with the item before this list
            // records its own change.
            owner.markChanged();
            owner.fireClientObjectEvent(11001, item);
            setChanged(true);
            return true;
        }
        return false;
    }
    
    /**
     * toInnerData and fromInnerData convert between a wrapper and its DApplicationItem;
     * fromInnerData always builds a new wrapper bound to owner.
     */
    protected Object toInnerData(Object obj) {
        return (DApplicationItem)((ApplicationItem)obj).getInnerData();
    }

    protected Object fromInnerData(Object obj) {
        return new ApplicationItem(owner, (DApplicationItem)obj);
    }

    
    public ApplicationItem findApplicationItemByClass(short type, boolean checkDeleted) {
        ApplicationItem retVal = null;
        if (objects != null) {
            for (int i = 0; i < objects.size(); i++) {
                ApplicationItem appItem = (ApplicationItem) objects.get(i);
                DApplicationItem diai = (DApplicationItem) appItem.getInnerData();
                if (diai.getObjectType() == type) {
                    // With checkDeleted true, the first item of the type is returned even if it is
                    // deleted; with false, deleted items are passed over and the search continues.
                    if (checkDeleted) {
                        retVal = appItem;
                        break;
                    } else if (!isDeleted(appItem)) {
                        retVal = appItem;
                        break;
                    }
                }
            }
        }
        return retVal;
    }

    private ApplicationItem findApplicationItemByKey(short type, long key, boolean checkDeleted) {
        if (objects != null) {
            for (int i = 0; i < objects.size(); i++) {
                ApplicationItem ai = (ApplicationItem) objects.get(i);
                DApplicationItem dai = (DApplicationItem) ai.getInnerData();
                if (dai.getObjectType() == type
                     && dai.getObjectKey() == key) {
                    if (checkDeleted) {
                        return ai;
                    } else if (!isDeleted(ai)) {
                        return ai;
                    }
                }    
            }   
        }
        return null;
    }
    
    private boolean isDeleted(ApplicationItem ai) {
        // A null entry counts as deleted, so getApplicationItems drops it as well.
        if (ai == null) {
            return true;
        }
        DApplicationItem dai = (DApplicationItem) ai.getInnerData();
        if (dai.getModificationFlag() == IModificationFlags.DELETED) {
            return true;
        } 
        return false;
    }
    
    protected Vector getApplicationItems() {
        // Returns a new Vector holding only the live items, so adding to or removing from the
        // result does not touch this list.
        Vector<Object> origItems = new Vector<Object>();
        List results = super.getAllObjects();
        if (results != null) {
            int size = results.size();
            for (int i = 0; i < size; i++) {
                ApplicationItem ai = (ApplicationItem) results.get(i);
                if (!isDeleted(ai)) {
                    origItems.add(ai);
                }
            }
        }
        
        return origItems;
    }
    
}
