package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DDataDictionaryElement;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * This class is the delegate for client object support used by DataDictionaryElement class.
 */
class DataDictionaryElementSupport
	extends DependentListSupport
    implements Serializable
{
	/**
	 * 	Create this delegate.
	 */
	protected DataDictionaryElementSupport(AbstractClient owner, DDataDictionaryElement[] innerData) {
		super(owner, innerData);
	}
	/**
	 * Custom read object from the stream.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		// Immediately read defaults from the input stream.
		in.defaultReadObject();
	}
	/**
	 * Custom write object to the stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Make sure the inner data object is synchronized
		// and ready to be written.
		getInnerData();
		// We suppose that defaults me be written as is.
		out.defaultWriteObject();
	}

	protected Class getInnerType() {
		return DDataDictionaryElement.class;
	}

	protected Object toInnerData(Object obj) {
		// getInnerData flushes the UDA values before the inner data is handed over.
		return ((DataDictionaryElement) obj).getInnerData();
	}

	protected Object fromInnerData(Object value) {
		// The owner is cast to DataDictionaryClass, so this delegate works only for owners of that
		// type.
		return new DataDictionaryElement(
				(DDataDictionaryElement) value,
				(DataDictionaryClass) owner
				);
	}
	/**
	 * get DataDictionaryElements as vector
	 * @return - DataDictionaryElements elements
	 */
	protected Vector getDataDictionaryElements() {
		// Only elements that are not deleted are kept, and they are sorted with compareTo, which
		// is case-insensitive by name.
		Vector result = new Vector();
		List list = super.getAllObjects();
		if ( list  != null) {
			int len = list.size();
			for ( int i = 0 ; i < len ; i++ ) {
				DataDictionaryElement de = (DataDictionaryElement) list.get(i);
				if ( ! isDeleted(de) ) {
					result.add ( de );
				}
			}
		}
		Collections.sort( result );
		return result;
	}
	/**
	 * get DataDictionaryElements in hash map
	 * @return - DataDictionaryElements list
	 */
	protected HashMap getDataDictionaryElementsSet() {
		// Keys are exact names; if two live elements share a name, the later one in the list wins.
		HashMap result = new HashMap();
		List list = super.getAllObjects();
		if ( list  != null) {
			int len = list.size();
			for ( int i = 0 ; i < len ; i++ ) {
				DataDictionaryElement de = (DataDictionaryElement) list.get(i);
				if ( ! isDeleted(de) ) {
					result.put ( de.getName() , de ) ;
				}
			}
		}
		return result;
	}
	/**
	 * 	Can be used to get an element by its name.
	 */
	public DataDictionaryElement getDataDictionaryElement(String name) {
		HashMap  map = getDataDictionaryElementsSet();
		// The whole map is rebuilt on every lookup, so a lookup costs one pass over all elements.
		return (DataDictionaryElement)map.get(name);
	}

	private boolean isDeleted(DataDictionaryElement obj) {
		// A null entry is treated the same as a deleted one.
		boolean result = obj == null;
		if ( ! result ) {
			// modification flag 3 marks a deleted element
			result = obj.getModificationFlag() == IModificationFlags.DELETED;
		}
		return result;
	}
	/**
	 * Function for DataDictionaryElement to delete.
	 * marks <obj> as deleted and notifies main list
	 * @param obj - DDataDictionaryElement to mark as deleted.
	 */
	protected boolean removeObject(DataDictionaryElement obj) {
		if (obj != null) {
			DDataDictionaryElement dde = (DDataDictionaryElement)obj.getInnerData();
			// The element is flagged with the same deleted marker that isDeleted checks, before it
			// is removed from the list.
			dde.setModificationFlag(IModificationFlags.DELETED);
			owner.markChanged();
			// The owner is marked changed and notified before the removal happens.
			owner.fireClientObjectEvent(11001, obj);
			setChanged(true);
			return super.removeObject(obj);
		}
		return false;
	}
	/**
	 * Function to add a new DataDictionaryElement.
	 * adds a copy of <obj> unless an element with the same name exists
	 * @param obj - DataDictionaryElement to add.
	 * @return - the existing element with that name, or the added copy
	 */
	protected DataDictionaryElement addObject(DataDictionaryElement obj) {
		// The name check uses exact case, so "Foo" and "foo" can both be added even though they
		// sort as equal.
		DataDictionaryElement de = getDataDictionaryElement(obj.getName());
		if ( de == null ) {
			de = copyObject(obj);
			if (de !=  null)
				super.addObject(de);
		}
		return de;
	}
	/**
	 * Makes a copy of the indicated DataDictionaryElement
	 * @param obj - DataDictionaryElement to copy
	 * @return DataDictionaryElement created.
	 */
	protected DataDictionaryElement copyObject(DataDictionaryElement obj) {
		DataDictionaryElement ret = null;
		if (obj != null ) {
			DDataDictionaryElement dUDA = new DDataDictionaryElement();
			// Flag 0 clears any deleted marker inherited from the source element.
			dUDA.setModificationFlag(IModificationFlags.NEW);
			dUDA.setName(obj.getName());
			dUDA.setCategoryId(obj.getCategoryId());
			dUDA.setEditorClassName(obj.getEditorClassName());
			dUDA.setValidatorClassName(obj.getValidatorClassName());
			dUDA.setValidationConfiguration(obj.getValidationConfiguration());
			dUDA.setDefaultValue(obj.getDefaultValue());
			dUDA.setEditable(obj.getEditable());
			dUDA.setMandatory(obj.getMandatory());
			dUDA.setHidden(obj.getHidden());
			dUDA.setLength( obj.getLength());
		  	DDataDictionaryElement dOld = (DDataDictionaryElement)obj.getInnerData();
		  	// The parameters and UDA values are passed by reference from the source inner data, so
		  	// the copy may share them.
		  	dUDA.setParameters( dOld.getParameters());
		  	dUDA.setUserDefinedAttributes( dOld.getUserDefinedAttributes());
			// The copy is bound to this delegate's owner, not the source element's owner.
			ret = (DataDictionaryElement) fromInnerData(dUDA);
		}
		return ret;
	}
}
