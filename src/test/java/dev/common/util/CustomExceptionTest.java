/*
 * Checks the cause chain. getRootCause walks through nested wrappers to the innermost cause,
 * toString reports that root, and an exception with no cause is its own root.
 */
package dev.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CustomExceptionTest {

	@Test
	public void nestedChainReachesInnermostCause() {
		IllegalStateException root = new IllegalStateException("root");
		CustomException inner = new CustomException("inner", root);
		CustomException outer = new CustomException("outer", inner);
		assertSame(root, outer.getRootCause());
		assertEquals(root.toString(), outer.toString());
		assertEquals("outer", outer.getFlag());
		assertEquals("NULL", inner.getFlag());
	}

	@Test
	public void nothingWrappedIsItsOwnRoot() {
		CustomException ex = new CustomException("message");
		assertSame(ex, ex.getRootCause());
		assertEquals("dev.common.util.CustomException: message", ex.toString());
	}
}
