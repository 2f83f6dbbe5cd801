package com.dorvavo.magclonerreader.datamodel.comparators;

import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;

import java.util.Comparator;

/**
 * Sorts ascending: two auto-renewing subscriptions by months, two fixed ones by issue count. A
 * complete-your-collection offer never counts as auto-renewing.
 */
public class SubscriptionSorter implements Comparator<SubsInfoAppData> {

    @Override
    public int compare(SubsInfoAppData s1, SubsInfoAppData s2) {

        if(s1.isAutorenewable() && s2.isAutorenewable()){


            if (s1.getNumberOfMonths() >= s2.getNumberOfMonths()) {
                if (s1.getNumberOfMonths() == s2.getNumberOfMonths()) {
                    return 0;
                }
                return 1;
            }

            return -1;
        } else if (s1.isAutorenewable() || s2.isAutorenewable()) {

            // When exactly one subscription auto-renews, the auto-renewing one sorts first.
            return s1.isAutorenewable() ? -1 : 1;

        } else {

            //neither is auto renewable, so order by number of issues
            if (s1.getNumberOfIssues(0) >= s2.getNumberOfIssues(0)) {


                if (s1.getNumberOfIssues(0) == s2.getNumberOfIssues(0)) {
                    return 0;
                }

                return 1;
            } else {

                //s1 less than s2;
                return -1;
            }
        }
    }
}
