/*
 * Static helpers that locate the home directory and format timestamps and level names for log
 * output.
 */
package com.allevia.admin.common.log;

import com.allevia.common.constants.AppConfigNamingManager;
import com.allevia.common.logging.CommonLogManager;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Level;

public class LoggerUtils
{
	/**
	 * The configured or default home always gets a trailing separator, so callers append
	 * subdirectory names directly.
	 */
	static public String getAdvantageHome()
	{
		String home = AppConfigNamingManager.lookupNoWarning(AppConfigNamingManager.getAdvantageHomeJndiName(), CommonLogManager.DEFAULT_ADVANTAGE_HOME);        
        home += File.separator; 
		return home;
	}
	public static String getAdvantageLogsHome()
	{
		String home = getAdvantageHome();
		home += "logs";
		return home;
	}
	/**
	 * Fields are not zero-padded, and Calendar's 0-based month gets 1 added. So month value 2
	 * prints as "3", and minute 7 prints as "7", not "07".
	 */
	static public String formatDateForDisplay(Date a_date)
	{
		if (a_date == null)
			return null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(a_date);
        StringBuffer ret = new StringBuffer();
        ret.append(cal.get(Calendar.YEAR));
        ret.append("-");
        ret.append((cal.get(Calendar.MONTH) + 1));
        ret.append("-");
        ret.append(cal.get(Calendar.DAY_OF_MONTH));
        ret.append(" ");
        ret.append(cal.get(Calendar.HOUR_OF_DAY));
        ret.append(":");
        ret.append(cal.get(Calendar.MINUTE));
        ret.append(":");
        ret.append(cal.get(Calendar.SECOND));
		return ret.toString();
	}
    /**
     * Any other level, including OFF and DEBUG, yields "ALL". The identity comparison works
     * because log4j's standard levels are shared constants.
     */
    public static String getLevelName(Level a_aLevel)
    {
        if (a_aLevel == Level.ALL)
            return "ALL";
        if (a_aLevel == Level.INFO)
            return "INFO";
        if (a_aLevel == Level.WARN)
            return "WARN";
        if (a_aLevel == Level.ERROR)
            return "ERROR";
        return "ALL";
    }
}
