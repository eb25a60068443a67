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
     * The getter name is spelled differently from the setter, so bean tools such as JAXB do not
     * see the two as one property.
     */
    public DStateChangeResponse getVersinResponse() {
        return versionResponse;
    }

    public void setVersionResponse(DStateChangeResponse dStateChangeResponse) {
        this.versionResponse = dStateChangeResponse;
    }

    private DStateChangeResponse versionResponse;
}
