package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB-bound label record. It is tied to another object through the objectType and objectKey pair,
 * and its name can be derived when none is set.
 */
@XmlRootElement
@XmlType(name = "DLabel", namespace = "dataobjects.common.plantops.allevia.com")
public class DLabel extends DKeyed implements IExtendable {

    private String description;

    private String labelDesignName;

    private String labelDesignRevision;

    private String guid;

    private String objectType;

    private long objectKey;

    /**
     * The array is stored and returned by reference, so changes made by a caller show through this
     * object.
     */
    private byte[] labelData;

    /**
     * Starts at zero, but because the type is Integer, null can still be set and is written as a
     * nil element.
     */
    private Integer reprintCounter = new Integer(0);

    /**
     * Starts as false; like the counter it is boxed, so null is possible and serialized as nil.
     */
    private Boolean scrapped = new Boolean(false);

    private DUDAInstance userDefinedAttributes;

    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }
    
    /**
     * Returns the description.
     * @return Label description
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * Sets the description.
     * @param description Label description
     */
    public void setDescription(String description) {
        this.description = description;
    }

   /**
    * Returns the guid.
    * @return Label GUID
    */
    public String getGuid() {
        return guid;
    }

    /**
     * Sets the guid.
     * @param guid Label GUID
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

   /**
    * Returns the label data.
    * @return Label data
    */
    public byte[] getLabelData() {
        return labelData;
    }

    /**
     * Sets the label data.
     * @param labelData Label binary data
     */
    public void setLabelData(byte[] labelData) {
        this.labelData = labelData;
    }

    /**
     * Returns the label design.
     * @return Label`s design name
     */
    public String getLabelDesignName() {
        return labelDesignName;
    }

    /**
     * Sets the new label design name.
     * @param labelDesignName Label design name
     */
    public void setLabelDesignName(String labelDesignName) {
        this.labelDesignName = labelDesignName;
    }
    
    /**
     * Returns the label design revision.
     * @return Label`s design revision
     */
    public String getLabelDesignRevision() {
        return labelDesignRevision;
    }
    
    /**
     * Sets the new label design revision.
     * @param labelDesignRevision Label design revision
     */
    public void setLabelDesignRevision(String labelDesignRevision) {
        this.labelDesignRevision = labelDesignRevision;
    }
    
    /**
     * Returns the reprint counter for the label.
     * @return Label`s reprint counter.
     */
    public @XmlElement(required = true, nillable = true) Integer getReprintCounter() {
        return reprintCounter;
    }

    /**
     * Sets the reprint counter for the label
     * @param reprintCounter Label`s reprint counter.
     */
    public void setReprintCounter(Integer reprintCounter) {
        this.reprintCounter = reprintCounter;
    }

    /**
     * Returns if the label has been scrapped.
     * @return <code>true</code> if the label has been scrapped and <code>false</code> if not.
     */
    public @XmlElement(required = true, nillable = true) Boolean getScrapped() {
        return scrapped;
    }
    
    /**
     * Scraps or changes the scrap status of the label.
     * @param scrapped Label scrapped status (<code>true</code> -- scrapped;
     * <code>false</code> -- not scrapped).
     */
    public void setScrapped(Boolean scrapped) {
        this.scrapped = scrapped;
    }

    /**
     * Returns the object key.
     * @return Key of the object to which label is attached.
     */
    public long getObjectKey() {
        return objectKey;
    }

    /**
     * Sets the object key.
     * @param objectKey Key of the object to which label is attached.
     */
    public void setObjectKey(long objectKey) {
        this.objectKey = objectKey;
    }
    
    /**
     * Returns the object type.
     * @return Type of the object to which label is attached.
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the object type.
     * @param objectType Type of the object to which label is attached.
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
    
    /**
     * Falls back to a name built from design name, revision and guid joined by "~" when the
     * inherited name is null. For example "Pallet", "2" and "abc" give "Pallet~2~abc".
     */
    @Override
    public String getName() {
        String name = super.getName();
        // Only null triggers the fallback; an empty name is returned as it is. Null parts come out
        // as the text "null" in the joined name.
        if(name == null) {
            name = labelDesignName + "~" + labelDesignRevision + "~" + guid;
        }
        return name;
    }
    
}
