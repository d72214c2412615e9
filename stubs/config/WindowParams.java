// Stand-in for miuix's multi-window parameters (config.WindowParams): the sizes, rows, mode and scale of a
// window.
package config;

public class WindowParams {
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int rows;
    public int windowMode;
    public float scale;
}
