/*
 * Builds one log entry as an XML-style string for each of three entry kinds: admin, application
 * server and client. Each builder opens a root element carrying source, time and user attributes,
 * appends one child element per line, and closes the root. Only the message passes through
 * wrapDataTag and is wrapped in CDATA; every other value is appended verbatim, so a null argument
 * becomes the text null. The methods keep no state and can be called in any order.
 */
package com.allevia.core.eventlog;

public class DSEventLog2XML {
	/**
	 * Platform line separator, so it is "\n" on Unix rather than a real CR LF; it ends every
	 * element line and the closing root tag.
	 */
	static final String CRLF = System.getProperty("line.separator");

	/**
	 * These three names become attributes of the root start tag; TYPE_STR and the private names
	 * below become child element names.
	 */
	public static final String   DEANZA_ENTRY_LOG_STR     = "deanzalogentry";
	public static final String   SOURCE_STR               = "source";
	public static final String   TRX_TIME_STR             = "time";
	public static final String   ADVANTAGE_USER_STR       = "user";
	public static final String   WINDOWS_USER_STR         = "windowsuser";
	public static final String   TYPE_STR                 = "level";
	private static final String   APPLICATION_SERVER_NAME_STR = "appserver";
	private static final String   DATABASE_TYPE_STR = "dbtype";
	private static final String   SITE_NUMBER_STR = "sitenum";
	private static final String   SITE_ID_STR = "siteid";
	private static final String   TRANSACTION_NAME_STR = "action";
	private static final String   MSG_STR = "msg";
	private static final String   TRX_ID_STR = "trxid";
	private static final String   CLIENT_MACHINE_STR = "clientmachine";

	/**
	 * A CDATA section lets the message hold characters such as < or & without escaping, e.g. "a<b"
	 * becomes <![CDATA[a<b]]>; null gives the literal text null inside the section.
	 */
	private static String wrapDataTag(String data)
	{
		if (data != null)
			return "<![CDATA[" + data + "]]>";
		else
			return "<![CDATA[null]]>";
	}


	/**
	 * Here sourceType fills the source attribute and type is written as the level child; children
	 * follow in the order dbtype, windowsuser, appserver, sitenum, siteid, level, action, msg.
	 */
	public static String fromAdminEventEntry(String trxtime,
											  String type,
											  String sourceType,
											  String advUser,
											  String windowsUser,
											  String appServerName,
											  String databaseType,
											  String siteNumber,
											  String siteId,
											  String transactionName,
											  String msg)
	{
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append("<").append(DEANZA_ENTRY_LOG_STR).append(" ");
		strBuff.append(SOURCE_STR).append("=\"").append(sourceType).append("\"").append(" ");
		strBuff.append(TRX_TIME_STR).append("=\"").append(trxtime).append("\"").append(" ");
		strBuff.append(ADVANTAGE_USER_STR).append("=\"").append(advUser).append("\"");
		// The last attribute has no trailing space, so the start tag ends as user="x">, followed
		// by a line separator.
		strBuff.append(">").append(CRLF);
		strBuff.append("<").append(DATABASE_TYPE_STR).append(">").append(databaseType).append("</").append(DATABASE_TYPE_STR).append(">").append(CRLF);
		strBuff.append("<").append(WINDOWS_USER_STR).append(">").append(windowsUser).append("</").append(WINDOWS_USER_STR).append(">").append(CRLF);
		strBuff.append("<").append(APPLICATION_SERVER_NAME_STR).append(">").append(appServerName).append("</").append(APPLICATION_SERVER_NAME_STR).append(">").append(CRLF);
		strBuff.append("<").append(SITE_NUMBER_STR).append(">").append(siteNumber).append("</").append(SITE_NUMBER_STR).append(">").append(CRLF);
		strBuff.append("<").append(SITE_ID_STR).append(">").append(siteId).append("</").append(SITE_ID_STR).append(">").append(CRLF);
		strBuff.append("<").append(TYPE_STR).append(">").append(type).append("</").append(TYPE_STR).append(">").append(CRLF);
		strBuff.append("<").append(TRANSACTION_NAME_STR).append(">").append(transactionName).append("</").append(TRANSACTION_NAME_STR).append(">").append(CRLF);
		strBuff.append("<").append(MSG_STR).append(">").append(wrapDataTag(msg)).append("</").append(MSG_STR).append(">").append(CRLF);
		strBuff.append("</").append(DEANZA_ENTRY_LOG_STR).append(">").append(CRLF);

		return strBuff.toString();
	}

	/**
	 * Unlike the admin variant, type fills the source attribute and no level element is written;
	 * children are windowsuser, appserver, trxid and msg.
	 */
	public static String fromAppServerEventEntry(String trxtime,
											  String type,
											  String advUser,
											  String windowsUser,
								   			  String appServerName,
								   			  String trxId,
								              String msg)
	{
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append("<").append(DEANZA_ENTRY_LOG_STR).append(" ");
		strBuff.append(SOURCE_STR).append("=\"").append(type).append("\"").append(" ");
		strBuff.append(TRX_TIME_STR).append("=\"").append(trxtime).append("\"").append(" ");
		strBuff.append(ADVANTAGE_USER_STR).append("=\"").append(advUser).append("\"");
		strBuff.append(">").append(CRLF);
		strBuff.append("<").append(WINDOWS_USER_STR).append(">").append(windowsUser).append("</").append(WINDOWS_USER_STR).append(">").append(CRLF);
		strBuff.append("<").append(APPLICATION_SERVER_NAME_STR).append(">").append(appServerName).append("</").append(APPLICATION_SERVER_NAME_STR).append(">").append(CRLF);
		strBuff.append("<").append(TRX_ID_STR).append(">").append(trxId).append("</").append(TRX_ID_STR).append(">").append(CRLF);
		strBuff.append("<").append(MSG_STR).append(">").append(wrapDataTag(msg)).append("</").append(MSG_STR).append(">").append(CRLF);
		strBuff.append("</").append(DEANZA_ENTRY_LOG_STR).append(">").append(CRLF);

		return strBuff.toString();
	}


	/**
	 * Example: ("t1","ERR","u","w","m","hi") yields <deanzalogentry source="ERR" time="t1"
	 * user="u">, <windowsuser>w</windowsuser>, <clientmachine>m</clientmachine>,
	 * <msg><![CDATA[hi]]></msg>, </deanzalogentry>, each on its own line.
	 */
	public static String fromClientEventEntry(String trxtime,
											  String type,
											  String advUser,
											  String windowsUser,
								   			  String clientMachine,
								              String msg)
	{
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append("<").append(DEANZA_ENTRY_LOG_STR).append(" ");
		strBuff.append(SOURCE_STR).append("=\"").append(type).append("\"").append(" ");
		strBuff.append(TRX_TIME_STR).append("=\"").append(trxtime).append("\"").append(" ");
		strBuff.append(ADVANTAGE_USER_STR).append("=\"").append(advUser).append("\"");
		strBuff.append(">").append(CRLF);
		strBuff.append("<").append(WINDOWS_USER_STR).append(">").append(windowsUser).append("</").append(WINDOWS_USER_STR).append(">").append(CRLF);
		strBuff.append("<").append(CLIENT_MACHINE_STR).append(">").append(clientMachine).append("</").append(CLIENT_MACHINE_STR).append(">").append(CRLF);
		strBuff.append("<").append(MSG_STR).append(">").append(wrapDataTag(msg)).append("</").append(MSG_STR).append(">").append(CRLF);
		strBuff.append("</").append(DEANZA_ENTRY_LOG_STR).append(">").append(CRLF);

		return strBuff.toString();
	}
}
