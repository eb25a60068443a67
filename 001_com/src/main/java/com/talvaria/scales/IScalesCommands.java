/*
 * Integer codes that identify scale commands; NO_COMMAND (-1) lies outside the other codes.
 */
package com.talvaria.scales;

public interface IScalesCommands {

	final int NO_COMMAND = -1;
	final int INITIALIZE = 0;
	final int DEINITIALIZE = 1;
	final int PWT_START = 2;
	final int PWT_STOP = 3;
	final int PWT_RUN = 4;
	final int ZERO = 10;
	final int TARE = 11;
	final int TARE_MANUAL = 12;
	final int SET_TOLERANCES = 13;
	final int WEIGH = 14;
	final int GET_ID = 15;
	final int KEYS = 16;
	final int ADJUST = 17;
	final int CALIBRATE = 18;
	final int RESET = 19;
}
