/*
 * Wraps a DTemplateMFC data object as a client-side material flow control template, exposing
 * getters and setters. Setters check the MFC type or input first, write to the data object, then
 * fire a property-change event with the old and new values. References to the carrier class, part
 * class and in and out steps are held by key in transient support helpers that initialize builds
 * from the data object. getInnerData copies those keys and the user-defined attributes back before
 * the data is returned or serialized. Successor and step lookups cast the parent to
 * TemplateRecipe; step lookups try the recipe's route first.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IMFCTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DTemplateMFC;
import com.allevia.plantops.common.dataobjects.DUDAInstance;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Template for a Material Flow Control, which is owned by a specific
 * TemplateRecipe, and can be used to initialize actual MFCs.
 */
public class TemplateMFC extends Dependent implements IBoundObject, ILinkObject, INamedUDA, IMFCTypes, Serializable {

	public static final String STARTS_WITH = "STARTS_WITH";
	public static final String ENDS_WITH = "ENDS_WITH";
	public static final String CONTAINS = "CONTAINS";
	public static final String EQUALS = "EQUALS";
	/**
	 * The four values setMatchPattern accepts, compared case-insensitively.
	 */
	public static final String[] PATTERNS = { STARTS_WITH, ENDS_WITH, CONTAINS, EQUALS };

	public static final String REF_BOM = "PBOM";
	public static final String REF_PART = "Part";
	/**
	 * The two strings setReferenceType accepts; getReferenceType always returns one of them.
	 */
	public static final String[] REF_TYPES = { REF_BOM, REF_PART };

	public static final String TARGET_PBOM = "PBOM";
	public static final String TARGET_PART = "PART";
	public static final String TARGET_PARTCLASS = "PARTCLASS";
	/**
	 * TARGETS_3 differs only by adding TARGET_PARTCLASS; setMatchTarget rejects TARGET_PBOM when
	 * the reference type code is PART.
	 */
	public static final String[] TARGETS_2 = { TARGET_PBOM, TARGET_PART };
	public static final String[] TARGETS_3 = { TARGET_PBOM, TARGET_PART, TARGET_PARTCLASS };

	/**
	 * Property names; REFERENCE_TYPE, SUCCESSOR, MATCH_TARGET, MATCH_PATTERN, MATCH_VALUE and
	 * FINAL_PRODUCT are the event names passed to firePropertyChange below.
	 */
	public static final String CARRIER_CLASS = "carrierClass";
	public static final String PART_CLASS = "partClass";
	public static final String OUT_STEP = "outStep";
	public static final String IN_STEP = "inStep";
	public static final String SUCCESSOR = "successor";
	public static final String MATCH_TARGET = "matchTarget";
	public static final String MATCH_PATTERN = "matchPattern";
	public static final String MATCH_VALUE = "matchValue";
	public static final String FINAL_PRODUCT = "finalProduct";
	public static final String REFERENCE_TYPE = "referenceType";

	/**
	 * Consecutive indexes counted from REFERENCE_TYPE_INDEX, so OUT_STEP_INDEX is 1 and
	 * CARRIER_CLASS_INDEX is 0 + 8 = 8.
	 */
	public static final int REFERENCE_TYPE_INDEX = 0;
	public static final int OUT_STEP_INDEX = REFERENCE_TYPE_INDEX + 1;
	public static final int IN_STEP_INDEX = REFERENCE_TYPE_INDEX + 2;
	public static final int SUCCESSOR_INDEX = REFERENCE_TYPE_INDEX + 3;
	public static final int MATCH_TARGET_INDEX = REFERENCE_TYPE_INDEX + 4;
	public static final int MATCH_PATTERN_INDEX = REFERENCE_TYPE_INDEX + 5;
	public static final int MATCH_VALUE_INDEX = REFERENCE_TYPE_INDEX + 6;
	public static final int PART_CLASS_INDEX = REFERENCE_TYPE_INDEX + 7;
	public static final int CARRIER_CLASS_INDEX = REFERENCE_TYPE_INDEX + 8;

	/**
	 * Backing data object that every getter and setter reads or writes through.
	 */
	private DTemplateMFC mInnerData;
	/**
	 * Transient helpers are skipped by default serialization, so readObject rebuilds them from
	 * mInnerData.
	 */
	private transient UDAInstance udaSupport;
	private transient CarrierClassSupport carrierClassSupport;
	private transient PartClassSupport partClassSupport;
	private transient StepSupport inStepSupport;
	private transient StepSupport outStepSupport;
	/**
	 * Overwritten on every getReferenceType call from the stored code, so no method here reads its
	 * earlier value.
	 */
	private String referenceType;

	protected TemplateMFC(Categorical parent) {
		this(new DTemplateMFC(), parent);
		// Only this constructor marks the object new, because it starts from a freshly created
		// DTemplateMFC.
		this.markNew();
	}

	protected TemplateMFC(DTemplateMFC data, Categorical parent) {
		super(data, parent);
		mInnerData = data;
		// The helpers must exist before any reference getter or getInnerData runs, since those
		// dereference them.
		initialize(data);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// defaultReadObject leaves the transient helpers null; they are recreated from the
		// restored data.
		initialize(mInnerData);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Called only to push the helper keys and attributes into mInnerData, so the written data
		// is current; the return value is unused.
		getInnerData();
		out.defaultWriteObject();
	}

	protected Object getInnerData() {
		super.getInnerData();
		mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
		mInnerData.setCarrierClassKey(carrierClassSupport.getInnerData());
		mInnerData.setPartClassKey(partClassSupport.getInnerData());
		mInnerData.setInStepKey(inStepSupport.getInnerData());
		mInnerData.setOutStepKey(outStepSupport.getInnerData());
		return mInnerData;
	}

	protected void setInnerData(DTemplateMFC data) {
		super.setInnerData(data);
		// When replacing existing data, the attribute helper is cleaned up and every helper is
		// dropped. If the new data is null, the helpers stay null, so no reference accessor may be
		// called until non-null data is set.
		if (mInnerData != null) {
			udaSupport.cleanup();
			udaSupport = null;
			carrierClassSupport = null;
			partClassSupport = null;
			inStepSupport = null;
			outStepSupport = null;
		}
		mInnerData = data;
		if (mInnerData != null) {
			initialize(mInnerData);
			// Listeners are told only after the helpers have been rebuilt for the new data.
			fireRefreshed();
		}
	}

	private void initialize(DTemplateMFC data) {
		udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
		carrierClassSupport = new CarrierClassSupport(this, data.getCarrierClassKey());
		partClassSupport = new PartClassSupport(this, data.getPartClassKey());
		inStepSupport = new StepSupport(this, data.getInStepKey());
		outStepSupport = new StepSupport(this, data.getOutStepKey());
	}

	DUDAInstance getUserDefinedAttributes() {
		// Unlike the reference accessors, these two return null instead of failing when no data is
		// set.
		return mInnerData != null ? mInnerData.getUserDefinedAttributes() : null;
	}

	DParameter[] getDParameters() {
		return mInnerData != null ? mInnerData.getParameters() : null;
	}

	public String getClassType() {
		return "TemplateMFC";
	}

	protected UDAInstance getUDA() {
		return udaSupport;
	}

	public Object getUDA(String path) throws AlleviaException {
		return udaSupport.getUDA(path);
	}

	public void setUDA(Object value, String path) throws AlleviaException {
		udaSupport.setUDA(value, path);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.allevia.compatibility.client.ILinkObject#getLinkedObject(java.util.List)
	 */
	public void getLinkedObject(List objs) {
		// Only the carrier class and part class are appended; the in and out steps are not
		// reported as links.
		appendLinks(objs, getCarrierClass());
		appendLinks(objs, getPartClass());
	}

	public CarrierClass getCarrierClass() {
		return (CarrierClass) carrierClassSupport.getObject();
	}

	public void setCarrierClass(CarrierClass value) {
		// Checked before any change, so an Input MFC keeps its carrier class and the call throws.
		if (!canSetCarrierClass()) {
			throw new IllegalArgumentException("Only applicable for Output/Transfer/Co-Product/By-Product Material Flow Control");
		}
		carrierClassSupport.setObject(value);
	}

	public boolean canSetCarrierClass() {
		return getType() == MFC_TYPE_OUTPUT || getType() == MFC_TYPE_TRANSFER || getType() == MFC_TYPE_CO_PRODUCT || getType() == MFC_TYPE_BY_PRODUCT;
	}

	public Step getInStep() {
		return (Step) inStepSupport.getObject();
	}

	public void setInStep(Step value) {
		inStepSupport.setObject(value);
	}

	public Step getOutStep() {
		return (Step) outStepSupport.getObject();
	}

	public void setOutStep(Step value) {
		outStepSupport.setObject(value);
	}

	public PartClass getPartClass() {
		return (PartClass) partClassSupport.getObject();
	}

	public void setPartClass(PartClass value) {
		partClassSupport.setObject(value);
	}

	/**
	 * @return the referenceType
	 */
	public String getReferenceType() {
		// Any stored code other than PROCESS_BOM_ITEM, including PART or an unset value, reads as
		// REF_PART.
		if (mInnerData.getReferenceType() == IObjectTypes.PROCESS_BOM_ITEM) {
			referenceType = REF_BOM;
		} else {
			referenceType = REF_PART;
		}
		return referenceType;
	}

	public short getReferenceTypeCode() {
		// getReferenceType yields only REF_BOM or REF_PART, so one branch always assigns. For
		// example, a stored PROCESS_BOM_ITEM gives "PBOM" and then PROCESS_BOM_ITEM again.
		short returnValue = 0;
		if (REF_BOM.equalsIgnoreCase(this.getReferenceType())) {
			returnValue = IObjectTypes.PROCESS_BOM_ITEM;
		} else if (REF_PART.equalsIgnoreCase(this.getReferenceType())) {
			returnValue = IObjectTypes.PART;
		}
		return returnValue;
	}

	/**
	 * @param referenceType the referenceType to set
	 */
	public void setReferenceType(String referenceType) {
		// The old value is read first so the event carries before and after; an invalid string
		// throws before anything is written.
		String oldValue = this.getReferenceType();

		if (REF_BOM.equalsIgnoreCase(referenceType)) {
			mInnerData.setReferenceType(IObjectTypes.PROCESS_BOM_ITEM);
		} else if (REF_PART.equalsIgnoreCase(referenceType)) {
			mInnerData.setReferenceType(IObjectTypes.PART);
		} else {
			throw new IllegalArgumentException("Invalid type specified: " + referenceType);
		}

		firePropertyChange(REFERENCE_TYPE, oldValue, this.getReferenceType());
	}

	public TemplateMFC getSuccessor() {
		return ((TemplateRecipe) this.getParent()).getTemplateMFC(mInnerData.getSuccessorKey());
	}

	public void setSuccessor(TemplateMFC successor) {
		// Checks run in this order: this MFC must be Input or Transfer, then a non-null candidate
		// must be an Output-side type; null passes and clears the link.
		if (!canSetSuccessor()) {
			throw new IllegalArgumentException("Only applicable for Input/Transfer Material Flow Control");
		} else if (successor != null && !canBeSuccessor(successor)) {
			throw new IllegalArgumentException("Only Output/Transfer/Co-Product/By-Product Material Flow Control can be successor");
		}

		TemplateMFC oldValue = this.getSuccessor();
		// A null successor is stored as key 0.
		mInnerData.setSuccessorKey(successor != null ? successor.getKey() : 0);
		firePropertyChange(SUCCESSOR, oldValue, this.getSuccessor());
	}

	public boolean canSetSuccessor() {
		return (getType() == MFC_TYPE_INPUT || getType() == MFC_TYPE_TRANSFER);
	}

	/**
	 * Static so a candidate can be checked without an instance to set it on.
	 */
	public static boolean canBeSuccessor(TemplateMFC t) {
		boolean returnValue = false;
		if (t.getType() == MFC_TYPE_OUTPUT || t.getType() == MFC_TYPE_TRANSFER || t.getType() == MFC_TYPE_CO_PRODUCT || t.getType() == MFC_TYPE_BY_PRODUCT) {
			returnValue = true;
		}
		return returnValue;
	}

	public final String getCategory() {
		return mInnerData.getCategory();
	}

	public final String getDescription() {
		return mInnerData.getDescription();
	}

	public final void setCategory(String value) {
		String oldValue = getCategory();
		mInnerData.setCategory(value);
		firePropertyChange("category", oldValue, getCategory());
	}

	public final void setDescription(String value) {
		String oldValue = getDescription();
		mInnerData.setDescription(value);
		firePropertyChange("description", oldValue, getDescription());
	}

	public int getType() {
		return mInnerData.getType();
	}

	protected void setType(short value) {
		short oldValue = mInnerData.getType();
		mInnerData.setType(value);
		firePropertyChange("type", oldValue, mInnerData.getType());
	}

	public String toString() {
		return getName();
	}

	public String getMatchPattern() {
		return mInnerData.getMatchPattern();
	}

	public void setMatchPattern(String value) throws Exception {
		// The check ignores case but the value is stored as given, so "equals" is kept in lower
		// case.
		if (!STARTS_WITH.equalsIgnoreCase(value) && !ENDS_WITH.equalsIgnoreCase(value) && !CONTAINS.equalsIgnoreCase(value)
				&& !EQUALS.equalsIgnoreCase(value)) {
			throw new IllegalArgumentException("Unsupported match pattern");
		}

		String oldValue = this.getMatchPattern();
		mInnerData.setMatchPattern(value);
		firePropertyChange(MATCH_PATTERN, oldValue, value);
	}

	public String getMatchValue() {
		return mInnerData.getMatchValue();
	}

	public void setMatchValue(String value) {
		String oldValue = this.getMatchValue();
		mInnerData.setMatchValue(value);
		firePropertyChange(MATCH_VALUE, oldValue, value);
	}

	public String getMatchTarget() {
		return mInnerData.getMatchTarget();
	}

	public void setMatchTarget(String value) throws Exception {
		// Only the PBOM target under a Part reference type is rejected; for example, "PART" or any
		// other string is stored unchecked.
		if (IObjectTypes.PART == this.getReferenceTypeCode() && TARGET_PBOM.equalsIgnoreCase(value)) {
			throw new IllegalArgumentException("MFC reference type Part must match Part or PartClass");
		}

		String oldValue = this.getMatchTarget();
		mInnerData.setMatchTarget(value);
		firePropertyChange(MATCH_TARGET, oldValue, value);
	}

	public void setFinalProduct(boolean finalProduct) throws Exception {
		// Only OUTPUT MFCs may change this flag; every other type throws and leaves it unchanged.
		if (this.getType() == MFC_TYPE_OUTPUT) {
			boolean oldFinalProduct = this.isFinalProduct();
			mInnerData.setFinalProduct(finalProduct);
			firePropertyChange(FINAL_PRODUCT, oldFinalProduct, finalProduct);
		} else {
			throw new IllegalArgumentException("The TemplateMFC is not an OUTPUT MFC");
		}

	}

	public boolean isFinalProduct() {
		return mInnerData.isFinalProduct();
	}

	/**
	 * True only for an OUTPUT MFC whose recipe has no final-product MFC yet, or one whose name
	 * equals this name ignoring case; false when the parent is not a TemplateRecipe.
	 */
	public boolean configFinalProduct() {
		boolean configFinalProduct = false;
		Categorical parent = this.getParent();
		if (parent instanceof TemplateRecipe) {
			TemplateMFC finalProductTemplateMFC = ((TemplateRecipe) parent).getFinalProductTemplateMFC();
			// check if is final product template mfc
			if (this.getType() == MFC_TYPE_OUTPUT && (finalProductTemplateMFC == null
					|| finalProductTemplateMFC.getName().equalsIgnoreCase(this.getName()))) {
				configFinalProduct = true;
			}
		}
		return configFinalProduct;
	}

	/**
	 * Linear scan of the part class's keys for the part's key; returns false without reading the
	 * part when no part class is set.
	 */
	public boolean isPartInPartClass(Part part) {
		boolean returnValue = false;
		PartClass partClass = this.getPartClass();
		if (partClass != null) {
			long[] partKeys = partClass.getPartKeys();
			for (int i = 0; i < partKeys.length; i++) {
				if (part.getKey() == partKeys[i]) {
					returnValue = true;
					break;
				}
			}
		}
		return returnValue;
	}

	/**
	 * Binds the generic reference helper to the CarrierClass type.
	 */
	class CarrierClassSupport extends ReferenceObjectSupport {
		CarrierClassSupport(AbstractClient owner, long key) {
			super(CarrierClass.class, owner, key);
		}
	}

	class PartClassSupport extends ReferenceObjectSupport {
		PartClassSupport(AbstractClient owner, long key) {
			super(PartClass.class, owner, key);
		}
	}

	/**
	 * Responsible for fetching the out and in step for this MFC
	 */
	class StepSupport extends ReferenceObjectSupport {

		/**
		 * One class serves both the in step and the out step; each instance holds its own key.
		 */
		StepSupport(AbstractClient owner, long key) {
			super(Step.class, owner, key);
		}

		/**
		 * Will fetch the current step based on the step object key, looking first in the route of the owning
		 * template recipe
		 */
		Keyed getObject() {
			// The result is cached once found; a lookup that ends null is retried on the next
			// call.
			if (object == null) {
				try {
					Route route = ((TemplateRecipe) ((TemplateMFC) owner).getParent()).getRoute();
					if (route != null) {
						// The route's own steps are searched before the general object lookup.
						object = route.getStep(key);
					}

					// get specified object if it was not already found
					if (object == null) {
						// Falls back to fetching the step by object type and key.
						object = TemplateMFC.this._getObject(IObjectTypes.STEP, key);
					}
				} catch (Exception e) {
					// Failures are logged, not rethrown, so the caller gets null or whatever was
					// found before the error.
					EventLog.logException(e, this, "getObject(" + key + ")");
				}
			}
			return object;
		}

	}
}
