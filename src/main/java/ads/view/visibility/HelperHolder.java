/*
 * Holds a single shared Helper, created once at class initialization, reached statically.
 */
package ads.view.visibility;

public final class HelperHolder {
	public static final Helper helper = new Helper();
}
