/*
 * Checks that an activity set's parallel splits and joins are balanced by walking the graph from
 * the initial step and labeling every step with a dotted branch path that starts at "1". validate
 * resets the per-run maps and calls validateStep, which recurses through validateTransition. A
 * transition with several outgoing links goes to validateSplit, which numbers child branches
 * through createChildBranch. A transition with several incoming links waits in convergeSet until
 * resolveConvergence finds every source step labeled; validateJoin then picks the branch the walk
 * continues on, using branchJoins, branchSplits and selectionBranches filled in earlier. Problems
 * are collected as Error entries with code 8125 in the returned Response.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ActivitySetLink;
import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.Error;
import com.allevia.compatibility.client.Response;
import com.allevia.core.eventlog.EventLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

public class ParallelValidator {

	private ActivitySet set;
	/**
	 * Branch paths are dotted: the root is "1" and each split appends ".n", so "1.2.1" is the
	 * first child of the second child of the root.
	 */
	private static final String BRANCH_DELIM = ".";
	private static final String BRANCH_ROOT = "1";
	/**
	 * Branch given to each step on its first visit; a step missing here was not reached, which
	 * makes joins wait and makes validate report it.
	 */
	private HashMap<ActivitySetStep, String> stepToBranchMap;
	/**
	 * Children created for each parent branch by createChildBranch, in creation order;
	 * joinParentBranches requires each joined branch to be listed under its parent.
	 */
	private Map<String, List<String>> branchTreeMap;
	/**
	 * Last child number handed out per parent branch, so numbers never repeat within one validate
	 * run, even across several splits and joins from the same parent.
	 */
	private Map<String, Integer> branchCounterMap;
	/**
	 * Join transitions (more than one incoming link) seen so far; whatever is left after removing
	 * resolvedConvergenceSet at the end is reported as unresolved.
	 */
	private Set<ActivitySetTransition> convergeSet;
	/**
	 * Joins that validateJoin has settled, with or without errors, so resolveConvergence skips
	 * them on later passes.
	 */
	private Set<ActivitySetTransition> resolvedConvergenceSet;
	/**
	 * Keys of the form branch@transitionName already followed; this ends cycles while still
	 * letting the same transition be walked again on a different branch.
	 */
	HashSet<String> visitedvalidateTransition;
	/**
	 * For each branch produced by a join, the incoming branches merged into it; traceBackCollect
	 * and the hierarchy checks follow these entries backwards.
	 */
	private HashMap<String, List<String>> branchJoins;
	/**
	 * Children of a split keyed by the parent branch; getBranchForJoin compares this list with the
	 * opened branches to decide whether a join closes the split.
	 */
	private HashMap<String, List<String>> branchSplits;
	/**
	 * Join branch chosen for each join transition, reused when the join is reached again.
	 */
	private HashMap<ActivitySetTransition, String> activitySetTransition;
	private static final String JVM_ARG_DEBUG_ACTIVITY_SET = "DebugActivitySet";
	/**
	 * Cached value of the DebugActivitySet system property; null until isDebugActivitySet first
	 * runs.
	 */
	private static Boolean debugActivitySet = null;
	
	// Comma-joined child branches of each split, keyed by the parent branch
	private HashMap<String, List<String>> selectionBranches;

	public ParallelValidator(ActivitySet activitySet) {
		this.set = activitySet;
	}

	/**
	 * Walks the whole graph first, then adds set-level errors: joins never settled, steps never
	 * reached, and a terminal step that is not back on the root branch.
	 */
	public Response validate() {
		// Initialize for this instance
		selectionBranches = new HashMap<String, List<String>>(); 
		stepToBranchMap = new HashMap<ActivitySetStep, String>();
		convergeSet = new HashSet<ActivitySetTransition>();
		branchTreeMap = new HashMap<String, List<String>>();
		branchCounterMap = new HashMap<String, Integer>();
		resolvedConvergenceSet = new HashSet<ActivitySetTransition>();
		branchJoins = new HashMap<String, List<String>>();
		branchSplits = new HashMap<String, List<String>>();
		visitedvalidateTransition = new HashSet<String>();
		activitySetTransition = new HashMap<ActivitySetTransition, String>();
		
		// The walk is recursive and depth-first; all the maps are filled in during this one call.
		Response mResponse = validateStep(BRANCH_ROOT, set.getInitialStep());
		String termBr = stepToBranchMap.get(set.getTerminalStep());
		// selectionBranches is read only by join checks during the walk, so it can be emptied once
		// the walk has returned.
		selectionBranches.clear();// optimization , we do not need this any
		                          // more
		convergeSet.removeAll(resolvedConvergenceSet);
		for (ActivitySetTransition trans : convergeSet) {
			mResponse.addError(new Error(trans, "8125", new String[] { "Unresolved join" }));
		}

		Iterator<ActivitySetStep> stepIt = set.getSteps().iterator();
		while (stepIt.hasNext()) {
			ActivitySetStep step = stepIt.next();
			// A step with no branch was not reachable from the initial step along the transitions
			// that were followed.
			if (null == stepToBranchMap.get(step)) {
				mResponse.addError(new Error(step, "8125", new String[] { "Unassigned step" }));
			}
		}

		// termBr is null when the terminal step was never reached, which also fails this check.
		if (!BRANCH_ROOT.equals(termBr)) {
			mResponse.addError(new Error(set.getTerminalStep(), "8125",
					new String[] { "Initial step and terminal step are on different branches" }));
		}
		return mResponse;
	}

	/**
	 * Labels a step on its first visit and follows its outgoing transitions. A second visit on the
	 * same branch is a loop and passes silently, while a visit from another branch is an error
	 * because a step belongs to exactly one branch.
	 */
	private Response validateStep(String branch, ActivitySetStep step) {
		Response mResponse = new Response();
		String stepB = stepToBranchMap.get(step);
		if (null == stepB) {
			stepToBranchMap.put(step, branch);
			step.setBranch(branch);
			if (isDebugActivitySet())
			{
				EventLog.Write (String.format("Step=%s, Branch=%s", step.getName(), branch));
			}
			Iterator<ActivitySetTransition> tranIt = set.getOutgoingTransitions(step).iterator();
			while (tranIt.hasNext()) {
				ActivitySetTransition tran = tranIt.next();
				// The incoming link count classifies the transition: none means nothing to follow,
				// several means a join that must wait until every source step is labeled, one
				// means the walk continues on the current branch.
				int incomingLinksSize = set.getIncomingLinks(tran).size();
				if (0 == incomingLinksSize) {
					// Transition without incoming links: nothing to follow
				} else if (1 < incomingLinksSize) {
					convergeSet.add(tran);// wait for resolving them later
				} else {
					mResponse.addErrors(validateTransition(branch, tran).getErrors());
				}
			}
			// Runs after each step's transitions, so a join whose last missing source was just
			// labeled is settled right away; joins that are not ready stay pending.
			mResponse.addErrors(resolveConvergence().getErrors());
		} else {
			if (!stepB.equals(branch)) {
				mResponse.addError(new Error(step, "8125",
						new String[] { "This step is connected from diverged branches" }));
			}
		}
		return mResponse;
	}

	/**
	 * Continues along a transition on the given branch: one outgoing link leads to the next step
	 * on the same branch, several start a split, none ends this path.
	 */
	private Response validateTransition(String branch, ActivitySetTransition tran) {
		Response mResponse = new Response();
		String tNBranch = branch + "@" + tran.getName();
		if (!visitedvalidateTransition.contains(tNBranch)) {
			visitedvalidateTransition.add(tNBranch);
			int outgoingLinsSize = set.getOutgoingLinks(tran).size();
			if (1 == outgoingLinsSize) {
				mResponse.addErrors(validateStep(branch, (ActivitySetStep) set.getOutgoingSteps(tran).get(0))
                        .getErrors());
			} else if (1 < outgoingLinsSize) {
				mResponse.addErrors(validateSplit(branch, tran).getErrors());
			} else {
				// No need to travel the graph anymore
			}
		}
		return mResponse;
	}

	/**
	 * Tries every pending join once per call; a null from validateJoin means some input is not
	 * ready, so the join stays pending for a later call.
	 */
	private Response resolveConvergence() {
		// Iterates over a copy because validateJoin walks onward and can add joins to convergeSet
		// during the loop, which would make an iterator over the live set throw
		// ConcurrentModificationException.
		Iterator<ActivitySetTransition> convergeIt = (new HashSet<ActivitySetTransition>(convergeSet)).iterator();
		Response resolveResponse = new Response();
		while (convergeIt.hasNext()) {
			ActivitySetTransition tran = convergeIt.next();
			if (resolvedConvergenceSet.contains(tran)) {
				continue;
			} else {
				Response mResponse = validateJoin(tran);
				if (null != mResponse) {
					resolvedConvergenceSet.add(tran);
					resolveResponse.addErrors(mResponse.getErrors());
				}
			}
		}
		return resolveResponse;
	}

	/**
	 * Returns null to mean retry later, or a Response, possibly holding errors, to mean the join
	 * is settled. It collects the branch of each source step, rejecting repeats and conflicting
	 * pairs, then reuses or computes the join branch and continues the walk on it.
	 */
	private Response validateJoin(ActivitySetTransition tran) {
		String jBranch;
		Response mResponse = new Response();

		// Get the List of join branches
		jBranch = null;
		boolean errorFound = false;
		Iterator<ActivitySetLink> links = set.getIncomingLinks(tran).iterator();
		List<String> joinBranchList = new CopyOnWriteArrayList<String>();
		while (links.hasNext()) {
			ActivitySetLink link = links.next();
			ActivitySetStep step = (ActivitySetStep) link.getFrom();
			jBranch = stepToBranchMap.get(step);
			if (null == jBranch) {
				mResponse = null;// Retry to resolve later
				break;
			}

			else if (joinBranchList.contains(jBranch) || isBranchJoinInvalid(joinBranchList, jBranch)) {

				// A repeated source branch, or one that isBranchJoinInvalid rejects against those
				// already collected, settles the join with an error, and the walk does not
				// continue past it.
				mResponse.addError(new Error(tran, "8125",
						new String[] { "Joining steps of the same branch" }));
				errorFound = true;
				break;
			} else {
				joinBranchList.add(jBranch);
			}
		}

		// jBranch is non-null here only when every source step was labeled, since the loop breaks
		// on the first unlabeled one.
		if (null != jBranch && errorFound == false) {
			jBranch = null;
			String newBranch = null;
			// A join that already has a branch reuses it, so revisiting the join does not create
			// another child branch.
			if (activitySetTransition.containsKey(tran)) {
				jBranch = activitySetTransition.get(tran);
			} else {
				jBranch = joinParentBranches(tran, mResponse, joinBranchList);
			}

			if (null == jBranch) {
				mResponse = null;// Retry to resolve later
			} else {
				if (!branchJoins.containsKey(jBranch)) { // for those branches
															// which are joined
															// in lower branches

					branchJoins.put(jBranch, joinBranchList);// to keep track of
																// this branch
																// which is
																// joined in
																// this join
				}

				mResponse.addErrors(validateTransition(jBranch, tran).getErrors());
			}

		}
		return mResponse;
	}

	/**
	 * Rejects a join that includes the root branch and makes the join wait when an incoming branch
	 * is not listed under its parent; otherwise the branch comes from getJointBranch.
	 */
	private String joinParentBranches(ActivitySetTransition tran, Response mResponse, List<String> joinBranchList) {
		/*
		 * Get that closest common parent branch of all incoming branches
		 * 
		 * For most cases like (1.1.1.1.1, 1.1.1.2, 1.1.1.3.1, 1.1.1.2.3) there
		 * will be only one parent (in this example 1.1.1)
		 * 
		 * But if here we have (1.1.1.1, 1.1.1.2, 1.1.1.3.1, 1.1.1.2.3, 1.2.1)
		 * then we have parent candidates (1.1.1 and 1.1), and after filtering
		 * we will get 1.1 as the real candidate because 1.1.1 is the
		 * intermediate parent of 1
		 */
		String jBranch = null;
		String parentBranchCandidate = "";
		Iterator<String> jBranchIt = joinBranchList.iterator();
		while (jBranchIt.hasNext()) {
			String jBranchTemp = jBranchIt.next();
			if (BRANCH_ROOT.equals(jBranchTemp)) // This is when a child is
													// trying to create a branch
													// not from another branch
			{
				mResponse.addError(new Error(tran, "8125",
						new String[] { "Root branch cannot be joined" }));
				jBranch = null;
				return jBranch;
			} else {
				String tempParentBranch = getParentBranch(jBranchTemp);
				parentBranchCandidate = getTopBranch(tempParentBranch, parentBranchCandidate);
				List<String> children = branchTreeMap.get(tempParentBranch);
				if (children.contains(jBranchTemp)) {
					continue;
				} else {
					jBranch = null;
					return jBranch;
				}
			}
		}

		jBranch = getJointBranch(tran, joinBranchList, mResponse);
		return jBranch;
	}

	private String getJointBranch(ActivitySetTransition tran, List<String> joinBranchList, Response mResponse) {
		String jBranch;
		Iterator<String> jBranchIt;
		jBranch = null;
		// Starting bound; real branch paths have far fewer segments, so the first non-root branch
		// always sets topBranch.
		int minBranchLen = 10000;
		String topBranch = "";
		jBranchIt = joinBranchList.iterator();
		while (jBranchIt.hasNext()) {
			String jBranchTemp = jBranchIt.next();
			if (BRANCH_ROOT.equals(jBranchTemp)) // This is when a child is
													// trying to create a branch
													// not from another branch
			{
				mResponse.addError(new Error(tran, "8125",
						new String[] { "Root branch cannot be joined" }));
				jBranch = null;
				return jBranch;
			} else {
				String jBranchArr[] = jBranchTemp.split("\\.");

				if (jBranchArr.length < minBranchLen) {
					minBranchLen = jBranchArr.length;
					topBranch = jBranchTemp;
				}
			}
		}

		String commonAccess = getCommonAccess(joinBranchList, topBranch, mResponse);
		jBranch = getBranchForJoin(joinBranchList, commonAccess, tran); // the
																		// joint
																		// child
																		// candidate

		return jBranch;
	}

	/**
	 * Works out which branches the join closes: starting from the joined branches,
	 * traceBackCollect gathers each branch on the way up to commonNode plus branches merged into
	 * them earlier. If that covers every child of commonNode's recorded split, the join returns to
	 * commonNode; otherwise it gets a new child of commonNode. With no recorded split it logs and
	 * returns null, which leaves the join pending.
	 */
	private String getBranchForJoin(List<String> branches, String commonNode, ActivitySetTransition tran) {
		Set<String> openedSplit = new HashSet<String>();
		openedSplit.addAll(branches);

		List<String> futureCheckSet = new CopyOnWriteArrayList<String>(branches);
		HashSet<String> visitedNodes = new HashSet<String>();

		while (futureCheckSet.size() > 0) {
			String currentBranch = futureCheckSet.get(0);
			visitedNodes.add(currentBranch);
			traceBackCollect(currentBranch, commonNode, openedSplit, futureCheckSet, visitedNodes);
			futureCheckSet.remove(currentBranch);
		}
		String branch = null;
		List<String> branchSplitter = branchSplits.get(commonNode);
		if( branchSplitter!=null) {
			if (openedSplit.containsAll(branchSplitter)) {
				// Example: a split of "1" into 1.1 and 1.2 joined from both gives commonNode "1"
				// with both opened, so the walk continues on "1"; had the split also made 1.3, the
				// join would get the new branch 1.4.
				branch = commonNode;
			} else {
				branch = createChildBranch(commonNode);
			}
			activitySetTransition.put(tran, branch);
		}
		else
		{
			//Getting a null value because it was not a valid branch
			EventLog.Write("getting null value When validating ActivitySet :" +set.getName() +" and the value of common node is:"+commonNode);
		}
		return branch;

	}

	/**
	 * Walks from sourceNode up one segment at a time toward commonNode, marking each branch as
	 * opened and queuing the branches that were joined into it. It stops early at a parent whose
	 * split children are not all opened, because this join does not close that split.
	 */
	private void traceBackCollect(String sourceNode, String commonNode, Set<String> openedSplit,
			List<String> futureCheckSet, HashSet<String> visitedNodes) {
		String node = sourceNode;
		while (!node.equals(commonNode) ) {
			openedSplit.add(node);
			if (branchJoins.containsKey(node)) {
				List<String> joinedNodes = branchJoins.get(node);
				Iterator<String> joinedNodesIterator = joinedNodes.iterator();
				while (joinedNodesIterator.hasNext()) {
					String joinedNode = joinedNodesIterator.next();

					if (!visitedNodes.contains(joinedNode)) {
						futureCheckSet.add(joinedNode);
					}
					openedSplit.add(joinedNode);
				}
			}
			node = getParentBranch(node);// this should be the intermediate
											// branch that is the parent of
											// child branch (should be root if
											// not reached the common half way)
			List<String> branchSplitter = branchSplits.get(node);
			// if node does not have a branch splitter ,then pick the immediate
			// parent node
			if (branchSplitter != null) {
				if (!openedSplit.containsAll(branchSplitter)) {
					break;
				}
			}
			// A parent whose split is fully opened, or that has no recorded split, is queued so
			// its own joins and parents are examined too.
			futureCheckSet.add(node);
		}

	}

	/**
	 * Recursively drops the last segment of topBranch until it is a segment-wise prefix of every
	 * incoming branch, then returns it; an incoming branch with fewer characters than topBranch
	 * also forces a shorter candidate.
	 */
	private String getCommonAccess(List<String> joinBranchList, String topBranch, Response mResponse) {

		Iterator<String> jBranchIt;
		jBranchIt = joinBranchList.iterator();
		while (jBranchIt.hasNext()) {
			String jBranchTemp = jBranchIt.next();
			int jBlen = jBranchTemp.length();
			if (jBlen < topBranch.length()) {
				return getCommonAccess(joinBranchList, getParentBranch(topBranch), mResponse);
			} else {
				String perKeyArr[] = jBranchTemp.split("\\.");
				String temArr[] = topBranch.split("\\.");
				for (int i = 0; i < temArr.length; i++) {
					if (!perKeyArr[i].equals(temArr[i])) {
						// Not a common prefix; start again with the immediate parent
						return getCommonAccess(joinBranchList, getParentBranch(topBranch), mResponse);
					}
				}
			}
		}
		return topBranch;
	}

	/**
	 * Example: the first call for "1.2" returns "1.2.1" and the next returns "1.2.2"; each result
	 * is also listed under "1.2" in branchTreeMap.
	 */
	private String createChildBranch(String branch) {
		final String ch = ".";
		String childBranch = null;
		Integer counter = branchCounterMap.get(branch);
		List<String> branchList = branchTreeMap.get(branch);
		Integer newCount;
		if (null == counter) {
			newCount = new Integer(1);
		} else {
			newCount = new Integer(counter.intValue() + 1);
		}
		branchCounterMap.put(branch, newCount);
		childBranch = branch + ch + newCount;
		if (null == branchList) {
			branchList = new ArrayList<String>();
			branchTreeMap.put(branch, branchList);
		}
		branchList.add(childBranch);
		return childBranch;
	}

	/**
	 * Returns the leading segments two branch paths share, compared token by token; an empty
	 * candidate returns portialBranch unchanged. Example: "1.1.1" and "1.1.2" give "1.1", and
	 * paths differing in their first segment give "".
	 */
	private String getTopBranch(String portialBranch, String candidateBranch) {
		String ch = ".";
		String topBranch = "";

		if (0 == candidateBranch.length()) {
			return portialBranch;
		} else if (candidateBranch.equals(portialBranch)) {
			return portialBranch;
		}

		else {
			StringTokenizer st1 = null;
			StringTokenizer st2 = null;
			st1 = new StringTokenizer(candidateBranch, ".");
			st2 = new StringTokenizer(portialBranch, ".");
			while (st1.hasMoreTokens() && st2.hasMoreTokens()) {
				String st1Token = st1.nextToken();
				String st2Token = st2.nextToken();
				if (st1Token.equals(st2Token)) {
					if (topBranch.length() == 0) {
						topBranch += st1Token;
					} else {
						topBranch += ch + st1Token;
					}
				} else {
					break;
				}
			}
			return topBranch;

		}
	}

	/**
	 * Drops the last segment, so "1.2.3" gives "1.2"; the root "1" has no delimiter, lastIndexOf
	 * returns -1 and substring throws StringIndexOutOfBoundsException, so callers must pass
	 * non-root branches.
	 */
	private String getParentBranch(String branch) {

		String parentBranch = null;
		parentBranch = branch.substring(0, branch.lastIndexOf(BRANCH_DELIM));
		return parentBranch;
	}

	/**
	 * Gives each outgoing step of a split its own child of parentBranch and walks each. All
	 * children are created and recorded in branchSplits and selectionBranches before any child is
	 * walked, so joins met during the descent already see the whole split; children are then
	 * walked from last to first.
	 */
	private Response validateSplit(String parentBranch, ActivitySetTransition from) {
		String childBranch;
		ActivitySetStep step;
		Response mResponse = new Response();

		List<String> childBranchList = new ArrayList<String>();
		List<ActivitySetStep> toStepList = new ArrayList<ActivitySetStep>();
		Iterator<ActivitySetStep> steps = set.getOutgoingSteps(from).iterator();
		while (steps.hasNext()) {
			childBranch = createChildBranch(parentBranch);
			step = steps.next();
			childBranchList.add(childBranch);
			toStepList.add(step);
		}

		// A later split from the same parent replaces this entry, while combineSplitBranches keeps
		// every split.
		branchSplits.put(parentBranch, new ArrayList<String>(childBranchList));

		// Record the child branches of this split under the parent branch.
		combineSplitBranches(childBranchList, parentBranch);

		for (int i = childBranchList.size() - 1; i >= 0; i--) {
			childBranch = childBranchList.get(i);
			step = toStepList.get(i);
			mResponse.addErrors(validateStep(childBranch, step).getErrors());
		}
		return mResponse;

	}

	/**
	 * Checks a new incoming branch against those already collected for a join: an ancestor or
	 * descendant of another (for example 1.2 with 1.2.1) fails at once, and other pairs go to
	 * validateOutSelection. Stops at the first failing pair.
	 */
	private boolean isBranchJoinInvalid(List<String> branchList, String childBranch) {
		// validate if same branch is joined simultaneously from two different
		// children branch.
		boolean validationFailure = false;

		String tarr[] = childBranch.split("\\.");
		Iterator<String> jBranchIt = branchList.iterator();

		while (jBranchIt.hasNext()) {
			String jBranchTemp = jBranchIt.next();
			String per[] = jBranchTemp.split("\\.");
			if (per.length > tarr.length) {
				validationFailure = validatePrefix(per, tarr);
				if (!validationFailure) {
					validationFailure = validateOutSelection(per, tarr);
				}

			} else if (per.length < tarr.length) {
				validationFailure = validatePrefix(tarr, per);
				if (!validationFailure) {
					validationFailure = validateOutSelection(tarr, per);
				}

			} else {
				validationFailure = validateOutSelection(per, tarr);

			}

			if (validationFailure) {

				break;
			}
		}

		return validationFailure;
	}

	/**
	 * True when every segment of tarr equals the segment at the same position in per, meaning tarr
	 * is an ancestor path of per; callers pass the longer array as per, so indexing stays in
	 * range.
	 */
	private boolean validatePrefix(String per[], String tarr[]) {
		boolean prefixValid = true;
		for (int i = 0; i < tarr.length; i++) {
			if (tarr[i].equals(per[i])) {

			} else {
				prefixValid = false;
				break;
			}
		}
		return prefixValid;
	}

	/**
	 * Finds where the two paths first differ and the branches b1 and b2 directly under their
	 * common prefix. When that prefix was split more than once, splits are checked newest first:
	 * the first one covering both b1 and b2 makes the pair valid, and one covering only one of
	 * them makes it invalid; with a single split the pair passes.
	 */
	private boolean validateOutSelection(String tarr[], String per[]) {
		boolean validationFailure = false;

		// Stays 0 when no divergence is found
		int divergentIndex = 0;
		String pathSoFar = "";
		for (int i = 0; i < per.length; i++) {
			if (!per[i].equals(tarr[i])) {
				divergentIndex = i;
				break;
			}
		}
		for (int i = 0; i < divergentIndex; i++) {
			if (!pathSoFar.isEmpty()) {
				pathSoFar += ".";
			}
			pathSoFar += per[i];
		}
		String b1 = pathSoFar + "." + tarr[divergentIndex];
		String b2 = pathSoFar + "." + per[divergentIndex];
		List<String> selectionVector = selectionBranches.get(pathSoFar);

		if (selectionVector.size() > 1) {
			for (int i = selectionVector.size() - 1; i >= 0; i--) {
				String splitBranch = selectionVector.get(i);
				splitBranch = getParallelAndOutgoingBranches(splitBranch);
				boolean f1 = validateSplitBranchHierarchyInBranch(b1, splitBranch);
				boolean f2 = validateSplitBranchHierarchyInBranch(b2, splitBranch);
				if (f1 && f2) {
					// Both hierarchy members are present in the same split
					// branch; the join is valid
					break;
				} else if (f1 != f2) {
					// One hierarchy member per split branch is present, the
					// other we don't know yet
					validationFailure = true;
					break;
				}
			}
		}

		return validationFailure;
	}

	/**
	 * Collects every non-root branch that t was joined into, and recursively the branches those
	 * were joined into, giving the chain of join branches downstream of t.
	 */
	private HashSet<String> getOutgoingBranchContainingTarget(String t) {
		HashSet<String> hs = new HashSet<String>();
		for (Iterator<String> i = branchJoins.keySet().iterator(); i.hasNext();) {
			String key = i.next();
			if (BRANCH_ROOT.equals(key))
				continue;
			List<String> o = branchJoins.get(key);
			if (o.contains(t)) {

				hs.add(key);// The outgoing branch so far
				HashSet<String> hs2 = getOutgoingBranchContainingTarget(key);

				hs.addAll(hs2);// The outgoing branch's outgoing
								// branches
			}
		}
		return hs;
	}

	/**
	 * Extends a comma-joined split entry with every branch reached from its members through joins.
	 * Example: if branchJoins maps 1.4 to [1.1, 1.2], then "1.1,1.2,1.3" becomes
	 * "1.1,1.2,1.3,1.4"; added branches follow HashSet order.
	 */
	private String getParallelAndOutgoingBranches(String s) {
		HashSet<String> hs = new HashSet<String>();

		String[] so = s.split("\\,");
		for (String sl : so) {
			hs.addAll(getOutgoingBranchContainingTarget(sl));
		}

		StringBuilder sb = new StringBuilder().append(s);
		for (Iterator<String> it = hs.iterator(); it.hasNext();) {
			if (s.length() > 0)
				sb.append(',');
			sb.append(it.next());
		}
		return sb.toString();
	}

	/**
	 * Exact match against the comma-separated entries, so "1.1" does not match "1.11".
	 */
	private boolean isFoundInParallelBranches(String branch, String paral) {
		String[] br = paral.split("\\,");
		boolean bf = false;
		for (int j = 0; j < br.length; j++) {
			if (branch.equals(br[j])) {
				bf = true;
				break;
			}
		}
		return bf;
	}

	private boolean validateSplitBranchHierarchyInBranch(String branch, String paral) {
		// Returns true if the split branch hierarchy passes; true
		// means branch is valid whether the branch is present or not,
		// or the branches outgoing from it are in parallel with the
		// current splitBranch, false means invalid branch
		boolean bf = true;

		// The branch hierarchy passes if the branch itself is found
		// in the parallel branches
		if (!isFoundInParallelBranches(branch, paral)) {

			List<String> bv = branchJoins.get(branch);
			if (bv != null) {

				// All branches joined here must be found in parallel
				// to pass or must be outgoing from branches in
				// parallel
				for (String jab : bv) {
					// A merged-in branch counts when it is listed itself or is a child of a split
					// started from one of the listed branches.
					bf = isFoundInParallelBranches(jab, paral) || isIncomingBranchInBranchSplit(jab, paral);
					if (!bf)
						return bf;// from here will be invalid hierarchy;
									// invalid branch
				}
			} else
				bf = false; // Branch has no outgoings:
							// no-hierarchy/invalid branch
		}
		return bf;
	}

	/**
	 * True when branch is among the recorded split children of any branch in the comma list;
	 * listed branches with no recorded split are skipped.
	 */
	private boolean isIncomingBranchInBranchSplit(String branch, String paral) {
		boolean returnResult = false;

		// Just validated in function above; concatenated outgoings should
		// be here too
		String[] br = paral.split("\\,");

		for (int j = 0; j < br.length; j++) {
			List<String> bv = branchSplits.get(br[j]);
			if (bv != null) {
				for (int i = 0; i < bv.size(); i++) {
					if (branch.equals(bv.get(i))) {
						returnResult = true;
						break;
					}
				}
			}
		}
		return returnResult;
	}

	/**
	 * Appends the split's children as one comma-joined string to the parent's list, so several
	 * splits from one parent accumulate in order. Example: splits of "1" into two and then three
	 * steps give ["1.1,1.2", "1.3,1.4,1.5"]; an empty child list creates the entry without adding
	 * a string.
	 */
	private void combineSplitBranches(List<String> childBranchList, String branch) {

		List<String> bv = selectionBranches.get(branch);

		String str = "";
		Iterator<String> it = childBranchList.iterator();
		while (it.hasNext()) {
			String b = it.next();
			if (!str.isEmpty()) {
				str += ",";
			}
			str += b;
		}
		if (null == bv) {
			bv = new ArrayList<String>();
			selectionBranches.put(branch, bv);
		}
		if (!str.isEmpty()) {
			bv.add(str);
		}
	}

	/**
	 * Reads the DebugActivitySet property once and keeps it for the life of the class, so later
	 * changes are ignored; parseBoolean treats anything other than "true" in any case as false,
	 * and synchronized keeps the first read consistent across threads.
	 */
	public static synchronized boolean isDebugActivitySet() {

		if (debugActivitySet == null) {

			debugActivitySet = Boolean.parseBoolean(System.getProperty(JVM_ARG_DEBUG_ACTIVITY_SET, "false"));
		}
		return debugActivitySet;
	}
}
