/*
 * Declares the SOAP security service as a JAX-WS endpoint interface: each operation carries
 * sign-in, electronic-signature, user, group and crew data. For every operation, @RequestWrapper
 * and @ResponseWrapper name beans in this package that JAX-WS fills and reads. SaveGroup, for
 * example, holds the parameters as fields arg0 to arg3 in propOrder, and SaveGroupResponse holds
 * the long result as element "return". Most writing operations end with a DTrxInfo argument, and
 * save and remove calls also take a DTimestamp and a String. Errors reach the caller only as the
 * declared server exception.
 */
package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DCrew;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "security.services.common.plantops.allevia.com", name = "Security")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface Security {

    // This operation takes no arguments and returns nothing; failures come back only as
    // AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "logout", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.Logout")
    @ResponseWrapper(localName = "logoutResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.LogoutResponse")
    public void logout() throws AlleviaServerException;

    // Takes the same two strings and DTrxInfo, and returns the same DUserTicket, as
    // authenticateAppUser below. The two differ only in operation name and wrapper beans. Any
    // change to the parameters has to be made in the AuthenticateAppUserAndCreateLogEntry wrapper
    // too, because JAX-WS copies arguments into that bean by element name.
    @WebMethod
    @RequestWrapper(localName = "authenticateAppUserAndCreateLogEntry", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthenticateAppUserAndCreateLogEntry")
    @ResponseWrapper(localName = "authenticateAppUserAndCreateLogEntryResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthenticateAppUserAndCreateLogEntryResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUserTicket authenticateAppUserAndCreateLogEntry(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg2
    ) throws AlleviaServerException;

    // Takes three strings and then DTrxInfo as arg3. The WithTime variant further down inserts a
    // DTimestamp at arg3 and a string at arg4, which moves DTrxInfo to arg5. Callers cannot reuse
    // argument positions between the two.
    @WebMethod
    @RequestWrapper(localName = "authenticateLoggedOnUserSignature", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthenticateLoggedOnUserSignature")
    @ResponseWrapper(localName = "authenticateLoggedOnUserSignatureResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthenticateLoggedOnUserSignatureResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUserTicket authenticateLoggedOnUserSignature(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg3
    ) throws AlleviaServerException;

    // The DCrewUser array is sent as a repeated arg0 element inside the SaveCrew wrapper. Unlike
    // saveUser and saveGroup, this operation returns a whole DCrew rather than a long.
    @WebMethod
    @RequestWrapper(localName = "saveCrew", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.SaveCrew")
    @ResponseWrapper(localName = "saveCrewResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.SaveCrewResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DCrew saveCrew(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DCrewUser[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg3
    ) throws AlleviaServerException;

    // Parameter order is long, three strings, DTimestamp at arg4, a string at arg5 and DTrxInfo at
    // arg6. authVerifierEsignature keeps the same first four but swaps the rest, with DTrxInfo at
    // arg4 and DTimestamp at arg5, so the two calls are not interchangeable by position.
    @WebMethod
    @RequestWrapper(localName = "authPerformerEsignature", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthPerformerEsignature")
    @ResponseWrapper(localName = "authPerformerEsignatureResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthPerformerEsignatureResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUserTicket authPerformerEsignature(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        java.lang.String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTimestamp arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        java.lang.String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg6
    ) throws AlleviaServerException;

    // This operation has no result; success is shown by the absence of AlleviaServerException.
    // The long arg0 has to be supplied, because a primitive cannot be null.
    @WebMethod
    @RequestWrapper(localName = "removeGroup", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.RemoveGroup")
    @ResponseWrapper(localName = "removeGroupResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.RemoveGroupResponse")
    public void removeGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg3
    ) throws AlleviaServerException;

    // Has the same shape as removeGroup: a required primitive long, then DTimestamp, String and
    // DTrxInfo, with no result element. Because there is no @WebResult, the RemoveUserResponse
    // wrapper carries no return value.
    @WebMethod
    @RequestWrapper(localName = "removeUser", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.RemoveUser")
    @ResponseWrapper(localName = "removeUserResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.RemoveUserResponse")
    public void removeUser(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg3
    ) throws AlleviaServerException;

    // Has the same arguments as authenticateLoggedOnUserSignature, plus a DTimestamp at arg3 and
    // an extra string at arg4. DTrxInfo is therefore last, at arg5, and the
    // AuthenticateLoggedOnUserSignatureWithTime wrapper must list its fields in this order.
    @WebMethod
    @RequestWrapper(localName = "authenticateLoggedOnUserSignatureWithTime", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthenticateLoggedOnUserSignatureWithTime")
    @ResponseWrapper(localName = "authenticateLoggedOnUserSignatureWithTimeResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthenticateLoggedOnUserSignatureWithTimeResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUserTicket authenticateLoggedOnUserSignatureWithTime(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTimestamp arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        java.lang.String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg5
    ) throws AlleviaServerException;

    // The long result is read from SaveUserResponse, whose schema has no minOccurs="0" on
    // "return", so the element is required. A primitive field reads 0 when no value was set.
    @WebMethod
    @RequestWrapper(localName = "saveUser", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.SaveUser")
    @ResponseWrapper(localName = "saveUserResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.SaveUserResponse")
    @WebResult(name = "return", targetNamespace = "")
    public long saveUser(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DUser arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg3
    ) throws AlleviaServerException;

    // The order after the three strings differs from authPerformerEsignature: DTrxInfo is arg4,
    // DTimestamp is arg5 and a final string is arg6. Mixing up positions between the two
    // e-signature calls sends a value under the wrong element name.
    @WebMethod
    @RequestWrapper(localName = "authVerifierEsignature", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthVerifierEsignature")
    @ResponseWrapper(localName = "authVerifierEsignatureResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthVerifierEsignatureResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUserTicket authVerifierEsignature(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        java.lang.String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTimestamp arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        java.lang.String arg6
    ) throws AlleviaServerException;

    // This is the only operation here that takes a DReadInfo instead of a DTrxInfo. Its single
    // argument is wrapped as arg0 in GetCurrentUser, and the DUser comes back as element "return".
    @WebMethod
    @RequestWrapper(localName = "getCurrentUser", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.GetCurrentUser")
    @ResponseWrapper(localName = "getCurrentUserResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.GetCurrentUserResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUser getCurrentUser(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DReadInfo arg0
    ) throws AlleviaServerException;

    // Takes two strings and DTrxInfo and returns a DUserTicket. The same inputs to
    // authenticateAppUserAndCreateLogEntry travel in a different wrapper under a different
    // operation name.
    @WebMethod
    @RequestWrapper(localName = "authenticateAppUser", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthenticateAppUser")
    @ResponseWrapper(localName = "authenticateAppUserResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.AuthenticateAppUserResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUserTicket authenticateAppUser(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg2
    ) throws AlleviaServerException;

    // Arguments become the SaveGroup fields arg0 to arg3. Every one of them is minOccurs="0", so
    // any of them, including the DUserGroup, may arrive null. The long result comes from
    // SaveGroupResponse, whose "return" element is required.
    @WebMethod
    @RequestWrapper(localName = "saveGroup", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.SaveGroup")
    @ResponseWrapper(localName = "saveGroupResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.SaveGroupResponse")
    @WebResult(name = "return", targetNamespace = "")
    public long saveGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DUserGroup arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        com.allevia.plantops.common.dataobjects.DTrxInfo arg3
    ) throws AlleviaServerException;

    // Like logout, this operation has no parameters and no result. JAX-WS still needs the Login
    // and LoginResponse wrapper classes named here to exist.
    @WebMethod
    @RequestWrapper(localName = "login", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.Login")
    @ResponseWrapper(localName = "loginResponse", targetNamespace = "security.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.security.LoginResponse")
    public void login() throws AlleviaServerException;
}
