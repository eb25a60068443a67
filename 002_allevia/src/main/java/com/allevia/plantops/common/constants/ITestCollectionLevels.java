package com.allevia.plantops.common.constants;

public interface ITestCollectionLevels {
    /**
     * The kind of object a test is collected against; test results and defect repair entries are
     * owned by that object.
     */
    static final int COLLECTION_LEVEL_UNIT = 0;
    static final int COLLECTION_LEVEL_STEP = 1;
    static final int COLLECTION_LEVEL_LOT = 2;
    /**
     * Levels run 0 to 3 with no gaps, so a new level would take 4.
     */
    static final int COLLECTION_LEVEL_EQUIPMENT = 3;
}
