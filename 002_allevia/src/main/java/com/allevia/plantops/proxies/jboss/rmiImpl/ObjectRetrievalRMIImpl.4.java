package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

	private ObjectRetrieval bean;  // The EJB. 
    private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    class PrivilegedAction_32 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_32(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DHierarchy result = null;
            try{
                result = bean.getCheckoutHierarchyByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }

    class PrivilegedAction_31 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_31(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DGeneric result = null;
            try{
                result = bean.getCheckoutGenericByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }

    class PrivilegedAction_30 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_30(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DForm result = null;
            try{
                result = bean.getCheckoutFormByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }

    class PrivilegedAction_29 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_29(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DDCSDefinition result = null;
            try{
                result = bean.getCheckoutDCSDefinitionByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }

    class PrivilegedAction_28 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_28(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DChecklistDefinition result = null;
            try{
                result = bean.getCheckoutChecklistDefinitionByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }

    class PrivilegedAction_27 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_27(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DATDefinition result = null;
            try{
                result = bean.getCheckoutATDefinitionByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }

    @Override
    public DATDefinition getCheckoutATDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_27(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutATDefinitionByKey");
            EventLog.logException(re,this,"getCheckoutATDefinitionByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DATDefinition)result;
	}

    @Override
    public DChecklistDefinition getCheckoutChecklistDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_28(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutChecklistDefinitionByKey");
            EventLog.logException(re,this,"getCheckoutChecklistDefinitionByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DChecklistDefinition)result;
	}

    @Override
    public DDCSDefinition getCheckoutDCSDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_29(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutDCSDefinitionByKey");
            EventLog.logException(re,this,"getCheckoutDCSDefinitionByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DDCSDefinition)result;
	}

    @Override
    public DForm getCheckoutFormByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_30(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutFormByKey");
            EventLog.logException(re,this,"getCheckoutFormByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DForm)result;
	}

    @Override
    public DGeneric getCheckoutGenericByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_31(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutGenericByKey");
            EventLog.logException(re,this,"getCheckoutGenericByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DGeneric)result;
	}

    @Override
    public DHierarchy getCheckoutHierarchyByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_32(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutHierarchyByKey");
            EventLog.logException(re,this,"getCheckoutHierarchyByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DHierarchy)result;
	}

    @Override
    public DLibrary getCheckoutLibraryByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_33(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutLibraryByKey");
            EventLog.logException(re,this,"getCheckoutLibraryByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DLibrary)result;
	}

    @Override
    public DList getCheckoutListByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_34(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutListByKey");
            EventLog.logException(re,this,"getCheckoutListByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DList)result;
	}

    @Override
    public DNamedFilter getCheckoutNamedFilterByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_35(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutNamedFilterByKey");
            EventLog.logException(re,this,"getCheckoutNamedFilterByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DNamedFilter)result;
	}


}
