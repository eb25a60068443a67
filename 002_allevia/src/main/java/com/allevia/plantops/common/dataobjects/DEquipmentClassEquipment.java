package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DEquipmentClassEquipment", namespace="dataobjects.common.plantops.allevia.com")
public class DEquipmentClassEquipment extends DAbstractClassItem {

    /**
     * @deprecated Placeholder property; always returns 0.
     */
    @Deprecated
    public int getTemp() {
        // The value is fixed and never stored, so it always reads 0 whatever was passed to
        // setTemp.
        return 0;
    }

    /**
     * @deprecated Placeholder property; the value is ignored.
     */
    @Deprecated
    public void setTemp(int temp) {
    }
}
