package com.talvaria.livedata;

/**
 * Bit flags for where live values are read from.
 */
public interface LiveDataSource {
/**
	* Live data source values
	*/
public static final int	OPCCache  = 0x00000001;
public static final int OPCDevice = 0x00000002;
}
