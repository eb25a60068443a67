package com.allevia.compatibility.client;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * This class filters ProcessSteps by some search conditions.
 */
public class ProcessStepFilter extends OrderStepFilter implements Serializable {
    
	/**
	 * Creates a filter for ProcessSteps
	 * @param server the server
	 */
	public ProcessStepFilter(Server server) {
		super(server);
	}
	     
    private void readObject(ObjectInputStream in) throws java.lang.ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws java.io.IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Executes this filter returning all objects at once.<br>
     * @return a Vector of Objects that match the filter constraints
     * @throws AlleviaException if an error occurs or this filter is a sub filter only
     */
    @Override
    public Vector exec() throws AlleviaException {
        // Sub-filter-only instances refuse to run on their own and throw a wrapped
        // NotSupportedException instead.
        if (isSubFilterOnly()) {
            throw ErrorHandling.createAlleviaException(this, new NotSupportedException(this,"exec()"));
        }
        // Objects are fetched through the manager for type 188, the same type forced into the
        // constraint in getInnerData().
        return (Vector)getServer().getObjectManager(IObjectTypes.PROCESS_STEP).getObjects(this);
    }
    
    // Restricts the filter to process steps by replacing any object type constraint.
    @Override
    protected Object getInnerData() {
        DFilter filter;
        // Any type constraint (attribute 13) set by the base class or a caller is dropped and
        // replaced, so results are always limited to type 188.
        filter = (DFilter)super.getInnerData();
        filter=removeSearchConstraint(filter, (short) 13);
        // The value is boxed as a Short to match the short type code used elsewhere.
        filter=addSearchConstraint(filter,new FilterSearchConstraint((short) 13,(short) 1,new Short(IObjectTypes.PROCESS_STEP)));
        return filter;
    }
    
    @Override
    protected void setInnerData(DFilter filter) {
        // The forced type constraint is stripped on the way in, so it is not duplicated when
        // getInnerData() adds it again.
        filter=removeSearchConstraint(filter, (short) 13);
        super.setInnerData(filter);
    }
    
    /**
	 * Adds a sequence number equality constraint to this filter.<br>
	 * @param sequenceNumber the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forSequenceNumberEqualTo(int sequenceNumber) {
		// Sequence number is attribute 11; the range variants only offer >= (6) and < (5), which
		// give half-open ranges.
		addSearchBy((short) 11, (short) 1, sequenceNumber);
		return this;
	}

	/**
	 * Adds a sequence number "greater than or equal" constraint to this filter.<br>
	 * @param sequenceNumber the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forSequenceNumberGreaterThanOrEqualTo(int sequenceNumber) {
		addSearchBy((short) 11, (short) 6,sequenceNumber);
		return this;
	}

	/**
	 * Adds a sequence number "less than" constraint to this filter.<br>
	 * @param sequenceNumber the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forSequenceNumberLessThan(int sequenceNumber) {
		addSearchBy((short) 11, (short) 5,sequenceNumber);
		return this;
	}

	/**
	 * Adds a sibling number equality constraint to this filter.<br>
	 * @param siblingNumber the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forSiblingNumberEqualTo(int siblingNumber) {
		// Sibling number is attribute 12, with the same equality and half-open range options as
		// sequence number.
		addSearchBy((short) 12, (short) 1,siblingNumber);
		return this;
	}

	/**
	 * Adds a sibling number "greater than or equal" constraint to this filter.<br>
	 * @param siblingNumber the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forSiblingNumberGreaterThanOrEqualTo(int siblingNumber) {
		addSearchBy((short) 12, (short) 6,siblingNumber);
		return this;
	}

	/**
	 * Adds a sibling number "less than" constraint to this filter.<br>
	 * @param siblingNumber the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forSiblingNumberLessThan(int siblingNumber) {
		addSearchBy((short) 12, (short) 5,siblingNumber);
		return this;
	}


	/**
	 * Adds a step index equality constraint to this filter.<br>
	 * @param stepIndex the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forStepIndexEqualTo(int stepIndex) {
		// Step index is attribute 14. Here 14 belongs to this filter's own numbering, not to the
		// control recipe filter's.
		addSearchBy((short) 14, (short) 1, stepIndex);
		return this;
	}

	/**
	 * Adds a step index "greater than or equal" constraint to this filter.<br>
	 * @param stepIndex the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forStepIndexGreaterThanOrEqualTo(int stepIndex) {
		addSearchBy((short) 14, (short) 6,stepIndex);
		return this;
	}

	/**
	 * Adds a step index "less than" constraint to this filter.<br>
	 * @param stepIndex the search key
	 * @return a reference to <code>this</code>
	 */
	public ProcessStepFilter forStepIndexLessThan(int stepIndex) {
		addSearchBy((short) 14, (short) 5,stepIndex);
		return this;
	}


	/**
	 * Adds ordering by sequence number to this filter.<br>
	 * @param ascending <code>true</code> when sorting ascending, <code>false</code> otherwise
	 * @return a reference to <code>this</code> 
	 */
	public ProcessStepFilter orderBySequenceNumber(boolean ascending) {
		// Several orderBy calls may be added; their precedence follows the order the base class
		// keeps.
		addOrderBy((short) 11, 
		        (ascending ? (short) 1 : (short) 2));
		return this;
	}
	
	/**
	 * Adds ordering by sibling number to this filter.<br>
	 * @param ascending <code>true</code> when sorting ascending, <code>false</code> otherwise
	 * @return a reference to <code>this</code> 
	 */
	public ProcessStepFilter orderBySiblingNumber(boolean ascending) {
		addOrderBy((short) 12, 
		        (ascending ? (short) 1 : (short) 2));
		return this;
	}

	/**
	 * Adds ordering by step index to this filter.<br>
	 * @param ascending <code>true</code> when sorting ascending, <code>false</code> otherwise
	 * @return a reference to <code>this</code> 
	 */
	public ProcessStepFilter orderByStepIndex(boolean ascending) {
		addOrderBy((short) 14, 
		        (ascending ? (short) 1 : (short) 2));
		return this;
	}
}
