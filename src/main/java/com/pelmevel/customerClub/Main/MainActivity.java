/*
 * Runs a keypad screen where an operator types an 11-digit mobile number and registers it as a
 * club member through MainViewModel. setUpViews reads the stored device server id, owner, active
 * flag, token, device id, default phone book and amount setting once into fields. It wires the
 * digit buttons to changeNumberMobile, the back button to editNumberMobile and OK to
 * saveNumberMobile, going through AmountDialog first when the amount setting is on.
 * saveNumberMobile redirects to login or the web screen when the stored device state is missing or
 * inactive; otherwise it sends the request off the main thread and shows the server's message.
 * Request subscriptions go into a CompositeDisposable that onDestroy disposes.
 */
package com.pelmevel.customerClub.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.pelmevel.customerClub.Login.LoginActivity;
import com.pelmevel.customerClub.Models.AmountDialog;
import com.pelmevel.customerClub.Models.Message;
import com.pelmevel.customerClub.R;
import com.pelmevel.customerClub.Setting.SettingActivity;
import com.pelmevel.customerClub.Web.WebActivity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * Builds its own repository chain when constructed; every settings read and the member request
     * go through it.
     */
    MainViewModel viewModel = new MainViewModel();
    /**
     * Collects request subscriptions so onDestroy can dispose them and drop callbacks that would
     * touch views after the activity is gone.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    AmountDialog amountDialog;
    /**
     * Copied from the stored AmountSetting flag at the end of setUpViews; when true, OK opens
     * AmountDialog before sending.
     */
    Boolean amountSetting = false;
    /**
     * Digits typed so far; changeNumberMobile keeps it at most 11 characters, and saveNumberMobile
     * only sends it at exactly 11.
     */
    String mobilNumber = "";
    String deviceId = "";
    String token = "";
    String phoneBookTitle = "";
    /**
     * amount, cName, sex and birthDay are set only by the AmountDialog callback but are sent with
     * every request; sex stays -1 until the dialog sets it.
     */
    String amount = "";
    String cName = "";
    String birthDay = "";
    int serverId = 0;
    int deviceActive = 0;
    int deviceOwner = 0;
    int phoneBookId = 0;
    int sex = -1;

    Button btn0;
    Button btn1;
    Button btn2;
    Button btn3;
    Button btn4;
    Button btn5;
    Button btn6;
    Button btn7;
    Button btn8;
    Button btn9;
    ImageButton btnOk;
    ImageButton btnBack;
    ProgressBar progressBar;
    TextView txtMobile;
    Toolbar mToolbar;
    ImageView imgSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setUpViews();
    }

    private void setUpViews() {
        btn0 = findViewById(R.id.btn_main_0);
        btn1 = findViewById(R.id.btn_main_1);
        btn2 = findViewById(R.id.btn_main_2);
        btn3 = findViewById(R.id.btn_main_3);
        btn4 = findViewById(R.id.btn_main_4);
        btn5 = findViewById(R.id.btn_main_5);
        btn6 = findViewById(R.id.btn_main_6);
        btn7 = findViewById(R.id.btn_main_7);
        btn8 = findViewById(R.id.btn_main_8);
        btn9 = findViewById(R.id.btn_main_9);
        btnOk = findViewById(R.id.btn_main_ok);
        btnBack = findViewById(R.id.btn_main_back);
        txtMobile = findViewById(R.id.txt_main_number);
        progressBar = findViewById(R.id.progress_main);
        imgSetting = findViewById(R.id.img_main_setting);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Device and phone-book values are read only here, so changes to the stored settings are
        // not seen until the activity is created again.
        serverId = viewModel.getDeviceServerId(getApplicationContext());
        deviceActive = viewModel.getDeviceActive(getApplicationContext());
        deviceOwner = viewModel.getDeviceOwner(getApplicationContext());
        token = viewModel.getFireBaseToken(getApplicationContext());
        deviceId = viewModel.getDeviceDeviceId(getApplicationContext());
        phoneBookTitle = viewModel.getDefaultPhoneBookTitle(getApplicationContext());
        phoneBookId = viewModel.getDefaultPhoneBook(getApplicationContext());

        // The dialog's save callback copies its fields into this activity before calling
        // saveNumberMobile, so both OK paths share one save routine.
        amountDialog = new AmountDialog(new AmountDialog.OnSaveClick() {
            @Override
            public void onClick(String amount, String cname, int sex, String birthDay, View v) {
                MainActivity.this.amount = amount;
                MainActivity.this.cName = cname;
                MainActivity.this.sex = sex;
                MainActivity.this.birthDay = birthDay;

                saveNumberMobile(v);
            }
        }, this);

        // An empty title is the stored default, meaning no default phone book has been saved.
        if (!phoneBookTitle.equals("")) {
            Snackbar.make(btn0, getString(R.string.register_in_phone_book) + " " + phoneBookTitle, Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(btn0, getString(R.string.phone_book_not_found), Snackbar.LENGTH_SHORT).show();
        }

        // Each digit button appends its own digit through changeNumberMobile; the ten listeners
        // differ only in that digit.
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("0", v);
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("1", v);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("2", v);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("3", v);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("4", v);
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("5", v);
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("6", v);
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("7", v);
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("8", v);
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumberMobile("9", v);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNumberMobile(v);
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number never opens the dialog; the exact 11-digit check happens later
                // in saveNumberMobile.
                if (!Objects.equals(mobilNumber, "")) {

                    // With the amount setting on, the dialog collects the extra fields before saving
                    if (amountSetting) {
                        amountDialog.show(getSupportFragmentManager(), "SEARCH_DIALOG");
                    } else {
                        saveNumberMobile(v);
                    }

                } else {
                    Snackbar.make(v, getString(R.string.No_number_entered), Snackbar.LENGTH_SHORT).show();
                }


            }
        });

        // The setting icon opens WebActivity, while the toolbar's setting menu item opens
        // SettingActivity.
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });

        // Read after the listeners are attached, which is fine because no click can arrive before
        // onCreate returns.
        amountSetting = viewModel.getAmountSetting(getApplicationContext());

    }


    /**
     * Checks run in order: length, then login state, then activation, then connectivity; the login
     * and activation redirects finish this activity instead of sending.
     */
    private void saveNumberMobile(View v) {

        // Exactly 11 digits are required; for example, 10 typed digits show the not-valid
        // snackbar, and nothing is sent or cleared.
        if (mobilNumber.length() == 11) {

            // Shown before the redirect checks; on those paths the activity finishes, so the bar
            // is never hidden.
            progressBar.setVisibility(View.VISIBLE);

            // 0 and an empty string are the preference defaults, so a device that never stored its
            // owner or id is sent to LoginActivity.
            if (deviceOwner == 0 || deviceId.equals("")) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
                return;
            }

            // A stored active flag of 0 sends the user to WebActivity instead of registering.
            if (deviceActive == 0) {
                startActivity(new Intent(MainActivity.this, WebActivity.class));
                finish();
                return;
            }

            if (viewModel.isNetworkConnected(MainActivity.this)) {

                // The request runs on a new thread and its result is delivered on the main thread,
                // where the progress bar, toast and snackbar can be updated.
                viewModel.addMemberClub(serverId, deviceOwner, deviceId, token, mobilNumber, phoneBookId, amount, cName, sex, birthDay, MainActivity.this)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<Message>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering the subscription lets onDestroy cancel it if the
                                // activity closes mid-request.
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(Message message) {

                                progressBar.setVisibility(View.GONE);

                                // The server's message text is shown as received; reaching
                                // onSuccess only means a Message arrived.
                                Toast.makeText(MainActivity.this, message.getMessage(), Toast.LENGTH_LONG).show();

                            }

                            @Override
                            public void onError(Throwable e) {

                                progressBar.setVisibility(View.GONE);

                                Snackbar.make(v, "Error : " + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                            }
                        });

            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, R.string.disConnectInternet, Toast.LENGTH_LONG).show();
            }


            // Cleared as soon as the request starts or is refused for lack of network, not when it
            // completes, so an offline attempt also discards the typed number; cName, sex and
            // birthDay keep their last values.
            mobilNumber = "";
            txtMobile.setText(mobilNumber);
            amount = "";

        } else {

            Snackbar.make(v, getString(R.string.number_digits_not_valid), Snackbar.LENGTH_SHORT).show();

        }

    }

    private void changeNumberMobile(String number, View v) {

        // Once 11 digits are present, further presses only show the snackbar, so mobilNumber never
        // exceeds 11 characters.
        if (mobilNumber.length() < 11) {

            mobilNumber += number;
            txtMobile.setText(mobilNumber);

        } else {

            Snackbar.make(v, getString(R.string.maximum_11_digits_allowed), Snackbar.LENGTH_SHORT).show();

        }

    }

    private void editNumberMobile(View v) {


        // The empty check keeps deleteCharAt from being called with index -1, which would throw
        // StringIndexOutOfBoundsException.
        if (!Objects.equals(mobilNumber, "")) {

            StringBuilder sb = new StringBuilder(mobilNumber);
            // Removes the last digit; for example, 09121 becomes 0912.
            sb.deleteCharAt(sb.length() - 1);
            mobilNumber = String.valueOf(sb);

            txtMobile.setText(mobilNumber);

        } else {

            Snackbar.make(v, getString(R.string.No_number_entered), Snackbar.LENGTH_SHORT).show();

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        // Finishing here keeps this activity off the back stack behind SettingActivity.
        if (itemId == R.id.setting) {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending request callbacks from updating views of
        // a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
