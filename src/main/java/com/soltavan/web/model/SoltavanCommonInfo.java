/*
 * Holds client, operating system and product details shared by the subclasses
 * SoltavanLatestVersionRequest and SoltavanNewsFeedRequest. All seven fields are final and set
 * once in the constructor.
 */
package com.soltavan.web.model;

import com.soltavan.productConstants.ProductModel;
import com.soltavan.productConstants.ProductTarget;

public class SoltavanCommonInfo {

	private final String fClientId;
	/**
	 * Unlike the int targets in the other request classes, target and model are enums here;
	 * getTargetNumber and getModelNumber give their numbers.
	 */
	private final ProductTarget fProductTarget;
	private final ProductModel fProductModel;
	private final String fOsName;
	private final String fOsVersion;
	private final TSVersion fProductVersion;
	/**
	 * Kept as a plain string; nothing here parses it into a BuildDate.
	 */
	private final String fProductBuildDate;

	public SoltavanCommonInfo(
			String clientId, 
			ProductTarget productTarget, 
			ProductModel productModel,
			String osName, 
			String osVersion, 
			TSVersion productVersion, 
			String productBuildDate) {
		fClientId = clientId;
		fProductTarget = productTarget;
		fProductModel = productModel;
		fOsName = osName;
		fOsVersion = osVersion;
		fProductVersion = productVersion;
		fProductBuildDate = productBuildDate;
	}

	public String getClientId() {
		return fClientId;
	}

	public ProductTarget getProductTarget() {
		return fProductTarget;
	}

	public ProductModel getProductModel() {
		return fProductModel;
	}

	public String getOsName() {
		return fOsName;
	}

	public String getOsVersion() {
		return fOsVersion;
	}

	public TSVersion getProductVersion() {
		return fProductVersion;
	}

	public String getProductBuildDate() {
		return fProductBuildDate;
	}
}
