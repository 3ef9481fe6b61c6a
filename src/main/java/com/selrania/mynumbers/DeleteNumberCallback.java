package com.selrania.mynumbers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiCallback;

import com.droids.whatsactivity.R;

/**
 * The row is removed locally only after the server confirms the delete.
 */
class DeleteNumberCallback implements ApiCallback<Void> {
    final ContactsAdapter adapter;
    final int position;
    final View view;

    DeleteNumberCallback(ContactsAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onSuccess(Void result) {
        // Skipped when the list has shrunk to position or below since the request was sent.
        if (adapter.items.size() > position) {
            Log.d(adapter.tag, "The number was deleted from the server!");
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable error, int status) {
        Log.d(adapter.tag, "Server error. Could not delete the selected number");
        // On failure only a toast is shown, and the row stays.
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.server_error_at_deleteNumber), Toast.LENGTH_LONG).show();
    }
}
