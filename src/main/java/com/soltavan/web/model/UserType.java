/*
 * Fixed set of user categories acting as a typed enumeration with lookup by name. Each constant
 * registers itself in the static map, and in the visible list if it is visible, while it is being
 * constructed. So findByName and getNlsNames only see constants whose initializers have already
 * run. The two collections are declared above the constants so that they exist before the
 * constructors use them.
 */
package com.soltavan.web.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserType {

	private final boolean visible;
	private final String internalName;
	private final String nlsName;

	/**
	 * Keyed by the display name, and also by the internal name when the two differ; the first
	 * registration of a name wins.
	 */
	private static final Map<String, UserType> userTypeMap = new HashMap<>();
	/**
	 * Keeps declaration order, which is the order in which getNlsNames returns the names.
	 */
	private static final List<UserType> visibleUserTypes = new ArrayList<>();

	public static final UserType COMMERCIAL = new UserType("Commercial", "Commercial", true);
	public static final UserType STUDENT    = new UserType("Student", "Student", true);
	public static final UserType HOBBYIST   = new UserType("Hobbyist", "Hobbyist", true);
	public static final UserType PARTNER    = new UserType("Partner", "Partner", true);
	public static final UserType DISTRIBUTOR = new UserType("Distributor", "Distributor", true);
	/**
	 * Not visible, so getNlsNames leaves it out, yet findByName still returns it.
	 */
	public static final UserType INTERNAL   = new UserType("Soltavan Internal", "Soltavan Internal", false);

	private UserType(final String internalName, final String nlsName, final boolean visible) {
		this.nlsName      = nlsName;
		this.internalName = internalName;
		this.visible      = visible;
		// A later instance whose display name is already registered is still built but is never
		// added to either collection.
		if (!userTypeMap.containsKey(nlsName)) {
			userTypeMap.put(nlsName, this);
			if (!nlsName.equals(internalName)) {
				userTypeMap.put(internalName, this);
			}
			if (this.visible) {
				visibleUserTypes.add(this);
			}
		}
	}

	/**
	 * Returns a new list on every call, so callers can change it without touching the shared
	 * registry.
	 */
	public static List<String> getNlsNames() {
		final List<String> nlsNames = new ArrayList<>(visibleUserTypes.size());
		for (final UserType userType : visibleUserTypes) {
			nlsNames.add(userType.nlsName);
		}
		return nlsNames;
	}

	/**
	 * Matching is exact and case-sensitive; an unknown name gives null.
	 */
	public static UserType findByName(final String name) {
		return userTypeMap.get(name);
	}

	public String getNlsName() {
		return this.nlsName;
	}

	public String getInternalName() {
		return this.internalName;
	}

	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public String toString() {
		return "UserType [visible=" + this.visible + ", internalName=" + this.internalName + ", nlsName="
				+ this.nlsName + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.internalName == null ? 0 : this.internalName.hashCode());
		result = prime * result + (this.nlsName == null ? 0 : this.nlsName.hashCode());
		result = prime * result + (this.visible ? 1231 : 1237);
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
		if (!(obj instanceof UserType)) {
			return false;
		}
		final UserType other = (UserType) obj;
		if (this.internalName == null) {
			if (other.internalName != null) {
				return false;
			}
		} else if (!this.internalName.equals(other.internalName)) {
			return false;
		}
		if (this.nlsName == null) {
			if (other.nlsName != null) {
				return false;
			}
		} else if (!this.nlsName.equals(other.nlsName)) {
			return false;
		}
		if (this.visible != other.visible) {
			return false;
		}
		return true;
	}

}
