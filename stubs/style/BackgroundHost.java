// Stand-in for the miuix Spinner's item check: whether position is the selected one.
package style;

public interface BackgroundHost {
    boolean k(int position);
}
