/*
 * Shares an article through the Android share chooser. shareArticle starts a background task that
 * reads the article HTML and cuts a summary starting at the headline element. The task appends a
 * read-more link and builds an ACTION_SEND intent whose subject combines the app name and
 * headline. onPostExecute then starts a chooser from the given context.
 */
package com.dorvavo.epubreader.tools;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;

import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.homefarmer.R;

public class ShareArticle {

    /**
     * Counts characters of raw HTML from the start point, not visible text.
     */
    private static final int MAX_ARTICLE_LENGTH = 1000;

    public static void shareArticle(Context context, EpubArticle article, String ePubLocation){
        new GetShareArticleIntent(context, article, ePubLocation).execute();
    }

    private static class GetShareArticleIntent extends AsyncTask<Void, Void, Intent>{

        private Context mContext;
        private EpubArticle mArticle;
        private String mEpubLocation;

        public GetShareArticleIntent(Context context, EpubArticle article, String ePubLocation){
            mContext = context;
            mArticle = article;
            mEpubLocation = ePubLocation;
        }

        @Override
        protected Intent doInBackground(Void... voids) {
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/html");
            String subject = String.format(mContext.getString(R.string.epub_share_title), mContext.getString(R.string.app_name), mArticle.getHeadline());

            String articleText = ArticleUtils.getHtmlText(mEpubLocation, mArticle);

            // getHtmlText never returns null. For an unreadable file the text is empty, the
            // substring is empty, and the summary holds only the appended message.
            if (articleText != null) {
                int startPoint = articleText.indexOf("<h2 id=\"headline\"");
                if (startPoint < 0) {
                    startPoint = 0;
                }

                int end = articleText.length();
                // Example: the headline starts at 200 and the text is 5000 long, so limit is 1200.
                // If the last "</p>" starting at or before 1196 is at 1100, limit becomes 1104. A
                // 900-character text gives a limit of 900 with no trimming.
                int limit = Math.min(end, startPoint + MAX_ARTICLE_LENGTH);
                // Searching from limit minus 4 ensures the whole "</p>" tag ends at or before
                // limit.
                int cutoff = articleText.lastIndexOf("</p>", limit - "</p>".length());
                // Without a closing tag after startPoint, the hard cut at limit stays, and it may
                // split a tag.
                if (limit < end && cutoff > startPoint) {
                    limit = cutoff + "</p>".length();
                }

                // Keeps at most 1000 characters from startPoint, ending after the last complete
                // paragraph in that range when the text is longer and such a paragraph exists.
                articleText = articleText.substring(startPoint, limit);

                String appendMessage = "... <br /><br /><a href='https://www.magazines.example'>Read more in the app from https://www.magazines.example/</a>";
                // The converted Spanned keeps basic formatting for receivers that read styled
                // text.
                Spanned summary = Html.fromHtml(articleText + appendMessage);
                sendIntent.putExtra(Intent.EXTRA_TEXT, summary);
            }

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            return sendIntent;
        }

        @Override
        protected void onPostExecute(Intent intent) {
            mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.epub_share_choose)));
        }
    }

}
