/*
 * Carries the DMasterRecipe array returned by getMasterRecipes as repeated return elements.
 * Whole-array reads and writes go through copies. Indexed reads and writes act on the stored
 * array, and an unset array counts as empty.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DMasterRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMasterRecipesResponse", propOrder = {"_return"
})

public class GetMasterRecipesResponse {

    @XmlElement(name = "return")
    protected DMasterRecipe[] _return;

    // An unset result gives a new zero-length array rather than null. Otherwise the caller gets a
    // shallow copy, so the recipes themselves are shared.
    public DMasterRecipe[] getReturn() {
        if (this._return == null) {
            return new DMasterRecipe[0];
        } else {
            DMasterRecipe[] answer = new DMasterRecipe[this._return.length];
            System.arraycopy(this._return, 0, answer, 0, this._return.length);
            return answer;
        }
    }

    public DMasterRecipe getReturn(int index) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else return this._return[index];
    }

    // Lets callers loop with getReturn(int) without copying: from 0 up to this length minus one.
    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else return this._return.length;
    }

    public void setReturn(DMasterRecipe[] newReturn) {
        int size = newReturn.length;
        this._return = new DMasterRecipe[size];
        for (int i = 0; i < size; i++) {
            this._return[i] = newReturn[i];
        }
    }

    public DMasterRecipe setReturn(int index, DMasterRecipe newReturn) {
        this._return[index] = newReturn;
        return newReturn;
    }

}
