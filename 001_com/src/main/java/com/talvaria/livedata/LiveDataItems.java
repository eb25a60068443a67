/*
 * Holds the list of LiveDataItem children of a LiveDataGroup and ties their lifecycle to it. start
 * resolves the group's FTLDItems and then starts each item. stop stops each item, which removes
 * its own FTLDItem, and only then clears and drops the collection. addItem and removeItem fire an
 * "items" change carrying before and after array snapshots, and they start or stop that single
 * item when the collection is already started.
 */
package com.talvaria.livedata;

import java.util.List;
import java.util.Vector;

public class LiveDataItems extends LiveDataBase {
	private List items;
	transient LiveDataGroup parent;
	transient FTLDItems ftldItems;
public	LiveDataItems() {super();}

	protected void	start()
			throws FTException {
		getFTLDItems();		// will ensure ftldItems is allocated
		LiveDataItem[] liveDataItems = getItems();
		
		if (liveDataItems != null) {
			for (int i = 0; i < liveDataItems.length; i++) {
				// Items start after getFTLDItems, because each item's stop later removes itself
				// through getParent().getFTLDItems().
				liveDataItems[i].start();
			}
		}
	}

	protected void	stop()
			throws FTException {
		LiveDataItem[] liveDataItems = getItems();
		
		if (liveDataItems != null) {
			for (int i = 0; i < liveDataItems.length; i++) {
				liveDataItems[i].stop();
			}
		}
		if (ftldItems != null) {
			ftldItems.clear();
			ftldItems = null;
		}
	}

public	LiveDataGroup	getParent()					{return parent;}
protected void		setParent(LiveDataGroup newParent)	{parent = newParent;}

private List getItemList() {
	// The Vector is created lazily; setItems discards it and rebuilds it.
	if (items == null) items = new Vector();
	return items;
}

private void addItem(LiveDataItem itemToAdd) {
	// The parent must be set before the item is used, because item.stop reaches its FTLDItems
	// through it.
	itemToAdd.setParent(this);
	getItemList().add(itemToAdd);
}

public LiveDataItem addItem(String name) throws FTException {
	LiveDataItem[]	oldItems = getItems();
	LiveDataItem 	item = new LiveDataItem();
	
	// Naming first means a blank name throws before the list or the listeners are touched.
	item.setName(name);
	addItem(item);

	// Both arguments are fresh arrays from Utility.toArray, so listeners see distinct old and new
	// snapshots.
	firePropertyChange("items", oldItems, getItems());

	if (isStarted())	{
		item.start();
	}

	return item;
}

public void removeItem(LiveDataItem itemToRemove) throws FTException {
	if (isStarted())	{
		itemToRemove.stop();
	}

	LiveDataItem[] oldItems = getItems();
	// If the item is not in the list, nothing is removed but the event is still fired.
	getItemList().remove(itemToRemove);

	firePropertyChange("items", oldItems, getItems());
}

protected LiveDataItem getItem(FTLDItem ftldItem) throws FTException {
	LiveDataItem[] localItems = getItems();
	
	if (localItems != null) {
		for (int i = 0; i < localItems.length; i++) {
			// Calling getFTLDItem creates FTLDItems for items that were not started yet.
			if (localItems[i].getFTLDItem() == ftldItem) return localItems[i];
		}
	}
	return null;
}

protected LiveDataItem getItem(String itemName) {
	if (itemName != null) {
		LiveDataItem[] localItems = getItems();
		if (localItems != null) {
			for (int i = 0; i < localItems.length; i++) {
				// Names are not checked for duplicates, so the first match wins.
				if (itemName.equals(localItems[i].getName())) {
					return localItems[i];
				}
			}
		}
	}
	return null;
}

public	LiveDataItem[]	getItems() {
	return (LiveDataItem[]) Utility.toArray(LiveDataItem.class, getItemList());
}

public void setItems(LiveDataItem[] items) {
	// The list is replaced directly, with no change event and no start of the new items.
	this.items = null;
	if (items != null) {
		for (int i = 0; i < items.length; i++) {
			addItem(items[i]);
		}
	}
}

public FTLDItems getFTLDItems() throws FTException {
	if (ftldItems == null) {
		// Requires the parent group to be set.
		ftldItems = getParent().getFTLDGroup().getItems();
	}
	return ftldItems;
}
}
