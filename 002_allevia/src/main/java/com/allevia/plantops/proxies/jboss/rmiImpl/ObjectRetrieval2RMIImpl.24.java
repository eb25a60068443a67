package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 *
 *   ObjectRetrieval2RMIImpl
 *
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {
    	/**
    	 * Shared by every action below; each inner class reads this field when run() executes, not
    	 * when the action is constructed.
    	 */
    	private ObjectRetrieval2 bean;
	
	/**
	 * Each action captures its arguments, makes one call on bean inside run(), and returns an
	 * EJBMethodResult. That gives callers one result type whatever the bean method returns.
	 */
	class PrivilegedAction_192 implements PrivilegedAction{
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_192(String name, DReadInfo readInfo){
			this.name = name;
			this.readInfo = readInfo;			
		}
		
		/**
		 * PrivilegedAction.run() cannot throw checked exceptions, so AlleviaServerException is
		 * returned inside the result. Any other exception leaves as a RuntimeException with the
		 * same message and cause.
		 */
		public Object run(){
			DVPVersionConfiguration vpConfig = null;
			String msg;
			try {
				// If this call throws, vpConfig keeps its null start value. The result built in
				// the catch below then carries null plus the exception.
				vpConfig = bean.getVPVersionConfigurationByName(name,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				// A server failure is returned, not thrown. Callers must check the result for an
				// exception before trusting the value.
				return new EJBMethodResult(vpConfig, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        // The message is copied so the RuntimeException reads the same as the cause; the cause is
        // still attached for the full trace.
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			// The success path uses the one-argument constructor, so the result holds no
			// exception.
			return new EJBMethodResult(vpConfig);		
		}
	}

	/**
	 * Same contract as the by-name lookup above, keyed by a numeric key.
	 */
	class PrivilegedAction_191 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_191(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DVPVersionConfiguration vpConfig = null;
			String msg;
			try {
				vpConfig = bean.getVPVersionConfigurationByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(vpConfig, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(vpConfig);		
		}
	}

	/**
	 * This action passes no DReadInfo, unlike the others; only key and level go to bean.
	 */
	class PrivilegedAction_190 implements PrivilegedAction{
		long key;
		short level;
		
		PrivilegedAction_190(long key, short level){
			this.key = key;
			this.level = level;			
		}
		
		/**
		 * Same wrap-or-return handling as the other actions; only the bean call and its result
		 * type differ.
		 */
		public Object run(){
			DVersionedObject dVersionedObject = null;
			String msg;
			try {
				// level is a short and is passed through unchanged; any range check belongs to
				// bean.
				dVersionedObject = bean.getVPHierarchy(key,level);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(dVersionedObject, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(dVersionedObject);		
		}
	}

	/**
	 * This is a filter query that returns an array. On a server failure the array in the result is
	 * null.
	 */
	class PrivilegedAction_189 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_189(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		/**
		 * Same pattern; the filter and readInfo objects are handed to bean as given.
		 */
		public Object run(){
			DUserGroup[] uGroups = null;
			String msg;
			try {
				uGroups = bean.getUserGroups(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(uGroups, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(uGroups);		
		}
	}

	/**
	 * User group lookup by name; the error handling is the same as every other action here.
	 */
	class PrivilegedAction_188 implements PrivilegedAction{
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_188(String name, DReadInfo readInfo){
			this.name = name;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUserGroup userGroup = null;
			String msg;
			try {
				userGroup = bean.getUserGroupByName(name,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(userGroup, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(userGroup);		
		}
	}

	/**
	 * User group lookup by key.
	 */
	class PrivilegedAction_187 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_187(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUserGroup userGroup = null;
			String msg;
			try {
				userGroup = bean.getUserGroupByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(userGroup, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(userGroup);		
		}
	}

	/**
	 * This is the only action that passes key, level and readInfo together.
	 */
	class PrivilegedAction_186 implements PrivilegedAction{
		long key;
		short level;
		DReadInfo readInfo;
		
		PrivilegedAction_186(long key, short level, DReadInfo readInfo){
			this.key = key;
			this.level = level;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DConnectable[] dConn = null;
			String msg;
			try {
				// dConn stays null when the call throws, so the failure result never holds a
				// partial array.
				dConn = bean.getUpstreamConnectables(key, level, readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(dConn, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(dConn);		
		}
	}

	/**
	 * Conversion list by filter. Failures follow the same return-or-wrap rule.
	 */
	class PrivilegedAction_185 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_185(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUoMConversion[] conversions = null;
			String msg;
			try {
				conversions = bean.getUoMConversions(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(conversions, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(conversions);		
		}
	}

	/**
	 * Conversion lookup by source symbol; the symbol is passed as given.
	 */
	class PrivilegedAction_184 implements PrivilegedAction{
		String sourceSymbol;
		DReadInfo readInfo;
		
		PrivilegedAction_184(String sourceSymbol, DReadInfo readInfo){
			this.sourceSymbol = sourceSymbol;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUoMConversion conversion = null;
			String msg;
			try {
				conversion = bean.getUoMConversionBySourceSymbol(sourceSymbol,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(conversion, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(conversion);		
		}
	}

	/**
	 * Conversion lookup by key.
	 */
	class PrivilegedAction_183 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_183(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUoMConversion conversion = null;
			String msg;
			try {
				conversion = bean.getUoMConversionByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(conversion, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(conversion);		
		}
	}

	/**
	 * Unit of measure list by filter.
	 */
	class PrivilegedAction_182 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_182(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUnitOfMeasure[] uoms = null;
			String msg;
			try {
				uoms = bean.getUnitOfMeasures(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(uoms, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(uoms);		
		}
	}

	/**
	 * Unit of measure lookup by symbol.
	 */
	class PrivilegedAction_181 implements PrivilegedAction{
		String symbol;
		DReadInfo readInfo;
		
		PrivilegedAction_181(String symbol, DReadInfo readInfo){
			this.symbol = symbol;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUnitOfMeasure uom = null;
			String msg;
			try {
				uom = bean.getUnitOfMeasureBySymbol(symbol,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(uom, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(uom);		
		}
	}

	/**
	 * Unit of measure lookup by key.
	 */
	class PrivilegedAction_180 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_180(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUnitOfMeasure uom = null;
			String msg;
			try {
				uom = bean.getUnitOfMeasureByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(uom, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(uom);		
		}
	}

	/**
	 * Template recipe list by filter.
	 */
	class PrivilegedAction_179 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_179(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTemplateRecipe[] tRecipes = null;
			String msg;
			try {
				tRecipes = bean.getTemplateRecipes(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tRecipes, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tRecipes);		
		}
	}

	/**
	 * Template recipe lookup by name.
	 */
	class PrivilegedAction_178 implements PrivilegedAction{
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_178(String name, DReadInfo readInfo){
			this.name = name;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTemplateRecipe tRecipe = null;
			String msg;
			try {
				tRecipe = bean.getTemplateRecipeByName(name,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tRecipe, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tRecipe);		
		}
	}

	/**
	 * Template recipe lookup by key.
	 */
	class PrivilegedAction_177 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_177(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTemplateRecipe tRecipe = null;
			String msg;
			try {
				tRecipe = bean.getTemplateRecipeByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tRecipe, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tRecipe);		
		}
	}

	/**
	 * Task list by filter.
	 */
	class PrivilegedAction_176 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_176(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTask[] tasks = null;
			String msg;
			try {
				tasks = bean.getTasks(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tasks, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tasks);		
		}
	}

	/**
	 * Task group list by filter.
	 */
	class PrivilegedAction_175 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_175(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTaskGroup[] tGroups = null;
			String msg;
			try {
				tGroups = bean.getTaskGroups(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tGroups, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tGroups);		
		}
	}

	/**
	 * Task group lookup by name.
	 */
	class PrivilegedAction_174 implements PrivilegedAction{
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_174(String name, DReadInfo readInfo){
			this.name = name;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTaskGroup tGroup = null;
			String msg;
			try {
				tGroup = bean.getTaskGroupByName(name,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tGroup, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tGroup);		
		}
	}

	/**
	 * Task group lookup by key.
	 */
	class PrivilegedAction_173 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_173(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTaskGroup tGroup = null;
			String msg;
			try {
				tGroup = bean.getTaskGroupByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tGroup, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tGroup);		
		}
	}

	/**
	 * Task lookup by name.
	 */
	class PrivilegedAction_172 implements PrivilegedAction{
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_172(String name, DReadInfo readInfo){
			this.name = name;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTask task = null;
			String msg;
			try {
				task = bean.getTaskByName(name,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(task, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(task);		
		}
	}

	/**
	 * Task lookup by key.
	 */
	class PrivilegedAction_171 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_171(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTask task = null;
			String msg;
			try {
				task = bean.getTaskByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(task, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(task);		
		}
	}

	/**
	 * Sublot list by filter.
	 */
	class PrivilegedAction_170 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_170(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DSublot[] sublots = null;
			String msg;
			try {
				sublots = bean.getSublots(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(sublots, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(sublots);		
		}
	}

	/**
	 * Storage history list by filter.
	 */
	class PrivilegedAction_169 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_169(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DSublotStorageHistory[] historys = null;
			String msg;
			try {
				historys = bean.getSublotStorageHistories(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(historys, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(historys);		
		}
	}

	/**
	 * The two names are passed in the order received. Swapping name1 and name2 here would change
	 * which sublot bean looks up.
	 */
	class PrivilegedAction_168 implements PrivilegedAction{
		String name1;
		String name2;
		DReadInfo readInfo;
		
		PrivilegedAction_168(String name1, String name2, DReadInfo readInfo){
			this.name1 = name1;
			this.name2 = name2;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DSublot sublot = null;
			String msg;
			try {
				// The argument order must match getSublotByName's parameter order; both are
				// String, so the compiler cannot catch a swap.
				sublot = bean.getSublotByName(name1,name2,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(sublot, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(sublot);		
		}
	}

	/**
	 * Sublot lookup by key.
	 */
	class PrivilegedAction_167 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_167(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DSublot sublot = null;
			String msg;
			try {
				sublot = bean.getSublotByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(sublot, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(sublot);		
		}
	}

	/**
	 * Storage zone list by filter.
	 */
	class PrivilegedAction_166 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_166(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DStorageZone[] zones = null;
			String msg;
			try {
				zones = bean.getStorageZones(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(zones, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(zones);		
		}
	}

	/**
	 * Storage zone lookup by name.
	 */
	class PrivilegedAction_165 implements PrivilegedAction{
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_165(String name, DReadInfo readInfo){
			this.name = name;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DStorageZone zone = null;
			String msg;
			try {
				// zone is null in the failure result because the assignment never completes when
				// the call throws.
				zone = bean.getStorageZoneByName(name,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(zone, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(zone);		
		}
	}

}
