/*
 * Contract for a pool that hands out, takes back, trims and clears Android bitmaps by size and
 * config.
 */
package app.pool;

import android.graphics.Bitmap;

public interface BitmapPool {
  Bitmap getBitmap(int width, int height, Bitmap.Config config);

  Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

  void put(Bitmap bitmap);

  void trimToSize(int size);

  void clearAll();
}
