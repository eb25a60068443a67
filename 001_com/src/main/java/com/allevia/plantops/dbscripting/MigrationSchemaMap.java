/*
 * Resolves a chain of schema migration steps between two version strings and renders each step as
 * CommandFile text for a given database vendor and usage type. The constructor first fills a
 * Hashtable keyed by starting version with MigrationMapEntry steps, then stores and validates the
 * request settings. getCommandFileList starts at the entry keyed by the start version. It then
 * repeatedly looks up the entry keyed by the previous step's end version until that end
 * numerically reaches the target, failing if a link is absent or the chain passes the target. Each
 * collected entry then builds its own text through formatCommandFileString, using the vendor code
 * and usage type held by the outer object.
 */
package com.allevia.plantops.dbscripting;

import com.allevia.common.constants.IDBConfigConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

/**
 * Maps each schema version to the migration step that follows it and builds
 * the list of command file entries needed to go from one version to another.
 */
public class MigrationSchemaMap
{
	/**
	 * Lookup table from a starting version string to its step. It stays null until initializeMap
	 * runs from the constructor, and getCommandFileList depends on it being filled. Keys are exact
	 * strings, so "60.0" would not find the entry stored under "60.00".
	 */
	private Hashtable<String,MigrationMapEntry>	map = null;

	// Entries are keyed by their starting schema version
	private void initializeMap()
	{
		// 24 is only the initial capacity; the Hashtable rehashes as the many entries below are
		// added. Because put replaces any value under an existing key, each starting version maps
		// to one step at most.
		this.map = new Hashtable<String,MigrationMapEntry>(24);
		
//		53.03 TO 53.07
		MigrationMapEntry temp = null;
				
		// Steps from 53.07 down to 53.03 point to lower versions, so a database at one of those
		// versions walks down to 53.02 and then onto the 60.00 step. For start 53.07 and target
		// 60.00 the chain runs 53.07, 53.06, 53.05, 53.04, 53.03, 53.02 and ends with 53.02 to
		// 60.00, six entries. Each of those ends is below 60.00 until the last one equals it.
		temp = new MigrationMapEntry("53.07","53.06");
		// An empty step emits only its leading commands. This one has none, so it contributes an
		// empty string to the result list while still moving the chain forward.
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("53.06","53.05");
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
	
		// Not marked empty and given no helper class, so it renders a line naming basePath plus
		// 53_05_to_53_04.dcf, with HelperClassName left blank.
		temp = new MigrationMapEntry("53.05","53.04");
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("53.04","53.03");
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);		
		
		temp = new MigrationMapEntry("53.03","53.02");
		this.map.put(temp.getStartSchema(),temp);
		
				
//		60
		
		temp = new MigrationMapEntry("53.02","60.00");
		
		// Each vendor and usage combination names its own helper class; formatCommandFileString
		// picks one of the four from the vendor code and usage type passed in.
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate53026000");             
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate53026000");  
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate53026000");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate53026000");
		
		// Leading commands are raw CommandFile elements, tab-indented and newline-terminated, that
		// formatCommandFileString writes before this step's own line. The first one carries an
		// empty HelperClassName.
		String stringValue = "\t<CommandFile DCFName=\"sql/active/patches/XfrSchemaObject.dcf\" HelperClassName=\"\"/>\n"
		+ "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		// Both SQL Server usage types share the same leading text; only the path of the first DCF
		// differs from the Oracle variant set below.
		temp.setSqlActiveLeadingCommands(stringValue);             
		temp.setSqlHistoricalLeadingCommands(stringValue);
		
		stringValue = "\t<CommandFile DCFName=\"oracle/active/patches/XfrSchemaObject.dcf\" HelperClassName=\"\"/>\n"
		+ "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
				
		this.map.put(temp.getStartSchema(),temp);

		
		temp = new MigrationMapEntry("60.00","60.01");
		
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate60006001");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate60006001");
		
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate60006001");             
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate60006001");		  		
		
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("60.01","60.02");

		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate60016002");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate60016002");
		
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate60016002");             
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate60016002");		
		
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("60.02","60.03");

		//run the DBSP ahead of this migration on oracle active databases
		this.map.put(temp.getStartSchema(),temp);
		// The entry was already put above, but the map holds the same object, so setting its
		// leading commands afterwards still changes what the stored step renders. Only the Oracle
		// active combination gets this text.
		stringValue = "\t<CommandFile DCFName=\"oracle/active/initialization/DBSP.dcf\" HelperClassName=\"oracle.active.initialization.DBSP\"/>\n";
		temp.setOracleActiveLeadingCommands(stringValue);	
		
		temp = new MigrationMapEntry("60.03","60.04");
		this.map.put(temp.getStartSchema(),temp);
		
		// A start of 60.05 steps back to 60.04 and then joins the 60.04 to 61.00 step. With target
		// 61.00 the list has an empty string followed by that step's line.
		temp = new MigrationMapEntry("60.05","60.04");
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
//		61
		
				
		temp = new MigrationMapEntry("60.04","61.00");
		
		// Only active helpers are set, so for historical databases this step renders with an empty
		// HelperClassName.
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate60046100");
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate60046100");             
		
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("61.00","61.01");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.01","61.02");
		// The same single DBTSMap element is attached to all four combinations, so it precedes
		// this step's line whatever vendor and usage type are chosen.
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.02","61.03");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.03","61.04");
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.04","61.05");
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate61046105");
		temp.setOracleHistoricalHelperClass("oracle.active.patches.Migrate61046105");
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate61046105");
		temp.setSqlHistoricalHelperClass("sql.active.patches.Migrate61046105");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.05","61.06");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.06","61.07");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.07","61.08");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.08","61.09");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.09","61.10");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.10","61.11");
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("61.11","61.12");
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.12","61.13");
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.13","61.14");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.14","61.15");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.15","61.16");
		temp.setOracleActiveHelperClass("oracle.Migrate61156116");
		temp.setOracleHistoricalHelperClass("oracle.Migrate61156116");
		temp.setSqlActiveHelperClass("sql.Migrate61156116");
		temp.setSqlHistoricalHelperClass("sql.Migrate61156116");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.16","61.17");
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.17","61.18");
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate61176118");
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate61176118");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.18","61.19");		
		temp.setOracleActiveHelperClass("Migrate61186119ActiveBase");
		temp.setOracleHistoricalHelperClass("Migrate61186119HistoricalBase");  
		temp.setSqlActiveHelperClass("Migrate61186119ActiveBase");             
		temp.setSqlHistoricalHelperClass("Migrate61186119HistoricalBase");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.19","61.20");		
		// Only the SQL Server historical combination gets a helper; the other three render this
		// step with a blank HelperClassName.
		temp.setSqlHistoricalHelperClass("sql.Migrate61196120");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.20","61.21");		
		
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate61206121");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate61206121");  
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate61206121");             
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate61206121");		

		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.21","61.22");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.22","61.23");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("61.23","61.24");
		this.map.put(temp.getStartSchema(),temp);
		
		// 61.25 leads back to 61.24, where the 61.24 to 70.00 step continues the chain.
		temp = new MigrationMapEntry("61.25","61.24");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);

//		70
		
		temp = new MigrationMapEntry("61.24","70.00");		

		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate61247000");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate61247000");  
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate61247000");             
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate61247000");
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("70.00","70.01");		

		temp.setOracleActiveHelperClass("Migrate70007001Active");
		temp.setOracleHistoricalHelperClass("Migrate70007001Historical");  
		temp.setSqlActiveHelperClass("Migrate70007001Active");             
		temp.setSqlHistoricalHelperClass("Migrate70007001Historical");
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("70.01","70.02");		

		temp.setOracleActiveHelperClass("Migrate70017002");
		temp.setOracleHistoricalHelperClass("Migrate70017002");  
		temp.setSqlActiveHelperClass("Migrate70017002");             
		temp.setSqlHistoricalHelperClass("Migrate70017002");
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("70.02","70.03");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("70.03","70.04");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("70.04","70.05");
		temp.setOracleActiveHelperClass("Migrate70047005");
		temp.setOracleHistoricalHelperClass("Migrate70047005");  
		temp.setSqlActiveHelperClass("Migrate70047005");             
		temp.setSqlHistoricalHelperClass("Migrate70047005");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("70.05","70.06");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("70.06","70.07");		

		temp.setOracleActiveHelperClass("Migrate70067007");
		temp.setOracleHistoricalHelperClass("Migrate70067007");  
		temp.setSqlActiveHelperClass("Migrate70067007");             
		temp.setSqlHistoricalHelperClass("Migrate70067007");
		
		this.map.put(temp.getStartSchema(),temp);
		
		// From 70.08 the chain goes to 70.07 and then through the empty 70.07 to 71.00 step, so
		// targeting 71.00 yields two empty strings.
		temp = new MigrationMapEntry("70.08","70.07");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		// Empty and without leading commands, this step renders as an empty string. It is still
		// the entry keyed 70.07, so every chain through 70.07 reaches 71.00 here.
		temp = new MigrationMapEntry("70.07","71.00");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);			
		
		// Versions 71.05 to 71.01 each step down by one to 71.00, which then takes the 71.00 to
		// 80.00 step. These entries only help when the target is 71.00 or higher, because a step
		// ending above the target stops the walk with an exception.
		temp = new MigrationMapEntry("71.05","71.04");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("71.04","71.03");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("71.03","71.02");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("71.02","71.01");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("71.01","71.00");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
//		80
		
		temp = new MigrationMapEntry("71.00","80.00");		

		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate71008000");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate71008000");  
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate71008000");             
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate71008000");
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.00","80.01");		
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("80.01","80.02");		
		// Helpers are set for the active combinations only; historical databases get the step's
		// DCF line with a blank helper.
		temp.setOracleActiveHelperClass("Migrate80018002");
		temp.setSqlActiveHelperClass("Migrate80018002");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.02","80.03");		
		this.map.put(temp.getStartSchema(),temp);		

		temp = new MigrationMapEntry("80.03","80.04");		
		this.map.put(temp.getStartSchema(),temp);		
		
		temp = new MigrationMapEntry("80.04","80.05");		
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("80.05","80.06");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.06","80.07");		
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("80.07","80.08");		
		this.map.put(temp.getStartSchema(),temp);		
		
		// Versions 80.16 down to 80.09 form a descending chain that ends at 80.08. That is the
		// same version the forward 80.07 to 80.08 step reaches, so both paths continue with the
		// 80.08 to 81.00 step.
		temp = new MigrationMapEntry("80.16","80.15");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.15","80.14");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.14","80.13");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.13","80.12");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.12","80.11");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.11","80.10");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
				
		temp = new MigrationMapEntry("80.10","80.09");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("80.09","80.08");
		temp.setEmptyMigration(true);		
		this.map.put(temp.getStartSchema(),temp);
		
		// The walk from 80.16 to target 81.00 collects nine entries. The first eight are empty
		// steps down to 80.08, each an empty string; the last is this step, rendering its leading
		// DBTSMap line and its DCF line.
		temp = new MigrationMapEntry("80.08","81.00");		

		temp.setOracleActiveHelperClass("Migrate80088100");
		temp.setOracleHistoricalHelperClass("Migrate80088100");  
		temp.setSqlActiveHelperClass("Migrate80088100");             
		temp.setSqlHistoricalHelperClass("Migrate80088100");
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		
		this.map.put(temp.getStartSchema(),temp);
		
		// 81
		
		temp = new MigrationMapEntry("81.00","81.01");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.01","81.02");
		temp.setOracleActiveHelperClass("oracle.Migrate81018102");
		temp.setOracleHistoricalHelperClass("oracle.Migrate81018102");
		temp.setSqlActiveHelperClass("sql.Migrate81018102");
		temp.setSqlHistoricalHelperClass("sql.Migrate81018102");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.02","81.03");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.03","81.04");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.04","81.05");
		temp.setOracleActiveHelperClass("oracle.Migrate81048105");
		temp.setOracleHistoricalHelperClass("oracle.Migrate81048105");
		temp.setSqlActiveHelperClass("sql.Migrate81048105");
		temp.setSqlHistoricalHelperClass("sql.Migrate81048105");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.05","81.06");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.06","81.07");
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.07","81.08");		

		temp.setOracleActiveHelperClass("Migrate81078108");
		temp.setOracleHistoricalHelperClass("Migrate81078108");  
		temp.setSqlActiveHelperClass("Migrate81078108");             
		temp.setSqlHistoricalHelperClass("Migrate81078108");
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		
		this.map.put(temp.getStartSchema(),temp);
	
		temp = new MigrationMapEntry("81.08","81.09");
		
		temp.setOracleActiveHelperClass("oracle.Migrate81088109");
		temp.setOracleHistoricalHelperClass("oracle.Migrate81088109");
		
		temp.setSqlActiveHelperClass("sql.Migrate81088109");             
		temp.setSqlHistoricalHelperClass("sql.Migrate81088109");
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.09","81.10");
		
		// The same helper name serves this step and the next, but each step still gets its own DCF
		// file name, 81_09_to_81_10.dcf and 81_10_to_81_11.dcf.
		temp.setOracleActiveHelperClass("oracle.MigrateUDATimeColumn");
		temp.setOracleHistoricalHelperClass("oracle.MigrateUDATimeColumn");
		temp.setSqlActiveHelperClass("sql.MigrateUDATimeColumn");             
		temp.setSqlHistoricalHelperClass("sql.MigrateUDATimeColumn");	
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.10","81.11");
		
		temp.setOracleActiveHelperClass("oracle.MigrateUDATimeColumn");
		temp.setOracleHistoricalHelperClass("oracle.MigrateUDATimeColumn");
		temp.setSqlActiveHelperClass("sql.MigrateUDATimeColumn");             
		temp.setSqlHistoricalHelperClass("sql.MigrateUDATimeColumn");	
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.11","81.12");
		
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate81118112");
		temp.setOracleHistoricalHelperClass("oracle.active.patches.Migrate81118112");
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate81118112");
		temp.setSqlHistoricalHelperClass("sql.active.patches.Migrate81118112");
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.12","81.13");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.13","81.14");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.14","81.15");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.15","81.16");
		
		temp.setOracleActiveHelperClass("Migrate81158116");
		temp.setSqlActiveHelperClass("Migrate81158116");	
		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.16","81.17");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.17","81.18");
		this.map.put(temp.getStartSchema(),temp);
				
		// Versions 81.24 down to 81.19 descend to 81.18, from which the 81.18 to 82.00 step
		// continues.
		temp = new MigrationMapEntry("81.24","81.23");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.23","81.22");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.22","81.21");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.21","81.20");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.20","81.19");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("81.19","81.18");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);

		temp = new MigrationMapEntry("81.18","82.00");
		
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate81188200");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate81188200");
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate81188200");             
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate81188200");	
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		this.map.put(temp.getStartSchema(),temp);
				
		
		// 82
		
		temp = new MigrationMapEntry("82.00","82.01");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("82.01","82.02");
		this.map.put(temp.getStartSchema(),temp);

		// Versions 82.06 down to 82.03 descend to 82.02, the same version the forward 82.01 to
		// 82.02 step reaches, and both continue to 90.00.
		temp = new MigrationMapEntry("82.06","82.05");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("82.05","82.04");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("82.04","82.03");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("82.03","82.02");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("82.02","90.00");
		// Active and historical helpers carry different names here. Each is stored as given and
		// written verbatim into HelperClassName.
		temp.setOracleActiveHelperClass("oracle.Migrate82029000");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate82029000");
		temp.setSqlActiveHelperClass("sql.Migrate82029000");             
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate82029000");	
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		this.map.put(temp.getStartSchema(),temp);
		
		
		// 90
		
		temp = new MigrationMapEntry("90.00","90.01");	
		// No helper classes are set, so this step renders its DBTSMap leading line followed by its
		// DCF line with a blank helper.
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		this.map.put(temp.getStartSchema(),temp);	

		temp = new MigrationMapEntry("90.01","90.02");	
		this.map.put(temp.getStartSchema(),temp);
				
		temp = new MigrationMapEntry("90.02","91.00");	
		this.map.put(temp.getStartSchema(),temp);	
		
		// 91

		temp = new MigrationMapEntry("91.00","91.01");	
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("91.01","91.02");	
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate91019102");
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate91019102");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("91.02","91.03");	
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("91.03","92.00");	
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);	
		this.map.put(temp.getStartSchema(),temp);	
		
		// 92
		
		temp = new MigrationMapEntry("92.00","92.01");	
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("92.01","92.02");	
		temp.setSqlActiveHelperClass("sql.active.patches.Migrate92019202");
		temp.setOracleActiveHelperClass("oracle.active.patches.Migrate92019202");
		temp.setSqlHistoricalHelperClass("sql.historical.patches.Migrate92019202");
		temp.setOracleHistoricalHelperClass("oracle.historical.patches.Migrate92019202");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("92.02","92.03");	
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("92.03","92.04");	
		temp.setOracleActiveHelperClass("Migrate92039204");
		temp.setOracleHistoricalHelperClass("Migrate92039204");
		temp.setSqlActiveHelperClass("Migrate92039204");
		temp.setSqlHistoricalHelperClass("Migrate92039204");
		this.map.put(temp.getStartSchema(),temp);		
		
		temp = new MigrationMapEntry("92.04","92.05");
		// Only Oracle combinations get a helper here. For SQL Server this step still renders a DCF
		// line, with a blank HelperClassName.
		temp.setOracleActiveHelperClass("oracle.OracleNvarcharMigrationUtils");
		temp.setOracleHistoricalHelperClass("oracle.OracleNvarcharMigrationUtils");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("92.05","93.00");		
		// Helpers are set for active databases only, while the leading DBTSMap text below is set
		// for all four combinations.
		temp.setOracleActiveHelperClass("BaseMigrateHelper"); 	
		temp.setSqlActiveHelperClass("BaseMigrateHelper");
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setSqlActiveLeadingCommands(stringValue);
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setSqlHistoricalLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);	
		this.map.put(temp.getStartSchema(),temp);	
		
		
		// 93
		
		temp = new MigrationMapEntry("93.00","93.01");
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("93.01","93.02");		
		this.map.put(temp.getStartSchema(),temp);
		
		// Both 93.02 to 94.00 and 94.00 to 95.00 are empty without leading commands, so going from
		// 93.02 to 95.00 returns a list of two empty strings.
		temp = new MigrationMapEntry("93.02","94.00");	
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		
		
		// 94
		
		temp = new MigrationMapEntry("94.00","95.00");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		// 95
		
		temp = new MigrationMapEntry("95.00","100.00");		
		// A plain step with no helper or leading commands, so it renders as one DCF line for
		// 95_00_to_100_00.dcf with a blank helper.
		this.map.put(temp.getStartSchema(),temp);
		
		// 100
		
		temp = new MigrationMapEntry("100.00","101.00");		
		this.map.put(temp.getStartSchema(),temp);
		
		// 101
		
		temp = new MigrationMapEntry("101.00","101.01");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("101.01","101.02");		
		// The entry is already in the map; the setters below still change the stored object, since
		// temp is not reassigned until the next step is built.
		this.map.put(temp.getStartSchema(),temp);
		
		temp.setOracleActiveHelperClass("Migrate1010110102");
		temp.setOracleHistoricalHelperClass("Migrate1010110102");
		temp.setSqlActiveHelperClass("Migrate1010110102");
		temp.setSqlHistoricalHelperClass("Migrate1010110102");
		
		temp = new MigrationMapEntry("101.02","101.03");		
		this.map.put(temp.getStartSchema(),temp);
		
		// 101.04 steps back to 101.03, which in turn has its own entry keyed 101.03.
		temp = new MigrationMapEntry("101.04","101.03");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("101.03","101.02");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);

		
		// 102
		
		temp = new MigrationMapEntry("101.02","102.00");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("102.00","102.01");		
		this.map.put(temp.getStartSchema(),temp);
		
		// Leading DBTSMap text is set for Oracle only, so SQL Server databases get just this
		// step's DCF line.
		temp = new MigrationMapEntry("102.01","102.02");		
		stringValue = "\t<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n";
		temp.setOracleActiveLeadingCommands(stringValue);
		temp.setOracleHistoricalLeadingCommands(stringValue);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("102.02","102.03");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("102.04","102.03");		
		temp.setEmptyMigration(true);
		this.map.put(temp.getStartSchema(),temp);
		
		
		temp = new MigrationMapEntry("102.03","103.00");		
		this.map.put(temp.getStartSchema(),temp);
		
		// 103
		
		temp = new MigrationMapEntry("103.00","103.01");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("103.01","104.00");		
		this.map.put(temp.getStartSchema(),temp);
		
		// 104
		
		temp = new MigrationMapEntry("104.00","104.01");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("104.01","104.02");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("104.02","104.03");		
		this.map.put(temp.getStartSchema(),temp);
		
		temp = new MigrationMapEntry("104.03","104.04");		
		this.map.put(temp.getStartSchema(),temp);
		
		// Last step defined, and no entry is keyed 104.05. A request starting at 104.05 fails
		// unless the target equals the start. A target beyond 104.05 fails when the walk looks up
		// 104.05.
		temp = new MigrationMapEntry("104.04","104.05");		
		this.map.put(temp.getStartSchema(),temp);

	}

	
	/**
	 * @param startSchema starting schema version
	 * @param endSchema ending schema version
	 * @param basePath prefix to path of dcfs
	 * @param dbVendorCode  Oracle or Sql
	 * @param dbUsageType Active or historical
	 * @throws Exception If any of the parameters are invalid, it throws an exception
	 */
	public MigrationSchemaMap(String startSchema, String endSchema, String basePath, int dbVendorCode, int dbUsageType) 
	throws Exception
	{
		// The map must be filled before getCommandFileList runs. The setters that follow validate
		// their arguments and throw, so a bad start, end or base path aborts construction.
		initializeMap();
		// Rejects null and versions numerically below 53.02; a non-numeric string fails while
		// being parsed.
		setStartSchema(startSchema);
		// Only null is rejected here; a non-numeric end version surfaces later as a parse failure
		// when getCommandFileList converts it to BigDecimal.
		setEndSchema(endSchema);
		setBasePath(basePath);
		// Vendor code and usage type are stored without checks; formatCommandFileString decides
		// what an unmatched value produces.
		setDbVendorCode(dbVendorCode);
		setDbUsageType(dbUsageType);
	}

	/**
	 * Returns a list of command file entries, one string per migration step, that have to be executed
	 * to upgrade the database schema from startSchema version to endSchema version.
	 * The vendor code and usage type of this map determine which set of files and helper classes is used.
	 * @return list of command file entries
	 * @throws Exception if the path between the two versions cannot be found in the map
	 */
	public List<String> getCommandFileList() 
	throws Exception
	{

		
		Object currentEntry = null;
		// Final output, one formatted string per collected step, in walk order.
		List<String> list = new ArrayList<String>();
		// Holds the steps collected by the walk, so every lookup succeeds before any text is
		// built; a broken chain throws before formatting starts.
		List<MigrationMapEntry> temp = new ArrayList<MigrationMapEntry>();
		String nextSchema = null;
		
		// Plain string equality. Identical strings return an empty list without touching the map,
		// so even an unmapped version such as 104.05 succeeds when asked to go to itself. "60.0"
		// and "60.00" differ here and would go on to the lookup.
		if (this.getStartSchema().equals(this.getEndSchema())) return list;
				
		// Lookup by the exact start string; a start such as 105.00 returns null and reaches the
		// exception at the end of this branch.
		MigrationMapEntry entry = this.map.get(this.getStartSchema()); 
				 
		if (entry != null)
		{
			// Follows steps while their end is numerically below the target. From 60.03 to 61.01,
			// the 60.03 to 60.04 step is added and 60.04 looked up. Then the 60.04 to 61.00 step
			// is added and 61.00 looked up. The 61.00 to 61.01 step ends equal to the target, so
			// the loop exits with that entry still pending.
			while(entry.getBDEndSchema().compareTo(this.getBDEndSchema()) < 0)
			{
				// Appends at the end, keeping the steps in the order they must run.
				temp.add(temp.size(),entry);
				nextSchema = entry.getEndSchema();
				entry = this.map.get(nextSchema);
				// A chain with a missing link stops here. From 104.03 to 104.06, the steps to
				// 104.04 and 104.05 are collected; then the lookup of 104.05 returns null and this
				// exception names 104.05.
				if (entry == null)
				{
					throw new Exception("Map Entry for schema version: " + nextSchema + " was not found in the map.");
				}
			}
			
			// The pending entry ends exactly at the target, so it is the final step. BigDecimal
			// comparison ignores scale, so a target of 61.1 matches an end of 61.10.
			if (entry.getBDEndSchema().compareTo(this.getBDEndSchema()) == 0)
			{
				temp.add(temp.size(),entry);
			}				
			else if (entry.getBDEndSchema().compareTo(this.getBDEndSchema()) > 0)
			{
				// The chain overshoots: the pending step ends beyond the target. From 53.02 to
				// 55.00 the first step already ends at 60.00, so no step is collected and this is
				// thrown. Descending chains meet the same rule, so 71.05 to 71.03 fails on the
				// step ending at 71.04.
				throw new Exception("Target Schema Version: " + this.getEndSchema() + " is lower than map entry ending schema version: " + entry.getEndSchema());
			}
		}
		else
		{
			throw new Exception("Starting Schema Version: " + this.getStartSchema() + " was not found in the map.");
		}
		

		// The second pass formats the collected steps. A raw iterator is used, so each element
		// comes back as Object and is cast below.
		ListIterator thisListIter = temp.listIterator();

		while(thisListIter.hasNext())
		{	
			currentEntry = thisListIter.next();
			if (currentEntry instanceof MigrationSchemaMap.MigrationMapEntry)
			{
				// Each step renders with this map's base path, vendor code and usage type. An
				// empty step without leading commands still adds an empty string, so the list
				// keeps one string per collected step.
				list.add(list.size(),((MigrationMapEntry)currentEntry).formatCommandFileString(this.getBasePath(), this.getDbVendorCode(), this.getDbUsageType()));
			}
		}
		
		return list;
	}	
	/**
	 * One migration step from a starting schema version to an ending schema version,
	 * with the helper classes and leading commands per vendor and usage type.
	 */
	class MigrationMapEntry
	{
		/**
		 * The start version is also the key under which the entry is stored in the map; the end
		 * version is the key used to find the next step.
		 */
		private String startSchema;
		private String endSchema;
		
		/**
		 * Each helper class and leading-command field stays null unless set. Null means nothing is
		 * written for that part: HelperClassName is left blank, or no leading text is added.
		 */
		private String sqlActiveHelperClass = null;
		private String oracleActiveHelperClass = null;
		private String sqlHistoricalHelperClass = null;
		private String oracleHistoricalHelperClass = null;
		private String sqlActiveLeadingCommands = null;
		private String sqlHistoricalLeadingCommands = null;
		private String oracleActiveLeadingCommands = null;
		private String oracleHistoricalLeadingCommands = null;
		
		/**
		 * When true, the step renders only whatever leading commands it has and no DCF line of its
		 * own.
		 */
		private boolean isEmptyMigration;
	
		
		public MigrationMapEntry(String start, String end)
		{			
			this.startSchema = start;
			this.endSchema = end;
			this.setEmptyMigration(false);
		}
		
		public String getStartSchema()
		{
			return this.startSchema;
		}
		public String getEndSchema()
		{
			return this.endSchema;
		}
		/**
		 * Parsed on each call so ends compare numerically. With two-digit minors, 61.09 < 61.10 <
		 * 61.11 holds, and 61.10 equals 61.1.
		 */
		public BigDecimal getBDEndSchema()
		{
			return new BigDecimal(this.endSchema);
		}
		
		/*
		 * Builds the leading commands followed by a line such as
		 * <CommandFile DCFName="basePath/53_02_to_60_00.dcf" HelperClassName="..."/>
		 * Vendor code 10 is Oracle, 11 is Sql; usage type 1 is active, anything else historical.
		 */
		public String formatCommandFileString(String basePath, int dbVendorCode, int dbUsageType)
		{
			
			// Builds the DCF name from both versions with dots turned into underscores: 53.02 and
			// 60.00 give 53_02_to_60_00, and .dcf is appended below.
			String commandFileBase = (this.getStartSchema() + "_to_" + this.getEndSchema()).replace('.','_');
			String dcfExt = ".dcf";
			
			String completeFileName = commandFileBase+dcfExt;
			// 1024 is an initial capacity; the buffer grows if leading commands make the text
			// longer.
			StringBuffer finalString = new StringBuffer(1024);

			String leadingCommands = null;
			
			// Vendor codes other than the two cases leave leadingCommands null, and any usage type
			// other than DB_ACTIVE selects the historical text.
			switch (dbVendorCode)
			{
				case IDBConfigConstants.ORACLE_DB_VENDOR:

					leadingCommands = (dbUsageType == IDBConfigConstants.DB_ACTIVE)?this.oracleActiveLeadingCommands:this.oracleHistoricalLeadingCommands;
					break;
				case IDBConfigConstants.SQL_SERVER_DB_VENDOR:

					leadingCommands = (dbUsageType == IDBConfigConstants.DB_ACTIVE)?this.sqlActiveLeadingCommands:this.sqlHistoricalLeadingCommands; 
					break;
			}
			
			// Leading commands are written first so they come before this step's own command file
			// line.
			if (leadingCommands != null)
			{
				finalString.append(leadingCommands);
			}			

			// The empty check comes after the leading commands are appended, so an empty step
			// still returns them; with none set the result is an empty string.
			if (this.isEmptyMigration())
			{
				//used for empty migrations, we need to skip everything else for this command file.  ie, this command file has no helper class name
				//or dcf file name
				return finalString.toString();	
			}
			else
			{
				// basePath is joined directly to the file name with no separator added, so
				// basePath "dcf/" gives dcf/53_02_to_60_00.dcf.
				finalString.append("\t<CommandFile DCFName=\"");
				finalString.append(basePath);
				finalString.append(completeFileName);
				finalString.append("\" HelperClassName=\"");
			}
			
			String helperClass = null;

			// Uses the same vendor and usage selection as for the leading commands, so both always
			// come from one combination.
			switch (dbVendorCode)
			{
				case IDBConfigConstants.ORACLE_DB_VENDOR:

					helperClass = (dbUsageType == IDBConfigConstants.DB_ACTIVE)?this.oracleActiveHelperClass:this.oracleHistoricalHelperClass;
					break;
				case IDBConfigConstants.SQL_SERVER_DB_VENDOR:

					helperClass = (dbUsageType == IDBConfigConstants.DB_ACTIVE)?this.sqlActiveHelperClass:this.sqlHistoricalHelperClass; 
					break;
			}
			
			// A null helper leaves the attribute present but empty, HelperClassName="", rather
			// than omitting it.
			if (helperClass != null)
			{
				finalString.append(helperClass);
			}
			// Closes the element and ends the line. For Oracle active with basePath dcf/, the
			// 53.02 step returns the XfrSchemaObject and DBTSMap lines, then a line naming
			// dcf/53_02_to_60_00.dcf with helper oracle.active.patches.Migrate53026000.
			finalString.append("\"/>\n");
			return finalString.toString();
		}

		/**
		 * @param oracleActiveLeadingCommands The oracleActiveLeadingCommands to set.
		 */
		public void setOracleActiveLeadingCommands(String oracleActiveLeadingCommands)
		{
			// Each setter replaces the previous value. The text is written verbatim, so it
			// supplies its own tabs and newlines, as the strings built in initializeMap do.
			this.oracleActiveLeadingCommands = oracleActiveLeadingCommands;
		}

		/**
		 * @param oracleHistoricalLeadingCommands The oracleHistoricalLeadingCommands to set.
		 */
		public void setOracleHistoricalLeadingCommands(String oracleHistoricalLeadingCommands)
		{
			this.oracleHistoricalLeadingCommands = oracleHistoricalLeadingCommands;
		}

		/**
		 * @param sqlActiveLeadingCommands The sqlActiveLeadingCommands to set.
		 */
		public void setSqlActiveLeadingCommands(String sqlActiveLeadingCommands)
		{
			this.sqlActiveLeadingCommands = sqlActiveLeadingCommands;
		}

		/**
		 * @param sqlHistoricalLeadingCommands The sqlHistoricalLeadingCommands to set.
		 */
		public void setSqlHistoricalLeadingCommands(String sqlHistoricalLeadingCommands)
		{
			this.sqlHistoricalLeadingCommands = sqlHistoricalLeadingCommands;
		}

		/**
		 * @param oracleActiveHelperClass The oracleActiveHelperClass to set.
		 */
		public void setOracleActiveHelperClass(String oracleActiveHelperClass)
		{
			this.oracleActiveHelperClass = oracleActiveHelperClass;
		}

		/**
		 * @param oracleHistoricalHelperClass The oracleHistoricalHelperClass to set.
		 */
		public void setOracleHistoricalHelperClass(String oracleHistoricalHelperClass)
		{
			this.oracleHistoricalHelperClass = oracleHistoricalHelperClass;
		}

		/**
		 * @param sqlActiveHelperClass The sqlActiveHelperClass to set.
		 */
		public void setSqlActiveHelperClass(String sqlActiveHelperClass)
		{
			this.sqlActiveHelperClass = sqlActiveHelperClass;
		}

		/**
		 * @param sqlHistoricalHelperClass The sqlHistoricalHelperClass to set.
		 */
		public void setSqlHistoricalHelperClass(String sqlHistoricalHelperClass)
		{
			this.sqlHistoricalHelperClass = sqlHistoricalHelperClass;
		}
		
		public boolean isEmptyMigration()
		{
			return isEmptyMigration;
		}

		public void setEmptyMigration(boolean isEmptyMigration)
		{
			this.isEmptyMigration = isEmptyMigration;
		}
	}

	/**
	 * @return basePath
	 */
	public String getBasePath()
	{
		return this.basePath;
	}

	/**
	 * @return endSchema version
	 */
	public String getEndSchema()
	{
		return this.endSchema;
	}
	
	public BigDecimal getBDEndSchema()
	{
		// Throws NumberFormatException for a non-numeric end version, since setEndSchema checks
		// only for null.
		return new BigDecimal(this.endSchema);
	}

	/**
	 * @return startSchema version
	 */
	public String getStartSchema()
	{
		return this.startSchema;
	}

	/**
	 * @param basePath
	 * @throws Exception 
	 */
	public void setBasePath(String basePath) throws Exception
	{
		// Without this check a null base path would be appended as the text null in every DCF
		// line.
		if (basePath == null)
		{
			throw new Exception("basePath cannot be null");
		}
		this.basePath = basePath;
	}

	/**
	 * @param endSchema
	 * @throws Exception 
	 */
	public void setEndSchema(String endSchema) throws Exception
	{
		if (endSchema == null)
		{
			throw new Exception("endSchema cannot be null");
		}
		this.endSchema = endSchema;
	}

	/**
	 * @param startSchema
	 * @throws Exception 
	 */
	public void setStartSchema(String startSchema) throws Exception
	{
		if (startSchema == null)
		{
			throw new Exception("startSchema cannot be null");
		}
		// Parses with Float, so "53.07" passes and "53.01" is rejected. A non-numeric string
		// throws NumberFormatException from the Float constructor before the comparison.
		if (new Float(startSchema).compareTo(new Float("53.02"))<0)
		{
			throw new Exception("startSchema cannot be less than 53.02");
		}
		
		this.startSchema = startSchema;
	}


	/**
	 * @return dbVendorCode
	 */
	public int getDbVendorCode()
	{
		return this.dbVendorCode;
	}


	/**
	 * @param dbVendorCode The dbVendorCode to set.
	 */
	public void setDbVendorCode(int dbVendorCode)
	{
		// Unchecked; a code matching neither vendor case makes every step render without leading
		// commands and with a blank helper.
		this.dbVendorCode = dbVendorCode;
	}
	/**
	 * @param dbUsageType The dbUsageType to set.
	 */
	public void setDbUsageType(int dbUsageType)
	{
		// Unchecked; formatCommandFileString treats any value other than DB_ACTIVE as historical.
		this.dbUsageType = dbUsageType;
	}
	
	/**
	 * @return dbUsageType
	 */
	public int getDbUsageType()
	{
		return this.dbUsageType;
	}	

	/**
	 * Request settings, declared after the methods, filled by the constructor through the setters
	 * and read by getCommandFileList.
	 */
	private String startSchema;
	private String endSchema;
	private String basePath;
	private int dbVendorCode;
	private int dbUsageType;
}
