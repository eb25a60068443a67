/*
 * Builds search criteria for sublot quantity history records on the client side. Each for...
 * method records one criterion through the inherited addSearchBy, passing an attribute from
 * ISublotQuantityHistoryFilterAttributes, a numeric comparison code and a value. It then returns
 * this, so calls can be chained. forSublotsIn nests a whole SublotFilter, so that records are
 * limited to sublots that filter selects.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotQuantityHistoryFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SublotQuantityHistoryFilter extends Filter implements ISublotQuantityHistoryFilterAttributes, Serializable
{
    public SublotQuantityHistoryFilter(Server server)
    {
        super(IObjectTypes.SUBLOT_QUANTITY_HISTORY, server);
    }
    /**
    * @exclude
    */
    private void readObject(ObjectInputStream stream)
                    throws ClassNotFoundException, IOException{
        stream.defaultReadObject();
    }

    /**
     * @exclude
     */
    private void writeObject(ObjectOutputStream stream)
        throws IOException{
		// getInnerData is called only for its side effect before the default field write; its
		// return value is dropped.
		this.getInnerData();
        stream.defaultWriteObject();
    }

	/**
	 * Only select records who have a sublot(s) that meet the criteria spelled 
	 * out by the specified sublot filter
	 **/  
    public SublotQuantityHistoryFilter forSublotsIn(SublotFilter filter) {
		// Joins on this record's SUBLOT_KEY against the nested filter's KEY attribute.
		addSearchBy(SUBLOT_KEY, (short) 2,
							   ISublotFilterAttributes.KEY, filter);
		return this;
    }

	public SublotQuantityHistoryFilter forSublotEqualTo(Sublot sublotToQuery)
	{
		// A null sublot adds no criterion, so the filter comes back unchanged instead of matching
		// nothing.
		if(sublotToQuery != null)
			addSearchBy(SUBLOT_KEY, (short) 1, sublotToQuery.getKey());
		return this;
	}

	public SublotQuantityHistoryFilter forBeginTimeOfDayLessThan(Time time)
	{
		addSearchBy(BEGIN_TIME, (short) 14, time);
		return this;
	}
	public SublotQuantityHistoryFilter forBeginTimeOfDayGreaterThanOrEqualTo(Time time) {
		addSearchBy(BEGIN_TIME, (short) 15, time);
		return this;
	}
	public SublotQuantityHistoryFilter forEndTimeOfDayLessThan(Time time)
	{
		addSearchBy(END_TIME, (short) 14, time);
		return this;
	}
	public SublotQuantityHistoryFilter forEndTimeOfDayGreaterThanOrEqualTo(Time time) {
		addSearchBy(END_TIME, (short) 15, time);
		return this;
	}
	public SublotQuantityHistoryFilter forTransactionNameEqualTo(String transactionName)
	{
		addSearchBy(TRANSACTION_NAME, (short) 1, transactionName);
		return this;
	}
	public SublotQuantityHistoryFilter forTransactionNameIn(String transactionName)
	{
		// A single string is passed with code 2, the same code forSublotsIn uses to join a nested
		// filter.
		addSearchBy(TRANSACTION_NAME, (short) 2, transactionName);
		return this;
	}
}
