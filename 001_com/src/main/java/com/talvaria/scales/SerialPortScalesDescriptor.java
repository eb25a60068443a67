package com.talvaria.scales;

import com.allevia.compatibility.client.MeasuredValueFormat;
import com.talvaria.scales.driver.IScalesDriver;
import com.talvaria.scales.driver.ScalesDriver;

/**
 * Descriptor for scales reached through a serial port, identified by port number, scales number
 * and protocol qualifier.
 */
public class SerialPortScalesDescriptor 
	extends AbstractScalesDescriptor {

	/**
	 * uom and convertToUom are never set here and stay null.
	 */
	private int comPort;
	private int scalesNo;
	private String uom;
	private String convertToUom; 
	private String protocolQualifier;
	
	/**
	 * 
	 * @param identifier Scales identifier string.
	 * @param serialNumber Scales serial number string.
	 * @param ranges Scales ranges
	 * @param format MeasuredValue formatter
	 * @param comPort
	 * @param scalesNo
	 * @param protocolQualifier
	 */
	public SerialPortScalesDescriptor(
			String identifier, String serialNumber, Range[] ranges,
			MeasuredValueFormat format,
		int comPort, int scalesNo, String protocolQualifier ) {
				
		super(identifier, serialNumber, ranges, format );

		this.comPort = comPort;
		this.scalesNo = scalesNo;
		this.protocolQualifier = protocolQualifier;
	}
	
	/**
	 * @return the protocolQualifier
	 */
	public final String getProtocolQualifier() {
		return protocolQualifier;
	}
		
	public final int getComPort() {
		return comPort;
	}
	
	public final int getScalesNo() {
		return scalesNo;
	}
	
	/**
	 * @see com.talvaria.scales.AbstractScalesDescriptor#createScalesDriver()
	 */
	@Override
	public IScalesDriver createScalesDriver() {
		
		return new ScalesDriver(this);
	}
}
