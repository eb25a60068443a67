/*
 * Test result filter ids 5 to 9 on top of IKeyedFilterAttributes. They cover the owning test
 * instance key, the result code and comment, and creation and modification times.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITestResultFilterAttributes extends IKeyedFilterAttributes {
	public static final short TEST_INSTANCE_KEY = 5;

	public static final short TEST_RESULT_CODE = 6;

	public static final short TEST_RESULT_COMMENT = 7;

	public static final short CREATION_TIME = 8;

	public static final short LAST_MODIFIED_TIME = 9;

}
