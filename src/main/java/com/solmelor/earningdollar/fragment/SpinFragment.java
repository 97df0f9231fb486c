/*
 * Runs a lucky wheel of eight numbered slots that pays coins only when an interstitial ad is ready
 * to show. onPlayClick picks a random slot and round count and starts the wheel. The wheel's
 * selection callback then shows the ad, adds the slot's award to TCOINS in SecurePreferences and
 * calls changeData on the host MainActivity. is_spin blocks a new spin until the current one
 * reports its slot, and a progress HUD covers the wait when no ad is loaded.
 */
package com.solmelor.earningdollar.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.solmelor.earningdollar.MainActivity;
import com.solmelor.earningdollar.R;
import com.solmelor.earningdollar.helper.SecurePreferences;
import com.solmelor.earningdollar.spin.LuckyWheelView;
import com.solmelor.earningdollar.spin.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpinFragment extends Fragment {

    @BindView(R.id.txt_you_earned)
    TextView txt_you_earned;
    @BindView(R.id.txt_full_spin)
    TextView txt_full_spin;
    @BindView(R.id.txt_total_coin)
    TextView txt_total_coin;
    @BindView(R.id.luckyWheel)
    LuckyWheelView luckyWheel;
    List<LuckyItem> data = new ArrayList<>();
    KProgressHUD kProgressHUD;
    int coin;

    /**
     * True while no spin is running; onPlayClick clears it and the selection callback sets it
     * back.
     */
    private boolean is_spin = true;

    InterstitialAd mInterstitialAd;
    AdListener adListener;
    /**
     * Set by the ad listener: true after a failed load, false after a successful one. It decides
     * whether a tap with no ready ad also starts a fresh load.
     */
    boolean is_loading_fail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_spin, container, false);
        ButterKnife.bind(this, view);
        kProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading Advertise..")
                .setAnimationSpeed(5)
                .setDimAmount(0.5f);

        // When offline at start no ad is built and mInterstitialAd stays null, which is why the
        // selection callback null-checks it.
        if(isOnline()) {

            // Must run before setAdListener below, since it creates mInterstitialAd. On this first
            // call adListener is still null, so the listener is attached separately here and later
            // rebuilt ads reuse the stored one.
            loadFullScreenAds();

            mInterstitialAd.setAdListener(adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    kProgressHUD.dismiss();
                    is_loading_fail = true;
                }

                @Override
                public void onAdLoaded() {
                    kProgressHUD.dismiss();
                    is_loading_fail = false;
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
        prepareSpin();

        luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                is_spin = true;
                // Slot 0 pays nothing and asks for another spin. Any other slot pays index minus
                // one: slot 1 gives 0 coins, slot 7 gives 6.
                if (index == 0) {
                    txt_you_earned.setText("Spin Again");
                    loadFullScreenAds();
                } else {

                    if (isOnline()) {
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            loadFullScreenAds();
                            txt_you_earned.setText("You Earned:- " + String.valueOf(index - 1));

                            // Reads the stored total, adds the award and writes it back; e.g. 20
                            // stored and slot 5 gives 24, which the display line re-reads.
                            coin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS") + (index - 1);
                            SecurePreferences.savePreferences(getActivity(), "TCOINS", coin);

                            txt_total_coin.setText("Total Coins:- " + SecurePreferences.getIntegerPreference(getActivity(), "TCOINS"));

                            ((MainActivity) getActivity()).changeData();
                        } else {
                            // No ad ready, so this spin is not paid, and the HUD stays up until
                            // the listener sees a load succeed or fail. After an earlier failure a
                            // new ad is requested as well, since the failed one has no load
                            // pending.
                            if(!is_loading_fail) {
                                kProgressHUD.show();
                            } else {
                                kProgressHUD.show();
                                loadFullScreenAds();
                            }
                        }
                    }else{
                        // Offline when the wheel stops: frame_full is replaced with
                        // NoInternetConnection without a back stack entry, and nothing is paid.
                        loadFragment(new NoInternetConnection(),"NoInternetConnection");
                    }
                }
            }
        });

        txt_total_coin.setText("Total Coins:- " + SecurePreferences.getIntegerPreference(getActivity(), "TCOINS"));
        return view;
    }

    @OnClick(R.id.play)
    public void onPlayClick() {
        // Taps during a spin are ignored; index is 0 to 7 and is the slot the wheel is driven to
        // stop on.
        if (is_spin) {
            int index = getRandomIndex();
            // 8–11 full rounds, set on the wheel before it starts and displayed.
            int round = getRandomRound();
            luckyWheel.setRound(round);
            luckyWheel.startLuckyWheelWithTargetIndex(index);
            txt_full_spin.setText("Full Spin:- " + round);
            is_spin = false;
        }

    }


    /**
     * Builds eight items labelled 0 to 7 whose two colours alternate by index parity. It hands
     * them to the wheel and sets an initial random round count, which onPlayClick overwrites
     * before each spin.
     */
    private void prepareSpin() {
        List<LuckyItem> data = new ArrayList<>();
        int[] colors = new int[8];
        colors[0] = Color.parseColor("#000000");
        colors[1] = Color.parseColor("#D80004");
        colors[2] = Color.parseColor("#000000");
        colors[3] = Color.parseColor("#D80004");
        colors[4] = Color.parseColor("#000000");
        colors[5] = Color.parseColor("#D80004");
        colors[6] = Color.parseColor("#000000");
        colors[7] = Color.parseColor("#D80004");
        for (int i = 0; i < 8; i++) {
            LuckyItem luckyItem = new LuckyItem();
            luckyItem.text = i + "";
            luckyItem.color = colors[i];
            data.add(luckyItem);
        }
        luckyWheel.setData(data);
        luckyWheel.setRound(getRandomRound());
    }

    @OnClick(R.id.spin_back)
    public void onBackClick() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack();
    }

    private int getRandomIndex() {
        return new Random().nextInt(8);
    }

    private int getRandomRound() {
        return new Random().nextInt(4) + 8;
    }


    /**
     * getActiveNetworkInfo returns null when there is no active network. The resulting
     * NullPointerException is caught like any other failure here, such as a detached fragment with
     * no activity, and reported as offline.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Builds a new InterstitialAd on every call and hands it the listener set in onCreateView.
     */
    void loadFullScreenAds() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.FULLSCREEN));
        mInterstitialAd.setAdListener(adListener);
        AdRequest adRequestFullScreen = new AdRequest.Builder()
                .addTestDevice("C628A41203B8B8A020D087D6570B3052")
                .build();
        // Each call starts a fresh load whose success or failure reaches adListener, dismissing
        // the HUD and recording is_loading_fail.
        mInterstitialAd.loadAd(adRequestFullScreen);
    }

    public void loadFragment(Fragment fragment, String tag) {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_full, fragment, tag)
                .commit();
    }
}
