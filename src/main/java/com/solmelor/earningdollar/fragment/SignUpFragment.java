/*
 * Collects a sign-up form and posts it to user_registration.php under Constant.BASE_URL through
 * WebApiHelper, with an optional referral code. Mobile, name, email and password must all be
 * filled in first. parseData reads the JSON reply. On success it swaps the login container to
 * SignInFragment and calls chenge on the host LoginActivity.
 */
package com.solmelor.earningdollar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.solmelor.earningdollar.LoginActivity;
import com.solmelor.earningdollar.R;
import com.solmelor.earningdollar.helper.Constant;
import com.solmelor.earningdollar.helper.WebApiHelper;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class SignUpFragment extends Fragment {
    @BindView(R.id.edt_mobile_up)
    EditText edt_mobile_up;
    @BindView(R.id.edt_password_up)
    EditText edt_password_up;
    @BindView(R.id.edt_name_up)
    EditText edt_name_up;
    @BindView(R.id.edt_email_up)
    EditText edt_email_up;
    @BindView(R.id.edt_refer_up)
    EditText edt_refer_up;

    @BindView(R.id.btn_sign_up)
    Button btn_sign_up;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Fills the @BindView fields from the inflated view; the click listener below dereferences
        // btn_sign_up, so binding has to come first.
        ButterKnife.bind(this, view);
        btn_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApi();
            }
        });
        return view;
    }

    /**
     * Checks the fields in a fixed order (mobile, name, email, password) and stops at the first
     * empty one with a long toast. A request is built only when all four have text. Whitespace
     * counts as text, since isEmpty does not trim.
     */
    private void callApi() {
        if (edt_mobile_up.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Mobile No.", Toast.LENGTH_LONG).show();
        } else if (edt_name_up.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Name", Toast.LENGTH_LONG).show();
        } else if (edt_email_up.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Email", Toast.LENGTH_LONG).show();
        } else if (edt_password_up.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Password", Toast.LENGTH_LONG).show();
        }  else {
            WebApiHelper webApiHelper = new WebApiHelper(102, this, true);
            RequestParams params = new RequestParams();
            params.put("name", edt_name_up.getText().toString());
            params.put("email", edt_email_up.getText().toString());
            params.put("mobile", edt_mobile_up.getText().toString());
            params.put("password", edt_password_up.getText().toString());
            // Referral is optional: an empty field is sent as the string "0", so every request
            // carries a refer value.
            if(edt_refer_up.getText().toString().isEmpty()) {
                params.put("refer", "0");
            } else {
                params.put("refer", edt_refer_up.getText().toString());
            }

            webApiHelper.callPostApi(Constant.BASE_URL+"user_registration.php", params);
        }
    }



    /**
     * optBoolean yields false when status is missing or not a boolean, so such replies take the
     * error branch and show whatever message holds (empty if absent). Malformed JSON, or a host
     * that is not a LoginActivity, lands in the catch, which only prints the stack trace.
     */
    public void parseData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean isSuccess = jsonObject.optBoolean("status");
            if (isSuccess) {
                Toasty.success(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT, false).show();
                loadFragment(new SignInFragment(), "SignInFragment");
                ((LoginActivity) getActivity()).chenge();
            } else {
                Toasty.error(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT, true).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever is in frame_login without a back stack entry, so Back does not return to
     * the replaced fragment.
     */
    public void loadFragment(Fragment fragment, String tag) {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_login, fragment, tag)
                .commit();
    }

}
