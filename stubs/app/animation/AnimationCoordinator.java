// Stand-in for the miuix animation coordinator (renamed app.animation): one shared instance whose
// controller is brought up to date before a view group redraws.
package app.animation;

public class AnimationCoordinator {
    private static final AnimationCoordinator INSTANCE = new AnimationCoordinator();
    private final Controller controller = new Controller();

    public static AnimationCoordinator getInstance() {
        return INSTANCE;
    }

    public Controller getController() {
        return controller;
    }

    public static class Controller {
        // No animation runs outside miuix, so there is nothing to advance.
        public void update() {
        }
    }
}
