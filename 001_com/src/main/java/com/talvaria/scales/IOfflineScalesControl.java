package com.talvaria.scales;

import com.allevia.plantops.common.measuredvalue.IMeasuredValue;

/**
 * Lets the user supply a weight manually for each weighing mode when the scales are offline.
 */
public interface IOfflineScalesControl {
    /**
     * Weighing mode
     */
    IMeasuredValue requestWeigh();

    /**
     * Tara weighing mode
     */
    IMeasuredValue requestTareWeigh();

    /**
     * Calibrate weighing mode
     */
    IMeasuredValue requestcalibrateWeigh();

    /**
     * Adjust weighing mode
     */
    IMeasuredValue requestadjustWeigh();
}
