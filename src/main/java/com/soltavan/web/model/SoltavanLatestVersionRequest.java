/*
 * Extends the common client and product details with an object version and a growable list of
 * license numbers. Construct it with the details, then add licenses one by one through
 * putLicenseNumber, which returns this so calls can chain.
 */
package com.soltavan.web.model;

import com.soltavan.productConstants.ProductModel;
import com.soltavan.productConstants.ProductTarget;

import java.util.ArrayList;
import java.util.List;

public class SoltavanLatestVersionRequest extends SoltavanCommonInfo {

	/**
	 * This field is declared here, not in SoltavanCommonInfo, so the other common-info subclasses
	 * keep their own version.
	 */
	private final int fObjectVersion;
	private final List<LicenseNumber> fLicenseNumbers;

	public SoltavanLatestVersionRequest(
			int objectVersion,
			String clientId, 
			ProductTarget productTarget, 
			ProductModel productModel,
			String osName, 
			String osVersion, 
			TSVersion productVersion, 
			String productBuildDate) {
		super(clientId, productTarget, productModel, osName, osVersion, productVersion, productBuildDate);
		fObjectVersion = objectVersion;
		// Starts empty; ArrayList.add keeps duplicates and nulls as given.
		fLicenseNumbers = new ArrayList<>();
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}

	public SoltavanLatestVersionRequest putLicenseNumber(LicenseNumber licenseNumber) {
		fLicenseNumbers.add(licenseNumber);
		return this;
	}

	/**
	 * Returns the list itself, so a caller's changes alter this request.
	 */
	public List<LicenseNumber> getLicenseNumbers() {
		return fLicenseNumbers;
	}
}
