/*
 * Tests CommonLogManager: getDSTopInstance returns a named java.util.logging logger with a top and
 * a detail HTML file log, and addLogComponent gives a further category handlers of its own. The
 * first test checks level filtering, what each file holds, and that a repeat call returns the same
 * logger without adding handlers. The second checks that a category set to OFF does not stop those
 * handlers from passing a SEVERE record.
 */
package com.allevia.common.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The common log manager gives a component a top and a detail HTML log at the configured level. */
class CommonLogManagerTest {

    @Test
    void writesTopAndDetailLogsAtTheConfiguredLevel(@TempDir Path dir) throws Exception {
        Properties props = new Properties();
        props.put("LogLevel", "WARNING");
        // %g is the FileHandler generation number, so the first files are top0.html and
        // detail0.html, which are read below.
        String top = dir.resolve("logs/top%g.html").toString();
        String detail = dir.resolve("logs/detail%g.html").toString();
        Logger logger = CommonLogManager.getDSTopInstance("common.log.test", top, detail, props, new HtmlFormatter("Test"));
        // Keeps records away from the parent console handlers so that only this logger's file
        // handlers receive them.
        logger.setUseParentHandlers(false);
        // INFO is below the configured WARNING, so this record must appear in neither file.
        logger.info("not written");
        logger.log(Level.WARNING, "written", new IllegalStateException("cause text"));
        // Flushed so the files hold the records before they are read.
        for (Handler h : logger.getHandlers()) {
            h.flush();
        }
        String topText = Files.readString(dir.resolve("logs/top0.html"));
        String detailText = Files.readString(dir.resolve("logs/detail0.html"));
        assertTrue(topText.contains("written") && !topText.contains("not written"), topText);
        // The detail log must carry the exception's class; the top log is checked only for the
        // message.
        assertTrue(detailText.contains("IllegalStateException"), detailText);

        // a second call for the same component keeps the first handlers
        int handlers = logger.getHandlers().length;
        // Same name gives the same Logger, and the handler count stays as before.
        assertSame(logger, CommonLogManager.getDSTopInstance("common.log.test", top, detail, props, new HtmlFormatter("Test")));
        assertEquals(handlers, logger.getHandlers().length);
    }

    @Test
    void aQuietThirdPartyCategoryLeavesTheSharedTopHandlersOpen(@TempDir Path dir) throws Exception {
        Properties props = new Properties();
        props.put("LogLevel", "WARNING");
        CommonLogManager.getDSTopInstance("common.log.shared.test", dir.resolve("top%g.html").toString(),
                dir.resolve("detail%g.html").toString(), props, new HtmlFormatter("Test"));
        // Setting the category to OFF must not lower the level of the handlers it gets.
        CommonLogManager.addLogComponent("common.log.quiet.library", Level.OFF);
        Handler[] shared = Logger.getLogger("common.log.quiet.library").getHandlers();
        assertTrue(shared.length > 0);
        for (Handler h : shared) {
            // Each handler must still pass a SEVERE record; the handler's level is the failure
            // message.
            assertTrue(h.isLoggable(new LogRecord(Level.SEVERE, "top component record")), h.getLevel().toString());
        }
    }
}
