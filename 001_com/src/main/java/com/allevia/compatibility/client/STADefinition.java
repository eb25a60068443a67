/*
 * Wraps a DSTADefinition protocol object as a client-side definition inside a FlexibleStateModel,
 * keeping its items and indexes as client objects in two transient list supports. The supports are
 * built from the inner arrays on construction, deserialization and setInnerData, and getInnerData
 * writes them back, with their changed flags, before the object is serialized or handed on. Edits
 * mark this definition and its owner changed, and a save event from the owner clears those flags
 * again. Instance creation and lookup go through the server's object state history manager, and
 * failures become a Response or an empty Vector.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DSTADefinition;
import com.allevia.plantops.common.dataobjects.DSTADefinitionIndex;
import com.allevia.plantops.common.dataobjects.DSTADefinitionItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class STADefinition extends com.allevia.compatibility.client.Keyed implements com.allevia.compatibility.client.IAuditInfo, KeyedStatusListener, Serializable {

	// Parent flexible state model that this definition belongs to.
	// Changes are passed up to it and it is notified of them.
	private FlexibleStateModel owner;

	// Inner protocol object holding the STADefinition data.
	private DSTADefinition dSTADefinition;

	// non-serializable vector of STADefinitionItem's used to maintain the order of displaying
	// these objects.
	private transient STADefinitionItemSupport itemSupport;

	// non-serializable vector of STADefinitionIndex used to maintain the order of displaying
	// these objects.
	private transient STADefinitionIndexSupport indexSupport;

	// creates a new empty definition.
	protected STADefinition(FlexibleStateModel owner) {
		// A definition built this way starts marked new, after the wrapping constructor has set up
		// its item and index supports.
		this(owner, new DSTADefinition());
		markNew();
	}

	// wraps the given inner protocol object.
	protected STADefinition(FlexibleStateModel owner, DSTADefinition xDSTADefinition) {
		// The supports are built from the given object's arrays before this object registers as a
		// keyed status listener on the owner, so the owner's save events reach objectSaved.
		super(xDSTADefinition, owner.getServerImpl());

		this.owner = owner;
		dSTADefinition = xDSTADefinition;
		initialize(dSTADefinition);

		if (this.owner != null) {
			this.owner.addKeyedStatusListener(this);
		}
	}

	// JDK serialization for STADefinition
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		// Both list supports are transient, so they are rebuilt here from the deserialized inner
		// object.
		ois.defaultReadObject();

		initialize(dSTADefinition);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// Syncs the client item and index lists into the inner object first; the transient
		// supports are not written, so edits held only there would otherwise be lost.
		getInnerData();
		oos.defaultWriteObject();
	}

	public String getClassType() {
		return "STADefinition";
	}

	protected Object getInnerData() {
		super.getInnerData();

		// The inner object carries each array together with whether its list changed, so the
		// receiver can tell an untouched list from an edited one.
		dSTADefinition.setSTADefinitionItems((DSTADefinitionItem[]) itemSupport.getInnerData());
		dSTADefinition.setSTADefinitionItemsChanged(itemSupport.isChanged());
		dSTADefinition.setSTADefinitionIndexes((DSTADefinitionIndex[]) indexSupport.getInnerData());
		dSTADefinition.setSTADefinitionIndexesChanged(indexSupport.isChanged());

		return dSTADefinition;
	}

	protected synchronized void setInnerData(DSTADefinition xDSTADefinition) {
		super.setInnerData(xDSTADefinition);
		// When an inner object was already held, the old item support is cleaned up before both
		// supports are rebuilt from the replacement and a refresh event is fired.
		if (dSTADefinition != null) {
			itemSupport.cleanup();
			itemSupport = null; // Allow gc
		}

		dSTADefinition = xDSTADefinition;

		if (dSTADefinition != null) {
			initialize(dSTADefinition);
			this.fireRefreshed();
		}
	}

	protected synchronized void markChanged() {
		// Marking this definition changed also marks the owning model changed and fires
		// CLIENTOBJECT_ADDED on the owner, with this definition as the object.
		super.markChanged();
		owner.markChanged(); // to owner

		// fire events
		owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, this);
	}

	private void initialize(DSTADefinition xDSTADefinition) {
		itemSupport = new STADefinitionItemSupport(this, xDSTADefinition.getSTADefinitionItems());
		indexSupport = new STADefinitionIndexSupport(this, xDSTADefinition.getSTADefinitionIndexes());
	}

	/* IAuditInfo methods */

	public final synchronized Time getAuditTime() {
		// Both audit getters return null when the inner object carries no audit info.
		return dSTADefinition.getAuditInfo() != null ? toTime(dSTADefinition.getAuditInfo().getAuditTime()) : null;
	}

	public final synchronized java.lang.String getAuditTrxId() {
		return dSTADefinition.getAuditInfo() != null ? dSTADefinition.getAuditInfo().getAuditTrxId() : null;
	}

	/*
	 * Public methods
	 */

	/*
	 * STADefinitionItem methods
	 */

	private String generateName() {
		// don't allow for duplicate item names
		int i = 1;
		// Tries Item_1, Item_2 and so on, and returns the first name no item uses; with Item_1 and
		// Item_3 present it returns Item_2, so freed numbers are reused.
		while (getSTADefinitionItem("Item_" + i) != null) {
			i++;
		}
		return "Item_" + i;
	}

	public synchronized boolean isSTADefinitionItemIndexed(STADefinitionItem item) {
		boolean indexed = false;
		// Stops at the first index that contains the item; index matching compares item names
		// without regard to case.
		List v = this.getSTADefinitionIndexs();
		for (int i = 0; i < v.size(); i++) {
			STADefinitionIndex ix = (STADefinitionIndex) v.get(i);
			if (ix.contains(item)) {
				indexed = true;
				break;
			}
		}
		return indexed;
	}

	public synchronized STADefinitionItem addSTADefinitionItem(short dataType, short objType) {
		// The check runs before the item is added, because it looks at whether the client item
		// list is still empty.
		if (validateSTADefinitionNeedMarkNew(dSTADefinition))
			this.markNew();

		STADefinitionItem item = new STADefinitionItem(this);
		item.setName(generateName());
		item.setDataType(dataType);

		// ONLY set if dataType is object type
		if (dataType == 8) {
			item.setObjectType(objType);
		}
		itemSupport.addObject(item);
		return item;
	}

	public synchronized STADefinitionItem addSTADefinitionItemObject(short dataType, long objectKey) {
		if (validateSTADefinitionNeedMarkNew(dSTADefinition))
			this.markNew();

		STADefinitionItem item = new STADefinitionItem(this);
		item.setName(generateName());
		// Here the data type is fixed at 8, the dataType argument becomes the object type, and
		// objectKey becomes the object definition key.
		item.setDataType((short) 8);
		item.setObjectType(dataType);
		item.setObjectDefinitionKey(objectKey);

		itemSupport.addObject(item);
		return item;
	}

	public synchronized void removeSTADefinitionItem(STADefinitionItem item) {

		// Index columns are removed first, so no index is left pointing at an item that is no
		// longer in the list.
		removeSTADefinitionItemFromIndexes(item);
		// After removal, an item that was never saved is simply dropped, while a saved one is also
		// marked deleted.
		itemSupport.removeObject(item);

		// if new, just remove.
		if (!item.isNew())
			item.markDeleted();
	}

	public synchronized void removeSTADefinitionItemFromIndexes(STADefinitionItem item) {
		List<STADefinitionIndex> v = this.getSTADefinitionIndexs();
		for (int i = 0; i < v.size(); i++) {
			STADefinitionIndex ix = v.get(i);
			// -1 means this index has no column for the item; otherwise the column at that
			// position is removed.
			int idx = ix.getIndexForSTADefinitionItem(item);
			if (idx != -1) {
				ix.removeSTADefinitionItemIndexInfo(idx);
			}
		}
	}

	public synchronized void removeSTADefinitionIndex(STADefinitionIndex definitionIndex) {
		indexSupport.removeObject(definitionIndex);
	}

	public synchronized void removeSTADefinitionIndexs() {
		List v = this.getSTADefinitionIndexs();
		for (int i = 0; i < v.size(); i++) {
			STADefinitionIndex definitionIndex = (STADefinitionIndex) v.get(i);
			removeSTADefinitionIndex(definitionIndex);
		}
	}

	public STADefinitionItem getSTADefinitionItem(String sTADefinitionItemName) {
		return (STADefinitionItem) itemSupport.getObject(sTADefinitionItemName);
	}

	// Check if STADefinition has some data
	public synchronized boolean hasData() throws Exception {
		// Asks the server-side flexible state model manager, and any failure from that call
		// propagates as an Exception.
		return getServerImpl().getFlexibleStateModelManager().hasData(this);
	}

	public synchronized String getSTAInstanceTableName() {
		return dSTADefinition.getSTAInstanceTableName();
	}

	public synchronized List getSTADefinitionItems() {
		return itemSupport.getAllObjects();
	}

	/**
	 * Get all the item names
	 */
	public synchronized List getSTADefinitionItemNames() {
		// Returns one name per item, in the item list's order.
		List stadItems = getSTADefinitionItems();
		List<String> itemNames = new ArrayList<String>(stadItems.size());

		for (int i = 0; i < stadItems.size(); i++) {
			STADefinitionItem item = (STADefinitionItem) stadItems.get(i);
			itemNames.add(item.getName());
		}
		return itemNames;
	}

	protected synchronized FlexibleStateModel getOwner() {
		return owner;
	}

	/*
	 * STADefinitionIndex methods
	 */
	public synchronized STADefinitionIndex getSTADefinitionIndex(String stadIndexDesc) {
		return (STADefinitionIndex) indexSupport.getObject(stadIndexDesc);
	}

	public synchronized List getSTADefinitionIndexNames() {
		List indexes = getSTADefinitionIndexs();
		List<String> results = new ArrayList<String>(indexes.size());

		for (int i = 0; i < indexes.size(); i++) {
			results.add(((STADefinitionIndex) indexes.get(i)).getName());
		}
		return results;
	}

	public synchronized List getSTADefinitionIndexs() {
		return indexSupport.getAllObjects();
	}

	public synchronized STADefinitionIndex addSTADefinitionIndex() {
		STADefinitionIndex index = new STADefinitionIndex(this);
		index.setDescription(generateIndexDescription());
		indexSupport.addObject(index);

		return index;
	}

	private String generateIndexDescription() {
		int i = 1;
		// Uses the same numbering scheme as item names: with Index_1 and Index_2 in use, the
		// result is Index_3.
		while (getSTADefinitionIndexDescription("Index_" + i) != null) {
			i++;
		}
		return "Index_" + i;
	}

	// Returns the given description if an index already uses it, otherwise null.
	private String getSTADefinitionIndexDescription(String wantedDescription) {
		// Collects every index description and tests membership with equals, so the match is
		// case-sensitive.
		List indexList = indexSupport.getAllObjects();
		ArrayList<String> descriptions = new ArrayList<String>(indexList.size());

		if (indexList != null & indexList.size() > 0) {
			for (int i = 0; i < indexList.size(); i++) {
				descriptions.add(((STADefinitionIndex) indexList.get(i)).getDescription());
			}
		}

		if (descriptions.contains(wantedDescription)) {
			return wantedDescription;
		}

		return null;
	}

	/**
	 * Decides whether adding an item should mark the definition new again. It returns false while
	 * the client item list has entries, true when the inner item array is empty, and false if any
	 * inner item is not DELETED. When the inner array is null or every entry is DELETED, it
	 * returns true unless the definition's own flag is CHANGED. Example: with no client items and
	 * two inner items both DELETED, a CHANGED flag gives false, and any other flag gives true.
	 */
	private boolean validateSTADefinitionNeedMarkNew(DSTADefinition definition) {
		boolean ret = false;
		if (this.itemSupport.getAllObjects().size() > 0) {
			// there are still unsaved items
			return ret;
		}
		DSTADefinitionItem[] items = definition.getSTADefinitionItems();
		if (items != null) {
			if (items.length > 0) {
				for (int i = 0; i < items.length; i++) {
					// only detect deleted here
					if (items[i].getModificationFlag() != IModificationFlags.DELETED)
						return ret;
				}
			} else {
				return true;
			}
		}

		if (this.itemSupport.getAllObjects().size() > 0 || dSTADefinition.getModificationFlag() != IModificationFlags.CHANGED) {
			ret = true;
		}

		return ret;
	}

	/*
	 * Implementation of KeyedStatusListener methods.
	 */

	public final synchronized void objectDeleted(KeyedStatusEvent e) {

	}

	public final synchronized void objectRefreshed(KeyedStatusEvent e) {
	}

	// object's changed - listen to this so we can mark ourself as not changed.
	public final synchronized void objectSaved(KeyedStatusEvent event) {
		// Clears this definition's changed state and passes the event to both supports, so their
		// own changed flags are reset as well.
		markUnchanged();
		// need to clear flags for supporting collections too.
		itemSupport.objectSaved(event);
		indexSupport.objectSaved(event);
	}

	/*
	 * Support methods
	 */

	/**
	 * Creates an STA instance for this definition, wrapped in a Response.
	 */
	public Response createSTAInstance() {
		// Errors are not thrown: the exception's own Response replaces the empty one, so callers
		// read the outcome from the returned Response.
		Response response = new Response();
		STAInstance object = null;
		try {
			object = createSTAInstance_();
			response.setResult(object);

		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}
		return response;
	}

	/**
	 * Creates an STA instance for this definition.
	 */
	public STAInstance createSTAInstance_() throws com.allevia.compatibility.client.AlleviaException {

		// Creation is delegated to the server's object state history manager.
		return getServerImpl().getObjectStateHistoryManager().createSTAInstance(this);
	}

	/**
	 * Creates an STA instance filter, wrapped in a Response.
	 */
	public Response createSTAInstanceFilter() {
		// Uses the same Response wrapping as createSTAInstance.
		Response response = new Response();
		STAInstanceFilter object = null;
		try {
			object = createSTAInstanceFilter_();
			response.setResult(object);

		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}
		return response;
	}

	/**
	 * Creates an STA instance filter for the owning model.
	 */
	public STAInstanceFilter createSTAInstanceFilter_() throws com.allevia.compatibility.client.AlleviaException {
		// The filter is built for the owning model, not for this definition.
		return new STAInstanceFilter(owner);
	}

	/**
	 * Gets the STA instances matching the filter; empty on failure.
	 */
	public Vector getSTAInstancesByFilter(STAInstanceFilter filter) {
		// Each returned instance gets its definition set back to this object. An AlleviaException
		// yields an empty Vector, so an error and no matches look the same to the caller.
		Vector object = null;
		try {
			object = com.allevia.core.utility.Utility.toVector(getServerImpl().getObjectStateHistoryManager().getObjects(filter));
			for (int idx = 0; idx < object.size(); idx++) {
				STAInstance sti = (STAInstance) object.get(idx);
				sti.setSTADefinition(this);
			}

		} catch (AlleviaException e) {
			object = new Vector();
		}

		return object;
	}

	class STADefinitionIndexSupport extends DependentListSupportForKeyedObject {
		STADefinitionIndexSupport(Keyed owner, DSTADefinitionIndex[] stadIndexItems) {
			super(owner, stadIndexItems);
		}

		// called by setInnerData
		protected Object fromInnerData(Object innerData) {
			// Wraps each inner index as a client index owned by this definition.
			return new STADefinitionIndex((STADefinition) owner, (DSTADefinitionIndex) innerData);
		}

		protected Class getInnerType() {
			return DSTADefinitionIndex.class;
		}

		// called by getInnerData
		protected Object toInnerData(Object clientObject) {
			// Unwraps a client index back to its inner object when the list is written out.
			return ((STADefinitionIndex) clientObject).getInnerData();
		}
	}

	class STADefinitionItemSupport extends DependentListSupportForKeyedObject {
		STADefinitionItemSupport(Keyed owner, DSTADefinitionItem[] stadItems) {
			super(owner, stadItems);
		}

		// called by setInnerData
		protected Object fromInnerData(Object innerData) {
			// Wraps each inner item as a client item owned by this definition.
			return new STADefinitionItem((STADefinition) owner, (DSTADefinitionItem) innerData);
		}

		protected Class getInnerType() {
			return DSTADefinitionItem.class;
		}

		// called by getInnerData
		protected Object toInnerData(Object clientObject) {
			return ((STADefinitionItem) clientObject).getInnerData();
		}
	}
}
