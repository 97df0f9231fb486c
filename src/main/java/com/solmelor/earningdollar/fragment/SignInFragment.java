/*
 * The button runs callApi, which stops with a toast at the first empty field and otherwise posts
 * mobile and password through WebApiHelper under request code 101. WebApiHelper answers by calling
 * parseData with the reply text, so parseData is the only place a login outcome is handled. On
 * success it also finishes the host activity.
 */
package com.solmelor.earningdollar.fragment;

import android.content.Intent;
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
import com.solmelor.earningdollar.MainActivity;
import com.solmelor.earningdollar.R;
import com.solmelor.earningdollar.helper.Constant;
import com.solmelor.earningdollar.helper.SecurePreferences;
import com.solmelor.earningdollar.helper.WebApiHelper;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

/**
 * Sign-in screen. It checks mobile and password, posts them to user_login.php, and on success
 * saves the user's name under NAME and opens MainActivity.
 */
public class SignInFragment extends Fragment {
    @BindView(R.id.edt_mobile_in)
    EditText edt_mobile_in;
    @BindView(R.id.edt_password_in)
    EditText edt_password_in;

    @BindView(R.id.btn_sign_in)
    Button btn_sign_in;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, view);
        btn_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApi();
            }
        });
        return view;
    }

    private void callApi() {
        // Mobile is checked before password, so with both empty only the mobile toast appears; the
        // texts are not trimmed, so a lone space counts as filled.
        if (edt_mobile_in.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Mobile No.", Toast.LENGTH_LONG).show();
        } else if (edt_password_in.getText().toString().isEmpty()) {
            Toasty.success(getActivity(), "Please Enter Password", Toast.LENGTH_LONG).show();
        } else {
            // WebApiHelper matches 101 to cast this fragment back and call its parseData; true
            // shows the progress HUD for the duration of the post.
            WebApiHelper webApiHelper = new WebApiHelper(101, this, true);
            RequestParams params = new RequestParams();
            params.put("mobile", edt_mobile_in.getText().toString());
            params.put("password", edt_password_in.getText().toString());
            webApiHelper.callPostApi(Constant.BASE_URL + "user_login.php", params);
        }
    }

    /** Expects a JSON object with a boolean "status", a string "message" and, on success, "name". */
    public void parseData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optBoolean gives false for a missing status, so a reply without it takes the error
            // branch and toasts its message.
            if (jsonObject.optBoolean("status")) {
                // optString yields an empty string when name is missing, and that is what gets
                // saved.
                SecurePreferences.savePreferences(getActivity(), "NAME", jsonObject.optString("name"));
                Toasty.success(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT, false).show();
                startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing the host takes the login screens off the task, so back from
                // MainActivity does not return here.
                getActivity().finish();
            } else {
                Toasty.error(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT, true).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
