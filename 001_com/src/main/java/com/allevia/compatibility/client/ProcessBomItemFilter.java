/*
 * Builds search criteria for process BOM items. Each public for... method records one condition as
 * an attribute constant, a comparator code and a value through the inherited addSearchBy. Each
 * order... method adds a sort key through addOrderBy. Every public builder returns this, so calls
 * can be chained on one instance. The class adds no fields of its own, so all accumulated criteria
 * live in the Filter base class. Writing the object to a stream first calls getInnerData, and the
 * filter reports itself as usable only as a sub-filter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProcessBomItemFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ProcessBomItemFilter extends Filter implements IProcessBomItemFilterAttributes, Serializable
{

	/**
	 * Initialises the process BOM item filter on a server.
	 * 
	 * @param server	Server the filter runs against.
	 */
	public ProcessBomItemFilter(Server server)
	{
		// Passes the PROCESS_BOM_ITEM type code so the base filter is bound to that object type on
		// the given server.
		super(IObjectTypes.PROCESS_BOM_ITEM, server);
	}

	/**
	 * Restores only the default serialized fields; nothing is rebuilt or re-registered after
	 * reading.
	 */
	private void readObject(java.io.ObjectInputStream is)
		throws ClassNotFoundException, IOException
	{
		is.defaultReadObject();
	}
	
	private void writeObject(java.io.ObjectOutputStream os)
		throws IOException
	{
		// getInnerData is called only for its effect and its return value is discarded; it runs
		// before defaultWriteObject so anything it updates is included in the written fields.
		getInnerData();
		os.defaultWriteObject();
	}
	  
	 /**
	  * @return  true -- this filter is only used as a sub-filter
	  */  
	protected boolean isSubFilterOnly()
	{
		// Always returns true, so this filter never reports itself as usable on its own.
		return true;
	}

	// Comparator codes: 1 equal to, 4 greater than, 5 less than,
	// 6 greater than or equal to, 7 less than or equal to, 8 starting with, 10 containing.
	
	 private void forBomItem(short queryParameterFlag, String value) 
	 {
				// The name-based builders share this helper, which keeps the NAME attribute in one
				// place; for example, forBomItemNameStartingWith("AB") records NAME with code 8
				// and value "AB".
				this.addSearchBy(NAME, queryParameterFlag, value);
	 }

	 public ProcessBomItemFilter forBomItemNameEqualTo(String value) 
	 {
		 this.forBomItem((short)1, value); 
		 return this; 
	 }

	 public ProcessBomItemFilter forBomItemNameStartingWith(String value) 
	 {
		 this.forBomItem((short)8, value); 
		 return this; 
     }

	 public ProcessBomItemFilter forBomItemNameContaining(String value) 
	 {
		 this.forBomItem((short)10, value); 
		 return this; 
	 }
	

	
	 /**
	  * Category offers only starting-with (8) and containing (10) matches; there is no equal-to
	  * builder for it.
	  */
	 public ProcessBomItemFilter forCategoryStartingWith(String value) 
	 {
		 this.addSearchBy(CATEGORY, (short)8, value); 
		 return this; 
     }

	 public ProcessBomItemFilter forCategoryContaining(String value) 
	 {
		 this.addSearchBy(CATEGORY, (short)10, value); 
		 return this; 
	 }
	
	 /**
	  * Description likewise supports only codes 8 and 10.
	  */
	 public ProcessBomItemFilter forDescriptionStartingWith(String value) 
	 {
		 this.addSearchBy(DESCRIPTION, (short)8, value); 
		 return this; 
     }

	 public ProcessBomItemFilter forDescriptionContaining(String value) 
	 {
		 this.addSearchBy(DESCRIPTION, (short)10, value); 
		 return this; 
	 }
	
	 
	 
	 
	 /**
	  * Fixes PART_NUMBER for the equal-to, starting-with and containing builders below, which pass
	  * codes 1, 8 and 10.
	  */
	 private void forPartNumber(short queryParameterFlag, String value) 
	 {
		this.addSearchBy(PART_NUMBER, queryParameterFlag, value);  
	 }

	 	 
	 public ProcessBomItemFilter forPartNumberEqualTo(String value) 
	 {
		 this.forPartNumber((short)1, value); 
		 return this; 
	 }
	 
	 
	 
	 
	 public ProcessBomItemFilter forPartNumberStartingWith(String value) 
	 {
		 this.forPartNumber((short)8, value); 
		 return this; 
	 }

	 
	 public ProcessBomItemFilter forPartNumberContaining(String value) 
	 {
		 this.forPartNumber((short)10, value); 
		 return this; 
	 }

	 
	 /**
	  * Fixes PART_REVISION for its three builders, which use the same codes 1, 8 and 10 as part
	  * number.
	  */
	 private void forPartRevision(short queryParameterFlag, String value) 
	 {
		 this.addSearchBy(PART_REVISION, queryParameterFlag, value); 
	 }
	 
	 public ProcessBomItemFilter forPartRevisionEqualTo(String value) 
	 {
		 this.forPartRevision((short)1, value); 
		 return this; 
	 }

	 public ProcessBomItemFilter forPartRevisionStartingWith(String value) 
	 {
		 this.forPartRevision((short)8, value); 
		 return this; 
	 }

	 public ProcessBomItemFilter forPartRevisionContaining(String value) 
	 {
		 this.forPartRevision((short)10, value); 
		 return this; 
	 }
	 
	 public ProcessBomItemFilter forProcessingTypeEqualTo(short value) 
	 {
		 // Unlike the string builders, this passes a short value, and only the equal-to comparison
		 // (code 1) is offered for processing type.
		 this.addSearchBy(PROCESSING_TYPE, (short)1, value); 
		 return this; 
	 }
	 
	 public ProcessBomItemFilter forReplacementTypeEqualTo(String value) 
	 {
		 // Replacement type, like processing type, offers only an exact match.
		 this.addSearchBy(REPLACEMENT_TYPE, (short)1, value); 
		 return this; 
	 }
	 
	 

	 /**
	  * Lower-boundary quantity comparisons take a MeasuredValue and use the four range codes: 6
	  * for at least, 4 for greater, 5 for less and 7 for at most.
	  */
	 public ProcessBomItemFilter forLowerBoundaryQuantityGreaterThanOrEqualTo(MeasuredValue value) 
	 {
		 this.addSearchBy(LOWER_BOUNDARY_QUANTITY, (short)6, value); 
		 return this; 
	 }

	 public ProcessBomItemFilter forLowerBoundaryQuantityGreaterThan(MeasuredValue value) 
	 {
		 this.addSearchBy(LOWER_BOUNDARY_QUANTITY, (short)4, value); 
		 return this; 
	 }
	 
	 
	 public ProcessBomItemFilter forLowerBoundaryQuantityLessThan(MeasuredValue value) 
	 {
		 this.addSearchBy(LOWER_BOUNDARY_QUANTITY, (short)5, value); 
		 return this; 
	 }
	
	 public ProcessBomItemFilter forLowerBoundaryQuantityLessThanOrEqualTo(MeasuredValue value) 
	 {
		 this.addSearchBy(LOWER_BOUNDARY_QUANTITY, (short)7, value); 
		 return this; 
	 }
	 
	 
	 /**
	  * Quantity follows the same four range codes as the lower boundary, with a MeasuredValue
	  * argument.
	  */
	 public ProcessBomItemFilter forQuantityGreaterThanOrEqualTo(MeasuredValue value) 
	 {
		 this.addSearchBy(QUANTITY, (short)6, value); 
		 return this; 
	 }

	 public ProcessBomItemFilter forQuantityGreaterThan(MeasuredValue value) 
	 {
		 this.addSearchBy(QUANTITY, (short)4, value); 
		 return this; 
	 }
	 
	 
	 public ProcessBomItemFilter forQuantityLessThan(MeasuredValue value) 
	 {
		 this.addSearchBy(QUANTITY, (short)5, value); 
		 return this; 
	 }
	
	 public ProcessBomItemFilter forQuantityLessThanOrEqualTo(MeasuredValue value) 
	 {
		 this.addSearchBy(QUANTITY, (short)7, value); 
		 return this; 
	 }
	 
	 
	 
	 /**
	  * Upper-boundary quantity uses the same range codes 6, 4, 5 and 7.
	  */
	 public ProcessBomItemFilter forUpperBoundaryQuantityGreaterThanOrEqualTo(MeasuredValue value) 
	 {
		 this.addSearchBy(UPPER_BOUNDARY_QUANTITY, (short)6, value); 
		 return this; 
	 }

	 public ProcessBomItemFilter forUpperBoundaryQuantityGreaterThan(MeasuredValue value) 
	 {
		 this.addSearchBy(UPPER_BOUNDARY_QUANTITY, (short)4, value); 
		 return this; 
	 }
	 	 

	 public ProcessBomItemFilter forUpperBoundaryQuantityLessThan(MeasuredValue value) 
	 {
		 this.addSearchBy(UPPER_BOUNDARY_QUANTITY, (short)5, value); 
		 return this; 
	 }
	
	 public ProcessBomItemFilter forUpperBoundaryQuantityLessThanOrEqualTo(MeasuredValue value) 
	 {
		 this.addSearchBy(UPPER_BOUNDARY_QUANTITY, (short)7, value); 
		 return this; 
	 }
	 
	 
	 
	// Sort order: 1 ascending, 2 descending
	 
	 public ProcessBomItemFilter orderByBomItemName(boolean orderAscending)
	 {
		 // The boolean maps to a sort code: true gives 1 (ascending) and false gives 2
		 // (descending).
		 this.addOrderBy(NAME, (orderAscending ? (short)1 : (short)2)); 
		 return this; 
	 }
	 
	 public ProcessBomItemFilter orderByCategory(boolean orderAscending)
	 {
		 this.addOrderBy(CATEGORY, (orderAscending ? (short)1 : (short)2)); 
		 return this; 
	 }
	 
	 public ProcessBomItemFilter orderByDescription(boolean orderAscending)
	 {
		 this.addOrderBy(DESCRIPTION, (orderAscending ? (short)1 : (short)2)); 
		 return this; 
	 }
	 
	 public ProcessBomItemFilter orderByPartNumber(boolean orderAscending)
	 {
		 this.addOrderBy(PART_NUMBER, (orderAscending ? (short)1 : (short)2)); 
		 return this; 
	 }
	 
	 public ProcessBomItemFilter orderByPartRevision(boolean orderAscending)
	 {
		 this.addOrderBy(PART_REVISION, (orderAscending ? (short)1 : (short)2)); 
		 return this; 
	 }
	 
	  
	 
	 /**
	  * The quantity sort keys use the same boolean-to-code mapping as the text attributes.
	  */
	 public ProcessBomItemFilter orderByLowerBoundaryQuantity(boolean orderAscending)
	 {
		 this.addOrderBy(LOWER_BOUNDARY_QUANTITY, (orderAscending ? (short)1 : (short)2)); 
		 return this; 
	 }
	 
	 
	 public ProcessBomItemFilter orderByQuantity(boolean orderAscending)
	 {
		 this.addOrderBy(QUANTITY, (orderAscending ? (short)1 : (short)2)); 
		 return this; 
	 }
	 
	 public ProcessBomItemFilter orderByUpperBoundaryQuantity(boolean orderAscending)
	 {
		 // Processing type and replacement type have no sort builder, so results cannot be ordered
		 // by them through this class.
		 this.addOrderBy(UPPER_BOUNDARY_QUANTITY, (orderAscending ? (short)1 : (short)2)); 
		 return this; 
	 }		 
}
