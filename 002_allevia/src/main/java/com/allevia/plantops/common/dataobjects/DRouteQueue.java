/*
 * Describes one queue of a route as a JAXB-annotated bean: its place in the graph, its capacity
 * and duration figures, its auto-start switch, and the production lines and production queues it
 * can use. Each accessor reads or replaces one field directly, so the arrays are shared with the
 * caller. The getters of the three long arrays are marked not nillable, so a null array is left
 * out of the XML.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A queue of a route, where tracked objects wait before the next step.
 */
@XmlRootElement
@XmlType(name = "DRouteQueue", namespace = "dataobjects.common.plantops.allevia.com")
public class DRouteQueue extends DKeyed implements IExtendable {

	private boolean autoStart;
	/**
	 * Default production queue of each production line: entry i goes with productionLineKeys[i].
	 */
	private long[] defaultProductionQueueKeysForProductionLines;
	/**
	 * Estimated duration from this queue to the end of the route.
	 */
	private int estDurationToCompletion;
	/**
	 * Position of the queue in the route graph.
	 */
	private int pixelX;
	private int pixelY;
	private long[] productionLineKeys;
	/**
	 * Stored apart from productionQueueKeys; neither setter sets the flag from the array or the
	 * array from the flag.
	 */
	private boolean productionQueueAssigned;
	private long[] productionQueueKeys;
	/**
	 * Capacity and duration are plain ints that start at 0, and no range or unit is enforced here.
	 */
	private int queueCapacity;
	private int queueDuration;
	/**
	 * 0 for a normal queue, 1 for the entry queue, 2 for the exit queue.
	 */
	private short type;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs this public no-argument constructor to create the queue before it fills the
	 * properties.
	 */
	public DRouteQueue() {
	}

	public boolean isAutoStart() {
		return autoStart;
	}

	public void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
	}

	@XmlElement(nillable = false)
	public long[] getDefaultProductionQueueKeysForProductionLines() {
		return defaultProductionQueueKeysForProductionLines;
	}

	public void setDefaultProductionQueueKeysForProductionLines(long[] defaultProductionQueueKeysForProductionLines) {
		this.defaultProductionQueueKeysForProductionLines = defaultProductionQueueKeysForProductionLines;
	}

	public int getEstDurationToCompletion() {
		return estDurationToCompletion;
	}

	public void setEstDurationToCompletion(int estDurationToCompletion) {
		this.estDurationToCompletion = estDurationToCompletion;
	}

	public int getPixelX() {
		return pixelX;
	}

	public void setPixelX(int pixelX) {
		this.pixelX = pixelX;
	}

	public int getPixelY() {
		return pixelY;
	}

	public void setPixelY(int pixelY) {
		this.pixelY = pixelY;
	}

	@XmlElement(nillable = false)
	public long[] getProductionLineKeys() {
		return productionLineKeys;
	}

	public void setProductionLineKeys(long[] productionLineKeys) {
		this.productionLineKeys = productionLineKeys;
	}

	public boolean isProductionQueueAssigned() {
		return productionQueueAssigned;
	}

	public void setProductionQueueAssigned(boolean productionQueueAssigned) {
		this.productionQueueAssigned = productionQueueAssigned;
	}

	@XmlElement(nillable = false)
	public long[] getProductionQueueKeys() {
		return productionQueueKeys;
	}

	public void setProductionQueueKeys(long[] productionQueueKeys) {
		this.productionQueueKeys = productionQueueKeys;
	}

	public int getQueueCapacity() {
		return queueCapacity;
	}

	public void setQueueCapacity(int queueCapacity) {
		this.queueCapacity = queueCapacity;
	}

	public int getQueueDuration() {
		return queueDuration;
	}

	public void setQueueDuration(int queueDuration) {
		this.queueDuration = queueDuration;
	}

	public short getType() {
		return type;
	}

	/**
	 * Accepts any short; values outside 0 to 2 are stored as given.
	 */
	public void setType(short type) {
		this.type = type;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
