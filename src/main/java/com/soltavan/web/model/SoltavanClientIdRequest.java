/*
 * Immutable request payload that pairs a product's version, build date string and numeric target
 * with a fingerprint and an object version; every field is set in the constructor and only read
 * afterwards.
 */
package com.soltavan.web.model;

public class SoltavanClientIdRequest {

	private final int fObjectVersion;
	private final TSVersion fProductVersion;
	private final String fProductBuildDate;
	/**
	 * ProductTarget.fromTargetNumber can map this to an enum, and it throws
	 * IllegalArgumentException for any value other than 2, 5 or 6.
	 */
	private final int fProductTarget;
	private final String fFingerprint;

	public SoltavanClientIdRequest(
			int objectVersion,
			TSVersion productVersion,
			String productBuildDate,
			int productTarget,
			String fingerprint) {
		fObjectVersion = objectVersion;
		fProductVersion = productVersion;
		fProductBuildDate = productBuildDate;
		fProductTarget = productTarget;
		fFingerprint = fingerprint;
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}

	public TSVersion getProductVersion() {
		return fProductVersion;
	}

	public String getProductBuildDate() {
		return fProductBuildDate;
	}

	public int getProductTarget() {
		return fProductTarget;
	}

	public String getFingerprint() {
		return fFingerprint;
	}

}
