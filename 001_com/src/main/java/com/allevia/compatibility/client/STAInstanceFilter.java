/*
 * Builds search criteria for the STA instances of one flexible state model and runs them through
 * the server's flexible state model manager. The constructors fix the object type. When given a
 * model or a model name, they also store that name as the object identifier, which getFSMName
 * returns and getColumnDataType uses to look the model up again. Each for... method adds one
 * criterion through addSearchBy and returns the same filter, so calls can be chained. Column
 * criteria first read the column's data type from the model's STA definition to convert the value;
 * exec, getCount and getArrayData then hand the whole filter to the manager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISTAInstanceFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class STAInstanceFilter extends Filter implements ISTAInstanceFilterAttributes, Serializable
{
   public STAInstanceFilter( Server server )
   {
      super( IObjectTypes.STA_INSTANCE, server );
   }

   public STAInstanceFilter( FlexibleStateModel fsm )
   {
      // The server is taken from the model before anything else is set, so a null model fails here
      // with a NullPointerException.
      this( fsm.getServer() );
      // The model's name is kept as the identifier; getColumnDataType later fetches the model back
      // by this name.
      setObjectIdentifier( fsm.getName() );
      setObjectType( IObjectTypes.STA_INSTANCE );
   }

   public STAInstanceFilter( String fsmName, Server server )
   {
      this( server );
      setObjectIdentifier( fsmName );
      setObjectType( IObjectTypes.STA_INSTANCE );
   }

   private void readObject( ObjectInputStream in ) throws ClassNotFoundException, IOException
   {
      in.defaultReadObject();
   }

   private void writeObject( ObjectOutputStream out ) throws IOException
   {
      // getInnerData is called and its result discarded before default serialization writes this
      // object's fields.
      getInnerData();
      out.defaultWriteObject();
   }

   protected void addSearchSTAInstanceByColumn( String name, short operation, Object value )
   {
      // Column criteria go under the STA_COLUMN attribute with the column name, unlike
      // forKeyEqualTo and forSiteNumberEqualTo, which use the three-argument addSearchBy with a
      // fixed attribute.
      addSearchBy( name, STA_COLUMN, operation, value );
   }

   public String getFSMName()
   {
      return getObjectIdentifier();
   }

   public long getCount() throws AlleviaException
   {
      // The filter only carries criteria; counting and fetching are done by the manager, which
      // receives the whole filter.
      return getServer().getFlexibleStateModelManager().getSTAInstanceCount( this );
   }

   public Vector exec() throws AlleviaException
   {
      return getServer().getFlexibleStateModelManager().getSTAInstances( this );
   }

   /**
    * Execute the search and return the values of the given attributes.
    */
   public Vector getArrayData( String[] fieldName ) throws AlleviaException
   {
      return getServer().getFlexibleStateModelManager().getObjectAttributes( fieldName, this );
   }

   public STAInstanceFilter forKeyEqualTo( long value )
   {
      // Operation code 1 is the same code that forColumnValueEqualTo and forSiteNumberEqualTo
      // pass.
      addSearchBy( KEY, (short)1, value );
      return this;
   }

   private STAInstanceFilter forColumnValue( String column, short operation, Object value )
   throws AlleviaException
   {
      // convert keyed objects and date strings to the column's stored form
      if( value instanceof Keyed && getColumnDataType( column ) == 8 )
      {
         // For a column whose data type is 8, a Keyed value is searched by its key, e.g. an object
         // with key 42 becomes Long 42; each type check here costs a model lookup.
         value = new Long( ( (Keyed)value ).getKey() );
      }
      else if( value instanceof String && getColumnDataType( column )
            == 6 )
      {
         // For data type 6 a string is parsed into a Time; every other value and type combination
         // is passed on unchanged.
         value = new Time( (String)value );
      }

      addSearchSTAInstanceByColumn( column, operation, value );
      return this;
   }

   private short getColumnDataType( String column ) throws AlleviaException
   {
      // The model is fetched by the stored name and cast, on every column criterion; a name the
      // manager cannot resolve or a non-model result fails here.
      FlexibleStateModel fsm = (FlexibleStateModel)getServer().getFlexibleStateModelManager().
                               getObject( getFSMName() );

      STADefinition definition = fsm.getSTADefinition();
      // With no STA definition the type is 0, which matches neither conversion in forColumnValue,
      // so the value is kept as given.
      return definition != null ? 
            definition.getSTADefinitionItem( column ).getDataType() : (short)0;
   }

   public STAInstanceFilter forColumnValueContaining( String column, String value )
   throws AlleviaException
   {
      return forColumnValue( column, (short)10, value );
   }

   public STAInstanceFilter forColumnValueEqualTo( String column, Object value )
   throws AlleviaException
   {
      return forColumnValue( column, (short)1, value );
   }

   public STAInstanceFilter forColumnValueGreaterThan( String column, Object value )
   throws AlleviaException
   {
      return forColumnValue( column, (short)4, value );
   }

   public STAInstanceFilter forColumnValueGreaterThanOrEqualTo( String column, Object value )
   throws AlleviaException
   {
      return forColumnValue( column, (short)6, value );
   }

   public STAInstanceFilter forColumnValueLessThan( String column, Object value )
   throws AlleviaException
   {
      return forColumnValue( column, (short)5, value );
   }

   public STAInstanceFilter forColumnValueLessThanOrEqualTo( String column, Object value )
   throws AlleviaException
   {
      return forColumnValue( column, (short)7, value );
   }

   public STAInstanceFilter forColumnValueNotEqualTo( String column, Object value )
   throws AlleviaException
   {
      return forColumnValue( column, (short)3, value );
   }

   public STAInstanceFilter forColumnValueStartingWith( String column, String value )
   throws AlleviaException
   {
      return forColumnValue( column, (short)8, value );
   }

   public STAInstanceFilter forSiteNumberEqualTo( int value )
   {
      addSearchBy( SITE_NUMBER, (short)1, value );
      return this;
   }
}
