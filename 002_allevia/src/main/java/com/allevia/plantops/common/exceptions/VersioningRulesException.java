package com.allevia.plantops.common.exceptions;

import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "VersioningRulesException", namespace = "exceptions.common.plantops.allevia.com")
public class VersioningRulesException extends AlleviaServerException {

    public VersioningRulesException() {

    }

    public VersioningRulesException(DError dError) {
        super(dError);
    }

    /**
     * Kept under its original spelling for existing callers; getVersionResponse is the getter
     * that pairs with the setter as one property for bean tools such as JAXB.
     */
    public DStateChangeResponse getVersinResponse() {
        return versionResponse;
    }

    public DStateChangeResponse getVersionResponse() {
        return versionResponse;
    }

    public void setVersionResponse(DStateChangeResponse dStateChangeResponse) {
        this.versionResponse = dStateChangeResponse;
    }

    private DStateChangeResponse versionResponse;
}
