/*
 * Wraps a DSTADefinitionIndex as a client-side index of an STADefinition: an ordered list of
 * columns, each naming one of the parent's items. The column list lives in a transient support
 * built from the inner column array on construction, deserialization and setInnerData, and
 * getInnerData writes it back before serialization. Changes mark this index and its parent
 * changed, and column events reach the index through the support, which turns them into property
 * changes. Columns are added up to a limit of MAX_COL_INFO with a case-insensitive name check, and
 * can be removed or moved one position at a time.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.plantops.common.dataobjects.DSTADefinitionIndex;
import com.allevia.plantops.common.dataobjects.DSTADefinitionIndexColumn;
import com.allevia.plantops.common.dataobjects.DSTADefinitionItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class STADefinitionIndex extends Keyed implements java.io.Serializable {

	public static final short MAX_COLUMN = 10;

	// the max number of columns in an index
	public static final short MAX_COL_INFO = 5;

	/** The max length of a column or index name */
	public static final short MAX_NAME_LENGTH = 26;

	// Inner protocol object holding the STADefintion data.
	private DSTADefinitionIndex dSTADefinitionIndex;

	// the parent that this is part of, needed for supporting methods.
	private STADefinition parent;

	// non-serializable vector of STADefinitionIndexColumn's used to maintain the index order.
	private transient STADefinitionIndexColumnSupport indexColumnSupport;

	/**
	 * Creates a new, empty index for the given definition.
	 */
	protected STADefinitionIndex(STADefinition parent) {
		this(parent, new DSTADefinitionIndex());
		markNew();
	}

	protected STADefinitionIndex(STADefinition parent, DSTADefinitionIndex definitionIndex) {
		// A null parent gives a null server, and markChanged then marks only this index.
		super(definitionIndex, parent != null ? parent.getServer() : null);
		this.parent = parent;
		this.dSTADefinitionIndex = definitionIndex;
		initialize(dSTADefinitionIndex);
	}

	// JDK serialization for STADefinitionIndex
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		// The column support is transient, so it is rebuilt from the deserialized inner object.
		ois.defaultReadObject();

		initialize(dSTADefinitionIndex);

	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// Writes the client column list into the inner object before default serialization.
		getInnerData();
		oos.defaultWriteObject();
	}

	public String getClassType() {
		return "STADefinitionIndex";
	}

	public final String getDescription() {
		return dSTADefinitionIndex.getDescription();
	}

	protected Object getInnerData() {
		super.getInnerData();

		dSTADefinitionIndex.setColumnInfo((DSTADefinitionIndexColumn[]) indexColumnSupport.getInnerData());

		return dSTADefinitionIndex;
	}

	protected void setInnerData(DSTADefinitionIndex definitionIndex) {
		// Passes the argument to the superclass.
		super.setInnerData(definitionIndex);

		this.dSTADefinitionIndex = definitionIndex;
		if (dSTADefinitionIndex != null) {
			// Cleanup detaches the support from each column's events before it is dropped, so old
			// columns stop reporting to this index.
			indexColumnSupport.cleanup();
			indexColumnSupport = null; // Allow gc
		}

		this.dSTADefinitionIndex = definitionIndex;
		if (dSTADefinitionIndex != null) {
			// The new support is built from the replacement's columns, and a refresh event
			// follows.
			initialize(dSTADefinitionIndex);
			this.fireRefreshed();
		}
	}

	public final void setDescription(String description) {
		String oldDescription = getDescription();
		dSTADefinitionIndex.setDescription(description);
		// Listeners receive "description" with the old and new values.
		firePropertyChange("description", oldDescription, description);
	}

	public void setName(String fieldName) {
		// An invalid name throws IllegalArgumentException and leaves the current name untouched.
		if (!isValidName(fieldName))
			throw new IllegalArgumentException("setName(" + (fieldName == null ? "null" : fieldName) + ")");

		String oldName = dSTADefinitionIndex.getName();
		dSTADefinitionIndex.setName(fieldName);
		firePropertyChange("name", oldName, fieldName);
	}

	/**
	 * Accepts 1 to 26 characters with no space and no leading digit: "Idx_1" passes, while "1Idx",
	 * "Idx 1" and any 27-character name fail.
	 */
	private boolean isValidName(String name) {
		if (name == null || name.length() == 0 || name.length() > MAX_NAME_LENGTH) {
			return false;
		}

		if (name.indexOf(' ') != -1) {
			return false;
		}

		if (Character.isDigit(name.charAt(0))) {
			return false;
		}

		return true;
	}

	/*
	 * Set up the supporting collections and listeners for this item.
	 */
	private void initialize(DSTADefinitionIndex definitionIndex) {
		// Building the support also registers it as a listener on each existing column.
		indexColumnSupport = new STADefinitionIndexColumnSupport(this, definitionIndex.getColumnInfo());
	}

	protected void markChanged() {
		super.markChanged();

		// We also need to mark the parent as changed.
		if (parent != null) {
			// Passing the change up marks the definition changed and, through it, the owning
			// model.
			parent.markChanged();
		}
	}

	public STADefinition getParent() {
		return parent;
	}

	protected void setParent(STADefinition owf) {
		this.parent = owf;
	}

	public String toString() {
		return getName();
	}

	/******************************************************************************************************************
	 * Implementation of STADefinitionIndex methods...
	 */

	/*
	 * public Methods...
	 */

	// Add the column and save it
	public STADefinitionIndexColumn addColumnInfo(STADefinitionItem item) {
		// ensure that this index's column size is within limit
		int numCols = getNumIndexedColumns();
		// With five columns already present, numCols is 5, which equals MAX_COL_INFO, so a sixth
		// column is refused.
		if (numCols >= MAX_COL_INFO)
			throw new IllegalStateException("The maximum number of columns in an index: " + numCols + " have already been set.");

		// Duplicate detection compares item names without regard to case.
		if (contains(item)) {
			throw new IllegalStateException("Column " + item.getName() + " have already been set in the index.");
		}

		STADefinitionIndexColumn index = new STADefinitionIndexColumn(this);
		index.setColumn(item);
		indexColumnSupport.addObject(index);
		return index;
	}

	public STADefinitionIndexColumn addColumnInfo(String name) {
		// Resolves the name against the parent definition's items.
		return addColumnInfo(getParent().getSTADefinitionItem(name));
	}

	public STADefinitionIndexColumn addColumnInfo(int position, String name) {
		STADefinitionItem column = getParent().getSTADefinitionItem(name);

		STADefinitionIndexColumn index = new STADefinitionIndexColumn(this);
		index.setColumn(column);
		// The column is inserted through the support's positional addObject, which ignores an
		// object already in the list.
		indexColumnSupport.addObject(position, index);
		return index;
	}

	/**
	 * A column matches when its item name equals the given item's name, ignoring case.
	 */
	public boolean contains(STADefinitionItem sADefItem) {
		// check that the column already exists in the column index of this index
		return (getIndexForSTADefinitionItem(sADefItem) != -1);
	}

	public int getIndexForSTADefinitionItem(STADefinitionItem sADefItem) {
		int idx = -1;

		List v = indexColumnSupport.getAllObjects();

		for (int i = 0; i < v.size(); i++) {
			// Compares the names held in the inner data: a column for "Temp" matches an item named
			// "TEMP". The first matching position is returned, or -1 if none matches.
			DSTADefinitionIndexColumn item = (DSTADefinitionIndexColumn) ((STADefinitionIndexColumn) v.get(i)).getInnerData();
			if (item.getColumn().getName().equalsIgnoreCase(((DSTADefinitionItem) sADefItem.getInnerData()).getName())) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	public STADefinitionItem getSTADefinitionItem(String name) {
		return getParent().getSTADefinitionItem(name);
	}

	public Vector getSTADefinitionItems() {
		// Returns the column objects in index order, as a Vector.
		return com.allevia.core.utility.Utility.toVector(indexColumnSupport.getAllObjects());
	}

	public int getNumIndexedColumns() {
		return indexColumnSupport.getAllObjects().size();
	}

	public STADefinitionIndexColumn getSTADefinitionItemIndexInfo(int idxPos) {
		// The check bounds the position by MAX_COL_INFO, so only 0 to 4 pass it; anything else
		// throws IllegalArgumentException.
		if (idxPos >= 0 && idxPos < MAX_COL_INFO) {
			return (STADefinitionIndexColumn) indexColumnSupport.getAllObjects().get(idxPos);
		}
		throw new IllegalArgumentException("Only Columns 0 to " + (MAX_COL_INFO - 1) + " participate in the index.");
	}

	public void removeSTADefinitionItemIndexInfo(int idxPos) {
		int sz = getNumIndexedColumns();
		// A position at or past the current column count throws IllegalStateException before any
		// lookup.
		if (idxPos >= sz)
			throw new IllegalStateException("Invalid column index: " + idxPos + ".  Total columns is: " + sz);

		// Removal goes through the support override, which also detaches the support from the
		// removed column's events.
		indexColumnSupport.removeObject(getSTADefinitionItemIndexInfo(idxPos));
	}
	
	public boolean moveUpSTADefinitionItemIndexInfo(int idxPos){
		STADefinitionIndexColumn object = null;

		// Valid positions run from 1 to the last column and stay below MAX_COL_INFO. With three
		// columns, moving position 2 removes that column and reinserts it at 1; position 0 throws
		// because it cannot move up.
		if (idxPos > 0 && idxPos < indexColumnSupport.getAllObjects().size() && idxPos < MAX_COL_INFO) {
			object = (STADefinitionIndexColumn) indexColumnSupport.getAllObjects().get(idxPos);
			indexColumnSupport.removeObject(object);
			indexColumnSupport.addObject(idxPos - 1, object);
			// The property event carries the old and new positions.
			firePropertyChange("ColumnInfo", idxPos, idxPos - 1);
			return true;
		} else {
			throw new IllegalArgumentException("Invalid index number : " + idxPos);
		}

	}
	
	public boolean moveDownSTADefinitionItemIndexInfo(int idxPos){
		STADefinitionIndexColumn object = null;
		List v = indexColumnSupport.getAllObjects();

		// Valid positions run from 0 to the second-to-last column and stay below MAX_COL_INFO - 1.
		// With three columns, moving position 0 places that column at 1, and position 2 throws.
		if (idxPos >= 0 && idxPos < v.size() - 1 && idxPos < MAX_COL_INFO - 1) {
			object = (STADefinitionIndexColumn) v.get(idxPos);
			indexColumnSupport.removeObject(object);
			indexColumnSupport.addObject(idxPos + 1, object);
			firePropertyChange("ColumnInfo", idxPos, idxPos + 1);
			return true;
		} else {
			throw new IllegalArgumentException("Invalid index number : " + idxPos);
		}

	}
    
	

	/******************************************************************************************************************
	 * Extension of AbstractClientListSupport to provide specialised handling for STADefinitionIndexColumn's
	 */
	class STADefinitionIndexColumnSupport extends AbstractClientListSupport implements ClientObjectListener {
		/**
		 * Registers as a listener on every column rebuilt from the inner array, so their events
		 * reach dispatch.
		 */
		STADefinitionIndexColumnSupport(STADefinitionIndex owner, DSTADefinitionIndexColumn[] items) {
			super(owner, items);

			if (objects != null) {
				ListIterator li = objects.listIterator();
				while (li.hasNext()) {
					STADefinitionIndexColumn ics = (STADefinitionIndexColumn) li.next();
					ics.addClientObjectListener(this);
				}
			}
		}

		// override so that the listeners are cleared down
		protected void cleanup() {
			// Listeners are removed before the superclass cleanup, so discarded columns stop
			// calling into this support.
			if (objects != null) {
				ListIterator li = objects.listIterator();
				while (li.hasNext()) {
					STADefinitionIndexColumn ics = (STADefinitionIndexColumn) li.next();
					ics.removeClientObjectListener(this);
				}
			}
			super.cleanup();
		}

		// called by setInnerData
		protected Object fromInnerData(Object innerData) {
			return new STADefinitionIndexColumn((DSTADefinitionIndexColumn) innerData, (STADefinitionIndex) owner);
		}

		// used by getInnerData... never returns null
		protected Class getInnerType() {
			return DSTADefinitionIndexColumn.class;
		}

		// called by getInnerData
		protected Object toInnerData(Object clientObject) {
			return ((STADefinitionIndexColumn) clientObject).getInnerData();
		}

		/*
		 * Insert a STADefinitionIndexColumn at position
		 */
		public boolean addObject(int position, Object object) {
			// A null object, or one already in the list, is ignored and gives false. Otherwise the
			// list is created if needed and the column is inserted at the position. The owner is
			// then marked changed and sent CLIENTOBJECT_ADDED, this support is flagged changed,
			// and it is registered on the column.
			if (object != null) {

				if (objects == null) {
					objects = new Vector();
				}

				if (!objects.contains(object)) {
					objects.add(position, object);
					owner.markChanged();
					owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, object);
					setChanged(true);

					// we also need to add ourself as a listener.
					((STADefinitionIndexColumn) object).addClientObjectListener(this);

					return true;
				}
			}
			return false;
		}

		/**
		 * Passes column events up as property changes of the owner.
		 */
		public void dispatch(ClientObjectEvent e) {
			// Any column event flags the list changed. The property name joins the stripped parent
			// and child class names with a dot. ADDED is reported as null to child, REMOVED as
			// child to null, and any other event as null to the event's text.
			setChanged(true);
			int id = e.getID();
			String propName = com.allevia.core.utility.Utility.stripClassName(e.getParent().getClass().getName()) + '.' + com.allevia.core.utility.Utility
					.stripClassName(e.getChild().getClass().getName());
			switch (id) {
				case ClientObjectEvent.CLIENTOBJECT_ADDED:
					owner.firePropertyChange(propName, null, e.getChild());
					break;

				case ClientObjectEvent.CLIENTOBJECT_REMOVED:
					owner.firePropertyChange(propName, e.getChild(), null);
					break;

				default:
					owner.firePropertyChange(propName, null, e.toString());
					break;
			}
		}

		protected boolean removeObject(Object object) {
			boolean objectRemoved = super.removeObject(object);
			// Stops listening only when the superclass reports that the column was actually
			// removed.
			if (objectRemoved)
				((STADefinitionIndexColumn) object).removeClientObjectListener(this);
			return objectRemoved;
		}

		protected final Object getObject(String key) {
			// Searches in order and returns the first column whose name equals the key exactly; a
			// null key or an absent list gives null.
			if (objects != null && key != null) {
				for (int i = 0; i < objects.size(); i++) {
					STADefinitionIndexColumn definitionFilterColumnItem = (STADefinitionIndexColumn) objects.get(i);
					if (key.equals(definitionFilterColumnItem.getName())) {
						return definitionFilterColumnItem;
					}
				}
			}
			return null;
		}

	}

}
