/*
 * Gathers license information entries under one object version; putInformation appends in call
 * order and returns this so adds can chain.
 */
package com.soltavan.web.model;

import java.util.ArrayList;
import java.util.List;

public class SoltavanLicenseInformationFile {
	private final int fObjectVersion;

	private final List<SoltavanLicenseInformation> fLicenseInformations;

	public SoltavanLicenseInformationFile(int objectVersion) {
		fObjectVersion = objectVersion;
		fLicenseInformations = new ArrayList<>();
	}

	public SoltavanLicenseInformationFile putInformation(SoltavanLicenseInformation info) {
		fLicenseInformations.add(info);
		return this;
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List<SoltavanLicenseInformation> getInformationList() {
		return fLicenseInformations;
	}
}
