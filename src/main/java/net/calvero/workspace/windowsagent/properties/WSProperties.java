/*
 * Wraps a native configuration store bound to one settings path, adding typed reads on top of its
 * string lookups and forwarding writes and flushes. The path and enabled flag are fixed at
 * construction and passed with each string read. The int and boolean readers both call
 * getProperty(key, null), so a null result means the key is absent.
 */
package net.calvero.workspace.windowsagent.properties;

public class WSProperties {
	String configPath;
	boolean enabled;
	public static final String NO_VAL = "---NOVAL---";
	/**
	 * Instanciates a Configuration Properties Class
	 * 
	 * @param installationPath
	 *            - the Installation Path for the application; the
	 *            configuration is read from its "Configuration" subdirectory
	 */
	public WSProperties(String installationPath) {
		configPath = installationPath + "\\Configuration";
		enabled = true;
	}

	public WSProperties(String settingsPath, boolean enabled) {
		this.configPath = settingsPath;
		this.enabled = enabled;
	}

	public boolean flushToDisk() {
		return WSPropertiesNative.flushToDisk(configPath);
	}

	public String getProperty(String key) {
		return WSPropertiesNative.getProperty(configPath, key, null, enabled);
	}

	/**
	 * Passes a section instead of configPath, so this lookup does not use the instance's settings
	 * path.
	 */
	public String getPropertyEx(String key, String defaultValue, String section) {
		return WSPropertiesNative.getPropertyEx(key, defaultValue, section, enabled);
	}

	public String getProperty(String key, String defaultValue) {
		return WSPropertiesNative.getProperty(configPath, key, defaultValue, enabled);
	}

	public int getProperty(String key, int defaultValue) {
		// Text that does not parse, such as "abc", also falls back to defaultValue; "42" returns
		// 42.
		String result = getProperty(key, null);
		if (result == null) {
			return defaultValue;
		} else {
			try {
				return Integer.parseInt(result);
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
	}

	public boolean getProperty(String key, boolean defaultValue) {
		String result = getProperty(key, null);
		if (result == null) {
			return defaultValue;
		} else if ("true".equalsIgnoreCase(result)
			|| "yes".equalsIgnoreCase(result)
			|| "on".equalsIgnoreCase(result)) {
			return true;
		} else {
			try {
				// Other text is read as an integer, so "2" gives true and "0" gives false; "false"
				// or "no" fail to parse and give false, not defaultValue.
				return Integer.parseInt(result) != 0;
			} catch (NumberFormatException e) {
				return false;
			}
		}
	}

	public boolean setProperty(String key, String value) {
		return WSPropertiesNative.setProperty(configPath, key, value);
	}
}
