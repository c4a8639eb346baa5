// Stand-in for the item click callback of a pull-to-refresh RecyclerView library (LRecyclerView);
// only the member the app calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position counts the wrapped adapter's items only, headers left out. */
    void onItemClick(View view, int position);
}
