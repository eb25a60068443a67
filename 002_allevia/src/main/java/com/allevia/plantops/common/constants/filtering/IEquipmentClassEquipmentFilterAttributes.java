/*
 * Ids for the equipment class-equipment link, numbered like ICarrierClassCarrierFilterAttributes:
 * site number 2, class key 3, equipment key 4, link key 5.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IEquipmentClassEquipmentFilterAttributes extends IBaseFilterAttributes {
	public static final short SITE_NUM = 2;

	public static final short EQUIPMENT_CLASS_KEY = 3;

	public static final short EQUIPMENT_KEY = 4;

	public static final short EQUIPMENT_CLASS_EQUIPMENT_KEY = 5;
}
