package com.selrania.mynumbers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiCallback;

import com.droids.whatsactivity.R;
import com.drasabex.network.data.Contact;

import java.util.List;

/**
 * Handles the server reply after a number was moved up one row. position is the row that was
 * moved.
 */
class SortOrderCallback implements ApiCallback<List<Contact>> {
    final ContactsAdapter adapter;
    final int position;
    final View view;

    SortOrderCallback(ContactsAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onSuccess(List<Contact> result) {
        Log.d(adapter.tag, "Successfully updated the sort Order");
        // When position is still in range, swaps the sort orders of that row and the row above it.
        if (adapter.items.size() > position) {
            int tempSortOrder = adapter.items.get(position).getSortOrder();
            adapter.items.get(position).setSortOrder(adapter.items.get(position - 1).getSortOrder());
            adapter.items.get(position - 1).setSortOrder(tempSortOrder);
        }

        // The local list is then replaced by the server's contacts and re-sorted by refreshList.
        // What is shown therefore follows the server's data.
        adapter.items.clear();
        for (Contact contact : result) {
            ContactNumber number = ContactNumberMapper.instance.toContactNumber(contact);
            adapter.items.add(number);
            ContactNumberMapper.instance.normalizePhoneNumber(number);
        }
        adapter.refreshList();
    }

    @Override
    public void onError(Throwable error, int status) {
        Log.d(adapter.tag, "Server error. Could not update the sorted_order");
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.server_error_at_updatedSortedOrder), Toast.LENGTH_LONG).show();
    }
}
