/*
 * Collects activations under one object version. Start with the version, then append with
 * putActivation, which returns this for chaining.
 */
package com.soltavan.web.model;

import java.util.ArrayList;
import java.util.List;

public class SoltavanLicenseActivationFile {
	private final int fObjectVersion;

	private final List<SoltavanLicenseActivation> fActivations;

	public SoltavanLicenseActivationFile(int objectVersion) {
		fObjectVersion = objectVersion;
		fActivations = new ArrayList<>();
	}

	public SoltavanLicenseActivationFile putActivation(SoltavanLicenseActivation activation) {
		fActivations.add(activation);
		return this;
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}

	/**
	 * Returns the live list in insertion order, not a copy.
	 */
	public List<SoltavanLicenseActivation> getActivationList() {
		return fActivations;
	}
}
