package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IRouteOperationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Query builder for route operations; each for* method adds a condition and returns this so calls
 * can be chained.
 */
public class OperationFilter extends Filter implements IRouteOperationFilterAttributes,Serializable {

	
	public OperationFilter(Server server) {
		// The short code passed here is also used as the last argument of every current-state
		// filter below.
		super(IObjectTypes.OPERATION, server);		
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
	    ois.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// Brings the inner data up to date before default serialization writes it.
		getInnerData();	  
		oos.defaultWriteObject();
	}
	
	  
	  /**
	   * Return routeoperations whose current state for the specified fsm name starts with the specified state
	   */
	  
	  public OperationFilter forCurrentStateStartingWith(String fsmName, String state){
	      super._forCurrentStateStartingWith(KEY, fsmName, state,IObjectTypes.OPERATION );
	      return this;
	  }
	  
	  /**
	   * Return routeoperations whose current state for the specified fsm name is equal to the specified state
	   */
	  
	  public OperationFilter forCurrentStateEqualTo(String fsmName, String state){
	      super._forCurrentStateEqualTo(KEY, fsmName, state,IObjectTypes.OPERATION );
	      return this;
	  }
	  
	  /**
	   * Return routeoperations whose current state for the specified fsm name contains the specified state
	   */
	  
	  public OperationFilter forCurrentStateContaining(String fsmName, String state){
	      super._forCurrentStateContaining(KEY, fsmName, state, IObjectTypes.OPERATION);
	      return this;
	  }
	  
	  /**
	   * Return routeoperations whose current state for the specified fsm name is not equal to the specified state
	   */
	  
	  public OperationFilter forCurrentStateNotEqualTo(String fsmName, String state){
	      super._forCurrentStateNotEqualTo(KEY, fsmName, state, IObjectTypes.OPERATION);
	      return this;
	  }
	  
	  /**
	   * Matches route operations whose current state for the named fsm is any one of the given
	   * states.
	   */
	  public OperationFilter forCurrentStateIn(String fsmName, String[] states){
	      super._forCurrentStateIn(KEY, fsmName, states, IObjectTypes.OPERATION);
	      return this;
	  }
	  
	  /**
	   * Return routeoperations whose current state for the FSM assigned to the main class is not equal to the specified state
	   */
	  public OperationFilter forCurrentStateNotEqualTo(String state){
	      super._forCurrentStateNotEqualTo(KEY, state, IObjectTypes.OPERATION);
	      return this;
	  }
	  
	  /**
	   * Return routeoperations whose current state for the FSM assigned to the main class is one of the specified states
	   */
	  public OperationFilter forCurrentStateIn(String[] states){
	      super._forCurrentStateIn(KEY, states, IObjectTypes.OPERATION);
	      return this;
	  }
	  
	  /**
	   * Return routeoperations whose current state for the FSM assigned to the main class starts with the specified state
	   */
	  public OperationFilter forCurrentStateStartingWith(String state){
	      super._forCurrentStateStartingWith(KEY, state, IObjectTypes.OPERATION);
	      return this;
	  }
	  
	  /**
	   * Return routeoperations whose current state for the FSM assigned to the main class is equal to the specified state
	   */
	  public OperationFilter forCurrentStateEqualTo(String state){
	      super._forCurrentStateEqualTo(KEY, state, IObjectTypes.OPERATION);
	      return this;
	  }
	  
	  /**
	   * Return routeoperations whose current state for the FSM assigned to the main class contains the specified state
	   */
	  public OperationFilter forCurrentStateContaining(String state){
	      super._forCurrentStateContaining(KEY, state, IObjectTypes.OPERATION);
	      return this;
	  }
	  
	  /**
	   * Only route operations whose validity intervals start time of day are less than the specified time.
	   */
  public OperationFilter forValidityStartTimeOfDayLessThan(Time time) {
	  // Each addSearchBy call takes an attribute code, then a comparison code, then the value;
	  // start time of day uses attribute 12 and end time of day uses 13.
	  addSearchBy(VALIDITY_START_TIME,(short) 14,time);
	  return this;
  }
 
  /**
	   * Only route operations whose validity intervals end time of day are less than or equal to the specified time.
	   */
public OperationFilter forValidityEndTimeOfDayLessThanOrEqualTo(Time time){
	  addSearchBy(VALIDITY_END_TIME,(short) 16,time);
	  return this;
}
	  
  /**
 	   * Only route operations whose validity intervals start time of day are greater than or equal to the specified time.
 	   */
  public OperationFilter forValidityStartTimeOfDayGreaterThanOrEqualTo(Time time) {
	  	  // Comparison code 15 is shared with the end-time greater-than-or-equal filter, so it
	  	  // stands for the same comparison on both attributes.
	  	  addSearchBy(VALIDITY_START_TIME,(short) 15,time);
	  	  return this;
    }
   
    
   /**
 	   * Only route operations whose validity intervals end time of day are greater than or equal to the specified time.
 	   */

 public OperationFilter forValidityEndTimeOfDayGreaterThanOrEqualTo(Time time){
	  addSearchBy(VALIDITY_END_TIME,(short) 15,time);
	  return this;
}
	  

 /**
  * Attribute 14 is used for both the version level and the version string filters; the comparison
  * codes 6, 7, 17 and 1 choose the test.
  */
 public OperationFilter forValidityFirstVersionLevelGreaterThanOrEqualTo(Integer firstVersionLevel){
  	  addSearchBy(VALIDITY_FIRST_VPVERSION_LEVEL,(short) 6,firstVersionLevel);	   	  
      return this;
   }
   
   public OperationFilter forValidityFirstVersionLevelLessThanOrEqualTo(Integer firstVersionLevel){
	  	  addSearchBy(VALIDITY_FIRST_VPVERSION_LEVEL,(short) 7,firstVersionLevel);
	  	  return this;
   }
      
   public OperationFilter forValidityVersionStringLike(String pattern){
	  addSearchBy(VALIDITY_FIRST_VPVERSION_LEVEL,(short) 17,pattern);
      return this;
   }

   public OperationFilter forValidityFirstVersionLevelEqual(Integer firstVersionLevel){
	  addSearchBy(VALIDITY_FIRST_VPVERSION_LEVEL,(short) 1,firstVersionLevel);
      return this;
   }
   
   /**
    * Matches only route operations whose name equals the given name.
    */
   public OperationFilter forNameEqualTo(String name){
	   addSearchBy(NAME,(short) 1,name);
	   return this;
   }
   
}
