/*
 * Shared singleton holding the screen size and the advert height, with speeds and a scale factor
 * derived from them. Width and height are 0 until set, which makes getCoefreal 0.
 */
package com.elsalor.games.tamatamapet;

public class Device {

	private int width;
	private int height;

	private int pubHeight;

	private static Device device;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public static Device getInstance() {
		if (device == null)
			device = new Device();
		return device;
	}

	public int getPubHeight() {
		return pubHeight;
	}

	public void setPubHeight(int pubHeight) {
		this.pubHeight = pubHeight;
	}

	public int speedLow() {
		// Integer division: a 480 px screen gives 1, 2 and 4 for low, normal and fast, and any
		// result below 1 is raised to 1.
		int k = height / 400;
		if (k <= 0)
			k = 1;
		return k;
	}

	public int speedNormal() {
		int k = height / 200;
		if (k <= 0)
			k = 1;
		return k;
	}

	public int speedFast() {
		int k = height / 100;
		if (k <= 0)
			k = 1;
		return k;
	}

	public double getCoefreal() {

		// Averages the scale against an 800x480 reference; 1280x720 gives (1.6 + 1.5) / 2 = 1.55.
		return ((double) width / 800 + (double) height / 480) / 2;
	}

}
