/*
 * Provides unit-of-measure conversion objects from the retrieval proxy. There are three read
 * paths: lookup by source symbol, a bulk fetch of every conversion, and filtered queries. The
 * source-symbol lookup checks the cache first and adds what it finds from the database, while the
 * bulk fetch builds new objects each time and bypasses the cache. Callers can evict a single entry
 * by key.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.UoMConversion;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.measuredvalue.IUoMConversion;
import com.allevia.plantops.common.measuredvalue.IUoMConversionManager;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class UoMConversionManager extends ObjectManager
    implements IUoMConversionManager
{
    public UoMConversionManager(ServerImpl server)
    {
        // Binds this manager to the conversion cache taken from the server's site cache.
        super(server, server.getSiteCache().getUoMConversionCache());
    }

    /**
     * The cache is used only when enabled. A null result is never cached, so a symbol with no
     * conversion goes to the database on every call.
     */
    @Override
    public IUoMConversion getUoMConversionBySourceSymbol(String symbol) throws AlleviaException
    {
        IUoMConversion result = null;

        // Check cache first
        if (isCacheEnabled())
            result = (IUoMConversion) getObjectFromCache(symbol);

        // If it didn't exist in the cache, then get it from the database
        if (result == null)
        {
            result = retrieveUoMConversionBySourceSymbolFromDB(symbol);

            // Add it to the cache
            if ((result != null) && isCacheEnabled())
                addObjectToCache((Keyed) result);
        }

        return result;
    }

    public IUoMConversion retrieveUoMConversionBySourceSymbolFromDB(String symbol)
        throws AlleviaException
    {
        try
        {
            DUoMConversion dimpl = getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUoMConversionBySourceSymbol(symbol, null);

            // The instanceof test is also false for null, so a symbol the proxy does not find
            // yields null.
            return (dimpl instanceof DUoMConversion) ?
                new UoMConversion(dimpl, getServer(), true) : null;
        }
        catch (Exception e)
        {
            throw toAlleviaException(e);
        }
    }

    public IUoMConversion[] getUoMConversions() throws AlleviaException
    {
        try
        {
            DUoMConversion[] dimpls = getServer().getProxyFactory().getObjectRetrieval2Proxy().
                    getAllUoMConversions(null);
            Vector resultVec = new Vector();

            // A null array from the proxy produces an empty result array instead of null.
            if (dimpls != null)
            {
                for (int i = 0; i < dimpls.length; i++)
                    resultVec.addElement(new UoMConversion(dimpls[i], getServer(), true));
            }

            return (IUoMConversion[]) resultVec.toArray(new IUoMConversion[resultVec.size()]);
        }
        catch (Exception e)
        {
            throw toAlleviaException(e);
        }
    }

    @Override
    protected Keyed createObject(Object data)
    {
        // Null data yields null, and data of any other type throws IllegalArgumentException naming
        // its class.
        if (data instanceof DUoMConversion)
        {
            return ManagerSupport.createUoMConversion((DUoMConversion) data, getServer());
        }
        else if (data != null)
        {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        else
        {
            return null;
        }
    }

    @Override
    protected void deleteFromDB(Keyed object, Calendar revision, String note, AccessPrivilege priv)
        throws AlleviaException
    {

        throw new RuntimeException("NotImplemented");
    }

    public void removeUoMConversionFromCache(long key)
    {
       // Evicts only the cached entry; nothing in storage is changed.
       removeObjectFromCache(key);
    }

    @Override
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
    {
        try
        {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUoMConversionByKey(key, null));
        }
        catch (Exception e)
        {
            // Logs the failure with the key, then converts it.
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    @Override
    protected Keyed retrieveObjectFromDB(String symbol) throws AlleviaException
    {
        return null;
    }

    @Override
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
    {
        try
        {
            // A null filter passes this check. A filter for another object type is rejected, and
            // the exception is caught below and converted with the filter attached.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.UOM_CONVERSION))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUoMConversions(FilterSupport.getData(filter), null));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    @Override
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
    {
        return null;
    }

    @Override
    protected long saveToDB(Keyed object, Calendar revision, String note, AccessPrivilege priv)
        throws AlleviaException
    {
        throw new RuntimeException("NotImplemented");
    }

    @Override
    protected void updateObject(Keyed toBeUpdated, Keyed updateWith)
    {
        if ((toBeUpdated instanceof UoMConversion) && (updateWith instanceof UoMConversion))
        {
            // Replace the implementation data object with the new copy
            DUoMConversion dimpl = ManagerSupport.getData((UoMConversion) updateWith);
            ManagerSupport.setData((UoMConversion) toBeUpdated, dimpl);
        }
    }
}
