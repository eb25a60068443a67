package com.allevia.compatibility.utility;

import com.allevia.compatibility.client.FlexibleStateModel;
import com.allevia.compatibility.client.SemanticProperty;
import com.allevia.compatibility.client.State;
import com.allevia.compatibility.client.TransitionInstance;

import java.util.Vector;

/**
 * Helpers for navigating the transitions of a flexible state model.
 */
public class FlexibleStateModelUtility
{
   public FlexibleStateModelUtility()
   {
      super();
   }
   
   /**
    * Returns the first transition out of the given state whose next state has
    * the named property (and, if a value is given, that value), followed by
    * that next state.
    */
   public Vector findTransitionToState(
      State   inState, 
      String  inPropertyName,
      String  inPropertyValue)
   {
      // Null state or property name yields null rather than an empty vector; callers must tell
      // "bad input" (null) apart from "no match" (empty).
      if ((null == inState)
       || (null == inPropertyName))
      {
         return null;
      }
      
      Vector lReturnVector = new Vector();
      // The state's parent is cast to FlexibleStateModel, so a state owned by any other model type
      // throws ClassCastException here.
      FlexibleStateModel lStateModel = (FlexibleStateModel) inState.getParent();
      Vector lTransitions = lStateModel.getTransitionInstances();
      
      // Look for a transition to a state with a property.  If we find it 
      // (lReturnVector.size() will not be 0), then bail out of the search.
      for (int i = 0; (0 == lReturnVector.size())
                   && (i < lTransitions.size()); i++)
      {
         TransitionInstance lTransitionInstance = 
            (TransitionInstance)lTransitions.get(i);

         // Null entries in the transition list are skipped. States are matched by key rather than
         // by reference, so a different State object with the same key counts as the source.
         if ((null != lTransitionInstance)
          && (lTransitionInstance.getCurrentState().getKey() == inState.getKey()))
         {
            State lNextState = lTransitionInstance.getNextState();
            SemanticProperty lProperty = 
               lNextState.getSemanticPropertyByName(inPropertyName);
            
            if (null != lProperty)
            {
               // A null or empty value means any next state that has the property matches,
               // whatever its value.
               if ((null == inPropertyValue)
                || (0  == inPropertyValue.length()))
               {
                  // On a match the vector holds exactly two elements, the transition at index 0
                  // and the next state at index 1. Its size then becomes nonzero, which ends the
                  // loop.
                  lReturnVector.add(lTransitionInstance.getCurrentTransition());
                  lReturnVector.add(lNextState);
               }
               else
               {
                  Object lValueObj = lNextState.getValue(lProperty);
                  
                  // The value is compared through toString(), so a numeric property must match its
                  // string form exactly, for example "1.0" rather than "1".
                  if ((null != lValueObj)
                   && (inPropertyValue.equals(lValueObj.toString())))
                  {
                     lReturnVector.add(lTransitionInstance.getCurrentTransition());
                     lReturnVector.add(lNextState);
                  }
               }
            }
         }
      }
      
      // An empty vector means no outgoing transition matched.
      return lReturnVector;
   }
   
   /**
    * Returns the first transition out of the given state whose next state
    * lacks the named property, followed by that next state.
    */
   public Vector findTransitionToStateWithoutProperty(
      State   inState, 
      String  inPropertyName)
   {
      if ((null == inState)
       || (null == inPropertyName))
      {
         // Null inputs return null, while no match returns an empty vector.
         return null;
      }
      
      Vector lReturnVector = new Vector();
      FlexibleStateModel lStateModel = (FlexibleStateModel) inState.getParent();
      Vector lTransitions = lStateModel.getTransitionInstances();
      
      // Look for a transition to a state without the property.  If we find it 
      // (lReturnVector.size() will not be 0), then bail out of the search.
      for (int i = 0; (0 == lReturnVector.size())
                   && (i < lTransitions.size()); i++)
      {
         TransitionInstance lTransitionInstance = 
            (TransitionInstance)lTransitions.get(i);

         if ((null != lTransitionInstance)
          && (lTransitionInstance.getCurrentState().getKey() == inState.getKey()))
         {
            State lNextState = lTransitionInstance.getNextState();
            SemanticProperty lProperty = 
               lNextState.getSemanticPropertyByName(inPropertyName);
            
            // A next state matches only when it has no property at all under this name. A property
            // that is present but has a null value does not count as missing.
            if (null == lProperty)
            {
               // The result has the same two-element layout as findTransitionToState: the
               // transition first, then the next state.
               lReturnVector.add(lTransitionInstance.getCurrentTransition());
               lReturnVector.add(lNextState);
            }
         }
      }
      
      return lReturnVector;
   }
   
   /**
    * Returns the state reached from the given state through the named
    * transition, or null if there is none.
    */
   public State getNextStateForTransition(
      State   inState,
      String  inTransitionName)
   {
      if ((null == inState)
       || (null == inTransitionName))
      {
         return null;
      }
      
      State lNextState = null;
      FlexibleStateModel lStateModel = (FlexibleStateModel) inState.getParent();
      Vector lTransitions = lStateModel.getTransitionInstances();
      
      // Look for the named transition out of the state.  If we find it 
      // (lNextState will not be null), then bail out of the search.
      for (int i = 0; (null == lNextState)
                   && (i < lTransitions.size()); i++)
      {
         TransitionInstance lTransitionInstance = 
            (TransitionInstance)lTransitions.get(i);

         // The name comparison is exact and case-sensitive. If several transitions out of the
         // state share the name, the first one in the model's list wins.
         if ((null != lTransitionInstance)
          && (lTransitionInstance.getCurrentState().getKey() == inState.getKey())
          && (lTransitionInstance.getCurrentTransition().getName().equals(inTransitionName)))
         {
            lNextState = lTransitionInstance.getNextState();
         }
      }
      
      return lNextState;
   }
}
