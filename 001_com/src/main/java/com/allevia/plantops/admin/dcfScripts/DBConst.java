/*
 * Seeds PlantOps schema metadata through the connection dbc inherited from CommandFileHelper.
 * preCommandScript first runs the parent's pre-script step. It then replaces the schema version
 * rows with the numbers ExpectedDBSchemaVersion reports. populateEJBDefaultPrivilege writes the
 * default EJB privilege table one INSERT at a time. The two map methods only pass the connection
 * on to CommonHelperUtils. The SQL built here is literal text sent through dbc.execute, and any
 * failure other than the initial version delete propagates as an exception and stops the
 * statements after it.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.coreserver.version.ExpectedDBSchemaVersion;

import java.sql.SQLException;

public class DBConst extends CommandFileHelper
{
    /**
     * Delegates entirely to CommonHelperUtils with this script's connection; nothing else in this
     * class reads or writes that map.
     */
    public void populateClassTableMap()
        throws Exception
    {
        CommonHelperUtils.populateClassTableMap( dbc );
    }

    /**
     * Same pattern as populateClassTableMap: the whole work is done by CommonHelperUtils on the
     * shared connection.
     */
    public void populateDataTypeClassNameMap()
        throws Exception
    {
        CommonHelperUtils.populateDataTypeClassNameMap( dbc );
    }

    public void preCommandScript()
        throws Exception
    {
        // Parent pre-script work runs before any statement below is issued.
        super.preCommandScript();
        //Delete existing version records
        try
        {
            // Removing all three ds_table keys before inserting keeps a rerun from leaving stale
            // version rows alongside the new ones; an SQLException is swallowed so the inserts
            // below are still attempted.
            dbc.execute( "delete from SCHEMA_VERSION where ds_table in ( 'SCHEMA_MINOR_VERSION', 'SCHEMA_VERSION', 'PlantOps' )" );
        }
        catch ( SQLException e )
        {
            //ignore
        }

        //Add record with minor version
        String insert1 = "insert into SCHEMA_VERSION ( ds_table , revision_level , notes ) VALUES ( 'SCHEMA_MINOR_VERSION', " + Integer.toString( ExpectedDBSchemaVersion.getPlantOpsSchemaMinorVersion() ) + ", '' )";
        // The minor version is concatenated as a plain integer literal; unlike the delete, a
        // failure here is not caught, so the major and patch rows would then not be written.
        dbc.execute( insert1 );

        //Add record with major version
        String insert2 = "insert into SCHEMA_VERSION ( ds_table , revision_level , notes ) VALUES ( 'SCHEMA_VERSION',"
                         + Integer.toString( ExpectedDBSchemaVersion.getPlantOpsSchemaMajorVersion() )
                         + ", '' )";
        // Same shape as the minor row, keyed by 'SCHEMA_VERSION'.
        dbc.execute( insert2 );

        //Add patch version, if present
        if ( ExpectedDBSchemaVersion.isPlantOpsPatchPresent() )
        {
            String insert3 = "insert into SCHEMA_VERSION ( ds_table , revision_level , notes ) VALUES ( 'PlantOps',"
                             + Integer.toString( ExpectedDBSchemaVersion.getPlantOpsSchemaPlantOpsPatchLevel() )
                             + ", '' )";
            dbc.execute( insert3 );
        }
    }

    /**
     * Inserts the default access privileges of the EJB methods into the EJB_DEFAULT_PRIVILEGE table.
     */
    public void populateEJBDefaultPrivilege()
        throws Exception
    {
        // The four local strings are reassigned throughout and each execute uses whatever they
        // hold at that moment, so the order of assignments decides the bean, method and privilege
        // of every row; no existing rows are checked or removed first.
        String basicInsert = "insert into EJB_DEFAULT_PRIVILEGE (session_bean_name, method_name, access_privilege_name) values (";
        String basicName = "AccessControlBean";
        // The star is stored literally in method_name; in this first block it is paired with each
        // bean instead of a named method.
        String star = "*";
        String operatorPriv = "OperatorPrivilege";
        // Example: this produces "insert into EJB_DEFAULT_PRIVILEGE (...) values
        // ('AccessControlBean', '*', 'OperatorPrivilege')".
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "ActivitySetHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "BatchHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "BoxHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "CarrierHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "ClientUtilityBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "CompatibilityBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "EquipmentHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "FlexibleStateModelBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "FlowLotHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "LabelHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "LotHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "ObjectStorageBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "ObjectStorage2Bean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "PalletHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "ProcessExecutionBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "ProcessOrderHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "ProductionLineHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "SublotHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "SystemBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "UnitHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "WorkCenterHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "WorkFlowHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        basicName = "WorkOrderHandlingBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        // basicName stays "SecurityBean" after this row, and the three guest rows that follow rely
        // on that.
        basicName = "SecurityBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, operatorPriv ) );

        // authenticateAppUser, login and logout are attached to SecurityBean only because
        // basicName was not reassigned; adding a bean assignment before them would move these rows
        // to that bean.
        String ejbBeanMethod = "authenticateAppUser";
        String guestPriv = "GuestPrivilege";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, guestPriv ) );

        ejbBeanMethod = "login";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, guestPriv ) );

        ejbBeanMethod = "logout";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, guestPriv ) );

        // ObjectStorage2Bean already received an OperatorPrivilege star row above; these rows add
        // method-specific entries with designer privileges.
        basicName = "ObjectStorage2Bean";
        ejbBeanMethod = "saveFSMConfiguration";
        String privName = "FSMConfigurationDesigner";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "saveVPVersionConfiguration";
        // privName keeps this value for the next two rows, saveVPVersionConfigurationArray and
        // saveApplicationConfigs.
        privName = "VersioningPlatformDesigner";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "saveVPVersionConfigurationArray";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "saveApplicationConfigs";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        // now open up some methods to the guest principal
        basicName = "ObjectRetrieval2Bean";
        // From here to the end privName is never reassigned, so every remaining row grants
        // GuestPrivilege.
        privName = "GuestPrivilege";
        // The three retrieval beans get whole-bean guest rows; guestPriv holds the same text, but
        // privName is the variable used from here on.
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, privName ) );

        basicName = "ObjectRetrievalBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, privName ) );

        basicName = "ObjectRevisionRetrievalBean";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, star, privName ) );

        // From here on, the rows name single methods of beans that already have an
        // OperatorPrivilege star row, adding one guest row per method.
        basicName = "AccessControlBean";
        ejbBeanMethod = "isPrivilegeEffective";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "ActivitySetHandlingBean";
        ejbBeanMethod = "getRuntimeActivitySet";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getRuntimeActivitySetStep";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getActivatedStepKeysByRuntimeActivitySetKey";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getDeactivatedStepKeysByRuntimeActivitySetKey";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "BatchHandlingBean";
        ejbBeanMethod = "getInventoryBatchOperations";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "ClientUtilityBean";
        ejbBeanMethod = "generateWhereClause";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getArrayDataFromActive";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getArrayDataFromHistorical";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getStoredProcArrayDataFromActive";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getStoredProcArrayDataFromHistorical";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getDBSystemTime";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "CompatibilityBean";
        ejbBeanMethod = "getLotByKey";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getLotByName";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getLotCount";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getLots";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "FlexibleStateModelBean";
        ejbBeanMethod = "fillOutSameNameObjects";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "testPropertyExistsInCurrentState";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "ProcessExecutionBean";
        ejbBeanMethod = "getProducedSublotInfoItemsByOrderStepOutputKey";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getRelatedOrderStepsForOrderStepInput";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getRelatedOrderStepsForOrderStepOutput";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "hasProductionOccurred";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        // Adds getCurrentUser to the three SecurityBean guest methods inserted earlier.
        basicName = "SecurityBean";
        ejbBeanMethod = "getCurrentUser";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SublotHandlingBean";
        ejbBeanMethod = "getMadeOfSublotRelations";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getContributedToSublotRelations";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getSublotRevisions";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getHistoricalContributedToSublotRelations";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getHistoricalMadeOfSublotRelations";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getSublotRelations";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getBatchContributors";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        ejbBeanMethod = "getInventoryBatchContributors";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        // Each SystemBean row below repeats the same bean name; only ejbBeanMethod changes between
        // them.
        basicName = "SystemBean";
        ejbBeanMethod = "changePassword";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "getDBInfo";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "getUserSessionSnapshots";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "getEncryptedPassword";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "getSystemErrorMessages";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "getUIMessages";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "getAllAddOns";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "getAddOnBlobs";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "saveLogItems";
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );

        basicName = "SystemBean";
        ejbBeanMethod = "getLocaleByKey";
        // Last row; once it executes the method returns with no further statements.
        dbc.execute( ejbInsertStmnt( basicInsert, basicName, ejbBeanMethod, privName ) );
    }

    /**
     * Appends each argument verbatim between single quotes after basicInsert, which must end with
     * "values (" for the statement to be complete; e.g. ("...values (", "SecurityBean", "login",
     * "GuestPrivilege") gives "...values ('SecurityBean', 'login', 'GuestPrivilege')".
     */
    private String ejbInsertStmnt( String basicInsert, String basicName, String ejbBeanMethod, String privName )
    {
        StringBuffer buffer = new StringBuffer( basicInsert );
        buffer.append( "'" );
        buffer.append( basicName );
        buffer.append( "', '" );
        buffer.append( ejbBeanMethod );
        buffer.append( "', '" );
        buffer.append( privName );
        buffer.append( "')" );
        return buffer.toString();
    }
}
