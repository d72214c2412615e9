// Stand-in for the miuix ripple end callback: told when a dismiss ripple has finished.
package miuix.appcompat.app;

public interface i {
    void onRippleEnd();
}
