package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The DBom object is used to embody the notion that a *part* may give rise to another *part.*
 *
 * An object of DBom comprises of Sequential view of the <code>DBomItem</code>s
 * along with the information inherited from <code>DAbstractBom</code>
 * 
 */
@XmlRootElement

@XmlType(name = "DBom", namespace = "dataobjects.common.plantops.allevia.com")

public class DBom extends DAbstractBom {
	private DBomItem[] bomItems;

	/**
	 * Constructor.
	 */
	public DBom() {
	}

	/**
	 * Gets the bom items
	 *
	 * @return DBomItem[]
	 */
	public DBomItem[] getBomItems() {
		return bomItems;
	}

	/**
	 * Reflects changes in BomItems of <code>DBom</code>
	 *
	 * @see #setBomItems(DBomItem[])
	 */
	private boolean bomItemsChanged;

	/**
	 * Indicates whether the bom items have been changed.The bomItems array can
	 * contain changes and additions.
	 */
	public boolean isBomItemsChanged() {
		return bomItemsChanged;
	}

	/**
	 * Sets the bom items
	 */
	public void setBomItems(DBomItem[] bomItems) {
		// Does not mark the items as changed; also call setBomItemsChanged(true) when the array
		// holds changes or additions that should be applied.
		this.bomItems = bomItems;
	}

	/**
	 * Sets whether the bom items have been changed.The bomItems array can
	 * contain changes and additions.
	 */
	public void setBomItemsChanged(boolean changed) {
		bomItemsChanged = changed;
	}

}
