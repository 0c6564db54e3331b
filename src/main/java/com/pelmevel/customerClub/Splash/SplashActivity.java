/*
 * Runs the launch screen: it loads the stored session and device values, fetches a Firebase token
 * when none is stored, and starts network requests that refresh the device record, the default
 * phonebook and the privacy and terms texts. A timer ticks every second on the UI thread. Once the
 * device and version checks have both reported, it picks MainActivity, WebActivity or
 * LoginActivity from the loaded values, starts that activity and finishes. The phonebook request
 * is not waited for. Every request subscription goes into one CompositeDisposable, which onDestroy
 * disposes while also cancelling the timer.
 */
package com.pelmevel.customerClub.Splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelmevel.customerClub.Login.LoginActivity;
import com.pelmevel.customerClub.Main.MainActivity;
import com.pelmevel.customerClub.Models.PhonebookResponse;
import com.pelmevel.customerClub.Models.ResponseLogin;
import com.pelmevel.customerClub.Models.VersionData;
import com.pelmevel.customerClub.R;
import com.pelmevel.customerClub.Web.WebActivity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {
    SplashViewModel viewModel;
    Intent intent;

    Resources res;
    Configuration conf;
    DisplayMetrics dm;

    /**
     * Filled from storage in setUpViews and read later by the routing tick; that call replaces the
     * empty-string defaults set in the constructor.
     */
    String Language, privacy, termsService, token, number, typeAccount, type, status, deviceId;

    int serverId;

    /**
     * checkDevice and checkVersion start false and are set by the request callbacks, on success or
     * on error; routing waits until both are true. login comes from storage.
     */
    boolean checkDevice = false, checkVersion = false, login;

    /**
     * active is compared with 1 when routing limited-time accounts; owner is sent with the
     * phonebook request.
     */
    int active, defaultPhoneBook, owner;

    /**
     * Ticks until both checks have finished; cancelled once it routes, or when the screen is
     * destroyed before that.
     */
    Timer timer;

    /**
     * Collects the subscriptions from the request observers so that onDestroy can drop them all at
     * once.
     */
    CompositeDisposable compositeDisposable;

    /**
     * Sets non-null defaults before any Android callback runs, and builds the view model here so
     * it is ready when onCreate calls setUpViews.
     */
    public SplashActivity() {
        Language = "";
        privacy = "";
        termsService = "";
        token = "";
        number = "";
        typeAccount = "";
        type = "";
        status = "";
        deviceId = "";
        login = false;
        active = 0;
        defaultPhoneBook = 0;
        owner = 0;
        compositeDisposable = new CompositeDisposable();
        viewModel = new SplashViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setUpViews();
    }

    /**
     * Reads every stored value first, because the requests below take serverId, owner, deviceId
     * and token from these fields and the routing tick compares against them.
     */
    private void setUpViews() {
        timer = new Timer();
        res = getResources();
        dm = res.getDisplayMetrics();
        conf = res.getConfiguration();
        // The device locale's language code is sent with the version check.
        Language = conf.locale.getLanguage();

        token = viewModel.getFireBaseToken(getApplicationContext());
        termsService = viewModel.getTermsService(getApplicationContext());
        privacy = viewModel.getPrivacy(getApplicationContext());
        number = viewModel.getMobilNumber(getApplicationContext());
        login = viewModel.getDeviceLogin(getApplicationContext());
        serverId = viewModel.getDeviceServerId(getApplicationContext());
        typeAccount = viewModel.getDeviceTypeAccount(getApplicationContext());
        type = viewModel.getDeviceType(getApplicationContext());
        status = viewModel.getDeviceStatus(getApplicationContext());
        active = viewModel.getDeviceActive(getApplicationContext());
        deviceId = viewModel.getDeviceDeviceId(getApplicationContext());
        owner = viewModel.getDeviceOwner(getApplicationContext());

        // fetch the firebase token when none is stored
        if (token.equals(""))
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // On failure nothing is stored and the token field stays as it was.
                    if (!task.isSuccessful()) {
                        System.out.println("Fetching FCM registration token failed");
                        return;
                    }
                    // Get new FCM registration token
                    token = task.getResult();
                    viewModel.setFireBaseToken(getApplicationContext(), token);
                }
            });

        // A serverId of 0 skips the device refresh and marks the check done at once, so it does
        // not hold up routing.
        if (serverId != 0)
            viewModel.getDevice(serverId, SplashActivity.this).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ResponseLogin>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onSuccess(ResponseLogin loginData) {
                    // Marked done first, so any reply, even one with status false or no data,
                    // releases routing.
                    checkDevice = true;
                    if (loginData.isStatus() && loginData.getData() != null) {
                        // Writes the server copy only when active, group, status, type,
                        // typeAccount or title differs, or when the server's smsPanelRegister is
                        // nonzero and differs. For example, stored active 1 against server active
                        // 0 triggers the write, while a server smsPanelRegister of 0 on its own
                        // never does. The write updates storage, not the fields the routing tick
                        // reads.
                        if (loginData.getData().getActive() != active || loginData.getData().getGroup() != viewModel.getDeviceGroup(getApplicationContext()) || !loginData.getData().getStatus().equals(status) || !loginData.getData().getType().equals(type) || !loginData.getData().getTypeAccount().equals(typeAccount) || (loginData.getData().getSmsPanelRegister() != 0 && loginData.getData().getSmsPanelRegister() != viewModel.getDeviceSmsPanelRegister(getApplicationContext())) || !loginData.getData().getTitle().equals(viewModel.getDeviceTitle(getApplicationContext())))
                            viewModel.setDevice(getApplicationContext(), loginData.getData().getTitle(), loginData.getData().getType(), loginData.getData().getTypeAccount(), loginData.getData().getSmsPanelRegister(), loginData.getData().getGroup(), loginData.getData().getActive(), loginData.getData().getStatus());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed refresh still counts as done, so the screen routes on the stored
                    // values.
                    checkDevice = true;
                }
            });
        else
            checkDevice = true;

        // No flag tracks this request, so routing can finish the activity first; onDestroy then
        // disposes the subscription and its result is not stored.
        if (serverId != 0)
            viewModel.getDefaultPhoneBook(serverId, owner, deviceId, token, SplashActivity.this).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<PhonebookResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onSuccess(PhonebookResponse phonebookResponse) {
                    if (phonebookResponse.isStatus() && phonebookResponse.getData() != null)
                        viewModel.setDefaultPhoneBook(getApplicationContext(), phonebookResponse.getData().getId(), phonebookResponse.getData().getPhoneBookTitle());
                }

                // Errors are ignored, and no default phonebook is written.
                @Override
                public void onError(Throwable e) {

                }
            });

        // Runs on every launch, logged in or not, with the package name as the app id.
        viewModel.checkNewVersion(getApplicationContext().getPackageName(), 1, SplashActivity.this, Language).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<VersionData>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(VersionData data) {
                // The fetched texts go to storage only; the privacy and termsService fields read
                // at startup are not refreshed.
                checkVersion = true;
                viewModel.setTermsService(getApplicationContext(), data.getTermsService());
                viewModel.setPrivacy(getApplicationContext(), data.getPrivacy());

            }

            @Override
            public void onError(Throwable e) {
                // A failed version check still releases routing, and no texts are written.
                checkVersion = true;
            }
        });

        // The first tick comes after 1 ms and then every 1000 ms on the timer's own thread. Each
        // tick moves to the UI thread, where the callbacks also set the flags, before it reads
        // them and starts an activity.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a serverId of 0, checkDevice is already true, so the first tick
                        // after the version check replies does the routing.
                        if (checkDevice && checkVersion) {
                            // A session needs both a non-empty stored number and the login flag;
                            // otherwise LoginActivity opens.
                            if (!number.equals("") && login) {
                                // Status "true" and "false" lead to identical routing; any other
                                // status routes on type alone, whatever the typeAccount. A
                                // typeAccount or type that no rule below names opens WebActivity.
                                intent = new Intent(SplashActivity.this, WebActivity.class);
                                // Example: typeAccount "public", type "limited-time" and active 0
                                // leave WebActivity in place, while active 1 picks MainActivity;
                                // type "unlimited" picks MainActivity whatever active is.
                                if (status.equals("true")) {
                                    if (typeAccount.equals("public")) { // کاربر عادی
                                        if (type.equals("unlimited")) { // مدت نامحدود
                                            intent = new Intent(SplashActivity.this, MainActivity.class);
                                        }
                                        if (type.equals("limited-time")) { // مدت محدود
                                            if (active == 1) // مدت فعال
                                                intent = new Intent(SplashActivity.this, MainActivity.class);
                                            else
                                                intent = new Intent(SplashActivity.this, WebActivity.class);
                                        }
                                    }
                                    if (typeAccount.equals("panel")) { // کاربر پنلی
                                        if (type.equals("unlimited")) { // مدت نامحدود
                                            intent = new Intent(SplashActivity.this, MainActivity.class);
                                        }
                                        if (type.equals("limited-time")) { // مدت محدود
                                            if (active == 1) // مدت فعال
                                                intent = new Intent(SplashActivity.this, MainActivity.class);
                                            else
                                                intent = new Intent(SplashActivity.this, WebActivity.class);
                                        }
                                    }
                                } else if (status.equals("false")) {
                                    if (typeAccount.equals("public")) { // کاربر عادی
                                        if (type.equals("unlimited")) { // مدت نامحدود
                                            intent = new Intent(SplashActivity.this, MainActivity.class);
                                        }
                                        if (type.equals("limited-time")) { // مدت محدود
                                            if (active == 1) // مدت فعال
                                                intent = new Intent(SplashActivity.this, MainActivity.class);
                                            else
                                                intent = new Intent(SplashActivity.this, WebActivity.class);
                                        }
                                    }
                                    if (typeAccount.equals("panel")) { // کاربر پنلی
                                        if (type.equals("unlimited")) { // مدت نامحدود
                                            intent = new Intent(SplashActivity.this, MainActivity.class);
                                        }
                                        if (type.equals("limited-time")) { // مدت محدود
                                            if (active == 1) // مدت فعال
                                                intent = new Intent(SplashActivity.this, MainActivity.class);
                                            else
                                                intent = new Intent(SplashActivity.this, WebActivity.class);
                                        }
                                    }
                                } else if (type.equals("unlimited")) // مدت نامحدود
                                    intent = new Intent(SplashActivity.this, MainActivity.class);
                                else if (type.equals("limited-time")) { // مدت محدود
                                    // Only active exactly 1 counts; any other value, such as 0 or
                                    // 2, opens WebActivity.
                                    if (active == 1) // مدت فعال
                                        intent = new Intent(SplashActivity.this, MainActivity.class);
                                    else
                                        intent = new Intent(SplashActivity.this, WebActivity.class);
                                }
                            } else
                                intent = new Intent(SplashActivity.this, LoginActivity.class);
                            // Cancelling the timer right after the launch stops later ticks from
                            // starting a second activity, and finish removes the splash from the
                            // back stack so that Back does not return to it.
                            startActivity(intent);
                            timer.cancel();
                            finish();
                        }
                    }
                });
            }
        }, 1, 1000);
    }

    @Override
    protected void onDestroy() {
        // Disposing drops pending request callbacks, and cancelling stops the timer, so neither runs
        // against a destroyed activity.
        compositeDisposable.dispose();
        timer.cancel();
        super.onDestroy();
    }
}
