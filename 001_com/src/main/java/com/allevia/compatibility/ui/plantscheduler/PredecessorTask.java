/*
 * Links a task to a predecessor Task under a finish-to-start or start-to-start constraint. It
 * holds a base offset and a separate adjustment offset, each as a Duration object.
 * getConstraintStartTime adds base plus adjustment to the predecessor's scheduled finish or start,
 * while getBaseConstraintStartTime adds the base alone. The duration and constraint setters
 * replace the stored value rather than mutate it, mark the held task's start time dirty, and then
 * notify registered PropertyChangeListeners with the old and new values. Negative adjustments are
 * clamped to zero unless allowNegativeAdjust is set.
 */
package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class PredecessorTask implements Serializable
{
   /**
    * Constraint codes compared against m_constraint by value; any other value makes both
    * start-time getters return null.
    */
   static public int FINISH_TO_START = 0;
   static public int START_TO_START = 1;
   
   private Task m_task = null;
   private int m_constraint = FINISH_TO_START;
   private Duration m_baseDuration = new Duration();
   private Duration m_adjustDuration = new Duration();
   private boolean m_allowNegativeAdjust = false;
   /**
    * Transient, so it is null after deserialization, and each method that touches it recreates it
    * first; listeners are therefore not carried across serialization or duplicate().
    */
   private transient EventListenerList m_handler = new EventListenerList();   
   
   public PredecessorTask()
   {
   }
   
   /**
    * Exceptions from building the Duration propagate to the caller; because
    * setBaseConstraintDuration assigns only after the Duration is built, a failed parse leaves the
    * default base duration in place.
    */
   public PredecessorTask(Task task, int constraint, String constraintDuration) throws Exception
   {
      m_task = task;
      m_constraint = constraint;
      try
      {
         setBaseConstraintDuration(constraintDuration);
      }
      catch (Exception e)
      {
         throw e;
      }
   }
   
   public PredecessorTask(Task task, int constraint, long duration, String durationUnits)
   {
      m_task = task;
      m_constraint = constraint;
      setLongBaseConstraintDuration(duration, durationUnits);
   }
   
   public void addPropertyChangeListener(PropertyChangeListener listener)
   {
      if (m_handler == null)
      {
         m_handler = new EventListenerList();
      }
      m_handler.add(PropertyChangeListener.class, listener);
   }
   
   public void clearAdjust()
   {
      setLongAdjustConstraintDuration(0,"h");      
   }

   /**
    * Copies task, constraint, base and adjustment values and the negative flag, but not listeners;
    * the adjustment is assigned directly, so the copy skips the clamping, dirty marking and change
    * event of the setter.
    */
   protected PredecessorTask duplicate()
   {
      PredecessorTask pt = new PredecessorTask(m_task, m_constraint, 
         m_baseDuration.getLongDuration(), m_baseDuration.getDurationUnits());

      pt.m_adjustDuration = m_adjustDuration.duplicate();
      pt.m_allowNegativeAdjust = m_allowNegativeAdjust;
      return pt;
   }
   
   public boolean getAllowNegativeAdjust()
   {
      return m_allowNegativeAdjust;
   }
   
   public int getConstraint()
   {
      return m_constraint;
   }
   
   public String getAdjustConstraintDuration()
   {
      return m_adjustDuration.toString();
   }
   
   protected Duration getAdjustDuration()
   {
      return m_adjustDuration;
   }
   
   public String getBaseConstraintDuration()
   {
      return m_baseDuration.toString();
   }
   
   protected Duration getBaseDuration()
   {
      return m_baseDuration;
   }   
   
   /**
    * Uses the same anchor as getConstraintStartTime but ignores the adjustment, so it reports the
    * unadjusted offset.
    */
   public Time getBaseConstraintStartTime()
   {
      Time start = null;
      if (m_task != null)
      {
         if (m_constraint == FINISH_TO_START)
         {
            start = m_task.getScheduledFinishTime().add( getLongBaseConstraintDuration() );
         }
         else if (m_constraint == START_TO_START)
         {
            start = m_task.getScheduledStartTime().add( getLongBaseConstraintDuration() );
         }         
      }
      return start;
   }   
   
   /**
    * Example: base 7200 and adjust -1800 as long values give the predecessor's scheduled finish
    * (FINISH_TO_START) or start (START_TO_START) plus 5400; returns null with no task or with an
    * unknown constraint code.
    */
   public Time getConstraintStartTime()
   {
      Time start = null;
      if (m_task != null)
      {
         if (m_constraint == FINISH_TO_START)
         {
            start = m_task.getScheduledFinishTime().add( getLongTotalConstraintDuration() );
         }
         else if (m_constraint == START_TO_START)
         {
            start = m_task.getScheduledStartTime().add( getLongTotalConstraintDuration() );
         }
      }
      return start;
   }
   
   public long getLongAdjustConstraintDuration()
   {
      return m_adjustDuration.getLongDuration();
   }
   
   public long getLongBaseConstraintDuration()
   {
      return m_baseDuration.getLongDuration();
   }
   
   public long getLongTotalConstraintDuration()
   {
      return getLongBaseConstraintDuration() + getLongAdjustConstraintDuration();
   }
   
   public Task getTask()
   {
      return m_task;
   }
   
   protected void firePropertyChange(String name, boolean oldVal, boolean newVal)
   {
      firePropertyChange(name, new Boolean(oldVal), new Boolean(newVal));
   }
   
   protected void firePropertyChange(String name, int oldVal, int newVal)
   {
      firePropertyChange(name, new Integer(oldVal), new Integer(newVal));
   }
   
   protected void firePropertyChange(String name, Object oldVal, Object newVal)
   {
      invoke( new PropertyChangeEvent(this, name, oldVal, newVal) );
   }
   
   private void invoke(PropertyChangeEvent event)
   {
      if (m_handler == null)
      {
         m_handler = new EventListenerList();
      }
   
      EventListener[] listeners = m_handler.getListeners( PropertyChangeListener.class );
      // Walks the array from the end, so the most recently added listener hears the event first.
      for (int i = listeners.length - 1; i >= 0; i--)
      {
         ( (PropertyChangeListener)listeners[i] ).propertyChange(event);
      }
   }

   public void removePropertyChangeListener(PropertyChangeListener listener)
   {
      if (m_handler == null)
      {
         m_handler = new EventListenerList();
      }
      m_handler.remove(PropertyChangeListener.class, listener);
   }
   
   public void setAllowNegativeAdjust(boolean v)
   {
      // Fires the event even when the flag does not change; turning the flag off first resets an
      // existing negative adjustment to zero hours, which fires its own event before this one.
      boolean oldVal = m_allowNegativeAdjust;
      m_allowNegativeAdjust = v;
      if ( !m_allowNegativeAdjust && m_adjustDuration.getLongDuration() < 0)
      {
         setLongAdjustConstraintDuration(0,"h");         
      }
      firePropertyChange("allowNegativeAdjust", oldVal, m_allowNegativeAdjust);
   }

   public void setConstraint(int constraint)
   {
      // Requires m_task to be non-null, since the dirty mark is sent to it directly; the same
      // holds for every duration setter below.
      if (m_constraint != constraint)
      {
         int oldVal = m_constraint;
         m_constraint = constraint;
         m_task.setDirtyStartTime();
         firePropertyChange("constraint", oldVal, m_constraint);
      }
   }
   public void setAdjustConstraintDuration(String dur)
   {
      if ( dur == null)
      {
         dur = "0.0h";
      }
      // Compares the textual forms ignoring case, so a string matching the current text changes
      // nothing and fires no event; null is treated as "0.0h".
      if ( !m_adjustDuration.toString().equalsIgnoreCase(dur) )
      {
         Duration oldVal = m_adjustDuration;
         m_adjustDuration = new Duration(dur);

         // A negative result is replaced by a default Duration instead of being rejected, and the
         // event reports that replacement as the new value.
         if (m_adjustDuration.getLongDuration() < 0 && !m_allowNegativeAdjust)
         {
            m_adjustDuration = new Duration();
         }

         m_task.setDirtyStartTime();
         firePropertyChange("adjustConstraintDuration", oldVal, m_adjustDuration);
      }
   }
   
   public void setBaseConstraintDuration(String dur) throws Exception
   {
      if (dur == null)
      {
         dur = "0.0h";
      }
      try
      {
         // The Duration is built before assignment, so a parse exception leaves the old base in
         // place, marks nothing dirty and fires no event.
         if ( !m_baseDuration.toString().equalsIgnoreCase(dur) )
         {
            Duration oldVal = m_baseDuration;
            m_baseDuration = new Duration(dur);
            m_task.setDirtyStartTime();
            firePropertyChange("baseConstraintDuration", oldVal, m_baseDuration);
         }
      }
      catch (Exception e)
      {
         throw e;
      }
   }
   
   public void setLongAdjustConstraintDuration(long dur, String units)
   {
      // Clamping happens before the comparison, so with negatives disallowed a request of -5
      // becomes 0 and does nothing if the adjustment is already 0.
      if ( !m_allowNegativeAdjust && dur < 0)
      {
         dur = 0;
      }
      // Only the long values are compared; a call with the same amount but different units keeps
      // the old Duration and its units, and the base setter below behaves the same way.
      if (dur != m_adjustDuration.getLongDuration())
      {
         Duration oldVal = m_adjustDuration;
         m_adjustDuration = new Duration(dur, units);
         m_task.setDirtyStartTime();
         firePropertyChange("longAdjustConstraintDuration", oldVal, m_adjustDuration);
      }
   }
   
   public void setLongBaseConstraintDuration(long dur, String units)
   {
      if ( dur != m_baseDuration.getLongDuration() )
      {
         Duration oldVal = m_baseDuration;
         m_baseDuration = new Duration(dur, units);
         m_task.setDirtyStartTime();
         firePropertyChange("longBaseConstraintDuration", oldVal, m_baseDuration);
      }
   }
   
   /**
    * Unlike the other setters, fires even when the task is unchanged and marks no start time
    * dirty.
    */
   public void setTask(Task task)
   {
      Task oldVal = m_task;
      m_task = task;
      firePropertyChange("task", oldVal, m_task);
   }
}
