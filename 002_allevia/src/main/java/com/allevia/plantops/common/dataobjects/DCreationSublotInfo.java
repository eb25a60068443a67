/*
 * Describes a sublot to be created: the carrier and container keys, the container type, its
 * quantity, name and expiration time, and a flag for an existing sublot. It inherits from
 * DDataObject and binds to XML, and every accessor only reads or writes its own field.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(namespace = "dataobjects.common.plantops.allevia.com", name = "DCreationSublotInfo")
public class DCreationSublotInfo extends DDataObject {
    /**
     * The keys and the container type are primitives, so an unset value reads as 0 rather than
     * null.
     */
    private long carrierKey;
    private long containerKey;
    private short containerType;
    private DMeasuredValue quantity;
    private String sublotName;
    private DTimestamp expirationTime;
    private boolean isExistingSublot = false;
    
    public long getCarrierKey() {
        return carrierKey;
    }
    
    public long getContainerKey() {
        return containerKey;
    }
    
    public short getContainerType() {
        return containerType;
    }
    
    public DMeasuredValue getQuantity() {
        return quantity;
    }
    
    public String getSublotName() {
        return sublotName;
    }
    
    public void setContainerKey(long containerKey) {
        this.containerKey = containerKey;
    }
    
    public void setContainerType(short containerType) {
        this.containerType = containerType;
    }
    
    public void setCarrierKey(long carrierKey) {
        this.carrierKey = carrierKey;
    }
    
    public void setQuantity(DMeasuredValue quantity) {
        this.quantity = quantity;
    }
    
    public void setSublotName(String sublotName) {
        this.sublotName = sublotName;
    }

    public DTimestamp getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(DTimestamp expirationTime) {
        this.expirationTime = expirationTime;
    }

    public boolean isExistingSublot() {
        return isExistingSublot;
    }

    /**
     * Writes the same flag that isExistingSublot() reads, even though the setter name adds
     * Allowed; the flag starts false.
     */
    public void setExistingSublotAllowed(boolean isExistingSublot) {
        this.isExistingSublot = isExistingSublot;
    }
}
