package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createOutputLots complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOutputLots", propOrder = { "arg0", "arg1", "arg2", "arg3", "arg4", "arg5", "arg6", "arg7" })
public class CreateOutputLots {

  // Primitive fields cannot be null, so an unset arg0, arg1 or arg6 is sent as 0 and never left
  // out.
  protected long arg0;
  protected long arg1;
  protected DOutputLotInfo[] arg2;
  // Only arg3 is marked required in the schema; the other reference fields may be absent.
  @XmlElement(required = true)
  protected BigDecimal arg3;
  protected DTimestamp arg4;
  protected String arg5;
  protected short arg6;
  protected DTrxInfo arg7;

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
   * <p>
   * Returns a copy of the array, or an empty array if none is set.
   * 
   */
  public DOutputLotInfo[] getArg2() {
    // An unset array reads as empty, never null, which matches getArg2Length returning 0.
    if (arg2 == null) {
      return new DOutputLotInfo[0];
    }
    // The array is copied, so changing the result leaves the field as it was. The elements are
    // still shared.
    final DOutputLotInfo[] ret = new DOutputLotInfo[arg2.length];
    System.arraycopy(arg2, 0, ret, 0, arg2.length);
    return ret;
  }

  // Throws IndexOutOfBoundsException when no array is set, even for index 0.
  public DOutputLotInfo getArg2(final int i) {
    if (arg2 == null) {
      throw new IndexOutOfBoundsException();
    }
    return arg2[i];
  }

  public int getArg2Length() {
    if (arg2 == null) {
      return 0;
    }
    return arg2.length;
  }

  // Stores a new array holding the same elements. A null x throws NullPointerException, so this
  // cannot reset the field to unset.
  public void setArg2(final DOutputLotInfo[] x) {
    final int newLength = x.length;
    arg2 = new DOutputLotInfo[newLength];
    for (int i = 0; i < newLength; i++) {
      this.arg2[i] = x[i];
    }
  }

  // Writes into the current array and never grows it, so i must be below getArg2Length(). If no
  // array was ever set, this throws NullPointerException.
  public DOutputLotInfo setArg2(final int i, final DOutputLotInfo x) {
    this.arg2[i] = x;
    return x;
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
   * 
   * @return possible object is {@link DTimestamp }
   * 
   */
  public DTimestamp getArg4() {
    return arg4;
  }

  /**
   * Sets the value of the arg4 property.
   * 
   * @param value
   *          allowed object is {@link DTimestamp }
   * 
   */
  public void setArg4(DTimestamp value) {
    this.arg4 = value;
  }

  /**
   * Gets the value of the arg5 property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getArg5() {
    return arg5;
  }

  /**
   * Sets the value of the arg5 property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setArg5(String value) {
    this.arg5 = value;
  }

  /**
   * Gets the value of the arg6 property.
   * 
   */
  public short getArg6() {
    return arg6;
  }

  /**
   * Sets the value of the arg6 property.
   * 
   */
  public void setArg6(short value) {
    this.arg6 = value;
  }

  /**
   * Gets the value of the arg7 property.
   * 
   * @return possible object is {@link DTrxInfo }
   * 
   */
  public DTrxInfo getArg7() {
    return arg7;
  }

  /**
   * Sets the value of the arg7 property.
   * 
   * @param value
   *          allowed object is {@link DTrxInfo }
   * 
   */
  public void setArg7(DTrxInfo value) {
    this.arg7 = value;
  }

}
