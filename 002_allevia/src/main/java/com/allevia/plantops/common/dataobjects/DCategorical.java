package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Instances of <code>com.allevia.plantops.common.dataobjects.DCategorical</code> provide
 * access to the key attributes for all categoricals instances.
 */
@XmlRootElement
@XmlType( name = "DCategorical", namespace = "dataobjects.common.plantops.allevia.com" )
public abstract class DCategorical extends DKeyed implements IAuditable
{
    /**
     * Shared base for categoricals: category, description, creator and modifier data, and audit
     * information.
     */
    private String category;
    private String description;
    /**
     * The creator and modifier keys are primitive longs, so an unset key reads as zero, while
     * unset timestamps are null.
     */
    private long creatorKey;
    /**
     * The creation and modification times are held as DTimestamp references, with no check that
     * the creation time comes before the modified time.
     */
    private DTimestamp creationTime;
    private long lastModifierKey;
    private DTimestamp lastModifiedTime;
    /**
     * Audit data is kept apart from the creator and modifier fields above, and setting one never
     * updates the other.
     */
    private DAuditInfo auditInfo;

    public DCategorical()
    {
    }

    @Override
    public DAuditInfo getAuditInfo()
    {
        return auditInfo;
    }

    /**
     * The categorical's category.
     */
    public String getCategory()
    {
        return category;
    }

    /**
     * The date and time this categorical was instantiated in the system.
     */
    public DTimestamp getCreationTime()
    {
        return creationTime;
    }

    /**
     * The security user key for the user who created this categorical.
     */
    public long getCreatorKey()
    {
        return creatorKey;
    }

    /**
     * A textual description of this categorical.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * The date and time that this categorical was last modified.
     */
    public DTimestamp getLastModifiedTime()
    {
        return lastModifiedTime;
    }

    /**
     * The security user key for the user who last modified this categorical.
     */
    public long getLastModifierKey()
    {
        return lastModifierKey;
    }

    @Override
    public void setAuditInfo( DAuditInfo auditInfo )
    {
        this.auditInfo = auditInfo;
    }

    /**
     * The categorical's category.
     *
     * @param category text added to categorize the item
     */
    public void setCategory( String category )
    {
        this.category = category;
    }

    /**
     * Stores the value as given; nothing here sets it automatically when the object is created.
     */
    public void setCreationTime( DTimestamp creationTime )
    {
        this.creationTime = creationTime;
    }

    public void setCreatorKey( long creatorKey )
    {
        this.creatorKey = creatorKey;
    }

    /**
     * A textual description of this categorical.
     *
     * @param description description of the item
     */
    public void setDescription( String description )
    {
        this.description = description;
    }

    /**
     * Callers must keep this up to date themselves, since changing other fields never touches it.
     */
    public void setLastModifiedTime( DTimestamp lastModifiedTime )
    {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setLastModifierKey( long lastModifierKey )
    {
        this.lastModifierKey = lastModifierKey;
    }
}
