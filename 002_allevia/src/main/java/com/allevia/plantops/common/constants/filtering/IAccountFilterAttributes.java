/*
 * Maps account and contact address fields to short filter attribute ids, continuing the numbering
 * of the categorical base interface; it holds only constants.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Account ids start at 9 with the account id. The three contact addresses follow as blocks of 16
 * ids each (10-25, 26-41, 42-57) in the same field order, so the same field of contact n is
 * CONTACT0_x + 16 * n.
 */
public interface IAccountFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * 9 is the first id after the categorical base ids, as in the other filter interfaces here
	 * that extend that base.
	 */
	public static final short ACCOUNT_ID = 9;

	/**
	 * Worked example: CONTACT0_CITY is 15, so CONTACT2_CITY is 15 + 16 * 2 = 47, as declared
	 * below. The stride holds only while every block keeps these 16 fields in this order; a field
	 * added to one block has to be added to all three and every later id moved.
	 */
	public static final short CONTACT0_PERSON_NAME = 10;

	public static final short CONTACT0_PERSON_POSITION = 11;

	public static final short CONTACT0_ADDRESS_NAME = 12;

	public static final short CONTACT0_ADDRESS1 = 13;

	public static final short CONTACT0_ADDRESS2 = 14;

	public static final short CONTACT0_CITY = 15;

	public static final short CONTACT0_STATE = 16;

	public static final short CONTACT0_POSTAL_CODE = 17;

	public static final short CONTACT0_COUNTRY = 18;

	public static final short CONTACT0_PHONE = 19;

	public static final short CONTACT0_FAX = 20;

	public static final short CONTACT0_TIMEZONE = 21;

	public static final short CONTACT0_EMAIL = 22;

	public static final short CONTACT0_WEBSITE = 23;

	public static final short CONTACT0_SHIP_TO_METHOD = 24;

	public static final short CONTACT0_SHIP_FROM_METHOD = 25;

	/**
	 * Block 1 starts at 10 + 16 = 26.
	 */
	public static final short CONTACT1_PERSON_NAME = 26;

	public static final short CONTACT1_PERSON_POSITION = 27;

	public static final short CONTACT1_ADDRESS_NAME = 28;

	public static final short CONTACT1_ADDRESS1 = 29;

	public static final short CONTACT1_ADDRESS2 = 30;

	public static final short CONTACT1_CITY = 31;

	public static final short CONTACT1_STATE = 32;

	public static final short CONTACT1_POSTAL_CODE = 33;

	public static final short CONTACT1_COUNTRY = 34;

	public static final short CONTACT1_PHONE = 35;

	public static final short CONTACT1_FAX = 36;

	public static final short CONTACT1_TIMEZONE = 37;

	public static final short CONTACT1_EMAIL = 38;

	public static final short CONTACT1_WEBSITE = 39;

	public static final short CONTACT1_SHIP_TO_METHOD = 40;

	public static final short CONTACT1_SHIP_FROM_METHOD = 41;

	/**
	 * Block 2 starts at 10 + 32 = 42.
	 */
	public static final short CONTACT2_PERSON_NAME = 42;

	public static final short CONTACT2_PERSON_POSITION = 43;

	public static final short CONTACT2_ADDRESS_NAME = 44;

	public static final short CONTACT2_ADDRESS1 = 45;

	public static final short CONTACT2_ADDRESS2 = 46;

	public static final short CONTACT2_CITY = 47;

	public static final short CONTACT2_STATE = 48;

	public static final short CONTACT2_POSTAL_CODE = 49;

	public static final short CONTACT2_COUNTRY = 50;

	public static final short CONTACT2_PHONE = 51;

	public static final short CONTACT2_FAX = 52;

	public static final short CONTACT2_TIMEZONE = 53;

	public static final short CONTACT2_EMAIL = 54;

	public static final short CONTACT2_WEBSITE = 55;

	public static final short CONTACT2_SHIP_TO_METHOD = 56;

	/**
	 * Ids 9 to 57 are taken, so a new account field needs 58 or higher to avoid reusing one.
	 */
	public static final short CONTACT2_SHIP_FROM_METHOD = 57;
}
