package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DStateProxyAssociationHistory;

/**
 * The <code>StateProxyAssociationHistory</code> class is used to read the 
 * history of associations between a ISupportStateProxy object and a StateProxy.
 *
 * @see StateProxy
 * @see ISupportStateProxy
 * @see StateProxyMember
 */
public class StateProxyAssociationHistory extends Keyed {

    /**
     * Typed reference to the data object also held by the superclass. It is replaced by
     * setInnerData.
     */
    private DStateProxyAssociationHistory innerData;

    private STAInstance staInstance = null;

    public StateProxyAssociationHistory(final Server server) {
        this(new DStateProxyAssociationHistory(), server);
        markNew();
    }

    public StateProxyAssociationHistory(final DStateProxyAssociationHistory innerData, final Server server) {
        super(innerData, server);
        this.innerData = innerData;
        initialize(this.innerData);
    }

    private void initialize(final DStateProxyAssociationHistory innerData) {
    }

    /**
     * Returns a descriptive <code>String</code> for this object. Overrides the 
     * base class's <code>getClassType</code> method.
     *
     * @return The fully qualified class name of <code>StateProxyAssociationHistory</code>.
     */
    @Override
    public String getClassType() {
        return StateProxyAssociationHistory.class.getName();
    }

    /**
     * Always returns null, so this object never hands its data object to callers through this
     * method.
     */
    @Override
    public Object getInnerData() {
        return null;
    }

    /**
     * The typed field is updated together with the superclass copy, so the time getters read the
     * new data.
     */
    public synchronized void setInnerData(final DStateProxyAssociationHistory innerData) {
        super.setInnerData(innerData);
        this.innerData = innerData;
        fireRefreshed();
    }

    /**
     * Always returns null. The history does not resolve its owning StateProxy.
     */
    public StateProxy getStateProxy() {
        return null;
    }

    /**
     * Returns the starting time of this association history.
     *
     * @return The starting time of this association history.
     */
    public Time getStartTime() {
        // Reads innerData directly, so a history object whose data was set to null throws here.
        return toTime(innerData.getStartTime());
    }

    /**
     * Returns the ending time of this association history.
     *
     * @return The ending time of this association history.
     */
    public Time getEndTime() {
        return toTime(innerData.getEndTime());
    }

}
