package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * This entity define the specifics of a semantic association for override.
 */
public class SemanticPropertyOverride extends Dependent implements ILinkObject, Serializable {
	/**
	 * Per-object override of a semantic property's value. The raw string is converted by the
	 * referenced SemanticProperty.
	 */
	private DSemanticPropertyOverride dSemPropOverride;
	
	/**
	 * Create a new semantic property value.
	 */
	protected SemanticPropertyOverride(Categorical parent) {
		this(new DSemanticPropertyOverride(), parent);
		markNew();
	}
	/**
	 * Create a new semantic property value.
	 */
	protected SemanticPropertyOverride(Server server) {
		this(new DSemanticPropertyOverride(), server);
		markNew();
	}
	
	/**
	 * Create a semantic property value with the db value.
	 */
	protected SemanticPropertyOverride(DSemanticPropertyOverride entityData, Categorical parent) {
		super(entityData, parent);
		dSemPropOverride = entityData;
		initialize();
	}
	/**
	 * Create a semantic property value with the db value.
	 */
	protected SemanticPropertyOverride(DSemanticPropertyOverride entityData, Server server) {
		super(entityData, server);
		dSemPropOverride = entityData;
		initialize();
	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		initialize();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData(); // make sure the inner data is current before serializing
		out.defaultWriteObject();
	}

	protected void setInnerData(DSemanticPropertyOverride value) {
		super.setInnerData(value);
		dSemPropOverride = value;
		if (dSemPropOverride != null) {
			initialize();
			fireRefreshed();
		}
	}
	protected Object getInnerData() {
		super.getInnerData();
		return dSemPropOverride;
	}

	private void initialize() {
	}
	
	/**
	 * @return  The class type
	 */
	public String getClassType() {
		return "SemanticPropertyOverride";
	}
	
	/**
	  * adds any links to other objects owned by this object
	  * @param addHere - List to add the links to.
	  */
	public void getLinkedObject(List addHere) {
		appendLinks(addHere, getOverrideDataValue());
	}
	
	/**
	 * @return  the value
	 */
	public Object getOverrideDataValue() {
		try {
			// The referenced property is fetched on each call because its data type decides the
			// conversion. Any failure is logged and yields null.
			SemanticProperty semanticProperty = (SemanticProperty)getServerImpl().getSemanticPropertyManager().getObject(getSemanticPropertyKey());
			Object value = semanticProperty.fromStringValue(dSemPropOverride.getOverrideDataValue());
			return value;
		}
		catch (Exception e) {
			EventLog.dispatchException(e, this,	"getOverrideDataValue()");
			return null;
		}
	}

	public long getParentKey(){
		return dSemPropOverride.getParentKey();
	}

	public short getParentType(){
		return dSemPropOverride.getParentType();
	}

	public long getSemanticPropertyKey(){
		return dSemPropOverride.getSemanticPropertyKey();
	}
	
	/**
	 * Set the override value, converted by the referenced semantic property
	 * @param value
	 */
	public void setOverrideDataValue (Object value) {
		try {
			SemanticProperty semanticProperty = (SemanticProperty)getServerImpl().getSemanticPropertyManager().getObject(getSemanticPropertyKey());
			// A conversion failure, such as an unknown Keyed type, is only logged, and the stored
			// value is left unchanged.
			dSemPropOverride.setOverrideDataValue(semanticProperty.toStringValue(value));
		}
		catch (Exception e) {
			EventLog.dispatchException(e, this, "setOverrideDataValue("+value+")");
		}
	}

	public void setMetaData(long objectKey, short objectType, long semanticPropertyKey){
		dSemPropOverride.setParentKey(objectKey);
		dSemPropOverride.setParentType(objectType);
    	dSemPropOverride.setSemanticPropertyKey(semanticPropertyKey);
	}
	
	protected void markChanged() {
		super.markChanged();
		// A flag of 0 is kept, so new records are not turned into modified ones. Any other nonzero
		// flag becomes 2.
		if (dSemPropOverride.getModificationFlag() != IModificationFlags.NEW)
			dSemPropOverride.setModificationFlag(IModificationFlags.CHANGED);
	}

}
