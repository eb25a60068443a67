package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUDADefinitionItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The user defined attributes of one object type (named UDA definition, object type 46). Its key
 * is the object type it defines attributes for. The items are either indexed attributes, named
 * by getUDAKeyFromIndex / getUDTKeyFromIndex, or named attributes a user added.
 */
public class UDADefinition extends Categorical implements Serializable {

	/** Name prefix of the indexed string attributes. */
	private static final String UDA_PREFIX = "UDA";

	/** Name prefix of the indexed time attributes. */
	private static final String UDT_PREFIX = "UDT";

	private DUDADefinition mInnerData;

	/**
	 * The helper is transient. Both constructors and readObject rebuild it from mInnerData, so
	 * items are written only through mInnerData, which getInnerData refreshes before each write.
	 */
	private transient ItemSupport itemSupport;

	protected UDADefinition(Server server) {
		this(new DUDADefinition(), server);
		markNew();
	}

	protected UDADefinition(DUDADefinition innerData, Server server) {
		super(innerData, server);
		mInnerData = innerData;
		initialize();
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		initialize();
		// A deserialized definition is put into the cache of the default server's UDA manager.
		ServerImpl.getDefaultServer().getUDAManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	private void initialize() {
		itemSupport = new ItemSupport(this, mInnerData.getItems());
	}

	/**
	 * The name of the indexed string attribute at index (0 based) of an object type that has
	 * count of them, e.g. "UDA2".
	 *
	 * @throws IllegalArgumentException if index is not below count
	 */
	public static String getUDAKeyFromIndex(int count, int index) {
		// For example, getUDAKeyFromIndex(3, 2) gives "UDA2" and getUDAKeyFromIndex(3, 3) throws.
		return indexedKey(UDA_PREFIX, count, index);
	}

	/**
	 * The name of the indexed time attribute at index (0 based) of an object type that has count
	 * of them, e.g. "UDT0".
	 *
	 * @throws IllegalArgumentException if index is not below count
	 */
	public static String getUDTKeyFromIndex(int count, int index) {
		return indexedKey(UDT_PREFIX, count, index);
	}

	private static String indexedKey(String prefix, int count, int index) {
		if (index < 0 || index >= count)
			throw new IllegalArgumentException(prefix + " index " + index + " out of range 0.." + (count - 1));
		return prefix + index;
	}

	/**
	 * True for the names getUDAKeyFromIndex and getUDTKeyFromIndex give.
	 */
	private static boolean isIndexedName(String name) {
		if (name == null)
			return false;
		String digits;
		if (name.startsWith(UDA_PREFIX))
			digits = name.substring(UDA_PREFIX.length());
		else if (name.startsWith(UDT_PREFIX))
			digits = name.substring(UDT_PREFIX.length());
		else
			return false;
		// A bare "UDA" or "UDT" counts as a named item, as does "UDA2x". Any run of digits counts
		// as indexed, whatever the object type's count.
		if (digits.length() == 0)
			return false;
		for (int i = 0; i < digits.length(); i++) {
			if (!Character.isDigit(digits.charAt(i)))
				return false;
		}
		return true;
	}

	public String getClassType() {
		return "UDADefinition";
	}

	protected synchronized Object getInnerData() {
		super.getInnerData();
		// Item edits are written back into the data before it is returned, so a save or
		// serialization carries them.
		mInnerData.setItems((DUDADefinitionItem[]) itemSupport.getInnerData());
		return mInnerData;
	}

	protected synchronized void setInnerData(DUDADefinition data) {
		super.setInnerData(data);
		// The old helper is released before the new data replaces it. fireRefreshed is sent only
		// when new data was set.
		if (mInnerData != null)
			itemSupport.cleanup();
		mInnerData = data;
		if (mInnerData != null) {
			initialize();
			fireRefreshed();
		}
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getUDAManager().refresh(this);
	}

	protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
		getServerImpl().getUDAManager().save(this, time, comment, privilege);
	}

	/*---- Items ----*/

	/**
	 * All items, indexed and named.
	 */
	public synchronized List getItems() {
		// This is a copy, so callers may change the list without changing the definition.
		return new Vector(itemSupport.getAllObjects());
	}

	/**
	 * The items a user added by name, without the indexed attributes.
	 */
	public synchronized List getNamedItems() {
		Vector result = new Vector();
		for (Iterator it = itemSupport.getAllObjects().iterator(); it.hasNext();) {
			UDADefinitionItem item = (UDADefinitionItem) it.next();
			// Items are told apart by the shape of the name alone, as isIndexedName decides.
			if (!isIndexedName(item.getName()))
				result.add(item);
		}
		return result;
	}

	/**
	 * The item with the given name; null if the definition has none.
	 */
	public synchronized UDADefinitionItem getItem(String name) {
		return (UDADefinitionItem) itemSupport.getObject(name);
	}

	class ItemSupport extends DependentListSupport {
		ItemSupport(AbstractClient owner, DUDADefinitionItem[] data) {
			super(owner, data);
		}

		protected Class getInnerType() {
			return DUDADefinitionItem.class;
		}

		protected Object toInnerData(Object value) {
			return ((UDADefinitionItem) value).getInnerData();
		}

		protected Object fromInnerData(Object value) {
			// Each item is bound to this definition as its owner.
			return new UDADefinitionItem((DUDADefinitionItem) value, (Categorical) owner);
		}
	}
}
