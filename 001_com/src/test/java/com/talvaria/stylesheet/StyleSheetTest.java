/*
 * Checks the style sheet path: CSSLoader parses CSS text through an engine, GStyleManager applies
 * the resulting rules to a component tree, and CSSWriter saves the sheet so it can be read back.
 * The Swing test covers type selectors, a name selector, a dropped rule and the round trip. Two
 * tests use ProductionCentreUIStyleEngine with that library's own controls. The last test points
 * LoggingUtility at a log4j properties file and reads the log that results.
 */
package com.talvaria.stylesheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.ui.FlatButton;
import com.allevia.compatibility.ui.Panel;
import com.talvaria.stylesheet.elements.StyleSheet;
import com.talvaria.stylesheet.io.CSSLoader;
import com.talvaria.stylesheet.io.CSSWriter;
import com.talvaria.stylesheet.logging.LoggingUtility;
import com.talvaria.stylesheet.logging.event.LoggingEvent;
import com.talvaria.stylesheet.manager.GStyleManager;
import com.talvaria.stylesheet.productioncentresupport.ProductionCentreUIStyleEngine;
import com.talvaria.stylesheet.swing.SwingStyleEngine;
import java.awt.Color;
import java.awt.Point;
import java.io.FileReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import org.apache.log4j.Level;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.css.sac.InputSource;

/** A style sheet is loaded, applied to Swing components through the Swing engine and saved. */
class StyleSheetTest {

    /**
     * Covers the Swing engine end to end: parsing that drops one rule, matching by type and by
     * component name, and a write-then-read round trip.
     */
    @Test
    void styleSheetIsLoadedAppliedAndSaved(@TempDir Path dir) throws Exception {
        SwingStyleEngine engine = new SwingStyleEngine();
        // The same loader, tied to this engine, reads the saved file again below, so both loads
        // parse against the same engine.
        CSSLoader loader = CSSLoader.getInstance(engine);
        StyleSheet sheet = loader.loadStyleSheet(new InputSource(new StringReader(String.join("\n",
            "JPanel { background-color: rgb(10,20,30); }",
            "JLabel#title { foreground-color: red; border-style: fixed-single; }",
            "JButton { height: 40; cursor: sideways; }",
            "JTextField { cursor: sideways; }"))));
        // The dropped rule is JTextField, whose only declaration is cursor: sideways. JButton also
        // declares that cursor but keeps its rule through the valid height.
        assertEquals(3, sheet.getRulesCount()); // the rule with no valid declaration is dropped

        JPanel panel = new JPanel();
        JLabel title = new JLabel("Title");
        // The name is what JLabel#title matches, so the unnamed "other" label keeps its default
        // foreground, as checked below.
        title.setName("title");
        JLabel other = new JLabel("Other");
        JButton button = new JButton("OK");
        panel.add(title);
        panel.add(other);
        panel.add(button);
        // Styles the panel and the children added above, not only the panel itself.
        new GStyleManager(engine, sheet).applyStyle(panel);
        assertEquals(new Color(10, 20, 30), panel.getBackground());
        assertEquals(Color.RED, title.getForeground());
        // fixed-single border style is turned into a LineBorder.
        assertTrue(title.getBorder() instanceof LineBorder);
        assertNotEquals(Color.RED, other.getForeground());
        // The height declaration shows up in the preferred size.
        assertEquals(40, button.getPreferredSize().height);

        String file = dir.resolve("style.css").toString();
        // Written to a file in the temporary directory, which JUnit deletes after the test.
        CSSWriter.getInstance().saveCSS(sheet, file);
        StyleSheet back = loader.loadStyleSheet(new InputSource(new FileReader(file)));
        // Comparing toString output checks that the round trip keeps the rules as toString renders
        // them.
        assertEquals(sheet.toString(), back.toString());
    }

    /** A location in a style sheet moves any control, not only a flat button. */
    @Test
    void locationMovesAPanel() throws Exception {
        // Uses the library's engine, since Panel and FlatButton are that library's controls rather
        // than Swing ones.
        ProductionCentreUIStyleEngine engine = new ProductionCentreUIStyleEngine();
        StyleSheet sheet = CSSLoader.getInstance(engine).loadStyleSheet(new InputSource(new StringReader(
            "Panel { location: 10, 20; }")));
        Panel panel = new Panel();
        new GStyleManager(engine, sheet).applyStyle(panel);
        // The location is read from the wrapped JComponent, where the style was applied.
        assertEquals(new Point(10, 20), panel.getJComponent().getLocation());
    }

    /** A flat button's text can be aligned middle-right from a style sheet. */
    @Test
    void textAlignMiddleRightAlignsAFlatButton() throws Exception {
        ProductionCentreUIStyleEngine engine = new ProductionCentreUIStyleEngine();
        StyleSheet sheet = CSSLoader.getInstance(engine).loadStyleSheet(new InputSource(new StringReader(
            "FlatButton { text-align: middleright; }")));
        FlatButton button = new FlatButton();
        new GStyleManager(engine, sheet).applyStyle(button);
        // middleright is expected to reach the button as the value 20.
        assertEquals(20, button.getTextAlign());
    }

    /** A log4j configuration file that is loaded is the one events are logged through. */
    @Test
    void loadedLoggingConfigurationLogsEvents(@TempDir Path dir) throws Exception {
        Path log = dir.resolve("styles.log");
        Path conf = dir.resolve("log4j.properties");
        // The root logger at INFO writes bare messages (%m%n) to a file in the temporary
        // directory, so the log holds only the message text.
        Files.writeString(conf, String.join("\n",
            "log4j.rootLogger=INFO, file",
            "log4j.appender.file=org.apache.log4j.FileAppender",
            "log4j.appender.file.File=" + log,
            "log4j.appender.file.layout=org.apache.log4j.PatternLayout",
            "log4j.appender.file.layout.ConversionPattern=%m%n"));
        LoggingUtility.loadConfiguration(conf.toString());
        // The level is given as log4j's INFO integer, which passes the root INFO threshold.
        LoggingUtility.log(new LoggingEvent(this, "styles applied", Level.INFO_INT));
        // trim drops the line separator that %n appends.
        assertEquals("styles applied", Files.readString(log).trim());
    }
}
