/*
 * Lets the user send a mobile number for login and, when the server reports success, opens
 * LoginVerifyActivity with that number. setUpViews does the wiring: it prefills the number from
 * preferences or from a "mobileNumber" intent extra, and it lets the terms checkbox enable the
 * send button. It sends the number through LoginViewModel on a new thread and handles the result
 * on the main thread. It also fetches an FCM registration token when none is stored and saves it.
 * Each login subscription goes into compositeDisposable, which onDestroy disposes, and the
 * RECEIVE_SMS request runs from onCreate only when publishForMySite is true.
 */
package com.pelmevel.customerClub.Login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelmevel.customerClub.LoginVerify.LoginVerifyActivity;
import com.pelmevel.customerClub.Models.LoginMobile;
import com.pelmevel.customerClub.Models.PrivacyDialog;
import com.pelmevel.customerClub.R;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends AppCompatActivity {
    EditText edtNumber;
    Button btnSend;
    ProgressBar progressBar;
    CheckBox accept;
    TextView privacy,termsService;
    /**
     * Gates the RECEIVE_SMS permission request in onCreate; while it is false, onCreate only
     * builds the screen.
     */
    Boolean publishForMySite=false;

    /**
     * A plain object built with each activity instance, so a recreated activity gets a new
     * repository chain, while stored values persist in SharedPreferences.
     */
    LoginViewModel viewModel=new LoginViewModel();
    /**
     * Collects each send-button subscription so onDestroy can cut them all off at once.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    String number="";
    /**
     * Empty means no stored FCM token, which makes setUpViews fetch one.
     */
    String token="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since findViewById searches the layout it inflates.
        setUpViews();
        if (publishForMySite) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                requestReceiveSMSpermission();
            }
        }
    }
    private void setUpViews() {
        edtNumber=findViewById(R.id.edt_login_mobile);
        btnSend=findViewById(R.id.btn_login_send);
        progressBar=findViewById(R.id.progress_Login);
        accept=findViewById(R.id.ch_login_termsOfService);
        privacy=findViewById(R.id.txt_login_privacy);
        termsService=findViewById(R.id.txt_login_termsService);

        // The stored number defaults to an empty string, so on a first launch the field is left as
        // the layout set it.
        String mobilNumber=viewModel.getMobilNumber(this);
        if (!mobilNumber.equals("")){
            edtNumber.setText(mobilNumber);
        }
        // Extras override the stored number and replace it in preferences, so the next launch
        // prefills the number that came in with this intent.
        if (getIntent().getExtras()!=null){
            number=getIntent().getExtras().getString("mobileNumber");
            viewModel.setMobilNumber(getApplicationContext(),number);
            edtNumber.setText(number);
        }
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays visible until onSuccess or onError hides it.
                progressBar.setVisibility(View.VISIBLE);
                try {
                    // The field text is sent as typed; subscribeOn moves the request off the UI
                    // thread and observeOn brings the callbacks back to the main thread, where
                    // views may be touched.
                    viewModel.login(edtNumber.getText().toString())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<LoginMobile>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onSuccess(LoginMobile loginMobile) {
                                    Log.i("LOGLOGIN",loginMobile.getMessage());
                                    Snackbar.make(v, loginMobile.getMessage(), BaseTransientBottomBar.LENGTH_LONG).show();
                                    // The server message is shown whatever the status; only a true
                                    // status moves on, passing the current field text under the
                                    // same mobileNumber key this activity reads from its own
                                    // intent.
                                    if (loginMobile.getStatus()) {
                                        Intent intent = new Intent(LoginActivity.this, LoginVerifyActivity.class);
                                        intent.putExtra("mobileNumber", edtNumber.getText().toString());
                                        startActivity(intent);
                                    }
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any failure gets the generic retry message; the detail goes
                                    // to the log only.
                                    progressBar.setVisibility(View.GONE);
                                    Log.i("LOGLOGIN",e.toString());
                                    Snackbar.make(v, getString(R.string.error_try_again), BaseTransientBottomBar.LENGTH_LONG).show();
                                }
                            });
                }
                catch (Exception e){
                    Log.i("LOGLOGIN",e.toString());
                }
            }
        });
        // A stored token is reused; only an empty one starts the asynchronous FCM fetch below.
        token=viewModel.getFireBaseToken(this);
        if (token.equals("")){
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // On failure nothing is saved, so the next launch still finds an empty
                            // stored token and tries again.
                            if (!task.isSuccessful()) {
                                System.out.println("Fetching FCM registration token failed");
                                return;
                            }
                            // Get new FCM registration token
                            token = task.getResult();
                            // Saved so later launches find a non-empty token and skip the fetch.
                            viewModel.setFireBaseToken(getApplicationContext(),token);
                        }
                    });
        }
        accept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The send button mirrors the checkbox, so a login can be sent only while the
                // terms are accepted.
                if (isChecked)
                    btnSend.setEnabled(true);
                else
                    btnSend.setEnabled(false);
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text comes from preferences under Privacy and is an empty string when
                // nothing is stored there.
                String privacy=viewModel.getPrivacy(getApplicationContext());
                PrivacyDialog dialog = new PrivacyDialog(privacy);
                dialog.show(getSupportFragmentManager(), "SEARCH_DIALOG");
            }
        });
        termsService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog and tag as the privacy link, fed with the stored TermsService text
                // instead.
                String termsService=viewModel.getTermsService(getApplicationContext());
                PrivacyDialog dialog = new PrivacyDialog(termsService);
                dialog.show(getSupportFragmentManager(), "SEARCH_DIALOG");
            }
        });

    }
    /**
     * Request code of the RECEIVE_SMS prompt, which onRequestPermissionsResult compares against.
     */
    private final int SMS_REQUEST_CODE=100;
    /**
     * After an earlier denial, shouldShowRequestPermissionRationale returns true and an
     * explanation dialog comes first. Its positive button opens the system prompt, and its
     * negative button only closes it. Otherwise the system prompt appears at once.
     */
    private void requestReceiveSMSpermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u062c\u0648\u0632")
                    .setMessage("\u0628\u0631\u0627\u06cc \u0639\u0645\u0644\u06a9\u0631\u062f \u0635\u062d\u06cc\u062d \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627\u06cc\u062f \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u06cc\u0627\u0645\u06a9 \u062a\u0627\u06cc\u06cc\u062f \u0634\u0648\u062f")
                    .setPositiveButton("\u0645\u0648\u0627\u0641\u0642\u0645", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            reqPermission();
                        }
                    })
                    .setNegativeButton("\u0644\u063a\u0648", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create()
                    .show();

        } else {
            reqPermission();
        }
    }
    /**
     * Asks for RECEIVE_SMS alone; the answer comes back in onRequestPermissionsResult tagged with
     * SMS_REQUEST_CODE.
     */
    private void reqPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.RECEIVE_SMS
                },
                SMS_REQUEST_CODE
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes are ignored; grantResults can be empty when the prompt is
        // interrupted, hence the length check before reading index 0.
        if(requestCode==SMS_REQUEST_CODE){
            if(grantResults.length>0){
                int read_sms  = grantResults[0];
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending login callbacks from updating views after the activity is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
