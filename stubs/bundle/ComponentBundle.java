// Stand-in for the miuix floating-activity switcher state object a switcher is handed (setState):
// which switcher holds the page, the page's identity and task, and what runs when it closes.
package bundle;

public class ComponentBundle {
    /** 4 is the single-app switcher (holder a PrivacyRegistry), any other the multi-app service. */
    public int type;
    /** The activity identity. */
    public Object payload;
    public Object holder;
    /** The task id. */
    public int index;
    /** Run when the panel starts to close. */
    public Runnable onDismiss;

    public void dispatch() {
        if (onDismiss != null) {
            onDismiss.run();
        }
    }
}
