/*
 * Holds the inputs of a produce transaction as a bean that JAXB can bind. Callers fill it through
 * the setters. Under JAXB's default access rules, each public getter/setter pair becomes an XML
 * element, written under the type name and namespace declared on the class. Each accessor only
 * reads or writes one field, with no checks, so any rules on keys, types or names belong to the
 * code that consumes the object.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DTransactionProduceParam", namespace="dataobjects.common.plantops.allevia.com")
public class DTransactionProduceParam
  extends DAbstractTransactionParam
{
  /**
   * The fields have package access, so classes in this package can read and write them without the
   * accessors; a primitive key or type that is never set stays zero.
   */
  long namedPathKey;
  long partKey;
  long processStepKey;
  long processStepResourceKey;
  short processStepResourceType;
  /**
   * The String and object fields stay null until set; nothing in this class supplies a default.
   */
  String producedBatchName;
  DTimestamp producedSublotExpirationTime;
  String producedSublotName;
  DMeasuredValue produceQuantity;
  int productionType;
  long targetContainerKey;
  short targetContainerType;
  String targetSublotName;
  long[] userSpecifiedPSCSIKeys;
  
  public long getNamedPathKey()
  {
    return this.namedPathKey;
  }
  
  public long getPartKey()
  {
    return this.partKey;
  }
  
  public long getProcessStepKey()
  {
    return this.processStepKey;
  }
  
  public long getProcessStepResourceKey()
  {
    return this.processStepResourceKey;
  }
  
  public short getProcessStepResourceType()
  {
    return this.processStepResourceType;
  }
  
  public String getProducedBatchName()
  {
    return this.producedBatchName;
  }
  
  public DTimestamp getProducedSublotExpirationTime()
  {
    return this.producedSublotExpirationTime;
  }
  
  public String getProducedSublotName()
  {
    return this.producedSublotName;
  }
  
  public DMeasuredValue getProduceQuantity()
  {
    return this.produceQuantity;
  }
  
  public int getProductionType()
  {
    return this.productionType;
  }
  
  public long getTargetContainerKey()
  {
    return this.targetContainerKey;
  }
  
  public short getTargetContainerType()
  {
    return this.targetContainerType;
  }
  
  public String getTargetSublotName()
  {
    return this.targetSublotName;
  }
  
  /**
   * With nillable=false, a null array is left out of the XML rather than written as an element
   * marked nil; each long in a non-null array is written as its own repeated element.
   */
  @XmlElement(nillable=false)
  public long[] getUserSpecifiedPSCSIKeys()
  {
    return this.userSpecifiedPSCSIKeys;
  }
  
  public void setNamedPathKey(long namedPathKey1)
  {
    this.namedPathKey = namedPathKey1;
  }
  
  public void setPartKey(long partKey1)
  {
    this.partKey = partKey1;
  }
  
  public void setProcessStepKey(long processStepKey1)
  {
    this.processStepKey = processStepKey1;
  }
  
  public void setProcessStepResourceKey(long processStepResourceKey1)
  {
    this.processStepResourceKey = processStepResourceKey1;
  }
  
  public void setProcessStepResourceType(short processStepResourceType1)
  {
    this.processStepResourceType = processStepResourceType1;
  }
  
  public void setProducedBatchName(String producedBatchName1)
  {
    this.producedBatchName = producedBatchName1;
  }
  
  public void setProducedSublotExpirationTime(DTimestamp producedSublotExpirationTime1)
  {
    this.producedSublotExpirationTime = producedSublotExpirationTime1;
  }
  
  public void setProducedSublotName(String producedSublotName1)
  {
    this.producedSublotName = producedSublotName1;
  }
  
  public void setProduceQuantity(DMeasuredValue produceQuantity1)
  {
    this.produceQuantity = produceQuantity1;
  }
  
  public void setProductionType(int productionType1)
  {
    this.productionType = productionType1;
  }
  
  public void setTargetContainerKey(long targetContainerKey1)
  {
    this.targetContainerKey = targetContainerKey1;
  }
  
  public void setTargetContainerType(short targetContainerType1)
  {
    this.targetContainerType = targetContainerType1;
  }
  
  public void setTargetSublotName(String targetSublotName1)
  {
    this.targetSublotName = targetSublotName1;
  }
  
  /**
   * Keeps the caller's array itself, not a copy, so later changes to that array show through the
   * getter and in any later marshalling.
   */
  public void setUserSpecifiedPSCSIKeys(long[] userSpecifiedPSCSIKeys1)
  {
    this.userSpecifiedPSCSIKeys = userSpecifiedPSCSIKeys1;
  }
}
