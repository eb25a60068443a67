package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class filters ProcessStepConsumedSublotInfos by some search conditions.
 */
public class ProcessStepConsumedSublotInfoFilter extends OrderStepInputFilter implements Serializable {
    
	/**
	 * Creates a filter for ProcessStepConsumedSublotInfos
	 * @param server the server
	 */
	public ProcessStepConsumedSublotInfoFilter(Server server) {
		// The base constraint with attribute 6 and operator 1 is removed before the type
		// restriction is added, so that only the type-189 constraint below applies.
		super(server);
		removeSearchBy(OBJECT_TYPE, (short) 1);
		// 189 matches the type set in ProcessStepConsumedSublotInfo.initialize().
		forObjectTypeEqualTo(IObjectTypes.PROCESS_STEP_CONSUMED_SUBLOT_INFO);		
	}
	     
    private void readObject(ObjectInputStream in) throws java.lang.ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }

    /**
     * Flushes pending constraints into the serialized inner data before writing.
     */
    private void writeObject(ObjectOutputStream out) throws java.io.IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Adds an attached sublot key equality constraint to this filter.<br>
     * @param key the search key
     * @return a reference to <code>this</code>
     */
	public ProcessStepConsumedSublotInfoFilter forSublotKeyEqualTo(long key) {
		// Attribute 8 is the attached sublot key, the same attribute forSublotInFilter uses.
		addSearchBy(SUBLOT_KEY, (short) 1, key);
		return this;	    
	}

    /**
     * Adds a part key equality constraint to this filter.<br>
     * @param key the search key
     * @return a reference to <code>this</code>
     */
	public ProcessStepConsumedSublotInfoFilter forPartKeyEqualTo(long key) {
		// Attribute 9 is the part key, shared with forPartInFilter.
		addSearchBy(PART_KEY, (short) 1, key);
		return this;	    
	}

    /**
     * Adds a constraint to this filter that the attached sublot is among
     * the sublots matched by the given filter.<br>
     * @param searchFilter the filter for sublots
     * @return a reference to <code>this</code>
     */
    public ProcessStepConsumedSublotInfoFilter forSublotInFilter(SublotFilter searchFilter) {
        // Uses the four-argument form, which nests the sublot filter as a subquery on attribute 8
        // instead of comparing one key.
        addSearchBy(SUBLOT_KEY, (short) 2,ISublotFilterAttributes.KEY, searchFilter);
        return this;
    }
    
    
    /**
     * Adds a constraint to this filter that the part is among
     * the parts matched by the given filter.<br>
     * @param searchFilter the filter for parts
     * @return a reference to <code>this</code>
     */
    public ProcessStepConsumedSublotInfoFilter forPartInFilter(PartFilter searchFilter) {
        // Nested part filter on attribute 9, the same form as forSublotInFilter.
        addSearchBy(PART_KEY, (short) 2,IPartFilterAttributes.KEY, searchFilter);
        return this;
    }

	/**
	 * Adds an equality constraint on attribute 10. The int value is passed through unchecked.
	 */
	public ProcessStepConsumedSublotInfoFilter forProcessingTypeEqualTo(int processingType) {
		addSearchBy(PROCESSING_TYPE, (short) 1,processingType);
		return this;
	}
}
