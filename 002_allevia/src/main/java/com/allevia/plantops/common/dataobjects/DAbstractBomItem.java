package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Common data of a BOM item: the part it uses, the quantity with its lower and upper boundary,
 * and how consumption of the part is handled. The buildtime (<code>DBomItem</code>), runtime
 * (<code>DRuntimeBomItem</code>) and template (<code>DTemplateBomItem</code>) items add their
 * child arrays and variant-specific data.
 * <p>
 * The quantities are plain decimals; their unit is <code>unitOfMeasure</code> and their
 * precision is <code>decimalScale</code>. Nothing here rescales a quantity when the scale
 * changes.
 */
@XmlRootElement
@XmlType(name = "DAbstractBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public abstract class DAbstractBomItem extends DKeyed implements IExtendable {

	/**
	 * Zero until set, like the other long keys and the short type codes of this class.
	 */
	private long bomKey;
	private String category;
	private String description;
	private String consumptionType;
	/**
	 * Zero until set; items created by the client start at 9.
	 */
	private int decimalScale;
	private boolean enforceEffectiveConsumption;
	/**
	 * The three quantities are separate fields, and each may be null. Nothing here keeps lower <=
	 * quantity <= upper.
	 */
	private BigDecimal lowerBoundaryQuantity;
	private BigDecimal quantity;
	private BigDecimal upperBoundaryQuantity;
	/**
	 * A short code, zero until set. This class stores it as given and never checks it.
	 */
	private short maxPercentEnforcementType;
	private String partNumber;
	/**
	 * An empty or null revision means the current revision of the part number is used.
	 */
	private String partRevision;
	private short processingType;
	private boolean recordConsumption;
	private String referenceDesignators;
	private long referenceDesignatorsKey;
	private short replacementType;
	private String unitOfMeasure;
	private DUDAInstance userDefinedAttributes;

	/**
	 * Subclasses call this. It leaves decimalScale at zero and every quantity null.
	 */
	public DAbstractBomItem() {
	}

	/**
	 * Gets the key of the BOM that owns this item.
	 */
	public long getBomKey() {
		return bomKey;
	}

	public String getCategory() {
		return category;
	}

	public String getConsumptionType() {
		return consumptionType;
	}

	/**
	 * Gets the number of decimal places of the quantities of this item.
	 */
	public int getDecimalScale() {
		return decimalScale;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getLowerBoundaryQuantity() {
		return lowerBoundaryQuantity;
	}

	public short getMaxPercentEnforcementType() {
		return maxPercentEnforcementType;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartRevision() {
		return partRevision;
	}

	public short getProcessingType() {
		return processingType;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getReferenceDesignators() {
		return referenceDesignators;
	}

	/**
	 * Gets the key under which the reference designators are stored.
	 */
	public long getReferenceDesignatorsKey() {
		return referenceDesignatorsKey;
	}

	public short getReplacementType() {
		return replacementType;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public BigDecimal getUpperBoundaryQuantity() {
		return upperBoundaryQuantity;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public boolean isEnforceEffectiveConsumption() {
		return enforceEffectiveConsumption;
	}

	/**
	 * Indicates whether consumption against this item is recorded.
	 */
	public boolean isRecordConsumption() {
		return recordConsumption;
	}

	public void setBomKey(long bomKey) {
		this.bomKey = bomKey;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setConsumptionType(String consumptionType) {
		this.consumptionType = consumptionType;
	}

	/**
	 * Sets the number of decimal places; quantities already held keep their own scale.
	 */
	public void setDecimalScale(int decimalScale) {
		this.decimalScale = decimalScale;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnforceEffectiveConsumption(boolean enforceEffectiveConsumption) {
		this.enforceEffectiveConsumption = enforceEffectiveConsumption;
	}

	public void setLowerBoundaryQuantity(BigDecimal lowerBoundaryQuantity) {
		this.lowerBoundaryQuantity = lowerBoundaryQuantity;
	}

	public void setMaxPercentEnforcementType(short maxPercentEnforcementType) {
		this.maxPercentEnforcementType = maxPercentEnforcementType;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartRevision(String partRevision) {
		this.partRevision = partRevision;
	}

	public void setProcessingType(short processingType) {
		this.processingType = processingType;
	}

	/**
	 * The BigDecimal keeps its own scale. For example, 2.5 stays at scale 1 even when decimalScale
	 * is 9. BigDecimal.equals sees 2.5 and 2.500000000 as different, so compare amounts with
	 * compareTo.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setRecordConsumption(boolean recordConsumption) {
		this.recordConsumption = recordConsumption;
	}

	/**
	 * The designators and referenceDesignatorsKey are set separately. Changing one never updates
	 * the other.
	 */
	public void setReferenceDesignators(String referenceDesignators) {
		this.referenceDesignators = referenceDesignators;
	}

	public void setReferenceDesignatorsKey(long referenceDesignatorsKey) {
		this.referenceDesignatorsKey = referenceDesignatorsKey;
	}

	public void setReplacementType(short replacementType) {
		this.replacementType = replacementType;
	}

	/**
	 * A free string. The quantities are not converted when the unit changes.
	 */
	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public void setUpperBoundaryQuantity(BigDecimal upperBoundaryQuantity) {
		this.upperBoundaryQuantity = upperBoundaryQuantity;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
