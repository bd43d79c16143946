/*
 * Checks the small lookup types: versions compare by numeric part, build-date strings read as UTC,
 * countries and user types are found by exact code or name with null for no match, feature numbers
 * map to constants, and the vendor code equals its bundled resource without line breaks.
 */
package com.soltavan.web.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Versions, build dates, countries, user types, features and the vendor code. */
public class LookupTest {

	@Test
	public void versionsSortNumerically() {
		TSVersion version = TSVersion.fromString("1.10.0");
		assertEquals("1.10.0", version.toString());
		assertFalse(version.isEmpty());
		// As text, 1.10.0 would sort before 1.9.5, so the positive result shows the middle part is
		// compared as the number 10 against 9.
		assertTrue(version.compareTo(TSVersion.fromString("1.9.5")) > 0);
		// A version string with only two parts, like a null string, yields an empty version
		// instead of an exception.
		assertTrue(TSVersion.fromString("1.2").isEmpty());
		assertTrue(TSVersion.fromString(null).isEmpty());
	}

	@Test
	public void buildDatesAreUtc() {
		BuildDate date = new BuildDate("20200131-1405");
		// The text 20200131-1405 reads as 14:05 on 31 January 2020 at offset zero.
		assertEquals(Instant.parse("2020-01-31T14:05:00Z"), date.toInstant());
		assertEquals("20200131-1405", date.toString());
		assertTrue(date.compareTo(new BuildDate("20200131-1406")) < 0);
	}

	@Test
	public void countries() {
		Country us = Country.findByCode("US");
		assertEquals("United States of America", us.getName());
		assertTrue(us.usesState());
		assertFalse(Country.findByName("Germany").usesState());
		assertTrue(us.isSameCountry(Country.findByName("United States of America")));
		assertFalse(us.isSameCountry(Country.findByCode("CA")));
		assertEquals("Saint Lucia", Country.findByCode("LC").getName());
		assertNull(Country.findByCode("QQ"));
		assertNull(Country.findByName("Atlantis"));
		List<Country> countries = Country.getCountries();
		// Sorting a copy by name, ignoring case, and comparing it with the original shows
		// getCountries already returns that order.
		List<Country> sorted = new ArrayList<>(countries);
		sorted.sort(Comparator.comparing(Country::getName, String.CASE_INSENSITIVE_ORDER));
		assertEquals(sorted, countries);
		assertEquals("Afghanistan", countries.get(0).getName());
	}

	@Test
	public void userTypes() {
		assertSame(UserType.STUDENT, UserType.findByName("Student"));
		assertEquals(List.of("Commercial", "Student", "Hobbyist", "Partner", "Distributor"), UserType.getNlsNames());
		assertSame(UserType.INTERNAL, UserType.findByName("Soltavan Internal"));
		// Name lookup is case sensitive, so the lower-case spelling finds nothing.
		assertNull(UserType.findByName("student"));
	}

	@Test
	public void featuresAndVendorCode() throws Exception {
		assertSame(SentinelFeature.TrueSTUDIO_Debug, SentinelFeature.fromInt(1008));
		assertThrows(IllegalArgumentException.class, () -> SentinelFeature.fromInt(999));
		String resource = new String(SentinelVendor.class.getResourceAsStream("/vendors/Soltavan.hvc").readAllBytes(),
				StandardCharsets.UTF_8);
		assertEquals(resource.replace("\n", ""), SentinelVendor.getVendorCode());
		// Makes sure the resource really holds line breaks, so the equality above actually tests
		// their removal.
		assertTrue(resource.contains("\n"));
	}
}
