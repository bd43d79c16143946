/*
 * Immutable pair of a license number and its C2V data string, both set only in the constructor.
 */
package com.soltavan.web.model;

public class SoltavanLicenseUpdateInformation {

	private final LicenseNumber fLicenseNumber;
	private final String fC2VData;

	public SoltavanLicenseUpdateInformation(
			LicenseNumber licenseNumber, 
			String C2VData) { 
		
		fLicenseNumber = licenseNumber;
		fC2VData = C2VData;
	}
	
	public LicenseNumber getLicenseNumber() {
		return fLicenseNumber;
	}

	public String getC2VData() {
		return fC2VData;
	}

}
