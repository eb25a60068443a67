package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB-bound single list entry that holds a value and its position.
 */
@XmlRootElement
@XmlType(name = "DListItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DListItem extends DDataObject {

    /**
     * Ordering is not enforced here. Duplicate or gapped orders are accepted, and the default is
     * zero.
     */
    private int itemOrder;
    /**
     * May be null; no check is made against the owning list's duplicate setting.
     */
    private String itemValue;
    
    /**
     * Returns position of the item in the list.
     * @return The item order within the list.
     */
    public int getItemOrder() {
        return itemOrder;
    }

    /**
     * Returns the item`s value.
     * @return The item value.
     */
    public String getItemValue() {
        return itemValue;
    }

    /**
     * Sets item`s order <CODE>itemOrder</CODE> in the list.
     * @param itemOrder Item`s order <CODE>itemOrder</CODE> in the list.
     */
    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    /**
     * Sets the item`s value <CODE>itemValue</CODE>.
     * @param itemValue Item`s value <CODE>itemValue</CODE>.
     */
    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

}
