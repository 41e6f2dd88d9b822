/*
 * Exercises WSProperties through a helper instance with one key set, covering disk flushing, typed
 * getters, section lookup and disabled mode.
 */
package net.calvero.workspace.windowsagent.properties;

import static org.junit.Assert.*;

import org.junit.Test;

public class WSPropertiesTest {
	/**
	 * Each test gets a fresh instance on target with key k holding the given value.
	 */
	private WSProperties with(String value) {
		WSProperties properties = new WSProperties("target");
		properties.setProperty("k", value);
		return properties;
	}

	@Test
	public void keepsFlushedValuesOnDisk() {
		assertTrue(with("8080").flushToDisk());
		// A new spelling, so read from disk.
		assertEquals("8080", new WSProperties("target/Configuration/", true).getProperty("k"));
		// Flushing under target/missing is expected to fail and return false.
		assertFalse(new WSProperties("target/missing").flushToDisk());
	}

	@Test
	public void intGetter() {
		assertEquals(42, with("42").getProperty("k", 0));
		// Non-numeric text falls back to the int default, as does an absent key.
		assertEquals(7, with("abc").getProperty("k", 7));
		assertEquals(7, with("42").getProperty("absent", 7));
	}

	@Test
	public void booleanGetter() {
		assertTrue(with("yes").getProperty("k", false));
		assertFalse(with("0").getProperty("k", true));
		// Any nonzero number reads as true, while unrecognised text like maybe gives false, not
		// the default.
		assertTrue(with("2").getProperty("k", false));
		assertFalse(with("maybe").getProperty("k", true));
		assertTrue(with("0").getProperty("absent", true));
	}

	@Test
	public void sectionLookup() {
		assertEquals("9", with("v").getPropertyEx("level", "d", "agent"));
		assertEquals("d", with("v").getPropertyEx("level", "d", "other"));
	}

	@Test
	public void disabledAnswersDefaults() {
		// With false as second argument, reads ignore set values and return defaults.
		WSProperties off = new WSProperties("target", false);
		off.setProperty("k", "v");
		assertEquals("d", off.getProperty("k", "d"));
		assertEquals("d", off.getPropertyEx("level", "d", "agent"));
	}
}
