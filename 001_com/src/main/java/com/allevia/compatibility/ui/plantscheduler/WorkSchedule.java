package com.allevia.compatibility.ui.plantscheduler;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A named list of daily WorkBlocks; the constructor fills in default shifts of 8:00 to 12:00 and
 * 13:00 to 17:00.
 */
public class WorkSchedule implements Serializable {

  /**
   *  WorkSchedule constructor.
   * @param name A string to associate with the schedule.
   */
  public WorkSchedule(String name){
      setName(name);

      // add some times
      WorkBlock[] shifts = new WorkBlock[2];
      shifts[0] = new WorkBlock(8, 0, 12, 0);
      shifts[1] = new WorkBlock(13, 0, 17, 0);
      setShifts(shifts);
  }


  /** Returns a cloned copy of this object. */
  public Object clone() {
      return duplicate();
  }


  /** Returns a cloned copy of this object. */
  public WorkSchedule duplicate() {
      WorkSchedule result = new WorkSchedule(m_name);
      // The new schedule already has the default shifts, so they are removed before copying this
      // schedule's shifts.
      result.getShifts().removeAllElements();

      // Copy shift times
      WorkBlock shift;
      Enumeration e = getShifts().elements();
      while ( e.hasMoreElements() )
      {
          shift = (WorkBlock)e.nextElement();
          // Each block is copied so later edits to the copy's shifts leave this schedule
          // unchanged.
          result.getShifts().addElement( shift.duplicate() );
      }
      return result;
  }

  /** @return a double representing the number of hours in this schedule. */
  public double getHoursPerDay() {
      double hours = 0;
      Enumeration e = getShifts().elements();

      while ( e.hasMoreElements() )
      {
         WorkBlock shift = (WorkBlock)e.nextElement();
         // Overlapping shifts are counted twice because lengths are only added up.
         hours += shift.getLength();
      }
      return hours;
  }

  /** getName method.
      @return The name of this schedule. */
  public String getName() {
      return m_name;
  }


  /** Get a vector of WorkBlock elements representing the various times during a
      day where the machine can do work.  */
  public Vector getShifts() {
      // Created lazily so that a schedule given a null vector still returns a usable list.
      if (m_shifts == null)
          m_shifts = new Vector();

      return m_shifts;
  }

  /** The name of this schedule to give to the user to help identify it. */
  public void setName(String name) {
      m_name = name;
  }

  /** Set the vector of WorkBlock elements representing the various shift times during
      a day where the machine can do the work.  */
  public void setShifts(Vector shifts) {
      // The vector is stored as given, not copied, so the caller shares it with this schedule.
      m_shifts = shifts;
  }


  /** Set the array of WorkBlock elements representing the various shift times during
      a day where the machine can do the work.  */
  public void setShifts(WorkBlock[] shifts) {
      // Replaces rather than appends; in-place editing means a vector passed earlier to setShifts
      // is changed too.
      getShifts().removeAllElements();

      for (int i = 0; i < shifts.length; ++i)
          getShifts().addElement(shifts[i]);
  }

  /** Return the name of this schedule. */
  public String toString() {
      return getName();
  }

  ////////////////////////////////////////////////////////////////////////////////
  // Data members
  ////////////////////////////////////////////////////////////////////////////////

  private String m_name;
  private Vector m_shifts;
}
