/*
 * Integer codes for how tare is taken.
 */
package com.talvaria.scales;

/**
 * Valid tare types
 */
public interface IScalesTareTypes {

	final int TaraNo = 0;
	
	final int TaraWeigh = 1;
	
	final int TaraMan = 2;
	
	final int TaraFix = 3;
}
