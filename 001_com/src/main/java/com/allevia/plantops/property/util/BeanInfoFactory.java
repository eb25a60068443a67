/*
 * Caches BeanInfo per class in a synchronized weak map, filled by introspection on first lookup or
 * replaced through substitute. It also derives a 16x16 colour icon from that BeanInfo, walking up
 * the superclass chain when a class supplies none.
 */
package com.allevia.plantops.property.util;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class BeanInfoFactory {
   static private Map infos = Collections.synchronizedMap( new WeakHashMap( ) );
   
   static public void substitute( Class cls, BeanInfo info ) {
      infos.put( cls, info );
   }
   
   static public BeanInfo getBeanInfo( Class cls ) {
      BeanInfo bi = (BeanInfo)infos.get( cls );
      // On a miss the introspected result is stored for later calls; if introspection throws, the
      // trace is printed and null is returned uncached, so the next call tries again.
      if ( bi == null ) {
         try {
            bi = BeanIntrospector.getBeanInfo( cls );
            infos.put( cls, bi );
         }
         catch ( IntrospectionException ex ) {
            ex.printStackTrace( );
         }
      }
      return bi;
   }

   static public Icon getIcon( Class cls ) {
      ImageIcon icon = null;
         
      if (cls == null) return null;
      BeanInfo bi = getBeanInfo( cls );
      if ( bi != null ) {
         Image img = bi.getIcon( BeanInfo.ICON_COLOR_16x16 );
         // No icon at this level, so try the superclass; Object and interfaces have a null
         // superclass, which ends the walk with null.
         if (img == null) {
			return getIcon(cls.getSuperclass());
		}
         icon = new ImageIcon( img );
      }
      
      return icon;
   }
}
