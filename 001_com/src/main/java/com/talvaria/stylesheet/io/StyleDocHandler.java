/*
 * SAC document handler that also exposes the sheet, rule, declaration and property it built, so a
 * parse result can be read after parsing returns.
 */
package com.talvaria.stylesheet.io;

import com.talvaria.stylesheet.elements.StyleDeclaration;
import com.talvaria.stylesheet.elements.StyleProperty;
import com.talvaria.stylesheet.elements.StyleRule;
import com.talvaria.stylesheet.elements.StyleSheet;

import org.w3c.css.sac.DocumentHandler;

public interface StyleDocHandler extends DocumentHandler{

  public StyleSheet getStyleSheet();

  public StyleRule getStyleRule();

  public StyleDeclaration getStyleDeclaration();

  public StyleProperty getStyleProperty();
}
