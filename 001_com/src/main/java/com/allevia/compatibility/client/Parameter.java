package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.allevia.plantops.common.utility.DataConverter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class Parameter extends CategoricalAttribute
    implements ILinkObject, PropertyChangeListener, Serializable {

	public static final int TOTAL_UDA_COLUMN = 3;

	private DParameter dparameter;

	private transient Keyed parent = null;

	private transient Specification specification;

	private transient StepListSupport stepListSupport;

	private transient UDAInstance udaSupport;

	/**
	 * The parent must be non-null here: the delegated constructor tolerates null, but the owner
	 * key and owner type lines below dereference it.
	 */
	protected Parameter(Keyed parent) {
		this((parent != null) ? parent.getServer() : (Server) null);
		this.parent = parent;

		this.dparameter.setOwnerKey(parent.getKey());
		this.dparameter.setOwnerType(ClassUtility.toObjectType(parent));
	}

	protected Parameter(DParameter dParam, Keyed parent) {
		this(dParam, (parent != null) ? parent.getServer() : (Server) null);

		this.parent = parent;
	}

	/**
	 * New parameters start as type 4, which getValue() and setValue() treat as a plain String,
	 * with the largest decimal scale.
	 */
	protected Parameter(Server server) {
		this(new DParameter(), server);
		this.dparameter.setDataType((short) 4);
		// default to the largest allowed decimal scale (range 0~9)
		this.dparameter.setDecimalScale(9);
		markNew();
	}

	protected Parameter(DParameter dParam, Server server) {
		super(dParam, server);
		this.dparameter = dParam;
		initialize(dParam);
	}

	/**
	 * The helper fields are transient and arrive null, so initialize() rebuilds them from the
	 * deserialized dparameter before any other method touches them.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		initialize(this.dparameter);
	}

	/**
	 * Only dparameter is non-transient, so getInnerData() must run first to fold the transient
	 * helper objects into it; otherwise their pending edits would not be written.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	protected void refresh_() throws AlleviaException {
	}

	public String getClassType() {
		return "Parameter";
	}

	public short getOwnerType() {
		return this.dparameter.getOwnerType();
	}

	/**
	 * Pushes the live UDA values, step keys and specification back into the DParameter before it
	 * is returned, so callers and serialization always see current state rather than what was
	 * loaded.
	 */
	protected Object getInnerData() {
		this.dparameter.setUserDefinedAttributes(this.udaSupport.getInnerData());
		this.dparameter.setRouteStepKeys(this.stepListSupport.getInnerData());
		if (specification != null) {
			this.dparameter.setSpecifiction((DSpecification) specification.getInnerData());
		}
		return this.dparameter;
	}

	/**
	 * When replacing existing data, the old specification stops forwarding its events to this
	 * parameter and the old helpers are cleaned up before new ones are built from the incoming
	 * data. A null argument leaves the helpers null and fires no refresh.
	 */
	protected void setInnerData(DParameter data) {
		super.setInnerData(data);

		if (this.dparameter != null) {
			if (this.specification != null) {
				this.specification.removePropertyChangeListener(this);
				this.specification = null;
			}
			this.udaSupport.cleanup();
			this.udaSupport = null;
			this.stepListSupport.cleanup();
			this.stepListSupport = null;
		}

		this.dparameter = data;

		if (this.dparameter != null) {
			initialize(this.dparameter);
			fireRefreshed();
		}
	}

	/**
	 * Helpers wrap the arrays and specification held by dParam; this parameter listens to the
	 * specification so its changes are re-fired as "Specification.<property>" events.
	 */
	private void initialize(DParameter dParam) {
		this.udaSupport = new UDAInstance(this, dParam.getUserDefinedAttributes());
		this.stepListSupport = new StepListSupport(this, dParam.getRouteStepKeys());

		DSpecification dSpecification = dParam.getSpecifiction();
		if (dSpecification != null) {
			specification = new Specification(dSpecification, this);
			specification.addPropertyChangeListener(this);
		}
	}

	//implements for interface ILinkObject.
	public void getLinkedObject(List list) {
		// Any failure while gathering links is logged and swallowed, so the list may come back
		// partly filled.
		try {
			if (this.getType() == 8) {
				appendLinks(list, this.getValue());
			}

			if (this.getDcsName() != null) {
				appendLinks(list, _getObject(DataCollectionSet.class, this.getDcsName()));
			}

			for (ListIterator iter = this.getSteps().listIterator(); iter.hasNext();) {
				appendLinks(list, ((Step) iter.next()).getParent());
			}

			if (this.getUnitOfMeasure() != null) {
				appendLinks(list, (UnitOfMeasure) getServerImpl().getUnitOfMeasureManager().getUnitOfMeasureBySymbol(this.getUnitOfMeasure()));
			}
			// The value-based checks test for null first because getValue() returns null both for
			// an empty value and after a conversion failure.
			if (null != this.getValue() && this.getType() == 10) {
				appendLinks(list, (UnitOfMeasure) ((IMeasuredValue) this.getValue()).getUnitOfMeasure());
			}
			if (null != this.getValue() && this.getType() == 13) {
				((UoMConversion) this.getValue()).getLinkedObject(list);
			}

		} catch (Exception ex) {
			EventLog.logException(ex, this, "getLinkedObject()");
		}
	}

	/**
	 * Checks to see if this object is equality to another.
	 */
	public boolean equals(java.lang.Object obj) {
		// Unsaved parameters (key 0 or less) are equal only to themselves; saved ones are equal
		// when their keys match, even across different instances.
		boolean flag = false;
		if (obj instanceof Parameter) {
			if (this.dparameter.getKey() <= 0) {
				flag = this == (Parameter) obj;
			} else {
				flag = this.dparameter.getKey() == ((Parameter) obj).getKey();
			}
		}
		return flag;
	}

	public String getUDA(int uda) {
		String column = UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, uda);
		return this.udaSupport.getUDAString(column);
	}

	public void setUDA(String value, int uda) {
		String column = UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, uda);
		this.udaSupport.setUDAString(column, value);
	}

	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}

	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		this.firePropertyChange(com.allevia.core.utility.Utility.stripClassName(evt.getSource().getClass().getName()) + "." + evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
	}

	//---------------------------------operations-------------------------------------------------------------------
	/**
	 * Gets the owner of this parameter.
	 */
	public Keyed getParent() throws AlleviaException {
		// The owner is resolved lazily from the stored owner type and key, and cached, since the
		// field is transient and empty after deserialization or construction from data.
		if (this.parent == null) {
			this.parent = _getObject(this.dparameter.getOwnerType(), this.dparameter.getOwnerKey());
		}
		return this.parent;
	}

	/**
	 * Associates this parameter with a specific step.
	 */
	public void addRouteStep(Step step) {
		this.stepListSupport.addObject(step);
	}

	/**
	 * Dissociate this parameter from a specific step.
	 */
	public void removeRouteStep(Step step) {
		this.stepListSupport.removeObject(step);
	}

	/**
	 * Does it contain this step in it.
	 */
	protected boolean contains(Step step) {
		return ((step == null) ? false : this.stepListSupport.contains(step.getKey()));
	}

	/**
	 * Gets the RuntimeDCS associated with this parameter.
	 * Return a <code>RuntimeDCS</code> obejct which is associated with this parameter.
	 */
	public RuntimeDCS getRuntimeDCS() throws AlleviaException {
		return getParent().getDCS(getDcsName());
	}

	/**
	 * Gets the definition kay of this parameter.
	 * Return a long value represents the parameter definition key.
	 */
	private long getDefinitionKey() {
		return this.dparameter.getDefinitionKey();
	}

	/**
	 * Gets the DCS name of this parameter.
	 * Return a string represents the parameter DCS name.
	 */
	public String getDcsName() {
		return this.dparameter.getDcsName();
	}

	/**
	 * Gets the number of decimal points to which this parameter is limitted.
	 * The value must be an integer from 0 to 9.
	 * Return a int number represents the parameter decimal scale.
	 */
	public int getDecimalScale() {
		return this.dparameter.getDecimalScale();
	}

	/**
	 * Gets a string categorical attribute to distinguish the use of parameters.
	 * Return a string represents the parameter group.
	 */
	public String getGroup() {
		return this.dparameter.getGroup();
	}

	/**
	 * Gets the keyed object type of this parameter.
	 * Return a short value represents the parameter keyed object type.
	 */
	public short getObjectType() {
		return this.dparameter.getObjectType();
	}

	/**
	 * Creates a new specification instance for this parameter.
	 * Return a specification object that is associated with this parameter.
	 */
	public com.allevia.compatibility.client.Specification createSpecification() {
		// When no specification exists, a new one is created, listened to, announced with event
		// 11000 and the parameter marked changed.
		if (this.specification == null) {
			this.specification = new Specification(this);
			this.specification.addPropertyChangeListener(this);
			fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, this.specification);
			markChanged();
		}
		//After delete specification,if then create specification again, the deleted specification won't be got updated.
		else if (this.specification.isDeleted()) {
			DSpecification dSpecification = new DSpecification();
			dSpecification.setKey(this.specification.getKey());
			this.specification.setInnerData(dSpecification);
			this.specification.markUnchanged();
			this.specification.markChanged();
			this.specification.addPropertyChangeListener(this);
			fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, this.specification);
			markChanged();
		}
		return this.specification;
	}

	/**
	 * Gets the existing specification for this parameter.
	 * Return a specification object that is associated with this parameter. If there is no
	 * specification associated with this parameter then null is returned.
	 */
	public com.allevia.compatibility.client.Specification getSpecification() {
		// A specification marked deleted stays in the field until saved, but is reported as
		// absent.
		return ((this.specification == null || this.specification.isDeleted()) ? null : this.specification);
	}

	/**
	 * Deletes the existing specification for this parameter.
	 */
	public void deleteSpecification() {
		// A specification that was never saved is simply dropped; a saved one is only marked
		// deleted so the deletion reaches the server.
		if (this.specification != null) {
			markChanged();
			fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, this.specification);
			this.specification.removePropertyChangeListener(this);
			if (this.specification.isNew())
				this.specification = null;
			else
				this.specification.markDeleted();
		}
	}

	/**
	 * Gets the steps associated with this parameter.
	 * Return a Vector of step objects that are associated with this parameter.
	 */
	public Vector getSteps() {
		return (Vector) this.stepListSupport.getAllObjects();
	}

	/**
	 * Gets the data type of this parameter.
	 * Return a short value represents the data type of this parameter.
	 */
	public short getType() {
		return this.dparameter.getDataType();
	}

	/**
	 * Gets the unit of measure for this parameter.
	 * Return a <code>String</code> with the unit of measure for this parameter.
	 */
	public String getUnitOfMeasure() {
		return this.dparameter.getUnitOfMeasure();
	}

	/**
	 * The stored value is always a string and is converted according to the data type on each
	 * call. Any conversion failure is dispatched to the event log and yields null.
	 */
	public Object getValue() {
		String valueStr = this.dparameter.getValue();

		if (valueStr == null) {
			return null;
		} else {
			try {
				Object value = null;

				switch (this.getType()) {
					case 2:
						value = new Long(DataConverter.toLong(valueStr));
						break;
					case 4:
						value = valueStr;
						break;
					case 5:
						value = DataConverter.toDecimal(valueStr, this.getDecimalScale());
						break;
					case 6:
						value = toTime(valueStr);
						break;
					case 9:
						value = DataConverter.toBoolean(valueStr);
						break;
					case 10:
						value =
							(new MeasuredValueFormat(java.util.Locale.ENGLISH, this.getServer())).parse(valueStr.trim());
						break;
					case 13 :
						
						value = (new UoMConversionFormat(this.getServer())).formatUoMConversion(DataConverter.toUoMConversion(valueStr));
						break;
					default:
						// For keyed object types the string holds a key; zero or negative keys
						// yield null. AT rows are looked up through their definition, and null is
						// returned if that definition cannot be found.
						long valueKey = DataConverter.toLong(valueStr);
						if (valueKey > 0) {
							Class objectClass = AbstractClient.getClientClass(this.dparameter.getObjectType());
							if (objectClass == ATRow.class || objectClass == ParentATRow.class) {
								ATDefinition atDef = (ATDefinition) _getObject(ATDefinition.class, this.getDefinitionKey());
								if (atDef != null) {
									ATRow atRow = this.getServerImpl().getATManager(atDef).getATRow(valueKey, false);
									return atRow;
								}
							} else
								value = _getObject(objectClass, valueKey);
						}
						break;
				}
				return value;
			} catch (Exception ex) {
				EventLog.dispatchException(ex, this, "getValue()");
				return null;
			}
		}
	}

	/**
	 * Sets the definition kay of this parameter.
	 */
	private void setDefinitionKey(long definitionKey) {
		this.dparameter.setDefinitionKey(definitionKey);
	}

	/**
	 * Sets the DCS Name of this parameter.
	 */
	public void setDcsName(String newDcsName) {
		String oldDcsName = this.getDcsName();

		this.dparameter.setDcsName(newDcsName);
		this.firePropertyChange("dcsName", oldDcsName, newDcsName);
	}

	/**
	 * Sets the number of decimal points to which this parameter is limitted.
	 */
	public void setDecimalScale(int newDecimalScale) throws Exception {
		// Decimal scale must lie in 0 to 9; the current decimal value and every specification
		// limit are then checked against the new scale before anything is changed, so a failing
		// check leaves the scale untouched.
		if (newDecimalScale < 0 || newDecimalScale > 9)
			throw new IllegalArgumentException("Decimal Scale value " + newDecimalScale + " is out of range 0~9.");

		if (this.getType() == 5) {
			AbstractClient.Utility.validateDecimalRescaling(
				this,
				"setDecimalScale",
				(BigDecimal) this.getValue(),
				newDecimalScale);
		}

		if (this.getSpecification() != null) {
			AbstractClient.Utility.validateDecimalRescaling(
				this,
				"setDecimalScale",
				this.getSpecification().getLowerBoundary(),
				newDecimalScale);
			AbstractClient.Utility.validateDecimalRescaling(
				this,
				"setDecimalScale",
				this.getSpecification().getLowerControlLimit(),
				newDecimalScale);
			AbstractClient.Utility.validateDecimalRescaling(
				this,
				"setDecimalScale",
				this.getSpecification().getLowerSpecLimit(),
				newDecimalScale);
			AbstractClient.Utility.validateDecimalRescaling(
				this,
				"setDecimalScale",
				this.getSpecification().getUpperBoundary(),
				newDecimalScale);
			AbstractClient.Utility.validateDecimalRescaling(
				this,
				"setDecimalScale",
				this.getSpecification().getUpperControlLimit(),
				newDecimalScale);
			AbstractClient.Utility.validateDecimalRescaling(
				this,
				"setDecimalScale",
				this.getSpecification().getUpperSpecLimit(),
				newDecimalScale);
		}

		int oldDecimalScale = this.getDecimalScale();
		this.dparameter.setDecimalScale(newDecimalScale);
		firePropertyChange("decimalScale", oldDecimalScale, newDecimalScale);
	}

	/**
	 * Sets the string categorical attribute of this parameter.
	 */
	public void setGroup(String newGroup) {
		String oldGroup = this.getGroup();
		this.dparameter.setGroup(newGroup);
		firePropertyChange("group", oldGroup, newGroup);
	}

	/**
	 * Sets the keyed object type of this parameter.
	 */
	public void setObjectType(short newObjectType) throws Exception {
		short oldObjectType = this.getObjectType();

		// Choosing an object type forces data type 8, which clears the value through setType(). If
		// already type 8, the value is cleared only when the object type actually changes, since a
		// key of the old type would be meaningless.
		if (this.getType() != 8)
			this.setType((short) 8);
		else {
			if (oldObjectType != newObjectType) {
				try {
					this.setValue(null);
				} catch (Exception e) {
				}
			}
		}

		this.dparameter.setObjectType(newObjectType);
		this.firePropertyChange("objectType", oldObjectType, newObjectType);
	}

	/**
	 * Associates this parameter with a list of steps.
	 */
	public void setSteps(Vector stepList) {
		this.stepListSupport.setObjects(stepList);
	}

	/**
	 * Sets the data type of this parameter.
	 */
	public void setType(short newType) throws Exception {
		// Types 7, 3 and 1 are rejected. Changing to any other type clears the value first; errors
		// while clearing are ignored so the type change still goes through.
		if (newType == 7
			|| newType == 3
			|| newType == 1)
			throw new Exception("value " + newType + " is not allowed here.");

		short oldType = this.getType();

		if (oldType != newType) {
			try {
				this.setValue(null);
			} catch (Exception e) {
			}
		}

		this.dparameter.setDataType(newType);
		this.firePropertyChange("type", oldType, newType);
	}

	/**
	 * Sets the unit of measure for this parameter.
	 */
	public void setUnitOfMeasure(String newUnitOfMeasure) {
		String oldUoM = this.getUnitOfMeasure();
		this.dparameter.setUnitOfMeasure(newUnitOfMeasure);
		this.firePropertyChange("unitOfMeasure", oldUoM, newUnitOfMeasure);
	}

	/**
	 * Set the value of this parameter.
	 */
	public void setValue(Object newValue) throws Exception {
		// The old value is read before the change so the property event carries both converted
		// values. A value of the wrong class for the current data type throws
		// IllegalArgumentException without modifying anything.
		Object oldValue = getValue();

		if (newValue == null)
			this.dparameter.setValue(null);
		else {
			switch (this.dparameter.getDataType()) {
				case 2:
					if (newValue instanceof Number)
						this.dparameter.setValue(DataConverter.fromLong(((Number) newValue).longValue()));
					else
						throw new IllegalArgumentException(this.toString());
					break;
				case 4 :
					if (newValue instanceof String)
						this.dparameter.setValue((String) newValue);
					else
						throw new IllegalArgumentException(this.toString());
					break;
				case 5 :
					if (newValue instanceof BigDecimal) {
						AbstractClient.Utility.validateDecimalRescaling(
							this,
							"setValue",
							(BigDecimal) newValue,
							this.getDecimalScale());
						this.dparameter.setValue(DataConverter.fromDecimal((BigDecimal) newValue));
					} else
						throw new IllegalArgumentException(this.toString());
					break;
				case 6 :
					if (newValue instanceof Time)
						this.dparameter.setValue(DataConverter.fromCalendar(((Time) newValue).getCalendar()));
					else if (newValue instanceof Calendar)
						this.dparameter.setValue(DataConverter.fromCalendar((Calendar) newValue));
					else if (newValue instanceof Date)
						this.dparameter.setValue(DataConverter.fromDate((Date) newValue));
					else
						throw new IllegalArgumentException(this.toString());
					break;
				case 9 :
					if (newValue instanceof Boolean)
						this.dparameter.setValue(DataConverter.fromBoolean((Boolean) newValue));
					else
						throw new IllegalArgumentException(this.toString());
					break;
				case 10 :
					if (newValue instanceof String) {
						// A String is parsed into a measured value first, so text and objects are
						// both accepted for type 10.
						newValue = (new MeasuredValueFormat(this.getServer())).parse(((String) newValue).trim());
					}
					if (newValue instanceof MeasuredValue)
						this.dparameter.setValue(
							DataConverter.fromMeasuredValue(
								((MeasuredValue) newValue).getValue(),
								((MeasuredValue) newValue).getScale(),
								((MeasuredValue) newValue).getSymbol()));
					else
						throw new IllegalArgumentException(this.toString());
					break;
				case 13 :
					if (newValue instanceof String) {
						newValue = (new UoMConversionFormat(this.getServer())).formatUoMConversion(DataConverter.toUoMConversion((String) newValue));
					}						
					if (newValue instanceof UoMConversion) {
						this.dparameter.setValue(DataConverter.fromUoMConversion((DUoMConversion) ((UoMConversion) newValue).getInnerData()));
					}
					else {
						throw new IllegalArgumentException(this.toString());						
					}
					break;
				default :
				Class objectClass =
							AbstractClient.getClientClass(this.dparameter.getObjectType());
						// An AT-row parameter may hold either row kind; the stored object type is
						// switched to match the actual row (168 for ParentATRow, 64 for ATRow).
						if (ParentATRow.class.getName().equals(objectClass.getName())
							|| ATRow.class.getName().equals(objectClass.getName())) {
							if (newValue instanceof ParentATRow) {
								// reset objectType
								this.dparameter.setObjectType(IObjectTypes.PARENT_AT_ROW);
								objectClass = ParentATRow.class;
							}
							else if (newValue instanceof ATRow) {
								// reset objectType
								this.dparameter.setObjectType(IObjectTypes.AT_ROW);
								objectClass = ATRow.class;
							}
						}
						if (objectClass.isInstance(newValue)) {
							this.dparameter.setValue(Long.toString(((Keyed) newValue).getKey()));
							//the case of ATRow
							if (newValue instanceof ATRow) {
								// AT rows also record their definition key, which getValue() needs
								// to find the right AT manager when reading the row back.
								setDefinitionKey(((ATRow) newValue).getATDefinition().getKey());
							}
						}
						else
							throw new IllegalArgumentException(this.toString());
				}
		}

		this.firePropertyChange("value", oldValue, getValue());
	}

	/**
	 * Set the value of this parameter.
	 */
	public void setValue(boolean newValue) throws Exception {
		this.setValue(new Boolean(newValue));
	}

	/**
	 * Set the value of this parameter.
	 */
	public void setValue(long newValue) throws Exception {
		this.setValue(new Long(newValue));
	}

	/**
	 * Set the value of this parameter.
	 */
	public void setValue(int newValue) throws Exception {
		this.setValue(new Long(newValue));
	}

	/**
	 * Set the value of this parameter.
	 */
	public void setValue(short newValue) throws Exception {
		this.setValue(new Long(newValue));
	}

	/**
	 * Set the value of this parameter.
	 */
	public void setValue(double newValue) throws Exception {
		// Going through Double.toString keeps the short decimal form, e.g. 0.1 becomes 0.1 rather
		// than the long binary expansion that new BigDecimal(0.1) would give.
		this.setValue(new BigDecimal(Double.toString(newValue)));
	}

	//-----------------------sub class StepListSupport---------------------------------------------------------------------------------------------------------
	class StepListSupport extends com.allevia.compatibility.client.ReferenceListSupport {
		StepListSupport(AbstractClient owner, long[] keys) {
			super(Step.class, owner, keys);
		}

		/**
		 * Steps that cannot be found or fail to load are skipped, and failures are logged. The
		 * result is never null, even when there are no keys.
		 */
		protected void fetchObjects() {
			if (keys != null) {
				this.objects = new Vector(keys.length);

				for (int i = 0; i < keys.length; i++) {
					try {
						Step step =
							this.owner.getServerImpl().getRouteManager().getStep(this.keys[i]);
						if (step != null)
							this.objects.add(step);
					} catch (Exception e) {
						EventLog.logException(e, this, "fetchObjects(" + keys[i] + ")");
					}
				}
			}
			if (this.objects == null)
				this.objects = new Vector();

		}

		/**
		 * Checks the current key array rather than loaded Step objects, so no server fetch is
		 * needed.
		 */
		protected boolean contains(long key) {
			boolean flag = false;
			long[] tempKeys = super.getInnerData();
			if (tempKeys != null) {
				for (int i = 0; i < tempKeys.length; i++) {
					if (key == tempKeys[i]) {
						flag = true;
						break;
					}
				}
			}
			return flag;
		}
	}
}
