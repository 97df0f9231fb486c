/*
 * Pays a small random number of coins for watching a rewarded video, falling back to an
 * interstitial when the video fails to load while a tap is waiting. generateRandomData draws the
 * next payout and a displayed id, and shows the stored total and name. Either ad path adds
 * randomNum to TCOINS, calls changeData on the host MainActivity and draws a new payout. Resume,
 * pause and destroy are forwarded to the rewarded ad.
 */
package com.solmelor.earningdollar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.solmelor.earningdollar.MainActivity;
import com.solmelor.earningdollar.R;
import com.solmelor.earningdollar.helper.SecurePreferences;

import java.util.Random;

public class WatchEarnFragment extends Fragment implements View.OnClickListener, RewardedVideoAdListener {

    private RewardedVideoAd mRewardedVideoAd;

    @BindView(R.id.txt_coin)
    TextView txt_coin;

    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.txt_id)
    TextView txt_id;

    @BindView(R.id.btn_plus)
    ImageView btn_plus;

    /**
     * Coins credited for the next completed video or closed interstitial, 0 to 9; redrawn after
     * each payout.
     */
    private int randomNum = 0;
    /**
     * Bounds for the displayed random id: minimum inclusive, maximum exclusive.
     */
    int minimum = 100000;
    int maximum = 5000000;

    KProgressHUD kProgressHUD;
    boolean is_loading_fail;

    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_watch_earn, container, false);
        ButterKnife.bind(this, view);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        generateRandomData();
        loadRewardedVideoAd();

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.FULLSCREEN));
        loadFullScreenAd();

        kProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading Advertise..")
                .setAnimationSpeed(5)
                .setDimAmount(0.5f);
        btn_plus.setOnClickListener(this);
        return view;
    }

    @OnClick(R.id.img_back)
    void onBackClick() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack();
    }

    private void generateRandomData() {
        // nextInt(4900000) gives 0 to 4899999; adding 100000 yields 100000 to 4999999.
        String id = String.valueOf(new Random().nextInt(maximum - minimum) + minimum);
        txt_id.setText(id);
        txt_coin.setText("" + SecurePreferences.getIntegerPreference(getActivity(), "TCOINS"));
        user_name.setText("Hello " + SecurePreferences.getStringPreference(getActivity(), "NAME"));
        // % keeps the sign of the dividend, so the raw value is -9 to 9; abs folds it to 0 to 9,
        // e.g. -7 becomes 7.
        randomNum = Math.abs(new Random().nextInt() % 10);
    }

    private void loadFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("C628A41203B8B8A020D087D6570B3052")
                .build();

        // Start loading the ad.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A new load is requested before the attachment check, so it happens even when the
                // payout below is skipped for a detached fragment.
                loadFullScreenAd();
                if (getActivity() == null) return;

                int coin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS") + randomNum;
                SecurePreferences.savePreferences(getActivity(), "TCOINS", coin);
                ((MainActivity) getActivity()).changeData();
                generateRandomData();
            }
        });
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Retries at once on every failure. If a tap is waiting on the HUD and an interstitial is
        // ready, it is shown so the tap still pays.
        loadRewardedVideoAd();
        is_loading_fail = true;
        // Read before dismiss, which would clear it; a showing HUD means the user tapped plus
        // while no video was ready.
        boolean tapped = kProgressHUD.isShowing();
        kProgressHUD.dismiss();

        if (tapped && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        kProgressHUD.dismiss();
        is_loading_fail = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Payout happens here rather than in onRewarded, which is empty; e.g. 50 stored and
        // randomNum 7 saves 57, then a new randomNum is drawn.
        int coin = SecurePreferences.getIntegerPreference(getActivity(), "TCOINS") + randomNum;
        SecurePreferences.savePreferences(getActivity(), "TCOINS", coin);
        ((MainActivity) getActivity()).changeData();
        generateRandomData();
    }

    private void loadRewardedVideoAd() {
        // Fetches the shared rewarded instance again and re-attaches this fragment as listener
        // before loading with the VIDEO ad unit id.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd(getResources().getString(R.string.VIDEO),
                new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        if (view == btn_plus) {
            // Showing the video and requesting the next one at once keeps a video queued. With
            // none loaded, the HUD waits for a load callback, and after an earlier failure a new
            // load is started too.
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
                loadRewardedVideoAd();
            } else if (!is_loading_fail) {
                kProgressHUD.show();
            } else {
                kProgressHUD.show();
                loadRewardedVideoAd();
            }
        }
    }

    @Override
    public void onResume() {
        mRewardedVideoAd.resume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(getActivity());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(getActivity());
        super.onDestroy();
    }
}
