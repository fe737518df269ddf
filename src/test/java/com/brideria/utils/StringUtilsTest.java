/*
 * Pins the two emptiness checks: both count null and "" as empty, but only isEmptyAndSpaces also
 * counts whitespace-only text as empty.
 */
package com.brideria.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

	@Test
	public void emptinessOfNullEmptySpacesAndText() {
		assertTrue(StringUtils.isEmpty(null));
		assertTrue(StringUtils.isEmpty(""));
		assertFalse(StringUtils.isEmpty("  "));
		assertFalse(StringUtils.isEmpty("idea"));

		assertTrue(StringUtils.isEmptyAndSpaces(null));
		assertTrue(StringUtils.isEmptyAndSpaces(""));
		assertTrue(StringUtils.isEmptyAndSpaces("  "));
		// Surrounding spaces don't make real text empty.
		assertFalse(StringUtils.isEmptyAndSpaces(" idea "));
	}

}
