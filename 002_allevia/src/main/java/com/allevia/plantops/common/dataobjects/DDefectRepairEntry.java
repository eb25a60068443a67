/*
 * Pairs the record of a defect with the record of its repair in one JAXB-bound bean, both tied to
 * a test instance by key. Every field has its own getter and setter, which only store and return,
 * so no field is derived from another and nothing validates combinations. The defect side has a
 * sub-location that the repair side lacks; otherwise the two sides mirror each other field for
 * field. The entry also carries user defined attributes through IExtendable, and its own key comes
 * from DKeyed.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A defect found during a test and its repair: where on the route each was recorded, by whom,
 * with which code and comment, and whether the defect has been repaired.
 */
@XmlRootElement
@XmlType(name = "DDefectRepairEntry", namespace = "dataobjects.common.plantops.allevia.com")
public class DDefectRepairEntry extends DKeyed implements IExtendable {

    /**
     * Stays 0 from construction until a caller assigns it; no check links it to an existing test
     * instance.
     */
    private long testInstanceKey;
    private String defectCode;
    private String defectComment;
    private String defectLocationName;
    private String defectSubLocationName;
    private String defectUserName;
    private long defectRouteKey;
    private String defectRouteName;
    private String defectRouteStepName;
    private String defectOperationName;
    /**
     * Kept apart from the repair fields: setRepaired neither fills nor clears them, and setting a
     * repair code leaves this false, so readers must check the flag and the fields separately.
     */
    private boolean repaired;
    private String repairCode;
    private String repairComment;
    private String repairLocationName;
    /**
     * The defect and repair users are stored separately, so the repairing user may differ from the
     * one who recorded the defect.
     */
    private String repairUserName;
    private long repairRouteKey;
    private String repairRouteName;
    private String repairRouteStepName;
    private String repairOperationName;
    private DUDAInstance userDefinedAttributes;

    /**
     * JAXB uses this no-argument constructor; it leaves both route keys at 0, all strings null and
     * repaired false.
     */
    public DDefectRepairEntry() {
    }

    public long getTestInstanceKey() {
        return testInstanceKey;
    }

    public void setTestInstanceKey(long testInstanceKey) {
        this.testInstanceKey = testInstanceKey;
    }

    public String getDefectCode() {
        return defectCode;
    }

    public void setDefectCode(String defectCode) {
        this.defectCode = defectCode;
    }

    public String getDefectComment() {
        return defectComment;
    }

    public void setDefectComment(String defectComment) {
        this.defectComment = defectComment;
    }

    public String getDefectLocationName() {
        return defectLocationName;
    }

    public void setDefectLocationName(String defectLocationName) {
        this.defectLocationName = defectLocationName;
    }

    public String getDefectSubLocationName() {
        return defectSubLocationName;
    }

    public void setDefectSubLocationName(String defectSubLocationName) {
        this.defectSubLocationName = defectSubLocationName;
    }

    public String getDefectUserName() {
        return defectUserName;
    }

    public void setDefectUserName(String defectUserName) {
        this.defectUserName = defectUserName;
    }

    /**
     * Key of the route the defect was found on; -1 when only the route name is known.
     */
    public long getDefectRouteKey() {
        // The no-argument constructor leaves this at 0, not -1, so a new entry reports 0 and -1 is
        // seen only once a caller sets it.
        return defectRouteKey;
    }

    public void setDefectRouteKey(long defectRouteKey) {
        this.defectRouteKey = defectRouteKey;
    }

    public String getDefectRouteName() {
        return defectRouteName;
    }

    public void setDefectRouteName(String defectRouteName) {
        this.defectRouteName = defectRouteName;
    }

    public String getDefectRouteStepName() {
        return defectRouteStepName;
    }

    public void setDefectRouteStepName(String defectRouteStepName) {
        this.defectRouteStepName = defectRouteStepName;
    }

    public String getDefectOperationName() {
        return defectOperationName;
    }

    public void setDefectOperationName(String defectOperationName) {
        this.defectOperationName = defectOperationName;
    }

    public boolean isRepaired() {
        return repaired;
    }

    public void setRepaired(boolean repaired) {
        this.repaired = repaired;
    }

    public String getRepairCode() {
        return repairCode;
    }

    public void setRepairCode(String repairCode) {
        this.repairCode = repairCode;
    }

    public String getRepairComment() {
        return repairComment;
    }

    public void setRepairComment(String repairComment) {
        this.repairComment = repairComment;
    }

    public String getRepairLocationName() {
        return repairLocationName;
    }

    public void setRepairLocationName(String repairLocationName) {
        this.repairLocationName = repairLocationName;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    /**
     * Key of the route the repair was done on; -1 when only the route name is known.
     */
    public long getRepairRouteKey() {
        // Follows the same rule as the defect route key and also starts at 0; the repair keeps its
        // own route, so it can differ from where the defect was found.
        return repairRouteKey;
    }

    public void setRepairRouteKey(long repairRouteKey) {
        this.repairRouteKey = repairRouteKey;
    }

    public String getRepairRouteName() {
        return repairRouteName;
    }

    public void setRepairRouteName(String repairRouteName) {
        this.repairRouteName = repairRouteName;
    }

    public String getRepairRouteStepName() {
        return repairRouteStepName;
    }

    public void setRepairRouteStepName(String repairRouteStepName) {
        this.repairRouteStepName = repairRouteStepName;
    }

    public String getRepairOperationName() {
        return repairOperationName;
    }

    public void setRepairOperationName(String repairOperationName) {
        this.repairOperationName = repairOperationName;
    }

    /**
     * The user defined attributes (UDA values) of this object.
     */
    @Override
    public DUDAInstance getUserDefinedAttributes() {
        // Returns the stored DUDAInstance itself, null until set, so edits made through any
        // reference change this entry's attributes.
        return userDefinedAttributes;
    }

    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }
}
