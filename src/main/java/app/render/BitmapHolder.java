package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds an untyped value and an int whose meaning depends on the constructor used; each method
 * casts value to the type one constructor stores, so calling it on an instance built another way
 * throws ClassCastException.
 */
public final class BitmapHolder implements Transform, AccessibilityViewCommand {
	public Object value;
	public int number;

	public BitmapHolder(Object obj, int number) {
		this.value = obj;
		this.number = number;
	}

	public BitmapHolder(ArrayList arrayList) {
		this.number = 0;
		this.value = arrayList;
	}

	/**
	 * Kind 3 gives a one-element null list with number 1, kind 4 a ten-slot int array with an
	 * empty mask, and any other kind JPEG at quality 100 for transform.
	 */
	public BitmapHolder(int kind) {
		switch (kind) {
            case 3:
                this.number = 1;
                this.value = Collections.singletonList(null);
                return;
            case 4:
                this.value = new int[10];
                return;
            default:
                this.value = Bitmap.CompressFormat.JPEG;
                this.number = 100;
                return;
		}
	}

	public BitmapHolder(Context context) {
		// The builder resolves the dialog theme and creates the dialog with it.
		this.value = new AlertDialog.Builder(context);
	}

	public BitmapHolder(int number, E3.d_2 callbackAdapter) {
		this.number = number;
		this.value = callbackAdapter;
	}

	public BitmapHolder() { }

	@Override
	public Resource transform(Resource data, Options options) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		((Bitmap) data.get()).compress((Bitmap.CompressFormat) this.value, this.number, byteArrayOutputStream);
		data.recycle();
		return new BytesResource(byteArrayOutputStream.toByteArray());
	}

	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		((BottomSheetBehavior) this.value).setState(this.number);
		return true;
	}

	public AlertDialog buildDialog() {
		return ((AlertDialog.Builder) this.value).create();
	}

	// Slot 7 is used only when its bit is set in the mask; otherwise 65535 is the default.
	public int getAuxValue() {
		// 0x80 is 1 << 7, the bit setAuxValue(7, ...) sets.
		return (this.number & 0x80) != 0 ? ((int[]) this.value)[7] : 65535;
	}

	// Stores a value in the given slot and marks the slot as set in the mask.
	public void setAuxValue(int id, int newValue) {
		// Ids outside 0 to length - 1 are ignored without error; for the ten-slot array that is 0
		// to 9, e.g. id 9 sets mask bit 0x200.
		if (id >= 0) {
            int[] values = (int[]) this.value;
			if (id < values.length) {
                this.number = (1 << id) | this.number;
				values[id] = newValue;
			}
		}
	}
}
