// Stand-in for the miuix callback type (renamed package E3) that app.render.BitmapHolder only stores.
package E3;

public class d_2 {
}
