/*
 * Inserts six predefined locale rows into LOCALE, and through a separate call the "JP" row into
 * LOCALE_VARIANT. Each insert is built by joining a shared column list, a fresh key from
 * getBuildtimeSequenceValue, the site number read from an existing LOCALE row, the literal locale
 * values and a shared tail of PID, user and time columns. LOCALE must already hold a row and
 * XFR_CURRENT_PID a positive PID, or an exception is thrown before anything is inserted. Each
 * statement runs as soon as it is built, in order.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;

import java.sql.ResultSet;

public class AddNewLocale extends AbstractDefaults
{
    public AddNewLocale(DBConnectionAdmin connection)
    {
        super(connection);
    }

    /**
     * This function populates new locales("Chinese-(Singapore)", 
     * "Japanese-(Japan)-(JP)",
     * "English-(Malta)",
     * "English-(Philippines)",
     * "English-(Singapore)"
     * "Spanish-(United States)") into LOCALE table.
     */
    @Override
    public void populate() throws Exception
    {
        StringBuffer localeInsertBase = new StringBuffer(256);

        String siteNumStr = null;
        String xfrPid = getXfrPid();
        // The tail fills both PID columns with the transfer PID, creator_key and last_modifier_key
        // with 2, both time columns with the current-time function, and trx_id with 'locale init'.
        // With PID 7 it begins "7, 7, 2, ".
        String insertStmtEnd = xfrPid + ", " + xfrPid + ", 2, " + dbc.getCurrentTimeFunction() + ", 2, "
                + dbc.getCurrentTimeFunction() + ", 'locale init' )";
        localeInsertBase
                .append("insert into LOCALE (locale_key, site_num, locale_name, iso_language_code, iso_country_code, ");
        localeInsertBase
                .append("locale_variant, system_defined, xfr_insert_pid, xfr_update_pid, creator_key, creation_time, last_modifier_key, last_modified_time, trx_id) values (");

        // Only the first row's site_num is read, so every new locale gets that same site number.
        ResultSet rs = dbc.executeQuery("select site_num from LOCALE");

        if (rs.next())
            siteNumStr = rs.getString(1);

        if (siteNumStr == null)
            throw new Exception("Migrate failed: No site_num.");
        // The leading comma lets the site number follow the key directly: key 42 and site 3 give
        // "42,3".
        siteNumStr = "," + siteNumStr;

        // Each locale starts from a fresh copy of the base, because StringBuffer appends in place
        // and a reused buffer would keep the previous statement.
        StringBuffer insertStmt = new StringBuffer(localeInsertBase.toString());
        // 1. for ("Chinese-(Singapore)","zh","SG")

        insertStmt.append(getBuildtimeSequenceValue()).append(siteNumStr);
        // After the site number come name, language, country, variant ('NOTSET' where there is
        // none) and system_defined = 1.
        insertStmt.append(", 'Chinese-(Singapore)', 'zh', 'SG', 'NOTSET', 1, ").append(insertStmtEnd);
        dbc.execute(insertStmt.toString());

        insertStmt = new StringBuffer(localeInsertBase.toString());
        //2. for ("Japanese-(Japan)-(JP)","ja","JP")
        insertStmt.append(getBuildtimeSequenceValue()).append(siteNumStr);
        // Only this locale carries the variant 'JP', the same value populateForVariant adds to
        // LOCALE_VARIANT.
        insertStmt.append(", 'Japanese-(Japan)-(JP)', 'ja', 'JP', 'JP', 1, ").append(insertStmtEnd);
        dbc.execute(insertStmt.toString());

        //3. for ("English-(Malta)","en","MT") 
        insertStmt = new StringBuffer(localeInsertBase.toString());
        insertStmt.append(getBuildtimeSequenceValue()).append(siteNumStr);
        insertStmt.append(", 'English-(Malta)', 'en', 'MT', 'NOTSET', 1, ").append(insertStmtEnd);
        dbc.execute(insertStmt.toString());

        //4. for ("English-(Philippines)","en","PH")
        insertStmt = new StringBuffer(localeInsertBase.toString());
        insertStmt.append(getBuildtimeSequenceValue()).append(siteNumStr);
        insertStmt.append(", 'English-(Philippines)', 'en', 'PH', 'NOTSET', 1, ").append(insertStmtEnd);
        dbc.execute(insertStmt.toString());

        //5. for ("English-(Singapore)","en","SG")
        insertStmt = new StringBuffer(localeInsertBase.toString());
        insertStmt.append(getBuildtimeSequenceValue()).append(siteNumStr);
        insertStmt.append(", 'English-(Singapore)', 'en', 'SG', 'NOTSET', 1, ").append(insertStmtEnd);
        dbc.execute(insertStmt.toString());

        //6. for ("Spanish-(United States)","es","US")
        insertStmt = new StringBuffer(localeInsertBase.toString());
        insertStmt.append(getBuildtimeSequenceValue()).append(siteNumStr);
        insertStmt.append(", 'Spanish-(United States)', 'es', 'US', 'NOTSET', 1, ").append(insertStmtEnd);
        dbc.execute(insertStmt.toString());

    }

    /**
     * Populates the "JP" variant into the LOCALE_VARIANT table.
     */
    public void populateForVariant() throws Exception
    {
        StringBuffer localeVariantInsertBase = new StringBuffer(256);
        String siteNumStr = null;
        String xfrPid = getXfrPid();
        // This tail closes the statement right after the two PID columns, since this table gets no
        // user, time or trx_id values.
        String insertStmtEnd = xfrPid + ", " + xfrPid + ")";
        localeVariantInsertBase
                .append("insert into LOCALE_VARIANT (locale_variant_key,site_num,locale_variant,system_defined,xfr_insert_pid,xfr_update_pid) values (");

        // Uses the same site number source as populate, so the variant row shares the locales'
        // site_num.
        ResultSet rs = dbc.executeQuery("select site_num from LOCALE");
        if (rs.next())
            siteNumStr = rs.getString(1);

        if (siteNumStr == null)
            throw new Exception("Migrate failed: No site_num.");
        siteNumStr = "," + siteNumStr;
        StringBuffer insertStmt = new StringBuffer(localeVariantInsertBase.toString());
        // for ("JP")
        insertStmt.append(getBuildtimeSequenceValue()).append(siteNumStr);
        insertStmt.append(", 'JP', 1, ").append(insertStmtEnd);
        dbc.execute(insertStmt.toString());
    }

}
