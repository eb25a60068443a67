package com.allevia.plantops.common.utility;

/**
 *
 * <br><br>DATABASE VIEWS<p>
 * The following code constants reference
 * view names and view column names.
 */

//---------- In Reference To: FSM_CURRENT_STATE_PROPERTY_V
//---------- Comment: Return properties and their values for
//---------- all the FSM relationships and their states.
public interface IDBView
{
   /**
    * Each value is the literal name of the view or one of its columns. Renaming a constant leaves
    * the database untouched, but a changed value must still match the view.
    */
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW = "FSM_CURRENT_STATE_PROPERTY_V";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_OBJECT_KEY = "object_key";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_OBJECT_TYPE = "object_type";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_FSM_RELATIONSHIP_NAME = "fsm_relationship_name";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_FSM_KEY = "fsm_key";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_FSM_NAME = "fsm_name";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_STATE_KEY = "state_key";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_STATE_NAME = "state_name";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_SEM_PROP_NAME = "sem_prop_name";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_SEMANTIC_TYPE = "semantic_type";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_SEM_PROP_DATA_TYPE = "sem_prop_data_type";
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_SEM_PROP_OBJECT_TYPE = "sem_prop_object_type";
   /**
    * The view returns one value column per property.
    */
   public static final String FSM_CURRENT_STATE_PROPERTY_VIEW_DATA_VALUE = "data_value";

}
