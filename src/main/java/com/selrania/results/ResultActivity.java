package com.selrania.results;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.Api;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.droids.whatsactivity.R;
import com.selrania.drawer.DrawerActivity;
import com.selrania.drawer.NavigationItem;

/**
 * Results screen: the presence results of one number, listed by ResultsListFragment. The number
 * comes as the "intent_number" extra (the stored number without its first character) with its
 * row "position" on My numbers; from the drawer, without extras, the first number is shown.
 */
public class ResultActivity extends DrawerActivity {

    @BindView(R.id.error_slate)
    View errorSlate;

    @BindView(R.id.error_message)
    TextView errorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_results);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.results_container, ResultsListFragment.newInstance(
                            getIntent().getStringExtra("intent_number"),
                            getIntent().getIntExtra("position", 0)))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setSelectedItem(NavigationItem.RESULTS);
    }

    /**
     * Hides the error view and loads the numbers and results again.
     */
    @OnClick(R.id.retry_button)
    public void onRetryButtonClicked() {
        errorSlate.setVisibility(View.GONE);
        ResultsListFragment fragment = (ResultsListFragment) getSupportFragmentManager().findFragmentById(R.id.results_container);
        if (fragment != null) {
            fragment.loadNumbers();
        }
    }

    void showError(String message) {
        errorMessage.setText(message);
        errorSlate.setVisibility(View.VISIBLE);
    }

    Api api() {
        return apiService;
    }
}
