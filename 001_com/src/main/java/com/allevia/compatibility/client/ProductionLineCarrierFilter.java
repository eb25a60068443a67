/*
 * Builds criteria on the link between production lines and carriers. It implements the attribute
 * interface, so the inherited PARENT_KEY, CHILD_KEY and SITE_NUMBER constants are used
 * unqualified. Each method records one condition through addSearchBy and returns this for
 * chaining. The filter is marked as a sub-filter only.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;

public class ProductionLineCarrierFilter extends Filter
		 implements IProductionLineCarrierFilterAttributes, java.io.Serializable
{
	public ProductionLineCarrierFilter(Server srvImpl)
	{
		// The object type is passed as a literal short instead of a named constant.
		super((short) 223, srvImpl);
	}

	private void readObject(java.io.ObjectInputStream in)
	        throws java.lang.ClassNotFoundException, java.io.IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out)
	        throws java.io.IOException
	{
		// Dummy
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Tells callers this filter is only meant to be nested inside another filter.
	 */
	protected boolean isSubFilterOnly() { return true; }

	public ProductionLineCarrierFilter forProductionLineKeyEqualTo(
		long key)
	{
	    // The production line is the parent side of the link, so its key is matched against
	    // PARENT_KEY.
	    addSearchBy(
	        PARENT_KEY, 
			(short) 1, key);
		return this;
	}

	public ProductionLineCarrierFilter forCarrierKeyEqualTo(
		long key)
	{
        addSearchBy(
            CHILD_KEY, 
            (short) 1, key);
        return this;
	}

	public ProductionLineCarrierFilter forSiteNumberEqualTo(
		int key)
	{
        // Takes an int rather than a long, so the site number goes to a different addSearchBy
        // value overload than the key methods use.
        addSearchBy(
            SITE_NUMBER, 
            (short) 1, key);
        return this;
	}

    public ProductionLineCarrierFilter forChildCarriersIn(CarrierFilter filter)
    {
        // Carriers are the child side, so CHILD_KEY is joined to the nested CarrierFilter's KEY
        // attribute.
        addSearchBy(
            CHILD_KEY, 
                (short) 2, 
                ICarrierFilterAttributes.KEY, filter);
        return this;
    }

    public ProductionLineCarrierFilter forParentProductionLinesIn(ProductionLineFilter filter)
    {
        // Joins PARENT_KEY to the KEY attribute of the given ProductionLineFilter.
        addSearchBy(
            PARENT_KEY, 
                (short) 2, 
                IProductionLineFilterAttributes.KEY, filter);
        return this;
    }

}
