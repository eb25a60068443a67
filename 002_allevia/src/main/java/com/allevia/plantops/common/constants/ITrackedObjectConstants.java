package com.allevia.plantops.common.constants;

public interface ITrackedObjectConstants {
    /**
     * Transaction states of a tracked object. Code 6 has no display name.
     */
    short STATE_CONSUME = 0;
    short STATE_DESTRUCTIVE_SAMPLE = 1;
    short STATE_HOLD = 2;
    short STATE_NORMAL = 3;
    short STATE_QUARANTINE = 4;
    short STATE_PAUSE = 5;
    /**
     * Scrap is 7, not 6. Code 6 has no constant, so state codes cannot be used as indexes into a
     * list of the display strings.
     */
    short STATE_SCRAP = 7;

    /**
     * Display strings of the states, one for one with the codes above.
     */
    String STATE_STR_CONSUME = "Consume";
    String STATE_STR_DESTRUCTIVE_SAMPLE = "DestructiveSample";
    String STATE_STR_HOLD = "Hold";
    String STATE_STR_NORMAL = "Normal";
    String STATE_STR_QUARANTINE = "Quarantine";
    String STATE_STR_PAUSE = "Pause";
    String STATE_STR_SCRAP = "Scrap";

    /**
     * Statuses of a tracked object.
     */
    short STATUS_CLOSED = 0;
    short STATUS_COMPLETED = 1;
    short STATUS_CREATED = 2;
    short STATUS_FINISHED = 3;
    short STATUS_RECEIVED = 4;
    short STATUS_SHIPPED = 5;
    /**
     * Status codes use every value from 0 to 6 and follow the alphabetical order of their strings.
     * State codes skip 6, and Pause comes after Quarantine.
     */
    short STATUS_STARTED = 6;

    /**
     * Display strings of the statuses, one for one with the codes above.
     */
    String STATUS_STR_CLOSED = "Closed";
    String STATUS_STR_COMPLETED = "Completed";
    String STATUS_STR_CREATED = "Created";
    String STATUS_STR_FINISHED = "Finished";
    String STATUS_STR_RECEIVED = "Received";
    String STATUS_STR_SHIPPED = "Shipped";
    String STATUS_STR_STARTED = "Started";
}
