package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;

/**
* Client side Specification.
* 
*/
public class Specification extends Keyed implements Serializable
{
	private DSpecification dSpecification;
	private Parameter parent = null;

	/**
	 * construct a new Specification given its parent parameter.
	 * @param parent
	 */
	protected Specification(Parameter parent)
	{
		// A null parent gives a null server, and parent stays null, so every boundary getter and
		// setter here would throw NullPointerException.
		this(parent != null ? parent.getServer() : null);
		this.parent=parent;
	}
	
	protected Specification(DSpecification dSpecification, Parameter parent)
	{
		this(dSpecification, parent != null ? parent.getServer() : null);
		this.parent=parent;
	}
	
	protected Specification(Server server)
	{
		this(new DSpecification(),server);
		markNew();
	}
	
	/**
	 * construct a Specification from a DSpecification.
	 * @param dSpecification
	 */
	protected Specification(DSpecification dSpecification, Server server)
	{
		super(dSpecification, server);
		
		this.dSpecification=dSpecification;
		initialize(dSpecification);
	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		// initialize does nothing for now; it is kept so deserialization follows the same path as
		// Site.
		initialize(dSpecification);
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}
	
	/**
	 * markChanged:
	 * mark this child-object as changed in itself then
	 * mark the parent-object as changed.
	 */
	protected void markChanged()
	{
		super.markChanged();
		// Edits to a specification also mark its parameter as changed, so saving the parameter
		// picks them up.
		if (parent!=null) parent.markChanged();
	}
	
	/**
	 * Returns the class-type string.
	 */
	public String getClassType()
	{
		return "Specification";
	}

	/**
	 * Return the inner data of this client-side proxy.
	 */
	protected Object getInnerData()
	{
		super.getInnerData();
		
		return dSpecification;
	}

	protected void setInnerData(DSpecification dSpecification) 
	{
		super.setInnerData(dSpecification);
		
		if (this.dSpecification!=null)
		{
		}
		
		this.dSpecification=dSpecification;
		
		if (this.dSpecification!=null)
		{
			initialize(this.dSpecification);
			fireRefreshed();
		}		
	}

	private void initialize(DSpecification specification) 
	{
	}

	public boolean equals(Object obj) 
	{
		boolean equal=false;
		if (obj instanceof Specification)
		{
			// Keys of zero or below mark unsaved objects, which only equal themselves.
			if (dSpecification.getKey()<=0)
				equal=(this==(Specification)obj); //client-side equality test
			else
				equal=(dSpecification.getKey()==((Specification)obj).getKey()); //server-side equality test
		}
		return equal;
	}

	/**
	* Get the LowerBoundary property.
	* Returns null if no value is available.
	* @return LowerBoundary
	*/
	public BigDecimal getLowerBoundary()
	{
		if (dSpecification.getLowerBoundary() == null)
			return null;
		// The stored value is rescaled to the parent parameter's decimal scale through its string
		// form; the raw stored value may have a different scale.
		return DataConverter.toDecimal(dSpecification.getLowerBoundary().toString(), parent.getDecimalScale());
	}

	/**
	* Get the LowerControlLimit property.
	* Returns null if no value is available.
	* @return LowerControlLimit
	*/
	public BigDecimal getLowerControlLimit()
	{
		if (dSpecification.getLowerControlLimit() == null)
			return null;
		return DataConverter.toDecimal(dSpecification.getLowerControlLimit().toString(), parent.getDecimalScale());
	}

	/**
	* Get the LowerSpecLimit property.
	* Returns null if no value is available.
	* @return LowerSpecLimit
	*/
	public BigDecimal getLowerSpecLimit()
	{
		if (dSpecification.getLowerSpecLimit() == null)
			return null;
		return DataConverter.toDecimal(dSpecification.getLowerSpecLimit().toString(), parent.getDecimalScale());
	}

	/**
	* Get the UpperBoundary property.
	* Returns null if no value is available.
	* @return UpperBoundary
	*/
	public BigDecimal getUpperBoundary()
	{
		if (dSpecification.getUpperBoundary() == null)
			return null;
		return DataConverter.toDecimal(dSpecification.getUpperBoundary().toString(), parent.getDecimalScale());
	}

	/**
	* Get the UpperControlLimit property.
	* Returns null if no value is available.
	* @return UpperControlLimit
	*/
	public BigDecimal getUpperControlLimit()
	{
		if (dSpecification.getUpperControlLimit() == null)
			return null;
		return DataConverter.toDecimal(dSpecification.getUpperControlLimit().toString(), parent.getDecimalScale());
	}

	/**
	* Get the UpperSpecLimit property.
	* Returns null if no value is available.
	* @return UpperSpecLimit
	*/
	public BigDecimal getUpperSpecLimit()
	{
		if (dSpecification.getUpperSpecLimit() == null)
			return null;
		return DataConverter.toDecimal(dSpecification.getUpperSpecLimit().toString(), parent.getDecimalScale());
	}

	/**
	* Set the LowerBoundary property.
	* @param value new LowerBoundary
	*/
	public void setLowerBoundary(BigDecimal value) throws Exception
	{
		// Validation runs before anything is stored, so a value that fails the rescaling check
		// leaves the old value and fires no event.
		AbstractClient.Utility.validateDecimalRescaling(this, "setLowerBoundary", value, parent.getDecimalScale());
		BigDecimal oldValue = getLowerBoundary();
		dSpecification.setLowerBoundary(value);
		// The old value is rescaled, but the new one is passed as given, so listeners may see two
		// different scales.
		this.firePropertyChange("lowerBoundary", oldValue, value);
	}

	/**
	* Set the LowerControlLimit property.
	* @param value new LowerControlLimit
	*/
	public void setLowerControlLimit(BigDecimal value) throws Exception
	{
		AbstractClient.Utility.validateDecimalRescaling(this, "setLowerControlLimit", value, parent.getDecimalScale());
		BigDecimal oldValue = getLowerControlLimit();
		dSpecification.setLowerControlLimit(value);
		this.firePropertyChange("lowerControlLimit", oldValue, value);
	}

	/**
	* Set the LowerSpecLimit property.
	* @param value new LowerSpecLimit
	*/
	public void setLowerSpecLimit(BigDecimal value) throws Exception
	{
		AbstractClient.Utility.validateDecimalRescaling(this, "setLowerSpecLimit", value, parent.getDecimalScale());
		BigDecimal oldValue = getLowerSpecLimit();
		dSpecification.setLowerSpecLimit(value);
		this.firePropertyChange("lowerSpecLimit", oldValue, value);
	}

	/**
	* Set the UpperBoundary property.
	* @param value new UpperBoundary
	*/
	public void setUpperBoundary(BigDecimal value) throws Exception
	{
		AbstractClient.Utility.validateDecimalRescaling(this, "setUpperBoundary", value, parent.getDecimalScale());
		BigDecimal oldValue = getUpperBoundary();
		dSpecification.setUpperBoundary(value);
		this.firePropertyChange("upperBoundary", oldValue, value);
	}

	/**
	* Set the UpperControlLimit property.
	* @param value new UpperControlLimit
	*/
	public void setUpperControlLimit(BigDecimal value) throws Exception
	{
		AbstractClient.Utility.validateDecimalRescaling(this, "setUpperControlLimit", value, parent.getDecimalScale());
		BigDecimal oldValue = getUpperControlLimit();
		dSpecification.setUpperControlLimit(value);
		this.firePropertyChange("upperControlLimit", oldValue, value);
	}

	/**
	* Set the UpperSpecLimit property.
	* @param value new UpperSpecLimit
	*/
	public void setUpperSpecLimit(BigDecimal value) throws Exception
	{
		AbstractClient.Utility.validateDecimalRescaling(this, "setUpperSpecLimit", value, parent.getDecimalScale());
		BigDecimal oldValue = getUpperSpecLimit();
		dSpecification.setUpperSpecLimit(value);
		this.firePropertyChange("upperSpecLimit", oldValue, value);
	}
}
