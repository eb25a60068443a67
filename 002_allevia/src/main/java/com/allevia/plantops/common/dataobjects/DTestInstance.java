package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A test run according to a test definition on one object (unit, lot, equipment or route step, see
 * the collection level), with where it ran, its results and its defect and repair entries.
 */
@XmlRootElement
@XmlType(name = "DTestInstance", namespace = "dataobjects.common.plantops.allevia.com")
public class DTestInstance extends DCategorical implements IExtendable {
	/**
	 * The collection level and objectType describe the tested object separately, one by code and
	 * one by name. The setters do not keep them in step.
	 */
	private int collectionLevel;
	private String comment;
	/**
	 * Set independently of passCount, so a pass count above the complete count is not rejected
	 * here. For example, 3 passed of 4 completed gives 0.75. Any such ratio needs completeCount
	 * above 0, and it is 0 until set.
	 */
	private int completeCount;
	private DDefectRepairEntry[] defectRepairEntries;
	private String locationName;
	private long objectKey;
	private String objectName;
	private String objectType;
	private String operationName;
	private int passCount;
	private String productionLineName;
	/**
	 * The route and step names are stored text beside routeKey, not looked up from it. They keep
	 * whatever was set.
	 */
	private long routeKey;
	private String routeName;
	private String routeStepName;
	private long testDefinitionKey;
	/**
	 * Both timestamps are null until set. Nothing here requires the end to follow the start.
	 */
	private DTimestamp testEndTime;
	private long testEquipmentKey;
	/**
	 * Both flags start false, so a new instance reads as failed and invalid until they are set.
	 */
	private boolean testPassed;
	/**
	 * The result and defect arrays are stored and returned as the same references.
	 */
	private DTestResult[] testResults;
	private DTimestamp testStartTime;
	private boolean testValid;
	/**
	 * A primitive long, so it reads 0 when never set.
	 */
	private long trackedObjectHistoryKey;
	private String userName;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DTestInstance() {
	}

	/**
	 * Gets the collection level: 0 unit, 1 route step, 2 lot, 3 equipment.
	 */
	public int getCollectionLevel() {
		return collectionLevel;
	}

	public void setCollectionLevel(int collectionLevel) {
		this.collectionLevel = collectionLevel;
	}

	/**
	 * Gets the comment.
	 */
	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Gets the number of completed test runs.
	 */
	public int getCompleteCount() {
		return completeCount;
	}

	public void setCompleteCount(int completeCount) {
		this.completeCount = completeCount;
	}

	/**
	 * Gets the defect and repair entries.
	 */
	public DDefectRepairEntry[] getDefectRepairEntries() {
		return defectRepairEntries;
	}

	public void setDefectRepairEntries(DDefectRepairEntry[] defectRepairEntries) {
		this.defectRepairEntries = defectRepairEntries;
	}

	/**
	 * Gets the name of the location of the tested object.
	 */
	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	/**
	 * Gets the key of the tested object.
	 */
	public long getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}

	/**
	 * Gets the name of the tested object.
	 */
	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	/**
	 * Gets the type of the tested object, such as "Unit" or "Lot".
	 */
	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	/**
	 * Gets the name of the operation.
	 */
	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * Gets the number of passed test runs.
	 */
	public int getPassCount() {
		return passCount;
	}

	public void setPassCount(int passCount) {
		this.passCount = passCount;
	}

	/**
	 * Gets the name of the production line.
	 */
	public String getProductionLineName() {
		return productionLineName;
	}

	public void setProductionLineName(String productionLineName) {
		this.productionLineName = productionLineName;
	}

	/**
	 * Gets the key of the route.
	 */
	public long getRouteKey() {
		return routeKey;
	}

	public void setRouteKey(long routeKey) {
		this.routeKey = routeKey;
	}

	/**
	 * Gets the name of the route.
	 */
	public String getRouteName() {
		return routeName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	/**
	 * Gets the name of the route step.
	 */
	public String getRouteStepName() {
		return routeStepName;
	}

	public void setRouteStepName(String routeStepName) {
		this.routeStepName = routeStepName;
	}

	/**
	 * Gets the key of the test definition.
	 */
	public long getTestDefinitionKey() {
		return testDefinitionKey;
	}

	public void setTestDefinitionKey(long testDefinitionKey) {
		this.testDefinitionKey = testDefinitionKey;
	}

	/**
	 * Gets the time the test ended.
	 */
	public DTimestamp getTestEndTime() {
		return testEndTime;
	}

	public void setTestEndTime(DTimestamp testEndTime) {
		this.testEndTime = testEndTime;
	}

	/**
	 * Gets the key of the test equipment.
	 */
	public long getTestEquipmentKey() {
		return testEquipmentKey;
	}

	public void setTestEquipmentKey(long testEquipmentKey) {
		this.testEquipmentKey = testEquipmentKey;
	}

	/**
	 * Indicates whether the test passed.
	 */
	public boolean isTestPassed() {
		return testPassed;
	}

	public void setTestPassed(boolean testPassed) {
		this.testPassed = testPassed;
	}

	/**
	 * Gets the test results.
	 */
	public DTestResult[] getTestResults() {
		return testResults;
	}

	public void setTestResults(DTestResult[] testResults) {
		this.testResults = testResults;
	}

	/**
	 * Gets the time the test started.
	 */
	public DTimestamp getTestStartTime() {
		return testStartTime;
	}

	public void setTestStartTime(DTimestamp testStartTime) {
		this.testStartTime = testStartTime;
	}

	/**
	 * Indicates whether the test is valid.
	 */
	public boolean isTestValid() {
		return testValid;
	}

	public void setTestValid(boolean testValid) {
		this.testValid = testValid;
	}

	/**
	 * Gets the key of the tracked object history entry of the test.
	 */
	public long getTrackedObjectHistoryKey() {
		return trackedObjectHistoryKey;
	}

	public void setTrackedObjectHistoryKey(long trackedObjectHistoryKey) {
		this.trackedObjectHistoryKey = trackedObjectHistoryKey;
	}

	/**
	 * Gets the name of the user who ran the test.
	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Gets the user defined attributes of the object.
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
