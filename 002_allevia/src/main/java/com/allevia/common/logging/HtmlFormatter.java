package com.allevia.common.logging;

import java.lang.management.ManagementFactory;
import java.util.Calendar;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Writes each log record as one HTML table row; getHead opens the table and getTail closes it, so
 * a handler's output is a single table.
 */
public class HtmlFormatter extends Formatter {

    private String applicationName = "PlantOperations"; //$NON-NLS-1$
    private Long processID = null;
    
    // Formatting Constants
    private static final String NEW_LINE = "\r\n"; //$NON-NLS-1$
    /**
     * TAB indents table rows; TAB2 indents stack-trace lines one step further.
     */
    private static final String TAB = "\t"; //$NON-NLS-1$
    private static final String TAB2 = "\t  "; //$NON-NLS-1$
    private static final int CELL_WIDTH_1 = 180;
    /**
     * A width of 0 leaves the Message column's width to the browser.
     */
    private static final int CELL_WIDTH_2 = 0;
    
    public HtmlFormatter() {
        super();
    }

    public HtmlFormatter(String productName) {
        super();
        applicationName = productName;
    }

    @Override
    public String format(LogRecord record) {
        // format the record as html
        return formatMessage(new LogMessage(record));
    }
    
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
            // Any failure, including a null log time or level, yields a one-line error string
            // instead of a row, so the handler still writes something.
            return "Error calling HtmlFormatter.format: " + e.getMessage();
        }

    }

    @Override
    public String getHead(Handler h) {
        // Generate the HTML table header
        StringBuffer buff = new StringBuffer();
        addTableTag(buff);
        addTableCellHeader(buff);
        return buff.toString();
    }

    @Override
    public String getTail(Handler h) {
        // Generate the HTML table footer
        return "</TABLE>" + NEW_LINE; //$NON-NLS-1$
    }

    /**
     * Helper method to generate HTML Table tag
     * @param buff
     */
    public static void addTableTag(StringBuffer buff) {
        // Replacing a null buffer with a new local one means the output is discarded; callers must
        // pass their own buffer to get any text.
        if (buff==null) buff = new StringBuffer();
        buff.append("<TABLE BORDER BORDERCOLOR=\"blue\">").append(NEW_LINE); //$NON-NLS-1$
    }

    /**
     * Helper method to generate end HTML Table tag
     * @param buff
     */
    public static void addTableTagEnd(StringBuffer buff) {
        if (buff==null) buff = new StringBuffer();
        buff.append("</TABLE>").append(NEW_LINE); //$NON-NLS-1$
    }
    
    /**
     * Helper method to generate HTML Table Cell header
     * @param buff
     */
    public static void addTableCellHeader(StringBuffer buff) {
        if (buff==null) buff = new StringBuffer();
        buff.append(TAB).append("<TR>").append(NEW_LINE); //$NON-NLS-1$
        buff.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_1).append("><B>").append("Time").append("</B></TD>").append(NEW_LINE); //$NON-NLS-1$
        buff.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_2).append("><B>").append("Message").append("</B></TD>").append(NEW_LINE); //$NON-NLS-1$
        buff.append(TAB).append("</TR>").append(NEW_LINE); //$NON-NLS-1$
    }

    /**
     * Helper method to generate HTML Table Cell
     * @param buff
     * @param header
     * @param msg
     * @param stackTrace
     */
    public static void addTableCell(StringBuffer buff, String[] header, String[] msg, String[] stackTrace) {
        if (buff==null) buff = new StringBuffer();
        buff.append(TAB).append("<TR>").append(NEW_LINE); //$NON-NLS-1$
        // Time Cell Text
        buff.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_1).append(">").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
        // A null header array or null entries are skipped; every non-null entry is HTML-escaped
        // and ends with "<br>".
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
        // The closing "</p>" is written even when no stack trace opened a paragraph.
        buff.append(TAB).append("</p>").append(NEW_LINE);

        buff.append(TAB).append("</TD>").append(NEW_LINE); //$NON-NLS-1$
        buff.append(TAB).append("</TR>").append(NEW_LINE); //$NON-NLS-1$
    }

    /**
     * Escapes the five HTML-special characters so log text cannot form markup; null in gives null
     * out.
     */
    private static String escapeHtml(String text) {
        if (text == null) return null;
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

    /**
     * Helper method to format Date
     * @param date
     * @return
     */
    public static String formatTimeString(Calendar date) {
        StringBuffer buff = new StringBuffer();
        // Month is zero-based in Calendar, hence +1. Hours, minutes and seconds are zero-padded
        // but milliseconds are not, e.g. 3/7/2020 09:05:02.7.
        buff.append(date.get(Calendar.MONTH) + 1).append("/") //$NON-NLS-1$
        .append(date.get(Calendar.DAY_OF_MONTH)).append("/") //$NON-NLS-1$
        .append(date.get(Calendar.YEAR)).append(" ") //$NON-NLS-1$
        .append((date.get(Calendar.HOUR_OF_DAY)<10?"0":"")+date.get(Calendar.HOUR_OF_DAY)).append(":") //$NON-NLS-1$ //$NON-NLS-2$
        .append((date.get(Calendar.MINUTE)<10?"0":"")+date.get(Calendar.MINUTE)).append(":") //$NON-NLS-1$ //$NON-NLS-2$
        .append((date.get(Calendar.SECOND)<10?"0":"")+date.get(Calendar.SECOND)).append(".") //$NON-NLS-1$ //$NON-NLS-2$
        .append(date.get(Calendar.MILLISECOND)); //$NON-NLS-1$
        return buff.toString();
    }

	/**
	 * Helper Method
	 * @return
	 */
	private String getThreadInfo() {
		// Thread count is read from the JVM at format time, not taken from the record, so it
		// reflects the formatting thread's moment.
		int threadCount = ManagementFactory.getThreadMXBean().getThreadCount();
		long threadId = Thread.currentThread().getId();
		return "ProcessID="+ getProcessID()+ ", ThreadID="+ threadId + ", ThreadCount="+ threadCount;
	}
	
	/**
	 * @return -- Returns the pid of the current Java virtual machine
	 *  using the runtime MxBean name. If the name has no '@' the name
	 *  itself is returned; if the pid cannot be parsed "0" is returned.
	 */
	private String getProcessID() {
		// Only a successfully parsed pid is cached; a name without '@' or with a non-numeric
		// prefix is recomputed on every call.
		if (processID == null) {
			// cache value so we back off on the work
			String name = ManagementFactory.getRuntimeMXBean().getName();
			int pos = name.indexOf('@');
			if (pos < 0) {
				// No '@' in the runtime name: the whole name is returned and nothing is cached.
				return name;
			}
			try {
				// The text before '@' is taken as the pid, e.g. "1234@host" gives 1234.
				processID = Long.parseLong(name.substring(0, pos));
			} catch (NumberFormatException nfe) {
				// leave processID unset
			}
		}
		// Parsing failed or was never cached, so "0" stands in for the pid.
		return processID == null ? "0" : processID.toString();
	}

}
