/*
 * Holds one Object value and one int number whose meaning is set by the constructor used and read
 * by the method called. transform treats them as a compress format and quality. b passes number to
 * a BottomSheetBehavior. buildDialog reads value as e_2 dialog parameters and number as a theme.
 * getAuxValue and setAuxValue treat value as an int array and number as a bitmask of filled slots.
 * Callers must pair each constructor with its matching method, or the casts fail.
 */
package app.render;

import G0.B_2;

import R.o_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h.e_2;
import h.g_2;
import h.h_2;

import m.l_2;

import z0.x_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public final class BitmapHolder implements Transform, o_2 {
	/**
	 * Depending on the constructor this is a compress format, a list, an int array, dialog
	 * parameters or a callback adapter.
	 */
	public Object value;
	/**
	 * Quality, dialog theme, slot bitmask or another int, depending on which constructor filled
	 * it.
	 */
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
	 * Kind 3 holds a one-element list containing null, with number 1. Kind 4 holds ten zeroed
	 * slots and leaves number 0, so no slot is marked. Any other kind sets JPEG at quality 100,
	 * the pairing transform expects.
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
		// The value h_2.g returns for 0 is kept as number for buildDialog and is also fed back
		// into h_2.g to choose the wrapper's theme.
		int resolveDialogTheme = h_2.g(context, 0);
		this.value = new e_2(new ContextThemeWrapper(context, h_2.g(context, resolveDialogTheme)));
		this.number = resolveDialogTheme;
	}

	public BitmapHolder(int number, E3.d_2 callbackAdapter) {
		this.number = number;
		this.value = callbackAdapter;
	}

	public BitmapHolder() { }

	@Override
	public x_2 transform(x_2 data, x0.h_2 options) {
		// Compresses the bitmap into memory with value as the format and number as the quality,
		// then calls e on the input before wrapping the bytes in a B_2.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		((Bitmap) data.get()).compress((Bitmap.CompressFormat) this.value, this.number, byteArrayOutputStream);
		data.e();
		return new B_2(byteArrayOutputStream.toByteArray());
	}

	/**
	 * Always returns true after calling B on the behavior with number, so value must be a
	 * BottomSheetBehavior.
	 */
	@Override
	public boolean b(View view) {
		((BottomSheetBehavior) this.value).B(this.number);
		return true;
	}

	/**
	 * value must be the e_2 built by the Context constructor. Its fields are copied onto the new
	 * dialog's controller f, and number is passed to the dialog as its theme argument.
	 */
	public h_2 buildDialog() {
		e_2 alertParams = (e_2) this.value;
		h_2 alertDialog = new h_2(alertParams.a, this.number);
		View view = alertParams.e;
		g_2 alertController = alertDialog.f;
		// A custom title view in e replaces both the title text and the icon, which are applied
		// only when it is null.
		if (view != null) {
			alertController.u = view;
		} else {
			CharSequence title = alertParams.d;
			if (title != null) {
				alertController.d = title;
				TextView titleView = alertController.s;
				if (titleView != null) {
					titleView.setText(title);
				}
			}
			Drawable icon = alertParams.c;
			if (icon != null) {
				alertController.q = icon;
				ImageView iconView = alertController.r;
				if (iconView != null) {
					iconView.setVisibility(0);
					alertController.r.setImageDrawable(icon);
				}
			}
		}
		CharSequence message = alertParams.f;
		if (message != null) {
			alertController.e = message;
			TextView messageView = alertController.t;
			if (messageView != null) {
				messageView.setText(message);
			}
		}
		CharSequence positiveText = alertParams.g;
		if (positiveText != null) {
			alertController.b(-1, positiveText, alertParams.h);
		}
		CharSequence negativeText = alertParams.i;
		if (negativeText != null) {
			alertController.b(-2, negativeText, alertParams.j);
		}
		if (alertParams.m != null) {
			AlertController$RecycleListView listView = (AlertController$RecycleListView) alertParams.b.inflate(alertController.y, null);
			// The list view is inflated from layout y. Items use layout z when o is true and
			// layout A otherwise.
			int itemLayout = alertParams.o ? alertController.z : alertController.A;
            Object obj = alertParams.m;
            if (obj == null) {
                obj = new W3.h_2(alertParams.a, itemLayout, android.R.id.text1, null);
            }
            alertController.v = (ListAdapter) obj;
			alertController.w = alertParams.p;
			if (alertParams.n != null) {
				listView.setOnItemClickListener(new h.d_2(alertParams, alertController));
			}
			if (alertParams.o) {
				listView.setChoiceMode(1);
			}
			alertController.f = listView;
		}
		// Outside touches cancel the dialog only when k made it cancelable. Cancel and dismiss
		// listeners are cleared, and a key listener is set only when l is present.
		alertDialog.setCancelable(alertParams.k);
		if (alertParams.k) {
			alertDialog.setCanceledOnTouchOutside(true);
		}
		alertDialog.setOnCancelListener(null);
		alertDialog.setOnDismissListener(null);
		l_2 dialogKeyListener = alertParams.l;
		if (dialogKeyListener != null) {
			alertDialog.setOnKeyListener(dialogKeyListener);
		}
		return alertDialog;
	}

	// Slot 7 is used only when its bit is set in the mask; otherwise 65535 is the default.
	public int getAuxValue() {
		// 0x80 is 1 << 7, the bit that setAuxValue(7, v) sets. For example, after setAuxValue(7,
		// 42) this returns 42.
		return (this.number & 0x80) != 0 ? ((int[]) this.value)[7] : 65535;
	}

	// Stores a value in the given slot and marks the slot as set in the mask.
	public void setAuxValue(int id, int newValue) {
		// Ids outside 0 to length-1 are ignored without error. With the int[10] from kind 4, ids 0
		// to 9 are stored, and 1 << id fits in an int.
		if (id >= 0) {
            int[] values = (int[]) this.value;
			if (id < values.length) {
                this.number = (1 << id) | this.number;
				values[id] = newValue;
			}
		}
	}
}
