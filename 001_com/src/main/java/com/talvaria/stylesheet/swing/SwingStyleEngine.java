package com.talvaria.stylesheet.swing;

import com.talvaria.stylesheet.elements.ColorValue;
import com.talvaria.stylesheet.elements.StyleProperty;
import com.talvaria.stylesheet.elements.StyleValue;
import com.talvaria.stylesheet.elements.StyleValueList;
import com.talvaria.stylesheet.elements.Value;
import com.talvaria.stylesheet.event.PropertyEvent;
import com.talvaria.stylesheet.manager.AbstractEngine;
import com.talvaria.stylesheet.manager.Validator;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JViewport;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

/**
 * Style engine that applies style properties to Swing components.
 */
public class SwingStyleEngine
    extends AbstractEngine {
  private Logger log = Logger.getLogger(SwingStyleEngine.class);;

  public SwingStyleEngine() {}

  /**
   * Determines whether the given object is a container or not.
   * @param object Object under test
   * @return True if object is a container, false if not
   */
  @Override
  public boolean isContainer(Object object) {
    return object instanceof JComponent;
  }

  /**
   * Determines whether the given object is a component or not.
   * @param object Object under test
   * @return True if object is a component, false if not
   */
  @Override
  public boolean isComponent(Object object) {
    return object instanceof JComponent;
  }

  /**
   * Returns all components held by a given container.
   * @param object Container: component holder
   * @return Object[]: objects (components) held by the container
   */
  @Override
  public Object[] listComponentsOfContainer(Object object) {
    return ( (JComponent) object).getComponents();
  }

  /*
   * Applies a changed style property to the Swing component that is the
   * source of the event. Sources that are not JComponents are ignored.
   */
  @Override
  public void onPropertyChanged(PropertyEvent event) {
    StyleProperty property = event.getProperty();
    String name = property.getName();
    Value value = property.getValue();
    JComponent component = null;
    try {
      // Any event source that is not a JComponent ends the method here with nothing applied.
      component = (JComponent) event.getSource();
    }
    catch (ClassCastException ex) {
      return;
    }
    // The value's runtime type picks the branch: a ColorValue, a single StyleValue, or, in any
    // other case, the code casts to StyleValueList and throws ClassCastException if it is
    // something else.
    if (value instanceof ColorValue) {
      ColorValue colorValue = (ColorValue) value;
      // String.matches treats each name as a regex that must match the whole name, so "size" never
      // matches "font-size".
      if (name.matches("background-color")) {
        component.setBackground(colorValue.getColor());
      }
      else if (name.matches("foreground-color")) {
        component.setForeground(colorValue.getColor());
      }
      else if (name.matches("disabled-color")) {
        // The disabled color is applied only while the component is disabled and goes into the
        // background, overwriting any background-color.
        if (component.isEnabled() == true) {
          return;
        }
        else {
          // should compare previous state with current instead, but how?
          component.setBackground(colorValue.getColor());
        }
      }
      else if (name.matches("border-color")) {
        setBorderColor(component, colorValue);
      }
    }
    else if (value instanceof StyleValue) {
      StyleValue styleValue = (StyleValue) value;
      if (name.matches("height")) {
        // The current width is kept and all four sizes are pinned to it, so layout managers cannot
        // stretch or shrink the component afterward.
        Dimension size = new Dimension(component.getWidth(),
                                       styleValue.getIntegerValue());
        component.setSize(size);
        component.setPreferredSize(size);
        component.setMaximumSize(size);
        component.setMinimumSize(size);
      }
      else if (name.matches("border-style")) {
        // JViewport rejects setBorder with an exception, so border-style is skipped for viewports.
        if (!(component instanceof JViewport)) {
          setBorderStyle(component, styleValue);
        }
      }
      else if (name.matches("style")) {
        setStyle(component, styleValue);
      }
      else if (name.matches("cursor")) {
        setCursor(component, styleValue);
      }
      else if (name.matches("font-family")) {
        component.setFont(deriveFontFromFontFamily(component.getFont(),
                                                   value));
      }
      else if (name.matches("font-size")) {
        component.setFont(deriveFontFromValue(component.getFont(), value));
      }
      else if (name.matches("font-style")) {
        component.setFont(deriveFontFromValue(component.getFont(), value));
      }
      else if (name.matches("size")) {
        // This cast only succeeds if the value is a StyleValueList that is also a StyleValue;
        // otherwise it throws ClassCastException.
        StyleValueList valueList = (StyleValueList) value;
        StyleValue width = (StyleValue) valueList.getNext();
        StyleValue height = (StyleValue) valueList.getNext();
        component.setPreferredSize(
            new Dimension(width.getIntegerValue(),
                          height.getIntegerValue()));
      }
      else if (name.matches("bgimage")) {
        setBgImage(component, styleValue);
      }
    }
    else {
      // is a list of values
      StyleValueList valueList = (StyleValueList) value;
      if (name.matches("size")) {
        StyleValue width = (StyleValue) valueList.getNext();
        StyleValue height = (StyleValue) valueList.getNext();
        component.setPreferredSize(new
                                   Dimension(width.getIntegerValue(),
                                             height.getIntegerValue()));
      }
      /* test for name matching, and then iterate through all values, until
       * one that is available.
       */
      else if (name.matches("font-family")) {
        // get a list of the available fonts
        GraphicsEnvironment environment =
            GraphicsEnvironment.getLocalGraphicsEnvironment();
        String availableFontFamilyNames[] = environment.
            getAvailableFontFamilyNames();
        // iterate over the list of values entered
        // (i.e. font-family: arial courier)
        for (int i = 0; i < valueList.getLength(); i++) {
          String name1 = (valueList.item(i)).toString();
          // look up if the fonts are installed.
          for (int j = 0; j < availableFontFamilyNames.length; j++) {
            // Each requested name is used as a regex against the installed family names. The
            // first name that matches an installed family is applied and the method returns.
            if (availableFontFamilyNames[j].matches(name1)) {
              component.setFont(Font.decode(name1));
              // First available font found, leave method.
              return;
            }
          }
        }
      }
    }
  }

  /**
   * Specifies the set of additional property-value pairs that this engine
   * is able to interpret
   */
  @Override
  public void specifyCustomProperties() {
    // This registers the custom border-style property so the Validator accepts only the values in
    // BORDERSTYLE_VALUE_PATTERN.
    Validator.addPropertyValuePair("border-style",
                                   SwingConstants.BORDERSTYLE_VALUE_PATTERN);

  }

  /**
   * Returns the ID of an object
   * @param container Object under test
   * @return String the component's name, or an empty string
   */
  @Override
  public String getComponentID(Object container) {
    if (container instanceof JComponent) {
      JComponent component = (JComponent) container;
      String id = component.getName();
      // A component with no name gets "" rather than null.
      return id != null ? id : "";
    }
    return "";
  }


  /*###########################################################################*/
  /*###########################################################################*/
  // STYLE SETTING METHODS
  /*###########################################################################*/
  /*###########################################################################*/


  /**
   * Sets/changes the icon of a JLabel, JButton or JRadioButton to the image
   * at the given path.
   */
  private void setBgImage(JComponent component, StyleValue styleValue) {
    String filepath = styleValue.getStringValue();
    ImageIcon image = null;
    // database images ("db:" prefix) are not loaded here, only local files.
    String imgSource = filepath.substring(0, filepath.indexOf(':') + 1);
    if (imgSource.matches("db:") == false) {
      image = new ImageIcon(filepath);
    }
    // apply the image to the components that need it.
    if (image != null) {
      // Only labels, buttons and radio buttons get the icon; any other component ignores the
      // value.
      if (component instanceof JLabel) {
        ( (JLabel) component).setIcon(image);
      }
      else if (component instanceof JButton) {
        ( (JButton) component).setIcon(image);
      }
      else if (component instanceof JCheckBox) {
        // JCheckBox icons are left unchanged
      }
      else if (component instanceof JRadioButton) {
        ( (JRadioButton) component).setIcon(image);
      }
    }
  }

  /**
   * Sets a colored border for JLabels and JButtons
   */
  @Override
  protected void setBorderColor(JComponent component, ColorValue colorValue) {
    if (component instanceof JButton || component instanceof JLabel) {
      Border border = component.getBorder();
      // for such components that have been initially pre-set with a Border.
      if (border instanceof CompoundBorder) {
        // A compound border is replaced by a single line border only if its outer part is a
        // LineBorder; its inner part is dropped.
        if ( ( ( (CompoundBorder) border).getOutsideBorder()) instanceof LineBorder) {
          component.setBorder(BorderFactory.createLineBorder(colorValue.
              getColor()));
        }
      }
      // for components without border set
      else if (border instanceof LineBorder || border == null) {
        // Bevel, etched or empty borders are left as they are, so the border color does not
        // replace a border-style or style setting.
        component.setBorder(BorderFactory.createLineBorder(colorValue.
            getColor()));
      }
    }
  }

  /**
   * Sets the border style of the specified components
   */
  private void setBorderStyle(JComponent component, StyleValue styleValue) {
    String value = styleValue.getStringValue();
    // Value matching ignores case. Any unrecognised value leaves the border unchanged.
    if (value.equalsIgnoreCase("fixed-single")) {
      component.setBorder(BorderFactory.createLineBorder(Color.black));
    }
    if (value.equalsIgnoreCase("fixed-3d")) {
      component.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    }
    if (value.equalsIgnoreCase("raised-3d")) {
      component.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }
    if (value.equalsIgnoreCase("none")) {
      component.setBorder(BorderFactory.createEmptyBorder());
    }
  }

  /**
   * Sets/changes the cursor for the specified components
   */
  private void setCursor(JComponent component, StyleValue styleValue) {
    String value = styleValue.getStringValue();
    // An unrecognised cursor name leaves the cursor unchanged.
    if (value.equalsIgnoreCase("wait")) {
      component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    if (value.equalsIgnoreCase("default")) {
      component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    // hsplit maps to a north-resize cursor and vsplit to an east-resize cursor.
    if (value.equalsIgnoreCase("hsplit")) {
      component.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
    }
    if (value.equalsIgnoreCase("vsplit")) {
      component.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
    }
    if (value.equalsIgnoreCase("hand")) {
      component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
  }

  /**
   * Sets the type of border (flat, standard or superflat) for the specified
   * components
   */
  private void setStyle(JComponent component, StyleValue styleValue) {
    String value = styleValue.getStringValue();
    if (value.equalsIgnoreCase("flat")) {
      if (component instanceof JLabel) {
        // makes label blend with background
        component.setBorder(BorderFactory.createLineBorder(component.getBackground()));
      }
      else {
        component.setBorder(BorderFactory.createLineBorder(Color.black));
      }
    }
    else if (value.equalsIgnoreCase("standard")) {
      component.setBorder(BorderFactory.createEtchedBorder());
    }
    else if (value.equalsIgnoreCase("superflat")) {
      component.setBorder(BorderFactory.createEmptyBorder());
    }
  }

}
