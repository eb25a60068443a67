package com.allevia.plantops.common.constants;

/**
 * Relationship types of an order step relationship (to its successor step). The client only
 * accepts the codes 1 and 2, with 1 as the default, and handles them as plain numbers, so no
 * named code is defined here yet.
 */
public interface IOrderStepRelationshipTypes {
}
