package com.allevia.plantops.coreserver.version;

import com.allevia.common.constants.IProductConstants;
import com.allevia.common.constants.Version;

/**
 * Mechanism for obtaining the database schema version information being expected.
 */
public class ExpectedDBSchemaVersion
{
    /**
     * All values stay 0 until ensureDataLoaded succeeds, and fall back to 0 again if it fails.
     */
    private static int plantOpsMajorVersion = 0;
    private static int plantOpsMinorVersion = 0;
    private static int plantOpsPatchLevel = 0;
    private static int dashBoardMajorVersion = 0;
    private static int dashBoardMinorVersion = 0;
    private static int dataMartMajorVersion = 0;
    private static int dataMartMinorVersion = 0;
	/**
	 * Set only after every field has parsed, so a failed load is retried on the next getter call.
	 */
	private static boolean loaded = false;

	/**
     * invoked to make sure the required information is available
     */
    private static void ensureDataLoaded()
    {
		// Unsynchronized check; concurrent first calls may each load, which just writes the same
		// values.
		if (loaded)
		{
			return;
		}

    	try
    	{
			// Any missing or non-numeric entry throws from parseInt and sends every field back to
			// 0 below.
			Version v = new Version(IProductConstants.COMP_PLANT_OPS_CORE_DB);
			plantOpsMajorVersion = Integer.parseInt(v.getValue("PlantOpsDBMajorRelease"));
			plantOpsMinorVersion = Integer.parseInt(v.getValue("PlantOpsDBMinorRelease"));
			plantOpsPatchLevel = Integer.parseInt(v.getValue("PlantOpsDBPatchLevel"));
			dashBoardMajorVersion = Integer.parseInt(v.getValue("DashBoardDBMajorRelease"));
			dashBoardMinorVersion = Integer.parseInt(v.getValue("DashBoardDBMinorRelease"));
			dataMartMajorVersion = Integer.parseInt(v.getValue("DataMartDBMajorRelease"));
			dataMartMinorVersion = Integer.parseInt(v.getValue("DataMartDBMinorRelease"));
			loaded = true;
    	} 
    	catch(Exception e)
    	{
    		// this had better not happen!
    		System.out.println(e.getMessage());
    		// Reset all fields together so a partial load never leaves a mix of real and zero
    		// versions.
    		plantOpsMajorVersion = 0;
    		plantOpsMinorVersion = 0;
    		plantOpsPatchLevel = 0;
    		dashBoardMajorVersion = 0;
    		dashBoardMinorVersion = 0;
    		dataMartMajorVersion = 0;
    		dataMartMinorVersion = 0;
    	}    	
    }

	/**
     * access the expected PlantOps schema major version.
     * @return the expected major version.
     */
    public static int getPlantOpsSchemaMajorVersion()
    {
    	ensureDataLoaded();
    	return plantOpsMajorVersion;
    }

	/**
     * access the expected PlantOps schema minor version.
     * @return the expected minor version.
     */
    public static int getPlantOpsSchemaMinorVersion()
    {
    	ensureDataLoaded();
    	return plantOpsMinorVersion;
    }
    
    /**
     * access the expected DataBase  schema version.
     * @return String subversion label
    */
	public static String getPlantOpsSchemaVersion() 
	{
		ensureDataLoaded();
		Integer major = new Integer(getPlantOpsSchemaMajorVersion());
		Integer minor = new Integer(getPlantOpsSchemaMinorVersion());
		String m2;
		// Minor versions below 10 are zero padded to two digits, e.g. major 5, minor 3 gives
		// "5.03", while minor 12 gives "5.12".
		if (getPlantOpsSchemaMinorVersion() < 10)
		{
			m2 = major.toString() + '.'
				+ '0'
				+ minor.toString();
		}
		else
		{
			m2 = major.toString() + '.' + minor.toString();			
		}
		return m2;
	}

	/**
	 * used to determine if a PlantOps schema patch level is present
	 * @return boolean if a patch level exists.
	 */
	public static boolean isPlantOpsPatchPresent()
	{
		ensureDataLoaded();
		// A patch level of 0, including the failed-load default, counts as no patch.
		return (plantOpsPatchLevel > 0);
	}

	/**
	 * access the expected PlantOps patch level.
	 * @return the expected PlantOps patch version.
	 */
	public static int getPlantOpsSchemaPlantOpsPatchLevel()
	{ 
		ensureDataLoaded();
		return plantOpsPatchLevel; 
	}

	/* begin methods for dashboard schema version */

	/**
     * access the expected Dashboard schema major version.
     * @return the expected major version.
     */
    public static int getDashBoardSchemaMajorVersion()
    {
    	ensureDataLoaded();
    	return dashBoardMajorVersion;
    }

	/**
     * access the expected Dashboard schema minor version.
     * @return the expected minor version.
     */
    public static int getDashBoardSchemaMinorVersion()
    {
    	ensureDataLoaded();
    	return dashBoardMinorVersion;
    }

	/**
     * access the expected Dashboard schema version.
     * @return String subversion label
    */
	public static String getDashBoardSchemaVersion() 
	{
		ensureDataLoaded();
		Integer major = new Integer(getDashBoardSchemaMajorVersion());
		Integer minor = new Integer(getDashBoardSchemaMinorVersion());
		String m2;
		// Same padding rule as the PlantOps label: major 2, minor 7 gives "2.07".
		if (getDashBoardSchemaMinorVersion() < 10)
		{
			m2 = major.toString() + '.'
				+ '0'
				+ minor.toString();
		}
		else
		{
			m2 = major.toString() + '.' + minor.toString();			
		}
		return m2;
	}

	/* begin methods for datamart version */

	/**
     * access the expected DataMart schema major version.
     * @return the expected major version.
     */
    public static int getDataMartSchemaMajorVersion()
    {
    	ensureDataLoaded();
    	return dataMartMajorVersion;
    }

	/**
     * access the expected DataMart schema minor version.
     * @return the expected minor version.
     */
    public static int getDataMartSchemaMinorVersion()
    {
    	ensureDataLoaded();
    	return dataMartMinorVersion;
    }

	/**
     * access the expected DataMart schema version.
     * @return String subversion label
    */
	public static String getDataMartSchemaVersion() 
	{
		ensureDataLoaded();
		Integer major = new Integer(getDataMartSchemaMajorVersion());
		Integer minor = new Integer(getDataMartSchemaMinorVersion());
		String m2;
		// Same padding rule as the PlantOps label: major 1, minor 0 gives "1.00".
		if (getDataMartSchemaMinorVersion() < 10)
		{
			m2 = major.toString() + '.'
				+ '0'
				+ minor.toString();
		}
		else
		{
			m2 = major.toString() + '.' + minor.toString();			
		}
		return m2;
	}
}
