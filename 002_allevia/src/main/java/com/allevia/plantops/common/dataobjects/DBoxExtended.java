/*
 * Holds the extended properties of a box as a plain JAXB-mapped bean: four account keys, a
 * comment, the name and type of the previous route node, and the finish and ship timestamps, each
 * reached through one getter and setter pair. Nothing is derived or validated here. Every setter
 * stores its argument as given and every getter returns it unchanged, so a value read back is
 * exactly the value last set.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The less used attributes of a DBox: its accounts, comment, previous route node and the finish
 * and ship times. Description, category and creation and modification times come from
 * DCategorical.
 */
@XmlRootElement
@XmlType(name = "DBoxExtended", namespace = "dataobjects.common.plantops.allevia.com")
public class DBoxExtended extends DCategorical {

    /**
     * The four account keys are primitive longs, so an object built with the no-argument
     * constructor reports 0 for each until its setter is called; there is no null to tell an unset
     * key apart from a key set to 0.
     */
    private long billAccountKey;
    private long buildAccountKey;
    private long shipAccountKey;
    private long userAccountKey;
    private String comment;
    private String previousNodeName;
    private String previousNodeType;
    /**
     * Unlike the keys, both timestamps start as null, and the getters hand back the same
     * DTimestamp reference that was set, not a copy.
     */
    private DTimestamp finishedTime;
    private DTimestamp shippedTime;

    public DBoxExtended() {
    }

    public long getBillAccountKey() {
        return billAccountKey;
    }

    public void setBillAccountKey(long billAccountKey) {
        this.billAccountKey = billAccountKey;
    }

    public long getBuildAccountKey() {
        return buildAccountKey;
    }

    public void setBuildAccountKey(long buildAccountKey) {
        this.buildAccountKey = buildAccountKey;
    }

    public long getShipAccountKey() {
        return shipAccountKey;
    }

    public void setShipAccountKey(long shipAccountKey) {
        this.shipAccountKey = shipAccountKey;
    }

    public long getUserAccountKey() {
        return userAccountKey;
    }

    public void setUserAccountKey(long userAccountKey) {
        this.userAccountKey = userAccountKey;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPreviousNodeName() {
        return previousNodeName;
    }

    public void setPreviousNodeName(String previousNodeName) {
        this.previousNodeName = previousNodeName;
    }

    public String getPreviousNodeType() {
        return previousNodeType;
    }

    public void setPreviousNodeType(String previousNodeType) {
        this.previousNodeType = previousNodeType;
    }

    public DTimestamp getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(DTimestamp finishedTime) {
        this.finishedTime = finishedTime;
    }

    public DTimestamp getShippedTime() {
        return shippedTime;
    }

    public void setShippedTime(DTimestamp shippedTime) {
        this.shippedTime = shippedTime;
    }
}
