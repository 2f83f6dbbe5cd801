/*
 * A fragment that lists the articles of one issue, read from the local articles database, with
 * each row showing a title and HTML-rendered content. The issue id comes from the "id" argument
 * set by newInstance. Tapping a row sends that single article either to a pane in the same
 * activity or to a new TextReaderActivity. Dual-pane mode is chosen by whether the host activity
 * has a tr_root_article view. In onCreateView, initUi must run before getArticles, because
 * getArticles sets the adapter on the list that initUi finds.
 */
package com.dorvavo.magclonerreader.textReaderUi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.v5.Article;

import java.util.ArrayList;

public class Contents extends Fragment
{
	private Context context;
	private ListView list;
	private ArrayList<Article> articlesArray;
	private Boolean mDualPane;

	/**
	 * Only instances made here carry the "id" argument that onCreateView reads.
	 */
	public static Contents newInstance(int issueId)
	{
		Contents f = new Contents();
		Bundle b = new Bundle();
		b.putInt("id", issueId);
		f.setArguments(b);
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.tr_contents, container,false);
		
		// Stored before getArticles, which uses it to open the database and build the adapter.
		context = getActivity();
		initUi(v);
		getArticles(getArguments().getInt("id"));
		
		// In dual pane, the first article is shown at once; with no articles, showArticle catches
		// the failure.
		if(mDualPane)
			showArticle(0);


		return v; 
	}

	private void initUi(View v)
	{
		list = (ListView)v.findViewById(R.id.tr_contents_listview);

		// Searched in the activity, not this fragment's view, because the article pane sits
		// outside the list layout.
		FrameLayout fl = (FrameLayout) getActivity().findViewById(R.id.tr_root_article);

		mDualPane = (fl != null);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				showArticle(position);
				
			}
			
		});		
	}
	
	/**
	 * Sends the article as a one-item list under "article". Dual-pane replaces the article pane;
	 * otherwise TextReaderActivity opens. Any exception, such as an out-of-range position, is
	 * logged and dropped.
	 */
	private void showArticle(int position)
	{
		try
		{
			Bundle b = new Bundle();
			// subList(position, position + 1) is a one-element view; it is copied because
			// putParcelableArrayList needs an ArrayList.
			b.putParcelableArrayList("article", new ArrayList<>(articlesArray.subList(position, position + 1)));
			
			if(mDualPane)
			{
				FragmentTextReader f = FragmentTextReader.newInstance();
				f.setArguments(b);
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.tr_root_article, f);			
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);			
				ft.commit();
			}
			else
			{
				Intent i = new Intent(context,TextReaderActivity.class);
				i.putExtras(b);
				startActivity(i);
			}			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}

	private void getArticles(int id)
	{
		
		// The database is opened only for this read and closed straight after.
		DBArticles db = new DBArticles(context);
		db.open();
		articlesArray = db.getArticles(id);
		db.close();
		list.setAdapter(new ContentsAdapter(articlesArray,context));
		
		
	}
	
	/**
	 * Builds its row data once in the constructor, so later changes to the list are not shown.
	 */
	private class ContentsAdapter extends BaseAdapter
	{
	    private ArrayList<Article> articlesArray;
	    private ArrayList<ArticleRowObject> rowArray;
	    private LayoutInflater inflater;
	    
	    public ContentsAdapter(ArrayList<Article> articlesArray, Context context)
	    {
	        this.articlesArray = articlesArray;
	        inflater = LayoutInflater.from(context);
	        
	        rowArray = new ArrayList<ArticleRowObject>();
	        
	        for(Article a : articlesArray)
	        	rowArray.add(new ArticleRowObject(a.Title,a.Content));
	        
	    }
	        
	    @Override
	    public int getCount()
	    {
	        return articlesArray.size();
	    }
	 
	    @Override
	    public Object getItem(int position)
	    {
	        return articlesArray.get(position);
	    }
	 
	    @Override
	    public long getItemId(int position)
	    {
	        // Every row reports id 0, so row ids can't tell rows apart.
	        return 0;
	    }
	 
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent)
	    {
        	ViewHolder holder = null;
	        // A recycled row already carries its ViewHolder as a tag, which avoids repeated
	        // findViewById calls.
	        if (convertView == null)
	        {
	            convertView = inflater.inflate(R.layout.tr_contents_row, null);
	            holder = new ViewHolder();
	            holder.title = (TextView) convertView.findViewById(R.id.tr_contents_row_heading);
	            holder.description = (TextView) convertView.findViewById(R.id.tr_contents_row_text);

	            convertView.setTag(holder);
	        }
	        else
	        	holder = (ViewHolder) convertView.getTag();
	        
	        holder.title.setText(rowArray.get(position).heading);
	        // Content is stored as HTML, so it is rendered rather than shown as raw markup.
	        holder.description.setText(Html.fromHtml(rowArray.get(position).text));
	 
	        return convertView;
	    }
	 
	    private class ViewHolder
	    {
	        TextView title;
	        TextView description;
	    }
	    
	    private class ArticleRowObject
	    {
	    	public String heading;
	    	public String text;
	    	
	    	public ArticleRowObject(String h, String t)
	    	{
	    		heading = h; text = t;
	    	}
	    }
	}

	
}
