/*
 * Runs ReturnTracker.getCountry2 on a worker thread, keeping its network lookups off the caller's
 * thread.
 */
package com.fentalio;

final class CountryFetchTask implements Runnable 
{
	public void run() 
	{
		ReturnTracker.getCountry2();
	}
}
