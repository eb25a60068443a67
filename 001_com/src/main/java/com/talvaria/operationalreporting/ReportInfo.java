package com.talvaria.operationalreporting;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A generated report (a printout): its XML form, which is what is stored with the report, the
 * number of pages, and the report tool's in-memory printout (a JasperPrint), which is not saved
 * and is rebuilt from the XML when missing.
 */
public class ReportInfo implements Serializable {

	private String reportDescription;

	private String reportAsXml;

	/**
	 * Not part of the stored form; a report built from saved bytes has 0 pages until setNoOfPages.
	 */
	private int noOfPages;

	/**
	 * Transient: null after deserialization, and must then be rebuilt from the XML.
	 */
	private transient Object internalRepresentation;

	/**
	 * A report from the XML form of its printout.
	 */
	public ReportInfo(String reportDescription, String reportAsXml) {
		this.reportDescription = reportDescription;
		this.reportAsXml = reportAsXml;
	}

	/**
	 * A report from its stored form (see getSaveable).
	 */
	public ReportInfo(String reportDescription, byte[] saveable) {
		// Decoded as UTF-8, the charset getSaveable writes, so non-ASCII text survives the round
		// trip. Null bytes give null XML.
		this(reportDescription, (saveable != null) ? new String(saveable, StandardCharsets.UTF_8) : null);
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

	public synchronized int getNoOfPages() {
		return noOfPages;
	}

	public synchronized void setNoOfPages(int noOfPages) {
		this.noOfPages = noOfPages;
	}

	/**
	 * The report tool's printout, or null when it has not been built in this session.
	 */
	public synchronized Object getInternalRepresentation() {
		return internalRepresentation;
	}

	public synchronized void setInternalRepresentation(Object internalRepresentation) {
		this.internalRepresentation = internalRepresentation;
	}

	public String toString() {
		return reportDescription + " (" + noOfPages + " pages)";
	}
}
