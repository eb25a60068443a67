/*
 * Test definition filter ids 9 to 11, one for each code list key: test result, defect and repair.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITestDefinitionFilterAttributes extends
		ICategoricalFilterAttributes {
	public static final short TEST_RESULT_CODE_LIST_KEY = 9;

	public static final short DEFECT_CODE_LIST_KEY = 10;

	public static final short REPAIR_CODE_LIST_KEY = 11;
}
