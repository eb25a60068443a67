/*
 * Forwards client utility requests (application log entries, where-clause generation, array and
 * stored procedure reads, SQL batches, email, object history, database time and a test call) to
 * proxies from the server's proxy factory. Client values are turned into D-prefixed data objects
 * before each call, and results are turned back into client values. createAppLogEntry,
 * executeStatements and sendEmail send a transaction info built by getCurrentTrxInfo, while reads
 * pass a new DReadInfo or null. All four getArrayDataFrom* overloads go through getArrayData, and
 * both stored procedure reads share toDSPDefinition.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.SPOutput;
import com.allevia.compatibility.client.SPParameter;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DEmailAttachment;
import com.allevia.plantops.common.dataobjects.DEmailMessage;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DSPDefinition;
import com.allevia.plantops.common.dataobjects.DSPOutput;
import com.allevia.plantops.common.dataobjects.DSPParameter;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.ISO8601CalendarFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

/**
 * Client-side facade for utility calls, delegating to the client utility proxy from the server's
 * proxy factory. Each method logs a failure to the event log and then either rethrows it as a
 * AlleviaException or returns it inside a Response.
 */
public class UtilityManager {

	/**
	 * Set only by the constructor and read through getServer by every proxy call and by both
	 * exception converters.
	 */
	private ServerImpl server;

	public ServerImpl getServer() {
		return server;
	}

	public UtilityManager(ServerImpl server) {
		this.server = server;
	}

	public void createAppLogEntry(
		String category,
		String text,
		AccessPrivilege NOT_USED_accessPrivilege)
		throws AlleviaException {

		try {
			// The access privilege only affects the privilege key inside the transaction info; see
			// getCurrentTrxInfo.
			getServer().getProxyFactory().getClientUtilityProxy().createAppLogEntry(
				category,
				text,
				getCurrentTrxInfo(NOT_USED_accessPrivilege));
		} catch (Exception e) {
			// The logged call text embeds category and text verbatim.
			EventLog.logException(e, this,
				"createAppLogEntry" +
				"(" + category +
				"," + text +
				")"
				);
			throw toAlleviaException(e);
		}
	}

	public String generateWhereClause(
		DFilter f)
		throws AlleviaException {

		try {
			// No setter is called on this DReadInfo, so unlike getArrayData no query timeout is
			// applied here.
			DReadInfo rInfo = new DReadInfo();
			return getServer().getProxyFactory().getClientUtilityProxy().generateWhereClause(
				f,
				rInfo);
		} catch (Exception e) {
			// Only the literal word filter is logged, not the filter's contents.
			EventLog.logException(e, this,
				"generateWhereClause(" +
				"filter" +
				")"
				);
			throw toAlleviaException(e);
		}
	}

	/**
	 * Starts from ObjectManager.copyTrxInfo of the server's current transaction info, then sets
	 * the privilege key: the privilege's getKey(), or -1 when the privilege is null.
	 */
	private DTrxInfo getCurrentTrxInfo(
		AccessPrivilege NOT_USED_accessPrivilege)
		throws Exception {

		DTrxInfo dTrxInfo = ObjectManager.copyTrxInfo(getServer().getTrxInfo().getCurrentTrxInfo());

		dTrxInfo.setAccessPrivilegeKey(NOT_USED_accessPrivilege == null ? -1 : NOT_USED_accessPrivilege.getKey());
		return dTrxInfo;
	}

	/**
	 * The four public overloads fix useHistorical (false for the active pair, true for the
	 * historical pair) and pass false for primaryKeyRequired when it is omitted.
	 */
	public Vector getArrayDataFromActive(
		String id,
		int queryTimeout)
		throws AlleviaException {
		return getArrayData(id, queryTimeout, false, false);
	}

	public Vector getArrayDataFromActive(
		String id,
		int queryTimeout,
		boolean primaryKeyRequired)
		throws AlleviaException {
		return getArrayData(id, queryTimeout, false, primaryKeyRequired);
	}

	public Vector getArrayDataFromHistorical(
		String id,
		int queryTimeout)
		throws AlleviaException {
		return getArrayData(id, queryTimeout, true, false);
	}

	public Vector getArrayDataFromHistorical(
		String id,
		int queryTimeout,
		boolean primaryKeyRequired)
		throws AlleviaException {
		return getArrayData(id, queryTimeout, true, primaryKeyRequired);
	}

	/**
	 * The two flags pick one of four proxy calls: useHistorical picks the historical or active
	 * source, and primaryKeyRequired picks the Ex variant. For example, (true, false) calls
	 * getArrayDataFromHistorical. Each returned row adds one element holding its getValues(), in
	 * the order the proxy returned the rows.
	 */
	protected Vector getArrayData(
		String id,
		int queryTimeout,
		boolean useHistorical,
		boolean primaryKeyRequired)
		throws AlleviaException {
		DReadInfo rInfo = new DReadInfo();
		// The caller's timeout travels to the server inside this DReadInfo, whichever of the four
		// variants is called.
		rInfo.setDatabaseQueryTimeout(queryTimeout);
		Vector result = new Vector();
		try {
			DDataSet dData = null;
			if (useHistorical) {
				if (primaryKeyRequired) {
					dData = getServer().getProxyFactory().getClientUtilityProxy().
						getArrayDataFromHistoricalEx(id, rInfo);
				} else {
					dData = getServer().getProxyFactory().getClientUtilityProxy().
						getArrayDataFromHistorical(id, rInfo);
				}
			} else {
				if (primaryKeyRequired) {
					dData = getServer().getProxyFactory().getClientUtilityProxy().
						getArrayDataFromActiveEx(id, rInfo);
				} else {
					dData = getServer().getProxyFactory().getClientUtilityProxy().
						getArrayDataFromActive(id, rInfo);
				}
			}
			// A null data set or a null row array gives an empty Vector rather than an error.
			if (dData != null) {
				DRow[] dRows = dData.getDataRows();
				if (dRows != null) {
					for (int i = 0; i < dRows.length; i++) {
						result.add(dRows[i].getValues());
					}
				}
			}
		} catch (Exception e) {
			// Only id, timeout and source are logged; primaryKeyRequired is not part of the logged
			// text.
			EventLog.logException(e, this,
				"getArrayData" +
				"(" + id +
				"," + queryTimeout +
				"," + useHistorical +
				")"
				);
			throw toAlleviaException(e);
		}
		return result;
	}

	/**
	 * Errors are not thrown here; they come back inside the Response. On success the result holds
	 * the SPOutput made by ManagerSupport.createSPOutput.
	 */
	public Response getStoredProcArrayDataFromActive(
		String spName,
		SPParameter[] inputParams,
		SPParameter returnParam) throws AlleviaException {

		Response response = new Response();
		try {
			DSPDefinition spDefinition = toDSPDefinition(spName, inputParams, returnParam);

			DSPOutput dData = null;
			dData = getServer().getProxyFactory().getClientUtilityProxy().
				getStoredProcArrayDataFromActive(
					spDefinition,
					null);

			SPOutput spOutput = ManagerSupport.createSPOutput(dData);

			response.setResult(spOutput);
		} catch (Exception e) {
			EventLog.logException(e, this,
				"getStoredProcArrayDataFromActive" +
				"(" + spName +
				")"
				);
			// The Response from toResponse replaces the one created above, so an error Response
			// never carries a result.
			response = toResponse(e);
		}
		return response;
	}

	/**
	 * Same flow as the active variant but against the historical source, and errors likewise come
	 * back in the Response instead of being thrown.
	 */
	public Response getStoredProcArrayDataFromHistorical(
		String spName,
		SPParameter[] inputParams,
		SPParameter returnParam)
		throws AlleviaException {

		Response response = new Response();
		try {
			DSPDefinition spDefinition = toDSPDefinition(spName, inputParams, returnParam);

			DSPOutput dData = null;
			dData = getServer().getProxyFactory().getClientUtilityProxy().
				getStoredProcArrayDataFromHistorical(
					spDefinition,
					null);

			SPOutput spOutput = ManagerSupport.createSPOutput(dData);

			response.setResult(spOutput);
		} catch (Exception e) {
			EventLog.logException(e, this,
				"getStoredProcArrayDataFromHistorical" +
				"(" + spName +
				")"
				);
			response = toResponse(e);
		}
		return response;
	}

	/**
	 * Parameters are converted in order with ManagerSupport.getData, so position i of inputParams
	 * maps to position i of the definition. A null array gives a zero-length parameter array, and
	 * a null returnParam gives a null return value.
	 */
	private DSPDefinition toDSPDefinition(
		String spName,
		SPParameter[] inputParams,
		SPParameter returnParam) {

		// Convert client SPParams to SPData objects
		DSPDefinition spDefinition = new DSPDefinition();
		DSPParameter[] spData =
			new DSPParameter[(inputParams != null) ? inputParams.length : 0];

		for (int i = 0; i < spData.length; i++) {
			spData[i] = ManagerSupport.getData(inputParams[i]);
		}

		spDefinition.setName(spName);
		spDefinition.setParameters(spData);
		DSPParameter dRetVal = (returnParam != null) ?
			ManagerSupport.getData(returnParam) : null;
		spDefinition.setReturnValue(dRetVal);
		return spDefinition;
	}

	/**
	 * The whole SQL array goes to the server in one proxy call, and the proxy's int array is
	 * returned as is.
	 */
	public int[] executeStatements(
		String[] sql,
		AccessPrivilege NOT_USED_accessPrivilege)
		throws AlleviaException {

		try {
			return getServer().getProxyFactory().getClientUtilityProxy().
				executeStatements(
					sql,
					getCurrentTrxInfo(NOT_USED_accessPrivilege));
		} catch (Exception e) {
			// The statements themselves are not logged, only an ellipsis.
			EventLog.logException(e, this, "executeStatements(" + "...)");
			throw toAlleviaException(e);
		}
	}

	/**
	 * Maps null to the empty string and returns any other value unchanged.
	 */
	public static String nullToEmptyString(String s) {
		return (s == null) ? "" : s;
	}

	/**
	 * Declares no exception: every failure, including a bad attachment, is logged and returned
	 * inside the Response. Success is signalled by an empty-string result.
	 */
	public Response sendEmail(
		String fromAddr,
		String toAddrs,
		String ccAddrs,
		String bccAddrs,
		String subject,
		String message,
		boolean isMimeTypeHTML,
		Vector emailAttachments,
		AccessPrivilege NOT_USED_accessPrivilege) {

		Response result = new Response();

		try {
			// Create the email message from the input parameters
			DEmailMessage emailMsg = new DEmailMessage();
			emailMsg.setFromAddress(fromAddr);
			emailMsg.setToAddresses(toAddrs);
			emailMsg.setCcAddresses(ccAddrs);
			emailMsg.setBccAddresses(bccAddrs);
			emailMsg.setSubject(subject);
			emailMsg.setMessage(message);
			// The charset suffix is always appended; for example, isMimeTypeHTML true gives
			// text/html;charset=utf-8.
			String mimeType = isMimeTypeHTML ? "text/html" : "text/plain";
			mimeType += (";charset=utf-8");
			emailMsg.setMimeType(mimeType);

			// Convert the emailAttachments objects and validate each result
			ArrayList dEmailAttachments = new ArrayList();
			// The null check sits in the loop condition, so a null attachment Vector behaves like
			// an empty one.
			for (int i = 0;
					emailAttachments != null && i < emailAttachments.size(); i++) {
				Object obj = emailAttachments.get(i);
				DEmailAttachment ddea = Converter.toEmailAttachment(obj);
				// One unconvertible attachment aborts the whole send: the error with code 0051
				// goes to the catch below and comes back as the Response.
				if (ddea == null) {
					throw ErrorHandling.createAlleviaException("0051", null, getServer());
				} else {
					dEmailAttachments.add(ddea);
				}
			}

			// Attachments are set only when at least one was converted; otherwise the message's
			// attachments are never set.
			if (!dEmailAttachments.isEmpty()) {
				DEmailAttachment[] ddea = (DEmailAttachment[])DataConverter.
					listToArray(dEmailAttachments, DEmailAttachment.class);
				emailMsg.setAttachments(ddea);
			}

			// Send the message
			DTrxInfo dTrxInfo = getCurrentTrxInfo(NOT_USED_accessPrivilege);
			getServer().getProxyFactory().getClientUtilityProxy().
				sendEmailWithAttachments(
					emailMsg,
					dTrxInfo);
			result.setResult("");
		} catch (Exception e) {
			EventLog.logException(e, this, "sendEmail(" + "...)");
			result = toResponse(e);
		}
		return result;
	}

	/**
	 * Only "Box", "Lot" and "Unit" are mapped to history objects. Any other type, or a null result
	 * from the proxy, returns an empty Vector. A null objectType throws at equals and surfaces as
	 * a AlleviaException.
	 */
	public Vector getTotalHistory(
		long objectKey,
		String objectType)
		throws AlleviaException {

		try {
			Vector totalHistory = new Vector();
			DTrackedObjectStepHistory[] dTimeIntervals =
				getServer().getProxyFactory().getObjectRetrievalProxy().
					getTotalHistory(
						objectKey,
						objectType,
						null);

			if (dTimeIntervals != null) {
				// Each step history becomes one history object from the ManagerSupport factory for
				// that type, in the proxy's order.
				if (objectType.equals("Box")) {
					for (int i = 0; i < dTimeIntervals.length; i++) {
						totalHistory.add(ManagerSupport.createBoxHistory(dTimeIntervals[i], getServer()));
					}
				} else if (objectType.equals("Lot")) {
					for (int i = 0; i < dTimeIntervals.length; i++) {
						totalHistory.add(ManagerSupport.createLotHistory(dTimeIntervals[i], getServer()));
					}
				} else if (objectType.equals("Unit")) {
					for (int i = 0; i < dTimeIntervals.length; i++) {
						totalHistory.add(ManagerSupport.createUnitHistory(dTimeIntervals[i], getServer()));
					}
				}
			}
			return totalHistory;
		} catch (Exception e) {
			EventLog.logException(e, this,
				"getTotalHistory" +
				"(" + objectKey +
				"," + objectType +
				")"
				);
			throw toAlleviaException(e);
		}
	}

	/**
	 * Only the proxy call is inside the try. toTime catches its own parse errors and returns null,
	 * so this method can return null without throwing.
	 */
	public Time getDBTime() throws AlleviaException {
		DTimestamp result = null;
		try {
			result = getServer().getProxyFactory().getClientUtilityProxy().getDBSystemTime(null);
		} catch (Exception e) {
			EventLog.logException(e, this, "getDBTime()");
			throw toAlleviaException(e);
		}
		return toTime(result);
	}

	/**
	 * Both converters delegate to ExceptionHandling together with this manager's server.
	 */
	private AlleviaException toAlleviaException(Throwable e) {
		return ExceptionHandling.toAlleviaException(e, getServer());
	}

	private Response toResponse(Exception e) {
		return ExceptionHandling.toResponse(e, getServer());
	}

	/**
	 * Parses the timestamp string with its timezone and wraps the Calendar in a Time for the
	 * server's time zone. A null timestamp, a null Calendar or a parse exception all give null,
	 * and only the exception is logged.
	 */
	protected Time toTime(DTimestamp timestamp) {
		if (timestamp != null) {
			try {
				Calendar calendar = ISO8601CalendarFormat.
					parse(timestamp.getTimestamp(), timestamp.getTimezone());
				return (calendar != null) ? new Time(calendar, getServer().getTimeZone()) : null;

			} catch (Exception x) {
				// The log text joins timestamp and timezone with a semicolon, e.g. T and Z log as
				// toTime(T;Z); a null timestamp string is left out, giving toTime(;Z).
				String s_ts = "";
				if (timestamp.getTimestamp() != null)
					s_ts = s_ts + timestamp.getTimestamp();
				s_ts = s_ts + ";" + timestamp.getTimezone();
				EventLog.logException(x, this,
					"toTime" +
					"(" + s_ts +
					")"
					);
			}
		}
		return null;
	}

	/**
	 * Passes the three variation arguments to the proxy unchanged, with no transaction info. Like
	 * sendEmail, it reports success as an empty-string result and failure inside the Response.
	 */
	public Response testEjbMethod(int variationType, int variationDuration, boolean setVariationConditions) {

		Response result = new Response();
		try {
			getServer().getProxyFactory().getClientUtilityProxy().
				testEjbMethod(variationType, variationDuration, setVariationConditions);
			result.setResult("");
		} catch (Exception e) {
			EventLog.logException(e, this, "testEjbMethod");
			result = toResponse(e);
		}
		return result;
	}
}
