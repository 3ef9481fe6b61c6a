package com.selrania.mynumbers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsFactory;
import app.network.ApiModule;

import butterknife.ButterKnife;

import com.droids.whatsactivity.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasabex.network.data.Contact;
import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxServerService;
import com.selrania.PaymentExplanationActivity;
import com.selrania.databinding.MainDrawerBinding;
import com.selrania.drawer.DrawerActivity;
import com.selrania.drawer.NavigationItem;
import com.selrania.payment.PaymentPresenter;
import com.selrania.util.AppUtils;

import droids.wmwh.com.payments.PaymentCallback;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen listing the user's monitored numbers. Rows report payment taps back through
 * PaymentCallback.updateState.
 */
public class MyNumbersActivity extends DrawerActivity implements PaymentCallback {
    final String tag = MyNumbersActivity.class.getSimpleName();
    RxServerService serverService;
    ContactsAdapter adapter;
    FirebaseAnalytics analytics;
    protected boolean isFirstLaunch = true;
    protected List<ContactNumber> contacts = new ArrayList<>();
    /**
     * Id of the added number, from the "number_added" extra. It stays -1 when no extras arrive,
     * which keeps isFirstLaunch true.
     */
    int addedNumberId = -1;
    private MainDrawerBinding binding;
    private final BroadcastReceiver serverResultReceiver = new PhoneNumberReceiver(this);
    private BroadcastReceiver numbersReceiver;
    private Subscription pendingSubscription;
    private PaymentPresenter paymentSheet;

    /**
     * Does nothing unless ensureLoggedIn() passes. When offline it shows the error view and skips
     * the server call.
     */
    final void loadContacts() {
        if (ensureLoggedIn()) {
            if (isNetworkConnected()) {
                updateProgress(true, getString(R.string.getting_contacts_string));
                // Kept so onPause can cancel a load that is still running when the screen stops
                // being active.
                pendingSubscription = serverService
                    .getUserNumbers(UserAccount.getAuthToken())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(contacts -> {
                        // Each Contact is mapped and its phone number normalized before it is
                        // stored.
                        List<ContactNumber> contactNumberList = new ArrayList<>();
                        for (Contact contact : contacts) {
                            ContactNumber number = ContactNumberMapper.instance.toContactNumber(contact);
                            ContactNumberMapper.instance.normalizePhoneNumber(number);
                            contactNumberList.add(number);
                        }
                        // The adapter was built with this same list instance, so it is cleared and
                        // refilled in place. Assigning a new list would leave the adapter showing
                        // the old one.
                        this.contacts.clear();
                        this.contacts.addAll(contactNumberList);
                        // Only this.contacts is sorted. The returned list keeps the server's
                        // order.
                        AppUtils.sortNumbers(this.contacts);
                        return contactNumberList;
                    })
                    .subscribe(new NumbersCallback(this));
            } else {
                analytics.logEvent("network_connection_error", null);
                // No connection just display the offline view
                showError(getString(R.string.no_network));
            }
        }
    }

    /**
     * Shows progress while NewNumbersCallback decides whether adding a number may continue. Both
     * add buttons lead here.
     */
    private void checkServiceStatus() {
        updateProgress(true, getString(R.string.checking_service_status));
        serverService
            .isNewNumbersAllowed()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NewNumbersCallback(this));
    }

    /**
     * Exactly one of the list, the empty view and the error view ends up visible. Each of these
     * three methods also clears the updating state.
     */
    final void showEmptyState() {
        binding.recycleView.setVisibility(View.GONE);
        binding.addANumberEmptyView.container.setVisibility(View.VISIBLE);
        binding.error.setVisibility(View.GONE);
        setDataUpdating(false);
    }

    final void showList() {
        binding.recycleView.setVisibility(View.VISIBLE);
        binding.addANumberEmptyView.container.setVisibility(View.GONE);
        binding.error.setVisibility(View.GONE);
        setDataUpdating(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 31342 must match the request code used in updateState when starting
        // PaymentExplanationActivity.
        if (requestCode == 31342) {
            // A cancelled or empty result ends the flow without requesting payment.
            if (resultCode != Activity.RESULT_OK ||
                null == data) {
                return;
            }

            // The explanation flag is saved only when NEVER_AGAIN comes back true. Payment is
            // requested either way.
            if (data.getBooleanExtra("NEVER_AGAIN", false)) {
                paymentSheet.saveExplanationShown(false);
            }

            // If the extra is absent, -1 is passed on as the number id.
            int userNumberId = data.getIntExtra("USER_NUMBER_ID", -1);
            paymentSheet.requestPayment(userNumberId, data.getStringExtra("PHONE_NUMBER"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the payment sheet once the explanation is accepted. Otherwise the task moves
        // to the background instead of the activity finishing.
        if (paymentSheet.isExplanationAccepted()) {
            paymentSheet.hidePaymentSheet();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when DrawerActivity's
        // onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_numbers);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        // Without a logged-in user nothing below runs, so adapter, paymentSheet and
        // numbersReceiver stay unset.
        if (!ensureLoggedIn()) {
            return;
        }

        // The adapter shares the contacts list by reference, so loads here show up in its rows.
        adapter = new ContactsAdapter(contacts, UserAccount.getAuthToken(), this);
        adapter.setPaymentListener(this);
        paymentSheet = new PaymentPresenter(this, findViewById(R.id.payment_bottom_sheet));
        MyNumbersComponent.builder()
            .rxRealModule(new RxRealModule())
            .apiModule(new ApiModule())
            .analyticsFactoryModule(new AnalyticsFactory(this))
            .build().inject(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recycleView.setLayoutManager(linearLayoutManager);
        binding.recycleView.setItemAnimator(new DefaultItemAnimator());
        binding.recycleView.setAdapter(adapter);
        // Register our receiver class
        this.numbersReceiver = new RefreshReceiver(this);
        // Registered for the activity's whole lifetime and removed in onDestroy. The server-result
        // receiver instead follows onResume and onPause.
        registerReceiver(numbersReceiver, new IntentFilter("com.mycompany.myapp.SOME_MESSAGE"));
        Bundle bundle = getIntent().getExtras();
        // A non-negative "number_added" marks a return from adding a number. If the bundle exists
        // but lacks that key, getInt yields 0, so isFirstLaunch becomes false.
        if (bundle != null) {
            addedNumberId = bundle.getInt("number_added");
            isFirstLaunch = addedNumberId < 0;
        }

        // Both add buttons only trigger the service-status check first.
        binding.addNumberFab.setOnClickListener(view -> {
            onAddNumberClicked();
        });

        binding.addANumberEmptyView.addNumberButton.setOnClickListener(view -> {
            onAddNumberClicked();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (numbersReceiver != null) {
            unregisterReceiver(numbersReceiver);
        }
        if (paymentSheet != null) {
            paymentSheet.release();
        }
        // Closes the inherited Realm only if one was opened.
        Realm realm = this.realm;
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setDataUpdating(false);
        // Cancels an unfinished contacts load so its result is not delivered while paused.
        // onResume starts a fresh load.
        if (pendingSubscription != null &&
            !pendingSubscription.isUnsubscribed()) {
            pendingSubscription.unsubscribe();
        }
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serverResultReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Contacts reload on every resume, including returns from other screens.
        loadContacts();
        setSelectedItem(NavigationItem.MY_NUMBERS);
        invalidateOptionsMenu();
        // Paired with the unregister in onPause, so server results arrive only while the screen is
        // visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(serverResultReceiver, new IntentFilter("result_from_server"));
    }

    public void onRetryButtonClicked() {
        this.loadContacts();
    }

    public void onAddNumberClicked() {
        //first check the backend server whether new numbers are allowed
        checkServiceStatus();
    }

    void showError(String message) {
        binding.addANumberEmptyView.container.setVisibility(View.GONE);
        binding.recycleView.setVisibility(View.GONE);
        binding.error.setVisibility(View.VISIBLE);
        TextView messageView = binding.error.findViewById(R.id.error_message);
        messageView.setText(message);
        setDataUpdating(false);
    }

    @Override
    public void updateState(int userNumberId, int position, boolean expired) {
        // If the explanation is needed, payment starts from onActivityResult after
        // PaymentExplanationActivity returns. Otherwise it starts at once. The extra keys must
        // match the ones read there.
        if (paymentSheet.isExplanationNeeded()) {
            Intent intent = new Intent(this, PaymentExplanationActivity.class);
            intent.putExtra("USER_NUMBER_ID", userNumberId);
            // position indexes the shared contacts list, so it has to match the row the user
            // tapped.
            intent.putExtra("PHONE_NUMBER", contacts.get(position).getPhoneNumber());
            startActivityForResult(intent, 31342);
        } else {
            // User has already agreed with the conditions of use, don't ask again
            analytics.logEvent("billing_purchase_intent", null);
            paymentSheet.requestPayment(userNumberId, contacts.get(position).getPhoneNumber());
        }
    }
}
