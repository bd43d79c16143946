/*
 * Immutable request payload: an object version, a build date string, a numeric product target and
 * C2V data, all set once in the constructor and read back through getters.
 */
package com.soltavan.web.model;

public class SoltavanCanEvaluateRequest {

	private final int fObjectVersion;
	private final String fProductBuildDate;
	/**
	 * Raw int; nothing here checks it against ProductTarget's numbers.
	 */
	private final int fProductTarget;
	
	private final String fC2VData;

	public SoltavanCanEvaluateRequest(
			int objectVersion, 
			String productBuildDate, 
			int productTarget,
			String C2VData) { 
		
		fObjectVersion = objectVersion;
		fProductBuildDate = productBuildDate;
		fProductTarget = productTarget;
		fC2VData = C2VData;
	}

	public int getObjectVersion() {
		return fObjectVersion;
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

}
