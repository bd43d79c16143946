package com.soltavan.productConstants;

/** All products should be listed here. */
public enum ProductTarget {
	ARM, AVR, TX;

	/**
	 * Find the product tag for serializing and deserializing data.
	 * 
	 * @return The updated tag number.
	 */
	public int getTargetNumber() throws IllegalArgumentException {
		// The ordinal order (ARM, AVR, TX) differs from the tag order (6, 5, 2), so never
		// serialize ordinal() in place of this number.
		switch(this) {
		case ARM:
			return ProductDefinition.TARGET_ARM;
		case AVR:
			return ProductDefinition.TARGET_AVR;
		case TX:
			return ProductDefinition.TARGET_TX;
		default:
			throw new IllegalArgumentException("Unhandled target " + this);
		}
	}

	/**
	 * Find a target constant based on a tag.
	 * 
	 * @param targetNumber
	 *            See target constants. These are listed in type definitions
	 *            crossrelating tsdw with toolhub.
	 * 
	 * @return The corresponding product target.
	 */
	public static ProductTarget fromTargetNumber(int targetNumber) throws IllegalArgumentException {
		// Case labels use the shared constants so the forward and reverse mappings cannot drift
		// apart.
		switch(targetNumber) {
		case ProductDefinition.TARGET_ARM:
			return ARM;
		case ProductDefinition.TARGET_AVR:
			return AVR;
		case ProductDefinition.TARGET_TX:
			return TX;
		default:
			throw new IllegalArgumentException("Unhandled target number " + targetNumber);
		}
	}

	/**
	 * Find a target constant based on a tag.
	 * 
	 * @param targetNumber
	 *            See target constants. These are listed in type definitions
	 *            crossrelating tsdw with toolhub.
	 * 
	 * @return The corresponding product target.
	 */
	public static ProductTarget fromTargetNumber(String targetNumber) throws IllegalArgumentException, NumberFormatException {
		// A null or non-numeric string throws NumberFormatException; an unknown number throws
		// IllegalArgumentException.
		return fromTargetNumber(Integer.parseInt(targetNumber));
	}
	
	public String toStringWithNumber() {
		// For ARM this gives "ARM(6)".
		return String.format("%s(%d)", this, getTargetNumber());
	}
}
