package com.talvaria.operationalreporting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The data a report is filled with, set by scripts before the report is generated: values of
 * global variables (report parameters) and rows of values of dynamic variables (one Map from
 * variable name to value per row of the report's data source).
 */
public class ReportDataSet implements Serializable {

	private HashMap globalVariableValues = new HashMap();

	/** The rows; each a Map from dynamic variable name to value. */
	List dynamicVariableValues = new ArrayList();

	/**
	 * Sets the value of a global variable.
	 */
	public synchronized void setGlobalVariable(String name, Object value) {
		globalVariableValues.put(name, value);
	}

	/**
	 * Starts a new row; setDynamicVariable then fills it.
	 */
	public synchronized void addRow() {
		// The new row starts empty and becomes the target of setDynamicVariable.
		dynamicVariableValues.add(new HashMap());
	}

	/**
	 * Sets the value of a dynamic variable in the last row, starting the first row if there is
	 * none.
	 */
	public synchronized void setDynamicVariable(String name, Object value) {
		// A value set before any addRow starts the first row, so a single-row report needs no
		// addRow.
		if (dynamicVariableValues.isEmpty()) {
			addRow();
		}
		((Map) dynamicVariableValues.get(dynamicVariableValues.size() - 1)).put(name, value);
	}

	/**
	 * The values of the global variables by name.
	 */
	public synchronized Map getGlobalVariableValues() {
		// The map itself, not a copy.
		return globalVariableValues;
	}

	/**
	 * The rows (Maps from dynamic variable name to value), live: the report tool adds sub report
	 * data sources to them.
	 */
	public synchronized List getRowList() {
		return dynamicVariableValues;
	}

	public synchronized Object[] getGlobalVariableNames() {
		return globalVariableValues.keySet().toArray();
	}

	/**
	 * The names of the dynamic variables set in any row.
	 */
	public synchronized Object[] getDynamicVariableNames() {
		// Keeps first-seen order and drops repeats, e.g. rows with {a, b} and {b, c} give a, b, c.
		Set names = new LinkedHashSet();
		for (int i = 0; i < dynamicVariableValues.size(); i++) {
			names.addAll(((Map) dynamicVariableValues.get(i)).keySet());
		}
		return names.toArray();
	}
}
