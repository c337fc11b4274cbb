/*
 * Holds two global mutable flags, both false until assigned.
 */
package unnamed;

public class Settings {

	public static boolean enabled;

	public static boolean verbose;
}
