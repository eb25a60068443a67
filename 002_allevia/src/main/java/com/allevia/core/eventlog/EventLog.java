/*
 * Static logging facade that writes each message to two java.util.logging loggers, a summary one
 * and a detail one. Both loggers are chosen by applicationType and cached in a shared map. When
 * consolidated logging is enabled, each written message is also turned into a DLogItem and put on
 * a shared queue, which a consumer reaches through getLogItemQueue. dispatchException logs a
 * throwable and then notifies registered IExceptionEventListener objects. All state is static and
 * shared by every caller, so setApplicationType and setConsolidatedLogEnabled should be called
 * before logging begins.
 */
package com.allevia.core.eventlog;

import com.allevia.core.ExceptionEvent;
import com.allevia.core.IExceptionEventListener;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DLoggingProperties;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.ISO8601CalendarFormat;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.event.EventListenerList;

/**
 * EventLog Class
 */
public class EventLog {
	/**
	 * Type codes; only SHOP_OPS_SERVER gets its own branch in the switches below, and every other
	 * value takes the client branch.
	 */
	public final static int PLANT_OPS_CLIENT  = 1;
	public final static int SHOP_OPS_SERVER   = 2;
	public final static int PLANT_OPS_CLIENT_DETIAL = 3;
    /**
     * Holds exception listeners as class/listener pairs for addEventListener, removeEventListener
     * and invoke.
     */
    private static EventListenerList  m_listeners = new EventListenerList();
    /**
     * Summary loggers are keyed by the type code and detail loggers by type+3, e.g. the server
     * summary logger under 2 and its detail logger under 5.
     */
    private static Hashtable<Integer,Logger> map = new Hashtable<Integer,Logger>();
    private static int applicationType = PLANT_OPS_CLIENT;
    /**
     * Created without a capacity, so its bound is Integer.MAX_VALUE and add throws
     * IllegalStateException only when that many items are waiting.
     */
    private static LinkedBlockingQueue<DLogItem> logItemQueue = new LinkedBlockingQueue<DLogItem>();

    /**
     * Cached level, overwritten by whichever logger was created last; null until the first logger
     * is created or getLogLevel runs.
     */
    private static Level logLevel = null;

    /**
     * Stays -1 until setJettyPort, so a server srcType becomes e.g. "agent@-1" if it is never set.
     */
    private static int jettyPort = -1;
    /**
     * hostName, srcIp and srcType are filled lazily by writeToQueue; the failure texts it stores
     * make it retry the lookup on the next call.
     */
    private static String hostName = "";
    private static String srcIp = "";
    private static String srcType = "";
    /**
     * While false, every queue-writing method returns without doing anything.
     */
    private static boolean isConsolidatedLogEnabled = false;

    /**
     * Returns the queue of log items waiting to be consumed.
     *
     * @return
     */
    public static LinkedBlockingQueue<DLogItem> getLogItemQueue() {
        // Returns the live queue itself, which the consumer drains.
        return logItemQueue;
    }

    /**
     * writeLogItem:
     *       writeLogItem(DLogItem logItem)
     *
     * @param logItem
     */
    public static void writeLogItem(DLogItem logItem) {
        if (isConsolidatedLogEnabled) {
            // Items that are null or have no message are dropped silently.
            if (logItem != null && logItem.getLogMessage() != null) {
                boolean isadded = false;
                // Uses the same monitor as writeToQueue for its queue additions.
                synchronized (logItemQueue) {
                    try {
                      // add returns true or throws, so isadded stays false only after the catch;
                      // then both the exception and the "Cannot add" line reach the file logs.
                      isadded = logItemQueue.add(logItem);
                    } catch (IllegalStateException ise) {
                        // We should log it to file to see why queue is full
                        logExceptionToFile(ise, logItem, "Error adding logitem to queue");
                    }
                }
                if (!isadded)
                    logUnexpectedErrorToFile("Cannot add this item to queue:" + logItem.toString() + ";queueSize=" + logItemQueue.size());

            }
        }
    }

    /**
     * Builds a DLogItem from the given values and passes it to writeLogItem(DLogItem logItem).
     *
     * @param msg
     * @param sevority
     * @param srcType
     * @param srcId
     * @param srcIpAddress
     */
    public static void writeLogItem(String msg, String sevority, String srcType,
       String srcId, String srcIpAddress) {
        if (isConsolidatedLogEnabled) {
            if (msg != null) {
                DLogItem item = new DLogItem();
                // Unlike writeToQueue, this path marks the item NEW and takes source fields from
                // its arguments rather than from cached host data.
                item.setModificationFlag(IModificationFlags.NEW);
                item.setLogLevel(sevority);
                item.setLogMessage(msg);
                Calendar dt = Calendar.getInstance();
                DTimestamp timestamp = new DTimestamp();
                // Timestamp is the current time as an ISO 8601 string plus the default zone ID.
                String timestampString = ISO8601CalendarFormat.format(dt);
                timestamp.setTimestamp(timestampString);
                timestamp.setTimezone(dt.getTimeZone().getID());
                item.setSrcTime(timestamp);
                // The parameter shadows the static srcType field, so the suffix changes only this
                // item, e.g. "agent" with port 8080 becomes "agent@8080".
                if (srcType != null && EventLog.getApplicationType() == EventLog.SHOP_OPS_SERVER) {
                    // append the jetty port such as srcType@port for server
                    srcType += "@" + jettyPort;
                }
                item.setSrcType(srcType);
                item.setSrcId(srcId);
                item.setSrcIpAddress(srcIpAddress);

                writeLogItem(item);
            }
        }
    }

    public static String getApplicationLogJarDirectory() throws Exception
    {
    	return PlantOpsClientLog.getApplicationLogJarDirectory();
    }

    /**
     * Delegates to the same call as getApplicationLogJarDirectory, so both return the same
     * directory.
     */
    public static String getApplicationLogHSQLDBJarPath() throws Exception
    {
    	return PlantOpsClientLog.getApplicationLogJarDirectory();
    }

    /**
     * setJettyPort:
     *       setJettyPort(int jettyPort)
     *
     * @param jettyPort          int
     */
    public static void setJettyPort(int jettyPort){
    	EventLog.jettyPort = jettyPort;
    }

    /**
     * getApplicationType() Method
     *
     */
    private static int getApplicationType (){

    	return EventLog.applicationType;
    }

    /**
     * setApplicationType(int applicationType) Method
     *
     */
    public static void setApplicationType (int applicationType){

    	// Loggers are looked up by this value, so a later change makes the next call create or
    	// reuse loggers under the new key; logLevel keeps its cached value.
    	EventLog.applicationType = applicationType;
    }

    /**
     * initLoggingProperties(DLoggingProperties[] pLoggingProperties) Method; does nothing.
     *
     */
    public static void initLoggingProperties (DLoggingProperties[] pLoggingProperties){
    }

   public static String getApplicationLogger()
    {
	    String loggerName = null;
		// loggerName is null here, so the block always runs, and the switch has only a default
		// branch, so the client logger name is used for every type; any failure is printed and
		// null is returned.
		if (loggerName == null)
		{
			try
			{
		    	switch (EventLog.getApplicationType() )
		    	{
					default:
						loggerName = PlantOpsClientLog.getApplicationLogger();
						break;
					}
			}
			catch (Throwable th)
			{
				System.err.println("Could not initialize ApplicationLogger : " + th.getMessage());
				th.printStackTrace();
			}
		}
		return loggerName;
    }
    /**
     * getLogger() method
     *
     */
    private static Logger getLogger()
    {
		// Lazy create-and-cache: when creation throws or yields null, nothing is cached, null is
		// returned, and the next call tries again.
		Logger l = map.get(new Integer(EventLog.getApplicationType()));
		if (l == null)
		{
			try
			{
		    	switch (EventLog.getApplicationType() )
		    	{
					case SHOP_OPS_SERVER:
						l = ShopOpsServerLog.getLogger();
						break;

					default:
						l = PlantOpsClientLog.getLogger();
					break;
				}
			}
			catch (Throwable th)
			{
				System.err.println("Could not initialize Logger : " + th.getMessage());
				th.printStackTrace();
			}
			if (l != null)
			{
				map.put(new Integer(EventLog.getApplicationType()), l);
				// Logger.getLevel returns null when the level is inherited, so logLevel can stay
				// null.
				logLevel = l.getLevel();
			}
        }
        return l;
    }
    private static Logger getDetailLogger()
    {
		// Detail key is type+3 after unboxing, e.g. the client detail logger lives under 4, clear
		// of the summary keys 1 and 2.
		Logger l = map.get(new Integer(EventLog.getApplicationType())+3);
		if (l == null)
		{
			try
			{
		    	switch (EventLog.getApplicationType() )
		    	{
					case SHOP_OPS_SERVER:
						l = ShopOpsServerLog.getLoggerForDetail();
						break;

					default:
						l = PlantOpsClientLog.getLoggerForDetail();
					break;
				}
			}
			catch (Throwable th)
			{
				System.err.println("Could not initialize Logger : " + th.getMessage());
				th.printStackTrace();
			}
			if (l != null)
			{
				map.put(new Integer(EventLog.getApplicationType())+3, l);
				logLevel = l.getLevel();
			}
        }
        return l;
    }

    /**
     * Not cached: each call asks the delegate chosen by the current type.
     */
    public static File getLogFile()
    {
    	File logFile = null;

    	switch (EventLog.getApplicationType() )
    	{
			case SHOP_OPS_SERVER:
				logFile = ShopOpsServerLog.getLogFile();
				break;

			default:
				logFile = PlantOpsClientLog.getLogFile();
			break;
		}
    	return logFile;
    }

    public static File getDetailLogFile()
    {
    	File logFile = null;

    	switch (EventLog.getApplicationType() )
    	{
			case SHOP_OPS_SERVER:
				logFile = ShopOpsServerLog.getDetialLogFile();
				break;

			default:
				logFile = PlantOpsClientLog.getDetialLogFile();
			break;
		}
    	return logFile;
    }

    /**
     * getLogFolder method.
     *
     */
    public static String getLogFolder()
    {
    	String logFolder = null;

    	switch (EventLog.getApplicationType() )
    	{
			case SHOP_OPS_SERVER:
				logFolder = ShopOpsServerLog.getLogFolder();
				break;

			default:
				logFolder = PlantOpsClientLog.getLogFolder();
			break;
		}
    	return logFolder;
    }

    /**
     * getLogLevel method.
     *
     */
    public static Level getLogLevel()
    {
    	if (logLevel == null)
    	{
    		logLevel = EventLog.getLogger().getLevel();
    	}
    	return logLevel;
    }

    /**
     * isDebugLogLevel method.
     *
     */
    public static boolean isDebugLogLevel()
    {
		// Compares by identity with the three fine levels only, so INFO, null or any other level
		// gives false and writeDebug logs nothing.
		if (EventLog.getLogLevel() == Level.FINE || EventLog.getLogLevel() == Level.FINER || EventLog.getLogLevel() == Level.FINEST)
			return true;
		else
    		return false;
    }

    /**
     * setLogLevel method.
     *
     */
    public static void setLogLevel(String level)
    {
    	if (level == null)
    		return;

    	// Re-reads the summary logger's level first, so a failed parse leaves logLevel matching
    	// that logger.
    	logLevel = EventLog.getLogger().getLevel();

    	try
    	{
     		// Upper-casing lets "fine" parse as Level.FINE; an unknown name throws
     		// IllegalArgumentException, which is ignored. The new level goes to the summary logger
     		// only, not the detail logger.
     		logLevel = Level.parse(level.toUpperCase());
        	EventLog.getLogger().setLevel(logLevel);
     	}
    	catch (Exception e)
    	{

    	}
    }

    /**
     * logUnexpectedErrorToFile method.
     *
     */
    public static void logUnexpectedErrorToFile(String strMsg)
    {
        // Writes to the two loggers only, never to the queue, so queue failures can be reported
        // without enqueuing again.
        if (strMsg != null) {
        	Logger logger = EventLog.getLogger();
        	Logger loggerDetail = EventLog.getDetailLogger();

    		// Both loggers are required; if either failed to initialize, nothing is written.
    		if (logger != null && loggerDetail != null)
    		{
	       		logger.log(Level.SEVERE, strMsg);
	       		loggerDetail.log(Level.SEVERE, strMsg);
    		}
        }
    }

    /**
     * logExceptionToFile method.
     *
     */
    public static void logExceptionToFile(Throwable t, Object source, String method)
    {
        if (t != null) {
        	Logger logger = EventLog.getLogger();
        	Logger loggerDetail = EventLog.getDetailLogger();

    		if (logger != null && loggerDetail != null)
    		{
		        // Source name: a String is used as given, a Class or any other object is reduced
		        // through Utility.stripClassName, and null stays "N/A".
		        String strSource = "N/A";
		        if (source instanceof String)
		            strSource = (String)source;
		        else if (source instanceof Class)
		            strSource = Utility.stripClassName(((Class)source).getName());
		        else if (source != null)
		            strSource = Utility.stripClassName(source.getClass().getName());

		        if (t != null) {
    				// The summary log gets only the message, while the detail log also receives
    				// the throwable and therefore its stack trace.
    				logger.logp(Level.SEVERE, strSource, method, t.getMessage());
    				loggerDetail.logp(Level.SEVERE, strSource, method, t.getMessage(), t);
		        }
    		}
		}
    }

    /**
     * logException method.
     *
     */
    public static void logException(Throwable t, Object source, String method)
    {
        // Same file logging as logExceptionToFile, plus a SEVERE queue entry that is attempted
        // even when the loggers are unavailable; a null message is dropped by writeToQueue.
        if (t != null) {
        	Logger logger = EventLog.getLogger();
        	Logger loggerDetail = EventLog.getDetailLogger();

    		if (logger != null && loggerDetail != null)
    		{
		        String strSource = "N/A";
		        if (source instanceof String)
		            strSource = (String)source;
		        else if (source instanceof Class)
		            strSource = Utility.stripClassName(((Class)source).getName());
		        else if (source != null)
		            strSource = Utility.stripClassName(source.getClass().getName());

		        if (t != null) {
    				logger.logp(Level.SEVERE, strSource, method, t.getMessage());
    				loggerDetail.logp(Level.SEVERE, strSource, method, t.getMessage(), t);
		        }
    		}
	        //Save it to DB as well
	        writeToQueue(Level.SEVERE.toString(), t.getMessage());
		}
    }

    public static boolean isConsolidatedLogEnabled() {
        return isConsolidatedLogEnabled;
    }

    public static void setConsolidatedLogEnabled(boolean _isConsolidatedLogEnabled) {
        EventLog.isConsolidatedLogEnabled = _isConsolidatedLogEnabled;
    }

    /**
     * writeToQueue method.
     *
     */
    public static void writeToQueue(String sevority, String msg){

        // Builds a queue item from cached host data rather than from arguments.
        if (isConsolidatedLogEnabled) {
        	if (msg != null) {
	            DLogItem item = new DLogItem();

	            item.setLogLevel(sevority);
	            item.setLogMessage(msg);
	            // set source type
	            if (srcType.equals(""))
	                srcType = ""+EventLog.getApplicationType();

	            item.setSrcType(srcType);

	            //get hostname
	            if (hostName.equals("") || hostName.equals("Cannot get hostName")) {
	                try {
	                    // getLocalHost throws UnknownHostException when the local name cannot be
	                    // resolved.
	                    hostName = java.net.InetAddress.getLocalHost().getHostName();
	                } catch (java.net.UnknownHostException ex) {
	                	hostName = "Cannot get hostName";
	                }
	            }
	            item.setSrcId(hostName);

	            //get IP address
	            if (srcIp.equals("") || srcIp.equals("Cannot get IP address")) {
	                try {
	                    srcIp = java.net.InetAddress.getLocalHost().getHostAddress();
	                } catch (java.net.UnknownHostException ex) {
	                	srcIp = "Cannot get IP address";
	                }
	            }
	            item.setSrcIpAddress(srcIp);

	            //get timestamp
	            ParseException exception = null;
	            try {
	                // toTimestamp can throw ParseException; the item is then not queued and the
	                // error goes to the file logs.
	                item.setSrcTime(com.allevia.plantops.common.utility.DataConverter.toTimestamp(Calendar.getInstance()));
	            synchronized (logItemQueue) {
	                try {
	                	logItemQueue.add(item);
	                } catch (IllegalStateException ise) {
	                   // The item becomes the source, so its class name appears in the log.
	                   EventLog.logExceptionToFile(ise, item, "writeToQueue() capacity full");
	                }
	            }
	          } catch (ParseException pe) {
	               EventLog.logExceptionToFile(pe, item, "ParseException occured");
	          }
        	}
        }

    }

    /**
     * dispachException Method
     */
    public static void dispatchException(Throwable t, Object source, String method) {

	   	// Logging and queueing happen first; listeners then run on the caller's thread, and an
	   	// exception a listener throws propagates to the caller.
	   	logException(t, source, method);
    	invoke( new ExceptionEvent(t, source, method) );
    }

    /**
     * Internal Write Method
     */
    private static void Write(Level level, String msg) {

        if (msg != null) {
		    // Caller class and method from the stack, so records name the real caller rather than
		    // EventLog.
		    String[] callerInfo = getCallerInfo();
	        Logger logger = EventLog.getLogger();
        	Logger loggerDetail = EventLog.getDetailLogger();

    		if (logger != null && loggerDetail != null)
    		{
	    		if (callerInfo == null || callerInfo.length != 2) {
				    logger.log(level, msg);
				    loggerDetail.log(level, msg);
	    		}
	            else {
				    logger.logp(level, callerInfo[0], callerInfo[1], msg);
				    loggerDetail.logp(level, callerInfo[0], callerInfo[1], msg);
				}
    		}

			//Save it to DB as well
			writeToQueue(level.toString(),msg);
        }
    }

    /**
     * Internal Write Method
     */
    private static void Write(Level level, String msg, Object[] objs) {

        // Objects in objs fill placeholders such as {0} when a formatter renders the record.
        String[] callerInfo = getCallerInfo();
        if (msg != null) {
	        Logger logger = EventLog.getLogger();
        	Logger loggerDetail = EventLog.getDetailLogger();

    		if (logger != null && loggerDetail != null)
    		{
	    		if (callerInfo == null || callerInfo.length != 2) {
				    // Without caller info, a single LogRecord instance is built and passed to both
				    // loggers.
				    LogRecord record = new LogRecord(level, msg);
				    record.setParameters(objs);
				    logger.log(record);
				    loggerDetail.log(record);
	    		}
				else {
				    logger.logp(level, callerInfo[0], callerInfo[1], msg, objs);
				    loggerDetail.logp(level, callerInfo[0], callerInfo[1], msg, objs);
				}
    		}

			//Save it to DB as well
			writeToQueue(level.toString(),msg);
        }
    }

    /**
     * Internal Write Method
     */
    private static void Write(Level level, String msg, Object source, String method) {

        if (msg != null) {
	        Logger logger = EventLog.getLogger();
        	Logger loggerDetail = EventLog.getDetailLogger();

    		if (logger != null && loggerDetail != null)
    		{
	            String strSource;
	            // source must not be null here, because getClass is called on it, unlike
	            // logExceptionToFile, which maps null to "N/A".
	            if (source instanceof Class)
	                strSource = Utility.stripClassName(((Class)source).getName());
	            else
	                strSource = Utility.stripClassName(source.getClass().getName());
	            logger.logp(level, strSource, method, msg);
	            loggerDetail.logp(level, strSource, method, msg);
    		}

			//Save it to DB as well
			writeToQueue(level.toString(),msg);
        }
    }

    /**
     * Write Info Method.
     *
     */
    public static void Write(String msg){
        if (msg != null)
            Write(Level.INFO, msg);
    }

    /**
     * Write Info Method.
     *
     * @param msg Message
     * @param source Source Class that generates message
     * @param method Source Method
     */
    public static void Write(String msg, Object source, String method){
        if (msg != null)
            Write(Level.INFO, msg, source, method);
    }

    /**
     * Write Info Method.
     *
     * @param msg Message
     * @param arg Argument
     */
    public static void Write(String msg, String arg) {
        // arg becomes parameter {0} of msg.
        if (msg != null)
            Write(Level.INFO, msg, new Object[] { arg } );
    }

    /**
     * Write fine Message (preffered for debuge).
     *
     */
    public static void writeDebug(String msg){
        // Gated on the cached level instead of a null check; a null message is then ignored inside
        // Write.
        if (EventLog.isDebugLogLevel())
            Write(Level.FINE, msg);
    }

    /**
     * Write fine Message (preffered for debuge).
     *
     * @param msg Message
     * @param source Source Class that generates message
     * @param method Source Method
     */
    public static void writeDebug(String msg, Object source, String method){
        if (EventLog.isDebugLogLevel())
            Write(Level.FINE, msg, source, method);
    }

    /**
     * Write Error Message (Severe Message).
     *
     */
    public static void writeError(String msg){
        if (msg != null)
            Write(Level.SEVERE, msg);
    }

    /**
     * Write Error Message (Severe Message).
     *
     * @param msg Message
     * @param source Source Class that generates message
     * @param method Source Method
     */
    public static void writeError(String msg, Object source, String method){
        if (msg != null)
            Write(Level.SEVERE, msg, source, method);
    }

    /**
     * Write Error Message (Severe Message).
     *
     * @param msg Message
     * @param arg Argument
     */
    public static void writeError(String msg, String arg) {
        if (msg != null)
            Write(Level.SEVERE, msg, new Object[] { arg } );
    }

    /**
     * Add Event Listener.
     *
     * @param l Exception Event Listener.
     */
    public static void addEventListener(IExceptionEventListener l) {

        m_listeners.add(IExceptionEventListener.class, l);
    }

    /**
     * Remove Event Listener.
     *
     * @param l Exception Event Listener.
     */
    public static void removeEventListener(IExceptionEventListener l) {

        m_listeners.remove(IExceptionEventListener.class, l);
    }

    /**
     * Invoke Methdod.
     *
     * @param evt Exception Event.
     */
    private static void invoke(ExceptionEvent evt) {

        // The array alternates class and listener, so stepping back by two from length-2 visits
        // pairs last-registered first.
        Object [] o = m_listeners.getListenerList();
        for(int i=o.length-2; i >= 0; i -= 2){
          if (o[i]==IExceptionEventListener.class)
              ((IExceptionEventListener)o[i+1]).onExceptionEvent(evt);
        }
    }

    /**
     * Returns a String[] representing the Class and Method of the caller found on the call stack.
     *
     * @return a <code>String[]</code> object which contains the Class and Method of the caller
     */
    private static String[] getCallerInfo() {
        String[] caller = null;
        try {
            // A fresh Throwable's stack begins inside EventLog; the first frame from another class
            // is the caller, e.g. MyService.save calling Write(msg) gives the stripped MyService
            // name and "save".
            StackTraceElement[] stacktrace = (new Throwable()).getStackTrace();
            for (StackTraceElement trackelement : stacktrace) {
                if (! trackelement.getClassName().equals(EventLog.class.getName())) {
                    String callerClass = Utility.stripClassName(trackelement.getClassName());
                    String callerMethod = trackelement.getMethodName();
                    caller = new String[] { callerClass, callerMethod };
                    break;
                }
            }
        } catch (Throwable t) {
            // Any failure gives null, and callers then log without caller names.
            caller = null;
        }
        return caller;
    }
}
