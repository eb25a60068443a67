/*
 * Writes a fixed set of en/US user-interface texts into the database as a named message pack,
 * replacing whatever that pack held before. The public loader builds an in-memory map of message
 * ids to English text and reads the site number and current process id. It then finds or creates
 * the MESSAGE_PACK row and its LOCALE_PACK row for the en/US locale, deletes the pack's existing
 * MESSAGE_ID and LOCALE_MESSAGE rows, and inserts one row into each table per map entry. New pack
 * keys come from incrementing a shared sequence row. All SQL is built as literal text, with the
 * current-time expression and the string-literal prefix chosen from the connection's vendor code.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.common.db.agent.DBURL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.regexp.RE;

/**
 * Stateless holder of static helpers; each database step takes the caller's admin connection, so
 * every statement of one load runs on that same connection.
 */
public class UIMessagePackUtils {

    /**
     * Together with LOCALE_COUNTRY, selects the LOCALE row whose pack receives the texts; the
     * loader writes this one locale only.
     */
    private static final String LOCALE_LANGUAGE = "en"; //$NON-NLS-1$

    private static final String LOCALE_COUNTRY = "US"; //$NON-NLS-1$

    /**
     * Stored in the trx_id column of every row this class inserts. It is pasted between quotes
     * without going through toDBString, so it must not contain an apostrophe.
     */
    private static final String TRX_ID = "system message pack"; //$NON-NLS-1$
    
    /**
     * Rewrites the pack in full on each call, so calling it twice leaves the same set of rows as
     * calling it once. It needs a row in XFR_CURRENT_PID and a system-defined en/US LOCALE row.
     * When the message pack has to be created, it also needs a vendor code that getCurrentTimeFunc
     * recognises. Exceptions from any step propagate, and statements that already ran, including
     * the deletes, are not undone by this method.
     */
    public static void loadPlantOpsUIMessagePack(DBConnectionAdmin dbconn)
        throws Exception
    {
    	
        // LOAD TEXT 
        HashMap messageMap = new HashMap();  
        // Keys are stored verbatim as message_id, and values become the message text; a key put
        // twice would keep only its last value and produce one row.
        messageMap.put("SHOP_OPERATIONS", "Shop Operations"); 
        messageMap.put("FILE", "File"); 
        messageMap.put("OPEN", "Open"); 
        messageMap.put("CLOSE", "Close"); 
        messageMap.put("PRINT", "Print"); 
        messageMap.put("OPTIONS", "Options"); 
        messageMap.put("TIME_SCRIPTS", "Time Scripts"); 
        messageMap.put("FORM_FACTOR", "Form Factor"); 
        messageMap.put("LOGON", "Logon");
        messageMap.put("LOGOFF", "Logoff"); 
        messageMap.put("CHANGE_USER", "Change User"); 
        messageMap.put("CHANGE_PASSWORD", "Change Password"); 
        messageMap.put("EXIT", "Exit"); 
        messageMap.put("VIEW", "View");
        messageMap.put("OUTPUT_WINDOW", "Output Window"); 
        messageMap.put("STATUS_BAR", "Status Bar"); 
        messageMap.put("LOCALE", "Locale"); 
        messageMap.put("VIEW_LOG", "View Log");  
        messageMap.put("HELP", "Help"); 
        messageMap.put("HELP_TOPICS", "Help Topics"); 
        messageMap.put("ABOUT_SHOP_OPERATIONS", "About Shop Operations"); 
        messageMap.put("CANCEL", "Cancel");
        messageMap.put("ABOUT", "About");  
        messageMap.put("TEST_LOCALE","Test Translation"); 
        // The value "NULL" goes through toDBString like any other text, so it is stored as the
        // four-letter word 'NULL', not as an SQL null.
        messageMap.put("FILE_ACC_KEY", "NULL"); 
        messageMap.put("OPEN_ACC_KEY", "ctrl O"); 
        messageMap.put("CLOSE_ACC_KEY", "ctrl L"); 
        messageMap.put("PRINT_ACC_KEY", "ctrl P"); 
        messageMap.put("OPTIONS_ACC_KEY", "ctrl I"); 
        messageMap.put("TIME_SCRIPTS_ACC_KEY", "NULL"); 
        messageMap.put("FORM_FACTOR_ACC_KEY", "ctrl R"); 
        messageMap.put("LOGON_ACC_KEY", "ctrl G"); 
        messageMap.put("LOGOFF_ACC_KEY", "NULL"); 
        messageMap.put("CHANGE_USER_ACC_KEY", "ctrl U");  
        messageMap.put("CHANGE_PASSWORD_ACC_KEY", "NULL");  
        messageMap.put("EXIT_ACC_KEY", "NULL"); 

        messageMap.put("VIEW_ACC_KEY", "NULL"); 
        messageMap.put("OUTPUT_WINDOW_ACC_KEY", "NULL"); 
        messageMap.put("STATUS_BAR_ACC_KEY", "NULL"); 
        messageMap.put("LOCALE_ACC_KEY", "NULL"); 
        messageMap.put("VIEW_LOG_ACC_KEY", "NULL"); 
        messageMap.put("HELP_ACC_KEY", "NULL"); 
        messageMap.put("HELP_TOPICS_ACC_KEY", "F1"); 
        messageMap.put("ABOUT_SHOP_OPERATIONS_ACC_KEY", "NULL");  
        messageMap.put("FILE_MNE_KEY", "F"); 
        messageMap.put("OPEN_MNE_KEY", "O");   
        messageMap.put("CLOSE_MNE_KEY", "L");    
        messageMap.put("PRINT_MNE_KEY", "P");    
        messageMap.put("OPTIONS_MNE_KEY", "I");   
        messageMap.put("TIME_SCRIPTS_MNE_KEY", "T");
        messageMap.put("FORM_FACTOR_MNE_KEY", "R");   
        messageMap.put("LOGON_MNE_KEY", "G");   
        messageMap.put("LOGOFF_MNE_KEY", "F"); 
        messageMap.put("CHANGE_USER_MNE_KEY", "U");  
        messageMap.put("CHANGE_PASSWORD_MNE_KEY", "C");  
        messageMap.put("EXIT_MNE_KEY", "X");  
        messageMap.put("VIEW_MNE_KEY", "V"); 
        messageMap.put("OUTPUT_WINDOW_MNE_KEY", "W"); 
        messageMap.put("STATUS_BAR_MNE_KEY", "B"); 
        messageMap.put("LOCALE_MNE_KEY", "NULL");  
        messageMap.put("VIEW_LOG_MNE_KEY", "NULL");  
        messageMap.put("HELP_MNE_KEY", "H"); 
        messageMap.put("HELP_TOPICS_MNE_KEY", "H"); 
        messageMap.put("ABOUT_SHOP_OPERATIONS_MNE_KEY", "A");  
        messageMap.put("FILE_TIP", "File Menu"); 
        messageMap.put("VIEW_TIP", "View Menu"); 
        messageMap.put("HELP_TIP", "Help Menu"); 
        messageMap.put("OPEN_TIP", "Open Form");   
        messageMap.put("CLOSE_TIP", "Close Form");    
        messageMap.put("LOGON_TIP", "Logon User");    
        messageMap.put("LOGOFF_TIP", "Logoff User");
        messageMap.put("CHANGE_USER_TIP", "Change User");  
        messageMap.put("CHANGE_PASSWORD_TIP", "Change Password");  
        messageMap.put("LOCALE_TIP", "Set Locale"); 
        messageMap.put("OPTIONS_TIP", "Set Options");   
        messageMap.put("STATUS_BAR_TIP", "Toggle Status Bar"); 
        messageMap.put("FORM_FACTOR_TIP", "Set Display Mode");
        messageMap.put("ABOUT_TIP", "About"); 
        messageMap.put("SELECT_A_COLOR", "Select a color"); 
        messageMap.put("ERROR", "Error");
        messageMap.put("WARNING", "Warning"); 
        messageMap.put("ENTER_TEXT", "Enter Text");
        messageMap.put("TEXT_ENTRY_TWO_DIALOG", "Text Entry Two Dialog"); 
        messageMap.put("SELECT_DATE", "Select Date");
        messageMap.put("MAKE_A_SELECTION", "Make a selection");
        messageMap.put("DONE", "Done");  
        messageMap.put("ADD", "Add");  
        messageMap.put("REMOVE", "Remove");  
        messageMap.put("FAVORITES", "Favorites");  
        messageMap.put("ALL_FORMS", "All Forms");  
        messageMap.put("FORM", "Form:");  
        messageMap.put("ADD_OPENED_FORM_TO_FAV", "Add opened form to Favorites"); 
        messageMap.put("REMOVE_FAV", "Remove Favorite");  
        messageMap.put("ADD_TO_FAV", "Add to Favorites"); 
        messageMap.put("LOGON_INFO", "Logon Information"); 
        messageMap.put("LOGON_TEXT", "Log on to the system using a valid user name and password.");
        messageMap.put("USERNAME", "User Name:");
        messageMap.put("PASSWORD", "Password:");
        messageMap.put("STATION", "Station:");
        messageMap.put("TIME_ZONE", "Time zone:");
        messageMap.put("INPUT", "Input");  
        messageMap.put("DISABLE_AUTO_TIMEOUT", "Disable auto timeout"); 
        messageMap.put("RESPONSE_ERROR_DISPLAY", "Response Error Display");
        messageMap.put("SELECT_DATE_AND_TIME", "Select Date and Time");
        messageMap.put("SELECT_LOCALE", "Select Locale");
        messageMap.put("OLD_PASSWORD", "Old Password:");
        messageMap.put("NEW_PASSWORD", "New Password:");
        messageMap.put("CONFIRM_PASSWORD", "Confirm New Password:");
        messageMap.put("CHANGE_PASSWORD_TEXT", "Change Password");
        messageMap.put("ENTER_PASSWORD", "Change Password");
        messageMap.put("MODE_TITLE", "Form Factor Selection");
        messageMap.put("MODE_NORMAL", "Normal");
        messageMap.put("MODE_TOUCH", "Touch Screen");
        messageMap.put("MODE_MOBILE", "Mobile");
        messageMap.put("MODE_CAPTION", "Choose the display mode for your device.");
        messageMap.put("VERSION_TEXT", "Version");
        messageMap.put("BUILD_TEXT", "Build");
        messageMap.put("JAVA_VERSION", "Java Version");
        messageMap.put("JAVA_VENDOR", "Java Vendor");
        messageMap.put("PROTOCOL", "Protocol");
        messageMap.put("SITE_ID", "Site Id");
        messageMap.put("SCHEMA", "Schema");
        messageMap.put("DATABASE", "Database");

        messageMap.put("SCALE_UNDERFLOW_INDICATOR", "<<");
        messageMap.put("SCALE_OVERFLOW_INDICATOR", ">>");

 
        messageMap.put("SCALE_OFFLINE_DLG_TARE_TITLE", "Enter tare value");
        messageMap.put("SCALE_OFFLINE_DLG_WEIGH_TITLE", "Enter weighed value");
        messageMap.put("SCALE_OFFLINE_DLG_CALIBRATE_TITLE", "Enter calibrate value");
        messageMap.put("SCALE_OFFLINE_DLG_ADJUST_TITLE", "Enter adjust value");

        messageMap.put("SCALE_OFFLINE_INPUT_NOT_IN_RANGE", "Not in a valid range");
        // Placeholders such as {0} and {1} are stored as literal text, because toDBString changes
        // only apostrophes. For example, "[{0}..{1}]" is written as '[{0}..{1}]', or as
        // N'[{0}..{1}]' on SQL Server.
        messageMap.put("SCALE_RANGE_FORMAT", "[{0}..{1}]");
        messageMap.put("SCALE_OFFLINE_DLG_NO_VALUE", "No value entered in offline mode.");

        messageMap.put("REPORT_HISTORY_COMMENT", "System-generated history entry");
        // The marks around {0} are the acute accent character U+00B4, not apostrophes, so
        // toDBString doubles nothing in this value.
        messageMap.put("REPRINTED_BY", "Reprinted by: \u00b4{0}\u00b4, {1}, {2}, {3}");
        messageMap.put("REPORT_PREVIEW", "Preview");
        
        messageMap.put("NO_STATION", "<no current station>");
        messageMap.put("USER_DEFINED", "user-defined");
        messageMap.put("LANDSCAPE", "landscape");
        messageMap.put("PORTRAIT", "portrait");

        messageMap.put("PRIVILEGE", "Privilege");
        messageMap.put("DESCRIPTION", "Description");
        messageMap.put("REASON", "Reason");
        messageMap.put("SIGNED", "Signed");

        messageMap.put("COMMENT", "Comment");
        messageMap.put("PREDEFINEDCOMMENT", "Predefined Comment");
        messageMap.put("ELECTRONIC_SIGNATURE", "Electronic Signature");
        messageMap.put("EXCEPTION", "Exception");
        messageMap.put("FORMAT_ERROR", "Value of {0} property does not match the required format. Please correct your entry.");
        messageMap.put("MANDATORY_ERROR", "{0} is a mandatory property. Please enter a value.");
        messageMap.put("COMMENT_FORMAT", "Comment Format");
        messageMap.put("COMMENT_REQUIRED", "Comment Required");
        messageMap.put("MESSAGE", "Message");

        messageMap.put("ES_DESCRIPTION", "Description");
        messageMap.put("DESCRIPTION_MESSAGE_ID", "Description Message ID");
        messageMap.put("ES_REASON", "Reason");
        messageMap.put("REASON_MESSAGE_ID", "Reason Message ID");
        messageMap.put("SEND_EMAIL", "Send Email");
        messageMap.put("COMMENT_MESSAGES", "Comment Messages");
        messageMap.put("TWO_TOKEN", "Two Token");
        messageMap.put("TIME_INTERVAL", "Time Interval(sec.)");
        messageMap.put("REASON_AND_DESCRIPTION", "Reason and Description");
        messageMap.put("OTHER", "Other");
        messageMap.put("PERFORMER_ELECTRONIC_SIGNATURE", "Performer Electronic Signature");
        messageMap.put("SECOND_ELECTRONIC_SIGNATURE", "Second Electronic Signature");
        messageMap.put("OK", "OK");

        messageMap.put("SECURITY_MASK", "Security Mask");
        messageMap.put("TYPE", "Type");
        messageMap.put("READ_OR_WRITE", "Read/Write");
        messageMap.put("READ", "Read");
        messageMap.put("NO_ACCESS", "No Access");
        messageMap.put("MEASURED_VALUE", "Measured Value");
        messageMap.put("QUANTITY", "Qty");
        messageMap.put("SCALE", "Scale");
        messageMap.put("UOM", "UoM");
        
        messageMap.put("EP_ENTER_PASSWORD", "Enter Password"); 
        
        messageMap.put("CRON_EXPRESSION_EDITOR", "Cron Expression Editor");
        messageMap.put("EXPRESSION", "Expression");
        messageMap.put("SECONDS", "Seconds");
        messageMap.put("MINUTES", "Minutes");
        messageMap.put("HOURS", "Hours");
        messageMap.put("DAY_OF_MONTH", "Day of Month");
        messageMap.put("MONTHS", "Months");
        messageMap.put("DAY_OF_WEEK", "Day of Week");
        messageMap.put("YEARS", "Years");
        messageMap.put("EDIT", "Edit");
        messageMap.put("SHOW_NEXT", "Show next");
        messageMap.put("TRIGGERS", "triggers");
        messageMap.put("COLOR_CHOOSER", "Color Chooser");
        messageMap.put("WIDTH", "Width");
        messageMap.put("HEIGHT", "Height");
        messageMap.put("FONT", "Font");
        messageMap.put("STYLE", "Font Style");
        messageMap.put("STYLE_BOLD", "Bold");
        messageMap.put("STYLE_ITALIC", "Italic");
        messageMap.put("SIZE", "Size");
        messageMap.put("FONT_CHOOSER", "Font Chooser");
          
        messageMap.put("SCALE_OFFLINE_DLG_NEGATIVE_VALUE", "Negative value entered in offline mode.");
 
        
        // siteNum is -1 when SITE_INFO is empty or cannot be queried, and that -1 is then written
        // into the site_num of every row inserted below.
        int siteNum = getSiteNum( dbconn );
        // Unlike the site number, a missing process id throws here, before any pack is looked up
        // or changed.
        int currentPid = getCurrentPid( dbconn );
        // Must run before the locale pack lookup, because the locale pack is selected and created
        // by this message pack key.
        long messagePackKey = fetchOrCreateMessagePack( dbconn, siteNum, currentPid );
        long localePackKey = fetchOrCreateLocalePack( dbconn, messagePackKey, siteNum, currentPid );

        // Delete old Message Ids and Messages to make way for new
        deleteMessageIds(dbconn, messagePackKey, siteNum, currentPid);
        // Both deletes finish before any insert, so a rerun replaces the previous set of ids and
        // texts instead of adding a second copy of each.
        deleteMessages( dbconn, localePackKey, siteNum, currentPid);
            
        // HashMap iteration order is unspecified, so ids are inserted in no particular order, not
        // in the order of the puts above.
        Iterator i = messageMap.keySet().iterator();
        while ( i.hasNext() )
        {
            String messageId = (String) i.next();
            String message = (String) messageMap.get(messageId);
            // Each id's MESSAGE_ID row is written before its LOCALE_MESSAGE row, and both rows
            // share messageId and messagePackKey.
            insertMessageId ( dbconn,
                              messagePackKey,
                              siteNum, 
                              currentPid, 
                              messageId );

            insertMessageText( dbconn,
                               messagePackKey, 
                               localePackKey, 
                               siteNum, 
                               currentPid, 
                               messageId, 
                               message);
        }
    }
    
    /**
     * Removes the pack's MESSAGE_ID rows by matching on message_pack_key alone, so rows of that
     * pack are removed whatever their site_num.
     */
    private static void deleteMessageIds( DBConnectionAdmin dbconn, 
                                          long messagePackKey, 
                                          int siteNum,
                                          int currentPid )
            throws Exception
    {
        // The key is a long rendered by Long.toString, so it is inlined as a bare number without
        // quotes.
        String sql = "delete from MESSAGE_ID where message_pack_key = " 
                + Long.toString( messagePackKey );
        try
        {
            dbconn.execute( sql );
        }
        catch ( SQLException e )
        {
            // Ignore SQLException in case records don't exist.
        }
    }
    
    /**
     * Follows the same pattern as deleteMessageIds for LOCALE_MESSAGE, matching only on
     * locale_pack_key, so texts in other locale packs of the same message pack are kept.
     */
    private static void deleteMessages(  DBConnectionAdmin dbconn, 
                                         long localePackKey, 
                                         int siteNum,
                                         int currentPid )
            throws Exception
    {
        String sql = "delete from LOCALE_MESSAGE where locale_pack_key = " 
             + Long.toString( localePackKey );
        
        try
        {
            dbconn.execute( sql );
        }
        catch ( SQLException e )
        {
            // Ignore SQLException in case records don't exist.
        }
    }
    
    /**
     * Adds one MESSAGE_ID row. The id is quoted and escaped by toDBString, the numeric columns are
     * inlined as plain numbers, and currentPid fills both xfr_insert_pid and xfr_update_pid.
     */
    private static void insertMessageId( DBConnectionAdmin dbconn, 
                                         long messagePackKey, 
                                         int siteNum,
                                         int currentPid,
                                         String messageId ) 
            throws Exception
    {
        String sql = "insert into MESSAGE_ID " +
                "(message_pack_key, site_num, message_id, xfr_insert_pid, xfr_update_pid, trx_id) " +
                "values (" +
                Long.toString( messagePackKey ) + ", " +           
                Integer.toString( siteNum ) + ", " +           
                toDBString( dbconn, messageId ) + ", " + 
                Integer.toString( currentPid ) + ", " +
                Integer.toString( currentPid ) + ", " +                      
                "'" +
                TRX_ID +
                "' )";
        // No exception is caught here, so a failed insert ends the loader's loop and the remaining
        // ids are not written.
        dbconn.execute( sql );
    }
    
    
    /**
     * Adds the text row for one id under the locale pack and also records messagePackKey in it.
     * For id OPEN with text Open, the values are localePackKey, siteNum, 'OPEN', 'Open',
     * messagePackKey, the pid twice and the quoted TRX_ID.
     */
    private static void insertMessageText( DBConnectionAdmin dbconn, 
                                           long messagePackKey,
                                           long localePackKey, 
                                           int siteNum,
                                           int currentPid,
                                           String messageId, 
                                           String message ) 
            throws Exception
    {
        String sql = "insert into LOCALE_MESSAGE " +
                "(locale_pack_key, site_num, message_id, message, message_pack_key, xfr_insert_pid, xfr_update_pid, trx_id) " +
                "values (" +
                Long.toString( localePackKey ) + ", " +
                Integer.toString( siteNum ) + ", " +           
                toDBString( dbconn, messageId ) + ", " +  
                toDBString( dbconn, message ) + ", " +  
                Long.toString( messagePackKey ) + ", " +                      
                Integer.toString( currentPid ) + ", " +                      
                Integer.toString( currentPid ) + ", " +
                "'" +
                TRX_ID +
                "' )"
                ;       
        dbconn.execute( sql );
    }
    
    /**
     * Looks the pack up by its fixed name only, not by site. If several rows match, the first one
     * returned is used; a new pack is created only when none matches.
     */
    private static long fetchOrCreateMessagePack ( DBConnectionAdmin dbconn, int siteNum, int currentPid )
            throws Exception
    {
        long messagePackKey = -1;
        String sql = "select message_pack_key from MESSAGE_PACK where " +
                "message_pack_name = 'PlantOperationsUIMessage'";

        ResultSet rs = dbconn.executeQuery( sql );
        if ( rs.next() )
        {
            messagePackKey = rs.getLong( 1 );
        }
        else
        {
            messagePackKey = createMessagePack( dbconn, siteNum, currentPid );
        }
        
        return messagePackKey;
    }
    
    /**
     * Returns the key of the system-defined LOCALE row for LOCALE_LANGUAGE and LOCALE_COUNTRY. The
     * value -1 serves as a not-found marker and is turned into an exception, so callers never
     * receive -1.
     */
    private static long getLocaleKey( DBConnectionAdmin dbconn ) throws Exception
    {
        StringBuffer sql = new StringBuffer( 
                "select locale_key from LOCALE where " +
                "iso_language_code = '" );
        
        sql.append( LOCALE_LANGUAGE );
        sql.append( "' and iso_country_code = '" );
        sql.append( LOCALE_COUNTRY );
        // Rows with any other system_defined value are not matched, even if their language and
        // country codes fit.
        sql.append( "' and system_defined = 1" );

        long key = -1;

        ResultSet rs = dbconn.executeQuery( sql.toString() );
        if ( rs.next() )
        {
            key = rs.getLong( 1 );
        }
        // The result set is closed before the marker check, so it is released on both the found
        // and the not-found path.
        DBExecute.closeResultSet( rs );
        if ( key == -1 ) throw new Exception( "Unable to lookup Locale for " + LOCALE_LANGUAGE + "/" + LOCALE_COUNTRY );
        return key;

    }
    /**
     * Resolves the locale key first, so a missing en/US locale throws before any LOCALE_PACK row
     * is read or created. The lookup then matches on both the message pack key and the locale key.
     */
    private static long fetchOrCreateLocalePack ( DBConnectionAdmin dbconn, long messagePackKey, int siteNum, int currentPid)
            throws Exception
    {
        long localePackKey = -1;
        long localeKey = getLocaleKey( dbconn );

        String sql = "select locale_pack_key from LOCALE_PACK where " +
                            "message_pack_key = " +
                            Long.toString( messagePackKey ) +
                        " and locale_key = " +
                            Long.toString( localeKey )
                            ;

        ResultSet rs = dbconn.executeQuery( sql );

        if ( rs.next() )
        {
            localePackKey = rs.getLong( 1 );
        }
        else
        {
            localePackKey = createLocalePack(dbconn, messagePackKey, siteNum, currentPid, localeKey);
        }
        
        return localePackKey;

    }
    
    /**
     * Creates the pack row under a fresh sequence key. The creator and last-modifier columns both
     * get the admin user key, and both time columns get the same current-time expression.
     */
    private static long createMessagePack(DBConnectionAdmin dbconn, int siteNum, int currentPid) 
            throws Exception
    {
        long messagePackKey = -1;
        long newKey = getBuildtimeKey( dbconn );
        long adminUserKey = -1;
        
        // min() chooses a single, repeatable user key when several users belong to groups with
        // that privilege.
        String sql = "select min( APP_USER.user_key ) from APP_USER, APP_GROUP," +
                " APP_USER_GROUP_LIST where APP_USER.user_key = APP_USER_GROUP_LIST.user_key" +
                " and APP_GROUP.group_key = APP_USER_GROUP_LIST.group_key" +
                " and APP_GROUP.privilege = 4" // privilege to denote user is administrator
                ; 
       
        ResultSet rs = dbconn.executeQuery( sql );
        if (rs.next() )
            adminUserKey  = rs.getLong( 1 );
        else
            throw new Exception( "Unable to retrieve an admin user key." );
        rs.close();

        // currentTime is SQL text such as SYSDATE and is concatenated without quotes, so the
        // database evaluates it at insert time rather than storing a string.
        String currentTime = getCurrentTimeFunc( dbconn );
        // system_defined is written as 1 for the message pack, while createLocalePack writes 0 for
        // its row.
        sql =  "insert into MESSAGE_PACK " +
                "(message_pack_key, site_num, message_pack_name, creator_key," +
                " creation_time, last_modifier_key, last_modified_time, xfr_insert_pid," +
                " xfr_update_pid, trx_id, system_defined ) values (" +
                Long.toString( newKey ) + ", " +
                Integer.toString( siteNum ) + ", " +
                "'" +
                "PlantOperationsUIMessage" +
                "', " +
                Long.toString( adminUserKey ) + ", " +
                currentTime + ", " +
                Long.toString( adminUserKey ) + ", " +
                currentTime + ", " +
                Integer.toString( currentPid ) + ", " +
                Integer.toString( currentPid ) + ", " +
                "'" +
                TRX_ID +
                "', " +
                "1" +   // system-defined
                " )"
                ;
        dbconn.execute( sql );        
        messagePackKey = newKey;
        
        return messagePackKey;
    }
    
    /**
     * Creates the LOCALE_PACK row that ties the message pack to the locale, with a new sequence
     * key, font size 10 and system_defined 0. It writes no creator or time columns, so unlike
     * createMessagePack it needs no admin-user lookup and no vendor time function.
     */
    private static long createLocalePack( DBConnectionAdmin dbconn, 
                                          long messagePackKey, 
                                          int siteNum, 
                                          int currentPid, 
                                          long localeKey) 
            throws Exception
    {
        long localePackKey = -1;
        long newKey = getBuildtimeKey( dbconn );
        
        String sql =  "insert into LOCALE_PACK " +
                "(locale_pack_key, site_num, message_pack_key, font_size, " +
                "xfr_insert_pid, xfr_update_pid, trx_id, system_defined, locale_key ) values (" +
                Long.toString( newKey ) + ", " +                
                Integer.toString( siteNum ) + ", " +
                Long.toString( messagePackKey ) + ", " +
                Integer.toString( 10 ) + ", " +         // default font size
                Integer.toString( currentPid ) + ", " +
                Integer.toString( currentPid ) + ", " +
                "'" +
                TRX_ID +
                "', " +
                "0" +   // system-defined
                ", " + Long.toString( localeKey ) +
                " )"
                ;
        dbconn.execute( sql );        
        localePackKey = newKey;
        
        return localePackKey;
    }
    
    /**
     * Takes the next key from the sequence row with seq_num_id = 1 by incrementing it and then
     * reading it back, so the returned value is the value after the increment. For example, a
     * stored 41 becomes 42 and 42 is returned. Both pack-creation methods draw keys from this same
     * row, so creating both packs in one run advances it by two.
     */
    private static long getBuildtimeKey ( DBConnectionAdmin dbconn ) throws Exception
    {
        long buildtimeKey = -1;
        // first increment the sequence number from table ALLEVIA_SEQUENCE
        String sql = "update ALLEVIA_SEQUENCE set sequence_number = sequence_number + 1 " +
                "where seq_num_id = 1";
        // If no row has seq_num_id = 1, this update changes nothing and raises no error; the
        // select below then finds no row and throws.
        dbconn.execute( sql );

        // then get the sequence number from table, which should be incremented.
        sql = "select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1";
                
        ResultSet rs = dbconn.executeQuery( sql );
        if ( rs.next() )
        {
            buildtimeKey = rs.getLong( 1 );
            rs.close();
        }
        else
        {
            throw new Exception( "Unable to get buildtime sequence number." );
        }

        return buildtimeKey;
    }
    
    /**
     * Reads the process id that fills xfr_insert_pid and xfr_update_pid of every inserted row.
     * Only the first row of XFR_CURRENT_PID is used, and an empty table throws.
     */
    private static int getCurrentPid ( DBConnectionAdmin dbconn ) 
            throws Exception
    {
        int currentPid = -1;
        
        String sql = "select pid from XFR_CURRENT_PID";
                
        ResultSet rs = dbconn.executeQuery( sql );
        if ( rs.next() )
        {
            currentPid = rs.getInt( 1 );
            rs.close();
        }
        else
        {
            // XFR_CURRENT_PID does not have any rows.
            throw new Exception( "Unable to get current PID." );
        }

        return currentPid;
    }

    /**
     * Returns the first site_num in SITE_INFO. It returns -1 when the table has no rows or the
     * query throws SQLException, so unlike getCurrentPid it never fails for a missing value.
     */
    private static int getSiteNum ( DBConnectionAdmin dbconn ) 
            throws Exception
    {
        int siteNum = -1;
        try
        {
            String sql = "select site_num from SITE_INFO";
                    
            ResultSet rs = dbconn.executeQuery( sql );
            if ( rs.next() )
            {
                siteNum = rs.getInt( 1 );
            }
            rs.close();
        }
        catch( SQLException e )
        {
            // If table doesn't exist, an SQLException will be thrown, not that
            // it matters.  It's possible that SITE_INFO doesn't exist
        }

        return siteNum;
    }
    
    /**
     * Returns the vendor's SQL expression for the current time, for pasting unquoted into a
     * statement. Only the Oracle, SQL Server and DB2 vendor codes are recognised.
     */
    private static String getCurrentTimeFunc( DBConnectionAdmin dbconn )
            throws Exception
    {
        int vendorCode = dbconn.getDbUrl().getVendorCode();
        String currentTime;
        switch ( vendorCode )
        {
            case IDBConfigConstants.ORACLE_DB_VENDOR: // Oracle
                currentTime = "SYSDATE";
                break;
            case IDBConfigConstants.SQL_SERVER_DB_VENDOR: // SQL Server
                currentTime = "getdate()";
                break;
            case IDBConfigConstants.DB2_DB_VENDOR: // DB2
                currentTime = "CURRENT TIMESTAMP";
                break;
            default:
                // Reached for any other vendor code, so creating a message pack fails there, while
                // toDBString simply falls back to a plain quote.
                throw new Exception( "Unknown DB Vendor type.");
        }
        return currentTime;
    }
    
    /**
     * Turns a Java string into an SQL string literal by doubling each apostrophe and wrapping the
     * result in quotes, with an N prefix on SQL Server. For example, it's becomes 'it''s', or
     * N'it''s' on SQL Server.
     */
    private static String toDBString( DBConnectionAdmin dbconn, String s )
            throws Exception
    {
        int vendor = dbconn.getDbUrl().getVendorCode();
        // The plain quote is kept for Oracle, DB2 and any vendor code not matched below.
        String quote = "\'";
        
        // SQL Server needs the N prefix for unicode literals
        if (vendor == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
            quote = "N'";
        
        String string = s;
        RE regExp = new RE("\'");


        // Flag 0 is RE.REPLACE_ALL, so every apostrophe is doubled, not only the first one.
        string = regExp.subst(string, "\'\'", 0);

        // The opening quote, or N', is added after escaping, so it is never doubled itself.
        string = quote + string;
        string = string + "\'";
        return string;
    }     
    
	/**
	 * Command-line entry point that opens an admin connection from a fixed DBURL and runs the
	 * load. Any exception is reduced to its message and printed on standard output, so no stack
	 * trace is shown.
	 */
	public static void main( String[] args ) 
	{
        try
        {
        	DBURL dbUrl = new DBURL("sql:type4:dbhost.example:sample_user:PASSWORD:PASSWORD", 1433);
        	DBConnectionAdmin dbconn = DBConnectionFactory.openAdminConnection(1, dbUrl);
        	loadPlantOpsUIMessagePack(dbconn);
        }
        catch (Exception e)
        {
        	System.out.println(e.getMessage());
        }
	}    
}
