package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Keyed;

//=============================================================================
//IAccessControlManager
//=============================================================================
/**
* Define a set of functionality to support access
* control manipulation on a managed object which may be under access
* control.
* This interface defines the set of operations that may be
* performed on an object which has access control information.
*/
public interface IAccessControlManager {
  /** 
    * Change the access level of an object.
    * @param newLevel the new access level
    */
  void changeAccessLevel(Keyed object, short newLevel, AccessPrivilege parms)
    throws AlleviaException;
  
  /**
  * Check in an object.
  * @param doUpdate update the object passed in
  */
  void checkIn(Keyed object, boolean doUpdate, AccessPrivilege parms)
    throws AlleviaException;
  
  /** 
    * Check out an object.
    * @param doPopulate update the object passed in
    */
  void checkOut(Keyed object, boolean doPopulate, AccessPrivilege parms)
    throws AlleviaException;
  
  /** 
    * Undoes a checkout operation if the object is checked out.
    * The object is repopulated to reflect the undo operation.
    */
  void undoCheckOut(Keyed object, AccessPrivilege parms) 
    throws AlleviaException;
}
