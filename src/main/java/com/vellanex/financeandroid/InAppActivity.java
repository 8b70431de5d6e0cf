package com.vellanex.financeandroid;

/** The purchase screen for the kindle market. */
public class InAppActivity extends MasterInAppClass {
}
