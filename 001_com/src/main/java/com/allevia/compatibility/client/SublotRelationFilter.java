/*
 * Builds a query over sublot relation records by piling up criteria on the inherited Filter state.
 * Every method makes one addSearchBy call and returns this, so criteria chain, e.g. new
 * SublotRelationFilter(server).forTargetBatchKeyEqualTo(k).forTypeEqualTo(t). Single-value methods
 * pass an attribute constant, a short operator code and a value. Nested forms pass a second filter
 * and name which attribute of that filter's results supplies the keys to match against. That lets
 * a relation search be limited by batches, inventory batches, sublots, order step inputs,
 * operations or other relation searches.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchOperationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IOrderStepInputFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotRelationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Enables a users to retrieve a SublotRelation(s) by using specified criteria.
 */
public class SublotRelationFilter extends Filter implements ISublotRelationFilterAttributes,Serializable
{
    /**
     * Fixes the searched object type to SUBLOT_RELATION, so every criterion added below applies to
     * sublot relation records on this server.
     */
    public SublotRelationFilter(Server server)
    {
        super(IObjectTypes.SUBLOT_RELATION, server);
    }
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        Object fixThingsUp = this.getInnerData();
        out.defaultWriteObject();
        return;
    }

    /**
     * The three contributor id methods differ only in the operator code given to addSearchBy (10,
     * 1 and 8); the string is stored as given, with no null or empty check here.
     */
    public SublotRelationFilter forContributorIdContaining(String contributorId)
    {
        addSearchBy(CONTRIBUTOR_ID, (short) 10, contributorId);
        return this;
    }

    public SublotRelationFilter forContributorIdEqualTo(String contributorId)
    {
        addSearchBy(CONTRIBUTOR_ID, (short) 1, contributorId);
        return this;
    }

    public SublotRelationFilter forContributorIdStartingWith(String contributorId)
    {
        addSearchBy(CONTRIBUTOR_ID, (short) 8, contributorId);
        return this;
    }

    /**
     * Each single-key method passes operator code 1 with the raw key; no range check is made, so a
     * key of 0 or -1 is stored like any other.
     */
    public SublotRelationFilter forOrderStepInputKeyEqualTo(long orderStepInputKey)
    {
        addSearchBy(ORDER_STEP_INPUT_KEY, (short) 1, orderStepInputKey);
        return this;
    }

    public SublotRelationFilter forPartKeyEqualTo(long partKey)
    {
        addSearchBy(PART_KEY, (short) 1, partKey);
        return this;
    }

    /**
     * The four quantity methods pass the MeasuredValue unchanged with codes 4, 6, 5 and 7; this
     * class does no unit conversion before storing it.
     */
    public SublotRelationFilter forQuantityGreaterThan(MeasuredValue quantity)
    {
        addSearchBy(QUANTITY, (short) 4, quantity);
        return this;
    }

    public SublotRelationFilter forQuantityGreaterThanOrEqualTo(MeasuredValue quantity)
    {
        addSearchBy(QUANTITY, (short) 6, quantity);
        return this;
    }

    public SublotRelationFilter forQuantityLessThan(MeasuredValue quantity)
    {
        addSearchBy(QUANTITY, (short) 5, quantity);
        return this;
    }

    public SublotRelationFilter forQuantityLessThanOrEqualTo(MeasuredValue quantity)
    {
        addSearchBy(QUANTITY, (short) 7, quantity);
        return this;
    }

    public SublotRelationFilter forSiteNumberEqualTo(int siteNumber)
    {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }

    public SublotRelationFilter forSourceBatchKeyEqualTo(long sourceBatchKey)
    {
        addSearchBy(SOURCE_BATCH_KEY, (short) 1, sourceBatchKey);
        return this;
    }

    public SublotRelationFilter forSourceBatchTypeEqualTo(short sourceBatchType)
    {
        addSearchBy(SOURCE_BATCH_TYPE, (short) 1, sourceBatchType);
        return this;
    }

    public SublotRelationFilter forSourceSublotKeyEqualTo(long sublotKey)
    {
        addSearchBy(SOURCE_SUBLOT_KEY, (short) 1, sublotKey);
        return this;
    }

    /**
     * Protected, so only package or subclass code can match against a whole array of source sublot
     * keys; it uses code 2, the same code the nested-filter methods below use for key sets.
     */
    protected SublotRelationFilter forSourceSublotKeysIn(long[] keys)
    {
        addSearchBy(SOURCE_SUBLOT_KEY, (short) 2, keys);
        return this;
    }

    public SublotRelationFilter forSublotRelationKeyEqualTo(long key)
    {
        addSearchBy(SUBLOT_RELATION_KEY, (short) 1, key);
        return this;
    }

    public SublotRelationFilter forTargetBatchKeyEqualTo(long targetBatchKey)
    {
        addSearchBy(TARGET_BATCH_KEY, (short) 1, targetBatchKey);
        return this;
    }

    public SublotRelationFilter forTargetBatchTypeEqualTo(short targetBatchType)
    {
        addSearchBy(TARGET_BATCH_TYPE, (short) 1, targetBatchType);
        return this;
    }

    public SublotRelationFilter forTargetSublotKeyEqualTo(long sublotKey)
    {
        addSearchBy(TARGET_SUBLOT_KEY, (short) 1, sublotKey);
        return this;
    }

    /**
     * The four-argument addSearchBy matches SOURCE_BATCH_KEY against the KEY attribute of the rows
     * the batch filter selects; the InventoryBatchFilter overload differs only in filter type and
     * attribute constant.
     */
    public SublotRelationFilter forSourceBatchesIn(BatchFilter batchFilter)
    {
        addSearchBy(SOURCE_BATCH_KEY, (short) 2, IBatchFilterAttributes.KEY, batchFilter);
        return this;
    }

    public SublotRelationFilter forSourceBatchesIn(InventoryBatchFilter ibFilter)
    {
        addSearchBy(SOURCE_BATCH_KEY, (short) 2, IInventoryBatchFilterAttributes.KEY, ibFilter);
        return this;
    }

    /**
     * Keeps relations whose source batch key appears as a target batch key among the relations the
     * other filter selects, linking one relation search to another.
     */
    public SublotRelationFilter forSourceBatchesInSpecifiedTargetBatches( SublotRelationFilter sublotRelationFilter )
    {
        addSearchBy(SOURCE_BATCH_KEY,
                (short) 2,
                TARGET_BATCH_KEY,
                sublotRelationFilter);
        return this;
    }

	/**
	 * Mirror of the method above: a relation qualifies when its target batch key appears as a
	 * source batch key among the relations the given filter selects.
	 */
	public SublotRelationFilter forTargetBatchesInSpecifiedSourceBatches( SublotRelationFilter sublotRelationFilter )
	{
		addSearchBy(TARGET_BATCH_KEY,
				(short) 2,
				SOURCE_BATCH_KEY,
				sublotRelationFilter);
		return this;
	}

    public SublotRelationFilter forTargetBatchesIn(BatchFilter batchFilter)
    {
        addSearchBy(TARGET_BATCH_KEY, (short) 2, IBatchFilterAttributes.KEY, batchFilter);
        return this;
    }
    
    public SublotRelationFilter forTargetBatchesIn(InventoryBatchFilter ibFilter)
    {
        addSearchBy(TARGET_BATCH_KEY, (short) 2, IInventoryBatchFilterAttributes.KEY, ibFilter);
        return this;
    }

    /**
     * Matches TARGET_BATCH_KEY against the BATCH_KEY of the sublots the sublot filter selects, so
     * a relation qualifies when its target batch key belongs to any selected sublot.
     */
    public SublotRelationFilter forTargetBatchesIn(SublotFilter sublotFilter)
    {
        addSearchBy(TARGET_BATCH_KEY, (short) 2, ISublotFilterAttributes.BATCH_KEY, sublotFilter);
        return this;
    }

    public SublotRelationFilter forOrderStepInputsIn(OrderStepInputFilter ordStepIpfilter)
    {
        addSearchBy(ORDER_STEP_INPUT_KEY, (short) 2, IOrderStepInputFilterAttributes.KEY, ordStepIpfilter);
        return this;
    }

    public SublotRelationFilter forTypeEqualTo(short type)
    {
        addSearchBy(TYPE, (short) 1, type);
        return this;
    }

    public SublotRelationFilter forInventoryBatchOperationKeyEqualTo(long key)
    {
        addSearchBy(INVENTORY_BATCH_OPERATION_KEY, (short) 1, key);
        return this;
    }
    
    /**
     * The key set comes from the INVENTORY_BATCH_OPERATION_KEY attribute of the operation filter's
     * results.
     */
    public SublotRelationFilter forInventoryBatchOperationIn(InventoryBatchOperationFilter filter)
    {
        addSearchBy(INVENTORY_BATCH_OPERATION_KEY, (short) 2, IInventoryBatchOperationFilterAttributes.INVENTORY_BATCH_OPERATION_KEY, filter);
        return this;
    }

}
