/*
 * Supplies random 64-bit nonces from one shared SecureRandom; any long, negative included, can
 * result.
 */
package com.elsalor.games.billing;

import java.security.SecureRandom;

public class Security {

	private static final SecureRandom RANDOM = new SecureRandom();

	/*
	 * Nonce sent with GET_PURCHASE_INFORMATION
	 */

	public static long generateNonce() {
		return RANDOM.nextLong();
	}

}
