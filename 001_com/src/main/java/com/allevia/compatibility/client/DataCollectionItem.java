/*
 * Wraps one DDCSDefinitionItem data object as a Dependent of a Categorical parent, and exposes its
 * limits, prompt, text rules, type and name. Most getters and setters go through that object while
 * holding the root lock object, and each setter fires a property change event with the old and new
 * values. Work instruction references live in a transient WorkInstructionListSupport built from
 * the data object's work instruction keys. That support is rebuilt on construction, on
 * deserialization and in setInnerData. getInnerData copies its keys and changed flag back into the
 * data object, and writeObject calls getInnerData before writing.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DDCSDefinitionItem;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class DataCollectionItem extends Dependent
	implements ILinkObject, IWorkInstruction, Serializable
{
	/**
	 * The same object handed to the superclass; setInnerData replaces both together so they stay
	 * in step.
	 */
	private DDCSDefinitionItem definitionItem;
	/**
	 * Transient, so it is not serialized; initialize recreates it from definitionItem's work
	 * instruction keys.
	 */
	private transient WorkInstructionListSupport wiSupport;

	/**
	 * The implementation of the DataCollectionItem class.
	 *
	 * <p> A DataCollectionItem is a member of an DataCollectionSet which is
	 * composed of a number of DataCollectionItems.
	 *
	 */
	protected DataCollectionItem(Categorical parent)
	{
		this(new DDCSDefinitionItem(), parent);
		// Only the no-data constructor marks the item new, because it starts from a freshly
		// created data object.
		markNew();
	}
	
	/****
	* Constructor.
	****/
	protected DataCollectionItem(DDCSDefinitionItem didata, Categorical parent)
	{
		super(didata, parent);
		definitionItem = didata;
		// initialize reads didata's work instruction keys, so didata must not be null here.
		initialize(didata);
	}
	
	// A custom read method to restore transient fields.
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		// After the default read, wiSupport is null; it is rebuilt from the keys that writeObject
		// stored through getInnerData.
		initialize(definitionItem);
	}

	// A custom write method to store transient fields.
	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		// Copies the current work instruction keys into definitionItem before it is written, so
		// readObject rebuilds the list from the latest keys rather than the ones loaded at
		// construction.
		getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType()
	{
		return "DataCollectionItem";
	}

	@Override
	protected Object getInnerData()
	{
		// Holding the root lock keeps the keys and the changed flag from one consistent state of
		// wiSupport.
		synchronized (getRootLockObject())
		{
			super.getInnerData();
			// Keys and changed flag are both copied, so the saved data records the list and
			// whether it was edited.
			definitionItem.setWorkInstructionKeys(wiSupport.getInnerData());
			definitionItem.setWorkInstructionKeysChanged(wiSupport.isChanged());
			return definitionItem;
		}
	}

	protected void setInnerData(DDCSDefinitionItem didata)
	{
		synchronized (getRootLockObject())
		{
			super.setInnerData(didata);
			// Cleanup runs only when a previous data object existed, because only then was a
			// support built for it.
			if (definitionItem != null)
			{
				wiSupport.cleanup();
				wiSupport = null;
			}
			definitionItem = didata;
			// If didata is null, definitionItem becomes null, no new support is built and no
			// refresh event fires.
			if (definitionItem != null)
			{
				initialize(definitionItem);
				// Fired after initialize, so listeners that react to the refresh already see the
				// new work instruction list.
				fireRefreshed();
			}
		}
	}

	/**
	 * This initializes the transient work instruction support.
	 */
	private void initialize(DDCSDefinitionItem didata)
	{
		wiSupport = new WorkInstructionListSupport(this, didata.getWorkInstructionKeys());
	}

	/**
	 * Adds a work instruction reference to this object.
	 */
	public void addWorkInstruction(WorkInstruction wi)
	{
		synchronized (getRootLockObject())
		{
			wiSupport.addObject(wi);
		}
	}

	/**
	 * Removes the specified work instruction reference from this object.
	 */
	public void removeWorkInstruction(WorkInstruction wi)
	{
		synchronized (getRootLockObject())
		{
			wiSupport.removeObject(wi);
		}
	}

	public final void setWorkInstructions(List wis)
	{
		synchronized (getRootLockObject())
		{
			wiSupport.setObjects(wis);
		}
	}

	public void getLinkedObject(List list)
	{
		// Collects this item's linked objects into the caller's list, using the work instructions
		// as the links.
		appendLinks(list, getWorkInstructions());
	}

	public final String getCategory()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getCategory();
		}
	}

	public final String getDescription()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getDescription();
		}
	}

	public double getLowerBoundary()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getLowerBoundary();
		}
	}

	public double getLowerControl()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getLowerControl();
		}
	}

	public double getLowerSpec()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getLowerSpec();
		}
	}

	public boolean getMandatory()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.isMandatory();
		}
	}

	public String getName()
	{
		return definitionItem.getName();
	}

	public String getParmName()
	{
		return getName();
	}

	public String getPrompt()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getPrompt();
		}
	}

	public double getTarget()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getTarget();
		}
	}

	public int getTextLength()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getTextLength();
		}
	}

	public String getTextMask()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getTextMask();
		}
	}

	public short _getType()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getType();
		}
	}

	/**
	 * Maps the stored short type code to its item type string; setType performs the reverse
	 * mapping.
	 */
	public String getType()
	{
		return DataTypeMapper.convertToItemTypeString(_getType());
	}

	public double getUpperBoundary()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getUpperBoundary();
		}
	}

	public double getUpperControl()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getUpperControl();
		}
	}

	public double getUpperSpec()
	{
		synchronized (getRootLockObject())
		{
			return definitionItem.getUpperSpec();
		}
	}

	public Vector getWorkInstructions()
	{
		synchronized (getRootLockObject())
		{
			return (Vector)wiSupport.getAllObjects();
		}
	}

	/**
	 * A name is rejected if it is null, empty, contains a space or starts with a digit. For
	 * example "temp1" passes, while "1temp" and "my parm" fail.
	 */
	private boolean isValidName(String name)
	{
		if (name == null || name.length() == 0)
		{
			return false;
		}
		if (name.indexOf(' ') != -1)
		{
			return false;
		}
		if (Character.isDigit(name.charAt(0)))
		{
			return false;
		}
		return true;
	}

	public final void setCategory(String category)
	{
		synchronized (getRootLockObject())
		{
			// Each setter follows the same order: read the old value through its getter, write to
			// definitionItem, then fire the event with the value re-read through the getter, so
			// listeners get what the data object actually holds.
			String oldData = getCategory();
			definitionItem.setCategory(category);
			firePropertyChange("category", oldData, getCategory());
		}
	}

	public final void setDescription(String description)
	{
		synchronized (getRootLockObject())
		{
			String oldData = getDescription();
			definitionItem.setDescription(description);
			firePropertyChange("description", oldData, getDescription());
		}
	}

	public void setLowerBoundary(double lowerBoundary)
	{
		synchronized (getRootLockObject())
		{
			double oldData = getLowerBoundary();
			definitionItem.setLowerBoundary(lowerBoundary);
			firePropertyChange("lowerBoundary", oldData, getLowerBoundary());
		}
	}

	public void setLowerControl(double lowerControl)
	{
		synchronized (getRootLockObject())
		{
			double oldData = getLowerControl();
			definitionItem.setLowerControl(lowerControl);
			firePropertyChange("lowerControl", oldData, getLowerControl());
		}
	}

	public void setLowerSpec(double lowerSpec)
	{
		synchronized (getRootLockObject())
		{
			double oldData = getLowerSpec();
			definitionItem.setLowerSpec(lowerSpec);
			firePropertyChange("lowerSpec", oldData, getLowerSpec());
		}
	}

	public void setMandatory(boolean mandatory)
	{
		synchronized (getRootLockObject())
		{
			boolean oldData = getMandatory();
			definitionItem.setMandatory(mandatory);
			firePropertyChange("mandatory", oldData, getMandatory());
		}
	}

	public void setName(String name)
	{
		// Invalid names throw IllegalArgumentException before anything changes; a null name gives
		// the message "setName(null)".
		if (!isValidName(name))
		{
			throw new IllegalArgumentException("setName(" + ((name != null) ? name : "null") + ")");
		}
		String oldData = definitionItem.getName();
		definitionItem.setName(name);
		// The event carries the argument itself as the new value, not a value re-read from
		// definitionItem.
		firePropertyChange("name", oldData, name);
	}

	/**
	 * Alias kept so the parm name and the item name are always the same field.
	 */
	protected void setParmName(String name)
	{
		setName(name);
	}

	public void setPrompt(String prompt)
	{
		synchronized (getRootLockObject())
		{
			String oldData = getPrompt();
			definitionItem.setPrompt(prompt);
			firePropertyChange("prompt", oldData, getPrompt());
		}
	}

	public void setTarget(double target)
	{
		synchronized (getRootLockObject())
		{
			double oldData = getTarget();
			definitionItem.setTarget(target);
			firePropertyChange("target", oldData, getTarget());
		}
	}

	public void setTextLength(int textLength)
	{
		synchronized (getRootLockObject())
		{
			int oldData = getTextLength();
			definitionItem.setTextLength(textLength);
			firePropertyChange("textLength", oldData, getTextLength());
		}
	}

	public void setTextMask(String mask)
	{
		synchronized (getRootLockObject())
		{
			String oldData = getTextMask();
			definitionItem.setTextMask(mask);
			firePropertyChange("textMask", oldData, getTextMask());
		}
	}

	public void _setType(short type)
	{
		synchronized (getRootLockObject())
		{
			short oldData = _getType();
			definitionItem.setType(type);
			// The event for "type" carries the numeric codes, not the strings that getType
			// returns.
			firePropertyChange("type", oldData, _getType());
		}
	}

	public void setType(String type)
	{
		// The string is converted to the numeric code first, so the change event and the stored
		// type both use the numeric form.
		_setType(DataTypeMapper.convertToItemTypeNumeric(type));
	}

	public void setUpperBoundary(double upperBoundary)
	{
		synchronized (getRootLockObject())
		{
			double oldData = getUpperBoundary();
			definitionItem.setUpperBoundary(upperBoundary);
			firePropertyChange("upperBoundary", oldData, getUpperBoundary());
		}
	}

	public void setUpperControl(double upperControl)
	{
		synchronized (getRootLockObject())
		{
			double oldData = getUpperControl();
			definitionItem.setUpperControl(upperControl);
			firePropertyChange("upperControl", oldData, getUpperControl());
		}
	}

	public void setUpperSpec(double upperSpec)
	{
		synchronized (getRootLockObject())
		{
			double oldData = getUpperSpec();
			definitionItem.setUpperSpec(upperSpec);
			firePropertyChange("upperSpec", oldData, getUpperSpec());
		}
	}
}
