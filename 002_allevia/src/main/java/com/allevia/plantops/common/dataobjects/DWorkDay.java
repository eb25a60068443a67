/*
 * Describes one work day for JAXB: a day index, its work events, audit info and a work schedule
 * key, each kept exactly as set.
 */
package com.allevia.plantops.common.dataobjects;

@javax.xml.bind.annotation.XmlRootElement
@javax.xml.bind.annotation.XmlType(name = "DWorkDay", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkDay
  extends DKeyed
  implements IAuditable
{
  private DAuditInfo auditInfo;
  /**
   * A short with no range check here, so any value a caller sets, negatives included, is stored
   * unchanged.
   */
  private short dayIndex;
  private DWorkEvent[] workEvents;
  /**
   * A primitive that reads 0 until set; nothing here checks that the key refers to an existing
   * schedule.
   */
  private long workScheduleKey;
  
  public DAuditInfo getAuditInfo()
  {
    return this.auditInfo;
  }
  
  public short getDayIndex()
  {
    return this.dayIndex;
  }
  
  public DWorkEvent[] getWorkEvents()
  {
    return this.workEvents;
  }
  
  public long getWorkScheduleKey()
  {
    return this.workScheduleKey;
  }
  
  public void setAuditInfo(DAuditInfo auditInfo)
  {
    this.auditInfo = auditInfo;
  }
  
  public void setDayIndex(short dayIndex)
  {
    this.dayIndex = dayIndex;
  }
  
  public void setWorkEvents(DWorkEvent[] workEvents)
  {
    this.workEvents = workEvents;
  }
  
  public void setWorkScheduleKey(long workScheduleKey)
  {
    this.workScheduleKey = workScheduleKey;
  }
}
