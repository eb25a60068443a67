/*
 * Turns java.util.logging records into rows of an HTML table with a time column and a message
 * column. A handler writes getHead once to open the table and add the header row, then calls
 * format for each record, and finally getTail to close the table. format wraps the record in a
 * LogMessage and passes it to formatMessage. formatMessage builds the left-cell lines (time,
 * level, optional user and site) and the right-cell lines (transaction, source, message, process
 * and thread details). addTableCell then escapes those lines and writes them as one row, followed
 * by any stack trace. Each formatter caches its process ID after the first successful lookup.
 */
package com.allevia.common.logging;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.Calendar;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * This class is a formatter for creating a generic HTML log file from the output of the
 * java.util.logging.LogRecord message.
 */
public class HtmlFormatter extends Formatter {
    /**
     * Default name, replaced by the one-argument constructor and carried over by copyFrom.
     */
    private String applicationName = "PlantOperations";
    /**
     * Filled lazily by getProcessID, and stays null until a numeric ID has been parsed from the
     * runtime name.
     */
    private Long   processID = null;
    private boolean isDetails = false;

    private static final String NEW_LINE = "\r\n";
    private static final String TAB = "\t";
    private static final String TAB2 = "\t  ";
    /**
     * The header row and the data rows use the same two widths, so the columns line up.
     */
    private static final int CELL_WIDTH_1 = 180;
    private static final int CELL_WIDTH_2 = 0;

    public HtmlFormatter() {
    }
    
    public HtmlFormatter(String applicationName) {
    	this.applicationName = applicationName;
    }
    
    /**
     * Builds a separate formatter with the same settings, including a process ID that is already
     * cached, so the copy does not repeat the lookup.
     */
    public static HtmlFormatter copyFrom(HtmlFormatter prototype) {
    	HtmlFormatter formatter = new HtmlFormatter();
    	formatter.applicationName = prototype.applicationName;
    	formatter.processID = prototype.processID;
    	formatter.isDetails = prototype.isDetails;
    	return formatter;
    }

    @Override
    public String format(LogRecord logRecord) {
        // The LogMessage constructor turns the record's parameters into the user, transaction and
        // site fields; an exception thrown there is not caught by the try block in formatMessage.
        return formatMessage(new LogMessage(logRecord));
    }
    
    /**
     * Formats a LogMessage as an HTML table row.
     */
    public String formatMessage(LogMessage message) {
        // format the LogMessage as html
        try {
            StringBuffer buff = new StringBuffer();
            String[] time = null;
            // Time
            if (message.getUserName()==null && message.getSiteNumber()<=0 ) {
                // No Site, No User
                time = new String[] { formatTimeString(message.getLogTime()), "Level: "+message.getLogLevel(), "" }; //$NON-NLS-1$
            } else if (message.getUserName()!=null && message.getSiteNumber()<=0 ) {
                // No Site, With User
                time = new String[] { formatTimeString(message.getLogTime()), "Level: "+message.getLogLevel(), "User: "+message.getUserName() }; //$NON-NLS-1$
            } else if (message.getUserName()==null && message.getSiteNumber()>0 ) {
                // With Site, No User
                time = new String[] { formatTimeString(message.getLogTime()), "Level: "+message.getLogLevel(), "Site: "+message.getSiteNumber() }; //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                // With Site, With User
                time = new String[] { formatTimeString(message.getLogTime()), "Level: "+message.getLogLevel(), "User: "+message.getUserName(), "Site: "+message.getSiteNumber() }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
            // Logged message
            String[] loggedMessage = new String [] {"Transaction ID = "+message.getTransactionId(), message.getSourceClassName()+"."+message.getSourceMethodName()+"(...)", message.getMessage(), getThreadInfo() }; //$NON-NLS-1$ //$NON-NLS-2$
            // Add Cell
            addTableCell(buff, time, loggedMessage, message.getStackTrace());
            return buff.toString();
        } catch (Throwable e) {
            return "Error calling HtmlFormatter.format: " + e.getMessage();
        }

    }

    /**
     * Returns the HTML table start and the header row.
     */
    @Override
    public String getHead(Handler h) {
        StringBuffer buf = new StringBuffer();
        addTableTag(buf);
        addTableCellHeader(buf);
        return buf.toString();
    }

    /**
     * Returns the HTML table end.
     */
    @Override
    public String getTail(Handler h) {
        // Only the closing tag; it pairs with the opening tag written by getHead.
        return "</TABLE>" + NEW_LINE;
    }

    public static void addTableTag(StringBuffer buf) {
        if (buf == null) {
            buf = new StringBuffer();
        }
        buf.append("<TABLE BORDER BORDERCOLOR=\"blue\">").append(NEW_LINE);
    }

    public static void addTableTagEnd(StringBuffer buf) {
        if (buf == null) {
            buf = new StringBuffer();
        }
        buf.append("</TABLE>").append(NEW_LINE);
    }

    public static void addTableCellHeader(StringBuffer buf) {
        if (buf == null) {
            buf = new StringBuffer();
        }

        buf.append(TAB).append("<TR>").append(NEW_LINE);
        buf.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_1).append("><B>Time</B></TD>").append(NEW_LINE);
        buf.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_2).append("><B>Message</B></TD>").append(NEW_LINE);
        buf.append(TAB).append("</TR>").append(NEW_LINE);
    }

    /**
     * Appends a table row with the left cell lines, the right cell lines and an optional stack trace.
     */
    public static void addTableCell(StringBuffer buff, String[] header, String[] msg, String[] stackTrace) {
        if (buff==null) buff = new StringBuffer();
        buff.append(TAB).append("<TR>").append(NEW_LINE); //$NON-NLS-1$
        // Time Cell Text
        buff.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_1).append(">").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
        // A null array or null entries are skipped, so a missing user or message adds no blank
        // line.
        for (int i = 0; header!=null && i < header.length; i++) {
            if (header[i]!=null) buff.append(TAB).append(escapeHtml(header[i])).append("<br>").append(NEW_LINE);
        }
        buff.append(TAB).append("</TD>").append(NEW_LINE); //$NON-NLS-1$
        
        // Message Cell Text
        buff.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_2).append(">").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
        for (int i = 0; msg!=null && i < msg.length; i++) {
            if (msg[i]!=null) buff.append(TAB).append(escapeHtml(msg[i])).append("<br>").append(NEW_LINE);
        }
        // Stack Trace Section - does not do anything if stackTrace is null
        if (stackTrace!=null && stackTrace.length>0) {
            buff.append(TAB).append("<p><B>").append("StackTrace").append("</B><br>").append(NEW_LINE);
        }
        for (int i = 0; stackTrace!=null && i < stackTrace.length; i++) {
            // Escaping runs before the tab replacement, so the inserted "&nbsp;" entities are not
            // escaped again; only a leading tab is replaced.
            buff.append(TAB2).append(escapeHtml(stackTrace[i]).replaceAll("^\t", "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")).append("<br>").append(NEW_LINE);
        }
        buff.append(TAB).append("</p>").append(NEW_LINE);

        buff.append(TAB).append("</TD>").append(NEW_LINE); //$NON-NLS-1$
        buff.append(TAB).append("</TR>").append(NEW_LINE); //$NON-NLS-1$
    }

    /**
     * Formats the calendar as M/D/YYYY HH:MM:SS.millis.
     */
    public static String formatTimeString(Calendar cal) {
        StringBuffer ret = new StringBuffer();
        // Month = calendar month + 1
        ret.append((cal.get(Calendar.MONTH) + 1)).append("/");
        ret.append(cal.get(Calendar.DATE)).append("/");
        ret.append(cal.get(Calendar.YEAR)).append(" ");
        // Hours, minutes and seconds are padded to two digits, but the millisecond is not. For
        // example, 9:05:03 and 42 ms prints as "09:05:03.42".
        ret.append((cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "") + cal.get(Calendar.HOUR_OF_DAY)).append(":");
        ret.append((cal.get(Calendar.MINUTE) < 10 ? "0" : "") + cal.get(Calendar.MINUTE)).append(":");
        ret.append((cal.get(Calendar.SECOND) < 10 ? "0" : "") + cal.get(Calendar.SECOND)).append(".");
        ret.append(cal.get(Calendar.MILLISECOND));
        return ret.toString();
    }

    /**
     * Replaces the five characters that have meaning in HTML text or attribute values. A null
     * input is returned as null.
     */
    private static String escapeHtml(String text) {
    	if (text == null) {
    		return null;
    	}
    	StringBuilder sb = new StringBuilder(text.length());
    	for (int i = 0; i < text.length(); i++) {
    		char c = text.charAt(i);
    		switch (c) {
    			case '&': sb.append("&amp;"); break;
    			case '<': sb.append("&lt;"); break;
    			case '>': sb.append("&gt;"); break;
    			case '"': sb.append("&quot;"); break;
    			case '\'': sb.append("&#39;"); break;
    			default: sb.append(c);
    		}
    	}
    	return sb.toString();
    }

    private String getThreadInfo() {
    	ThreadMXBean threadMXBean = ManagementFactory.getThreadMXBean();
    	// The count is read on every call, so each row shows the JVM's live thread count at the
    	// moment of logging.
    	int threadCount = threadMXBean.getThreadCount();
    	return "ProcessID=" + getProcessID() + ", ThreadID=" + Thread.currentThread().getId() + ", ThreadCount=" + threadCount;
    }
    
    /**
     * The text before '@' in the runtime name is parsed as the ID. A name without '@' is returned
     * whole and is not cached. If parsing fails, "0" is returned and the lookup runs again on the
     * next call.
     */
    private String getProcessID() {
    	if (processID == null) {
    		String id = ManagementFactory.getRuntimeMXBean().getName();
    		int index = id.indexOf('@');
    		if (index < 0) { 
                return id;
    		} else {
                try {
                	processID = Long.parseLong(id.substring(0, index));
                } catch(NumberFormatException e) {}
    		}
    	}
    	return processID == null ? "0" : processID.toString(); 
    }
    
	/**
	 * @param isDetails the isDetails to set
	 */
	public void setIsDetails(boolean isDetails) {
		this.isDetails = isDetails;
	}
    
}
