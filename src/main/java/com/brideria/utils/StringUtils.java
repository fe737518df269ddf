/*
 * Null-tolerant emptiness checks for strings.
 */
package com.brideria.utils;

public class StringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.equals("");
	}

	/**
	 * Also treats whitespace-only text such as "  " as empty.
	 */
	public static boolean isEmptyAndSpaces(String value) {
		return value == null || value.equals("") || value.trim().equals("");
	}
	
}
