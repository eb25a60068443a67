package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Ticket of a crew, issued with a <code>DCrew</code> and passed in the transaction info so that
 * the next command is performed on behalf of that crew. The client only hands the ticket on: it
 * is copied field by field (see DataObjectCopier) and never read.
 */
@XmlRootElement
@XmlType(name = "DCrewTicket", namespace = "dataobjects.common.plantops.allevia.com")
public class DCrewTicket extends DDataObject {

    /**
     * A public no-argument constructor is kept so JAXB and serialization can create instances.
     */
    public DCrewTicket() {
    }
}
