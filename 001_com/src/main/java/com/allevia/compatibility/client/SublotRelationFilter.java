package com.allevia.compatibility.client;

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
    public SublotRelationFilter(Server server)
    {
        // The short constant 228 selects the object type this filter queries.
        super((short) 228, server);
    }
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // getInnerData is called before default serialization so the inner data is brought up to
        // date first; its return value is not used.
        Object fixThingsUp = this.getInnerData();
        out.defaultWriteObject();
        return;
    }

    /**
     * Every for* method adds a criterion and returns this, so calls can be chained. The first
     * short selects the attribute and the second the comparison; contributor id uses attribute 4,
     * and 10 is the comparison used for "containing".
     */
    public SublotRelationFilter forContributorIdContaining(String contributorId)
    {
        addSearchBy((short) 4, (short) 10, contributorId);
        return this;
    }

    public SublotRelationFilter forContributorIdEqualTo(String contributorId)
    {
        // Comparison 1 is the equality code shared by every EqualTo method in this class.
        addSearchBy((short) 4, (short) 1, contributorId);
        return this;
    }

    public SublotRelationFilter forContributorIdStartingWith(String contributorId)
    {
        // Comparison 8 is the code used for "starting with".
        addSearchBy((short) 4, (short) 8, contributorId);
        return this;
    }

    public SublotRelationFilter forOrderStepInputKeyEqualTo(long orderStepInputKey)
    {
        addSearchBy((short) 5, (short) 1, orderStepInputKey);
        return this;
    }

    public SublotRelationFilter forPartKeyEqualTo(long partKey)
    {
        addSearchBy((short) 6, (short) 1, partKey);
        return this;
    }

    public SublotRelationFilter forQuantityGreaterThan(MeasuredValue quantity)
    {
        // The quantity bounds use comparison codes 4, 6, 5 and 7 for greater than, greater or
        // equal, less than, and less or equal.
        addSearchBy((short) 7, (short) 4, quantity);
        return this;
    }

    public SublotRelationFilter forQuantityGreaterThanOrEqualTo(MeasuredValue quantity)
    {
        addSearchBy((short) 7, (short) 6, quantity);
        return this;
    }

    public SublotRelationFilter forQuantityLessThan(MeasuredValue quantity)
    {
        addSearchBy((short) 7, (short) 5, quantity);
        return this;
    }

    public SublotRelationFilter forQuantityLessThanOrEqualTo(MeasuredValue quantity)
    {
        addSearchBy((short) 7, (short) 7, quantity);
        return this;
    }

    public SublotRelationFilter forSiteNumberEqualTo(int siteNumber)
    {
        addSearchBy((short) 3, (short) 1, siteNumber);
        return this;
    }

    public SublotRelationFilter forSourceBatchKeyEqualTo(long sourceBatchKey)
    {
        addSearchBy((short) 8, (short) 1, sourceBatchKey);
        return this;
    }

    public SublotRelationFilter forSourceBatchTypeEqualTo(short sourceBatchType)
    {
        addSearchBy((short) 9, (short) 1, sourceBatchType);
        return this;
    }

    public SublotRelationFilter forSourceSublotKeyEqualTo(long sublotKey)
    {
        addSearchBy((short) 10, (short) 1, sublotKey);
        return this;
    }

    protected SublotRelationFilter forSourceSublotKeysIn(long[] keys)
    {
        // Attribute 10 with comparison 2 matches any key in the array. This is the same attribute
        // as forSourceSublotKeyEqualTo, but it is protected.
        addSearchBy((short) 10, (short) 2, keys);
        return this;
    }

    public SublotRelationFilter forSublotRelationKeyEqualTo(long key)
    {
        addSearchBy((short) 2, (short) 1, key);
        return this;
    }

    public SublotRelationFilter forTargetBatchKeyEqualTo(long targetBatchKey)
    {
        addSearchBy((short) 11, (short) 1, targetBatchKey);
        return this;
    }

    public SublotRelationFilter forTargetBatchTypeEqualTo(short targetBatchType)
    {
        addSearchBy((short) 12, (short) 1, targetBatchType);
        return this;
    }

    public SublotRelationFilter forTargetSublotKeyEqualTo(long sublotKey)
    {
        addSearchBy((short) 13, (short) 1, sublotKey);
        return this;
    }

    public SublotRelationFilter forSourceBatchesIn(BatchFilter batchFilter)
    {
        // The four-argument form matches attribute 8 against a field of the results of a
        // sub-filter; here the third argument, 2, names the field taken from the batch filter's
        // results.
        addSearchBy((short) 8, (short) 2, (short) 2, batchFilter);
        return this;
    }

    public SublotRelationFilter forSourceBatchesIn(InventoryBatchFilter ibFilter)
    {
        addSearchBy((short) 8, (short) 2, (short) 2, ibFilter);
        return this;
    }

    public SublotRelationFilter forSourceBatchesInSpecifiedTargetBatches( SublotRelationFilter sublotRelationFilter )
    {
        // Restricts source batch keys (attribute 8) to the target batch keys (attribute 11)
        // selected by another relation filter.
        addSearchBy((short) 8,
                (short) 2,
                (short) 11,
                sublotRelationFilter);
        return this;
    }

	public SublotRelationFilter forTargetBatchesInSpecifiedSourceBatches( SublotRelationFilter sublotRelationFilter )
	{
		// This is the mirror of forSourceBatchesInSpecifiedTargetBatches: target batch keys are
		// taken from the source batch keys of the other filter.
		addSearchBy((short) 11,
				(short) 2,
				(short) 8,
				sublotRelationFilter);
		return this;
	}

    public SublotRelationFilter forTargetBatchesIn(BatchFilter batchFilter)
    {
        addSearchBy((short) 11, (short) 2, (short) 2, batchFilter);
        return this;
    }
    
    public SublotRelationFilter forTargetBatchesIn(InventoryBatchFilter ibFilter)
    {
        addSearchBy((short) 11, (short) 2, (short) 2, ibFilter);
        return this;
    }

    public SublotRelationFilter forTargetBatchesIn(SublotFilter sublotFilter)
    {
        // Target batches are matched against field 9 of the sublots the sublot filter selects.
        addSearchBy((short) 11, (short) 2, (short) 9, sublotFilter);
        return this;
    }

    public SublotRelationFilter forOrderStepInputsIn(OrderStepInputFilter ordStepIpfilter)
    {
        addSearchBy((short) 5, (short) 2, (short) 2, ordStepIpfilter);
        return this;
    }

    public SublotRelationFilter forTypeEqualTo(short type)
    {
        addSearchBy((short) 14, (short) 1, type);
        return this;
    }

    public SublotRelationFilter forInventoryBatchOperationKeyEqualTo(long key)
    {
        addSearchBy((short) 15, (short) 1, key);
        return this;
    }
    
    public SublotRelationFilter forInventoryBatchOperationIn(InventoryBatchOperationFilter filter)
    {
        addSearchBy((short) 15, (short) 2, (short) 2, filter);
        return this;
    }

}
