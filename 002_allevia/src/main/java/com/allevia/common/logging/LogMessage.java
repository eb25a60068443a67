/*
 * Holds one log entry's fields in serializable form, filled either from a java.util.logging
 * LogRecord by the constructor or field by field through setters. The constructor reads the user
 * name, transaction ID and site number from the record's parameter array. It also copies the time,
 * level, source and raw message, and splits any thrown exception's printed trace into one string
 * per line. HtmlFormatter reads these getters to build each table row. getLogTimeString and
 * setLogTimeString move the time as text through ISO8601DateFormat.
 */
package com.allevia.common.logging;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.LogRecord;

public class LogMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String logLevel;
    private Calendar logTime;
    private String message;
    private int siteNumber;
    private String sourceClassName;
    private String sourceMethodName;
    private String[] stackTrace;
    private String transactionId;
    private String userName;
    private String processID;
    private long threadID;
    private int threadCount; 

    /**
     * Default Constructor
     */
    public LogMessage() {}
    
    /**
     * Create LogMessage from LogRecord
     * @param record
     */
    public LogMessage(LogRecord record) {
        // Set extra parameters from logger
        Object[] params = record.getParameters();
        if (params!=null) {
            // Parameters are positional: index 0 is the user name, 1 the transaction ID, and 2 the
            // site number as text. Each is cast to String, so a parameter of another type throws
            // ClassCastException, and positions that are missing leave null or 0.
            userName = params.length>0?(String)params[0]:null;
            transactionId = params.length>1?(String)params[1]:null;
            try {
                // Site text that is not a number, such as "A1", falls back to 0, which
                // HtmlFormatter treats as no site.
                siteNumber = params.length>2?Integer.parseInt((String)params[2]):0;
            } catch (NumberFormatException e){
                siteNumber = 0;
            }
        }
        
        // Set fields from the log record
        Date time = new Date(record.getMillis());
        // Calendar.getInstance uses the default time zone and locale, so the stored time follows
        // the JVM's zone.
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(time);
        this.logTime = timeCal;
        this.logLevel = record.getLevel().toString();
        this.sourceClassName = record.getSourceClassName();
        this.sourceMethodName = record.getSourceMethodName();
        // getMessage returns the raw text without substituting the parameters, which serve here as
        // the user, transaction and site fields.
        this.message = record.getMessage();
        
        // Handle the stack trace as an array since each line of the exception should be a different <br>
        Throwable exception = record.getThrown();
        if (exception!=null) {
            ByteArrayOutputStream outstream = new ByteArrayOutputStream();
            PrintStream pstream = new PrintStream(outstream);
            exception.printStackTrace(pstream);
            // printStackTrace ends each line with the platform separator. Turning that separator
            // into "\n" before splitting keeps "\r" out of the lines where the separator is
            // "\r\n".
            String tmp = System.getProperty("line.separator");
            String stackTraceAll = outstream.toString().replaceAll(tmp, "\n");
            String[] stackTrace2 = stackTraceAll.split("\n");
            // When a trace is already present, the new lines are added after it and the first new
            // line gets the prefix "Caused by: ". For example, 3 existing lines plus 4 new ones
            // give a 7-line array.
            if (this.stackTrace==null || this.stackTrace.length==0) {
                this.stackTrace = stackTrace2;
            } else {
                // append the stacktrace from a nested exception
                String[] temp = new String[this.stackTrace.length+stackTrace2.length];
                // Need to include which exception...add to the first line of the stack trace
                int j = 0;
                for (int i = 0; i < this.stackTrace.length; i++) {
                    temp[j++] = this.stackTrace[i];
                }
                for (int i = 0; i < stackTrace2.length; i++) {
                    if (i==0) temp[j++] = "Caused by: "+stackTrace2[i];
                    else temp[j++] = stackTrace2[i];
                }
                this.stackTrace = temp;
            }
        }
    }
    
    /** Getters **/
    public String getLogLevel() {
        return logLevel;
    }
    
    public Calendar getLogTime() {
        return logTime;
    }
    
    /**
     * Returns null when there is no time; otherwise returns the ISO8601DateFormat text, which
     * setLogTimeString can read back.
     */
    public String getLogTimeString() {
        if (logTime==null) return null;
        String logTimeString = new ISO8601DateFormat().format(logTime.getTime());
        return logTime!=null?logTimeString:null;

    }

    public String getMessage() {
        return message;
    }

    /**
     * @return the siteNumber
     */
    public int getSiteNumber() {
        return siteNumber;
    }

    /**
     * @return the sourceClassName
     */
    public String getSourceClassName() {
        return sourceClassName;
    }

    /**
     * @return the sourceMethodName
     */
    public String getSourceMethodName() {
        return sourceMethodName;
    }

    /**
     * @return the stackTrace
     */
    public String[] getStackTrace() {
        return stackTrace;
    }
    
    /**
     * @return the transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }

    /** Setters **/
    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogTime(Calendar logTime) {
        this.logTime = logTime;
    }
    
    /**
     * A null input, a null parse result or a ParseException each clear the time instead of
     * throwing.
     */
    public void setLogTimeString(String logTimeStr) {
        try {
            if (logTimeStr==null) {
                logTime = null;
                return;
            }
            Date date = new ISO8601DateFormat().parse(logTimeStr);
            if (date==null) {
                this.logTime = null;
                return;
            }
            // Uses a GregorianCalendar in the default time zone, the same zone the LogRecord
            // constructor uses.
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            logTime = cal;
        } catch (ParseException e) {
            logTime = null;
        }
    }
    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param siteNumber the siteNumber to set
     */
    public void setSiteNumber(int siteNumber) {
        this.siteNumber = siteNumber;
    }

    /**
     * @param sourceClassName the sourceClassName to set
     */
    public void setSourceClassName(String sourceClassName) {
        this.sourceClassName = sourceClassName;
    }

    /**
     * @param sourceMethodName the sourceMethodName to set
     */
    public void setSourceMethodName(String sourceMethodName) {
        this.sourceMethodName = sourceMethodName;
    }

    /**
     * @param stackTrace the stackTrace to set
     */
    public void setStackTrace(String[] stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * @param transactionId the transactionId to set
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The LogRecord constructor does not fill this field, so it stays null unless set; the thread
     * ID and thread count likewise stay 0.
     */
    public String getProcessID() {
		return processID;
	}

	public void setProcessID(String processID) {
		this.processID = processID;
	}

	public long getThreadID() {
		return threadID;
	}

	public void setThreadID(long threadID) {
		this.threadID = threadID;
	}

	public int getThreadCount() {
		return threadCount;
	}

	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}
    
}
