/*
 * Wraps one stored value of an STA instance, held as strings in a DSTAInstanceItem, and converts
 * between those strings and typed client objects by the item's data type code and list flag.
 * setValue turns a typed object, or a List of them, into a string or string array and updates the
 * modification flag through setItemValue or setListValue. getValue parses the strings back,
 * building a new List for list items. The flag records NEW, CHANGED, DELETED or UNCHANGED;
 * markChanged leaves NEW and DELETED alone. The owner supplies the server for measured value and
 * conversion formats, parses single times, and is attached to conversion errors.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DSTAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class STAInstanceItem implements Serializable
{
   /**
    * Holds the name, data type, object type, list flag, modification flag and the value as one
    * string or a string array; it is what getInnerData returns.
    */
   DSTAInstanceItem dSTAInstanceItem;
   /**
    * Supplies toTime and getServer for conversions and is the context passed to ErrorHandling when
    * getValue fails.
    */
   Keyed owner;

   /**
    * An existing data object is wrapped as it is, so its current modification flag is kept.
    */
   STAInstanceItem( Keyed owner, DSTAInstanceItem oi )
   {
      this.owner = owner;
      dSTAInstanceItem = oi;
   }

   STAInstanceItem( Keyed owner, String name, short dataType, short objectType,
                    boolean isList )
   {
      this( owner, new DSTAInstanceItem() );

      // A newly built item starts as NEW, so later value changes do not turn it into CHANGED.
      markNew();

      dSTAInstanceItem.setName( name );
      dSTAInstanceItem.setDataType( dataType );
      dSTAInstanceItem.setObjectType( objectType );
      dSTAInstanceItem.setListSupport( isList );
   }

   private void readObject( ObjectInputStream in ) throws ClassNotFoundException, IOException
   {
      in.defaultReadObject();
   }

   private void writeObject( ObjectOutputStream out ) throws IOException
   {
      // The returned data object is ignored; default serialization then writes both fields.
      getInnerData();
      out.defaultWriteObject();
   }

   protected boolean isNew()
   {
      return dSTAInstanceItem.getModificationFlag() == IModificationFlags.NEW;
   }

   protected boolean isDeleted()
   {
      return dSTAInstanceItem.getModificationFlag() == IModificationFlags.DELETED;
   }

   protected void markNew()
   {
      dSTAInstanceItem.setModificationFlag( IModificationFlags.NEW );
   }

   protected void markChanged()
   {
      // Only an item that is neither NEW nor DELETED becomes CHANGED, e.g. setting a value on a
      // NEW item keeps it NEW.
      if( !isNew() && !isDeleted() )
      {
         dSTAInstanceItem.setModificationFlag( IModificationFlags.CHANGED );
      }
   }

   void markUnchanged()
   {
      dSTAInstanceItem.setModificationFlag( IModificationFlags.UNCHANGED );
   }

   Object getInnerData()
   {
      return dSTAInstanceItem;
   }

   short getDataType()
   {
      return dSTAInstanceItem.getDataType();
   }

   short getObjectType()
   {
      return dSTAInstanceItem.getObjectType();
   }

   boolean isListSupport()
   {
      return dSTAInstanceItem.isListSupport();
   }

   /**
    * Returns a single converted value, or a new List for list items. Changing the returned List
    * never changes the stored strings. Any conversion failure is rethrown as a AlleviaException
    * tied to the owner.
    */
   Object getValue() throws AlleviaException
   {
      try
      {
         if( !isListSupport() )
         {
            return toValue( dSTAInstanceItem.getDataType(), dSTAInstanceItem.getValue() );
         }
         else
         {
            // List items read the string array; a null array gives null rather than an empty List.
            return toListValue( dSTAInstanceItem.getDataType(), dSTAInstanceItem.getValueList() );
         }
      }
      catch( Exception ex )
      {
         // Parse errors from DataConverter or the format classes are all wrapped in one exception
         // tied to the owner.
         throw ErrorHandling.createAlleviaException( owner, ex );
      }
   }

   private void setItemValue( String value )
   {
      // Both setters mark the item changed even when the value is cleared to null.
      dSTAInstanceItem.setValue( value );
      markChanged();
   }

   private void setListValue( String[] value )
   {
      dSTAInstanceItem.setValueList( value );
      markChanged();
   }

   /**
    * Set the new value of the item
    */
   void setValue( Object _value ) throws IllegalArgumentException
   {
      // For a single item, an empty string clears the value. A non-empty string for any type but 4
      // is first parsed with toValue, e.g. "12" for type 2 becomes Long 12 and is stored through
      // fromLong. If parsing throws, the string is kept and reaches the switch, which rejects a
      // String for every type but 4.
      if( !isListSupport() )
      {
         // single value item
         if( _value instanceof String )
         {
            if( ( (String)_value ).length() == 0 )
            {
               _value = null;
            }
            else if( dSTAInstanceItem.getDataType() != 4 )
            {
               try
               {
                  _value = toValue( dSTAInstanceItem.getDataType(), (String)_value );
               }
               catch( Exception e )
               {
                  // proceed
               }
            }
         }
         if( _value == null )
         {
            setItemValue( null );
         }
         else
         {
            // A type code with no case here stores nothing and leaves the flag as it was.
            switch( dSTAInstanceItem.getDataType() )
            {
               case 2:
                  if( _value instanceof Number )
                  {
                     // Any Number is narrowed with longValue, so a Double 2.9 is stored as the
                     // text for 2.
                     setItemValue( DataConverter.fromLong( ( (Number)_value ).longValue() ) );
                  }
                  else
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  break;

               case 3:
                  if( _value instanceof Number )
                  {
                     // Any Number, including Double, is narrowed to float before being formatted.
                     setItemValue( DataConverter.fromFloat( ( (Number)_value ).floatValue() ) );
                  }
                  else
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  break;

               case 4:
                  if( _value instanceof String )
                  {
                     setItemValue( (String)_value );
                  }
                  else
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  break;

               case 6:
                  if( _value instanceof Calendar )
                  {
                     setItemValue( DataConverter.fromCalendar( (Calendar)_value ) );
                  }
                  // Time supports both date and time for FSM client.
                  else if( _value instanceof Time )
                  {
                     // A Time is stored through its Calendar, giving the same form as a Calendar
                     // value.
                     setItemValue( DataConverter.fromCalendar( ( (Time)_value ).getCalendar() ) );
                  }
                  else if( _value instanceof Date )
                  {
                     setItemValue( DataConverter.fromDate( (Date)_value ) );
                  }
                  else
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  break;

               case 5:
                  if( _value instanceof BigDecimal )
                  {
                     // Only BigDecimal is accepted; other Number types such as Double or Long are
                     // rejected.
                     setItemValue( DataConverter.fromDecimal( (BigDecimal)_value ) );
                  }
                  else
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  break;

               case 8:
                  if( _value instanceof Keyed )
                  {
                     // The object's key is stored as decimal text, e.g. key 42 becomes "42".
                     setItemValue( String.valueOf( ( (Keyed)_value ).getKey() ) );
                  }
                  else
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  break;

               case 10:
                  if( _value instanceof MeasuredValue )
                  {
                     // Value, scale and symbol are joined into one stored string by DataConverter.
                     setItemValue( DataConverter.fromMeasuredValue(
                                      ( (MeasuredValue)_value ).getValue(),
                                      ( (MeasuredValue)_value ).getScale(),
                                      ( (MeasuredValue)_value ).getSymbol() ) );
                  }
                  else
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  break;

               case 13:
                  if( _value instanceof UoMConversion )
                  {
                     // The conversion's inner data is cast to DUoMConversion before it is turned
                     // into a string.
                     setItemValue( DataConverter.fromUoMConversion(
                                      (DUoMConversion)( (UoMConversion)_value ).getInnerData() ) );
                  }
                  else
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  break;
            }
         }
      }
      else
      {
         // for list values
         if( _value == null )
         {
            // A null list clears the stored list for every data type, with no type check.
            setListValue( null );
         }
         else
         {
            switch( dSTAInstanceItem.getDataType() )
            {
               case 2:
                  // a single string is ignored; only a list is accepted
                  if( _value instanceof String )
                  {
                     break;
                  }
                  else if( !( _value instanceof List ) )
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  else
                  {
                     List vector = (List)_value;
                     String[] tmp = new String[ vector.size() ];

                     // String elements are only checked by parsing with toLong, and any exception
                     // from it propagates before anything is stored. Numbers are narrowed and
                     // formatted. Elements of any other type leave a null slot, e.g. ["5", 7L,
                     // true] stores {"5", "7", null}.
                     for( int i = 0; i < vector.size(); i++ )
                     {
                        Object ob = vector.get( i );
                        if( ob instanceof String )
                        {
                           // a check for type constraint
                           DataConverter.toLong( (String)ob );
                           tmp[ i ] = (String)vector.get( i );
                        }
                        else if( ob instanceof Number )
                        {
                           tmp[ i ] = DataConverter.fromLong( ( (Number)ob ).longValue() ).toString();
                        }
                     }
                     setListValue( tmp );
                  }
                  break;

               case 3:
                  // a single string is ignored; only a list is accepted
                  if( _value instanceof String )
                  {
                     break;
                  }
                  else if( !( _value instanceof List ) )
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  else
                  {
                     List vector = (List)_value;
                     String[] tmp = new String[ vector.size() ];

                     for( int i = 0; i < vector.size(); i++ )
                     {
                        Object ob = vector.get( i );
                        if( ob instanceof String )
                        {
                           // Same check as for longs: the parse result is dropped and the original
                           // text is stored.
                           DataConverter.toFloat( (String)ob );
                           tmp[ i ] = (String)vector.get( i );
                        }
                        else if( ob instanceof Number )
                        {
                           tmp[ i ] = DataConverter.fromFloat( ( (Number)ob ).floatValue() ).toString();
                        }
                     }
                     setListValue( tmp );
                  }
                  break;

               case 4:
                  // a single string is ignored; only a list is accepted
                  if( _value instanceof String )
                  {
                     break;
                  }
                  else if( !( _value instanceof List ) )
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  else
                  {
                     List vector = (List)_value;
                     // The list is copied into a String array, so a non-String element makes
                     // toArray throw ArrayStoreException; an empty list stores an empty array.
                     setListValue( (String[])vector.toArray( new String[ vector.size() ] ) );
                  }
                  break;

               case 6:
                  // a single string is ignored; only a list is accepted
                  if( _value instanceof String )
                  {
                     break;
                  }
                  else if( !( _value instanceof List ) )
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  else
                  {
                     List vector = (List)_value;
                     String[] tmp = new String[ vector.size() ];

                     for( int i = 0; i < vector.size(); i++ )
                     {
                        Object obj = vector.get( i );
                        // only Time and String elements are converted

                        if( obj instanceof Time )
                        {
                           tmp[ i ] = DataConverter.fromCalendar( ( (Time)obj ).getCalendar() );
                        }
                        if( obj instanceof String )
                        {
                           // Strings are parsed by the Time constructor and written back through
                           // its Calendar, so both element kinds end up in the same stored form.
                           tmp[ i ] = DataConverter.fromCalendar( ( new Time( (String)obj ) ).
                                                                  getCalendar() );
                        }
                     }
                     setListValue( tmp );
                  }
                  break;

               case 5:
                  // a single string is ignored; only a list is accepted
                  if( _value instanceof String )
                  {
                     break;
                  }
                  else if( !( _value instanceof List ) )
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  else
                  {
                     List vector = (List)_value;
                     // An empty list leaves the stored list and the flag unchanged, unlike type 8,
                     // which clears the list.
                     if( vector.size() == 0 )
                     {
                        break;
                     }

                     String[] tmp = new String[ vector.size() ];

                     for( int i = 0; i < vector.size(); i++ )
                     {
                        // Each element's toString is stored without checking; a null element
                        // throws NullPointerException.
                        tmp[ i ] = vector.get( i ).toString();
                     }
                     setListValue( tmp );
                  }
                  break;

               case 8:
                  // a single string is ignored; only a list is accepted
                  if( _value instanceof String )
                  {
                     break;
                  }
                  else if( !( _value instanceof List ) )
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  else
                  {
                     List vector = (List)_value;

                     if( vector.size() == 0 )
                     {
                        // An empty key list clears the stored list.
                        setListValue( null );
                        break;
                     }

                     String[] tmp = new String[ vector.size() ];
                     for( int i = 0; i < vector.size(); i++ )
                     {
                        // A non-Keyed element makes this cast throw ClassCastException; a null
                        // element passes the cast and is reported below instead.
                        Keyed tmpKey = (Keyed)vector.get( i );

                        if( tmpKey == null )
                        {
                           throw new IllegalArgumentException( "Value list contains null object." );
                        }
                        tmp[ i ] = String.valueOf( ( (Keyed)vector.get( i ) ).getKey() );
                     }
                     setListValue( tmp );
                  }
                  break;

               case 10:
                  // a single string is ignored; only a list is accepted
                  if( _value instanceof String )
                  {
                     break;
                  }
                  else if( !( _value instanceof List ) )
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  else
                  {
                     List vector = (List)_value;
                     String[] tmp = new String[ vector.size() ];
                     for( int i = 0; i < vector.size(); i++ )
                     {
                        Object tmpMesu = vector.get( i );
                        if( tmpMesu instanceof String )
                        {
                           // Strings are stored as given without parsing; elements that are
                           // neither String nor MeasuredValue leave a null slot.
                           tmp[ i ] = tmpMesu.toString();
                        }
                        else if( tmpMesu instanceof MeasuredValue )
                        {
                           tmp[ i ] = DataConverter.fromMeasuredValue(
                                 ( (MeasuredValue)tmpMesu ).getValue(),
                                 ( (MeasuredValue)tmpMesu ).getScale(),
                                 ( (MeasuredValue)tmpMesu ).getSymbol() );
                        }
                     }
                     setListValue( tmp );
                  }
                  break;

               case 13:
                  // a single string is ignored; only a list is accepted
                  if( _value instanceof String )
                  {
                     break;
                  }
                  else if( !( _value instanceof List ) )
                  {
                     throw new IllegalArgumentException( getIllegalTypeException() );
                  }
                  else
                  {
                     List vector = (List)_value;
                     String[] tmp = new String[ vector.size() ];
                     for( int i = 0; i < vector.size(); i++ )
                     {
                        Object tmpConv = vector.get( i );
                        if( tmpConv instanceof String )
                        {
                           // Strings are stored as given; other element types besides
                           // UoMConversion leave a null slot.
                           tmp[ i ] = tmpConv.toString();
                        }
                        else if( tmpConv instanceof UoMConversion )
                        {
                           tmp[ i ] = DataConverter.fromUoMConversion(
                                          (DUoMConversion)( (UoMConversion)tmpConv ).getInnerData() );
                        }
                     }
                     setListValue( tmp );
                  }
                  break;
            }
         }
      }
   }

   public String toString()
   {
      return dSTAInstanceItem.getName();
   }

   private String getIllegalTypeException()
   {
      return "Data type of " + dSTAInstanceItem.getName() + " is incorrect";
   }

   private Object toValue( short dataType, String value ) throws Exception
   {
      if( value == null )
      {
         return null;
      }

      // Types 2 and 8 both parse to a Long, so getValue for a type 8 item returns the key number,
      // not a Keyed object.
      switch( dataType )
      {
         case 2:
            return new Long( DataConverter.toLong( value ) );

         case 3:
            return new Float( DataConverter.toFloat( value ) );

         case 4:
            return value;

         case 6:
            // Single times are parsed by the owner, unlike list times, which go through
            // DataConverter.toDate.
            return owner.toTime( value );

         case 5:
            return DataConverter.toDecimal( value );

         case 8:
            return new Long( DataConverter.toLong( value ) );

         case 10:
            // The text is trimmed before MeasuredValueFormat, bound to the owner's server, formats
            // it.
            return new MeasuredValueFormat( owner.getServer() ).formatMeasuredValue( value.trim() );

         case 13:
            return new UoMConversionFormat( owner.getServer() ).formatUoMConversion(
                      DataConverter.toUoMConversion( value ) );
      }
      // Any data type without a case yields null, which getValue returns and setValue treats as a
      // cleared value.
      return null;
   }

   private Object toListValue( short dataType, String[] value ) throws Exception
   {
      if( value == null )
      {
         return null;
      }
      List vec = new ArrayList();
      switch( dataType )
      {
         case 2:
            for( int i = 0; i < value.length; i++ )
            {
               vec.add( new Long( DataConverter.toLong( value[ i ] ) ) );
            }
            return vec;

         case 3:
            for( int i = 0; i < value.length; i++ )
            {
               vec.add( new Float( DataConverter.toFloat( value[ i ] ) ) );
            }
            return vec;

         case 4:
            for( int i = 0; i < value.length; i++ )
            {
               vec.add( value[ i ] );
            }
            return vec;

         case 6:
            for( int i = 0; i < value.length; i++ )
            {
               // Each string is parsed to a Date and wrapped in a Time, without going through
               // owner.toTime.
               vec.add( new Time( DataConverter.toDate( value[ i ] ) ) );
            }
            return vec;

         case 5:
            for( int i = 0; i < value.length; i++ )
            {
               vec.add( DataConverter.toDecimal( value[ i ] ) );
            }
            return vec;

         case 8:
            for( int i = 0; i < value.length; i++ )
            {
               vec.add( new Long( DataConverter.toLong( value[ i ] ) ) );
            }
            return vec;

         case 10:
            for( int i = 0; i < value.length; i++ )
            {
               DMeasuredValue dval = DataConverter.toMeasuredValue( value[ i ] );

               // Each value's scale is taken from its numeric value, e.g. 12.50 gives scale 2.
               vec.add( new MeasuredValue( dval.getValue(), dval.getUnitOfMeasure(),
                                           dval.getValue().scale(), owner.getServer() ) );
            }
            return vec;

         case 13:
            for( int i = 0; i < value.length; i++ )
            {
               vec.add( new UoMConversionFormat( owner.getServer() ).formatUoMConversion(
                           DataConverter.toUoMConversion( value[ i ] ) ) );
            }
            return vec;
      }
      // An unhandled data type returns null, not the empty List built above.
      return null;
   }
}
