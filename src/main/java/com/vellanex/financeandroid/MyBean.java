package com.vellanex.financeandroid;

/** An item of a module's inner items; ScrollAdapter takes its label and icon from the application. */
public class MyBean {
}
