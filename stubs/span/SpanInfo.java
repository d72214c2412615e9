// Stand-in for the miuix blur span of a widget: its kind (0 = a plain colour source) and value.
package span;

public class SpanInfo {
    public int type;
    public Object value;
}
