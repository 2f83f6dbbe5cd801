package com.dorvavo.magclonerbase.adapters.interfaces;

/**
 * A click on a RecyclerView row, by adapter position.
 */
public interface OnRecyclerItemClickListener {

    void onItemClick(int position);
}
