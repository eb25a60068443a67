/*
 * Builds search criteria for produced-sublot-info records with chainable methods, each of which
 * records one condition through addSearchBy and returns this. Key methods pass a short attribute
 * code, the code 1 and the key; filter methods pass the attribute code, the code 2, an attribute
 * of the nested filter and that filter. Sublot and part conditions are not set directly but
 * wrapped in a nested filter: sublots go through a ProducedSublotFilter, and parts through a
 * BatchFilter handed to forBatchInFilter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProcessOrderItemFilterAttributes;

public class ProcessStepProducedSublotInfoFilter extends Filter
        implements java.io.Serializable
{
	public ProcessStepProducedSublotInfoFilter(Server srvImpl)
	{
		super(IObjectTypes.PROCESS_STEP_PRODUCED_SUBLOT_INFO, srvImpl);
	}

	private void readObject(java.io.ObjectInputStream in)
		throws ClassNotFoundException, java.io.IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out)
		throws java.io.IOException
	{
		// Dummy call
		getInnerData();
		out.defaultWriteObject();
	}

	public ProcessStepProducedSublotInfoFilter forBatchKeyEqualsTo(long batchKey)
	{
	    // Matches records whose batch key equals the given key; returning this lets calls be
	    // chained, for example forBatchKeyEqualsTo(b).forProcessOrderItemKeyEqualTo(o).
	    addSearchBy(
	        (short) 5, 
	        (short) 1, 
	        batchKey);
		return this;
	}
	
	public ProcessStepProducedSublotInfoFilter forBatchInFilter(BatchFilter filter)
	{
	    // Matches records whose batch is one of those selected by the given BatchFilter, joined on
	    // that filter's KEY attribute.
	    addSearchBy(
	            (short) 5, 
	        	(short) 2,
	        	IBatchFilterAttributes.KEY, filter);
		return this;
	}

    public ProcessStepProducedSublotInfoFilter forProcessOrderItemKeyEqualTo(long processOrderItemKey)
    {
        addSearchBy(
            (short) 8, 
            (short) 1, 
            processOrderItemKey);
        return this;
    }
    
    public ProcessStepProducedSublotInfoFilter forProcessOrderItemInFilter(ProcessOrderItemFilter filter)
    {
        addSearchBy(
        	(short) 8, 
            (short) 2,
            IProcessOrderItemFilterAttributes.KEY, filter);
        return this;
    }

    public ProcessStepProducedSublotInfoFilter forProcessStepControlRecipeKeyEqualTo(long controlRecipeKey)
    {
        addSearchBy(
            (short) 9, 
            (short) 1, 
            controlRecipeKey);
        return this;
    }
    
    public ProcessStepProducedSublotInfoFilter forProcessStepControlRecipeInFilter(ProcessStepControlRecipeFilter filter)
    {
        // Unlike the other nested-filter methods, the nested filter's attribute is given as a
        // literal short rather than a named filter constant.
        addSearchBy(
        	(short) 9, 
            (short) 2,
            (short) 2, filter);
        return this;
    }

	public ProcessStepProducedSublotInfoFilter forSublotKeyEqualsTo(long sublotKey)
	{
		// The sublot key is not matched on this record directly; a ProducedSublotFilter holds the
		// key test and is attached as a nested filter.
		ProducedSublotFilter filter = new ProducedSublotFilter(getServer());
		filter.forSublotKeyEqualsTo(sublotKey);
	    addSearchBy(
	        (short) 2, 
	        	(short) 2, (short) 5,
	        	filter);
		return this;
	}

	public ProcessStepProducedSublotInfoFilter forSublotInFilter(SublotFilter filter)
	{
		// Same wrapping as forSublotKeyEqualsTo, with the caller's SublotFilter placed inside a
		// new ProducedSublotFilter.
		ProducedSublotFilter producedSublotFilter = new ProducedSublotFilter(getServer());
		producedSublotFilter.forSublotInFilter(filter);
	    addSearchBy(
	    	(short) 2, 
	        	(short) 2, (short) 5,
	        	producedSublotFilter);
		return this;
	}

	public ProcessStepProducedSublotInfoFilter forPartKeyEqualsTo(long partKey)
	{
		// Part conditions reach this record through its batch: a BatchFilter on PART_KEY is built
		// and passed to forBatchInFilter.
		BatchFilter filter = new BatchFilter(getServer());
		filter.addSearchBy(
		        IBatchFilterAttributes.PART_KEY, (short) 1, partKey);
		forBatchInFilter(filter);
		return this;
	}

	public ProcessStepProducedSublotInfoFilter forPartInFilter(PartFilter filter)
	{
		BatchFilter batchFilter = new BatchFilter(getServer());
		// Nests the caller's PartFilter inside a BatchFilter on PART_KEY, so the result is a
		// filter inside a filter inside this one.
		batchFilter.addSearchBy(
		       IBatchFilterAttributes.PART_KEY, 
        	(short) 2,
        	IPartFilterAttributes.KEY, filter);
		forBatchInFilter(batchFilter);
		return this;
	}
}
