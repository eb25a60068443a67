/*
 * Blocks the calling script for the given number of milliseconds by sleeping in 10 ms steps until
 * the elapsed wall-clock time reaches the target.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class pause extends PnutsFunctionEx
{

	public pause()
	{
		super("pause", new int[] {1}, "pause(long millis)");
	}
	
	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		try
		{
			long millis = ((Number)argv[0]).longValue();
		
			long startTime = System.currentTimeMillis();
			// Compares elapsed time against the target instead of counting sleeps, so oversleeping
			// does not lengthen the wait. Example: 25 ms ends after about three 10 ms sleeps. Zero
			// or a negative value returns at once.
			while (System.currentTimeMillis() - startTime < millis) 
			{
				try
				{
					Thread.yield();
					Thread.sleep(10);
				}
				
				catch (InterruptedException ex) 
				{
				}
			}
		}
		
		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

		return null;
	}

}
