/*
 * A java.util.logging Formatter that turns each record into a LogMessage, adds the thread ID,
 * process ID and live thread count, and marshals it with Castor into an XML fragment without a
 * declaration. getHead and getTail supply the declaration and an enclosing log element, so the
 * handler's output forms one document. The process ID is parsed once from the runtime name and
 * cached in the instance.
 */
package com.allevia.common.logging;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.lang.management.ManagementFactory;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.exolab.castor.xml.Marshaller;

public class XMLFormatter extends Formatter {
	public static final String HEADDER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<log>";
	public static final String TAILER = "\n</log>";
	public static final String ENCODING = "UTF-8";

	private String fApplicationName = "ShopOpsServer";
	private Long   fProcessID = null;
	private boolean isDetails = false;	

	public XMLFormatter() {
	}
	
	/**
	 * @param applicationName name of the application
	 */
	public XMLFormatter(String applicationName) {
		this.fApplicationName = applicationName;
	}
	
	/**
	 * Copies all three fields, including any cached process ID.
	 */
	public static XMLFormatter copyFrom(XMLFormatter aFormatter) {
		XMLFormatter ctx = new XMLFormatter();
		ctx.fApplicationName = aFormatter.fApplicationName;
		ctx.fProcessID = aFormatter.fProcessID;
		ctx.isDetails = aFormatter.isDetails;
		return ctx;
	}

	/**
	 * @see java.util.logging.Formatter#format(java.util.logging.LogRecord)
	 */
    public String format(LogRecord record) {
        // Any Throwable becomes inline error text so logging is never interrupted by formatting.
        try {

            LogMessage msg = new LogMessage(record);
            setThreadInfo(msg);
            String xmlStr = serializeXMLLogMessage(msg);

            return xmlStr;
        }
        catch (Throwable ex) {
            // never throw an exception here;
            // instead, just write an inline error message.
            return "Error calling XMLFormatter.format: " + ex.getMessage();
        }

    }
	

	/* (non-Javadoc)
	 * @see java.util.logging.Formatter#getHead(java.util.logging.Handler)
	 */
	public String getHead(Handler h) {
		return HEADDER;
	}

	private String getProcessID() {
		if (fProcessID == null) {
			// The runtime name is commonly of the form pid@host. Without '@', the whole name is
			// returned uncached; a non-numeric prefix yields "0", and both cases repeat the lookup
			// on every call.
			String hostName = ManagementFactory.getRuntimeMXBean().getName();

			int ix = hostName.indexOf('@');
			if (ix < 0) return hostName;
			try {
				fProcessID = Long.parseLong(hostName.substring(0,ix));
			}
			catch (NumberFormatException nfe) {
				
			}
		}
		return fProcessID==null ? "0" : fProcessID.toString();
	}

	/* (non-Javadoc)
	 * @see java.util.logging.Formatter#getTail(java.util.logging.Handler)
	 */
	public String getTail(Handler h) {
		return TAILER;
	}

	public String serializeXMLLogMessage(LogMessage log) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		OutputStreamWriter w = new OutputStreamWriter(buffer, ENCODING);
		Marshaller marsh = new Marshaller(w);
		marsh.setEncoding(ENCODING);
		marsh.marshal(log);
		String result = buffer.toString(ENCODING);
		// Keeps only the text after the first "?>" so each record sits inside the single log
		// element opened by HEADDER.
		if (result.indexOf("<?") >= 0) {
			result = result.substring(result.indexOf("?>") + 2);
		}
		return result;
	}

	private void setThreadInfo(LogMessage aRecord) {
		try {
			// Failures are swallowed so a missing management bean leaves the message only partly
			// filled rather than stopping formatting.
			aRecord.setThreadID(Thread.currentThread().getId());
			aRecord.setProcessID(getProcessID());
			aRecord.setThreadCount(ManagementFactory
					.getThreadMXBean().getThreadCount());
		} catch (Throwable t) {
			
		}
	}

	/**
	 * @param isDetails the isDetails to set
	 */
	public void setIsDetails(boolean isDetails) {
		this.isDetails = isDetails;
	}
}
