/*
 * Callback for a tap on a list row, given the row view and its position.
 */
package unnamed;

import android.view.View;

public interface RecyclerClickCallback {
    void onItemClick(View view, int position);
}
