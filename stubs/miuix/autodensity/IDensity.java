// Stand-in for miuix's auto-density interface (miuix.autodensity.IDensity), which an application implements to take part in density adaptation.
package miuix.autodensity;

public interface IDensity {
}
