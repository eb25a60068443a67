/*
 * Client record that ties a measured capacity to a step under a parent Categorical. A
 * DStepCapacity holds the persisted fields, while two transient support objects hold the live
 * capacity value and the step reference. initialize builds the supports from the data object,
 * getInnerData copies them back, and setInnerData swaps in a new data object. Serialization writes
 * only the data object and rebuilds the supports on read. Accessors lock on the root lock object.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DStepCapacity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Use this object to set capacities at a Step.
 */
public class StepCapacity extends Dependent implements IBoundObject, ILinkObject, Serializable
{

	/**
	 * Construct a Step Capacity from the StepCapacityManager.
	 */
	protected StepCapacity(DStepCapacity ds, Categorical parent)
	{
		super(ds, parent);
		mInnerData = ds;
		initialize(ds);
	}

	/**
	 * Default constructor.
	 */
	protected StepCapacity(Step s, Categorical t)
	{
		// A new data object is marked new; a failure in setStep is only dispatched to the event
		// log, so construction still completes.
		this(new DStepCapacity(), t);
		markNew();
		try
		{
			this.setStep(s);
		}
		catch (Exception e)
		{
			EventLog.dispatchException(e, this, "StepCapacity()");
		}
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		// The supports are transient, so they are rebuilt from the deserialized data object;
		// otherwise every accessor would hit null.
		this.initialize(mInnerData);
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Copies capacity and step key from the supports into mInnerData so the written data is
		// current.
		getInnerData();
		out.defaultWriteObject();
	}

	protected Object getInnerData()
	{
		synchronized (getRootLockObject())
		{
			super.getInnerData();
			mInnerData.setCapacity(this.capacitySupport.getInnerData());
			mInnerData.setStepKey(this.stepSupport.getInnerData());
			return mInnerData;
		}
	}

	protected void setInnerData(DStepCapacity ds)
	{
		synchronized (getRootLockObject())
		{
			super.setInnerData(ds);
			// With a null ds the supports stay null and no refresh event is fired.
			if (mInnerData != null)
			{
				this.capacitySupport = null;
				this.stepSupport = null;
			}
			mInnerData = ds;
			if (mInnerData != null)
			{
				this.initialize(mInnerData);
				fireRefreshed();
			}
		}
	}

	private void initialize(DStepCapacity ds)
	{
		this.capacitySupport = new MeasuredValueSupport(this, ds.getCapacity());
		this.stepSupport = new StepSupport(this, ds.getStepKey());
	}

	/**
	 * Get the object type as a string.
	 * @return String
	 */
	public String getClassType()
	{
		return "StepCapacity";
	}

	/**
	 * @see ILinkObject.getLinkedObject()
	 */
	public void getLinkedObject(List al)
	{
		this.appendLinks(al, this.getStep());
		// Capacity may be null, so its unit of measure is linked only when a value is set.
		if (this.getCapacity() != null)
		{
			appendLinks(al, (UnitOfMeasure) this.getCapacity().getUnitOfMeasure());
		}
	}

	/**
	 * Get the capacity.
	 * @return MeasuredValue
	 */
	public MeasuredValue getCapacity()
	{
		synchronized (getRootLockObject())
		{
			return this.capacitySupport.getObject();
		}
	}

	/**
	 * Set the capacity.
	 * @param capacity MeasuredValue
	 */
	public void setCapacity(MeasuredValue capacity)
	{
		synchronized (getRootLockObject())
		{
			this.capacitySupport.setObject(capacity);
		}
	}

	/**
	 *
	 * @return Step
	 */
	public Step getStep()
	{
		synchronized (getRootLockObject())
		{
			return (Step) stepSupport.getObject();
		}
	}

	protected void setStep(Step s)
	{
		synchronized (getRootLockObject())
		{
			stepSupport.setObject(s);
		}
	}

	class StepSupport extends ReferenceObjectSupport
	{
		StepSupport(AbstractClient owner, long key)
		{
			super(Step.class, owner, key);
		}

		// Looks the step up in the parent recipe's route first, then by key.
		Keyed getObject()
		{
			try
			{
				// The resolved step is cached in object; when a lookup finds nothing it stays null
				// and the search runs again on the next call.
				if (object == null)
				{
					Route r = null;
					Categorical cat = ((Dependent) owner).getParent();
					if (cat instanceof MasterRecipe)
					{
						r = ((MasterRecipe) cat).getRoute();
					}
					else if (cat instanceof TemplateRecipe)
					{
						r = ((TemplateRecipe) cat).getRoute();
					}
					if (r != null)
					{
						object = r.getStep(key);
					}
					if (object == null)
					{
						// Falls back to a lookup by key when the parent has no route or the route
						// has no step with this key.
						object = StepCapacity.this._getObject(IObjectTypes.STEP, this.key);
					}
				}
			}
			catch (Exception e)
			{
				// Errors are logged rather than thrown, so the caller gets whatever object holds,
				// possibly null.
				EventLog.logException(e, this, "getObject(" + this.key + ")");
			}
			return object;
		}
	}

	private DStepCapacity mInnerData;
	private transient MeasuredValueSupport capacitySupport;
	private transient StepSupport stepSupport;
}
