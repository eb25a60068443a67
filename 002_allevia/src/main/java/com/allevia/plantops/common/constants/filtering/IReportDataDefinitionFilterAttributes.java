package com.allevia.plantops.common.constants.filtering;

/**
 * Report data definitions are searched by their own name and revision, 9 and 10.
 */
public interface IReportDataDefinitionFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * These ids are used instead of the inherited NAME.
	 */
	public static final short REPORT_DATA_DEFINITION_NAME = 9;

	public static final short REPORT_DATA_DEFINITION_REVISION = 10;
}
