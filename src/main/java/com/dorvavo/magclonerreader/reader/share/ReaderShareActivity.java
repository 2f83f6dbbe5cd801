/*
 * Shows one high-resolution page of an issue, lets the user drag a rectangle over it, then crops,
 * saves and shares that region as a JPEG. showReaderShareActivity passes the issue and page number
 * through the intent. onCreate reads them, injects mStorageLocation and mGetBitmap, hands the
 * issue to GetBitmap, builds the UI, and only then loads the page bitmap into the
 * ReaderShareSnippet. Sharing takes the selected rectangle from the snippet on the UI thread. It
 * then crops mBitmap and writes the JPEG on a background AsyncTask, and fires a share chooser from
 * onPostExecute.
 */
package com.dorvavo.magclonerreader.reader.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.enums.PageBitmapType;
import com.dorvavo.magclonerreader.utils.Dialogs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class ReaderShareActivity extends BaseActivity {

    /**
     * A null context is ignored without starting anything; the issue travels as a parcelable extra
     * and is read back with getParcelableExtra.
     */
    public static void showReaderShareActivity(Context context, Issue issue, int page) {
        if (context == null) return;

        Intent i = new Intent(context, ReaderShareActivity.class);
        i.putExtra(KEY_ISSUE, issue);
        i.putExtra(KEY_PAGE, page);
        context.startActivity(i);
    }

    private static final String KEY_ISSUE = "issues";

    private static final String KEY_PAGE = "page";

    @Inject
    StorageLocation mStorageLocation;

    @Inject
    GetBitmap mGetBitmap;

    public Context mContext;
    private Issue mIssue;

    private Bitmap mBitmap;

        private ReaderShareSnippet mSnippet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_reader_share);

        Intent i = getIntent();
        mIssue = i.getParcelableExtra(KEY_ISSUE);
        // A missing page extra falls back to page 0.
        int page = i.getIntExtra(KEY_PAGE, 0);

        ((BaseApplication) getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .plusReaderActivity(new ReaderModule(this))
                .inject(this);
        // mGetBitmap is only non-null after the inject call above, so this and loadBackgroundImage
        // must stay after it.
        mGetBitmap.setIssue(mIssue);
        initUi();

        // Runs after initUi because it writes into mSnippet, which initUi looks up.
        loadBackgroundImage(page);
    }

    @Override
    protected void initUi() {
        mSnippet = (ReaderShareSnippet) findViewById(R.id.reader_share_image);
        Button reset = (Button) findViewById(R.id.reader_share_button_reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mSnippet == null) return;
                mSnippet.resetClipping();
            }
        });

        Button share = (Button) findViewById(R.id.reader_share_button_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });


    }

    private void loadBackgroundImage(int page) {
            // Even pages request RIGHT_HIGH and odd pages LEFT_HIGH: page 4 gives RIGHT_HIGH, page
            // 7 gives LEFT_HIGH. The result is kept in mBitmap because the crop task later cuts
            // from it.
            mBitmap = mGetBitmap.getBitmap(page % 2 == 0 ? PageBitmapType.RIGHT_HIGH : PageBitmapType.LEFT_HIGH, page, this);
            mSnippet.setImageBitmap(mBitmap);
    }

    private void shareImage() {
        // The loading dialog is hidden in onPostExecute whether saving succeeded or returned null.
        Dialogs.showLoadingDialog(this);
        // getShareClip is read here on the UI thread, and only the resulting Rect crosses to the
        // background thread.
        new CreateSnippet().execute(mSnippet.getShareClip());
    }

    private class CreateSnippet extends AsyncTask<Rect, Void, String> {

        @Override
        protected String doInBackground(Rect... params) {
            Rect r = params[0];
            // Width and height come from the rect's edges: Rect(10,20,110,70) crops a 100×50
            // region starting at (10,20). createBitmap needs that region to lie inside mBitmap and
            // to have positive size.
            Bitmap croppedBitmap = Bitmap.createBitmap(mBitmap, r.left, r.top, r.right-r.left, r.bottom-r.top);
            return saveImage(croppedBitmap);
        }

        /**
         * Always writes to the same snip/1.jpg under the issue storage directory, so each share
         * replaces the previous snippet. Any failure returns null, which onPostExecute treats as
         * nothing to share.
         */
        private String saveImage(Bitmap b) {
            String path;
            try {
                path = mStorageLocation.getIssueStorageLocation().getPath()+"/snip/1.jpg";
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                return null;
            }
            File f = new File(path);
            // Creates the snip directory on first use. createNewFile's boolean result is ignored
            // because the output stream below overwrites an existing file anyway.
            f.getParentFile().mkdirs();
            try {
                f.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
                return null;
            }
            try {
                FileOutputStream out = new FileOutputStream(f);
                // JPEG quality 90 on the 0–100 scale.
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch(Exception e) {
                e.printStackTrace();
                return null;
            }
            return path;
        }

        @Override
        protected void onPostExecute(String imagePath) {
            Dialogs.hideLoadingDialog();
            if( imagePath != null ) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imagePath));
                shareIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(shareIntent,
                        getString(R.string.share_share_image_to)));
            }

        }
    }
}
