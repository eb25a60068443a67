package com.allevia.plantops.common.constants;

public interface IRouteQueueTypes {
    /**
     * Zero is a plain queue, the only kind a route lets you remove. A step fed by the entry queue
     * allows new starts; a step leading to the exit queue allows finishing.
     */
    static final short QUEUE_TYPE_NORMAL = 0;
    /**
     * A new queue is normal, since an unset short is zero.
     */
    static final short QUEUE_TYPE_ENTRY = 1;
    static final short QUEUE_TYPE_EXIT = 2;
}
