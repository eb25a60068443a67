/*
 * Wraps the DTestDefinition array of the getTestDefinitionsResponse XML type, which JAXB reads and
 * writes as repeated return elements through the field itself. Getters treat an unset array as
 * empty; setReturn(array) installs a fresh array that setReturn(idx, value) then overwrites in
 * place.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTestDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getTestDefinitionsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestDefinitionsResponse", propOrder = {
        "returnValues"
})
public class GetTestDefinitionsResponse {

    // Stays null until a setter runs or JAXB fills it.
    @XmlElement(name = "return")
    protected DTestDefinition[] returnValues;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is   {@link DTestDefinition }   
     * }
     */
    public DTestDefinition[] getReturn() {

        if (returnValues == null) {
            return new DTestDefinition [ 0 ];
        }

        // A new array is handed back, so callers cannot resize or reorder the held one, but the
        // elements themselves are shared.
        DTestDefinition[] array = new DTestDefinition[ returnValues.length ];
        System.arraycopy(returnValues, 0, array, 0, returnValues.length);

        return array;
    }


    public DTestDefinition getReturn(int idx) {
        if (returnValues == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.returnValues[ idx ];
    }


    public int getReturnLength() {
        if (returnValues == null) {
            return 0;
        }
        return this.returnValues.length;
    }


    public void setReturn(DTestDefinition[] values) {
        // A null argument throws NullPointerException here, before the field changes.
        int len = values.length;
        this.returnValues = new DTestDefinition [len];
        for (int i = 0; i < len; i++) {
            this.returnValues[ i ] = values[ i ];
        }
    }


    // Needs an existing array: with three elements, idx 0 to 2 work and 3 throws.
    public DTestDefinition setReturn(int idx, DTestDefinition value) {
        this.returnValues[ idx ] = value;
        return value;
    }

}
