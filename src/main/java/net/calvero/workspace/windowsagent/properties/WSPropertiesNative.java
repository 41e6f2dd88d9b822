/*
 * Declares static native methods behind the properties wrapper; all take a settings path except
 * getPropertyEx, which takes a section.
 */
package net.calvero.workspace.windowsagent.properties;

public class WSPropertiesNative {
	static {
		// Runs once at class initialization; without the library on java.library.path this throws
		// UnsatisfiedLinkError.
		System.loadLibrary("ws_propertiessupport");
	}

	public static native String getProperty(
		String settingsPath,
		String key,
		String defaultValue,
		boolean enabled);

	public static native String getPropertyEx(
		String key,
		String defaultValue,
		String section,
		boolean enabled);

	public static native boolean setProperty(String settingsPath, String key, String value);

	public static native boolean flushToDisk(String settingsPath);
}
