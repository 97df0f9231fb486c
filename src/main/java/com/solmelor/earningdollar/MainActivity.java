package com.solmelor.earningdollar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmelor.earningdollar.fragment.SpinFragment;
import com.solmelor.earningdollar.fragment.WatchEarnFragment;
import com.solmelor.earningdollar.helper.SecurePreferences;

/**
 * Home: the coin total and the ways to earn. Each screen opens over home in frame_full, on the back
 * stack, so its back control returns here.
 */
public class MainActivity extends FragmentActivity {
    @BindView(R.id.txt_total)
    TextView txt_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        changeData();
    }

    /** Shows the total saved under TCOINS; called after every credit. */
    public void changeData() {
        txt_total.setText("Total Coins:- " + SecurePreferences.getIntegerPreference(this, "TCOINS"));
    }

    @OnClick(R.id.btn_spin)
    public void onSpinClick() {
        loadFragment(new SpinFragment(), "SpinFragment");
    }

    @OnClick(R.id.btn_watch)
    public void onWatchClick() {
        loadFragment(new WatchEarnFragment(), "WatchEarnFragment");
    }

    private void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_full, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
