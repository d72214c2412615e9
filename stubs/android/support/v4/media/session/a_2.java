// Stand-in for the miuix floating-activity view helpers the switcher calls through this name:
// z(scrim) fades the scrim in, p(view) draws a view into a bitmap, m(activity, view, bitmap) wraps
// such a snapshot in a rounded layout the size of the view.
package android.support.v4.media.session;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.actionsheet.RoundCornerLayout;
import miuix.appcompat.app.s_2;

public final class a_2 {
    private a_2() {
    }

    public static void z(View scrim) {
        if (scrim == null) {
            return;
        }
        float alpha = scrim.getAlpha();
        scrim.setAlpha(0.0f);
        scrim.animate().alpha(alpha).setDuration(300L).start();
    }

    public static Bitmap p(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static RoundCornerLayout m(s_2 activity, View view, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        RoundCornerLayout layout = new RoundCornerLayout(activity);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(bitmap);
        layout.addView(image, new FrameLayout.LayoutParams(view.getWidth(), view.getHeight()));
        layout.setLayoutParams(new FrameLayout.LayoutParams(view.getWidth(), view.getHeight()));
        return layout;
    }
}
