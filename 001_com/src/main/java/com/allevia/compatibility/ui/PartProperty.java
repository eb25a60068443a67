package com.allevia.compatibility.ui;

/**
 * Plain holder for one named property of a part configuration.
 */
public class PartProperty {

  /**
   * Both fields start null and neither setter checks its argument.
   */
  private String name;
  private String value;


  public String getName() {
    return name;
  }


  public String getValue() {
    return value;
  }


  public void setName(String name) {
    this.name = name;
  }


  public void setValue(String value) {
    this.value = value;
  }

}
