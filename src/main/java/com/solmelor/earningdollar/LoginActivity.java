/*
 * Shows either the sign-in or the sign-up fragment in frame_login and keeps the two tab views'
 * selected marks in step with it. Each tab click replaces the fragment with a new instance and
 * sets the marks: chenge marks Sign In, and the Sign Up listener marks Sign Up. The tab fields
 * must be found before chenge runs, because it uses both.
 */
package com.solmelor.earningdollar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.solmelor.earningdollar.fragment.SignInFragment;
import com.solmelor.earningdollar.fragment.SignUpFragment;

/**
 * The launcher. Two tabs, Sign In and Sign Up, swap their screen into frame_login; the selected
 * tab is marked.
 */
public class LoginActivity extends FragmentActivity {
    View tab_sign_in;
    View tab_sign_up;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        tab_sign_in = findViewById(R.id.tab_sign_in);
        tab_sign_up = findViewById(R.id.tab_sign_up);
        tab_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new SignInFragment(), "SignInFragment");
                chenge();
            }
        });
        tab_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new SignUpFragment(), "SignUpFragment");
                // Sign Up is marked directly, the reverse of chenge; no back-stack entry is added,
                // so switching tabs leaves nothing to pop.
                tab_sign_in.setSelected(false);
                tab_sign_up.setSelected(true);
            }
        });
        // On recreation the fragment manager restores whatever screen was in frame_login, so
        // loading here again would replace it.
        if (savedInstanceState == null) {
            loadFragment(new SignInFragment(), "SignInFragment");
        }
        // Runs on every create, after the listeners are set, so the initial mark matches the Sign
        // In screen loaded above.
        chenge();
    }

    /** Marks the Sign In tab as the selected one. */
    public void chenge() {
        tab_sign_in.setSelected(true);
        tab_sign_up.setSelected(false);
    }

    private void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_login, fragment, tag)
                .commit();
    }
}
