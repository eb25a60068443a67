/*
 * Holds one aggregated snapshot of user session counts for a site and organization as a plain bean
 * that JAXB and Java serialization can carry: each getter returns a field and each setter stores
 * one, with no checks and no derived values. Counts are split by role, with a separate total. The
 * moment the snapshot describes is kept both as a GMTDate timestamp and as separate GMT year,
 * month, day, weekday and hour ints. Nothing links these fields, so a caller that changes a role
 * count or the date has to update the matching total or GMT parts itself.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * DUserSessionSnapshot represents an aggregated information about user sessions
 * for particular site and organization
 */
@XmlRootElement
@XmlType(name = "DUserSessionSnapshot", namespace = "dataobjects.common.plantops.allevia.com")
public class DUserSessionSnapshot implements Serializable {

    /**
     * Role counts start at 0 and accept any int, negative values included; nothing here adds them
     * into totalCount.
     */
    private int adminCount;

    private DTimestamp creationTime;

    private int designerCount;

    /**
     * GMTDate and the five GMT int fields below are stored independently, so setting one never
     * updates the others.
     */
    private DTimestamp GMTDate;

    private int GMTDay;

    private int GMTHour;

    private int GMTMonth;

    private int GMTWeekday;

    private int GMTYear;

    private int guestCount;

    private DTimestamp lastModifiedTime;

    private int operatorCount;

    private String organization;

    /**
     * Starts false on a new instance; only setProcessed changes it.
     */
    private boolean processed;

    private String siteId;

    private int supervisorCount;

    /**
     * Held as given rather than computed from the role counts, so it can differ from their sum if
     * the setters are called inconsistently.
     */
    private int totalCount;

    public int getAdminCount() {
        return this.adminCount;
    }

    public DTimestamp getCreationTime() {
        return this.creationTime;
    }

    public int getDesignerCount() {
        return this.designerCount;
    }

    public DTimestamp getGMTDate() {
        return this.GMTDate;
    }

    public int getGMTDay() {
        return this.GMTDay;
    }

    public int getGMTHour() {
        return this.GMTHour;
    }

    public int getGMTMonth() {
        return this.GMTMonth;
    }

    public int getGMTWeekday() {
        return this.GMTWeekday;
    }

    public int getGMTYear() {
        return this.GMTYear;
    }

    public int getGuestCount() {
        return this.guestCount;
    }

    public DTimestamp getLastModifiedTime() {
        return this.lastModifiedTime;
    }

    public int getOperatorCount() {
        return this.operatorCount;
    }

    public String getOrganization() {
        return this.organization;
    }

    public boolean isProcessed() {
        return this.processed;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public int getSupervisorCount() {
        return this.supervisorCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setAdminCount(int value) {
        this.adminCount = value;
    }

    public void setCreationTime(DTimestamp value) {
        this.creationTime = value;
    }

    public void setDesignerCount(int value) {
        this.designerCount = value;
    }

    public void setGMTDate(DTimestamp value) {
        this.GMTDate = value;
    }

    public void setGMTDay(int value) {
        this.GMTDay = value;
    }

    public void setGMTHour(int value) {
        this.GMTHour = value;
    }

    public void setGMTMonth(int value) {
        this.GMTMonth = value;
    }

    public void setGMTWeekday(int value) {
        this.GMTWeekday = value;
    }

    public void setGMTYear(int value) {
        this.GMTYear = value;
    }

    public void setGuestCount(int value) {
        this.guestCount = value;
    }

    public void setLastModifiedTime(DTimestamp value) {
        this.lastModifiedTime = value;
    }

    public void setOperatorCount(int value) {
        this.operatorCount = value;
    }

    public void setOrganization(String value) {
        this.organization = value;
    }

    public void setProcessed(boolean value) {
        this.processed = value;
    }

    public void setSiteId(String value) {
        this.siteId = value;
    }

    public void setSupervisorCount(int value) {
        this.supervisorCount = value;
    }

    public void setTotalCount(int value) {
        this.totalCount = value;
    }

}
