/*
 * Maps the replicateResponse message with JAXB, whose return element carries a list of DOrderStep
 * values held in one array. Field access binds the array directly during marshalling. The
 * accessors let Java callers read it as a copy, read it by index or by length, and replace it
 * whole or one slot at a time.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "replicateResponse", propOrder = {
    "_return"
})
public class ReplicateResponse {
    
    @XmlElement(name = "return")
    protected DOrderStep[] _return;
    
    public DOrderStep[] getReturn() {
        if (this._return == null) {
            return new DOrderStep[ 0 ];
        }
        // Returns a fresh copy, so changes to the returned array don't reach the held one; a null
        // field gives an empty array rather than null.
        final DOrderStep[] array = new DOrderStep[ this._return.length ];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }
    
    // Unlike getReturn(), a null field throws here, and an index outside 0..length-1 throws from
    // the array access itself.
    public DOrderStep getReturn(final int n) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[ n ];
    }
    
    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }
    
    // Copies element by element into a new array, so later edits to the caller's array don't show
    // up here; the new length always equals array.length.
    public void setReturn(final DOrderStep[] array) {
        final int length = array.length;
        this._return = new DOrderStep[ length ];
        for (int i = 0; i < length; ++i) {
            this._return[ i ] = array[ i ];
        }
    }
    
    // Needs an array already set with room for index n; returns the value just stored.
    public DOrderStep setReturn(final int n, final DOrderStep dOrderStep) {
        return this._return[ n ] = dOrderStep;
    }
    
}
