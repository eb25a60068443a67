/*
 * Carries one step of a route as a JAXB-annotated bean. It holds the step's graph position and
 * label width, its operation or embedded routes, the production lines and work centers it can use,
 * and its DCS and work instruction key lists with their change flags. It also holds flags such as
 * border, failure and value added. The class comment ties operationKey to type 1 and
 * embeddedRouteKeys to type 2, but the setters accept both for either type. Accessors only read or
 * replace fields, so every array is shared with the caller.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A step of a route. An operation step (type 1) runs an operation at one of its work centers; an
 * embedded step (type 2) runs embedded routes.
 */
@XmlRootElement
@XmlType(name = "DRouteStep", namespace = "dataobjects.common.plantops.allevia.com")
public class DRouteStep extends DKeyed implements IExtendable, IHasWorkInstructions {

	private boolean border;
	private long checklistKey;
	/**
	 * 0 means the step has no cycle duration of its own.
	 */
	private int cycleDuration;
	private int cycleDurationType;
	private long[] dcsKeys;
	/**
	 * Tells the server to store the DCS keys; setting the keys does not raise it.
	 */
	private boolean dcsKeysChanged = false;
	/**
	 * Key of the stored DCS list; -1 together with the changed flag makes the server store the
	 * keys as a new list.
	 */
	private long dcsListKey;
	/**
	 * Default work center of each production line: entry i goes with productionLineKeys[i].
	 */
	private long[] defaultWorkCenterKeysForProductionLines;
	private String dependencies;
	private String description;
	/**
	 * Routes run by an embedded step.
	 */
	private long[] embeddedRouteKeys;
	/**
	 * Enforcement set on this step; DRoute describes its own enforcement as the default for its
	 * steps, but this class does not read the route.
	 */
	private int enforcement;
	private boolean failure;
	private long initialFormKey;
	private int labelWidth;
	private long operationKey;
	/**
	 * Position of the step in the route graph.
	 */
	private int pixelX;
	private int pixelY;
	private long[] productionLineKeys;
	private String[] reasons;
	/**
	 * 1 for an operation step, 2 for an embedded step.
	 */
	private short type;
	private DUDAInstance userDefinedAttributes;
	private boolean valueAdded;
	/**
	 * Stored apart from workCenterKeys; neither setter sets the flag from the array or the array
	 * from the flag.
	 */
	private boolean workCenterAssigned;
	private long[] workCenterKeys;
	private long[] workInstructionKeys;
	/**
	 * Tells the server to store the work instruction keys; setting the keys does not raise it.
	 */
	private boolean workInstructionKeysChanged = false;
	private long workInstructionListKey;

	/**
	 * JAXB needs this public no-argument constructor to create the step before it fills the
	 * properties.
	 */
	public DRouteStep() {
	}

	public boolean isBorder() {
		return border;
	}

	public void setBorder(boolean border) {
		this.border = border;
	}

	public long getChecklistKey() {
		return checklistKey;
	}

	public void setChecklistKey(long checklistKey) {
		this.checklistKey = checklistKey;
	}

	public int getCycleDuration() {
		return cycleDuration;
	}

	public void setCycleDuration(int cycleDuration) {
		this.cycleDuration = cycleDuration;
	}

	public int getCycleDurationType() {
		return cycleDurationType;
	}

	public void setCycleDurationType(int cycleDurationType) {
		this.cycleDurationType = cycleDurationType;
	}

	@XmlElement(nillable = false)
	public long[] getDcsKeys() {
		return dcsKeys;
	}

	/**
	 * Stores the array only. To have it saved as a new list, a caller also sets dcsKeysChanged to
	 * true and dcsListKey to -1, for example setDcsKeys({7, 8}), setDcsKeysChanged(true),
	 * setDcsListKey(-1).
	 */
	public void setDcsKeys(long[] dcsKeys) {
		this.dcsKeys = dcsKeys;
	}

	public boolean isDcsKeysChanged() {
		return dcsKeysChanged;
	}

	public void setDcsKeysChanged(boolean dcsKeysChanged) {
		this.dcsKeysChanged = dcsKeysChanged;
	}

	public long getDcsListKey() {
		return dcsListKey;
	}

	public void setDcsListKey(long dcsListKey) {
		this.dcsListKey = dcsListKey;
	}

	@XmlElement(nillable = false)
	public long[] getDefaultWorkCenterKeysForProductionLines() {
		return defaultWorkCenterKeysForProductionLines;
	}

	public void setDefaultWorkCenterKeysForProductionLines(long[] defaultWorkCenterKeysForProductionLines) {
		this.defaultWorkCenterKeysForProductionLines = defaultWorkCenterKeysForProductionLines;
	}

	public String getDependencies() {
		return dependencies;
	}

	public void setDependencies(String dependencies) {
		this.dependencies = dependencies;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@XmlElement(nillable = false)
	public long[] getEmbeddedRouteKeys() {
		return embeddedRouteKeys;
	}

	/**
	 * Meaningful for an embedded step; for an operation step this array can still be set and is
	 * kept as given.
	 */
	public void setEmbeddedRouteKeys(long[] embeddedRouteKeys) {
		this.embeddedRouteKeys = embeddedRouteKeys;
	}

	public int getEnforcement() {
		return enforcement;
	}

	public void setEnforcement(int enforcement) {
		this.enforcement = enforcement;
	}

	public boolean isFailure() {
		return failure;
	}

	public void setFailure(boolean failure) {
		this.failure = failure;
	}

	public long getInitialFormKey() {
		return initialFormKey;
	}

	public void setInitialFormKey(long initialFormKey) {
		this.initialFormKey = initialFormKey;
	}

	public int getLabelWidth() {
		return labelWidth;
	}

	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}

	public long getOperationKey() {
		return operationKey;
	}

	public void setOperationKey(long operationKey) {
		this.operationKey = operationKey;
	}

	public int getPixelX() {
		return pixelX;
	}

	public void setPixelX(int pixelX) {
		this.pixelX = pixelX;
	}

	public int getPixelY() {
		return pixelY;
	}

	public void setPixelY(int pixelY) {
		this.pixelY = pixelY;
	}

	@XmlElement(nillable = false)
	public long[] getProductionLineKeys() {
		return productionLineKeys;
	}

	public void setProductionLineKeys(long[] productionLineKeys) {
		this.productionLineKeys = productionLineKeys;
	}

	public String[] getReasons() {
		return reasons;
	}

	public void setReasons(String[] reasons) {
		this.reasons = reasons;
	}

	public short getType() {
		return type;
	}

	/**
	 * Accepts any short; a value other than 1 or 2 is stored unchanged.
	 */
	public void setType(short type) {
		this.type = type;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	public boolean isValueAdded() {
		return valueAdded;
	}

	public void setValueAdded(boolean valueAdded) {
		this.valueAdded = valueAdded;
	}

	public boolean isWorkCenterAssigned() {
		return workCenterAssigned;
	}

	public void setWorkCenterAssigned(boolean workCenterAssigned) {
		this.workCenterAssigned = workCenterAssigned;
	}

	@XmlElement(nillable = false)
	public long[] getWorkCenterKeys() {
		return workCenterKeys;
	}

	public void setWorkCenterKeys(long[] workCenterKeys) {
		this.workCenterKeys = workCenterKeys;
	}

	@Override
	@XmlElement(nillable = false)
	public long[] getWorkInstructionKeys() {
		return workInstructionKeys;
	}

	@Override
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		this.workInstructionKeys = workInstructionKeys;
	}

	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}

	/**
	 * The flag changes only through this setter and is never cleared here, so a caller that reuses
	 * the step must reset it itself.
	 */
	@Override
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}

	@Override
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}

	@Override
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}
}
