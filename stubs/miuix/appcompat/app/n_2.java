// Stand-in for the miuix floating-activity ripple parameters: where the ripple starts and its radius.
package miuix.appcompat.app;

public class n_2 {
    public float centerX;
    public float centerY;
    public float radius;
}
