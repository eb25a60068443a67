/*
 * Carries a snapshot of server-side database facts and system settings to clients as a JAXB-mapped
 * bean. These cover the name, product, driver, schema version and account details of the active
 * and historical databases, plus logging, event, retry, failover, messaging, mail and filtering
 * settings. Each property is one private field whose getter and setter store and return the value
 * unchanged, so nothing is checked or derived. A freshly built instance has 0, false or null in
 * every field, and some of those defaults carry meaning per the field comments, such as 0 retry
 * values keeping the client defaults.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about the databases the server is connected to (the active database and the
 * historical operational data store) and the system-wide settings the server hands to its
 * clients: logging levels, failover, messaging, mail and retry settings.
 */
@XmlRootElement
@XmlType(name = "DDBInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DDBInfo extends DDataObject {

	/**
	 * The active database fields and the historical ones below form two parallel sets, each with a
	 * product name, type, version, URL, driver name and version, schema major and minor version,
	 * and user name; only the active set also has a database name, site id and site number.
	 */
	private String activeDBDatabaseName;
	private String activeDBDatabaseProductName;
	/**
	 * Product type is stored as a short, and no allowed values are enforced or listed in this
	 * class.
	 */
	private short activeDBDatabaseProductType;
	private String activeDBDatabaseProductVersion;
	private String activeDBDatabaseURL;
	private String activeDBDriverName;
	private String activeDBDriverVersion;
	/**
	 * The schema version is split into two ints, major and minor; both read 0 on a new object,
	 * which these fields alone cannot tell apart from a real version 0.0.
	 */
	private int activeDBSchemaMajorVersion;
	private int activeDBSchemaMinorVersion;
	/**
	 * The site id is a string and the site number an int, set separately; nothing here keeps them
	 * consistent with each other or with historicalSiteInfo.
	 */
	private String activeDBSiteId;
	private int activeDBSiteNumber;
	private String activeDBUserName;
	private int applicationLogRetentionCount;
	private int applicationLogRetentionPeriod;
	/**
	 * A string rather than a boolean or enum; no set of accepted values is defined here, and null
	 * is stored as is.
	 */
	private String caseInSensitiveTargetCase;
	private boolean caseSensitiveNonAlleviaAuthentication;
	/**
	 * The client timeout is an int whose unit is not stated here, unlike the retry waits, which
	 * the field comments give in milliseconds.
	 */
	private int clientTimeout;
	/**
	 * The delimiter and header length are set independently; on a new instance the delimiter is
	 * null and the length 0.
	 */
	private String defaultESignatureDelimiter;
	private int defaultESignatureHeaderLength;
	/**
	 * The four enable flags and the two UTC flags further down are independent booleans; setting
	 * one never changes another, and all of them start false.
	 */
	private boolean enableConsolidatedLogging;
	private boolean enableDistributedEvent;
	private boolean enableKeyedObjectChangedEvent;
	private boolean enableServerStateChangeEvent;
	/**
	 * The schema version the server expects the active database to have.
	 */
	private DExpectedDBSchemaInfo expectedDBSchemaInfo;
	private boolean filterByUTC;
	private String historicalDBDatabaseProductName;
	private short historicalDBDatabaseProductType;
	private String historicalDBDatabaseProductVersion;
	private String historicalDBDatabaseURL;
	private String historicalDBDriverName;
	private String historicalDBDriverVersion;
	private int historicalDBSchemaMajorVersion;
	private int historicalDBSchemaMinorVersion;
	private String historicalDBUserName;
	/**
	 * One entry per site held in the historical database; may be null.
	 */
	private DSiteInfo[] historicalSiteInfo;
	/**
	 * The history and transaction logging levels and the object revisioning level are shorts whose
	 * allowed values are not defined here; each defaults to 0.
	 */
	private short historyLoggingLevel;
	private int inventoryBatchSublotNameSpecification;
	/**
	 * The node count and sync period are plain ints; any int, including a negative one, is stored
	 * as given.
	 */
	private int ioServerNumberOfBackupNodes;
	private int ioServerSyncPeriod;
	/**
	 * The JMS user name, password and server URL are three independent strings; none is checked
	 * against the others or against messagingType.
	 */
	private String jmsPassword;
	private String jmsServerUrl;
	private String jmsUserName;
	private String mailPassword;
	private String mailProtocol;
	/**
	 * The mail server port is an int that defaults to 0; together with mailProtocol, mailUserName
	 * and mailPassword it makes up the mail settings, none of which is checked here.
	 */
	private int mailServerPort;
	private String mailUserName;
	/**
	 * Upper bound, in milliseconds, of the wait before a transaction is redone; 0 or less keeps the client default.
	 */
	private long maxElapseRetry;
	/**
	 * The row limit for filters is an int; a new object reports 0, and no setter here rejects 0 or
	 * negative limits.
	 */
	private int maxRowsInFilter;
	private String messagingType;
	/**
	 * Lower bound, in milliseconds, of the wait before a transaction is redone; 0 or less keeps the client default.
	 */
	private long minElapseRetry;
	/**
	 * The minimum password length is an int stored as given; a new instance reports 0.
	 */
	private int minPwdLength;
	private short objectRevisioningLevel;
	private boolean orderByUTC;
	/**
	 * How often a failed transaction is redone; 0 or less keeps the client default.
	 */
	private int redoRetry;
	/**
	 * "stopOnError", "runOnError" or "doNotValidate"; null or empty means stop on error.
	 */
	private String runtimeActivitySetValidation;
	private boolean securityProviderIsAllevia;
	/**
	 * Whether clients may reach the server over SOAP/HTTP when RMI fails.
	 */
	private boolean soapFailoverAllowed;
	/**
	 * The three failover timing values are ints with no unit stated here; each reads 0 until set,
	 * and this class does not tie them to soapFailoverAllowed.
	 */
	private int sosFailoverClusterTimeout;
	private int sosFailoverConnectionTimeout;
	private int sosFailoverPingPeriod;
	/**
	 * The sublot quantity constraint, like the inventory batch sublot name specification above, is
	 * an int code; this class attaches no meaning to its values.
	 */
	private int sublotQuantityConstraint;
	private short transactionLoggingLevel;

	/**
	 * The no-argument constructor sets nothing, which JAXB needs so it can create the object
	 * before calling the setters while reading XML.
	 */
	public DDBInfo() {
	}

	public String getActiveDBDatabaseName() {
		return activeDBDatabaseName;
	}

	public void setActiveDBDatabaseName(String activeDBDatabaseName) {
		this.activeDBDatabaseName = activeDBDatabaseName;
	}

	public String getActiveDBDatabaseProductName() {
		return activeDBDatabaseProductName;
	}

	public void setActiveDBDatabaseProductName(String activeDBDatabaseProductName) {
		this.activeDBDatabaseProductName = activeDBDatabaseProductName;
	}

	public short getActiveDBDatabaseProductType() {
		return activeDBDatabaseProductType;
	}

	public void setActiveDBDatabaseProductType(short activeDBDatabaseProductType) {
		this.activeDBDatabaseProductType = activeDBDatabaseProductType;
	}

	public String getActiveDBDatabaseProductVersion() {
		return activeDBDatabaseProductVersion;
	}

	public void setActiveDBDatabaseProductVersion(String activeDBDatabaseProductVersion) {
		this.activeDBDatabaseProductVersion = activeDBDatabaseProductVersion;
	}

	public String getActiveDBDatabaseURL() {
		return activeDBDatabaseURL;
	}

	public void setActiveDBDatabaseURL(String activeDBDatabaseURL) {
		this.activeDBDatabaseURL = activeDBDatabaseURL;
	}

	public String getActiveDBDriverName() {
		return activeDBDriverName;
	}

	public void setActiveDBDriverName(String activeDBDriverName) {
		this.activeDBDriverName = activeDBDriverName;
	}

	public String getActiveDBDriverVersion() {
		return activeDBDriverVersion;
	}

	public void setActiveDBDriverVersion(String activeDBDriverVersion) {
		this.activeDBDriverVersion = activeDBDriverVersion;
	}

	public int getActiveDBSchemaMajorVersion() {
		return activeDBSchemaMajorVersion;
	}

	public void setActiveDBSchemaMajorVersion(int activeDBSchemaMajorVersion) {
		this.activeDBSchemaMajorVersion = activeDBSchemaMajorVersion;
	}

	public int getActiveDBSchemaMinorVersion() {
		return activeDBSchemaMinorVersion;
	}

	public void setActiveDBSchemaMinorVersion(int activeDBSchemaMinorVersion) {
		this.activeDBSchemaMinorVersion = activeDBSchemaMinorVersion;
	}

	public String getActiveDBSiteId() {
		return activeDBSiteId;
	}

	public void setActiveDBSiteId(String activeDBSiteId) {
		this.activeDBSiteId = activeDBSiteId;
	}

	public int getActiveDBSiteNumber() {
		return activeDBSiteNumber;
	}

	public void setActiveDBSiteNumber(int activeDBSiteNumber) {
		this.activeDBSiteNumber = activeDBSiteNumber;
	}

	public String getActiveDBUserName() {
		return activeDBUserName;
	}

	public void setActiveDBUserName(String activeDBUserName) {
		this.activeDBUserName = activeDBUserName;
	}

	public int getApplicationLogRetentionCount() {
		return applicationLogRetentionCount;
	}

	public void setApplicationLogRetentionCount(int applicationLogRetentionCount) {
		this.applicationLogRetentionCount = applicationLogRetentionCount;
	}

	public int getApplicationLogRetentionPeriod() {
		return applicationLogRetentionPeriod;
	}

	public void setApplicationLogRetentionPeriod(int applicationLogRetentionPeriod) {
		this.applicationLogRetentionPeriod = applicationLogRetentionPeriod;
	}

	public String getCaseInSensitiveTargetCase() {
		return caseInSensitiveTargetCase;
	}

	public void setCaseInSensitiveTargetCase(String caseInSensitiveTargetCase) {
		this.caseInSensitiveTargetCase = caseInSensitiveTargetCase;
	}

	public boolean isCaseSensitiveNonAlleviaAuthentication() {
		return caseSensitiveNonAlleviaAuthentication;
	}

	public void setCaseSensitiveNonAlleviaAuthentication(boolean caseSensitiveNonAlleviaAuthentication) {
		this.caseSensitiveNonAlleviaAuthentication = caseSensitiveNonAlleviaAuthentication;
	}

	public int getClientTimeout() {
		return clientTimeout;
	}

	public void setClientTimeout(int clientTimeout) {
		this.clientTimeout = clientTimeout;
	}

	public String getDefaultESignatureDelimiter() {
		return defaultESignatureDelimiter;
	}

	public void setDefaultESignatureDelimiter(String defaultESignatureDelimiter) {
		this.defaultESignatureDelimiter = defaultESignatureDelimiter;
	}

	public int getDefaultESignatureHeaderLength() {
		return defaultESignatureHeaderLength;
	}

	public void setDefaultESignatureHeaderLength(int defaultESignatureHeaderLength) {
		this.defaultESignatureHeaderLength = defaultESignatureHeaderLength;
	}

	public boolean isEnableConsolidatedLogging() {
		return enableConsolidatedLogging;
	}

	public void setEnableConsolidatedLogging(boolean enableConsolidatedLogging) {
		this.enableConsolidatedLogging = enableConsolidatedLogging;
	}

	public boolean isEnableDistributedEvent() {
		return enableDistributedEvent;
	}

	public void setEnableDistributedEvent(boolean enableDistributedEvent) {
		this.enableDistributedEvent = enableDistributedEvent;
	}

	public boolean isEnableKeyedObjectChangedEvent() {
		return enableKeyedObjectChangedEvent;
	}

	public void setEnableKeyedObjectChangedEvent(boolean enableKeyedObjectChangedEvent) {
		this.enableKeyedObjectChangedEvent = enableKeyedObjectChangedEvent;
	}

	public boolean isEnableServerStateChangeEvent() {
		return enableServerStateChangeEvent;
	}

	public void setEnableServerStateChangeEvent(boolean enableServerStateChangeEvent) {
		this.enableServerStateChangeEvent = enableServerStateChangeEvent;
	}

	/**
	 * Returns the stored reference, not a copy.
	 */
	public DExpectedDBSchemaInfo getExpectedDBSchemaInfo() {
		return expectedDBSchemaInfo;
	}

	public void setExpectedDBSchemaInfo(DExpectedDBSchemaInfo expectedDBSchemaInfo) {
		this.expectedDBSchemaInfo = expectedDBSchemaInfo;
	}

	public boolean isFilterByUTC() {
		return filterByUTC;
	}

	public void setFilterByUTC(boolean filterByUTC) {
		this.filterByUTC = filterByUTC;
	}

	public String getHistoricalDBDatabaseProductName() {
		return historicalDBDatabaseProductName;
	}

	public void setHistoricalDBDatabaseProductName(String historicalDBDatabaseProductName) {
		this.historicalDBDatabaseProductName = historicalDBDatabaseProductName;
	}

	public short getHistoricalDBDatabaseProductType() {
		return historicalDBDatabaseProductType;
	}

	public void setHistoricalDBDatabaseProductType(short historicalDBDatabaseProductType) {
		this.historicalDBDatabaseProductType = historicalDBDatabaseProductType;
	}

	public String getHistoricalDBDatabaseProductVersion() {
		return historicalDBDatabaseProductVersion;
	}

	public void setHistoricalDBDatabaseProductVersion(String historicalDBDatabaseProductVersion) {
		this.historicalDBDatabaseProductVersion = historicalDBDatabaseProductVersion;
	}

	public String getHistoricalDBDatabaseURL() {
		return historicalDBDatabaseURL;
	}

	public void setHistoricalDBDatabaseURL(String historicalDBDatabaseURL) {
		this.historicalDBDatabaseURL = historicalDBDatabaseURL;
	}

	public String getHistoricalDBDriverName() {
		return historicalDBDriverName;
	}

	public void setHistoricalDBDriverName(String historicalDBDriverName) {
		this.historicalDBDriverName = historicalDBDriverName;
	}

	public String getHistoricalDBDriverVersion() {
		return historicalDBDriverVersion;
	}

	public void setHistoricalDBDriverVersion(String historicalDBDriverVersion) {
		this.historicalDBDriverVersion = historicalDBDriverVersion;
	}

	public int getHistoricalDBSchemaMajorVersion() {
		return historicalDBSchemaMajorVersion;
	}

	public void setHistoricalDBSchemaMajorVersion(int historicalDBSchemaMajorVersion) {
		this.historicalDBSchemaMajorVersion = historicalDBSchemaMajorVersion;
	}

	public int getHistoricalDBSchemaMinorVersion() {
		return historicalDBSchemaMinorVersion;
	}

	public void setHistoricalDBSchemaMinorVersion(int historicalDBSchemaMinorVersion) {
		this.historicalDBSchemaMinorVersion = historicalDBSchemaMinorVersion;
	}

	public String getHistoricalDBUserName() {
		return historicalDBUserName;
	}

	public void setHistoricalDBUserName(String historicalDBUserName) {
		this.historicalDBUserName = historicalDBUserName;
	}

	/**
	 * Returns the array itself, not a copy, so a caller that writes to an element changes what
	 * this object holds; the field comment allows null here.
	 */
	public DSiteInfo[] getHistoricalSiteInfo() {
		return historicalSiteInfo;
	}

	/**
	 * Keeps the caller's array as given, so later writes to that array by the caller show through
	 * this object.
	 */
	public void setHistoricalSiteInfo(DSiteInfo[] historicalSiteInfo) {
		this.historicalSiteInfo = historicalSiteInfo;
	}

	public short getHistoryLoggingLevel() {
		return historyLoggingLevel;
	}

	public void setHistoryLoggingLevel(short historyLoggingLevel) {
		this.historyLoggingLevel = historyLoggingLevel;
	}

	public int getInventoryBatchSublotNameSpecification() {
		return inventoryBatchSublotNameSpecification;
	}

	public void setInventoryBatchSublotNameSpecification(int inventoryBatchSublotNameSpecification) {
		this.inventoryBatchSublotNameSpecification = inventoryBatchSublotNameSpecification;
	}

	/**
	 * The accessors spell IO in upper case while the field uses io, so the JAXB property name
	 * follows the getter and setter pair; rename both together.
	 */
	public int getIOServerNumberOfBackupNodes() {
		return ioServerNumberOfBackupNodes;
	}

	public void setIOServerNumberOfBackupNodes(int ioServerNumberOfBackupNodes) {
		this.ioServerNumberOfBackupNodes = ioServerNumberOfBackupNodes;
	}

	public int getIOServerSyncPeriod() {
		return ioServerSyncPeriod;
	}

	public void setIOServerSyncPeriod(int ioServerSyncPeriod) {
		this.ioServerSyncPeriod = ioServerSyncPeriod;
	}

	public String getJmsPassword() {
		return jmsPassword;
	}

	public void setJmsPassword(String jmsPassword) {
		this.jmsPassword = jmsPassword;
	}

	public String getJmsServerUrl() {
		return jmsServerUrl;
	}

	public void setJmsServerUrl(String jmsServerUrl) {
		this.jmsServerUrl = jmsServerUrl;
	}

	public String getJmsUserName() {
		return jmsUserName;
	}

	public void setJmsUserName(String jmsUserName) {
		this.jmsUserName = jmsUserName;
	}

	public String getMailPassword() {
		return mailPassword;
	}

	public void setMailPassword(String mailPassword) {
		this.mailPassword = mailPassword;
	}

	public String getMailProtocol() {
		return mailProtocol;
	}

	public void setMailProtocol(String mailProtocol) {
		this.mailProtocol = mailProtocol;
	}

	public int getMailServerPort() {
		return mailServerPort;
	}

	public void setMailServerPort(int mailServerPort) {
		this.mailServerPort = mailServerPort;
	}

	public String getMailUserName() {
		return mailUserName;
	}

	public void setMailUserName(String mailUserName) {
		this.mailUserName = mailUserName;
	}

	/**
	 * Returns the upper bound as stored. Nothing here keeps it at or above minElapseRetry, so a
	 * value of 100 with minElapseRetry at 500 is stored and returned unchanged.
	 */
	public long getMaxElapseRetry() {
		return maxElapseRetry;
	}

	public void setMaxElapseRetry(long maxElapseRetry) {
		this.maxElapseRetry = maxElapseRetry;
	}

	public int getMaxRowsInFilter() {
		return maxRowsInFilter;
	}

	public void setMaxRowsInFilter(int maxRowsInFilter) {
		this.maxRowsInFilter = maxRowsInFilter;
	}

	public String getMessagingType() {
		return messagingType;
	}

	public void setMessagingType(String messagingType) {
		this.messagingType = messagingType;
	}

	public long getMinElapseRetry() {
		return minElapseRetry;
	}

	public void setMinElapseRetry(long minElapseRetry) {
		this.minElapseRetry = minElapseRetry;
	}

	public int getMinPwdLength() {
		return minPwdLength;
	}

	public void setMinPwdLength(int minPwdLength) {
		this.minPwdLength = minPwdLength;
	}

	public short getObjectRevisioningLevel() {
		return objectRevisioningLevel;
	}

	public void setObjectRevisioningLevel(short objectRevisioningLevel) {
		this.objectRevisioningLevel = objectRevisioningLevel;
	}

	public boolean isOrderByUTC() {
		return orderByUTC;
	}

	public void setOrderByUTC(boolean orderByUTC) {
		this.orderByUTC = orderByUTC;
	}

	/**
	 * A stored 3 is returned as 3; 0 and -1 alike fall under the field comment's client default.
	 */
	public int getRedoRetry() {
		return redoRetry;
	}

	public void setRedoRetry(int redoRetry) {
		this.redoRetry = redoRetry;
	}

	/**
	 * Returns the raw string without normalizing case or spaces; a new instance returns null,
	 * which the field comment treats as stop on error.
	 */
	public String getRuntimeActivitySetValidation() {
		return runtimeActivitySetValidation;
	}

	public void setRuntimeActivitySetValidation(String runtimeActivitySetValidation) {
		this.runtimeActivitySetValidation = runtimeActivitySetValidation;
	}

	public boolean isSecurityProviderIsAllevia() {
		return securityProviderIsAllevia;
	}

	public void setSecurityProviderIsAllevia(boolean securityProviderIsAllevia) {
		this.securityProviderIsAllevia = securityProviderIsAllevia;
	}

	/**
	 * The getter and setter use SOAP in upper case over the soapFailoverAllowed field; the value
	 * starts false, so a new instance does not allow the SOAP/HTTP fallback.
	 */
	public boolean isSOAPFailoverAllowed() {
		return soapFailoverAllowed;
	}

	public void setSOAPFailoverAllowed(boolean soapFailoverAllowed) {
		this.soapFailoverAllowed = soapFailoverAllowed;
	}

	public int getSosFailoverClusterTimeout() {
		return sosFailoverClusterTimeout;
	}

	public void setSosFailoverClusterTimeout(int sosFailoverClusterTimeout) {
		this.sosFailoverClusterTimeout = sosFailoverClusterTimeout;
	}

	public int getSosFailoverConnectionTimeout() {
		return sosFailoverConnectionTimeout;
	}

	public void setSosFailoverConnectionTimeout(int sosFailoverConnectionTimeout) {
		this.sosFailoverConnectionTimeout = sosFailoverConnectionTimeout;
	}

	public int getSosFailoverPingPeriod() {
		return sosFailoverPingPeriod;
	}

	public void setSosFailoverPingPeriod(int sosFailoverPingPeriod) {
		this.sosFailoverPingPeriod = sosFailoverPingPeriod;
	}

	public int getSublotQuantityConstraint() {
		return sublotQuantityConstraint;
	}

	public void setSublotQuantityConstraint(int sublotQuantityConstraint) {
		this.sublotQuantityConstraint = sublotQuantityConstraint;
	}

	/**
	 * This is the last accessor pair. Like every other setter in this class, it assigns only its
	 * own field, so the order of setter calls never changes the result.
	 */
	public short getTransactionLoggingLevel() {
		return transactionLoggingLevel;
	}

	public void setTransactionLoggingLevel(short transactionLoggingLevel) {
		this.transactionLoggingLevel = transactionLoggingLevel;
	}
}
