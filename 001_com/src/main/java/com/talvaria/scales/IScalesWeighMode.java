/*
 * Integer codes for weighing direction plus an error state.
 */
package com.talvaria.scales;

public interface IScalesWeighMode {
	
	final int WeighFromZero = 0;
	
	/**
	 * WeighError is the state ScalesCommandWorker sets when a command reports a driver exception.
	 */
	final int WeighToZero = 1;
	
	final int WeighError = 2;
}
