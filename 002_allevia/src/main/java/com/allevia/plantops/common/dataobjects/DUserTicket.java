package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Plain holder for two ticket strings exchanged through JAXB and Java serialization; both stay
 * null until set.
 */
@XmlRootElement
@XmlType(name = "DUserTicket", namespace = "dataobjects.common.plantops.allevia.com")
public class DUserTicket implements Serializable {

    private String ticket;

    /**
     * trxTicket is kept separately from ticket and is never derived from it by this class.
     */
    private String trxTicket;

    /**
     * @return the ticket
     */
    public String getTicket() {
        return this.ticket;
    }

    /**
     * @param ticket the ticket to set
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * @return the trxTicket
     */
    public String getTrxTicket() {
        return this.trxTicket;
    }

    /**
     * @param trxTicket the trxTicket to set
     */
    public void setTrxTicket(String trxTicket) {
        this.trxTicket = trxTicket;
    }
    
}
