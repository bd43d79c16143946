/*
 * Immutable reply holding an object version and a client id string, both set once in the
 * constructor.
 */
package com.soltavan.web.model;

public class SoltavanClientIdResponse {
	
	private final int fObjectVersion;

	private final String fClientId;

	public SoltavanClientIdResponse(int objectVersion, String clientId) {
		fObjectVersion = objectVersion;
		fClientId = clientId;
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}

	public String getClientId() {
		return fClientId;
	}

}
