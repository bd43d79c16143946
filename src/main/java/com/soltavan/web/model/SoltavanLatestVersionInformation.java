/*
 * Immutable description of a release: object version, version string, numeric target, build date
 * string and download link, all fixed at construction.
 */
package com.soltavan.web.model;

public class SoltavanLatestVersionInformation {

	private final int fObjectVersion;
	private final String fTsVersion;
	/**
	 * Plain int; ProductTarget.fromTargetNumber maps 2, 5 and 6 to TX, AVR and ARM and rejects any
	 * other value.
	 */
	private final int fTarget;
	private final String fBuildDate;
	private final String fDownloadLink;

	public SoltavanLatestVersionInformation(int objectVersion, String version, int target, String buildDate, String downloadLink) {
		fObjectVersion = objectVersion;
		fTsVersion = version;
		fTarget = target;
		fBuildDate = buildDate;
		fDownloadLink = downloadLink;
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}

	public String getTsVersion() {
		return fTsVersion;
	}

	public int getTarget() {
		return fTarget;
	}

	public String getBuildDate() {
		return fBuildDate;
	}

	public String getDownloadLink() {
		return fDownloadLink;
	}
}
