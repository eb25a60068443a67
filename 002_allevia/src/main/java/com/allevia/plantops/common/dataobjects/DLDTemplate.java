/*
 * Holds a definition string and the delete and update privilege keys that IUDAccessControlled
 * requires, on top of what DCategorical supplies. JAXB binds it to XML through its getter and
 * setter pairs.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DLDTemplate", namespace = "dataobjects.common.plantops.allevia.com")
public class DLDTemplate extends DCategorical implements IUDAccessControlled{

    /**
     * Stored and returned exactly as given, with no checks, so a null passes through unchanged.
     */
    private String definition;

    /**
     * Both privilege keys are primitive longs, so they read 0 until their setters run.
     */
    private long deletePrivilegeKey;

    private long updatePrivilegeKey;

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    @Override
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }

    @Override
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }

    @Override
    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }

    @Override
    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }
}
