/*
 * Ranks an ePub's articles by weighted query matches in headlines and bodies. Each space-separated
 * word is matched as a whole word, adding points for a headline hit and for every body occurrence.
 * When the query contains a space, the whole phrase is then counted as a substring with much
 * larger weights. Scores add up per article in a map, which is sorted ascending and reversed so
 * the best match comes first. Articles scoring zero are left out.
 */
package com.dorvavo.epubreader.tools;

import android.support.annotation.NonNull;
import android.text.Html;

import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SearchUtil {

    /**
     * Worked example for "red barn": "red" once in the headline and twice in the body gives 50 +
     * 10. "barn" once in the body gives 5. The phrase once in the body gives 500, for a total of
     * 565.
     */
    private static final int WEIGHT_HEADLINE_WHOLE_WORD = 50;
    private static final int WEIGHT_NORMAL_WHOLE_WORD = 5;

    private static final int WEIGHT_HEADLINE_WHOLE_STRING = 1000;
    private static final int WEIGHT_NORMAL_WHOLE_STRING = 500;


    ArrayList<EpubArticle> searchArticlesInEpub(EPub ePub, String searchTerm, String ePubLocation){

        HashMap<EpubArticle, Integer> foundArticles = new HashMap<>();

        // Headlines and article text are lowercased too, so all matching is case-insensitive.
        searchTerm = searchTerm.toLowerCase();
        // Consecutive spaces give empty words, which are skipped.
        String[] searchWords = searchTerm.split(" ");

        for (String searchString : searchWords){
            if (searchString.isEmpty()) {
                continue;
            }

            // Every article file is read and parsed again for each word, plus once more in the
            // phrase pass.
            for (EpubArticle article : ePub.getAllArticles()) {

                int weight = 0;
                String articleText = getArticleText(ePubLocation, article);

                // Pattern.quote makes characters such as '.' or '*' in the query match literally,
                // and \b limits hits to whole words.
                String i = "\\b" + Pattern.quote(searchString) + "\\b";

                //check the headline
                if (Pattern.compile(i).matcher(article.getHeadline().toLowerCase()).find()) {
                    weight = weight + WEIGHT_HEADLINE_WHOLE_WORD;
                }

                //Check the body
                Pattern pattern = Pattern.compile(i);
                Matcher matcher = pattern.matcher(articleText);
                while (matcher.find()) {
                    weight = weight + WEIGHT_NORMAL_WHOLE_WORD;
                }

                if (weight > 0){
                    if (foundArticles.containsKey(article)){
                        foundArticles.put(article, foundArticles.get(article) + weight);
                    } else{
                        foundArticles.put(article, weight);
                    }
                }
            }
        }

        // The phrase is the lowercased query including any repeated spaces, so a query with two
        // spaces only matches text with two spaces.
        if (searchTerm.contains(" ")){
            for (EpubArticle article : ePub.getAllArticles()){

                String articleText = getArticleText(ePubLocation, article);

                int weight = 0;

                //check the headline
                if (article.getHeadline().toLowerCase().contains(searchTerm)) {
                    weight = weight + WEIGHT_HEADLINE_WHOLE_STRING;
                }

                //Check the body for the whole string
                int index = 0;
                // Moving index past each match counts non-overlapping occurrences: "abab" occurs
                // once in "ababab".
                while (index != -1){
                    index = articleText.indexOf(searchTerm, index);
                    if (index != -1){
                        weight = weight + WEIGHT_NORMAL_WHOLE_STRING;
                        index = index + searchTerm.length();
                    }
                }

                if (weight > 0){
                    if (foundArticles.containsKey(article)){
                        foundArticles.put(article, foundArticles.get(article) + weight);
                    } else{
                        foundArticles.put(article, weight);
                    }
                }
            }
        }

        //Sort the list
        ArrayList<EpubArticle> sortedList = new ArrayList<>();
        Map<EpubArticle,Integer> sortedMap = sortByValues(foundArticles);
        for (EpubArticle key : sortedMap.keySet()){
            sortedList.add(key);
        }

        // Articles with equal scores keep the HashMap's iteration order, so their relative order
        // is unspecified.
        Collections.reverse(sortedList);
        return sortedList;
    }

    @NonNull
    private String getArticleText(String ePubLocation, EpubArticle article) {
        // fromHtml drops tags and decodes entities, so matching runs on the visible text rather
        // than the markup.
        String articleText = ArticleUtils.getHtmlText(ePubLocation, article).toLowerCase();
        articleText = Html.fromHtml(articleText).toString();
        return articleText;
    }

    /**
     * Sorts the entries ascending by value, and the LinkedHashMap keeps that order for the caller.
     */
    private static <K extends Comparable,V extends Comparable> Map<K,V> sortByValues(Map<K,V> map){
        List<Map.Entry<K,V>> entries = new LinkedList<Map.Entry<K,V>>(map.entrySet());

        Collections.sort(entries, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });

        //LinkedHashMap will keep the keys in the order they are inserted
        //which is currently sorted by value
        Map<K,V> sortedMap = new LinkedHashMap<K,V>();

        for(Map.Entry<K,V> entry: entries){
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

}
