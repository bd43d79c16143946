/*
 * Loads a vendor code text once, when the class is first initialized, from a classpath resource
 * named after the vendor, and hands it out through a static getter.
 */
package com.soltavan.web.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class SentinelVendor {

	/**
	 * Read a single time during class initialization; holds null if reading the resource threw an
	 * IOException.
	 */
	private static final String VENDOR_CODE = getVendorCode("Soltavan");

	private static String getVendorCode(final String vendor) {
		final String vendorPath = "/vendors/" + vendor + ".hvc";
		final StringBuilder sb = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				SentinelVendor.class.getResourceAsStream(vendorPath), StandardCharsets.UTF_8));) {
			// Joins the lines with no separator, so any line breaks in the resource are dropped
			// from the result.
			do {
				final String line = reader.readLine();
				if (line == null) {
					break;
				}
				sb.append(line);
			} while (true);
			return sb.toString();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getVendorCode() {
		return VENDOR_CODE;
	}

}
