/*
 * Holds license update entries under one object version; putInformation appends and returns this
 * for chaining.
 */
package com.soltavan.web.model;

import java.util.ArrayList;
import java.util.List;

public class SoltavanLicenseUpdateInformationFile {
	private final int fObjectVersion;

	private final List<SoltavanLicenseUpdateInformation> fLicenseInformations;

	public SoltavanLicenseUpdateInformationFile(int objectVersion) {
		fObjectVersion = objectVersion;
		fLicenseInformations = new ArrayList<>();
	}

	public SoltavanLicenseUpdateInformationFile putInformation(SoltavanLicenseUpdateInformation info) {
		fLicenseInformations.add(info);
		return this;
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}

	/**
	 * Returns the internal list directly, in the order entries were added.
	 */
	public List<SoltavanLicenseUpdateInformation> getInformationList() {
		return fLicenseInformations;
	}
}
