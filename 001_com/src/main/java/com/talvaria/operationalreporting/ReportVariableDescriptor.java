package com.talvaria.operationalreporting;

/**
 * The ReportVariableDescriptor includes all information needed for a report variable.
 * 
 */
class ReportVariableDescriptor{

	/**
	 * Immutable apart from the default value, which setDefaultValue replaces.
	 */
	private String variableName;
	private String dataType;
	private String description;
	private Object defaultValue;

	/**
	 * Creates an new report variable descriptor.
	 *
	 */
	protected ReportVariableDescriptor(
		String variableName,
		String description,
		String dataType,
		Object defaultValue) {
		this.variableName = variableName;
		this.defaultValue = defaultValue;
		this.dataType = dataType;
		this.description = description;
	}

	protected String getDataType() {
		return dataType;
	}

	protected String getDescription() {
		return description;
	}

	protected Object getDefaultValue() {
		// An empty-string default is reported as the variable name in angle brackets, for example
		// "<Lot>" for a variable named Lot; null is returned as null.
		if ((null != defaultValue) && (defaultValue.equals(""))){
			return "<" + this.variableName + ">";
		}
		return defaultValue;
	}

    /**
     * Sets the defaultValue
     * @param defaultValue object to be used as a new default value
     */
    protected void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
