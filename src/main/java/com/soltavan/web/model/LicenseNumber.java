package com.soltavan.web.model;

/**
 * A license number as the license server issues it. Equal numbers are equal objects, so a
 * license number works as a map key after a trip over the network.
 */
public class LicenseNumber {

	private final String fRawNumber;

	public LicenseNumber(String rawNumber) {
		fRawNumber = rawNumber;
	}

	public String getRawNumber() {
		return fRawNumber;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fRawNumber == null) ? 0 : fRawNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof LicenseNumber))
			return false;
		LicenseNumber other = (LicenseNumber) obj;
		if (fRawNumber == null) {
			if (other.fRawNumber != null)
				return false;
		} else if (!fRawNumber.equals(other.fRawNumber))
			return false;
		return true;
	}
}
