package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.plantops.common.dataobjects.DReportDataDefinitionVariable;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Wraps one DReportDataDefinitionVariable belonging to a Categorical owner. Every setter fires a
 * property change that carries the old and new values.
 */
public class ReportDataDefinitionVariable extends Dependent implements Serializable
{
    /** The blob object we're decorating */
    private DReportDataDefinitionVariable dReportDataDefinitionVariable = null;

	/** Owner of this object */
	private AbstractClient owner;

    /** Cache of referred object */
    private Keyed referredObject = null;

    protected ReportDataDefinitionVariable( Categorical owner )
    {
        this(new DReportDataDefinitionVariable(), owner);
        // Marked new after construction so that a newly created variable counts as an insert.
        markNew();
    }

    protected ReportDataDefinitionVariable( DReportDataDefinitionVariable reportDataDefinitionVariable, Categorical owner )
    {
        super(reportDataDefinitionVariable, owner);
        this.dReportDataDefinitionVariable = reportDataDefinitionVariable;
        initialize(this.dReportDataDefinitionVariable);
    }

    private void readObject( ObjectInputStream in ) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        // initialize currently does nothing. It is kept so that deserialization and setInnerData
        // share a single setup path.
        initialize(this.dReportDataDefinitionVariable);
    }

    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        getInnerData(); // make sure blob data is refreshed.
        out.defaultWriteObject();
    }

    private void initialize( DReportDataDefinitionVariable dReportDataDefinitionVariable )
    {
    }

    protected Object getInnerData()
    {
        super.getInnerData();

        return dReportDataDefinitionVariable;
    }

    protected void setInnerData( DReportDataDefinitionVariable dReportDataDefinitionVariable )
    {
        super.setInnerData(dReportDataDefinitionVariable);
        this.dReportDataDefinitionVariable = dReportDataDefinitionVariable;
        if (this.dReportDataDefinitionVariable != null)
        {
            initialize(this.dReportDataDefinitionVariable);
            fireRefreshed();
        }
    }

    /**
     *  @algorithm getObjectType
     * Returns the ReportDataDefinitionVariable class's ObjectType property.
     */
    public short getObjectType()
    {
        return dReportDataDefinitionVariable.getObjectType();
    }

    /**
	 * @algorithm getObjectTypeAsString
	 * Returns the class name that belongs to the object type of this variable.
	 */
	public String getObjectTypeAsString()
	{
        return DataTypeMapper.getClassNameByType(getObjectType());
    }

	/**
	 *  @algorithm setObjectType
	 * Sets the "ObjectType" property. This is the value this ReportDataDefinitionVariable's Object Type property.
	 */
	public void setObjectType( short newObjectType )
	{
        short old = dReportDataDefinitionVariable.getObjectType();
        dReportDataDefinitionVariable.setObjectType(newObjectType);
        firePropertyChange("objectType", old, newObjectType);
    }

	/**
	 *  @algorithm getType
	 * Returns the ReportDataDefinitionVariable class's Type property.
	 */
	public short getType()
	{
        return dReportDataDefinitionVariable.getType();
    }

	/**
	 *  @algorithm setType
	 * Sets the "Type" property. This is the value this ReportDataDefinitionVariable's Type property.
	 */
	public void setType( short newType )
	{
        short old = getType();
        dReportDataDefinitionVariable.setType(newType);
        firePropertyChange("type", old, getType());
    }

	/**
	 * Check if <code>nameCandidate</code> is a valid name: not empty, no spaces and not starting with a digit
	 */
	private boolean isValidName( String nameCandidate )
	{
		if (nameCandidate == null || nameCandidate.length() == 0)
		{
			return false;
		}

		if (nameCandidate.indexOf(' ') != -1)
		{
			return false;
		}
		if (Character.isDigit(nameCandidate.charAt(0)))
		{
			return false;
		}

		return true;
	}

	/**
	 * @see com.allevia.compatibility.client.IBoundObject#getName()
	 */
	public String getName()
	{
        return dReportDataDefinitionVariable.getName();
	}

	/**
	 * Sets the "Name" property. This is the value this ReportDataDefinitionVariable's Name property.
	 * Throws an IllegalArgumentException if the name is not valid.
	 * 
	 * @param newName
	 */
	public void setName( String newName )
	{
		if (!isValidName(newName))
		{
			throw new IllegalArgumentException("setName(" + (newName != null ? newName : "null") + ")");
		}

		String old = dReportDataDefinitionVariable.getName();
        dReportDataDefinitionVariable.setName(newName);
        firePropertyChange("name", old,newName);
    }

	/**
	 *  @algorithm getDescription
	 * Returns the ReportDataDefinitionVariable class's Description property.
	 */
	public String getDescription()
	{
        return dReportDataDefinitionVariable.getDescription();
    }

	/**
	 *  @algorithm setDescription
	 * Sets the "Description" property. This is the value this ReportDataDefinitionVariable's Descrip property.
	 * 
	 * @param newDescrip
	 */
	public final void setDescription( String newDescrip )
	{
        String old = getDescription();
        dReportDataDefinitionVariable.setDescription(newDescrip);
        firePropertyChange("description", old, getDescription());
    }

	/**
	 *  @algorithm getDefaultValue
	 * Returns the ReportDataDefinitionVariable class's DefaultValue property.
	 */
	public String getDefaultValue()
	{
        return dReportDataDefinitionVariable.getDefaultValue();
    }

	/**
	 *  @algorithm setDefaultValue
	 * Sets the "Default Value" property. This is the value this ReportDataDefinitionVariable's Default property.
	 * 
	 * @param newDefault
	 */
	public final void setDefaultValue( String newDefault )
	{
        String old = getDefaultValue();
        dReportDataDefinitionVariable.setDefaultValue(newDefault);
        firePropertyChange("defaultValue", old, getDefaultValue());
    }

	/**
	 *  @algorithm getGlobalValue
	 * Returns the ReportDataDefinitionVariable class's GlobalValue property.
	 */
	public boolean getGlobalValue()
	{
        return dReportDataDefinitionVariable.isGlobalValue();
    }

	/**
	 *  @algorithm setGlobalValue
	 * Sets the "Global Value" property. This is the value this ReportDataDefinitionVariable's Global property.
	 * 
	 * @param newGlobal
	 */
	public void setGlobalValue( boolean newGlobal )
	{
        boolean old = getGlobalValue();
        dReportDataDefinitionVariable.setGlobalValue(newGlobal);
        firePropertyChange("globalValue", old, getGlobalValue());
    }

	/**
	 * Gets the Keyed object that this ReportDataDefinitionVariable is referring to. This method may query the server to
	 * response the request.
	 * 
	 * @return Returns the Keyed that this ReportDataDefinitionVariable is referring.
	 */
	private Keyed getReferredObject()
	{
		// Serves the cached object if one is present. The result of the server lookup below is not
		// stored in this cache.
		if (referredObject != null)
		{
			return referredObject;
		}

		// The manager is chosen by the object type, and the object is then looked up by the name
		// held in the default value.
		ObjectManager dm = owner.getServerImpl().getObjectManager(dReportDataDefinitionVariable.getObjectType());

		try
		{
			return dm.getObject(dReportDataDefinitionVariable.getDefaultValue());
		}
		catch (AlleviaException e)
		{
			// A lookup failure gives null, the same result as when no object is found.
			return null;
		}
	}

	/**
	 * Returns the class type name of this object.
	 * 
	 * @return the class type name
	 */
	public String getClassType()
	{
		return "ReportDataDefinitionVariable";
	}
  
}
