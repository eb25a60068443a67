package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB data object for a directed connection: which port is the source and which the destination.
 * Keys are plain longs with no validation, so zero is stored as given.
 */
@XmlRootElement
@XmlType(name="DConnectionDirection", namespace="dataobjects.common.plantops.allevia.com")
public class DConnectionDirection extends DKeyed 
{
	private long connectionKey;
	private long sourcePortKey;
	private long destinationPortKey;
	
	/**
	 * Returns the connection key.
	 * @return long
	 */
	public long getConnectionKey() {
		return connectionKey;
	}

	/**
	 * Returns the destination port key.
	 * @return long
	 */
	public long getDestinationPortKey() {
		return destinationPortKey;
	}

	/**
	 * Returns the source port key.
	 * @return long
	 */
	public long getSourcePortKey() {
		return sourcePortKey;
	}

	/**
	 * Sets the connection key.
	 * @param pConnectionKey The connectionKey to set
	 */
	public void setConnectionKey(long pConnectionKey) {
		connectionKey = pConnectionKey;
	}

	/**
	 * Sets the destination port key.
	 * @param pDestinationPortKey The destinationPortKey to set
	 */
	public void setDestinationPortKey(long pDestinationPortKey) {
		destinationPortKey = pDestinationPortKey;
	}

	/**
	 * Sets the source port key.
	 * @param pSourcePortKey The sourcePortKey to set
	 */
	public void setSourcePortKey(long pSourcePortKey) {
		sourcePortKey = pSourcePortKey;
	}

}
