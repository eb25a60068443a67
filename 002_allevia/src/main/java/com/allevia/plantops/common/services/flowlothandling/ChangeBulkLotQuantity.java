package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for changeBulkLotQuantity complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeBulkLotQuantity", propOrder = { "arg0", "arg1", "arg2", "arg3", "arg4", "arg5", "arg6", "arg7",
  "arg8" })
public class ChangeBulkLotQuantity {

  // Primitive fields cannot be null, so an unset arg0 or arg1 is sent as 0 and never left out.
  protected long arg0;
  protected long arg1;
  // Marked required in the schema, unlike arg4 to arg6 and arg8, which may be absent.
  @XmlElement(required = true)
  protected BigDecimal arg2;
  @XmlElement(required = true)
  protected BigDecimal arg3;
  protected DRuntimeBomItem[] arg4;
  protected DTimestamp arg5;
  protected String arg6;
  protected short arg7;
  protected DTrxInfo arg8;

  /**
   * Gets the value of the arg0 property.
   * 
   */
  public long getArg0() {
    return arg0;
  }

  /**
   * Sets the value of the arg0 property.
   * 
   */
  public void setArg0(long value) {
    this.arg0 = value;
  }

  /**
   * Gets the value of the arg1 property.
   * 
   */
  public long getArg1() {
    return arg1;
  }

  /**
   * Sets the value of the arg1 property.
   * 
   */
  public void setArg1(long value) {
    this.arg1 = value;
  }

  /**
   * Gets the value of the arg2 property.
   * 
   * @return possible object is {@link BigDecimal }
   * 
   */
  public BigDecimal getArg2() {
    return arg2;
  }

  /**
   * Sets the value of the arg2 property.
   * 
   * @param value
   *          allowed object is {@link BigDecimal }
   * 
   */
  public void setArg2(BigDecimal value) {
    this.arg2 = value;
  }

  /**
   * Gets the value of the arg3 property.
   * 
   * @return possible object is {@link BigDecimal }
   * 
   */
  public BigDecimal getArg3() {
    return arg3;
  }

  /**
   * Sets the value of the arg3 property.
   * 
   * @param value
   *          allowed object is {@link BigDecimal }
   * 
   */
  public void setArg3(BigDecimal value) {
    this.arg3 = value;
  }

  /**
   * Gets the value of the arg4 property.
   * <p>
   * Returns a copy of the array, or an empty array if none is set.
   * 
   */
  public DRuntimeBomItem[] getArg4() {
    // An unset array reads as empty, never null, which matches getArg4Length returning 0.
    if (arg4 == null) {
      return new DRuntimeBomItem[0];
    }
    // The array is copied, so changing the result leaves the field as it was. The elements
    // themselves are shared.
    final DRuntimeBomItem[] ret = new DRuntimeBomItem[arg4.length];
    System.arraycopy(arg4, 0, ret, 0, arg4.length);
    return ret;
  }

  // Throws IndexOutOfBoundsException when no array is set, even for index 0. An out-of-range i
  // fails the same way through the array access.
  public DRuntimeBomItem getArg4(final int i) {
    if (arg4 == null) {
      throw new IndexOutOfBoundsException();
    }
    return arg4[i];
  }

  public int getArg4Length() {
    if (arg4 == null) {
      return 0;
    }
    return arg4.length;
  }

  // Stores a new array holding the same elements. A null x throws NullPointerException at
  // x.length, so this cannot reset the field to unset.
  public void setArg4(final DRuntimeBomItem[] x) {
    final int newLength = x.length;
    arg4 = new DRuntimeBomItem[newLength];
    for (int i = 0; i < newLength; i++) {
      this.arg4[i] = x[i];
    }
  }

  // Writes into the current array and never grows it, so i must be below getArg4Length(). If no
  // array was ever set, this throws NullPointerException.
  public DRuntimeBomItem setArg4(final int i, final DRuntimeBomItem x) {
    this.arg4[i] = x;
    return x;
  }

  /**
   * Gets the value of the arg5 property.
   * 
   * @return possible object is {@link DTimestamp }
   * 
   */
  public DTimestamp getArg5() {
    return arg5;
  }

  /**
   * Sets the value of the arg5 property.
   * 
   * @param value
   *          allowed object is {@link DTimestamp }
   * 
   */
  public void setArg5(DTimestamp value) {
    this.arg5 = value;
  }

  /**
   * Gets the value of the arg6 property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getArg6() {
    return arg6;
  }

  /**
   * Sets the value of the arg6 property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setArg6(String value) {
    this.arg6 = value;
  }

  /**
   * Gets the value of the arg7 property.
   * 
   */
  public short getArg7() {
    return arg7;
  }

  /**
   * Sets the value of the arg7 property.
   * 
   */
  public void setArg7(short value) {
    this.arg7 = value;
  }

  /**
   * Gets the value of the arg8 property.
   * 
   * @return possible object is {@link DTrxInfo }
   * 
   */
  public DTrxInfo getArg8() {
    return arg8;
  }

  /**
   * Sets the value of the arg8 property.
   * 
   * @param value
   *          allowed object is {@link DTrxInfo }
   * 
   */
  public void setArg8(DTrxInfo value) {
    this.arg8 = value;
  }

}
