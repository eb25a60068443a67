/*
 * Seeds default access-control data into a database without overwriting rows that already exist.
 * The public entry point runs three inner helpers in a fixed order: site configuration items, then
 * access privileges with their group grants, then CUD_SUPPORT rows for object classes. Each helper
 * opens its own admin connection from the outer connection's usage type and URL, and the caller
 * closes it in a finally block. Each helper checks for an existing row by name or object type
 * before inserting, so a rerun adds only what is missing. The privilege helper fills the shared
 * privilegeMap with privilege keys, and the CUD helper later reads its create, update and delete
 * keys from it.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.sql.ResultSet;
import java.util.HashMap;

public class DBAccessControl extends CommandFileHelper {

	/**
	 * Maps a privilege name to its ACCESS_PRIVILEGE key as a Long. It is null until
	 * ensureAccessControlDefaultConfiguration replaces it with an empty map, so the privilege
	 * helper must not run before that assignment.
	 */
	HashMap privilegeMap = null;

	/**
	 * Runs the three helpers in order. If one throws, its connection is still closed but the later
	 * helpers do not run. The CUD step reads the map filled by the privilege step, so the
	 * privilege step must come first.
	 */
	public void ensureAccessControlDefaultConfiguration() throws Exception {
		AccessControlSiteConfiguration siteConfig = new AccessControlSiteConfiguration(dbc);
		try {
			siteConfig.process();
		} finally {
			siteConfig.dbc.close();
		}
		// A fresh map is created on each call, so keys from an earlier run do not carry over. It
		// has to exist before the privilege helper starts putting entries into it.
		privilegeMap = new HashMap();
		AccessPrivilegeDefaultConfig privilegeConfig = new AccessPrivilegeDefaultConfig(dbc);
		try {
			privilegeConfig.process();
		} finally {
			privilegeConfig.dbc.close();
		}
		CUDSupportConfig cudConfig = new CUDSupportConfig(dbc);
		try {
			cudConfig.process();
		} finally {
			cudConfig.dbc.close();
		}
	}

	/**
	 * Adds three SITE_CONFIG items with default values when no row with that item name exists; an
	 * existing row keeps its current value.
	 */
	class AccessControlSiteConfiguration {

		DBConnectionAdmin dbc = null;

		public AccessControlSiteConfiguration(DBConnectionAdmin _dbc)
				throws Exception {
			dbc = DBConnectionFactory.openAdminConnection(_dbc.getDbUsageType(),
					_dbc.getDbUrl());
		}

		public void process() throws Exception {
			processIndividualRecord("authorizationCacheTimeout", "1800");
			processIndividualRecord("accessPrivilegeRequired", "false");
			processIndividualRecord("defaultUserGroupForNewUser",
					"PlantOpsOperator");
		}

		/**
		 * Counts rows with the given item name and inserts the name/value pair only when the count
		 * is 0. For example, if authorizationCacheTimeout already exists with any value, nothing
		 * is written. A query that returns no row at all raises an exception instead.
		 */
		private void processIndividualRecord(String name, String value)
				throws Exception {

			String queryStmt = "select count(*) from SITE_CONFIG where item_name = '"
					+ name + "'";
			String insertStmtSQL = "insert into SITE_CONFIG (item_name, item_value) values ('"
					+ name + "', '" + value + "')";
			ResultSet rs = dbc.executeQuery(queryStmt);

			if (rs.next()) {
				if (rs.getInt(1) == 0)
					dbc.execute(insertStmtSQL);
				DBExecute.closeResultSet(rs);
			} else
				throw new Exception("Problem querying SITE_CONFIG table.");
		}

	}

	/**
	 * Creates the default access privileges and grants each one to a fixed set of application
	 * groups, skipping any privilege whose name already has a row. The audit values (trxId, pid,
	 * siteNum, userKey) are set at the start of process(), before any insert uses them.
	 */
	class AccessPrivilegeDefaultConfig {

		DBConnectionAdmin dbc = null;
		private long guestGK = -1L;
		private long operatorGK = -1L;
		private long supervisorGK = -1L;
		private long designerGK = -1L;
		private long adminGK = -1L;
		private String trxId;
		private int pid;
		private int siteNum;
		private long userKey;

		public AccessPrivilegeDefaultConfig(DBConnectionAdmin _dbc)
				throws Exception {
			dbc = DBConnectionFactory.openAdminConnection(_dbc.getDbUsageType(),
					_dbc.getDbUrl());
		}

		public void process() throws Exception {

			// Scans every APP_GROUP row and keeps the key of each of the five groups matched by
			// exact name. A group that is not found keeps -1, and that -1 is what its grant rows
			// receive as group_key.
			ResultSet rs = dbc
					.executeQuery("select group_key, group_name from APP_GROUP");
			while (rs.next()) {
				if (rs.getString(2).equals("PlantOpsAdmin"))
					adminGK = rs.getLong(1);
				else if (rs.getString(2).equals("PlantOpsDesigner"))
					designerGK = rs.getLong(1);
				else if (rs.getString(2).equals("PlantOpsGuest"))
					guestGK = rs.getLong(1);
				else if (rs.getString(2).equals("PlantOpsOperator"))
					operatorGK = rs.getLong(1);
				else if (rs.getString(2).equals("PlantOpsSupervisor"))
					supervisorGK = rs.getLong(1);
			}
			// These values are stamped into every ACCESS_PRIVILEGE and ACCESS_PRIVILEGE_GROUP row
			// this helper writes, so they must be set before the first insert below.
			trxId = "Access control defaults";
			pid = CommonHelperUtils.getCurrentPid(dbc);
			siteNum = CommonHelperUtils.getSiteNumIfExists(dbc);
			userKey = CommonHelperUtils.getAdminUserKey(dbc);
			String privilegeName = null;
			String privilegeDescription = null;
			long privilegeKey = -1L;

			// Each block follows the same pattern: if the name is absent, insert the privilege
			// with a new buildtime key, then add one grant row per listed group. Grants are
			// written only together with a new privilege, so an existing privilege never gains or
			// loses groups here.
			privilegeName = "OpenCloseForm";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "To open or close a form in ShopOperations.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, supervisorGK);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "PDCreate";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Process Designer object creation privilege at the class level.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "PDDelete";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Process Designer object deletion privilege at the class level.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "PDUpdate";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Process Designer object update privilege at the class level.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "PDUDADesigner";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Process Designer UDADefinition object creation or modification privilege.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "ProcessDesigner";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Privilege required open Process Designer.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "ProcessModeler";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "This privilege allows users to open Process Designer, but does not give access to forms and subroutines.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "ProductionCentreAdmin";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "General ProductionCentre administration privileges.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "RuntimeOptions";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "This privilege allows changing of Shop Operations runtime configuration items.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, supervisorGK);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			// Granted to the operator, supervisor, designer and admin groups; UserAuthentication
			// and GuestPrivilege below also include the guest group.
			privilegeName = "ShopOperations";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Privilege required to open Shop Operations.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, operatorGK);
				insertAccessPrivilegeGroup(privilegeKey, supervisorGK);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "UserAuthentication";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Support for Process Designer and SOS application to use when calling the middleware method to authenticate the user.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, guestGK);
				insertAccessPrivilegeGroup(privilegeKey, operatorGK);
				insertAccessPrivilegeGroup(privilegeKey, supervisorGK);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "GuestPrivilege";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Backward compatibility support for Guest privilege.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, guestGK);
				insertAccessPrivilegeGroup(privilegeKey, operatorGK);
				insertAccessPrivilegeGroup(privilegeKey, supervisorGK);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "OperatorPrivilege";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Backward compatibility support for Operator privilege.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, operatorGK);
				insertAccessPrivilegeGroup(privilegeKey, supervisorGK);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "SupervisorPrivilege";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Backward compatibility support for Supervisor privilege.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, supervisorGK);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "DesignerPrivilege";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Backward compatibility support for Designer privilege.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "AdminPrivilege";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Backward compatibility support for Admin privilege.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			// Granted to the operator group only, unlike every other block here, each of which
			// includes the admin group.
			privilegeName = "PlantOpsNotRequiredPrivilege";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "No privilege required.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, operatorGK);
			}

			privilegeName = "FSMConfigurationDesigner";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Support for FlexibleStateModel configuration";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}

			privilegeName = "VersioningPlatformDesigner";
			if (!accessPrivilegeExists(privilegeName)) {
				privilegeDescription = "Support for Versioning Platform design.";
				privilegeKey = insertAccessPrivilege(privilegeName,
						privilegeDescription);
				insertAccessPrivilegeGroup(privilegeKey, designerGK);
				insertAccessPrivilegeGroup(privilegeKey, adminGK);
			}
			return;
		}

		/**
		 * Looks up the privilege by name and reports it as existing only when a row is found with
		 * a key greater than 0. A row with a key of 0 or less counts as absent, so a new row is
		 * inserted beside it. A found key is also recorded in privilegeMap, so once process()
		 * completes the map holds every default privilege, whether it was created now or earlier.
		 */
		private boolean accessPrivilegeExists(String accessPrivilegeName)
				throws Exception {

			boolean accessPrivilegeExists = false;
			long accessPrivilegeKey = -1L;
			StringBuffer query = new StringBuffer(256);
			query.append("select access_privilege_key from ACCESS_PRIVILEGE where access_privilege_name = '");
			query.append(accessPrivilegeName);
			query.append("'");
			ResultSet rs = dbc.executeQuery(query.toString());
			if (rs.next()) {
				accessPrivilegeKey = rs.getLong(1);
				if (accessPrivilegeKey > 0L) {
					accessPrivilegeExists = true;
					privilegeMap.put(accessPrivilegeName, new Long(
							accessPrivilegeKey));
				}
			}
			DBExecute.closeResultSet(rs);
			return accessPrivilegeExists;

		}

		/**
		 * Writes one grant row linking a privilege to a group, with group_type 1, the database's
		 * current time (getdate() on SQL Server, sysdate otherwise), and the helper's pid as both
		 * insert and update pid.
		 */
		private void insertAccessPrivilegeGroup(long privilegeKey, long groupKey)
				throws Exception {

			StringBuffer insertStmtSQL = new StringBuffer(
					"INSERT INTO ACCESS_PRIVILEGE_GROUP( access_privilege_key, group_key, site_num, group_type, ");
			insertStmtSQL
					.append("last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id )");
			insertStmtSQL.append("values (");
			insertStmtSQL.append(privilegeKey);
			insertStmtSQL.append(", ");
			insertStmtSQL.append(groupKey);
			insertStmtSQL.append(", ");
			insertStmtSQL.append(siteNum);
			insertStmtSQL.append(", ");
			insertStmtSQL.append(1);
			insertStmtSQL.append(", ");
			insertStmtSQL.append((dbc.isSQLServer() ? "getdate()" : "sysdate"));
			insertStmtSQL.append(", ");
			insertStmtSQL.append(pid);
			insertStmtSQL.append(", ");
			insertStmtSQL.append(pid);
			insertStmtSQL.append(", '");
			insertStmtSQL.append(trxId);
			insertStmtSQL.append("')");
			dbc.execute(insertStmtSQL.toString());

		}

		/**
		 * Takes a new key from the buildtime sequence, inserts the privilege with that key and
		 * records it in privilegeMap. It then returns the key so the caller can add the group
		 * grants.
		 */
		private long insertAccessPrivilege(String privilegeName,
				String privilegeDescription) throws Exception {

			long privilegeKey = getBuildtimeKey();

			StringBuffer insertStmtSQL = new StringBuffer(
					"INSERT INTO ACCESS_PRIVILEGE( access_privilege_key, site_num, access_privilege_name, ");
			insertStmtSQL
					.append("effectivity_start, effectivity_end, p_esignature_definition_key, v_esignature_definition_key, ");
			insertStmtSQL
					.append("creator_key, creation_time, last_modifier_key, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id, description )");
			insertStmtSQL.append("values (");
			insertStmtSQL.append(privilegeKey);
			insertStmtSQL.append(", ");
			insertStmtSQL.append(siteNum);
			insertStmtSQL.append(", '");
			insertStmtSQL.append(privilegeName);
			insertStmtSQL.append("', ");
			// Effectivity starts two days before the database's current time, because subtracting
			// a number from getdate() or sysdate subtracts days. It ends on 9999-12-30, written in
			// each dialect's date syntax.
			insertStmtSQL.append((dbc.isSQLServer() ? "getdate()-2"
					: "sysdate-2"));
			insertStmtSQL.append(", ");
			insertStmtSQL
					.append((dbc.isSQLServer() ? "convert(datetime, '9999-12-30 00:00:00', 120 )"
							: "to_date('9999-12-30', 'YYYY-MM-DD')"));
			insertStmtSQL.append(", ");
			// Both e-signature definition keys are set to -1.
			insertStmtSQL.append(-1);
			insertStmtSQL.append(", ");
			insertStmtSQL.append(-1);
			insertStmtSQL.append(", ");
			// userKey fills both creator_key and last_modifier_key.
			insertStmtSQL.append(userKey);
			insertStmtSQL.append(", ");
			insertStmtSQL.append((dbc.isSQLServer() ? "getdate()" : "sysdate"));
			insertStmtSQL.append(", ");
			insertStmtSQL.append(userKey);
			insertStmtSQL.append(", ");
			insertStmtSQL.append((dbc.isSQLServer() ? "getdate()" : "sysdate"));
			insertStmtSQL.append(", ");
			insertStmtSQL.append(pid);
			insertStmtSQL.append(", ");
			insertStmtSQL.append(pid);
			insertStmtSQL.append(", '");
			insertStmtSQL.append(trxId);
			insertStmtSQL.append("', '");
			insertStmtSQL.append(privilegeDescription);
			insertStmtSQL.append("' )");

			dbc.execute(insertStmtSQL.toString());

			privilegeMap.put(privilegeName, new Long(privilegeKey));

			return privilegeKey;

		}

		/**
		 * Increments sequence row 1 and reads back the new value, so the returned key is the one
		 * just reserved; for example, a stored 500 becomes 501 and 501 is returned. If the row is
		 * missing or the value read is negative, the key stays below 0 and an exception is raised.
		 */
		private long getBuildtimeKey() throws Exception {

			long buildtimeKey = -1L;
			String updateStmt = "update ALLEVIA_SEQUENCE set sequence_number = sequence_number + 1 where seq_num_id = 1";
			dbc.execute(updateStmt);
			String selectStmt = "select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1";
			ResultSet rs = dbc.executeQuery(selectStmt);
			if (rs.next()) {
				buildtimeKey = rs.getLong(1);
			}
			DBExecute.closeResultSet(rs);
			if (buildtimeKey < 0L)
				throw new Exception("Failed to increment buildtime sequence.");
			else
				return buildtimeKey;

		}

	}

	/**
	 * Adds a CUD_SUPPORT row for each object type whose client class is assignable to the
	 * access-controlled update/delete interface. Each row uses the PD create, update and delete
	 * privilege keys from privilegeMap.
	 */
	class CUDSupportConfig {

		DBConnectionAdmin dbc = null;

		public CUDSupportConfig(DBConnectionAdmin _dbc) throws Exception {
			dbc = DBConnectionFactory.openAdminConnection(_dbc.getDbUsageType(),
					_dbc.getDbUrl());
		}

		public void process() throws Exception {

			String className = null;
			Class iupdateDeleteClass = null;
			Class classToUseInInstanceOf = null;
			String cidPrefix = "com.allevia.compatibility.client.";
			String iUpdateDeleteName = "IUpdateDeleteAccessControlled";

			// If the interface class cannot be loaded, the whole step ends without writing
			// anything.
			try {
				iupdateDeleteClass = Class.forName(cidPrefix
						+ iUpdateDeleteName);
				classToUseInInstanceOf = null;
			} catch (Exception e) {
				return;
			}
			// Probes every object type from 1 to 999. Three types use fixed class names and the
			// rest are mapped by DataTypeMapper. A type is skipped when its name is empty or when
			// no class of that name exists under cidPrefix.
			for (short classType = 1; classType < 1000; classType++) {

				if (classType == IObjectTypes.CHECKLIST)
					className = "ChecklistDefinition";
				else if (classType == IObjectTypes.MESSAGE_PACK)
					className = "DsMessages";
				else if (classType == IObjectTypes.PROCESS_BOM)
					className = "ProcessBillOfMaterials";
				else
					className = DataTypeMapper.getClassNameByType(classType);

				if (className.equals(""))
					continue;

				try {
					classToUseInInstanceOf = Class.forName(cidPrefix
							+ className);
				} catch (ClassNotFoundException e) {
					continue;
				}

				// isAssignableFrom is true when the class implements or extends the interface, or
				// is the interface itself.
				if (iupdateDeleteClass.isAssignableFrom(classToUseInInstanceOf))
					ensureCUDSupportRecordExistence(className, classType);
			}
			return;
		}

		/**
		 * Inserts only when the count for the object type is exactly 0. One or more existing rows,
		 * or a query with no result row, leaves the table unchanged.
		 */
		private void ensureCUDSupportRecordExistence(String cudName,
				int objectType) throws Exception {

			boolean mustInsertRecord = false;
			StringBuffer querySB = new StringBuffer(256);
			querySB.append("select count(*) from CUD_SUPPORT where object_type = ");
			querySB.append(objectType);
			ResultSet rs = dbc.executeQuery(querySB.toString());
			if (rs.next() && rs.getInt(1) == 0)
				mustInsertRecord = true;
			DBExecute.closeResultSet(rs);
			if (mustInsertRecord)
				insertCUDSupportRecord(cudName, objectType);

		}

		/**
		 * Reads the three PD privilege keys from privilegeMap, so
		 * AccessPrivilegeDefaultConfig.process() must have completed first; a missing entry would
		 * fail when unboxed. The key comes from the runtime sequence, and the creation and
		 * last-modified times both use the database's current time.
		 */
		private void insertCUDSupportRecord(String cudName, int objectType)
				throws Exception {

			StringBuffer insertSQL = new StringBuffer(256);
			insertSQL
					.append("insert into CUD_SUPPORT (cud_key, site_num, cud_name, object_type, create_privilege_key, ");
			insertSQL
					.append("update_privilege_key, delete_privilege_key, creation_time, last_modified_time, ");
			insertSQL
					.append("xfr_insert_pid, xfr_update_pid, trx_id) values (");
			long pdCreate = ((Long) privilegeMap.get("PDCreate"))
					.longValue();
			long pdUpdate = ((Long) privilegeMap.get("PDUpdate"))
					.longValue();
			long pdDelete = ((Long) privilegeMap.get("PDDelete"))
					.longValue();
			CommonHelperUtils.getAdminUserKey(dbc);
			long pid = CommonHelperUtils.getCurrentPid(dbc);
			int siteNum = CommonHelperUtils.getSiteNumIfExists(dbc);
			String nowExpression = (dbc.isSQLServer() ? "getdate()"
					: "sysdate");
			String trxId = "CUD defaults";
			insertSQL.append(getRuntimeKey());
			insertSQL.append(", ");
			insertSQL.append(siteNum);
			insertSQL.append(", '");
			insertSQL.append(cudName);
			insertSQL.append("', ");
			insertSQL.append(objectType);
			insertSQL.append(", ");
			insertSQL.append(pdCreate);
			insertSQL.append(", ");
			insertSQL.append(pdUpdate);
			insertSQL.append(", ");
			insertSQL.append(pdDelete);
			insertSQL.append(", ");
			insertSQL.append(nowExpression);
			insertSQL.append(", ");
			insertSQL.append(nowExpression);
			insertSQL.append(", ");
			insertSQL.append(pid);
			insertSQL.append(", ");
			insertSQL.append(pid);
			insertSQL.append(", '");
			insertSQL.append(trxId);
			insertSQL.append("')");
			dbc.execute(insertSQL.toString());

		}

		/**
		 * Uses the same scheme as getBuildtimeKey but on sequence row 2, so runtime keys and
		 * buildtime keys are counted separately.
		 */
		private long getRuntimeKey() throws Exception {

			long runtimeKey = -1L;
			String updateStmt = "update ALLEVIA_SEQUENCE set sequence_number = sequence_number + 1 where seq_num_id = 2";
			dbc.execute(updateStmt);
			String selectStmt = "select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 2";
			ResultSet rs = dbc.executeQuery(selectStmt);
			if (rs.next()) {
				runtimeKey = rs.getLong(1);
			}
			DBExecute.closeResultSet(rs);
			if (runtimeKey < 0L)
				throw new Exception("Failed to increment runtime sequence.");
			else
				return runtimeKey;

		}

	}

}
