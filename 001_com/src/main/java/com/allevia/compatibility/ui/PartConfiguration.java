/*
 * Holds one part's configuration: its number, revision, an effectivity start and end, and its
 * properties. Each field is read and written through a plain getter and setter with no checks, so
 * any of them may be null until it is set.
 */
package com.allevia.compatibility.ui;

public class PartConfiguration {

  private String partNumber;
  private String partRevision;
  /**
   * Start and end are set independently, and nothing here orders them or requires both.
   */
  private Time effectivityStart;
  private Time effectivityEnd;
  /**
   * The setter stores the caller's array itself and the getter returns that same array, so a
   * change to its elements through either side is seen by both.
   */
  private PartProperty[] partProperties;


  public Time getEffectivityEnd() {
    return effectivityEnd;
  }


  public Time getEffectivityStart() {
    return effectivityStart;
  }


  public String getPartNumber() {
    return partNumber;
  }


  public PartProperty[] getPartProperties() {
    return partProperties;
  }


  public String getPartRevision() {
    return partRevision;
  }


  public void setEffectivityEnd(Time effectivityEnd) {
    this.effectivityEnd = effectivityEnd;
  }


  public void setEffectivityStart(Time effectivityStart) {
    this.effectivityStart = effectivityStart;
  }


  public void setPartNumber(String partNumber) {
    this.partNumber = partNumber;
  }


  public void setPartProperties(PartProperty[] partProperties) {
    this.partProperties = partProperties;
  }


  public void setPartRevision(String partRevision) {
    this.partRevision = partRevision;
  }

}
