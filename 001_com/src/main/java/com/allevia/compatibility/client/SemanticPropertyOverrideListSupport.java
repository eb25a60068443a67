/*
 * Holds an owner's semantic property overrides as DSemanticPropertyOverride data objects, and
 * converts each to and from a SemanticPropertyOverride through toInnerData and fromInnerData for
 * the dependent-list base.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

class SemanticPropertyOverrideListSupport extends DependentListSupport implements Serializable {
	SemanticPropertyOverrideListSupport(AbstractClient owner, DSemanticPropertyOverride[] p) {
		super(owner, p);
	}

	protected Class getInnerType() {
		return DSemanticPropertyOverride.class;
	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData(); // make sure the inner data is current before serializing
		out.defaultWriteObject();
	}

	protected Object toInnerData(Object client) {
		return ((SemanticPropertyOverride) client).getInnerData();
	}
	protected Object fromInnerData(Object object) {
		// The owner must be a Categorical; each wrapped override is built with it as parent.
		return new SemanticPropertyOverride((DSemanticPropertyOverride) object, (Categorical)owner);
	}

	/**
	* @param semanticPropertyKey key of the SemanticProperty
	* @return  	SemanticPropertyOverride - null if not found
	*/
	public SemanticPropertyOverride getObjectBySemanticPropertyKey(long semanticPropertyKey) {
		// A linear scan of getAllObjects, cast to Vector, returns the first override whose
		// semantic property key matches, or null when none does.
		SemanticPropertyOverride semanticPropertyOverride = null;
		Vector v = (Vector) getAllObjects();
		for (int i = 0; i < v.size(); i++) {
			SemanticPropertyOverride temp = (SemanticPropertyOverride)v.get(i);
			if (temp.getSemanticPropertyKey() == semanticPropertyKey){
				semanticPropertyOverride = temp;
				break;
			}
		}
		return semanticPropertyOverride;
	}

}
