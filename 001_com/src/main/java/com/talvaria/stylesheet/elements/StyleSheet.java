/*
 * Keeps rules in insertion order for adding, positional lookup, removal and text output.
 */
package com.talvaria.stylesheet.elements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A standard implementation of StyleSheet
 * This containes a list of style rules
 */
public class StyleSheet implements Serializable {
  private ArrayList rules = null;
  
  public StyleSheet() {
    // Starts with room for 50 rules; the list still grows past that.
    rules = new ArrayList(50);
  }
  
  public void addRule(Rule rule) {
    rules.add(rule);
  }
  
  public void removeRule(int index) {
    rules.remove(index);
  }
  
  /**
   * Removes the most recently added rule; on an empty sheet the index is -1, so the list throws.
   */
  public void removeRule() {
    rules.remove(rules.size() - 1);
  }
  
  public Rule getRule(int index) {
    return (Rule) rules.get(index);
  }
  
  public int getRulesCount() {
    return rules.size();
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < rules.size(); i++) {
      StyleRule rule = (StyleRule) rules.get(i);
      sb.append(rule + "\r\n\r\n");
    }
    return sb.toString();
  }
  
}
