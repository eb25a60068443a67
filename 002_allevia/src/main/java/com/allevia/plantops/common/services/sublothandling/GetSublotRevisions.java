package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Three-part request; propOrder fixes the wire order as the long id, then the filter, then the
 * read info, and reordering the fields alone does not change it.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getSublotRevisions", propOrder = {"arg0", "arg1", "arg2"})
public class GetSublotRevisions {
    // A primitive long, so it cannot be absent; an unset value is sent as 0.
    protected long arg0;
    // May be null and is then sent unset.
    protected DFilter arg1;
    protected DReadInfo arg2;

    /**
     * Gets the value of the arg0 property.
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is
     * {@code DFilter }
     */
    public DFilter getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value allowed object is
     *              {@code DFilter }
     */
    public void setArg1(DFilter value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return possible object is
     * {@code DReadInfo }
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     * @param value allowed object is
     *              {@code DReadInfo }
     */
    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }
}
