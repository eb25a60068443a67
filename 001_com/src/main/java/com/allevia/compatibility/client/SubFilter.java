/*
 * Wraps another Filter as a nested criterion and stores the attribute and attribute identifier it
 * applies to in a DSubFilter. Whenever getInnerData is called, including just before
 * serialization, the wrapped filter's state is copied into the inner data. The inner
 * SubFilterSupport re-fires the wrapped filter's property and client-object events from this
 * filter under names prefixed with filter. A SubFilter built from a bare DSubFilter has no wrapped
 * filter until getFilter creates one from the inner data.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SubFilter extends Filter implements Serializable
{
   /**
    * Holds the wrapped filter. It is null when this object is built from a DSubFilter, until
    * getFilter creates one.
    */
   private Filter filter;
   
   /**
    * Transient, so readObject rebuilds it. When this initializer runs during construction the
    * filter field is still null, so this first instance registers no listeners; the two-argument
    * constructor replaces it once filter is set.
    */
   transient private SubFilterSupport subFilterSupport = new SubFilterSupport(this, filter);
   
   private void readObject(ObjectInputStream in)
      throws ClassNotFoundException, IOException 
   {
      in.defaultReadObject();
      
      // Field initializers do not run when a Serializable class is deserialized, so without this
      // line the support would stay null and the wrapped filter's events would not be forwarded.
      subFilterSupport = new SubFilterSupport(this, filter);
   }

   private void writeObject(ObjectOutputStream out)
      throws IOException 
   {      
      getInnerData();  
	  out.defaultWriteObject();                                              
   }                                                       


   SubFilter(String attributeIdentifier, short attribute, Filter filter)
   {
      this(attribute, filter);
      setAttributeIdentifier(attributeIdentifier);
   }
   
   /**
    * Chains to the DSubFilter constructor first, so dFilter already holds a DSubFilter when
    * setAttribute casts it.
    */
   SubFilter(short attribute, Filter filter)
   {
      this(new DSubFilter(), filter.getServer());
      this.filter = filter;
      subFilterSupport = new SubFilterSupport(this, filter);
      setAttribute(attribute);
   }   
   
   SubFilter(DSubFilter definition, Server server)
   {
      super(server);
      setInnerData(definition);
   }
   
   protected Object getInnerData()
   {
      // Copies the wrapped filter into this filter's state first, so the returned data, and
      // anything serialized after writeObject calls this, reflect the wrapped filter. With no
      // wrapped filter, the inner data is returned as it stands.
      if (filter != null)
         copyFrom(filter);
         
      return super.getInnerData();   
   }   
   
   protected void setInnerData(DSubFilter value)
   {
      super.setInnerData(value);
   }   

   public short getAttribute()
   {
      // dFilter must hold a DSubFilter, which every constructor path sets through setInnerData;
      // otherwise the cast throws ClassCastException.
      return ((DSubFilter) dFilter).getAttribute();
   }


   protected void setAttribute(short attribute)
   {
      // The old value is read before the change so that the attribute event carries both the old
      // and the new value.
      short oldValue = getAttribute();
      ((DSubFilter) dFilter).setAttribute(attribute);
      firePropertyChange("attribute", oldValue, getAttribute());
   }


   public String getAttributeIdentifier()
   {
      return ((DSubFilter) dFilter).getAttributeIdentifier();
   }


   protected void setAttributeIdentifier(String attributeIdentifier)
   {
      String oldValue = getAttributeIdentifier();
      ((DSubFilter) dFilter).setAttributeIdentifier(attributeIdentifier);
      firePropertyChange("attributeIdentifier", oldValue, getAttributeIdentifier());
   }




   /**
    * Creates the wrapped Filter from the inner data when none is set yet.
    * @return The wrapped Filter.
    */
   public Filter getFilter()
   {
      if (filter == null)
      {
         // getInnerData skips copyFrom here because filter is still null, so the new filter is
         // built from the stored definition alone. If createFilter returns null, nothing is
         // registered and the next call tries again.
         filter = FilterSupport.createFilter(
                     (DFilter)getInnerData(), getServer());

         if (filter != null)
         {
            // This SubFilter itself becomes a listener on the filter it just created.
            filter.addClientObjectListener(this);
            filter.addPropertyChangeListener(this);
         }
      }
      return filter;
   }


   class SubFilterSupport implements PropertyChangeListener, ClientObjectListener
   {
      SubFilter owner;
      Filter filter;

      SubFilterSupport(SubFilter owner, Filter filter)
      {
         this.owner = owner;
         setFilter(filter);
      }

      void setFilter(Filter filter)
      {
         // Detaches from any previous filter before attaching to the new one, so events from the
         // old filter stop being forwarded. Passing null leaves the support detached.
         if (this.filter != null)
         {
            this.filter.removePropertyChangeListener(this);
            this.filter.removeClientObjectListener(this);
         }

         this.filter = filter;

         if (this.filter != null)
         {
            this.filter.addPropertyChangeListener(this);
            this.filter.addClientObjectListener(this);
         }
      }

      public void dispatch(ClientObjectEvent evt)
      {
         // The property name is built from the child's class name, as reduced by
         // Utility.stripClassName (or the text null when there is no child), plus the event id.
         // For example, an added child whose stripped name is Foo fires filter.Foo_ADDED, and an
         // unknown id such as 7 gives filter.Foo_7.
         String child;
         if (evt.getChild() != null)
            child = Utility.stripClassName(evt.getChild().getClass().getName());
         else
            child="null";

         String code;
         switch(evt.getID())
         {
            case ClientObjectEvent.CLIENTOBJECT_ADDED : code="ADDED"; break;
            case ClientObjectEvent.CLIENTOBJECT_REMOVED : code="REMOVED"; break;
            default : code=Integer.toString(evt.getID()); break;
         }
         
         owner.firePropertyChange("filter." + child + "_" + code, null, getFilter());
      }

      public void propertyChange(PropertyChangeEvent evt)
      {
         // Every change is forwarded under a prefixed name, so a name change becomes filter.name.
         // The old value is null and the new value is the result of the enclosing SubFilter's
         // getFilter().
         String prop = "filter." + evt.getPropertyName();

         owner.firePropertyChange(prop, null, getFilter());
      }
   }
}
