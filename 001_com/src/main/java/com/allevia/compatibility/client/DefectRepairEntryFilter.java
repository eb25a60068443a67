package com.allevia.compatibility.client;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Filter for the defect repair entries of a test instance (object type 10). Entries are read
 * through their test instance: a filter made for a test instance executes against it, any other
 * one serves only as a sub-filter.
 */
public class DefectRepairEntryFilter extends Filter implements IKeyedFilterAttributes, Serializable {

	/** The test instance whose entries the filter selects; null for a sub-filter. */
	private TestInstance testInstance;

	public DefectRepairEntryFilter(Server server) {
		super(IObjectTypes.DEFECT_REPAIR_ENTRY, server);
	}

	public DefectRepairEntryFilter(TestInstance testInstance) {
		// A null test instance throws a NullPointerException here, before any field is set.
		this(testInstance.getServer());
		this.testInstance = testInstance;
	}

	/**
	 * testInstance is not transient, so it is written and read with the filter, and a sub-filter
	 * stays a sub-filter after reading.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	/**
	 * Syncs the inner data before default serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	protected boolean isSubFilterOnly() {
		// A filter made from a server alone has no test instance, so exec refuses it.
		return testInstance == null;
	}

	/**
	 * The entries of the filter's test instance that match it.
	 *
	 * @throws AlleviaException for a filter made without a test instance
	 */
	public Vector exec() throws AlleviaException {
		if (testInstance == null) {
			throw ErrorHandling.createAlleviaException(this, new NotSupportedException(this, "exec()"));
		}
		return testInstance.getFilteredDefectRepairEntries(this);
	}
}
