/*
 * Holds the pattern of allowed border-style values, extending the shared style constants.
 */
package com.talvaria.stylesheet.swing;

import com.talvaria.stylesheet.manager.GStyleConstants;

public interface SwingConstants
    extends GStyleConstants {
  /**
   * SwingStyleEngine.specifyCustomProperties registers this pattern with the Validator for the
   * "border-style" property.
   */
  public final static String BORDERSTYLE_VALUE_PATTERN = 
      "(none|fixed-single|fixed-3d|raised-3d|etched)";

}
