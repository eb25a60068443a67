package com.allevia.plantops.common.measuredvalue;

/**
 * Contants for MeasuredValues and related classes in MeasuredValues.
 * 
 */
public interface IMeasuredValueConstants {
	
	/**
	 * Default number of decimal places for a measured value.
	 */
	final static int DEFAULT_SCALE = 9;
	
	/**
	 * Symbol that marks a unit as percent.
	 */
	final static String PERCENT_SYMBOL = "%";
}
