/*
 * Wraps a DATColumnDefinition record as one column of an ATDefinition table. Its getters and
 * setters lock on the root lock object, and each setter fires one property change. The column's
 * data-type code selects one of the inner ColumnDataType classes, built lazily by getColumnType or
 * eagerly by setColumnType; these inner objects read the enclosing record directly, so they act as
 * live views of this column. setName runs three checks in order: name format, uniqueness among the
 * parent's column names, then the parent's product column prefix. Default values are kept as
 * strings and converted to typed values on demand.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DATColumnDefinition;
import com.allevia.plantops.common.utility.ATRowTypeHelper;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public class ATColumnDefinition extends Dependent implements ILinkObject
{
	/**
	 * Upper bound enforced by isValidName; a 27-character name is rejected.
	 */
	private static final short MAX_COLUMN_LENGTH = 26;
	/**
	 * Data-type codes listed as supported; getColumnDataType builds type objects only for the
	 * codes in its own switch and throws for the rest.
	 */
	public static short[] SUPPORTED_TYPES = {98, 1, 123, 93, 171, 60, 105, 2, 3, 4, 5, 67, 6, 206, 7, 113, 141, 8, 10, 12, 68, 11, 66, 128, 15, 14, 233, 103, 100, 101, 173, 175, 172, 17, 18, 19, 107, 20, 114, 207, 21, 69, 214, 109, 111, 112, 188, 191, 110, 23, 24, 26, 115, 117, 118, 28, 29, 30, 33, 34, 32, 129, 130, 198, 170, 38, 231, 208, 209, 211, 106, 221, 41, 42, 43, 48, 49, 47, 91, 51, 166, 53, 54, 55, 199, 234};

	
	private ATDefinition parent;
	private DATColumnDefinition datColumnDefinition;
	/**
	 * Cached type object, null until getColumnType or setColumnType fills it; every
	 * getColumnDataType call that succeeds replaces it.
	 */
	private IColumnType columnType=null;
	
	/**
	 * Starts from an empty DATColumnDefinition and marks this object new.
	 */
	protected ATColumnDefinition(Categorical parent)
	{
		this(new DATColumnDefinition(), parent);

		markNew();
	}

	/**
	 * Keeps a typed reference to the record passed to the superclass so the accessors below can
	 * reach the column fields.
	 */
	protected ATColumnDefinition(DATColumnDefinition data, Categorical parent)
	{
		super(data, parent);
		
		datColumnDefinition = data;

		initialize();
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();

		initialize();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Runs getInnerData, including the superclass version under the root lock, before the
		// default fields are written; the returned record is not used here.
		getInnerData();

		out.defaultWriteObject();
	}

	public void getLinkedObject(List list)
	{
		appendLinks(list, getApplicationTable());
	}

	public String getClassType()
	{
		return "ATDefinition";
	}

	/**
	 * Builds the type object for a code and stores it in columnType as a side effect. Each Type
	 * constructor also writes its own code back into the record, so code 1 falls through to
	 * TypeLong and the record's data type becomes 2. Any code not listed throws
	 * IllegalArgumentException before columnType or the record changes.
	 */
	private IColumnType getColumnDataType(short dataType) throws IllegalArgumentException
	{
		switch(dataType)
		{
			case 1:
			case 2: // LONG
				columnType = new TypeLong();
				break;
			case 3: // FLOAT
				columnType = new TypeFloat();
				break;
			case 4: // TEXT
				columnType = new TypeString();
				break;
			case 5: // DECIMAL
				columnType = new TypeDecimal();
				break;
			case 6: // DATETIME
				columnType = new TypeDatetime();
				break;
			case 7: // BINARY
				columnType = new TypeBinary();
				break;
			case 8: // OBJECT
				columnType = new TypeObject();
				break;
			case 9: // BOOLEAN
				columnType = new TypeBoolean();
				break;
			case 10: // MEASURED VALUE
				columnType = new TypeMeasuredValue();
				break;
			case 13: // UOM CONVERSION
				columnType = new TypeUoMConversion();
				break;
			
			default:
				throw new IllegalArgumentException("Invalid dataType: " + dataType);
		}
		return columnType;
	}

	public IColumnType getColumnType()
	{
		synchronized(getRootLockObject())
		{
			// The first call builds from the stored code, which can rewrite that code as
			// getColumnDataType shows; an unsupported stored code makes this throw.
			if (columnType == null)
				columnType = getColumnDataType(getDataType());

			return columnType;
		}
	}

	public short getDataType()
	{
		synchronized(getRootLockObject())
		{
			return datColumnDefinition.getDataType();
		}
	}

	public short getType()
	{
		return getDataType();
	}

	public String getDataTypeAsString()
	{
		synchronized(getRootLockObject())
		{
			return (DataTypeMapper.convertToItemTypeString(datColumnDefinition.getDataType()));
		}
	}

	public String getObjectTypeAsString()
	{
		synchronized(getRootLockObject())
		{
			// A referenced type of zero or below means no referenced class, giving null.
			return ((datColumnDefinition.getReferencedType() > 0) ?
				DataTypeMapper.getClassNameByType(datColumnDefinition.getReferencedType()) : null);
		}
	}

	public String getDefaultValue()
	{
		synchronized(getRootLockObject())
		{
			return(datColumnDefinition.getDefaultValue());
		}
	}

	public final String getDescription()
	{
		synchronized(getRootLockObject())
		{
			return(datColumnDefinition.getDescription());
		}
	}

	protected Object getInnerData()
	{
		synchronized(getRootLockObject())
		{
			// The superclass version runs first under the same lock; its result is discarded in
			// favour of this column's record.
			super.getInnerData();
			return datColumnDefinition;
		}
	}

	public final Time getLastModifiedTime()
	{
		synchronized(getRootLockObject())
		{
			return(toTime(datColumnDefinition.getLastModifiedTime()));
		}
	}

	public String getName()
	{
		return(datColumnDefinition.getName());
	}

	public short getObjectType()
	{
		synchronized(getRootLockObject())
		{
			return (getReferencedType());
		}
	}

	public short getReferencedType()
	{
		synchronized(getRootLockObject())
		{
			return (datColumnDefinition.getReferencedType());
		}
	}

	public long getReferencedKey()
	{
		return (datColumnDefinition.getReferencedKey());
	}

	public ATDefinition getApplicationTable()
	{
		synchronized(getRootLockObject())
		{
			// A referenced key of 0 or below means no linked table. A failed lookup is logged with
			// the key and returns null, so callers get the same null as for no link.
			if (getReferencedKey() > 0)
			{
				try
				{
					return((ATDefinition)_getObject(ATDefinition.class, getReferencedKey()));
				}
				catch (Exception e)
				{
					EventLog.logException(e, this, "getApplicationTable(" + getReferencedKey() + ")");
					return(null);
				}
			}
			return(null);
		}
	}

	public int getTextLength()
	{
		synchronized(getRootLockObject())
		{
			return(datColumnDefinition.getTextLength());
		}
	}

	/**
	 * Converts the stored default string by data-type code. Every branch that checks for a null
	 * default returns null for it, binary and unlisted codes always return null, and text returns
	 * the string unchanged. Conversion errors from DataConverter or the format classes propagate
	 * to the caller.
	 */
	public Object getTypedDefaultValue() throws Exception
	{
		synchronized(getRootLockObject())
		{
			switch (datColumnDefinition.getDataType())
			{
				case 7: // Binary
					return (null);
				case 2: // long
				// Object defaults are parsed the same way as long defaults.
				case 8://Object
					return (datColumnDefinition.getDefaultValue() != null ?
						new Long(DataConverter.toLong((datColumnDefinition.getDefaultValue()))) : null);
				case 3: //Float
					return (datColumnDefinition.getDefaultValue() != null ?
						new Float(DataConverter.toFloat(datColumnDefinition.getDefaultValue())): null);
				case 5: // Decimal
					return (datColumnDefinition.getDefaultValue() != null ?
						DataConverter.toDecimal(datColumnDefinition.getDefaultValue()) : null);
				case 4: // String
					return (datColumnDefinition.getDefaultValue());
				case 6: /// DateTime
					return (datColumnDefinition.getDefaultValue() != null ?
						new Time(DataConverter.toCalendar(datColumnDefinition.getDefaultValue())) : null);
				case 9: // Boolean
					return (datColumnDefinition.getDefaultValue() != null ?
						DataConverter.toBoolean(datColumnDefinition.getDefaultValue()) : null);
				case 10: // Measured value
					return (datColumnDefinition.getDefaultValue() != null ?
						(Object)new MeasuredValueFormat(Locale.ENGLISH, getServer()).parse(datColumnDefinition.getDefaultValue()) : null);
				case 13: // UoM conversion
					// Unlike the other branches, an empty string also counts as no default here.
					return (datColumnDefinition.getDefaultValue() != null && !datColumnDefinition.getDefaultValue().equals("") ?
						(Object)(new UoMConversionFormat(getServerImpl())).formatUoMConversion(DataConverter.toUoMConversion(datColumnDefinition.getDefaultValue())) : null);
				default:
					return (null);
			}
		}
	}

	private void initialize()
	{
	}

	public boolean isNullable()
	{
		synchronized(getRootLockObject())
		{
			return(datColumnDefinition.isNullable());
		}
	}

	/**
	 * Checks format only: non-null, 1 to 26 characters, no space character, first character not a
	 * digit. For example "2ndShift" and "line rate" fail and "rate_2" passes. Other whitespace
	 * such as tabs is not checked.
	 */
	private boolean isValidName(String newName)
	{
		if (newName == null || newName.length() == 0 || newName.length() > MAX_COLUMN_LENGTH)
			return (false);

		// cannot have space character
		if (newName.indexOf(' ') != -1)
			return (false);

		// cannot start with digit
		if (Character.isDigit(newName.charAt(0)))
			return (false);

		return (true);
	}
	
	/**
	 * Returns true when the name may be used: there is no parent, the name matches this column's
	 * current name ignoring case, or no parent column name matches it. It returns false only when
	 * a parent column name matches ignoring case, and setName throws on false.
	 */
	private boolean isDuplicateName(String newName)
	{
		ATDefinition parentTable = (ATDefinition)getParent();
		
		if (parentTable != null)
		{
			// Renaming to the current name, or only changing its case, passes even though the
			// parent's list contains it.
			if (newName.equalsIgnoreCase(getName()))
				return (true);

			List columns = parentTable.getATColumnDefinitionNames();

			for (int i=0; i<columns.size(); i++)
			{
				if (((String)columns.get(i)).equalsIgnoreCase(newName))
					return (false);
			}
			
			return (true);
		}

		return (true);

	}

	public void setApplicationTable(ATDefinition applicationTable)
	{
		// A null table stores key 0, which getApplicationTable reads as no link.
		setReferencedKey(applicationTable != null ? applicationTable.getKey() : 0);
	}

	/**
	 * The type object is built first, so an unsupported code throws before the record or listeners
	 * see any change. The old code is read before the type constructor overwrites it, so the event
	 * carries the real previous value.
	 */
	public IColumnType setColumnType(short dataType)
	{
		synchronized(getRootLockObject())
		{
			short oldDataType = datColumnDefinition.getDataType();
			columnType = getColumnDataType(dataType);
			datColumnDefinition.setDataType(dataType);
			firePropertyChange("columnType", oldDataType, dataType);
			return columnType;
		}
	}

	public void setDataType(short dataType)
	{
		setColumnType(dataType);
	}

	public final void setDefaultValue(String defaultValue)
	{
		synchronized(getRootLockObject())
		{
			String oldDefaultValue = getDefaultValue();
			datColumnDefinition.setDefaultValue(defaultValue);
			// The event's new value is read back from the record, not taken from the argument.
			firePropertyChange("defaultValue", oldDefaultValue, getDefaultValue());
		}
	}

	public final void setDescription(String description)
	{
		synchronized(getRootLockObject())
		{
			String oldDescription = getDescription();
			datColumnDefinition.setDescription(description);
			firePropertyChange("description", oldDescription, getDescription());
		}
	}

	/**
	 * Swaps the backing record under the root lock; initialize runs only for a non-null record.
	 * The cached columnType is kept, and because it reads the enclosing field it now sees the new
	 * record.
	 */
	protected void setInnerData(DATColumnDefinition value)
	{
		synchronized(getRootLockObject())
		{
			super.setInnerData(value);
			if (datColumnDefinition != null)
			{
			}
			datColumnDefinition = value;
			if (datColumnDefinition != null)
			{
				initialize();
			}
		}
	}

	/**
	 * Checks run in a fixed order: format, then uniqueness, then the prefix rule. Each failure
	 * throws IllegalArgumentException and leaves the record unchanged; only when all pass is the
	 * name stored and a change fired. This method does not take the root lock.
	 */
	public void setName(String name)
	{
		
		if (!isValidName(name))
		{
			throw new IllegalArgumentException(
				"setName(" + (name != null ? name : "null") + ")");
		}
		
		if (!isDuplicateName(name))
		{
			throw new IllegalArgumentException(
				"Column name '" + name + "' already exist.");
		}


		if (!checkColumnName(name))
		{
			String oldName = datColumnDefinition.getName();
			datColumnDefinition.setName(name);
			firePropertyChange("name", oldName, name);
		}
		else
		{
			// A column flagged NEW gets the prefix message; any other column is told its name
			// cannot be changed at all.
			if (datColumnDefinition.getModificationFlag() == IModificationFlags.NEW)
			{
				throw
					new IllegalArgumentException("You cannot set the name with current prefix. Please use a different column name");
			}
			
			throw
				new IllegalArgumentException("You cannot modify the current column name");
		}
	}

	/**
	 * Returns true when the prefix rule blocks the name. A parent with no prefix, or the system
	 * property java.at.prefix set to true in any case, turns the rule off. A new column is blocked
	 * when the requested name starts with the prefix ignoring case. An existing column with a name
	 * is blocked when its current name starts with the prefix, compared with case. Example with
	 * prefix "px_": a new column asking for "PX_rate" is blocked, while an existing column named
	 * "rate" may take any name.
	 */
	private boolean checkColumnName(String name)
	{
		ATDefinition applicationTable = (ATDefinition)getParent();
		String prefix = applicationTable.getProductColumnPrefix();
		String currentName = this.getName();
		
		if (prefix == null || prefix.isEmpty()) return false;
		
		String bypassCheck = System.getProperty("java.at.prefix");
		if (bypassCheck != null && bypassCheck.equalsIgnoreCase("true")) return false;
		
		if (currentName == null || currentName.isEmpty() || isNew())
		{
			if (this.isNew() && name.toLowerCase().startsWith(prefix.toLowerCase()))
				return true;
		}
		else if (currentName.startsWith(prefix)) return true;
		
		return false;
		
	}

	public void setNullable(boolean nullable)
	{
		synchronized(getRootLockObject())
		{
			boolean oldNullable = datColumnDefinition.isNullable();
			datColumnDefinition.setNullable(nullable);
			firePropertyChange("nullable", oldNullable, nullable);
		}
	}

	public void setObjectType(short type)
	{
		synchronized(getRootLockObject())
		{
			short reftype = datColumnDefinition.getReferencedType();
			datColumnDefinition.setReferencedType(type);
			firePropertyChange("objectType", reftype, type);
		}
	}

	public void setReferencedKey(long referencedKey)
	{
		synchronized(getRootLockObject())
		{
			long oldReferencedKey = datColumnDefinition.getReferencedKey();
			datColumnDefinition.setReferencedKey(referencedKey);
			firePropertyChange("referencedKey", oldReferencedKey, referencedKey);
		}
	}

	public void setTextLength(int textLength)
	{
		synchronized(getRootLockObject())
		{
			int oldTextLength = datColumnDefinition.getTextLength();
			datColumnDefinition.setTextLength(textLength);
			firePropertyChange("textLength", oldTextLength, textLength);
		}
	}

	public void setType(short type)
	{
		setDataType(type);
	}

	public interface IColumnType
	{
		public short getDataType();
		public boolean isNullable();
	}

	/**
	 * Inner, not static: every subclass reads the enclosing column's record, so nullability and
	 * defaults follow that column's current data.
	 */
	public abstract class ColumnDataType implements IColumnType
	{
		public abstract short getDataType();

		public boolean isNullable()
		{
			return(datColumnDefinition.isNullable());

		}
	}

	public class TypeString extends ColumnDataType
	{
		TypeString()
		{
			super();
			// Each Type constructor writes its code into the enclosing record, so creating one
			// changes the column's stored type.
			datColumnDefinition.setDataType((short) 4);
		}

		public short getDataType()
		{
			return((short) 4);
		}

		public String getDefaultValue()
		{
			return(datColumnDefinition.getDefaultValue());
		}

		public int getTextLength()
		{
			return(datColumnDefinition.getTextLength());
		}

	}

	public class TypeDatetime extends ColumnDataType
	{
		TypeDatetime()
		{
			super();
			datColumnDefinition.setDataType((short) 6);
		}

		public short getDataType()
		{
			return((short) 6);
		}

		public Time getDefaultValue() throws ParseException
		{
			// No default gives null; otherwise the string is converted by toTime.
			if (datColumnDefinition.getDefaultValue() == null)
				return (null);

			return (toTime(datColumnDefinition.getDefaultValue()));
		}
	}

	public class TypeObject extends ColumnDataType
	{
		TypeObject()
		{
			super();
			datColumnDefinition.setDataType((short) 8);
		}

		public short getDataType()
		{
			return((short) 8);
		}

		public Long getDefaultValue()
		{
			if (datColumnDefinition.getDefaultValue() == null)
				return (null);

			// The Long constructor throws NumberFormatException for non-numeric text such as
			// "abc".
			return(new Long(datColumnDefinition.getDefaultValue()));
		}

		public long getReferencedKey()
		{
			// Valid only when ATRowTypeHelper accepts the referenced type as an AT row type;
			// otherwise IllegalStateException.
			if (!ATRowTypeHelper.isAnyATRowObjectType(datColumnDefinition.getReferencedType()))
				throw(new IllegalStateException());

			return(datColumnDefinition.getReferencedKey());
		}

		public short getReferencedType()
		{
			return(datColumnDefinition.getReferencedType());
		}

		public String getObjectTypeAsString()
		{
			return (datColumnDefinition.getReferencedType() > 0 ?
				DataTypeMapper.getClassNameByType(datColumnDefinition.getReferencedType()) : null);
		}
	}

	public class TypeFloat extends ColumnDataType
	{
		TypeFloat()
		{
			super();
			datColumnDefinition.setDataType((short) 3);
		}

		public short getDataType()
		{
			return((short) 3);
		}

		public Float getDefaultValue()
		{
			if (datColumnDefinition.getDefaultValue() == null)
				return (null);

			// The Float constructor takes text such as "1.5" or "1e3" and throws
			// NumberFormatException for anything it cannot parse.
			return (new Float(datColumnDefinition.getDefaultValue()));
		}
	}

	public class TypeUoMConversion extends ColumnDataType
	{
		TypeUoMConversion()
		{
			super();
			datColumnDefinition.setDataType((short) 13);
		}

		public short getDataType()
		{
			return ((short) 13);
		}

		public UoMConversion getDefaultValue() throws ParseException
		{
			if (datColumnDefinition.getDefaultValue() == null)
				return (null);

			// Any conversion or formatting error is logged and gives null, so the declared
			// ParseException never comes from this block.
			try
			{
				return((new UoMConversionFormat(getServerImpl())).
					formatUoMConversion(DataConverter.toUoMConversion(datColumnDefinition.getDefaultValue())));
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "getDefaultValue()");

				return (null);
			}
		}

		public int getTextLength()
		{
			return(datColumnDefinition.getTextLength());
		}
	}

	
	public class TypeMeasuredValue extends ColumnDataType
	{
		TypeMeasuredValue()
		{
			super();
			datColumnDefinition.setDataType((short) 10);
		}

		public short getDataType()
		{
			return ((short) 10);
		}

		public MeasuredValue getDefaultValue() throws ParseException
		{
			if (datColumnDefinition.getDefaultValue() == null)
				return (null);

			// The string is parsed by DataConverter first, then passed to toMeasuredValue.
			return(toMeasuredValue(DataConverter.toMeasuredValue(datColumnDefinition.getDefaultValue())));
		}
	}

	public class TypeBinary extends ColumnDataType
	{
		TypeBinary()
		{
			super();
			datColumnDefinition.setDataType((short) 7);
		}

		public short getDataType() 
		{
			return((short) 7);
		}

		public int getTextLength()
		{
			return(datColumnDefinition.getTextLength());
		}
	}

	public class TypeBoolean extends ColumnDataType
	{
		TypeBoolean()
		{
			super();
			datColumnDefinition.setDataType((short)9);
		}

		public short getDataType() 
		{
			return((short)9);
		}

		public Boolean getDefaultValue()
		{
			if (datColumnDefinition.getDefaultValue() == null)
				return(null);

			// The Boolean constructor gives true only for "true" in any case; "yes" or "1" give
			// false, not an error.
			return(new Boolean(datColumnDefinition.getDefaultValue()));
		}
	}

	public class TypeLong extends ColumnDataType
	{
		TypeLong()
		{
			super();
			datColumnDefinition.setDataType((short) 2);
		}

		@Override
		public short getDataType()
		{
			return((short) 2);
		}

		public Long getDefaultValue()
		{
			if (datColumnDefinition.getDefaultValue() == null)
				return(null);

			// Parses with the Long constructor directly, not with DataConverter as
			// getTypedDefaultValue does.
			return(new Long(datColumnDefinition.getDefaultValue()));
		}
	}

	public class TypeDecimal extends ColumnDataType
	{
		TypeDecimal()
		{
			super();
			datColumnDefinition.setDataType((short) 5);
		}


		@Override
		public short getDataType() 
		{
			return((short) 5);
		}

		public BigDecimal getDefaultValue()
		{
			if (datColumnDefinition.getDefaultValue() == null)
				return(null);

			// Same DataConverter.toDecimal conversion getTypedDefaultValue uses for code 5.
			return(DataConverter.toDecimal((datColumnDefinition.getDefaultValue())));
		}

	}
}
