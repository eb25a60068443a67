/*
 * Prints log entries to standard output. The first line holds the caller, a timestamp, and either
 * the exception trace or the location. The level and message follow, then the Throwable's stack
 * trace if present. It counts as initialized from construction, so only its level threshold
 * filters entries.
 */
package com.allevia.admin.common.log;

import java.util.Date;

import org.apache.log4j.Level;

public class SystemOutLogger
    extends BaseLogger
{
	/**
	 * Must be non-null, since isLoggable reads its integer value.
	 */
	private Level m_level = null;
    public SystemOutLogger(Level aLevel)
    {
        super();
        m_inited = true;
        m_level = aLevel;
    }
    public void setLogLevel(Level aLevel)
    {
        m_level = aLevel;
    }
    protected void log(Level aLevel, String callerName, String location, String message, Throwable a_t, String a_exStack)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        sb.append(callerName);
        sb.append("]");
        sb.append("@[");
        sb.append(LoggerUtils.formatDateForDisplay(new Date()));
        sb.append("]");
        if ((a_exStack != null) && (a_t == null) && (a_exStack.length() > 0))
        {
            sb.append("@[");
            sb.append(a_exStack);
            sb.append("]");
        }
        else if ((location != null) && (location.length() > 0))
        {
            sb.append("@[");
            sb.append(location);
            sb.append("] ");
        }
        System.out.println(sb.toString());
        if ((message != null) && (message.length() > 0))
        {
            System.out.println(aLevel.toString() + ": " + message);
        }
        if (a_t != null)
        {
            System.out.print("EXCEPTION: ");
            a_t.printStackTrace(System.out);
        }
    }
    protected boolean isLoggable(Level a_aLevel)
    {
        int theirLogLevelAsInt = m_level.toInt();
        int logLevelAsInt = a_aLevel.toInt();
        // An entry passes when its level's integer is at or above the threshold's. At threshold
        // INFO, WARN passes and DEBUG does not; threshold OFF blocks every standard level.
        if (logLevelAsInt >= theirLogLevelAsInt)        
        {
            return true;
        }
        return false;
    }
}
