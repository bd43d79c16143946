package com.soltavan.productConstants;

/** This class holds common information where all products should be listed. */
public class ProductDefinition {
	/**
	 * These numbers are wire tags, so changing one breaks data already serialized with it;
	 * ProductTarget maps them both ways.
	 */
	public static final int TARGET_TX = 2;
	public static final int TARGET_AVR = 5;
	public static final int TARGET_ARM = 6;
}
