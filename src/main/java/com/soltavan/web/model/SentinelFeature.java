/*
 * Maps each named feature to a fixed integer id, exposed both as an int and widened to a long.
 * fromInt provides the reverse lookup.
 */
package com.soltavan.web.model;

/**
 * Enumeration for names of supported licensed features
 */
public enum SentinelFeature {
    Base(0),
    TrueSTUDIO_Premium(1001),
    TrueSTUDIO(1002),
    TrueINSPECTOR(1003),
    TrueVERIFIER(1004),
    TrueANALYZER(1005),
    TrueSTUDIO_Build(1006),
    TrueSTUDIO_CodeReview(1007),
    TrueSTUDIO_Debug(1008),
    TrueSTUDIO_Debug_ETM(1009),
    TrueSTUDIO_Debug_MTB(1010),
    TrueSTUDIO_Debug_SWV(1011),
    TrueSTUDIO_RTOS(1012),
    TrueSTUDIO_RuntimeAnalysis(1013),
    TrueSTUDIO_StaticAnalysis(1014),
    TrueSTUDIO_ProjectImporters(1015);
	
	private final int value;
	
	SentinelFeature(int value) {
		this.value = value;
	}
	
	public int getEmsId() {
		return value;
	}

	public long getHaspRteId() {
		return value;
	}
	
	/**
	 * Scans all constants linearly. An id with no constant, such as 999, throws
	 * IllegalArgumentException rather than returning null.
	 */
	public static SentinelFeature fromInt(int id) throws IllegalArgumentException {
		for (SentinelFeature feature : SentinelFeature.values()) {
			if (feature.getEmsId() == id) {
				return feature;
			}
		}
		throw new IllegalArgumentException("Unknown feature id " + id);
	}
	
	@Override
	public String toString() {
		// Appends the id to the constant name, for example TrueSTUDIO(1002).
		return super.toString() + "(" + value + ")";
	}
}
