/*
 * Models a directed link between two route nodes, each a step or a queue, backed by a DRouteArc
 * record. initialize resolves the from and to nodes from the record's names and types through the
 * parent Route and builds the UDA and rule helpers. getInnerData writes the current nodes, UDA
 * values and rules back into the same record. Most accessors and mutators lock on
 * getRootLockObject(). setMainPath first clears the flag on the arc that the from step reports as
 * its main path, and rules can only be added through addRule while the from node is a Step.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DRouteArc;
import com.allevia.plantops.common.dataobjects.DRouteArcRule;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A link between two nodes of a route, each node being a step or a queue. An arc leaving a
 * step can be marked as that step's main path, and can carry rules made of a reason and a
 * path of arcs.
 */
public class Arc extends Dependent implements INamedUDA {
	/**
	 * Number of UDA slots, returned by getUDACount and also used to map a slot index to its UDA
	 * key.
	 */
	protected static final int TOTAL_UDA_COLUMN = 5;

	/**
	 * The record this arc reads from and writes into; setInnerData replaces it and getInnerData
	 * refreshes it before returning it.
	 */
	private com.allevia.plantops.common.dataobjects.DRouteArc dRouteArc;
    private Dependent from;
	private Dependent to;
	/**
	 * The helpers are transient because they are not serialized; readObject rebuilds them from the
	 * restored record through initialize.
	 */
	private transient UDAInstance udaSupport;
	private transient RouteArcRuleSupport ruleSupport;

	/**
	 * The parent comes from the from node, so a null from gives the new arc a null parent.
	 */
	protected Arc(Dependent from, Dependent to, boolean mainPath) {
        this(new DRouteArc(), from != null ? from.getParent() : null);
        markNew();
        setFrom(from);
        setTo(to);
        setMainPath(mainPath);
    }

	protected Arc(DRouteArc inner, Categorical parent) {
		super(inner, parent);
        dRouteArc = inner;
        // Resolves the from and to nodes and builds the helpers from the record's contents.
        initialize(dRouteArc);
	}

	/**
	 * Deserializes an instance of this class.
	 *
	 * @param i the deserialization stream.
	 */
	private void readObject(java.io.ObjectInputStream i) throws ClassNotFoundException, java.io.IOException {
		i.defaultReadObject();
        // Rebuilds the transient helpers and re-resolves the nodes, which default deserialization
        // leaves unset.
        initialize(dRouteArc);
	}

	/**
	 * Serializes an instance of this class. The inner data is refreshed before the default
	 * serialization is written.
	 *
	 * @param o the serialization stream.
	 */
	private void writeObject(java.io.ObjectOutputStream o) throws java.io.IOException {
		// Refreshes dRouteArc with the live node names, UDA values and rules, so the record that
		// is written matches the current state.
		getInnerData();
		o.defaultWriteObject();
	}

	public String getClassType() {
		return "Arc";
	}

	protected Object getInnerData() {
        synchronized (getRootLockObject()) {
            super.getInnerData();
            // A name is written only when the node is present, but the type is always written, so
            // a null node is stored as type 1 because null instanceof Queue is false.
            if (null != from) {
                dRouteArc.setFromNodeName(from.getName());
            }
            // node type 2 is a queue, 1 a step
            dRouteArc.setFromNodeType(from instanceof Queue ? (short) 2 : (short) 1);
            if (null != to) {
                dRouteArc.setToNodeName(to.getName());
            }
            dRouteArc.setToNodeType(to instanceof Queue ? (short) 2 : (short) 1);
            dRouteArc.setUserDefinedAttributes(udaSupport.getInnerData());
            dRouteArc.setEntryRules(ruleSupport.getInnerData());
            return dRouteArc;
        }
    }

    protected void setInnerData(DRouteArc inner) {
        synchronized (getRootLockObject()) {
            super.setInnerData(inner);
            // When a record was already held, the old UDA helper is cleaned up; with a null new
            // record the helpers stay null and no refresh fires.
            if (dRouteArc != null) {
                udaSupport.cleanup();
                udaSupport = null;
                ruleSupport = null;
            }
            dRouteArc = inner;
            if (dRouteArc != null) {
                initialize(dRouteArc);
                fireRefreshed();
            }
        }
    }

    private void initialize(DRouteArc inner) {
        // Type codes other than 1 or 2 resolve to null through toObject.
        from = toObject(inner.getFromNodeType(), inner.getFromNodeName());
        to = toObject(inner.getToNodeType(), inner.getToNodeName());
        udaSupport = new UDAInstance(this, inner.getUserDefinedAttributes());
        ruleSupport = new RouteArcRuleSupport(this, inner.getEntryRules());
    }

	protected UDAInstance getUDA() {
        synchronized (getRootLockObject()) {
            return udaSupport;
        }
    }

	public Object getUDA(String key) throws AlleviaException {
        synchronized (getRootLockObject()) {
            return udaSupport.getUDA(key);
        }
    }

	public void setUDA(Object value, String key) throws AlleviaException {
        synchronized (getRootLockObject()) {
            udaSupport.setUDA(value, key);
        }
    }

	public String getUDA(int index) {
        synchronized (getRootLockObject()) {
            // The slot index is turned into a key with the fixed total of 5 slots before the
            // string value is read.
            return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index));
        }
    }

	public void setUDA(String value, int index) {
        synchronized (getRootLockObject()) {
            udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index), value);
        }
    }

	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}

	/**
	 * Type 1 looks the name up as a step and type 2 as a queue on the parent, which must be a
	 * Route; any other type returns null.
	 */
	private Dependent toObject(int type, String name) {
		Dependent object = null;
		switch (type) {
		case 1:
			object = ((Route) getParent()).getStep(name);
			break;
		case 2:
			object = ((Route) getParent()).getQueue(name);
			break;
		}
		return object;
	}

    public ArcRule addRule(String reason) {
        ArcRule rule;
        synchronized (getRootLockObject()) {
            rule = null;
            // Rules are created only for arcs leaving a step; for any other from node nothing is
            // added and null is returned. The rule starts with no arc names, so its path is empty.
            if (getFrom() instanceof Step) {
                rule = new RouteArcRule(this, reason, null);
                ruleSupport.add(rule);
            }
        }
        return rule;
    }

    public void removeRule(ArcRule rule) {
        synchronized (getRootLockObject()) {
            ruleSupport.remove(rule);
        }
    }

    public Dependent getFrom() {
        synchronized (getRootLockObject()) {
            return from;
        }
    }

    public List getRules() {
        synchronized (getRootLockObject()) {
            return ruleSupport.getAll();
        }
    }

    public Dependent getTo() {
        return to;
    }

    public boolean isMainPath() {
        synchronized (getRootLockObject()) {
            return dRouteArc.isMainPath();
        }
    }

	public boolean isValid() {
        synchronized (getRootLockObject()) {
            // Only the from node is checked; a null to node still counts as valid.
            return from != null;
        }
	}

    protected void setFrom(Dependent from) {
        synchronized (getRootLockObject()) {
            this.from = from;
            markChanged();
        }
    }

    protected void setRules(Vector objects) {
        // Copies the live rule list before removing from it, and keeps the copy as the old value
        // for the property change event. Each removal and each addition fires its own event
        // through ruleSupport, then a single "rules" change is fired.
        Vector old = new Vector(getRules());
        ListIterator iter = old.listIterator();
        while (iter.hasNext()) {
            ruleSupport.remove((ArcRule) iter.next());
        }
        iter = objects.listIterator();
        while (iter.hasNext()) {
            ruleSupport.add((ArcRule) iter.next());
        }
        firePropertyChange("rules", old, getRules());
    }

    public void setMainPath(boolean mainPath) {
        synchronized (getRootLockObject()) {
            // Only when setting the flag on an arc leaving a step: if step S has main arc A and
            // B.setMainPath(true) is called, A.setMainPath(false) runs first, and that call skips
            // this branch because its argument is false.
            if (mainPath && from instanceof Step) {
                Arc mainPathArc = ((Step) from).getMainPath();
                if (mainPathArc != null && mainPathArc != this) {
                    mainPathArc.setMainPath(false);
                }
            }
            boolean oldMainPath = isMainPath();
            dRouteArc.setMainPath(mainPath);
            firePropertyChange("mainPath", oldMainPath, isMainPath());
        }
    }

    /**
     * Replaces every rule with one new rule per reason, each with no arc names; {"x","y"} gives
     * two rules. Unlike addRule, this does not check that the from node is a Step.
     */
    public void setReasons(String[] reasons) {
        synchronized (getRootLockObject()) {
            Vector rules = new Vector(reasons.length);
            for (int i = 0; i < reasons.length; i++) {
                rules.addElement(new RouteArcRule(this, reasons[i], null));
            }
            setRules(rules);
        }
    }

    protected void setTo(Dependent to) {
        this.to = to;
        markChanged();
    }

    public synchronized boolean equals(Object obj) {
        boolean ret = false;
        if (obj instanceof Arc) {
            // Arcs with a key of 0 or less are compared by identity; otherwise two arcs with key 7
            // are equal even when they are different objects.
            if (this.getKey() <= 0)
                ret = this == (Arc) obj;
            else
                ret = (this.getKey() == ((Arc) obj).getKey());
        }
        return ret;
    }

    /**
     * Converts between DRouteArcRule records and RouteArcRule objects for the enclosing arc.
     */
    class RouteArcRuleSupport extends ArcRuleSupport {
		RouteArcRuleSupport(Dependent parent, DRouteArcRule[] rules) {
			super(parent);
            setInnerData(rules);
		}

		protected DRouteArcRule[] getInnerData() {
			DRouteArcRule[] data = null;
			// Returns null rather than an empty array when there are no rules.
			if (objects != null && objects.size() != 0) {
				data = new DRouteArcRule[objects.size()];
				for (int i = 0; i < objects.size(); i++) {
					data[i] = ((RouteArcRule) objects.get(i)).toInnerData();
				}
			}
			return data;
		}

        private void setInnerData(DRouteArcRule[] data) {
            // A null array leaves objects null; getAll or add creates the list later.
            if (data == null) {
                return;
            }
            objects = new Vector(data.length);
            for (int i = 0; i < data.length; i++) {
                objects.add(new RouteArcRule(owner, data[i]));
            }
        }
	}

	class RouteArcRule extends ArcRule {
		RouteArcRule(Dependent parent, DRouteArcRule data) {
			this(parent, data.getReason(), data.getArcHistory());
		}

		RouteArcRule(Dependent parent, String reason, String[] arcs) {
			super(parent, reason, arcs);
		}

		/**
		 * Each arc in the path must belong to the route, and the route must return an arc for the
		 * pair of that arc's to node and the current step. The current step then moves to the
		 * arc's from node, so consecutive arcs have to chain backwards from the owning arc's step.
		 */
		protected boolean isValid(List path) {
			Route route = (Route) ((Arc) owner).getParent();
			Step from = (Step) ((Arc) owner).getFrom();
			ListIterator iter = path.listIterator();
			while (iter.hasNext()) {
				Arc arc = (Arc) iter.next();
				if (!route.getArcs().contains(arc)) {
					return false;
				} else if (route.getArc(arc.getTo(), from) == null) {
					return false;
				}
				from = (Step) arc.getFrom();
			}
			return true;
		}

		protected boolean isValid() {
			return isValid(getPath());
		}

		/**
		 * Resolves an arc name through the route; a null result stops ArcRule.toPath at that name.
		 */
		protected Object toArc(String name) {
			return ((Route) owner.getParent()).getArc(name);
		}

		public DRouteArcRule toInnerData() {
			DRouteArcRule data = new DRouteArcRule();
			data.setReason(getReason());
			// A resolved path takes precedence over the raw names; names come from each arc's
			// toString in the same order. With neither a path nor names, no history is set.
			if (path != null) {
				String[] names = new String[path.size()];
				for (int i = path.size() - 1; i >= 0; i--) {
					names[i] = path.get(i).toString();
				}
				data.setArcHistory(names);
			} else if (arcs != null) {
				data.setArcHistory(arcs);
			}
			return data;
		}
	}
}
