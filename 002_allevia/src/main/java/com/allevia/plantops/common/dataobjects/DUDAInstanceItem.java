/*
 * Describes one named data item for XML binding: two short type codes, a single string value, and
 * list fields made of a support flag, a value array and a key. Nothing links these fields: setting
 * listSupport neither clears value nor fills listValue, so callers decide which fields are
 * meaningful.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DUDAInstanceItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DUDAInstanceItem extends DDataObject {

    private short           type;
    private short           objectType;
    private String          name;
    private String          value;
    private boolean         listSupport;
    /**
     * Null until set, and setListValue stores the caller's array by reference without copying it.
     */
    private String[]        listValue;
    /**
     * Defaults to 0 when never set, the same as an explicit 0 key.
     */
    private long            listKey;

    public String getName() {
        return name;
    }

    public short getObjectType() {
        return objectType;
    }

    public short getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String[] getListValue() {
        return listValue;
    }

    public boolean isListSupport() {
        return listSupport;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectType(short objectType) {
        this.objectType = objectType;
    }

    public void setType(short type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setListValue(String[] listValue) {
        this.listValue = listValue;
    }

    public void setListSupport(boolean listSupport) {
        this.listSupport = listSupport;
    }

    public long getListKey() {
        return listKey;
    }

    public void setListKey(long listKey) {
        this.listKey = listKey;
    }
}
