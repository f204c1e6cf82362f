/*
 * Mutable settings holder with a fluent builder. Each setter writes straight into one shared
 * instance, so build returns that same object, and later setter calls on the builder still change
 * it.
 */
package com.zalvaza.dmp.sdk;

/**
 * Settings handed to ZDSdk.initSdk; EventManager reads the channel and the debug switch.
 */
public class ZDConfig {
	public String appId;
	public String channel;
	public boolean debug;

	public String getChannel() {
		return channel;
	}

	public boolean isDebug() {
		return debug;
	}

	public static class Builder {
		public ZDConfig config = new ZDConfig();

		public Builder setChannel(String channel) {
			config.channel = channel;
			return this;
		}

		public Builder setAppId(String appId) {
			config.appId = appId;
			return this;
		}

		public Builder setDebug(boolean debug) {
			config.debug = debug;
			return this;
		}

		public ZDConfig build() {
			return config;
		}
	}
}
