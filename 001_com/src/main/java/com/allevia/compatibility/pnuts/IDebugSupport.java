package com.allevia.compatibility.pnuts;

import com.allevia.compatibility.ui.CComponent;
import com.talvaria.eventmanager.sheet.EventDefinition;

import java.util.ArrayList;

/**
 * Specifies debugging requirements for subroutine runner classes. Useful for
 * writing subroutine runners that support running and debugging of subroutines
 * in an external viewer.
 */
public interface IDebugSupport
{
   /**
    * Clears all breakpoints found.
    */
   void clearAllBreakpoints();


   /**
    * Returns list of all breakpoints set for a given control and event name.
    *
    * @return     An <code>ArrayList</code> of breakpoints for a particular control, event combination.
    * @param ctrl Control to check breakpoints for
    * @param eventName Name of the event for which to retrieve breakpoints.
    */
   ArrayList getBreakpoints(CComponent ctrl, String eventName);


   /**
    * Finds all the breakpoints set in the source code area of a particular
    * event.
    *
    * @param eventDef event for which the breakpoints are required.
    * @return <code>ArrayList</code> of breakpoints found.
    */
   ArrayList getBreakpoints(EventDefinition eventDef);


   /**
    * Returns list of all breakpoints set for a given subroutine.
    *
    * @param routineName <code>String</code> name of subroutine to retrieve breakpoints for.
    * @return <code>ArrayList</code> of breakpoints for a particular subroutine.
    */
   ArrayList getBreakpoints(String routineName);


   /**
    * Sets all breakpoint line markers at once for a given control and
    * event
    *
    * @param ctrl Control for which to set the breakpoints.
    * @param eventName Name of the event for which to set the breakpoints.
    * @param breakpoints <code>ArrayList</code> of breakpoints to set.
    */
   void setBreakpoints(CComponent ctrl, String eventName, ArrayList breakpoints);


   /**
    * Sets all breakpoint line markers at once.
    *
    * @param eventDef Event for which breakpoints are required
    * @param breakpoints <code>ArrayList</code> of breakpoints to set.
    */
   void setBreakpoints(EventDefinition eventDef, ArrayList breakpoints);


   /**
    * Sets all breakpoint line markers at once for a given subroutine.
    *
    * @param routineName <code>String</code> name of the subroutine for which to set breakpoints.
    * @param breakpoints <code>ArrayList</code> of breakpoints to set.
    */
   void setBreakpoints(String routineName, ArrayList breakpoints);


   /**
    * Shows a particular exception.
    *
    * @param ex Exception to show.
    */
   void showException(Exception ex);


   /**
    * Shows method help doc.
    *
    * @param cls Class type of the object on which the method operates.
    * @param method Name of method for which to display help.
    */
   void showMethodHelp(Class cls, String method);
}
