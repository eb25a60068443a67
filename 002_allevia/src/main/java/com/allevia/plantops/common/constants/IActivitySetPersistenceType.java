package com.allevia.plantops.common.constants;

/**
 *  defines types of activity set persistence
 */
public interface IActivitySetPersistenceType {

 /**
  *  Defines no activty set persistence type
  */
  static final int  NULL_PERSISTENCE_TYPE     = 1;

  /**
   * Defines an activity set saved at the end of the activity set
   */
  static final int  SET_PERSISTENCE_TYPE      = 2;

  /**
   *  Defines an activity set saved at the end of each step.
   */
  static final int  STEP_PERSISTENCE_TYPE     = 3;

  /**
   *  Defines an activity set saved at a savepoint
   */
  static final int  SAVEPOINT_PERSISTENCE_TYPE = 4;
}
