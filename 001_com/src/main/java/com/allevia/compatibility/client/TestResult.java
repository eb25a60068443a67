/*
 * Client-side wrapper around a DTestResult data object that exposes its result code, comment,
 * test-instance key and indexed user-defined attribute and time slots, and fires property-change
 * events on edits. The UDA values live in a transient UDAInstance built from the data object's
 * attributes. getInnerData copies them back into the data object, including just before
 * serialization, and readObject rebuilds the UDAInstance afterwards. Most field access holds the
 * lock from getRootLockObject(), and the linked TestInstance is looked up lazily by key and
 * cached.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DTestResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TestResult extends Dependent implements
		com.allevia.compatibility.client.IBoundObject,
		com.allevia.compatibility.client.INamedUDA, Serializable {

	/**
	 * Number of string attribute slots reached by index; getUDACount reports it, and getUDA(int)
	 * passes it to UDADefinition to turn an index into a key.
	 */
	public static final int TOTAL_UDA_COLUMN = 10;
	/**
	 * Number of time slots, used the same way by getUDT, setUDT and getUDTCount.
	 */
	public static final int TOTAL_UDT_COLUMN = 3;

	/**
	 * Backing data object; it is the serialized state and the source every field getter here reads
	 * from.
	 */
	private DTestResult dtestResult;
	/**
	 * Transient because initialize rebuilds it from dtestResult after deserialization and on each
	 * setInnerData.
	 */
	private transient UDAInstance udaSupport;
	/**
	 * Transient cache filled by getTestInstance or setTestInstance; after deserialization it is
	 * null, so the instance is looked up again by key.
	 */
	private transient TestInstance m_testInstance = null;

	/**
	 * Wraps an existing data object; the same object is handed to Dependent and used to build
	 * udaSupport.
	 */
	protected TestResult(DTestResult aDTestResult, Categorical categoricalLocation) {
		super(aDTestResult, categoricalLocation);
		dtestResult = aDTestResult;
		initialize(aDTestResult);
	}

	/**
	 * The Lot argument is not used: a new empty data object is parented on the test instance,
	 * marked new and stamped with that instance's key. The Equipment, Step and Unit constructors
	 * below do the same.
	 */
	protected TestResult(TestInstance testInstance, Lot lot) {
		this(new DTestResult(), testInstance);
		markNew();
		setTestInstance(testInstance);
	}

	protected TestResult(TestInstance testInstance, Equipment equipment) {
		this(new DTestResult(), testInstance);
		markNew();
		setTestInstance(testInstance);
	}

	protected TestResult(TestInstance testInstance, Step step) {
		this(new DTestResult(), testInstance);
		markNew();
		setTestInstance(testInstance);
	}

	protected TestResult(TestInstance testInstance, Unit unit) {
		this(new DTestResult(), testInstance);
		markNew();
		setTestInstance(testInstance);
	}

	/**
	 * Restores the default fields, then recreates udaSupport, which default deserialization leaves
	 * null because it is transient.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
		initialize(dtestResult);
	}

	/**
	 * getInnerData runs first so current UDA values are copied into dtestResult before it is
	 * written; its return value is not needed.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	UDAInstance getUDA() {
		return udaSupport;
	}

	public Object getUDA(String key) throws AlleviaException {
		synchronized (getRootLockObject()) {
			return udaSupport.getUDA(key);
		}
	}

	public void setUDA(Object value, String key) throws AlleviaException {
		synchronized (getRootLockObject()) {
			udaSupport.setUDA(value, key);
		}
	}

	public String getUDA(int index) {
		synchronized (getRootLockObject()) {
			return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index));
		}
	}

	public void setUDA(String value, int index) {
		synchronized (getRootLockObject()) {
			// The literal 10 equals TOTAL_UDA_COLUMN, so setUDA and getUDA map the same index to
			// the same key.
			udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(10, index), value);
		}
	}

	public Time getUDT(int index) {
		synchronized (getRootLockObject()) {
			return udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index));
		}
	}

	public void setUDT(Time value, int index) {
		synchronized (getRootLockObject()) {
			udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index), value);
		}
	}

	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}

	public int getUDTCount() {
		return TOTAL_UDT_COLUMN;
	}

	public String getName() {
		TestInstance testInstance = getTestInstance();
		// Falls back to the key as text when no test instance resolves; for example, key 42 gives
		// "42".
		return (testInstance != null) ? testInstance.getName() : Long.toString(getTestInstanceKey());
	}

	public String getClassType() {
		return "TestResult";
	}

	/**
	 * Lets Dependent refresh its part, then copies the UDA values into dtestResult, so both
	 * callers and writeObject see current values.
	 */
	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();

			// Pick up the latest copy of the values
			dtestResult.setUserDefinedAttributes(udaSupport.getInnerData());

			return dtestResult;
		}
	}

	/**
	 * Swaps in a new data object: the old UDA support is cleaned up, a new one is built and
	 * listeners get a refresh event. Passing null leaves udaSupport null and fires no refresh.
	 */
	protected void setInnerData(DTestResult aDTestResult) {
		synchronized (getRootLockObject()) {
			super.setInnerData(aDTestResult);

			// A non-null previous dtestResult is taken to mean a udaSupport exists to clean up.
			if (dtestResult != null) {
				udaSupport.cleanup();
				udaSupport = null;
			}

			dtestResult = aDTestResult;

			if (dtestResult != null) {
				initialize(dtestResult);
				fireRefreshed();

			}
		}
	}

	/**
	 * Builds a UDAInstance owned by this object over the data object's attribute collection; the
	 * parameter shadows the field.
	 */
	private void initialize(DTestResult dtestResult) {
		udaSupport = new UDAInstance(this, dtestResult.getUserDefinedAttributes());
	}

	public void delete() {
		synchronized (getRootLockObject()) {
			markDeleted();
		}
	}

	/**
	 * Unsaved objects (key 0 or less) equal only themselves; saved ones are equal when their keys
	 * match, so two wrappers with key 7 are equal.
	 */
	public boolean equals(Object rhs) {
		synchronized (getRootLockObject()) {
			boolean rc = false;
			if (rhs instanceof TestResult) {
				if (getKey() <= 0) {
					rc = (this == (TestResult) rhs);
				} else {
					rc = getKey() == ((TestResult) rhs).getKey();
				}
			}
			return rc;
		}

	}

	protected void fetchData() {
	}

	protected void saveData() {

	}

	public long getTestResultKey() {
		return getKey();
	}

	public String getTestResultCode() {
		synchronized (getRootLockObject()) {
			return dtestResult.getTestResultCode();
		}
	}

	public String getTestResultComment() {
		synchronized (getRootLockObject()) {
			return dtestResult.getTestResultComment();
		}
	}

	/**
	 * On first use, resolves the instance by key through the server's test definition manager,
	 * then returns the cached value.
	 */
	public TestInstance getTestInstance() {
		if (null == m_testInstance)
			m_testInstance = getServerImpl().getTestDefinitionManager().getTestInstance(getTestInstanceKey());
		return m_testInstance;
	}

	public long getTestInstanceKey() {
		return dtestResult.getTestInstanceKey();
	}

	public void setTestResultCode(String aTestResultCode) {
		synchronized (getRootLockObject()) {
			String oldValue = getTestResultCode();
			dtestResult.setTestResultCode(aTestResultCode);
			firePropertyChange("testResultCode", oldValue, getTestResultCode());
		}
	}

	public void setTestResultComment(String aTestResultComment) {
		synchronized (getRootLockObject()) {
			String oldValue = getTestResultComment();
			dtestResult.setTestResultComment(aTestResultComment);
			firePropertyChange("testResultComment", oldValue, getTestResultComment());
		}
	}

	/**
	 * Stores the instance and keeps the stored key in step; a null instance stores key -1.
	 */
	protected void setTestInstance(TestInstance newTestInstance) {
		synchronized (getRootLockObject()) {
			m_testInstance = newTestInstance;
			if (null == m_testInstance)
				setTestInstanceKey(-1);
			else
				setTestInstanceKey(m_testInstance.getTestInstanceKey());
		}
	}

	/**
	 * Not synchronized itself; setTestInstance calls it while holding the root lock. The event
	 * carries the key read before and after the change.
	 */
	protected void setTestInstanceKey(long aTestInstanceKey) {
		long oldValue = getTestInstanceKey();
		dtestResult.setTestInstanceKey(aTestInstanceKey);
		firePropertyChange("testInstanceKey", oldValue, getTestInstanceKey());
	}

	/**
	 * Names the DC instance after the test definition of the linked test instance, so that
	 * instance must resolve to non-null here.
	 */
	protected void setupDCInstance(DCInstance dci) {
		super.setupDCInstance(dci);
		dci.setObjectName(getTestInstance().getTestDefinitionName());
	}
}
