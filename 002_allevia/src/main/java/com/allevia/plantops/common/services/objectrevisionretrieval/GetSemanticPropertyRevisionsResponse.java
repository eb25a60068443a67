package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DSemanticProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so the accessors below shape only the Java view, not the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertyRevisionsResponse", propOrder = {
        "_return"
})
public class GetSemanticPropertyRevisionsResponse {

    // The element name "return" is a Java keyword, hence the underscore. The field is null when
    // the response carried no revisions.
    @XmlElement(name = "return")
    protected DSemanticProperty[] _return;

    /** Returns an array of Semantic Property revisions.
	 * @return DSemanticProperty array, if empty return an empty array not null.
	 */
	public DSemanticProperty[] getReturn() {
        // Callers get an empty array, never null, so they can iterate without checking.
        if (this._return == null) {
            return new DSemanticProperty[ 0 ];
        }
        // A shallow copy: the array is new, but each DSemanticProperty is the same object held
        // here.
        DSemanticProperty[] array = new DSemanticProperty[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /** Returns a single semantic property revision determined by the index. */
    public DSemanticProperty getReturn(int i) {
        // A missing array surfaces as IndexOutOfBoundsException for any index, including 0.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    /** Returns the number of semantic property revisions this instance contains. */
    public int getReturnLength() {
    	// Null counts as zero revisions, matching getReturn().
    	if(this._return == null) {
    		return 0;
    	}
        return this._return.length;
    }

    /* Sets an entire array of Semantic Property revisions. 
	 * @param a array of Semantic Property Revisions
	 */
/*Sets an entirely new set of properties
 * 		 
 * OVER WRITES EXISTING ARRAY,*/	
    public void setReturn(DSemanticProperty[] a) {
        // The old array is dropped and replaced by a new copy of the argument, so later edits to
        // the caller's array are not seen here.
        final int length = a.length;
        this._return = (new DSemanticProperty[length]);
        for (int i = 0; i < length; i++) {
            this._return[i] = (a[i]);
        }
    }

    /**Sets a single Semantic Property revision. */
    public DSemanticProperty setReturn(int i, DSemanticProperty value) {
        // The slot must already exist. This replaces one entry in place and hands the same value
        // back.
        this._return[i] = value;
        return value;
    }

}
