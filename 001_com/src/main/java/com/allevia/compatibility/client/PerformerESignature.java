package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;

import java.io.Serializable;

/**
 * The record of a completed performer e-signature: who signed, when, for what reason and with
 * which comments. The signature dialog fills it in and returns it at index 0 of its result
 * vector; the transaction key links it to the server transaction that authenticated the signer.
 */
public class PerformerESignature implements Serializable
{
    /**
     * May be null. toString allows for this.
     */
    private User user;
    private String reason;
    private String description;
    private String comment;
    private String predefinedComment;
    private Time date;
    /**
     * A Long rather than a long, so that null can mark a signer who has not yet been
     * authenticated.
     */
    private Long trxKey;

    /**
     * Every field starts null. The signature dialog fills them in through the setters.
     */
    public PerformerESignature()
    {
    }

    public User getUser()
    {
        return user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public String getReason()
    {
        return reason;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /** The free text the signer typed. */
    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    /** The comment picked from the definition's predefined list, or null. */
    public String getPredefinedComment()
    {
        return predefinedComment;
    }

    public void setPredefinedComment(String predefinedComment)
    {
        this.predefinedComment = predefinedComment;
    }

    /** The time of signing. */
    public Time getDate()
    {
        return date;
    }

    public void setDate(Time date)
    {
        this.date = date;
    }

    /** Key of the server transaction that authenticated the signer; null until authenticated. */
    public Long getTrxKey()
    {
        return trxKey;
    }

    public void setTrxKey(Long trxKey)
    {
        this.trxKey = trxKey;
    }

    public String toString()
    {
        // A null user prints as an empty name. A null reason or date prints as "null", so toString
        // never throws on an unfilled record.
        return "Performer[" + (user == null ? "" : user.getName()) + ", " + reason + ", " + date + "]";
    }
}
