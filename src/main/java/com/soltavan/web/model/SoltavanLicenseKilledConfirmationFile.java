/*
 * Records one of three kill statuses per license number, under an object version. The constructor
 * copies the given map into a list of private key/value pairs. getKilledLicenseNumbers turns that
 * list back into a new HashMap on every call.
 */
package com.soltavan.web.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoltavanLicenseKilledConfirmationFile {
	public enum LicenseKillStatus {
		AllowReactivate,
		Returned,
		NoChange
	}
	
	/**
	 * Private nested type, distinct from com.soltavan.util.Pair.
	 */
	private static class Pair {
		public final LicenseNumber k;
		public final LicenseKillStatus v;
		
		public Pair(LicenseNumber k, LicenseKillStatus v) {
			this.k = k; this.v = v;
		}		
	};
			
	private final int fObjectVersion;
	private final List<Pair> fKilledLicenseNumbers;
	
	public SoltavanLicenseKilledConfirmationFile(
			int objectVersion, 
			Map<LicenseNumber, LicenseKillStatus> killedLicenseNumbers) {
		fObjectVersion = objectVersion;
		fKilledLicenseNumbers = new ArrayList<>();
		// List order follows the given map's iteration order; a null map throws
		// NullPointerException.
		for(Map.Entry<LicenseNumber, LicenseKillStatus> killed: killedLicenseNumbers.entrySet()) {
			fKilledLicenseNumbers.add(new Pair(killed.getKey(), killed.getValue()));
		}
	}

	public int getObjectVersion() {
		return fObjectVersion;
	}

	public Map<LicenseNumber, LicenseKillStatus> getKilledLicenseNumbers() {
		// A fresh map each call, so edits to it leave this object unchanged.
		Map<LicenseNumber, LicenseKillStatus> map = new HashMap<LicenseNumber, LicenseKillStatus>();
		for(Pair p: fKilledLicenseNumbers) {
			map.put(p.k, p.v);
		}
		return map;
	}
}
