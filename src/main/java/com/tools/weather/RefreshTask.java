/*
 * Runnable that, each time it runs, asks the shared tracker to try showing ads.
 */
package com.tools.weather;

class RefreshTask implements Runnable
{
	final AdLifecycleTracker tracker;

	RefreshTask(final AdLifecycleTracker tracker)
	{
		this.tracker = tracker;
	}

	@Override
	public void run()
	{

		tracker.tryShowAds();
	}
}
