/*
 * Declares a JAX-WS service interface for pallet operations: reading pallets by numeric key, by
 * name or by a DFilter, saving or removing a pallet, and moving sublots or other pallets onto and
 * off a pallet given by a long key. Each operation is bound to a request wrapper class and a
 * response wrapper class in this package, such as RemovePallet and RemovePalletResponse, whose
 * fields carry the parameters in order as arg0, arg1 and so on. The add and remove operations take
 * the same six parameters, a target key, the keys to move as one long or a long array, a
 * DTimestamp, a String, a short and a DTrxInfo, and return the resulting DPallet. Each
 * WithTransition variant appends two Strings and a DSTAInstance to those six. Every method
 * declares AlleviaServerException, and removePallet alone returns nothing, so its response wrapper
 * has no fields.
 */
package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The targetNamespace here is the same string repeated in every RequestWrapper and ResponseWrapper
 * annotation below, so changing it means changing all of them together, or the wrapper elements
 * will no longer match the service namespace. Parameters and results use an empty namespace, so
 * their XML elements are unqualified. XmlSeeAlso adds three ObjectFactory classes to the JAXB
 * context, the one in this package plus those for the data objects and exceptions packages, so the
 * DPallet, DTimestamp and exception types used by the signatures can be marshalled.
 */
@WebService(targetNamespace = "pallethandling.services.common.plantops.allevia.com", name = "PalletHandling")
@XmlSeeAlso({ ObjectFactory.class, com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class })
public interface PalletHandling {


    /**
     * 
     * @param arg2
     * @param arg3
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "savePallet", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.SavePallet")
    @ResponseWrapper(localName = "savePalletResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.SavePalletResponse")
    public DPallet savePallet(
        @WebParam(name = "arg0", targetNamespace = "")
        DPallet arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg6
     * @param arg8
     * @param arg7
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addSublotsToPalletWithTransition", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.AddSublotsToPalletWithTransition")
    @ResponseWrapper(localName = "addSublotsToPalletWithTransitionResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.AddSublotsToPalletWithTransitionResponse")
    public DPallet addSublotsToPalletWithTransition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        DSTAInstance arg8)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPalletByKey", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.GetPalletByKey")
    @ResponseWrapper(localName = "getPalletByKeyResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.GetPalletByKeyResponse")
    public DPallet getPalletByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg6
     * @param arg8
     * @param arg7
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removePalletFromPalletWithTransition", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletFromPalletWithTransition")
    @ResponseWrapper(localName = "removePalletFromPalletWithTransitionResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletFromPalletWithTransitionResponse")
    public DPallet removePalletFromPalletWithTransition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        DSTAInstance arg8)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPallets", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.GetPallets")
    @ResponseWrapper(localName = "getPalletsResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.GetPalletsResponse")
    public DPallet[] getPallets(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addSublotsToPallet", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.AddSublotsToPallet")
    @ResponseWrapper(localName = "addSublotsToPalletResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.AddSublotsToPalletResponse")
    public DPallet addSublotsToPallet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "removePallet", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePallet")
    @ResponseWrapper(localName = "removePalletResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletResponse")
    public void removePallet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removePalletFromPallet", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletFromPallet")
    @ResponseWrapper(localName = "removePalletFromPalletResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletFromPalletResponse")
    public DPallet removePalletFromPallet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg6
     * @param arg8
     * @param arg7
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeSublotsFromPalletWithTransition", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemoveSublotsFromPalletWithTransition")
    @ResponseWrapper(localName = "removeSublotsFromPalletWithTransitionResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemoveSublotsFromPalletWithTransitionResponse")
    public DPallet removeSublotsFromPalletWithTransition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        DSTAInstance arg8)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removePalletsFromPallet", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletsFromPallet")
    @ResponseWrapper(localName = "removePalletsFromPalletResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletsFromPalletResponse")
    public DPallet removePalletsFromPallet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeSublotsFromPallet", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemoveSublotsFromPallet")
    @ResponseWrapper(localName = "removeSublotsFromPalletResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemoveSublotsFromPalletResponse")
    public DPallet removeSublotsFromPallet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPalletByName", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.GetPalletByName")
    @ResponseWrapper(localName = "getPalletByNameResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.GetPalletByNameResponse")
    public DPallet getPalletByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addPalletsToPallet", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.AddPalletsToPallet")
    @ResponseWrapper(localName = "addPalletsToPalletResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.AddPalletsToPalletResponse")
    public DPallet addPalletsToPallet(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg6
     * @param arg8
     * @param arg7
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addPalletsToPalletWithTransition", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.AddPalletsToPalletWithTransition")
    @ResponseWrapper(localName = "addPalletsToPalletWithTransitionResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.AddPalletsToPalletWithTransitionResponse")
    public DPallet addPalletsToPalletWithTransition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        DSTAInstance arg8)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg6
     * @param arg8
     * @param arg7
     * @param arg0
     * @param arg2
     * @param arg1
     * @param arg3
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPallet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removePalletsFromPalletWithTransition", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletsFromPalletWithTransition")
    @ResponseWrapper(localName = "removePalletsFromPalletWithTransitionResponse", targetNamespace = "pallethandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.pallethandling.RemovePalletsFromPalletWithTransitionResponse")
    public DPallet removePalletsFromPalletWithTransition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        DSTAInstance arg8)
        throws AlleviaServerException
    ;

}
