// Stand-in for the miuix floating-activity switcher state object a switcher is handed (setState).
package bundle;

public class ComponentBundle {
}
