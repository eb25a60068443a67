package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The DProcessOrder is the data object that describes an Order and its items.
 */
@XmlRootElement
@XmlType(name = "DProcessOrder", namespace = "dataobjects.common.plantops.allevia.com")
public class DProcessOrder extends DCategorical implements IExtendable, IAuditable, IStateful {
  /**
   * Null until set; holds the items in the order the caller supplied them.
   */
  private DProcessOrderItem[] orderItems;
  private DUDAInstance userDefinedAttributes;
  /**
   * State list required by IStateful; it is stored and returned by reference, so callers share one
   * array.
   */
  private DObjectState[] currentStates;

  /** {@inheritDoc} */
  @Override
  public DObjectState[] getCurrentStates() {
    return currentStates;
  }

  /**
   * Returns the DProcessOrder Items of the order.
   *
   * @return DProcessOrder items of the order
   */
  public DProcessOrderItem[] getOrderItems() {
    return orderItems;
  }

  /** {@inheritDoc} */
  @Override
  public DUDAInstance getUserDefinedAttributes() {
    return userDefinedAttributes;
  }

  /** {@inheritDoc} */
  @Override
  public void setCurrentStates(DObjectState[] discreteOrderStates) {
    // Whatever array is passed replaces the current states outright, with no merging; null clears
    // them.
    this.currentStates = discreteOrderStates;
  }

  /**
   * Sets the DProcessOrder Items of the order.
   *
   * @param orderItems The order Item
   */
  public void setOrderItems(DProcessOrderItem[] orderItems) {
    this.orderItems = orderItems;
  }

  /** {@inheritDoc} */
  @Override
  public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
    this.userDefinedAttributes = userDefinedAttributes;
  }
}
