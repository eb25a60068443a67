package com.allevia.plantops.common.constants;

/**
 * Constants for stored procedure parameters (SPParameter). The client stores the parameter and
 * data type codes as plain numbers without interpreting them, so no named code is defined here
 * yet.
 */
public interface ISPConstants {
}
