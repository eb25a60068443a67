package com.allevia.common.logging;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.exolab.castor.xml.Marshaller;

public class XMLFormatter extends Formatter {

    public static final String HEADDER =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<log>";
    public static final String TAILER = "\n</log>";
    public static final String ENCODING = "UTF-8";

    private String applicationName = "ShopOpsServer";
    private Long processID = null;

    public XMLFormatter() {
    }

    public XMLFormatter(String appName) {
        super();
        applicationName = appName;
    }


    public String format(LogRecord record) {
        try {

            LogMessage msg = new LogMessage(record);
            setThreadInfo(msg);
            String xmlStr = serializeXMLLogMessage(msg);

            return xmlStr;
        }
        catch (Throwable ex) {
            // never throw an exception here;
            // instead, just write an inline error message.
            return "Error calling XMLFormatter.format: " + ex.getMessage();
        }

    }

    public String getHead(Handler h) {
        return HEADDER;
    }

    private String getProcessID()
    {
        if (processID==null)
        {
            // use a rather tricky way to get the process id
            String s = ManagementFactory.getRuntimeMXBean().getName();
            int i = s.indexOf('@');
            // Without '@' the whole name is returned uncached, so every call repeats the lookup.
            if (i < 0) return s;
            try
            {
                processID = Long.parseLong(s.substring(0, i));
            } catch (java.lang.NumberFormatException nfe)
            {
                // ignore
            }
            // unable to get a valid process id, return 0
        }
        // A name whose part before '@' is not numeric leaves processID null, giving "0" and a
        // retry on each call.
        return processID==null? "0": processID.toString();
    }

    public String getTail(Handler h) {
        return TAILER;
    }

    public String serializeXMLLogMessage(LogMessage msg) throws Exception {
        java.io.ByteArrayOutputStream outStream = new java.io.ByteArrayOutputStream();
        java.io.OutputStreamWriter writer =
            new java.io.OutputStreamWriter(outStream, ENCODING);
        Marshaller marshaller = new Marshaller(writer);
        marshaller.setEncoding(ENCODING);
        marshaller.marshal(msg);
        String str = outStream.toString();
        // remove the initial xml declaration: it is dealt with in getHead();
        if (str.indexOf("<?")>=0)
            str = str.substring(str.indexOf("?>") + 2);
        return str;
    }

    private void setThreadInfo(LogMessage msg)
    {
        try
        {
            msg.setThreadID(Thread.currentThread().getId());
            msg.setProcessID(getProcessID());
            ThreadMXBean threadMXBean = ManagementFactory.getThreadMXBean();
            msg.setThreadCount(threadMXBean.getThreadCount());
        } catch (Throwable ex)
        {
            // We don't really care about exceptions here
        }

    }


}
