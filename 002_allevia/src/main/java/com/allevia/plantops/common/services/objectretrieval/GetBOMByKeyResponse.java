/*
 * Holds the single DBom result of a getBOMByKey call, bound by JAXB to the response XML.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBOMByKeyResponse", propOrder = {
    "_return"
})
public class GetBOMByKeyResponse {

    // Return is a Java keyword, so the XML element return binds to this field, set directly under
    // field access and null when absent.
    @XmlElement(name = "return")
    protected DBom _return;

    /**
     * 
     * @return
     *     returns DBom
     */
    public DBom getReturn() {
        return _return;
    }

    /**
     * 
     * @param _dBom
     *     the value for the return property
     */
    public void setReturn(DBom _dBom) {
        this._return = _dBom;
    }

}
