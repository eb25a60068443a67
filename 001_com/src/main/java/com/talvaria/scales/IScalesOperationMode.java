/*
 * Integer codes for the scale's operation mode.
 */
package com.talvaria.scales;

public interface IScalesOperationMode {
	
	final int NORMAL = 0;
	
	final int REMOVAL = 1;
}
