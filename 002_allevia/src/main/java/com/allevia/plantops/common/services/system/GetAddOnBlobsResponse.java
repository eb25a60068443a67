package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DBlobData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAddOnBlobsResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getAddOnBlobsResponse">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="return" type="DBlobData" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAddOnBlobsResponse", propOrder = {
        "_return"
})
public class GetAddOnBlobsResponse {

    // Named "return" in XML, a Java keyword, hence the underscore. Null means no items; the
    // accessors treat it as empty.
    @XmlElement(name = "return")
    protected DBlobData[] _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is
     * {@link DBlobData }
     */
    public DBlobData[] getReturn() {
        // An absent list reads as a new empty array, never null. Otherwise a shallow copy is
        // returned, so the elements themselves are shared.
        if (_return == null) {
            return new DBlobData[0];
        }
        final DBlobData[] result = new DBlobData[_return.length];
        System.arraycopy(this._return, 0, result, 0, _return.length);
        return result;
    }

    /**
     * Gets the value of the return property.
     *
     * @return possible object is
     * {@link DBlobData }
     */
    public DBlobData getReturn(int idx) {
        // Null is reported as an index error, consistent with getReturnLength returning 0.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    /**
     * Gets the length of the return property.
     *
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * Sets the value of the return property.
     *
     * @param values allowed object is
     *               {@link DBlobData }
     */
    public void setReturn(DBlobData[] values) {
        // Copies the references into a new array; a null argument throws NullPointerException.
        _return = new DBlobData[values.length];
        for (int i = 0; i < values.length; ++i) {
            _return[i] = values[i];
        }
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is
     *              {@link DBlobData }
     */
    public DBlobData setReturn(int idx, DBlobData value) {
        // Needs the array already sized; it cannot append and fails when no list is set.
        this._return[idx] = value;
        return value;
    }

}
