/*
 * Integer codes for how a dialog was closed, from NONE as 0 through OK, CANCEL, YES, NO and
 * others, up to ESIG_OKI as 10.
 */
package com.allevia.compatibility.ui;

public class DialogResult {
	/**
	 * Dialog return constants
	 */
	public final static int NONE = 0;
	public final static int OK = 1;
	public final static int CANCEL = 2;
	public final static int ABORT = 3;
	public final static int RETRY = 4;
	public final static int IGNORE = 5;
	public final static int YES = 6;
	public final static int NO = 7;
	public final static int ESIG_OKP = 8;
	public final static int ESIG_OKV = 9;
	public final static int ESIG_OKI = 10;
}
