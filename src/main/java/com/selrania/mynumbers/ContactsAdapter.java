package com.selrania.mynumbers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsFactory;
import app.api.Api;
import app.model.Session;
import app.network.ApiModule;

import com.droids.whatsactivity.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxServerService;
import com.selrania.ContactStatusChecker;
import com.selrania.TrackingStatusBinder;
import com.selrania.results.ResultActivity;
import com.selrania.util.AppUtils;

import droids.wmwh.com.payments.PaymentCallback;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rows for the user's numbers. items is the list owned by MyNumbersActivity, so changes made here
 * are visible there.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsViewHolder> {
    final String tag = ContactsAdapter.class.getSimpleName();
    RxServerService serverService;
    Api numberService;
    List<ContactNumber> items;
    private String authToken;
    private Context context;
    private PaymentCallback paymentListener;
    private final FirebaseAnalytics analytics;

    ContactsAdapter(List<ContactNumber> items, String authToken, Context context) {
        this.items = items;
        this.authToken = authToken;
        this.context = context;
        analytics = FirebaseAnalytics.getInstance(context);
        MyNumbersComponent.builder()
            .apiModule(new ApiModule())
            .rxRealModule(new RxRealModule())
            .analyticsFactoryModule(new AnalyticsFactory(this.context))
            .build().inject(this);
    }

    /**
     * Sorts in place, then redraws every row.
     */
    final void refreshList() {
        AppUtils.sortNumbers(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder viewHolder, final int position) {
        // Get the data model based on position
        ContactNumber number = items.get(position);
        final int rowPosition = position;
        final String rowNr = Integer.toString(items.get(position).getId());
        final Integer numberId = items.get(position).getId();
        // Every bind opens the default Realm and makes sure a Session exists for the row's phone
        // number. That gives the notification switches stored state.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Query the Realm db for a session with the phone number
        RealmQuery<Session> query = realm.where(Session.class);
        query.equalTo("phoneNumber", number.getPhoneNumber());
        Session session = query.findFirst();
        // Maybe it is the first time the user monitors this nr
        if (session == null) {
            // The new key is the UUID's high 64 bits masked with Long.MAX_VALUE so it is never
            // negative. For example, 0xF000000000000001 becomes 0x7000000000000001.
            session = realm.createObject(Session.class, Long.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE));
            session.updatePhoneNumber(number.getPhoneNumber());
        }

        boolean notify = session.checkNotified();
        boolean confirmed = session.checkConfirmed();
        realm.commitTransaction();
        realm.close();
        // Normalized number, then " +", then the raw stored number.
        final String phoneNumber = number.getNormalizedPhoneNumber() + " +" + number.getPhoneNumber();
        // A nickname takes the title and moves the number to the subtitle. Without a nickname the
        // subtitle is hidden, since recycled rows must be reset.
        if (!TextUtils.isEmpty(number.getNickname())) {
            viewHolder.phoneNumberTextView.setText(number.getNickname());
            viewHolder.subtitle.setVisibility(View.VISIBLE);
            viewHolder.subtitle.setText(phoneNumber);
        } else {
            viewHolder.phoneNumberTextView.setText(phoneNumber);
            viewHolder.subtitle.setVisibility(View.GONE);
        }

        //Set online/ offline notification states
        viewHolder.notificationStatusButton.setChecked(notify);
        // The online flag picks the online or offline string pair for each switch.
        bindNotificationSwitch(viewHolder.notificationStatusButton, notify, true);
        bindNotificationSwitch(viewHolder.offlineNotificationStatusButton, confirmed, false);
        ContactStatusChecker statusChecker = new ContactStatusChecker();
        new TrackingStatusBinder(viewHolder.statusTextView, viewHolder.validatingTextView, context, statusChecker).bindTrackingStatus(number);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even from a non-Activity context.
        viewHolder.numberCard.setOnClickListener(view -> {
            Intent intent = new Intent(context, ResultActivity.class);
            // Drops the first character of the stored number, so the number must be at least one
            // character long.
            intent.putExtra("intent_number", items.get(position).getPhoneNumber().substring(1));
            intent.putExtra("position", position);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        // Let the user delete, move up, rename or report the number
        viewHolder.moreButton.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.inflate(R.menu.contact_menu);
            // Move up is hidden on the first row. Delete is offered only when statusChecker allows
            // it for this number.
            popup.getMenu().findItem(R.id.move_up_number).setVisible(position != 0);
            popup.getMenu().findItem(R.id.delete_number).setVisible(statusChecker.isAllowed(number));
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.delete_number:
                        confirmDeleteNumber(rowPosition, rowNr, view);
                        return true;
                    case R.id.move_up_number:
                        moveNumberUp(rowPosition, rowNr, view);
                        return true;
                    case R.id.rename_number:
                        showRenameDialog(view, rowPosition);
                        return true;
                    case R.id.report_a_problem:
                        reallocateNumber(rowPosition, numberId, view);
                        return true;
                    default:
                        return false;
                }
            });
            popup.show();
        });
        viewHolder.statusTextView.setOnClickListener(view -> {
            paymentListener.updateState(number.getId(), position, statusChecker.isExpired(number));
        });
        viewHolder.trackingButton.setOnClickListener(view -> paymentListener.updateState(number.getId(), position, statusChecker.isExpired(number)));
        // Label rules: unknown status shows pay now, a set flag or expiry shows extend, anything
        // else shows monitor.
        if (statusChecker.isUnknown(number)) {
            viewHolder.trackingButton.setText(R.string.pay_now);
        } else {
            if (statusChecker.isFlagSet(number) ||
                statusChecker.isExpired(number)) {
                viewHolder.trackingButton.setText(R.string.extend);
            } else {
                viewHolder.trackingButton.setText(R.string.monitor);
            }
        }

        // Each switch flips its stored Session flag and then rebinds all rows.
        viewHolder.notificationStatusButton.setOnClickListener(view -> toggleNotifications(number.getPhoneNumber(), true));
        viewHolder.offlineNotificationStatusButton.setOnClickListener(view -> toggleNotifications(number.getPhoneNumber(), false));
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_row, parent, false);
        return new ContactsViewHolder(view);

    }

    /**
     * Row 0 cannot move up, and no call is made without a network.
     */
    private void moveNumberUp(int position, String rowNr, View view) {
        analytics.logEvent("move_up", new Bundle());
        if (position != 0) {
            if (paymentListener.hasNetwork()) {
                numberService.updateSortedOrder(authToken, rowNr, new SortOrderCallback(this, position, view));
            } else {
                Toast.makeText(context, context.getString(R.string.no_network), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Flips one stored flag on the number's Session: notified when online is true, confirmed
     * otherwise. Relies on the Session that onBindViewHolder creates.
     */
    private void toggleNotifications(String phoneNumber, boolean online) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Query the Realm db for saved session
        RealmQuery<Session> query = realm.where(Session.class);
        query.equalTo("phoneNumber", phoneNumber);
        Session session = query.findFirst();
        if (online) {
            session.updateNotified(!session.checkNotified());
        } else {
            session.updateConfirmed(!session.checkConfirmed());
        }

        realm.copyToRealmOrUpdate(session);
        realm.commitTransaction();
        realm.close();
        // Refresh the contacts list
        notifyDataSetChanged();
    }

    private void bindNotificationSwitch(SwitchCompat button, boolean enabled, boolean online) {
        button.setChecked(enabled);
        if (enabled) {
            button.setText(online ? R.string.notifications_enabled : R.string.offline_notifications_enabled);
            button.setTextColor(ContextCompat.getColor(context, R.color.high_green));
            button.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_notifications_active), null, null, null);
        } else {
            button.setText(online ? R.string.notifications_disabled : R.string.offline_notifications_disabled);
            button.setTextColor(ContextCompat.getColor(context, R.color.red));
            button.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_notifications_off), null, null, null);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    void setPaymentListener(PaymentCallback listener) {
        paymentListener = listener;
    }

    /**
     * The delete call runs only after the user confirms and only with a network. The row
     * disappears once DeleteNumberCallback succeeds.
     */
    private void confirmDeleteNumber(int position, String rowNr, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.delete_number);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            if (paymentListener.hasNetwork()) {
                numberService.deleteNumber(authToken, rowNr, new DeleteNumberCallback(this, position, view));
            } else {
                Toast.makeText(context, context.getString(R.string.no_network), Toast.LENGTH_LONG).show();
            }

        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Sends a problem report for the number. The reply is read with error taking priority over
     * success.
     */
    private void reallocateNumber(int rowPosition, Integer numberId, View view) {
        if (paymentListener.hasNetwork()) {
            serverService
                .reallocateNumber(authToken, numberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reallocationResponse -> {
                    final Integer error = reallocationResponse.getError();
                    final Integer success = reallocationResponse.getSuccess();
                    final Integer cooldown = reallocationResponse.getCooldown();
                    // Error 1 means user not found and 2 means number not found. Error 3 is a
                    // cooldown, shown with its value when one is given.
                    if (error != null) {
                        switch (error) {
                            case 1:
                                Toast.makeText(context, context.getString(R.string.reallocation_error_user_not_found), Toast.LENGTH_LONG).show();
                                break;
                            case 2:
                                Toast.makeText(context, context.getString(R.string.reallocation_error_number_not_found), Toast.LENGTH_LONG).show();
                                break;
                            case 3:
                                if (cooldown == null) {
                                    // Show generic error
                                    Toast.makeText(context, context.getString(R.string.reallocation_error_cooldown_generic), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, context.getString(R.string.reallocation_error_cooldown, cooldown), Toast.LENGTH_LONG).show();
                                }
                                break;
                            // Unlisted error codes show no message.
                            default:
                                break;
                        }
                    } else {
                        // With no error, a non-null success shows success, with the cooldown when
                        // one is present. Anything else shows the generic error, as does a failed
                        // call.
                        if (success != null) {
                            if (cooldown == null) {
                                Toast.makeText(context, context.getString(R.string.reallocation_generic_success), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, context.getString(R.string.reallocation_generic_success_with_cooldown, cooldown), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.reallocation_generic_error), Toast.LENGTH_LONG).show();
                        }
                    }
                }, throwable -> Toast.makeText(context, context.getString(R.string.reallocation_generic_error), Toast.LENGTH_LONG).show());
        } else {
            Toast.makeText(context, context.getString(R.string.no_network), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Edit dialog prefilled with the current nickname. The local item changes only after the
     * server replies.
     */
    private void showRenameDialog(View view, int rowPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        FrameLayout container = new FrameLayout(view.getContext());
        EditText input = new EditText(view.getContext());
        input.setText(items.get(rowPosition).getNickname());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not density-independent units.
        params.leftMargin = 50;
        params.rightMargin = 50;
        params.gravity = Gravity.TOP;
        input.setLayoutParams(params);
        container.addView(input);
        builder.setMessage(view.getContext().getString(R.string.rename_explanation));
        builder.setTitle(view.getContext().getString(R.string.add_a_nickname));
        builder.setView(container);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            String nickname = input.getText().toString();
            serverService.updateNickname(authToken, items.get(rowPosition).getId(), nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contact -> {
                    items.get(rowPosition).setNickname(nickname);
                    notifyDataSetChanged();
                }, throwable -> Toast.makeText(view.getContext(), view.getContext().getString(R.string.server_error_at_addNickname), Toast.LENGTH_LONG).show());
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        // After a successful delete the nickname becomes null, so the next bind hides the
        // subtitle.
        builder.setNeutralButton(R.string.delete, (dialog, which) -> {
            serverService.deleteNickname(authToken, items.get(rowPosition).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contact -> {
                    items.get(rowPosition).setNickname(null);
                    notifyDataSetChanged();
                }, throwable -> Toast.makeText(view.getContext(), view.getContext().getString(R.string.server_error_at_deleteNickname), Toast.LENGTH_LONG).show());
            dialog.cancel();
        });
        // Show rename dialog
        builder.show();
    }
}
