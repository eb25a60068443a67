package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * DBOM Item
 *
 * <p>This object is used to define a BOM Item. A BOM Item not only defines the part, but also
 * defines the quantity of it.
 */
@XmlRootElement
@XmlType(name = "DProcessBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DProcessBomItem extends DKeyed implements IExtendable, IAuditable {
  /**
   * Key of the owning BOM; a primitive long, so an unset key reads as 0 rather than null.
   */
  private long bomKey;
  private String category;
  private String description;
  /**
   * Lower, nominal and upper quantities are held separately; nothing here checks that lower is at
   * most quantity or that quantity is at most upper, and any of them may be null.
   */
  private DMeasuredValue lowerBoundaryQuantity;
  private String partNumber;
  private String partRevision;
  private DMeasuredValue quantity;
  private DMeasuredValue upperBoundaryQuantity;
  /**
   * Scaling is on by default, so a freshly built item scales its quantities unless a caller sets
   * this to false.
   */
  private boolean doScaling = true;
  private DUDAInstance userDefinedAttributes;
  /**
   * A primitive short, so an item never given a processing type reads as 0.
   */
  private short processingType;
  private String replacementType;
  /**
   * Alternate parts and alternate part groups are separate arrays; either may be null, meaning
   * none were set.
   */
  private DAlternatePart[] alternateParts;
  private DAlternatePartGroup[] alternatePartGroups;
  private DAuditInfo auditInfo;

  /**
   * Get the BOM key.
   *
   * @return The bom key
   */
  public long getBomKey() {
    return bomKey;
  }

  /**
   * Set the BOM key.
   *
   * @param bomKey The bom key
   */
  public void setBomKey(long bomKey) {
    this.bomKey = bomKey;
  }

  /**
   * Get the BOM Item category.
   *
   * @return The BOM Item category
   */
  public String getCategory() {
    return category;
  }

  /**
   * Set the BOM Item category.
   *
   * @param category The BOM Item category
   */
  public void setCategory(String category) {
    this.category = category;
  }

  /**
   * Get the Item description.
   *
   * @return The Item description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Set the Item description.
   *
   * @param description The Item description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Get the lower boundary quantity.
   *
   * @return The lower boundary quantity
   */
  public DMeasuredValue getLowerBoundaryQuantity() {
    return lowerBoundaryQuantity;
  }

  /**
   * Set the lower boundary quantity.
   *
   * @param lowerBoundaryQuantity The Lower boundary quantity
   */
  public void setLowerBoundaryQuantity(DMeasuredValue lowerBoundaryQuantity) {
    this.lowerBoundaryQuantity = lowerBoundaryQuantity;
  }

  /**
   * Get the BOM Item part number.
   *
   * @return The BOM Item part number
   */
  public String getPartNumber() {
    return partNumber;
  }

  /**
   * Set the BOM Item part number.
   *
   * @param partNumber The BOM Item part number
   */
  public void setPartNumber(String partNumber) {
    this.partNumber = partNumber;
  }

  /**
   * Get the part revision
   *
   * @return The part revision
   */
  public String getPartRevision() {
    return partRevision;
  }

  /**
   * Set the part revision
   *
   * @param partRevision The part revision
   */
  public void setPartRevision(String partRevision) {
    this.partRevision = partRevision;
  }

  /**
   * Get the quantity of this Item.
   *
   * @return The actual quantity
   */
  public DMeasuredValue getQuantity() {
    return quantity;
  }

  /**
   * Set the actual quantity
   *
   * @param quantity The actual quantity
   */
  public void setQuantity(DMeasuredValue quantity) {
    // Stores the reference as given; later changes to the same DMeasuredValue object show up
    // through this item.
    this.quantity = quantity;
  }

  /**
   * Returns the flag on whether to scale the quantities.
   *
   * @return isScalable
   */
  public boolean isDoScaling() {
    return doScaling;
  }

  /**
   * Set the flag on whether to scale the quantities.
   *
   * @param doScaling The scalable flag
   */
  public void setDoScaling(boolean doScaling) {
    this.doScaling = doScaling;
  }

  /**
   * Get the upper boundary quantity.
   *
   * @return The Upper boundary quantity
   */
  public DMeasuredValue getUpperBoundaryQuantity() {
    return upperBoundaryQuantity;
  }

  /**
   * Set the upper boundary quantity.
   *
   * @param upperBoundaryQuantity The  Upper boundary quantity
   */
  public void setUpperBoundaryQuantity(DMeasuredValue upperBoundaryQuantity) {
    this.upperBoundaryQuantity = upperBoundaryQuantity;
  }

  /** {@inheritDoc} */
  @Override
  public DUDAInstance getUserDefinedAttributes() {
    return userDefinedAttributes;
  }

  /** {@inheritDoc} */
  @Override
  public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
    this.userDefinedAttributes = userDefinedAttributes;
  }

  /**
   * Gets the BOM processing type for this Item.
   *
   * @return the processing type
   */
  public short getProcessingType() {
    return processingType;
  }

  /**
   * Sets the BOM processing type for this Item.
   *
   * @param processingType The processing type
   */
  public void setProcessingType(short processingType) {
    this.processingType = processingType;
  }

  /**
   * Gets the replacement type for this Item.
   *
   * @return the replacement type
   */
  public String getReplacementType() {
    return replacementType;
  }

  /**
   * Sets the replacement type for this Item.
   *
   * @param replacementType The replacement type
   */
  public void setReplacementType(String replacementType) {
    this.replacementType = replacementType;
  }

  /**
   * Get list of alternate DParts for this Item.
   *
   * @return The alternate Item list
   */
  public DAlternatePart[] getAlternateParts() {
    return alternateParts;
  }

  /**
   * Sets list of alternate DParts for this Item.
   *
   * @param alternateParts The alternate Item list
   */
  public void setAlternateParts(DAlternatePart[] alternateParts) {
    // The array is kept by reference, not copied, so a caller that edits it afterwards edits this
    // item's alternates.
    this.alternateParts = alternateParts;
  }

  /**
   * Get the alternate part groups for this BOM Item.
   *
   * @return The alternate grouped
   */
  public DAlternatePartGroup[] getAlternatePartGroups() {
    return alternatePartGroups;
  }

  /**
   * Set the alternate part groups for this BOM Item.
   *
   * @param alternatePartGroupRefs The alternate grouped
   */
  public void setAlternatePartGroups(DAlternatePartGroup[] alternatePartGroupRefs) {
    // The parameter name says "Refs" but full group objects are stored, by reference and uncopied.
    this.alternatePartGroups = alternatePartGroupRefs;
  }


  /** {@inheritDoc} */
  @Override
  public DAuditInfo getAuditInfo() {
    return auditInfo;
  }

  /** {@inheritDoc} */
  @Override
  public void setAuditInfo(DAuditInfo auditInfo) {
    this.auditInfo = auditInfo;
  }
}
