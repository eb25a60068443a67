/*
 * Manages unit-of-measure objects for a server. It looks them up by symbol or filter, builds new
 * units into the site cache, and stores or removes them through the storage proxy. The overridden
 * protected methods supply construction, retrieval, saving, deletion and in-place update for this
 * one object type. Saving and deleting both go through the unit's attached UoMConversion rather
 * than the unit itself, so a unit needs a conversion before it can be stored. The audit methods
 * list revisions and put the current object in place of the first active revision, and a hub query
 * chains unit and conversion filters.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.client.UnitOfMeasureFilter;
import com.allevia.compatibility.client.UoMConversion;
import com.allevia.compatibility.client.UoMConversionFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUnitOfMeasureFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUoMConversionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasureManager;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class UnitOfMeasureManager extends ObjectManager
    implements IUnitOfMeasureManager, IAuditManager
{
    public UnitOfMeasureManager(ServerImpl server)
    {
        // Binds this manager to the unit-of-measure cache taken from the server's site cache.
        super(server, server.getSiteCache().getUnitOfMeasureCache());
    }

    // Query methods

    @Override
    public IUnitOfMeasure getUnitOfMeasureBySymbol(String symbol) throws Exception
    {
        // A null or empty symbol returns null without any lookup; any other symbol is used as the
        // name key for getObject.
        if ((symbol != null) && !symbol.isEmpty())
            return (IUnitOfMeasure) getObject(symbol);
        else
            return null;
    }

    public IUnitOfMeasure[] getAllUnitOfMeasures() throws Exception
    {
        // The UnitOfMeasureFilter gets no search conditions here, and the objects returned are
        // copied into an IUnitOfMeasure array.
        return Utility.toArray(IUnitOfMeasure.class,
                getObjects(new UnitOfMeasureFilter(getServer())));
    }

    // Object Manager overrides

    @Override
    protected Keyed createObject(Object data)
    {
        // A lookup that finds nothing passes null data and so yields null. Data of any type other
        // than DUnitOfMeasure throws IllegalArgumentException naming that class.
        if (data instanceof DUnitOfMeasure)
        {
            return ManagerSupport.createUnitOfMeasure((DUnitOfMeasure) data, getServer());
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

    // The created unit of measure is only added to the cache; it is not saved here.
    public UnitOfMeasure createUnitOfMeasure(String symbol)
    {
        // Null data makes the factory build a fresh unit, and the symbol is used as its name too.
        UnitOfMeasure uom = ManagerSupport.createUnitOfMeasure(null, getServer());
        uom.setSymbol(symbol);
        uom.setName(symbol);

        DUnitOfMeasure duom = ManagerSupport.getData(uom);
        // The key from getNextNewKey stays until saveToDB replaces it with the key the storage
        // returns.
        duom.setKey(getNextNewKey());
        addObjectToCache(uom);

        return uom;
    }

    /**
     * Fills the data object directly with symbol, full name, type and system, and marks the unit
     * as not system defined.
     */
    public UnitOfMeasure createUnitOfMeasure(String symbol, String name, String type, String system)
    {
        UnitOfMeasure uom = ManagerSupport.createUnitOfMeasure(null, getServer());
        uom.setName(symbol);

        DUnitOfMeasure duom = ManagerSupport.getData(uom);
        duom.setKey(getNextNewKey());
        duom.setSymbol(symbol);
        duom.setFullName(name);
        duom.setType(type);
        duom.setSystem(system);
        duom.setSystemDefined(false);

        // Writes the edited data object back onto the unit before it is cached.
        ManagerSupport.setData(uom, duom);
        addObjectToCache(uom);
        return uom;
    }

    @Override
    protected void deleteFromDB(Keyed object, Calendar revision, String note, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            // The unit is removed through its conversion's key, not its own, so a unit without a
            // conversion fails here and the failure is rethrown as a AlleviaException.
            UoMConversion uom = ((UnitOfMeasure) object).getUoMConversion();
            getServer().getProxyFactory().getObjectStorage2Proxy().removeUoMConversion(
                    uom.getKey(), toTimestamp(revision), note, getCurrentTrxInfo(priv));
        }
        catch (Exception e)
        {
            // Logs the failure with the object's key, then converts it with the object passed for
            // context.
            EventLog.logException(e, this, "deleteFromDB(" + object.getKey() + ")");
            throw toAlleviaException(e, object);
        }
    }

    @Override
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
    {
        try
        {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUnitOfMeasureByKey(key, null));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    @Override
    protected Keyed retrieveObjectFromDB(String symbol) throws AlleviaException
    {
        try
        {
            // A symbol the proxy does not find comes back as null data, which createObject turns
            // into null.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUnitOfMeasureBySymbol(symbol, null));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + symbol + ")");
            throw toAlleviaException(e);
        }
    }

    @Override
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
    {
        try
        {
            // A null filter passes this check and is forwarded to FilterSupport.getData. A filter
            // of any other object type is rejected, and the exception is caught below, logged and
            // converted.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.UNIT_OF_MEASURE))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUnitOfMeasures(FilterSupport.getData(filter), null));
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
        // An empty or null key list returns an empty vector without querying, so callers never
        // receive null here.
        if ((keys == null) || keys.isEmpty())
        {
            return new Vector();
        }
        else
        {
            Filter f = new UnitOfMeasureFilter(getServer());
            // Looks the units up by all the given keys in one filtered query instead of one
            // call per key.
            f.addSearchBy(IUnitOfMeasureFilterAttributes.KEY, (short) 2, keys);
            // Goes through the filter overload, so its type check and error conversion also apply
            // to key lookups.
            return retrieveObjectsFromDB(f);
        }
    }

    @Override
    protected long saveToDB(Keyed object, Calendar revision, String note, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            UnitOfMeasure uom = (UnitOfMeasure) object;
            DUnitOfMeasure duom = ManagerSupport.getData(uom);

            UoMConversion uomconv = uom.getUoMConversion();
            // A unit with no conversion is refused before any storage call, and the error carries
            // the unit's name.
            if (uomconv == null)
            {
                throw ErrorHandling.createAlleviaException(
                        "9227", new String[] { uom.getName() }, getServer());
            }

            DUoMConversion duomconv = ManagerSupport.getData(uomconv);

            // The stored conversion comes back with its source unit, and that unit holds the key
            // under which the unit was saved.
            DUoMConversion retDUoMConv = getServer().getProxyFactory().getObjectStorage2Proxy()
                    .saveUoMConversion(duomconv, toTimestamp(revision), note, getCurrentTrxInfo(priv));

            // Example: a new unit holding the key from getNextNewKey is saved, and the returned
            // source unit has key 57. The unit's key becomes 57, and 57 is what this method
            // returns.
            if (duom.getKey() != retDUoMConv.getSourceDUnitOfMeasure().getKey())
                duom.setKey(retDUoMConv.getSourceDUnitOfMeasure().getKey());

            // If the object was new, mark it unchanged and refresh it
            if (duom.getModificationFlag() == IModificationFlags.NEW)
            {
                ManagerSupport.markUnchanged(object);
                refresh(object);
            }

            return duom.getKey();
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "saveToDB(" + object.getName() + ")");
            throw toAlleviaException(e, object);
        }
    }

    @Override
    protected void updateObject(Keyed toBeUpdated, Keyed updateWith)
    {
        if ((toBeUpdated instanceof UnitOfMeasure) && (updateWith instanceof UnitOfMeasure))
        {
            // Replace the unit of measure's data object with the new copy
            DUnitOfMeasure duom = ManagerSupport.getData((UnitOfMeasure) updateWith);
            // The cached instance keeps its identity and only its data object is swapped, so
            // references already held to it see the new values.
            ManagerSupport.setData((UnitOfMeasure) toBeUpdated, duom);
        }
    }

    @Override
    protected void validateObjectNameLength(Keyed object) throws AlleviaException
    {
        // The symbol being checked is whatever getObjectName returns for the object.
        String symbol = getObjectName(object);

        // A whitespace-only symbol such as "  " is rejected the same way as null.
        if ((symbol == null)
                || ((symbol != null) && (symbol.trim().length() == 0)))
        {
            // raise null or empty violation
            throw ErrorHandling.createAlleviaException(object, "9104", null);
        }
        else
        {
            final int maxLength = 9;
            // Length is measured on the untrimmed symbol. "kilograms" (9 characters) passes, while
            // "kilograms2" (10 characters) is rejected with the symbol and the limit 9 as message
            // arguments.
            if (symbol.length() > maxLength)
            {
                // raise name length violation
                throw ErrorHandling.createAlleviaException(object,
                        "0432",
                        new String[] { symbol, maxLength + "" });
            }
        }
    }

    public XRefResults xref(Keyed uom) throws AlleviaException
    {
        // Looks up cross-references by the unit's key under the unit-of-measure object type.
        return getCrossReferences(uom.getKey(), IObjectTypes.UNIT_OF_MEASURE);
    }

    @Override
    public long getAuditRevisionCount(long objectKey) throws AlleviaException
    {
        return getObjectRevisionCount(objectKey, IObjectTypes.UNIT_OF_MEASURE);
    }

    @Override
    public List getAuditRevisions(long objectKey, int maxRead) throws AlleviaException
    {
        try
        {
            List resultList = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getUnitOfMeasureRevisions(objectKey, (short) 1, maxRead, null));
            // Only the first active revision is replaced, with the current object from getObject,
            // and the loop then stops. Inactive revisions stay as they were retrieved.
            for (int i = 0; i < resultList.size(); i++)
            {
                Keyed o = (Keyed)resultList.get(i);
                if (o.isActive())
                {
                    // get the latest and put it in the result list
                    resultList.set(i, getObject(objectKey));
                    break;
                }
            }
            return resultList;
        }
        catch (Exception e)
        {
            // Unlike the retrieval methods, this path converts the failure without logging it.
            throw toAlleviaException(e);
        }
    }

    /**
     * Builds three nested filters: units whose type equals hub, then distinct conversions whose
     * target symbol is related to those units' names, then units whose name is related to those
     * conversions' target symbols.
     */
    public IUnitOfMeasure[] getHubUnitOfMeasures(String hub) throws Exception
    {
        UoMConversionFilter conversionFilter = new UoMConversionFilter(getServer());
        UnitOfMeasureFilter hubFilter = new UnitOfMeasureFilter(getServer());
        hubFilter.forTypeEqualTo(hub);
        conversionFilter.addSearchForSubFilter(IUoMConversionFilterAttributes.TARGET_SYMBOL,
                 (short) 2, IUnitOfMeasureFilterAttributes.NAME, hubFilter);
        conversionFilter.setDistinctOnly(true);

        UnitOfMeasureFilter sourceFilter = new UnitOfMeasureFilter(getServer());
        sourceFilter.addSearchForSubFilter(IUnitOfMeasureFilterAttributes.NAME,
                (short) 2, IUoMConversionFilterAttributes.TARGET_SYMBOL, conversionFilter);
        // Only the outermost filter is run; the inner filters take part as sub-filters of it.
        return Utility.toArray(IUnitOfMeasure.class, getObjects(sourceFilter));
    }
}
