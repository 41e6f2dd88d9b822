/*
 * Loads properties from the path in the first argument, optionally sets and flushes one key, then
 * prints it.
 */
import net.calvero.workspace.windowsagent.properties.WSProperties;

public class Example {
	public static void main(String[] args) {
		WSProperties properties = new WSProperties(args[0]);
		if (args.length > 2) {
			properties.setProperty(args[1], args[2]);
			System.out.println("flushToDisk: " + properties.flushToDisk());
		}
		System.out.println(properties.getProperty(args[1], "(not set)"));
	}
}
