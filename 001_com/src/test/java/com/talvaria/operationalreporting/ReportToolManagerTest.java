/*
 * Runs ReportToolManager through a full report cycle. The layout and variables are filled from
 * lots.jrxml, and a data set of one global value and two rows becomes a ReportInfo that is
 * previewed, exported to PDF, CSV and JSON, and sent to a printer that does not exist. The second
 * test builds a ReportInfo straight from JasperReports and checks that a user password alone
 * yields an encrypted PDF. The third runs ReportToolViewer.main in a child JVM, closes its window
 * from inside, and expects exit status 0.
 */
package com.talvaria.operationalreporting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.util.JRSaver;
import org.junit.jupiter.api.Test;

/**
 * Imports a report design, fills it with a data set, previews it, exports it to PDF, CSV and JSON
 * and prints it to a printer that is not there, through the ReportToolManager.
 */
public class ReportToolManagerTest {

	@Test
	public void importFillPreviewExportPrint() throws Exception {
		ReportToolManager manager = ReportToolManager.getReportToolManager(null);
		ReportVariablesDescription vars = new ReportVariablesDescription("Lots", null);
		// TITLE is set below as a global value, while LOT and QTY are set per row; QTY has the
		// default 5.
		vars.addVariableOfClass(true, "TITLE", "title", "java.lang.String", "");
		vars.addVariableOfClass(false, "LOT", "lot", "java.lang.String", "");
		vars.addVariableOfClass(false, "QTY", "quantity", "java.lang.Integer", Integer.valueOf(5));
		ReportLayoutInfo layout = new ReportLayoutInfo("Lots", null);
		String design = new File(getClass().getResource("lots.jrxml").toURI()).getPath();
		manager.importReportDesign(design, layout, vars);
		// Importing the design marks the layout as changed.
		assertTrue(layout.hasChanged());

		ReportDataSet data = new ReportDataSet();
		data.setGlobalVariable("TITLE", "Lots of today");
		data.setDynamicVariable("LOT", "LOT-1");
		data.setDynamicVariable("QTY", "12");
		// addRow closes the first row (LOT-1, 12). The second row sets only LOT, so its QTY falls
		// back to the default 5, which the CSV check looks for.
		data.addRow();
		data.setDynamicVariable("LOT", "LOT-2");
		ReportInfo report = manager.generateReport(layout, data, vars, Locale.US);
		assertEquals(1, report.getNoOfPages());

		// The preview opens a Swing window, so it is called on the event thread, with exceptions
		// wrapped for invokeAndWait.
		SwingUtilities.invokeAndWait(() -> {
			try {
				manager.previewReport(report, null);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		ReportToolViewer viewer = null;
		// The viewer is found by type among all open windows; if several are showing, the last one
		// wins.
		for (Window w : Window.getWindows())
			if (w instanceof ReportToolViewer && w.isShowing())
				viewer = (ReportToolViewer) w;
		assertTrue(viewer != null, "no preview shown");
		viewer.dispose();

		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		manager.exportReportToPDF(report, pdf);
		// ISO-8859-1 maps each byte to one char, so the %PDF header can be matched as text.
		assertTrue(pdf.toString(StandardCharsets.ISO_8859_1).startsWith("%PDF"));
		ByteArrayOutputStream csv = new ByteArrayOutputStream();
		manager.exportReportToCSV(report, csv);
		String text = csv.toString(StandardCharsets.UTF_8);
		// All four values from the two rows must appear; the CSV text is the failure message.
		assertTrue(text.contains("LOT-1") && text.contains("12") && text.contains("LOT-2") && text.contains("5"), text);
		ByteArrayOutputStream json = new ByteArrayOutputStream();
		manager.exportReportToJson(report, json);
		assertTrue(json.toString(StandardCharsets.UTF_8).contains("LOT-2"), json.toString());

		// No printer here: a named printer that does not exist is refused before anything is sent.
		assertThrows(RuntimeException.class, () -> manager.printReport(report, "NoSuchPrinter", false, 1, false));
	}

	/** A PDF asked for encrypted with a user password and no owner password is encrypted. */
	@Test
	public void pdfWithAUserPasswordOnlyIsEncrypted() throws Exception {
		// The filled JasperPrint is set directly as the internal representation, so no layout or
		// variables are needed. JREmptyDataSource(1) gives one empty record.
		ReportInfo report = new ReportInfo("Lots", (String) null);
		report.setInternalRepresentation(JasperFillManager.fillReport(JasperCompileManager.compileReport(
			new File(getClass().getResource("lots.jrxml").toURI()).getPath()), new HashMap<>(), new JREmptyDataSource(1)));
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		ReportToolManager.getReportToolManager(null).exportReportToPDF(report, pdf, true, true, "reader", null, 0);
		// /Encrypt is the PDF entry present only in encrypted files.
		assertTrue(pdf.toString(StandardCharsets.ISO_8859_1).contains("/Encrypt"));
	}

	/** ReportToolViewer.main shows c:/temp/test.jrprint (relative here) and ends the program when closed. */
	@Test
	public void viewerMainEndsTheProgramWhenItsWindowCloses() throws Exception {
		// The child JVM runs in target/viewer-main, so the relative c:/temp path the viewer opens
		// resolves below this directory.
		File dir = new File("target/viewer-main");
		new File(dir, "c:/temp").mkdirs();
		// Saves a filled report at the path ReportToolViewer.main reads.
		JRSaver.saveObject(JasperFillManager.fillReport(JasperCompileManager.compileReport(
			new File(getClass().getResource("lots.jrxml").toURI()).getPath()), new HashMap<>(),
			new JREmptyDataSource(1)), new File(dir, "c:/temp/test.jrprint"));
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), CloseViewer.class.getName()).directory(dir).inheritIO().start();
		boolean ended = process.waitFor(60, TimeUnit.SECONDS);
		process.destroyForcibly();
		assertTrue(ended, "the program did not end");
		// CloseViewer's loop never returns, so status 0 means closing the viewer ended the JVM.
		assertEquals(0, process.exitValue());
	}

	/** Runs the viewer's main, closes its window once shown, and waits: only an exit ends it. */
	public static class CloseViewer {
		public static void main(String[] args) throws Exception {
			ReportToolViewer.main(args);
			// Never ends by itself: the program stops only if the close exits the JVM, or else the
			// parent's 60-second wait runs out.
			while (true) {
				for (Window w : Window.getWindows())
					if (w instanceof ReportToolViewer && w.isShowing())
						SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
				Thread.sleep(500);
			}
		}
	}
}
