package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This encapsulates the filtering of BomItems. By default the filter finds buildtime BOM items
 * (object type 3); setRuntime switches it to the items of runtime (tracked object) BOMs.
 */
public class BomItemFilter extends Filter implements Serializable {

	/**
	 * Typical constructor for Filter object; the filter starts set to buildtime BOM items.
	 *
	 * @param server The server associated with the filter.
	 */
	public BomItemFilter(Server server) {
		// Starts on buildtime items. setRuntime and setBuildtime later change the object type of
		// this same filter.
		super(IObjectTypes.BOM_ITEM, server);
	}

	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		s.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		// Called for its effect on the wrapped filter data before the fields are written. The
		// return value is not needed.
		getInnerData();
		s.defaultWriteObject();
	}

	/**
	 * Sets the filter to find the items of runtime BOMs (object type 36).
	 */
	public void setRuntime() {
		dFilter.setObjectType(IObjectTypes.T_BOM_ITEM);
	}

	/**
	 * Sets the filter to find the items of buildtime BOMs (object type 3).
	 */
	public void setBuildtime() {
		dFilter.setObjectType(IObjectTypes.BOM_ITEM);
	}

	/**
	 * Selects the runtime BOM items of the tracked object (lot or unit) with the given key
	 * (attribute 13). Only meaningful on a runtime filter.
	 *
	 * @return This object, so you can concatenate calls
	 */
	public BomItemFilter forTobjKeyEqualTo(long tobjKey) {
		// Attribute 13 with operator 1, the exact-match operator the other key criteria here use.
		addSearchBy((short) 13, (short) 1, tobjKey);
		return this;
	}
}
