package com.talvaria.scales;

import com.allevia.core.utility.SwingWorker;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.scales.driver.ScalesDriverException;

/**
 * Runs one scales command off the event thread and, once done, fires the matching scales event
 * with the returned value.
 */
abstract class ScalesCommandWorker extends SwingWorker {
	
	/** Scales driver wrapper. */
	private final Scales scales;
	
	/** Scales command identifier. */
	protected int command;
		
	public ScalesCommandWorker(Scales scales, int command) {
		
		this.scales = scales;
		this.command = command;
	}
	
	/**
	 * Must return null, a measured value, a String or a ScalesDriverException; finished() throws
	 * an Error for anything else.
	 */
	abstract Object execute() throws ScalesDriverException;
	
	/**
	 * This method is called if an exception of type <code>ScalesDriverException</code>
	 * occurs.
	 * 
	 * @param ex Scales driver exception.
	 * @return Either the passed exception or a fabricated one.
	 */
	protected ScalesDriverException onScalesDriverException(
		ScalesDriverException ex ) {
		
		return ex;
	}
	
	/**
	 * @see com.allevia.core.utility.SwingWorker#construct()
	 */
	@Override
	public Object construct() {
						
		try {
			Object val = execute();
			return val;
		} catch (ScalesDriverException ex) {
			// The exception is returned, not thrown, so it reaches finished() and is published as
			// an error event.
			return onScalesDriverException(ex);
		}
	}
	
	protected void publish() {
		
		scales.fireScalesEvent(
			this.command);
	}
	
	protected void publish(String fn) {
		
		scales.fireScalesEvent(
			this.command, fn);
	}
	
	/**
	 * A reported weight means the configured weighing mode is active, so it becomes the current
	 * mode again after any earlier error.
	 */
	protected void publish(IMeasuredValue mv) {
		
		// If this point is reached then it is more than likely
		// that a valid mode for reporting weights/masses has
		// been set. So preserve this mode.
		scales.setScalesCurrentWeighingMode(
			scales.getScalesWeighingMode());
		
		scales.fireScalesEvent(
			this.command, mv);
	}
	
	protected void publish(ScalesDriverException ex) {
		
		// Marks the current mode as an error until a later weight is published.
		scales.setScalesCurrentWeighingMode(
			IScalesWeighMode.WeighError);
		
		scales.fireScalesEvent(
			this.command, ex);
	}

	/**
	 * @see com.allevia.core.utility.SwingWorker#finished()
	 */
	@Override
	public void finished() {
		
		Object val = getValue();
		if( val == null ) {
			publish();
		} else if( val instanceof IMeasuredValue ) {
			publish( (IMeasuredValue) val );
		} else if( val instanceof String ) {
			publish( (String) val );
		} else if( val instanceof ScalesDriverException ) {
			publish( (ScalesDriverException) val );
		} else {
			throw new Error( "unexpected type: " + val.getClass() );
		}
	}
}
