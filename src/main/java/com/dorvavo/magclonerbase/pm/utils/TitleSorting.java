/*
 * Reorders a list in place so that items whose country code matches any device country come first
 * and the rest follow, each group keeping its original order. The public sort collects country
 * codes from either one Locale or a LocaleList and passes them to the private partitioning sort,
 * which writes the result back through a ListIterator.
 */
package com.dorvavo.magclonerbase.pm.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.LocaleList;

import com.dorvavo.magclonerreader.datamodel.BaseIssueTitle;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Locale;

/** Methods to sort Magazine & Issue lists in order of country level, native country first then foreign */

public class TitleSorting<T extends BaseIssueTitle> {

    private Locale mLocale;
    private LocaleList mLocaleList;

    public TitleSorting(Locale locale) {
        mLocale = locale;
    }

    public TitleSorting(LocaleList locale) {
        mLocaleList = locale;
    }

    /**
     * LocaleList needs API level N; this branch is reached only when the LocaleList constructor
     * was used.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void sort(ArrayList<T> list) {
        ArrayList<String> countries = new ArrayList<>();
        if (mLocale != null) {
            countries.add(mLocale.getCountry());
        } else if (mLocaleList != null) {
            // Null entries are skipped; an empty list yields no countries, so every item counts as
            // foreign and the order is unchanged.
            for (int i = 0; i < mLocaleList.size(); i++) {
                Locale locale = mLocaleList.get(i);
                if (locale != null) {
                    countries.add(locale.getCountry());
                }
            }
        }
        sort(list, countries);
    }

    private void sort(ArrayList<T> list, ArrayList<String> country) {
        ArrayList<T> nativeList = new ArrayList<>();
        ArrayList<T> foreignList = new ArrayList<>();
        for (T item : list) {
            boolean isNative = false;
            for (String localCountry : country) {
                // The match ignores case, so "gb" matches a locale country of "GB"; the break
                // stops at the first match, so an item is never added twice.
                if (item.getCountryCode().equalsIgnoreCase(localCountry)) {
                    nativeList.add(item);
                    isNative = true;
                    break;
                }
            }
            if (!isNative) {
                foreignList.add(item);
            }
        }
        nativeList.addAll(foreignList);
        // nativeList holds exactly the input items, so every slot of the original list is
        // overwritten in the new order.
        ListIterator<T> iterator = list.listIterator();
        for (int index = 0;index<nativeList.size();index ++){
            if (iterator.hasNext()) {
                iterator.next();
                iterator.set(nativeList.get(index));
            }
        }
    }
}
