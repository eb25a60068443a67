/*
 * Wraps an array of data items as one JAXB-bound instance; the setter keeps the given array by
 * reference and the field is null until set.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DUDAInstance", namespace = "dataobjects.common.plantops.allevia.com")
public class DUDAInstance extends DDataObject {

    private DUDAInstanceItem[] dataItems;

    public DUDAInstanceItem[] getDataItems() {
        return dataItems;
    }

    public void setDataItems(DUDAInstanceItem[] dataItems) {
        this.dataItems = dataItems;
    }

}
