package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DLabelHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One entry of a label's history: what was done with the label (created, previewed, printed,
 * reprinted, scrapped), when, by whom and on which printer and workstation. Entries are written
 * by the server when a label action is recorded (see Label.printed and friends) and are
 * read-only here.
 */
public class LabelHistory extends Keyed implements Serializable
{
    private DLabelHistory dLabelHistory;

    protected LabelHistory(DLabelHistory data, Server server)
    {
        super(data, server);
        dLabelHistory = data;
    }

    /**
     * Registers the deserialized entry with the default server's label history cache.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        // Every deserialized entry joins the default server's cache, whichever server it was
        // written from.
        ServerImpl.getDefaultServer().getLabelHistoryManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // This runs before defaultWriteObject, so the fields are written in the state getInnerData
        // leaves them in.
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "LabelHistory";
    }

    protected synchronized Object getInnerData()
    {
        // The superclass result is discarded. The typed field is what callers get.
        super.getInnerData();
        return dLabelHistory;
    }

    protected synchronized void setInnerData(DLabelHistory data)
    {
        super.setInnerData(data);
        // The typed field is kept in step with the superclass. Listeners hear of the change only
        // when there is data.
        dLabelHistory = data;
        if (dLabelHistory != null)
            fireRefreshed();
    }

    public synchronized long getLabelKey()
    {
        // Throws NullPointerException once the inner data has been set to null. The other getters
        // behave the same way.
        return dLabelHistory.getLabelKey();
    }

    /** The label this entry belongs to, read through the label manager. */
    public Label getLabel() throws AlleviaException
    {
        // The label is read through the manager on every call. Nothing is kept here.
        return (Label) getServerImpl().getLabelManager().getObject(getLabelKey());
    }

    /** The recorded action, e.g. "printed". */
    public synchronized String getAction()
    {
        return dLabelHistory.getAction();
    }

    public synchronized Time getActionTime()
    {
        return toTime(dLabelHistory.getActionTime());
    }

    public synchronized String getUserName()
    {
        return dLabelHistory.getUserName();
    }

    public synchronized String getPrinter()
    {
        return dLabelHistory.getPrinter();
    }

    public synchronized String getWorkstation()
    {
        return dLabelHistory.getWorkstation();
    }

    public synchronized String getResult()
    {
        return dLabelHistory.getResult();
    }

    public synchronized String getGuid()
    {
        return dLabelHistory.getGuid();
    }

    public synchronized String getComment()
    {
        return dLabelHistory.getComment();
    }

    /** History entries have no name of their own; they show as action and time. */
    public String toString()
    {
        // Action and time are read in two separate locked calls.
        return getAction() + " " + getActionTime();
    }
}
