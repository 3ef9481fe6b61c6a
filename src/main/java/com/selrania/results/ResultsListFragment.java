package com.selrania.results;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.ApiCallback;
import app.model.Activity2;
import app.model.User;

import com.droids.whatsactivity.R;
import com.drasabex.network.data.ContactInResults;
import com.selrania.WhatsMonitorApplication;
import com.selrania.mynumbers.UserAccount;
import com.selrania.util.AppUtils;
import com.selrania.util.Constants;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists one number's presences on one day, each as its start and end time in the user's time
 * zone. Reloads when the server announces new results ("result_from_server").
 */
public class ResultsListFragment extends Fragment {
    private static final String TAG = ResultsListFragment.class.getSimpleName();

    /**
     * The number whose results are shown; null until the numbers have arrived.
     */
    ContactInResults contact;
    TimeZone timeZone;
    /**
     * The day whose results are shown, as yyyy-MM-dd. ResultsReceiver compares it with today.
     */
    String selectedDate;

    private String chosenNumber;
    private int chosenPosition;
    private TextView titleView;
    private TextView emptyView;
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final BroadcastReceiver resultsReceiver = new ResultsReceiver(this);
    private Subscription pendingSubscription;

    static ResultsListFragment newInstance(String number, int position) {
        ResultsListFragment fragment = new ResultsListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("intent_number", number);
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            chosenNumber = arguments.getString("intent_number");
            chosenPosition = arguments.getInt("position");
        }
        timeZone = userTimeZone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        titleView = view.findViewById(R.id.results_title);
        emptyView = view.findViewById(R.id.results_empty);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows);
        ((ListView) view.findViewById(R.id.results_list)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadNumbers();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(resultsReceiver, new IntentFilter("result_from_server"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(resultsReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingSubscription != null && !pendingSubscription.isUnsubscribed()) {
            pendingSubscription.unsubscribe();
        }
    }

    /**
     * Fetches the numbers, picks the one the screen was opened for and loads today's results.
     */
    void loadNumbers() {
        ResultActivity activity = (ResultActivity) requireActivity();
        if (!activity.hasNetwork()) {
            activity.showError(activity.getString(R.string.no_network));
            return;
        }
        activity.setDataUpdating(true);
        WhatsMonitorApplication application = (WhatsMonitorApplication) activity.getApplication();
        pendingSubscription = application.serverService
                .getUserNumbersForResults(UserAccount.getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    activity.setDataUpdating(false);
                    List<ContactInResults> sorted = new ArrayList<>(contacts);
                    AppUtils.sortContacts(sorted);
                    contact = chooseContact(sorted);
                    if (contact == null) {
                        titleView.setText(R.string.results_no_numbers);
                    } else {
                        loadResults(AppUtils.formatPaddedDateInZone(timeZone).toString());
                    }
                }, throwable -> {
                    Log.d(TAG, "Server error. Could not get the numbers", throwable);
                    activity.setDataUpdating(false);
                    AppUtils.handleAuthError(throwable, activity);
                    activity.showError(activity.getString(R.string.results_error));
                });
    }

    /**
     * Loads the chosen number's results of the given day; null reloads the day shown.
     */
    void loadResults(String date) {
        if (date != null) {
            selectedDate = date;
        }
        ResultActivity activity = (ResultActivity) getActivity();
        if (activity == null || contact == null || selectedDate == null) {
            return;
        }
        String name = TextUtils.isEmpty(contact.getNickname()) ? contact.getPhoneNumber() : contact.getNickname();
        titleView.setText(activity.getString(R.string.results_header, name, selectedDate));
        if (!activity.hasNetwork()) {
            activity.showError(activity.getString(R.string.no_network));
            return;
        }
        activity.setDataUpdating(true);
        activity.api().getResults(UserAccount.getAuthToken(), String.valueOf(contact.getId()), selectedDate,
                new ApiCallback<List<Activity2>>() {
                    @Override
                    public void onSuccess(List<Activity2> presences) {
                        activity.setDataUpdating(false);
                        showResults(activity, presences);
                    }

                    @Override
                    public void onError(Throwable t, int code) {
                        Log.d(TAG, "Server error. Could not get the results", t);
                        activity.setDataUpdating(false);
                        AppUtils.handleAuthError(t, activity);
                        activity.showError(activity.getString(R.string.results_error));
                    }
                });
    }

    private void showResults(ResultActivity activity, List<Activity2> presences) {
        SimpleDateFormat format = (SimpleDateFormat) Constants.timeFormat.clone();
        format.setTimeZone(timeZone);
        rows.clear();
        if (presences != null) {
            for (Activity2 presence : presences) {
                rows.add(activity.getString(R.string.results_row, formatTime(format, presence.getStart()),
                        formatTime(format, presence.getEnd())));
            }
        }
        adapter.notifyDataSetChanged();
        emptyView.setText(R.string.results_empty);
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String formatTime(SimpleDateFormat format, Date time) {
        return time == null ? "" : format.format(time);
    }

    /**
     * The number the screen was opened with, else the one at the tapped row's position, else the
     * first.
     */
    private ContactInResults chooseContact(List<ContactInResults> contacts) {
        if (chosenNumber != null) {
            for (ContactInResults candidate : contacts) {
                String number = candidate.getPhoneNumber();
                if (number != null && number.length() > 0 && number.substring(1).equals(chosenNumber)) {
                    return candidate;
                }
            }
        }
        if (chosenPosition >= 0 && chosenPosition < contacts.size()) {
            return contacts.get(chosenPosition);
        }
        return contacts.isEmpty() ? null : contacts.get(0);
    }

    /**
     * The time zone the user chose, or the device's when none is stored.
     */
    private static TimeZone userTimeZone() {
        Realm realm = Realm.getDefaultInstance();
        try {
            User user = realm.where(User.class).findFirst();
            String zone = user != null ? user.getTimezone() : null;
            return zone != null ? TimeZone.getTimeZone(zone) : TimeZone.getDefault();
        } finally {
            realm.close();
        }
    }
}
