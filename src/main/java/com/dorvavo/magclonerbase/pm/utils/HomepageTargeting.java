/*
 * Decides whether the homepage shows the register-account card and the rating card, combining
 * stored preference flags with the current user's account state.
 */
package com.dorvavo.magclonerbase.pm.utils;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.datamodel.UserDetails;
import com.dorvavo.magclonerreader.preferences.MCPreferences;

public class HomepageTargeting {

    private final MCPreferences mPreferences;
    private final AccountData mAccountData;


    /**
     * The rating card needs at least this many latest issues; e.g. 4 returns false, while 5 leaves
     * the decision to the preference.
     */
    private static final int MIN_ISSUES_FOR_RATING = 5;

    public HomepageTargeting(MCPreferences preferences, AccountData accountData) {
        mPreferences = preferences;
        mAccountData = accountData;
    }

    /** Should show the 'Register account' card **/
    public boolean showRegisterCard() {
        UserDetails userDetails = mAccountData.getUserDetails();
        // All three must hold: an anonymous user, a sign-up screen not yet dismissed, and a
        // preference asking for it to be shown.
        if (userDetails.isAnonymous() && !mPreferences.getHasDismissedSignUpScreen() && mPreferences.getShouldShowSignUpScreen()) {
            return true;
        }
        return false;
    }

    /** Should show the rating card **/
    public boolean showRatingCard(int noLatestIssues) {
        if (noLatestIssues < MIN_ISSUES_FOR_RATING) {
            return false;
        }
        if (mPreferences.getShouldShowRatingPopup()) {
            return true;
        }
        return false;
    }
}
