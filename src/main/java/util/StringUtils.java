package util;

/**
 * Shared steps of the generated hashCode and toString methods of the request and reply models.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * (hash + value.hashCode()) * multiplier.
     */
    public static int addHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * Appends the four values in order.
     */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
