package com.allevia.plantops.common.constants;

/**
 * Names of the global (application) properties the system defines. The database setup creates
 * each of them with the default value "false" when it is missing.
 */
public interface IGlobalSystemDefinedPropertyNames {
    /**
     * Whether versioning is engaged at all.
     */
    static final String VERSIONING_ENGAGE = "VERSIONING_ENGAGE";
    /**
     * Whether the versioning hierarchy rules are enforced.
     */
    static final String VERSIONING_HRULE_ENFORCEMENT = "VERSIONING_HRULE_ENFORCEMENT";

    /**
     * Per object kind, whether versioning integrity is enforced.
     */
    static final String VERSIONING_PART_ENFORCE_INTEGER = "VERSIONING_PART_ENFORCE_INTEGER";
    /**
     * These values are the keys the setup looks for; a renamed value is created anew with the
     * default false.
     */
    static final String VERSIONING_ROUTE_ENFORCE_INTEGER = "VERSIONING_ROUTE_ENFORCE_INTEGER";
    static final String VERSIONING_PROCESSBOM_ENFORCE_INTEGER = "VERSIONING_PROCESSBOM_ENFORCE_INTEGER";
    static final String VERSIONING_MASTERRECIPE_ENFORCE_INTEGER = "VERSIONING_MASTERRECIPE_ENFORCE_INTEGER";
    /**
     * A new per-kind name must also go into VERSIONING_ENFORCE_INTEGER_SET below, or the setup
     * loop will not create it.
     */
    static final String VERSIONING_ACTIVITYSET_ENFORCE_INTEGER = "VERSIONING_ACTIVITYSET_ENFORCE_INTEGER";

    /**
     * All the per object kind integrity properties above, so they can be created in one loop.
     * Interface fields are always final, but the array content is not: do not change it.
     */
    static final String[] VERSIONING_ENFORCE_INTEGER_SET = {
        VERSIONING_PART_ENFORCE_INTEGER,
        VERSIONING_ROUTE_ENFORCE_INTEGER,
        VERSIONING_PROCESSBOM_ENFORCE_INTEGER,
        VERSIONING_MASTERRECIPE_ENFORCE_INTEGER,
        VERSIONING_ACTIVITYSET_ENFORCE_INTEGER
    };
}
