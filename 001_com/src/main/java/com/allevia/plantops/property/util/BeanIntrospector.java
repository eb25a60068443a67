package com.allevia.plantops.property.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;

/**
 * Builds the BeanInfo of a class through the JavaBeans Introspector; an explicit
 * XxxBeanInfo class beside the bean is used when present. Caching is left to BeanInfoFactory.
 */
public class BeanIntrospector {

   private BeanIntrospector( ) {
   }

   static public BeanInfo getBeanInfo( Class cls ) throws IntrospectionException {
      if ( cls == null )
         throw new IntrospectionException( "No class to introspect" );
      return Introspector.getBeanInfo( cls );
   }
}
