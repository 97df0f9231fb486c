/*
 * Inflates fragment_no_internet as a fixed screen; passing false leaves attaching the view to the
 * container to the fragment manager.
 */
package com.solmelor.earningdollar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelor.earningdollar.R;

/** Says that there is no internet connection. */
public class NoInternetConnection extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_internet, container, false);
    }
}
