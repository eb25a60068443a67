package com.allevia.plantops.common.constants;

/**
 * Enforcement types of a resource route; like the route enforcement types, the client handles
 * the code as a plain number, so no named code is defined here yet.
 */
public interface IResourceRouteEnforcementTypes {
}
