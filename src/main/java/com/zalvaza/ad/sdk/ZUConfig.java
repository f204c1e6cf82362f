/*
 * App-wide options holder: app id, debug flag and a texture-view flag that defaults to false.
 * Builder.build returns its own instance, so later setter calls change a config already built.
 * ZUSdk.initSdk reads all three.
 */
package com.zalvaza.ad.sdk;

public class ZUConfig {
	public String appId;
	public boolean debug;
	public boolean useTextureView = false;

	public String getAppId() {
		return appId;
	}

	public boolean isDebug() {
		return debug;
	}

	public boolean isUseTextureView() {
		return useTextureView;
	}

	public static class Builder {
		public ZUConfig config = new ZUConfig();

		public Builder setAppId(String appId) {
			config.appId = appId;
			return this;
		}

		public Builder setDebug(boolean debug) {
			config.debug = debug;
			return this;
		}

		public Builder setUseTextureView(boolean useTextureView) {
			config.useTextureView = useTextureView;
			return this;
		}

		public ZUConfig build() {
			return config;
		}
	}
}
