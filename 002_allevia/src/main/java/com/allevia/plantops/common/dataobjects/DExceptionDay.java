package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This data object defines the exception days for the work calendar.
 */
@XmlRootElement
@XmlType(name="DExceptionDay", namespace="dataobjects.common.plantops.allevia.com")
public class DExceptionDay extends DWorkDay {

    /**
     * This holds the single date this exception day applies to, while the work-day settings come
     * from the superclass. It is null until it is set.
     */
    private DTimestamp exceptionDate;

    public DTimestamp getExceptionDate() {
        return exceptionDate;
    }

    public void setExceptionDate(DTimestamp exceptionDate) {
        this.exceptionDate = exceptionDate;
    }
}
