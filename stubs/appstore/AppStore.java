/*
 * Stand-in for the app store that the purchase screens ask. It is not the store: every product
 * is unpaid unless a test's own call marks it paid.
 */
package appstore;

import java.util.HashSet;
import java.util.Set;

public class AppStore {
	private static final Set<String> paid = new HashSet<>();

	public static boolean isPurchased(String product) {
		return paid.contains(product);
	}

	/** For tests only: the store answers paid for this product from now on. */
	public static void markPaid(String product) {
		paid.add(product);
	}
}
