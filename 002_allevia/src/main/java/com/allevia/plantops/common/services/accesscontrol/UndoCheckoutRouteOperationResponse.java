/*
 * Carries a single DRouteOperation as the undoCheckoutRouteOperationResponse XML type. JAXB
 * accesses the field rather than the getter and setter.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DRouteOperation;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutRouteOperationResponse", propOrder = {
    "_return"
})
public class UndoCheckoutRouteOperationResponse {

    // Serialized under the name return, a Java keyword, which is why the field is called _return.
    // It is null if the reply omits it.
    @XmlElement(name = "return")
    protected DRouteOperation _return;

    public DRouteOperation getReturn() {
        return _return;
    }

    public void setReturn(DRouteOperation _return) {
        this._return = _return;
    }

}
