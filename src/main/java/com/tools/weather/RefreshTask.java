package com.tools.weather;

class RefreshTask implements Runnable
{
	final AdLifecycleTracker tracker;

	RefreshTask(final AdLifecycleTracker t)
	{
		tracker = t;
	}

	@Override
	public void run()
	{

		// Delegates to the tracker so that it decides whether ads are shown.
		tracker.tryShowAds();
	}
}
