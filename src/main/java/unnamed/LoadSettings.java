/*
 * A plain mutable holder for ten loading settings, with a getter and a setter for each one and no
 * checks of any kind. Every field starts at its Java default of 0 or false until its setter runs.
 */
package unnamed;

public class LoadSettings {
	
	
	public int priority;
	public boolean  visible;
	public boolean  cacheable;
	public int timeout;
	public boolean  pinned;
	public int retryCount;
	public int maxSize;
	public int quality;
	public boolean  enabled;
	public boolean  loading;





	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isPinned() {
		return this.pinned;
	}

	/**
	 * Stores any int as given, so zero and negative values are kept without change.
	 */
	public void setQuality(int quality) {
		this.quality = quality;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
	}

	public int getQuality() {
		return this.quality;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public int getTimeout() {
		return this.timeout;
	}

	public boolean isCacheable() {
		return this.cacheable;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getMaxSize() {
		return this.maxSize;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public boolean isLoading() {
		return this.loading;
	}

	/**
	 * Nothing here interprets the timeout or retry values; they are only stored for whatever code
	 * reads them.
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getPriority() {
		return this.priority;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
}
