/*
 * Seeds the LOCALE table with a fixed set of language and country rows, running one INSERT per row
 * through the inherited database connection. populate builds the shared column list and the shared
 * audit values once. For each locale it then copies that prefix, appends the row's key, name and
 * ISO codes, and executes the statement right away. Each language gets country-specific rows plus
 * a row whose country code is 'NOTSET', which serves as that language's country-neutral entry.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;

/**
 * Define default values/rows for the LOCALE table.
 *
 * This set of default data enumerates a list of ISO Language/Country combinations.
 */
public class LocaleDefaults extends AbstractDefaults {

    /**
     * The connection is handed to the superclass; populate later reaches it through the inherited
     * dbc member rather than through this parameter.
     */
    public LocaleDefaults(DBConnectionAdmin dbc) {
        super(dbc);
    }

    /**
     * Each row is executed as soon as it is built. An exception from any execute call ends
     * populate at that row: rows before it have already been sent, and rows after it are never
     * attempted.
     */
    @Override
    public void populate() throws Exception {
        StringBuffer sql = new StringBuffer(256);
        String xfrpid = getXfrPid();

        // The same transfer id fills both xfr_insert_pid and xfr_update_pid, so each row records
        // one id for insert and for update.
        String commonDataFields = xfrpid + ", " + xfrpid;
        // Supplies the last seven of the fourteen listed columns. These are the two transfer ids,
        // creator_key and last_modifier_key fixed at 2, the database's current-time function for
        // both timestamps, and trx_id 'locale init'. The time function is left unquoted so the
        // server evaluates it. This text also closes the values list, so each row's own part must
        // end with the comma that comes before these fields.
        String commonTrailingFields = commonDataFields + ", 2, " + dbc.getCurrentTimeFunction() + ", 2, " + dbc.getCurrentTimeFunction() + ", 'locale init' )";

        // sql holds only the fixed prefix ending in 'values ('. It is never appended to
        // afterwards, so every row can start from a copy of it.
        sql.append("insert into LOCALE (locale_key, site_num, locale_name, iso_language_code, iso_country_code, ");
        sql.append("locale_variant, system_defined, xfr_insert_pid, xfr_update_pid, creator_key, creation_time, last_modifier_key, last_modified_time, trx_id) values (");

        // Chinese - PRC
        StringBuffer insert = new StringBuffer(sql.toString());
        // Each row copies the prefix into a fresh buffer instead of appending to sql; otherwise
        // one row's values would pile onto the next statement. After locale_key the values are
        // site_num 0, locale_name, ISO language, ISO country, locale_variant 'NOTSET' and
        // system_defined 1. getBuildtimeSequenceValue is called once per row to fill locale_key.
        insert.append(getBuildtimeSequenceValue()).append(", 0, 'Chinese-(PRC)', 'zh', 'CN', 'NOTSET', 1, ").append(commonTrailingFields);
        // The statement runs at once, before the next row is built.
        dbc.execute(insert.toString());

        // Chinese - Taiwan
        StringBuffer insert2 = new StringBuffer(sql.toString());
        insert2.append(getBuildtimeSequenceValue()).append(", 0, 'Chinese-(Taiwan)', 'zh', 'TW', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert2.toString());

        // Chinese - Default
        StringBuffer insert3 = new StringBuffer(sql.toString());
        // The language-only row for Chinese uses 'NOTSET' for the country code as well as the
        // variant; every other language's default row follows the same pattern.
        insert3.append(getBuildtimeSequenceValue()).append(", 0, 'Chinese', 'zh', 'NOTSET', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert3.toString());

        // German - Germany
        StringBuffer insert4 = new StringBuffer(sql.toString());
        insert4.append(getBuildtimeSequenceValue()).append(", 0, 'German-(Germany)', 'de', 'DE', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert4.toString());


        // German - Switzerland
        StringBuffer insert5 = new StringBuffer(sql.toString());
        insert5.append(getBuildtimeSequenceValue()).append(", 0, 'German-(Switzerland)', 'de', 'CH', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert5.toString());

        // German - Default
        StringBuffer insert6 = new StringBuffer(sql.toString());
        insert6.append(getBuildtimeSequenceValue()).append(", 0, 'German', 'de', 'NOTSET', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert6.toString());


        // Italian - Italy
        StringBuffer insert7 = new StringBuffer(sql.toString());
        insert7.append(getBuildtimeSequenceValue()).append(", 0, 'Italian-(Italy)', 'it', 'IT', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert7.toString());

        // Italian - Default
        StringBuffer insert8 = new StringBuffer(sql.toString());
        insert8.append(getBuildtimeSequenceValue()).append(", 0, 'Italian', 'it', 'NOTSET', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert8.toString());


        // Japanese - Japan
        StringBuffer insert9 = new StringBuffer(sql.toString());
        insert9.append(getBuildtimeSequenceValue()).append(", 0, 'Japanese-(Japan)', 'ja', 'JP', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert9.toString());

        // Japanese - Default
        StringBuffer insert10 = new StringBuffer(sql.toString());
        insert10.append(getBuildtimeSequenceValue()).append(", 0, 'Japanese', 'ja', 'NOTSET', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert10.toString());


        // Korean - KR
        StringBuffer insert11 = new StringBuffer(sql.toString());
        insert11.append(getBuildtimeSequenceValue()).append(", 0, 'Korean-(South Korea)', 'ko', 'KR', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert11.toString());

        // Korean - Default
        StringBuffer insert12 = new StringBuffer(sql.toString());
        insert12.append(getBuildtimeSequenceValue()).append(", 0, 'Korean', 'ko', 'NOTSET', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert12.toString());


        // English - GB
        StringBuffer insert13 = new StringBuffer(sql.toString());
        insert13.append(getBuildtimeSequenceValue()).append(", 0, 'English-(United Kingdom)', 'en', 'GB', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert13.toString());

        // English - US
        StringBuffer insert14 = new StringBuffer(sql.toString());
        insert14.append(getBuildtimeSequenceValue()).append(", 0, 'English-(United States)', 'en', 'US', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert14.toString());

        // English - CA
        StringBuffer insert15 = new StringBuffer(sql.toString());
        insert15.append(getBuildtimeSequenceValue()).append(", 0, 'English-(Canada)', 'en', 'CA', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert15.toString());

        // English - Default
        StringBuffer insert16 = new StringBuffer(sql.toString());
        insert16.append(getBuildtimeSequenceValue()).append(", 0, 'English', 'en', 'NOTSET', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert16.toString());

        // Spanish - MX
        StringBuffer insert17 = new StringBuffer(sql.toString());
        insert17.append(getBuildtimeSequenceValue()).append(", 0, 'Spanish-(Mexico)', 'es', 'MX', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert17.toString());

        // Spanish - CR
        StringBuffer insert18 = new StringBuffer(sql.toString());
        insert18.append(getBuildtimeSequenceValue()).append(", 0, 'Spanish-(Costa Rica)', 'es', 'CR', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert18.toString());

        // Spanish - PR
        StringBuffer insert19 = new StringBuffer(sql.toString());
        insert19.append(getBuildtimeSequenceValue()).append(", 0, 'Spanish-(Puerto Rico)', 'es', 'PR', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert19.toString());

        // Spanish - Default
        StringBuffer insert20 = new StringBuffer(sql.toString());
        insert20.append(getBuildtimeSequenceValue()).append(", 0, 'Spanish', 'es', 'NOTSET', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert20.toString());


        // French - CA
        StringBuffer insert21 = new StringBuffer(sql.toString());
        // English-(Canada) and French-(Canada) share country code 'CA' and differ only in the ISO
        // language code.
        insert21.append(getBuildtimeSequenceValue()).append(", 0, 'French-(Canada)', 'fr', 'CA', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert21.toString());

        // French - FR
        StringBuffer insert22 = new StringBuffer(sql.toString());
        insert22.append(getBuildtimeSequenceValue()).append(", 0, 'French-(France)', 'fr', 'FR', 'NOTSET', 1, ").append(commonTrailingFields);

        dbc.execute(insert22.toString());

        // French - Default
        StringBuffer insert23 = new StringBuffer(sql.toString());
        insert23.append(getBuildtimeSequenceValue()).append(", 0, 'French', 'fr', 'NOTSET', 'NOTSET', 1, ").append(commonTrailingFields);

        // This is the last of the twenty-three inserts; populate returns right after it with no
        // further step.
        dbc.execute(insert23.toString());
  }
}
