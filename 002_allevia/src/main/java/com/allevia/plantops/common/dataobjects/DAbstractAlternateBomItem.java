package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Common data of an alternate BOM item: a part that may replace the part of its BOM item, with
 * the ratio of replacement and the maximum percentage that may be replaced. Buildtime, runtime
 * and template alternates extend this class.
 * <p>
 * Not abstract, because the JAXB <code>ObjectFactory</code> creates it directly.
 */
@XmlRootElement
@XmlType(name = "DAbstractAlternateBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DAbstractAlternateBomItem extends DKeyed implements IExtendable {

	/**
	 * Zero until set, since a primitive long cannot be null.
	 */
	private long bomItemKey;
	/**
	 * Null until set. It is stored as given, with no check that it lies between 0 and 100.
	 */
	private BigDecimal maxReplacementPercent;
	private String partNumber;
	/**
	 * An empty or null revision means the current revision of the part number is used.
	 */
	private String partRevision;
	/**
	 * Quantity of the alternate part that replaces one unit of the BOM item's part.
	 */
	private BigDecimal ratio;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB creates the object through this constructor. The strings and decimals start null.
	 */
	public DAbstractAlternateBomItem() {
	}

	/**
	 * Gets the key of the BOM item this alternate belongs to.
	 */
	public long getBomItemKey() {
		return bomItemKey;
	}

	public BigDecimal getMaxReplacementPercent() {
		return maxReplacementPercent;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartRevision() {
		return partRevision;
	}

	public BigDecimal getRatio() {
		return ratio;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public void setBomItemKey(long bomItemKey) {
		this.bomItemKey = bomItemKey;
	}

	public void setMaxReplacementPercent(BigDecimal maxReplacementPercent) {
		this.maxReplacementPercent = maxReplacementPercent;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	/**
	 * Stored as given. This class never turns an empty string into null or the reverse.
	 */
	public void setPartRevision(String partRevision) {
		this.partRevision = partRevision;
	}

	public void setRatio(BigDecimal ratio) {
		this.ratio = ratio;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
