// Stand-in for a phone-number description of the number metadata: the national number pattern.
package filter;

public class FilterSpec {
    public String regex = "";
}
