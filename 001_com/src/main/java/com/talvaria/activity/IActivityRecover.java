/*
 * Declares one recovery callback given an environment and integer recovery status.
 */
package com.talvaria.activity;

import com.allevia.compatibility.pnuts.Environment;

public interface IActivityRecover {

	boolean activityRecover(Environment environment, int recoverStatus);
	
}
