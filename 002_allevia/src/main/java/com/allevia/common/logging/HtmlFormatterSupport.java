package com.allevia.common.logging;

import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * HtmlFormatterSupport
 * Static helpers that generate log output formatted as HTML
 */
public class HtmlFormatterSupport {

    // Formatting Constants
    private static final String NEW_LINE = "\r\n"; //$NON-NLS-1$
    private static final String TAB = "\t"; //$NON-NLS-1$
    private static final String TAB2 = "\t  "; //$NON-NLS-1$
    private static final int CELL_WIDTH_1 = 180;
    private static final int CELL_WIDTH_2 = 0;
    
    /**
     * Helper method to generate HTML Table tag
     * @param buff
     */
    public static void addTableTag(StringBuffer buff) {
        // A null buffer is replaced by a local one, so nothing reaches the caller; pass a real
        // buffer.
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
        // Null arrays and null entries are skipped; each kept entry is escaped and ends with
        // "<br>".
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
            // Unlike HtmlFormatter, leading tabs are kept as raw tab characters, which HTML
            // collapses to whitespace.
            buff.append(TAB2).append(escapeHtml(stackTrace[i])).append("<br>").append(NEW_LINE);
        }
        // Written even with no stack trace, so the cell may hold an unmatched "</p>".
        buff.append(TAB).append("</p>").append(NEW_LINE);

        buff.append(TAB).append("</TD>").append(NEW_LINE); //$NON-NLS-1$
        buff.append(TAB).append("</TR>").append(NEW_LINE); //$NON-NLS-1$
    }

    /**
     * Same five-character HTML escape as in HtmlFormatter; null in gives null out.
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
        // Month +1 because Calendar months start at 0; milliseconds are not padded, so 7 ms prints
        // as ".7".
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
     * Helper method to format Stack Trace
     * @param stackTrace
     * @return
     */
    public static String[] formatStackTrace(String stackTrace) {
        if (stackTrace==null) return null;
        // Both '\n' and '\r' delimit and empty tokens are dropped, so "a\r\nb" gives two lines,
        // not three.
        StringTokenizer st = new StringTokenizer(stackTrace, "\n\r");
        String[] trace = new String[st.countTokens()];
        int i = 0;
        while (st.hasMoreTokens()) {
            trace[i++] = st.nextToken();
        }
        return trace;
    }
}
