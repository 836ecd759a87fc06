/*
 * Stand-in for the AdMob SDK's ad sizes (com.google.ads, the old SDK that no registry serves).
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
