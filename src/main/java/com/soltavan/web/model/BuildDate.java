/*
 * Wraps a build moment as a UTC Instant. It can be built from a ZonedDateTime or from a compact
 * minute-precision string, and it prints back in that same pattern. Equality, hashing and ordering
 * all use the instant alone.
 */
package com.soltavan.web.model;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class BuildDate implements Comparable<BuildDate> {
	private final static String FORMAT = "yyyyMMdd-HHmm";

	private final Instant fBuildDate;

	/**
	 * Only the instant is kept, so two dates for the same moment in different zones compare equal.
	 */
	public BuildDate(ZonedDateTime buildDate) {
		fBuildDate = buildDate.toInstant();
	}
	
	/**
	 * @param buildDate
	 *            string in format yyyyMMdd-HHmm
	 */
	public BuildDate(String buildDate) {
		// The trailing X in the pattern and the appended Z make the parser read the text as UTC,
		// which Instant::from needs to resolve a point in time.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(FORMAT + "X");
		fBuildDate = formatter.parse(buildDate + "Z", Instant::from);
	}

	public ZonedDateTime toZonedDateTime() {
		return ZonedDateTime.ofInstant(fBuildDate, ZoneOffset.UTC);
	}
	
	public Instant toInstant() {
		return fBuildDate;
	}

	@Override
	public String toString() {
		// Prints in UTC without seconds, so passing the result back to the string constructor
		// gives an equal BuildDate only when seconds and nanos were zero.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(FORMAT);

		return formatter.format(toZonedDateTime());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fBuildDate == null) ? 0 : fBuildDate.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof BuildDate))
			return false;
		BuildDate other = (BuildDate) obj;
		if (fBuildDate == null) {
			if (other.fBuildDate != null)
				return false;
		} else if (!fBuildDate.equals(other.fBuildDate))
			return false;
		return true;
	}

	@Override
	public int compareTo(BuildDate o) {
		if (o != null) {
			return fBuildDate.compareTo(o.toInstant());
		} else {
			return 0;
		}
	}
}
