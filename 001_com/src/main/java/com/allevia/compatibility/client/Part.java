package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.IPartBomTrackedModes;
import com.allevia.plantops.common.dataobjects.DAlternatePart;
import com.allevia.plantops.common.dataobjects.DAlternatePartGroup;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.VersioningRulesCheckingUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

/**
 * <b>Part</b> class
 * 
 * Represents a Part. A Part also has accounting information associated with
 * it.
 */
public class Part extends Categorical implements IBoundObject, IChildren,
        ILinkObject, INamedUDA, IPartBomTrackedModes, IWorkInstruction,
        IUpdateDeleteAccessControlled, IStatefulObject, IVPVersionObject,
        Serializable {
	/**
	 * Consumption types.
	 */
	public static final String[] CONSUMPTION_TYPE = { "Quantity",
	        "SerialNumber" };

	private DPart dPart;
	private transient MeasuredValueSupport logicallyEmptyQuantitySupport;

	private transient CarrierClassSupport carrierClassSupport;
	private transient StorageUnitClassSupport storageUnitClassSupport;
	private transient UDAInstance udaSupport;
	private transient AccountArraySupport accountSupport;
	private transient AccountArraySupport userAccountSupport;
	private transient WorkInstructionListSupport wiSupport;
	private transient AlternatePartListSupport alternatePartListSupport;
	private transient AlternatePartGroupListSupport alternatePartGroupListSupport;

	public static final int TOTAL_UDA_COLUMN = 10;

	private static final int BILL_ACCOUNT = 0;
	private static final int BUILD_ACCOUNT = 1;
	private static final int SHIP_ACCOUNT = 2;
	private static final int ACCOUNT_SIZE = 3;
	public static final int USER_ACCOUNT_SIZE = 1;

	/**
	 * Constructor
	 * 
	 * Creates a new part.
	 */
	protected Part(Server server) {
		this(new DPart(), server);
		markNew();
	}

	/**
	 * Constructor
	 * 
	 * Wraps a database part (DPart object)
	 */
	protected Part(DPart dPart, Server server) {
		super(dPart, server);
		this.dPart = dPart;
		initialize(this.dPart);
	}

	/**
	 * Restores dPart from the stream, rebuilds the transient supports from it and registers this
	 * Part with the default server's part manager cache.
	 */
	private void readObject(ObjectInputStream inputStream)
	        throws ClassNotFoundException, IOException {
		inputStream.defaultReadObject();

		// need to initialize the transient fields
		initialize(dPart);
		// Deserialization bypasses the constructors, so the transient support objects are null
		// until initialize runs; it must come before the object is cached, or other code could get
		// a Part whose accessors throw NullPointerException.
		ServerImpl.getDefaultServer().getPartManager().addObjectToCache(this);
	}

	/**
	 * Writes only the non-transient fields, with dPart brought up to date beforehand.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		// The support objects are transient and are not written, so their state is flushed into
		// dPart first; without this call, edits made through the supports since the last save
		// would be lost in the stream.
		getInnerData();
		s.defaultWriteObject();
	}

	public Response applyTransition(Time aTime, String anFSMName,
	        String aTransition, String comment, AccessPrivilege privilege) {
		return applyTransition(aTime, anFSMName, aTransition,
		        (STAInstance) null, comment, privilege);
	}

	public synchronized Response applyTransition(Time aTime, String anFSMName,
	        String aTransition, STAInstance anSTAInstance, String aComment,
	        AccessPrivilege aPriv) {
		return super.applyTransition(aTime, anFSMName, aTransition,
		        anSTAInstance, aComment, aPriv);
	}

	public Response changeState(Time aTime, String anFSMName, String aState,
	        String comment, AccessPrivilege priv) {
		return changeState(aTime, anFSMName, aState, (STAInstance) null,
		        comment, priv);
	}

	public synchronized Response changeState(Time aTime, String anFSMName,
	        String aState, STAInstance anSTAInstance, String comment,
	        AccessPrivilege priv) {
		return super.changeState(aTime, anFSMName, aState, anSTAInstance,
		        comment, priv);
	}

	public synchronized Response changeFSM(Time aTime, String anFSMName,
	        FlexibleStateModel anFSM, String comment, AccessPrivilege priv) {
		return super.changeFSM(aTime, anFSMName, anFSM, comment, priv);
	}

	public synchronized Vector getCurrentStates() {
		return super.getCurrentStates();
	}

	public synchronized ObjectState getCurrentState(String anFSMName) {
		return super.getCurrentState(anFSMName);
	}

	public synchronized String getCurrentStateName(String anFSMName) {
		return super.getCurrentStateName(anFSMName);
	}

	public synchronized String getCurrentLocalizedStateName(String anFSMName) {
		return super.getCurrentLocalizedStateName(anFSMName);
	}

	public synchronized void addTransitionEventListener(
	        ITransitionEventListener l) {
		super.addTransitionEventListener(l);
	}

	public synchronized void removeTransitionEventListener(
	        ITransitionEventListener l) {
		super.removeTransitionEventListener(l);
	}

	public Response testPreTransitionEventListeners(String anFSMName,
	        String aTransitionName) {
		return super.testPreTransitionEventListeners(anFSMName,
		        aTransitionName, null);
	}

	public Response testPreTransitionEventListeners(String anFSMName,
	        String aTransitionName, STAInstance anSTAInstance) {
		return super.testPreTransitionEventListeners(anFSMName,
		        aTransitionName, anSTAInstance);
	}

	public synchronized FlexibleStateModel getFlexibleStateModel(
	        String anFSMName) {
		return super.getFlexibleStateModel(anFSMName);
	}

	public synchronized boolean isSemanticPropertyDefinedForCurrentState(
	        String anFSMName, SemanticProperty aSemPropName) {
		return super.isSemanticPropertyDefinedForCurrentState(anFSMName,
		        aSemPropName);
	}

	/**
	 * Returns the class type
	 */
	public String getClassType() {
		return "Part";
	}

	/**
	 * Returns the internal data object
	 */
	protected synchronized Object getInnerData() {
		// The superclass state is copied first; then every transient support writes its current
		// value back into dPart, so the returned object reflects all pending edits.
		super.getInnerData();

		// set altenate parts
		dPart.setAlternateParts((DAlternatePart[]) alternatePartListSupport
		        .getInnerData());
		// set alternate part groups
		dPart
		        .setAlternatePartGroups((DAlternatePartGroup[]) alternatePartGroupListSupport
		                .getInnerData());

		dPart.setLogicallyEmptyQuantity(logicallyEmptyQuantitySupport
		        .getInnerData());

		dPart.setUserDefinedAttributes(udaSupport.getInnerData());

		// The account support holds ACCOUNT_SIZE (3) keys, in the order bill, build, ship, as set
		// up in initialize; these indices must stay in step with that order.
		dPart.setBillAccountKey(accountSupport.getInnerData()[BILL_ACCOUNT]);
		dPart.setBuildAccountKey(accountSupport.getInnerData()[BUILD_ACCOUNT]);
		dPart.setShipAccountKey(accountSupport.getInnerData()[SHIP_ACCOUNT]);

		dPart.setUserAccountKeys(userAccountSupport.getInnerData());
		dPart.setWorkInstructionKeys(wiSupport.getInnerData());

		// The changed flag goes along with the keys, so that whoever reads dPart can tell whether
		// the work instruction list was edited.
		dPart.setWorkInstructionKeysChanged(wiSupport.isChanged());

		dPart.setCarrierClassKey(carrierClassSupport.getInnerData());

		dPart
		        .setStorageUnitClassKey(storageUnitClassSupport.getInnerData());

		return dPart;
	}

	/**
	 * Sets the internal data object
	 */
	protected synchronized void setInnerData(DPart dPart) {
		super.setInnerData(dPart);

		// When a previous dPart exists, its UDA and work instruction supports are cleaned up
		// before they are dropped and rebuilt from the new data. The alternate part supports are
		// not nulled here; initialize refreshes them in place.
		if (this.dPart != null) {
			udaSupport.cleanup();
			wiSupport.cleanup();

			logicallyEmptyQuantitySupport = null;

			udaSupport = null;
			accountSupport = null;
			userAccountSupport = null;
			wiSupport = null;

			carrierClassSupport = null;
			storageUnitClassSupport = null;
		}

		this.dPart = dPart;

		// A null dPart leaves the supports as they were just set (mostly null) and fires no
		// refresh, so accessors that use them will fail until a non-null dPart is set.
		if (this.dPart != null) {
			initialize(this.dPart);

			fireRefreshed();
		}
	}

	/**
	 * Initializes the support objects
	 */
	private void initialize(DPart dPart) {
		// The alternate part supports are created once and refreshed afterwards, so the same
		// instances persist across setInnerData calls. All other supports are replaced with new
		// instances on every call.
		if (alternatePartListSupport == null) {
			alternatePartListSupport = new AlternatePartListSupport(this,
			        dPart.getAlternateParts());
		} else {
			alternatePartListSupport.refresh(dPart.getAlternateParts());
		}

		if (alternatePartGroupListSupport == null) {
			alternatePartGroupListSupport = new AlternatePartGroupListSupport(
			        this, dPart.getAlternatePartGroups());
		} else {
			alternatePartGroupListSupport.refresh(dPart
			        .getAlternatePartGroups());
		}

		logicallyEmptyQuantitySupport = new MeasuredValueSupport(this, dPart
		        .getLogicallyEmptyQuantity());
		udaSupport = new UDAInstance(this, dPart.getUserDefinedAttributes());
		// Key order here sets the index meaning: 0 is bill, 1 is build and 2 is ship, matching
		// BILL_ACCOUNT, BUILD_ACCOUNT and SHIP_ACCOUNT.
		accountSupport = new AccountArraySupport(this, Part.ACCOUNT_SIZE,
		        new long[] { dPart.getBillAccountKey(),
		                dPart.getBuildAccountKey(), dPart.getShipAccountKey() });
		userAccountSupport = new AccountArraySupport(this,
		        Part.USER_ACCOUNT_SIZE, dPart.getUserAccountKeys());
		wiSupport = new WorkInstructionListSupport(this, dPart
		        .getWorkInstructionKeys());

		carrierClassSupport = new CarrierClassSupport(this, dPart
		        .getCarrierClassKey());

		storageUnitClassSupport = new StorageUnitClassSupport(this, dPart
		        .getStorageUnitClassKey());
	}

	/**
	 * Deletes this part
	 * 
	 * @return an empty Response or the reason the delete failed
	 */
	public Response delete(Time theTime, String theIssuer) {
		return delete(theTime, theIssuer, null);
	}

	/**
	 * Deletes this part with given access privilege
	 * 
	 * @return an empty Response or the reason the delete failed
	 */
	public Response delete(Time aTime, String theIssuer, AccessPrivilege priv) {
		// An empty Response means success; a AlleviaException is turned into its Response, and
		// no deleted event is fired in that case.
		Response result = new Response();

		try {
			Delete(aTime, theIssuer, priv);
		} catch (AlleviaException de) {
			result = de.getResponse();
		}

		return result;
	}

	/**
	 * Deletes this part
	 * 
	 * @param theTime
	 *            The time that the delete is applied
	 * @param theIssuer
	 *            The user ID issuing the delete
	 * @throws AlleviaException
	 *             if an error occurs
	 */
	public void Delete(Time theTime, String theIssuer)
	        throws AlleviaException {
		Delete(theTime, theIssuer, null);
	}

	/**
	 * leveraging CUD support to obtain delete privilege key
	 * 
	 */
	public void DeleteWithCUDSupport(Time theTime, String theIssuer)
	        throws AlleviaException {
		Delete(theTime, theIssuer, getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * Deletes this part with given access privilege
	 * 
	 * @throws AlleviaException
	 */
	public synchronized void Delete(Time aTime, String theIssuer,
	        AccessPrivilege priv) throws AlleviaException {
		// The deleted event fires only after the manager's delete returns normally; if it throws,
		// listeners are not notified.
		delete_(aTime, theIssuer, priv);

		fireDeleted();
	}

	/**
	 * Delete implementation
	 */
	protected synchronized void delete_(Time theTime, String theIssuer,
	        AccessPrivilege priv) throws AlleviaException {
		getServerImpl().getPartManager().delete(this, theTime, theIssuer, priv);
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getPartManager().refresh(this);
	}

	/**
	 * Saves this part
	 * 
	 * @return an empty Response or the reason the save failed
	 */
	public Response save() {
		return save((Time) null, (String) null, (AccessPrivilege) null);
	}

	protected synchronized void save_(Time aTime, String comment,
	        AccessPrivilege priv) throws AlleviaException {
		// A historical part cannot be saved; the check runs before the manager is reached.
		disallowTransactionIfHistorical();
		getServerImpl().getPartManager().save(this, aTime, comment, priv);
	}

	/**
	 * Returns a list of all objects related to this
	 */
	public Response xref() {
		Response result = new Response();

		try {
			result.setResult(xref_());
		} catch (AlleviaException de) {
			result = de.getResponse();
		}

		return result;
	}

	protected synchronized XRefResults xref_() throws AlleviaException {
		return getServerImpl().getPartManager().xref(this);
	}

	// INamedUDA
	/**
	 * Returns the internal UDAInstance support for this
	 */
	synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	/**
	 * Returns the indicated user defined attribute
	 * 
	 * @param anId
	 *            The user defined attribute id
	 * @return The value
	 */
	public synchronized Object getUDA(String anId) throws AlleviaException {
		return udaSupport.getUDA(anId);
	}

	/**
	 * Sets the indicated user defined attribute
	 * 
	 * @param anId
	 *            The user defined attribute id
	 */
	public synchronized void setUDA(Object aValue, String anId)
	        throws AlleviaException {
		udaSupport.setUDA(aValue, anId);
	}

	/**
	 * Returns the indicated position user defined attribute from the column
	 * order in definition
	 * 
	 * @param aPosition
	 *            position of the user defined attribute
	 * @return The value
	 */
	public synchronized String getUDA(int aPosition) {
		// The UDA key is derived from the column count 10 (TOTAL_UDA_COLUMN) and the position.
		return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(
		        10, aPosition));
	}

	/**
	 * Sets the indicated position user defined attribute from the column order
	 * in definition
	 * 
	 * @param aPosition
	 *            position of the user defined attribute
	 * @param aValue -
	 *            The value
	 */
	public synchronized void setUDA(String aValue, int aPosition) {
		udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(
		        10, aPosition), aValue);
	}

	/**
	 * Returns the total count of UDA for this object
	 * 
	 */
	public int getUDACount() {
		return Part.TOTAL_UDA_COLUMN;
	}

	// IChildren
	/**
	 * Get the children
	 * 
	 * @return A List with the children of the callee
	 */
	public synchronized List getChildren() {
		List children = new Vector();

		// The alternate parts and groups are added as one List element, not flattened, so the
		// result always has exactly one entry.
		children.add(getAlternateParts());

		return children;
	}

	// ILinkObject
	/**
	 * Appends the linked objects to the given list
	 */
	public void getLinkedObject(List list) {
		// Any failure while gathering links is logged and stops the gathering; the links appended
		// before the failure stay in the list.
		try {
			appendLinks(list, getBillOfMaterials());
			appendLinks(list, getWorkInstructions());
			appendLinks(list, getCarrierClass());
			appendLinks(list, getCurrentStates());

			for (int i = 0; i < Part.ACCOUNT_SIZE; i++) {
				appendLinks(list, getAccount(i));
			}

			for (int i = 0; i < Part.USER_ACCOUNT_SIZE; i++) {
				appendLinks(list, getUserAccount(i));
			}

			appendLinks(list, getAlternateParts());

			// The unit of measure is stored as a symbol string, so it is looked up by symbol to
			// get the object to link.
			if (getUnitOfMeasure() != null) {
				appendLinks(list, (UnitOfMeasure) getServerImpl()
				        .getUnitOfMeasureManager()
				        .getUnitOfMeasureBySymbol(getUnitOfMeasure()));
			}

			if (getLogicallyEmptyQuantity() != null) {
				appendLinks(list, (UnitOfMeasure) getLogicallyEmptyQuantity()
				        .getUnitOfMeasure());
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "getLinkedObject()");
		}
	}

	/**
	 * If the wrapped object's keys are equal, or if the wrapped object's keys
	 * are not set yet, return true iff it is the same wrapped object.
	 */
	public synchronized boolean equals(Object object) {
		boolean result = false;

		if (object instanceof Part) {
			// A key of zero or less means the part has not been persisted yet, so only identity
			// counts. Two unsaved Parts are never equal even when their data matches. hashCode is
			// not overridden here.
			if (getKey() <= 0) {
				result = (this == (Part) object);
			} else {
				result = (getKey() == ((Part) object).getKey());
			}
		}

		return result;
	}

	/**
	 * Removes reference. Object must be getting deleted.
	 */
	public synchronized void removeObject(Keyed aKey) {
		// Historical parts are read-only snapshots and keep their references.
		if (isHistorical()) {
			return;
		}

		if (aKey instanceof BillOfMaterials) {
			setBillOfMaterials(null);
		} else if (aKey instanceof WorkInstruction) {
			wiSupport.removeObject((WorkInstruction) aKey);
		} else if (aKey instanceof CarrierClass) {
			carrierClassSupport.setObject(null);
		} else if (aKey instanceof StorageUnitClass) {
			storageUnitClassSupport.setObject(null);
		} else if (aKey instanceof Account) {
			// Accounts are compared by identity, and every slot holding the account is cleared, so
			// one account used as both bill and ship account is removed from both.
			for (int i = 0; i < Part.ACCOUNT_SIZE; i++) {
				if (getAccount(i) == aKey) {
					setAccount(i, null);
				}
			}

			for (int i = 0; i < Part.USER_ACCOUNT_SIZE; i++) {
				if (getUserAccount(i) == aKey) {
					setUserAccount(i, null);
				}
			}
		}
	}

	// IWorkInstruction
	/**
	 * Adds the given work instruction
	 * 
	 * @param theWI
	 */
	public synchronized void addWorkInstruction(WorkInstruction theWI) {
		wiSupport.addObject(theWI);
	}

	/**
	 * Removes the given work instruction
	 * 
	 * @param theWI
	 */
	public synchronized void removeWorkInstruction(WorkInstruction theWI) {
		wiSupport.removeObject(theWI);
	}

	private Account getAccount(int i) {
		return (Account) accountSupport.getObject(i);
	}

	/**
	 * Get the bill account for this part
	 * 
	 * @return The bill account associated with this Part
	 */
	public synchronized Account getBillAccount() {
		return getAccount(BILL_ACCOUNT);
	}

	/**
	 * Get the bill of materials
	 * 
	 * @return The bill of materials associated with this Part
	 */
	public synchronized BillOfMaterials getBillOfMaterials() {
		BillOfMaterials result = null;

		try {
			// A lookup failure is logged and returns null, so callers cannot tell "no BOM" from
			// "lookup failed".
			result = getServerImpl().getBomManager().getBillOfMaterials(
			        getBomName(), getBomRevision());
		} catch (Exception e) {
			EventLog.logException(e, this, "getBillOfMaterials()");
		}

		return result;
	}

	/**
	 * Get the bill of materials name for this part
	 * 
	 * @return The bill of materials name for this part
	 */
	public synchronized String getBomName() {
		return dPart.getBomName();
	}

	/**
	 * Get the bill of materials revision for this part
	 * 
	 * @return The bill of materials revision for this part
	 */
	public synchronized String getBomRevision() {
		return dPart.getBomRevision();
	}

	public int getBomTrackedMode() {
		return dPart.getBomTrackedMode();
	}

	/**
	 * Get the build account
	 * 
	 * @return The build account associated with this Part
	 */
	public synchronized Account getBuildAccount() {
		return getAccount(BUILD_ACCOUNT);
	}

	public CarrierClass getCarrierClass() {
		return (CarrierClass) carrierClassSupport.getObject();
	}

	public StorageUnitClass getStorageUnitClass() {
		return (StorageUnitClass) storageUnitClassSupport.getObject();
	}

	/**
	 * The time a part is consumed
	 * 
	 * @return The time associated with this part
	 */
	public synchronized int getConsumptionDuration() {
		return dPart.getConsumptionDuration();
	}

	/**
	 * Get the consumption type
	 * 
	 * @return The consumption type
	 */
	public synchronized String getConsumptionType() {
		return dPart.getConsumptionType();
	}

	/**
	 * Get the effectivity start time of this part
	 * 
	 * @return The effectivity start time of this part
	 */
	public synchronized Time getEffectivityStart() {
		Time result = toTime(dPart.getEffectivityStart());
		// A missing start is reported as a new Time rather than null.
		return (result != null ? result : new Time());
	}

	/**
	 * Get the effectivity end time of this part
	 * 
	 * @return The effectivity end time of this part
	 */
	public synchronized Time getEffectivityEnd() {
		Time result = toTime(dPart.getEffectivityEnd());
		// A missing end is reported as 9999-12-31, so a part with no end date reads as effective
		// indefinitely.
		return (result != null ? result : new Time(9999, 12, 31));
	}

	/**
	 * Get the is revived
	 * 
	 * @return The is revived
	 */
	public synchronized boolean getIsRevived() {
		return dPart.isRevived();
	}

	/**
	 * Get quantity of this part that is considered empty.
	 * 
	 * @return The logically empty quantity
	 */
	public MeasuredValue getLogicallyEmptyQuantity() {
		return logicallyEmptyQuantitySupport.getObject();
	}

	/**
	 * The mix out option configured at this part.
	 */
	public short getMixingType() {
		return dPart.getMixingType();
	}

	/**
	 * The concatenation of part number and revision
	 * 
	 * @return The name
	 */
	public String getName() {
		return AbstractClient.Utility.concat(getPartNumber(),
		        getPartRevision());
	}

	/**
	 * @return the unique name, which is the name
	 */
	public String getUniqueName() {
		return getName();
	}

	/**
	 * Get the key
	 * 
	 * @return The key
	 */
	public long getPartKey() {
		return dPart.getKey();
	}

	/**
	 * Get the partNumber
	 * 
	 * @return The partNumber
	 */
	public String getPartNumber() {
		return dPart.getPartNumber();
	}

	/**
	 * Get the revision
	 * 
	 * @return The revision
	 */
	public String getPartRevision() {
		// The stored marker "NOT_VERSIONED" is shown as an empty revision, which keeps it out of
		// getName and toString.
		if ("NOT_VERSIONED".equals(dPart.getRevision())) {
			return "";
		}
		return (dPart.getRevision());
	}

	/**
	 * Get the replacement type of this part.
	 * 
	 * @return The replacement type
	 */
	public synchronized String getReplacementType() {
		return dPart.getReplacementType();
	}

	/**
	 * Get the quantity of this part.
	 * 
	 * @return The quantity of this part
	 */
	public synchronized int getQuantity() {
		return dPart.getQuantity();
	}

	/**
	 * The shelf life of this part.
	 */
	public synchronized int getShelfLife() {
		return dPart.getShelfLife();
	}

	/**
	 * Get the ship account
	 * 
	 * @return The ship account associated with this Part
	 */
	public synchronized Account getShipAccount() {
		return getAccount(SHIP_ACCOUNT);
	}

	/**
	 * The standard cost of this part.
	 */
	public synchronized BigDecimal getStandardCost() {
		BigDecimal cost = dPart.getStandardCost();
		// A missing cost is reported as -1 rather than null, so callers must treat negative values
		// as "not set".
		return (cost == null ? new BigDecimal(-1.0) : cost);
	}

	/**
	 * Get the user account
	 * 
	 * @return The user account
	 */
	public synchronized Account getUserAccount(int index) {
		return (Account) userAccountSupport.getObject(index);
	}

	/**
	 * The unit of measure (uom) of this part.
	 */
	public synchronized String getUnitOfMeasure() {
		return dPart.getUnitOfMeasure();
	}

	/**
	 * Get the warranty period of this part.
	 */
	public synchronized int getWarrantyPeriod() {
		return dPart.getWarrantyPeriod();
	}

	/**
	 * Returns a list of work instructions.
	 * 
	 * @return The work instructions (a List Vector)
	 */
	public synchronized Vector getWorkInstructions() {
		return (Vector) wiSupport.getAllObjects();
	}

	/**
	 * Returns true if this part revision is the latest Permitted by the
	 * versioning scheme.
	 * 
	 * @return true if this part revision is the latest Permitted by the
	 *         versioning scheme
	 */
	public synchronized boolean isCurrent() {
		boolean result = false;

		try {
			result = getServerImpl().getPartManager().isCurrent(
			        this.getPartNumber(), this.getPartRevision());
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "isCurrent(" + toString() + ")");
		}

		return result;
	}

	/**
	 * Returns true if this part revision is effective now.
	 * 
	 * @return true if this part revision is effective now
	 */
	public synchronized boolean isEffective() {
		boolean result = false;

		try {
			result = getServerImpl().getPartManager().isEffective(
			        this.getPartNumber(), this.getPartRevision());
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "isEffective(" + toString() + ")");
		}

		return result;
	}

	public boolean isExploded() {
		// Tracked modes: 0 is exploded, 1 is unexploded and untracked, 2 is unexploded and
		// tracked; isTrack and isTracked both test for 2.
		return (getBomTrackedMode() == BOM_EXPLODED);
	}

	public boolean isStorageClassEnforced() {
		return dPart.isStorageClassEnforced();
	}

	public boolean isTrack() {
		return (getBomTrackedMode() == BOM_TRACKED);
	}

	public boolean isTracked() {
		return (getBomTrackedMode() == BOM_TRACKED);
	}

	public boolean isUnexploded() {
		return (getBomTrackedMode() == BOM_UNEXPLODED);
	}

	/**
	 * Marks this part's BOM as exploded
	 */
	public void markExploded() {
		setBomTrackedMode(BOM_EXPLODED);
	}

	/**
	 * Marks this part's BOM as unexploded and tracked
	 */
	public void markUnexplodedAndTracked() {
		setBomTrackedMode(BOM_TRACKED);
	}

	/**
	 * Marks this part's BOM as unexploded and untracked
	 */
	public void markUnexplodedAndUntracked() {
		setBomTrackedMode(BOM_UNEXPLODED);
	}

	/**
	 * Makes a reference to theAccount
	 */
	private void setAccount(int index, Account theAccount) {
		accountSupport.setObject(index, theAccount);
	}

	/**
	 * Make a reference to theBillAccount
	 */
	public synchronized void setBillAccount(Account theBillAccount) {
		setAccount(BILL_ACCOUNT, theBillAccount);
	}

	/**
	 * Set this part's bill of material. Sets both bill of material name and
	 * revision. If the given bill of material is null, clears the bill of
	 * material information.
	 * 
	 * @param bom -
	 *            the new bom
	 */
	public void setBillOfMaterials(BillOfMaterials bom) {
		String name = (bom == null ? null : bom.getBomName());
		String revision = (bom == null ? null : bom.getRevision());

		// Name and revision are set under the root lock, so other code synchronized on that lock
		// does not see a half-updated BOM reference. Each setter still fires its own events,
		// however, so listeners may see the intermediate name/revision pair.
		synchronized (getRootLockObject()) {
			setBomName(name);
			setBomRevision(revision);
		}
	}

	/**
	 * Set this part's bill of material name.
	 * 
	 * @param name
	 */
	public synchronized void setBomName(String name) {
		// The BOM is looked up before and after the change so that unlink (11001) and link (11000)
		// events fire only when the resolved BOM object actually changes.
		BillOfMaterials oldBill = getBillOfMaterials();

		String old = dPart.getBomName();

		dPart.setBomName(name);

		firePropertyChange("bomName", old, name);

		BillOfMaterials newBill = getBillOfMaterials();
        
        // Identity comparison: it relies on the manager returning the same instance for the same
        // BOM.
        if (oldBill != newBill) {
			if (oldBill != null) {
				fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, oldBill);
			}

			if (newBill != null) {
				fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, newBill);
			}
		}
	}

	/**
	 * Set this part's bill of material revision.
	 * 
	 * @param revision
	 */
	public synchronized void setBomRevision(String revision) {
		BillOfMaterials oldBill = getBillOfMaterials();

		String old = dPart.getBomRevision();

		dPart.setBomRevision(revision);

		firePropertyChange("bomRevision", old, revision);

		BillOfMaterials newBill = getBillOfMaterials();
        
        if (oldBill != newBill) {
			if (oldBill != null) {
				fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, oldBill);
			}

			if (newBill != null) {
				fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, newBill);
			}
		}
	}

	public synchronized void setBomTrackedMode(int trackedMode) {
		int old = dPart.getBomTrackedMode();

		dPart.setBomTrackedMode(trackedMode);

		firePropertyChange("bomTrackedMode", old, trackedMode);
	}

	/**
	 * Make a reference to theBuildAccount
	 */
	public synchronized void setBuildAccount(Account theBuildAccount) {
		setAccount(BUILD_ACCOUNT, theBuildAccount);
	}

	/**
	 * Makes a reference to theCarrierClass
	 */
	public void setCarrierClass(CarrierClass theCC) {
		carrierClassSupport.setObject(theCC);
	}

	/**
	 * Makes a reference to theStorageUnitClass
	 */
	public void setStorageUnitClass(StorageUnitClass sUC) {
		storageUnitClassSupport.setObject(sUC);
	}

	/**
	 * Set the consumption duration
	 * 
	 * @param theValue
	 *            The duration
	 */
	public synchronized void setConsumptionDuration(int theValue) {
		int old = dPart.getConsumptionDuration();

		dPart.setConsumptionDuration(theValue);

		firePropertyChange("consumptionDuration", old, theValue);
	}

	/**
	 * Set the consumption type
	 * 
	 * @param theValue
	 */
	public synchronized void setConsumptionType(String theValue) {
		String old = dPart.getConsumptionType();

		dPart.setConsumptionType(theValue);

		firePropertyChange("consumptionType", old, theValue);
	}

	/**
	 * Set the effectiviy start time
	 * 
	 * @param theDateTime
	 *            The date, time value
	 */
	public synchronized void setEffectivityStart(Time theDateTime) {
		// Old and new values go through the getter, so the event carries the same defaulted values
		// callers see, not the raw nulls.
		Time old = getEffectivityStart();

		dPart.setEffectivityStart(toTimestamp(theDateTime));

		firePropertyChange("effectivityStart", old, getEffectivityStart());
	}

	/**
	 * Set the effectiviy end time
	 * 
	 * @param theDateTime
	 *            The date, time value
	 */
	public synchronized void setEffectivityEnd(Time theDateTime) {
		Time old = getEffectivityEnd();

		dPart.setEffectivityEnd(toTimestamp(theDateTime));

		firePropertyChange("effectivityEnd", old, getEffectivityEnd());
	}

	/**
	 * Set the is revived
	 * 
	 * @param theValue
	 */
	public synchronized void setIsRevived(boolean theValue) {
		boolean old = dPart.isRevived();

		dPart.setRevived(theValue);

		firePropertyChange("isRevived", old, theValue);
	}

	/**
	 * Reference the given MeasuredValue object as the logically empty quantity.
	 */
	public void setLogicallyEmptyQuantity(MeasuredValue aMV) {
		MeasuredValue old = getLogicallyEmptyQuantity();

		logicallyEmptyQuantitySupport.setObject(aMV);

		firePropertyChange("logicallyEmptyQuantity", old, aMV);
	}

	/**
	 * Set the mixing type of this part.
	 */
	public void setMixingType(short theValue) {
		short old = getMixingType();

		dPart.setMixingType(theValue);

		firePropertyChange("mixingType", old, theValue);
	}

	/**
	 * Set the part number
	 * 
	 * @param thePartNumber
	 *            The part number
	 */
	public synchronized void setPartNumber(String thePartNumber) {
		// Name is derived from number and revision, so the change is reported for both properties.
		String oldName = getName();
		String old = dPart.getPartNumber();

		dPart.setPartNumber(thePartNumber);

		firePropertyChange("partNumber", old, thePartNumber);
		firePropertyChange("name", oldName, getName());
	}

	/**
	 * Set the revision
	 * 
	 * @param theValue
	 *            The revision
	 */
	public synchronized void setPartRevision(String theValue) {
		String oldName = getName();
		// The old value is read with getPartRevision but the new one is written with
		// setPartRevision, while the getters here read getRevision; the event uses the "revision"
		// name shared with setRevision.
		String old = dPart.getPartRevision();

		dPart.setPartRevision(theValue);

		firePropertyChange("revision", old, theValue);
		firePropertyChange("name", oldName, getName());
	}

	/**
	 * Set the replacement type of this part.
	 */
	public synchronized void setReplacementType(String theValue) {
		String old = getReplacementType();

		dPart.setReplacementType(theValue);

		firePropertyChange("replacementType", old, theValue);
	}

	/**
	 * Set the quantity of this part.
	 */
	public synchronized void setQuantity(int theValue) {
		int old = getQuantity();

		dPart.setQuantity(theValue);

		firePropertyChange("quantity", old, theValue);
	}

	/**
	 * Set the shelf life of this part.
	 */
	public synchronized void setShelfLife(int theValue) {
		int old = getShelfLife();

		dPart.setShelfLife(theValue);

		firePropertyChange("shelfLife", old, theValue);
	}

	/**
	 * Make a reference to theShipAccount
	 */
	public synchronized void setShipAccount(Account theShipAccount) {
		setAccount(SHIP_ACCOUNT, theShipAccount);
	}

	/**
	 * Set the standard cost for this part.
	 */
	public synchronized void setStandardCost(BigDecimal theValue) {
		BigDecimal old = dPart.getStandardCost();

		dPart.setStandardCost(theValue);

		firePropertyChange("standardCost", old, theValue);
	}

	public void setStorageClassEnforced(boolean theValue) {
		boolean old = isStorageClassEnforced();

		dPart.setStorageClassEnforced(theValue);

		firePropertyChange("storageClassEnforced", old, theValue);
	}

	/**
	 * Set the unit of measure for this part.
	 */
	public synchronized void setUnitOfMeasure(String theValue) {
		String old = getUnitOfMeasure();

		dPart.setUnitOfMeasure(theValue);

		firePropertyChange("unitOfMeasure", old, theValue);
	}

	/**
	 * Make a reference to theUserAccount
	 */
	public synchronized void setUserAccount(int index,
	        Account theUserAccount) {
		userAccountSupport.setObject(index, theUserAccount);
	}

	/**
	 * Set the warranty period for this part.
	 */
	public synchronized void setWarrantyPeriod(int theValue) {
		int old = getWarrantyPeriod();

		dPart.setWarrantyPeriod(theValue);

		firePropertyChange("warrantyPeriod", old, theValue);
	}

	/**
	 * Sets (replaces) the list of work instructions
	 * 
	 * @param theList
	 */
	public synchronized void setWorkInstructions(List theList) {
		wiSupport.setObjects(theList);
	}

	/**
	 * Get a String to represent this object.
	 * 
	 * @return a String to represent this
	 */
	public String toString() {

		return AbstractClient.Utility.format(getPartNumber(), getPartRevision());

	}

	/**
	 * Tells the manager that we no longer care about the contents of the object
	 * that met the query criteria.
	 * 
	 * @return true if the object was unloaded or is historical
	 */
	public synchronized boolean unload() {
		if (isHistorical()) {
			return true;
		}

		return (getServerImpl().getPartManager().unloadObject(this));
	}

	/**
	 * Sets up the DC instance, naming it after part number and revision
	 * 
	 * @param dcInstance
	 */
	protected void setupDCInstance(DCInstance dcInstance) {
		super.setupDCInstance(dcInstance);

		dcInstance.setObjectName(getPartNumber() + "." + getPartRevision());
	}

	// IUpdateDeleteAccessControlled

	public synchronized void setUpdatePrivilege(AccessPrivilege priv) {
		// getInnerData flushes all supports into dPart, so this call is comparatively expensive.
		long oldUpdateKey = ((IUDAccessControlled) getInnerData())
		        .getUpdatePrivilegeKey();
		// A null privilege is stored as key -1.
		long newUpdateKey = (priv == null ? -1 : priv.getKey());

		((IUDAccessControlled) getInnerData())
		        .setUpdatePrivilegeKey(newUpdateKey);

		fireAccessPrivilegeChanged("updatePrivilegeKey", oldUpdateKey,
		        newUpdateKey);
	}

	public synchronized void setDeletePrivilege(AccessPrivilege priv) {
		long oldDeleteKey = ((IUDAccessControlled) getInnerData())
		        .getDeletePrivilegeKey();
		// A null privilege is stored as key -1.
		long newDeleteKey = (priv == null ? -1 : priv.getKey());

		((IUDAccessControlled) getInnerData())
		        .setDeletePrivilegeKey(newDeleteKey);

		fireAccessPrivilegeChanged("deletePrivilegeKey", oldDeleteKey,
		        newDeleteKey);
	}

	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege result = null;
		try {
			result = (AccessPrivilege) getServerImpl()
			        .getAccessPrivilegeManager().getObject(
			                ((IUDAccessControlled) getInnerData())
			                        .getUpdatePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}
		return result;
	}

	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege result = null;
		try {
			result = (AccessPrivilege) getServerImpl()
			        .getAccessPrivilegeManager().getObject(
			                ((IUDAccessControlled) getInnerData())
			                        .getDeletePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getDeletePrivilege()");
		}
		return result;
	}

	// IVPVersionObject
	/**
	 * get the Revision attribute
	 */
	public synchronized String getRevision() {
		if ("NOT_VERSIONED".equals(dPart.getRevision())) {
			return "";
		}

		return (dPart.getRevision());
	}

	/**
	 * sets the revision attribute
	 * 
	 */
	public synchronized void setRevision(String aRevision) {
		String old = dPart.getRevision();

		dPart.setRevision(aRevision);

		firePropertyChange("revision", old, aRevision);
	}

	/**
	 * sets the extended revision attribute
	 * 
	 */
	public synchronized void setExtendedRevision(String aVersion) {
		String old = dPart.getExtendedRevision();

		dPart.setExtendedRevision(aVersion);

		// The event is fired under the property name "firstLevel", not "extendedRevision";
		// listeners must use that name.
		firePropertyChange("firstLevel", old, aVersion);
	}

	/**
	 * get the extended Revision attribute
	 */
	public synchronized String getExtendedRevision() {
		String extendedRevision = dPart.getExtendedRevision();

		// The "NOT_VERSIONED" marker becomes empty, and an unset extended revision falls back to
		// the raw first-level revision. That raw value is not mapped from "NOT_VERSIONED" here.
		if ("NOT_VERSIONED".equals(extendedRevision)) {
			return "";
		} else if (extendedRevision == null) {
			// if extended revision is not set,
			// simply return the first level revision
			return dPart.getRevision();
		}

		return extendedRevision;
	}

	/**
	 * Returns the current versioning state of the IVPVersionObject Could be
	 * null (if no state is assigned)
	 * 
	 * @return the current state
	 */
	public ObjectState getCurrentVersioningState() {

		return getCurrentState(VersioningRulesCheckingUtil.VERSIONING_RESERVED_RELATIONSHIP_NAME);

	}

	/**
	 * @return the integer rank to be used for this type of object
	 */
	public int getVPVersionRank() {
		return 0;
	}

	public synchronized Response changeVersioningState(
	        Time aTime, String versioningFSMName, String newVS,
	        AccessPrivilege priv) {

		return super.changeVersioningState(aTime, versioningFSMName, newVS,
		        priv);
	}

	/**
	 * Removes the Versioning object from the VersioningFSM instance
	 * 
	 * @param aTime the time at which the transition is taking place
	 * @param theFSM a Flexible State Model
	 * @param comment for the transition
	 * @param owner the owner of the versioning state
	 * @return the response
	 */
	public synchronized Response removeFromVersioningFSM(
	        Time aTime, FlexibleStateModel theFSM, String comment,
	        AccessPrivilege owner) {

		return super.removeFromVersioningFSM(aTime, theFSM, comment, owner);
	}

	/**
	 * Use this method to attach the VP Version to a Versioning FSM
	 * 
	 * @param theFSMName - the name of the FSM to be attached
	 * @param anInitialState - the name of the initial state.
	 * @param aCheckInTime - the time the checkin should be done at
	 * @param anEffDate - the effectivity date
	 * @param anExpDate - the expiration date
	 * @param aFSM - the FSM object to attach
	 * @param aComment - the comment
	 * @param owner - the owner of the versioning FSM
	 * @return the response
	 */
	public synchronized Response addToVersioningFSM(
	        String theFSMName, String anInitialState, Time aCheckInTime,
	        Time anEffDate, Time anExpDate, FlexibleStateModel aFSM,
	        String aComment, AccessPrivilege owner) {

		return super.addToVersioningFSM(theFSMName, anInitialState,
		        aCheckInTime, anEffDate, anExpDate, aFSM, aComment, owner);
	}

	/**
	 * Applies a transition.
	 */
	public synchronized StateChangeResponse applyVersioningTransition(
	        Time aTime, String anFSMName, String aTransition, String aComment,
	        AccessPrivilege aPriv) throws AlleviaException {

		// The versioning calls pass the object type code 21 to the superclass and the manager;
		// both overloads and getVPHierarchyTreeInfo use the same code.
		return super.applyVersioningTransition(aTime, anFSMName, null,
		        aTransition, aComment, aPriv, IObjectTypes.PART);

	}

	/**
	 * Applies a transition with atrributes.
	 */
	public synchronized StateChangeResponse applyVersioningTransition(
	        Time aTime, String anFSMName, STAInstance anInst,
	        String aTransition, String aComment, AccessPrivilege aPriv)
	        throws AlleviaException {

		return super.applyVersioningTransition(aTime, anFSMName, anInst,
		        aTransition, aComment, aPriv, IObjectTypes.PART);

	}

	/**
	 * obtains this Object's Version History hierarchy information. Returns a
	 * VersionHierarchyRoot object which contains the entire tree information.
	 * 
	 * @return the hierarchy root
	 */
	public synchronized VersionHierarchyRoot getVPHierarchyTreeInfo()
	        throws AlleviaException {

		return getServerImpl().getPartManager().getVPHierarchy(getKey(),
		        IObjectTypes.PART);
	}

	private String generateName(String prefix) {
		String suffix = " for " + getPartNumber();

		int index = 1;

		// Probes "prefix1 for N", "prefix2 for N" and so on, and returns the first unused name
		// among both alternate parts and alternate groups. Example: with "Alternate 1 for P100"
		// taken, the result is "Alternate 2 for P100".
		while (getAlternatePart(prefix + index + suffix) != null) {
			index++;
		}

		return prefix + index + suffix;
	}

	public AlternatePart addAlternatePart(Part part) throws Exception {
		if (part != null) {
			return addAlternatePart(part.getPartNumber(), part
					.getPartRevision());
		} else {
			// A null part still creates an alternate, with null number and revision.
			return addAlternatePart(null, null);
		}
	}

	private AlternatePart addAlternatePart(String partNumber,
			String partRevision) throws Exception {
		return addAlternatePart(generateName("Alternate "), partNumber,
				partRevision, null, null);
	}

	public synchronized AlternatePart addAlternatePart(String alternatePartName,
			String partNumber, String partRevision,
			MeasuredValue maxReplacePercent, UoMConversion conversionFactor)
			throws Exception {
		// A part cannot be its own alternate. The check compares against the displayed revision,
		// so an unversioned part matches an empty revision. A null partNumber never matches,
		// because the check calls equals on this part's own number.
		if (getPartNumber().equals(partNumber)
				&& getPartRevision().equals(partRevision)) {
			throw new IllegalArgumentException("Cannot add itself "
					+ partNumber + "." + partRevision + " as the alternate part.");			
		}

		// Optional values are applied only when given, so the AlternatePart defaults stay in place
		// for null arguments.
		AlternatePart alternatePart = new AlternatePart(this);
		alternatePart.setAlternatePartName(alternatePartName);
		alternatePart.setPartNumber(partNumber);
		alternatePart.setPartRevision(partRevision);
		if (maxReplacePercent != null) {
			alternatePart.setMaxReplacementPercent(maxReplacePercent);
		}
		if (conversionFactor != null) {
			alternatePart.setConversionFactor(conversionFactor);
		}

		alternatePartListSupport.addObject(alternatePart);

		return alternatePart;
	}

	public AlternatePartGroup addAlternatePartGroup() {
		return addAlternatePartGroup(generateName("Alternate Group "), null);
	}

	public synchronized AlternatePartGroup addAlternatePartGroup(
	        String alternatePartName, MeasuredValue maxReplacePercent) {
		AlternatePartGroup alternatePartGroup = new AlternatePartGroup(this);
		alternatePartGroup.setAlternatePartName(alternatePartName);
		if (maxReplacePercent != null) {
			alternatePartGroup.setMaxReplacementPercent(maxReplacePercent);
		}

		alternatePartGroupListSupport.addObject(alternatePartGroup);

		return alternatePartGroup;
	}

	public synchronized List<IAlternatePart> getAlternateParts() {
		List<IAlternatePart> allAlternateParts = new Vector<IAlternatePart>();
		// Single alternates are listed first, then groups.
		allAlternateParts.addAll(alternatePartListSupport.getAllObjects());
		allAlternateParts.addAll(alternatePartGroupListSupport.getAllObjects());

		return allAlternateParts;
	}

	public synchronized void removeAlternate(IAlternatePart theAlternatePart) {
		// Other IAlternatePart types and null are ignored.
		if (theAlternatePart instanceof AlternatePart) {
			alternatePartListSupport.removeObject(theAlternatePart);
		} else if (theAlternatePart instanceof AlternatePartGroup) {
			alternatePartGroupListSupport.removeObject(theAlternatePart);
		}
	}		
	
	protected synchronized IAlternatePart getAlternatePart(String alternatePartName) {
		// Names are searched in single alternates first, then in groups; the first match wins.
		Object result = alternatePartListSupport.getObject(alternatePartName);

		if (result == null) {
			result = alternatePartGroupListSupport.getObject(alternatePartName);
		}

		return (result instanceof IAlternatePart ? (IAlternatePart) result
		        : null);
	}

	// support classes
	/**
	 * <b>StorageUnitClassSupport </b>
	 */
	class StorageUnitClassSupport extends ReferenceObjectSupport {
		/**
		 * Constructor
		 */
		StorageUnitClassSupport(AbstractClient theParent, long theKey) {
			super(StorageUnitClass.class, theParent, theKey);
		}
	}

	/**
	 * <b>CarrierClassSupport </b>
	 */
	class CarrierClassSupport extends ReferenceObjectSupport {
		/**
		 * Constructor
		 */
		CarrierClassSupport(AbstractClient theParent, long theKey) {
			super(CarrierClass.class, theParent, theKey);
		}
	}

	/**
	 * <b>AccountArraySupport support class</b>
	 * 
	 */
	class AccountArraySupport extends ReferenceArraySupport {
		/**
		 * constructor
		 */
		AccountArraySupport(AbstractClient theVersionedClient,
		        int theMaxSize, long[] theKeys) {
			super(Account.class, theVersionedClient, theMaxSize, theKeys);
		}
	}
}
