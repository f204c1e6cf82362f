/*
 * Mutable description of one ad placement: user id, ad unit id, size, position and an intervals
 * value. The Builder fills fields on a single instance, and clone gives each caller a separate
 * copy to change.
 */
package com.zalvaza.ad.sdk;

public class ZUAdSlot implements Cloneable {
	public String userId;
	public String adUnitId;
	public int width, height;
	public int top, left;
	public int intervals;

	@Override
	public Object clone() {
		ZUAdSlot copy = null;
		try {
			copy = (ZUAdSlot) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return copy;
	}

	private ZUAdSlot() {}

	public static class Builder {
		public final ZUAdSlot adSlot = new ZUAdSlot();

		public Builder setAdUnitId(String adUnitId) {
			adSlot.adUnitId = adUnitId;
			return this;
		}

		public Builder setUserId(String userId) {
			adSlot.userId = userId;
			return this;
		}

		public Builder setWidth(int width) {
			adSlot.width = width;
			return this;
		}

		public Builder setHeight(int height) {
			adSlot.height = height;
			return this;
		}

		public Builder setLeft(int left) {
			adSlot.left = left;
			return this;
		}

		public Builder setTop(int top) {
			adSlot.top = top;
			return this;
		}

		public Builder setIntervals(int intervals) {
			adSlot.intervals = intervals;
			return this;
		}

		/**
		 * Returns the builder's own instance rather than a copy, so calling a setter after build
		 * changes the slot already handed out.
		 */
		public ZUAdSlot build() {
			return adSlot;
		}

	}
}
