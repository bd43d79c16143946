/*
 * Checks that product models and targets convert to and from their wire numbers in both
 * directions, print as name plus number in parentheses, and reject any number that matches no
 * constant with an IllegalArgumentException.
 */
package com.soltavan.productConstants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Product tags to and from their wire numbers. */
public class ProductTagTest {

	@Test
	public void tagsMapBothWays() {
		// Round-tripping every constant shows each wire number is unique, because two constants
		// sharing one number would make one of these lookups return the wrong constant.
		for (ProductModel model : ProductModel.values()) {
			assertEquals(model, ProductModel.fromModelNumber(model.getModelNumber()));
		}
		for (ProductTarget target : ProductTarget.values()) {
			assertEquals(target, ProductTarget.fromTargetNumber(target.getTargetNumber()));
		}
		assertEquals(ProductModel.Pro, ProductModel.fromModelNumber("2"));
		assertEquals(ProductTarget.ARM, ProductTarget.fromTargetNumber("6"));
		assertEquals("Lite(1)", ProductModel.Lite.toStringWithNumber());
		assertEquals("TX(2)", ProductTarget.TX.toStringWithNumber());
	}

	@Test
	public void unknownNumberThrows() {
		assertThrows(IllegalArgumentException.class, () -> ProductModel.fromModelNumber(3));
		assertThrows(IllegalArgumentException.class, () -> ProductTarget.fromTargetNumber("1"));
	}
}
