package com.allevia.plantops.common.services.securityhandling;

import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.allevia.plantops.common.services.securityhandling package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every element QName uses the same namespace as package-info and SecurityHandling. If one of
     * them changes, they must all change, or unmarshalling no longer matches the elements.
     */
    private final static QName _DDataObject_QNAME = new QName("securityhandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("securityhandling.services.common.plantops.allevia.com", "dError");
    private final static QName _DiagnoseLoginFailure_QNAME = new QName("securityhandling.services.common.plantops.allevia.com", "diagnoseLoginFailure");
    private final static QName _DiagnoseLoginFailureResponse_QNAME = new QName("securityhandling.services.common.plantops.allevia.com", "diagnoseLoginFailureResponse");
    private final static QName _GetSecurityProviderType_QNAME = new QName("securityhandling.services.common.plantops.allevia.com", "getSecurityProviderType");
    private final static QName _GetSecurityProviderTypeResponse_QNAME = new QName("securityhandling.services.common.plantops.allevia.com", "getSecurityProviderTypeResponse");
    private final static QName _AlleviaServerException_QNAME = new QName("securityhandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.allevia.plantops.common.services.securityhandling
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DiagnoseLoginFailure }
     * 
     */
    public DiagnoseLoginFailure createDiagnoseLoginFailure() {
        return new DiagnoseLoginFailure();
    }

    /**
     * Create an instance of {@link DiagnoseLoginFailureResponse }
     * 
     */
    public DiagnoseLoginFailureResponse createDiagnoseLoginFailureResponse() {
        return new DiagnoseLoginFailureResponse();
    }

    /**
     * Create an instance of {@link GetSecurityProviderType }
     * 
     */
    public GetSecurityProviderType createGetSecurityProviderType() {
        return new GetSecurityProviderType();
    }

    /**
     * Create an instance of {@link GetSecurityProviderTypeResponse }
     * 
     */
    public GetSecurityProviderTypeResponse createGetSecurityProviderTypeResponse() {
        return new GetSecurityProviderTypeResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "securityhandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        // The scope is null, so the declaration is global rather than local to some enclosing
        // type. The value is wrapped and not copied.
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "securityhandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnoseLoginFailure }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "securityhandling.services.common.plantops.allevia.com", name = "diagnoseLoginFailure")
    public JAXBElement<DiagnoseLoginFailure> createDiagnoseLoginFailure(DiagnoseLoginFailure value) {
        return new JAXBElement<DiagnoseLoginFailure>(_DiagnoseLoginFailure_QNAME, DiagnoseLoginFailure.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnoseLoginFailureResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "securityhandling.services.common.plantops.allevia.com", name = "diagnoseLoginFailureResponse")
    public JAXBElement<DiagnoseLoginFailureResponse> createDiagnoseLoginFailureResponse(DiagnoseLoginFailureResponse value) {
        return new JAXBElement<DiagnoseLoginFailureResponse>(_DiagnoseLoginFailureResponse_QNAME, DiagnoseLoginFailureResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityProviderType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "securityhandling.services.common.plantops.allevia.com", name = "getSecurityProviderType")
    public JAXBElement<GetSecurityProviderType> createGetSecurityProviderType(GetSecurityProviderType value) {
        return new JAXBElement<GetSecurityProviderType>(_GetSecurityProviderType_QNAME, GetSecurityProviderType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityProviderTypeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "securityhandling.services.common.plantops.allevia.com", name = "getSecurityProviderTypeResponse")
    public JAXBElement<GetSecurityProviderTypeResponse> createGetSecurityProviderTypeResponse(GetSecurityProviderTypeResponse value) {
        return new JAXBElement<GetSecurityProviderTypeResponse>(_GetSecurityProviderTypeResponse_QNAME, GetSecurityProviderTypeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "securityhandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // This registers the fault bean element under the name AlleviaServerException, which is
        // the detail element carried by the securityhandling fault.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
