package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IBOMFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This encapsulates the SQL like mechanics of filtering BillOfMaterials The
 * filter object is used by the BomManager methods.
 */

public class BomFilter extends Filter implements IBOMFilterAttributes, Serializable {
	/**
	 * Typical constructor for Filter object. 
	 * By default, the filter is set to BuildTime Bill of Materials.
	 * 
     * @param
     * 		<code>server</code> The server associated with the filter.
	 */
	public BomFilter(Server server) {
		// The filter starts with object type 2, the buildtime value that setBuildtime also uses.
		super(IObjectTypes.BILL_OF_MATERIALS, server);
	}

	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		// The filter's own fields are read back unchanged; nothing is rebuilt after
		// deserialization.
		s.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		// Pending filter state is flushed into the inner data before the default write, so the
		// serialized form is current.
		getInnerData();
		s.defaultWriteObject();
	}

	/*****************************************
	 * Sets the filter to find Runtime Boms
	 */
	public void setRuntime() {
		// Object type 35 selects runtime BOMs and replaces any earlier type setting; type 2
		// restores buildtime.
		dFilter.setObjectType(IObjectTypes.T_BILL_OF_MATERIALS);
	}

	/*****************************************
	 * Sets the filter to find Buildtime Boms
	 */
	public void setBuildtime() {
		dFilter.setObjectType(IObjectTypes.BILL_OF_MATERIALS);
	}

	/*****************************************
	 * Select by the BOMName attribute.
	 * 
	 * @param value
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forBomNameEqualTo(String value) {
		// Attribute 9 is the BOM name; operator 1 is the exact match used by every EqualTo method
		// here.
		addSearchBy(BOM_NAME, (short) 1, value);
		return (this);
	}

	/*****************************************
	 * Select by the BOMName attribute.
	 * 
	 * @param value
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forBomNameStartingWith(String value) {
		// Operator 8 is the StartingWith match and operator 10 the Containing match, used the same
		// way for every attribute in this class.
		addSearchBy(BOM_NAME, (short) 8, value);
		return (this);
	}

	/*****************************************
	 * Select by the BOMName attribute.
	 * 
	 * @param value
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forBomNameContaining(String value) {
		addSearchBy(BOM_NAME, (short) 10, value);
		return (this);
	}

	/*****************************************
	 * Select by the BomRevision attribute.
	 * 
	 * @param value
	 *            The value of the revision is an exact match.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forBomRevisionEqualTo(String value) {
		// Attribute 10 is the revision, and the three revision methods follow the same operator
		// pattern as the name methods.
		addSearchBy(BOM_REVISION, (short) 1, value);
		return (this);
	}

	/*****************************************
	 * Select by the BomRevision attribute.
	 * 
	 * @param value
	 *            The start of the revision.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forBomRevisionStartingWith(String value) {
		addSearchBy(BOM_REVISION, (short) 8, value);
		return (this);
	}

	/*****************************************
	 * Select by the BomRevision attribute.
	 * 
	 * @param value
	 *            A value contained in the revision.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forBomRevisionContaining(String value) {
		addSearchBy(BOM_REVISION, (short) 10, value);
		return (this);
	}

	/*****************************************
	 * Select by the BOMCategory attribute.
	 * 
	 * @param value
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forCategoryStartingWith(String value) {
		// Attribute 6 is the category; category and description offer no exact match method.
		addSearchBy(CATEGORY, (short) 8, value);
		return (this);
	}

	/*****************************************
	 * Select by the BOMCategory attribute.
	 * 
	 * @param value
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forCategoryContaining(String value) {
		addSearchBy(CATEGORY, (short) 10, value);
		return (this);
	}

	/*****************************************
	 * Select by the BOMDescription attribute.
	 * 
	 * @param value
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forDescriptionStartingWith(String value) {
		// Attribute 5 is the description.
		addSearchBy(DESCRIPTION, (short) 8, value);
		return (this);
	}

	/*****************************************
	 * Select by the BOMDescription attribute.
	 * 
	 * @param value
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forDescriptionContaining(String value) {
		addSearchBy(DESCRIPTION, (short) 10, value);
		return (this);
	}

	/*****************************************************************************
	 * Selecting on the value of UDA fields forUda0EqualTo(), forUda1EqualTo(),
	 * and forUda4EqualTo() form exact match selection forUda0Containing(),
	 * forUda1Containing(), and forUda4Containing() form CONTAINING selection
	 * 
	 * @param udaValue
	 *            The value of the application-specific UDA field.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forUda0EqualTo(String udaValue) {
		// The last argument is the zero-based UDA column; valid values are 0 to 4, matching the 5
		// BOM UDA columns.
		forUda((short) 1, udaValue, 0);
		return (this);
	}

	/***********************************************************
	 * Equivalent to the forUda0EqualTo filtered method, but filters on the
	 * second allowed UDA by the Bill of Materials class.
	 */
	public BomFilter forUda1EqualTo(String udaValue) {
		forUda((short) 1, udaValue, 1);
		return (this);
	}

	/***********************************************************
	 * Equivalent to the forUda0EqualTo filtered method, but filters on the
	 * third allowed UDA by the Bill of Materials class.
	 */
	public BomFilter forUda2EqualTo(String udaValue) {
		forUda((short) 1, udaValue, 2);
		return (this);
	}

	/***********************************************************
	 * Equivalent to the forUda0EqualTo filtered method, but filters on the
	 * fourth allowed UDA by the Bill of Materials class.
	 */
	public BomFilter forUda3EqualTo(String udaValue) {
		forUda((short) 1, udaValue, 3);
		return (this);
	}

	/***********************************************************
	 * Equivalent to the forUda0EqualTo filtered method, but filters on the
	 * fifth allowed UDA by the Bill of Materials class.
	 */
	public BomFilter forUda4EqualTo(String udaValue) {
		forUda((short) 1, udaValue, 4);
		return (this);
	}

	/*****************************************************************************
	 * Selecting on the value of UDA fields forUda0EqualTo(), forUda1EqualTo(),
	 * and forUda4EqualTo() form exact match selection forUda0Containing(),
	 * forUda1Containing(), and forUda4Containing() form CONTAINING selection
	 * 
	 * @param udaValue
	 *            The value of the application-specific UDA field.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter forUda0Containing(String udaValue) {
		forUda((short) 10, udaValue, 0);
		return (this);
	}

	/***********************************************************
	 * Equivalent to the forUda0Containing filtered method, but filters on the
	 * second allowed UDA by the Bill of Materials class.
	 */
	public BomFilter forUda1Containing(String udaValue) {
		forUda((short) 10, udaValue, 1);
		return (this);
	}

	/***********************************************************
	 * Equivalent to the forUda0Containing filtered method, but filters on the
	 * third allowed UDA by the Bill of Materials class.
	 */
	public BomFilter forUda2Containing(String udaValue) {
		forUda((short) 10, udaValue, 2);
		return (this);
	}

	/***********************************************************
	 * Equivalent to the forUda0Containing filtered method, but filters on the
	 * fourth allowed UDA by the Bill of Materials class.
	 */
	public BomFilter forUda3Containing(String udaValue) {
		forUda((short) 10, udaValue, 3);
		return (this);
	}

	/***********************************************************
	 * Equivalent to the forUda0Containing filtered method, but filters on the
	 * fifth allowed UDA by the Bill of Materials class.
	 */
	public BomFilter forUda4Containing(String udaValue) {
		forUda((short) 10, udaValue, 4);
		return (this);
	}

	/****************************************
	 ** Adds a UDA column constraint to the object. Intended for use by the 
	 ** convenience methods. 
	 */
	private void forUda(short relOp, String udaValue, int udaNumber) {
		// 5 is the UDA column count, the same as BillOfMaterials.TOTAL_UDA_COLUMN, and type 2
		// matches the buildtime object type passed to the constructor.
		forUda(relOp, udaValue, udaNumber, 5, IObjectTypes.BILL_OF_MATERIALS);
	}

	/*********************************************************************
	 * Order by the BillOfMaterials BomName property
	 * 
	 * @param ascending <code>true</code> result in Ascending order.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter orderByBomName(boolean ascending) {
		// Sort direction 1 is ascending and 2 is descending; each call adds one more sort key, so
		// calls made earlier sort first.
		addOrderBy(BOM_NAME, ascending ? (short) 1 : (short) 2);

		return (this);
	}

	/*********************************************************************
	 * Order by the BillOfMaterials BomRevision property
	 * 
	 * @param ascending <code>true</code> result in Ascending order.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter orderByBomRevision(boolean ascending) {
		addOrderBy(BOM_REVISION, ascending ? (short) 1 : (short) 2);
		return (this);
	}

	/*********************************************************************
	 * Order by the BillOfMaterials BomCategory property
	 * 
	 * @param ascending <code>true</code> result in Ascending order.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter orderByBomCategory(boolean ascending) {
		addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
		return (this);
	}

	/*********************************************************************
	 * Order by the BillOfMaterials BomDescription property
	 * 
	 * @param ascending <code>true</code> result in Ascending order.
	 * 
	 * @return This object, so you can concatenate calls
	 */
	public BomFilter orderByBomDescription(boolean ascending) {
		addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
		return (this);
	}

	/**************************************
	 ** Orders the data by the UDA field (aliased) of the given index.
	 */
	public BomFilter orderByUda(int columnIndex, boolean ascending) {
		// The index is turned into a UDA key using the same 5 column count that BillOfMaterials
		// uses for getUDA(int).
		orderByUda(UDADefinition.getUDAKeyFromIndex(5, columnIndex), ascending);
		return (this);
	}
}
