/*
 * Writes a fixed catalogue of error and interface message texts, keyed by short numeric id
 * strings, into the database message tables for the en/US locale. The public loader fills an
 * in-memory map, reads the site number and the current PID, then finds or creates the named
 * message pack row and its en/US locale pack row. Each new pack row gets a key drawn from a
 * database sequence row. It then deletes every id row and text row of those two packs and inserts
 * one id row and one text row per map entry, so a rerun replaces the catalogue instead of doubling
 * it. Every statement goes through the one admin connection passed in, as SQL text with
 * vendor-specific literal quoting and time functions.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.common.db.agent.DBURL;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.regexp.RE;

/**
 * Holds only static helpers and constants, with no instance state. The connection, site number,
 * PID and pack keys are passed from step to step as parameters, so the helpers can be called in
 * any order that supplies their inputs.
 */
public class ErrorMessagePackUtils
{
    /**
     * Together with LOCALE_COUNTRY, picks the single system-defined LOCALE row whose locale pack
     * receives the texts. Changing either value targets a different locale row, and the load
     * throws before any message row is touched if no system-defined row matches the pair.
     */
    private final static String LOCALE_LANGUAGE = "en";
    private final static String LOCALE_COUNTRY  = "US";
    /**
     * Written verbatim into the trx_id column of every row this class inserts. It is spliced
     * between plain single quotes without going through toDBString, so it must not contain an
     * apostrophe, and it keeps plain quotes even on SQL Server.
     */
    private final static String TRX_ID          = "system message pack";


    /**
     * Builds the catalogue, resolves the pack keys, then replaces the pack's contents. Any failure
     * other than the SQL errors swallowed by the two delete helpers and by the site-number read
     * propagates to the caller. No commit or rollback is issued here, so the caller's connection
     * settings decide whether statements already run stay in the database after a failure.
     */
    public static void loadPlantOpsErrorMessagePack(DBConnectionAdmin admin)
        throws Exception
    {

        // message_id -> message_text
        HashMap map = new HashMap();

        // Ids are strings, not numbers, so the leading zeros are kept in the stored message_id:
        // "0000" and "0" would be two distinct rows. Texts with {n} markers are stored exactly as
        // written; nothing in this loader fills in their arguments.
        map.put( "0000", "No error" );
        map.put( "0001", "Unknown error.  See application error log for more details." );
        // Each exception text from here down to 0024 takes a single argument, {0}, placed after
        // the colon.
        map.put( "0003", "Arithmetic Exception : {0}" );
        map.put( "0004", "Array Index Out Of Bounds Exception : {0}" );
        map.put( "0005", "Array Store Exception : {0}" );
        map.put( "0006", "Class Cast Exception : {0}" );
        map.put( "0007", "Class Not Found Exception : {0}" );
        map.put( "0008", "Clone Not Supported Exception : {0}" );
        map.put( "0009", "Illegal Access Exception : {0}" );
        map.put( "0010", "Illegal Argument Exception : {0}" );
        map.put( "0011", "Illegal Monitor State Exception : {0}" );
        map.put( "0012", "Illegal State Exception : {0}" );
        map.put( "0013", "Illegal Thread State Exception : {0}" );
        map.put( "0014", "Index Out Of Bounds Exception : {0}" );
        map.put( "0015", "Instantiation Exception : {0}" );
        map.put( "0016", "Interrupted Exception : {0}" );
        map.put( "0017", "Negative Array Size Exception : {0}" );
        map.put( "0018", "No Such Field Exception : {0}" );
        map.put( "0019", "No Such Method Exception : {0}" );
        map.put( "0020", "Null Pointer Exception : {0}" );
        map.put( "0021", "Number Format Exception : {0}" );
        map.put( "0022", "Runtime Exception : {0}" );
        map.put( "0023", "Security Exception : {0}" );
        map.put( "0024", "String Index Out Of Bounds Exception : {0}" );
        map.put( "0026", "SQL Exception message: {0}" );
        map.put( "0027", "SQL Warning" );
        // The ids in this first block are not contiguous: 0002, 0025 and 0028 to 0049 have no
        // entry. A missing id gets no row, and since the pack is wiped before inserting, any row
        // an earlier run stored under such an id is gone after a reload.
        map.put( "0050", "Unknown Exception : {0}" );
        map.put( "0051", "Bad data specified" );
        map.put( "0052", "Partial quantity is not allowed for lot type {0}." );
        // Markers are numbered from {0}, and one text may use several. Here {0}, {1} and {2}
        // appear in order; other entries place their indexes in whatever order the sentence needs.
        map.put( "0053", "{0} {1} is not on the route {2}." );
        // Puts two numbers in one sentence: {0} is the child quantity and {1} the available parent
        // quantity, matched by their position in the text.
        map.put( "0054", "Child lot quantity {0} cannot be greater than available parent lot quantity {1}." );
        map.put( "0057", "The specified route step {0} is not on the route {1}." );
        map.put( "0058", "The specified {0} {1} revision {2} does not exist." );
        map.put( "0060", "Carrier cannot be added to itself." );
        map.put( "0067", "The specified content is not in the carrier." );
        map.put( "0068", "User {0} has checked out items." );
        map.put( "0069", "{0} {1} is paused." );
        map.put( "0070", "Only Paused transaction can be restarted." );
        map.put( "0071", "The specified object name already exists in the database." );
        map.put( "0094", "Cannot merge lot {0} into itself." );
        map.put( "0095", "Unconsume all subassemblies prior to scrapping this lot {0}." );
        map.put( "0097", "The specified {0} value {1} is invalid." );
        // Takes five arguments, {0} through {4}, which is the most of any entry in the early part
        // of the catalogue.
        map.put( "0099", "Transaction {0} cannot be performed. {1} {2} contains invalid status {3} and state {4}." );
        map.put( "0100", "Invalid transaction time {0}." );
        map.put( "0102", "The specified {0} key {1} does not exist." );
        map.put( "0108", "Subassembly {0} {1} is closed." );
        map.put( "0109",
                 "Subassembly {0} {1} must be in state ''Normal'' to perform this transaction." );
        map.put( "0110", "Cannot merge a lot from different order item." );
        map.put( "0111", "The specified {0} {1} does not exist." );
        map.put( "0112", "The specified ConsumedPart''s partNumber does not match with BomItem''s partNumber. ConsumedPart''s partNumber={0}, BomItem''s partNumber={1}" );
        // Built by compile-time concatenation of two literals. The second literal starts with two
        // spaces, so the stored message has two spaces between the first sentence's period and the
        // next sentence.
        map.put( "0114",
            	"Cannot create a runtime BillOfMaterials from the BillOfMaterials key {0}."  +
                "  This BillOfMaterials is either too complex, or it may contains circular dependencies on parts.");
        map.put( "0115", "Cannot merge a serialized lot into an unserialized lot" );
        // Follows a key=value layout after the sentence, with {0} filling the column size and {1}
        // the data length.
        map.put( "0117", "The specified data has exceeded column size limit. Column size={0}, data length={1}" );
        map.put( "0118", "Operation {0} is not on the route {1}" );
        map.put( "0119", "Cannot find the operation {0} on the main path starting from step {1}" );
        map.put( "0120", "There is no Part specified for this BomItem {0}." );
        // Several ids here carry no marker at all and are stored as complete sentences. They still
        // pass through the same quoting path as every other text.
        map.put( "0121", "This transaction was deadlock with another process and has been chosen as the deadlock victim.  Please rerun your transaction." );
        map.put( "0122", "Cannot perform {0} transaction on master unit {1} because its subassembly {2} status is {3} and state is {4}." );
        map.put( "0123", "Transaction {0} is not allowed on subassembly {1} {2}." );
        map.put( "0124", "Your transaction has timeout. Please refer to the documentation for how to increase the transaction timeout value." );
        map.put( "0125", "The specified object {0} is null." );
        map.put( "0126", "Part number {0} revision {1} is not referencing any BillOfMaterials." );
        map.put( "0127", "The specified {0} cannot be null." );
        map.put( "0130", "{0} {1} is shipped." );
        map.put( "0131", "{0} {1} is finished." );
        map.put( "0133", "Failed to execute stored procedure {0}." );
        map.put( "0134", "Invalid object name ''{0}''." );
        map.put( "0138", "The subassembly part {0} has already been consumed by another unit." );
        map.put( "0139", "Cannot change BillOfMaterials or Part for WorkOrderItem {1} because it contains lots." );
        map.put( "0140", "Table {0} is not empty." );
        map.put( "0141", "Cannot delete order item {0} because it contains lots." );
        map.put( "0142", "Transaction {0} requires a positive integer value. The specified value is {1}." );
        map.put( "0144",
					"Start transaction is not allowed because {0} {1} is not in an input queue that connects to route step {2}." );
        map.put( "0145", "Only complete transaction can be performed on route step {0}." );
        map.put( "0146", "The specified reason code {0} does not satisfy any entry rules on route arc(s) exiting route step {1}." );
        map.put( "0149", "Transaction start is not allowed at step {0} because the object {1} {2} is new to the route." );
        map.put( "0151", "{0} {1} is not on an exit queue." );
        map.put( "0152", "Cannot perform this transaction on objects from historical database." );
        map.put( "0153", "Only stand alone unit can be merged into lot." );
        map.put( "0155", "Cannot perform this transaction on objects from active database" );
        map.put( "0157", "UndoRevive transaction is not allowed. Unit {0} must be a stand alone revived unit." );
        map.put( "0158", "Cannot change unit to an unserialized lot. Unit serial number = {0}, lot name = {1}" );
        map.put( "0159", "Cannot undoSerialize a unit that is not stand alone or not being serialized from this lot {0}." );
        map.put( "0160", "Cannot undoSerialize a lot that contains closed or scrapped units." );
        map.put( "0162", "Route {0} is not an embedded route of this route {1}.");
        map.put( "0163", "Adding a {0} lot to a box is not allowed. Box name = {1}, lot name = {2}" );
        map.put( "0164", "Transaction {0} is not allowed on a serialized lot {1}." );
        map.put( "0165", "The runtime BillOfMaterials of parent and child lots does not match." );
        map.put( "0166", "Transaction {0} failed because the specified consumedPart does not exist." );
        map.put( "0167", "Transaction ConsumePart failed. Cannot consume a serialized lot {0}." );
        map.put( "0168", "Transaction consumePart is not allowed. The subassembly {0} {1} expiration time {2} has expired." );
        map.put( "0169", "Administrator privilege required." );
        map.put( "0170", "The password length should not be shorter than the minimum password length." );
        map.put( "0172", "Invalid quantity {0}" );
        map.put( "0174", "Cannot remove work center {0} because it is attached to route {1}." );
        map.put( "0175", "Production line {0} is not attached to route {1}" );
        map.put( "0177", "WorkCenter {0} is not attached to route step {1}." );
        map.put( "0178", "Cannot correct attribute {0} of tracked consumed part." );
        map.put( "0179", "Transaction start must be performed prior to completing at route step {0}.");
        map.put( "0180", "{0} {1} is already on this route." );
        map.put( "0181", "Invalid serial number specified." );
        map.put( "0182", "Please configure your database site info using Enterprise Administrator.");
        map.put( "0183", "Transaction revive is not allowed. Unit {0} is scrapped" );
        map.put( "0184", "Transaction revive is not allowed. Unit {0} is not closed" );
        // The backslash escapes put real double-quote characters into the text. toDBString only
        // rewrites apostrophes, so these double quotes reach the SQL literal unchanged, which is
        // valid inside a single-quoted literal.
        map.put( "0185", "The parameter name \"{0}\" already exist.");
        map.put( "0191", "The Hierarchy \"{0}\" is either modified or checked out, thus cannot be transferred." );
        map.put( "0192", "{0} {1} is closed." );
        map.put( "0193", "{0} {1} is already in the container {2}." );
        map.put( "0194", "{0} {1} is not closed." );
        map.put( "0195", "{0} {1} is not in the container {2}." );
        map.put( "0196", "Transaction {0} is not allowed. {1} {2} is inside a container ''{3}''." );
        map.put( "0197", "Transaction {0} is not allowed. {1} {2} is inside a closed Box ''{3}''." );
        map.put( "0198", "Exceed max value limit. Max value={0}, current or user specified value={1}" );
        map.put( "0201", "Transaction {0} is not allowed. {1} {2} has consumed parts." );
        map.put( "0202", "The specified Part number {0} revision {1} is not effective." );
        map.put( "0203", "No current revision for Part Number {0} exists." );
        map.put( "0204", "Specified Part Number {0} / Part Revision {1} does not exist." );
        map.put( "0205", "General problem creating template BillOfMaterials for BillOfMaterials key {0}." );
        map.put( "0207", "{0} {1} is not on the resource route." );
        map.put( "0209", "Delete TestDefinition is not allowed. TestDefinition {0} contains one or more TestInstances." );
        map.put( "0210", "Cannot change unit to the same lot." );
		map.put( "0211", "Box {0} is not empty." );
        map.put( "0212", "Box {0} is inside a container {1}." );
        map.put( "0213", "This object {0} {1} is being referenced by other objects." );
        map.put( "0215", "User {0} has been disabled." );
        map.put( "0216", "Invalid user account or password." );
        map.put( "0217", "Parameter-less DataCollectionSet is not allowed." );
        map.put( "0218", "Cannot add box into itself." );
        map.put( "0219", "Equipment {0} is not a tool." );
        map.put( "0220", "Equipment {0} is attached to a work center." );
        map.put( "0221", "Equipment {0} is not attached to any work center." );
        // Uses four markers: {0} and {1} name the object in the sentence, and {2} and {3} carry
        // the start and complete work centres listed after it.
        map.put( "0222", "{0} {1} must be started and completed at the same work center. Start work center = {2}, Complete work center = {3}." );
        map.put( "0223", "Equipment {0} is not attached to work center {1}." );
        map.put( "0225", "{0} {1} is already on the embedded route {2}.");
        map.put( "0226", "{0} {1} is not on an embedded route.");
        map.put( "0227", "Transaction {0} is not allowed while object is on embedded route.");
        map.put( "0232", "Your license key is expired.");
        map.put( "0233", "There is no valid license key.");
        map.put( "0234", "Transaction {0} is not allowed on {1} Lot {2}.");
        map.put( "0235", "Transaction consumePart is not allowed. The subassembly {0} {1} is in Box {2}.");
        map.put( "0236", "Cannot remove production queue {0} because it is attached to route {1}." );
        map.put( "0238", "Transaction mergeLot failed. Parent and child on hand status does not match.");
        map.put( "0239", "Transaction mergeLot failed. Parent and child inventory status does not match.");
        map.put( "0240", "Transaction mergeUnit failed. Parent and child inventory status does not match.");
        map.put( "0241", "Partial quantity is not allowed. Lot {0} is in a container.");
        map.put( "0242", "ProductionQueue {0} is not attached to Queue {1}." );
        map.put( "0243", "Transaction {0} is not allowed on a bin carrier." );
        map.put( "0244", "Transaction {0} is not allowed on {1} box {2}.}" );
        map.put( "0245", "Transaction {0} is not allowed while box is in its initialized state. Box name = {1}, box type = {2}." );
        map.put( "0246", "Transaction {0} is not allowed. The object is in {1} Box. Object name = {2}, object type = {3}" );
        map.put( "0247", "Transaction is not allowed because the container Box {0} and the content {1} {2} does not have the same state." );
        map.put( "0248", "A start transaction is required prior to completing at route step {0}. Object name = {1}, object type = {2}.");
        map.put( "0250", "{0} {1} is on hold.");
        map.put("0252", "Box type {0} can not be added to Box type {1}.");
        map.put("0253", "Transaction {0} is not allowed. Object name = ''{1}'', object type = ''{2}''." );
        map.put("0258", "Transaction {0} is not allowed because this box has processed start & complete transactions. Box name = {1}, box type = {2}." );
        map.put("0259", "Only standalone object can be added to group or reusable box." );
        map.put("0260", "Transaction UndoClose on subassembly unit is not allowed." );
        map.put("0261", "Adding a subassembly unit to a box is not allowed. Box name = {0}, subassembly unit = {1}" );
        map.put("0262", "User password has expired." );
        map.put("0263", "Transaction {0} does not support exploded BomItem {1}." );
        map.put("0264", "The specified template BillOfMaterials {0} revision {1} is invalid." );
        map.put( "0265", "Transaction {0} is not allowed on a Unit that has outstanding hold reservation." );
        map.put( "0266", "Transaction release is not allowed. {0} {1} was put on hold due to a hold reservation." );
        map.put( "0267", "Non-integral quantity {0} is not allowed for Lot type {1}.");
        map.put( "0268", "Lot {0} has zero quantity.");
        map.put( "0269", "Cannot change Lot {0} to the same OrderItem {1}.");
        map.put( "0270", "The specified part {0} does not exist or no longer effective.");
        map.put( "0273", "Transaction {0} is not allowed. Lot {1} has been consumed.");
        map.put( "0274", "Adding user to or removing users from a saved crew is not allowed.");
        map.put( "0275", "Invalid User or User is NULL.");
        map.put( "0276", "The specified user {0} cannot be validated and cannot be added to the crew.");
        map.put( "0277", "The crew has not been saved.");
        map.put( "0278", "The specified user {0} is already part of the crew and cannot be added again.");
        map.put( "0279", "The specified user {0} is not part of the crew and cannot be removed.");
        map.put( "0280", "The specified approver {0} cannot be validated.");
        map.put( "0281", "{0} {1} is in DestructiveSample state." );
        map.put( "0283", "The state of the crew object is invalid.  The main user cannot be null.");
        map.put( "0285", "Transaction {0} is not allowed. Lot {1} has one or more units with DestructiveSample state." );
        map.put( "0287", "Cannot UndoDestructiveSample a subassembly unit {0}." );
        map.put( "0289", "Primary user (creator) of a crew cannot be removed.");
        map.put( "0294", "One or more DCInstances have owner objects that are null or unsaved.");
        // Of the serial-number texts 0295 to 0299, only 0298 takes an argument. The others are
        // complete sentences.
        map.put( "0295", "The number of serial numbers cannot be zero.");
        map.put( "0296", "The number of serial numbers does not match the lot quantity.");
        map.put( "0297", "A serial number cannot be blank.");
        map.put( "0298", "The serial number {0} is repeated in the list of serial numbers.");
        map.put( "0299", "The specified serial number(s) already in use.");
        map.put( "0300", "Attribute id {0} does not exist." );
        map.put( "0301", "The specified filter is not a {0} filter." );
        map.put( "0302", "Not implemented" );
        map.put( "0303", "The specified attribute id {0} for object type {1} is invalid." );
        map.put( "0304", "Creation of FlowLot is not allowed." );
        map.put( "0305", "System defined locale pack cannot be deleted." );
        map.put( "0306", "System defined locale message cannot be added, deleted or modified." );
        map.put( "0307", "System defined message cannot be added, deleted or modified." );
        map.put( "0308", "The specified Lot key {0} and status key {1} do not exist." );
        map.put( "0309", "Method {0} is not supported for object type {1}." );
        map.put( "0310", "Invalid transaction name {0}." );
        map.put( "0311", "Object {0} array size {1} and object {2} array size {3} is not the same." );
        map.put( "0312", "The specified template BillOfMaterials handle key {0} does not exist." );
        map.put( "0313", "Cannot save object from site number {0} to site number {1}." );
        map.put( "0314", "UDA {0} is not defined." );
        map.put( "0315", "Cannot change predefined UDA." );
        map.put( "0316", "{0} {1} does not have a hold reservation {2} at Queue {3}." );
        map.put( "0317", "Cannot change UDA definition for object type {0}." );
        map.put( "0318", "{0} {1} already has a hold reservation {2} defined at Queue {3}." );
        map.put( "0319", "Cannot save a ConsumptionSet that has BomItems from two or more tracked objects." );
        map.put( "0320", "Cannot perform transaction on {0} DB object." );
        map.put( "0321", "Please configure the smtp host id using Enterprise Administrator." );
        map.put( "0322", "Object {0} key {1} is read-only." );
        map.put( "0323", "Cannot change name or type for a Hierarchy." );
        map.put( "0324", "Cannot change name for a DataCollectionSet." );
        map.put( "0325", "Cannot add tool equipment to a workcenter, use the WorkCenter.addTool transaction instead." );
        // Takes six arguments, {0} to {5}. Both {2} and {5} stand for a parenthesised triple
        // inside the text, one for the box and one for the content.
        map.put( "0326", "Transaction {0} is not allowed because the route info is mismatched. Box name = {1}, (route, step, queue) = ({2}), content name = {3}, content type = {4}, (route, step, queue) = ({5})." );
        map.put( "0327", "Changing your password is not allowed when the active authentication provider (user registry) is not PlantOps." );
        map.put( "0328", "Password check failed for user {0}." );
        map.put( "0329", "Your new password cannot be the same as any of your previous {0} password(s)." );
        map.put( "0330", "Invalid Checklist {0}. The checkbox count {1} and checkbox headings {2} is mismatched." );
        map.put( "0331", "Invalid crew ticket." );
        map.put( "0332", "The current transaction info object for this transaction is null." );
        map.put( "0333", "Object {0} name {1} is read-only." );
        map.put( "0334", "Item data type {0} is not a valid item data type." );
        map.put( "0335", "User group cannot be null." );
        map.put( "0336", "The specified object {0} is checked out by user {1}." );
        map.put( "0337", "The specified object {0} is not checked out." );
        map.put( "0338", "Object revisioning is enabled on this system. Object {0} {1} must be checked out before it can be saved." );
        map.put( "0339", "Check out is not allowed because object revisioning is not enable on this system." );
        map.put( "0340", "All sibling nodes must be on the same hierarchy level." );
        // Entries 0341 to 0344 are short labels without markers. They go into the same pack and
        // tables as the error texts, so those tables are not limited to error messages.
        map.put( "0341", "Next Month" );
        map.put( "0342", "Previous Month" );
        map.put( "0343", "Next Year" );
        map.put( "0344", "Previous Year" );
        map.put( "0345", "The specified tbom key {0} does not belong to {1} {2}." );
        map.put( "0346", "Transaction {0} is not allowed because the object {1} and the object {2} does not have the same state." );
        map.put( "0347", "Cannot merge a finished object {0} into an unfinished Lot {1}." );
        map.put( "0348", "Cannot merge a shipped object {0} into an unshipped Lot {1}." );
        map.put( "0349", "Cannot merge an unfinished object {0} into a finished Lot {1}." );
        map.put( "0350", "Cannot merge an unshipped object {0} into a shipped Lot {1}." );
        map.put( "0351", "Attribute {0} cannot be modified or deleted when its runtime table is not empty." );
        map.put( "0352", "Index {0} exceed max columns limit. Max columns={1}, current specified column(s)={2}" );
        map.put( "0353", "All data items must belong to the same definition object." );
        map.put( "0354", "Cannot add duplicate items to list {0}." );
        map.put( "0355", "One or more {0} in list {1} does not exist." );
        map.put( "0356", "The item \"{0}\" is an invalid database column name.  Please use another name." );
        map.put( "0357", "One or more of the child locations already have a parent location.");
        map.put( "0358", "Incomplete hierarchy.");
        map.put( "0359", "Some nodes in the hierarchy have the same key. Node keys must be unique.");
        map.put( "0360", "The specified object {0} name {1} already exists in the database." );
        map.put( "0361", "Column {0} contains an invalid object type {1}." );
        map.put( "0362", "Column {0} references an object {1} key {2} that does not exist." );
        map.put( "0363", "The specified ConsumedPart key {0} does not belong runtime BomItem key {1}." );
        map.put( "0364", "The hierarchy level \"{0}\" is an invalid database column name.  Please use another name." );
        // Takes three numbers: the range bounds {0} and {1}, and the key count {2}.
        map.put( "0365", "The specified sequence range from {0} to {1} is not enough for generating {2} keys." );
        map.put( "0367", "The currently logged in username \"{0}\" and the specified username \"{1}\" do not match." );
        map.put( "0368", "User deletion has been disabled for this site." );
        map.put( "0369", "Renaming of users has been disabled for this site." );
        map.put( "0370", "Transaction consumePart is not allowed. The subassembly {0} {1} is in Carrier {2}.");
        map.put( "0371", "User account {0} has expired.");
        map.put( "0372", "User password has expired, and is not modifiable.");
        map.put( "0373", "Validation of current password failed when attempting to change password for user \"{0}\".");
        map.put( "0374", "The runtime table {0} has exceeded the max row size limit. Max allowed row size={1}, table row size={2}.");
        map.put( "0375", "Adding partial lot to a group or reusable box is not allowed." );
        map.put( "0376", "Transaction ConsumePart failed. lot type={0}, name={1}, key={2}, status key={3}." );
        map.put( "0377", "Over consumption is not allowed on subassembly lot {0}. Lot''s (quantity={1}, quantity_consumed={2}), consumption quantity={3}." );
        map.put( "0378", "The requested transaction has exceed the quantity limit. Lot key={0}, status key={1}, avail quantity={2}, process quantity={3}." );
        map.put( "0379", "Transaction {0} is not allowed. The Lot has one or more Units in a Group, Reusable, or Tracked Reusable Box. Lot name = {1}." );
        map.put( "0380", "Transaction {0} is not allowed. The Work Order has one or more Lots and/or Units in a Group, Reusable, or Tracked Reusable Box. Work Order number = {1}." );
        map.put( "0381", "Lot key {0} and status key {1} does not exist." );
        map.put( "0382", "Cannot save a Parameter, Specification, DCSInstance, and ATRow object that has associated Parameter and/or Specification." );
        map.put( "0383", "Cannot save Parameter {0} because one or more associated Route Steps do not exist." );
        map.put( "0384", "Cannot save Parameter {0} because its {1} object value with key {2} does not exist." );
        map.put( "0385", "Cannot save Parameter {0} because its {1} object value cannot be associated to a Parameter.");
        map.put( "0386", "Cannot save Parameter {0} because its decimal value {1} cannot be rescaled by the scale {2} without an error or loss of precision.");
        map.put( "0387", "Cannot save Parameter {0} because its parent key {1} and type {2} do not match those of the parent object of key {3} and type {4}.");
        map.put( "0388", "Decimal value {0} cannot be rescaled by the scale {1} without an error or loss of precision. Object Type={2}, Name={3}");
        map.put( "0389", "Mix consumption is not allowed on BomItem. Object type={0}, Object name={1}, BomItem name={2}");
        // The quotes around {0} and {1} are escaped double quotes inside the Java literal, not
        // apostrophes, so toDBString leaves them as they are.
        map.put( "0390", "Over replacement consumption is not allowed on AlternateBomItem with part number \"{0}\" revision \"{1}\".  Max Replacement Percent={2}, Substitution Percent={3}.");
        map.put( "0391", "Consumption is not allowed on BomItem with processing type of OUTPUT. Object type={0}, Object name={1}, BomItem name={2}");
        map.put( "0392", "AlternateBomItem ratio must be greater than zero. Specified ratio={0}");
        map.put( "0393", "Decimal scale {0} is invalid. Valid decimal scale is between 0 and 9 (0 <= scale <= 9).");
        map.put( "0394", "Cannot save Parameter {0} because its Specification has a {1} value {2} which cannot be rescaled by the scale {3} without an error or loss of precision.");
        map.put( "0395", "Route {0} has the following steps to be removed that are associated to Parameters: {1}.");
        map.put( "0396", "Transaction {0} cannot be performed. BomItem must have processing type of OUTPUT or INTERMEDIATE. BomItem name={1}, processing type={2}.");
        map.put( "0397", "Transaction {0} cannot be performed. BomItem of processing type OUTPUT or INTERMEDIATE must be specified.");
        map.put( "0398", "Cannot save Parameter {0} because its data type {1} is not allowed.");
        map.put( "0399", "The BillOfMaterials {0} contains BomItem with duplicate AlternateBomItems part. BomItem key={1}, alternate part number={2}.");
        map.put( "0400", "Transaction {0} cannot be performed.  The AlternateBomItem must be from the BomItem that the ConsumedPart belongs to.");
        map.put( "0401", "Transaction {0} cannot be performed. The specified partNumber {1} does not match with the partNumber of the BomItem or AlternateBomItems.");
        map.put( "0402", "Transaction {0} cannot be performed. The specified BomItem name {1} key {2} must belongs to the output lot parent lot key {3}.");
        map.put( "0403", "Route {0} has the following steps to be removed that are associated to build-time ConsumptionPlan: {1}.");
        map.put( "0404", "Route {0} has the following steps to be removed that are associated to build-time ProductionPlan: {1}.");
        map.put( "0405", "Route {0} has the following steps to be removed that are associated to runtime ConsumptionPlan: {1}.");
        map.put( "0406", "Route {0} has the following steps to be removed that are associated to runtime ProductionPlan: {1}.");
        map.put( "0407", "Route {0} has the following steps to be removed that are associated to template ConsumptionPlan: {1}.");
        map.put( "0408", "Route {0} has the following steps to be removed that are associated to template ProductionPlan: {1}.");
        map.put( "0409", "Invalid bomType {0}.");
        map.put( "0410", "Cannot save BomItem because its processing type {0} is not allowed.");
        map.put( "0411", "This message will be fixed in the next build.");
        map.put( "0412", "MaxReplacementPercent should between 0 and 100 in {0}.");
        map.put( "0413", "Quantity must be greater than or equal to zero in {0}.");
        map.put( "0414", "The user with empty password can not be saved. Please set the password.");
        map.put( "0415", "The object {0} needs to be saved.");
        map.put( "0416", "The maximum length of category for object {0} is 50 characters.");
        map.put( "0417", "Cannot save BomItem because its MaxPercentEnforcement type should be 0 or 1. BomItem name={0}, MaxPercentEnforcement type={1}.");
        map.put( "0418", "User \"{0}\" can not modify the password.");
        map.put( "0419", "Cannot associate object {0} to an embedded step {1}.");
        map.put( "0420", "Cannot save part because its tracked mode {0} is not allowed.");
        map.put( "0421", "Cannot save route because its enforcement type {0} is not allowed.");
        map.put( "0422", "Index columns of the index {0} cannot be null.");
        map.put( "0423", "Cannot find AT Definition {0}");
        map.put( "0424", "The specified {0} does not exist.");
        map.put( "0425", "User {0} is already logged on as the current user.");
        map.put( "0426", "Logon Message");
        map.put( "0427", "The specified subfilter is already exist.");
        map.put( "0430", "The type of {0} can't be changed, please recreate a new parameter.");
        map.put( "0431", "The object type of {0} can't be changed, please recreate a new parameter.");
        map.put( "0432", "The length of the {0} name should not be more than {1} characters.");
        map.put( "0433", "The maximum length of description for object {0} is 255 characters." );
        // The 05xx block starts here after a gap from 0433. Ids do not need to be contiguous, and
        // only ids present in the map have rows after a reload, because every earlier row of the
        // pack is deleted first.
        map.put( "0501", "The system is busy now and caused database dead lock failure, please try again later." );
        map.put( "0502", "The system is busy now and caused database timed out failure, please try again later." );
        map.put( "0503", "The query is timed out, please try again later." );

        // The 8xxx range begins here. Id strings of four and five digits coexist in the map, and
        // this loader makes no length or format check on an id before writing it.
        map.put( "8000", "These two measured values are not comparable.");
        map.put( "8001", "Cannot convert.");
        map.put( "8002", "Cannot multiply these two values.");
        map.put( "8003", "Cannot multiply these two values.");
        map.put( "8004", "Cannot take percent.");
        map.put( "8005", "Cannot divide.");
        map.put( "8006", "Cannot find percent.");
        map.put( "8007", "Cannot create UoMConversion with null as target UnitOfMeasure.");
        map.put( "8008", "Cannot parse.");

        map.put( "8009", "Your password will expire on {0}, would you like to change it now?");
        map.put( "8010", "Please enter a valid user name");
        map.put( "8011", "Please enter a valid password");
        // Joined from six concatenated literals into one text with five arguments, {0} to {4}.
        // Each literal ends in a space or punctuation, so the joined sentence reads without
        // run-together words.
        map.put( "8012", "The password supplied does not meet minimum complexity requirements. Please enter another password that meets all " +
             "the following criteria: the password length should not be shorter than {0}; " +
             "contains at least {1} uppercase character(s); " +
             "contains at least {2} lowercase character(s); " +
             "contains at least {3} number(s); " +
             "contains at least {4} non-alphanumeric character(s)(such as $,@,&,^).");

        map.put( "8013", "Deleting default UserGroup {0} is not allowed.");
        map.put( "8014", "An invocation on method {0} is not allowed. System enforces an access privilege be specified.");
        map.put( "8015", "An invocation on method {0} is not allowed. User {1} is not a performer member of AccessPrivilege {2}.");
        map.put( "8016", "An invocation on method {0} is not allowed. User {1} is not a verifier member of AccessPrivilege {2}.");
        map.put( "8017", "An invocation on method {0} is not allowed. The AccessPrivilege {1} requires the performer e-signature be provided.");
        map.put( "8018", "An invocation on method {0} is not allowed. The AccessPrivilege {1} requires the verifier e-signature be provided.");

        map.put( "8019", "Deleting ejb default AccessPrivilege {0} is not allowed.");
        map.put( "8020", "Deleting system defined  AccessPrivilege {0} is not allowed." );
        map.put( "8021", "Updating the name of system defined  AccessPrivilege {0} is not allowed." );
        map.put( "8022", "The AccessPrivilege {0} is referenced by following classes {1}. Deleting the AccessPrivilege is not allowed." );
        map.put( "8023", "Your password has expired.  You are required to change your password now.");
        map.put( "8024", "Not supported for non-RMI/IIOP connection.");
        map.put( "8025", "Not supported for non-IBM_JRE in WebSphere.");
        map.put( "8026", "AccessPrivilege requires at least one performer user group.");
        map.put( "8027", "User {0} must be a member of at least one user group.");
        map.put( "8028", "The specified AccessPrivilege {0} is not effective." );
        map.put( "8029", "EJB default AccessPrivilege {0} is not effective." );
        map.put( "8030", "{0} is not valid in this environment." );
        map.put( "8031", "{0} AccessPrivilege argument cannot be null." );

        // The apostrophe in performer's is single in the source. toDBString turns it into two
        // apostrophes for SQL, so the stored text again has exactly one.
        map.put( "8032", "Transaction {0} is not allowed while this AccessPrivilege's performer is not initialized." );
        map.put( "8033", "{0} argument must be {1}a Form." );
        map.put( "8034", "{0} user {1} signs successfully." );
        map.put( "8035", "The verifier user must be a different user than the performer." );

        map.put( "8036", "UserTransaction not supported nested transactions." );
        map.put( "8037", "UserTransaction thread already shutdown, please get a new UserTransaction and try again." );
        map.put( "8038", "UserTransaction commit error because it already marked rollback." );

        map.put( "8039", "The electronic signature information is not loaded." );
        // Ids 8040 to 8045 hold the same criteria as 8012, split into separate texts. Each of 8041
        // to 8045 numbers its single marker as {0}, while 8012 carries all five values as {0}
        // through {4} in one text.
        map.put( "8040", "The password supplied does not meet minimum complexity requirements. Please enter another password that meets all " +
                               "the following criteria: " );
        map.put( "8041", "the password length should not be shorter than {0};" );
        map.put( "8042", "contains at least {0} uppercase character(s);" );
        map.put( "8043", "contains at least {0} lowercase character(s);" );
        map.put( "8044", "contains at least {0} number(s);" );
        map.put( "8045", "contains at least {0} non-alphanumeric character(s)(such as $,@,&,^)." );

        map.put( "8046", "Transaction {0} is only allowed on a bin carrier.");
        map.put( "8047", "Transaction {0} is not allowed. Batch and Sublot must have the same type of unit of measure. Batch UoM={1}, Sublot UoM={2}.");
        map.put( "8048", "Transaction {0} is not allowed. At least one CreationSublotInfo is required.");
        map.put( "8049", "Transaction {0} is not allowed. At least one TransferSublotInfo is required.");
        map.put( "8050", "Transaction {0} is not allowed. The specified quantity value must be greater than zero." );
        map.put( "8051", "Transaction {0} is not allowed. The specified quantity value must be greater than or equal to zero." );
        map.put( "8052", "Transaction {0} is not allowed. The source Sublot {1}''s transferred quantity must not be more than Sublot''s total quantity." );
        map.put( "8053", "Transaction {0} is not allowed. The transferred quantity must have the same unit of measure type as the source sublot." );
        map.put( "8054", "Transaction {0} is not allowed. The source Sublot {1} do not exist." );

        map.put( "8055", "Deletion of {0} is not allowed." );
        map.put( "8056", "Route {0} has the following steps to be removed that are associated to MFCs: {1}." );
        map.put( "8057", "ProcessBom {0} has the following process bom items to be removed that are associated to MFCs: {1}.");
        map.put( "8058", "Transaction {0} is not allowed. The OrderStepInput {1} already has a Sublot attached to it.");

        map.put( "8059", "Locale {0} must have a country code.");
        map.put( "8060", "Updating the name of the system defined UserGroup {0} is not allowed.");
        map.put( "8061", "System defined locale {0} cannot be deleted or modified.");
        map.put( "8062", "System defined Semantic Property {0} cannot be deleted or modified.");

        // From here the report texts wrap their markers in doubled apostrophes. By the same double
        // escaping as 0109, these are stored exactly as written in the source.
        map.put( "8070", "Cannot create report since there is no report design with name ''{0}'' and revision ''{1}'' in the system." );
        map.put( "8071", "Cannot print report since there is no report design assigned to it." );
        map.put( "8072", "Cannot print or save report since it has not been generated yet." );
        map.put( "8073", "Cannot modify a report that has already been printed and saved." );
        map.put( "8074", "The global variable ''{0}'' defined in the report data set is not included in the report data definition ''{1}''." );
        map.put( "8075", "The global variable ''{0}'' defined in the report data set is not defined as global in the report data definition ''{1}''." );
        map.put( "8076", "The dynamic variable ''{0}'' defined in the report data set is not included in the report data definition ''{1}''." );
        map.put( "8077", "The dynamic variable ''{0}'' defined in the report data set is defined as global in the report data definition ''{1}''." );
        map.put( "8078", "The design of this report does not allow a preview.");
        map.put( "8080", "Name of report design is invalid.");
        map.put( "8081", "The following parameters/fields in the report design are missing from the report data definition:" );
        map.put( "8082", "{0}. ''{1}'' ({3})" );
        map.put( "8090", "The report design was exported with warnings: " );
        map.put( "8091", "An error has occurred while exporting the report design: " );
        map.put( "8092", "An error has occurred while importing the report design: " );
        map.put( "8093", "An error has occurred while resetting the report design: " );
        map.put( "8094", "An error has occurred while previewing the report preview: " );
        map.put( "8095", "An error has occurred while starting the report designer: " );
        map.put( "8096", "Report design exported successfully to: " );
        map.put( "8097", "Report design imported successfully from: " );
        map.put( "8098", "Report design reset successfully." );
        map.put( "8100", "Cannot find data or value for field ''{0}'' in row {1}." );
        map.put( "8101", "The parameter ''{0}'' is not included as global variable in the report data definition ''{1}''." );
        map.put( "8102", "The data type of the parameter ''{0}'' differs from that of the global variable with the same name defined in the report data definition ''{1}''." );
        map.put( "8103", "The field ''{0}'' is not included as dynamic variable in the report data definition ''{1}''." );
        map.put( "8104", "The data type of the field ''{0}'' differs from that of the dynamic variable with the same name defined in the report data definition ''{1}''." );
        map.put( "8105", "Cannot import the report design since the import file ''{0}'' contains an invalid JRXML format." );
        map.put( "8106", "Cannot print report since there is no printer ''{0}'' available in the system." );
        map.put( "8110", "Invalid object class number: ''{0}''");
        map.put( "8111", "Invalid data type: ''{0}''");
        map.put( "8112", "Are you sure you want to delete {0}?");

        map.put( "8113", "Assigning update or delete AccessPrivilege to an AccessPrivilege {0} itself is not allowed.");
        map.put( "8114", "This Label Design is locked and could not be removed.");
        map.put( "8115", "No parts to consume for this BOM item {0}.");
        map.put( "8116", "Transaction {0} is not allowed. {1} and {2} must have the same type of unit of measure. MeasuredValue UoM={3}, MeasuredValue UoM={4}.");
        map.put( "8117", "Transaction {0} is not allowed. {1} and {2} must have the same scale of measured value. MeasuredValue Scale={3}, MeasuredValue Scale={4}.");

        map.put( "8118", "The user must provide a {0} signature comment when signing.");
        map.put( "8119", "If second signature is defined, second signers must be exist");
        map.put( "8120", "User {0} the {1} signature.");
        map.put( "8121", "The length of the default value of string type should be less than defined text length.");
        map.put( "8122", "Column(s) already indexed.");
        map.put( "8123", "Esignature sign on fail since user {0} is not a performer member of AccessPrivilege {1}.");
        map.put( "8124", "Esignature sign on fail since user {0} is not a verifier member of AccessPrivilege {1}.");
        map.put( "8125", "{0}.");
        map.put( "8126", "The specified FSM Configuration does not exist. Class type={0}, FSM Relationship={1}, State={2}." );
        map.put( "8127", "Saving or deleting of system defined SemanticProperty {0} is not allowed." );

        map.put( "8128", "Transaction {0} is not allowed. The object {1} is not associated to a FlexibleStateModel with the relationship name {2}." );
        map.put( "8129", "Transaction {0} is not allowed. The State {1} has an exit expression." );
        map.put( "8130", "The FlexibleStateModel {0} must have a default state." );
        map.put( "8131", "The specified FSM Configuration Item does not exist. Class type={0}, FSM Relationship={1}, FSM key={2}." );
        map.put( "8132", "Can not find Semantic Property for an Override Value. Parent object={0}, Semantic Property key={1}." );
        map.put( "8133", "Can not assign duplicate Semantic Properties for State {0}. Semantic Property key={1}." );
        map.put( "8134", "Can not assign duplicate Semantic Properties for Transition Instance {0}. Semantic Property key={1}." );
        map.put( "8135", "Can not set more than one Override Value for the same Semantic Property on State {0}. Semantic Property key={1}." );
        map.put( "8136", "Can not set more than one Override Value for the same Semantic Property on Transition Instance {0}. Semantic Property key={1}." );
        map.put( "8137", "Specified Semantic Property Set doe not exist. Semantic Property Set key={0}." );
        map.put( "8138", "The Semantic Property (Semantic Property key={2}) assigned to the State {0} is not in a Semantic Property Set assigned to the FSM {1}" );
        map.put( "8139", "The Semantic Property (Semantic Property key={2}) assigned to the Transition Instance {0} is not in a Semantic Property Set assigned to the FSM {1}" );
        map.put( "8140", "The Transition Instance {0} in FlexibleStateModel {1} must have a Current State." );
        map.put( "8141", "The Transition Instance {0} in FlexibleStateModel {1} must have a Next State." );
        map.put( "8142", "The Transition Instance {0} in FlexibleStateModel {1} must have a Current Transition" );
        map.put( "8143", "The specified Messages object does not exist.  Message Package Set key={0}." );
        map.put( "8144", "The {0} assigned MessageID {1} is not in Messages object." );
        map.put( "8145", "The IsTrueTransition {0} specified on StateExitExpression does not exist in FlexibleStateModel {1}. " );
        map.put( "8146", "The IsFalseTransition {0} specified on StateExitExpression does not exist in FlexibleStateModel {1}. " );
        map.put( "8147", "Saving a Semantic Property {0} with invalid Semantic Type is not allowed." );
        map.put( "8148", "Saving a Semantic Property {0} with invalid Used For Type is not allowed." );
        map.put( "8149", "Saving a Semantic Property {0} with unsupported Object Type is not allowed." );
        map.put( "8150", "Saving an invalid default data value {0} for the Semantic Property {1}." );
        map.put( "8151", "Cannot save a Semantic Property {0} because its default object value {1} does not exist." );
        map.put( "8152", "Transaction applyTransition is not allowed. The pre-transition event handlers return an error.");
        map.put( "8153", "State reference by transitionInstance. stateName = {0}." );
        map.put( "8154", "Transition reference by transitionInstance. transitionName = {0}." );
        map.put( "8155", "The Default State {0} of the FSM {1} doesn't belong to this FSM." );
        map.put( "8156", "SemanticProperties that are used for transition are not allowed to be added to States. StateName = {0}." );
        map.put( "8157", "SemanticProperties that are used for state are not allowed to be added to TransitionInstances. TransitionInstanceName = {0}." );
        map.put( "8158", "Saving a FSM {0} with unsupported Data Type is not allowed." );
        map.put( "8159", "Saving an invalid default data value {0} for the Override value {1}." );
        map.put( "8160", "Cannot save a FSM {0} because its override object value {1} does not exist." );
        map.put( "8161", "Saving a Semantic Property {0} with unsupported Data Type is not allowed." );
		map.put( "8162", "Transaction {0} is not allowed. The permission SemanticProperty {1} cannot be found in the current state of the object {2}.  Current State={3}, FSM Relationship Name={4}).");
		map.put( "8163", "Deleting or updating a FSMConfigurationItem is not allowed, it has been referenced by some {0} objects. Relationship name={1}, RelationshipType= {2}, FSM = {3}." );
		map.put( "8164", "Deleting or updating a State is not allowed, it has been reference by some {0} object. StateName = {1}." );
		map.put( "8165", "Create a new FSMConfiguration {0} is not allowed." );

        map.put( "8166", "Versioning vertical rule violation: this current state should be effective" );
        map.put( "8167", "Versioning vertical rule violation: the current state's rank is too high" );
        map.put( "8168", "Versioning vertical rule violation: the child object's effectivity start time is too late" );
        map.put( "8169", "Versioning vertical rule violation: the child object's effectivity end time is too early" );
        map.put( "8170", "Versioning vertical rule violation: the current state's rank is too low" );
        map.put( "8171", "Versioning rules violation exception" );
        map.put( "8172", "Can not find a transition to move current state to effective state" );
        map.put( "8173", "Can not find a transition to move current state to the state with required rank value" );
        map.put( "8174", "Transaction {0} is not allowed. The FSM relationship name {1} is reserved by the system." );

        map.put( "8175", "Versioning rules violation exception: this object effectivity period has overlap with others" );
        map.put( "8176", "Versioning rules violation exception: the revision field of this object should be integer" );

        map.put( "8177", "Versioning Vertical Rule Validation Exception" );
        map.put( "8178", "Versioning vertical rule violation: this current state should be ineffective" );
        map.put( "8179", "Versioning vertical rule violation: the current state's rank is too low" );
        map.put( "8180", "Versioning vertical rule violation: the parent object's effectivity start time is too earlier" );
        map.put( "8181", "Versioning vertical rule violation: the parent object's effectivity end time is too late" );
        map.put( "8182", "Versioning vertical rule violation: the current state's rank is high" );
        map.put( "8183", "The {0} FSMConfiguration contains the duplicate Automatic FSMConfigurationItem with relationship name {1}." );
        map.put( "8184", "Transaction {0} is not allowed. The attached Sublot {1} on OrderStepInput has already been used to produce other sublots." );
        map.put( "8185", "Transaction {0} cannot be performed. Unit {1} in old lifecycle." );
        map.put( "8186", "Transaction {0} is not allowed. Group box {1} contains old lifecycle unit." );
		map.put( "8187", "Unique constraint violation. Constraint name={0}" );
        map.put( "8188", "The length of the {0} password should not be more than {1} characters." );
        map.put( "8189", "The length of the {0} note should not be more than {1} characters." );

		map.put( "8190", "Transaction {0} is not allowed. The source Sublot(key={1}) is not attached to an OrderStepInput(key={2}) on OrderStep(key={3})." );
		map.put( "8191", "Transaction {0} is not allowed. The specified OrderStepInput(key={1}) does not exist on OrderStep(key={2})." );
		map.put( "8192", "Transaction {0} is not allowed. The specified source Sublot(key={1}) attached to which OrderStepInput can not be determined, please specify the OrderStepInput explicitly in SourceSublotInfo." );
		map.put( "8193", "Transaction {0} is not allowed. No OrderStepInput exists on OrderStep(key={1})." );
		map.put( "8194", "Transaction {0} is not allowed. The OrderStepInput(key={1}) does not have a Sublot attached." );
        map.put( "8195", "Transaction {0} is not allowed. The object {1} is checked out.");
        map.put( "8196", "PlantOps method called with unauthenticated user.  Please have your system administrator correct your SAS client configuration.");
        map.put( "8197", "Transaction {0} is not allowed. Unit {1} was serialized from a Serialized Lot." );
        map.put( "8198", "Transaction {0} is not allowed. The Order {1} has OrderItem that contains more than one Lot objects." );
        map.put( "8199", "Transaction {0} is not allowed. The OrderItem {1} in Order {2} does not match with any OrderItems in Order {3} by comparing its Part, BOM, and quantity in progress attributes." );
        // Five-digit ids 81100 to 81102 follow 8199. Because keys are strings, they are stored as
        // these exact five characters, and no numeric ordering is applied anywhere in this loader.
        map.put( "81100", "Transaction {0} is not allowed. The Unit {1} and Unit {2} does not have matching {3}.");
        map.put( "81101", "Transaction {0} is not allowed. The Unit {1} is stand alone." );
        map.put( "81102", "Transaction {0} is not allowed. System cannot find matching units for the pair of orderItems ({1}, {2})." );

        map.put( "8200", "Cannot create ATRow for a dependent ATDefinition.");
        map.put( "8201", "Cannot create DependentATRow for a standalone or parent ATDefinition.");
        map.put( "8202", "The ATDefinition {0} is not a dependent of the ATDefinition {1}.");
        map.put( "8203", "Cannot create ATRowFilter for a dependent ATDefinition.");
        map.put( "8204", "The dependent ATDefinition (name={0}) cannot be saved individually.  Save its parent ATDefinition instead.");
        map.put( "8205", "The dependent ATDefinition (name={0}) cannot be deleted individually.  Mark it as deleted then save its parent ATDefinition instead.");
        map.put( "8206", "The dependent ATDefinition (name={0}) has no parent_key assigned.");
        map.put( "8207", "The parent ATDefinition (name={0}) must have at least one dependent ATDefinition.");
        map.put( "8208", "The stand alone ATDefinition (name={0}) cannot have referenced to a parent ATDefinition or contain any dependent ATDefinition.");
        map.put( "8209", "Carrier {0} is not empty." );
        map.put( "8210", "Carrier {0} exist parent carrier {1}." );
        map.put( "8211", "The ATDefinition (name={0}) cannot be set to exportable because its runtime data has duplicate ATRow name.");

        map.put( "8212", "Unplanned consumption of Sublot is not allowed. BomItem Name={0}" );
        map.put( "8213", "Over consumption is not allowed. Sublot(name={0}, quantity={1}), consume quantity={2}." );
        map.put( "8214", "{0} is not allowed. Sublot Consumption has occurred on the {1}(name={2})." );
        map.put( "8215", "The runtime BomItem(name={0}) doesn''t belong to the tracked type(name={1}).");
        map.put( "8216", "The ATDefinition(name={0}, type={1}) is being referenced by other object(s). Any modification that causes its type to change is not allowed." );

        map.put( "9000", "The FlexibleStateModel {0} already contains a STADefinition object.");
        map.put( "9001", "The STADefinition ({0}) contains an index that has no column specified.");
        map.put( "9002", "The FlexibleStateModel {0} does not contain a STADefinition.");
        map.put( "9003", "Equipment (name={0}) is a tool.  It cannot contain other equipment.");
        map.put( "9004", "Equipment (name={0}) is a tool.  It cannot be a child of other equipment.");
        map.put( "9005", "Transaction produceSublot is not allowed.  The specified part (key={0}) does not match with the Batch''s part (key={1}).");
        map.put( "9006", "Transaction produceSublot is not allowed.  The specified sublot (name={0}) is not an output at the current ProcessStep (name={1}).");
        map.put( "9007", "Transaction {0} is not allowed.  A ProcessStep must have siblingNumber=0 to be replicated.");
        map.put( "9008", "Equipment (name={0}) is a child of other equipment.  It cannot be changed to a tool.");
        map.put( "9009", "Transaction {0} is not allowed.  The current state (name={1}) and transition (name={2}) resulted in a null transition instance. Object {3}");
        map.put( "9010", "The specified Transition (name={0}) does not exist within the FlexibleStateModel (name={1}).");
        map.put( "9011", "The {0} already contains {1}.");
        map.put( "9012", "Transaction {0} is not allowed.  The specified ObjectStateHistory (key={1}) is current.");
        map.put( "9013", "The specified State {0} does not exist within the FlexibleStateModel {1}.");
        // Takes three values after the sentence: entryTime={0}, exitTime={1} and splitTime={2}.
        // The sentence states that the third must fall between the first two.
        map.put( "9014", "The split time must be in the entryTime to exitTime range of the ObjectStateHistory instance. entryTime={0}, exitTime={1}, splitTime={2}");
        map.put( "9015", "Transaction {0} is not allowed. There is no produced Sublot at the specified {1}.");
        map.put( "9016", "Transaction {0} is not allowed. The ProcessStep (key={1}) does not own the specified ProducedSublotInfo (key={2}).");
	    map.put( "9017", "Transaction {0} is not allowed. The Sublot (key={1}) has been consumed into the ProcessStep (key={2}).");
	    map.put( "9018", "Transaction {0} is not allowed. The Sublot (key={1}) has been transferred into Sublot (key={2}).");
	    map.put( "9019", "Transaction {0} is not allowed. The produced quantity {1} is higher than the Sublot (key={2}) quantity {3}.");
	    map.put( "9020", "The specified ProcessStep sequence cannot be removed. ProcessStep (key={0}) within this sequence has done consumption or production." );
        map.put( "9021", "ProcessStep sequence number cannot be less than zero. " );
        map.put( "9022", "The specified ProcessStep sequence (sequenceNumber={0}) does not exist." );

        //Field input errors.
        map.put( "9100", "Type Mismatch Error: input field {0}, it''s input type:{1}");
        // Among the field input texts 9100 to 9104, 9101 and 9103 name the field as {0}, 9103 adds
        // the current value as {1}, and 9104 takes no argument.
        map.put( "9101", "Required value missing Error: input field {0} can not be null.");
        map.put( "9103", "Out of Range Error: input field {0} is out of range. The current input value is {1}");
        map.put( "9104", "Object name must not be null or empty.");

        map.put( "9105", "Transaction {0} is not allowed.  The Carrier of type Inventory cannot contain or be contained by any type of Carrier.");
        map.put( "9106", "Transaction {0} is not allowed.  The Carrier (name={1}) does not belong to the same CarrierClass enforced by the materials of the Sublot (name={2}).");

        //Connection
        map.put( "9200", "This pair of Ports is invalid.  Connection cannot be constructed. Port1 (name={0}, type={1}, ownerKey={2}), Port2 (name={3}, type={4}, ownerKey={5}).");
        map.put( "9201", "Invalid port type {0}. See com.allevia.plantops.common.constants.IPortTypes for a valid list of Port types.");
        map.put( "9202", "Port {0} must be owned by an IDConnectable object.");
        map.put( "9203", "Invalid Connection {0}.  This connection is not connected to any ports.");
        map.put( "9204", "Cannot save Port (name={0}).  A newly created Port must be saved through its containing object.");
        map.put( "9205", "Cannot save Connection (name={0}).  A newly created Connection must be saved through its containing object.");

        //Generate Batch Tree
        map.put( "9210", "Invalid Batch name which is null or empty provided while trying to produce.");
        map.put( "9211", "Invalid Sublot name which is null or empty provided while trying to produce.");
        map.put( "9212", "Invalid quantity which is null or empty provided while trying to produce.");
        map.put( "9213", "Invalid part which is null or empty provided while trying to produce.");
        map.put( "9214", "Invalid production type which is not one of PRODUCED_PRODUCT,PRODUCED_COPRODUCT,PRODUCED_INTERMEDIATE,PRODUCED_BY_PRODUCT provided while trying to produce.");
        map.put( "9215", "Create order step output failed while trying to produce with these values:(ProcessStep:{0}, Batch:{1}, Sublot {2}, Part:{3}, quantity{4}.");

        map.put( "9216", "Transaction {0} is not allowed.  The materials of Sublot (name={1}) does not belong to the same PartClass enforced by the StorageUnit (name={2}).");
        map.put( "9217", "Transaction {0} is not allowed. The quantity of {1} will result in negative.");
        map.put( "9218", "Transaction {0} is not allowed. The ProcessStepConsumedSublotInfo must be on the same sequence with the {1} object.");
        map.put( "9219", "System defined Unit of Measure {0} cannot be updated, deleted or saved.");
        map.put( "9220", "Source Unit of Measure {0},{1} and Target Unit of Measure {2},{3} cannot have Different Type.");
        map.put( "9221", "Invalid Target Unit of Measure {0} for Source Unit of Measure {1}.");
        map.put( "9222", "System defined Unit of Measure {0} cannot be deleted.");
        map.put( "9223", "Transaction is not allowed.  The specified Carrier (name={0}) is not an inventory carrier.");
        map.put( "9224", "Invalid Potency Unit of Measure {0} for {1}, only % or IU is valid.");
        map.put( "9225", "Cannot save StorageUnit (name={0}). Please check to make sure that the StorageUnit doesn't have any sublots added.");
        map.put( "9226", "Cannot save StorageUnit (name={0}). The Sublot Capacity ={1} and Logically Empty Quantity ={2} are not compatible.");
        map.put( "9227", "Cannot create UnitOfMeasure (name={0}). UoMConversion is null.");
        map.put( "9228", "Cannot delete Pallet {0}. This pallet contains one or more Sublot.");

        //inventory tracking
        map.put( "9300", "The specifed object {0} is of type {1}.");
        map.put( "9301", "Transaction {0} is not allowed.  The Sublot(name={1}) and the InventoryBatch(name={2}) must have matching part.");
        map.put( "9302", "Transaction {0} is not allowed.  The specified Part (key={1}, name={2}) and the InventoryBatch (name={3}, partKey={4}) are mismatched.");
        map.put( "9303", "Transaction {0} is not allowed.  The SublotRelation (key={1}) is not associated to the expected InventoryBatchBperation (status={2}).");
        map.put( "9304", "Transaction is not allowed.  A sublot container (key={0}, type={1}) can only contain one InventoryBatch.");
        map.put( "9305", "Transaction {0} is not allowed.  The batch (name={1}) cannot be an inventory batch.");
        map.put( "9306", "Transaction {0} is not allowed.  The specified InventoryBatch (name={1}) is empty.");
        map.put( "9307", "Transaction {0} is not allowed.  No SublotRelation with status={1} can be found for InventoryBatch (name={2} and Sublot (name={3}).");

        map.put( "9308", "Transaction {0} is not allowed.  No working Sublot can be found in the InventoryBatch (name={1}).");
        map.put( "9309", "Transaction {0} is not allowed.  The specified withdrawal Sublot (name={1}) already exists.");
        map.put( "9310", "The container (name={0}) doesn't contain an InventoryBatch.  Please create an InventoryBatch for this container.");
        map.put( "9311", "Transaction {0} is not allowed.  The InventoryBatch (name={1}, management style={2}) and Part (name={3}, mixing type={4}) are not supported.");
        map.put( "9312", "Transaction is not allowed.  The carrier (key={0}, type={1}) is not an inventory carrier.");
        map.put( "9313", "Transaction {0} is not allowed.  Only 1 receipt is allowed to be in progress from a given {1} into a given InventoryBatch (name={2}).");
        map.put( "9314", "Transaction {0} is not allowed.  Only 1 ship operation is allowed from an instance of an InventoryBatch (name={1}) to an instance of a Sublot (name={2}).");
        map.put( "9315", "Transaction {0} is not allowed.  Only 1 transfer is allowed to be in progress between any 2 inventory batches (name={1}, name={2}).");
        map.put( "9316", "Transaction {0} is not allowed.  The InventoryBatch (name={1}) has other inventory transaction in-process.");
        map.put( "9317", "Transaction {0} is not allowed.  The source and target InventoryBatch (name={1}) cannot be the same.");
        map.put( "9318", "Transaction {0} is not allowed.  Only 1 consumption is allowed to be in progress between an inventory batche (name={1}) and ProcessStep (name={2}).");
        map.put( "9319", "Transaction {0} is not allowed. Decreasing the {1} quantity (value={2}) by (value={3}) will result in negative.");
        map.put( "9320", "The specified  SublotRelation(name={0}) is invalid.");
        map.put( "9321", "No InventoryBatchItemInfo can be found in InventoryBatch{0}");
        map.put( "9322", "Transaction {0} is not allowed.  Only 1 production is allowed to be in progress between ProcessStep (name={1}) and inventory batche (name={2}).");

        map.put( "9323", "Transaction {0} is not allowed. The specified NamedPath (name={1}) is not enabled for used. Please make sure the NamedPath and its Port and Connection are enabled." );

        map.put( "9325", "Transaction {0} is not allowed. The specified NamedPath (name={1}) does not connect the source container (key={2}, type={3}) and the destination container (key={4}, type={5})." );
        map.put( "9326", "Transaction {0} is not allowed. The InventoryBatch(name={1}) has been removed from the container (key={2}, type={3})." );

        map.put( "9327", "Transaction {0} is not allowed. No SemanticProperty (name={1}) can be found at State (name={2}, FSM={3})." );
        map.put( "9328", "Transaction {0} is not allowed. The SemanticProperty (name={1}) at State (name={2}) must have an integer value." );
        map.put( "9329", "Transaction {0} is not allowed. The Sublots (name={1}, name={2}) have the same relationship name={3} but use different flexible state models." );
        map.put( "9330", "Transaction {0} is not allowed. The container (key={1}) contains InventoryBatch." );
        map.put( "9331", "Transaction {0} is not allowed. The Sublot (name={1}) is managed by an InventoryBatch (key={2})." );
        map.put( "9332", "Transaction {0} is not allowed. The sublot container (name={1}, sublotAccessType={2}) is not supported." );
        map.put( "9333", "The InventoryBatch (name={0}) has an invalid management style={1}." );
        map.put( "9334", "Transaction {0} is not allowed. The system requires that all FlexibleStateModel on this Batch (name={1}) must have at least one State containing the SemanticProperty (name={2})." );
        map.put( "9335", "Transaction {0} is not allowed.  The container (type={1}, name={2}) does not belong to the same container class enforced by the Part (name={3})." );
        map.put( "9336", "Transaction {0} is not allowed. The system requires that all FlexibleStateModel on this InventoryBatch (name={1}) must have at least one State containing the SemanticProperty (name={2})." );
        map.put( "9337", "Transaction {0} is not allowed.  The InventoryBatch (name={1}) has transform transaction in-process." );
        map.put( "9338","Can not save the {0}. Because the {1} arc has duplicate reason code.");

        // 10101 is put before 10100. The order of put calls has no effect, because the HashMap
        // neither keeps insertion order nor checks the ids.
        map.put( "10101", "Please save the order item firstly or the order item already has a ProcessBillOfMaterials.");
        map.put( "10100", "Cannot assign WorkCenter keys to ProductionQueue with resource type=ProductionLine.");
        map.put( "10102", "Cannot assign ProductionLine keys to ProductionQueue with resource type=WorkCenter.");
        map.put( "10103", "The DProductionQueue name={0} has an invalid resource type={1}.");
        map.put( "10104", "Transaction {0} is not allowed.  The specified Queue (name={1}) does not exist on Route (name={2}).");
        map.put( "10105", "Transaction {0} is not allowed while the object (name={1}) is on a route (name={2}) with resource type=WorkCenter.");
        map.put( "10106", "Transaction {0} is not allowed while object is on a route with resource type=WorkCenter. Use transaction completeAtStepAtResource instead.");
        map.put( "10107", "Transaction {0} is not allowed while object is on a route with resource type=WorkCenter. Use transaction startAtStepAtResource instead.");
        map.put( "10108", "Transaction {0} is not allowed. The tracked object {1} is on a Route (key={2}) that is different than the specified Route (key={3}).");
        map.put( "10109", "Equipment {0} is not attached to route step {1}.");
        map.put( "10110", "Transaction {0} is not allowed. The specified resource type {1} is invalid.");
        map.put( "10111", "Transaction {0} is not allowed. The tracked object {1} is not on the specified route {2}.");
        map.put( "10112", "Transaction {0} is not allowed on the Route {1} with resource type=WorkCenter.");
        map.put( "10113", "{0} {1} must be started and completed at the same equipment. Start equipment = {2}, Complete equipment = {3}.");

        map.put( "10200", "User {0} is required to change password." );
        map.put( "10201", "User {0} is unauthenticated.  This user does not exist in the FTPC system." );

        map.put( "10401", "The ATDefinition {0} is not a detail of the master ATDefinition {1}.");
        map.put( "10402", "Saving a partially refreshed OrderStep {0} is not allowed." );

        map.put( "10403", "Producing into existing sublot {0} disallowed.  It is either on a container, has non-zero quantity, or unit of measure disagreement." );
        map.put( "10404", "The user must provide a {0} signature predefined comment when signing.");
        map.put( "11001", "Semantic property {0} is being referenced by FlexibleStateModel {1}.");
        // Takes two arguments, {0} and {1}, both standing for points in time within the sentence.
        map.put( "11002", "Your password was last changed on {0}, you can only change it after {1}.");
        
        // Length constraint
        map.put( "11003", "The length of the {0} message id should not be more than {1} characters.");
        map.put( "11004", "The length of the {0} message should not be more than {1} characters.");

        // Default message
        map.put( "9999", "Application Error: {0}" );

        // Both values are read before any write because every inserted row carries the site number
        // and the PID. getSiteNum yields -1 when SITE_INFO cannot be read, whereas getCurrentPid
        // throws when XFR_CURRENT_PID has no row, which stops the load before anything is changed.
        int siteNum = getSiteNum( admin );
        int currentPid = getCurrentPid( admin );

        // Fetch or create the MessagePack and its en/US LocalePack
        long messagePackKey = fetchOrCreateMessagePack( admin, siteNum, currentPid );
        // The message pack key must be resolved first, because the locale pack is looked up and,
        // if new, created under it. Both lookups run before the deletes, so a failed lookup leaves
        // the existing id and text rows untouched.
        long localePackKey = fetchOrCreateLocalePack( admin, messagePackKey, siteNum, currentPid );

        // Replace existing message ids and message texts
        deleteMessageIds( admin, messagePackKey, siteNum, currentPid );
        // Deleting by locale pack key clears only this locale's texts for the pack. Both deletes
        // run before any insert, so ids dropped from the map disappear and re-inserted ids are not
        // stored twice.
        deleteMessages( admin, localePackKey, siteNum, currentPid );
        // Walks the key set and looks each text up again by key. This gives the same id and text
        // pairs as walking the entries would, one pass per id.
        Iterator iter = map.keySet().iterator();
        while ( iter.hasNext() )
        {
            // The casts are needed because the map is raw. Every key and value put above is a
            // String, so the casts succeed for all entries shown.
            String messageId = (String)iter.next();
            String messageText = (String)map.get( messageId );
            // On each pass the id row goes in before its text row. A failing insert throws out of
            // the loop, and the rows already inserted and the earlier deletions remain as far as
            // this code is concerned.
            insertMessageId( admin, messagePackKey, siteNum, currentPid, messageId );
            insertMessageText( admin, messagePackKey, localePackKey, siteNum, currentPid, messageId, messageText );
        }
    }


    /**
     * Removes every MESSAGE_ID row of the given pack, whatever its site number. An SQLException is
     * swallowed, so the load goes on to the inserts even if the delete fails; any other exception
     * from execute still propagates.
     */
    private static void deleteMessageIds( DBConnectionAdmin admin, long messagePackKey, int siteNum, int currentPid )
        throws Exception
    {
        // The key is a long formatted by Long.toString, so it is spliced as a bare number with no
        // quoting. For example, key 501 gives a statement ending in message_pack_key = 501.
        String sql = "delete from MESSAGE_ID where message_pack_key = " + Long.toString( messagePackKey );
        try
        {
            admin.execute( sql );
        }
        catch ( java.sql.SQLException e )
        {
            // ignored
        }
    }


    /**
     * Follows the same pattern as deleteMessageIds but works on LOCALE_MESSAGE filtered by the
     * locale pack key. Texts that belong to other locale packs under the same message pack are
     * kept.
     */
    private static void deleteMessages( DBConnectionAdmin admin, long localePackKey, int siteNum, int currentPid )
        throws Exception
    {
        String sql = "delete from LOCALE_MESSAGE where locale_pack_key = " + Long.toString( localePackKey );
        try
        {
            admin.execute( sql );
        }
        catch ( java.sql.SQLException e )
        {
            // ignored
        }
    }


    /**
     * Inserts one MESSAGE_ID row. Both PID columns receive the same current PID, and the id goes
     * through toDBString so it gets the same vendor quoting as the text.
     */
    private static void insertMessageId( DBConnectionAdmin admin, long messagePackKey, int siteNum, int currentPid,
                                         String messageId )
        throws Exception
    {

        // Example on SQL Server with pack key 501, site 3, PID 7 and id 0020: values (501, 3,
        // N'0020', 7, 7, 'system message pack' ). A site number of -1 from getSiteNum is written
        // as -1.
        String sql = "insert into MESSAGE_ID (message_pack_key, site_num, message_id, xfr_insert_pid, " +
                     "xfr_update_pid, trx_id) values (" + Long.toString( messagePackKey ) + ", " +
                     Integer.toString( siteNum ) + ", " + toDBString( admin, messageId ) + ", " +
                     Integer.toString( currentPid ) + ", " + Integer.toString( currentPid ) + ", '" +
                     TRX_ID + "' )";
        // Unlike the deletes, no SQLException is caught here, so a rejected insert aborts the
        // whole load.
        admin.execute( sql );
    }


    /**
     * Inserts the LOCALE_MESSAGE row that holds the text. The row repeats the message pack key and
     * the id alongside the locale pack key, so each text row names both packs and the id it
     * belongs to.
     */
    private static void insertMessageText( DBConnectionAdmin admin, long messagePackKey, long localePackKey,
                                    int siteNum, int currentPid, String messageId, String messageText )
        throws Exception
    {

        // Both the id and the text are quoted by toDBString. For example, a text User's becomes
        // 'User''s', or N'User''s' on SQL Server, so the apostrophe does not end the literal
        // early.
        String sql = "insert into LOCALE_MESSAGE (locale_pack_key, site_num, message_id, message, message_pack_key, " +
                     "xfr_insert_pid, xfr_update_pid, trx_id) values (" + Long.toString( localePackKey ) + ", " +
                     Integer.toString( siteNum ) + ", " + toDBString( admin, messageId ) + ", " +
                     toDBString( admin, messageText ) + ", " + Long.toString( messagePackKey ) + ", " +
                     Integer.toString( currentPid ) + ", " + Integer.toString( currentPid ) + ", '" +
                     TRX_ID + "' )";
        admin.execute( sql );
    }


    /**
     * Finds the pack by its fixed name and returns the first matching key; if no row matches, it
     * creates the pack and returns the new key. One branch or the other always overwrites the
     * initial -1.
     */
    private static long fetchOrCreateMessagePack( DBConnectionAdmin admin, int siteNum, int currentPid )
        throws Exception
    {

        long messagePackKey = -1;

        // The query uses a literal name with no parameters. createMessagePack writes the same
        // name, which is what lets a second run find the pack made by the first.
        ResultSet messagePackResultSet = admin.executeQuery( "select message_pack_key from MESSAGE_PACK where message_pack_name = 'PlantOperationsErrorMessage'" );
        if ( messagePackResultSet.next() )
        {
            // Only the first row is read. If several packs shared the name, which key is returned
            // would depend on the database's row order.
            messagePackKey = messagePackResultSet.getLong( 1 );
        }
        else
        {
            // Reached only when the name matched no row; the new key comes from the sequence row.
            messagePackKey = createMessagePack( admin, siteNum, currentPid );
        }
        return messagePackKey;
    }


    /**
     * Resolves the key of the system-defined locale row for LOCALE_LANGUAGE and LOCALE_COUNTRY,
     * and throws when none exists, because a locale pack cannot be created without it.
     */
    private static long getLocaleKey( DBConnectionAdmin admin )
        throws Exception
    {
        // Built from the constants; for en/US the query reads: select locale_key from LOCALE where
        // iso_language_code = 'en' and iso_country_code = 'US' and system_defined = 1.
        StringBuffer localeQry = new StringBuffer( "select locale_key from LOCALE where iso_language_code = '" );
        localeQry.append( LOCALE_LANGUAGE );
        localeQry.append( "' and iso_country_code = '" );
        localeQry.append( LOCALE_COUNTRY );
        localeQry.append( "' and system_defined = 1" );

        long localeKey = -1;

        ResultSet localeKeyResultSet = admin.executeQuery( localeQry.toString() );
        if ( localeKeyResultSet.next() )
        {
            localeKey = localeKeyResultSet.getLong( 1 );
        }
        // avoid open cursors
        DBExecute.closeResultSet( localeKeyResultSet );

        // -1 serves as the not-found marker and stays in place only when next() found no row. A
        // stored key of -1 would be treated the same way and also raise the exception.
        if ( localeKey == -1 )
        {
            throw new Exception( "Unable to lookup Locale for " + LOCALE_LANGUAGE + "/" + LOCALE_COUNTRY );
        }
        return localeKey;
    }


    /**
     * Looks up the locale pack for the pair of message pack key and locale key, and creates it if
     * absent. getLocaleKey runs first, so a missing locale stops the call before either the lookup
     * or the creation.
     */
    private static long fetchOrCreateLocalePack( DBConnectionAdmin admin, long messagePackKey, int siteNum,
                                          int currentPid )
        throws Exception
    {

        long localePackKey = -1;

        long localeKey = getLocaleKey( admin );

        // Both keys are spliced as bare numbers. For example, keys 501 and 12 give a query ending
        // in message_pack_key = 501 and locale_key = 12.
        ResultSet localePackKeyResultSet =
            admin.executeQuery( "select locale_pack_key from LOCALE_PACK where message_pack_key = " +
                                Long.toString( messagePackKey ) +
                                " and locale_key = " + Long.toString( localeKey ) );
        if ( localePackKeyResultSet.next() )
        {
            // Only the first matching locale pack is used, just as with the message pack lookup.
            localePackKey = localePackKeyResultSet.getLong( 1 );
        }
        else
        {
            // Reached when the message pack has no pack for this locale yet, which includes the
            // run where the message pack itself was just created.
            localePackKey = createLocalePack( admin, messagePackKey, siteNum, currentPid, localeKey );
        }
        return localePackKey;
    }



    /**
     * Creates the named message pack row with a fresh key from getBuildtimeKey and returns that
     * key. The creator and last modifier are both set to the smallest user key among users in a
     * group with privilege value 4, and both time columns get the vendor's current-time
     * expression.
     */
    private static long createMessagePack( DBConnectionAdmin admin, int siteNum, int currentPid )
        throws Exception
    {

        long messagePackKey = -1;

        // The key is drawn before the admin-user query, so a failure further down still leaves the
        // sequence advanced by one.
        long buildtimeKey = getBuildtimeKey( admin );

        // determine your UserKey, look up smallest user_key in APP_USER belonging to APP_USER_GROUP with privilege of 4 (admin)
        long adminUserKey = -1;
        String auQuery = "select min( APP_USER.user_key ) " +
                         "from APP_USER, APP_GROUP, APP_USER_GROUP_LIST " +
                         "where APP_USER.user_key = APP_USER_GROUP_LIST.user_key and " +
                         "APP_GROUP.group_key = APP_USER_GROUP_LIST.group_key and " +
                         "APP_GROUP.privilege = 4";
        // next() only checks that the query returned a row; the minimum user key from that row is
        // then read as a long.
        ResultSet adminUserKeyResultSet = admin.executeQuery( auQuery );
        if ( adminUserKeyResultSet.next() )
            adminUserKey = adminUserKeyResultSet.getLong( 1 );
        else
            throw new Exception( "Unable to retrieve an admin user key." );
        adminUserKeyResultSet.close();

        // Throws for vendors other than the three handled, so creating a new pack works only on
        // those databases. Finding an existing pack never calls this.
        String currentTimeFunc = getCurrentTimeFunc( admin );

        // Example on Oracle with key 501, site 3, admin user 2 and PID 7: values (501, 3, the
        // quoted pack name, 2, SYSDATE, 2, SYSDATE, 7, 7, 'system message pack', 1 ). The time
        // function is spliced unquoted, so the database evaluates it at insert time.
        String sql = "insert into MESSAGE_PACK (message_pack_key, site_num, message_pack_name, creator_key, " +
                     "creation_time, last_modifier_key, last_modified_time, xfr_insert_pid, xfr_update_pid, " +
                     "trx_id, system_defined ) values (" + Long.toString( buildtimeKey ) + ", " +
                     Integer.toString( siteNum ) + ", '" + "PlantOperationsErrorMessage" + "', " + Long.toString( adminUserKey ) + ", " +
                     currentTimeFunc + ", " + Long.toString( adminUserKey ) + ", " + currentTimeFunc + ", " +
                     Integer.toString( currentPid ) + ", " + Integer.toString( currentPid ) + ", '" + TRX_ID + "', 1 )";

        admin.execute( sql );

        // Returns the key just written into message_pack_key, so the caller can use it for the
        // locale pack without reading the row back.
        return buildtimeKey;
    }



    /**
     * Creates the locale pack row tied to the message pack and the locale, with a fresh sequence
     * key, font_size 10 and system_defined 1, and returns that key.
     */
    private static long createLocalePack( DBConnectionAdmin admin, long messagePackKey,
                                   int siteNum, int currentPid, long localeKey )
        throws Exception
    {

        long localePackKey = -1;
        // This is a second sequence draw when both packs are new. With the sequence at 500,
        // createMessagePack gets 501 and this call gets 502.
        long buildtimeKey = getBuildtimeKey( admin );
        String sql = "insert into LOCALE_PACK (locale_pack_key, site_num, message_pack_key, font_size, " +
                     "xfr_insert_pid, xfr_update_pid, trx_id, system_defined, locale_key ) values (" +
                     Long.toString( buildtimeKey ) + ", " + Integer.toString( siteNum ) + ", " +
                     Long.toString( messagePackKey ) + ", 10, " + Integer.toString( currentPid ) + ", " +
                     Integer.toString( currentPid ) + ", '" + TRX_ID + "', 1, " + Long.toString( localeKey ) + " )";

        admin.execute( sql );

        return buildtimeKey;
    }

    /**
     * Takes the next key from ALLEVIA_SEQUENCE row 1 and returns it for use as a primary key. It
     * throws if that row is missing.
     */
    private static long getBuildtimeKey( DBConnectionAdmin admin )
        throws Exception
    {
        long sequenceKey = -1;

        // The increment runs before the read, so the returned value is the new one: a stored 500
        // becomes 501, and 501 is returned.
        String update = "update ALLEVIA_SEQUENCE set sequence_number = sequence_number + 1 where seq_num_id = 1";
        admin.execute( update );

        // The value is read back in a separate query after the update and is whatever the row
        // holds at that moment.
        ResultSet keyResultSet = admin.executeQuery( "select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1" );
        if ( keyResultSet.next() )
        {
            long sequenceNumber = keyResultSet.getLong( 1 );
            keyResultSet.close();
            return sequenceNumber;
        }
        else
        {
            throw new Exception( "Unable to get buildtime sequence number." );
        }
 
    }

    /**
     * Reads the PID from the first row of XFR_CURRENT_PID and throws if the table is empty. The
     * value fills both the insert and the update PID columns of every row written.
     */
    private static int getCurrentPid( DBConnectionAdmin admin )
        throws Exception
    {

        int pid = -1;
        ResultSet pidResultSet = admin.executeQuery( "select pid from XFR_CURRENT_PID" );
        if ( pidResultSet.next() )
        {
            int currentPid = pidResultSet.getInt( 1 );
            pidResultSet.close();
            return currentPid;
        }
        else
        {
            throw new Exception( "Unable to get current PID." );
        }
       

    }

    /**
     * Returns the site number from the first SITE_INFO row, or -1 when the table is empty or the
     * query fails with an SQLException. The -1 is then written unchanged into each inserted row.
     */
    private static int getSiteNum( DBConnectionAdmin admin )
        throws Exception
    {

        int siteNum = -1;

        try 
        {
            ResultSet siteNumResultSet = admin.executeQuery( "select site_num from SITE_INFO" );
            if ( siteNumResultSet.next() )
            {
                siteNum = siteNumResultSet.getInt( 1 );
            }
            // Closing happens only after a successful query; when executeQuery throws, there is no
            // result set to close.
            siteNumResultSet.close();
        }
        catch ( java.sql.SQLException e )
        {
           // site info unavailable; keep -1
        }

        return siteNum;
    }


    /**
     * Maps the connection's vendor code to the SQL text for the database's current time, for
     * splicing into an insert. For example, a SQL Server connection yields getdate(). Any other
     * vendor code throws.
     */
    private static String getCurrentTimeFunc( DBConnectionAdmin admin )
        throws Exception
    {

        String timeFunc = null;
        // Each case sets the expression and breaks, and default throws, so the method never
        // returns the initial null.
        switch ( admin.getDbUrl().getVendorCode() )
        {
            case IDBConfigConstants.ORACLE_DB_VENDOR: // Oracle
                timeFunc = "SYSDATE";
                break;
            case IDBConfigConstants.SQL_SERVER_DB_VENDOR: // SQL Server
                timeFunc = "getdate()";
                break;
            case IDBConfigConstants.DB2_DB_VENDOR: // DB2
                timeFunc = "CURRENT TIMESTAMP";
                break;
            default:
                throw new Exception( "Unknown DB Vendor type." );
        }

        return timeFunc;
    }


    /**
     * Turns a Java string into a vendor-quoted SQL literal: apostrophes are doubled and the result
     * is wrapped in quotes, with an N prefix on SQL Server. For example, 0020 gives '0020' on
     * Oracle or DB2 and N'0020' on SQL Server.
     */
    private static String toDBString( DBConnectionAdmin admin, String value )
        throws Exception
    {

        String prefix = null;
        // SQL Server needs the N prefix for unicode literals
        if ( admin.getDbUrl().getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR )
        {
            prefix = "N'";
        }
        else
        {
            prefix = "'";
        }

        // The pattern is a single apostrophe, so every apostrophe matches, and subst with flag 0
        // replaces all matches, not just the first. For example, ''{0}'' becomes ''''{0}''''.
        RE removeDelimeter = new RE( "'" );
        String escaped = removeDelimeter.subst( value, "''", 0 );;

        // The closing quote is always a plain apostrophe; the N prefix applies only to the opening
        // one.
        return prefix + escaped + "'";
    }


    /**
     * Loads the message pack into a test database.
     */
    public static void main( String args[] )
    {
        try
        {
            // Builds the connection description from a hard-coded URL string and port, and hands
            // the admin connection opened from it straight to the loader.
            DBURL dbURL = new DBURL( "sql:type4:dbhost.example:sample_db:sample_user:PASSWORD_PLACEHOLDER", 1433 );
            DBConnectionAdmin dbConnection = DBConnectionFactory.openAdminConnection( 1, dbURL );
            loadPlantOpsErrorMessagePack( dbConnection );
        }
        catch ( Exception e )
        {
            // Only the exception message is printed, without the stack trace or exception type,
            // and main then returns normally.
            System.out.println( e.getMessage() );
        }
    }
}
