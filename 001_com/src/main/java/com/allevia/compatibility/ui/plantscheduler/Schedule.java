package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Schedule object.  A schedule object represents a collection of jobs and
 * resources.   There are methods to create new jobs, resources and resource
 * categories as well as removing jobs and resources.
 */
public class Schedule implements Serializable {
    /**
     * The data for this schedule.
     * @serial
     */
    private Vector m_jobs;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private Vector m_resources;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private Vector m_resourceCategories;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private Calendar m_standard;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private long m_longStartTime;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private long m_longEndTime;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private boolean m_bulkAdd;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private String m_name;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private Hashtable m_properties;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private boolean m_collapseNewJobs;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private boolean m_collapseNewResources;
    
    /**
     * The data for this schedule.
     * @serial
     */
    private boolean m_collapseNewCategories;
    
    /**
     * The gantt charts that this schedule is associated with.
     */
    private transient GanttChart m_jobGantt;
    
    /**
     * The gantt charts that this schedule is associated with.
     */
    private transient GanttChart m_resourceGantt;
    
    /**
     * The gantt charts that this schedule is associated with.
     */
    private transient GanttChart m_utilizationGantt;
    
    /**
     * The resource calendar that this schedule is associated with.
     */
    private transient ResourceCalendar m_resourceCalendar;
    
    /**
     * The start time, rebuilt from m_longStartTime when needed.
     */
    private transient Time m_startTime = null;
    
    /**
     * The end time, rebuilt from m_longEndTime when needed.
     */
    private transient Time m_endTime = null;
    
    
    /**
     * Construct an empty schedule with no jobs or resources.  The initial
     * date range is set for the next year.
     */
    public Schedule() {
        // Only the long start and end values, the calendar, the lists, the name, the properties
        // and the flags are serialized. The Time objects and every gantt or calendar link are
        // transient and start out null after deserialization.
        m_jobs = new Vector();
        m_resources = new Vector();
        m_resourceCategories = new Vector();
        m_standard = new Calendar();
        m_jobGantt = null;
        m_resourceGantt = null;
        m_utilizationGantt = null;
        m_resourceCalendar = null;
        m_startTime = new Time();
        // The default range runs one year from the moment of construction. The long copies below
        // are taken from the same Time objects, so the two representations agree.
        m_endTime = m_startTime.addYears(1);
        m_longStartTime = m_startTime.toLong();
        m_longEndTime = m_endTime.toLong();
        m_name = "schedule";
        m_properties = new Hashtable();   // default size is 11
        m_collapseNewJobs = false;
        m_collapseNewResources = false;
        m_collapseNewCategories = false;
    }
    
    /**
     * Add the resource to the schedule.  The resources are maintained in sorted order,
     * by name.
     */
    private void addResource(Resource res) {
        // Membership is tested through Vector.contains, so this check uses Resource.equals rather
        // than the name. createResource guards against duplicate names before it reaches this
        // point.
        if (m_resources.contains(res)) {
            return;   // already added
        }
        // The name "added" reads backwards. It stays true when no larger name was found, so the
        // resource still has to be appended at the end.
        boolean added = true;
        for (int i=0; i < m_resources.size(); i++) {
            Resource curRes = (Resource) m_resources.elementAt(i);
            // The resource is inserted before the first entry whose name sorts after it. This
            // keeps m_resources in ascending String.compareTo order. Equal names fall through to
            // later entries.
            if (res.getName().compareTo(curRes.getName()) < 0) {
                m_resources.insertElementAt(res, i);
                res.setSchedule(this);
                added = false;
                break;
            }
        }

        if (added) {
            m_resources.addElement(res);
            res.setSchedule(this);
        }
        // This creates the category if it does not exist yet, which may add a new entry to
        // m_resourceCategories. A null category goes into "DEFAULT".
        ResourceCategory cat = getResourceCategory(res.getCategory());
        cat.addResource(res);

        // The resource calendar's selection list is rebuilt only while a calendar is attached.
        if (m_resourceCalendar != null) {
            m_resourceCalendar.setupCalendarSelections();
        }
    }


    /**
     * Return a clone of the object.
     * @return a clone of the object, as an Object.
     */
    public Object clone() {
        // The new Schedule brings its own default one-year range and empty lists. Each field is
        // then overwritten from this one, except the collapse flags, which keep their defaults.
        Schedule s = new Schedule();
        
        s.m_standard = (Calendar) m_standard.clone();
        s.m_longStartTime = m_longStartTime;
        s.m_longEndTime = m_longEndTime;
        s.m_startTime = null;
        s.m_endTime = null;
        s.m_bulkAdd = m_bulkAdd;
        s.m_name = m_name;
        
        // clone jobs and tasks
        for (int i=0; i < m_jobs.size(); i++) {
            Job curJob = (Job) m_jobs.elementAt(i);
            // The clone starts out with no jobs, so createJob never returns null here. The job is
            // created under the clone so that it belongs to the new schedule before its contents
            // are copied.
            Job cloneJob = s.createJob(curJob.getName());
            cloneJob.copyFrom(curJob);
        }
        
        // clone resources
        Calendar c;
        for (int i=0; i < m_resources.size(); i++) {
            Resource curRes = (Resource) m_resources.elementAt(i);
            // Each resource calendar is duplicated so the clone does not share it with the
            // original. The standard calendar was cloned above for the same reason.
            c = (curRes.getCalendar() == null) ? null : curRes.getCalendar().duplicate();
            Resource cloneRes = s.createResource(curRes.getName(), curRes.getCategory(), c);
            // createResource returns null when the name already exists in the clone. A resource
            // with a repeated name would therefore be dropped rather than copied.
            if (cloneRes != null) {
                cloneRes.copyFrom(curRes);
            }
        }
        
        // clone property list
        Enumeration keys = m_properties.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object obj = m_properties.get(key);
            s.m_properties.put(key, obj);
        }
        return s;
    }


    /**
     * Collapse all jobs, system-wide, within this schedule object.
     */
    public void collapseAllJobs() {
        collapseJobs(m_jobs);
    }

    /**
     * Collapse all resources, system-wide, within this schedule object.
     */
    public void collapseAllResources() {
        collapseResources(m_resources);
    }

    /**
     * Collapse all resource categories, system-wide, within this schedule object.
     */
    public void collapseAllResourceCategories() {
        collapseResourceCategories(m_resourceCategories);
    }
    
    /**
     * Collapse a vector of jobs, system-wide, within this schedule object.
     * @param jobList the vector of jobs to collapse.
     */
    public void collapseJobs(Vector jobList) {
        // A null list is ignored. Only the job gantt is redrawn, because that is the chart that
        // shows jobs.
        if (jobList == null) return;
        for (int i=0; i < jobList.size(); i++) {
            ((Job) jobList.elementAt(i)).setExpand(false);
        }
        if (m_jobGantt != null) {
            m_jobGantt.displaySchedule();
        }
    }
    
    /**
     * Collapse the vector of resources, system-wide, within this schedule object.
     * @param resourceList the vector of resources to collapse.
     */
    public void collapseResources(Vector resourceList) {
        // A null list is ignored, and only the resource gantt is redrawn.
        if (resourceList == null) return;
        for (int i=0; i < resourceList.size(); i++) {
            ((Resource) resourceList.elementAt(i)).setExpand(false);
        }
        if (m_resourceGantt != null) {
            m_resourceGantt.displaySchedule();
        }
    }
    
    /**
     * Collapse the vector of resource categories, system-wide, within this schedule object.
     * @param resCatList a vector of resource categories to be collapsed.
     */
    public void collapseResourceCategories(Vector resCatList) {
        // Categories are shown on the utilization gantt, so that is the only chart redrawn.
        if (resCatList == null) return;
        for (int i=0; i < resCatList.size(); i++) {
            ((ResourceCategory) resCatList.elementAt(i)).setExpand(false);
        }
        if (m_utilizationGantt != null) {
            m_utilizationGantt.displaySchedule();
        }
    }
    
    /**
     * Create a duration object.
     * @param s a string representing the duration.
     * @return a duration object.
     */
    public Duration createDuration(String s) {
        if (s == null) {
            throw new IllegalArgumentException("Null duration is not allowed");
        }
        Duration d = new Duration(s);
        return d;
    }
    
    /**
     * Create a job.
     * @param jobName the name of the job.
     * @return a job object, representing the new job, or null if a job
     *    with that name already exists.
     */
    public Job createJob(String jobName) {
        if (jobName == null) {
            throw new IllegalArgumentException("Null job name is not allowed");
        }
        Job newJob = null;
        // Job names are unique within the schedule. A duplicate name makes this method return null
        // instead of throwing.
        Job tmpJob = getJob(jobName);
        if (tmpJob == null) {
            newJob = new Job(jobName, this);
            // New jobs start expanded unless the collapse-new option is set. A later change to
            // that option does not affect jobs that already exist.
            newJob.setExpand(! m_collapseNewJobs);
            m_jobs.addElement(newJob);
            newJob.setSchedule(this);
        }
        return newJob;
    }
    
    /**
     * Create a resource and add it to this schedule.
     * @param name the name of the resource.
     * @param category the name of the category for this resource.
     * @param cal the calendar for this resource
     * @return the newly created resource, or null if a resource with that
     *    name already exists.
     */
    public Resource createResource(String name, String category, Calendar cal) {
        if (name == null) {
            throw new IllegalArgumentException("Null resource name is not allowed");
        }
        Resource newRes = null;
        Resource tmpRes = getResource(name);
        if (tmpRes == null) {
            // The category string is passed on unchanged. addResource maps a null category to
            // "DEFAULT".
            newRes = new Resource(name, category, cal);
            newRes.setExpand(! m_collapseNewResources);
            addResource(newRes);
        }
        return newRes;
    }
    
    
    /**
     * Delete a property from the list of properties maintained by this object.  The
     * property is only deleted if a property exists with the given name.
     * @param name the name of the property to be deleted.
     */
    public void deleteProperty(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Null property name is not allowed");
        }
        m_properties.remove(name);
    }
    
    
    /**
     * Release the gantt charts, calendars and other objects associated with
     * this schedule object.
     */
    protected void dispose() {
        m_jobGantt = null;
        m_resourceGantt = null;
        m_utilizationGantt = null;
        m_resourceCalendar = null;
        // The transient times are cleared here. They are rebuilt lazily from the long fields by
        // getStartTime and getEndTime, so the range itself is kept.
        m_startTime = null;
        m_endTime = null;
    }
    
    /**
     * Expand all jobs, system-wide, within this schedule object.
     */
    public void expandAllJobs() {
        expandJobs(m_jobs);
    }

    /**
     * Expand all resources, system-wide, within this schedule object.
     */
    public void expandAllResources() {
        expandResources(m_resources);
    }

    /**
     * Expand all resource categories, system-wide, within this schedule object.
     */
    public void expandAllResourceCategories() {
        expandResourceCategories(m_resourceCategories);
    }
    
    /**
     * Expand a vector of jobs, system-wide, within this schedule object.
     * @param jobList the vector of jobs to expand.
     */
    public void expandJobs(Vector jobList) {
        // A null list is ignored, and only the job gantt is redrawn.
        if (jobList == null) return;
        for (int i=0; i < jobList.size(); i++) {
            ((Job) jobList.elementAt(i)).setExpand(true);
        }
        if (m_jobGantt != null) {
            m_jobGantt.displaySchedule();
        }
    }
    
    /**
     * Expand the vector of resources, system-wide, within this schedule object.
     * @param resourceList the vector of resources to expand.
     */
    public void expandResources(Vector resourceList) {
        // A null list is ignored, and only the resource gantt is redrawn.
        if (resourceList == null) return;
        for (int i=0; i < resourceList.size(); i++) {
            ((Resource) resourceList.elementAt(i)).setExpand(true);
        }
        if (m_resourceGantt != null) {
            m_resourceGantt.displaySchedule();
        }
    }
    
    /**
     * Expand a vector of resource categories, system-wide, within this schedule object.
     * @param resCatList a vector of resource categories to be expanded.
     */
    public void expandResourceCategories(Vector resCatList) {
        // A null list is ignored, and only the utilization gantt is redrawn.
        if (resCatList == null) return;
        for (int i=0; i < resCatList.size(); i++) {
            ((ResourceCategory) resCatList.elementAt(i)).setExpand(true);
        }
        if (m_utilizationGantt != null) {
            m_utilizationGantt.displaySchedule();
        }
    }
    
    /**
     * Find the index of the specified job in the vector of job objects.
     * @param job a job object, represented by a Job.
     * @return the index of the job if found
     *    -1 if the job cannot be found
     */
    protected int findJobIndex(Job job) {
        return m_jobs.indexOf(job);
    }

    /**
     * Return whether new jobs created within this schedule are collapsed.
     * @return true if new jobs are collapsed.
     */
    public boolean getCollapseNewJobs() {
        return m_collapseNewJobs;
    }

    /**
     * Return whether new resources created within this schedule are collapsed.
     * @return true if new resources are collapsed.
     */
    public boolean getCollapseNewResources() {
        return m_collapseNewResources;
    }

    /**
     * Return whether new resource categories created within this schedule are collapsed.
     * @return true if new resource categories are collapsed.
     */
    public boolean getCollapseNewCategories() {
        return m_collapseNewCategories;
    }
    
    /**
     * Return the end time of the scheduler.
     * @return the end time, represented as a Time object.
     */
    public Time getEndTime() {
        if (m_endTime == null) {
            // This rebuilds the end time after deserialization or dispose. A stored value of 0 or
            // less gives null, and the next call tries again.
            m_endTime = (m_longEndTime > 0) ? new Time(m_longEndTime) : null;
        }
        return m_endTime;
    }
    
    /**
     * Find the job given the name of the job.
     * @param name the name of the desired job object.
     * @return the first job found with the specified name
     *    otherwise a null is returned.
     */
    public Job getJob(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Null job name is not allowed");
        }
        Job tmpJob;
        Job foundJob = null;
        for (int i=0; i < m_jobs.size(); i++) {
            tmpJob = (Job) m_jobs.elementAt(i);
            // The match is an exact, case-sensitive comparison, and the first match wins.
            // createJob keeps names unique, so there is only ever one.
            if (tmpJob.getName().equals(name)) {
                foundJob = tmpJob;
                break;
            }
        }
        return foundJob;
    }
    
    
    /**
     * Return the vector of jobs in the schedule.
     * @return the vector of jobs.
     */
    public Vector getJobs() {
        // This returns the live Vector. Changes made by the caller bypass the checks for
        // duplicates and ownership.
        return m_jobs;
    }
    
    
    /**
     * Return the name of the schedule.
     * @return the name of the schedule.
     */
    public String getName() {
        return m_name;
    }
    
    
    /**
     * Return the property value of the specified property name.
     * @param name the name of the property to lookup.
     * @return the value associated with the specified property name.  If the 
     *     property name cannot be retrieved, a null is returned.
     */
    public Object getProperty(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Null property name is not allowed");
        }
        return m_properties.get(name);
    }
    
    /**
     * Return the resource with the specified name.
     * @param name the name of the resource.
     * @return the resource found or null if no resource is found with the value.
     */
    public Resource getResource(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Null resource name is not allowed");
        }
        Resource tmpRes;
        Resource foundRes = null;
        for (int i=0; i < m_resources.size(); i++) {
            tmpRes = (Resource) m_resources.elementAt(i);
            // The match is an exact, case-sensitive comparison, and the first match wins.
            if (tmpRes.getName().equals(name)) {
                foundRes = tmpRes;
                break;
            }
        }
        return foundRes;
    }
    
    /**
     * Return the resource categories used for this schedule.
     * @return a vector of the resource categories in the schedule.
     */
    public Vector getResourceCategories() {
        // This returns the live Vector. Categories are kept in ascending name order.
        return m_resourceCategories;
    }
    
    /**
     * Return a resource category.  If the category does not exist, then
     * this will create a new category with the specified name.
     * @param catName the category name required.
     * @return the category.
     */
    public ResourceCategory getResourceCategory(String catName) {
        // A null name maps to "DEFAULT", so every resource belongs to some category.
        if (catName == null) {
            catName = "DEFAULT";
        }
        ResourceCategory cat = null;
        ResourceCategory curCat;
        for (int i=0; i < m_resourceCategories.size(); i++) {
            curCat = (ResourceCategory) m_resourceCategories.elementAt(i);
            if (curCat.getCategory().equals(catName)) {
                cat = curCat;
                break;
            }
        }
        if (cat == null) {
            // create a new resource category object
            cat = new ResourceCategory(catName);
            cat.setExpand(! m_collapseNewCategories);

            // add the new object so that it is in order (ascending)
            boolean added = false;
            for (int i=0; i < m_resourceCategories.size(); i++) {
                curCat = (ResourceCategory) m_resourceCategories.elementAt(i);
                // The category is inserted before the first name that sorts after it. For example,
                // adding "B" to ["A","C"] gives ["A","B","C"].
                if (catName.compareTo(curCat.getCategory()) < 0) {
                    m_resourceCategories.insertElementAt(cat, i);
                    added = true; break;
                }
            }
            if (! added) {
                m_resourceCategories.addElement(cat);
            }
        }
        
        return cat;
    }

    /**
     * Return the vector of resources.
     * @return the vector of resources.
     */
    public Vector getResources() {
        // This returns the live Vector, which is kept sorted by name.
        return m_resources;
    }

    
    /**
     * Return the standard calendar being used for this schedule.
     * @return the standard calendar being used for this schedule.
     */
    public Calendar getStandardCalendar() {
        return m_standard;
    }
    
    /**
     * Return the start time of the scheduler.
     * @return the start time, represented as a Time object.
     */
    public Time getStartTime() {
        if (m_startTime == null) {
            // This rebuilds the start time from the serialized long. A value of 0 or less gives
            // null.
            m_startTime = (m_longStartTime > 0) ? new Time(m_longStartTime) : null;
        }
        return m_startTime;
    }

    /**
     * Remove the job from the schedule.   This will also remove all
     * tasks within the job.
     * @param job the job to remove.
     */
    public void removeJob(Job job) {
        int index = m_jobs.indexOf(job);
        if (index >= 0) {
            // Tasks are removed before the job leaves the list. Every gantt is redrawn only when
            // the job was actually found.
            job.removeAllTasks();
            m_jobs.removeElementAt(index);
            updateGantt();
        }
    }
    
    
    /**
     * Remove a resource from the schedule.
     * @param res the resource to remove.
     */
    public void removeResource(Resource res) {
        int index = m_resources.indexOf(res);
        if (index >= 0) {
            // The resource is detached from the schedule and its category and then stripped from
            // every task. No chart is redrawn.
            m_resources.removeElementAt(index);
            res.setSchedule(null);
            getResourceCategory(res.getCategory()).removeResource(res);
            
            // if the resource was used for any jobs, then remove it from those jobs.
            Job curJob;
            for (int i=0; i < m_jobs.size(); i++) {
                curJob = (Job) m_jobs.elementAt(i);
                Vector tasks = curJob.getTasks();
                for (int j=0; j < tasks.size(); j++) {
                    Task curTask = (Task) tasks.elementAt(j);
                    curTask.removeResource(res);
                }
            }
        }
    }
    
    /**
     * Set the option to collapse new jobs created within this schedule.
     * @param collapse true if new jobs should be collapsed, false if they should be visible.
     */
    public void setCollapseNewJobs(boolean collapse) {
        m_collapseNewJobs = collapse;
    }

    /**
     * Set the option to collapse new resources created within this schedule.
     * @param collapse true if new resources should be collapsed, false if they should be visible.
     */
    public void setCollapseNewResources(boolean collapse) {
        m_collapseNewResources = collapse;
    }

    /**
     * Set the option to collapse new resource categories created within this schedule.
     * @param collapse true if new resource categories should be collapsed, false if they should be visible.
     */
    public void setCollapseNewCategories(boolean collapse) {
        m_collapseNewCategories = collapse;
    }
    
    /**
     * Set the gantt chart object.
     * @param gc the gantt chart object which manages the current schedule.
     */
    protected void setJobGantt(GanttChart gc) {
        m_jobGantt = gc;
        // getStartTime and getEndTime are used so the chart gets the times rebuilt from the long
        // fields. A null argument fails with a NullPointerException here.
        m_jobGantt.setStartAndEndTime(getStartTime(), getEndTime());
    }
    
    /**
     * Set the name of the schedule.
     * @param name the schedule name.
     */
    public void setName(String name) {
        // Null, empty or whitespace-only names are ignored, so the schedule always keeps a name.
        if ((name != null) && (name.trim().length() > 0)) {
            m_name = name;
        }
    }

    /**
     * Add the property with the name to the list of properties managed by this
     * object.  If a property already exists with the given name, the previous
     * value is overwritten by this new value.
     * @param name the name of the property.
     * @param obj the value associated with the property.
     */
    public void setProperty(String name, Object obj) {
        if (name == null) {
            throw new IllegalArgumentException("Null property name is not allowed");
        }
        m_properties.put(name, obj);
    }
    
    /**
     * Set the resource calendar given this schedule.
     * @param rc the resource calendar object.
     */
    protected void setResourceCalendar(ResourceCalendar rc) {
        m_resourceCalendar = rc;
    }

    /**
     * Set the resource gantt chart object.
     * @param gc the gantt chart object for this schedule.
     */
    protected void setResourceGantt(GanttChart gc) {
        m_resourceGantt = gc;
        m_resourceGantt.setStartAndEndTime(getStartTime(), getEndTime());
    }

    /**
     * Set the standard calendar to use for this schedule.  All jobs and
     * tasks to be scheduled are done with this standard calendar.  Other
     * calendars may be used for resources.
     * @param calendar the calendar to use.
     */
    protected void setStandardCalendar(Calendar calendar) {
        // Every job is told about the change so its tasks can be laid out again against the new
        // calendar.
        m_standard = calendar;
        for (int i=0; i < m_jobs.size(); i++) {
            ((Job) m_jobs.elementAt(i)).calendarChanged();
        }
    }

    /**
     * Set the start and end time for the schedule.  Nothing changes unless
     * the end time is after the start time.
     * @param startTime the start time.
     * @param endTime the end time for the schedule.
     */
    public void setStartAndEndTime(Time startTime, Time endTime) {
        // A range that is empty or reversed is ignored without any error. Both arguments must be
        // non-null. The long copies are updated together with the Time objects so they stay in
        // step.
        if (endTime.toLong() > startTime.toLong()) {
            m_startTime = startTime;
            m_endTime = endTime;
            m_longStartTime = m_startTime.toLong();
            m_longEndTime = m_endTime.toLong();
            if (m_jobGantt != null) {
                m_jobGantt.setStartAndEndTime(m_startTime, m_endTime);
            }
            if (m_resourceGantt != null) {
                m_resourceGantt.setStartAndEndTime(m_startTime, m_endTime);
            }
            if (m_utilizationGantt != null) {
                m_utilizationGantt.setStartAndEndTime(m_startTime, m_endTime);
            }
        }
    }

    /**
     * Set the utilization gantt chart object.
     * @param gc the gantt chart object for this schedule.
     */
    protected void setUtilizationGantt(GanttChart gc) {
        m_utilizationGantt = gc;
        m_utilizationGantt.setStartAndEndTime(getStartTime(), getEndTime());
    }

    /**
     * Return the string representation of this schedule object.
     * @return a string representing the schedule object.
     */
    public String toString() {
        return m_name;
    }
    
    /**
     * Update the gantt chart display for this schedule.
     */
    protected void updateGantt() {
        if (m_jobGantt != null) {
            m_jobGantt.displaySchedule();
        }
        if (m_resourceGantt != null) {
            m_resourceGantt.displaySchedule();
        }
        if (m_utilizationGantt != null) {
            m_utilizationGantt.displaySchedule();
        }
    }
    
}
