/*
 * Holds the tasks assigned to one resource, kept sorted by name, along with its calendar, category
 * and free-form properties. computeLoad splits a time window into fixed buckets, and computeBucket
 * measures the largest number of tasks running at once in each bucket, preferring actual over
 * scheduled times. computeFinish turns a start and a Duration into a finish through the resource's
 * calendar, the schedule's standard calendar, or plain addition. Task-list changes clear load data
 * here and in the owning ResourceCategory and mark every task's start time dirty. Sort and filter
 * changes ask the attached Schedule to redraw its Gantt view, and updateTaskOverloads flags tasks
 * whose scheduled intervals overlap.
 */
package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.io.Serializable;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class Resource implements Serializable
{
   private Vector m_tasks;
   private String m_name;
   private String m_category;
   
   private Calendar m_calendar;
   private boolean m_expand;
   private Schedule m_schedule;

   private ResourceCategory m_resourceCategory;
   private boolean m_filtered;
   /**
    * Hashtable rejects null keys and values, so setProperty with null data throws
    * NullPointerException.
    */
   private Hashtable m_properties;
   
   /**
    * Window fields used by computeLoad, which returns m_loadBuckets early only when it is non-null
    * and start, end and bucket size all match.
    */
   private transient float[] m_loadBuckets = null;
   private transient long m_loadStart = 0;
   private transient long m_loadEnd = 0;
   private transient long m_loadBucketSize = 0;

   /**
    * One task's span clipped to a bucket, a half-open interval whose fields computeBucket reads
    * directly.
    */
   class LoadInfo
   {
      private long m_start;
      private long m_end;
      
      public LoadInfo(long start, long end)
      {
         m_start = start;
         m_end = end;
      }
   }

   public Resource()
   {
      this(null, null, null);
   }

   public Resource(String name, String category, Calendar calendar)
   {
      m_tasks = new Vector();
      m_name = name;
      // A null category becomes "DEFAULT"; new resources start expanded and filtered, with no
      // ResourceCategory.
      if (category == null)
      {
         m_category = "DEFAULT";
      }
      else
      {
         m_category = category;
      }
      m_calendar = calendar;
      m_expand = true;
      m_resourceCategory = null;
      m_filtered = true;
      m_properties = new Hashtable();
   }

   protected void addTask(Task task)
   {
      // Duplicate tasks are ignored; otherwise the list is re-sorted by name, load data is
      // cleared, and every task, including the new one, is marked for start-time recomputation.
      if (m_tasks.contains(task))
      {
         return;
      }
      m_tasks.addElement(task);
      
      Collections.sort(m_tasks, new TaskNameComparison());
      
      clearLoadInfo();
      notifyTasks();
   }

   protected void clearLoadInfo()
   {
      m_loadBuckets = null;
      // The category's averaged load is built from this resource's buckets, so it is cleared as
      // well.
      if (m_resourceCategory != null)
      {
         m_resourceCategory.clearLoadInfo();
      }
   }

   /**
   * Intended to copy the data from the given Resource to this one.
   * Maintenence Warning: This method currently copies nothing
   * from the given Resource.
   */
   protected void copyFrom(Resource source)
   {
   }

   private float computeBucket(long start, long end)
   {
      float v = 0;

      float size = end - start;

      Vector v2 = new Vector();
      
      // Spans are half-open: a task ending exactly at the bucket start, or starting exactly at its
      // end, matches none of the four cases below and adds nothing.
      for (int t = 0; t < m_tasks.size(); t++)
      {
         Task task = (Task)m_tasks.elementAt(t);
         long tStart = task.getScheduledStartTime().toLong();
         long tEnd = task.getScheduledFinishTime().toLong();
         // Actual times replace scheduled ones only when both are present; a task with only an
         // actual start still uses its scheduled span.
         if (task.getActualStart() != null && task.getActualFinish() != null)
         {
            tStart = task.getActualStart().toLong();
            tEnd = task.getActualFinish().toLong();
         }
         
         // task covers the whole bucket
         if ( tStart <= start && tEnd >= end)
         {
            v2.addElement(new LoadInfo(start, end));
         }
         // start in bucket, end after bucket
         else if ( (tStart >= start && tStart < end) &&
              tEnd >= end)
         {
            v2.addElement(new LoadInfo(tStart, end));
         }
         // start before bucket, ends in bucket
         else if ( tStart <= start && (tEnd > start &&
              tEnd <= end) )
         {
            v2.addElement(new LoadInfo(start, tEnd));
         }
         // start and end of task in the bucket
         else if ( (tStart >= start && tStart < end) &&
              (tEnd > start && tEnd <= end) )
         {
            v2.addElement(new LoadInfo(tStart, tEnd));
         }
      }

      // Each span counts itself plus the other spans covering its start point, and the peak
      // concurrency is the largest such count. Returns 0 when no task
      // touches the bucket.
      for (int t = 0; t < v2.size(); t++)
      {
         float x = 1;

         LoadInfo info1 = (LoadInfo)v2.elementAt(t);
         
         for (int t2 = 0; t2 < v2.size(); t2++)
         {
            LoadInfo info2 = (LoadInfo)v2.elementAt(t2);
            // Example: bucket [0,100) with clipped spans A [0,60) and B [30,100); A's start 0 lies
            // in no other span, giving 1, while B's start 30 lies inside A, giving 2, so the
            // bucket load is 2.
            if (t2 != t && info2.m_start <= info1.m_start && info1.m_start < info2.m_end)
            {
               x++;
            }
         }

         v = Math.max(v, x);
      }

      return v;
   }
   
   protected Time computeFinish(Time start, Duration duration)
   {
      Time finish = null;
      
      Duration d = null;
      // Calendar precedence: the resource's own calendar first, then the schedule's standard
      // calendar, and plain Duration addition only when neither exists.
      if ( m_calendar == null && m_schedule == null)
      {
         finish = duration.addDurationAndTime(start);
      }
      else if (m_calendar == null)
      {
         Calendar cal = m_schedule.getStandardCalendar();
         if ( cal == null)
         {
            finish = duration.addDurationAndTime(start);
         }
         else
         {
            finish = cal.computeWorkEnd(start, duration);
         }
      }
      else
      {
         finish = m_calendar.computeWorkEnd(start, duration);
      }
   
      return finish;
   }
   
   protected float[] computeLoad(Time startTime, Time endTime, long bucketSize)
   {
      long start = startTime.toLong();
      long end = endTime.toLong();
      if (m_loadBuckets != null && m_loadStart == start && 
         m_loadEnd == end && m_loadBucketSize == bucketSize)
      {
         return m_loadBuckets;
      }
      m_loadStart = start;
      m_loadEnd = end;
      m_loadBucketSize = bucketSize;

      // Clears the owning category's stored buckets, which are averaged from this resource's load.
      if (m_resourceCategory != null)
      {
         m_resourceCategory.clearLoadInfo();
      }
      
      // The bucket count rounds up, so the last bucket may run past end; e.g. start 0, end 250 and
      // size 100 give three buckets [0,100), [100,200) and [200,300). bucketSize must be positive.
      int extraBuckets = (int)Math.ceil((double)(end - start) / (double)bucketSize);
      long newEnd = start + extraBuckets * bucketSize;
      float[] buckets = new float[extraBuckets];

      long bStart = start;
      long bEnd = start + bucketSize;
      
      for (int t =0; t < buckets.length; t++)
      {
         // Each bucket is measured on its own; the value is a peak task count, not a fraction of
         // capacity.
         buckets[t] = computeBucket(bStart, bEnd);
         bStart = bEnd;
         bEnd += bucketSize;
      }
      return buckets;
   }
   
   public void deleteProperty(String name)
   {
      m_properties.remove(name);
   }
   
   public Calendar getCalendar()
   {
      return m_calendar;
   }
   
   public String getCategory()
   {
      return m_category;
   }
   
   protected boolean getExpand()
   {
      return m_expand;
   }
   
   public String getName()
   {
      return m_name;
   }
   
   public Object getProperty(String name)
   {
      return m_properties.get(name);
   }
   
   public ResourceCategory getResourceCategory()
   {
      return m_resourceCategory;
   }
   
   protected Schedule getSchedule()
   {
      return m_schedule;
   }

   /**
    * Returns the internal Vector, not a copy, so changes made through it bypass sorting, load
    * clearing and dirty marking.
    */
   public Vector getTasks()
   {
      return m_tasks;
   }

   public boolean isFiltered()
   {
      return m_filtered;
   }

   protected void notifyTasks()
   {
      // Marks every assigned task's start time dirty; called after calendar and task-list changes.
      for (int t = 0; t < m_tasks.size(); t++)
      {
         ((Task)m_tasks.elementAt(t)).setDirtyStartTime();
      }
   }
   
   protected void removeTask(Task task)
   {
      int idx = m_tasks.indexOf(task);
      if ( idx >= 0)
      {
         m_tasks.removeElementAt( idx );
         clearLoadInfo();
         notifyTasks();
         // The removed task is no longer in m_tasks, so it is marked dirty separately.
         task.setDirtyStartTime();
      }
   }
   
   protected void setCalendar(Calendar calendar)
   {
      m_calendar = calendar;
      notifyTasks();
   }
   
   protected void setCategory(String category)
   {
      m_category = category;
   }
   
   protected void setExpand(boolean expand)
   {
      m_expand = expand;
   }
   
   public void setFiltered(boolean filtered)
   {
      // The Gantt view is redrawn only when the flag actually changes and a schedule is attached.
      if ( filtered != m_filtered)
      {
         m_filtered = filtered;
         if (m_schedule != null)
         {
            m_schedule.updateGantt();
         }
      }
   }
   
   protected void setName(String name)
   {
      // Renames only when the resource is attached to a schedule and no resource already has the
      // new name; otherwise the call is silently ignored.
      if ( m_schedule != null && m_schedule.getResource(name) == null)
      {
         m_name = name;
      }
   }
   
   public void setProperty(String name, Object data)
   {
      m_properties.put(name, data);
   }
   
   protected void setResourceCategory(ResourceCategory category)
   {
      m_resourceCategory = category;
   }

   protected void setSchedule(Schedule schedule)
   {
      m_schedule = schedule;
   }

   public void sortTasksByName()
   {
      Collections.sort(m_tasks, new TaskNameComparison());
      if (m_schedule != null)
      {
         m_schedule.updateGantt();
      }
   }
   
   public void sortTasksByFinishTime()
   {
      Collections.sort(m_tasks, new TaskFinishTimeComparison());
      if (m_schedule != null)
      {
         m_schedule.updateGantt();
      }
   }
   
   public void sortTasksByStartTime()
   {
      Collections.sort(m_tasks, new TaskStartTimeComparison());
      if (m_schedule != null)
      {
         m_schedule.updateGantt();
      }
   }
   
   /**
    * Intervals are half-open, so [0,10) and [10,20) do not overlap. The equality test catches
    * identical zero-length tasks, such as two at [5,5), which the other two tests reject. Only
    * scheduled times are used, unlike computeBucket.
    */
   private boolean tasksOverlap(Task t1, Task t2)
   {
      long s1 = t1.getScheduledStartTime().toLong();
      long e1 = t1.getScheduledFinishTime().toLong();
      long s2 = t2.getScheduledStartTime().toLong();
      long e2 = t2.getScheduledFinishTime().toLong();
      
      if ( s1 == s2 && e1 == e2)
      {
         return true;
      }
      if ( s1 <= s2 && s2 < e1)
      {
         return true;
      }
      if ( s2 <= s1 && s1 < e2)
      {
         return true;
      }
      return false;
   }

   public String toString()
   {
      return m_name;
   }
   
   protected void updateTaskOverloads()
   {
      // All flags are cleared first, so a task that no longer overlaps anything loses a stale
      // flag.
      for (int t = 0; t < m_tasks.size(); t++)
      {
         Task t1 = (Task)m_tasks.elementAt(t);
         t1.setCausesOverload(false);
      }
      
      // Each unordered pair is tested once, and both members of an overlapping pair are flagged.
      for (int t = 0; t < m_tasks.size()-1; t++)
      {
         Task t1 = (Task)m_tasks.elementAt(t);
         
         for (int t2 = t+1; t2 < m_tasks.size(); t2++)
         {
            Task t3 = (Task)m_tasks.elementAt(t2);
            
            if (tasksOverlap(t1, t3))
            {
               t1.setCausesOverload(true);
               t3.setCausesOverload(true);
            }
         }
      }
   }
}
