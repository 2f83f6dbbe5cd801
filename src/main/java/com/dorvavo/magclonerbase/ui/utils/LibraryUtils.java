/*
 * Builds the per-issue popup menu of the library screen and carries out its actions: delete after
 * confirmation, hide or unhide, and start a print, custom or epub download. getPopupMenu stores
 * the listener it is given in mCallback; downloads started through DownloadServiceTool pass this
 * object as the callback, and the handlers it returns forward each status update through
 * downloadUpdate to whichever listener is stored at that moment. Deletion stops running downloads
 * and then removes files on a background task. getDownloadedIssues filters a list down to owned
 * issues that have a finished download.
 */
package com.dorvavo.magclonerbase.ui.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.tools.LoadEPub;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.interfaces.LibraryDownloadUpdate;
import com.dorvavo.magclonerreader.downloaders.interfaces.UiProgressHandler;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.issueread.IssueStartChoice;

import java.io.File;
import java.util.ArrayList;

public class LibraryUtils implements DownloadServiceTool.DownloadServiceCallback {

    private final Context mContext;
    private final FileTools mFileTools;
    private final MCPreferences mPreferences;
    private final ServerDataCustomBuild mServerDataCustomBuild;
    private final AppInfo mAppInfo;
    private final ArchivedItems mArchivedItems;
    private final IssueStartChoice mIssueStartChoice;
    private final EpubDownloader mEpubDownloader;
    private final FilePathBuilder mFilePathBuilder;

    /**
     * Listener from the most recent getPopupMenu call; it is null until then, so status updates
     * arriving earlier are dropped.
     */
    private OnLibraryUtilsListener mCallback;

    public LibraryUtils(Context context,
                        IssueStartChoice issueStartChoice,
                        FileTools fileTools,
                        MCPreferences preferences,
                        ServerDataCustomBuild serverDataCustomBuild,
                        AppInfo appInfo,
                        ArchivedItems archivedItems,
                        EpubDownloader epubDownloader,
                        FilePathBuilder filePathBuilder){
        mContext = context;
        mIssueStartChoice = issueStartChoice;
        mFileTools = fileTools;
        mPreferences = preferences;
        mServerDataCustomBuild = serverDataCustomBuild;
        mAppInfo = appInfo;
        mArchivedItems = archivedItems;
        mEpubDownloader = epubDownloader;
        mFilePathBuilder = filePathBuilder;
    }

    /**
     * The custom issue lookup and every visibility decision happen now, on the calling thread, not
     * when an item is clicked. The popup is returned unshown, and calling this replaces the
     * listener that receives download updates.
     */
    public PopupMenu getPopupMenu(final Issue issue, View v, final OnLibraryUtilsListener callback){
        mCallback = callback;

        // Stays null for non-custom issues; that null is then passed to the FileTools checks and
        // to a custom download.
        CustomIssue customIssue = null;
        if (issue.isCustom()){
            customIssue = mServerDataCustomBuild.getCustomIssue(issue, false);
        }
        final CustomIssue fCustomIssue = customIssue;
        PopupMenu popup = new PopupMenu(mContext, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                // Deletion waits for the dialog; this branch then falls through to return false.
                if (item.getItemId() == R.id.menu_archive) {

                    Dialogs.showDeleteIssueDialog(mContext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button deletes; any other button just closes the
                            // dialog.
                            if (which == DialogInterface.BUTTON_POSITIVE){
                                deleteIssue(issue, callback);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });

                } else if (item.getItemId() == R.id.menu_hide) {
                    // Hiding only records the issue in the archive list, no files are touched, and
                    // refresh lets the listener redraw.
                    mArchivedItems.addIssueToArchive(issue);
                    callback.refresh();
                    return true;
                } else if (item.getItemId() == R.id.menu_unhide) {
                    mArchivedItems.removeIssueFromArchive(issue);
                    callback.refresh();
                    return true;
                } else if (item.getItemId() == R.id.menu_download) {

                    mIssueStartChoice.show(issue, 0, new IssueStartChoice.OnIssueStartChoiceSelected() {
                        @Override
                        public void startEpub() {
                            try {
                                // Progress is only logged and a failed download does nothing; an
                                // IllegalStateException from start is printed, and the listener is
                                // not told.
                                mEpubDownloader.start(issue, false, new EpubDownloader.EpubDownloaderListener() {
                                    @Override
                                    public void onEpubDownloadUpdate(double percentage) {
                                        MCLog.v("GifHeaderParser", "Epub download: " + percentage);
                                    }

                                    @Override
                                    public void onEpubDownloadComplete() {
                                        // The listener is refreshed twice: once here when the file
                                        // arrives, and again below once the epub has loaded.
                                        callback.refreshDownload(issue);

                                        File epubFile = mFilePathBuilder.getEpubFileLocation(issue);
                                        // Opening the epub runs on the shared AsyncTask pool, after the
                                        // listener has been told the download finished; the unpacked issue
                                        // is shown again once it is ready.
                                        new LoadEPub(issue, epubFile, new LoadEPub.OnEPubLoadedListener() {
                                            @Override
                                            public void onEPubLoaded(EPub epub) {
                                                callback.refreshDownload(issue);
                                            }
                                        }, mFileTools).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }

                                    @Override
                                    public void onEpubDownloadFailed() {

                                    }
                                });
                            } catch (IllegalStateException e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void startPrint() {
                            // Passing this as the callback routes the service's progress through
                            // downloadUpdate to mCallback.
                            startIssueDownload(issue);
                        }

                        @Override
                        public void startCustom() {
                            // Uses the custom issue captured when the menu was built, which is
                            // null for an issue that is not custom.
                            startCustomIssueDownload(fCustomIssue);
                        }

                        @Override
                        public void cannotShowCustom() {

                        }

                        @Override
                        public void cancelled() {

                        }
                    });

                    // Runs as soon as show returns, before the user has picked an option.
                    callback.reBindToService();
                }
                // Every item except hide and unhide reports the click as not consumed.
                return false;
            }
        });
        popup.inflate(R.menu.popup_library_issues);
        //Show hide or unhide icon
        if(mAppInfo.isPocketmagsApp()){ //This is in the pocketmags app but NOT in magcloners
            // Exactly one of hide and unhide stays visible, chosen by whether the issue is already
            // in the archive list.
            boolean isHidden = mArchivedItems.isIssueArchived(issue);
            popup.getMenu().findItem(R.id.menu_hide).setVisible(!isHidden); //show/hide the menu item depending on whether it's hidden or not
            popup.getMenu().findItem(R.id.menu_unhide).setVisible(isHidden);
        } else {
            popup.getMenu().findItem(R.id.menu_hide).setVisible(false); //make sure the items are hidden because it a MagCloner app
            popup.getMenu().findItem(R.id.menu_unhide).setVisible(false);
        }

        // Delete and download visibility both come from FileTools, given the issue and its custom
        // issue or null.
        popup.getMenu().findItem(R.id.menu_archive).setVisible(mFileTools.canDeleteIssue(issue, customIssue));

        popup.getMenu().findItem(R.id.menu_download).setVisible(mFileTools.canDownloadIssue(issue, customIssue));

        // this is so we don't see the option to download if it's already downloading
        IssueDownloadService service = new DownloadServiceTool(null).getService(mContext, false);
        // When no service is returned, download visibility stays as FileTools decided.
        if (service != null){
            // The print check is skipped for custom-only issues and the custom check runs only for
            // custom issues; for example, a custom issue that is not custom-only and whose print
            // part is downloading loses the download item.
            if (    (!issue.isCustomOnly() && service.getPrintIssueDownload().checkIsDownloading(issue))
                    ||
                    (issue.isCustom() && service.getCustomIssueDownload().checkIsDownloading(issue))
                    ){
                popup.getMenu().findItem(R.id.menu_download).setVisible(false);
            }
        }


        return popup;
    }

    /**
     * Downloads are stopped before the delete task starts, and execute uses AsyncTask's default
     * serial executor. The listener hears refreshDownload on success, and a toast is shown on
     * failure.
     */
    public void deleteIssue(Issue issue, OnLibraryUtilsListener callback){
        new DownloadServiceTool(null).stopDownloads(mContext);
        DeleteIssueTask task = new DeleteIssueTask(mContext, issue, callback);
        task.execute();
    }

    private void startIssueDownload(Issue issue){
        new DownloadServiceTool(this).startDownload(mContext, issue, false);
    }

    private void startCustomIssueDownload(CustomIssue customIssue){
        new DownloadServiceTool(this).startDownload(mContext, customIssue, false);
    }

    /**
     * Inner class rather than static so that doInBackground can use the enclosing mFileTools.
     */
    private class DeleteIssueTask extends AsyncTask<Void, Void, Boolean> {

        private final Context mContext;
        private Issue mIssue;
        private final OnLibraryUtilsListener mCallback;

        public DeleteIssueTask(Context context, Issue issue, OnLibraryUtilsListener callback){
            mIssue = issue;
            mContext = context;
            mCallback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // A missing context or issue counts as a failed delete, which leads to the error
            // toast.
            if (mContext != null && mIssue != null) {
                return mFileTools.deleteIssue(mIssue);
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                if (mCallback != null) {
                    mCallback.refreshDownload(mIssue);
                }
            } else {
                //task failed
                Toast.makeText(mContext, R.string.library_archive_error,Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The list must not be null. Checks run in order: print at 99 percent or more, then custom
     * part at 99 or more, then a downloaded epub; continue stops one issue from being added twice.
     * For example, an owned custom issue with its custom part at 50 and no epub is left out.
     */
    public ArrayList<Issue> getDownloadedIssues(ArrayList<Issue> issues){

        ArrayList<Issue> downloadedIssues = new ArrayList<>();
        for (Issue issue : issues){
            // only keep owned issues
            if (issue.isOwned()) {
                // if it's a media-only issue and 100% downloaded
                if (!issue.isCustomOnly() && mFileTools.getIssueDownloadPercentage(issue) >= 99) {
                    downloadedIssues.add(issue);
                    continue;
                }
                // or a combined issue and 100% downloaded
                if (issue.isCustom()) {
                    // Looked up synchronously on the calling thread, once for each custom issue.
                    CustomIssue customIssue = mServerDataCustomBuild.getCustomIssue(issue, false);
                    if (customIssue != null && mFileTools.getCustomIssueDownloaded(customIssue) >= 99) {
                        downloadedIssues.add(issue);
                        continue;
                    }
                }
                // Epub fallback, reached only when neither the print part nor the custom part
                // qualified.
                if (issue.getHasEPub() && mFileTools.isEpubDownloaded(issue)){
                    downloadedIssues.add(issue);
                }
            }
        }

        return downloadedIssues;
    }

    @Override
    public Handler getProgressHandler() {
        // Each call returns a new handler around the same downloadUpdate, so progress and finish
        // messages go the same way.
        return new UiProgressHandler(downloadUpdate);
    }

    @Override
    public Handler getFinishHandler() {
        // The finished download is shown too, not only the progress before it.
        return new UiProgressHandler(downloadUpdate);
    }

    @Override
    public void onServiceConnected() {

    }

    /**
     * Reads mCallback when each update arrives, so the id goes to whichever listener getPopupMenu
     * stored last.
     */
    private LibraryDownloadUpdate downloadUpdate = new LibraryDownloadUpdate() {
        @Override
        public void onIssueDownloadStatusUpdate(int issueId) {
            if (mCallback != null){
                mCallback.refreshDownload(issueId);
            }
        }
    };

    /**
     * Implemented by the library screen: refreshDownload with an Issue after a delete or epub
     * events, refreshDownload with an id from service updates, refresh after hide or unhide, and
     * reBindToService after the download chooser opens.
     */
    public interface OnLibraryUtilsListener {
        void refreshDownload(Issue issue);
        void refreshDownload(int issueId);
        void refresh();

        void reBindToService();
    }
}
