/*
 * Installs default state-model configuration rows over a caller-supplied connection by building
 * SQL text and running it. process() runs initialize, which loads the pid, site number and admin
 * user key into fields that every insert reads. It then adds any missing system-defined semantic
 * properties and creates default FSM_CONFIG rows for object types whose compatibility classes
 * implement a stateful interface. installPartAndBomCompatibilityFSM builds a chain of rows:
 * property lists, a set, a set list, the FSM and its state. It then links that FSM into the
 * configs of two object types. Each new row key comes from getBuildtimeKey, which advances one
 * shared sequence row.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.common.constants.ISystemDefinedSemanticProperties;
import com.allevia.plantops.common.utility.DataTypeMapper;
import com.allevia.plantops.common.utility.VersioningRulesCheckingUtil;

import java.lang.reflect.Field;
import java.sql.ResultSet;

public class FlexibleStateModelDefaultConfig
{
    /**
     * Name, description and category are written into both the FSM row and the semantic property
     * set row that the compatibility install creates.
     */
    public static final String COMPATIBILITY_FSM_CATEGORY = "{DF7E879B-6B10-A89F-AF40-5F2EE3001E7F}";
    public static final String COMPATIBILITY_FSM_NAME = "PartAndBomCompatibility";
    public static final String COMPATIBILITY_FSM_DESCRIPTION = "FSM Configuration for Part and ProcessBOM backward compatibility.";
    
    /**
     * Every query and update in this class goes through this connection, and so does the key
     * sequence.
     */
    DBConnectionAdmin dbc = null;
    /**
     * These four fields are set only by initialize, and every insert reads them, so initialize
     * must run before any create or insert method.
     */
    private String trxId;
    private int pid;
    private int siteNum;
    private long userKey;
    
    public FlexibleStateModelDefaultConfig(DBConnectionAdmin dbc) throws Exception
    {
    	// Works on the connection passed in, which its caller keeps and closes.
    	this.dbc = dbc;
    }

    /**
     * Order matters: initialize fills the shared fields, then semantic properties are added, then
     * FSM configurations are added.
     */
    public void process() throws Exception
    {
    	this.initialize();
        this.processSemanticProperty();
        this.processFSMConfiguration();
    }
    
    
    /**
     * MAIN ENTRY POINT FOR CREATING THE FSM
     * WHICH SUPPORT BACK COMPATIBILITY FOR PARTS AND PROCESSBOMS 
     * 
     * @throws Exception
     */
    public void installPartAndBomCompatibilityFSM( ) throws Exception {
        
    	// The helper returns true when the fail_on_null_trans_instance column exists; negating it
    	// gives true when the column is absent, and createFSM then leaves that column out of its
    	// insert.
    	boolean failOnNullColumnAbsent = !failOnNullTransInstanceExists( );
    	
    	installPartAndBomCompatibilityFSM( failOnNullColumnAbsent );
    }
    
    /**
     * Counts catalog rows for the FSM table's fail_on_null_trans_instance column and returns true
     * only for a count of exactly 1, so 0 gives false and a missing result row throws.
     */
    private boolean failOnNullTransInstanceExists( ) throws Exception {
    	
        StringBuffer query = new StringBuffer( 256 );
    	
        if( dbc.isSQLServer( ) ) {
        
        	query.append( "select count(*) from INFORMATION_SCHEMA.COLUMNS " );
        	query.append( "where TABLE_NAME = 'FSM' and COLUMN_NAME = " );
        	query.append( "'fail_on_null_trans_instance'" );
        
        } else { // Oracle
        	
        	query.append( "select count(*) from USER_TAB_COLS " );
        	query.append( "where TABLE_NAME = 'FSM' and upper( COLUMN_NAME ) = " );
        	query.append( "'FAIL_ON_NULL_TRANS_INSTANCE'" );
        	
        }
        
        ResultSet resultSet = dbc.executeQuery( query.toString(  ) );
        
    	// count(*) is never negative, so -1 marks that no row came back.
    	int rowCount = -1;
    	
        if( resultSet.next(  ) ) {
     
        	rowCount = resultSet.getInt( 1 );
        	
        }
        
        // Closed before the sentinel check, so the throw path below does not leave the result set
        // open.
        DBExecute.closeResultSet( resultSet );
        
        if( rowCount == -1 ) {
        	
        	throw new Exception(
        		"Unable to detect if column FSM.fail_on_null_trans_instance exists." );
        	
        }
    	
    	return ( rowCount == 1 );
    	
    }
    
    /**
     * CREATES THE COMPATIBILITY FSM AND LINKS IT TO THE
     * PART AND PROCESSBOM FSM CONFIGURATIONS
     * 
     * @throws Exception
     */
    private void installPartAndBomCompatibilityFSM( 
    	boolean failOnNullColumnAbsent ) throws Exception 
    {
    	// Runs initialize again because this public entry can be called without process, and the
    	// inserts below need pid, site number, user key and trxId.
    	this.initialize();

    	long compatibilityFsmKey = createCompatibilityFSM( failOnNullColumnAbsent );
    	
    	// Each listed object type gets one FSM_CONFIG_ITEM that points at the new FSM; 109 is the
    	// type that processFSMConfiguration names ProcessBillOfMaterials.
    	int [] dmoTypes = {
    			 21
                ,109
    	};
    	
    	for( int x = 0; x < dmoTypes.length; ++x ) {
    	
	    	// If a type has no FSM_CONFIG row this throws, and by then the FSM, its state and its
	    	// property rows have already been inserted.
	    	long fsmConfigKey = getFSMConfig( dmoTypes[ x ] );
	    	
	    	createFSMConfigItem( 
	    		fsmConfigKey, 
	    		VersioningRulesCheckingUtil.VERSIONING_RESERVED_RELATIONSHIP_NAME, 
	    		compatibilityFsmKey );
    	
    	}
    	
    }
    
    /**
     * Inserts one FSM_CONFIG_ITEM row under a fresh sequence key, with relationship type 1 and the
     * given relationship name, tying a config to an FSM.
     */
    private void createFSMConfigItem(
    	long fsmConfigKey, 
    	String relationshipName,
    	long fsmKey ) throws Exception 
    {
    	long buildTimeKey = getBuildtimeKey();
        StringBuffer query = new StringBuffer( 1024 );
    	
        query.append( "insert into FSM_CONFIG_ITEM ( fsm_config_item_key, site_num, " );
        query.append( "fsm_config_key, fsm_relationship_name, fsm_relationship_type, " );
        query.append( "fsm_key, last_modified_time, xfr_insert_pid, xfr_update_pid, " );
        query.append( "trx_id ) values ( " );
        query.append( buildTimeKey );  query.append( ", " );
        query.append( siteNum );  query.append( ", " );
        query.append( fsmConfigKey );  query.append( ", '" );
        query.append( relationshipName );  query.append( "', " );
        query.append( 1 );
        query.append( ", " );
        query.append( fsmKey );  query.append( ", " );
        // The database fills in the current time, using getdate() on SQL Server and sysdate on
        // every other connection.
        query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
        query.append( ", " );
        query.append( pid );  query.append( ", " );
        query.append( pid );  query.append( ", '" );
        query.append( trxId );  query.append( "' )" );
        
        dbc.execute( query.toString(  ) );
    }
    
    /**
     * Returns the key of the first FSM_CONFIG row with the given object_type; the query has no
     * ORDER BY, so if several rows match, the database picks which one comes first.
     */
    private long getFSMConfig( int dmoType ) throws Exception {
    	
    	long keyValue = -1;
    	StringBuffer query = new StringBuffer( 1024 );
    	
    	query.append( "select fsm_config_key from FSM_CONFIG where object_type = " );
    	query.append( dmoType );

    	ResultSet resultSet = dbc.executeQuery( query.toString(  ) );

    	if( resultSet.next(  ) ) {
 
    		keyValue = resultSet.getLong( 1 );
    		
    	}
    	
    	DBExecute.closeResultSet( resultSet );
    	
    	// Keys from the sequence are positive, so a remaining -1 means no config row exists and
    	// the caller cannot go on.
    	if( keyValue < 0 ) {
    		
    		throw new Exception( "Unable to retrieve FSM Config for object_type = "
    			+ String.valueOf( dmoType ) );
    		
    	}
    	
    	return( keyValue );
    	
    }
    
    /*
     * Create the supporting semantic property data, then the FSM
     * and its default state.
     */
    private long createCompatibilityFSM( boolean failOnNullColumnAbsent ) throws Exception {
     
    	// Only lookups happen here, so if any of the five property names is missing, the exception
    	// comes before anything is inserted or any sequence number is used.
    	long [] propertyKeys = new long[ 5 ];
    	
    	propertyKeys[ 0 ] = getSemanticProperty( "sys.versioning.stateIsEffective" );
    	propertyKeys[ 1 ] = getSemanticProperty( "sys.allow.Part.remove" );
    	propertyKeys[ 2 ] = getSemanticProperty( "sys.allow.Part.save" );
    	propertyKeys[ 3 ] = getSemanticProperty( "sys.allow.ProcessBom.remove" );
    	propertyKeys[ 4 ] = getSemanticProperty( "sys.allow.ProcessBom.save" );
    	
    	// Each create returns its new key, which the next create stores as a foreign key: list,
    	// then set, then set list, then FSM.
    	long semanticPropertyListKey = createSemanticPropertyList( propertyKeys );
    	long semanticPropertySetKey = createSemanticPropertySet( semanticPropertyListKey );
    	long semanticPropertySetListKey = createSemPropSetList( semanticPropertySetKey );
    	// The FSM is inserted with default_state_key -1 because the state row needs the FSM key
    	// first; setDefaultState replaces the -1 after the state exists.
    	long fsmKey = createFSM( semanticPropertySetListKey, failOnNullColumnAbsent );
    	// A second list holding the same five property keys is built under its own key for the
    	// state, so the state and the property set point at separate list rows.
    	long propertyListKey = createSemanticPropertyList( propertyKeys );
    	long stateKey = createState( fsmKey, propertyListKey );
    	
    	setDefaultState( fsmKey, stateKey );
    	
    	return( fsmKey );
    	
    }
    
    /**
     * Points the FSM's default_state_key at the state created for it, and so completes the
     * two-step link started in createFSM.
     */
    private void setDefaultState( long fsmKey, long stateKey ) throws Exception {
      
    	StringBuffer query = new StringBuffer( 1024 );
    	
    	query.append( "update FSM set default_state_key = " );
    	query.append( stateKey ); query.append( " where fsm_key = " );
    	query.append( fsmKey );
    	
    	dbc.execute( query.toString(  ) );
    	
    }
    
    /**
     * Inserts the single state, named 'Effective', under a fresh key and ties it to the FSM and to
     * a semantic property list; the new key is returned for setDefaultState.
     */
    private long createState( long fsmKey, long semPropListKey ) throws Exception {
    	
    	long buildTimeKey = getBuildtimeKey();
        StringBuffer query = new StringBuffer( 1024 );
    	
        query.append( "insert into STATE ( state_key, site_num, state_name, fsm_key, " );
        query.append( "sem_prop_list_key, last_modified_time, xfr_insert_pid, " );
        query.append( "xfr_update_pid, trx_id ) values ( " );
        query.append( buildTimeKey );  query.append( ", " );
        query.append( siteNum );  query.append( ", 'Effective', " );
        query.append( fsmKey );  query.append( ", " );
        query.append( semPropListKey ); query.append( ", " );
        query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
        query.append( ", " );
        query.append( pid );  query.append( ", " );
        query.append( pid );  query.append( ", '" );
        query.append( trxId );  query.append( "' )" );
        
        dbc.execute( query.toString(  ) );

        return( buildTimeKey );
        
    }
    
    /**
     * The column list and the value list must stay in step: the optional
     * fail_on_null_trans_instance column is appended last in both, under the same flag. Fixed
     * values are default_state_key -1, message_pack_key 0, is_logging_enabled 1, update and delete
     * privilege keys 0, and the optional column 0.
     */
    private long createFSM( long semPropSetListKey, boolean failOnNullColumnAbsent ) throws Exception {
        
    	long buildTimeKey = getBuildtimeKey();
        StringBuffer query = new StringBuffer( 1024 );
    	
        query.append( "insert into FSM ( fsm_key, site_num, fsm_name, default_state_key, " );
        query.append( "sem_prop_set_list_key, message_pack_key, description, category, " );
        query.append( "creator_key, creation_time, is_logging_enabled, last_modifier_key, last_modified_time, " );
        query.append( "xfr_insert_pid, xfr_update_pid, trx_id, update_privilege_key, " );
        query.append( "delete_privilege_key" );
        
        // This check has to match the one that appends the value below, or the column count and
        // the value count would differ.
        if( !failOnNullColumnAbsent ) {
        
        	query.append( ", fail_on_null_trans_instance" );
        
        }
        
        query.append( " ) values ( " );
        query.append( buildTimeKey );  query.append( ", " );
        query.append( siteNum );  query.append( ", '" );
        query.append( COMPATIBILITY_FSM_NAME ); 
        query.append( "', -1, " );
        query.append( semPropSetListKey ); 
        query.append( ", 0, '" );
        query.append( COMPATIBILITY_FSM_DESCRIPTION );
        query.append( "', '" );
        query.append( COMPATIBILITY_FSM_CATEGORY ); query.append( "', " );
        query.append( userKey ); query.append( ", " );
        query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
        query.append( ", 1, " );
        query.append( userKey ); query.append( ", " );
        query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
        query.append( ", " );
        
        query.append( pid );  query.append( ", " );
        query.append( pid );  query.append( ", '" );
        // The two zeros close the update_privilege_key and delete_privilege_key values.
        query.append( trxId );  query.append( "', 0, 0" );
 
        // Appends the value for the optional column only when it was added to the column list
        // above.
        if( !failOnNullColumnAbsent ) {
        	
        	query.append( ", 0" );
        
        }
        
        query.append( " )" );
        
        dbc.execute( query.toString(  ) );

        return( buildTimeKey );
        
    }
    
    /**
     * Inserts one SEM_PROP_SET_LIST row that wraps a single property set; its new key is what the
     * FSM row stores as sem_prop_set_list_key.
     */
    private long createSemPropSetList( long semPropSetKey ) throws Exception {
        
    	long buildTimeKey = getBuildtimeKey();
        StringBuffer query = new StringBuffer( 1024 );
    	
        query.append( "insert into SEM_PROP_SET_LIST ( sem_prop_set_list_key, site_num, " );
        query.append( "sem_prop_set_key, xfr_insert_pid, xfr_update_pid, creation_time, " );
        query.append( "last_modified_time, trx_id ) values ( " );
        query.append( buildTimeKey );  query.append( ", " );
        query.append( siteNum );  query.append( ", " );
        query.append( semPropSetKey );  query.append( ", " );
        query.append( pid );  query.append( ", " );
        query.append( pid );  query.append( ", " );
        query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
        query.append( ", " );
        query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
        query.append( ", '" );
        query.append( trxId );  query.append( "' )" );
        
        dbc.execute( query.toString(  ) );

        return( buildTimeKey );
        
    }
    
    /**
     * Inserts one SEMANTIC_PROPERTY_SET that reuses the compatibility FSM name, description and
     * category, and points at the given property list.
     */
    private long createSemanticPropertySet( long semanticPropertyListKey )
        throws Exception {
        
    	long buildTimeKey = getBuildtimeKey();
        StringBuffer query = new StringBuffer( 1024 );
    	
        query.append( "insert into SEMANTIC_PROPERTY_SET" );
        query.append( " (sem_prop_set_key, site_num, sem_prop_set_name, " );
        query.append( "sem_prop_list_key, description, category, creator_key, creation_time, " );
        query.append( "last_modifier_key, last_modified_time, xfr_insert_pid, xfr_update_pid, " );
        query.append( "trx_id, update_privilege_key, delete_privilege_key ) values ( " );
        query.append( buildTimeKey );  query.append( ", " );
        query.append( siteNum );  query.append( ", '" );
        query.append( COMPATIBILITY_FSM_NAME );
        query.append( "', " );
        query.append( semanticPropertyListKey ); query.append( ", '" );
        query.append( COMPATIBILITY_FSM_DESCRIPTION );
        query.append( "', '" );
        query.append( COMPATIBILITY_FSM_CATEGORY );
        query.append( "', " );
        query.append( userKey ); query.append( ", " );
        query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
        query.append( ", " );
        query.append( userKey ); query.append( ", " );
        query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
        query.append( ", " );
        query.append( pid ); query.append( ", " );
        query.append( pid ); query.append( ", '" );
        query.append( trxId ); query.append( "', 0, 0 )" );
        
        dbc.execute( query.toString(  ) );

        return( buildTimeKey );
        
    }    
    
    /**
     * Uses one sequence key for the whole list and inserts one row per property, all with that
     * key, so the key groups them. Five property keys with key K give five rows that all have
     * sem_prop_list_key K. An empty array inserts nothing but still uses up a key.
     */
    private long createSemanticPropertyList( long[] propertyKeys ) 
    	throws Exception 
    {
    	long buildTimeKey = getBuildtimeKey();

    	for( int x = 0; x < propertyKeys.length; ++x ) {
        	
            StringBuffer query = new StringBuffer( 1024 );
        	
            query.append( "insert into SEM_PROP_LIST (sem_prop_list_key, site_num, sem_prop_key, " );
            query.append( "xfr_insert_pid, xfr_update_pid, creation_time, last_modified_time, " );
            query.append( "trx_id ) values ( " );
            query.append( buildTimeKey );  query.append( ", " );
            query.append( siteNum );  query.append( ", " );
            query.append( propertyKeys[ x ] );  query.append( ", " );
            query.append( pid );  query.append( ", " );
            query.append( pid );  query.append( ", " );
            query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
            query.append( ", " );
            query.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
            query.append( ", '" );
            
            query.append( trxId ); query.append( "' )" );
            dbc.execute( query.toString(  ) );
            
    	}
        
        return( buildTimeKey );
        
    }
    
    /**
     * Looks up a semantic property key by exact name and throws when none is found, so callers
     * never see the -1 sentinel.
     */
    private long getSemanticProperty(String propName) throws Exception
    {
      String query = ("select sem_prop_key from SEMANTIC_PROPERTY where sem_prop_name = '" + propName + "'");
      ResultSet resultSet = this.dbc.executeQuery(query);

      long result = -1L;

      if (resultSet.next()) {
        result = resultSet.getLong(1);
      }

      DBExecute.closeResultSet(resultSet);

      if (result < 0L) {
        throw new Exception("Unable to locate Semantic Property: " + propName);
      }

      return result;
    }

    /**
     * trxId is a fixed label written into the trx_id column of every row this class inserts.
     */
    private void initialize() throws Exception
    {
    	this.trxId = "FSMConfiguration defaults";
    	this.pid = CommonHelperUtils.getCurrentPid( this.dbc );
    	this.siteNum = CommonHelperUtils.getSiteNumIfExists( this.dbc );
    	this.userKey = CommonHelperUtils.getAdminUserKey( this.dbc );
      
    }

    /**
     * Returns without creating anything if the stateful interface class cannot be loaded.
     * Otherwise it tries type codes 1 through 999: it resolves each code to a class name, skips
     * blanks and codes 188 and 191, and loads that class from the compatibility package. It adds a
     * default FSM_CONFIG only when the class implements the interface and no config with that name
     * exists yet.
     */
    private void processFSMConfiguration() throws Exception
    {
      Class disttypeClass = null;
      Class compatibilityClass = null;

      try {
        disttypeClass = Class.forName("com.allevia.compatibility.client.IStatefulObject");
        compatibilityClass = null;
      }
      catch (Exception ex)
      {
        return;
      }

      for (int i = 1; i < 1000; ++i) {
        String objectName = "";

        // For codes 6, 20 and 109 the name is fixed here instead of coming from DataTypeMapper.
        if (i == 6)
          objectName = "ChecklistDefinition";
        else if (i == 20)
          objectName = "DsMessages";
        else if (i == 109) objectName = "ProcessBillOfMaterials"; else
          objectName = DataTypeMapper.getClassNameByType((short)i);

        if (objectName.equals("")) {
          continue;
        }

        if ((i == 188) || (i == 191))
        {
          continue;
        }
        try
        {
          // Codes whose name has no matching class in the compatibility package are skipped.
          compatibilityClass = Class.forName("com.allevia.compatibility.client." + objectName);
        }
        catch (ClassNotFoundException e) {
          continue;
        }

        if (disttypeClass.isAssignableFrom(compatibilityClass))
        {
          // Checking by name first keeps a rerun from adding a second config for the same object.
          if (!(fsmConfigExists(objectName)))
          {
            insertFSMConfiguration(objectName, (short)i, "Default FSM Configuration");
          }
        }
      }
    }

    /**
     * Reads every declared field of ISystemDefinedSemanticProperties through reflection. get(null)
     * reads the field as a static value, and each value is cast to String, so every declared field
     * must hold a String. For each name not already in SEMANTIC_PROPERTY it inserts a
     * system-defined property, with type codes chosen by name.
     */
    private void processSemanticProperty()
      throws Exception
    {
      Field[] fields = ISystemDefinedSemanticProperties.class.getDeclaredFields();

      for (int fieldCount = 0; (fields != null) && (fieldCount < fields.length); ++fieldCount) {
        String semanticPropertyName = (String)fields[fieldCount].get(null);
        if (semanticPropertyExists(semanticPropertyName)) {
          continue;
        }
        // Defaults for the permission-oriented case, which applies to every name that none of the
        // branches below matches.
        short data_type = 0;
        short semantic_type = 2;
        short used_for = 1;
        String description = "system-defined permission-oriented.";

        // The prefix test is case-insensitive, so both sys.action and SYS.ACTION get the
        // action-oriented codes 4, 1 and 2.
        if (semanticPropertyName.toLowerCase().startsWith("sys.action"))
        {
          data_type = 4;
          semantic_type = 1;
          used_for = 2;
          description = "system-defined action-oriented.";
        }
        else if (semanticPropertyName.equals("sys.value.versioning.rank"))
        {
          data_type = 1;
          semantic_type = 3;
          used_for = 1;
        }
        else if (semanticPropertyName.equals("sys.versioning.stateIsEffective"))
        {
          // Sets the same three values as the defaults, so this name ends up with codes identical
          // to the permission case.
          data_type = 0;
          semantic_type = 2;
          used_for = 1;
        }
        else if (semanticPropertyName.equals("sys.value.Sublot.state.priority"))
        {
          data_type = 1;
          semantic_type = 3;
          used_for = 1;
        }

        insertSemanticProperty(semanticPropertyName, data_type, semantic_type, used_for, description);
      }
    }

    /**
     * Returns true only when a config with this exact name has a key above 0; no row, or a key of
     * 0 or less, counts as absent.
     */
    private boolean fsmConfigExists(String objectName) throws Exception
    {
      boolean result = false;
      StringBuffer query = new StringBuffer(256);
      query.append("select fsm_config_key from FSM_CONFIG where fsm_config_name = '");
      query.append(objectName);
      query.append("'");
      ResultSet resultSet = this.dbc.executeQuery(query.toString());
      long objectKey = -1L;

      if (resultSet.next())
      {
        objectKey = resultSet.getLong(1);

        if (objectKey > 0L) {
          result = true;
        }

      }

      DBExecute.closeResultSet(resultSet);

      return result;
    }

    /**
     * Works the same way as fsmConfigExists, but against SEMANTIC_PROPERTY names, and lets
     * processSemanticProperty skip properties already present.
     */
    private boolean semanticPropertyExists(String name) throws Exception {
      boolean result = false;
      StringBuffer query = new StringBuffer(256);
      query.append("select sem_prop_key from SEMANTIC_PROPERTY where sem_prop_name = '");
      query.append(name);
      query.append("'");
      ResultSet resultSet = this.dbc.executeQuery(query.toString());
      long objectKey = -1L;

      if (resultSet.next())
      {
        objectKey = resultSet.getLong(1);

        if (objectKey > 0L) {
          result = true;
        }

      }

      DBExecute.closeResultSet(resultSet);

      return result;
    }

    /**
     * Inserts one FSM_CONFIG row under a fresh sequence key. The same user key is stored as both
     * creator and last modifier, and the creation and modification times are both set by the
     * database clock.
     */
    private long insertFSMConfiguration(String objectName, short objectType, String description) throws Exception
    {
      long buildtimeKey = getBuildtimeKey();
      
      StringBuffer query = new StringBuffer("INSERT INTO FSM_CONFIG(fsm_config_key, site_num, fsm_config_name, ");
      query.append("object_type,  ");
      query.append("creator_key, creation_time, last_modifier_key, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id, description )");

      query.append("values (");
      query.append(buildtimeKey);
      query.append(", ");
      query.append(this.siteNum);
      query.append(", '");
      query.append(objectName);
      query.append("', ");
      query.append(objectType);
      query.append(", ");
      query.append(this.userKey);
      query.append(", ");
      query.append((this.dbc.isSQLServer()) ? "getdate()" : "sysdate");
      query.append(", ");
      query.append(this.userKey);
      query.append(", ");
      query.append((this.dbc.isSQLServer()) ? "getdate()" : "sysdate");
      query.append(", ");
      query.append(this.pid);
      query.append(", ");
      query.append(this.pid);
      query.append(", '");
      query.append(this.trxId);
      query.append("', '");
      query.append(description);
      query.append("' )");
      this.dbc.execute(query.toString());
      return buildtimeKey;
    }

    /**
     * Inserts one SEMANTIC_PROPERTY row under a fresh key with system_defined set to 1. It stores
     * the data, semantic and usage codes chosen by processSemanticProperty.
     */
    private long insertSemanticProperty(String name, short data_type, short semantic_type, short used_for, String description)
      throws Exception
    {
      long buildtimeKey = getBuildtimeKey();

      StringBuffer query = new StringBuffer("INSERT INTO SEMANTIC_PROPERTY( sem_prop_key, site_num, sem_prop_name, ");
      query.append("data_type, system_defined, semantic_type, used_for, ");
      query.append("creator_key, creation_time, last_modifier_key, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id, description )");

      query.append("values (");
      query.append(buildtimeKey);
      query.append(", ");
      query.append(this.siteNum);
      query.append(", '");
      query.append(name);
      query.append("', ");
      query.append(data_type);
      query.append(", ");
      query.append(1);
      query.append(", ");
      query.append(semantic_type);
      query.append(", ");
      query.append(used_for);
      query.append(", ");
      query.append(this.userKey);
      query.append(", ");
      query.append((this.dbc.isSQLServer()) ? "getdate()" : "sysdate");
      query.append(", ");
      query.append(this.userKey);
      query.append(", ");
      query.append((this.dbc.isSQLServer()) ? "getdate()" : "sysdate");
      query.append(", ");
      query.append(this.pid);
      query.append(", ");
      query.append(this.pid);
      query.append(", '");
      query.append(this.trxId);
      query.append("', '");
      query.append(description);
      query.append("' )");
      this.dbc.execute(query.toString());
      return buildtimeKey;
    }

    /**
     * Increments the shared sequence row and then reads it back on the same connection, so each
     * call uses up one number. If the row holds 500, the update makes it 501 and 501 is returned.
     */
    private long getBuildtimeKey() throws Exception {
      long result = -1L;
      this.dbc.execute("update ALLEVIA_SEQUENCE set sequence_number = sequence_number + 1 where seq_num_id = 1");
      String query = "select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1";
      ResultSet resultSet = this.dbc.executeQuery(query);

      if (resultSet.next()) {
        result = resultSet.getLong(1);
      }

      DBExecute.closeResultSet(resultSet);

      // If the sequence row with seq_num_id 1 does not exist, the update changes nothing and the
      // select finds no row, so -1 stays and this throws.
      if (result < 0L) {
        throw new Exception("Failed to increment buildtime sequence.");
      }

      return result;
    }
}
