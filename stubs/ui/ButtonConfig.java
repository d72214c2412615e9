// Stand-in for the miuix Button's shared style config.
package ui;

public class ButtonConfig {
}
