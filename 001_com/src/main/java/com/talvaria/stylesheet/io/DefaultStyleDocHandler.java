package com.talvaria.stylesheet.io;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.stylesheet.elements.ColorValue;
import com.talvaria.stylesheet.elements.StyleDeclaration;
import com.talvaria.stylesheet.elements.StyleProperty;
import com.talvaria.stylesheet.elements.StyleRule;
import com.talvaria.stylesheet.elements.StyleSelectorList;
import com.talvaria.stylesheet.elements.StyleSheet;
import com.talvaria.stylesheet.elements.StyleValue;
import com.talvaria.stylesheet.elements.StyleValueList;
import com.talvaria.stylesheet.elements.Value;
import com.talvaria.stylesheet.manager.Validator;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.css.sac.SACMediaList;
import org.w3c.css.sac.SelectorList;

/**
 * Singleton SAC handler that builds a StyleSheet; it keeps parse state in fields, so one parse
 * must finish before the next begins.
 */
public class DefaultStyleDocHandler implements StyleDocHandler {

  private static DefaultStyleDocHandler INSTANCE = null;

  /** The stylesheet the handler is parsing, if the init doc type is stylesheet*/
  private StyleSheet styleSheet = null;

  private StyleRule styleRule = null;

  private StyleDeclaration styleDeclaration = null;

  private DefaultStyleDocHandler() {}

  public static synchronized DefaultStyleDocHandler getInstance() {
    return INSTANCE == null ?
        INSTANCE = new DefaultStyleDocHandler() : INSTANCE;
  }

  public void startDocument(InputSource input) throws CSSException {
    EventLog.Write("proceeding the document -> " +
                                     input.getURI());
    // A new sheet is created per document, so a later stylesheet parse replaces the earlier one.
    styleSheet = new StyleSheet();
  }

  public void comment(String text) throws CSSException {
    //do nothing
  }

  public void ignorableAtRule(String atRule) throws CSSException {
    //do nothing
  }

  public void namespaceDeclaration(String prefix, String uri) throws
      CSSException {
    //do nothing
  }

  public void importStyle(String uri, SACMediaList media, String defaultNamespaceURI) throws
      CSSException {
    //do nothing
  }

  public void startMedia(SACMediaList media) throws CSSException {
    //do nothing
  }

  public void endMedia(SACMediaList media) throws CSSException {
    //do nothing
  }

  public void startPage(String name, String pseudo_page) throws CSSException {
    //do nothing
  }

  public void endPage(String name, String pseudo_page) throws CSSException {
    //do nothing
  }

  public void startFontFace() throws CSSException {
    //do nothing
  }

  public void endFontFace() throws CSSException {
    //do nothing
  }

  /**
   * process the style selector
   * @param selectors the selector list parsed from the CSS document
   * @throws CSSException
   */
  public void startSelector(SelectorList selectors) throws CSSException {

    // Only the selectors the list accepts are kept; a rule with none is skipped entirely.
    StyleSelectorList validSelectors = new StyleSelectorList();
    //add all valid selector into handler
    validSelectors.addValidSelectors(selectors);
    if (validSelectors.hasValidSelectors() == false) {
      //set it as null and skip all processing with it
      styleRule = null;
      // A null styleRule makes property and endSelector ignore everything until the next selector.
      return;
    }

    styleRule = new StyleRule();

    //set the new style rules selectors
    styleRule.setSelectors(validSelectors);

    //create the rule's declaration block
    styleDeclaration = new StyleDeclaration();

    styleRule.setDeclarationBlock(styleDeclaration);

    //add new rule into stylesheet
    if (styleSheet != null) {
      // The rule is added before its properties arrive; endSelector takes it back out if it ends
      // up empty.
      styleSheet.addRule(styleRule);
    }
  }

  /**
   * 'attr(class)', attr should be removed.
   * @param valueStr String
   * @return String
   */
  private String removeAttrs(String valueStr){
    // Keeps only the text between the first '(' and first ')', so "attr(class)" becomes "class"; a
    // string containing "attr" but no parentheses makes substring throw.
    if(valueStr.indexOf("attr")!=-1){
      valueStr = valueStr.substring(valueStr.indexOf('(')+1 , valueStr.indexOf(')'));
    }
    return valueStr;
  }

  /**
   * process  the style properties of each style rule
   * @param name String the name of the prop
   * @param value LexicalUnit the prop's value
   * @param important boolean
   * @throws CSSException
   */
  public void property(String name, LexicalUnit value, boolean important) throws
      CSSException {

    if (styleRule == null) {
      return;
    }

    if (Validator.isPropertyNameValid(name)) {

      Value styleValue = null;
      String valueStr = null;

      // A single lexical unit becomes one value; a chain of units becomes a StyleValueList.
      if ( value.getNextLexicalUnit() == null) {
        switch (value.getLexicalUnitType()) {
          //LexicalUnit type constant, SAC_RGBCOLOR = 27
        case LexicalUnit.SAC_RGBCOLOR:
          styleValue = new ColorValue(value);
          break;
        default:
          valueStr = removeAttrs(value.toString());
          if( Validator.isColorNameValue(valueStr) ) {
            styleValue = new ColorValue( valueStr );
          }
          else {
             styleValue = new StyleValue(value);
          }
        }
      }
      else {
        styleValue = new StyleValueList(value);
      }

      // Properties that fail validation are dropped silently here; validate does its own logging.
      if(!validate(name,styleValue)){
        return;
      }

      StyleProperty directProp = new StyleProperty(name, styleValue);

      StyleRule currentRule = styleRule;

      //append the property to the current rule
      currentRule.getDeclarations().append(directProp);
    }
    else {
      EventLog.Write("Skipping invalid property name -> " +
                                       name);
    }
  }

  public void endSelector(SelectorList selectors) throws CSSException {

    if (styleRule == null) {
      return;
    }

    // A rule whose every property was rejected is discarded.
    if ( styleRule.getDeclarations().getLength() == 0) {

      EventLog.Write("Removing style rule not having any valid declarations -> " +
                                       styleRule.toString());
      //remove this rule from the stylesheet
      styleDeclaration = null;
      if (styleSheet != null) {
        // Called with no argument, so it relies on the empty rule being the last one added.
        styleSheet.removeRule();
      }
      styleRule = null;
    }
  }

  public void endDocument(InputSource source) throws CSSException {

    EventLog.Write( "Reached the end of the document -> " + source.getURI());

  }

  /**
   * Return the last property of the current declaration block
   * @return StyleProperty
   */
  public StyleProperty getStyleProperty() {
    // Throws NullPointerException when no declaration has been created yet.
    return this.styleDeclaration.getLastProperty();
  }

  public StyleDeclaration getStyleDeclaration(){
    return this.styleDeclaration;
  }

  public StyleRule getStyleRule(){
    return this.styleRule;
  }

  public StyleSheet getStyleSheet(){
    return this.styleSheet;
  }

  /**
   * Checks whether the value is valid for the named property
   * @param name String
   * @param value Value
   * @return boolean
   */
  private boolean validate(String name, Value value){

    // A color property accepts a ColorValue, or a non-ColorValue whose text is a valid color name;
    // other checks are skipped for color properties.
    if(Validator.isColorProperty(name)){
      if( ! (value instanceof ColorValue ) ){
        if(Validator.isColorNameValue(value.toString()))
        {
          EventLog.Write("The color property" + name + "has an invalid color value: "+value );
          return true;
        }
        else{
          return false;
        }
      }
    }else{
      if(!Validator.isPropertyValueValid(value)){

        EventLog.Write("Property with ivalid value " +
                                         "removed from the current Rule -> " +
                                         name + ": " + (value));
        return false;
      }

      if(!Validator.isNameValuePairValid(name,value)){
        EventLog.Write("Property name and value pair does not match, " +
                                         "removed from the current Rule -> " +
                                         name + ": " + value);
        return false;
      }
    }
    return true;
  }
}
