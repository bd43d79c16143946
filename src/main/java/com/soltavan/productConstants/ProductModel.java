package com.soltavan.productConstants;

/** All products should be listed here. */
public enum ProductModel {
	Lite, Pro;

	/**
	 * Find the product tag for serializing and deserializing data.
	 * 
	 * @return The updated tag number.
	 */
	public int getModelNumber() throws IllegalArgumentException {
		// Tags start at 1, and fromModelNumber must return the same constant for each number here,
		// so edit both switches together.
		switch(this) {
		case Lite:
			return 1;
		case Pro:
			return 2;
		default:
			throw new IllegalArgumentException("Unhandled target " + this);
		}
	}

	/**
	 * Find a model constant based on a tag.
	 * 
	 * @param modelNumber
	 *            See model constants. These are listed in type definitions
	 *            crossrelating tsdw with toolhub.
	 * 
	 * @return The corresponding product model.
	 */
	public static ProductModel fromModelNumber(int modelNumber) throws IllegalArgumentException {
		// Any number other than 1 or 2, including 0 or a negative value, throws rather than
		// returning null.
		switch(modelNumber) {
		case 1:
			return Lite;
		case 2:
			return Pro;
		default:
			throw new IllegalArgumentException("Unhandled model number " + modelNumber);
		}
	}

	/**
	 * Find a model constant based on a tag.
	 * 
	 * @param modelNumber
	 *            See model constants. These are listed in type definitions
	 *            crossrelating tsdw with toolhub.
	 * 
	 * @return The corresponding product model.
	 */
	public static ProductModel fromModelNumber(String modelNumber) throws IllegalArgumentException, NumberFormatException {
		// Surrounding whitespace or a null string throws NumberFormatException before the lookup
		// runs.
		return fromModelNumber(Integer.parseInt(modelNumber));
	}
	
	public String toStringWithNumber() {
		// For Pro this gives "Pro(2)".
		return String.format("%s(%d)", this, getModelNumber());
	}
}
