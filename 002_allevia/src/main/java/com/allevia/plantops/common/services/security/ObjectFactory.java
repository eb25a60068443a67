/*
 * Maps the security service's XML elements to Java types for JAXB. It offers two kinds of factory
 * methods. The no-argument ones return a fresh, empty request or response object. The one-argument
 * ones carry @XmlElementDecl and wrap a given object in a JAXBElement under a fixed qualified
 * name. Those names come from the private static QName constants at the end of the class, all in
 * one namespace, and each annotation repeats that namespace and local name. The class holds no
 * instance state, so every instance, including one that a JAXBContext builds, gives the same
 * results.
 */
package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrew;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DCrewUser;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserGroupUser;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java 
 * representation to which JAXB-annotated class refers.
 */
@XmlRegistry()
	public class ObjectFactory {

	/**
	 * JAXB needs this public no-argument constructor to make the registry by reflection; the class
	 * has no instance fields to set up, so the body is empty.
	 */
	public ObjectFactory() {
	}

	/**
	 * Returns a new, unpopulated request object on each call, and nothing is cached or shared, so
	 * two calls never return the same instance. Callers fill in its properties before marshalling
	 * it.
	 */
	public AuthPerformerEsignature createAuthPerformerEsignature() {
		return new AuthPerformerEsignature();
	}
	
	/**
	 * The reply counterpart of the factory above: the object starts empty and gets its content
	 * from the caller or from the unmarshaller.
	 */
	public AuthPerformerEsignatureResponse createAuthPerformerEsignatureResponse() {
		return new AuthPerformerEsignatureResponse();
	}
	
	/**
	 * The verifier e-signature request is a separate class from the performer one, with its own
	 * element name, so changes to one mapping leave the other untouched.
	 */
	public AuthVerifierEsignature createAuthVerifierEsignature() {
		return new AuthVerifierEsignature();
	}

	public AuthVerifierEsignatureResponse createAuthVerifierEsignatureResponse() {
		return new AuthVerifierEsignatureResponse();
	}

	/**
	 * The plain authenticateAppUser request and the AndCreateLogEntry variant below are distinct
	 * classes with distinct response types, and each pair has its own factories and element
	 * declarations.
	 */
	public AuthenticateAppUser createAuthenticateAppUser() {
		return new AuthenticateAppUser();
	}

	public AuthenticateAppUserAndCreateLogEntry
																									createAuthenticateAppUserAndCreateLogEntry() {
		return new AuthenticateAppUserAndCreateLogEntry();
	}
	
	public AuthenticateAppUserAndCreateLogEntryResponse
																							createAuthenticateAppUserAndCreateLogEntryResponse() {	
		return new AuthenticateAppUserAndCreateLogEntryResponse();
	}
	
	public AuthenticateAppUserResponse createAuthenticateAppUserResponse() {
		return new AuthenticateAppUserResponse();
	}

	/**
	 * The signature check for the logged-on user comes in a plain form and a WithTime form (84),
	 * each with its own response class; both have factories here and wrapping methods further
	 * down.
	 */
	public AuthenticateLoggedOnUserSignature
																						createAuthenticateLoggedOnUserSignature() {
		return new AuthenticateLoggedOnUserSignature();
	}
	
	public AuthenticateLoggedOnUserSignatureResponse
																					createAuthenticateLoggedOnUserSignatureResponse() {
		return new AuthenticateLoggedOnUserSignatureResponse();
	}
	
	public AuthenticateLoggedOnUserSignatureWithTime
																			createAuthenticateLoggedOnUserSignatureWithTime() {
		return new AuthenticateLoggedOnUserSignatureWithTime();
	}
	
	public AuthenticateLoggedOnUserSignatureWithTimeResponse
																	createAuthenticateLoggedOnUserSignatureWithTimeResponse() {
		return new AuthenticateLoggedOnUserSignatureWithTimeResponse();
	}
	
	/**
	 * Each call creates a new GetCurrentUser; the paired response factory follows, and together
	 * they cover both directions of that exchange.
	 */
	public GetCurrentUser createGetCurrentUser() {
		return new GetCurrentUser();
	}
	
	public GetCurrentUserResponse createGetCurrentUserResponse() {
		return new GetCurrentUserResponse();
	}

	/**
	 * Login and logout each get a request factory and a response factory, and later a wrapping
	 * method for each of the four types.
	 */
	public Login createLogin() {
		return new Login();
	}
	
	public LoginResponse createLoginResponse() {
		return new LoginResponse();
	}

	public Logout createLogout() {
		return new Logout();
	}	
	
	public LogoutResponse createLogoutResponse() {
		return new LogoutResponse();
	} 

	/**
	 * The remove operations for groups and users and the save operations for crews, groups and
	 * users all follow the same request/response pairing. Adding a new operation means adding its
	 * two no-argument factories, its two wrapping methods and its two QName constants.
	 */
	public RemoveGroup createRemoveGroup() {
		return new RemoveGroup();
	}

	public RemoveGroupResponse createRemoveGroupResponse() {
		return new RemoveGroupResponse();
	}

	public RemoveUser createRemoveUser() {
		return new RemoveUser();
	}

	public RemoveUserResponse createRemoveUserResponse() {
		return new RemoveUserResponse();
	}

	/**
	 * Crew saving has only save factories here; nothing in this class removes a crew.
	 */
	public SaveCrew createSaveCrew() {
		return new SaveCrew();
	}	

	public SaveCrewResponse createSaveCrewResponse() {
		return new SaveCrewResponse();
	}
	
	public SaveGroup createSaveGroup() {
		return new SaveGroup();
	}

	public SaveGroupResponse createSaveGroupResponse() {
		return new SaveGroupResponse();
	}

	public SaveUser createSaveUser() {
		return new SaveUser();
	}	
	
	public SaveUserResponse createSaveUserResponse() {
		return new SaveUserResponse();
	}

	/**
	 * Overloads the no-argument createAuthPerformerEsignature and returns the given object wrapped
	 * as the element authPerformerEsignature. JAXB reads the annotation when it builds its element
	 * map, while the returned JAXBElement carries _AuthPerformerEsignature_QNAME. Both must name
	 * the same namespace and local name, or the element written out will differ from the one
	 * declared for reading.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																				name = "authPerformerEsignature")
	public JAXBElement<AuthPerformerEsignature> createAuthPerformerEsignature(
																									AuthPerformerEsignature value) {
		// The third argument is the scope. A null scope makes JAXBElement treat the element as
		// global rather than local to an enclosing class. The value is stored as passed; a null
		// value is accepted and makes isNil report true.
		return new JAXBElement<AuthPerformerEsignature>(_AuthPerformerEsignature_QNAME,
																						AuthPerformerEsignature.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																			name = "authPerformerEsignatureResponse")
	public JAXBElement<AuthPerformerEsignatureResponse>
																					createAuthPerformerEsignatureResponse(
																									AuthPerformerEsignatureResponse value) {
		// The declaredType argument is the response class itself, which tells the marshaller which
		// class mapping to use for the element's content.
		return new JAXBElement<AuthPerformerEsignatureResponse>(
													_AuthPerformerEsignatureResponse_QNAME,
																		AuthPerformerEsignatureResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																			name = "authVerifierEsignature")
	public JAXBElement<AuthVerifierEsignature> createAuthVerifierEsignature(
																							AuthVerifierEsignature value) {
		return new JAXBElement<AuthVerifierEsignature>(_AuthVerifierEsignature_QNAME,
																							AuthVerifierEsignature.class, null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																name = "authVerifierEsignatureResponse")
	public JAXBElement<AuthVerifierEsignatureResponse>
																createAuthVerifierEsignatureResponse(AuthVerifierEsignatureResponse value) {
		return new JAXBElement<AuthVerifierEsignatureResponse>(_AuthVerifierEsignatureResponse_QNAME,
																							AuthVerifierEsignatureResponse.class, null, value);
	}

	/**
	 * The class argument fixes the declared type of the content. Passing a subclass instance as
	 * value still compiles, and the marshaller then has to record the actual type.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "authenticateAppUser")
	public JAXBElement<AuthenticateAppUser> createAuthenticateAppUser(AuthenticateAppUser value) {
		return new JAXBElement<AuthenticateAppUser>(_AuthenticateAppUser_QNAME, 
				AuthenticateAppUser.class, null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																			name = "authenticateAppUserAndCreateLogEntry")
	public JAXBElement<AuthenticateAppUserAndCreateLogEntry>
																			createAuthenticateAppUserAndCreateLogEntry(
																									AuthenticateAppUserAndCreateLogEntry value) {

		// Only the line breaks differ from the neighbouring methods: the generic type, the QName
		// constant, the declared class and the null scope follow the same pattern.
		return new JAXBElement<AuthenticateAppUserAndCreateLogEntry>
																							(_AuthenticateAppUserAndCreateLogEntry_QNAME,
																				AuthenticateAppUserAndCreateLogEntry.class, null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																															name = "authenticateAppUserAndCreateLogEntryResponse")
	public JAXBElement<AuthenticateAppUserAndCreateLogEntryResponse>
																				createAuthenticateAppUserAndCreateLogEntryResponse(
																								AuthenticateAppUserAndCreateLogEntryResponse value) {

		return new JAXBElement<AuthenticateAppUserAndCreateLogEntryResponse>
															(_AuthenticateAppUserAndCreateLogEntryResponse_QNAME,
																			AuthenticateAppUserAndCreateLogEntryResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																															name = "authenticateAppUserResponse")
	public JAXBElement<AuthenticateAppUserResponse> createAuthenticateAppUserResponse(
																							AuthenticateAppUserResponse value) {

		return new JAXBElement<AuthenticateAppUserResponse>(_AuthenticateAppUserResponse_QNAME,
																					AuthenticateAppUserResponse.class, null, value);
	}

	/**
	 * The element name here is exactly the Java class name with a lower-case first letter. Most
	 * declarations in this class follow that rule, but dudaInstance and AlleviaServerException
	 * further down do not.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																			name = "authenticateLoggedOnUserSignature")
	public JAXBElement<AuthenticateLoggedOnUserSignature>
																createAuthenticateLoggedOnUserSignature(
																					AuthenticateLoggedOnUserSignature value) {

		return new JAXBElement<AuthenticateLoggedOnUserSignature>(
																							_AuthenticateLoggedOnUserSignature_QNAME,
																				AuthenticateLoggedOnUserSignature.class, null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																					name = "authenticateLoggedOnUserSignatureResponse")
	public JAXBElement<AuthenticateLoggedOnUserSignatureResponse>
																	createAuthenticateLoggedOnUserSignatureResponse(
																								AuthenticateLoggedOnUserSignatureResponse value) {
		
		return new JAXBElement<AuthenticateLoggedOnUserSignatureResponse>(
																						_AuthenticateLoggedOnUserSignatureResponse_QNAME,
																								AuthenticateLoggedOnUserSignatureResponse.class, 
																								null, value);
	}

	/**
	 * This wrapping method and the one for its response pair with the WithTime factories near the
	 * top. Its annotation name must match _AuthenticateLoggedOnUserSignatureWithTime_QNAME at the
	 * end of the class.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																					name = "authenticateLoggedOnUserSignatureWithTime")
	public JAXBElement<AuthenticateLoggedOnUserSignatureWithTime>
																		createAuthenticateLoggedOnUserSignatureWithTime(
																									AuthenticateLoggedOnUserSignatureWithTime value) {
		
		return new JAXBElement<AuthenticateLoggedOnUserSignatureWithTime>(
																						_AuthenticateLoggedOnUserSignatureWithTime_QNAME, 
																						AuthenticateLoggedOnUserSignatureWithTime.class, 
																						null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																																					name = "authenticateLoggedOnUserSignatureWithTimeResponse")
	public JAXBElement<AuthenticateLoggedOnUserSignatureWithTimeResponse>
																	createAuthenticateLoggedOnUserSignatureWithTimeResponse(
																								AuthenticateLoggedOnUserSignatureWithTimeResponse 
																								value) {
		return new JAXBElement<AuthenticateLoggedOnUserSignatureWithTimeResponse>(
																						_AuthenticateLoggedOnUserSignatureWithTimeResponse_QNAME, 
																						AuthenticateLoggedOnUserSignatureWithTimeResponse.class, 
																						null, value);
	}

	/**
	 * The D-prefixed data objects come from the dataobjects package but are declared here under
	 * the security namespace. Each one can therefore stand as a root element of that namespace: a
	 * DAuditInfo, for example, is written as dAuditInfo.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dAuditInfo")
	public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
		return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dCategorical")
	public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
		return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
	}
	
	/**
	 * DCrew, DCrewTicket and DCrewUser are three separate classes with three separate elements,
	 * and nothing in this class links them.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dCrew")
	public JAXBElement<DCrew> createDCrew(DCrew value) {
		return new JAXBElement<DCrew>(_DCrew_QNAME, DCrew.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dCrewTicket")
	public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
		return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dCrewUser")
	public JAXBElement<DCrewUser> createDCrewUser(DCrewUser value) {
		return new JAXBElement<DCrewUser>(_DCrewUser_QNAME, DCrewUser.class, null, value);
	} 
	
	/**
	 * DDataObject gets its own element like any other data class, so an instance whose declared
	 * type is DDataObject can be wrapped and written on its own.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dDataObject")
	public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
		return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
	}
	
	/**
	 * Wrapping a DError gives it the element name dError, so an error record travels in the same
	 * namespace as the other payloads.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dError")
	public JAXBElement<DError> createDError(DError value) {
		return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dKeyed")
	public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
		return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dObjectState")
	public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
		return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dParameter")
	public JAXBElement<DParameter> createDParameter(DParameter value) {
		return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dReadInfo")
	public JAXBElement<DReadInfo> createDReadInfo(DReadInfo value) {
		return new JAXBElement<DReadInfo>(_DReadInfo_QNAME, DReadInfo.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dSpecification")
	public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
		return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
	}
	
	/**
	 * The dTimestamp element wraps a DTimestamp exactly as given; this method neither formats nor
	 * converts the value.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dTimestamp")
	public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
		return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dTrxInfo")
	public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
		return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
	}
	
	/**
	 * DUser, DUserGroup, DUserGroupUser and DUserTicket each get an element here. The factories
	 * only wrap objects and never set up relationships between them.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dUser")
	public JAXBElement<DUser> createDUser(DUser value) {
		return new JAXBElement<DUser>(_DUser_QNAME, DUser.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dUserGroup")
	public JAXBElement<DUserGroup> createDUserGroup(DUserGroup value) {
		return new JAXBElement<DUserGroup>(_DUserGroup_QNAME, DUserGroup.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dUserGroupUser")
	public JAXBElement<DUserGroupUser> createDUserGroupUser(DUserGroupUser value) {
		return new JAXBElement<DUserGroupUser>(_DUserGroupUser_QNAME, DUserGroupUser.class, null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dUserTicket")
	public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
		return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
	}
	
	/**
	 * The element is named dudaInstance and the method createDudaInstance, while the class is
	 * DUDAInstance. The XML carries the element name, not the class name, so renaming the class
	 * leaves the wire format alone, but changing this string or its QName changes it.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dudaInstance")
	public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
		return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
	}
	
	/**
	 * Uses the same lower-case spelling as dudaInstance; the element is dudaInstanceItem and the
	 * content type is DUDAInstanceItem.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "dudaInstanceItem")
	public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
		return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
	}
	
	/**
	 * This wrapping overload shares its name with the no-argument createGetCurrentUser. Java tells
	 * them apart by parameter count, so a call with no argument always returns the bare object,
	 * never the wrapped one.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "getCurrentUser")
	public JAXBElement<GetCurrentUser> createGetCurrentUser(GetCurrentUser value) {
		return new JAXBElement<GetCurrentUser>(_GetCurrentUser_QNAME, GetCurrentUser.class, 
						null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "getCurrentUserResponse")
	public JAXBElement<GetCurrentUserResponse> createGetCurrentUserResponse(
					GetCurrentUserResponse value) {
		return new JAXBElement<GetCurrentUserResponse>(_GetCurrentUserResponse_QNAME, 
						GetCurrentUserResponse.class, null, value);
	}

	/**
	 * Wraps a Login as the element login. A LoginResponse goes through the next method, so a
	 * request is never written under the response's name.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "login")
	public JAXBElement<Login> createLogin(Login value) {
		return new JAXBElement<Login>(_Login_QNAME, Login.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "loginResponse")
	public JAXBElement<LoginResponse> createLoginResponse(LoginResponse value) {
		return new JAXBElement<LoginResponse>(_LoginResponse_QNAME, LoginResponse.class, 
						null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "logout")
	public JAXBElement<Logout> createLogout(Logout value) {
		return new JAXBElement<Logout>(_Logout_QNAME, Logout.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "logoutResponse")
	public JAXBElement<LogoutResponse> createLogoutResponse(LogoutResponse value) {
		return new JAXBElement<LogoutResponse>(_LogoutResponse_QNAME, LogoutResponse.class, 
						null, value);
	}

	/**
	 * The remove-group wrapping method and the remove-user one below each take only their own
	 * request type, so the compiler rejects a call that passes the wrong object.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "removeGroup")
	public JAXBElement<RemoveGroup> createRemoveGroup(RemoveGroup value) {
		return new JAXBElement<RemoveGroup>(_RemoveGroup_QNAME, RemoveGroup.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "removeGroupResponse")
	public JAXBElement<RemoveGroupResponse> createRemoveGroupResponse(RemoveGroupResponse value) {
		return new JAXBElement<RemoveGroupResponse>(_RemoveGroupResponse_QNAME,
																				RemoveGroupResponse.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "removeUser")
	public JAXBElement<RemoveUser> createRemoveUser(RemoveUser value) {
		return new JAXBElement<RemoveUser>(_RemoveUser_QNAME, RemoveUser.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "removeUserResponse")
	public JAXBElement<RemoveUserResponse> createRemoveUserResponse(RemoveUserResponse value) {
		return new JAXBElement<RemoveUserResponse>(_RemoveUserResponse_QNAME,
																								RemoveUserResponse.class, null, value);
	}

	/**
	 * The save-crew pair starts the save group of wrapping methods. Each one pairs with a constant
	 * of the same stem, for example _SaveCrew_QNAME.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "saveCrew")
	public JAXBElement<SaveCrew> createSaveCrew(SaveCrew value) {
		return new JAXBElement<SaveCrew>(_SaveCrew_QNAME, SaveCrew.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "saveCrewResponse")
	public JAXBElement<SaveCrewResponse> createSaveCrewResponse(SaveCrewResponse value) {
		return new JAXBElement<SaveCrewResponse>(_SaveCrewResponse_QNAME, SaveCrewResponse.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "saveGroup")
	public JAXBElement<SaveGroup> createSaveGroup(SaveGroup value) {
		return new JAXBElement<SaveGroup>(_SaveGroup_QNAME, SaveGroup.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "saveGroupResponse")
	public JAXBElement<SaveGroupResponse> createSaveGroupResponse(SaveGroupResponse value) {
		return new JAXBElement<SaveGroupResponse>(_SaveGroupResponse_QNAME, SaveGroupResponse.class, 
						null, value);
	}

	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "saveUser")
	public JAXBElement<SaveUser> createSaveUser(SaveUser value) {
		return new JAXBElement<SaveUser>(_SaveUser_QNAME, SaveUser.class, null, value);
	}
	
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com", name = "saveUserResponse")
	public JAXBElement<SaveUserResponse> createSaveUserResponse(SaveUserResponse value) {
		return new JAXBElement<SaveUserResponse>(_SaveUserResponse_QNAME, SaveUserResponse.class, 
						null, value);
	}

	/**
	 * This element name starts with an upper-case letter and matches the exception class name
	 * exactly, unlike the lower-case names above. The exception type is referenced by its full
	 * package name rather than imported.
	 */
	@XmlElementDecl(namespace = "security.services.common.plantops.allevia.com",
																name = "AlleviaServerException")
	public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(
																					com.allevia.plantops.common.exceptions.AlleviaServerException value) {
		// The exception object is wrapped like any other payload, so a server exception can be
		// written as an element in this namespace.
		return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>
															(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
	}
	
	/**
	 * Each QName is built once, when the class is initialised, and reused by every call of the
	 * matching wrapping method. Class initialisation completes before any instance method can run,
	 * so these constants are set even though they are declared after the methods that read them.
	 */
	private final static QName _AuthPerformerEsignature_QNAME =
																	new QName("security.services.common.plantops.allevia.com",
																						"authPerformerEsignature");

	/**
	 * The namespace string appears here and again in the matching annotation. A rename has to
	 * change both copies, because the annotation cannot refer to this constant.
	 */
	private final static QName _AuthPerformerEsignatureResponse_QNAME =
																new QName("security.services.common.plantops.allevia.com",
																							"authPerformerEsignatureResponse");
	
	private final static QName _AuthVerifierEsignature_QNAME =
																	new QName("security.services.common.plantops.allevia.com",
																						"authVerifierEsignature");

	private final static QName _AuthVerifierEsignatureResponse_QNAME =
																new QName("security.services.common.plantops.allevia.com",
																							"authVerifierEsignatureResponse");

	private final static QName _AuthenticateAppUser_QNAME =
																	new QName("security.services.common.plantops.allevia.com",
																																	"authenticateAppUser");

	private final static QName _AuthenticateAppUserAndCreateLogEntry_QNAME =
																new QName("security.services.common.plantops.allevia.com",
																							"authenticateAppUserAndCreateLogEntry");

	private final static QName _AuthenticateAppUserAndCreateLogEntryResponse_QNAME =
													new QName("security.services.common.plantops.allevia.com",
																						"authenticateAppUserAndCreateLogEntryResponse");
												
	private final static QName _AuthenticateAppUserResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"authenticateAppUserResponse");

	private final static QName _AuthenticateLoggedOnUserSignature_QNAME = 
																new QName("security.services.common.plantops.allevia.com",
																													"authenticateLoggedOnUserSignature");

	private final static QName _AuthenticateLoggedOnUserSignatureResponse_QNAME =
														new QName("security.services.common.plantops.allevia.com",
																							"authenticateLoggedOnUserSignatureResponse");

	private final static QName _AuthenticateLoggedOnUserSignatureWithTime_QNAME =
														new QName("security.services.common.plantops.allevia.com",
																							"authenticateLoggedOnUserSignatureWithTime");

	private final static QName _AuthenticateLoggedOnUserSignatureWithTimeResponse_QNAME =
														new QName("security.services.common.plantops.allevia.com",
																							"authenticateLoggedOnUserSignatureWithTimeResponse");

	/**
	 * The constants for the data object elements start here, in the same namespace as the
	 * operation elements. Their local names begin with a lower-case d.
	 */
	private final static QName _DAuditInfo_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dAuditInfo");

	private final static QName _DCategorical_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dCategorical");

	private final static QName _DCrew_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dCrew");

	private final static QName _DCrewTicket_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dCrewTicket");
	
	private final static QName _DCrewUser_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dCrewUser");
	
	private final static QName _DDataObject_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dDataObject");

	/**
	 * _DError_QNAME holds dError; only createDError reads it.
	 */
	private final static QName _DError_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dError");
	
	private final static QName _DKeyed_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dKeyed");
	
	private final static QName _DObjectState_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dObjectState");
	
	private final static QName _DParameter_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dParameter");
	
	private final static QName _DReadInfo_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dReadInfo");
	
	private final static QName _DSpecification_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dSpecification");
	
	private final static QName _DTimestamp_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dTimestamp");
	
	private final static QName _DTrxInfo_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dTrxInfo");
	
	private final static QName _DUser_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dUser");
	
	private final static QName _DUserGroup_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dUserGroup");

	private final static QName _DUserGroupUser_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dUserGroupUser");

	private final static QName _DUserTicket_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dUserTicket");
	
	/**
	 * Keeps the dudaInstance spelling used by createDudaInstance. Changing it here without
	 * changing the annotation makes what is written differ from what is declared.
	 */
	private final static QName _DudaInstance_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dudaInstance");
	
	private final static QName _DudaInstanceItem_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"dudaInstanceItem");
	
	private final static QName _GetCurrentUser_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"getCurrentUser");
	
	private final static QName _GetCurrentUserResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"getCurrentUserResponse");
	
	/**
	 * The login and logout constants come in request and response pairs, matching the four
	 * wrapping methods that use them.
	 */
	private final static QName _Login_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"login");

	private final static QName _LoginResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"loginResponse");

	private final static QName _Logout_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"logout");

	private final static QName _LogoutResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"logoutResponse");

	private final static QName _RemoveGroup_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"removeGroup");
	
	private final static QName _RemoveGroupResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"removeGroupResponse");
	
	private final static QName _RemoveUser_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"removeUser");
	
	private final static QName _RemoveUserResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"removeUserResponse");

	/**
	 * Each save and remove operation has two constants here, one for the request and one for the
	 * response, each read only by its own wrapping method.
	 */
	private final static QName _SaveCrew_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"saveCrew");
	
	private final static QName _SaveCrewResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"saveCrewResponse");
	private final static QName _SaveGroup_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"saveGroup");

	private final static QName _SaveGroupResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"saveGroupResponse");

	private final static QName _SaveUser_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"saveUser");
	
	private final static QName _SaveUserResponse_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"saveUserResponse");

	/**
	 * The only constant whose local name starts with an upper-case letter. It must keep the exact
	 * spelling AlleviaServerException used in the annotation above.
	 */
	private final static QName _AlleviaServerException_QNAME = new QName(
																"security.services.common.plantops.allevia.com",
																"AlleviaServerException");
}
