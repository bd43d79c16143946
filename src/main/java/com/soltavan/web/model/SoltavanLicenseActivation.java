/*
 * Pairs one license number with its list of V2C strings, both kept exactly as passed in.
 */
package com.soltavan.web.model;

import java.util.List;

public class SoltavanLicenseActivation {
	private final LicenseNumber fLicenseNumber;
	private final List<String> fOrderedV2CDatas; // from target model number asc order sorted V2C json strings

	public SoltavanLicenseActivation(
			LicenseNumber licenseNumber,
			List<String> orderedV2CDatas) {
		fLicenseNumber = licenseNumber;
		// The list is stored by reference, not copied, so later changes to the caller's list show
		// through here.
		fOrderedV2CDatas = orderedV2CDatas;
	
	}
	
	public LicenseNumber getLicenseNumber() {
		return fLicenseNumber;
	}
	
	public List<String> getOrderedV2CDatas() {
		return fOrderedV2CDatas;
	}
}
