/* Stand-in for the offer-wall ad SDK: shows nothing. */
package com.baidu.mobads.appoffers;

import android.content.Context;

public class OffersManager {
	public static void showOffers(Context context) {
	}
}
