package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Delegates ObjectRetrieval calls to the bean inside privileged actions.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval{
	/**
	 * Every inner action below calls this delegate, so it must be set before any action runs, or
	 * each run fails with a NullPointerException that reaches the caller wrapped in a
	 * RuntimeException.
	 */
	private ObjectRetrieval bean;
	
	/**
	 * Captures the arguments when it is built and replays them against the bean only when run is
	 * called. Every action here follows this pattern, so changing a field after construction
	 * changes what the call sends.
	 */
	class PrivilegedAction_112 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_112( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		/**
		 * Returns an EJBMethodResult holding the queue, or holding null and the server exception.
		 * Any other exception escapes as a RuntimeException.
		 */
		public Object run() {
			DProductionQueue ret = null;
			
			try {
				ret = bean.getProductionQueueByKey( key, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Production lines matching a filter. The array is passed back exactly as the bean returns it.
	 */
	class PrivilegedAction_111 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_111( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DProductionLine[] ret = null;
			
			try {
				ret = bean.getProductionLines( filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Production line looked up by name.
	 */
	class PrivilegedAction_110 implements PrivilegedAction{
		String name;
		DReadInfo info;
	
		PrivilegedAction_110( String name, DReadInfo info ) {
			this.name = name;
			this.info = info;
		}
		
		public Object run() {
			DProductionLine ret = null;
			
			try {
				ret = bean.getProductionLineByName( name, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Production line looked up by key.
	 */
	class PrivilegedAction_109 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_109( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		public Object run() {
			DProductionLine ret = null;
			
			try {
				ret = bean.getProductionLineByKey( key, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Generic persistent objects matching a filter.
	 */
	class PrivilegedAction_108 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_108( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DPersistentObject[] ret = null;
			
			try {
				ret = bean.getPersistentObjects( filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Persistent object looked up by name.
	 */
	class PrivilegedAction_107 implements PrivilegedAction{
		String name;
		DReadInfo info;
	
		PrivilegedAction_107( String name, DReadInfo info ) {
			this.name = name;
			this.info = info;
		}
		
		public Object run() {
			DPersistentObject ret = null;
			
			try {
				ret = bean.getPersistentObjectByName( name, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Persistent object looked up by key.
	 */
	class PrivilegedAction_106 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_106( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		public Object run() {
			DPersistentObject ret = null;
			
			try {
				ret = bean.getPersistentObjectByKey( key, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * The key passed in here is a part class key, not a part key, and it yields every part of that
	 * class.
	 */
	class PrivilegedAction_105 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_105( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		public Object run() {
			DPart[] ret = null;
			
			try {
				ret = bean.getPartsByPartClassKey( key, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Parts matching a filter.
	 */
	class PrivilegedAction_104 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_104( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DPart[] ret = null;
			
			try {
				ret = bean.getParts( filter, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * locationName and lotName are passed in that order, next to each other. Both are Strings, so
	 * swapping them still compiles but queries the wrong thing.
	 */
	class PrivilegedAction_103 implements PrivilegedAction{
		long key;
		String locationName; String lotName;
		DReadInfo info;
	
		PrivilegedAction_103( long key, String locationName, String lotName, DReadInfo info ) {
			this.key = key;
			this.locationName = locationName;this.lotName = lotName;
			this.info = info;
		}
		
		public Object run() {
			DPartQuantityOnHand[] ret = null;
			
			try {
				ret = bean.getPartQuantityOnHandAtLocation( key, locationName,lotName, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Part looked up by key.
	 */
	class PrivilegedAction_102 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_102( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		public Object run() {
			DPart ret = null;
			
			try {
				ret = bean.getPartByKey( key, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Number of objects matching a filter, returned as a Long.
	 */
	class PrivilegedAction_101 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_101( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			Long ret = null;
			
			try {
				// run returns Object, so the primitive count is boxed into a Long. On failure ret
				// stays null, never zero, which lets a caller tell a failed count apart from an
				// empty one.
				ret = new Long( bean.getObjectCount( filter, info  ));
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Reads only the listed attributes of objects matching the filter, returned as a data set.
	 */
	class PrivilegedAction_100 implements PrivilegedAction{
		DAttribute[] attributes; DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_100( DAttribute[] attributes, DFilter filter, DReadInfo info ) {
			this.attributes = attributes;this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DDataSet ret = null;
			
			try {
				ret = bean.getObjectAttributes( attributes, filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * count is passed unchanged as the number of sequence values to take. Values the bean hands
	 * out are returned even if the caller later drops the result.
	 */
	class PrivilegedAction_99 implements PrivilegedAction{
		long key; int count;
		DReadInfo info;
	
		PrivilegedAction_99( long key, int count, DReadInfo info ) {
			this.key = key;this.count = count;
			this.info = info;
		}
		
		public Object run() {
			DUserSequenceValue ret = null;
			
			try {
				ret = bean.getNextUserSequenceValues( key, count, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Named filters matching a filter.
	 */
	class PrivilegedAction_98 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_98( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DNamedFilter[] ret = null;
			
			try {
				ret = bean.getNamedFilters( filter, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Named filter looked up by name.
	 */
	class PrivilegedAction_97 implements PrivilegedAction{
		String name;
		DReadInfo info;
	
		PrivilegedAction_97( String name, DReadInfo info ) {
			this.name = name;
			this.info = info;
		}
		
		public Object run() {
			DNamedFilter ret = null;
			
			try {
				ret = bean.getNamedFilterByName( name, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Named filter looked up by key.
	 */
	class PrivilegedAction_96 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_96( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		public Object run() {
			DNamedFilter ret = null;
			
			try {
				ret = bean.getNamedFilterByKey( key, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Message packs matching a filter.
	 */
	class PrivilegedAction_95 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_95( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DMessagePack[] ret = null;
			
			try {
				ret = bean.getMessagePacks( filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Message pack looked up by name.
	 */
	class PrivilegedAction_94 implements PrivilegedAction{
		String name;
		DReadInfo info;
	
		PrivilegedAction_94( String name, DReadInfo info ) {
			this.name = name;
			this.info = info;
		}
		
		public Object run() {
			DMessagePack ret = null;
			
			try {
				ret = bean.getMessagePackByName( name, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Message pack looked up by key.
	 */
	class PrivilegedAction_93 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_93( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		public Object run() {
			DMessagePack ret = null;
			
			try {
				ret = bean.getMessagePackByKey( key, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * suffix is forwarded as a short next to the filter. A wider value must be narrowed by the
	 * caller before it gets here.
	 */
	class PrivilegedAction_92 implements PrivilegedAction{
		DFilter filter; short suffix;
		DReadInfo info;
	
		PrivilegedAction_92( DFilter filter, short suffix, DReadInfo info ) {
			this.filter = filter;this.suffix = suffix;
			this.info = info;
		}
		
		public Object run() {
			DLot[] ret = null;
			
			try {
				ret = bean.getLots( filter, suffix, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Number of lots matching a filter, returned as a Long.
	 */
	class PrivilegedAction_91 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_91( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			Long ret = null;
			
			try {
				// Same boxing as the object count: a failed lot count yields a null Long beside
				// the exception, not 0.
				ret = new Long( bean.getLotCount( filter, info  ));
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Lot looked up by name together with a suffix. Both are needed for the lookup.
	 */
	class PrivilegedAction_90 implements PrivilegedAction{
		String name; short suffix;
		DReadInfo info;
	
		PrivilegedAction_90( String name, short suffix, DReadInfo info ) {
			this.name = name;this.suffix = suffix;
			this.info = info;
		}
		
		public Object run() {
			DLot ret = null;
			
			try {
				ret = bean.getLotByName( name, suffix, info   );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Lot looked up by key together with a suffix.
	 */
	class PrivilegedAction_89 implements PrivilegedAction{
		long key; short suffix;
		DReadInfo info;
	
		PrivilegedAction_89( long key, short suffix, DReadInfo info ) {
			this.key = key;this.suffix = suffix;
			this.info = info;
		}
		
		public Object run() {
			DLot ret = null;
			
			try {
				ret = bean.getLotByKey( key, suffix , info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Locations matching a filter.
	 */
	class PrivilegedAction_88 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_88( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DLocation[] ret = null;
			
			try {
				ret = bean.getLocations( filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Location looked up by name.
	 */
	class PrivilegedAction_87 implements PrivilegedAction{
		String name;
		DReadInfo info;
	
		PrivilegedAction_87( String name, DReadInfo info ) {
			this.name = name;
			this.info = info;
		}
		
		public Object run() {
			DLocation ret = null;
			
			try {
				ret = bean.getLocationByName( name, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Location looked up by key.
	 */
	class PrivilegedAction_86 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_86( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		public Object run() {
			DLocation ret = null;
			
			try {
				ret = bean.getLocationByKey( key, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Locales matching a filter.
	 */
	class PrivilegedAction_85 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_85( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DLocale[] ret = null;
			
			try {
				ret = bean.getLocales( filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

	/**
	 * Locale looked up by name.
	 */
	class PrivilegedAction_84 implements PrivilegedAction{
		String name;
		DReadInfo info;
	
		PrivilegedAction_84( String name, DReadInfo info ) {
			this.name = name;
			this.info = info;
		}
		
		public Object run() {
			DLocale ret = null;
			
			try {
				ret = bean.getLocaleByName( name, info   );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}

}
