package com.talvaria.messaging;

import java.util.Collection;
import java.util.Vector;

/**
 * A queue replicated over the members of a message group
 * (see {@link MessageGroup#TYPE_QUEUE}).
 */
public interface Queue
{
	/** Appends an element to the tail of the queue. */
	void add( Object value );

	/** Inserts an element at the head of the queue. */
	void addAtHead( Object value );

	/** Appends all elements of the collection to the tail of the queue. */
	void addAll( Collection values );

	/** @return a copy of the queue contents, head first */
	Vector getContents();

	/** @return the number of queued elements */
	int size();

	/** @return the head element without removing it, or null if the queue is empty */
	Object peek();

	/** Removes every element of the queue. */
	void reset();

	/** Removes and returns the head element, or null if the queue is empty. */
	Object remove();

	/** Removes and returns the head element, waiting up to timeout ms for one. */
	Object remove( long timeout );
}
