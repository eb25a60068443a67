package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IConsumptionPlanFilterAttributes;

/**
 * Filtering component for arbitrary objects of type ConsumptionPlan.  This is a sub filter only filter.
 */
public class ConsumptionPlanFilter extends Filter implements IConsumptionPlanFilterAttributes
{
    /**
     * Construct a ConsumptionPlanFilter
     */
    public ConsumptionPlanFilter(Server aServer)
    {
        // Passes this filter's type code to the base filter.
        super(IObjectTypes.CONSUMPTION_PLAN, aServer);
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException
    {
        in.defaultReadObject();
    }

    /**
     * Calls getInnerData before writing, the same step other client classes take before
     * serialization.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * This filter can only be used as a sub filter.
     * @return boolean true
     */
    protected boolean isSubFilterOnly()
    {
        return true;
    }
}
