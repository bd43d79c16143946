/*
 * Immutable record of one license: its number, build date string, numeric target, C2V data and a
 * user information message, all fixed in the constructor.
 */
package com.soltavan.web.model;

public class SoltavanLicenseInformation {

	private final LicenseNumber fLicenseNumber;
	private final String fProductBuildDate;
	/**
	 * Raw int, not checked here against ProductTarget's numbers 2, 5 and 6.
	 */
	private final int fProductTarget;
	private final String fC2VData;
	private final UserInformationMessage fUserInformation;

	public SoltavanLicenseInformation(
			LicenseNumber licenseNumber, 
			String productBuildDate,
			int productTarget,
			String C2VData,
			UserInformationMessage userInformation) { 
		
		fLicenseNumber = licenseNumber;
		fProductBuildDate = productBuildDate;
		fProductTarget = productTarget;
		fC2VData = C2VData;
		fUserInformation = userInformation;
	}
	
	public LicenseNumber getLicenseNumber() {
		return fLicenseNumber;
	}

	public String getProductBuildDate() {
		return fProductBuildDate;
	}

	public int getProductTarget() {
		return fProductTarget;
	}

	public String getC2VData() {
		return fC2VData;
	}

	public UserInformationMessage getUserInformation() {
		return fUserInformation;
	}
	

}
