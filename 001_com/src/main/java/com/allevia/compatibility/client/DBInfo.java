/*
 * Wraps a DDBInfo data object and answers questions about the active and historical database
 * connections and the site-wide settings stored with them. Most methods pass a value straight
 * through from the wrapped object. A few derive their results: the expected schema version is
 * parsed from a dotted string, isValidSchema compares it with the active schema version,
 * getHistoricalSiteId searches the historical site array, and the activity-set validation mode is
 * defaulted and matched against three string constants. The wrapped object is set only in the
 * constructor, so every result reflects whatever it currently holds.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DDBInfo;
import com.allevia.plantops.common.dataobjects.DSiteInfo;

import java.io.IOException;
import java.io.Serializable;

/**
 * Exposes information regarding the currently connected database.
 */
public class DBInfo implements Serializable {
	/**
	 * The three recognised activity-set validation modes, compared ignoring case; stopOnError is
	 * also the mode used when no value is stored.
	 */
	public static final String AS_VALIDATION_STOP_ON_ERROR = "stopOnError";

	public static final String AS_VALIDATION_RUN_ON_ERROR = "runOnError";
	
	public static final String AS_VALIDATION_DO_NOT_VALIDATE = "doNotValidate";
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Source for every getter; the constructor does not reject null, and with null each delegating
	 * call throws NullPointerException.
	 */
	private DDBInfo dDBInfo;

	public DBInfo(DDBInfo dDBInfo) {
		this.dDBInfo = dDBInfo;
	}

	/**
	 * Both serialization hooks run only the default mechanism, so dDBInfo is written and read as
	 * an ordinary field.
	 */
	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.defaultWriteObject();
	}

	/**
	 * Returns the name of the database.
	 */

	public String getActiveDBDatabaseName() {
		return dDBInfo.getActiveDBDatabaseName();
	}

	public String getActiveDBDatabaseProductName() {
		return dDBInfo.getActiveDBDatabaseProductName();
	}

	public short getActiveDBDatabaseProductType() {
		return dDBInfo.getActiveDBDatabaseProductType();
	}

	public String getActiveDBDatabaseProductVersion() {
		return dDBInfo.getActiveDBDatabaseProductVersion();
	}

	// Returns: The URL used to connect to the database system.
	public String getActiveDBDatabaseURL() {
		return dDBInfo.getActiveDBDatabaseURL();
	}

	public String getActiveDBDriverName() {
		return dDBInfo.getActiveDBDriverName();
	}

	public String getActiveDBDriverVersion() {
		return dDBInfo.getActiveDBDriverVersion();
	}

	public int getActiveDBSchemaMajorVersion() {
		return dDBInfo.getActiveDBSchemaMajorVersion();
	}

	public int getActiveDBSchemaMinorVersion() {
		return dDBInfo.getActiveDBSchemaMinorVersion();
	}

	public String getSiteId() {
		return dDBInfo.getActiveDBSiteId();
	}

	public int getSiteNumber() {
		return dDBInfo.getActiveDBSiteNumber();
	}

	public String getActiveDBUserName() {
		return dDBInfo.getActiveDBUserName();
	}

	/**
	 * Hands back the wrapped instance itself, so the caller and this wrapper share the same
	 * object.
	 */
	public DDBInfo getDDBInfo() {
		return this.dDBInfo;
	}

	// Returns: The product name of the historical database.
	public String getHistoricalDBDatabaseProductName() {
		return dDBInfo.getHistoricalDBDatabaseProductName();
	}

	public short getHistoricalDBDatabaseProductType() {
		return dDBInfo.getHistoricalDBDatabaseProductType();
	}

	public String getHistoricalDBDatabaseProductVersion() {
		return dDBInfo.getHistoricalDBDatabaseProductVersion();
	}

	// Returns: The URL used to connect to the database system.
	public String getHistoricalDBDatabaseURL() {
		return dDBInfo.getHistoricalDBDatabaseURL();
	}

	public String getHistoricalDBDriverName() {
		return dDBInfo.getHistoricalDBDriverName();
	}

	public String getHistoricalDBDriverVersion() {
		return dDBInfo.getHistoricalDBDriverVersion();
	}

	public int getHistoricalDBSchemaMajorVersion() {
		return dDBInfo.getHistoricalDBSchemaMajorVersion();
	}

	public int getHistoricalDBSchemaMinorVersion() {
		return dDBInfo.getHistoricalDBSchemaMinorVersion();
	}

	// Returns: The name of the user used to connect to the database.
	public String getHistoricalDBUserName() {
		return dDBInfo.getHistoricalDBUserName();
	}

	/**
	 * Linear scan where the first entry whose site number matches wins. A null array or no match
	 * gives null, so callers must handle a missing site.
	 */
	protected String getHistoricalSiteId(int siteNumber) {
		DSiteInfo[] siteInfoArray = dDBInfo.getHistoricalSiteInfo();

		if (siteInfoArray != null) {
			for (int i = 0; i < siteInfoArray.length; i++) {
				if (siteInfoArray[i].getSiteNumber() == siteNumber)
					return siteInfoArray[i].getSiteId();
			}
		}

		return null;
	}

	public short getHistoryLoggingLevel() {
		return dDBInfo.getHistoryLoggingLevel();
	}

	public int getMinPasswordLength() {
		return dDBInfo.getMinPwdLength();
	}

	public short getObjectRevisioningLevel() {
		return dDBInfo.getObjectRevisioningLevel();
	}

	public short getTransactionLoggingLevel() {
		return dDBInfo.getTransactionLoggingLevel();
	}

	public int getClientTimeout() {
		return dDBInfo.getClientTimeout();
	}

	/**
	 * Splits at the last dot. For "5.12" the dot is at index 1, giving major "5" and minor "12",
	 * so the result is {5, 12}. For "1.2.3" the major part "1.2" fails Integer.parseInt. With no
	 * dot, substring(0, -1) throws. Both cases reach the catch.
	 */
	public int[] getExpectedDBSchemaVersion() {
		try {
			String version = dDBInfo.getExpectedDBSchemaInfo().getVersion();
			return new int[] { Integer.parseInt(version.substring(0, version.lastIndexOf('.'))),
					Integer.parseInt(version.substring(version.lastIndexOf('.') + 1, version.length())) };
		}
		catch (Exception e) {
			// Missing or malformed expected version falls back to 0.0.
			return new int[] { 0, 0 };
		}

	}

	public int getSosFailoverClusterTimeout() {
		return dDBInfo.getSosFailoverClusterTimeout();
	}

	public int getSosFailoverConnectionTimeout() {
		return dDBInfo.getSosFailoverConnectionTimeout();
	}

	public int getSosFailoverPingPeriod() {
		return dDBInfo.getSosFailoverPingPeriod();
	}

	/**
	 * Returns true if the active schema version is at least the expected schema version.
	 */
	public boolean isValidSchema() {
		// The major versions are compared first, and the minor versions matter only when the
		// majors are equal. With expected {5, 12}, active 5.13 passes, 5.11 fails, 6.0 passes
		// regardless of its minor, and 4.99 fails. With the {0, 0} fallback, any non-negative
		// active version passes.
		int[] expectedSchemaVersion = this.getExpectedDBSchemaVersion();
		if (expectedSchemaVersion[0] <= this.getActiveDBSchemaMajorVersion()) {
			if (expectedSchemaVersion[0] != this.getActiveDBSchemaMajorVersion()
					|| expectedSchemaVersion[1] <= this.getActiveDBSchemaMinorVersion())
				return true;
		}
		return false;
	}

	/**
	 * Returns true when the connected database should use the internal Allevia Security Provider for security.
	 */
	public boolean isSecurityProviderIsAllevia() {
		return dDBInfo.isSecurityProviderIsAllevia();
	}

	public int getApplicationLogRetentionPeriod() {
		return dDBInfo.getApplicationLogRetentionPeriod();
	}

	public int getApplicationLogRetentionCount() {
		return dDBInfo.getApplicationLogRetentionCount();
	}

	public boolean isEnableConsolidatedLogging() {
		return dDBInfo.isEnableConsolidatedLogging();
	}

	public boolean isEnableDistributedEvent() {
		return dDBInfo.isEnableDistributedEvent();
	}

	public boolean isEnableKeyedObjectChangedEvent() {
		return dDBInfo.isEnableKeyedObjectChangedEvent();
	}

	public boolean isEnableServerStateChangeEvent() {
		return dDBInfo.isEnableServerStateChangeEvent();
	}

	public int getSublotQuantityConstraint() {
		return dDBInfo.getSublotQuantityConstraint();
	}

	public String getMessagingType() {
		return dDBInfo.getMessagingType();
	}

	public String getJmsServerUrl() {
		return dDBInfo.getJmsServerUrl();
	}

	public String getJmsPassword() {
		return dDBInfo.getJmsPassword();
	}

	public String getJmsUserName() {
		return dDBInfo.getJmsUserName();
	}

	public boolean isCaseSensitiveAuthentication() {
		// Reads the flag for non-Allevia authentication, despite the shorter method name.
		return dDBInfo.isCaseSensitiveNonAlleviaAuthentication();
	}

	public int getInventoryBatchSublotNameSpecification() {
		return dDBInfo.getInventoryBatchSublotNameSpecification();
	}

	public String getMailProtocolType() {
		return dDBInfo.getMailProtocol();
	}

	public String getMailUserName() {
		return dDBInfo.getMailUserName();
	}

	public String getMailPassword() {
		return dDBInfo.getMailPassword();
	}

	public int getMailServerPort() {
		return dDBInfo.getMailServerPort();
	}

	public int getMaxRowsInFilter() {
		return dDBInfo.getMaxRowsInFilter();
	}

	public int getIOServerSyncPeriod() {
		return dDBInfo.getIOServerSyncPeriod();
	}

	public int getIOServerNumberOfBackupNodes() {
		return dDBInfo.getIOServerNumberOfBackupNodes();
	}

	public String getCaseInSensitiveTargetCase() {
		return dDBInfo.getCaseInSensitiveTargetCase();
	}

	public boolean isFilterByUTC() {
		return dDBInfo.isFilterByUTC();
	}

	public boolean isOrderByUTC() {
		return dDBInfo.isOrderByUTC();
	}

	public String getDefaultESignatureDelimiter() {
		return dDBInfo.getDefaultESignatureDelimiter();
	}

	public int getDefaultESignatureHeaderLength() {
		return dDBInfo.getDefaultESignatureHeaderLength();
	}

	public String getRuntimeActivitySetValidation() {
		final String runtimeActivitySetValidation = dDBInfo.getRuntimeActivitySetValidation();
		// Null or empty falls back to stopOnError. Any other value is returned exactly as stored,
		// with its case kept and without being checked against the constants.
		return runtimeActivitySetValidation==null || runtimeActivitySetValidation.isEmpty() ? AS_VALIDATION_STOP_ON_ERROR : runtimeActivitySetValidation;
	}
	
	/**
	 * Stop-on-error is the catch-all: it is false only for runOnError or doNotValidate, in any
	 * case. So an unknown stored value such as "xyz" also gives true here. As a result, exactly
	 * one of the three predicates is true for any stored value. Each call re-reads the wrapped
	 * object rather than caching the mode.
	 */
	public boolean isRuntimeActivitySetValidationStopOnError() {
		return !(getRuntimeActivitySetValidation().equalsIgnoreCase(AS_VALIDATION_RUN_ON_ERROR) ||
				 getRuntimeActivitySetValidation().equalsIgnoreCase(AS_VALIDATION_DO_NOT_VALIDATE));		 		
	}
	
	/**
	 * True only for a case-insensitive match; the defaulted null or empty value gives false.
	 */
	public boolean isRuntimeActivitySetValidationRunOnError() {
		return getRuntimeActivitySetValidation().equalsIgnoreCase(AS_VALIDATION_RUN_ON_ERROR);
	}
	
	/**
	 * Like the run-on-error check, this never matches the stopOnError default, so an unset mode
	 * never disables validation.
	 */
	public boolean isRuntimeActivitySetValidationDoNotValidate() {
		return getRuntimeActivitySetValidation().equalsIgnoreCase(AS_VALIDATION_DO_NOT_VALIDATE);
	}

}
