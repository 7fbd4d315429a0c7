/*
 * Base class for customer list screens. It sets up the shared layout with a toolbar, a row
 * container and an empty-state text, and gives subclasses helpers to reset the list and append
 * title-and-text rows.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberio.klikinapp.R;

public abstract class CustomerListActivity extends BaseActivity {

    LinearLayout mList;
    TextView mEmptyText;

    @Override
    void initUi() {
        setContentView(R.layout.activity_customer_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        mList = findViewById(R.id.customer_list);
        mEmptyText = findViewById(R.id.customer_empty_text);
    }

    /**
     * Always removes every row and sets the message, but shows the message only when empty is
     * true.
     */
    void clearList(boolean empty, int emptyMessage) {
        mList.removeAllViews();
        mEmptyText.setText(emptyMessage);
        mEmptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    static View addRow(LinearLayout list, String title, String text) {
        // Inflated with attachToRoot set to false so the row gets the list's layout params; it is
        // then added to the list explicitly below.
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_customer_row, list, false);
        ((TextView) row.findViewById(R.id.row_title)).setText(title);
        TextView textView = row.findViewById(R.id.row_text);
        textView.setText(text);
        // A null text hides the second line and leaves only the title.
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        list.addView(row);
        // The new row, already attached to the list, is returned so the caller can keep working
        // with it.
        return row;
    }
}
