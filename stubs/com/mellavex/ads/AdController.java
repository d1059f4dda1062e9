/* Stand-in for the ad SDK's controller: shows no ads. */
package com.mellavex.ads;

import android.content.Context;

public class AdController {
	public static void showAdOnStart(Context context) {
	}

	public static void showAdOnResume(Context context) {
	}
}
