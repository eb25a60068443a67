/*
 * A route step that holds a list of embedded routes in a transient RouteListSupport built from the
 * inner DRouteStep's embedded route keys. The constructors, deserialization and setInnerData each
 * rebuild that list from the inner object's keys. getInnerData, and through it writeObject, copy
 * the list's keys back into the inner object before it is handed out or serialized. Removal of a
 * Route goes to the embedded list, and removal of anything else goes to the superclass.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DRouteStep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class EmbeddedStep extends Step implements Serializable
{
    private transient RouteListSupport routeSupport;

    protected EmbeddedStep(Categorical cat, Route route)
    {
        // Starts from an empty DRouteStep, so initialize builds an empty route list before
        // markNew, the type value 2 and the first addRoute.
        this(new DRouteStep(), cat);
        markNew();
        dRouteStep.setType((short) 2);
        addRoute(route);
    }

    protected EmbeddedStep(DRouteStep innerObject, Categorical cat)
    {
        super(innerObject, cat);

        // Every route method goes through routeSupport, so it has to be built here, before
        // addRoute in the other constructor can run.
        initialize(dRouteStep);
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException
    {
        in.defaultReadObject();

        // routeSupport is transient and comes back null after default deserialization, so it is
        // rebuilt from the restored inner step's keys.
        initialize(dRouteStep);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Copies the current route keys into dRouteStep so that the default write stores them with
        // the inner step.
        getInnerData();

        out.defaultWriteObject();
    }

    protected Object getInnerData()
    {
        super.getInnerData();

        // Overwrites the stored embedded route keys with the list's current keys, so routes added
        // or removed since loading are included.
        dRouteStep.setEmbeddedRouteKeys(routeSupport.getInnerData());
        return super.getInnerData();
    }

    protected void setInnerData(DRouteStep innerObject)
    {
        // The old list is cleaned up only when an inner object already exists; with none,
        // routeSupport has not been built.
        if (dRouteStep != null)
        {
            routeSupport.cleanup();
            routeSupport = null;
        }

        super.setInnerData(innerObject);

        // A null inner object leaves routeSupport null and fires no refresh event.
        if (dRouteStep != null)
        {
            initialize(dRouteStep);
            this.fireRefreshed();
        }
    }

    private void initialize(DRouteStep inner)
    {
        routeSupport = new RouteListSupport(this, inner.getEmbeddedRouteKeys());
    }

    public void getLinkedObject(List list)
    {
        super.getLinkedObject(list);

        appendLinks(list, getRoutes());
    }

    protected void addRoute(Route route)
    {
        this.routeSupport.addObject(route);
    }

    public Vector getRoutes()
    {
        Vector vec;
        // The list is read under the root lock object; the cast requires getAllObjects to return a
        // Vector.
        synchronized (this.getRootLockObject())
        {
            vec = (Vector) routeSupport.getAllObjects();
        }
        return vec;
    }

    protected void removeObject(Keyed obj)
    {
        if (obj instanceof Route)
            routeSupport.removeObject(obj);
        else
            super.removeObject(obj);
    }

    /**
     * Reference list typed to Route, seeded from an array of long keys.
     */
    class RouteListSupport extends ReferenceListSupport
    {
        RouteListSupport(AbstractClient client, long[] keys)
        {
            super(com.allevia.compatibility.client.Route.class, client, keys);
        }
    }
}
