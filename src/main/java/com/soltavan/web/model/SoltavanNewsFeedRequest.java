/*
 * Adds an object version and two moments, started and updated, to the common client details. The
 * moments are stored as epoch seconds, and the getters rebuild them as UTC ZonedDateTime values.
 */
package com.soltavan.web.model;

import com.soltavan.productConstants.ProductModel;
import com.soltavan.productConstants.ProductTarget;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public class SoltavanNewsFeedRequest extends SoltavanCommonInfo {
	
	private final int fObjectVersion;
	
	/**
	 * Epoch second
	 */
	private final long fStarted;
	
	/**
	 * Epoch second
	 */
	private final long fUpdated;
	
	public SoltavanNewsFeedRequest(
			int objectVersion,
			String clientId, 
			ProductTarget productTarget, 
			ProductModel productModel,
			String osName, 
			String osVersion, 
			TSVersion productVersion, 
			String productBuildDate,
			java.time.ZonedDateTime started,
			java.time.ZonedDateTime updated) {
		super(clientId, productTarget, productModel, osName, osVersion, productVersion, productBuildDate);
		fObjectVersion = objectVersion;
		// toEpochSecond drops the zone and any sub-second part; a null argument throws
		// NullPointerException.
		fStarted = started.toEpochSecond();
		fUpdated = updated.toEpochSecond();
	}

	public ZonedDateTime getStarted() {
		// Always UTC: a time given as 14:00 at offset +02:00 comes back as 12:00Z, which is the
		// same instant.
		return ZonedDateTime.ofInstant(Instant.ofEpochSecond(fStarted), ZoneOffset.UTC);
	}

	public ZonedDateTime getUpdated() {
		return ZonedDateTime.ofInstant(Instant.ofEpochSecond(fUpdated), ZoneOffset.UTC);
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}
}
