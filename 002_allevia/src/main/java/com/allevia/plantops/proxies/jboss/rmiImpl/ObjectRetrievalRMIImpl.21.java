package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

// PrivilegedAction wrappers that call the delegate bean and pack its result,
// or the server exception it threw, into an EJBMethodResult.
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval
{

  /**
   * Delegate that every wrapped call forwards to; each inner action reads it when run executes,
   * not when the action is built, so it must be set before any action runs.
   */
  private ObjectRetrieval bean;

  /**
   * Each inner action stores its call arguments in fields, because run takes no parameters, and
   * then makes exactly one bean call with them in the same order.
   */
  class PrivilegedAction_170 implements PrivilegedAction
  {
    long key;
    short mode;
    DReadInfo info;

    /**
     * The key, the mode and the read info are passed through unchanged; no range or null check
     * happens at this layer, so the bean decides what is valid.
     */
    PrivilegedAction_170(long key,short mode,DReadInfo info)
    {
      this.key = key;
      this.mode = mode;
      this.info = info;
    }
    /**
     * The only checked failure the bean reports to callers comes back as a value rather than being
     * thrown, so PrivilegedAction.run, which cannot throw checked exceptions, can still carry it
     * to the caller inside EJBMethodResult.
     */
    public Object run()
    {
      DWorkOrder result = null;
      try
      {
        result = bean.getWorkOrderByKey(key,mode,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      // Success is reported with the one-argument constructor, so a null work order here means the
      // bean itself returned null, not that it failed.
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the filtered work instruction list; a null array from the bean is passed through
   * as the success value.
   */
  class PrivilegedAction_169 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_169(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DWorkInstruction[] result = null;
      try
      {
        result = bean.getWorkInstructions(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the work instruction lookup by name; the name goes through unchecked, so null or
   * empty names are the bean's to handle.
   */
  class PrivilegedAction_168 implements PrivilegedAction
  {
    String name;
    DReadInfo info;

    PrivilegedAction_168(String name,DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }
    public Object run()
    {
      DWorkInstruction result = null;
      try
      {
        result = bean.getWorkInstructionByName(name,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the work instruction lookup by key.
   */
  class PrivilegedAction_167 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_167(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DWorkInstruction result = null;
      try
      {
        result = bean.getWorkInstructionByKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the filtered work flow list.
   */
  class PrivilegedAction_166 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_166(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DWorkFlow[] result = null;
      try
      {
        result = bean.getWorkFlows(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the work flow lookup by name.
   */
  class PrivilegedAction_165 implements PrivilegedAction
  {
    String name;
    DReadInfo info;

    PrivilegedAction_165(String name,DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }
    public Object run()
    {
      DWorkFlow result = null;
      try
      {
        result = bean.getWorkFlowByName(name,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the work flow lookup by key.
   */
  class PrivilegedAction_164 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_164(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DWorkFlow result = null;
      try
      {
        result = bean.getWorkFlowByKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * The key here is a work center class key, not a work center key; the result is every work
   * center under that class.
   */
  class PrivilegedAction_163 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_163(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DWorkCenter[] result = null;
      try
      {
        result = bean.getWorkCentersByWorkCenterClassKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the filtered work center list.
   */
  class PrivilegedAction_162 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_162(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DWorkCenter[] result = null;
      try
      {
        result = bean.getWorkCenters(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the work center lookup by name.
   */
  class PrivilegedAction_161 implements PrivilegedAction
  {
    String name;
    DReadInfo info;

    PrivilegedAction_161(String name,DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }
    public Object run()
    {
      DWorkCenter result = null;
      try
      {
        result = bean.getWorkCenterByName(name,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the work center lookup by key.
   */
  class PrivilegedAction_160 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_160(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DWorkCenter result = null;
      try
      {
        result = bean.getWorkCenterByKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the filtered user list.
   */
  class PrivilegedAction_159 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_159(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DUser[] result = null;
      try
      {
        result = bean.getUsers(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the filtered user sequence list.
   */
  class PrivilegedAction_158 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_158(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DUserSequence[] result = null;
      try
      {
        result = bean.getUserSequences(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the user sequence lookup by name.
   */
  class PrivilegedAction_157 implements PrivilegedAction
  {
    String name;
    DReadInfo info;

    PrivilegedAction_157(String name,DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }
    public Object run()
    {
      DUserSequence result = null;
      try
      {
        result = bean.getUserSequenceByName(name,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the user sequence lookup by key.
   */
  class PrivilegedAction_156 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_156(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DUserSequence result = null;
      try
      {
        result = bean.getUserSequenceByKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the user lookup by name.
   */
  class PrivilegedAction_155 implements PrivilegedAction
  {
    String name;
    DReadInfo info;

    PrivilegedAction_155(String name,DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }
    public Object run()
    {
      DUser result = null;
      try
      {
        result = bean.getUserByName(name,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the user lookup by key.
   */
  class PrivilegedAction_154 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_154(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DUser result = null;
      try
      {
        result = bean.getUserByKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  class PrivilegedAction_153 implements PrivilegedAction
  {
    DFilter filter;
    short mode;
    DReadInfo info;

    /**
     * Filter, mode and read info reach getUnits unchanged and in this order.
     */
    PrivilegedAction_153(DFilter filter,short mode,DReadInfo info)
    {
      this.filter = filter;
      this.mode = mode;
      this.info = info;
    }
    public Object run()
    {
      DUnit[] result = null;
      try
      {
        result = bean.getUnits(filter,mode,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Only this action turns a primitive bean result into an object before packing it.
   */
  class PrivilegedAction_152 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_152(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      // The count comes back from the bean as a primitive int, and EJBMethodResult holds an
      // object, so it is boxed here; on a server exception the boxed value stays null rather than
      // zero.
      Integer result = null;
      try
      {
        // With the unit count 12, for example, the result carries an Integer holding 12; a caller
        // must unbox it, and must check for the exception first, since the value is null when one
        // was reported.
        result = new Integer(bean.getUnitCount(filter,info));
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  class PrivilegedAction_151 implements PrivilegedAction
  {
    long key;
    short mode;
    DReadInfo info;

    /**
     * Same three-argument shape as the work order lookup: a long key, a short mode, then the read
     * info.
     */
    PrivilegedAction_151(long key,short mode,DReadInfo info)
    {
      this.key = key;
      this.mode = mode;
      this.info = info;
    }
    public Object run()
    {
      DUnit result = null;
      try
      {
        result = bean.getUnitByKey(key,mode,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  class PrivilegedAction_150 implements PrivilegedAction
  {
    short[] codes;
    DReadInfo info;

    /**
     * The codes array is kept by reference, not copied, so changes the caller makes to it before
     * run executes reach the bean call.
     */
    PrivilegedAction_150(short[] codes,DReadInfo info)
    {
      this.codes = codes;
      this.info = info;
    }
    public Object run()
    {
      DUDADefinition[] result = null;
      try
      {
        // An empty or null codes array is forwarded as is; what it yields is up to the bean.
        result = bean.getUDADefinitions(codes,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the filtered step history list.
   */
  class PrivilegedAction_149 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_149(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DTrackedObjectStepHistory[] result = null;
      try
      {
        result = bean.getTrackedObjectStepHistories(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the filtered queue history list.
   */
  class PrivilegedAction_148 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_148(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DTrackedObjectQueueHistory[] result = null;
      try
      {
        result = bean.getTrackedObjectQueueHistories(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  class PrivilegedAction_147 implements PrivilegedAction
  {
    long key;
    String name;
    DReadInfo info;

    /**
     * The key comes before the name here, matching the parameter order of getTotalHistory;
     * swapping them would not compile, since the types differ.
     */
    PrivilegedAction_147(long key,String name,DReadInfo info)
    {
      this.key = key;
      this.name = name;
      this.info = info;
    }
    public Object run()
    {
      DTrackedObjectStepHistory[] result = null;
      try
      {
        // The result type is the step history array, the same element type that
        // getTrackedObjectStepHistories returns.
        result = bean.getTotalHistory(key,name,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  class PrivilegedAction_146 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_146(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DTestResult[] result = null;
      try
      {
        // Lookup goes by test instance key, not by test result key; the result key is used by
        // getTestResultByKey further down.
        result = bean.getTestResultsByTestInstanceKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  class PrivilegedAction_145 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_145(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DTestResult[] result = null;
      try
      {
        // The filter-based call is getTestResultsByFilter, which differs from getTestResults in
        // the action below even though both take a filter and read info.
        result = bean.getTestResultsByFilter(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  class PrivilegedAction_144 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_144(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DTestResult[] result = null;
      try
      {
        // Same arguments as the filter lookup above but a different bean method; keep the two
        // actions pointed at their own methods.
        result = bean.getTestResults(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the single test result lookup by its own key.
   */
  class PrivilegedAction_143 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_143(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DTestResult result = null;
      try
      {
        result = bean.getTestResultByKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

  /**
   * Wrapper for the filtered test instance list.
   */
  class PrivilegedAction_142 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_142(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DTestInstance[] result = null;
      try
      {
        result = bean.getTestInstances(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }

}
