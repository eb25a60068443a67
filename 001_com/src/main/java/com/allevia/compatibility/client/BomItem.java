/*
 * A client-side wrapper around one bill-of-materials item whose inner data object is one of three
 * kinds: build-time (DBomItem), runtime (DRuntimeBomItem) or template (DTemplateBomItem). Most
 * branches pick their behaviour with instanceof checks on that inner object. Three keyed list
 * supports hold the item's alternate items, consumption plans and production plans. initialize
 * builds or refreshes them from the inner arrays, and getInnerData writes them back before the
 * object is serialized or handed on. Requests to consume, correct or remove consumed parts are
 * queued in three vectors that callers read and clear. Setters fire property-change events with
 * the old and new values, and most members hold the root lock while they run.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IBomItemMaxPercentEnforcementTypes;
import com.allevia.plantops.common.constants.IBomItemPartAssociationTypes;
import com.allevia.plantops.common.constants.IBomItemProcessingTypes;
import com.allevia.plantops.common.constants.IBomItemReplacementTypes;
import com.allevia.plantops.common.constants.IConsumedPartTypes;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;
import com.allevia.plantops.common.dataobjects.DAbstractAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DAbstractBomItem;
import com.allevia.plantops.common.dataobjects.DAbstractConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DAbstractProductionPlan;
import com.allevia.plantops.common.dataobjects.DAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DProductionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DTemplateAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DTemplateBomItem;
import com.allevia.plantops.common.dataobjects.DTemplateConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DTemplateProductionPlan;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * The class implements several constant interfaces, so their constants are inherited by this type
 * and its subclasses. As a Dependent, it is built either against a Server or under a Categorical
 * parent.
 */
public class BomItem extends Dependent
        implements IBoundObject, IChildren, ILinkObject, INamedUDA, IBomItemMaxPercentEnforcementTypes,
        IBomItemProcessingTypes, IBomItemReplacementTypes, IConsumedPartTypes {
    /**
     * The single source of truth for the item's persisted fields. Its runtime class decides which
     * list-support subclasses initialize creates and which branch each kind-specific getter takes.
     * This field is not transient, so it is the only state readObject needs to rebuild the helpers
     * below.
     */
    private DAbstractBomItem dAbstractBomItem;

    /**
     * Transient, like the other supports, so it is null right after deserialization until
     * readObject calls initialize. Because of this, writeObject must first push its contents into
     * dAbstractBomItem through getInnerData.
     */
    private transient AbstractAlternateBomItemListSupport alternateBomItemListSupport;
    /**
     * Can stay null for a runtime item whose inner consumption-plan array was null when initialize
     * ran. getConsumptionPlanListSupport then loads it on first use, so code in this class should
     * read it through that accessor and not through the field.
     */
    private transient AbstractConsumptionPlanListSupport consumptionPlanListSupport;
    /**
     * Follows the same lazy rule as the consumption-plan support: for a runtime item it may be
     * null until getProductionPlanListSupport loads it from the BOM manager.
     */
    private transient AbstractProductionPlanListSupport productionPlanListSupport;
    /**
     * Replaced on every initialize call. setInnerData cleans up the old instance before swapping
     * in new inner data, so listeners tied to the old attributes are not left attached.
     */
    private transient UDAInstance udaSupport;

    /**
     * Returned by isTrack and false by default.
     */
    private boolean m_track = false;
    /**
     * A pending list of parts to consume. It is created lazily by getToBeConsumedParts, and
     * clearToBeConsumedParts resets it to null, so the next getter call starts a fresh empty
     * Vector.
     */
    private Vector m_toBeConsumedParts = null;
    /**
     * A pending list of consumed-part corrections. It has the same lazy create and clear-to-null
     * lifecycle as the to-be-consumed list.
     */
    private Vector m_toBeCorrectedConsumedParts = null;
    /**
     * A pending list of consumed-part removals, each entry already marked deleted. It has the same
     * lazy lifecycle as the other two queues.
     */
    private Vector m_toBeRemovedConsumedParts = null;

    /**
     * The cached result of fetchPart. For build-time items, setPartNumber and setPartRevision
     * reset it to null so the next getPart resolves again. A null result is not remembered, so
     * failed lookups repeat on every call.
     */
    private Part part = null;
    /**
     * Equal to the literal 5 that getUDA(int), setUDA(String, int) and getUDACount use for the
     * column-based attribute slots.
     */
    public static final int TOTAL_UDA_COLUMN = 5;

    /**
     * Creates a brand-new build-time item. The scale is set after this(...) has already run
     * initialize, so it lands on the fresh inner object, and markNew flags the item for insertion.
     */
    protected BomItem(Server server) {
        this(new DBomItem(), server);
        dAbstractBomItem.setDecimalScale(9);
        markNew();
    }

    /**
     * Same as the server constructor, but the item is attached under a Categorical parent rather
     * than directly to a server.
     */
    protected BomItem(Categorical parent) {
        this(new DBomItem(), parent);
        dAbstractBomItem.setDecimalScale(9);
        markNew();
    }

    /**
     * Wraps existing inner data of any of the three kinds. The field must be assigned before
     * initialize runs, because initialize reads the arrays from the field dAbstractBomItem and not
     * from its parameter.
     */
    protected BomItem(DAbstractBomItem innerData, Server server) {
        super(innerData, server);
        dAbstractBomItem = innerData;
        initialize(dAbstractBomItem);
    }

    /**
     * Parent-based counterpart of the wrapping constructor. It follows the same order: assign the
     * field first, then initialize.
     */
    protected BomItem(DAbstractBomItem innerData, Categorical parent) {
        super(innerData, parent);
        dAbstractBomItem = innerData;
        initialize(dAbstractBomItem);
    }

    /**
     * After defaultReadObject restores dAbstractBomItem and the other non-transient fields, all
     * list supports and udaSupport are still null. initialize recreates them from the arrays and
     * attributes stored in the inner object.
     */
    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
        initialize(dAbstractBomItem);
    }

    /**
     * getInnerData is called only for its side effect. It copies the transient list supports and
     * the UDA values into dAbstractBomItem, so the default serialization of that field carries
     * them.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        getInnerData();
        oos.defaultWriteObject();
    }

    public String getClassType() {
        return "BomItem";
    }

    /**
     * Package-level access to the UDA helper. Unlike the public UDA accessors, it does not take
     * the root lock.
     */
    UDAInstance getUDA() {
        return udaSupport;
    }

    /**
     * Looks up a named user-defined attribute through udaSupport while holding the root lock. Any
     * AlleviaException from the helper passes straight to the caller.
     */
    public Object getUDA(String name) throws AlleviaException {
        synchronized (getRootLockObject()) {
            return udaSupport.getUDA(name);
        }
    }

    public void setUDA(Object value, String name) throws AlleviaException {
        synchronized (getRootLockObject()) {
            udaSupport.setUDA(value, name);
        }
    }

    /**
     * Turns a column index into a UDA key with getUDAKeyFromIndex, using the same count of 5 that
     * getUDACount reports, and then reads that key as a string.
     */
    public String getUDA(int column) {
        synchronized (getRootLockObject()) {
            String key = UDADefinition.getUDAKeyFromIndex(5, column);
            return udaSupport.getUDAString(key);
        }
    }

    /**
     * Column-based setter. It builds the key the same way as getUDA(int), so a value written to a
     * column is read back from the same column.
     */
    public void setUDA(String value, int column) {
        synchronized (getRootLockObject()) {
            String key = UDADefinition.getUDAKeyFromIndex(5, column);
            udaSupport.setUDAString(key, value);
        }
    }

    /**
     * The column-based UDA accessors work with this same number of slots.
     */
    public int getUDACount() {
        return 5;
    }

    /**
     * Brings the inner object up to date before returning it. After the superclass step, each list
     * support's array is written through the setter that matches the inner kind. The casts need
     * each support to produce an array of that kind's element type, which its getInnerType
     * declares. Finally the UDA values are copied in. The same object is returned, not a copy.
     */
    protected Object getInnerData() {
        synchronized (getRootLockObject()) {
            super.getInnerData();

            // This branch and the template branch write all three arrays unconditionally, because
            // initialize always creates all three supports for these kinds.
            if (dAbstractBomItem instanceof DBomItem) {
                ((DBomItem) dAbstractBomItem)
                        .setAlternateBomItems((DAlternateBomItem[]) alternateBomItemListSupport.getInnerData());
                ((DBomItem) dAbstractBomItem)
                        .setConsumptionPlans((DConsumptionPlan[]) consumptionPlanListSupport.getInnerData());
                ((DBomItem) dAbstractBomItem)
                        .setProductionPlans((DProductionPlan[]) productionPlanListSupport.getInnerData());
            } else if (dAbstractBomItem instanceof DRuntimeBomItem) {
                ((DRuntimeBomItem) dAbstractBomItem)
                        .setAlternateBomItems((DRuntimeAlternateBomItem[]) alternateBomItemListSupport.getInnerData());

                // A runtime consumption-plan support that was never loaded is skipped, so the
                // inner array keeps whatever value it already had.
                if (consumptionPlanListSupport != null) {
                    ((DRuntimeBomItem) dAbstractBomItem)
                            .setConsumptionPlans((DRuntimeConsumptionPlan[]) consumptionPlanListSupport.getInnerData());
                }
                // Same rule for production plans: a support that is still null means nothing has
                // been loaded or changed on the client.
                if (productionPlanListSupport != null) {
                    ((DRuntimeBomItem) dAbstractBomItem)
                            .setProductionPlans((DRuntimeProductionPlan[]) productionPlanListSupport.getInnerData());
                }
            } else {
                ((DTemplateBomItem) dAbstractBomItem)
                        .setAlternateBomItems((DTemplateAlternateBomItem[]) alternateBomItemListSupport.getInnerData());
                ((DTemplateBomItem) dAbstractBomItem)
                        .setConsumptionPlans((DTemplateConsumptionPlan[]) consumptionPlanListSupport.getInnerData());
                ((DTemplateBomItem) dAbstractBomItem)
                        .setProductionPlans((DTemplateProductionPlan[]) productionPlanListSupport.getInnerData());
            }

            // UDA values are copied last, after the list arrays, from the current udaSupport
            // instance.
            dAbstractBomItem.setUserDefinedAttributes(udaSupport.getInnerData());

            return dAbstractBomItem;
        }
    }

    /**
     * Narrows the build-time overload to the general one, so all three inner kinds go through one
     * path.
     */
    protected void setInnerData(DBomItem innerData) {
        setInnerData((DAbstractBomItem) innerData);
    }

    /**
     * Swaps the wrapped inner object. The old udaSupport is cleaned up and dropped first. The new
     * object then goes through initialize, which reuses and refreshes any existing list supports,
     * and listeners get a refresh event. Passing null leaves the item with no inner data, no
     * udaSupport and no event.
     */
    protected void setInnerData(DAbstractBomItem innerData) {
        synchronized (getRootLockObject()) {
            super.setInnerData(innerData);

            // Checks the old inner object, before it is replaced. Whenever it is non-null,
            // initialize has already created a udaSupport, so the cleanup call has an instance to
            // act on.
            if (dAbstractBomItem != null) {
                udaSupport.cleanup();
                udaSupport = null;
            }

            // The field must hold the new object before initialize, because initialize reads the
            // arrays through the field.
            dAbstractBomItem = innerData;

            if (dAbstractBomItem != null) {
                initialize(dAbstractBomItem);
                // Fired only after the supports and UDAs reflect the new data, so listeners
                // reading children during the event see the new state.
                fireRefreshed();
            }
        }
    }

    /**
     * Creates each list support on first use with the subclass matching the inner kind, and on
     * later calls refreshes the existing support with the new array instead. The inner arrays are
     * read through the field, so callers assign dAbstractBomItem before calling this. A new UDA
     * helper is always built at the end.
     */
    private void initialize(DAbstractBomItem innerData) {
        if (innerData instanceof DBomItem) {
            // On first initialization the build-time kind gets the DAlternateBomItem-typed
            // support. On later calls refresh reloads the existing support in place.
            if (alternateBomItemListSupport == null) {
                alternateBomItemListSupport = new AlternateBomItemListSupport(this,
                        ((DBomItem) dAbstractBomItem).getAlternateBomItems());
            } else {
                alternateBomItemListSupport.refresh(((DBomItem) dAbstractBomItem).getAlternateBomItems());
            }

            if (consumptionPlanListSupport == null) {
                consumptionPlanListSupport = new ConsumptionPlanListSupport(this,
                        ((DBomItem) dAbstractBomItem).getConsumptionPlans());
            } else {
                consumptionPlanListSupport.refresh(((DBomItem) dAbstractBomItem).getConsumptionPlans());
            }

            if (productionPlanListSupport == null) {
                productionPlanListSupport = new ProductionPlanListSupport(this,
                        ((DBomItem) dAbstractBomItem).getProductionPlans());
            } else {
                productionPlanListSupport.refresh(((DBomItem) dAbstractBomItem).getProductionPlans());
            }
        } else if (innerData instanceof DRuntimeBomItem) {
            // The runtime alternates are always loaded eagerly, unlike the runtime plan lists
            // below.
            if (alternateBomItemListSupport == null) {
                alternateBomItemListSupport = new RuntimeAlternateBomItemListSupport(this,
                        ((DRuntimeBomItem) dAbstractBomItem).getAlternateBomItems());
            } else {
                alternateBomItemListSupport.refresh(((DRuntimeBomItem) dAbstractBomItem).getAlternateBomItems());
            }

            // When the runtime inner object carries no consumption-plan array, the support is left
            // as it was. On a freshly built object that means null, which triggers the lazy server
            // fetch in getConsumptionPlanListSupport.
            if (((DRuntimeBomItem) dAbstractBomItem).getConsumptionPlans() != null) {
                if (consumptionPlanListSupport == null) {
                    consumptionPlanListSupport = new RuntimeConsumptionPlanListSupport(this,
                            ((DRuntimeBomItem) dAbstractBomItem).getConsumptionPlans());
                } else {
                    consumptionPlanListSupport.refresh(((DRuntimeBomItem) dAbstractBomItem).getConsumptionPlans());
                }
            }

            // Mirrors the consumption-plan rule: a null production-plan array defers loading to
            // getProductionPlanListSupport.
            if (((DRuntimeBomItem) dAbstractBomItem).getProductionPlans() != null) {
                if (productionPlanListSupport == null) {
                    productionPlanListSupport = new RuntimeProductionPlanListSupport(this,
                            ((DRuntimeBomItem) dAbstractBomItem).getProductionPlans());
                } else {
                    productionPlanListSupport.refresh(((DRuntimeBomItem) dAbstractBomItem).getProductionPlans());
                }
            }
        } else {
            // Anything that is neither build-time nor runtime is treated as a template item. The
            // DTemplateBomItem casts here throw ClassCastException for any other inner subclass.
            if (alternateBomItemListSupport == null) {
                alternateBomItemListSupport = new TemplateAlternateBomItemListSupport(this,
                        ((DTemplateBomItem) dAbstractBomItem).getAlternateBomItems());
            } else {
                alternateBomItemListSupport.refresh(((DTemplateBomItem) dAbstractBomItem).getAlternateBomItems());
            }

            if (consumptionPlanListSupport == null) {
                consumptionPlanListSupport = new TemplateConsumptionPlanListSupport(this,
                        ((DTemplateBomItem) dAbstractBomItem).getConsumptionPlans());
            } else {
                consumptionPlanListSupport.refresh(((DTemplateBomItem) dAbstractBomItem).getConsumptionPlans());
            }

            if (productionPlanListSupport == null) {
                productionPlanListSupport = new TemplateProductionPlanListSupport(this,
                        ((DTemplateBomItem) dAbstractBomItem).getProductionPlans());
            } else {
                productionPlanListSupport.refresh(((DTemplateBomItem) dAbstractBomItem).getProductionPlans());
            }
        }

        // Built from the attributes of the innerData argument, which is the same object as the
        // field in every call shown in this class.
        udaSupport = new UDAInstance(this, innerData.getUserDefinedAttributes());
    }

    /**
     * Tells every loaded list support that the parent item was saved, passing null as the
     * argument. Supports that are still null, such as unloaded runtime plan lists, are skipped.
     */
    protected void parentSaved() {
        synchronized (getRootLockObject()) {
            AbstractKeyedListSupport[] supports = {alternateBomItemListSupport, consumptionPlanListSupport,
                    productionPlanListSupport};

            for (int i = 0; i < supports.length; i++) {
                if (supports[i] != null) {
                    supports[i].objectSaved(null);
                }
            }
        }
    }

    /**
     * Returns a three-element list whose entries are arrays (alternates, consumption plans,
     * production plans), not a flattened list of children. For a runtime item, building it may
     * trigger the lazy plan fetches.
     */
    public List getChildren() {
        synchronized (getRootLockObject()) {
            List children = new Vector();

            children.add(getAlternateBomItems());
            children.add(getConsumptionPlans());
            children.add(getProductionPlans());

            return children;
        }
    }

    /**
     * Appends the linked part first, then each child array. getPart may hit the part manager when
     * no part is cached. This method does not take the root lock itself, but each getter it calls
     * does.
     */
    public void getLinkedObject(List list) {
        appendLinks(list, getPart());
        appendLinks(list, getAlternateBomItems());
        appendLinks(list, getConsumptionPlans());
        appendLinks(list, getProductionPlans());
    }

    /**
     * True only for the DBomItem kind. Many getters check this first and return a neutral value
     * such as null or 0 for build-time data.
     */
    protected boolean isBuildtime() {
        return dAbstractBomItem instanceof DBomItem;
    }

    /**
     * True only for the DRuntimeBomItem kind. This is the only kind with consumed parts, lazily
     * loaded plan lists and a settable consumed quantity.
     */
    protected boolean isRuntime() {
        return dAbstractBomItem instanceof DRuntimeBomItem;
    }

    /**
     * True only for the DTemplateBomItem kind. Unlike the other two checks, this one takes the
     * root lock.
     */
    protected boolean isTemplate() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem instanceof DTemplateBomItem;
        }
    }

    /**
     * Builds a unique name from the base string that Utility.stripClassName returns for the
     * child's class, plus the smallest counter starting at 1 that no existing entry in the support
     * uses. For example, with base X, if X1 and X3 exist but X2 does not, the result is X2. If
     * only X1 exists, it is also X2.
     */
    private String generateName(Keyed keyed, AbstractKeyedListSupport support) {
        int counter = 1;
        String name = com.allevia.core.utility.Utility.stripClassName(keyed.getClass().getName());

        while (support.getObject(name + counter) != null) {
            ++counter;
        }

        return name + counter;
    }

    /**
     * Resolves the Part this item refers to, or returns null. Build-time items look it up by
     * number and revision. Historical items search with a filter on key and site. All others look
     * it up by key. The build-time branch is checked first and never calls getPartKey, because
     * getPartKey itself calls fetchPart for build-time items.
     */
    protected Part fetchPart() {
        synchronized (getRootLockObject()) {
            Part part = null;

            try {
                if (isBuildtime()) {
                    String revision = getPartRevision();
                    String number = getPartNumber();

                    // A non-empty revision selects that exact revision. Otherwise a non-empty
                    // number selects the current part for that number. If both are empty or null,
                    // part stays null.
                    if (revision != null && revision.length() > 0) {
                        part = getServerImpl().getPartManager().getPart(number, revision);
                    } else if (number != null && number.length() > 0) {
                        part = getServerImpl().getPartManager().getCurrentPart(number);
                    }
                } else if (isHistorical()) {
                    PartFilter filter = new PartFilter(getServer());

                    filter.setHistorical(true);
                    filter.addSearchBy(IPartFilterAttributes.KEY, (short) 1, getPartKey());
                    filter.addSearchBy(IPartFilterAttributes.SITE_NUMBER, (short) 1, dAbstractBomItem.getSiteNumber());

                    // A historical lookup can match several rows; only the first one returned is
                    // used, and an empty or null result leaves part null.
                    List list = getServerImpl().getPartManager().getObjects(filter);

                    if (list != null && !list.isEmpty()) {
                        part = (Part) list.get(0);
                    }
                } else {
                    part = (Part) getServerImpl().getPartManager().getObject(getPartKey());
                }
            } catch (AlleviaException ex) {
                // Lookup failures are logged and not rethrown, so callers see them only as a null
                // Part.
                EventLog.logException(ex, this, "fetchPart(" + toString() + ")");
            }

            return part;
        }
    }

    /**
     * The name is generated before the new alternate is added, so the counter scan sees only
     * existing entries and the new name is unique within this item's alternates.
     */
    public AlternateBomItem addAlternateBomItem(String partNumber, String partRevision) {
        synchronized (getRootLockObject()) {
            AlternateBomItem alternate = new AlternateBomItem(this);

            alternate.setName(generateName(alternate, alternateBomItemListSupport));
            alternate.setPartNumber(partNumber);
            alternate.setPartRevision(partRevision);

            alternateBomItemListSupport.addObject(alternate);

            return alternate;
        }
    }

    /**
     * Removal is delegated to the list support, which stages the change until getInnerData pushes
     * the list back into the inner object.
     */
    public void removeAlternateBomItem(AlternateBomItem alternate) {
        synchronized (getRootLockObject()) {
            alternateBomItemListSupport.removeObject(alternate);
        }
    }

    /**
     * Looks the alternate up by key in the list support. The cast assumes the support holds only
     * AlternateBomItem wrappers, which its fromInnerData guarantees.
     */
    public AlternateBomItem getAlternateBomItem(long key) {
        synchronized (getRootLockObject()) {
            return (AlternateBomItem) alternateBomItemListSupport.getObject(key);
        }
    }

    /**
     * Copies the support's current objects into a new typed array on each call, so callers can
     * change the returned array without affecting the item.
     */
    public AlternateBomItem[] getAlternateBomItems() {
        synchronized (getRootLockObject()) {
            return com.allevia.core.utility.Utility.toArray(AlternateBomItem.class,
                    alternateBomItemListSupport.getAllObjects());
        }
    }

    /**
     * Goes through getConsumptionPlanListSupport so that a runtime item loads its existing plans
     * first. Without that, generateName could reuse a name already present on the server.
     */
    public ConsumptionPlan addConsumptionPlan(Step step) {
        synchronized (getRootLockObject()) {
            ConsumptionPlan plan = new ConsumptionPlan(this);

            plan.setStep(step);
            plan.setName(generateName(plan, getConsumptionPlanListSupport()));

            getConsumptionPlanListSupport().addObject(plan);

            return plan;
        }
    }

    /**
     * Uses the lazy accessor, so removing from a runtime item that has not been loaded yet fetches
     * its plans first.
     */
    public void removeConsumptionPlan(ConsumptionPlan plan) {
        synchronized (getRootLockObject()) {
            getConsumptionPlanListSupport().removeObject(plan);
        }
    }

    /**
     * Keyed lookup through the lazy accessor. It returns null when no plan has that key.
     */
    public ConsumptionPlan getConsumptionPlan(long key) {
        synchronized (getRootLockObject()) {
            return (ConsumptionPlan) getConsumptionPlanListSupport().getObject(key);
        }
    }

    /**
     * Loads consumption plans from the BOM manager only for a runtime item whose support is still
     * null, using the item's key and decimal scale. If the fetch throws, the error is dispatched
     * and the support is still built from whatever array the inner object holds, possibly null. It
     * takes no lock itself; every caller in this class already holds the root lock.
     */
    private AbstractConsumptionPlanListSupport getConsumptionPlanListSupport() {
        if ((consumptionPlanListSupport == null) && isRuntime()) {
            try {
                ((DRuntimeBomItem) dAbstractBomItem)
                        .setConsumptionPlans((DRuntimeConsumptionPlan[]) getServerImpl().getBomManager()
                                .getConsumptionPlans(dAbstractBomItem.getKey(), dAbstractBomItem.getDecimalScale()));
            } catch (Exception ex) {
                EventLog.dispatchException(ex, this, "getConsumptionPlanListSupport(" + dAbstractBomItem.getKey() + ")");
            }

            // Built even after a failed fetch, so later calls do not retry the server and simply
            // return this support.
            consumptionPlanListSupport = new RuntimeConsumptionPlanListSupport(this,
                    ((DRuntimeBomItem) dAbstractBomItem).getConsumptionPlans());
        }

        return consumptionPlanListSupport;
    }

    /**
     * Returns a fresh typed array of the plans and may trigger the runtime lazy load.
     */
    public ConsumptionPlan[] getConsumptionPlans() {
        synchronized (getRootLockObject()) {
            return com.allevia.core.utility.Utility.toArray(ConsumptionPlan.class,
                    getConsumptionPlanListSupport().getAllObjects());
        }
    }

    /**
     * Production-plan counterpart of addConsumptionPlan: the step is set, then a unique name is
     * generated against the lazily loaded list, and the plan is added.
     */
    public ProductionPlan addProductionPlan(Step step) {
        synchronized (getRootLockObject()) {
            ProductionPlan plan = new ProductionPlan(this);

            plan.setStep(step);
            plan.setName(generateName(plan, getProductionPlanListSupport()));

            getProductionPlanListSupport().addObject(plan);

            return plan;
        }
    }

    /**
     * Delegates to the lazy production-plan support, loading a runtime item's plans first when
     * needed.
     */
    public void removeProductionPlan(ProductionPlan plan) {
        synchronized (getRootLockObject()) {
            getProductionPlanListSupport().removeObject(plan);
        }
    }

    /**
     * Keyed production-plan lookup. It returns null when no plan has that key.
     */
    public ProductionPlan getProductionPlan(long key) {
        synchronized (getRootLockObject()) {
            return (ProductionPlan) getProductionPlanListSupport().getObject(key);
        }
    }

    /**
     * Same lazy-load rule as the consumption-plan accessor: only a runtime item with a null
     * support fetches from the server. Failures are dispatched and an empty or null-backed support
     * is created anyway.
     */
    private AbstractProductionPlanListSupport getProductionPlanListSupport() {
        if ((productionPlanListSupport == null) && isRuntime()) {
            try {
                ((DRuntimeBomItem) dAbstractBomItem)
                        .setProductionPlans((DRuntimeProductionPlan[]) getServerImpl().getBomManager()
                                .getProductionPlans(dAbstractBomItem.getKey(), dAbstractBomItem.getDecimalScale()));
            } catch (Exception ex) {
                EventLog.dispatchException(ex, this, "getProductionPlanListSupport(" + dAbstractBomItem.getKey() + ")");
            }

            productionPlanListSupport = new RuntimeProductionPlanListSupport(this,
                    ((DRuntimeBomItem) dAbstractBomItem).getProductionPlans());
        }

        return productionPlanListSupport;
    }

    /**
     * Returns a new typed array each call; the first call on an unloaded runtime item triggers the
     * server fetch.
     */
    public ProductionPlan[] getProductionPlans() {
        synchronized (getRootLockObject()) {
            return com.allevia.core.utility.Utility.toArray(ProductionPlan.class,
                    getProductionPlanListSupport().getAllObjects());
        }
    }

    /**
     * Only queues a new consumed-part record. Nothing is written to the inner data here. The
     * record takes this item's part number and revision. No quantity is set, so the value is
     * whatever ConsumedPart defaults to.
     */
    public ConsumedPart addConsumedPart(String partSerial, String partBatch, String partInvoice) {
        synchronized (getRootLockObject()) {
            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setPartSerial(partSerial);
            consumedPart.setPartBatch(partBatch);
            consumedPart.setPartInvoice(partInvoice);
            consumedPart.setPartNumber(getPartNumber());
            consumedPart.setPartRevision(getPartRevision());

            getToBeConsumedParts().addElement(consumedPart);

            return consumedPart;
        }
    }

    /**
     * Converts the double quantity to a BigDecimal at the item's decimal scale and then delegates
     * to the protected BigDecimal overload while holding the lock.
     */
    public ConsumedPart addConsumedPart(double partQuantity, String partBatch, String partInvoice) throws Exception {
        synchronized (getRootLockObject()) {
            return addConsumedPart(DataConverter.toDecimal(partQuantity, getDecimalScale()), partBatch, partInvoice);
        }
    }

    /**
     * Takes no lock itself; its public double overload calls it under the root lock. The part
     * number and revision come from this item.
     */
    protected ConsumedPart addConsumedPart(BigDecimal partQuantity, String partBatch, String partInvoice)
            throws Exception {
        ConsumedPart consumedPart = new ConsumedPart(this);

        consumedPart.setPartQuantity(partQuantity);
        consumedPart.setPartBatch(partBatch);
        consumedPart.setPartInvoice(partInvoice);
        consumedPart.setPartNumber(getPartNumber());
        consumedPart.setPartRevision(getPartRevision());

        getToBeConsumedParts().addElement(consumedPart);

        return consumedPart;
    }

    /**
     * Converts the quantity at this item's scale and delegates. The explicit number and revision
     * override this item's own part, which lets a different part be recorded.
     */
    public ConsumedPart addConsumedPart(String partNumber, String partRevision, double partQuantity, String partSerial,
            String partBatch, String partInvoice, String partPlacement) throws Exception {
        return addConsumedPart(partNumber, partRevision, DataConverter.toDecimal(partQuantity, getDecimalScale()),
                partSerial, partBatch, partInvoice, partPlacement);
    }

    /**
     * Every field comes from the caller, including placement. The record is only queued for
     * consumption.
     */
    protected ConsumedPart addConsumedPart(String partNumber, String partRevision, BigDecimal partQuantity,
            String partSerial, String partBatch, String partInvoice, String partPlacement) throws Exception {
        synchronized (getRootLockObject()) {
            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setPartNumber(partNumber);
            consumedPart.setPartRevision(partRevision);
            consumedPart.setPartQuantity(partQuantity);
            consumedPart.setPartSerial(partSerial);
            consumedPart.setPartBatch(partBatch);
            consumedPart.setPartInvoice(partInvoice);
            consumedPart.setPlacement(partPlacement);

            getToBeConsumedParts().addElement(consumedPart);

            return consumedPart;
        }
    }

    /**
     * A null argument is ignored. The same object can be queued more than once because nothing
     * checks for duplicates here.
     */
    public void addConsumedPart(ConsumedPart consumedPart) {
        synchronized (getRootLockObject()) {
            if (consumedPart != null) {
                getToBeConsumedParts().addElement(consumedPart);
            }
        }
    }

    /**
     * Unlike the plain add, this skips an object already queued for correction, found with indexOf
     * and so compared with equals. Only the first add marks it changed.
     */
    public void addCorrectConsumedPart(ConsumedPart consumedPart) {
        synchronized (getRootLockObject()) {
            if (consumedPart != null) {
                Vector correctedParts = getToBeCorrectedConsumedParts();

                if (correctedParts.indexOf(consumedPart) == -1) {
                    consumedPart.markChanged();
                    correctedParts.addElement(consumedPart);
                }
            }
        }
    }

    /**
     * Converts the double quantity at the item's scale and delegates to the BigDecimal correction
     * overload.
     */
    public void addCorrectConsumedPart(long assemblyKey, double partQuantity, String partSerial, String partBatch,
            String partInvoice, String partPlacement) throws Exception {
        addCorrectConsumedPart(assemblyKey, DataConverter.toDecimal(partQuantity, getDecimalScale()), partSerial,
                partBatch, partInvoice, partPlacement);
    }

    /**
     * Builds a correction for an existing consumed-part record identified by assemblyKey, carrying
     * this item's part number and revision.
     */
    protected void addCorrectConsumedPart(long assemblyKey, BigDecimal partQuantity, String partSerial,
            String partBatch, String partInvoice, String partPlacement) throws Exception {
        synchronized (getRootLockObject()) {
            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setKey(assemblyKey);
            consumedPart.setPartQuantity(partQuantity);
            consumedPart.setPartSerial(partSerial);
            consumedPart.setPartBatch(partBatch);
            consumedPart.setPartInvoice(partInvoice);
            consumedPart.setPlacement(partPlacement);
            consumedPart.setPartNumber(getPartNumber());
            consumedPart.setPartRevision(getPartRevision());

            DDataObject innerConsumedPart = (DDataObject) consumedPart.getInnerData();

            // The CHANGED flag is set on the inner data object directly, so whatever processes the
            // queue sees an update of an existing record rather than a new one.
            innerConsumedPart.setModificationFlag(IModificationFlags.CHANGED);
            getToBeCorrectedConsumedParts().addElement(consumedPart);
        }
    }

    /**
     * Like addConsumedPart with serial, batch and invoice, but the record is typed as consumption
     * of a tracked object.
     */
    public ConsumedPart addConsumedPartForUnit(String partSerial, String partBatch, String partInvoice) {
        synchronized (getRootLockObject()) {
            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setPartSerial(partSerial);
            consumedPart.setPartBatch(partBatch);
            consumedPart.setPartInvoice(partInvoice);
            consumedPart.setPartNumber(getPartNumber());
            consumedPart.setPartRevision(getPartRevision());
            consumedPart.setConsumptionType(IConsumedPartTypes.CONSUMPTION_TRACKED_OBJECT);

            getToBeConsumedParts().addElement(consumedPart);

            return consumedPart;
        }
    }

    /**
     * Same as the six-argument unit variant with no placement.
     */
    public ConsumedPart addConsumedPartForUnit(String partNumber, String partRevision, String partSerial,
            String partBatch, String partInvoice) {
        return addConsumedPartForUnit(partNumber, partRevision, partSerial, partBatch, partInvoice, null);
    }

    /**
     * Uses the caller's part number and revision instead of this item's and marks the record as
     * tracked-object consumption.
     */
    public ConsumedPart addConsumedPartForUnit(String partNumber, String partRevision, String partSerial,
            String partBatch, String partInvoice, String partPlacement) {
        synchronized (getRootLockObject()) {
            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setPartSerial(partSerial);
            consumedPart.setPartBatch(partBatch);
            consumedPart.setPartInvoice(partInvoice);
            consumedPart.setPlacement(partPlacement);
            consumedPart.setPartNumber(partNumber);
            consumedPart.setPartRevision(partRevision);
            consumedPart.setConsumptionType(IConsumedPartTypes.CONSUMPTION_TRACKED_OBJECT);

            getToBeConsumedParts().addElement(consumedPart);

            return consumedPart;
        }
    }

    /**
     * Fills the record from the Lot: its name becomes the batch, and its key, status key and class
     * type identify the tracked object. The part number and revision also come from the lot, not
     * from this item. Unlike the other lot overloads, it neither validates the quantity's scale
     * nor takes the root lock.
     */
    public ConsumedPart addConsumedPartForLot(Lot lot, BigDecimal partQuantity, String partInvoice, String partPlacement)
            throws Exception {
        ConsumedPart consumedPart = new ConsumedPart(this);

        consumedPart.setPartBatch(lot.getName());
        consumedPart.setPartTrackedObjectKey(lot.getKey());
        consumedPart.setPartTrackedObjectStatusKey(lot.getTObjStatusKey());
        consumedPart.setPartTrackedObjectType(lot.getClassType());
        consumedPart.setPartQuantity(partQuantity);
        consumedPart.setPartInvoice(partInvoice);
        consumedPart.setPlacement(partPlacement);
        consumedPart.setPartNumber(lot.getPartNumber());
        consumedPart.setPartRevision(lot.getPartRevision());
        consumedPart.setConsumptionType(IConsumedPartTypes.CONSUMPTION_TRACKED_OBJECT);

        getToBeConsumedParts().addElement(consumedPart);

        return consumedPart;
    }

    /**
     * The quantity is checked against the item's decimal scale first. If the check throws, nothing
     * is created or queued.
     */
    public ConsumedPart addConsumedPartForLot(BigDecimal partQuantity, String partBatch, String partInvoice)
            throws Exception {
        synchronized (getRootLockObject()) {
            Utility.validateDecimalRescaling(this, "addConsumedPartForLot", partQuantity, getDecimalScale());

            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setPartQuantity(partQuantity);
            consumedPart.setPartBatch(partBatch);
            consumedPart.setPartInvoice(partInvoice);
            consumedPart.setPartNumber(getPartNumber());
            consumedPart.setPartRevision(getPartRevision());
            consumedPart.setConsumptionType(IConsumedPartTypes.CONSUMPTION_TRACKED_OBJECT);

            getToBeConsumedParts().addElement(consumedPart);

            return consumedPart;
        }
    }

    /**
     * Converts the double at the item's scale and reuses the validating BigDecimal overload.
     */
    protected ConsumedPart addConsumedPartForLot(double partQuantity, String partBatch, String partInvoice)
            throws Exception {
        return addConsumedPartForLot(DataConverter.toDecimal(partQuantity, getDecimalScale()), partBatch, partInvoice);
    }

    /**
     * Delegates with a null placement.
     */
    public ConsumedPart addConsumedPartForLot(String partNumber, String partRevision, BigDecimal partQuantity,
            String partBatch, String partInvoice) throws Exception {
        return addConsumedPartForLot(partNumber, partRevision, partQuantity, partBatch, partInvoice, null);
    }

    /**
     * Converts the double quantity at the item's scale before delegating to the five-argument
     * BigDecimal overload.
     */
    protected ConsumedPart addConsumedPartForLot(String partNumber, String partRevision, double partQuantity,
            String partBatch, String partInvoice) throws Exception {
        return addConsumedPartForLot(partNumber, partRevision, DataConverter.toDecimal(partQuantity, getDecimalScale()),
                partBatch, partInvoice);
    }

    /**
     * Validates the quantity's scale, then queues a tracked-object record using the caller's part
     * number and revision.
     */
    public ConsumedPart addConsumedPartForLot(String partNumber, String partRevision, BigDecimal partQuantity,
            String partBatch, String partInvoice, String partPlacement) throws Exception {
        synchronized (getRootLockObject()) {
            Utility.validateDecimalRescaling(this, "addConsumedPartForLot", partQuantity, getDecimalScale());

            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setPartQuantity(partQuantity);
            consumedPart.setPartBatch(partBatch);
            consumedPart.setPartInvoice(partInvoice);
            consumedPart.setPlacement(partPlacement);
            consumedPart.setPartNumber(partNumber);
            consumedPart.setPartRevision(partRevision);
            consumedPart.setConsumptionType(IConsumedPartTypes.CONSUMPTION_TRACKED_OBJECT);

            getToBeConsumedParts().addElement(consumedPart);

            return consumedPart;
        }
    }

    /**
     * Converts the double at this item's scale and calls the validating six-argument overload.
     */
    protected ConsumedPart addConsumedPartForLot(String partNumber, String partRevision, double partQuantity,
            String partBatch, String partInvoice, String partPlacement) throws Exception {
        return addConsumedPartForLot(partNumber, partRevision, DataConverter.toDecimal(partQuantity, getDecimalScale()),
                partBatch, partInvoice, partPlacement);
    }

    /**
     * Queues removal of an existing consumed-part record by key, with a fixed quantity of 1.0.
     * markDeleted flags the record before it enters the removal queue.
     */
    public void addRemoveConsumedPart(long assemblyKey) throws Exception {
        synchronized (getRootLockObject()) {
            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setKey(assemblyKey);
            consumedPart.setPartQuantity(1.0);
            consumedPart.setPartNumber(getPartNumber());
            consumedPart.setPartRevision(getPartRevision());

            consumedPart.markDeleted();

            getToBeRemovedConsumedParts().addElement(consumedPart);
        }
    }

    /**
     * Same as the one-argument removal, but with the caller's quantity.
     */
    public void addRemoveConsumedPart(long assemblyKey, double partQuantity) throws Exception {
        synchronized (getRootLockObject()) {
            ConsumedPart consumedPart = new ConsumedPart(this);

            consumedPart.setKey(assemblyKey);
            consumedPart.setPartQuantity(partQuantity);
            consumedPart.setPartNumber(getPartNumber());
            consumedPart.setPartRevision(getPartRevision());

            consumedPart.markDeleted();

            getToBeRemovedConsumedParts().addElement(consumedPart);
        }
    }

    /**
     * A null argument is ignored. Otherwise the given record is marked deleted and queued for
     * removal.
     */
    public void addRemoveConsumedPart(ConsumedPart consumedPart) {
        if (consumedPart != null) {
            consumedPart.markDeleted();
            getToBeRemovedConsumedParts().addElement(consumedPart);
        }
    }

    /**
     * Drops the queue by setting it to null. A Vector that a caller obtained earlier stays usable
     * but is no longer the one this item returns.
     */
    public void clearToBeConsumedParts() {
        synchronized (getRootLockObject()) {
            m_toBeConsumedParts = null;
        }
    }

    /**
     * Resets the correction queue. The next getToBeCorrectedConsumedParts call creates a new empty
     * Vector.
     */
    public void clearToBeCorrectedConsumedParts() {
        synchronized (getRootLockObject()) {
            m_toBeCorrectedConsumedParts = null;
        }
    }

    /**
     * Resets the removal queue the same way.
     */
    public void clearToBeRemovedConsumedParts() {
        synchronized (getRootLockObject()) {
            m_toBeRemovedConsumedParts = null;
        }
    }

    /**
     * When the item has no unit yet, it first adopts the incoming value's symbol and scale, so the
     * first measured value sets the item's unit. The value is then converted into the item's unit
     * and its scale is validated before it is returned. For example, if the item has no unit and
     * gets 2.5 in unit u at scale 3, the item becomes unit u at scale 3 and the conversion is from
     * u to u.
     */
    protected MeasuredValue convertMeasuredValue(Keyed keyed, String methodName, MeasuredValue measuredValue)
            throws Exception {
        synchronized (getRootLockObject()) {
            if ((getUnitOfMeasure() == null) || (getUnitOfMeasure().length() == 0)) {
                setUnitOfMeasure(measuredValue.getSymbol());
                setDecimalScale(measuredValue.getScale());
            }

            // The target unit is read from getMeasuredValueQuantity, so it reflects any unit just
            // adopted above.
            IMeasuredValue converted = measuredValue.convert(getMeasuredValueQuantity().getUnitOfMeasure());

            Utility.validateDecimalRescaling(keyed, methodName, converted.getValue(), getDecimalScale());

            return (MeasuredValue) converted;
        }
    }

    /**
     * Reads the inner name directly, without the root lock.
     */
    public String getBomItemName() {
        return dAbstractBomItem.getName();
    }

    public long getBomKey() {
        return dAbstractBomItem.getBomKey();
    }

    /**
     * Only runtime and template items carry a status; build-time items always report null.
     */
    public String getBomStatus() {
        synchronized (getRootLockObject()) {
            if (isBuildtime()) {
                return null;
            } else if (isRuntime()) {
                return ((DRuntimeBomItem) dAbstractBomItem).getStatus();
            } else {
                return ((DTemplateBomItem) dAbstractBomItem).getStatus();
            }
        }
    }

    /**
     * For build-time items the mode comes from the resolved Part, and is 0 when no part resolves,
     * which makes isExploded true. Runtime and template items store the mode in their inner data.
     */
    public long getBomTrackedMode() {
        synchronized (getRootLockObject()) {
            if (isBuildtime()) {
                Part part = getPart();

                return (part != null) ? part.getBomTrackedMode() : 0;
            } else if (isRuntime()) {
                return ((DRuntimeBomItem) dAbstractBomItem).getBomTrackedMode();
            } else {
                return ((DTemplateBomItem) dAbstractBomItem).getBomTrackedMode();
            }
        }
    }

    public String getCategory() {
        return dAbstractBomItem.getCategory();
    }

    /**
     * Always returns a new Vector. It is empty for non-runtime items and for a null or empty inner
     * array. Otherwise it holds one new ConsumedPart wrapper per inner element, in array order.
     */
    public Vector getConsumedParts() {
        synchronized (getRootLockObject()) {
            Vector consumedParts = new Vector();

            if (!isRuntime()) {
                return consumedParts;
            }

            DConsumedPart[] innerConsumedParts = ((DRuntimeBomItem) dAbstractBomItem).getConsumedParts();

            if ((innerConsumedParts != null) && (innerConsumedParts.length > 0)) {
                for (int i = 0; i < innerConsumedParts.length; ++i) {
                    consumedParts.add(new ConsumedPart(innerConsumedParts[i], this));
                }
            }

            return consumedParts;
        }
    }

    /**
     * Build-time items have no consumption duration and report 0.
     */
    public int getConsumptionDuration() {
        synchronized (getRootLockObject()) {
            if (isBuildtime()) {
                return 0;
            } else if (isRuntime()) {
                return ((DRuntimeBomItem) dAbstractBomItem).getConsumptionDuration();
            } else {
                return ((DTemplateBomItem) dAbstractBomItem).getConsumptionDuration();
            }
        }
    }

    public String getConsumptionType() {
        return dAbstractBomItem.getConsumptionType();
    }

    /**
     * Unlocked read of the scale that every quantity conversion and rescaling check in this class
     * uses.
     */
    public int getDecimalScale() {
        return dAbstractBomItem.getDecimalScale();
    }

    public String getDescription() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getDescription();
        }
    }

    /**
     * Same value as isEnforceEffectiveConsumption, exposed under a getter-style name.
     */
    public boolean getEnforceEffectiveConsumption() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.isEnforceEffectiveConsumption();
        }
    }

    public BigDecimal getLowerBoundaryQuantity() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getLowerBoundaryQuantity();
        }
    }

    public short getMaxPercentEnforcementType() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getMaxPercentEnforcementType();
        }
    }

    /**
     * Alias for getUnitOfMeasure.
     */
    public String getMeasure() {
        return getUnitOfMeasure();
    }

    /**
     * Builds a measured value from the raw lower bound, scale and unit, reading the inner fields
     * without the lock.
     */
    public MeasuredValue getMeasuredValueLowerBoundaryQuantity() {
        return toMeasuredValue(dAbstractBomItem.getLowerBoundaryQuantity(), dAbstractBomItem.getDecimalScale(),
                dAbstractBomItem.getUnitOfMeasure());
    }

    /**
     * The item's quantity as a measured value; convertMeasuredValue uses its unit as the
     * conversion target.
     */
    public MeasuredValue getMeasuredValueQuantity() {
        return toMeasuredValue(dAbstractBomItem.getQuantity(), dAbstractBomItem.getDecimalScale(),
                dAbstractBomItem.getUnitOfMeasure());
    }

    /**
     * Upper-bound counterpart of the lower-bound measured value.
     */
    public MeasuredValue getMeasuredValueUpperBoundaryQuantity() {
        return toMeasuredValue(dAbstractBomItem.getUpperBoundaryQuantity(), dAbstractBomItem.getDecimalScale(),
                dAbstractBomItem.getUnitOfMeasure());
    }

    /**
     * The exact BigDecimal quantity, which may be null, unlike the float getter.
     */
    public BigDecimal getPreciseQuantity() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getQuantity();
        }
    }

    /**
     * Null for build-time items, which track no consumption; otherwise the stored consumed
     * quantity of the runtime or template data.
     */
    public BigDecimal getPreciseQuantityConsumed() {
        synchronized (getRootLockObject()) {
            if (isBuildtime()) {
                return null;
            } else if (isRuntime()) {
                return ((DRuntimeBomItem) dAbstractBomItem).getQuantityConsumed();
            } else {
                return ((DTemplateBomItem) dAbstractBomItem).getQuantityConsumed();
            }
        }
    }

    public short getProcessingType() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getProcessingType();
        }
    }

    /**
     * A null quantity reads as 0. The BigDecimal is narrowed to float, which keeps only about
     * seven significant digits, so getPreciseQuantity should be used where exact values matter.
     */
    public float getQuantity() {
        synchronized (getRootLockObject()) {
            BigDecimal quantity = dAbstractBomItem.getQuantity();

            if (quantity == null) {
                quantity = DataConverter.toDecimal(0.0, getDecimalScale());
            }

            return quantity.floatValue();
        }
    }

    /**
     * Null consumption, including every build-time item, reads as 0 before being narrowed to
     * float.
     */
    public float getQuantityConsumed() {
        synchronized (getRootLockObject()) {
            BigDecimal quantityConsumed = getPreciseQuantityConsumed();

            if (quantityConsumed == null) {
                quantityConsumed = DataConverter.toDecimal(0.0, getDecimalScale());
            }

            return quantityConsumed.floatValue();
        }
    }

    /**
     * Resolves the parent lazily from the owning bill of materials on first access. When that
     * lookup returns null, as it does for template items, the parent stays unset and the lookup is
     * repeated on later calls.
     */
    public Categorical getParent() {
        if (super.getParent() == null) {
            setParent(getParentBillOfMaterials());
        }

        return super.getParent();
    }

    /**
     * Build-time items use the BOM manager and runtime items use getTBomManager, both keyed by the
     * stored BOM key. Template items and lookup failures give null, and failures are only logged.
     */
    public BillOfMaterials getParentBillOfMaterials() {
        BillOfMaterials billOfMaterials = null;

        try {
            if (isBuildtime()) {
                billOfMaterials = getServerImpl().getBomManager().getBillOfMaterials(dAbstractBomItem.getBomKey());
            } else if (isRuntime()) {
                billOfMaterials = getServerImpl().getTBomManager().getBillOfMaterials(dAbstractBomItem.getBomKey());
            }
        } catch (AlleviaException ex) {
            EventLog.logException(ex, this, "getParentBillOfMaterials(" + toString() + ")");
        }

        return billOfMaterials;
    }

    /**
     * Returns the cached Part, calling fetchPart only while the cache is empty.
     */
    public Part getPart() {
        synchronized (getRootLockObject()) {
            if (part == null) {
                part = fetchPart();
            }

            return part;
        }
    }

    /**
     * Runtime and template items store the association type. For build-time items it is derived: a
     * null or empty revision means SOFT, and any revision makes it HARD.
     */
    public short getPartAssociationType() {
        synchronized (getRootLockObject()) {
            if (dAbstractBomItem instanceof DRuntimeBomItem) {
                return ((DRuntimeBomItem) dAbstractBomItem).getPartAssociationType();
            } else if (dAbstractBomItem instanceof DTemplateBomItem) {
                return ((DTemplateBomItem) dAbstractBomItem).getPartAssociationType();
            } else {
                return ((getPartRevision() == null) || (getPartRevision().length() == 0))
                        ? IBomItemPartAssociationTypes.SOFT
                        : IBomItemPartAssociationTypes.HARD;
            }
        }
    }

    /**
     * Build-time items go through the resolved Part and get null if there is none. Runtime items
     * look up getPartTBomKey through getTBomManager. Template items always get null. Lookup errors
     * propagate to the caller.
     */
    public BillOfMaterials getPartBillOfMaterials() throws AlleviaException {
        BillOfMaterials billOfMaterials = null;

        if (isBuildtime()) {
            Part part = getPart();

            if (part != null) {
                billOfMaterials = part.getBillOfMaterials();
            }
        } else if (isRuntime()) {
            billOfMaterials = getServerImpl().getTBomManager()
                    .getBillOfMaterials(((DRuntimeBomItem) dAbstractBomItem).getPartTBomKey());
        } else {
            return null;
        }

        return billOfMaterials;
    }

    /**
     * For build-time items the key comes from the lazily fetched Part and is 0 when it cannot be
     * resolved. The other kinds read the stored key, which fetchPart in turn uses for its
     * non-build-time lookups.
     */
    public long getPartKey() {
        synchronized (getRootLockObject()) {
            if (isBuildtime()) {
                if (part == null) {
                    part = fetchPart();
                }

                return (part != null) ? part.getPartKey() : 0L;
            } else if (isRuntime()) {
                return ((DRuntimeBomItem) dAbstractBomItem).getPartKey();
            } else {
                return ((DTemplateBomItem) dAbstractBomItem).getPartKey();
            }
        }
    }

    public String getPartNumber() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getPartNumber();
        }
    }

    public String getPartRevision() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getPartRevision();
        }
    }

    public String getReferenceDesignators() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getReferenceDesignators();
        }
    }

    public long getReferenceDesignatorsKey() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getReferenceDesignatorsKey();
        }
    }

    /**
     * Build-time items report 0, and the other kinds return their stored remaining duration.
     */
    public int getRemainingConsumptionDuration() {
        synchronized (getRootLockObject()) {
            if (isBuildtime()) {
                return 0;
            } else if (isRuntime()) {
                return ((DRuntimeBomItem) dAbstractBomItem).getRemainingConsumptionDuration();
            } else {
                return ((DTemplateBomItem) dAbstractBomItem).getRemainingConsumptionDuration();
            }
        }
    }

    public short getReplacementType() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getReplacementType();
        }
    }

    /**
     * Creates the queue on first access and returns the live Vector, so callers that add to it
     * directly change what the item will process.
     */
    public Vector getToBeConsumedParts() {
        synchronized (getRootLockObject()) {
            if (m_toBeConsumedParts == null) {
                m_toBeConsumedParts = new Vector();
            }

            return m_toBeConsumedParts;
        }
    }

    /**
     * Lazily created, live correction queue. addCorrectConsumedPart with an object argument relies
     * on it to check for duplicates.
     */
    public Vector getToBeCorrectedConsumedParts() {
        synchronized (getRootLockObject()) {
            if (m_toBeCorrectedConsumedParts == null) {
                m_toBeCorrectedConsumedParts = new Vector();
            }

            return m_toBeCorrectedConsumedParts;
        }
    }

    /**
     * Lazily created, live removal queue; every entry added through this class has already been
     * marked deleted.
     */
    public Vector getToBeRemovedConsumedParts() {
        synchronized (getRootLockObject()) {
            if (m_toBeRemovedConsumedParts == null) {
                m_toBeRemovedConsumedParts = new Vector();
            }

            return m_toBeRemovedConsumedParts;
        }
    }

    public String getUnitOfMeasure() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getUnitOfMeasure();
        }
    }

    public BigDecimal getUpperBoundaryQuantity() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.getUpperBoundaryQuantity();
        }
    }

    /**
     * True when the tracked mode is 0, which includes a build-time item whose part cannot be
     * resolved.
     */
    public boolean isExploded() {
        return getBomTrackedMode() == 0L;
    }

    public boolean isRecordConsumption() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.isRecordConsumption();
        }
    }

    public boolean isTrack() {
        synchronized (getRootLockObject()) {
            return m_track;
        }
    }

    /**
     * True only for tracked mode 2.
     */
    public boolean isTracked() {
        return getBomTrackedMode() == 2L;
    }

    /**
     * True only for tracked mode 1.
     */
    public boolean isUnexploded() {
        return getBomTrackedMode() == 1L;
    }

    /**
     * Records the value before and after the change so listeners get both in the bomKey event.
     */
    protected void setBomKey(long value) {
        long previousValue = getBomKey();

        dAbstractBomItem.setBomKey(value);
        firePropertyChange("bomKey", previousValue, getBomKey());
    }

    /**
     * A null or whitespace-only name is ignored silently, with no change and no event.
     */
    public void setBomItemName(String value) {
        if ((value != null) && (value.trim().length() > 0)) {
            String previousValue = getBomItemName();

            dAbstractBomItem.setName(value);

            firePropertyChange("bomItemName", previousValue, getName());
        }
    }

    /**
     * Applies the same blank-name rule as setBomItemName, but the event is named name.
     */
    public void setName(String value) {
        if ((value != null) && (value.trim().length() > 0)) {
            String previousValue = getBomItemName();

            dAbstractBomItem.setName(value);

            firePropertyChange("name", previousValue, getName());
        }
    }

    /**
     * The event name is bomItemCategory, not category.
     */
    public void setCategory(String value) {
        synchronized (getRootLockObject()) {
            String previousValue = getCategory();

            dAbstractBomItem.setCategory(value);

            firePropertyChange("bomItemCategory", previousValue, getCategory());
        }
    }

    /**
     * Listeners see this change as bomItemDescription.
     */
    public void setDescription(String value) {
        synchronized (getRootLockObject()) {
            String previousValue = getDescription();

            dAbstractBomItem.setDescription(value);

            firePropertyChange("bomItemDescription", previousValue, getDescription());
        }
    }

    /**
     * Changes only the stored scale; existing quantities are not rescaled. Later setters validate
     * incoming values against the new scale.
     */
    public void setDecimalScale(int value) {
        synchronized (getRootLockObject()) {
            int previousValue = getDecimalScale();

            dAbstractBomItem.setDecimalScale(value);

            firePropertyChange("decimalScale", previousValue, value);
        }
    }

    /**
     * Locked read of the enforce-effective-consumption flag; the setter below uses it for its old
     * and new event values.
     */
    public boolean isEnforceEffectiveConsumption() {
        synchronized (getRootLockObject()) {
            return dAbstractBomItem.isEnforceEffectiveConsumption();
        }
    }

    public void setEnforceEffectiveConsumption(boolean value) {
        synchronized (getRootLockObject()) {
            boolean previousValue = isEnforceEffectiveConsumption();

            dAbstractBomItem.setEnforceEffectiveConsumption(value);

            firePropertyChange("enforceEffectiveConsumption", previousValue, isEnforceEffectiveConsumption());
        }
    }

    /**
     * If validation against the current scale throws, the bound and listeners are left untouched.
     */
    public void setLowerBoundaryQuantity(BigDecimal value) throws Exception {
        synchronized (getRootLockObject()) {
            Utility.validateDecimalRescaling(this, "setLowerBoundaryQuantity", value, getDecimalScale());

            BigDecimal previousValue = getLowerBoundaryQuantity();

            dAbstractBomItem.setLowerBoundaryQuantity(value);

            firePropertyChange("lowerBoundaryQuantity", previousValue, getLowerBoundaryQuantity());
        }
    }

    /**
     * Stores the enforcement type as given, without checking its range here.
     */
    public void setMaxPercentEnforcementType(short value) {
        synchronized (getRootLockObject()) {
            short previousValue = getMaxPercentEnforcementType();

            dAbstractBomItem.setMaxPercentEnforcementType(value);

            firePropertyChange("maxPercentEnforcementType", previousValue, getMaxPercentEnforcementType());
        }
    }

    /**
     * Alias that routes through setUnitOfMeasure, so its event is unitOfMeasure.
     */
    public void setMeasure(String value) {
        setUnitOfMeasure(value);
    }

    /**
     * A null value is ignored. The previous bound is captured before conversion, because
     * convertMeasuredValue may change the item's unit and scale when no unit is set yet.
     */
    public void setMeasuredValueLowerBoundaryQuantity(MeasuredValue measuredValue) throws Exception {
        synchronized (getRootLockObject()) {
            if (measuredValue != null) {
                BigDecimal previousValue = getLowerBoundaryQuantity();
                MeasuredValue converted = convertMeasuredValue(this, "setMeasuredValueLowerBoundaryQuantity",
                        measuredValue);

                dAbstractBomItem.setLowerBoundaryQuantity(converted.getValue());

                firePropertyChange("lowerBoundaryQuantity", previousValue, getLowerBoundaryQuantity());
            }
        }
    }

    /**
     * The converted value is stored, but the event reports the caller's unconverted measured value
     * as the new value and a measured value built from the old quantity as the previous one.
     */
    public void setMeasuredValueQuantity(MeasuredValue measuredValue) throws Exception {
        synchronized (getRootLockObject()) {
            if (measuredValue != null) {
                MeasuredValue previousValue = toMeasuredValue(getPreciseQuantity(), getDecimalScale(),
                        getUnitOfMeasure());
                MeasuredValue converted = convertMeasuredValue(this, "setMeasuredValueQuantity", measuredValue);

                dAbstractBomItem.setQuantity(converted.getValue());

                firePropertyChange("quantity", previousValue, measuredValue);
            }
        }
    }

    /**
     * Converts into the item's unit, validates the scale, stores the result, and fires the event
     * with plain BigDecimal values.
     */
    public void setMeasuredValueUpperBoundaryQuantity(MeasuredValue measuredValue) throws Exception {
        synchronized (getRootLockObject()) {
            if (measuredValue != null) {
                BigDecimal previousValue = getUpperBoundaryQuantity();
                MeasuredValue converted = convertMeasuredValue(this, "setMeasuredValueUpperBoundaryQuantity",
                        measuredValue);

                dAbstractBomItem.setUpperBoundaryQuantity(converted.getValue());

                firePropertyChange("upperBoundaryQuantity", previousValue, getUpperBoundaryQuantity());
            }
        }
    }

    /**
     * A build-time item resolves its Part from the number, so the cache is cleared and the next
     * getPart looks it up again. Runtime and template items resolve by stored key and keep the
     * cache.
     */
    public void setPartNumber(String value) {
        synchronized (getRootLockObject()) {
            if (isBuildtime()) {
                part = null;
            }

            String previousValue = getPartNumber();

            dAbstractBomItem.setPartNumber(value);

            firePropertyChange("partNumber", previousValue, getPartNumber());
        }
    }

    /**
     * Clears the cached Part for build-time items, since the revision chooses between an exact and
     * a current-part lookup.
     */
    public void setPartRevision(String value) {
        synchronized (getRootLockObject()) {
            if (isBuildtime()) {
                part = null;
            }

            String previousValue = getPartRevision();

            dAbstractBomItem.setPartRevision(value);

            firePropertyChange("partRevision", previousValue, getPartRevision());
        }
    }

    /**
     * Validates the value against the scale before storing it. The event is named quantity, the
     * same as setQuantity.
     */
    public void setPreciseQuantity(BigDecimal value) throws Exception {
        synchronized (getRootLockObject()) {
            Utility.validateDecimalRescaling(this, "setPreciseQuantity", value, getDecimalScale());

            BigDecimal previousValue = getPreciseQuantity();

            dAbstractBomItem.setQuantity(value);

            firePropertyChange("quantity", previousValue, getPreciseQuantity());
        }
    }

    /**
     * Stores the processing type as given and fires processingType.
     */
    public void setProcessingType(short value) {
        synchronized (getRootLockObject()) {
            short previousValue = getProcessingType();

            dAbstractBomItem.setProcessingType(value);

            firePropertyChange("processingType", previousValue, getProcessingType());
        }
    }

    /**
     * Same flow as setPreciseQuantity: validate, store, notify.
     */
    public void setQuantity(BigDecimal value) throws Exception {
        synchronized (getRootLockObject()) {
            Utility.validateDecimalRescaling(this, "setQuantity", value, getDecimalScale());

            BigDecimal previousValue = getPreciseQuantity();

            dAbstractBomItem.setQuantity(value);

            firePropertyChange("quantity", previousValue, getPreciseQuantity());
        }
    }

    /**
     * Converts the float at the item's scale before the validating BigDecimal overload runs.
     */
    public void setQuantity(float value) throws Exception {
        setQuantity(DataConverter.toDecimal(value, getDecimalScale()));
    }

    /**
     * Only runtime items may set consumed quantity; build-time and template items get a
     * RuntimeException before anything changes. The event reports the old and new values as
     * floats.
     */
    public void setQuantityConsumed(BigDecimal value) throws Exception {
        synchronized (getRootLockObject()) {
            if (isBuildtime() || isTemplate()) {
                throw new RuntimeException("setQuantityConsumed only valid on " + "As-built (Runtime) Bom Items.");
            }

            Utility.validateDecimalRescaling(this, "setQuantityConsumed", value, getDecimalScale());

            float previousValue = getQuantityConsumed();

            ((DRuntimeBomItem) dAbstractBomItem).setQuantityConsumed(value);

            firePropertyChange("quantityConsumed", previousValue, getQuantityConsumed());
        }
    }

    /**
     * Converts the float at the item's scale and applies the runtime-only check in the BigDecimal
     * overload.
     */
    public void setQuantityConsumed(float value) throws Exception {
        setQuantityConsumed(DataConverter.toDecimal(value, getDecimalScale()));
    }

    /**
     * Toggles whether consumption is recorded and fires recordConsumption.
     */
    public void setRecordConsumption(boolean value) {
        synchronized (getRootLockObject()) {
            boolean previousValue = isRecordConsumption();

            dAbstractBomItem.setRecordConsumption(value);

            firePropertyChange("recordConsumption", previousValue, isRecordConsumption());
        }
    }

    /**
     * Stores the raw designator string and notifies listeners.
     */
    public void setReferenceDesignators(String value) {
        synchronized (getRootLockObject()) {
            String previousValue = getReferenceDesignators();

            dAbstractBomItem.setReferenceDesignators(value);

            firePropertyChange("referenceDesignators", previousValue, getReferenceDesignators());
        }
    }

    /**
     * Stores the replacement type as given and fires replacementType.
     */
    public void setReplacementType(short value) {
        synchronized (getRootLockObject()) {
            short previousValue = getReplacementType();

            dAbstractBomItem.setReplacementType(value);

            firePropertyChange("replacementType", previousValue, getReplacementType());
        }
    }

    /**
     * Replaces the runtime consumed-part array with the inner data of each wrapper, in list order.
     * A null or empty list stores null. The cast assumes a runtime item.
     */
    protected void setConsumedParts(Vector value) {
        synchronized (getRootLockObject()) {
            DConsumedPart[] innerConsumedParts = null;

            if ((value != null) && (value.size() > 0)) {
                innerConsumedParts = (DConsumedPart[]) Array.newInstance(DConsumedPart.class, value.size());

                int i = 0;

                for (ListIterator iterator = value.listIterator(); iterator.hasNext(); ++i) {
                    ConsumedPart consumedPart = (ConsumedPart) iterator.next();

                    innerConsumedParts[i] = (DConsumedPart) consumedPart.getInnerData();
                }
            }

            ((DRuntimeBomItem) dAbstractBomItem).setConsumedParts(innerConsumedParts);
        }
    }

    /**
     * The event's new value is the argument itself, not a re-read of the stored value.
     */
    public void setConsumptionType(String value) {
        synchronized (getRootLockObject()) {
            String previousValue = getConsumptionType();

            dAbstractBomItem.setConsumptionType(value);

            firePropertyChange("consumptionType", previousValue, value);
        }
    }

    /**
     * Changing the unit does not convert the stored quantities, and a non-empty unit stops
     * convertMeasuredValue from adopting an incoming unit.
     */
    public void setUnitOfMeasure(String value) {
        synchronized (getRootLockObject()) {
            String previousValue = getUnitOfMeasure();

            dAbstractBomItem.setUnitOfMeasure(value);

            firePropertyChange("unitOfMeasure", previousValue, getUnitOfMeasure());
        }
    }

    /**
     * Validation runs first, so a value with too many decimal places leaves the upper bound
     * unchanged.
     */
    public void setUpperBoundaryQuantity(BigDecimal value) throws Exception {
        synchronized (getRootLockObject()) {
            Utility.validateDecimalRescaling(this, "setUpperBoundaryQuantity", value, getDecimalScale());

            BigDecimal previousValue = getUpperBoundaryQuantity();

            dAbstractBomItem.setUpperBoundaryQuantity(value);

            firePropertyChange("upperBoundaryQuantity", previousValue, getUpperBoundaryQuantity());
        }
    }

    /**
     * Clears the change state in the superclass first, then in the UDA helper. The null check
     * covers an item whose inner data was set to null.
     */
    protected void markUnchanged() {
        super.markUnchanged();

        synchronized (getRootLockObject()) {
            if (udaSupport != null) {
                udaSupport.markUnchanged();
            }
        }
    }

    /**
     * Used in log messages such as those from fetchPart and getParentBillOfMaterials.
     */
    public String toString() {
        return getName();
    }

    /**
     * Static helpers that edit a runtime item's consumed-part array directly, matching entries by
     * part key.
     */
    static class DConsumedPartSupport {
        /**
         * Finds the first entry with the same part key and replaces its quantity; the values are
         * not summed. For example, if key 42 holds 3 and the new record holds 5, the entry becomes
         * 5. With no match the record is appended. The existing array must be non-null, because
         * the loop reads its length.
         */
        protected static void addOrUpdate(DRuntimeBomItem runtimeBomItem, ConsumedPart consumedPart) {
            boolean found = false;
            DConsumedPart[] innerConsumedParts = runtimeBomItem.getConsumedParts();
            DConsumedPart innerConsumedPart = (DConsumedPart) consumedPart.getInnerData();
            long partKey = innerConsumedPart.getPartKey();

            for (int i = 0; i < innerConsumedParts.length; ++i) {
                DConsumedPart innerConsumedPartLoop = innerConsumedParts[i];

                if (innerConsumedPartLoop.getPartKey() == partKey) {
                    found = true;
                    innerConsumedPartLoop.setPartQuantity(innerConsumedPart.getPartQuantity());

                    break;
                }
            }

            if (!found) {
                add(runtimeBomItem, consumedPart);
            }
        }

        /**
         * Grows the array by one and puts the new record last. An array of 2 becomes 3 with the
         * record at index 2, and a null array becomes a single-element array.
         */
        protected static void add(DRuntimeBomItem runtimeBomItem, ConsumedPart consumedPart) {
            DConsumedPart[] innerConsumedParts = runtimeBomItem.getConsumedParts();
            DConsumedPart innerConsumedPart = (DConsumedPart) consumedPart.getInnerData();
            DConsumedPart[] newConsumedParts = (DConsumedPart[]) Array.newInstance(DConsumedPart.class,
                    (innerConsumedParts != null)
                            ? (innerConsumedParts.length + 1)
                            : 1);

            if (innerConsumedParts != null) {
                System.arraycopy(innerConsumedParts, 0, newConsumedParts, 0, innerConsumedParts.length);
            }

            newConsumedParts[newConsumedParts.length - 1] = innerConsumedPart;
            runtimeBomItem.setConsumedParts(newConsumedParts);
        }

        /**
         * Does not shrink the array. It finds the first entry with the same part key and a
         * quantity above zero, and overwrites its quantity with the given record's quantity.
         * Entries with zero quantity are skipped.
         */
        protected static void remove(DRuntimeBomItem runtimeBomItem, ConsumedPart consumedPart) {
            DConsumedPart[] innerConsumedParts = runtimeBomItem.getConsumedParts();
            DConsumedPart innerConsumedPart = (DConsumedPart) consumedPart.getInnerData();

            for (int i = 0; i < innerConsumedParts.length; ++i) {
                DConsumedPart innerConsumedPartLoop = innerConsumedParts[i];

                if ((innerConsumedPartLoop.getPartKey() == innerConsumedPart.getPartKey()) &&
                        (innerConsumedPartLoop.getPartQuantity().floatValue() > 0)) {
                    innerConsumedPartLoop.setPartQuantity(innerConsumedPart.getPartQuantity());

                    break;
                }
            }
        }

        /**
         * Copies quantity, serial, batch, invoice, placement, number and revision onto the first
         * entry with the same part key. Without a match the array is unchanged.
         */
        protected static void correct(DRuntimeBomItem runtimeBomItem, ConsumedPart consumedPart) {
            DConsumedPart[] innerConsumedParts = runtimeBomItem.getConsumedParts();
            DConsumedPart innerConsumedPart = (DConsumedPart) consumedPart.getInnerData();
            long partKey = innerConsumedPart.getPartKey();

            for (int i = 0; i < innerConsumedParts.length; ++i) {
                DConsumedPart innerConsumedPartLoop = innerConsumedParts[i];

                if (innerConsumedPartLoop.getPartKey() == partKey) {
                    innerConsumedPartLoop.setPartQuantity(innerConsumedPart.getPartQuantity());
                    innerConsumedPartLoop.setPartSerial(innerConsumedPart.getPartSerial());
                    innerConsumedPartLoop.setPartBatch(innerConsumedPart.getPartBatch());
                    innerConsumedPartLoop.setPartInvoice(innerConsumedPart.getPartInvoice());
                    innerConsumedPartLoop.setPlacement(innerConsumedPart.getPlacement());
                    innerConsumedPartLoop.setPartNumber(innerConsumedPart.getPartNumber());
                    innerConsumedPartLoop.setPartRevision(innerConsumedPart.getPartRevision());

                    break;
                }
            }
        }
    }

    /**
     * getInnerType tells the shared keyed-list base class which inner element class this support
     * uses, here DTemplateProductionPlan.
     */
    class TemplateProductionPlanListSupport extends AbstractProductionPlanListSupport {
        TemplateProductionPlanListSupport(AbstractClient owner, DTemplateProductionPlan[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DTemplateProductionPlan.class;
        }
    }

    /**
     * Runtime production-plan support; getInnerData casts its array to DRuntimeProductionPlan[].
     */
    class RuntimeProductionPlanListSupport extends AbstractProductionPlanListSupport {
        RuntimeProductionPlanListSupport(AbstractClient owner, DRuntimeProductionPlan[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DRuntimeProductionPlan.class;
        }
    }

    /**
     * Build-time production-plan support, matched to DProductionPlan[] in getInnerData.
     */
    class ProductionPlanListSupport extends AbstractProductionPlanListSupport {
        ProductionPlanListSupport(AbstractClient owner, DProductionPlan[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DProductionPlan.class;
        }
    }

    /**
     * Converts between ProductionPlan wrappers and their inner data; the concrete subclasses only
     * fix the inner element type.
     */
    abstract class AbstractProductionPlanListSupport extends AbstractKeyedListSupport {
        AbstractProductionPlanListSupport(AbstractClient owner, DAbstractProductionPlan[] data) {
            super(owner, data);
        }

        protected Object toInnerData(Object o) {
            return ((ProductionPlan) o).getInnerData();
        }

        /**
         * Wraps inner data in a new ProductionPlan owned by this support's owner, which must be a
         * BomItem.
         */
        protected Object fromInnerData(Object data) {
            return new ProductionPlan((DAbstractProductionPlan) data, (BomItem) owner);
        }
    }

    /**
     * Template consumption-plan support, typed to DTemplateConsumptionPlan.
     */
    class TemplateConsumptionPlanListSupport extends AbstractConsumptionPlanListSupport {
        TemplateConsumptionPlanListSupport(AbstractClient owner, DTemplateConsumptionPlan[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DTemplateConsumptionPlan.class;
        }
    }

    /**
     * Runtime consumption-plan support. It is created in initialize or lazily in
     * getConsumptionPlanListSupport.
     */
    class RuntimeConsumptionPlanListSupport extends AbstractConsumptionPlanListSupport {
        RuntimeConsumptionPlanListSupport(AbstractClient owner, DRuntimeConsumptionPlan[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DRuntimeConsumptionPlan.class;
        }
    }

    /**
     * Build-time consumption-plan support, typed to DConsumptionPlan.
     */
    class ConsumptionPlanListSupport extends AbstractConsumptionPlanListSupport {
        ConsumptionPlanListSupport(AbstractClient owner, DConsumptionPlan[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DConsumptionPlan.class;
        }
    }

    /**
     * Shared conversion between ConsumptionPlan wrappers and their inner data for all three kinds.
     */
    abstract class AbstractConsumptionPlanListSupport extends AbstractKeyedListSupport {
        AbstractConsumptionPlanListSupport(AbstractClient owner, DAbstractConsumptionPlan[] data) {
            super(owner, data);
        }

        protected Object toInnerData(Object o) {
            return ((ConsumptionPlan) o).getInnerData();
        }

        /**
         * Builds a new ConsumptionPlan owned by the BomItem that owns this support.
         */
        protected Object fromInnerData(Object data) {
            return new ConsumptionPlan((DAbstractConsumptionPlan) data, (BomItem) owner);
        }
    }

    /**
     * Template alternate-item support, typed to DTemplateAlternateBomItem.
     */
    class TemplateAlternateBomItemListSupport extends AbstractAlternateBomItemListSupport {
        TemplateAlternateBomItemListSupport(AbstractClient owner, DTemplateAlternateBomItem[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DTemplateAlternateBomItem.class;
        }
    }

    /**
     * Runtime alternate-item support; initialize always creates it for runtime items, even when
     * the array is null.
     */
    class RuntimeAlternateBomItemListSupport extends AbstractAlternateBomItemListSupport {
        RuntimeAlternateBomItemListSupport(AbstractClient owner, DRuntimeAlternateBomItem[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DRuntimeAlternateBomItem.class;
        }
    }

    /**
     * Build-time alternate-item support, typed to DAlternateBomItem.
     */
    class AlternateBomItemListSupport extends AbstractAlternateBomItemListSupport {
        AlternateBomItemListSupport(AbstractClient owner, DAlternateBomItem[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DAlternateBomItem.class;
        }
    }

    /**
     * Shared conversion between AlternateBomItem wrappers and their inner data.
     */
    abstract class AbstractAlternateBomItemListSupport extends AbstractKeyedListSupport {
        AbstractAlternateBomItemListSupport(AbstractClient owner, DAbstractAlternateBomItem[] data) {
            super(owner, data);
        }

        protected Object toInnerData(Object o) {
            return ((AlternateBomItem) o).getInnerData();
        }

        /**
         * Wraps inner alternate data in a new AlternateBomItem owned by the BomItem that owns this
         * support.
         */
        protected Object fromInnerData(Object data) {
            return new AlternateBomItem((DAbstractAlternateBomItem) data, (BomItem) owner);
        }
    }
}
