/*
 * Holds a runtime MFC on the client: a DRuntimeMFC data object plus transient support objects that
 * resolve its carrier class, part, process BOM item, in-step and out-step from stored keys. The
 * constructors and readObject call initialize to build those supports from the data, and
 * getInnerData writes their keys and the UDA data back into the same DRuntimeMFC before it is
 * written out or returned. Most accessors lock on getRootLockObject, so reads and writes of the
 * data and supports that share that lock do not interleave. The static factories build a runtime
 * copy from a master-recipe MFC or a template MFC, copying parameters and UDAs, negating the
 * source keys and, when asked, scaling BOM quantities against the process order item's quantity.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IMFCTypes;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DRuntimeMFC;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

public class RuntimeMFC
	extends Dependent
	implements IBoundObject, ILinkObject, INamedUDA, IMFCTypes, Serializable
{
	
	/**
	 * Resolves a step key for the in-step or out-step reference, preferring the route of the
	 * recipe that owns this MFC.
	 */
	class StepSupport 
		extends ReferenceObjectSupport
	{
		
		StepSupport(AbstractClient owner, long key)
		{
			super(Step.class,owner,key);
		}
		
		/**
		 * Looks the step up in the parent recipe's route first, then on the server.
		 */
		@Override
		Keyed getObject()
		{
			// Lookup runs only while nothing is cached and the key is positive; with a key of 0 or
			// below, the cached object (possibly null) is returned and no route or server lookup
			// is tried.
			if (object == null && key > 0L)
			{
				try
				{
					// The owner is always the enclosing RuntimeMFC, because initialize creates
					// these supports with this as owner.
					RuntimeMFC parent = (RuntimeMFC) owner;
					Categorical grandParent = parent.getParent();
					Route route = null;
					if (grandParent instanceof ControlRecipe)
					{
						route = ((ControlRecipe) grandParent).getRoute();
					}
					else if (grandParent instanceof ProcessStepControlRecipe)
					{
						route = ((ProcessStepControlRecipe) grandParent).getRoute();
					}
					if (route != null)
					{
						object = route.getStep(key);
					}
					// The server lookup is a fallback for a missing route or a step the route does
					// not contain.
					if (object == null)
					{
						object = RuntimeMFC.this._getObject(IObjectTypes.STEP, key);
					}
				}
				catch (Exception ex)
				{
					// Any exception is logged and the method returns whatever object holds, which
					// may still be null, so callers must handle null.
					EventLog.logException(ex, this, "getObject(" + key + ")");
				}
			}
			return (object);
		}
	}
	
	/**
	 * Resolves a process BOM item key only through the master recipe of the owning recipe; unlike
	 * StepSupport, it has no server fallback.
	 */
	class ProcessBomItemSupport 
		extends ReferenceObjectSupport
	{
		
		ProcessBomItemSupport(AbstractClient owner, long key)
		{
			super(ProcessBomItem.class,owner,key);
		}
	
		/**
		 * Looks the item up in the process BOM of the parent recipe's master recipe.
		 */
		@Override
		Keyed getObject()
		{
			if (object == null && key > 0L)
			{
				try
				{
					RuntimeMFC parent = (RuntimeMFC) owner;
					Categorical grandParent = parent.getParent();
					if (grandParent instanceof ControlRecipe)
					{
						// For a ControlRecipe the master recipe and its process BOM are used
						// without a null check; any exception here is caught below and leaves
						// object null.
						object = ((ControlRecipe) grandParent).getMasterRecipe().getProcessBOM().getBomItem(key);
					}
					else if (grandParent instanceof ProcessStepControlRecipe)
					{
						MasterRecipe mr = ((ProcessStepControlRecipe) grandParent).getMasterRecipe();
						if (mr != null)
						{
							object = mr.getProcessBOM().getBomItem(key);
						}
					}
				}
				catch (Exception ex)
				{
					EventLog.logException(ex, this, "getObject(" + key + ")");
				}
			}
			return (object);
		}
	}
	
	/**
	 * Part and carrier class keys are resolved by the base support alone, with no override of
	 * getObject.
	 */
	class PartSupport 
		extends ReferenceObjectSupport
	{
		
		PartSupport(AbstractClient owner, long key)
		{
			super(Part.class,owner,key);
		}
	}
	
	class CarrierClassSupport 
		extends ReferenceObjectSupport
	{
		
		CarrierClassSupport(AbstractClient owner, long key)
		{
			super(CarrierClass.class,owner,key);
		}
	}

	/**
	 * All six supports are transient: they are rebuilt from dRuntimeMFC by initialize after
	 * deserialization, and their current keys are copied back by getInnerData before writing.
	 */
	private transient UDAInstance _udaSupport;
	
	private transient CarrierClassSupport _carrierClassSupport;
	private transient PartSupport _partSupport;
	private transient ProcessBomItemSupport _processBomItemSupport;
	private transient StepSupport _inStepSupport;
	private transient StepSupport _outStepSupport;

	/**
	 * The same object is passed to the superclass, so both levels work on one data instance.
	 */
	private DRuntimeMFC dRuntimeMFC;
	
	/**
	 * Creates an empty runtime MFC and flags it new, so later persistence can treat it as an
	 * insert.
	 */
	protected RuntimeMFC(Categorical parent)
	{
		this(new DRuntimeMFC(),parent);
		markNew();
	}
	
	protected RuntimeMFC(DRuntimeMFC data, Categorical parent)
	{
		super(data,parent);
		dRuntimeMFC = data;
		
		// Only these two parent types set the control recipe key; any other parent leaves the key
		// that the data already carries.
		if(parent != null)
		{
			if(parent instanceof ControlRecipe)
				dRuntimeMFC.setControlRecipeKey(((ControlRecipe)parent).getKey());
			else if(parent instanceof ProcessStepControlRecipe)
				dRuntimeMFC.setControlRecipeKey(((ProcessStepControlRecipe)parent).getKey());
		}
		
		// Runs after the key is set so the supports exist before any setter is used; the factories
		// rely on this when they set references straight after construction.
		initialize(data);
	}
	
	private void readObject(ObjectInputStream ois)throws ClassNotFoundException, IOException
	{
		// Restores dRuntimeMFC first; the supports can only be rebuilt once that field is
		// populated.
		ois.defaultReadObject();
		initialize(dRuntimeMFC);
	}
	
	private void writeObject(ObjectOutputStream oos)throws IOException
	{
		// Pushes the live support state into dRuntimeMFC so the default write stores current keys
		// and UDAs, not the ones from construction.
		getInnerData();
		oos.defaultWriteObject();
	}
	
	/**
	 * Calls the superclass first and then copies each support's key and the UDA data into
	 * dRuntimeMFC, returning that same object rather than a new one.
	 */
	protected Object getInnerData()
	{
		synchronized(getRootLockObject())
		{
			super.getInnerData();
			dRuntimeMFC.setUserDefinedAttributes(_udaSupport.getInnerData());
			dRuntimeMFC.setCarrierClassKey(_carrierClassSupport.getInnerData());
			dRuntimeMFC.setPartKey(_partSupport.getInnerData());
			dRuntimeMFC.setProcessBomItemKey(_processBomItemSupport.getInnerData());
			dRuntimeMFC.setInStepKey(_inStepSupport.getInnerData());
			dRuntimeMFC.setOutStepKey(_outStepSupport.getInnerData());
			return(dRuntimeMFC);
		}
	}
	
	/**
	 * Replaces the data object: the old UDA support is cleaned up and all supports dropped, then
	 * rebuilt for the new data and listeners notified. With null data the supports stay cleared
	 * and no refresh is fired.
	 */
	protected void setInnerData(DRuntimeMFC data)
	{
		synchronized(getRootLockObject())
		{
			super.setInnerData(data);
			// The null check covers a first call made before any data was set, when there are no
			// supports to clean up.
			if(dRuntimeMFC != null)
			{
				_udaSupport.cleanup();
				_udaSupport = null;
				
				// Partner Supports
				_carrierClassSupport = null;
				_partSupport = null;
				_processBomItemSupport = null;
				_inStepSupport = null;
				_outStepSupport = null;
			}
			if((dRuntimeMFC = data) != null)
			{
				initialize(dRuntimeMFC);
				fireRefreshed();
			}
		}
	}
	
	private void initialize(DRuntimeMFC data)
	{
		_udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
		// partner supports
		_carrierClassSupport = new CarrierClassSupport(this,data.getCarrierClassKey());
		_partSupport = new PartSupport(this,data.getPartKey());
		_processBomItemSupport = new ProcessBomItemSupport(this,data.getProcessBomItemKey());
		_inStepSupport = new StepSupport(this,data.getInStepKey());
		_outStepSupport = new StepSupport(this,data.getOutStepKey());
	}
	
	public String getClassType()
	{
		return "RuntimeMFC";
	}
	
	/**
	 * Returns null when the parent is a ProcessStepControlRecipe or any other type;
	 * getProcessStepControlRecipe is the counterpart.
	 */
	public ControlRecipe getControlRecipe()
	{
		synchronized(getRootLockObject())
		{
			if(getParent() instanceof ControlRecipe)
				return (ControlRecipe)getParent();
			return null;
		}
	}
	
	public ProcessStepControlRecipe getProcessStepControlRecipe()
	{
		synchronized(getRootLockObject())
		{
			if(getParent() instanceof ProcessStepControlRecipe)
				return (ProcessStepControlRecipe)getParent();
			return null;
		}
	}
	
	public final String getCategory()
	{
		synchronized(getRootLockObject())
		{
			return(dRuntimeMFC.getCategory());
		}
	}
	
	public final String getDescription()
	{
		synchronized(getRootLockObject())
		{
			return(dRuntimeMFC.getDescription());
		}
	}
	
	/**
	 * May return null when the key is unset or cannot be resolved.
	 */
	public Part getPart()
	{
		synchronized(getRootLockObject())
		{
			return (Part) _partSupport.getObject();
		}
	}
	
	/**
	 * The four part getters below resolve the part once each and return null when there is none.
	 */
	public String getPartNumber()
	{
		Part o = getPart();
		if(o != null)
			return o.getPartNumber();
		return null;
	}
	
	public String getPartRevision()
	{
		Part o = getPart();
		if(o != null)
			return o.getPartRevision();
		return null;
	}
	
	public String getPartName()
	{
		Part o = getPart();
		if(o != null)
			return o.getName();
		return null;
	}
	
	public String getPartDescription()
	{
		Part o = getPart();
		if(o != null)
			return o.getDescription();
		return null;
	}
	
	/**
	 * Package-private: used by the factories, which take the part from the source MFC or from its
	 * BOM item.
	 */
	void setPart(Part part)
	{
		synchronized(getRootLockObject())
		{
			_partSupport.setObject(part);
		}
	} 
	
	/**
	 * Returns null unless the reference type is PROCESS_BOM_ITEM, even if a BOM item key is
	 * stored.
	 */
	public ProcessBomItem getProcessBomItem()
	{
		synchronized(getRootLockObject())
		{
			if(getReferenceType()!=IObjectTypes.PROCESS_BOM_ITEM)
				return null;
			return (ProcessBomItem) _processBomItemSupport.getObject();
		}
	} 
	
	void setProcessBomItem(ProcessBomItem bomItem)
	{
		synchronized(getRootLockObject())
		{
			_processBomItemSupport.setObject(bomItem);
		}
	} 

	public CarrierClass getCarrierClass()
	{
		synchronized(getRootLockObject())
		{
			return (CarrierClass) _carrierClassSupport.getObject();
		}
	}

	/**
	 * Throws IllegalArgumentException for any type other than the four that canSetCarrierClass
	 * accepts.
	 */
	public void setCarrierClass(CarrierClass cc)
	{
		synchronized(getRootLockObject())
		{
			if(!canSetCarrierClass())
				throw new IllegalArgumentException("Only applicable for Output/Transfer/Co-Product/By-Product Material Flow Control");
			_carrierClassSupport.setObject(cc);
		}
	}

	public boolean canSetCarrierClass()
	{
		synchronized(getRootLockObject())
		{
			int type = getType();
			return (type == MFC_TYPE_OUTPUT ||
				type == MFC_TYPE_TRANSFER ||
				type == MFC_TYPE_CO_PRODUCT ||
				type == MFC_TYPE_BY_PRODUCT
				);
		}
	}

	public Step getInStep()
	{
		synchronized(getRootLockObject())
		{
			return (Step) _inStepSupport.getObject();
		}
	} 

	public void setInStep(Step step)
	{
		synchronized(getRootLockObject())
		{
			_inStepSupport.setObject(step);
		}
	}

	public Step getOutStep()
	{
		synchronized(getRootLockObject())
		{
			return (Step) _outStepSupport.getObject();
		}
	} 

	public void setOutStep(Step step)
	{
		synchronized(getRootLockObject())
		{
			_outStepSupport.setObject(step);
		}
	}

	/**
	 * Prefers the in-step and falls back to the out-step, so null means neither is set or
	 * resolvable.
	 */
	public Step getStep()
	{
		Step retVal = getInStep();
		if(retVal == null)
			retVal = getOutStep();
		
		return retVal;
	}

	/**
	 * Looks the successor up through the parent by the stored successor key, which the factories
	 * set to the negated key of the source's successor.
	 */
	public RuntimeMFC getSuccessor()
	{
		synchronized(getRootLockObject())
		{
			long sk = dRuntimeMFC.getSuccessorKey();
			Categorical parent = getParent();
		
			if(parent instanceof ControlRecipe)
			{
				return((ControlRecipe)getParent()).getRuntimeSuccessor(sk);
			}
			else
			{
				return((ProcessStepControlRecipe)getParent()).getRuntimeSuccessor(sk);
			}
		}
	} 
	
	void setSuccessorKey(long successorKey)
	{
		synchronized(getRootLockObject())
		{
			dRuntimeMFC.setSuccessorKey(successorKey);
		}
	} 
	
	public String getReplacementType()
	{
		synchronized(getRootLockObject())
		{
			return dRuntimeMFC.getReplacementType();
		}
	}
	
	/**
	 * Sets the value tested by getProcessBomItem; it writes straight to the data object.
	 */
	public void setReferenceType(short referenceType)
	{
		dRuntimeMFC.setReferenceType(referenceType);
	}
	
	public void setReplacementType(String typ)
	{
		synchronized(getRootLockObject())
		{
			dRuntimeMFC.setReplacementType(typ);
		}
	} 

	/**
	 * Wraps the stored value in a new MeasuredValue on each call; if wrapping throws, the error is
	 * logged and null returned.
	 */
	public MeasuredValue getUpperBoundaryQuantity()
	{
		synchronized(getRootLockObject())
		{
			try
			{
				if(dRuntimeMFC.getUpperBoundaryQuantity()==null)
					return null;
				return new MeasuredValue(dRuntimeMFC.getUpperBoundaryQuantity(), getServerImpl());
			}
			catch(Exception ex)
			{
				EventLog.logException(ex,this, "getUpperBoundaryQuantity()");
				return null;
			}
		}
	} 

	/**
	 * Stores null when mv is null or carries no value; otherwise copies scale, unit symbol and
	 * value into a new DMeasuredValue and marks this object changed.
	 */
	public void setUpperBoundaryQuantity(MeasuredValue mv)
	{
		synchronized(getRootLockObject())
		{
			DMeasuredValue val = null;
			if(mv != null && mv.getValue() != null)
			{		
				val = new DMeasuredValue();
				val.setScale(mv.getScale());
				val.setUnitOfMeasure(mv.getSymbol());
				val.setValue(mv.getValue());
			}
			
			dRuntimeMFC.setUpperBoundaryQuantity(val);
			markChanged();
		}
	}
	
	/**
	 * Same wrapping as the boundary getters: null when no quantity is stored or when building the
	 * MeasuredValue fails.
	 */
	public MeasuredValue getQuantity()
	{
		MeasuredValue retValue = null;
		synchronized(getRootLockObject())
		{
			if(dRuntimeMFC.getQuantity()!= null)
			{
				try
				{
					retValue = new MeasuredValue(dRuntimeMFC.getQuantity(), getServerImpl());
				}
				catch(Exception ex)
				{
					EventLog.logException(ex,this, "getQuantity()");
				}
			}
			return retValue;
		}
	} 

	/**
	 * Null or value-less input clears the stored quantity; either way the object is marked
	 * changed.
	 */
	public void setQuantity(MeasuredValue mv)
	{
		synchronized(getRootLockObject())
		{
			DMeasuredValue val = null;
			if(mv != null && mv.getValue() != null)
			{		
				val = new DMeasuredValue();
				val.setScale(mv.getScale());
				val.setUnitOfMeasure(mv.getSymbol());
				val.setValue(mv.getValue());
			}
			dRuntimeMFC.setQuantity(val);
			markChanged();
		}
	}
	
	public MeasuredValue getLowerBoundaryQuantity()
	{
		synchronized(getRootLockObject())
		{
			try
			{
				if(dRuntimeMFC.getLowerBoundaryQuantity()==null)
					return null;
				return new MeasuredValue(dRuntimeMFC.getLowerBoundaryQuantity(), getServerImpl());
			}
			catch(Exception ex)
			{
				EventLog.logException(ex,this, "getLowerBoundaryQuantity()");
				return null;
			}
		}
	} 

	/**
	 * Follows the same copy-or-clear rule as setUpperBoundaryQuantity.
	 */
	public void setLowerBoundaryQuantity(MeasuredValue mv)
	{
		synchronized(getRootLockObject())
		{
			DMeasuredValue val = null;
			if(mv != null && mv.getValue() != null)
			{		
				val = new DMeasuredValue();
				val.setScale(mv.getScale());
				val.setUnitOfMeasure(mv.getSymbol());
				val.setValue(mv.getValue());
			}
			
			dRuntimeMFC.setLowerBoundaryQuantity(val);		
			markChanged();
		}
	}
	
	
	
	public String getMasterRecipeMFCName()
	{
		synchronized(getRootLockObject())
		{
			return dRuntimeMFC.getMasterRecipeMFCName();
		}
	}
	
	/**
	 * Resolves the source MFC by name in the parent's master recipe; returns null for other parent
	 * types or when a ProcessStepControlRecipe has no master recipe.
	 */
	public MFC getMFC()
	{
		MFC retVal = null;
		if(getParent() instanceof ControlRecipe)
		{
			MasterRecipe masterRecipe = getControlRecipe().getMasterRecipe();
			retVal = masterRecipe.getMFC(getMasterRecipeMFCName());	
		}
		else if(getParent() instanceof ProcessStepControlRecipe)
		{
			if(getProcessStepControlRecipe().getMasterRecipe() != null)
			{
				MasterRecipe masterRecipe = getProcessStepControlRecipe().getMasterRecipe();
				retVal = masterRecipe.getMFC(getMasterRecipeMFCName());
			}
		}
		return retVal;
	}
	
	/**
	 * Only a ProcessStepControlRecipe with a template recipe can yield a template MFC; it is
	 * looked up by the same stored MFC name.
	 */
	public TemplateMFC getTemplateMFC()
	{
		TemplateMFC retVal = null;
		if(getParent() instanceof ProcessStepControlRecipe)
		{
			if(getProcessStepControlRecipe().getTemplateRecipe() != null)
			{
				TemplateRecipe tmplRecipe = getProcessStepControlRecipe().getTemplateRecipe();
				retVal = tmplRecipe.getTemplateMFC(getMasterRecipeMFCName());
			}
		}
		return retVal;
	}
	
	public int getType()
	{
		synchronized(getRootLockObject())
		{
			return dRuntimeMFC.getType();
		}
	}
	
	public int getReferenceType()
	{
		synchronized(getRootLockObject())
		{
			return dRuntimeMFC.getReferenceType();
		}
	}
	
	/**
	 * Maps the four carrier-capable MFC types to fixed codes: transfer 4, output 2, co-product 3,
	 * by-product 5; any other type gives 0.
	 */
	public int getProductionType()
	{
		synchronized(getRootLockObject())
		{
			switch(getType())
			{
				case MFC_TYPE_TRANSFER:
					return 4;
				case MFC_TYPE_OUTPUT:
					return 2;
				case MFC_TYPE_CO_PRODUCT:
					return 3;
				case MFC_TYPE_BY_PRODUCT:
					return 5;
			}
			return 0;
		}
	}

	protected UDAInstance getUDA()
	{
		return _udaSupport;
	} 
	
	/**
	 * Both UDA accessors delegate to the UDA support under the root lock and pass its exceptions
	 * through.
	 */
	public Object getUDA(String name) throws AlleviaException
	{
		synchronized(getRootLockObject())
		{
			return _udaSupport.getUDA(name);
		}
	} 
	
	public void setUDA(Object value, String name) throws AlleviaException
	{
		synchronized(getRootLockObject())
		{
			_udaSupport.setUDA(value,name);
		}
	}
	
	/**
	 * Adds the carrier class, the part and the unit of measure of each quantity that is set; each
	 * quantity getter builds a new MeasuredValue, once for the test and once for the unit.
	 */
	public void getLinkedObject (List links)
	{
		appendLinks(links,getCarrierClass());
		appendLinks(links,getPart());
		if(getLowerBoundaryQuantity() != null)
			appendLinks(links, (UnitOfMeasure)getLowerBoundaryQuantity().getUnitOfMeasure());
		
		if(getQuantity() != null)
			appendLinks(links, (UnitOfMeasure)getQuantity().getUnitOfMeasure());
		
		if(getUpperBoundaryQuantity() != null)
			appendLinks(links, (UnitOfMeasure)getUpperBoundaryQuantity().getUnitOfMeasure());
	}
	
	/**
	 * Returns the order quantity converted to the BOM target unit and the BOM target quantity,
	 * or null if the units cannot be converted.
	 */
	public static IMeasuredValue[] computeScalingRatio(Categorical parent) throws Exception
	{
		// For a ControlRecipe the target comes from its master recipe's process BOM; any other
		// parent is treated as a ProcessStepControlRecipe with its own process BOM.
		IMeasuredValue[] retVal = null;
		
		ProcessOrderItem poi = null;
		MeasuredValue mr = null;
		
		if(parent instanceof ControlRecipe)
		{
			poi = ((ControlRecipe)parent).getProcessOrderItem();
			MasterRecipe masterRecipe = ((ControlRecipe)parent).getMasterRecipe();
			mr = masterRecipe.getProcessBOM().getTargetQuantity();
		}
		else
		{
			poi = ((ProcessStepControlRecipe)parent).getProcessOrderItem();
			mr = ((ProcessStepControlRecipe)parent).getProcessBom().getTargetQuantity();
		}					
		
		MeasuredValue pc = poi.getQuantity();

		// Example: an order quantity of 2 kg against a BOM target of 500 g yields {2000 g, 500 g};
		// units that cannot be converted are logged and null is returned.
		if(pc.isConvertable(mr))
		{
			IMeasuredValue rQty = pc.convert(mr.getUnitOfMeasure());
			retVal = new IMeasuredValue[2];
			retVal[0] = rQty;
			retVal[1] = mr;
		}
		else
		{
			EventLog.writeError(MessageFormat.format("Cannot convert {0} to {1}.", new Object[]{pc.getUnitOfMeasure().getSymbol(), mr.getUnitOfMeasure().getSymbol()}));
		}
		return retVal;
	}
	
	/**
	 * Same as the three-argument factory with scaling turned off.
	 */
	public static RuntimeMFC createFromMFC(MFC mfc, Categorical parent) throws Exception
	{
		return RuntimeMFC.createFromMFC(mfc, parent, false);
	}
	
	/**
	 * Builds the data object first, then the RuntimeMFC, then sets references, because the
	 * reference setters need the supports that the constructor creates.
	 */
	public static RuntimeMFC createFromMFC(MFC mfc, Categorical parent, boolean useScaling) throws Exception
	{
		RuntimeMFC retVal = null;
		
		DRuntimeMFC dr = new DRuntimeMFC();
		dr.setCategory(mfc.getCategory());
		dr.setDescription(mfc.getDescription());
		dr.setType((short)mfc.getType());
		dr.setReferenceType(mfc.getReferenceType());
		dr.setUserDefinedAttributes(mfc.getUserDefinedAttributes());
		
		dr.setControlRecipeKey(parent.getKey());
		dr.setMasterRecipeMFCName(mfc.getName());
		
		// the runtime copy takes the negated key of its source MFC
		dr.setKey(mfc.getKey() * -1);
		
		MFC successor = mfc.getSuccessor();
		if(successor != null)
			dr.setSuccessorKey(successor.getKey() * -1);
						
		Parameter[] origParams = mfc.getParameters();
		DParameter[] parms = mfc.getDParameters();
		// Each parameter is turned into a byte array and back, marked NEW and owned by a runtime
		// MFC; a failure on any one aborts creation with an exception naming that parameter.
		if(parms != null && parms.length > 0)
		{
			DParameter[] rParms = new DParameter[parms.length];
			for(int i = 0; i < parms.length; i++)
			{
				DParameter p = parms[i];
				try
				{
					DParameter rp = (DParameter)com.allevia.core.utility.Utility.fromByteArray(com.allevia.core.utility.Utility.toByteArray(p));
					rp.setModificationFlag(IModificationFlags.NEW);
					rp.setOwnerType(IObjectTypes.RUNTIME_MFC);
					rParms[i] = rp;
				}
				catch(Exception ex)
				{
					throw new Exception("Error copying Parameter "+p.getName());
				}
			}
			EventLog.Write("MFC "+mfc.getName()+" has "+origParams.length+" parameters");
			dr.setParameters(rParms);
		}
		
		
		// The UDA data is copied the same way and replaces the UDA value set from
		// getUserDefinedAttributes above.
		DUDAInstance dUda = mfc.getUDA().getInnerData();
		try
		{
			DUDAInstance rUda = (DUDAInstance)com.allevia.core.utility.Utility.fromByteArray(com.allevia.core.utility.Utility.toByteArray(dUda));
			dr.setUserDefinedAttributes(rUda);
		}
		catch(Exception ex)
		{
			throw new Exception("Error copying NamedUDA");
		}
			
		retVal = new RuntimeMFC(dr, parent);
		
		// handle the reference
		if(mfc.canSetCarrierClass()) retVal.setCarrierClass(mfc.getCarrierClass());
		retVal.setInStep(mfc.getInStep());
		retVal.setOutStep(mfc.getOutStep());
		
		if(mfc.getReferenceType() == IObjectTypes.PART)
		{
			retVal.setPart(mfc.getPart());
		}
		else if(mfc.getReferenceType() == IObjectTypes.PROCESS_BOM_ITEM)
		{
			ProcessBomItem pbi = mfc.getProcessBomItem();
			if(pbi != null)
			{
				// take over the quantity ranges
				MeasuredValue unLowLim = pbi.getUpperBoundaryQuantity();
				MeasuredValue bomQty = pbi.getQuantity();
				MeasuredValue unHighLim = pbi.getLowerBoundaryQuantity();
				
				// Scaling applies only when the caller asks for it and the BOM item itself is
				// marked for scaling. computeScalingRatio returns null when the units cannot be
				// converted, and the creation then fails with an error naming the MFC.
				if(useScaling && pbi.getDoScaling())
				{
					IMeasuredValue[] ifTuple = computeScalingRatio(parent);
					if(ifTuple == null)
						throw new Exception("Cannot scale quantities of MFC "+mfc.getName());
					
					// Each non-null value is passed to multiplyByFraction with the converted order
					// quantity and the BOM target quantity; null values stay null.
					if(unLowLim != null) unLowLim = (MeasuredValue)unLowLim.multiplyByFraction(ifTuple[0], ifTuple[1]);
					if(bomQty != null) bomQty = (MeasuredValue)bomQty.multiplyByFraction(ifTuple[0], ifTuple[1]);
					if(unHighLim != null) unHighLim = (MeasuredValue)unHighLim.multiplyByFraction(ifTuple[0], ifTuple[1]);
				}
				
				// The part comes from the BOM item rather than from the source MFC's own part
				// reference.
				retVal.setProcessBomItem(pbi);
				retVal.setPart(pbi.getPart());
				retVal.setUpperBoundaryQuantity(unLowLim);
				retVal.setQuantity(bomQty);
				retVal.setLowerBoundaryQuantity(unHighLim);
				retVal.setReplacementType(pbi.getReplacementType());
			}
		}			
		return retVal;
	}
	
	public final void setCategory(String category)
	{
		synchronized(getRootLockObject())
		{
			String oldValue = getCategory();
			dRuntimeMFC.setCategory(category);
			markChanged();
		}
	}
	
	public final void setDescription(String description)
	{
		synchronized(getRootLockObject())
		{
			String oldValue = getDescription();
			dRuntimeMFC.setDescription(description);
			markChanged();
		}
	}
	
	/**
	 * Same as the five-argument template factory with scaling turned off.
	 */
	public static RuntimeMFC createFromTemplateMFC(TemplateMFC tmfc, Categorical parent, ProcessBomItem tempBomItem, Part tempPart) throws Exception
	{
		return RuntimeMFC.createFromTemplateMFC(tmfc, parent, tempBomItem, tempPart, false);
	}
	
	/**
	 * Mirrors createFromMFC, but reads the reference type through getReferenceTypeCode and takes
	 * the part or BOM item from the caller instead of the template.
	 */
	public static RuntimeMFC createFromTemplateMFC(TemplateMFC tmfc, Categorical parent, ProcessBomItem tempBomItem, Part tempPart, boolean useScaling) throws Exception
	{
		RuntimeMFC retVal = null;
		
		DRuntimeMFC dr = new DRuntimeMFC();
		dr.setCategory(tmfc.getCategory());
		dr.setDescription(tmfc.getDescription());
		dr.setType((short)tmfc.getType());
		dr.setReferenceType(tmfc.getReferenceTypeCode());
		dr.setUserDefinedAttributes(tmfc.getUserDefinedAttributes());
		
		dr.setControlRecipeKey(parent.getKey());
		dr.setMasterRecipeMFCName(tmfc.getName());
		
		// the runtime copy takes the negated key of its source template MFC
		dr.setKey(tmfc.getKey() * -1);
		
		TemplateMFC successor = tmfc.getSuccessor();
		if(successor != null)
			dr.setSuccessorKey(successor.getKey() * -1);
						
		tmfc.getParameters();
		DParameter[] parms = tmfc.getDParameters();
		if(parms != null && parms.length > 0)
		{
			DParameter[] rParms = new DParameter[parms.length];
			for(int i = 0; i < parms.length; i++)
			{
				DParameter p = parms[i];
				try
				{
					DParameter rp = (DParameter)com.allevia.core.utility.Utility.fromByteArray(com.allevia.core.utility.Utility.toByteArray(p));
					rp.setModificationFlag(IModificationFlags.NEW);
					rp.setOwnerType(IObjectTypes.RUNTIME_MFC);
					rParms[i] = rp;
				}
				catch(Exception ex)
				{
					throw new Exception("Error copying Parameter "+p.getName());
				}
			}
			dr.setParameters(rParms);
		}
		
		
		DUDAInstance dUda = tmfc.getUDA().getInnerData();
		try
		{
			DUDAInstance rUda = (DUDAInstance)com.allevia.core.utility.Utility.fromByteArray(com.allevia.core.utility.Utility.toByteArray(dUda));
			dr.setUserDefinedAttributes(rUda);
		}
		catch(Exception ex)
		{
			throw new Exception("Error copying NamedUDA");
		}
			
		retVal = new RuntimeMFC(dr, parent);
		
		// handle the reference
		if(tmfc.canSetCarrierClass()) retVal.setCarrierClass(tmfc.getCarrierClass());
		retVal.setInStep(tmfc.getInStep());
		retVal.setOutStep(tmfc.getOutStep());
		
		// With a PART reference and no tempPart, or a BOM reference and no tempBomItem, neither
		// branch runs and no part or BOM item is set.
		if(tmfc.getReferenceTypeCode() == IObjectTypes.PART && tempPart != null)
		{
			retVal.setPart(tempPart);
		}
		else if(tmfc.getReferenceTypeCode() == IObjectTypes.PROCESS_BOM_ITEM && tempBomItem != null)
		{
			// take over the quantity ranges
			MeasuredValue unLowLim = tempBomItem.getUpperBoundaryQuantity();
			MeasuredValue bomQty = tempBomItem.getQuantity();
			MeasuredValue unHighLim = tempBomItem.getLowerBoundaryQuantity();
			
			// Unlike createFromMFC, scaling here depends only on useScaling; the BOM item's own
			// scaling flag is not checked.
			if(useScaling)
			{
				IMeasuredValue[] ifTuple = computeScalingRatio(parent);
				if(ifTuple == null)
					throw new Exception("Cannot scale quantities of MFC "+tmfc.getName());
				
				if(unLowLim != null) unLowLim = (MeasuredValue)unLowLim.multiplyByFraction(ifTuple[0], ifTuple[1]);
				if(bomQty != null) bomQty = (MeasuredValue)bomQty.multiplyByFraction(ifTuple[0], ifTuple[1]);
				if(unHighLim != null) unHighLim = (MeasuredValue)unHighLim.multiplyByFraction(ifTuple[0], ifTuple[1]);
			}
			
			// As in createFromMFC, the part comes from the BOM item, and both boundaries keep
			// their own sides.
			retVal.setProcessBomItem(tempBomItem);
			retVal.setPart(tempBomItem.getPart());
			retVal.setUpperBoundaryQuantity(unLowLim);
			retVal.setQuantity(bomQty);
			retVal.setLowerBoundaryQuantity(unHighLim);
			retVal.setReplacementType(tempBomItem.getReplacementType());
		}	
		
		return retVal;
	}


}
