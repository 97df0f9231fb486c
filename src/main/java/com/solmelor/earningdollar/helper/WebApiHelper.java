/*
 * Posts a form with AsyncHttpClient and routes the reply. The constructor fixes the request code,
 * the calling fragment and whether to show a HUD. callPostApi builds the progress HUD, shows it if
 * asked and starts the post. On success the HUD is dismissed and the text goes to the fragment
 * chosen by the code; on failure a fixed error toast is shown instead.
 */
package com.solmelor.earningdollar.helper;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.solmelor.earningdollar.fragment.SignInFragment;
import com.solmelor.earningdollar.fragment.SignUpFragment;

import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;

/**
 * Posts a form to the web API and hands the reply's text to the calling screen's parseData, chosen
 * by request code: 101 SignInFragment, 102 SignUpFragment.
 */
public class WebApiHelper {
    private final int requestCode;
    private final Fragment fragment;
    private final boolean showProgress;

    public WebApiHelper(int requestCode, Fragment fragment, boolean showProgress) {
        this.requestCode = requestCode;
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    public void callPostApi(String url, RequestParams params) {
        // Built even when showProgress is false, since both callbacks dismiss it without checking
        // that flag.
        final KProgressHUD kProgressHUD = KProgressHUD.create(fragment.getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait..")
                .setDimAmount(0.5f);
        if (showProgress) {
            kProgressHUD.show();
        }
        new AsyncHttpClient().post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                kProgressHUD.dismiss();
                // A code other than 101 or 102 drops the reply silently; a fragment that does not
                // match its code makes the cast throw ClassCastException.
                if (requestCode == 101) {
                    ((SignInFragment) fragment).parseData(responseString);
                } else if (requestCode == 102) {
                    ((SignUpFragment) fragment).parseData(responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                kProgressHUD.dismiss();
                Toasty.error(fragment.getActivity(), "Could not reach the server", Toast.LENGTH_SHORT, true).show();
            }
        });
    }
}
