/*
 * Runs the screen where the user enters the six-digit code sent to a mobile number, sends it for
 * verification and opens the next screen based on the server's answer. setUpViews reads the stored
 * push token, fetching one from Firebase when none is stored, then saves the number passed in the
 * intent and starts a two-minute countdown. A text watcher on ext6 calls verifyCode whenever the
 * field reaches six characters. verifyCode saves device and phone-book data from the response and
 * picks the next activity. The static ext6 field links setVerify to the live screen, and onDestroy
 * disposes the request and cancels the countdown.
 */
package com.pelmevel.customerClub.LoginVerify;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelmevel.customerClub.Login.LoginActivity;
import com.pelmevel.customerClub.Main.MainActivity;
import com.pelmevel.customerClub.Models.ResponseLogin;
import com.pelmevel.customerClub.R;
import com.pelmevel.customerClub.Web.WebActivity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LoginVerifyActivity extends AppCompatActivity {
    /**
     * Each screen builds its own view model, which in turn creates a repository backed by the
     * SharedPreferences and API data sources.
     */
    LoginVerifyViewModel viewModel = new LoginVerifyViewModel();
    TextView txtEditNumber, txtNumber, txtTimer, txtResend;
    ProgressBar progressBar;
    /**
     * Static so that setVerify can fill the code without an instance. It refers to the field of
     * the most recently created screen, until that screen is destroyed.
     */
    public static EditText ext6;
    /**
     * Set inside onSuccess by the routing branches, then started at the end of that callback.
     */
    Intent intent;
    /**
     * Holds the verify subscription so onDestroy can dispose it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * number comes from the "mobileNumber" extra. token is the stored push token, or "" until
     * setToken's asynchronous fetch completes, and verifyCode sends whatever value it holds at
     * that moment.
     */
    String number = "", token = "";
    /**
     * Replaced on each setTimer call. onDestroy cancels whichever instance is current.
     */
    CountDownTimer cTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify);
        setUpViews();
    }

    private void setUpViews() {
        ext6 = findViewById(R.id.edt_loginVerify_6);
        txtNumber = findViewById(R.id.txt_loginVerify_showNumber);
        txtTimer = findViewById(R.id.txt_loginVerify_timer);
        txtEditNumber = findViewById(R.id.txt_loginVerify_edit);
        txtResend = findViewById(R.id.txt_loginVerify_resend);
        progressBar = findViewById(R.id.progress_loginVerify);

        // Returns the "FBToken" preference, or "" when none is stored. That empty result is what
        // makes setToken fetch a new token.
        token = viewModel.getFireBaseToken(this);
        setToken();

        ext6.requestFocus();

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // The number is read from the "mobileNumber" key.
        number = getIntent().getExtras().getString("mobileNumber");
        // Saves the number under the "mobil" key in the "config" preferences.
        viewModel.setMobilNumber(getApplicationContext(), number);

        // Appends to the text already set by the layout instead of replacing it.
        txtNumber.setText(txtNumber.getText().toString() + "\n " + getString(R.string.send_to_mobil) + " " + number);

        txtEditNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current number back under the same "mobileNumber" key. This screen is
                // not finished, so it stays on the back stack.
                Intent intent = new Intent(LoginVerifyActivity.this,LoginActivity.class);
                intent.putExtra("mobileNumber",number);
                startActivity(intent);
            }
        });

        txtResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only refocuses the field and restarts the countdown. This link is hidden while a
                // countdown runs, so it can only be clicked after onFinish.
                ext6.requestFocus();
                setTimer();
            }
        });

        ext6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reading the field on every edit means any change that brings it to exactly six
                // characters sends a request. Deleting one digit and typing it again therefore
                // verifies a second time. A setText from setVerify also passes through here.
                if(ext6.getText().toString().equals("")) {
                    ext6.requestFocus();

                } else if(ext6.getText().toString().length() == 6) {
                    verifyCode();
                }
            }
        });

        // Starts the first countdown as soon as the views are wired.
        setTimer();
    }

    private void setToken() {
        // A fetch happens only when no token is stored. Its result lands later, in both the field
        // and the preferences.
        if (token.equals("")) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // On failure the token stays "" and nothing is saved, so the next
                            // launch of this screen fetches again.
                            if (!task.isSuccessful()) {
                                System.out.println("Fetching FCM registration token failed");
                                return;
                            }

                            // Get new FCM registration token
                            token = task.getResult();
                            viewModel.setFireBaseToken(getApplicationContext(), token);

                        }
                    });
        }
    }

    private void verifyCode() {
        // Stays visible until onSuccess or onError hides it.
        progressBar.setVisibility(View.VISIBLE);
        String code = ext6.getText().toString();
        // The request runs on a new thread and its callbacks come back on the main thread, which
        // the view updates in them require.
        viewModel.verify(number, code, token, this)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy drop it before the callbacks
                        // reach destroyed views.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseLogin response) {
                        Log.i("LOGLOGINS", response.toString());

                        // requireNonNull throws when no view has focus, so this line needs a
                        // focused view.
                        Snackbar.make(Objects.requireNonNull(getCurrentFocus()), response.getMessage(), Snackbar.LENGTH_LONG).show();
                        Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_LONG).show();

                        // Outer routing: a false status or null data opens LoginActivity. A null
                        // phone-book title opens WebActivity, and so does an empty title paired
                        // with a zero phone-book id.
                        if (response.isStatus()) {
                            if (response.getData() != null) {
                                // The device is marked as logged in once the server accepts the
                                // code and returns its data.
                                viewModel.setDeviceLogin(getApplicationContext(), true);

                                // Arguments follow the interface order: deviceId, status, id,
                                // title, owner, typeAccount, smsPanelRegister, group, type,
                                // active.
                                viewModel.setDevice(getApplicationContext(), response.getData().getDeviceId(), response.getData().getStatus(), response.getData().getId(), response.getData().getTitle(), response.getData().getOwner(), response.getData().getTypeAccount(), response.getData().getSmsPanelRegister(), response.getData().getGroup(), response.getData().getType(), response.getData().getActive());

                                if (response.getData().getPhoneBookTitle() != null) {
                                    // Passes when either value is set. For example, title "" with
                                    // phoneBook 5 passes, while title "" with 0 goes to the
                                    // WebActivity at the matching else.
                                    if (!response.getData().getPhoneBookTitle().equals("") || response.getData().getPhoneBook() != 0) {
                                        viewModel.setDefaultPhoneBook(getApplicationContext(), response.getData().getPhoneBook(), response.getData().getPhoneBookTitle());

                                        // Every branch below applies the same rule: "unlimited"
                                        // opens MainActivity, and "limited-time" opens
                                        // MainActivity when active is 1 and WebActivity otherwise.
                                        // The status and account-type checks only select which
                                        // copy of that rule runs. A typeAccount or type that no
                                        // rule names opens WebActivity.
                                        intent = new Intent(LoginVerifyActivity.this, WebActivity.class);
                                        // Status is compared as the strings "true" and "false".
                                        // getStatus, getTypeAccount and getType must be non-null
                                        // for these equals calls.
                                        if (response.getData().getStatus().equals("true")) {
                                            if (response.getData().getTypeAccount().equals("public")) {
                                                if (response.getData().getType().equals("unlimited")) {
                                                    intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                }
                                                if (response.getData().getType().equals("limited-time")) {
                                                    if (response.getData().getActive() == 1) {
                                                        intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                    } else {
                                                        intent = new Intent(LoginVerifyActivity.this, WebActivity.class);
                                                    }
                                                }
                                            }
                                            if (response.getData().getTypeAccount().equals("panel")) {
                                                if (response.getData().getType().equals("unlimited")) {
                                                    intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                }
                                                if (response.getData().getType().equals("limited-time")) {
                                                    if (response.getData().getActive() == 1) {
                                                        intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                    } else {
                                                        intent = new Intent(LoginVerifyActivity.this, WebActivity.class);
                                                    }
                                                }
                                            }
                                        } else if (response.getData().getStatus().equals("false")) {
                                            if (response.getData().getTypeAccount().equals("public")) {
                                                if (response.getData().getType().equals("unlimited")) {
                                                    intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                }
                                                if (response.getData().getType().equals("limited-time")) {
                                                    if (response.getData().getActive() == 1) {
                                                        intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                    } else {
                                                        intent = new Intent(LoginVerifyActivity.this, WebActivity.class);
                                                    }
                                                }
                                            }
                                            if (response.getData().getTypeAccount().equals("panel")) {
                                                if (response.getData().getType().equals("unlimited")) {
                                                    intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                }
                                                if (response.getData().getType().equals("limited-time")) {
                                                    if (response.getData().getActive() == 1) {
                                                        intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                    } else {
                                                        intent = new Intent(LoginVerifyActivity.this, WebActivity.class);
                                                    }
                                                }
                                            }
                                        } else {
                                            // Status matched neither string, so this copy of the
                                            // rule skips the typeAccount check. Any account type
                                            // with "unlimited" opens MainActivity here.
                                            if (response.getData().getType().equals("unlimited")) {
                                                intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                            }
                                            if (response.getData().getType().equals("limited-time")) {
                                                if (response.getData().getActive() == 1) {
                                                    intent = new Intent(LoginVerifyActivity.this, MainActivity.class);
                                                } else {
                                                    intent = new Intent(LoginVerifyActivity.this, WebActivity.class);
                                                }
                                            }
                                        }

                                    } else {
                                        intent = new Intent(LoginVerifyActivity.this, WebActivity.class);
                                    }
                                } else {
                                    intent = new Intent(LoginVerifyActivity.this, WebActivity.class);
                                }
                            } else {
                                intent = new Intent(LoginVerifyActivity.this, LoginActivity.class);
                            }


                        } else {
                            intent = new Intent(LoginVerifyActivity.this, LoginActivity.class);
                        }

                        // This screen is not finished, so it remains on the back stack behind the
                        // opened activity.
                        startActivity(intent);
                        progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The code stays in the field, so another attempt happens only when an
                        // edit brings the field back to six characters.
                        progressBar.setVisibility(View.GONE);
                        Log.i("LOGLOGIN", e.toString());
                        Snackbar.make(Objects.requireNonNull(getCurrentFocus()), getString(R.string.error_try_again), Snackbar.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Hides the edit-number and resend links while the countdown runs. onFinish brings them back.
     */
    private void setTimer() {
        txtEditNumber.setVisibility(View.GONE);
        txtResend.setVisibility(View.GONE);

        txtTimer.setVisibility(View.VISIBLE);

        // Counts down 120000 ms, ticking every 1000 ms.
        cTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Minutes and seconds are each taken modulo 60. For example, 95000 ms gives 1
                // minute and 95 % 60 = 35 seconds, shown as "01:35".
                txtTimer.setText(String.format(Locale.getDefault(), getString(R.string.time_remaining) + " %02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }

            public void onFinish() {
                txtTimer.setText(getString(R.string.re_send_otp));
                txtEditNumber.setVisibility(View.VISIBLE);
                txtResend.setVisibility(View.VISIBLE);
                txtTimer.setVisibility(View.GONE);
            }
        };
        cTimer.start();
    }


    /**
     * Acts only on arrays of exactly six strings and joins them in order. For example,
     * {"1","2","3","4","5","6"} becomes "123456", and that setText reaches the text watcher, which
     * starts verifyCode. Elements longer than one character make the joined text longer than six,
     * so verification does not start.
     */
    public static void setVerify(String[] myStringArray) {
        if (myStringArray.length == 6) {
            ext6.setText(myStringArray[0] + myStringArray[1] + myStringArray[2] + myStringArray[3] + myStringArray[4] + myStringArray[5]);


        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request and cancelling the countdown keep their callbacks from
        // touching views after the screen is destroyed.
        compositeDisposable.dispose();
        // setUpViews always starts a timer, so cTimer is set once onCreate has run.
        cTimer.cancel();
        // Clears the static field only when it still points at this screen's own view. A newer
        // screen that has already replaced it keeps its reference.
        if (ext6 == findViewById(R.id.edt_loginVerify_6))
            ext6 = null;
        super.onDestroy();
    }
}
