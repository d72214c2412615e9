// Stand-in for the miuix single-app floating switcher's record of one activity: its task (groupId),
// whether its switch was handled and whether it keeps the panel to itself.
package app.privacy.lifecycle;

public class PrivacyEntry {
    public int groupId;
    public boolean handled;
    public boolean exclusive;

    public PrivacyEntry(int groupId) {
        this.groupId = groupId;
    }
}
