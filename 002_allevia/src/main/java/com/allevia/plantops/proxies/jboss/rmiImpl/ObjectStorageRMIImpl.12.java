package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DTemplateBom;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;

import java.math.BigDecimal;
import java.security.PrivilegedAction;

/**
 * Adapter that runs each ObjectStorage call on the wrapped bean inside a PrivilegedAction. A
 * AlleviaServerException comes back packed in an EJBMethodResult instead of being thrown, so the
 * caller must unpack the result and rethrow. Any other exception is printed and rethrown as an
 * unchecked RuntimeException.
 */
public class ObjectStorageRMIImpl implements IServiceRMIImpl,ObjectStorage {
	/**
	 * Target of every call. Each inner action reads this field only when run() executes, not when
	 * the action is built, so it must be set before any action runs.
	 */
	private ObjectStorage bean;

	/**
	 * Action for removeProductionQueue. The arguments are captured in the constructor and passed
	 * to the bean unchanged when run() executes.
	 */
	class PrivilegedAction_23 implements PrivilegedAction {
		PrivilegedAction_23(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeProductionQueue(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// The checked server exception travels inside the result, paired with a null
				// value, because PrivilegedAction.run() cannot throw checked exceptions. Throwing
				// it here instead would force it through the unchecked path and the caller would
				// lose its type.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// Anything other than a server exception is wrapped unchecked, keeping the message
				// and cause. It escapes run() instead of being returned, so callers see two
				// different failure channels.
				throw new RuntimeException(e.getMessage(),e);
				 }

			// A void operation still returns a result object, holding a null value, so the caller
			// can treat every action the same way.
			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeProductionLine. It follows the same capture, call and wrap rules as the
	 * other remove actions.
	 */
	class PrivilegedAction_22 implements PrivilegedAction {
		PrivilegedAction_22(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeProductionLine(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removePersistentObject.
	 */
	class PrivilegedAction_21 implements PrivilegedAction {
		PrivilegedAction_21(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removePersistentObject(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removePart.
	 */
	class PrivilegedAction_20 implements PrivilegedAction {
		PrivilegedAction_20(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removePart(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeNamedFilter.
	 */
	class PrivilegedAction_19 implements PrivilegedAction {
		PrivilegedAction_19(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeNamedFilter(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeMessagePack.
	 */
	class PrivilegedAction_18 implements PrivilegedAction {
		PrivilegedAction_18(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeMessagePack(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeLocation.
	 */
	class PrivilegedAction_17 implements PrivilegedAction {
		PrivilegedAction_17(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeLocation(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeList.
	 */
	class PrivilegedAction_16 implements PrivilegedAction {
		PrivilegedAction_16(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeList(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeLibrary.
	 */
	class PrivilegedAction_15 implements PrivilegedAction {
		PrivilegedAction_15(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeLibrary(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeHierarchy.
	 */
	class PrivilegedAction_14 implements PrivilegedAction {
		PrivilegedAction_14(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeHierarchy(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeGeneric.
	 */
	class PrivilegedAction_13 implements PrivilegedAction {
		PrivilegedAction_13(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeGeneric(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeForm.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {
		PrivilegedAction_12(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeForm(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeEquipment.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {
		PrivilegedAction_11(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeEquipment(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeDCSDefinition.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {
		PrivilegedAction_10(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeDCSDefinition(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeChecklistDefinition.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {
		PrivilegedAction_9(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeChecklistDefinition(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeCarrier.
	 */
	class PrivilegedAction_8 implements PrivilegedAction {
		PrivilegedAction_8(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeCarrier(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeBOM.
	 */
	class PrivilegedAction_7 implements PrivilegedAction {
		PrivilegedAction_7(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeBOM(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeAccount.
	 */
	class PrivilegedAction_6 implements PrivilegedAction {
		PrivilegedAction_6(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeAccount(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for removeATDefinition.
	 */
	class PrivilegedAction_5 implements PrivilegedAction {
		PrivilegedAction_5(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.removeATDefinition(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for duplicateProductionLine. Unlike the remove actions, it returns the bean's
	 * DProductionLine inside the result.
	 */
	class PrivilegedAction_4 implements PrivilegedAction {
		PrivilegedAction_4(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		public Object run() {
			DProductionLine returnValue=null;
			try {
 				returnValue=bean.duplicateProductionLine(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// On a server exception returnValue has not been assigned yet, so the result
				// carries null together with the exception.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for createOrGetTemplateBomByPartNumber. The DTemplateBom produced by the bean is
	 * returned in the result.
	 */
	class PrivilegedAction_3 implements PrivilegedAction {
		PrivilegedAction_3(String partNumber, String revision, BigDecimal value, DTrxInfo trxInfo) {
			this.partNumber=partNumber;
			this.revision=revision;
			this.value=value;
			this.trxInfo=trxInfo;
		}
		String partNumber; String revision; BigDecimal value;
		DTrxInfo trxInfo;
		public Object run() {
			DTemplateBom returnValue=null;
			try {
 				returnValue=bean.createOrGetTemplateBomByPartNumber(partNumber, revision, value, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// A failed call still yields a result, with a null BOM plus the exception. Callers
				// must check for the exception before using the value.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for createOrGetTemplateBomByBomName. It behaves the same as the part-number variant
	 * but is keyed by BOM name.
	 */
	class PrivilegedAction_2 implements PrivilegedAction {
		PrivilegedAction_2(String bomName, String revision, BigDecimal value, DTrxInfo trxInfo) {
			this.bomName=bomName;
			this.revision=revision;
			this.value=value;
			this.trxInfo=trxInfo;
		}
		String bomName; String revision; BigDecimal value;
		DTrxInfo trxInfo;
		public Object run() {
			DTemplateBom returnValue=null;
			try {
 				returnValue=bean.createOrGetTemplateBomByBomName(bomName, revision, value, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for createOrGetTemplateBomByBomKey. It takes a numeric key and has no revision
	 * argument.
	 */
	class PrivilegedAction_1 implements PrivilegedAction {
		PrivilegedAction_1(long bomKey, BigDecimal value, DTrxInfo trxInfo) {
			this.bomKey=bomKey;
			this.value=value;
			this.trxInfo=trxInfo;
		}
		long bomKey; BigDecimal value;
		DTrxInfo trxInfo;
		public Object run() {
			DTemplateBom returnValue=null;
			try {
 				returnValue=bean.createOrGetTemplateBomByBomKey(bomKey, value, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Action for changeUserSequenceTag. The sequence object and both tags are passed through as
	 * given, and the result value is always null.
	 */
	class PrivilegedAction_0 implements PrivilegedAction {
		PrivilegedAction_0(DUserSequence sequence, String oldTag, String newTag, DTrxInfo trxInfo) {
			this.sequence=sequence;
			this.oldTag=oldTag;
			this.newTag=newTag;
			this.trxInfo=trxInfo;
		}
		DUserSequence sequence; String oldTag; String newTag;
		DTrxInfo trxInfo;
		public Object run() {
			Object returnValue=null;
			try {
 				bean.changeUserSequenceTag(sequence, oldTag, newTag, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}

}
