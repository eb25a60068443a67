package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DResourceArc;
import com.allevia.plantops.common.dataobjects.DResourceArcRule;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A link between two steps of a resource route. One of the arcs leaving a step is that step's
 * main path; an arc can carry entry rules, each naming a reason of its from step that allows a
 * resource to take the arc.
 * <p>
 * The stored arc holds its from step (by name) and its rules; the to step and the main path flag
 * are kept on the client object.
 */
public class ResourceArc extends Dependent {

	private DResourceArc dResourceArc;
	private ResourceStep from;
	private ResourceStep to;
	private boolean mainPath;
	private transient ResourceArcRuleSupport ruleSupport;

	protected ResourceArc(ResourceStep from, ResourceStep to, boolean mainPath) {
		// The arc belongs to the route of its from step.
		this(new DResourceArc(), (from != null) ? (ResourceRoute) from.getParent() : null);
		// The arc is marked new before the setters run.
		markNew();
		setFrom(from);
		// The to step is set directly because it is not part of the stored arc. No change mark or
		// event follows.
		this.to = to;
		// Passing true here clears the main path flag on the from step's current main path arc.
		setMainPath(mainPath);
	}

	protected ResourceArc(DResourceArc inner, ResourceRoute parent) {
		super(inner, parent);
		dResourceArc = inner;
		// initialize resolves the from step through getParent, so the parent must be set first.
		initialize(dResourceArc);
	}

	private void readObject(java.io.ObjectInputStream i) throws ClassNotFoundException, java.io.IOException {
		i.defaultReadObject();
		// ruleSupport is transient. It is rebuilt after reading, and the from step is looked up by
		// name again.
		initialize(dResourceArc);
	}

	private void writeObject(java.io.ObjectOutputStream o) throws java.io.IOException {
		getInnerData();
		o.defaultWriteObject();
	}

	public String getClassType() {
		return "ResourceArc";
	}

	/**
	 * The from step's name is read from the live step each time, so renaming the step carries
	 * into the saved arc.
	 */
	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();
			if (from != null) {
				dResourceArc.setFromStepName(from.getUniqueName());
			}
			dResourceArc.setEntryRules(ruleSupport.getInnerData());
			return dResourceArc;
		}
	}

	protected void setInnerData(DResourceArc inner) {
		synchronized (getRootLockObject()) {
			super.setInnerData(inner);
			dResourceArc = inner;
			if (dResourceArc != null) {
				initialize(dResourceArc);
				// Refreshed is fired only when new data was given.
				fireRefreshed();
			}
		}
	}

	/**
	 * The from step is looked up by name on the parent route; the client-side to step is kept.
	 */
	private void initialize(DResourceArc inner) {
		ResourceRoute route = (ResourceRoute) getParent();
		// With no route or no stored name, the from step keeps its previous value.
		if ((route != null) && (inner.getFromStepName() != null)) {
			from = route.getResourceStep(inner.getFromStepName());
		}
		// The rules are rebuilt on every initialize, replacing any rule objects held before.
		ruleSupport = new ResourceArcRuleSupport(this, inner.getEntryRules());
	}

	public ResourceStep getFrom() {
		synchronized (getRootLockObject()) {
			return from;
		}
	}

	public ResourceStep getTo() {
		return to;
	}

	public ResourceStep getFromResourceStep() {
		return getFrom();
	}

	public ResourceStep getToResourceStep() {
		return getTo();
	}

	protected void setFrom(ResourceStep from) {
		synchronized (getRootLockObject()) {
			this.from = from;
			markChanged();
		}
	}

	public boolean isMainPath() {
		synchronized (getRootLockObject()) {
			return mainPath;
		}
	}

	/**
	 * Only one arc leaving a step is its main path; the step's current main path arc is cleared
	 * first.
	 */
	public void setMainPath(boolean mainPath) {
		synchronized (getRootLockObject()) {
			// Without a from step, no other arc is cleared. Clearing calls setMainPath(false),
			// which does not recurse further.
			if (mainPath && (from != null)) {
				ResourceArc current = from.getMainPath();
				if ((current != null) && (current != this)) {
					current.setMainPath(false);
				}
			}
			boolean oldMainPath = this.mainPath;
			this.mainPath = mainPath;
			firePropertyChange("mainPath", oldMainPath, mainPath);
		}
	}

	public boolean isValid() {
		synchronized (getRootLockObject()) {
			return from != null;
		}
	}

	/*---- Entry rules --------------------------------------------------------------------*/

	/**
	 * Adds a rule for one of the from step's reasons. Null is returned, and nothing added, when
	 * the arc has no from step.
	 */
	public ArcRule addRule(String reason) {
		synchronized (getRootLockObject()) {
			if (from == null) {
				return null;
			}
			ArcRule rule = new ResourceArcRule(this, reason);
			ruleSupport.add(rule);
			return rule;
		}
	}

	public void removeRule(ArcRule rule) {
		synchronized (getRootLockObject()) {
			ruleSupport.remove(rule);
		}
	}

	public List getRules() {
		synchronized (getRootLockObject()) {
			return ruleSupport.getAll();
		}
	}

	/**
	 * Unsaved arcs (key 0 or less) are equal only to themselves; saved ones compare by key.
	 */
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof ResourceArc)) {
			return false;
		}
		// This is synchronized on the arc itself, not on the root lock.
		return (getKey() <= 0) ? (this == obj) : (getKey() == ((ResourceArc) obj).getKey());
	}

	class ResourceArcRuleSupport extends ArcRuleSupport {
		ResourceArcRuleSupport(Dependent parent, DResourceArcRule[] rules) {
			super(parent);
			if (rules != null) {
				objects = new Vector(rules.length);
				for (int i = 0; i < rules.length; i++) {
					// Only the reason is taken from each stored rule.
					objects.add(new ResourceArcRule(owner, rules[i].getReason()));
				}
			}
		}

		/**
		 * An empty rule list is stored as null.
		 */
		protected DResourceArcRule[] getInnerData() {
			if ((objects == null) || objects.isEmpty()) {
				return null;
			}
			DResourceArcRule[] data = new DResourceArcRule[objects.size()];
			for (int i = 0; i < data.length; i++) {
				data[i] = new DResourceArcRule();
				data[i].setReason(((ArcRule) objects.get(i)).getReason());
			}
			return data;
		}
	}

	/**
	 * A rule of a resource arc holds only its reason; its path, when set, must consist of arcs of
	 * the same resource route.
	 */
	class ResourceArcRule extends ArcRule {
		ResourceArcRule(Dependent parent, String reason) {
			// A new rule starts with a null path.
			super(parent, reason, null);
		}

		protected boolean isValid(List path) {
			List arcs = ((ResourceRoute) owner.getParent()).getArcs();
			for (ListIterator iter = path.listIterator(); iter.hasNext();) {
				// An empty path is valid.
				if (!arcs.contains(iter.next())) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Valid while the from step still offers the reason.
		 */
		protected boolean isValid() {
			ResourceStep step = ((ResourceArc) owner).getFrom();
			return (step != null) && step.getReasons().contains(getReason()) && isValid(getPath());
		}

		protected Object toArc(String name) {
			for (ListIterator iter = ((ResourceRoute) owner.getParent()).getArcs().listIterator(); iter.hasNext();) {
				ResourceArc arc = (ResourceArc) iter.next();
				// Arcs are matched by name and the first match wins. Null is returned when none
				// matches.
				if (name.equals(arc.getName())) {
					return arc;
				}
			}
			return null;
		}
	}
}
