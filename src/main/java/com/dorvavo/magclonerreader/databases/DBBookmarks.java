package com.dorvavo.magclonerreader.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorvavo.magclonerreader.datamodel.Bookmark;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PMBookmarkIssue;

import java.util.ArrayList;

/**
 * Database for storing the PageView Bookmarks.
 */
public class DBBookmarks {

  /**
   * The file name of the SQLite database. Renaming it starts an empty database.
   */
  public static final String DATABASE_NAME = "bookmarks";
  /**
   * CHANGE THIS NUMBER WHEN YOU UPDATE THE TABLE
   */
  private static final int DATABASE_VERSION = 20;
  private static final String DATABASE_TABLE = "bookmarksdata";

  //	Used by the Grid, adapter to know which cell is a header cell
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_NORMAL = 1;

  private static final String KEY_ROWID = "_id";
  private static final String KEY_MAG_GUID = "magguid";
  private static final String KEY_MAG_NAME = "magname";
  private static final String KEY_ISSUE_GUID = "issueguid";
  private static final String KEY_ISSUE_NAME = "issuename";
  private static final String KEY_MAG_COVER_URL = "magcoverurl";
  private static final String KEY_ISSUE_COVER_URL = "issuecoverurl";
  public static final String KEY_PAGE = "page";
  private static final String KEY_PAGETITLE = "pagetitle";


  private DatabaseHelper DBHelper;
  private SQLiteDatabase db;

  /**
   * Database creation sql statement
   */
  private static final String DATABASE_CREATE =
      "create table "
          + DATABASE_TABLE + "("
          + KEY_ROWID + " integer primary key autoincrement, "
          + KEY_MAG_GUID + " text not null, "
          + KEY_MAG_NAME + " text not null, "
          + KEY_ISSUE_GUID + " text not null, "
          + KEY_ISSUE_NAME + " text not null, "
          + KEY_MAG_COVER_URL + " text not null, "
          + KEY_ISSUE_COVER_URL + " text not null, "
          + KEY_PAGE + " int not null, "
          + KEY_PAGETITLE + " text not null"
          + ");";


  private static class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.w("Pocketmags", "Upgrading database from version " + oldVersion + " to " + newVersion
          + ", which will destroy all old data");
      // Any version bump lands here. The table is dropped, not migrated, so every stored bookmark
      // is lost.
      db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
      onCreate(db);
    }
  }

  public DBBookmarks(Context ctx) {
    this.DBHelper = new DatabaseHelper(ctx);
  }

  /**
   * Open Bookmarks
   *
   * @return DBBookmarks
   * @throws SQLException
   */
  public DBBookmarks open() throws SQLException {
    // Must be called before any other method. Until then db is null and the queries throw.
    db = DBHelper.getWritableDatabase();
    return this;
  }

  public void close() {
    // Closes the shared connection. Call open() again before reusing this object.
    DBHelper.close();
  }


  /**
   * Create a new bookmark
   *
   * @param issue
   * @return rowId or -1 if failed
   * @see {@link #createBookmark(String, String, String, String, int, String, String, String)}
   */
  public long createBookmark(Issue issue, String pageTitle, int pageNo) {

    // Assumes the issue url is at least 37 characters, or substring throws. For example, a
    // 100-character url gives a 63-character magazine cover url.
    String magCoverUrl = issue.getUrl().substring(0, issue.getUrl().length() - 37);//Drop the last 37 characters of the issue url to get the magazine url
    return createBookmark(
        issue.getTitleGuid(), issue.getTitleName(),
        issue.getGuid(), issue.getName(),
        pageNo, pageTitle,
        magCoverUrl, issue.getUrl()
    );
  }

  /**
   * Create a new bookmark
   *
   * @param magGuid
   * @param magName
   * @param issueGuid
   * @param pageNo
   * @param pagetitle
   * @param magCoverUrl
   * @param issueCoverUrl
   * @return rowId or -1 if failed
   */
  protected long createBookmark(String magGuid, String magName, String issueGuid, String issueName, int pageNo, String pagetitle, String magCoverUrl, String issueCoverUrl) {

    // The page is an int, so it is inlined in the SQL. The guid is bound as an argument.
    // String.valueOf turns a null guid into the text "null".
    Cursor c = db.query(
        DATABASE_TABLE,
        null,
        KEY_ISSUE_GUID + " = ? AND " + KEY_PAGE + " = " + pageNo,
        new String[]{String.valueOf(issueGuid)}, null, null, null
    );
    // A duplicate returns -1, the same value as a failed insert, so callers cannot tell them
    // apart.
    if (c.getCount() > 0) {
        /*There is already a bookmark in the DB for this exact page*/
      c.close();
      return -1;
    } else {
      c.close();
      ContentValues initialValues = new ContentValues();
      initialValues.put(KEY_MAG_GUID, magGuid);
      // Only magName is defaulted. A null in any other text column breaks its not-null rule, and
      // replace then returns -1.
      initialValues.put(KEY_MAG_NAME, (magName != null) ? magName : "");
      initialValues.put(KEY_ISSUE_GUID, issueGuid);
      initialValues.put(KEY_ISSUE_NAME, issueName);
      initialValues.put(KEY_MAG_COVER_URL, magCoverUrl);
      initialValues.put(KEY_ISSUE_COVER_URL, issueCoverUrl);
      initialValues.put(KEY_PAGE, pageNo);
      initialValues.put(KEY_PAGETITLE, pagetitle);
      // No _id is supplied and no other column is unique, so this acts as an insert. One bookmark
      // per issue page is kept only by the check above.
      return db.replace(DATABASE_TABLE, null, initialValues);
    }
  }


  /**
   * Delete the bookmark for a page of an issue
   *
   * @param issueGuid
   * @param pageNo
   * @return true if a bookmark was deleted
   */
  public boolean deleteBookmark(String issueGuid, int pageNo) {
    // True when at least one row matched.
    return db.delete(DATABASE_TABLE, KEY_ISSUE_GUID + " = ? AND " + KEY_PAGE + " = " + pageNo, new String[]{String.valueOf(issueGuid)}) > 0;
  }

  /**
   * Clear all bookmarks
   */
  public void deleteAll() {
    try {
      // Errors, including calling this before open(), are printed and ignored.
      db.delete(DATABASE_TABLE, null, null);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Get a list of pageViewBookmars
   *
   * @param issueGuid
   * @return ArrayList<Bookmark> or empty
   */
  public ArrayList<Bookmark> getBookmarksForIssue(String issueGuid) {

    // Never returns null. Rows come back ordered by page, and on an error the bookmarks read so
    // far are returned.
    ArrayList<Bookmark> returnArray = new ArrayList<>();
    Cursor c = null;

    try {
      c = db.query(DATABASE_TABLE, null, KEY_ISSUE_GUID + " = ?", new String[]{String.valueOf(issueGuid)}, null, null, KEY_PAGE + " asc");
      int cCount = c.getCount();

      for (int i = 0; i < cCount; i++) {
        c.moveToPosition(i);
        returnArray.add(new Bookmark(c.getString(c.getColumnIndex(KEY_MAG_GUID)), c.getString(c.getColumnIndex(KEY_ISSUE_GUID)), c.getInt(c.getColumnIndex(KEY_PAGE))));
      }
    } catch (Exception error) {
      return returnArray;
    } finally {
      if (c != null) {
        c.close();
      }
    }

    return returnArray;
  }

  /**
   * @return List of PMBookmarkIssue or null.
   */
  public ArrayList<PMBookmarkIssue> getPMBookmarkIssues() {

		/*Get a unique list of bookmarks*/
    Cursor c = db.query(
        true,
        DATABASE_TABLE,
        new String[]{KEY_MAG_GUID, KEY_MAG_NAME, KEY_ISSUE_GUID, KEY_ISSUE_NAME, KEY_ISSUE_COVER_URL},
        null, null, null, null,
        KEY_MAG_NAME, null
    );
    // The query is distinct over the magazine and issue columns, giving one row per issue whatever
    // its page count, ordered by magazine name.
    int count = c.getCount();

    // Returns null rather than an empty list when there are no bookmarks.
    if (count < 1) {
      c.close();
      return null;
    }

    ArrayList<PMBookmarkIssue> items = new ArrayList<>();
    ArrayList<String> magazineGuids = new ArrayList<>();

    for (int i = 0; i < count; i++) {
      c.moveToPosition(i);
      String titleGuid = c.getString(c.getColumnIndex(KEY_MAG_GUID));
      String titleName = c.getString(c.getColumnIndex(KEY_MAG_NAME));
      String issueGuid = c.getString(c.getColumnIndex(KEY_ISSUE_GUID));
      String issueName = c.getString(c.getColumnIndex(KEY_ISSUE_NAME));
      String issueUrl = c.getString(c.getColumnIndex(KEY_ISSUE_COVER_URL));
      PMBookmarkIssue pmBookmarkIssue = new PMBookmarkIssue();
      pmBookmarkIssue.titleGuid = titleGuid;
      pmBookmarkIssue.titleName = titleName;
      pmBookmarkIssue.issueGuid = issueGuid;
      pmBookmarkIssue.issueName = issueName;
      pmBookmarkIssue.issueUrl = issueUrl;
			/*
			*If this category has appeared before, it is a normal cell, else it's a header cell.
			*Also add the category to the list
			*/
      if (magazineGuids.contains(titleGuid)) {
        pmBookmarkIssue.viewType = TYPE_NORMAL;
      } else {
        magazineGuids.add(titleGuid);
        pmBookmarkIssue.viewType = TYPE_HEADER;
      }
      items.add(pmBookmarkIssue);
    }
    c.close();
    return items;
  }
}
