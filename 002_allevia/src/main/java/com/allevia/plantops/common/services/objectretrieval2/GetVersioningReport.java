package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Class representation of the request construct for getVersioningReport method.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVersioningReport", propOrder = { "arg0" })
public class GetVersioningReport {

    // Read settings for the request; a null value is kept as given.
    protected DReadInfo arg0;

    /**
     * Returns the request construct for getVersioningReport.
     * 
     * @return class representation of the request construct.
     */
    public DReadInfo getArg0() {
        // Returns the stored reference itself, not a copy.
        return arg0;
    }

    /**
     * Sets the request construct for getVersioningReport.
     * 
     * @param value is the request construct.
     */
    public void setArg0(DReadInfo value) {
        this.arg0 = value;
    }
}
