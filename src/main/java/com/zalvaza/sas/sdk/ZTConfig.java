/*
 * Mutable settings holder for the analytics facade, filled through a fluent builder whose setters
 * write into one shared instance. build hands back that same instance, so the builder and the
 * result stay linked. The fields are public and can also be set directly.
 */
package com.zalvaza.sas.sdk;

/**
 * Settings of the analytics SDK. An empty appId makes ZTSdk take the td_app_id from the config.
 */
public class ZTConfig {
	public String appId;
	public boolean debug;
	public String channel;

	public String getAppId() {
		return appId;
	}

	public boolean isDebug() {
		return debug;
	}

	public String getChannel() {
		return channel;
	}

	public static class Builder {
		public ZTConfig config = new ZTConfig();

		public Builder setAppId(String appId) {
			config.appId = appId;
			return this;
		}

		public Builder setDebug(boolean debug) {
			config.debug = debug;
			return this;
		}

		public Builder setChannel(String channel) {
			config.channel = channel;
			return this;
		}

		public ZTConfig build() {
			return config;
		}
	}
}
