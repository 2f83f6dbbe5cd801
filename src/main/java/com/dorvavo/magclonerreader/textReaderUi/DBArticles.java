/*
 * Stores article text for each issue in SQLite, one row per article with the page range it covers.
 * Callers must call open before adding, querying or deleting, and close afterwards. A version
 * change drops the table and recreates it empty. getArticles filters by issue and, optionally, by
 * one page.
 */
package com.dorvavo.magclonerreader.textReaderUi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvavo.magclonerreader.datamodel.v5.Article;

import java.util.ArrayList;

public class DBArticles
{

    public static final String DATABASE_NAME = "articles";
	private static final String KEY_ISSUE_ID = "issueid";
	/**
	 * Raising this runs onUpgrade, which deletes every stored article.
	 */
	private static final int DATABASE_VERSION = 3;
	
	private SQLiteDatabase db;
	private DatabaseHelper DBHelper;

	private static final String DATABASE_TABLE = "articlesdata";
	private static final String KEY_ROWID = "_id";
	private static final String KEY_PAGE_FROM = "pagefrom";
	private static final String KEY_PAGE_TO = "pageto";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TITLE = "title";
	
	// Database creation sql statement
	private static final String DATABASE_CREATE = "create table if not exists " +
			DATABASE_TABLE + " (" + 
			KEY_ROWID + " integer primary key autoincrement, " +
			KEY_ISSUE_ID  + " int not null, " +
			KEY_PAGE_FROM + " int not null, " +
			KEY_PAGE_TO + " int not null, " +
			KEY_CONTENT + " text not null, " +
            KEY_TITLE + " text" +
			");";
	
   	/**
   	 * Only creates the helper; nothing touches the database until open.
   	 */
   	public DBArticles(Context context)
   	{
   		DBHelper = new DatabaseHelper(context);
	}
   
    private static class DatabaseHelper extends SQLiteOpenHelper
    {
    	public DatabaseHelper(Context context)
    	{
    		super(context, DATABASE_NAME, null, DATABASE_VERSION);
    	}
    	
    	@Override
		public void onCreate(SQLiteDatabase db)
    	{
    		db.execSQL(DATABASE_CREATE);
    	}

    	@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    	{
    		// Existing data is dropped rather than migrated.
    		db.execSQL("DROP TABLE IF EXISTS "+ DATABASE_TABLE);
    		onCreate(db);
    	}
    }
    
    public DBArticles open() throws SQLException
    {
    	db = DBHelper.getWritableDatabase();
    	return this;
    }
    
    public void close()
    {
    	// Closing the helper also closes the database that open returned.
    	DBHelper.close();
    }
    
    public long addArticle(int issueId, Article articleObject)
    {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put(KEY_ISSUE_ID, issueId);
    	initialValues.put(KEY_PAGE_FROM, articleObject.PageFrom);
    	initialValues.put(KEY_PAGE_TO, articleObject.PageTo);
    	initialValues.put(KEY_CONTENT, articleObject.Content);
    	initialValues.put(KEY_TITLE, articleObject.Title);
    	
    	// No _id is passed, so the only unique key never clashes and each call inserts a new row;
    	// a failure returns -1.
    	return db.replace(DATABASE_TABLE, null, initialValues);
    }
    
    public ArrayList<Article> getArticles(int issueId, int page)
    {

    	ArrayList<Article> returnArray = new ArrayList<Article>();
    	
    	String where ="";
    	
    	// A page of -1 means every article in the issue. Otherwise BETWEEN is inclusive, so page 5
    	// matches an article spanning pages 4 to 6.
    	if(page == -1)
    		where = KEY_ISSUE_ID + " ='" + issueId + "'";
    	else
    		where = KEY_ISSUE_ID + "='" + issueId + "' AND " + page + " BETWEEN " + KEY_PAGE_FROM + " AND " + KEY_PAGE_TO ;

    	Cursor c = null;

    	try
    	{
    		// Rows come back in ascending start-page order, which gives the order of the contents
    		// list.
    		c = db.query(DATABASE_TABLE, null, where, null, null, null, KEY_PAGE_FROM + " asc");  
	    	
	    	for(int i=0; i < c.getCount();i++)
	    	{
	    		c.moveToPosition(i);
	    		
	    		int pageFrom = c.getInt(c.getColumnIndex(KEY_PAGE_FROM));
	    		int pageTo = c.getInt(c.getColumnIndex(KEY_PAGE_TO));
	    		String content = c.getString(c.getColumnIndex(KEY_CONTENT));
	    		String title = c.getString(c.getColumnIndex(KEY_TITLE));
	    		
	    		returnArray.add(new Article(pageFrom, pageTo, content,title));
	    	}
	    	return returnArray;
    	}
    	catch (Exception e)
    	{
    		// Any query failure returns null, not an empty list, so callers must handle null.
    		return null;
		}
		finally {
			// Runs on both the success and failure paths, so the cursor is always released.
			if (c != null) c.close();
		}
    }
    
    public ArrayList<Article> getArticles(int issueId)
    {
    	return getArticles(issueId,-1);
 
    }
    
	public void deleteAll()
	{
		// Clears the table for every issue.
		db.delete(DATABASE_TABLE, null, null);
	}
	
	public void deleteAllFromIssue(int issueId)
	{
      String where = KEY_ISSUE_ID + " ='" + issueId + "'";
   	
		db.delete(DATABASE_TABLE, where, null);
	}

}
