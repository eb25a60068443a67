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
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 *  AccessControlRMIImpl is the server side RMIImpl that implements the remote service interface {@link AccessControl}.
 *  <br>
 *  Service calls are passed on to the wrapped bean, which also implements {@link AccessControl}.
 *  @see AccessControl for documentation on the meaning and usage of each service method, including exceptions.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl {

    /**
     * Delegate that does the actual work; every action below forwards its arguments to this object
     * unchanged, so each result reflects only what it returns or throws.
     */
    private AccessControl bean;
 
    /**
     * Carries the arguments of a template recipe checkout into a PrivilegedAction, whose run()
     * takes no parameters and so needs them stored as fields.
     */
    class PrivilegedAction_70 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        /**
         * The fields are set once here and read only in run(), so an instance holds exactly the
         * arguments of one call.
         */
        PrivilegedAction_70(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        /**
         * Runs with whatever privileges the caller of the enclosing access-control context grants;
         * it performs no checks of its own.
         */
        @Override
        public Object run() {

            // Declared only to supply a null of the matching type when a server exception is
            // reported; it is never set to anything else.
            DTemplateRecipe recipe = null;
            EJBMethodResult methodResult;
            try{

                // On success the bean's return value is wrapped as is, with no exception attached.
                methodResult = new EJBMethodResult(bean.checkoutTemplateRecipe(id, timestamp, info));
           }catch(AlleviaServerException dse){

                // The stack trace is printed before the exception is packed into the result, so
                // the failure is logged even though no exception leaves this method.
                dse.printStackTrace();
                // The recipe variable is never assigned, so the result here always carries null as
                // its value.
                methodResult = new EJBMethodResult(recipe, dse);
            }catch(Exception exc){
                // Printed here as well, because the exception is rethrown wrapped and its original
                // type is visible only as the cause.
                exc.printStackTrace();
                // The wrapping keeps the message text, so the unchecked exception reads the same
                // as the original at the outer level.
                throw new RuntimeException(exc.getMessage(), exc);
            }

            // The returned object is always an EJBMethodResult; callers cast it back from Object.
            return methodResult;
        }

    } // end class PrivilegedAction_70

    /**
     * Same pattern as PrivilegedAction_70, but for checkoutRouteOperation; the id, timestamp and
     * info given to the constructor are the values the bean receives.
     */
    class PrivilegedAction_69 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_69(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DRouteOperation operation = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutRouteOperation(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(operation, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_69

    /**
     * Same pattern for checkoutRoute.
     */
    class PrivilegedAction_68 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_68(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DRoute route = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutRoute(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(route, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_68

    /**
     * Same pattern for checkoutResourceRoute.
     */
    class PrivilegedAction_67 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_67(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DResourceRoute route = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutResourceRoute(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(route, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_67

    /**
     * Same pattern for checkoutResourceCondition.
     */
    class PrivilegedAction_66 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_66(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DResourceCondition condition = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutResourceCondition(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(condition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_66

    /**
     * Same pattern for checkoutReportDesign.
     */
    class PrivilegedAction_65 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_65(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DReportDesign design = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutReportDesign(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(design, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_65

    /**
     * Same pattern for checkoutReportDataDefinition.
     */
    class PrivilegedAction_64 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_64(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DReportDataDefinition definition = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutReportDataDefinition(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(definition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_64

    /**
     * Same pattern for checkoutNamedFilter.
     */
    class PrivilegedAction_63 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_63(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DNamedFilter filter = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutNamedFilter(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(filter, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_63

    /**
     * Same pattern for checkoutMasterRecipe.
     */
    class PrivilegedAction_62 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_62(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DMasterRecipe recipe = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutMasterRecipe(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(recipe, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_62

    /**
     * Same pattern for checkoutList.
     */
    class PrivilegedAction_61 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_61(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DList list = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutList(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(list, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_61

    /**
     * Same pattern for checkoutLibrary.
     */
    class PrivilegedAction_60 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_60(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DLibrary library = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutLibrary(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(library, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_60

    /**
     * Same pattern for checkoutLabelDesign.
     */
    class PrivilegedAction_59 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_59(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DLabelDesign design = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutLabelDesign(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(design, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_59

    /**
     * Same pattern for checkoutLabelDataDefinition.
     */
    class PrivilegedAction_58 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_58(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DLabelDataDefinition definition = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutLabelDataDefinition(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(definition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_58

    /**
     * Same pattern for checkoutHierarchy.
     */
    class PrivilegedAction_57 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_57(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DHierarchy hierarchy = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutHierarchy(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(hierarchy, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_57

    /**
     * Same pattern for checkoutGeneric.
     */
    class PrivilegedAction_56 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_56(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DGeneric generic = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutGeneric(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(generic, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_56

    /**
     * Same pattern for checkoutForm.
     */
    class PrivilegedAction_55 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_55(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DForm form = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutForm(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(form, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_55

    /**
     * Same pattern for checkoutDataDictionaryClass.
     */
    class PrivilegedAction_54 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_54(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DDataDictionaryClass dddc = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutDataDictionaryClass(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(dddc, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_54

    /**
     * Same pattern for checkoutDCSDefinition.
     */
    class PrivilegedAction_53 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_53(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DDCSDefinition definition = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutDCSDefinition(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(definition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_53

    /**
     * Same pattern for checkoutChecklist; the value type held on failure is DChecklistDefinition.
     */
    class PrivilegedAction_52 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_52(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DChecklistDefinition definition = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutChecklist(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(definition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_52

    /**
     * Same pattern for checkoutApplication.
     */
    class PrivilegedAction_51 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_51(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DApplication application = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutApplication(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(application, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_51

    /**
     * Same pattern for checkoutAddOn.
     */
    class PrivilegedAction_50 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_50(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DAddOn on = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutAddOn(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(on, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_50

    /**
     * Same pattern for checkoutActivitySet.
     */
    class PrivilegedAction_49 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_49(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DActivitySet set = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutActivitySet(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(set, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_49

    /**
     * Same pattern for checkoutATDefinition.
     */
    class PrivilegedAction_48 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_48(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DATDefinition definition = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutATDefinition(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(definition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_48

    /**
     * Unlike the actions above, this one calls checkinTestDefinition on the bean, passing the same
     * id, timestamp and info arguments.
     */
    class PrivilegedAction_47 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_47(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DTestDefinition definition = null;
            EJBMethodResult methodResult;
            try{

                // The value returned by the check-in call is wrapped unchanged.
                methodResult = new EJBMethodResult(bean.checkinTestDefinition(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(definition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_47


}
