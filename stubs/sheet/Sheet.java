// Stand-in for the miuix sheet base: a panel that slides over the page.
package sheet;

public class Sheet {
}
