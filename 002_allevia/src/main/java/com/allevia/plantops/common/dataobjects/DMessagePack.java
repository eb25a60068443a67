package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DMessagePack</code> holds a set of message ids and, per locale, a
 * <code>DLocalePack</code> with the texts of those messages.
 */
@XmlRootElement
@XmlType(name = "DMessagePack", namespace = "dataobjects.common.plantops.allevia.com")
public class DMessagePack extends DCategorical implements IUDAccessControlled {

    /**
     * Left at 0 unless set; the same holds for updatePrivilegeKey.
     */
    private long deletePrivilegeKey;
    /**
     * One pack per locale; held by reference and may be null.
     */
    private DLocalePack[] localePacks;
    /**
     * The ids of the messages in this pack; held by reference and may be null.
     */
    private DMessageID[] messageIds;
    private long updatePrivilegeKey;

    /**
     * JAXB needs this no-argument constructor to create the object when reading XML.
     */
    public DMessagePack() {
    }

    @Override
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }

    /**
     * Gets the locale packs holding the texts of the messages.
     */
    public DLocalePack[] getLocalePacks() {
        return localePacks;
    }

    /**
     * Gets the ids of the messages in this pack.
     */
    public DMessageID[] getMessageIds() {
        return messageIds;
    }

    @Override
    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }

    @Override
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }

    /**
     * No copy is made: the pack and the caller share one array, so changing its elements
     * afterwards changes the pack.
     */
    public void setLocalePacks(DLocalePack[] localePacks) {
        this.localePacks = localePacks;
    }

    public void setMessageIds(DMessageID[] messageIds) {
        this.messageIds = messageIds;
    }

    @Override
    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }
}
