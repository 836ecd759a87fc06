/*
 * Stand-in for the AdMob SDK's ad request (com.google.ads, the old SDK that no registry serves).
 */
package com.google.ads;

public class AdRequest {
}
