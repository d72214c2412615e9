// Stand-in for one miuix widget background state: its blur span and its colour source.
package support;

import span.SpanInfo;

public class ActionEntry {
    public SpanInfo spec;
    public Object source;
}
