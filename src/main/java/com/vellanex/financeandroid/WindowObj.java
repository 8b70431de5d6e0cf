/*
 * Holds the module list in a public field that callers add to directly.
 */
package com.vellanex.financeandroid;

import java.util.ArrayList;

/** The content of the current subject: its modules. */
public class WindowObj {
	public ArrayList<AppBean> appobj = new ArrayList<>();
}
