// Stand-in for miuix's responsive view interface: a view class that adapts itself to the screen;
// the inflater factory records the ids of such views.
package adaptive;

public interface AdaptiveView {
}
