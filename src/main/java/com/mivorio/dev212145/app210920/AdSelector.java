/*
 * Picks an ad network by drawing a number from 0 to 99 and comparing it with a cut-off. The chosen
 * network is created once, cached in a static field, marked active and returned.
 */
package com.mivorio.dev212145.app210920;

import java.util.Random;

public final class AdSelector {
	private static int adMobPercentage = -1;
	private static int mobPartnerPercentage = -1;
	private static int adMobCutOff = -1;
	private static int mobPartnerCutOff = -1;
	private static boolean initialized = false;
	private static AdMobNetwork adMobAd = null;
	private static PartnerNetwork partnerAd = null;

	public static AdNetwork selectAd() {
		AdNetwork selected = null;
		Random random = new Random();
		int randomNumber = random.nextInt(100);

		// Both percentages start at -1, so the first sum is -2 and later sums are 100 + -1 = 99.
		// adMobPercentage is therefore set to 100 on every call, and the cut-off becomes 100.
		if (adMobPercentage + mobPartnerPercentage != 100) {
			adMobPercentage = 100;
		}

		if (!initialized) {
			adMobCutOff = adMobPercentage;

			Log("initAdPercentages mAdMobPercentage: " + adMobPercentage);
			Log("initAdPercentages mMobPartnerPercentage: "
					+ mobPartnerPercentage);
			Log("initAdPercentages mAdMobCutOff: " + adMobCutOff);
			Log("initAdPercentages mMobPartnerCutOff: " + mobPartnerCutOff);
		}

		if (randomNumber < adMobCutOff) {
			if (adMobAd == null) {
				adMobAd = new AdMobNetwork();
			}
			selected = adMobAd;
		}

		if (selected != null) {
			selected.active = true;
		}
		return selected;
	}

	// Debug logging is disabled; messages are discarded.
	private static void Log(String message) {
	}

}
