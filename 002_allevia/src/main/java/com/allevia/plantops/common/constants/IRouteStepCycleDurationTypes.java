package com.allevia.plantops.common.constants;

/**
 * Cycle duration types of a route step. The client only stores and returns the code, so no
 * named code is defined here yet.
 */
public interface IRouteStepCycleDurationTypes {
}
