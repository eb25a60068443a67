package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * RMI implementation of the <code>AccessControl</code> service.  Each call is
 * wrapped in a <code>PrivilegedAction</code> that delegates to the bean and
 * packs the outcome into an <code>EJBMethodResult</code>.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl {

	/**
	 * Action that checks in a template recipe through the bean. The arguments are stored as fields
	 * because run takes none. As an inner class it reads the enclosing bean field when run
	 * executes, not when the action is built.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {

		/**
		 * These fields are package-visible and not final, so a caller could change them between
		 * construction and run.
		 */
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_46(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DTemplateRecipe result = null;
			
			try {
				// Server-side failures do not propagate. They come back inside the
				// EJBMethodResult, so the caller has to inspect the result for an exception
				// instead of relying on a throw.
				result = bean.checkinTemplateRecipe(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				// The assignment to result never completed, so the result object built here always
				// carries a null value next to the exception.
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			// Reached only when the bean call returned normally. The returned value may still be
			// null if the bean returns null; nothing here checks it.
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in a route operation. Its error handling follows the same contract as the
	 * template recipe action: server exceptions are returned, anything else is thrown unchecked.
	 */
	class PrivilegedAction_45 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_45(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DRouteOperation result = null;
			
			try {
				result = bean.checkinRouteOperation(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a route. A returned result pairs a null value with the exception; a
	 * thrown RuntimeException holds the original cause.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_44(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DRoute result = null;
			
			try {
				result = bean.checkinRoute(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a resource route, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_43(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DResourceRoute result = null;
			
			try {
				result = bean.checkinResourceRoute(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a resource condition, with the same return and throw contract as the
	 * other checkin actions.
	 */
	class PrivilegedAction_42 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_42(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DResourceCondition result = null;
			
			try {
				result = bean.checkinResourceCondition(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a report design, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_41 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_41(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DReportDesign result = null;
			
			try {
				result = bean.checkinReportDesign(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a report data definition, with the same return and throw contract as
	 * the other checkin actions.
	 */
	class PrivilegedAction_40 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_40(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DReportDataDefinition result = null;
			
			try {
				result = bean.checkinReportDataDefinition(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a named filter, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_39 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_39(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DNamedFilter result = null;
			
			try {
				result = bean.checkinNamedFilter(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a master recipe, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_38 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_38(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DMasterRecipe result = null;
			
			try {
				result = bean.checkinMasterRecipe(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a list, with the same return and throw contract as the other checkin
	 * actions.
	 */
	class PrivilegedAction_37 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_37(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DList result = null;
			
			try {
				result = bean.checkinList(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a library, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_36 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_36(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DLibrary result = null;
			
			try {
				result = bean.checkinLibrary(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a label design, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_35 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_35(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DLabelDesign result = null;
			
			try {
				result = bean.checkinLabelDesign(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a label data definition, with the same return and throw contract as
	 * the other checkin actions.
	 */
	class PrivilegedAction_34 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_34(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DLabelDataDefinition result = null;
			
			try {
				result = bean.checkinLabelDataDefinition(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a hierarchy, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_33 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_33(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DHierarchy result = null;
			
			try {
				result = bean.checkinHierarchy(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a generic object, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_32 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_32(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DGeneric result = null;
			
			try {
				result = bean.checkinGeneric(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in a form, with the same return and throw contract as the other checkin
	 * actions.
	 */
	class PrivilegedAction_31 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_31(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DForm result = null;
			
			try {
				result = bean.checkinForm(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in a data dictionary class, with the same return and throw contract as
	 * the other checkin actions.
	 */
	class PrivilegedAction_30 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_30(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DDataDictionaryClass result = null;
			
			try {
				result = bean.checkinDataDictionaryClass(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in a DCS definition, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_29 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_29(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DDCSDefinition result = null;
			
			try {
				result = bean.checkinDCSDefinition(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in a checklist. The bean method is checkinChecklist, and its result type
	 * is DChecklistDefinition.
	 */
	class PrivilegedAction_28 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_28(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DChecklistDefinition result = null;
			
			try {
				result = bean.checkinChecklist(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in an application, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_27 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_27(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DApplication result = null;
			
			try {
				result = bean.checkinApplication(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in an add-on, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_26 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_26(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DAddOn result = null;
			
			try {
				result = bean.checkinAddOn(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in an activity set, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_25 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_25(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DActivitySet result = null;
			
			try {
				result = bean.checkinActivitySet(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in an AT definition, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_24 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_24(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DATDefinition result = null;
			
			try {
				result = bean.checkinATDefinition(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that changes the access level of a test definition. The bean call returns nothing, so
	 * the result value is always null.
	 */
	class PrivilegedAction_23 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		/**
		 * This value is passed to the bean exactly as given. No range is checked here.
		 */
		int accessLevel;
		DTrxInfo info;
		
		PrivilegedAction_23(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.info = info;
		}

		public Object run() {
			// This stays null on every path. Callers can tell success from failure only by whether
			// an exception is present in the result.
			Object result = null;
			
			try {
				// The return value is not used; a normal return counts as success.
				bean.changeAccessLevelTestDefinition(id, timestamp, accessLevel, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			// Built with a null value, so success yields a result carrying neither a value nor an
			// exception.
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
		

	/**
	 * The access control bean that the actions delegate to.
	 */
	private AccessControl bean;
	
}
