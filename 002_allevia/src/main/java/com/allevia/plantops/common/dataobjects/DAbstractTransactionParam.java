package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Base data class for input parameters of all transactions.
 *
 */
@XmlRootElement
@XmlType(name = "DAbstractTransactionParam", namespace = "dataobjects.common.plantops.allevia.com")
public class DAbstractTransactionParam implements Serializable
{
    /**
     * Comment for this transaction
     */
    String comment;

    /**
     * Information for transactions from which this object has been generated.
     */
    DTrxInfo trxInfo;

    /**
     * Time this transaction was performed
     */
    DTimestamp trxTime;
    /**
     * Transaction type for this object
     */
    short xferType;

    /**
     * Returns the comment.
     * @return comment
     */
    public String getComment()
    {
        return comment;
    }


    /**
     * Returns information for transactions from which this object has been generated.
     * @return transaction info
     */
    public DTrxInfo getTrxInfo()
    {
        return trxInfo;
    }

    /**
     * Returns Timestamp of this transaction.
     * @return time
     */
    public DTimestamp getTrxTime()
    {
        return trxTime;
    }

    /**
     * Returns the transaction type.
     * @return transaction type
     */
    public short getXferType()
    {
        return xferType;
    }

    /**
     * Sets the transaction comment.
     * @param string comment
     */
    public void setComment(String string)
    {
        comment = string;
    }

    /**
     * Sets transaction related information to this transaction parameter
     * @param info transaction info
     */
    public void setTrxInfo(DTrxInfo info)
    {
        trxInfo = info;
    }

    /**
     * Sets transaction time to this transaction parameter
     * @param timestamp transaction time
     */
    public void setTrxTime(DTimestamp timestamp)
    {
        trxTime = timestamp;
    }

    /**
     * Sets transaction type to this transaction parameter
     * @param type  transaction type
     */
    public void setXferType(short type)
    {
        xferType = type;
    }

}
