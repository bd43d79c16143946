/*
 * Immutable major.minor.bugfix version built only through fromString, with 0.0.0 standing for
 * absent or unparseable text. Equality, hashing and ordering all use the three numbers, so
 * versions work as map keys and sort numerically rather than as strings.
 */
package com.soltavan.web.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TSVersion implements Comparable<TSVersion> {

	private final int fMajor;
	private final int fMinor;
	private final int fBugfix;

	private static final TSVersion DEFAULT = new TSVersion(0, 0, 0);

	/**
	 * Needs exactly three dot-separated digit runs spanning the whole string: "1.2.3" matches,
	 * while "1.2" and "1.2.3-rc" fall through to DEFAULT.
	 */
	private static final Pattern VERSION_PATTERN = Pattern.compile("([0-9]+)\\.([0-9]+)\\.([0-9]+)");

	private TSVersion(final int major, final int minor, final int bugfix) {
		this.fMajor = major;
		this.fMinor = minor;
		this.fBugfix = bugfix;
	}

	public static TSVersion fromString(final String versionString) {
		if (versionString == null) {
			return DEFAULT;
		}
		final Matcher m = VERSION_PATTERN.matcher(versionString);
		if (m.matches() && m.groupCount() == 3) {
			int major  = 0;
			int minor  = 0;
			int bug    = 0;
			try {
				major = Integer.parseInt(m.group(1));
				minor = Integer.parseInt(m.group(2));
				bug   = Integer.parseInt(m.group(3));
			} catch (final NumberFormatException e) {
				e.printStackTrace();
			}
			return new TSVersion(major, minor, bug);
		}
		return DEFAULT;
	}

	/**
	 * True for 0.0.0 whether it came from null, from bad input, or from the literal text "0.0.0".
	 */
	public boolean isEmpty() {
		if (this.equals(DEFAULT)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return String.format("%d.%d.%d", fMajor, fMinor, fBugfix);
	}

	public int getMajor() {
		return fMajor;
	}

	public int getMinor() {
		return fMinor;
	}

	public int getBugfix() {
		return fBugfix;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + fBugfix;
		result = prime * result + fMajor;
		result = prime * result + fMinor;
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof TSVersion)) {
			return false;
		}
		final TSVersion other = (TSVersion) obj;
		if (fBugfix != other.fBugfix) {
			return false;
		}
		if (fMajor != other.fMajor) {
			return false;
		}
		if (fMinor != other.fMinor) {
			return false;
		}
		return true;
	}

	@Override
	public int compareTo(final TSVersion other) {
		// Compares the fields most significant first, so 1.10.0 sorts after 1.9.5 even though it
		// would sort before it as text.
		if (fMajor == other.fMajor) {
			if (fMinor == other.fMinor) {
				if (fBugfix == other.fBugfix) {
					return 0;
				} else {
					return Integer.compare(fBugfix, other.fBugfix);
				}
			} else {
				return Integer.compare(fMinor, other.fMinor);
			}
		} else {
			return Integer.compare(fMajor, other.fMajor);
		}
	}

}
