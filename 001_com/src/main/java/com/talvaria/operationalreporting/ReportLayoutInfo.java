package com.talvaria.operationalreporting;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * The layout of a report design: the design's XML, which is what is stored with the design, its
 * page size and format, a changed flag set by the report tool when it altered the design, the
 * report tool's compiled design (not saved) and the dangling variables, those the design uses but
 * the report data definition does not declare.
 */
public class ReportLayoutInfo implements Serializable {

	private String reportDescription;

	private String reportAsXml;

	/**
	 * Page size, format, changed flag, file path and dangling variables are not in getSaveable;
	 * only the XML is stored.
	 */
	private int pageWidth;

	private int pageHeight;

	private String pageFormat;

	private boolean changed;

	private String filePath;

	/**
	 * Transient: null after deserialization until the design is compiled again.
	 */
	private transient Object internalRepresentation;

	/** Entries are String[3]: name, description and value class name. */
	private Vector danglingVariables = new Vector();

	/**
	 * A layout from its stored form (see getSaveable); null for a design without layout yet.
	 */
	public ReportLayoutInfo(String reportDescription, byte[] saveable) {
		this.reportDescription = reportDescription;
		// UTF-8, matching getSaveable; null bytes leave the layout without XML.
		this.reportAsXml = (saveable != null) ? new String(saveable, StandardCharsets.UTF_8) : null;
	}

	public synchronized String getReportDescription() {
		return reportDescription;
	}

	public synchronized void setReportDescription(String reportDescription) {
		this.reportDescription = reportDescription;
	}

	public synchronized String getReportAsXml() {
		return reportAsXml;
	}

	public synchronized void setReportAsXml(String reportAsXml) {
		this.reportAsXml = reportAsXml;
	}

	/**
	 * The stored form: the XML as UTF-8 bytes; null without XML.
	 */
	public synchronized byte[] getSaveable() {
		return (reportAsXml != null) ? reportAsXml.getBytes(StandardCharsets.UTF_8) : null;
	}

	/**
	 * Sets the page size and the name of its format (a standard size or user-defined).
	 */
	public synchronized void setPageFormat(int pageWidth, int pageHeight, String pageFormat) {
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
		// Stored as given, without checking the size against the format name.
		this.pageFormat = pageFormat;
	}

	public synchronized int getPageWidth() {
		return pageWidth;
	}

	public synchronized int getPageHeight() {
		return pageHeight;
	}

	public synchronized String getPageFormat() {
		return pageFormat;
	}

	public synchronized boolean hasChanged() {
		return changed;
	}

	public synchronized void setChanged(boolean changed) {
		this.changed = changed;
	}

	/**
	 * Records the file the design was last exported to or imported from.
	 */
	public synchronized void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * The report tool's compiled design, or null when it has not been compiled in this session.
	 */
	public synchronized Object getInternalRepresentation() {
		return internalRepresentation;
	}

	public synchronized void setInternalRepresentation(Object internalRepresentation) {
		this.internalRepresentation = internalRepresentation;
	}

	public synchronized void resetDanglingVariables() {
		// A fresh vector; copies returned earlier by getDanglingVariables are not affected.
		danglingVariables = new Vector();
	}

	public synchronized void addDanglingVariable(String name, String description, String valueClassName) {
		// No duplicate check; adding a name twice gives two entries.
		danglingVariables.add(new String[] { name, description, valueClassName });
	}

	/**
	 * The dangling variables found by the last export or reset, each a String[3] of name,
	 * description and value class name.
	 */
	public synchronized Vector getDanglingVariables() {
		// A copy of the vector, so callers can iterate it while variables are added or reset. The
		// String[] entries are shared, not copied.
		return new Vector(danglingVariables);
	}

	public String toString() {
		// The path in brackets appears only once setFilePath gave one.
		return reportDescription + (filePath != null ? " [" + filePath + "]" : "");
	}
}
