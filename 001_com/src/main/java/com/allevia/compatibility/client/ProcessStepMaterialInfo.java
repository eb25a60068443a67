package com.allevia.compatibility.client;

import com.allevia.plantops.common.measuredvalue.IMeasuredValue;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>Represents material information obtained from ProcessSteps.<br>
 * This class is used to sum up materials that are planned, used and produced.
 */
public class ProcessStepMaterialInfo implements Serializable 
{
	/** Type of a consumed material. */
	public static final String TYPE_CONSUMPTION = "Consumption";
	
	/** Type of a produced material. */
	public static final String TYPE_PRODUCTION = "Production";
	
	/** Holds the actual quantity produced/consumed. */
	private MeasuredValue actualQuantity;

	/** Holds the description. */
	private String description;

	/**
	 * Holds the material allocation level 
	 * (indicates whether the material is allocated to a batch charge or a cell charge). 
	 */
	private String materialAllocationLevel = "None";

	/** Holds the part information. */
	private Part part;

	/** Holds the planned consumption/production. */
	private Keyed plannedConsumptionOrProduction;

	/** Holds the planned quantity produced/consumed. */
	private MeasuredValue plannedQuantity;
		
	/** Holds the process step associated with this material. */
	private ProcessStep processStep;

	/** Holds the sublots associated with this material. */
	private Vector<Sublot> sublots;

	/**
	 * The type of material, either {@value #TYPE_CONSUMPTION} or
	 * {@value #TYPE_PRODUCTION}.
	 */
	private String type;

	/**
	 * Sublots start empty and are added later with setSublot; description and allocation level are
	 * not set here.
	 */
	protected ProcessStepMaterialInfo( ProcessStep step, Keyed keyed, Part part, MeasuredValue plannedQuantity, 
	        MeasuredValue actualQuantity, String type )
	{
		processStep = step;
		plannedConsumptionOrProduction = keyed;
		this.part = part;
		this.plannedQuantity = plannedQuantity;
		this.actualQuantity = actualQuantity;
		this.type = type;
		sublots = new Vector<Sublot>();
	}

	private void readObject( ObjectInputStream in ) throws java.lang.ClassNotFoundException, java.io.IOException
	{
		in.defaultReadObject();
	}

	private void writeObject( ObjectOutputStream out ) throws java.io.IOException
	{
		out.defaultWriteObject();
	}

	/**
	 * Adds the given material to the map. Entries are collected by part number
	 * and unit of measure; if an entry already exists, the planned and actual
	 * quantities are added to it, otherwise a new entry is created.<br>
	 * 
	 * @param materialInfoMap The map to add the entries to.
	 * @param step The process step of the material.
	 * @param keyed Either a {@link PlannedConsumption}, a {@link PlannedProduction} or <code>null</code>
	 * @param part The part used or produced.
	 * @param plannedQuantity The planned quantity.
	 * @param actualQuantity The actual quantity. May be <code>null</code>
	 * @param type The material type, {@value #TYPE_CONSUMPTION} or {@value #TYPE_PRODUCTION}
	 * @return The ProcessStepMaterialInfo object, or <code>null</code> if part or plannedQuantity is <code>null</code>
	 * @throws Exception if a measured value cannot be created
	 */
	protected static ProcessStepMaterialInfo buildMaterialInfoMap( HashMap<String, ProcessStepMaterialInfo> materialInfoMap,
	                                                               ProcessStep step, Keyed keyed,
	                                                               Part part, MeasuredValue plannedQuantity,
	                                                               MeasuredValue actualQuantity, String type )
	    throws Exception
	{
		ProcessStepMaterialInfo vtmi = null;

		// Both part and planned quantity are needed to build the key, so without them nothing is
		// merged and null is returned.
		if ( part == null || plannedQuantity == null )
			return( null);
		
		// Collect by part + unit of measure
		String key = part.getPartNumber() + "_" + plannedQuantity.getSymbol();
		// Entries group by part number and unit symbol, so the same part in different units gives
		// separate entries. Example: part "P1" in kg has key "P1_kg".
		vtmi = materialInfoMap.get( key );

		if ( vtmi == null )
		{
			// If we didn't find the entry then create a new one and insert it
			vtmi = new ProcessStepMaterialInfo( step, keyed, part, plannedQuantity, actualQuantity, type );
			materialInfoMap.put( key, vtmi );
		}
		else
		{
			// the measured value is simply a symbol and a value, we need the scale for proper calculation 
			IMeasuredValue mvAdd = null;
			IMeasuredValue mvMI = null;			
			// If we did find an existing entry then
			// increment the planned quantity
			mvMI = vtmi.getPlannedQuantity();
			// add() uses the scale of each value, so sums stay correct across scales of the same
			// symbol.
			mvAdd = mvMI.add( plannedQuantity );

			// The sum is rebuilt as a server-side MeasuredValue, so the stored value keeps the
			// setter's type.
			vtmi.setPlannedQuantity(ManagerSupport.createMeasuredValue(mvAdd.getValue(),mvAdd.getSymbol(),mvAdd.getScale(),part.getServer()));

			// Increment the actual quantity, could be null
			mvMI = vtmi.getActualQuantity();
			// Nulls are handled this way: if both are set, they are added; if only one is set, it
			// is kept; if neither is set, the result stays null. Example: existing null plus 5 kg
			// gives 5 kg.
			if ( mvMI != null && actualQuantity != null )
				mvAdd = mvMI.add( actualQuantity );
			else
				mvAdd = mvMI != null ? mvMI : actualQuantity;
			
			// A null sum is stored as null without creating a measured value.
			vtmi.setActualQuantity((MeasuredValue)(mvAdd == null ? mvAdd : ManagerSupport.createMeasuredValue(mvAdd.getValue(),mvAdd.getSymbol(),mvAdd.getScale(),part.getServer())));
		}

		return( vtmi );
	}

	/**
	 * Obtain the actual quantity consumed/produced.
	 * 
	 * @return The actual quantity consumed/produced.
	 */
	public MeasuredValue getActualQuantity()
	{
		return( this.actualQuantity );
	}

	/**
	 * Build a string representing all of the {@link Batch}s associated with this
	 * material. If there is more than one, the batch names are comma-separated
	 * and each batch only appears once in the string.
	 * 
	 * @return Comma-separated string of batch names.
	 */
	public String getBatchName()
	{
		// Duplicate batch names are skipped, so the result lists each batch once, in first-seen
		// order, for example "B1, B2".
		String batchName = "";
		Sublot sublot;
		Batch batch;
		String bName;
		Vector<String> batchNameList = new Vector<String>();

		// For each sublot associated with this material,
		// find its associated batch and get the name
		for ( Iterator<Sublot> i = sublots.iterator(); i.hasNext(); )
		{
			sublot = i.next();
			batch = sublot.getBatch();
			bName = batch.getName();

			// If the batch name already exists continue
			if ( batchNameList.contains( bName ) )
				continue;

			batchNameList.add( bName );

			// Append each batch, separate by ", "
			if ( batchName.length() == 0 )
				batchName = bName;
			else
				batchName += ", " + bName;
		}

		return( batchName );
	}

	/**
	 * Obtain the description of this material.
	 * 
	 * @return The description of this material.
	 */
	public String getDescription()
	{
		return( this.description );
	}

	/**
	 * Determine whether the material is allocated to a batch charge or a cell charge.
	 * Default is "None".
	 * 
	 * @return The material allocation level.
	 */
	public String getMaterialAllocationLevel()
	{
		return( this.materialAllocationLevel );
	}

	/**
	 * Obtain the part associated with this material.
	 * 
	 * @return The part associated with this material.
	 */
	public Part getPart()
	{
		return( this.part );
	}

	/**
	 * Obtain the part description.
	 * 
	 * @return The part description.
	 */
	public String getPartDescription()
	{
		// These part getters return an empty string, not null, when no part is set, unlike the
		// getters of ProcessStepConsumedSublotInfo.
		return( this.part != null ? this.part.getDescription() : "" );
	}

	/**
	 * Obtain the part name.
	 * 
	 * @return The part name.
	 */
	public String getPartName()
	{
		return( this.part != null ? this.part.getName() : "" );
	}

	/**
	 * Obtain the part number.
	 * 
	 * @return The part number.
	 */
	public String getPartNumber()
	{
		return( this.part != null ? this.part.getPartNumber() : "" );
	}

	/**
	 * Obtain the part revision number.
	 * 
	 * @return The part revision number.
	 */
	public String getPartRevision()
	{
		return( this.part != null ? this.part.getPartRevision() : "" );
	}

	/**
	 * Returns the PlannedConsumption for this
	 * ProcessStepMaterialInfo<br/>
	 * The {@link ProcessStepMaterialInfo} does not have to be planned.
	 * 
	 * @return PlannedConsumption.
	 * @see #isPlanned()
	 */
	public PlannedConsumption getPlannedConsumption()
	{
		// Any non-planned value, including null, gives null.
		if (plannedConsumptionOrProduction instanceof PlannedConsumption)
		    return (PlannedConsumption)plannedConsumptionOrProduction;
		return null;
	}

	/**
	 * Returns the PlannedProduction for this ProcessStepMaterialInfo<br/>
	 * The {@link ProcessStepMaterialInfo} does not have to be planned.
	 * 
	 * @return PlannedProduction.
	 * @see #isPlannedProduction()
	 */
	public PlannedProduction getPlannedProduction()
	{
		if (plannedConsumptionOrProduction instanceof PlannedProduction)
		    return (PlannedProduction)plannedConsumptionOrProduction;
		return null;
	}

	/**
	 * Obtain the quantity of material planned to be consumed/produced.
	 * 
	 * @return The quantity of material planned to be consumed/produced.
	 */
	public MeasuredValue getPlannedQuantity()
	{
		return( plannedQuantity );
	}

	/**
	 * Obtain the {@link ProcessStep}.<br>
	 * 
	 * @return The {@link ProcessStep}
	 */
	public ProcessStep getProcessStep()
	{
		return( processStep );
	}

	/**
	 * Obtain the sequence number of the process step.<br>
	 * 
	 * @return The sequence number.
	 */
	public int getSequenceNumber()
	{
		return( processStep.getSequenceNumber() );
	}

	/**
	 * Determine whether the material is of type {@value #TYPE_CONSUMPTION}
	 * or {@value #TYPE_PRODUCTION}.
	 * 
	 * @return The type of material, either {@value #TYPE_CONSUMPTION} or
	 * {@value #TYPE_PRODUCTION}.
	 */
	public String getType()
	{
		return( this.type );
	}

	/**
	 * Determine whether the material is of type {@value #TYPE_CONSUMPTION}.
	 * @return true if the material is of type {@value #TYPE_CONSUMPTION}.
	 */
	public boolean isConsumption()
	{
		// Throws if type is null. Only the exact constant strings are recognised.
		return( this.type.equals( TYPE_CONSUMPTION ) );
	}

	/**
	 * Determine whether the material is planned.
	 * @return true if the material is planned.
	 */
	public boolean isPlanned()
	{
	    // Planned status depends only on the keyed object's class, not on the type string, so
	    // isPlannedConsumption also checks the type.
	    return (plannedConsumptionOrProduction instanceof PlannedConsumption || plannedConsumptionOrProduction instanceof PlannedProduction);
	}

	/**
	 * Determine whether the material is planned consumption
	 * @return true if the material is planned consumption
	 */
	public boolean isPlannedConsumption()
	{
		return( isConsumption() && isPlanned() );
	}
	/**
	 * Determine whether the material is planned production
	 * @return true if the material is planned production
	 */
	public boolean isPlannedProduction()
	{
		return( isProduction() && isPlanned() );
	}
	/**
	 * Determine whether the material is of type {@value #TYPE_PRODUCTION}.
	 * 
	 * @return true if the material is of type {@value #TYPE_PRODUCTION}.
	 */
	public boolean isProduction()
	{
		return( this.type.equals( TYPE_PRODUCTION ) );
	}

	/**
	 * Set the actual quantity of material consumed/produced.
	 * 
	 * @param actualQuantity The actual quantity of material consumed/produced.
	 */
	public void setActualQuantity(MeasuredValue actualQuantity)
	{
		this.actualQuantity = actualQuantity;
	}

	/**
	 * Set the description of this material.
	 * @param description The description of this material.
	 */
	public void setDescription( String description )
	{
		this.description = description;
	}

	/**
	 * Set the material allocation level, which indicates whether the material is
	 * allocated to a batch charge or a cell charge.
	 * 
	 * @param materialAllocationLevel The material allocation level.
	 */
	public void setMaterialAllocationLevel( String materialAllocationLevel )
	{
		this.materialAllocationLevel = materialAllocationLevel;
	}

	/**
	 * Set the part associated with this material.
	 * 
	 * @param part The part associated with this material.
	 */
	public void setPart( Part part )
	{
		this.part = part;
	}

	/**
	 * Set the quantity of material planned to be consumed/produced.
	 * 
	 * @param plannedQuantity The quantity of material planned to be consumed/produced.
	 */
	public void setPlannedQuantity(MeasuredValue plannedQuantity)
	{
		this.plannedQuantity = plannedQuantity;
	}

	/**
	 * Set the {@link Sublot} associated with this material.
	 * There can be multiple sublots associated with a
	 * single material, only unique instances are added.
	 * 
	 * @param sublot The Sublot object to be added.
	 */
	public void setSublot( Sublot sublot )
	{
		// If sublot is null or the list already contains it, don't add
		if ( sublot == null )
			return;

		// Duplicates are detected with contains(), that is, by the sublot's equals().
		if ( sublots.isEmpty() )
			sublots.add( sublot );
		else if ( !sublots.contains( sublot ) )
			sublots.add( sublot );
	}

	/**
	 * Set the type of material, either {@value #TYPE_CONSUMPTION} or {@value #TYPE_PRODUCTION}.
	 * 
	 * @param type The type of material, either {@value #TYPE_CONSUMPTION} or {@value #TYPE_PRODUCTION}.
	 */
	public void setType( String type )
	{
		this.type = type;
	}
}
