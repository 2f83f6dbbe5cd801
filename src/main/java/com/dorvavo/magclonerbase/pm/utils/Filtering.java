/*
 * Reorders and prunes store lists in place for display. The three country sort methods each build
 * a TitleSorting from whichever locale source the constructor received; it moves titles whose
 * country matches the device locale(s) to the front. The remove methods drop custom-only, owned or
 * repeated entries through iterators on the caller's list, and sortByActiveSub moves titles with a
 * valid subscription ahead of the rest. Every method changes the given list rather than returning
 * a new one, and DeviceInfo is read only by the custom-only filter.
 */
package com.dorvavo.magclonerbase.pm.utils;

import android.os.LocaleList;

import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

public class Filtering {

    /**
     * Read only in removeCustomOnlyIssues, to tell whether this is a custom build.
     */
    private final DeviceInfo mDeviceInfo;
    /**
     * Set only by the Locale constructor; when present it takes precedence over mlocaleList in
     * every sort method.
     */
    private Locale mLocale;
    /**
     * Set only by the LocaleList constructor; if neither locale field is set, the sort methods
     * leave lists in their original order.
     */
    private LocaleList mlocaleList;

    public Filtering(DeviceInfo deviceInfo, Locale locale) {
        mDeviceInfo = deviceInfo;
        mLocale = locale;
    }

    public Filtering(DeviceInfo deviceInfo, LocaleList locales) {
        mDeviceInfo = deviceInfo;
        mlocaleList = locales;
    }

    /**
     * A single Locale wins over the list; with neither set, titleSorting stays null and nothing is
     * reordered.
     */
    public void sortByCountry(ArrayList<Magazine> titles) {
        TitleSorting<Magazine> titleSorting = null;
        if (mLocale != null) {
            titleSorting = new TitleSorting(mLocale);
        } else if (mlocaleList != null) {
            titleSorting = new TitleSorting(mlocaleList);
        }

        if (titleSorting != null) {
            titleSorting.sort(titles);
        }
    }

    /**
     * Same locale selection as sortByCountry, applied to issues.
     */
    public void sortIssuesByCountry(ArrayList<Issue> titles) {
        TitleSorting<Issue> titleSorting = null;
        if (mLocale != null) {
            titleSorting = new TitleSorting<>(mLocale);
        } else if (mlocaleList != null) {
            titleSorting = new TitleSorting(mlocaleList);
        }

        if (titleSorting != null) {
            titleSorting.sort(titles);
        }
    }

    /**
     * Same locale selection as sortByCountry, applied to recommended titles.
     */
    public void sortRecommendedByCountry(ArrayList<RecommendedTitle> titles) {

        TitleSorting<RecommendedTitle> magSorting = null;
        if (mLocale != null) {
            magSorting = new TitleSorting<>(mLocale);
        } else if (mlocaleList != null) {
            magSorting = new TitleSorting(mlocaleList);
        }

        if (magSorting != null) {
            magSorting.sort(titles);
        }
    }


    /** Remove custom-only issues unless this is a custom build */
    public void removeCustomOnlyIssues(ArrayList<Issue> list){
        // Issues are filtered only when the build reports no custom version; any custom build
        // keeps every issue.
        if (mDeviceInfo.getCustomBuildVersion() == DeviceInfo.CUSTOM_BUILD_VERSION.NONE) {
            // Iterator.remove lets entries be dropped during the walk, where list.remove inside a
            // for-each would throw ConcurrentModificationException.
            Iterator<Issue> iterator = list.iterator();
            while(iterator.hasNext()) {
                if(iterator.next().isCustomOnly()) {
                    iterator.remove();
                }
            }
        }
    }


    /** Remove Issues from given list that user already owns */
    public void removeOwnedIssues(ArrayList<Issue> list){
        if (list != null) {
            Iterator<Issue> iterator = list.iterator();
            while(iterator.hasNext()) {
                if(iterator.next().isOwned()) {
                    iterator.remove();
                }
            }
        }
    }

    /** Don't want duplicate titles - Remove all but the first issue of each title */
    public void removeDuplicateTitles(ArrayList<Issue> list){
        // HashSet.add returns false for a title id already seen, so the first issue of each title
        // in list order survives; e.g. title ids [7, 3, 7] keep the first two entries.
        Set<Integer> titleIds = new HashSet<>();
        Iterator<Issue> iterator = list.iterator();
        while(iterator.hasNext()) {
            if(!titleIds.add(iterator.next().getTitleId())) {
                iterator.remove();
            }
        }
    }

    /** Remove list of duplicate issue ids */
    public void removeDuplicateIssues(ArrayList<Issue> tempIssues) {
        // Same first-wins rule, keyed on issue id instead of title id.
        Set<Integer> issueIds = new HashSet<>();
        Iterator<Issue> iterator = tempIssues.iterator();
        while (iterator.hasNext()) {
            if (!issueIds.add(iterator.next().getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * A stable partition: subscribed titles keep their relative order ahead of the rest, e.g.
     * [A(none), B(sub), C(none)] becomes [B, A, C].
     */
    public void sortByActiveSub(ArrayList<Magazine> titles) {
        ArrayList<Magazine> withSubs = new ArrayList<>();
        ArrayList<Magazine> withOutSubs = new ArrayList<>();

        for (Magazine magazine : titles) {
            // Only the first entry of the active-subscription list decides the group; a null list
            // counts as no subscription.
            if (magazine.getListActiveSubscriptionInfoAppData() != null) {
                GetSubscriptions.GetSubscriptionsValue getSubscriptionsValue = magazine.getListActiveSubscriptionInfoAppData().get(0);
                if (getSubscriptionsValue.hasValidSubscription()) {
                    withSubs.add(magazine);
                } else {
                    withOutSubs.add(magazine);
                }
            } else {
                withOutSubs.add(magazine);
            }
        }
        // withSubs now holds every input title exactly once, so its size matches the original list
        // and each slot is overwritten below.
        withSubs.addAll(withOutSubs);
        // Writing back through set() reorders the caller's own list object instead of handing back
        // a new one.
        ListIterator<Magazine> iterator = titles.listIterator();
        for (int index = 0;index<withSubs.size();index++){
            iterator.next();
            iterator.set(withSubs.get(index));
        }
    }


}
