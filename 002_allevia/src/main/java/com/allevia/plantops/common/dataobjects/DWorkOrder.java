/*
 * Models a work order as a JAXB-bound DCategorical. It holds four account keys, a set of
 * timestamps from entry through shipping and closing, several state and status codes, contact and
 * address strings, order items, user-defined attributes and work instruction references. Every
 * member is a plain getter or setter with no validation, defaulting or cross-field updates, so
 * callers must keep the fields consistent, such as a closed time with its close type. Arrays and
 * timestamp objects are held by reference, not copied.
 */
package com.allevia.plantops.common.dataobjects;

@javax.xml.bind.annotation.XmlRootElement
@javax.xml.bind.annotation.XmlType(name = "DWorkOrder", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkOrder
  extends DCategorical
  implements IExtendable, IHasWorkInstructions
{
  /**
   * The four account keys are separate longs that default to 0; setting one, for example the bill
   * account, leaves the build, ship and user accounts unchanged.
   */
  private long billAccountKey;
  private long buildAccountKey;
  private long shipAccountKey;
  private long userAccountKey;
  /**
   * Each DTimestamp stays null until set, and nothing here orders them, so a finishedTime earlier
   * than startTime is kept as given.
   */
  private DTimestamp closedTime;
  /**
   * A short code independent of closedTime; setting either one leaves the other as it was.
   */
  private short closeType;
  private String comment;
  private DTimestamp enteredTime;
  private DTimestamp finishedTime;
  private String note;
  /**
   * Stored as the array passed in, so a caller that edits that array later also edits this order's
   * items.
   */
  private DWorkOrderItem[] orderItems;
  /**
   * orderState is a string, while state and status are shorts; the three are stored apart and no
   * setter updates the others, so callers must change each one they rely on.
   */
  private String orderState;
  private DTimestamp promisedTime;
  private DTimestamp shippedTime;
  private String shippingMethod;
  private DTimestamp startTime;
  private short state;
  private short status;
  private DUDAInstance userDefinedAttributes;
  /**
   * Together with workInstructionListKey these are the instruction references; replacing the array
   * through setWorkInstructionKeys changes neither the change flag nor the list key.
   */
  private long[] workInstructionKeys;
  /**
   * Starts false and moves only through setWorkInstructionKeysChanged, so code that replaces the
   * keys must raise this flag itself when the change has to be noticed.
   */
  private boolean workInstructionKeysChanged = false;
  private long workInstructionListKey;
  
  /**
   * The contact and address fields are free strings with no format checks; addressState is
   * distinct from the state code and from orderState.
   */
  private String contactPerson;
  private String contactPhone;
  private String addressName;
  private String address1;
  private String address2;
  private String city;
  private String addressState;
  private String zipCode;
  private String emailAddress;
  /**
   * A string kept apart from the four account keys; nothing here links them.
   */
  private String customer;
  
  public String getAddress1()
  {
    return this.address1;
  }
  
  public String getAddress2()
  {
    return this.address2;
  }
  
  public String getAddressName()
  {
    return this.addressName;
  }
  
  public String getAddressState()
  {
    return this.addressState;
  }
  
  public long getBillAccountKey()
  {
    return this.billAccountKey;
  }
  
  public long getBuildAccountKey()
  {
    return this.buildAccountKey;
  }
  
  public String getCity()
  {
    return this.city;
  }
  
  public DTimestamp getClosedTime()
  {
    return this.closedTime;
  }
  
  public short getCloseType()
  {
    return this.closeType;
  }
  
  public String getComment()
  {
    return this.comment;
  }
  
  public String getContactPerson()
  {
    return this.contactPerson;
  }
  
  public String getContactPhone()
  {
    return this.contactPhone;
  }
  
  public String getCustomer()
  {
    return this.customer;
  }
  
  public String getEmailAddress()
  {
    return this.emailAddress;
  }
  
  public DTimestamp getEnteredTime()
  {
    return this.enteredTime;
  }
  
  public DTimestamp getFinishedTime()
  {
    return this.finishedTime;
  }
  
  public String getNote()
  {
    return this.note;
  }
  
  public DWorkOrderItem[] getOrderItems()
  {
    return this.orderItems;
  }
  
  public String getOrderState()
  {
    return this.orderState;
  }
  
  public DTimestamp getPromisedTime()
  {
    return this.promisedTime;
  }
  
  public long getShipAccountKey()
  {
    return this.shipAccountKey;
  }
  
  public DTimestamp getShippedTime()
  {
    return this.shippedTime;
  }
  
  public String getShippingMethod()
  {
    return this.shippingMethod;
  }
  
  public DTimestamp getStartTime()
  {
    return this.startTime;
  }
  
  public short getState()
  {
    return this.state;
  }
  
  public short getStatus()
  {
    return this.status;
  }
  
  public long getUserAccountKey()
  {
    return this.userAccountKey;
  }
  
  public DUDAInstance getUserDefinedAttributes()
  {
    return this.userDefinedAttributes;
  }
  
  /**
   * With nillable=false, JAXB writes no element for a null array instead of an xsi:nil marker.
   */
  @javax.xml.bind.annotation.XmlElement(nillable=false)
  public long[] getWorkInstructionKeys()
  {
    return this.workInstructionKeys;
  }
  
  public boolean isWorkInstructionKeysChanged()
  {
    return this.workInstructionKeysChanged;
  }
  
  public long getWorkInstructionListKey()
  {
    return this.workInstructionListKey;
  }
  
  public String getZipCode()
  {
    return this.zipCode;
  }
  
  public void setAddress1(String address1)
  {
    this.address1 = address1;
  }
  
  public void setAddress2(String address2)
  {
    this.address2 = address2;
  }
  
  public void setAddressName(String addressName)
  {
    this.addressName = addressName;
  }
  
  public void setAddressState(String addressState)
  {
    this.addressState = addressState;
  }
  
  public void setBillAccountKey(long billAccountKey)
  {
    this.billAccountKey = billAccountKey;
  }
  
  public void setBuildAccountKey(long buildAccountKey)
  {
    this.buildAccountKey = buildAccountKey;
  }
  
  public void setCity(String city)
  {
    this.city = city;
  }
  
  public void setClosedTime(DTimestamp closedTime)
  {
    this.closedTime = closedTime;
  }
  
  public void setCloseType(short closeType)
  {
    this.closeType = closeType;
  }
  
  public void setComment(String comment)
  {
    this.comment = comment;
  }
  
  public void setContactPerson(String contactPerson)
  {
    this.contactPerson = contactPerson;
  }
  
  public void setContactPhone(String contactPhone)
  {
    this.contactPhone = contactPhone;
  }
  
  public void setCustomer(String customer)
  {
    this.customer = customer;
  }
  
  public void setEmailAddress(String emailAddress)
  {
    this.emailAddress = emailAddress;
  }
  
  public void setEnteredTime(DTimestamp enteredTime)
  {
    this.enteredTime = enteredTime;
  }
  
  public void setFinishedTime(DTimestamp finishedTime)
  {
    this.finishedTime = finishedTime;
  }
  
  public void setNote(String note)
  {
    this.note = note;
  }
  
  public void setOrderItems(DWorkOrderItem[] orderItems)
  {
    this.orderItems = orderItems;
  }
  
  public void setOrderState(String orderState)
  {
    this.orderState = orderState;
  }
  
  public void setPromisedTime(DTimestamp promisedTime)
  {
    this.promisedTime = promisedTime;
  }
  
  public void setShipAccountKey(long shipAccountKey)
  {
    this.shipAccountKey = shipAccountKey;
  }
  
  public void setShippedTime(DTimestamp shippedTime)
  {
    this.shippedTime = shippedTime;
  }
  
  public void setShippingMethod(String shippingMethod)
  {
    this.shippingMethod = shippingMethod;
  }
  
  public void setStartTime(DTimestamp startTime)
  {
    this.startTime = startTime;
  }
  
  public void setState(short state)
  {
    this.state = state;
  }
  
  public void setStatus(short status)
  {
    this.status = status;
  }
  
  public void setUserAccountKey(long userAccountKey)
  {
    this.userAccountKey = userAccountKey;
  }
  
  public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes)
  {
    this.userDefinedAttributes = userDefinedAttributes;
  }
  
  public void setWorkInstructionKeys(long[] workInstructionKeys)
  {
    this.workInstructionKeys = workInstructionKeys;
  }
  
  public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged)
  {
    this.workInstructionKeysChanged = workInstructionKeysChanged;
  }
  
  public void setWorkInstructionListKey(long workInstructionListKey)
  {
    this.workInstructionListKey = workInstructionListKey;
  }
  
  public void setZipCode(String zipCode)
  {
    this.zipCode = zipCode;
  }
}
