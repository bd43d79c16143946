/*
 * Builds a fixed, process-wide table of countries when the class is first loaded and answers
 * lookups from it. The static initializer calls initCountries, which sends every entry through
 * addCountry into two shared maps, one keyed by exact display name and one by code. Only after
 * that is the case-insensitive name comparator created. findByName and findByCode read those maps,
 * while getCountries copies the name map's values and sorts them with the comparator. Each map is
 * guarded by locking on the map object itself, and the constructor is private, so callers get
 * instances only through the lookups.
 */
package com.soltavan.web.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Country {

	/**
	 * Keyed by the exact display name, so lookups are case-sensitive: "France" finds an entry but
	 * "france" does not. A second entry with the same name would replace the first.
	 */
	private static Map<String, Country> fCountryNameMap = new HashMap<String, Country>();
	/**
	 * Keyed by the code string as passed to addCountry, for example "DE" for Germany. A repeated
	 * code would likewise replace the earlier entry.
	 */
	private static Map<String, Country> fCountryCodeMap = new HashMap<String, Country>();

	private final String fName;
	private final String fCode;
	/**
	 * Set from the second argument of addCountry. In the table, only CA and US pass true.
	 */
	private final boolean fUsesState;

	/**
	 * Orders countries by their names upper-cased with English rules, so letter case is ignored.
	 * It is assigned in the static block after initCountries, which never sorts anything itself.
	 */
	private static Comparator<Country> fNameComparator;

	static {
		// runs after the maps above have been created
		initCountries();
		fNameComparator = new Comparator<Country>() {
			@Override
			public int compare(Country country1, Country country2) {
				// Example: "Cambodia" and "Cabo Verde" become "CAMBODIA" and "CABO VERDE". At the
				// third letter, B sorts before M, so Cabo Verde comes first even though it is
				// added after Cambodia.
				String name1 = country1.fName.toUpperCase(Locale.ENGLISH);
				String name2 = country2.fName.toUpperCase(Locale.ENGLISH);
				return name1.compareTo(name2);
			}
		};
	}

	/**
	 * Private, so every instance comes from addCountry and the set of countries cannot be extended
	 * from outside the class.
	 */
	private Country (String name, String code, boolean usesState) {
		fName = name;
		fCode = code;
		fUsesState = usesState;
	}

	/**
	 * Creates one instance and registers that same object in both maps. As a result, findByName
	 * and findByCode for one country return the identical object.
	 */
	private static void addCountry(String code, boolean usesState, String name) {
		Country country = new Country(name, code, usesState);
		synchronized (fCountryNameMap) {
			fCountryNameMap.put(name, country);
		}
		synchronized (fCountryCodeMap) {
			fCountryCodeMap.put(code, country);
		}
	}

	/**
	 * Empties both maps first, so a rerun rebuilds the table instead of adding to stale entries.
	 * The listing order below does not matter for getCountries, which sorts its own copy.
	 */
	private static void initCountries() {
		synchronized (fCountryNameMap) {
			fCountryNameMap.clear();
		}
		synchronized (fCountryCodeMap) {
			fCountryCodeMap.clear();
		}

		addCountry("AF", false, "Afghanistan");
		addCountry("AL", false, "Albania");
		addCountry("DZ", false, "Algeria");
		addCountry("AD", false, "Andorra");
		addCountry("AO", false, "Angola");
		addCountry("AG", false, "Antigua and Barbuda");
		addCountry("AR", false, "Argentina");
		addCountry("AM", false, "Armenia");
		addCountry("AU", false, "Australia");
		addCountry("AT", false, "Austria");
		addCountry("AZ", false, "Azerbaijan");
		addCountry("BS", false, "Bahamas");
		addCountry("BH", false, "Bahrain");
		addCountry("BD", false, "Bangladesh");
		addCountry("BB", false, "Barbados");
		addCountry("BY", false, "Belarus");
		addCountry("BE", false, "Belgium");
		addCountry("BZ", false, "Belize");
		addCountry("BJ", false, "Benin");
		addCountry("BT", false, "Bhutan");
		addCountry("BO", false, "Bolivia");
		addCountry("BA", false, "Bosnia and Herzegovina");
		addCountry("BW", false, "Botswana");
		addCountry("BR", false, "Brazil");
		addCountry("BN", false, "Brunei");
		addCountry("BG", false, "Bulgaria");
		addCountry("BF", false, "Burkina Faso");
		addCountry("BI", false, "Burundi");
		addCountry("KH", false, "Cambodia");
		addCountry("CM", false, "Cameroon");
		addCountry("CA", true, "Canada");
		addCountry("CV", false, "Cabo Verde");
		addCountry("CF", false, "Central African Republic");
		addCountry("TD", false, "Chad");
		addCountry("CL", false, "Chile");
		addCountry("CN", false, "China");
		addCountry("CO", false, "Colombia");
		addCountry("KM", false, "Comoros");
		addCountry("CG", false, "Congo");
		addCountry("CR", false, "Costa Rica");
		addCountry("CI", false, "Cote D'Ivoire");
		addCountry("HR", false, "Croatia");
		addCountry("CU", false, "Cuba");
		addCountry("CY", false, "Cyprus");
		addCountry("CZ", false, "Czech Republic");
		addCountry("DK", false, "Denmark");
		addCountry("DJ", false, "Djibouti");
		addCountry("DM", false, "Dominica");
		addCountry("DO", false, "Dominican Republic");
		addCountry("EC", false, "Ecuador");
		addCountry("EG", false, "Egypt");
		addCountry("SV", false, "El Salvador");
		addCountry("GQ", false, "Equatorial Guinea");
		addCountry("ER", false, "Eritrea");
		addCountry("EE", false, "Estonia");
		addCountry("ET", false, "Ethiopia");
		addCountry("FJ", false, "Fiji");
		addCountry("FI", false, "Finland");
		addCountry("FR", false, "France");
		addCountry("GA", false, "Gabon");
		addCountry("GM", false, "Gambia");
		addCountry("GE", false, "Georgia");
		addCountry("DE", false, "Germany");
		addCountry("GH", false, "Ghana");
		addCountry("GR", false, "Greece");
		addCountry("GD", false, "Grenada");
		addCountry("GT", false, "Guatemala");
		addCountry("GN", false, "Guinea");
		addCountry("GW", false, "Guinea Bissau");
		addCountry("GY", false, "Guyana");
		addCountry("HT", false, "Haiti");
		addCountry("HN", false, "Honduras");
		addCountry("HK", false, "Hong Kong");
		addCountry("HU", false, "Hungary");
		addCountry("IS", false, "Iceland");
		addCountry("IN", false, "India");
		addCountry("ID", false, "Indonesia");
		addCountry("IE", false, "Ireland");
		addCountry("IL", false, "Israel");
		addCountry("IT", false, "Italy");
		addCountry("JM", false, "Jamaica");
		addCountry("JP", false, "Japan");
		addCountry("JO", false, "Jordan");
		addCountry("KZ", false, "Kazakhstan");
		addCountry("KE", false, "Kenya");
		addCountry("KI", false, "Kiribati");
		addCountry("XK", false, "Kosovo");
		addCountry("KW", false, "Kuwait");
		addCountry("KG", false, "Kyrgyzstan");
		addCountry("LA", false, "Laos");
		addCountry("LV", false, "Latvia");
		addCountry("LB", false, "Lebanon");
		addCountry("LS", false, "Lesotho");
		addCountry("LR", false, "Liberia");
		addCountry("LY", false, "Libya");
		addCountry("LI", false, "Liechtenstein");
		addCountry("LT", false, "Lithuania");
		addCountry("LU", false, "Luxembourg");
		addCountry("MK", false, "Macedonia");
		addCountry("MG", false, "Madagascar");
		addCountry("MW", false, "Malawi");
		addCountry("MY", false, "Malaysia");
		addCountry("MV", false, "Maldives");
		addCountry("ML", false, "Mali");
		addCountry("MT", false, "Malta");
		addCountry("MH", false, "Marshall Islands");
		addCountry("MR", false, "Mauritania");
		addCountry("MU", false, "Mauritius");
		addCountry("MX", false, "Mexico");
		addCountry("FM", false, "Micronesia");
		addCountry("MD", false, "Moldova");
		addCountry("MC", false, "Monaco");
		addCountry("MN", false, "Mongolia");
		addCountry("ME", false, "Montenegro");
		addCountry("MA", false, "Morocco");
		addCountry("MZ", false, "Mozambique");
		addCountry("MM", false, "Myanmar");
		addCountry("NA", false, "Namibia");
		addCountry("NR", false, "Nauru");
		addCountry("NP", false, "Nepal");
		addCountry("NL", false, "Netherlands");
		addCountry("NZ", false, "New Zealand");
		addCountry("NI", false, "Nicaragua");
		addCountry("NE", false, "Niger");
		addCountry("NG", false, "Nigeria");
		addCountry("NO", false, "Norway");
		addCountry("OM", false, "Oman");
		addCountry("PK", false, "Pakistan");
		addCountry("PW", false, "Palau");
		addCountry("PA", false, "Panama");
		addCountry("PG", false, "Papua New Guinea");
		addCountry("PY", false, "Paraguay");
		addCountry("PE", false, "Peru");
		addCountry("PH", false, "Philippines");
		addCountry("PL", false, "Poland");
		addCountry("PT", false, "Portugal");
		addCountry("QA", false, "Qatar");
		addCountry("RO", false, "Romania");
		addCountry("RU", false, "Russian Federation");
		addCountry("RW", false, "Rwanda");
		addCountry("KN", false, "Saint Kitts and Nevis");
		addCountry("LC", false, "Saint Lucia");
		addCountry("VC", false, "Saint Vincent and the Grenadines");
		addCountry("WS", false, "Samoa");
		addCountry("SM", false, "San Marino");
		addCountry("ST", false, "Sao Tome and Principe");
		addCountry("SA", false, "Saudi Arabia");
		addCountry("SN", false, "Senegal");
		addCountry("RS", false, "Serbia");
		addCountry("SC", false, "Seychelles");
		addCountry("SL", false, "Sierra Leone");
		addCountry("SG", false, "Singapore");
		addCountry("SK", false, "Slovakia");
		addCountry("SI", false, "Slovenia");
		addCountry("SB", false, "Solomon Islands");
		addCountry("SO", false, "Somalia");
		addCountry("ZA", false, "South Africa");
		addCountry("KR", false, "South Korea");
		addCountry("SS", false, "South Sudan");
		addCountry("ES", false, "Spain");
		addCountry("LK", false, "Sri Lanka");
		addCountry("SD", false, "Sudan");
		addCountry("SR", false, "Suriname");
		addCountry("SZ", false, "Swaziland");
		addCountry("SE", false, "Sweden");
		addCountry("CH", false, "Switzerland");
		addCountry("SY", false, "Syrian");
		addCountry("TW", false, "Taiwan");
		addCountry("TJ", false, "Tajikistan");
		addCountry("TZ", false, "Tanzania");
		addCountry("TH", false, "Thailand");
		addCountry("TG", false, "Togo");
		addCountry("TO", false, "Tonga");
		addCountry("TT", false, "Trinidad and Tobago");
		addCountry("TN", false, "Tunisia");
		addCountry("TR", false, "Turkey");
		addCountry("TM", false, "Turkmenistan");
		addCountry("TV", false, "Tuvalu");
		addCountry("UG", false, "Uganda");
		addCountry("UA", false, "Ukraine");
		addCountry("AE", false, "United Arab Emirates");
		addCountry("GB", false, "United Kingdom");
		addCountry("US", true,  "United States of America");
		addCountry("UY", false, "Uruguay");
		addCountry("UZ", false, "Uzbekistan");
		addCountry("VU", false, "Vanuatu");
		addCountry("VE", false, "Venezuela");
		addCountry("VN", false, "Viet Nam");
		addCountry("YE", false, "Yemen");
		addCountry("ZM", false, "Zambia");
		addCountry("ZW", false, "Zimbabwe");
	}

	/**
	 * Compares codes only, whereas equals also compares the name and the flag. Passing null throws
	 * NullPointerException at the getCode call.
	 */
	public boolean isSameCountry(Country country) {
		return this.fCode.equals(country.getCode());
	}

	public String getName() {
		return fName;
	}

	public String getCode() {
		return fCode;
	}

	public boolean usesState() {
		return fUsesState;
	}

	/**
	 * Returns null when no country has exactly this name.
	 */
	public static Country findByName(String name) {
		Country country = null;
		synchronized(fCountryNameMap) {
			country = fCountryNameMap.get(name);
		}
		return country;
	}

	/**
	 * Returns null when the code is not in the table. Matching is exact, so "de" does not find
	 * Germany.
	 */
	public static Country findByCode(String code) {
		Country country = null;
		synchronized(fCountryCodeMap) {
			country = fCountryCodeMap.get(code);
		}
		return country;
	}

	/**
	 * Copies the values while holding the name-map lock and sorts the copy after releasing it, so
	 * the lock is held only for the copy. The caller receives a new list, and changes to it never
	 * reach the shared maps.
	 */
	public static List<Country> getCountries() {
		List<Country> countries = null;
		synchronized(fCountryNameMap) {
			countries = new ArrayList<Country>(fCountryNameMap.values());
		}
		Collections.sort(countries, fNameComparator);
		return countries;
	}

	@Override
	public int hashCode() {
		// Mixes code, name and flag with the usual multiply-by-31 scheme; 1231 and 1237 are the
		// values Boolean.hashCode gives for true and false. It covers exactly the fields equals
		// compares, so equal countries hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fCode == null) ? 0 : fCode.hashCode());
		result = prime * result + ((fName == null) ? 0 : fName.hashCode());
		result = prime * result + (fUsesState ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Country))
			return false;
		Country other = (Country) obj;
		// Each field is compared null-safely, and all three must match for the countries to be
		// equal.
		if (fCode == null) {
			if (other.fCode != null)
				return false;
		} else if (!fCode.equals(other.fCode))
			return false;
		if (fName == null) {
			if (other.fName != null)
				return false;
		} else if (!fName.equals(other.fName))
			return false;
		if (fUsesState != other.fUsesState)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Returns only the display name, so a list of countries renders as plain names.
		return fName;
	}

	
}
