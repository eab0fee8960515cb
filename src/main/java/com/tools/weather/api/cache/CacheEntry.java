/*
 * Base for cached models: it records when an entry was stored, and it reports the entry expired
 * once the entry's age passes a validity window, unless the entry is flagged as fresh from the
 * network.
 */
package com.tools.weather.api.cache;

public abstract class CacheEntry implements Expirable {
	/*默認緩存時長*/
	protected final static long DEFUALT_VAILD_DATA_TIME = 60 * 1000L * 15;

	private transient boolean isFromNetwork = true;
	protected long createTime;

	@Override
	public boolean isExpire() {
		// A network-fresh entry never expires. Math.abs makes a createTime later than now count by
		// its distance.
		return isFromNetwork() ?
				false : Math.abs(System.currentTimeMillis() - createTime) > provideDataVaildTime();
	}

	public boolean isFromNetwork() {
		return isFromNetwork;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setFromNetwork(boolean fromNetwork) {
		isFromNetwork = fromNetwork;
	}

	/**
	 * Default is 900000 ms (60 * 1000 * 15).
	 */
	public long provideDataVaildTime() {
		return DEFUALT_VAILD_DATA_TIME;
	}
}
