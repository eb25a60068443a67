/*
 * Gathers and updates the rows around a quality recipe, all of them looked up by name through the
 * ServerImpl passed to each method. changeQualityRecipeState gives a recipe row its state proxy on
 * first use and moves it to the state named on the row. The two associate methods attach item and
 * plan rows to their parent recipe's proxy. getQualityRecipeDependents walks down from one recipe
 * key through items, plans, layouts, rules, source configurations, owner relations and
 * notifications, collecting every row found into one Vector. The is...ATRow checks test which
 * definition a row belongs to and return false instead of throwing.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DATRow;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Has only static members, so it keeps no state between calls; every lookup uses the ServerImpl
 * the caller passes in.
 */
public class QualityRecipeHandler
{
	/**
	 * Definition name used to look up notification rows, which getNotificationsByOwnerKeys filters
	 * by one owner column.
	 */
	public static final String AT_DEF_NOTIFICATION					= "QM_Notification";

	/** Identifier for the At Definition that contains quality recipes. */
	public static final String AT_DEF_QUALITY_RECIPE				= "QM_QualityRecipe";

	/** Identifier for the At Definition that contains quality recipe items. */
	public static final String AT_DEF_QUALITY_RECIPE_ITEM			= "QM_QualityRecipeItem";

	/** Identifier for the At Definition that contains recipe layouts. */
	public static final String AT_DEF_RECIPE_LAYOUT					= "QM_RecipeLayout";

	/** Identifier for the At Definition that contains recipe layout items. */
	public static final String AT_DEF_RECIPE_LAYOUT_ITEM			= "QM_RecipeLayoutItem";

	/** Identifier for the At Definition that contains recipe owner relationships. */
	public static final String AT_DEF_RECIPE_OWNER_RELATION			= "QM_RecipeOwnerRelation";

	/** Identifier for the At Definition that contains recipe plans. */
	public static final String AT_DEF_RECIPE_PLAN					= "QM_RecipePlan";

	/** Identifier for the At Definition that contains recipe plan to recipe item relationships. */
	public static final String AT_DEF_RP_QRI_RELATION				= "QM_RP_QRI_Relation";

	/** Identifier for the At Definition that contains sample rule items. */
	public static final String AT_DEF_SAMPLE_RULE_ITEM				= "QM_SampleRuleItem";

	/** Identifier for the At Definition that contains sample rules. */
	public static final String AT_DEF_SAMPLE_RULE					= "QM_SampleRule";

	/** Identifier for the At Definition that contains source configuration. */
	public static final String AT_DEF_SOURCE_CONFIG					= "QM_SourceConfig";

	/** Identifier for the At Definition that contains de-escalation rules. */
	public static final String AT_DEF_DEESCALATION_RULE				= "QM_DeEscalationRule";

	/**
	 * Owner area column on recipe owner relation rows; the same name is also used as the filter
	 * column on notification rows.
	 */
	public static final String COLUMN_OWNER_AREA					= "qmOwnerArea";

	/**
	 * Owner equipment column; it is read from owner relation rows and is also used to filter
	 * notification rows.
	 */
	public static final String COLUMN_OWNER_EQUIPMENT				= "qmOwnerEquipment";

	/** The column name used for the owner production line reference on recipe owner relation rows. */
	public static final String COLUMN_OWNER_PRODUCTION_LINE			= "qmOwnerProductionLine";

	/**
	 * Owner site column; it is read from owner relation rows and is also used to filter
	 * notification rows.
	 */
	public static final String COLUMN_OWNER_SITE					= "qmOwnerSite";

	/**
	 * Holds the owner type code of an owner relation row, read as a Long and narrowed to short to
	 * pick the owner column.
	 */
	public static final String COLUMN_OWNER_TYPE					= "qmOwnerType";

	/** The column name used for the owner work center reference on recipe owner relation rows. */
	public static final String COLUMN_OWNER_WORK_CENTER				= "qmOwnerWorkCenter";

	/**
	 * Parent reference shared by several definitions: items, plans and owner relations point to a
	 * recipe, while rules point to plans and layout items and sample rule items point to their
	 * layout or rule.
	 */
	public static final String COLUMN_PARENT						= "qmParent";

	/** The column name used for the parent quality recipe item reference on source configuration rows. */
	public static final String COLUMN_PARENT_QUALITY_RECIPE_ITEM	= "qmParentQRItem";

	/** The column name used for the parent rule item reference on source configuration rows. */
	public static final String COLUMN_PARENT_SAMPLE_RULE_ITEM		= "qmParentRuleItem";

	/** The column name used for the quality recipe item reference on recipe plan quality recipe items relation rows. */
	public static final String COLUMN_QUALITY_RECIPE_ITEM			= "qmQualityRecipeItem";

	/** The column name used for the recipe plan reference on recipe layout rows. */
	public static final String COLUMN_RECIPE_PLAN					= "qmRecipePlan";

	/** The column name used for the state key reference on quality recipe rows. */
	public static final String COLUMN_STATE							= "qmState";

	/**
	 * Read by changeQualityRecipeState as the state the recipe should be moved to.
	 */
	public static final String COLUMN_STATE_NAME					= "qmStateName";

	/** The name of the "Edit" state on quality recipes. */
	public static final String STATE_EDIT							= "Edit";




	/**
	 * Attaches a quality recipe item row to the state proxy of its parent recipe. It does nothing
	 * when either definition is missing, when the row is not an item row, when the recipe has no
	 * proxy yet, or when the item is already a member.
	 */
	public static void associateQualityRecipeItemProxyMember(ServerImpl impl, DATRow qualityRecipeItem) throws Exception
	{
		try
		{
			ATDefinition qualityRecipeATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_QUALITY_RECIPE);
			ATDefinition qrItemATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_QUALITY_RECIPE_ITEM);
			// The key comparison limits the method to rows of the item definition; rows of any
			// other definition fall through without error.
			if (qualityRecipeATDef != null && qrItemATDef != null && qualityRecipeItem.getAtDefinitionKey() == qrItemATDef.getKey())
			{
				ATRow qrItem = ManagerSupport.createATRow(qualityRecipeItem, qrItemATDef);
				// The keyed parent column gives the owning recipe row; an error response becomes
				// an AlleviaException.
				Response r = qrItem.getKeyed(COLUMN_PARENT);
				if (r.isError())
				{
					throw new AlleviaException(r);
				}
				ATRow recipe = (ATRow) r.getResult();
				// Proxies are created by changeQualityRecipeState, so a recipe that has never had
				// its state set has none, and the item is left unattached.
				StateProxy spRecipe = getStateProxyByATRow(impl, recipe);
				if (spRecipe != null)
				{
					// This check stops the same item from being associated twice when the method
					// runs again for the same row.
					if (!isProxyMember(spRecipe, qrItem))
					{
						Response r1 = spRecipe.associate(null, qrItem, null, null);
						if (r1.isError())
						{
							throw new AlleviaException(r1);
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			// The exception is logged here and then rethrown unchanged, so callers still see the
			// failure.
			EventLog.logException(ex, QualityRecipeHandler.class,
					"associateQualityRecipeItemProxyMember");
			throw ex;
		}
	}




	/**
	 * Scans the proxy's active members linearly and returns true at the first one whose object key
	 * equals the row's key.
	 */
	private static boolean isProxyMember(StateProxy sp, ATRow member) throws Exception
	{
		boolean isProxyMember = false;
		List members = sp.getActiveStateProxyMembers();
		for (Iterator iter = members.iterator(); iter.hasNext();)
		{
			ISupportStateProxy dataObj = (ISupportStateProxy) iter.next();
			if (dataObj.getObjectKey() == member.getKey())
			{
				isProxyMember = true;
				break;
			}
		}
		return isProxyMember;
	}




	/**
	 * Does the same as the item version, but for recipe plan rows: it resolves the parent recipe,
	 * finds its proxy and associates the plan once.
	 */
	public static void associateRecipePlanProxyMember(ServerImpl impl, DATRow recipePlan) throws Exception
	{
		try
		{
			ATDefinition qualityRecipeATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_QUALITY_RECIPE);
			ATDefinition recipePlanATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_RECIPE_PLAN);
			// Rows of other definitions, or a missing definition, make the call a silent no-op.
			if (qualityRecipeATDef != null && recipePlanATDef != null && recipePlan.getAtDefinitionKey() == recipePlanATDef.getKey())
			{
				ATRow recPlan = ManagerSupport.createATRow(recipePlan, recipePlanATDef);
				Response r = recPlan.getKeyed(COLUMN_PARENT);
				if (r.isError())
				{
					throw new AlleviaException(r);
				}
				ATRow recipe = (ATRow) r.getResult();
				StateProxy spRecipe = getStateProxyByATRow(impl, recipe);
				if (spRecipe != null)
				{
					if (!isProxyMember(spRecipe, recPlan))
					{
						Response r1 = spRecipe.associate(null, recPlan, null, null);
						if (r1.isError())
						{
							throw new AlleviaException(r1);
						}
					}
				}
			}

		}
		catch (Exception ex)
		{
			EventLog.logException(ex, QualityRecipeHandler.class,
					"associateRecipePlanProxyMember");
			throw ex;
		}
	}




	/**
	 * Finds the state proxy that has the given row as a member. It returns the first match when
	 * several proxies qualify and null when there are none.
	 */
	private static StateProxy getStateProxyByATRow(ServerImpl impl, ATRow member) throws Exception
	{
		final StateProxyFilter spFilter = new StateProxyFilter(impl);
		spFilter.forStateProxyMemberEqualTo(member);
		Vector proxies = (Vector) impl.getStateProxyManager().getObjects(spFilter);
		return proxies.isEmpty() ? null : (StateProxy) proxies.get(0);
	}




	/**
	 * Makes sure a quality recipe row has a state proxy and moves that proxy to the state named on
	 * the row. A first call for a recipe creates the proxy, and later calls reuse it.
	 */
	public static void changeQualityRecipeState(ServerImpl impl, DATRow dataRow) throws Exception
	{
		try
		{
			ATDefinition qualityRecipeATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_QUALITY_RECIPE);
			// Rows that are not quality recipe rows are ignored.
			if (qualityRecipeATDef != null && dataRow.getAtDefinitionKey() == qualityRecipeATDef.getKey())
			{
				// Get the ATRow
				ATRow qualityRecipe = ManagerSupport.createATRow(dataRow, qualityRecipeATDef);
				// Get the stateProxy associated to the Quality Recipe
				StateProxy spQR = getStateProxyByATRow(impl, qualityRecipe);
				// Get new state name value
				String newStateName = (String) qualityRecipe.getValue(COLUMN_STATE_NAME);
				// Creating the proxy runs in a fixed order: save it, attach the recipe state
				// model, associate the recipe, then store the proxy on the recipe and save the
				// recipe. Any error response stops the sequence with an exception before the later
				// steps run.
				if (spQR == null)
				{
					spQR = new StateProxy(impl);
					// The proxy name joins a fixed text and the recipe key, so key 42 gives
					// "QualityRecipe_42".
					spQR.setName("QualityRecipe_" + qualityRecipe.getKey());
					Response r1 = spQR.save();
					if (r1.isError())
					{
						throw new AlleviaException(r1);
					}
					r1 = spQR.changeFSM(null, AT_DEF_QUALITY_RECIPE,
							(FlexibleStateModel) impl.getFlexibleStateModelManager().getObject(AT_DEF_QUALITY_RECIPE),
							null, null);
					if (r1.isError())
					{
						throw new AlleviaException(r1);
					}
					r1 = spQR.associate(null, qualityRecipe, null, null);
					if (r1.isError())
					{
						throw new AlleviaException(r1);
					}
					// The recipe row keeps a reference to its proxy in the state column, and the
					// recipe is then saved so that reference is stored.
					qualityRecipe.setValue(COLUMN_STATE, spQR);
					r1 = qualityRecipe.save(null, null, null);
					if (r1.isError())
					{
						throw new AlleviaException(r1);
					}
				}
				// Get old state name from the state proxy
				String oldStateName = spQR.getCurrentStateName(AT_DEF_QUALITY_RECIPE);
				// A null new state name, or one equal to the current state, leaves the proxy
				// alone. For example, a row naming Edit while the proxy is already in Edit causes
				// no change.
				if (newStateName != null && !newStateName.equals(oldStateName))
				{
					Response r = spQR.changeState(null, AT_DEF_QUALITY_RECIPE, newStateName, null, null);
					if (r.isError())
					{
						throw new AlleviaException(r);
					}
				}
			}
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, QualityRecipeHandler.class,
					"changeQualityRecipeState");
			throw ex;
		}
	}




	/**
	 * Returns the de-escalation rules whose parent is one of the given plans.
	 */
	private static Vector getDeEscalationRulesByRecipePlans(ServerImpl impl, Vector recipePlans) throws Exception
	{
		ATDefinition atDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_DEESCALATION_RULE);
		// The definition is checked before the empty-input shortcut, so a missing definition
		// throws even when there are no plans.
		if (atDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_DEESCALATION_RULE + " does not exist.");
		}

		if (recipePlans == null || recipePlans.isEmpty())
		{
			return new Vector();
		}

		long[] recipePlanKeys = Converter.keyedVectorToLongArray(recipePlans);
		ATRowFilter filter = atDef.createATRowFilter_();
		// One IN filter over all plan keys replaces a query per plan.
		filter.forColumnNameIn(COLUMN_PARENT, recipePlanKeys);
		Vector deEscalationRules = atDef.getATRowsByFilter(filter, false);
		return deEscalationRules;
	}




	/**
	 * Returns the notification rows whose owner column for the given type holds one of the keys.
	 * Only the five listed owner types choose a column.
	 */
	private static Vector getNotificationsByOwnerKeys(ServerImpl impl, short ownerType, long[] ownerKeys) throws Exception
	{
		ATDefinition notificationATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_NOTIFICATION);
		if (notificationATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_NOTIFICATION + " does not exist.");
		}
		String ownerColumnName = null;
		// Owner type codes: 170 site, 171 area, 51 work center, 23 production line, 12 equipment
		switch (ownerType) 
		{
			case IObjectTypes.SITE:
				ownerColumnName = COLUMN_OWNER_SITE;
				break;

			case IObjectTypes.AREA:
				ownerColumnName = COLUMN_OWNER_AREA;
				break;

			case IObjectTypes.WORK_CENTER:
				ownerColumnName = COLUMN_OWNER_WORK_CENTER;
				break;

			case IObjectTypes.PRODUCTION_LINE:
				ownerColumnName = COLUMN_OWNER_PRODUCTION_LINE;
				break;

			case IObjectTypes.EQUIPMENT:
				ownerColumnName = COLUMN_OWNER_EQUIPMENT;
				break;
		}
		// The filter column depends on the owner type chosen above, so site keys are matched only
		// against the site column.
		ATRowFilter filter = notificationATDef.createATRowFilter_();
		filter.forColumnNameIn(ownerColumnName, ownerKeys);
		Vector notifications = notificationATDef.getATRowsByFilter(filter, false);
		return notifications;
	}




	/**
	 * Collects every row that depends on one quality recipe key. Items come first, then plans,
	 * then owner relations, each group followed by its own descendants. Because the method is
	 * static synchronized, concurrent calls run one at a time on the class lock.
	 */
	public static synchronized Vector getQualityRecipeDependents(ServerImpl impl, long key) throws Exception
	{
		// The Vector is built fresh on each call; nothing is removed, so a row reached by two
		// paths would appear twice.
		Vector qrDeps = new Vector();
		// Get Quality Recipe Items
		qrDeps.addAll(getQualityRecipeItems(impl, key));
		// Get Recipe Plans and their dependent child items
		qrDeps.addAll(getRecipePlans(impl, key));
		// Get Recipe Owner Relations and their dependent child items
		qrDeps.addAll(getRecipeOwnerRelationAndNotifications(impl, key));
		return qrDeps;
	}




	/**
	 * Returns the recipe's items followed by their source configurations and then their plan-item
	 * relations.
	 */
	private static Vector getQualityRecipeItems(ServerImpl impl, long key) throws Exception
	{
		Vector qrItemsAndDependents = new Vector();
		ATDefinition qrItemATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_QUALITY_RECIPE_ITEM);
		if (qrItemATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_QUALITY_RECIPE_ITEM + " does not exist.");
		}

		ATRowFilter filter = qrItemATDef.createATRowFilter_();
		// Items match on an equal parent key, not an IN list, because they hang directly off one
		// recipe.
		filter.forColumnNameEqualTo(COLUMN_PARENT, key);
		Vector qrItems = qrItemATDef.getATRowsByFilter(filter, false);
		// The items are passed on to the two helpers, which return empty Vectors when the list is
		// empty.
		qrItemsAndDependents.addAll(qrItems);

		// Get Source Configurations for the Quality Recipe Items
		qrItemsAndDependents.addAll(getSourceConfigsByQualityRecipeItems(impl, qrItems));

		// Get Recipe Plan QR Item Relations for the Quality Recipe Items
		qrItemsAndDependents.addAll(getRecipePlanQualityRecipeItemRelationsByQualityRecipeItems(impl, qrItems));

		return qrItemsAndDependents;
	}




	/**
	 * Returns the layout items whose parent is one of the given layouts; null or empty input gives
	 * an empty Vector.
	 */
	private static Vector getRecipeLayoutItemsByRecipeLayouts(ServerImpl impl, Vector recipeLayouts) throws Exception
	{
		ATDefinition recipeLayoutItemATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_RECIPE_LAYOUT_ITEM);
		if (recipeLayoutItemATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_RECIPE_LAYOUT_ITEM + " does not exist.");
		}

		// The definition check comes first, so a missing definition throws even when the input is
		// empty.
		if (recipeLayouts == null || recipeLayouts.isEmpty())
		{
			return new Vector();
		}

		long[] recipeLayoutKeys = Converter.keyedVectorToLongArray(recipeLayouts);
		ATRowFilter filter = recipeLayoutItemATDef.createATRowFilter_();
		filter.forColumnNameIn(COLUMN_PARENT, recipeLayoutKeys);
		Vector recipeLayoutItems = recipeLayoutItemATDef.getATRowsByFilter(filter, false);
		return recipeLayoutItems;
	}




	/**
	 * Returns the layouts for the given plans followed by their layout items.
	 */
	private static Vector getRecipeLayoutsByRecipePlans(ServerImpl impl, Vector recipePlans) throws Exception
	{
		ATDefinition recipeLayoutATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_RECIPE_LAYOUT);
		if (recipeLayoutATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_RECIPE_LAYOUT + " does not exist.");
		}

		Vector recipeLayoutsAndDependentLayoutItems = new Vector();
		if (recipePlans == null || recipePlans.isEmpty())
		{
			return recipeLayoutsAndDependentLayoutItems;
		}

		long[] recipePlanKeys = Converter.keyedVectorToLongArray(recipePlans);
		ATRowFilter filter = recipeLayoutATDef.createATRowFilter_();
		// Layouts link to plans through the recipe plan column rather than the parent column used
		// by most other definitions.
		filter.forColumnNameIn(COLUMN_RECIPE_PLAN, recipePlanKeys);
		Vector recipeLayouts = recipeLayoutATDef.getATRowsByFilter(filter, false);
		recipeLayoutsAndDependentLayoutItems.addAll(recipeLayouts);
		recipeLayoutsAndDependentLayoutItems.addAll(getRecipeLayoutItemsByRecipeLayouts(impl, recipeLayouts));
		return recipeLayoutsAndDependentLayoutItems;
	}




	/**
	 * Returns the recipe's owner relations, followed by the notifications found for each
	 * relation's owner.
	 */
	private static Vector getRecipeOwnerRelationAndNotifications(ServerImpl impl, long key) throws Exception
	{
		Vector recipeOwnerRelationsR = new Vector();
		ATDefinition recipeOwnerRelationsATDef = (ATDefinition) impl.getATDefinitionManager().getObject(
				AT_DEF_RECIPE_OWNER_RELATION);
		if (recipeOwnerRelationsATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_RECIPE_OWNER_RELATION + " does not exist.");
		}
		ATRowFilter filter = recipeOwnerRelationsATDef.createATRowFilter_();
		filter.forColumnNameEqualTo(COLUMN_PARENT, key);
		Vector recipeOwnerRelations = recipeOwnerRelationsATDef.getATRowsByFilter(filter, false);
		// All relations are added before any notifications, so the result lists relations first
		// and then notifications in relation order.
		recipeOwnerRelationsR.addAll(recipeOwnerRelations);

		if (!recipeOwnerRelations.isEmpty())
		{
			// Each relation carries its own owner type, so notifications are queried per relation
			// on that relation's owner column.
			short ownerType = 0;
			// Each slot of the array keeps one relation's owner key, but each lookup below is made
			// with a one-element array for that relation alone.
			long[] ownerKeys = new long[recipeOwnerRelations.size()];
			for (int i = 0; i < recipeOwnerRelations.size(); i++)
			{
				ATRow recipeOwnerRelation = (ATRow) recipeOwnerRelations.get(i);
				// The owner type is read from each relation. A null owner type column
				// makes the Long cast and unboxing throw.
				ownerType = ((Long) recipeOwnerRelation.getValue(COLUMN_OWNER_TYPE)).shortValue();

				// The relation's own owner type picks its key column. The unboxing
				// cast throws NullPointerException when that column is null.
				switch (ownerType) 
				{
					case IObjectTypes.SITE:
						ownerKeys[i] = (Long) recipeOwnerRelation.getValue(COLUMN_OWNER_SITE);
						break;

					case IObjectTypes.AREA:
						ownerKeys[i] = (Long) recipeOwnerRelation.getValue(COLUMN_OWNER_AREA);
						break;

					case IObjectTypes.WORK_CENTER:
						ownerKeys[i] = (Long) recipeOwnerRelation.getValue(COLUMN_OWNER_WORK_CENTER);
						break;

					case IObjectTypes.PRODUCTION_LINE:
						ownerKeys[i] = (Long) recipeOwnerRelation.getValue(COLUMN_OWNER_PRODUCTION_LINE);
						break;

					case IObjectTypes.EQUIPMENT:
						ownerKeys[i] = (Long) recipeOwnerRelation.getValue(COLUMN_OWNER_EQUIPMENT);
						break;
				}

				// ownerKeys keeps one slot per relation. When the owner type matches none of the
				// cases, the slot stays 0 and the lookup goes ahead with that zero.
				recipeOwnerRelationsR.addAll(getNotificationsByOwnerKeys(impl, ownerType, new long[] { ownerKeys[i] }));
			}
		}
		// Notifications are not deduplicated; two relations that name the same site key 7 add that
		// site's notifications twice.
		return recipeOwnerRelationsR;
	}




	/**
	 * Returns the recipe's plans, then their layouts and layout items, then their de-escalation
	 * rules, then their sample rules with items and source configurations.
	 */
	private static Vector getRecipePlans(ServerImpl impl, long key) throws Exception
	{
		Vector recipePlansAndDependents = new Vector();
		ATDefinition recipePlanATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_RECIPE_PLAN);
		if (recipePlanATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_RECIPE_PLAN + " does not exist.");
		}

		ATRowFilter filter = recipePlanATDef.createATRowFilter_();
		// Plans match on an equal parent key, like items and owner relations.
		filter.forColumnNameEqualTo(COLUMN_PARENT, key);
		Vector recipePlans = recipePlanATDef.getATRowsByFilter(filter, false);
		recipePlansAndDependents.addAll(recipePlans);

		// Get Recipe Layouts and their dependent child items for the Recipe Plans
		recipePlansAndDependents.addAll(getRecipeLayoutsByRecipePlans(impl, recipePlans));
		// Get De-Escalation Rules for the Recipe Plans
		recipePlansAndDependents.addAll(getDeEscalationRulesByRecipePlans(impl, recipePlans));
		// Get Sample Rules and their dependent child items for the Recipe Plans
		recipePlansAndDependents.addAll(getSampleRulesAndItemsByRecipePlans(impl, recipePlans));

		return recipePlansAndDependents;
	}




	/**
	 * Returns the sample rule items for the given rules followed by the source configurations that
	 * point to those items.
	 */
	private static Vector getSampleRuleItemsBySampleRules(ServerImpl impl, Vector sampleRules) throws Exception
	{
		ATDefinition sampleRuleItemATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_SAMPLE_RULE_ITEM);
		if (sampleRuleItemATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_SAMPLE_RULE_ITEM + " does not exist.");
		}

		Vector sampleRuleItemsAndDependents = new Vector();
		if (sampleRules == null || sampleRules.isEmpty())
		{
			return sampleRuleItemsAndDependents;
		}

		long[] sampleRuleKeys = Converter.keyedVectorToLongArray(sampleRules);
		ATRowFilter filter = sampleRuleItemATDef.createATRowFilter_();
		filter.forColumnNameIn(COLUMN_PARENT, sampleRuleKeys);
		Vector sampleRuleItems = sampleRuleItemATDef.getATRowsByFilter(filter, false);
		sampleRuleItemsAndDependents.addAll(sampleRuleItems);

		// Source configurations can hang off either a recipe item or a sample rule item; this call
		// follows the rule item column.
		sampleRuleItemsAndDependents.addAll(getSourceConfigsBySampleRuleItems(impl, sampleRuleItems));

		return sampleRuleItemsAndDependents;
	}




	/**
	 * Returns the sample rules for the given plans followed by their items and source
	 * configurations.
	 */
	private static Vector getSampleRulesAndItemsByRecipePlans(ServerImpl impl, Vector recipePlans) throws Exception
	{
		ATDefinition sampleRuleATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_SAMPLE_RULE);
		if (sampleRuleATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_SAMPLE_RULE + " does not exist.");
		}

		if (recipePlans == null || recipePlans.isEmpty())
		{
			return new Vector();
		}

		Vector sampleRulesAndItems = new Vector();
		long[] recipePlanKeys = Converter.keyedVectorToLongArray(recipePlans);
		ATRowFilter filter = sampleRuleATDef.createATRowFilter_();
		// A single IN filter over the plan keys fetches the rules for all plans at once.
		filter.forColumnNameIn(COLUMN_PARENT, recipePlanKeys);
		Vector sampleRules = sampleRuleATDef.getATRowsByFilter(filter, false);
		sampleRulesAndItems.addAll(sampleRules);
		sampleRulesAndItems.addAll(getSampleRuleItemsBySampleRules(impl, sampleRules));

		return sampleRulesAndItems;
	}




	/**
	 * Returns the source configurations whose parent recipe item column holds one of the given
	 * item keys; no items gives an empty Vector.
	 */
	private static Vector getSourceConfigsByQualityRecipeItems(ServerImpl impl, Vector qrItems) throws Exception
	{
		ATDefinition sourceConfigATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_SOURCE_CONFIG);
		if (sourceConfigATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_SOURCE_CONFIG + " does not exist.");
		}

		if (qrItems == null || qrItems.isEmpty())
		{
			return new Vector();
		}

		long[] qrItemKeys = Converter.keyedVectorToLongArray(qrItems);
		ATRowFilter filter = sourceConfigATDef.createATRowFilter_();
		// Filtering uses the quality recipe item column, not the parent column.
		filter.forColumnNameIn(COLUMN_PARENT_QUALITY_RECIPE_ITEM, qrItemKeys);
		Vector sourceConfigs = sourceConfigATDef.getATRowsByFilter(filter, false);

		return sourceConfigs;
	}




	/**
	 * Returns the source configurations whose parent rule item column holds one of the given rule
	 * item keys.
	 */
	private static Vector getSourceConfigsBySampleRuleItems(ServerImpl impl, Vector sampleRuleItems) throws Exception
	{
		ATDefinition sourceConfigATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_SOURCE_CONFIG);
		if (sourceConfigATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_SOURCE_CONFIG + " does not exist.");
		}

		if (sampleRuleItems == null || sampleRuleItems.isEmpty())
		{
			return new Vector();
		}

		long[] sampleRuleItemKeys = Converter.keyedVectorToLongArray(sampleRuleItems);
		ATRowFilter filter = sourceConfigATDef.createATRowFilter_();
		// Filtering uses the rule item column, so this returns a different set from the recipe
		// item lookup even though both query the same definition.
		filter.forColumnNameIn(COLUMN_PARENT_SAMPLE_RULE_ITEM, sampleRuleItemKeys);
		Vector sourceConfigs = sourceConfigATDef.getATRowsByFilter(filter, false);

		return sourceConfigs;
	}




	/**
	 * Returns the plan-to-item relation rows that name one of the given items, matched on the
	 * quality recipe item column.
	 */
	private static Vector getRecipePlanQualityRecipeItemRelationsByQualityRecipeItems(ServerImpl impl, Vector qrItems) throws Exception
	{
		ATDefinition RPQRIRelationATDef = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_RP_QRI_RELATION);
		if (RPQRIRelationATDef == null)
		{
			throw new Exception("The ATDefinition " + AT_DEF_RP_QRI_RELATION + " does not exist.");
		}

		if (qrItems == null || qrItems.isEmpty())
		{
			return new Vector();
		}

		long[] qrItemKeys = Converter.keyedVectorToLongArray(qrItems);
		ATRowFilter filter = RPQRIRelationATDef.createATRowFilter_();
		filter.forColumnNameIn(COLUMN_QUALITY_RECIPE_ITEM, qrItemKeys);
		Vector recipePlanRelations = RPQRIRelationATDef.getATRowsByFilter(filter, false);
		return recipePlanRelations;
	}




	/**
	 * Tests a row by its own definition: the name must be the quality recipe name and the product
	 * column prefix must be "qm". A null prefix gives false rather than an exception.
	 */
	public static boolean isQualityRecipeATRow(ATRow dataRow)
	{
		boolean checkMark = false;
		if (dataRow.getATDefinition().getName().equals(AT_DEF_QUALITY_RECIPE)
			&& dataRow.getATDefinition().getProductColumnPrefix() != null
			&& dataRow.getATDefinition().getProductColumnPrefix().equals("qm"))
		{
			checkMark = true;
		}
		return checkMark;
	}




	/**
	 * Does the same test as the ATRow overload, but the definition is first found by the row's
	 * definition key. Any exception is logged and the result is false.
	 */
	public static boolean isQualityRecipeATRow(ServerImpl impl, DATRow dataRow)
	{
		boolean checkMark = false;

		try
		{
			// If no definition has that key, the name call throws NullPointerException, which the
			// catch below turns into false.
			ATDefinition atDefinition = (ATDefinition) impl.getATDefinitionManager().getObject(dataRow.getAtDefinitionKey());
			if (atDefinition.getName().equals(AT_DEF_QUALITY_RECIPE)
					&& atDefinition.getProductColumnPrefix() != null
					&& atDefinition.getProductColumnPrefix().equals("qm"))
			{
				checkMark = true;
			}
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, QualityRecipeHandler.class,
					"isQualityRecipeATRow");
		}

		return checkMark;
	}




	/**
	 * Returns true only when the item definition exists and its key equals the row's definition
	 * key. Failures are logged and give false.
	 */
	public static boolean isQualityRecipeItemATRow(ServerImpl impl, DATRow dataRow)
	{
		boolean checkMark = false;

		try
		{
			ATDefinition atDefinition = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_QUALITY_RECIPE_ITEM);
			if (atDefinition != null && dataRow.getAtDefinitionKey() == atDefinition.getKey())
			{
				checkMark = true;
			}
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, QualityRecipeHandler.class,
					"isQualityRecipeItemATRow");
		}

		return checkMark;
	}




	/**
	 * Returns true only when the recipe plan definition exists and its key matches the row's
	 * definition key. Any exception is logged and the result is false.
	 */
	public static boolean isRecipePlanATRow(ServerImpl impl, DATRow dataRow)
	{
		boolean checkMark = false;

		try
		{
			ATDefinition atDefinition = (ATDefinition) impl.getATDefinitionManager().getObject(AT_DEF_RECIPE_PLAN);
			if (atDefinition != null && dataRow.getAtDefinitionKey() == atDefinition.getKey())
			{
				checkMark = true;
			}
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, QualityRecipeHandler.class,
					"isRecipePlanATRow");
		}

		return checkMark;
	}

}
