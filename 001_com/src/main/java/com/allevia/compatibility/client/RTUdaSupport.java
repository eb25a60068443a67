package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Runtime UDA extension: the runtime (tracked and production) object types that a UDA object item
 * may refer to, with their client classes. AbstractClient.getClientClass falls back on it for
 * types it does not list itself.
 */
public final class RTUdaSupport {

	/**
	 * Must stay declared above the static block that fills it. A LinkedHashMap keeps TR_UDA_TYPE
	 * in the listed order.
	 */
	private static final Map<Short, Class<?>> CLIENT_CLASSES = new LinkedHashMap<Short, Class<?>>();

	static {
		// tracked objects
		put(IObjectTypes.BOX, Box.class);
		put(IObjectTypes.LOT, Lot.class);
		put(IObjectTypes.UNIT, Unit.class);
		put(IObjectTypes.SUBLOT, Sublot.class);
		put(IObjectTypes.CONSUMED_PART, ConsumedPart.class);
		// orders and production runtime objects
		put(IObjectTypes.ORDER, Order.class);
		put(IObjectTypes.BATCH, Batch.class);
		put(IObjectTypes.PROCESS_ORDER, ProcessOrder.class);
		put(IObjectTypes.CONTROL_RECIPE, ControlRecipe.class);
		put(IObjectTypes.ORDER_STEP, OrderStep.class);
		put(IObjectTypes.PROCESS_STEP, ProcessStep.class);
		put(IObjectTypes.PROCESS_STEP_CONTROL_RECIPE, ProcessStepControlRecipe.class);
		put(IObjectTypes.INVENTORY_BATCH, InventoryBatch.class);
		// runtime results
		put(IObjectTypes.TEST_INSTANCE, TestInstance.class);
		put(IObjectTypes.REPORT, Report.class);
	}

	/**
	 * Object types of runtime objects. UDA object items of these types hold runtime data, so they
	 * are not followed when the links of configuration objects are collected.
	 */
	public static final Set<Short> TR_UDA_TYPE = Collections.unmodifiableSet(CLIENT_CLASSES.keySet());

	/**
	 * Holds static lookups only, so it is never instantiated.
	 */
	private RTUdaSupport() {
	}

	private static void put(int objectType, Class<?> clientClass) {
		// The constants are narrowed to short. The keys match what getClientClass looks up.
		CLIENT_CLASSES.put(Short.valueOf((short) objectType), clientClass);
	}

	/**
	 * Returns the client class of a runtime UDA object type, or null when the type is not one.
	 */
	public static Class getClientClass(int objectType) {
		// Values outside the short range are rejected, not narrowed. Narrowing would wrap 65537 to
		// 1 and could match a listed type by mistake.
		if (objectType < Short.MIN_VALUE || objectType > Short.MAX_VALUE) {
			return null;
		}
		return CLIENT_CLASSES.get(Short.valueOf((short) objectType));
	}
}
