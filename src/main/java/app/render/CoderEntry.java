/*
 * Immutable record tying a data class and a resource class to the Transform that converts between
 * them.
 */
package app.render;

public final class CoderEntry {
	public final Class dataClass;
	public final Class resourceClass;
	public final Transform transform;

	public CoderEntry(Class dataClass, Class resourceClass, Transform transform) {
		this.dataClass = dataClass;
		this.resourceClass = resourceClass;
		this.transform = transform;
	}
}
