package com.soltavan.util;

/**
 * Small class for handling two different values together where the type of them
 * are unknown
 * 
 * @param <A>
 *            First type
 * @param <B>
 *            Second type
 */
public class Pair<A, B> {
	private final A fFirst;
	private final B fSecond;

	/**
	 * Both values are stored as given, and null is accepted for either.
	 */
	public Pair(A first, B second) {
		fFirst = first;
		fSecond = second;
	}

	public A getFirst() {
		return fFirst;
	}

	public B getSecond() {
		return fSecond;
	}
}
