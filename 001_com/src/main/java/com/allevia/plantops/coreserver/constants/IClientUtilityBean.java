/*
 * Names the bean ClientUtilityBean and its utility operations, each as a String constant equal to
 * its identifier. They cover data reads, statement execution, mail, log entries and the database
 * time.
 */
package com.allevia.plantops.coreserver.constants;

public interface IClientUtilityBean {
	public static final String ClientUtilityBean = "ClientUtilityBean";
	/**
	 * Reads come in Active and Historical variants, each in a plain and a StoredProc form, giving
	 * four distinct names.
	 */
	public static final String getStoredProcArrayDataFromActive = "getStoredProcArrayDataFromActive";
	public static final String getStoredProcArrayDataFromHistorical = "getStoredProcArrayDataFromHistorical";
	public static final String getArrayDataFromActive = "getArrayDataFromActive";
	public static final String getArrayDataFromHistorical = "getArrayDataFromHistorical";
	public static final String sendEmailWithAttachments = "sendEmailWithAttachments";
	public static final String createAppLogEntry = "createAppLogEntry";
	public static final String executeStatements = "executeStatements";
	public static final String generateWhereClause = "generateWhereClause";
	public static final String sendEmail = "sendEmail";
	public static final String getDBSystemTime = "getDBSystemTime";
}
