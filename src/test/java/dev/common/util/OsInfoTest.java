/*
 * Checks the system information tables against System.getProperty. Some properties may be unset,
 * so the setup gives each missing one the value test. The teardown clears or restores it, so every
 * test sees all three present and leaves the JVM as it found it.
 */
package dev.common.util;

import static org.junit.Assert.*;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OsInfoTest {
	// Unset on JDK 9 and later (user.timezone until a time zone is first used).
	private static final String[] MAYBE_UNSET = {OsInfo.SUN_CPU_ISALIST, OsInfo.JAVA_AWT_GRAPHICSENV, OsInfo.TIME_ZONE};
	/**
	 * A null entry marks a property that the setup created and the teardown must clear.
	 */
	private String[] saved = new String[MAYBE_UNSET.length];

	@Before
	public void setUnsetProperties() {
		for (int i = 0; i < MAYBE_UNSET.length; i++) {
			saved[i] = System.getProperty(MAYBE_UNSET[i]);
			if (saved[i] == null) System.setProperty(MAYBE_UNSET[i], "test");
		}
	}

	@After
	public void restoreProperties() {
		for (int i = 0; i < MAYBE_UNSET.length; i++) {
			if (saved[i] == null) System.clearProperty(MAYBE_UNSET[i]);
			else System.setProperty(MAYBE_UNSET[i], saved[i]);
		}
	}

	/**
	 * Checks the entry count, then that every key holds the live property value. The key is the
	 * assertion message, so a failure names the property.
	 */
	private void assertSystemProperties(Hashtable table, int size) {
		assertEquals(size, table.size());
		for (Iterator iter = table.keySet().iterator(); iter.hasNext();) {
			String key = iter.next().toString();
			assertEquals(key, System.getProperty(key), table.get(key));
		}
	}

	@Test
	public void jvmAndOsTablesHoldTheProperties() throws Exception {
		// The JVM table is expected to hold 8 entries and the OS table 12.
		assertSystemProperties(OsInfo.getJvmBasicInfo(), 8);
		assertSystemProperties(OsInfo.getOsBasicInfo(), 12);
	}

	@Test
	public void oneUnsetPropertyFailsTheTable() {
		// The property is cleared after the setup has run, so a single missing value is expected
		// to fail the whole table with a NullPointerException root cause.
		System.clearProperty(OsInfo.SUN_CPU_ISALIST);
		try {
			OsInfo.getJvmBasicInfo();
			fail();
		} catch (CustomException ex) {
			assertTrue(ex.getRootCause() instanceof NullPointerException);
		}
	}

	@Test
	public void specifyInfo() throws Exception {
		assertEquals(System.getProperty(OsInfo.OS_NAME), OsInfo.getSpecifyInfo(OsInfo.OS_NAME));
		assertNull(OsInfo.getSpecifyInfo("no.such.property"));
		try {
			// System.getProperty rejects an empty name, and that error is expected to arrive
			// wrapped in a CustomException.
			OsInfo.getSpecifyInfo("");
			fail();
		} catch (CustomException expected) {
		}
	}

	@Test
	public void localesByCode() throws Exception {
		// The locale table is keyed by language_COUNTRY codes and maps each to the locale's
		// display name.
		assertEquals(new Locale("zh", "CN").getDisplayName(), OsInfo.getAllLocaleInfo().get("zh_CN"));
	}
}
