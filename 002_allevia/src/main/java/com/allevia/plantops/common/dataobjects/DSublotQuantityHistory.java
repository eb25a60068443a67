/*
 * Carries one period of a sublot's quantity history as an XML-bindable value object. Each field is
 * read and written only through its plain getter and setter pair, with no checks or derived
 * values, so callers must keep the period bounds and the quantity consistent.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The quantity a sublot had during one period, and the transaction that started the period.
 */
@XmlRootElement
@XmlType(name = "DSublotQuantityHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DSublotQuantityHistory extends DDataObject {

    /**
     * Refers to the sublot only by key; nothing here resolves or checks it, so any value, 0
     * included, is stored as given.
     */
    private long sublotKey;
    private String trxName;
    private DMeasuredValue quantity;
    private DTimestamp beginTime;
    private DTimestamp endTime;

    /**
     * JAXB needs this public no-argument constructor to create instances while unmarshalling;
     * fields start at 0 or null until the setters run.
     */
    public DSublotQuantityHistory() {
    }

    public long getSublotKey() {
        return sublotKey;
    }

    public void setSublotKey(long sublotKey) {
        this.sublotKey = sublotKey;
    }

    public String getTrxName() {
        return trxName;
    }

    public void setTrxName(String trxName) {
        this.trxName = trxName;
    }

    public DMeasuredValue getQuantity() {
        return quantity;
    }

    public void setQuantity(DMeasuredValue quantity) {
        this.quantity = quantity;
    }

    public DTimestamp getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(DTimestamp beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * End of the period; null while the quantity is still current.
     */
    public DTimestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(DTimestamp endTime) {
        this.endTime = endTime;
    }
}
