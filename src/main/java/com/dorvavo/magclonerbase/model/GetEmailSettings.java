package com.dorvavo.magclonerbase.model;

import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;

/**
 * A user's contact settings for one title: Active is the new issue notification, OptIn the
 * publisher's e-mails, PartnerOptIn its partners' e-mails. An answer may carry only some of them.
 * In GetAllEmailSettings each entry also names its title (TitleGuid, TitleName).
 */
public class GetEmailSettings extends BaseJsonResponse {

    public EmailSettings value;

    public static class EmailSettings {

        private String TitleGuid;
        private String TitleName;
        private Boolean Active;
        private Boolean OptIn;
        private boolean PartnerOptIn;

        public String getTitleGuid() {
            return TitleGuid;
        }

        public String getTitleName() {
            return TitleName;
        }

        public Boolean getActive() {
            return Active;
        }

        public Boolean getOptIn() {
            return OptIn;
        }

        public boolean getPartnerOptIn() {
            return PartnerOptIn;
        }
    }
}
