/* Stand-in for the dialog library's builder: Android's AlertDialog.Builder does the work. */
package com.alertdialogpro;

import android.app.AlertDialog;
import android.content.Context;

public class b extends AlertDialog.Builder {
	public b(Context context) {
		super(context);
	}
}
