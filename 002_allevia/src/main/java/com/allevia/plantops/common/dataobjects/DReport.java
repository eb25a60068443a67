package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A printed report. A master entry (report kind 0) holds the report design key and the printed
 * picture; a history entry (for example a reprint) holds neither, only the key of its master in
 * the report super key. Master and history entries share the GUID.
 */
@XmlRootElement
@XmlType(name = "DReport", namespace = "dataobjects.common.plantops.allevia.com")
public class DReport extends DCategorical implements IExtendable {
	private String guid;
	private int nrOfPrintouts;
	private String printedByUser;
	private String printedOnStation;
	/**
	 * Shared by reference, not copied.
	 */
	private byte[] printedReport;
	/**
	 * Defaults to 0, the value a history entry carries, until set.
	 */
	private long reportDesignKey;
	private int reportKind;
	private long reportSuperKey;
	/**
	 * The counter is a long while nrOfPrintouts is an int; both start at 0.
	 */
	private long reprintCounter;
	private DUDAInstance userDefinedAttributes;

	public DReport() {
	}

	/**
	 * Gets the GUID of the report.
	 */
	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Gets the number of printouts.
	 */
	public int getNrOfPrintouts() {
		return nrOfPrintouts;
	}

	public void setNrOfPrintouts(int nrOfPrintouts) {
		this.nrOfPrintouts = nrOfPrintouts;
	}

	/**
	 * Gets the name of the user who printed the report.
	 */
	public String getPrintedByUser() {
		return printedByUser;
	}

	public void setPrintedByUser(String printedByUser) {
		this.printedByUser = printedByUser;
	}

	/**
	 * Gets the name of the station the report was printed on.
	 */
	public String getPrintedOnStation() {
		return printedOnStation;
	}

	public void setPrintedOnStation(String printedOnStation) {
		this.printedOnStation = printedOnStation;
	}

	/**
	 * Gets the printed picture of the report; null for a history entry.
	 */
	public byte[] getPrintedReport() {
		return printedReport;
	}

	/**
	 * Later changes to the caller's array show in this report, and changes made through the
	 * returned array reach it too.
	 */
	public void setPrintedReport(byte[] printedReport) {
		this.printedReport = printedReport;
	}

	/**
	 * Gets the key of the report design; 0 for a history entry.
	 */
	public long getReportDesignKey() {
		return reportDesignKey;
	}

	public void setReportDesignKey(long reportDesignKey) {
		this.reportDesignKey = reportDesignKey;
	}

	/**
	 * Gets the kind of the report: 0 for a master entry, otherwise a history entry.
	 */
	public int getReportKind() {
		return reportKind;
	}

	/**
	 * Only 0 marks a master. Any other value, negatives included, makes checkMaster return false.
	 */
	public void setReportKind(int reportKind) {
		this.reportKind = reportKind;
	}

	/**
	 * Gets the key of the master entry of a history entry; 0 for a master entry.
	 */
	public long getReportSuperKey() {
		return reportSuperKey;
	}

	/**
	 * Kind and super key are set separately and never checked against each other, so callers keep
	 * them consistent.
	 */
	public void setReportSuperKey(long reportSuperKey) {
		this.reportSuperKey = reportSuperKey;
	}

	/**
	 * Gets the number of reprints of the report.
	 */
	public long getReprintCounter() {
		return reprintCounter;
	}

	public void setReprintCounter(long reprintCounter) {
		this.reprintCounter = reprintCounter;
	}

	/**
	 * Gets the user defined attributes of the object.
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	/**
	 * Tells whether this report is a master entry, that is whether its report kind is 0.
	 */
	public boolean checkMaster() {
		// A new report has kind 0, so it counts as a master until setReportKind is given another
		// value.
		return reportKind == 0;
	}
}
