/*
 * Holds the single argument of a getLocaleVariants XML message. JAXB reads and writes the arg0
 * field directly because access is FIELD, so the accessors serve Java callers only.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocaleVariants", propOrder = {"arg0"
})

public class GetLocaleVariants {

    protected DReadInfo arg0;

    public DReadInfo getArg0() {
        return this.arg0;
    }

    public void setArg0(DReadInfo newArg0) {
        this.arg0 = newArg0;
    }

}
