/*
 * Groups resources under one category, keeps them ordered by their category string, and averages
 * their per-bucket loads over a time window. Adding or removing a resource sets or clears that
 * resource's back-reference. Resource clears the load stored here when its own task list or load
 * window changes.
 */
package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.io.Serializable;
import java.util.Vector;

public class ResourceCategory implements Serializable
{
   private String m_category;
   private Vector m_resources;
   
   private boolean m_expand = true;
   
   private transient float[] m_loadBuckets = null;
   private transient long m_loadStart = 0;
   private transient long m_loadEnd = 0;
   private transient long m_loadBucketSize = 0;

   public ResourceCategory()
   {
      this(null);
   }
   
   public ResourceCategory(String category)
   {
      m_category = category;
      m_resources = new Vector();
      // Overrides the field initializer, so new categories start collapsed.
      m_expand = false;
   }
   
   protected void addResource(Resource resource)
   {
      if ( !m_resources.contains(resource) )
      {
         // Inserts before the first resource whose category string sorts after the new one; equal
         // strings go after existing entries, keeping insertion order among ties.
         for (int t = 0; t < m_resources.size(); t++)
         {
            Resource r = (Resource)m_resources.elementAt(t);
            if (resource.getCategory().compareTo(r.getCategory()) < 0)
            {
               m_resources.insertElementAt(resource, t);
               resource.setResourceCategory(this);
               return;
            }
         }
         m_resources.addElement(resource);
         resource.setResourceCategory(this);
      }
   }
   
   protected void clearLoadInfo()
   {
      m_loadBuckets = null;
   }

   protected float[] computeLoad(Time startTime, Time endTime, long bucketSize)
   {
      long start = startTime.toLong();
      long end = endTime.toLong();
      // Returns the stored result when window and bucket size match; Resource.clearLoadInfo nulls
      // it to force recomputation.
      if (m_loadBuckets != null && m_loadStart == start && 
         m_loadEnd == end && m_loadBucketSize == bucketSize)
      {
         return m_loadBuckets;
      }
      m_loadStart = start;
      m_loadEnd = end;
      m_loadBucketSize = bucketSize;

      if ( m_resources.size() == 0)
      {
         // With no resources every bucket is zero, and the array is sized with the same round-up
         // as Resource.computeLoad.
         m_loadBuckets = new float[(int)Math.ceil((double)(end - start) / (double)bucketSize)];
      }
      else
      {
         // Sums into the array returned for the first resource, then divides each bucket by the
         // resource count r; e.g. two resources with loads 2 and 1 in a bucket give 1.5.
         float[] loads = ((Resource)m_resources.elementAt(0)).computeLoad(startTime, endTime, bucketSize);
         int r = 1;
         for (int t = 1; t < m_resources.size(); t++)
         {
            float[] rLoads = ((Resource)m_resources.elementAt(t)).computeLoad(startTime, endTime, bucketSize);
            for (int t2 = 0; t2 < rLoads.length; t2++)
            {
               loads[t2] += rLoads[t2];
            }
            r++;
         }
         for (int t = 0; t < loads.length; t++)
         {
            loads[t] /= r;
         }
         m_loadBuckets = loads;
      }
      return m_loadBuckets;
   }
   
   public String getCategory()
   {
      return m_category;
   }
   
   protected boolean getExpand()
   {
      return m_expand;
   }
   
   protected float[] getLoadBuckets()
   {
      return m_loadBuckets;
   }
   
   public Vector getResources()
   {
      return m_resources;
   }
   
   protected void removeResource(Resource resource)
   {
      int idx = m_resources.indexOf(resource);
      if (idx >= 0)
      {
         m_resources.removeElementAt(idx);
         // Clears the back-reference, so the resource no longer clears load data stored here.
         resource.setResourceCategory(null);
      }
   }
   
   protected void setCategory(String category)
   {
      m_category = category;
   }
   
   protected void setExpand(boolean expand)
   {
      m_expand = expand;
   }
   
   protected void setLoadBuckets(float[] loadBuckets)
   {
      m_loadBuckets = loadBuckets;
   }
}
