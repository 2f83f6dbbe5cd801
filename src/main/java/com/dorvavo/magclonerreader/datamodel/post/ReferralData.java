package com.dorvavo.magclonerreader.datamodel.post;

/**
 * Body of the referral link post; Gson writes the fields under these names.
 */
public class ReferralData {

    private final String UserGuid;
    private final String TitleGuid;
    private final String ReferralUrl;

    public ReferralData(String userGuid, String titleGuid, String referralUrl) {
        UserGuid = userGuid;
        TitleGuid = titleGuid;
        ReferralUrl = referralUrl;
    }
}
