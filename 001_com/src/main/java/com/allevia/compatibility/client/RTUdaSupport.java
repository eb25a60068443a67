package com.allevia.compatibility.client;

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

	private static final Map<Short, Class<?>> CLIENT_CLASSES = new LinkedHashMap<Short, Class<?>>();

	static {
		// tracked objects
		put(4, Box.class);
		put(19, Lot.class);
		put(47, Unit.class);
		put(106, Sublot.class);
		put(7, ConsumedPart.class);
		// orders and production runtime objects
		put(54, Order.class);
		put(105, Batch.class);
		put(111, ProcessOrder.class);
		put(113, ControlRecipe.class);
		put(114, OrderStep.class);
		put(188, ProcessStep.class);
		put(191, ProcessStepControlRecipe.class);
		put(233, InventoryBatch.class);
		// runtime results
		put(42, TestInstance.class);
		put(118, Report.class);
	}

	/**
	 * Object types of runtime objects. UDA object items of these types hold runtime data, so they
	 * are not followed when the links of configuration objects are collected.
	 */
	public static final Set<Short> TR_UDA_TYPE = Collections.unmodifiableSet(CLIENT_CLASSES.keySet());

	private RTUdaSupport() {
	}

	private static void put(int objectType, Class<?> clientClass) {
		CLIENT_CLASSES.put(Short.valueOf((short) objectType), clientClass);
	}

	/**
	 * Returns the client class of a runtime UDA object type, or null when the type is not one.
	 */
	public static Class getClientClass(int objectType) {
		if (objectType < Short.MIN_VALUE || objectType > Short.MAX_VALUE) {
			return null;
		}
		return CLIENT_CLASSES.get(Short.valueOf((short) objectType));
	}
}
