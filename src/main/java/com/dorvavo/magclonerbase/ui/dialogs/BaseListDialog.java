/*
 * Shows a titled list dialog whose rows come from a subclass, and reports the id of the tapped row
 * to a listener. onCreateDialog calls onInject first, then reads getTitle and getListItems, keeps
 * the list in mList and hands that same list to ListAdapter. clickListener maps the tapped
 * position back to mList, sends getRequestCode and the item's id to mListener, and then dismisses
 * the dialog.
 */
package com.dorvavo.magclonerbase.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BaseListDialog extends DialogFragment {
    /**
     * Package-private so the members injector in this package can assign it; subclasses may read
     * it once onInject has run.
     */
    @Inject
    ServerAppInfo mServerAppInfo;

    /**
     * Set by setListener or, if still null, by onAttach; onClick skips the callback while it is
     * null.
     */
    private ListDialogListener mListener;
    /**
     * The adapter shows this same list instance, so the adapter's click position indexes it
     * directly.
     */
    private ArrayList<DialogItem> mList;

    abstract void onInject();

    @StringRes
    abstract int getTitle();

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs before getListItems so that subclasses can build their rows from injected fields.
        onInject();

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getTitle());

        mList = getListItems();

        builder.setAdapter(new ListAdapter(getActivity(),mList), clickListener);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    private DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (mListener != null){
                // Example: if the rows carry ids 0, 3 and 4, tapping the second row sends
                // (getRequestCode(), 3).
                mListener.onListItemClick(getRequestCode(), mList.get(which).getId());
            }
            dialog.dismiss();
        }
    };

    /**
     * List order is display order; the listener receives each item's id, not its position.
     */
    abstract ArrayList<DialogItem> getListItems();

    /**
     * Sent with every click so that one listener can tell which dialog an id came from.
     */
    abstract int getRequestCode();

    @Override
    public void onAttach(Activity activity) {
        // A listener given through setListener before attach is kept; otherwise the host activity
        // must implement ListDialogListener, or attaching throws ClassCastException.
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Use the host activity as the ListDialogListener unless one was already set
            if (mListener == null)
                mListener = (ListDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    /**
     * The dialog fragment receives a reference to this Activity through the
     * Fragment.onAttach() callback, which it uses to call the following methods
     * defined by the BaseListDialog$ListDialogListener interface
     */
    public interface ListDialogListener {
        void onListItemClick(int requestCode, int itemId);
    }

    // Use this instance of the interface to deliver action events
    public void setListener(ListDialogListener listener){
        mListener = listener;
    }

    /**
     * title is a string resource id, subTitle is literal text, and id is the value reported on
     * click.
     */
    protected class DialogItem {
        DialogItem(@StringRes int title, String subTitle, int id){
            this.title =title;
            this.subTitle = subTitle;
            this.id = id;
        }
        private int title;
        private String subTitle;
        private int id;

        public int getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public int getId() {
            return id;
        }
    }

    private class ListAdapter extends BaseAdapter {

        private ArrayList<DialogItem> mList;
        private LayoutInflater mInflater;

        public ListAdapter(Context context, ArrayList<DialogItem> list) {
            mList = list;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public DialogItem getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on each call and fills its two text views from the item at
            // position.
            View v = mInflater.inflate(R.layout.item_dialog_list, parent,false);

            TextView title  = (TextView) v.findViewById(R.id.textViewSubscriptionOptionsTitle);
            TextView subTitle = (TextView) v.findViewById(R.id.textViewSubscriptionOptionsFooter);

            title.setText(mList.get(position).title);
            subTitle.setText(mList.get(position).subTitle);

            return v;
        }


    }

}
