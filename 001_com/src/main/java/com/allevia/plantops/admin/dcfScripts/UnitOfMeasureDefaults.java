/*
 * Seeds and maintains the set of twenty-six default units of measure (weights, lengths, volumes
 * and scalar units across SI, Avoirdupois, US Customary and other systems) in the UNIT_OF_MEASURE
 * table, through the inherited connection dbc. isPopulated uses the kilogram row as a marker for
 * whether the defaults exist. populate deletes and re-inserts each default symbol while keeping
 * any key that symbol already had. setSystemDefinedForDefaultUoMs flags the same symbols as system
 * defined, and setSiteNumIfPresent stamps a site number onto every row. All SQL is built by string
 * concatenation and run one statement at a time, so the defaults are not written as a single unit.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;
import java.util.HashMap;

/**
 * Relies on the superclass for the connection dbc and for the helpers getXfrPid, getAdminUserKey,
 * getTimeString and getBuildtimeSequenceValue.
 */
public class UnitOfMeasureDefaults extends AbstractDefaults
{
	public UnitOfMeasureDefaults(DBConnectionAdmin ca)
	{
		super(ca);
	}

	/**
	 * Treats the table as populated when at least one row has symbol 'kg'; the other default
	 * symbols are not checked, so a table holding only a kg row reports true.
	 */
	public boolean isPopulated() throws Exception
	{
		// Stays -1 only when the count query returns no row at all, which is the case turned into
		// an exception below.
		int count = -1;
		ResultSet rs = dbc.executeQuery("select count(1) from UNIT_OF_MEASURE where symbol = 'kg'");
		if (rs.next())
			count=rs.getInt(1);
		DBExecute.closeResultSet(rs);
		if (count < 0)
			throw new Exception("Error querying UNIT_OF_MEASURE table.");
		// A count of 2 or more, from duplicate kg rows, still returns true.
		return count >= 1;
	}

	/**
	 * The site number comes from CommonHelperUtils; a negative result means none is available, and
	 * nothing is changed.
	 */
	public void setSiteNumIfPresent() throws Exception
	{
		// IF A SITE NUMBER IS AVAILABLE, ASSIGN IT TO ALL UNITS OF MEASURE.
		int siteNum = CommonHelperUtils.getSiteNumIfExists(dbc);
		// The update has no where clause, so it overwrites site_num on every row, including the
		// rows populate inserts with site_num 0.
		if (siteNum >= 0)
			dbc.execute("update UNIT_OF_MEASURE set site_num = " + siteNum);
	}
	
	/**
	 * Re-creates each default unit in a fixed order by deleting every row with its symbol and
	 * inserting one fresh row with site_num 0 and system_defined 1. A symbol that already existed
	 * keeps its previous key, while a new one takes a build-time sequence value. Each statement
	 * runs on its own, so an exception midway leaves the earlier units replaced and the later ones
	 * untouched.
	 */
	public void populate() throws Exception
	{
		// Holds only the shared insert prefix and is not appended to once the column list is
		// built, so each unit starts from a fresh copy in sb2 and values never pile up.
		StringBuffer sb = new StringBuffer(256);
		String fxrPid = getXfrPid();
		String adminUserKey = getAdminUserKey();
		String now = getTimeString();
		String trxId = "'uom_defaults'";
		// Fills the seven audit columns in order: creator and last modifier both get the admin
		// user key, both times get the same timestamp, both transfer pids get the same pid, and
		// trx_id gets the quoted literal 'uom_defaults'. The helper results are spliced in without
		// added quotes, so they must already be in a form the SQL accepts as is.
		String auditInfo = adminUserKey + ", " + now + ", " + adminUserKey + ", " + now + ", "
			+ fxrPid + ", " + fxrPid + ", " + trxId;
		sb.append("insert into UNIT_OF_MEASURE (unit_of_measure_key, site_num, symbol, full_name, ");
		sb.append("type, uom_system, system_defined ,creator_key, creation_time, last_modifier_key, last_modified_time, ");
		sb.append("xfr_insert_pid, xfr_update_pid, trx_id) values (");
		
		// Maps each existing symbol to its key so that re-inserted defaults keep their keys; if
		// the table holds several rows with one symbol, the key of the last row read wins.
		HashMap symbolToKey = new HashMap();
		String prefix = null;
		
		// Must run before any delete below, otherwise the existing keys would be gone and every
		// unit would get a new sequence value.
		ResultSet rs = dbc.executeQuery("select unit_of_measure_key,symbol from UNIT_OF_MEASURE");		
		while (rs.next())
		{
			// The getLong result is autoboxed to Long, which is why the lookups below cast map
			// values to Long.
			symbolToKey.put(rs.getString(2), rs.getLong(1));
		}
		rs.close();
		
		StringBuffer deleteStartBuf = new StringBuffer(256);
		deleteStartBuf.append("delete from UNIT_OF_MEASURE where symbol = ");
		// Each delete appends the quoted symbol to this prefix, e.g. deleteStart + "'kg'" gives
		// delete from UNIT_OF_MEASURE where symbol = 'kg'.
		String deleteStart = deleteStartBuf.toString();
		
		dbc.execute(deleteStart + "'kg'");		
		StringBuffer sb2 = new StringBuffer(sb.toString());
		long saveKey = 0;
		// Example: if kg was read above with key 1005, the new kg row is inserted with 1005 again;
		// if kg was absent, the key comes from getBuildtimeSequenceValue instead.
		Long key = (Long)symbolToKey.get("kg");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();
		sb2.append(saveKey);
		// The values after the key fill site_num, symbol, full_name, type, uom_system and
		// system_defined; the remaining columns come from auditInfo.
		sb2.append(", 0, 'kg', 'kilogram', 'Weight', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
		
		dbc.execute(deleteStart + "'g'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("g");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();		
		sb2.append(saveKey);
		sb2.append(", 0, 'g', 'gram', 'Weight', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
		
		dbc.execute(deleteStart + "'mg'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("mg");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();				
		sb2.append(saveKey);
		sb2.append(", 0, 'mg', 'milligram', 'Weight', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
			
		dbc.execute(deleteStart + "'t'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("t");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 't', 'ton', 'Weight', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());

		dbc.execute(deleteStart + "'km'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("km");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'km', 'kilometer', 'Length', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
			
		dbc.execute(deleteStart + "'m'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("m");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'm', 'meter', 'Length', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
			
		dbc.execute(deleteStart + "'dm'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("dm");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'dm', 'decimeter', 'Length', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
			
		dbc.execute(deleteStart + "'cm'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("cm");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'cm', 'centimeter', 'Length', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
			
		dbc.execute(deleteStart + "'mm'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("mm");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'mm', 'millimeter', 'Length', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
			
		dbc.execute(deleteStart + "'l'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("l");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'l', 'liter', 'Volume', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
					
		dbc.execute(deleteStart + "'dl'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("dl");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'dl', 'deciliter', 'Volume', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
					
		dbc.execute(deleteStart + "'cl'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("cl");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'cl', 'centiliter', 'Volume', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
					
		dbc.execute(deleteStart + "'ml'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("ml");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'ml', 'milliliter', 'Volume', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
				
		// The percent sign is an ordinary literal here, because the delete compares with = rather
		// than like, so only the row whose symbol is exactly % is removed.
		dbc.execute(deleteStart + "'%'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("%");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, '%', 'percent', 'Scalar', 'Other', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());

		dbc.execute(deleteStart + "'IU'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("IU");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'IU', 'International Unit', 'Scalar', 'Other', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
				
		dbc.execute(deleteStart + "'ea'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("ea");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'ea', 'each', 'Scalar', 'Other', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
			
		dbc.execute(deleteStart + "'lb'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("lb");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'lb', 'pound', 'Weight', 'Avoirdupois', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());

		dbc.execute(deleteStart + "'oz'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("oz");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'oz', 'ounce', 'Weight', 'Avoirdupois', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());

		dbc.execute(deleteStart + "'gal'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("gal");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'gal', 'gallon', 'Volume', 'US Customary', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
				
		dbc.execute(deleteStart + "'qt'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("qt");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'qt', 'quart', 'Volume', 'US Customary', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
				
		dbc.execute(deleteStart + "'pt'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("pt");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'pt', 'pint', 'Volume', 'US Customary', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
			
		dbc.execute(deleteStart + "'c'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("c");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'c', 'cup', 'Volume', 'US Customary', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
					
		// Symbols are compared as whole strings, so 'fl oz' with its space is a separate key from
		// 'oz' handled above.
		dbc.execute(deleteStart + "'fl oz'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("fl oz");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'fl oz', 'fluid ounce', 'Volume', 'US Customary', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
		
		dbc.execute(deleteStart + "'in'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("in");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'in', 'inch', 'Length', 'International Measure', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
		
		dbc.execute(deleteStart + "'ft'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("ft");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'ft', 'foot', 'Length', 'International Measure', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());
	
		// This is the last of the twenty-six defaults; setSystemDefinedForDefaultUoMs lists the
		// same symbols and would not flag one added only here.
		dbc.execute(deleteStart + "'m3'");
		sb2 = new StringBuffer(sb.toString());
		key = (Long)symbolToKey.get("m3");
		if (key != null)
			saveKey=key.longValue();
		else
			saveKey = getBuildtimeSequenceValue();			
		sb2.append(saveKey);
		sb2.append(", 0, 'm3', 'cubic meter', 'Volume', 'SI', 1, ");
		sb2.append(auditInfo);
		sb2.append(")");
		dbc.execute(sb2.toString());

	}
	
	/**
	 * Sets system_defined to 1 and records the current transfer pid for each default symbol,
	 * leaving keys and the other columns alone. A symbol with no row updates nothing, and every
	 * row sharing a symbol is updated.
	 */
	public void setSystemDefinedForDefaultUoMs() throws Exception
	{
		StringBuffer sb = new StringBuffer(256);
		String fxrPid = getXfrPid();
		// The pid is concatenated unquoted, as in populate.
		sb.append("update UNIT_OF_MEASURE set system_defined = 1, xfr_update_pid = ");
		sb.append(fxrPid);
		sb.append(" where symbol = ");
	
		String update = sb.toString();
		
		// The same twenty-six symbols, in the same order, as populate inserts.
		dbc.execute(update + "'kg'");
		dbc.execute(update + "'g'");
		dbc.execute(update + "'mg'");
		dbc.execute(update + "'t'");
		dbc.execute(update + "'km'");
		dbc.execute(update + "'m'");
		dbc.execute(update + "'dm'");
		dbc.execute(update + "'cm'");
		dbc.execute(update + "'mm'");
		dbc.execute(update + "'l'");
		dbc.execute(update + "'dl'");
		dbc.execute(update + "'cl'");
		dbc.execute(update + "'ml'");
		dbc.execute(update + "'%'");
		dbc.execute(update + "'IU'");
		dbc.execute(update + "'ea'");
		dbc.execute(update + "'lb'");
		dbc.execute(update + "'oz'");
		dbc.execute(update + "'gal'");
		dbc.execute(update + "'qt'");
		dbc.execute(update + "'pt'");
		dbc.execute(update + "'c'");
		dbc.execute(update + "'fl oz'");
		dbc.execute(update + "'in'");
		dbc.execute(update + "'ft'");
		dbc.execute(update + "'m3'");
	}
}
