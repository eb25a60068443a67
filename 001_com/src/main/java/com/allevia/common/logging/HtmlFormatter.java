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
    private String applicationName = "PlantOperations";
    private Long   processID = null;
    private boolean isDetails = false;

    private static final String NEW_LINE = "\r\n";
    private static final String TAB = "\t";
    private static final String TAB2 = "\t  ";
    private static final int CELL_WIDTH_1 = 180;
    /**
     * Width 0 is written literally into the Message column header and cells.
     */
    private static final int CELL_WIDTH_2 = 0;

    public HtmlFormatter() {
    }
    
    public HtmlFormatter(String applicationName) {
    	this.applicationName = applicationName;
    }
    
    /**
     * The process ID cache is also copied, so the copy does not look the ID up again.
     */
    public static HtmlFormatter copyFrom(HtmlFormatter prototype) {
    	HtmlFormatter formatter = new HtmlFormatter();
    	formatter.applicationName = prototype.applicationName;
    	formatter.processID = prototype.processID;
    	formatter.isDetails = prototype.isDetails;
    	return formatter;
    }

    public String format(LogRecord logRecord) {
        return formatMessage(new LogMessage(logRecord));
    }
    
    /**
     * Formats a LogMessage as an HTML table row.
     */
    public String formatMessage(LogMessage msg) {
        try {
            StringBuffer entry = new StringBuffer();
            
            String[] leftCell = null;
            // A site number of zero or below counts as absent. Only the non-empty User and Site
            // lines are shown, giving four layouts.
            if (msg.getUserName() == null && msg.getSiteNumber() <= 0 ) {
            	leftCell = new String[] {
            			formatTimeString(msg.getLogTime()),
            			"Level: " + msg.getLogLevel(),
            			""
            			};
            } else if (msg.getUserName() != null && msg.getSiteNumber() <= 0) {
            	leftCell = new String[] {
            			formatTimeString(msg.getLogTime()),
            			"Level: " + msg.getLogLevel(),
            			"User: " + escapeHtml(msg.getUserName())
            			};
            } else if(msg.getUserName() == null && msg.getSiteNumber() > 0) {
            	leftCell = new String[] {
            			formatTimeString(msg.getLogTime()),
            			"Level: " + msg.getLogLevel(),
            			"Site: " + msg.getSiteNumber()
            			};
            } else {
            	leftCell = new String[] {
            			formatTimeString(msg.getLogTime()),
            			"Level: " + msg.getLogLevel(),
            			"User: " + escapeHtml(msg.getUserName()),
            			"Site: " + msg.getSiteNumber()
            			};
            }
            // The message and source text are HTML-escaped before insertion into the table. A null
            // message becomes null and is then skipped by addTableCell.
            String[] rightCell = new String[] {
                    escapeHtml("Transaction ID = " + msg.getTransactionId()),
                    escapeHtml(msg.getSourceClassName() + "." + msg.getSourceMethodName() + "(...)"),
                    escapeHtml(msg.getMessage()),
                    getThreadInfo()
            };

            // Stack trace lines are included only in the details variant, and each line is
            // escaped.
            if (isDetails) {
            	String[] strTrace = msg.getStackTrace();
            	if (strTrace != null) {
            		String[] escapedTrace = new String[strTrace.length];
            		for (int i = 0; i < strTrace.length; i++) {
            			escapedTrace[i] = escapeHtml(strTrace[i]);
            		}
            		strTrace = escapedTrace;
            	}
                addTableCell(entry, leftCell, rightCell, strTrace);
            } else {
                addTableCell(entry, leftCell, rightCell, null);
            }
            
            return entry.toString();
        } catch (Throwable t) {
            // Formatting errors return an error line instead of throwing, so the handler keeps
            // writing later records.
            return "Error calling HtmlFormatter.format: " + t.getMessage();
        }
    }

    /**
     * Returns the HTML table start and the header row.
     */
    public String getHead(Handler h) {
        // The head opens the table and writes the header row. The tail closes the table, so each
        // file holds one table.
        StringBuffer buf = new StringBuffer();
        addTableTag(buf);
        addTableCellHeader(buf);
        return buf.toString();
    }

    /**
     * Returns the HTML table end.
     */
    public String getTail(Handler h) {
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
    public static void addTableCell(StringBuffer buf, String[] leftCell, String[] rightCell, String[] stackTrace) {
        if (buf == null) {
            buf = new StringBuffer();
        }
        buf.append(TAB).append("<TR>").append(NEW_LINE);
        buf.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_1).append(">").append(NEW_LINE);

        // Null entries are skipped, so cells contain only the lines that are present.
        for (int i=0; leftCell != null && i<leftCell.length; i++) {
            if (leftCell[i] != null) {
                buf.append(TAB).append(leftCell[i]).append("<br>").append(NEW_LINE);
            }
        }
        buf.append(TAB).append("</TD>").append(NEW_LINE);
        
        buf.append(TAB).append("<TD WIDTH=").append(CELL_WIDTH_2).append(">").append(NEW_LINE);
        
        for (int i=0; rightCell != null && i<rightCell.length; i++) {
            if (rightCell[i] != null) {	
            	buf.append(TAB).append(rightCell[i]).append("<br>").append(NEW_LINE);
            }
        }
        
        // The StackTrace heading appears only for a non-empty trace. The closing </p> below is
        // always written.
        if (stackTrace != null && stackTrace.length > 0) {
        	buf.append(TAB).append("<p><B>").append("StackTrace").append("</B><br>").append(NEW_LINE);
        }
        
        for (int i=0; stackTrace != null && i<stackTrace.length; i++) {
        	// A leading tab, as printed before stack frames, becomes six non-breaking spaces so
        	// the indent shows in HTML.
        	buf.append(TAB2).append(stackTrace[i].replaceAll("^\t", "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")).append("<br>").append(NEW_LINE);
        }
        buf.append(TAB).append("</p>").append(NEW_LINE);
        
        buf.append(TAB).append("</TD>").append(NEW_LINE);
        buf.append(TAB).append("</TR>").append(NEW_LINE);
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
        ret.append((cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "") + cal.get(Calendar.HOUR_OF_DAY)).append(":");
        ret.append((cal.get(Calendar.MINUTE) < 10 ? "0" : "") + cal.get(Calendar.MINUTE)).append(":");
        ret.append((cal.get(Calendar.SECOND) < 10 ? "0" : "") + cal.get(Calendar.SECOND)).append(".");
        ret.append(cal.get(Calendar.MILLISECOND));
        return ret.toString();
    }

    /**
     * Null stays null, so callers' null checks still drop the line.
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
    	int threadCount = threadMXBean.getThreadCount();
    	return "ProcessID=" + getProcessID() + ", ThreadID=" + Thread.currentThread().getId() + ", ThreadCount=" + threadCount;
    }
    
    private String getProcessID() {
    	if (processID == null) {
    		// The runtime name is commonly "pid@host", and the part before '@' is parsed and
    		// cached.
    		String id = ManagementFactory.getRuntimeMXBean().getName();
    		int index = id.indexOf('@');
    		if (index < 0) { 
                // Without '@', the full name is returned on every call and nothing is cached.
                return id;
    		} else {
                try {
                	processID = Long.parseLong(id.substring(0, index));
                } catch(NumberFormatException e) {}
    		}
    	}
    	// A prefix that cannot be parsed as a number yields "0", and parsing is tried again on the
    	// next call.
    	return processID == null ? "0" : processID.toString(); 
    }
    
	/**
	 * @param isDetails the isDetails to set
	 */
	public void setIsDetails(boolean isDetails) {
		this.isDetails = isDetails;
	}
    
}
