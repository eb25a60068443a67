/*
 * Builds the DBTool component in a frame and clicks its Start button on the event thread. The test
 * thread then polls the status text area until it ends in Completed or Failed, or until 60 seconds
 * pass. It expects the success text and opens an admin connection on the same URL to read the
 * schema version the run produced. Before anything starts, a fresh directory is handed to the tool
 * through two system properties.
 */
package com.allevia.plantops.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBURL;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Opens the DBTool front end (under Xvfb where there is no display) and runs Initialize from it. */
public class DBToolTest {
    @Test
    void initializesFromTheWindow() throws Exception {
        // A new directory under target for each run, so files from earlier runs are not seen.
        File home = Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "dbtool").toFile();
        System.setProperty("standin.sqlserver.dir", home.getPath());
        System.setProperty("rockwell_client_dir", home.getPath());
        String url = "sql:type4:127.0.0.1:tool:sa:secret";
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame("DBTool");
            frame[0].getContentPane().add(new DBTool(new Object[] {url}).createComponents());
            frame[0].pack();
            frame[0].setVisible(true);
            ((AbstractButton) find(frame[0].getContentPane(), "Start")).doClick();
        });
        // Passing null returns the first JTextArea found in depth-first order.
        JTextArea status = (JTextArea) find(frame[0].getContentPane(), null);
        long end = System.currentTimeMillis() + 60000;
        // Checks both endings, so a failed run stops the wait early instead of taking the full
        // minute.
        while (!status.getText().endsWith("Completed") && !status.getText().endsWith("Failed") && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertEquals("Initialize Successfully Completed", status.getText());
        DBConnectionAdmin dbc = DBConnectionFactory.openAdminConnection(1, new DBURL(url, -1));
        // The version is read back from the database itself, confirming what Initialize wrote.
        assertEquals("104.05", dbc.getSchemaVersion());
        dbc.close();
        SwingUtilities.invokeAndWait(frame[0]::dispose);
    }

    /** The button with that text, or the text area when text is null. */
    private static Component find(Container c, String text) {
        // Depth-first: a matching child is returned before its own children are searched, and null
        // comes back when nothing in the tree matches.
        for (Component child : c.getComponents()) {
            if (text == null ? child instanceof JTextArea : child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
