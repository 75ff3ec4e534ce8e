/*
 * Receives the tapped row's view and its adapter position from ImageListAdapter.
 */
package app.adapters;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
