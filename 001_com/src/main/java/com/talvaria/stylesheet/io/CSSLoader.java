/*
 * Singleton front end over the Flute SAC parser that turns CSS text into this package's style
 * objects. The parser pushes SAC callbacks into the shared DefaultStyleDocHandler singleton, which
 * builds the sheet, rule and declaration objects. Each load method runs one parse and then reads
 * the handler's result back through its getters. Because the parser and handler are shared,
 * results of one parse sit in handler state until the next parse overwrites them. Errors are
 * reported through DefaultErrorHandler, which rethrows even warnings.
 */
package com.talvaria.stylesheet.io;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.stylesheet.elements.StyleDeclaration;
import com.talvaria.stylesheet.elements.StyleRule;
import com.talvaria.stylesheet.elements.StyleSheet;
import com.talvaria.stylesheet.elements.StyleValue;
import com.talvaria.stylesheet.elements.Value;
import com.talvaria.stylesheet.manager.Engine;

import java.io.IOException;
import java.io.StringReader;

import org.w3c.css.sac.DocumentHandler;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.SelectorList;
import org.w3c.flute.parser.ParseException;
import org.w3c.flute.parser.Parser;

public class CSSLoader {

  /** The low - level SAC parser the CSS class uses to parse */
  private Parser parser = null;

  private StyleSheet styleSheet = null;

  /** the singleton of the loader */
  private static CSSLoader INSTANCE = null;

  /** the interface in charge of CSS events handling */
  private StyleDocHandler handler = null;

  /** Constructor the only one instance of CSsLoader */
  private CSSLoader() {
    parser = new Parser();

    // The handler field is always null at this point, so the loader is wired to the
    // DefaultStyleDocHandler singleton.
    handler = (handler == null) ?
        DefaultStyleDocHandler.getInstance() : handler;
    setDocumentHandler(handler);
  }

  public static synchronized CSSLoader getInstance(Engine engine) {
    if (INSTANCE == null) {
      INSTANCE = new CSSLoader();
    }
    // This runs on every call, not only the first, so engine must be non-null each time.
    engine.specifyCustomProperties();
    return INSTANCE;
  }

  public void setDocumentHandler(DocumentHandler handler) {
    parser.setDocumentHandler(handler);
    // Each call installs a fresh DefaultErrorHandler, so parse problems surface as exceptions in
    // the load methods below.
    parser.setErrorHandler(new DefaultErrorHandler());
  }

  public StyleDeclaration loadDeclaration(InputSource in) {

    try {
      // The handler creates a declaration only in startSelector, so the input must be a whole rule
      // with a selector and a block.
      parser.parseRule(in);
    }
    catch (org.w3c.css.sac.CSSException e) {
      EventLog.logException(e, this, "loadDeclaration(InputSource in)");
    }
    catch (IOException e) {
      EventLog.logException(e, this, "loadDeclaration(InputSource in)");
    }
    // The declaration is read back even after a logged failure, so it may be partial or left over
    // from an earlier parse.
    return handler.getStyleDeclaration();
  }

  public StyleDeclaration loadDeclaration(String in) {
    return loadDeclaration(new InputSource(new StringReader(in)));
  }

  public StyleSheet loadStyleSheet(InputSource in) throws Exception{
    try {
      parser.parseStyleSheet(in);
    }
    catch (ParseException e) {
      EventLog.logException(e, this, "loadStyleSheet(InputSource in)");
      // The exceptions caught here are logged and then rethrown; any other exception propagates
      // without being logged.
      throw e;
    }
    catch (IOException e) {
      EventLog.logException(e, this, "loadStyleSheet(InputSource in)");
      throw e;
    }
    catch(IllegalStateException e){
      EventLog.logException(e, this, "loadStyleSheet(InputSource in)");
      e.printStackTrace();
      throw e;
    }

    // startDocument creates a new StyleSheet, so each successful call returns a sheet holding only
    // this input's rules.
    return handler.getStyleSheet();
  }

  /**
   * Parse a single StyleValue from an InputSource
   * @param in the inputsource to parse a style value from
   * @return the parsed style value
   */
  public Value loadPropertyValue(InputSource in) {
    try {
      return new StyleValue(parser.parsePropertyValue(in));
    }
    catch (org.w3c.css.sac.CSSException e) {}
    catch (IOException e) {
      EventLog.logException(e, this, "loadPropertyValue(InputSource in)");
    }
    return null;
  }

  public Value loadPropertyValue(String in) {
    return loadPropertyValue(new InputSource(new StringReader(in)));
  }

  public StyleRule loadStyleRule(InputSource in) {
    try {
      parser.parseRule(in);
    }
    catch (org.w3c.css.sac.CSSException e) {
      EventLog.logException(e, this, "loadStyleRule(InputSource in)");
    }
    catch (IOException e) {
      EventLog.logException(e, this, "loadStyleRule(InputSource in)");
    }
    // The result is null when no selector in the rule is valid, or when none of its declarations
    // survived validation.
    return handler.getStyleRule();
  }

  public SelectorList loadSelectors(InputSource in) {
    try {
      return parser.parseSelectors(in);
    }
    catch (org.w3c.css.sac.CSSException e) {
      EventLog.logException(e, this, "loadSelectors(InputSource in)");
    }
    catch (IOException e) {
      EventLog.logException(e, this, "loadSelectors(InputSource in)");
    }
    // Null means the selectors could not be parsed; the failure has already been logged.
    return null;
  }

}
