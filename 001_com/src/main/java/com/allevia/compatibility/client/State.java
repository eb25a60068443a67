package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;
import com.allevia.plantops.common.dataobjects.DState;
import com.allevia.plantops.common.dataobjects.DStateExitExpression;

import java.util.List;
import java.util.Vector;

/**
 * Wraps a DState and keeps semantic property references, overrides and the exit expression in
 * transient helpers that are rebuilt from the DState after construction, deserialization or
 * setInnerData.
 */
public class State extends Dependent implements SemanticPropertyOverrideOwner,
		IChildren, ILinkObject, java.io.Serializable {

	private transient SemanticPropertyOverrideListSupport semPropOverrideListSupport;

	private transient SemanticPropertyListSupport semPropRefListSupport;

	private transient DStateExitExpression dSEExpression;

	private DState dState;

	protected State(Categorical parent) {
		this(new DState(), parent);
		markNew();
	}

	protected State(Server parent) {
		this(new DState(), parent);
		markNew();
	}

	protected State(DState dobj, Categorical parent) {
		super(dobj, parent);
		dState = dobj;
		initialize();
	}

	protected State(DState dobj, Server parent) {
		super(dobj, parent);
		dState = dobj;
		initialize();
	}

	private void readObject(java.io.ObjectInputStream in)
			throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
		// The support lists and exit expression are transient, so they must be rebuilt from the
		// deserialized DState before any getter is used.
		initialize();
	}

	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		// Copies the transient lists and exit expression back into dState so the default
		// serialization writes them.
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Replaces the backing data object and reinitializes the transient state.
	 * Internal use only.
	 */
	protected void setInnerData(DState dstate) {
		synchronized (getRootLockObject()) {
			super.setInnerData(dstate);
			// The old reference list is discarded only when a replacement DState arrives; with
			// null, dState becomes null and no initialize or refresh happens, so later getters
			// would fail.
			if(dstate != null){
				semPropRefListSupport.cleanup();
				semPropRefListSupport = null;
			}
			dState = dstate;
			if (dState != null) {
				initialize();
				fireRefreshed();
			}
		}
	}

	/**
	 * Get the Inner Data object for the State object, updated with the current
	 * semantic property keys, overrides and exit expression.
	 * 
	 * @return the DState
	 */
	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();

			// Pushes the in-memory reference keys, overrides and exit expression into dState;
			// callers such as writeObject rely on this sync.
			dState.setSemanticPropertyKeys(semPropRefListSupport
					.getInnerData());
			dState.setOverrideValues((DSemanticPropertyOverride[]) (semPropOverrideListSupport
					.getInnerData()));

			String s = getExitExpression();
			// A null, empty or whitespace-only expression is stored as no exit expression at all,
			// so the DStateExitExpression is kept in memory but not sent.
			if (s == null || s.trim().length() <= 0)
				dState.setStateExitExpression(null);
			else
				dState.setStateExitExpression(dSEExpression);

			return dState;
		}
	}

	/**
	 * Used to initialize transient variables and used in the constructor and
	 * setInnerData();
	 * 
	 */
	private void initialize() {
		// The reference list is always recreated, while the override list is refreshed in place
		// when it exists so holders of that support object keep seeing current data.
		long[] splKeys = dState.getSemanticPropertyKeys();
		semPropRefListSupport = new SemanticPropertyListSupport(this, splKeys);

		if (semPropOverrideListSupport == null) {
			semPropOverrideListSupport = new SemanticPropertyOverrideListSupport(
					getParent(), dState.getOverrideValues());
		} else {
			semPropOverrideListSupport.refresh(dState.getOverrideValues());
		}

		dSEExpression = dState.getStateExitExpression();

		// a deleted exit expression is replaced by a fresh one
		if ((dSEExpression != null)
				&& (dSEExpression.getModificationFlag() == IModificationFlags.DELETED))
			dSEExpression = new DStateExitExpression();

		// Guarantees dSEExpression is never null after initialize, so the exit-expression
		// accessors need no null check; a new state has no key yet, so the state key is set only
		// for saved states.
		if (dSEExpression == null) {
			dSEExpression = new DStateExitExpression();
			if (!isNew())
				dSEExpression.setStateKey(getKey());
		}
	}

	/**
	 * Return this object's class type.
	 * 
	 * @return String
	 */
	public String getClassType() {
		return "State";
	}

	/**
	 * 
	 * @param exp
	 *            The exit expression.
	 */
	public void setExitExpression(String exp) {
		synchronized (getRootLockObject()) {
			String oldValue = dSEExpression.getExpression();
			dSEExpression.setExpression(exp);
			// Editing an expression whose flag is 1 or 3 switches it to 2, which also revives one
			// earlier marked by cleanExitExpression.
			if (dSEExpression.getModificationFlag() == IModificationFlags.UNCHANGED
					|| dSEExpression.getModificationFlag() == IModificationFlags.DELETED) {
				dSEExpression.setModificationFlag(IModificationFlags.CHANGED);
			}
			firePropertyChange("exitExpression", oldValue,
					exp);
		}
	}

	/**
	 * 
	 * @return String
	 */
	public String getExitExpression() {
		synchronized (getRootLockObject()) {
			return dSEExpression.getExpression();
		}
	}

	/**
	 * Clean up the Exit Expression by marking it deleted.
	 */
	public void cleanExitExpression() {
		// Only the flag is changed; the expression text stays, but initialize replaces an
		// expression with flag 3 by a fresh empty one.
		synchronized (getRootLockObject()) {
			short m = dSEExpression.getModificationFlag();
			dSEExpression.setModificationFlag(IModificationFlags.DELETED);
			firePropertyChange("exitExpression", m,
					IModificationFlags.DELETED);
		}
	}

	/**
	 * Set the Name of the Next State Instance when expression is true.
	 * 
	 * @param value
	 *            The name of the state instance.
	 */
	public void setTrueTransitionName(String value) {
		synchronized (getRootLockObject()) {
			String oldValue = getTrueTransitionName();
			dSEExpression.setIsTrueTransitionName(value);
			if (dSEExpression.getModificationFlag() == IModificationFlags.UNCHANGED
					|| dSEExpression.getModificationFlag() == IModificationFlags.DELETED) {
				dSEExpression.setModificationFlag(IModificationFlags.CHANGED);
			}
			firePropertyChange("trueTransitionName",
					oldValue, value);
		}
	}

	/**
	 * Attain the name of the True Transition Object.
	 * 
	 * @return String The name of the True Transition Object.
	 */
	public String getTrueTransitionName() {
		synchronized (getRootLockObject()) {
			return dSEExpression.getIsTrueTransitionName();
		}
	}

	/**
	 * Set the Name of the Next State Instance when expression is false.
	 * 
	 * @param value
	 *            The name of the state instance.
	 */
	public void setFalseTransitionName(String value) {
		synchronized (getRootLockObject()) {
			String oldvalue = getFalseTransitionName();
			dSEExpression.setIsFalseTransitionName(value);
			if (dSEExpression.getModificationFlag() == IModificationFlags.UNCHANGED
					|| dSEExpression.getModificationFlag() == IModificationFlags.DELETED) {
				dSEExpression.setModificationFlag(IModificationFlags.CHANGED);
			}
			firePropertyChange("falseTransitionName",
					oldvalue, value);
		}
	}

	/**
	 * Attain the name of the False Transition Object.
	 * 
	 * @return String The name of the False Transition Object.
	 */
	public String getFalseTransitionName() {
		synchronized (getRootLockObject()) {
			return dSEExpression.getIsFalseTransitionName();
		}
	}

	/**
	 * Set the message id of the state for localization.
	 * 
	 */
	public void setMessageId(String messageId) {

		synchronized (getRootLockObject()) {
			String oldMessageId = getMessageId();

			dState.setNameMessageId(messageId);

			// The new value is read back through getMessageId, so listeners see what dState
			// actually holds.
			firePropertyChange("messageId", oldMessageId,
					getMessageId());
		}
	}

	/**
	 * Retrieve the message id of the state for localization.
	 * 
	 */
	public String getMessageId() {
		synchronized (getRootLockObject()) {
			return dState.getNameMessageId();
		}
	}

	/**
	 * Get message pack key of the state for localization.
	 * 
	 */
	public long getMessagePackKey() {
		// Assumes the parent is a FlexibleStateModel; any other parent throws ClassCastException.
		return ((FlexibleStateModel) getParent()).getMessagePackKey();
	}

	/**
	 * Get message pack name of the state for localization.
	 * 
	 */
	public String getMessagePack() {
		return ((FlexibleStateModel) getParent()).getMessagePackName();
	}

	/**
	 * The state's name can be modified.
	 * 
	 * @return true
	 */
	public boolean isNameEditable() {
		return true;
	}

	/**
	 * State objects can not be edited.
	 * 
	 * @return false
	 */
	public boolean isEditable() {
		return false;
	}

	/**
	 * @return java.lang.String
	 */
	public String toString() {
		return dState.getName();
	}

	/**
	 * Compares the names of both states, ignoring case.
	 */
	public boolean equals(State s) {
		synchronized (getRootLockObject()) {
			// Overloads rather than overrides Object.equals, so collections and hashing still use
			// identity; a null argument or name throws NullPointerException.
			return getName().equalsIgnoreCase(s.getName());
		}
	}

	/**
	 * Get the Semantic Properties referenced by this State Instance.
	 * 
	 * @return java.util.Vector A Vector of Semantic Properties
	 */
	public Vector getSemanticProperties() {
		synchronized (getRootLockObject()) {
			return (Vector) (semPropRefListSupport.getAllObjects());
		}
	}

	/**
	 * Get the object keys associate with this object. These keys can then be
	 * used to retrieve objects from the Server or SemanticPropertySet.
	 * 
	 * @return long[] The keys identifying semantic properties.
	 */
	public long[] getSemanticPropertyKeys() {
		synchronized (getRootLockObject()) {
			return semPropRefListSupport.getInnerData();
		}
	}

	public SemanticProperty findSemanticPropertyByKey(long k) {

		synchronized (getRootLockObject()) {
			Vector all = getSemanticProperties();
			SemanticProperty found = null;

			for (int i = 0; i < all.size(); i++) {
				SemanticProperty semProp = (SemanticProperty) all.get(i);
				if (semProp.getKey() == k) {
					found = semProp;
					break;
				}
			}
			return found;
		}
	}

	/**
	 * Synchronizes on both this and the root lock; the name match is case-sensitive, unlike
	 * equals(State).
	 */
	public synchronized SemanticProperty getSemanticPropertyByName(String name) {

		synchronized (getRootLockObject()) {
			Vector all = getSemanticProperties();
			SemanticProperty found = null;

			for (int i = 0; i < all.size(); i++) {
				SemanticProperty semProp = (SemanticProperty) all.get(i);
				if (semProp.getName().equals(name)) {
					found = semProp;
					break;
				}
			}
			return found;
		}
	}

	public boolean addSemanticProperty(SemanticProperty semProp, Object value) {
		boolean result = false;
		// only properties of the model's sets that are not yet referenced
		boolean canAdd = ((FlexibleStateModel) getParent())
				.isSemanticPropertyInSets(semProp)
				&& semPropRefListSupport.getObject(semProp.getKey()) == null;
		synchronized (getRootLockObject()) {
			// Save the referenced semantic property
			if (canAdd) {
				semPropRefListSupport.addObject(semProp);
				semPropRefListSupport.setChanged(true);
				dState.setSemanticPropertyKeysChanged(true);


				// A null value adds only the reference and creates no override.
				if (value != null)
					setOverrideValue(semProp, value);

				result = true;
			}
		}
		return result;
	}

	/**
	 * Remove a semantic property referenced by this state instance, together
	 * with its override.
	 * 
	 * @param semProp
	 *            the SemanticProperty to remove
	 * @return boolean Result of the remove operation.
	 */
	public boolean removeSemanticProperty(SemanticProperty semProp) {
		// Always returns true, even if the property was not referenced.
		boolean result = true;
		synchronized (getRootLockObject()) {
			// remove a semantic property override also
			SemanticPropertyOverride spo = semPropOverrideListSupport
					.getObjectBySemanticPropertyKey(semProp.getKey());

			if (spo != null) {
				semPropOverrideListSupport.removeObject(spo);
				semPropOverrideListSupport.setChanged(true);
			}

			semPropRefListSupport.removeObject(semProp);
			semPropRefListSupport.setChanged(true);
			dState.setSemanticPropertyKeysChanged(true);

			super.markChanged();

		}
		return result;
	}

	/**
	 * Get the Semantic Property Overrides associated with this object.
	 * 
	 * @return Vector Collection of SemanticPropertyOverrides.
	 */
	public Vector getSemanticPropertyOverrides() {
		synchronized (getRootLockObject()) {
			return (Vector) semPropOverrideListSupport.getAllObjects();
		}
	}

	/**
	 * Set the override value for a semantic property, creating the override
	 * if it does not exist yet.
	 * 
	 * @param sp
	 *            The SemanticProperty to override.
	 * @param value
	 *            The override value.
	 */
	public void setOverrideValue(SemanticProperty sp, Object value) {
		synchronized (getRootLockObject()) {
			SemanticPropertyOverride spo = semPropOverrideListSupport
					.getObjectBySemanticPropertyKey(sp.getKey());

			if (spo == null) {
				spo = new SemanticPropertyOverride(getServer());
				// New overrides are tied to this state's key with object type 133, the same type
				// StateFilter uses.
				spo.setMetaData(getKey(), IObjectTypes.STATE, sp
						.getKey());
				spo.setOverrideDataValue(value);
				semPropOverrideListSupport.addObject(spo);
			} else {
				spo.setOverrideDataValue(value);
			}

			super.markChanged();
			spo.markChanged();
			semPropOverrideListSupport.setChanged(true);
		}
	}

	/**
	 * Remove an SemanticPropertyOverride.
	 * 
	 * @param sp
	 *            The SemanticProperty to remove.
	 */
	public boolean removeOverrideProperty(SemanticProperty sp) {
		boolean result = false;
		synchronized (getRootLockObject()) {
			SemanticPropertyOverride spo = semPropOverrideListSupport
					.getObjectBySemanticPropertyKey(sp.getKey());

			if (spo != null) {
				result = semPropOverrideListSupport.removeObject(spo);

				markChanged();
				spo.markDeleted();
				// The list is flagged changed only if the removal actually succeeded.
				semPropOverrideListSupport.setChanged(result);
			}
		}
		return result;
	}

	/**
	 * Get the value related to the semantic property. An override value, if
	 * present, takes precedence over the semantic property value.
	 */
	public Object getValue(SemanticProperty semProp) {

		// The override is looked up without the root lock.
		if (semProp == null)
			return null;
		else {
			Object result = semProp.getValue();
			SemanticPropertyOverride spo = semPropOverrideListSupport
					.getObjectBySemanticPropertyKey(semProp.getKey());

			if (spo != null) {
				result = spo.getOverrideDataValue();
			}
			return result;
		}
	}

	/**
	 * @see com.allevia.compatibility.client.Dependent#markChanged()
	 */
	public void markChanged() {
		super.markChanged();
		((FlexibleStateModel) getParent()).markChanged();
	}

	/**
	 * @see com.allevia.compatibility.client.IChildren#getChildren()
	 */
	public List getChildren() {

		synchronized (getRootLockObject()) {
			List result = new Vector();
			// Adds the whole override collection as a single element, so the result has exactly
			// one entry.
			result.add(semPropOverrideListSupport.getAllObjects());
			return result;
		}
	}

	/**
	 * Return a vector of valid transition objects
	 * 
	 * 
	 */
	public Vector getValidTransitions() {
		Vector result = new Vector();
		Vector stai = ((FlexibleStateModel) getParent())
				.getTransitionInstances();

		synchronized (getRootLockObject()) {
			for (int i = 0; i < stai.size(); i++) {
				TransitionInstance sti = (TransitionInstance) stai.get(i);
				// Matches by name through equals(State), ignoring case.
				if (equals(sti.getCurrentState()))
					result.add(sti.getCurrentTransition());
			}
		}
		return result;
	}

	/**
	 * @see com.allevia.compatibility.client.ILinkObject#getLinkedObject(List)
	 */
	public void getLinkedObject(List result) {
		appendLinks(result, getSemanticPropertyOverrides());
	}

	/**
	 * Get localized name of the state. Return simple name if the localized
	 * message is not available.
	 * 
	 */
	public String getLocalizedName() {

		synchronized (getRootLockObject()) {
			long splKey;
			DsMessages msgObj = null;
			String localizedMessage = null;
			// Any failure, such as a missing message pack, falls back to the plain name, as does a
			// missing message.
			try {
				// get Message from messagemanager
				splKey = getMessagePackKey();
				msgObj = (DsMessages) getParent()
						.getServerImpl().getMessagesManager().getObject(splKey);
				localizedMessage = msgObj.getValue(getMessageId());
			} catch (Exception e) {
				localizedMessage = getName();
			}

			if (localizedMessage == null)
				localizedMessage = getName();

			return localizedMessage;
		}
	}
}
