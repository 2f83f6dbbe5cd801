package com.dorvavo.magclonerbase.pm.search;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.dorvavo.magclonerreader.datamodel.Magazine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Keeps the store search history and merges it with the server's title suggestions into the
 * cursor that the search view's suggestion list shows. History rows have type 0, title rows 1.
 */
public class PmSearchTitleUtil {

    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMAGE = "image";
    static final String[] COLUMNS = {"_id", COLUMN_TYPE, COLUMN_NAME, COLUMN_IMAGE};

    private static final String KEY_HISTORY = "pm_search_history";
    private static final String SEPARATOR = "\n";
    private static final int MAX_HISTORY = 10;

    private final SharedPreferences mSharedPreferences;

    public PmSearchTitleUtil(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    /**
     * The newest search goes first; an earlier copy of the same text is dropped.
     */
    public void addSearchTextToHistory(String text) {
        if (text == null || text.trim().length() == 0) {
            return;
        }
        text = text.trim().replace(SEPARATOR, " ");
        ArrayList<String> history = getHistory();
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).equalsIgnoreCase(text)) {
                history.remove(i);
            }
        }
        history.add(0, text);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (String s : history) {
            if (sb.length() > 0) sb.append(SEPARATOR);
            sb.append(s);
        }
        mSharedPreferences.edit().putString(KEY_HISTORY, sb.toString()).apply();
    }

    ArrayList<String> getHistory() {
        String saved = mSharedPreferences.getString(KEY_HISTORY, "");
        ArrayList<String> history = new ArrayList<>();
        if (saved.length() > 0) {
            history.addAll(Arrays.asList(saved.split(SEPARATOR)));
        }
        return history;
    }

    /**
     * History entries and suggested titles whose text contains the query (ignoring case); an empty
     * query matches all of them. suggestions may be null.
     */
    public Cursor getCursor(String query, ArrayList<Magazine> suggestions) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        int id = 0;
        for (String text : getHistory()) {
            if (text.toLowerCase(Locale.getDefault()).contains(q)) {
                cursor.addRow(new Object[]{id++, 0, text, null});
            }
        }
        if (suggestions != null && q.length() > 0) {
            for (Magazine magazine : suggestions) {
                String name = magazine.getName();
                if (name != null && name.toLowerCase(Locale.getDefault()).contains(q)) {
                    cursor.addRow(new Object[]{id++, 1, name, magazine.getExtraLowCoverUrl()});
                }
            }
        }
        return cursor;
    }
}
