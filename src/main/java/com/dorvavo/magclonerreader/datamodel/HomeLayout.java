/*
 * Home screen layout data that carries the logo, promotions, app parameters, login layout choice,
 * subscription info and bar and button colours. Colours arrive as comma-separated RGB strings and
 * are converted into Android colour ints on demand.
 */
package com.dorvavo.magclonerreader.datamodel;

import android.graphics.Color;

import com.dorvavo.magclonerreader.datamodel.v5.AppParams;
import com.dorvavo.magclonerreader.debugTools.DebugSetup;

import java.util.ArrayList;

/**
 * main datamodel to layout home screen
 */
public class HomeLayout {

	public String AppLogoURL;
	boolean ForceAPILogin;
	ArrayList<AppPromotion> ListAppPromotionAppData;
	public AppParams AppParams;
	int LoginLayoutId;

	GetSubscriptions.GetSubscriptionsValue ActiveSubscriptionInfoAppData;
	boolean AmazonNewsstandMigration;

	String TopBarColor;
	String ButtonColor;

	public HomeLayout() {
	}

    public int getTitleColour() {
		return rgbStringToInt(TopBarColor);
	}

	public int getButtonColour() {
		return rgbStringToInt(ButtonColor);
	}

	/**
	 * Expects "r,g,b" decimal text; for example, "255,0,128" gives Color.rgb(255, 0, 128). Spaces
	 * or fewer than three parts make the parse throw.
	 */
	private int rgbStringToInt(String rgb) {
		String[] rgbValues = rgb.split(",");
		return Color.rgb(Integer.valueOf(rgbValues[0]), Integer.valueOf(rgbValues[1]), Integer.valueOf(rgbValues[2]));
	}

	/**
	 * Layout id 2 selects the alternative client layout.
	 */
	public boolean displayAlternativeClientLayout() {
		return LoginLayoutId == 2;
	}

	public AppParams getAppParams() {
		return AppParams;
	}

	public int getLoginLayoutId() {
		return LoginLayoutId;
	}

	public boolean isAmazonNewsstandMigration() {
		return AmazonNewsstandMigration;
	}

	/**
	 * The debug setting forces login even when the server flag is false.
	 */
	public boolean isForceAPILogin() {
		return DebugSetup.isForceLogin() || ForceAPILogin;
	}

	/**
	 * @return whether the client has an active api subscription
	 */
	public boolean hasActiveApiSubscription() {
		// Returns false when no subscription info was sent.
		return ActiveSubscriptionInfoAppData != null && ActiveSubscriptionInfoAppData.HasActiveSubscription;
	}
}
