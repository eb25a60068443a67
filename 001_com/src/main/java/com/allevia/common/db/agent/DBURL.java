package com.allevia.common.db.agent;

import com.allevia.common.constants.CommonStrings;
import com.allevia.common.constants.IDBURLConstants;

import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class parses the Database URL and keeps the information concerning the database connected to.
 * All the fields are parsed out and saved.
 */
public class DBURL implements IDBURLConstants
{
	
	//Database URL
	private String dbURLString;
	
	// Vendor Code
	private int vendorCode;
	
	
	// Vendor
	private String vendor;
	
	// Driver
	private String driverType;
	
	// User Name
	private String user;
	
	// Password
	private String pwd;
	
	// data1 : host or server or TNS Name
	private String data1;
			
	// data2 : sid or Database
	private String data2;
			
	// Custom Connection Properties
	private Properties additionalConnectionProperties;
			
	// Port #
	private int port;

	// Mirror Server
	private String mirrorServer;

	// EA Name
	private String eaName = CommonStrings.NOT_DEFINED;


	//
	// Pretty dbURL String 
	// 
	private String prettyDBURLString;
	
	
	/**
	 * DBURL constructor
	 * @throws Exception invalid database URL
	 */
	public DBURL(String dbURLString, int port) throws Exception
	{
		this.dbURLString = dbURLString;
		this.port = port;

		if (!parse())
			throw new Exception("invalid database URL");
	}


	/**
	 * parses the incoming Database URL string
	 */
	private boolean parse() throws Exception
	{
		boolean success = false;		
		// The tokenizer treats consecutive colons as one separator, so an empty field such as
		// "a::b" is dropped and shifts every later token left; the length checks below then see
		// one token fewer.
		StringTokenizer tokenizer = new StringTokenizer(dbURLString, ":");
		String[] tokens = new String[tokenizer.countTokens()];
		int i = 0;
		
		while (tokenizer.hasMoreTokens()){
			tokens[i] = tokenizer.nextToken();
			i++;
		}
		
		
		
		// Oracle
		if (tokens.length >= 1 && tokens[0].equalsIgnoreCase("oracle")){
			vendorCode = DBTypes.SERVER_TYPE_ORACLE;
			vendor = "oracle";				
			
			if(tokens.length == 6 && tokens[1].equalsIgnoreCase("thin")){
				success = parseOracleThin(tokens);
			}
			else if (tokens.length == 5 && tokens[1].equalsIgnoreCase("oci8")){
				success = parseOracleOci8(tokens);
			}
			else if (tokens.length >= 5 && tokens[1].equalsIgnoreCase("thin(Oracle-RAC)")){
				success = parseOracleThinRAC(tokens);
			}
			else {
				// Any other Oracle driver word, or a thin/oci8/RAC URL with an unexpected token count,
				// is rejected as an invalid URL.
				success = false;
			}
		// Sql Server	
		}else if (tokens.length >= 1 && tokens[0].equalsIgnoreCase("sql")){				
			vendorCode = DBTypes.SERVER_TYPE_MSSQL;
			vendor = "sql";				
						
			if(tokens.length == 6 && tokens[1].equalsIgnoreCase("type4")){
				success = parseSqlType4(tokens);
			}			
			else if(tokens.length == 6 && tokens[1].equalsIgnoreCase("alwaysOnGroup")){
				success = parseSqlAlwaysOnGroup(tokens);
			}
			else if (tokens.length == 7 && tokens[1].equalsIgnoreCase("mirroring")){//this one is a bit special
				success = parseSqlMirror(tokens);
			}			
				
		// DB2
		}else if (tokens.length >= 1 && tokens[0].equalsIgnoreCase("db2")){
			vendorCode = DBTypes.SERVER_TYPE_DB2;
			vendor = "db2";				
			
			if(tokens.length == 5 && tokens[1].equalsIgnoreCase("type2")){
				success = parseDb2Type2(tokens);
			}			
		}
		
		return success;
	}

	/**
	 * db2:type2:database:user:password
	 */
	private boolean parseDb2Type2(String[] tokens)
	{
		driverType = "type2";	
		data1 = tokens[2];//database
		user = tokens[3];
		pwd = tokens[4];
    
		// pretty string without the password
		prettyDBURLString = vendor + ":" + data1 + ":" + user;			
		
		return true;
	}

	/**
	 * parses sql,type4 structure
	 * sql:type4:server:database:user:password
	 */
	private boolean parseSqlType4(String[] tokens)
	{
		driverType = "type4";				
		data1 = tokens[2]; //server
		data2 = tokens[3]; //database		
		user = tokens[4];
		pwd = tokens[5];
		if(port < 0) port=1433; // default
		
    // pretty string without the password
   	prettyDBURLString = vendor + ":" + data1 + ":" + port  + ":" + data2 + ":" + user;
		
		return true;
	}

	/**
	 * parses sql,alwaysOnGroup structure
	 * sql:alwaysOnGroup:server:database:user:password
	 */
	private boolean parseSqlAlwaysOnGroup(String[] tokens)
	{
		driverType = "alwaysOnGroup";
		data1 = tokens[2]; //server
		data2 = tokens[3]; //database		
		user = tokens[4];
		pwd = tokens[5];
		if(port < 0) port=1433; // default

		// pretty string without the password
		prettyDBURLString = vendor + ":" + data1 + ":" + port  + ":" + data2 + ":" + user;

		return true;
	}

	/**
	 * this functions aims SqlServer mirror implmentation
	 * sql:mirroring:server:database:mirrorServer:user:password
	 */
	private boolean parseSqlMirror(String[] tokens)
	{
		driverType = "mirroring";				
		data1 = tokens[2]; //server
		data2 = tokens[3]; //database
		mirrorServer = tokens[4]; //mirror
		user = tokens[5];
		pwd = tokens[6];
		
		if(port < 0) port=1433; // default
		
	    // pretty string without the password
	   	prettyDBURLString = vendor + ":" + data1 + ":" + port  + ":" + data2 + ":" + mirrorServer + ":" + user;
		
		return true;			
	}
	
	/**
	 * parses TNS structure
	 * oracle:oci8:tnsName:user:password
	 */
	private boolean parseOracleOci8(String[] tokens)
	{
		driverType = "oci8";
		data1 = tokens[2]; //TNS 
		user = tokens[3];
		pwd = tokens[4];
		
    // pretty string without the password
    prettyDBURLString = vendor + user + "@" + data1;			
    
    return true;
	}

	/**
	 * parses oracle,thin stracture
	 * oracle:thin:server:sid:user:password
	 */
	private boolean parseOracleThin(String[] tokens)
	{
		driverType = "thin";
		data1 = tokens[2]; //server
		data2 = tokens[3]; //sid		
		user = tokens[4];
		pwd = tokens[5];
    
    if(port < 0) port=1521; // default
    
    // pretty string without the password
    prettyDBURLString = vendor + ":" + data1 + ":" + port  + ":" + data2 + ":" + user;
		
		return true;
	}
	
	/**
	 * parses oracle,thin(Oracle-RAC) stracture
	 * oracle:thin(Oracle-RAC):data1:part1:part2 .....:user name:user password
	 */
	
	private boolean parseOracleThinRAC(String[] tokens)
	{
	  driverType = "thin(Oracle-RAC)";
	  
	  data1 = tokens[2]; 
	  
	  int length = tokens.length;
	  user = tokens[length-2];
	  pwd = tokens[length-1];
	  data2 = "";
	  
	  // Every token between data1 and the user is rejoined with ':' into data2. For example,
	  // "oracle:thin(Oracle-RAC):h:(A=1):(B=2):u:p" gives data2 "(A=1):(B=2)".
	  for (int i = 3; i <= length-3; i++)
	    data2 += ":" + tokens[i];
	    
	  // With exactly five tokens the loop adds nothing and data2 stays empty, so the pretty string
	  // has no data2 part.
	  if (data2.length() > 0)
	  {
	    // This drops the leading ':' that the loop adds before the first token.
	    data2 = data2.substring(1);      
	  	// pretty string without the password
  	  prettyDBURLString = vendor + ":" + data1 + ":" + data2 + ":" + user;
	    
	  }
	  else
	    prettyDBURLString = vendor + ":" + data1 + ":" + user;
	  
	  
	  
    return true;
	}

	
	/**
	 * parse data2 to get the connect settings
	 * start and end with the Round brackets found
	 * handle inner Round brackets 
	 * @return java.util.Properties containing key/value pairs with 
	 * connection values
	 */
	public Properties getConnectionProperties()
	{
		String tempData;
	    tempData = getData2();
	    
	    // if tempData.length == 0 return can only be empty than
	    if(tempData == null || tempData.length() == 0) return null;
	    
	    Properties ret = new Properties();
	    
	    // Oracle RAC connection cache settings
	    if(getDriverType().equalsIgnoreCase("thin(Oracle-RAC)")) {
	      ret.setProperty("connectionCachingEnabled", "true");
	      ret.setProperty("fastConnectionFailoverEnabled", "true");
	      ret.setProperty("connectionCacheName", "RAPO");
	    }
	    
	    //count open and close Round brackets and save the indexes, then get the substring analyse it
	    //put the key/value paire in connection string if it is found 
	    int openCount = 0;
	    int closeCount = 0;
	    int openRBI = 0;
	    int closeRBI = 0;
	    for(int i=0; i<tempData.length(); i++)
	    {
	      if(tempData.charAt(i) == '(') {
	        //remember the start index of the pair
	        if(openRBI < 0) openRBI = i;
	        openCount++;
	      }
	      else if(tempData.charAt(i) == ')') {
	        closeCount++;
	        closeRBI = i;
	      }
	    
	      //if got pair create the substring and analyse it
	      if(openCount > 0 && openCount == closeCount){
	      
	        String propertyName = "";
	        String propertyValue = "";
	        String prop = tempData.substring(openRBI, closeRBI+1);
	        int equalsignIndex = prop.indexOf("=");
	        
	        // Only the first '=' splits name from value. A bracketed value loses one outer bracket
	        // layer, so "(A=(x))" stores "x".
	        if(equalsignIndex != -1 && prop.startsWith("(") && prop.endsWith(")")){
	          propertyName = prop.substring(1, equalsignIndex);
	          propertyValue = prop.substring(equalsignIndex+1,prop.length()-1);
	          if(propertyValue.startsWith("(") && propertyValue.endsWith(")")) 
	            propertyValue = propertyValue.substring(1,propertyValue.length()-1);
	          ret.setProperty(propertyName, propertyValue);
	        }
	        //dicard all 
	        openCount = 0;
	        closeCount = 0;
	        // The -1 marks that the next '(' starts a new pair and its index should be recorded.
	        openRBI = -1;
	      }
	    }
	    return ret;
	    
	}


	/**
	 * composes the Database URL string with the parameters given
	 */
	public static String composeDBURLString(String vendor,String driverType,String data1,String data2, String user, String pwd, String mirrorServer)
	{

		String rDBURLString = "";
		
		// The inverse of parse: vendor, driver, driver-specific fields, then user and password,
		// joined with ':'. An unknown vendor or driver gives only "vendor:driver:user:pwd".
		rDBURLString += vendor + ":" + driverType + ":";
		
		// Oracle
		if(vendor.equals("oracle")){
						
			if(driverType.equals("oci8")){
				rDBURLString += data1 + ":";										
			}
			else if(driverType.equals("thin")){
				rDBURLString += data1 + ":" + data2 + ":";
			}
			else if (driverType.equals("thin(Oracle-RAC)")){
				// For RAC, data2 may itself contain ':' and is written as is, so parse splits it
				// back into the middle tokens.
				rDBURLString += data1 + ":" + data2 + ":";
			}
		// Sql Server
		}else if (vendor.equals("sql")){				

			// Here alwaysOnGroup is matched ignoring case, while every other driver name is
			// matched exactly.
			if(driverType.equals("type4") || driverType.equalsIgnoreCase("alwaysOnGroup")){
				rDBURLString += data1 + ":" + data2 + ":";
			}			
			
			else if (driverType.equals("mirroring")){
				rDBURLString += data1 + ":" + data2 + ":" + mirrorServer + ":";
			}
		// DB2
		}else if (vendor.equals("db2")){
		 
			if(driverType.equals("type2")){
				rDBURLString += data1 + ":";
			}	
			
		}
		
		rDBURLString += user + ":" + pwd;
		
		return rDBURLString;		
		
	}


	/**
	 * getDb and getSID both return data2; data1 serves as host, server, TNS name or DB2 database,
	 * depending on the driver.
	 */
	public String getDb(){
		return data2;
	}

	
	public String getDbURLString(){
		return dbURLString;
	}

	public String getDriverType(){
		return driverType;
	}

	public String getHost(){
		return data1;
	}

	public int getPort(){
		return port;
	}

	public String getPwd(){
		return pwd;
	}

	public String getSID(){
		return data2;
	}

	public String getTNSName(){
		return data1;
	}

	public String getUser(){
		return user;
	}

	public String getVendor(){
		return vendor;
	}

	public int getVendorCode(){
		return vendorCode;
	}
	
	/**
	 * Return the Alias
	 */

	public String getAlias(){
		String rString = data1;
		
		return rString;
	}
		
	/**
	 * Returns a Pretty dbURL String 
	 */
	public String toString()
	{
		return prettyDBURLString;
	}
	
	/**
	 * @return data1
	 */
	public String getData1() {
		return data1;
	}
	
	/**
	 * @return data2
	 */
	public String getData2() {
		return data2;
	}
	
	/**
	 * set EA Name
	 */
	public void setEAName(String eaName) {
		this.eaName = eaName;
	}

	/**
	 * get EA Name
	 */
	public String getEAName() {
		return eaName;
	}
	
	/**
	 * set Port
	 */
	public void setPort(int port){
		this.port = port;
	}
	
	/**
	 * set Password
	 */
	public void setPwd(String pwd){
		this.pwd = pwd;
	}
	
	/**
	 * set User
	 */
	public void setUser(String user){
		this.user = user;
	}

	/**
	 * Get Additional Connection Properties
	 * @return additionalConnectionProperties
	 */
	public Properties getAdditionalConnectionProperties() 
	{
		// Created lazily so callers can add properties without a null check; the setter may still
		// store null, which is replaced here on the next get.
		if(additionalConnectionProperties == null)
			additionalConnectionProperties = new Properties();
	
		return additionalConnectionProperties;
	}

	/**
	 * Set Additional Connection Properties
	 */
	public void setAdditionalConnectionProperties(Properties additionalConnectionProperties) 
	{
		this.additionalConnectionProperties = additionalConnectionProperties;
	}


	public String getMirrorServer() {
		return mirrorServer;
	}

	public void setMirrorServer(String mirrorServer) {
		this.mirrorServer = mirrorServer;
	}
	
}
