/*
 * Wraps the single DWorkSchedule result of getWorkScheduleByName; with field access, JAXB fills
 * this field itself and maps it to the element return.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkScheduleByNameResponse", propOrder = { "_return" })
public class GetWorkScheduleByNameResponse {

    @XmlElement(name = "return")
    protected DWorkSchedule _return;

    // Hands back the stored reference without copying it, or null if it was never set.
    public DWorkSchedule getReturn() {
        return _return;
    }

    public void setReturn(DWorkSchedule value) {
        this._return = value;
    }

}
