package com.allevia.plantops.common.constants;

/**
 * Enforcement types of a route, the way the step sequence is enforced. The client passes the
 * code between the route and its steps as a plain number, so no named code is defined here yet.
 */
public interface IRouteEnforcementTypes {
}
