// Stand-in for miuix's second action-menu presenter (the one whose sub-menus AnchoredPopup shows in
// mode 1): a MenuPresenter.
package app.ui;

public class ShowPolicyAction extends MenuPresenter {
    public ShowPolicyAction(D3.g_2 menu) {
        super(menu);
    }
}
