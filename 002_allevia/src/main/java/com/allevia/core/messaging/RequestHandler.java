package com.allevia.core.messaging;

import com.allevia.core.eventlog.EventLog;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * This handle is used to put the registable reuqest info
 * 
 *
 */
public class RequestHandler extends Thread{
	
	/**
	 * One handler per awaited request. The thread sleeps for the timeout, and if nothing arrived
	 * it queues a DummyMessage, so getResult returns null instead of blocking forever.
	 */
	public static final long DEFAULT_MILLI_SECOND_TIMEOUT = 200;

	private LinkedBlockingQueue<BroadCastMessage> queue;
	private long milliSecondTimeout;
	public boolean timeoutExpired;
	private boolean badReturned = false;

	
	/**
	 * 
	 * @param millSecondTimeOut timeout in milliseconds
	 */
	public RequestHandler(long millSecondTimeOut) {

		if (millSecondTimeOut < RequestHandler.DEFAULT_MILLI_SECOND_TIMEOUT) {

			milliSecondTimeout = millSecondTimeOut;
		}

		else {

			milliSecondTimeout = millSecondTimeOut;

		}

		queue = new LinkedBlockingQueue<BroadCastMessage>();

	}

	
	public void run() {
		
		try {

			sleep(milliSecondTimeout);
			
			// Uses the same lock as putResult, so only one of the real reply and the timeout
			// marker is queued; whichever comes first wins.
			synchronized (this) {

				if (queue.isEmpty()) {

					badReturned = true;
					putResult(new DummyMessage());
				}

			}

		} catch (InterruptedException ex) {

		}
		EventLog.Write(getName() + " time out after "
				+ milliSecondTimeout + " milliseconds");
		timeoutExpired = true;
	}

	
	// put the message only it is empty, because the previous one is dumb one
	public synchronized void putResult(BroadCastMessage result) {

		try {

			EventLog.Write("RequestHandler::putResult ");
			if(queue.isEmpty()){
				
				queue.put(result);
			}
			// Interrupts the sleeping timer so it ends early. The interrupt is swallowed and
			// timeoutExpired is still set.
			this.interrupt();
		} catch (Exception ex) {

			EventLog.writeError(ex.getMessage(),this,"putResult");
		}

	}

	
	public BroadCastMessage getResult() {

		BroadCastMessage result = null;
		try {

			// Blocks until a reply or the timeout marker is queued. If the thread was never
			// started, no marker ever comes.
			result = queue.take();

			// a dummy message in the queue means the request has timed out
			if (badReturned) {

				badReturned = false;
				result = null;
			}
			
			return result;
			
		} catch (Exception ex) {
			
			EventLog.writeError(ex.getMessage(),this,"getResult");
			
		} 

		return result;

	}
	

}
