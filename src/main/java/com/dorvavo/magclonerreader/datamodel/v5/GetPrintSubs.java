/*
 * Response envelope telling whether a print subscription exists, along with its activation button
 * text.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

public class GetPrintSubs extends BaseJsonResponse {

    public PrintSubsData value;

    public static class PrintSubsData {

        public boolean HasPrintSubscription;
        public String ActivationButtonText;
    }
}
