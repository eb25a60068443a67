/*
 * Holds an activity set for selection lists, either by name alone or together with the loaded
 * ActivitySet, along with the component or event container that owns it. equals and toString use
 * only the name, so a holder built from a name matches one built from the loaded set of that name.
 * The owner's type decides which server getServer uses and what isLoadGUIType returns. The static
 * helpers query the default server's activity set manager to list holders, check a name or look up
 * a key, and can limit the results to sets of type 2, the type ActivityProxy reports.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ActivitySetFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.talvaria.eventmanager.sheet.ActivitySetEventContainer;

import java.util.List;
import java.util.Vector;

public class ActivitySetHolder
{

    private String activitySetName;
    private ActivitySet activitySet;
    private Object owner;
    /**
     * True only after the name has come from an actual ActivitySet, through the set-based
     * constructor or setActivitySet; holders built from a name alone leave it false.
     */
    private boolean nameValidation;

    public ActivitySetHolder()
    {
        this(null);
    }

    public ActivitySetHolder(Object owner)
    {
        this. owner = owner;
        activitySetName = null;
        activitySet = null;
    }

    public ActivitySetHolder(ActivitySet activitySet,Object owner)
    {
        this. owner = owner;
        // A null activitySet throws NullPointerException here.
        this.activitySetName = activitySet.getName();
        this.activitySet = activitySet;
        nameValidation = true;
    }

    public ActivitySetHolder(String activitySetName,Object owner)
    {
        this. owner = owner;
        this.activitySetName = activitySetName;
        activitySet = null;
    }

    public String getActivitySetName() {
        return (activitySetName);
    }

    //return the server of the owner
    protected ServerImpl getServer ()
    {
        // Returns null for a null owner, for an owner of another type, or for a CComponent owner
        // with no top-level form; an event container owner supplies the server of its event sheet.
        ServerImpl server = null;
        if (owner != null)
        {
            if (owner instanceof CComponent)
            {
                Form form = owner != null ? ((CComponent)owner).getTopParent() : null;
                server = form != null ? form.getServer() : null;
            }
            else if (owner instanceof ActivitySetEventContainer)
            {
                server = ((ActivitySetEventContainer)owner).getEventSheet().getServer();
            }
        }
        return server;
    }
    public boolean equals(Object other)
    {
        // Compares names only, so holders of different loaded sets with the same name are equal,
        // and two holders with null names are equal too.
        boolean retval = false;
        if(other instanceof ActivitySetHolder)
        {
            ActivitySetHolder holder = (ActivitySetHolder)other;
            if ( getActivitySetName() != null ) {
                retval = getActivitySetName() != null ?  getActivitySetName().equals( holder.getActivitySetName() ) : false;
            }
            else {
                if ( holder.getActivitySetName() == null ) {
                    retval = true;    // both are null
                }
            }
        }
        return retval;
    }
    public void setActivitySet(ActivitySet activitySet) {
        // A null set clears the loaded set but keeps the previous name and nameValidation.
        this.activitySet = activitySet;
        if (activitySet!=null)
         {
            this.activitySetName = activitySet.getName();
            this.nameValidation =true;

         }

    }

    public String toString() {
        // A holder with no name shows as an empty string, as the blank first entry from
        // getActivitySetHolders does.
        return getActivitySetName() != null ?  getActivitySetName() : "";
    }

    public ActivitySet getActivitySet() {
        return activitySet;
    }

    public static long getActivitySetKeyByName( String activitySetName )
    {
        // Returns 0 for a null name, for a name the manager does not find, and for any exception
        // during the lookup.
        if(activitySetName == null) return 0;
        try
        {
            ActivitySet obj = (ActivitySet)ServerImpl.getDefaultServer().getActivitySetManager().getObject(activitySetName);
            if(obj == null) return 0;
            return obj.getKey();
        }
        catch(Exception e)
        {
            return 0;
        }
    }

    public boolean isLoadGUIType() {
        // Only an ActivitySetEventContainer owner gives false; a null owner, a CComponent or any
        // other owner gives true.
        boolean retval = true;

        if ( owner != null ) {
            if ( owner instanceof CComponent ) {
                retval = true;
            }
            else if ( owner instanceof ActivitySetEventContainer ) {
                retval = false;
            }
            else {
                retval = true;
            }
        }

        return retval;
    }



    public static Vector getActivitySetHolders(boolean all,Object owner) {
        Vector holders = null;
        ActivitySet as = null;
        try
        {
            // Fetches the distinct set names ordered by name, then loads each set by name and
            // skips any that fail to load. Example: with sets A of type 2 and B of type 1,
            // all=false yields the blank entry then A, and all=true yields the blank entry, A, B.
            holders = new Vector();
            Vector v = new Vector();
            ActivitySetFilter filter = new ActivitySetFilter(ServerImpl.getDefaultServer());
            filter.setDistinctOnly(true);
            filter.addOrderBy(IKeyedFilterAttributes.NAME, (short) 1);
            v = filter.getArrayData(new String[] {"ACTIVITY_SET.activity_set_name"});
            if (v != null)
            {
                for(int i = 0; i < v.size(); i++)
                {
                    as = (ActivitySet)ServerImpl.getDefaultServer().getActivitySetManager().getObject((String)v.get(i));
                    if (as != null)
                    {
                        if (all)
                            holders.add(new ActivitySetHolder(as,owner));
                        else if (as.getActivityType() == 2)
                                holders.add(new ActivitySetHolder(as,owner));
                    }
                }
            }
                // blank element at top
                holders.insertElementAt(new ActivitySetHolder(),0);
        }
        catch(AlleviaException e)
        {
        }
        // Never null. After an AlleviaException the holders collected so far are returned without
        // the leading blank entry.
        return holders;
    }
    public static boolean isValid(boolean all,String name) {
        boolean isValid = false;
        if (name==null)
            return isValid;

        ActivitySetFilter filter = new ActivitySetFilter(ServerImpl.getDefaultServer());
        try
        {
         // Uses the manager's cached sets when their count matches the server's count, and
         // otherwise reloads all sets. It then looks for an exact, case-sensitive name match,
         // counting only type 2 sets unless all is true. An AlleviaException yields false.
         long size = ServerImpl.getDefaultServer().getActivitySetManager().getCount(filter);
         List asList =  ServerImpl.getDefaultServer().getActivitySetManager().getCachedObjects();
            if (asList.size()!=size)
                asList = ServerImpl.getDefaultServer().getActivitySetManager().getObjects(filter);

           if (asList!=null)
                for (int i=0;i<asList.size();i++)
                    {
                        ActivitySetHolder ash = new ActivitySetHolder();
                        if (all||((ActivitySet)asList.get(i)).getActivityType() ==2)
                            if (name.equals(((ActivitySet)asList.get(i)).getName()))
                            {
                            isValid = true;
                            break;
                            }
                  }
        }
         catch (AlleviaException dbe) {}
        return isValid;
    }


    public Object getOwner() {return owner;}
    public boolean isNameValidation() {
        return nameValidation;
    }
}
