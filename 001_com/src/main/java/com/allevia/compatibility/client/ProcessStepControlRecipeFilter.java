package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class filters {@link com.allevia.compatibility.client.ProcessStepControlRecipe}
 * by some search conditions.
 */
public class ProcessStepControlRecipeFilter extends ControlRecipeFilter implements Serializable {
    
    /**
     * Creates a filter for ProcessStepControlRecipes
     * @param server the server
     */
    public ProcessStepControlRecipeFilter(Server server) {
		super(server);
		// Both the filter's own object type and an equality constraint are set to 191, so results
		// are limited to process step control recipes.
		setObjectType(IObjectTypes.PROCESS_STEP_CONTROL_RECIPE);
		forObjectTypeEqualTo(IObjectTypes.PROCESS_STEP_CONTROL_RECIPE);
	}
	     
    private void readObject(ObjectInputStream in) throws java.lang.ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws java.io.IOException {
        getInnerData();
        out.defaultWriteObject();
    }
    
    /**
     * Adds a produced part key equality constraint to this filter.<br>
     * @param key the search key
     * @return a reference to <code>this</code>
     */
	public ProcessStepControlRecipeFilter forProducedPartKeyEqualTo(long key) {
		// Attribute 13 is the produced part key, compared for equality.
		addSearchBy((short) 13, (short) 1 , key);
		return this;	    
	}

    /**
     * Adds a target quantity "greater than or equal" constraint to this filter.<br>
     * @param quantity the search key
     * @return a reference to <code>this</code>
     */
	public ProcessStepControlRecipeFilter forTargetQuantityGreaterThanOrEqualTo(MeasuredValue quantity) {
		// Attribute 14 is the target quantity. It uses the same four range operators (4 to 7) as
		// the quantity filters elsewhere.
		addSearchBy((short) 14, (short) 6, quantity);
		return this;
	}
	
    /**
     * Adds a target quantity "greater than" constraint to this filter.<br>
     * @param quantity the search key
     * @return a reference to <code>this</code>
     */
	public ProcessStepControlRecipeFilter forTargetQuantityGreaterThan(MeasuredValue quantity) {
		addSearchBy((short) 14, (short) 4, quantity);
		return this;
	}

	
	/**
     * Adds a target quantity "less than" constraint to this filter.<br>
     * @param quantity the search key
     * @return a reference to <code>this</code>
     */
	public ProcessStepControlRecipeFilter forTargetQuantityLessThan(MeasuredValue quantity) {
		addSearchBy((short) 14, (short) 5, quantity);
		return this;
	}

	
	/**
     * Adds a target quantity "less than or equal" constraint to this filter.<br>
     * @param quantity the search key
     * @return a reference to <code>this</code>
     */
	public ProcessStepControlRecipeFilter forTargetQuantityLessThanOrEqualTo(MeasuredValue quantity) {
		addSearchBy((short) 14, (short) 7, quantity);
		return this;
	}


    /**
     * Adds ordering by target quantity to this filter.<br>
     * @param ascending <code>true</code> when sorting ascending, <code>false</code> otherwise
     * @return a reference to <code>this</code> 
     */
	public ProcessStepControlRecipeFilter orderByTargetQuantity(boolean ascending) {
		// Sorts on attribute 14, the same attribute as the target quantity range constraints.
		addOrderBy((short) 14, 
		        (ascending ? (short) 1 : (short) 2));
		return this;
	}

	/**
     * Adds a process BOM constraint to this filter.<br>
     * Nothing is added if processBom is <code>null</code>.
     * @param processBom the ProcessBillOfMaterials to be searched for
     * @return a reference to <code>this</code>
	 */
	public ProcessStepControlRecipeFilter forProcessBomEqualTo(ProcessBillOfMaterials processBom) {
	    // A null BOM is skipped, so the filter stays unconstrained instead of failing. Operator 10
	    // is applied to the BOM key.
	    if (processBom != null)
	        addSearchBy((short) 15, (short) 10, processBom.getKey());
	    return this;
   }
}
