package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A point in time as exchanged with the server: the ISO 8601 text of the time
 * (<code>CCYY-MM-DDThh:mm:ss.SSS</code> followed by its offset, or <code>Z</code>) and, apart
 * from it, the ID of the time zone the time was written in. DataConverter and
 * ISO8601CalendarFormat turn the pair into a Calendar and back.
 */
@XmlRootElement
@XmlType(name = "DTimestamp", namespace = "dataobjects.common.plantops.allevia.com")
public class DTimestamp extends DDataObject {

	/**
	 * ISO 8601 text of the time; null or empty means no time.
	 */
	private String timestamp;
	/**
	 * Time zone ID (for example "Europe/Berlin" or "UTC"); may be null, in which case the offset
	 * written in the timestamp text decides the zone.
	 */
	private String timezone;

	/**
	 * A new timestamp has both fields null, which by the rule on timestamp means no time. JAXB
	 * needs this no-argument constructor.
	 */
	public DTimestamp() {
	}

	/**
	 * Returns the ISO 8601 text of the time.
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns the ID of the time zone the time belongs to.
	 */
	public String getTimezone() {
		return timezone;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Keep the zone apart from the text, because the text holds only an offset and several zone
	 * IDs can share one offset.
	 */
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
}
