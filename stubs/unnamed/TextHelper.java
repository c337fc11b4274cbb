package unnamed;

/**
 * Stand-in for the app's string decoder, which is not part of this library: it hands each string
 * back as it is given and decodes nothing.
 */
public class TextHelper {

	public static String decode(String text) {
		return text;
	}
}
