package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ResourceManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.utility.DataObjectCopier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ProductionLineHistoryFilter
extends
ResourceHistoryFilter
implements
Serializable
{

/**
 * Filter criteria for the production line of the history records.
 */
private ProductionLineFilter mProductionLineFilter = null;

public ProductionLineHistoryFilter (Server server)
{
	// The history filter is scoped to ProductionLine. Criteria on line attributes go into a lazily
	// created ProductionLineFilter subfilter.
	super(ProductionLine.class, server);
}

private void readObject(ObjectInputStream stream)
throws ClassNotFoundException,IOException
	{
	stream.defaultReadObject();
}

private void writeObject(ObjectOutputStream stream)
	throws IOException
	{
	getInnerData();
	stream.defaultWriteObject();
}

protected ResourceManager getResourceManager()
{
	return getServer().getProductionLineManager();
}

/**
 * Creates a copy of this filter which behaves independently
 * @return Filter, copy of this filter
 * @throws AlleviaException
 */
public Filter duplicate()
throws AlleviaException
{
	// super.duplicate() does not copy the inner subfilter object, so its data is deep-copied here.
	// Otherwise the copy and the original would share the same criteria.
	ProductionLineHistoryFilter alter = (ProductionLineHistoryFilter)super.duplicate();
	try {
		ProductionLineFilter f = mProductionLineFilter;
		if (f != null) {
			// getProductionLineFilter() on the copy creates and registers the copy's own subfilter
			// before the copied data is loaded into it.
			alter.getProductionLineFilter().setInnerData((DFilter)
					DataObjectCopier.deepCopy(f.getInnerData()));
		}
	} catch (Exception fault) {
		throw ErrorHandling.createAlleviaException(this, fault);
	}
	return alter;
}

protected void setInnerData(DFilter filter)
{
	super.setInnerData(filter);
	// Any earlier subfilter belongs to the replaced data, so the next use creates and registers a new one.
	mProductionLineFilter = null;
	// move a production line subfilter criterion, if one is found, into the inner subfilter:
	FilterSearchConstraint lastCriterion =
		getSearchBySubFilter(RESOURCE_KEY, (short) 2, (short) 2, IObjectTypes.PRODUCTION_LINE);
	if (lastCriterion != null) {
		DSubFilter sub = (DSubFilter)lastCriterion.getSubFilter().getInnerData();
		// The criterion is removed before copyFrom. getProductionLineFilter then registers a new
		// one, and the filter ends up with exactly one subfilter criterion.
		removeSearchBy(lastCriterion);
		getProductionLineFilter().copyFrom(sub);
	}
}

public void reset()
{
	super.reset();
	// The field is cleared so the next UDA or UDT criterion creates and registers a new subfilter.
	// Without this it would keep pointing at one that reset has dropped.
	mProductionLineFilter = null;
}

protected ProductionLineFilter getProductionLineFilter()
{
	if (mProductionLineFilter==null) {
		// The subfilter is created on first use and registered once on attribute 5. It shares this
		// filter's object source.
		mProductionLineFilter = new ProductionLineFilter(getServer());
		mProductionLineFilter.setObjectSource(getObjectSource());
		addSearchBy(RESOURCE_KEY, (short) 2, IProductionLineFilterAttributes.KEY, mProductionLineFilter);
	}
	return mProductionLineFilter;
}

/**
 * Limits result to history for the production line identified by <code>productionLineKey</code>.
 */
public ProductionLineHistoryFilter forProductionLineKeyEqualTo(long productionLineKey)
{
	addSearchBy(  
			RESOURCE_KEY, 
			(short) 1, 
			productionLineKey);
	return this;
}

/**
 * Adds search criteria for UDA0 of all lines whose value of UDA0 is
 * <code>uda0Value</code>.
 */
public ProductionLineHistoryFilter forUda0EqualTo(String uda0Value)
{
	forUda((short) 1, uda0Value, 0);
	return this;
}

/**
 * Adds search criteria for UDA1 of all lines whose value of UDA1 is
 * <code>uda1Value</code>.
 */
public ProductionLineHistoryFilter forUda1EqualTo(String uda1Value)
{
	forUda((short) 1, uda1Value, 1);
	return this;
}

/**
 * Adds search criteria for UDA2 of all lines whose value of UDA2 is
 * <code>uda2Value</code>.
 */
public ProductionLineHistoryFilter forUda2EqualTo(String uda2Value)
{
	forUda((short) 1, uda2Value, 2);
	return this;
}

/**
 * Adds search criteria for UDA3 of all lines whose value of UDA3 is
 * <code>uda3Value</code>.
 */
public ProductionLineHistoryFilter forUda3EqualTo(String uda3Value)
{
	forUda((short) 1, uda3Value, 3);
	return this;
}

/**
 * Adds search criteria for UDA4 of all lines whose value of UDA4 is
 * <code>uda4Value</code>.
 */
public ProductionLineHistoryFilter forUda4EqualTo(String uda4Value)
{
	forUda((short) 1, uda4Value, 4);
	return this;
}

/**
 * Adds search criteria for UDA0 of all lines whose UDA0 values contain
 * <code>uda0Substring</code>.
 */
public ProductionLineHistoryFilter forUda0Containing(String uda0Substring)
{
	forUda((short) 10, uda0Substring, 0);
	return this;
}

/**
 * Adds search criteria for UDA1 of all lines whose UDA1 values contain
 * <code>uda1Substring</code>.
 */
public ProductionLineHistoryFilter forUda1Containing(String uda1Substring)
{
	forUda((short) 10, uda1Substring, 1);
	return this;
}

/**
 * Adds search criteria for UDA2 of all lines whose UDA2 values contain
 * <code>uda2Substring</code>.
 */
public ProductionLineHistoryFilter forUda2Containing(String uda2Substring)
{
	forUda((short) 10, uda2Substring, 2);
	return this;
}

/**
 * Adds search criteria for UDA3 of all lines whose UDA3 values contain
 * <code>uda3Substring</code>.
 */
public ProductionLineHistoryFilter forUda3Containing(String uda3Substring)
{
	forUda((short) 10, uda3Substring, 3);
	return this;
}

/**
 * Adds search criteria for UDA4 of all lines whose UDA4 values contain
 * <code>uda4Substring</code>.
 */
public ProductionLineHistoryFilter forUda4Containing(String uda4Substring)
{
	forUda((short) 10, uda4Substring, 4);
	return this;
}

/**
 * Adds search criteria for UDT0 of all production lines equal to or after
 * <code>uzt0Value</code>.
 * 
 * @param uzt0Value
 *            Value of UDT0 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt0GreaterThanOrEqualTo(Time uzt0Value)
{
	forUdt((short) 6, uzt0Value, 0);
	return this;
}

/**
 * Adds search criteria for UDT0 of all production line equal to or after
 * <code>uzt0Value</code>.
 * 
 * @param uzt0Value
 *            Value of UDT0 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time uzt0Value)
{
	forUdt((short) 15, uzt0Value, 0);
	return this;
}

/**
 * Adds search criteria for UDT0 of all production lines before
 * <code>uzt0Value</code>.
 * 
 * @param uzt0Value
 *            Value of UDT0 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt0LessThan(Time uzt0Value)
{
	forUdt((short) 5, uzt0Value, 0);
	return this;
}

/**
 * Adds search criteria for UDT0 of all production lines before
 * <code>uzt0Value</code>.
 * 
 * @param uzt0Value
 *            Value of UDT0 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt0TimeOfDayLessThan(Time uzt0Value)
{
	forUdt((short) 14, uzt0Value, 0);
	return this;
}

/**
 * Adds search criteria for UDT1 of all production lines equal to or after
 * <code>uzt1Value</code>.
 * 
 * @param uzt1Value
 *            Value of UDT1 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt1GreaterThanOrEqualTo(Time uzt1Value)
{
	forUdt((short) 6, uzt1Value, 1);
	return this;
}

/**
 * Adds search criteria for UDT1 of all production lines equal to or after
 * <code>uzt1Value</code>.
 * 
 * @param uzt1Value
 *            Value of UDT1 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time uzt1Value)
{
	forUdt((short) 15, uzt1Value, 1);
	return this;
}

/**
 * Adds search criteria for UDT1 of all production lines before
 * <code>uzt1Value</code>.
 * 
 * @param uzt1Value
 *            Value of UDT1 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt1LessThan(Time uzt1Value)
{
	forUdt((short) 5, uzt1Value, 1);
	return this;
}

/**
 * Adds search criteria for UDT1 of all production lines before
 * <code>uzt1Value</code>.
 * 
 * @param uzt1Value
 *            Value of UDT1 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt1TimeOfDayLessThan(Time uzt1Value)
{
	forUdt((short) 14, uzt1Value, 1);
	return this;
}

/**
 * Adds search criteria for UDT2 of all production lines equal to or after
 * <code>uzt2Value</code>.
 * 
 * @param uzt2Value
 *            Value of UDT2 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt2GreaterThanOrEqualTo(Time uzt2Value)
{
	forUdt((short) 6, uzt2Value, 2);
	return this;
}

/**
 * Adds search criteria for UDT2 of all production lines equal to or after
 * <code>uzt2Value</code>.
 * 
 * @param uzt2Value
 *            Value of UDT2 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time uzt2Value)
{
	forUdt((short) 15, uzt2Value, 2);
	return this;
}

/**
 * Adds search criteria for UDT2 of all production lines before
 * <code>uzt2Value</code>.
 * 
 * @param uzt2Value
 *            Value of UDT2 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt2LessThan(Time uzt2Value)
{
	forUdt((short) 5, uzt2Value, 2);
	return this;
}

/**
 * Adds search criteria for UDT2 of all production lines before
 * <code>uzt2Value</code>.
 * 
 * @param uzt2Value
 *            Value of UDT2 expected of matching production line.
 * @return Filter updated
 */
public ProductionLineHistoryFilter forUdt2TimeOfDayLessThan(Time uzt2Value)
{
	forUdt((short) 14, uzt2Value, 2);
	return this;
}

/**
 * This filter cannot be sorted on the requested criterion because it is not a top-level criterion.
 * @throws RuntimeException
 *         Always thrown.
 */
public ProductionLineHistoryFilter orderByUda(int uda, boolean ascending)
{
	// Sorting on UDAs or UDTs is refused because they exist only in the subfilter. This always
	// throws, so the return is never reached.
	cantDo("order by a subfilter criterion",
	   "filter = ResourceHistoryFilter, subfilter = ProductionLineFilter");
	return this;
}

/**
 * This filter cannot be sorted on the requested criterion because it is not a top-level criterion.
 * @throws RuntimeException
 *         Always thrown.
 */
public ProductionLineHistoryFilter orderByUdt(int udt, boolean ascending)
{
	cantDo("order by a subfilter criterion",
	   "filter = ResourceHistoryFilter, subfilter = ProductionLineFilter");
	return this;
}

/**
 * Adds UDA search criterion to "inner" subfilter.
 */
private void forUda(short operator, String value, int udaIndex)
{
	getProductionLineFilter().forUda(operator, value, udaIndex);
}

/**
 * Adds UDT search criterion to "inner" subfilter.
 */
private void forUdt(short operator, Time value, int udtIndex)
{
	getProductionLineFilter().forUdt(operator, value, udtIndex);
}

/**
 * Throws a runtime "cannot do operation on filter object" exception.
 */
private static void cantDo(String operation, String objectInfo)
{
	// An unchecked exception is used so the overriding methods can keep the inherited signatures
	// without throws clauses.
	throw new RuntimeException("Cannot "+operation+":  "+objectInfo);
}
}
