/*
 * Runs the app's single screen: a toolbar and one container into which the main, settings and info
 * fragments are swapped, and the lifetime of the Art-Net UDP server. Each resume reads the
 * network-type and search-time preferences, requests a Wi-Fi or Ethernet network and binds the
 * process to it, and creates a fresh server. If connected, it starts the server thread and runs a
 * license check unless the stored unique ID is exempt; if not, it stops the thread and shows a
 * blocking snackbar. License results come through a callback and are posted to the main thread,
 * where a dialog may appear. Pause and destroy stop the server thread.
 */
package de.brasara.artnetipconfigurator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;

import de.brasara.artnetipconfigurator.artnet.ArtNetServer;
import de.brasara.artnetipconfigurator.artnet.constants.ArtNetConstants;
import de.brasara.artnetipconfigurator.fragment.InfoFragment;
import de.brasara.artnetipconfigurator.fragment.MainFragment;
import de.brasara.artnetipconfigurator.fragment.SettingsFragment;
import de.brasara.artnetipconfigurator.tools.ClearAppCache;

import java.io.IOException;

/**
 * Static fields expose the current activity, server and network type outside any instance, so they
 * always refer to the most recently created or resumed activity.
 */
public class MainActivity extends AppCompatActivity
{
// ArtNet
public static int mConnectNetworkType;
/**
 * Replaced by a new instance on every resume, so holders of an older reference keep a server that
 * is no longer managed here.
 */
public static ArtNetServer mArtNetServer;
/**
 * Set in onCreate, so it points to the newest instance even after an older one is destroyed.
 */
public static MainActivity mMainActivity;
public String mUniqueSerialNumber;

/**
 * The layout must be set before findViewById, and mPreferences must be assigned here because
 * onResume reads it. The license checker is built here, but the check itself runs from onResume.
 */
@Override protected void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    mMainActivity = this;

    mToolbar = findViewById(R.id.toolbar);
    mToolbar.setNavigationIcon(R.mipmap.ic_app_logo);

    setSupportActionBar(mToolbar);

    final SharedPreferences sharedPrefTmp = getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
    mUniqueSerialNumber = sharedPrefTmp.getString("PREF_UNIQUE_ID", null);

    mPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    mWifiManager = (WifiManager) mMainActivity.getSystemService(WIFI_SERVICE);

    // Attached without a back stack entry, so it becomes the root that onBackPressed returns to.
    attachFragment(mMainActivity.mainFragment, false);

    mLicenseHandler = new Handler(Looper.getMainLooper());
    mLicenseCheckerCallback = new MainLicenseCheckerCallback();
    mLicenseChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(SALT, getPackageName(), mUniqueSerialNumber)), BASE64_PUBLIC_KEY);

    mToolbar.setNavigationOnClickListener(new View.OnClickListener()
                                          {
                                              @Override public void onClick(View v)
                                              {
                                                  // Pushed onto the back stack, so Back returns to the
                                                  // main fragment.
                                                  attachFragment(mMainActivity.infoFragment, true);
                                              }
                                          }
                                         );
}

private LicenseChecker mLicenseChecker;
private LicenseCheckerCallback mLicenseCheckerCallback;
/**
 * Bound to the main looper so results from the licensing callback can touch the UI.
 */
private Handler mLicenseHandler;

// 20 bytes of salt for the obfuscator
private static final byte[] SALT = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                              0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

/**
 * Set by the first Back press on the root screen and cleared two seconds later by a delayed
 * runnable.
 */
private boolean mDoubleBackToExitPressedOnce = false;
/**
 * Unique IDs that skip the license check. Matching uses exact, case-sensitive String.equals.
 */
private static final String[] customersUniqueID = {"a15370b5885ae370fc06e5eee2717808"};
/**
 * Never reset once set, so an exempt ID stays exempt for the life of this instance.
 */
private boolean mUseAppWithoutLicenseChecker = false;

/**
 * A retryMode of 1 shows the retry text and a Retry button that re-runs doCheck. Any other value
 * shows the buy text and a button that opens the store page for this package. The dialog cannot be
 * cancelled, so the user must pick a button or Quit, which finishes the activity.
 */
public void dialogLicensing(final int retryMode)
{
    final boolean bRetry = (retryMode == 1);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.unlicensed_dialog_title);
    builder.setMessage(bRetry ? R.string.unlicensed_dialog_retry_body
                       : R.string.unlicensed_dialog_body);
    builder.setCancelable(false);
    builder.setPositiveButton(bRetry ? R.string.retry_button
                              : R.string.buy_button, new DialogInterface.OnClickListener()
                              {
                                  // Copies the flag into the listener so onClick can choose
                                  // between retrying and opening the store.
                                  final boolean mRetry = bRetry;

                                  @Override
                                  public void onClick(DialogInterface dialog, int which)
                                  {
                                      if (mRetry)
                                          doCheck();
                                      else
                                      {
                                          Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                                                           Uri.parse("http://market.android.com/details?id=" + getPackageName()));
                                          startActivity(marketIntent);
                                      }
                                  }
                              });
    builder.setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            finish();
        }
    });
    builder.show();
}

/**
 * Asynchronous; the outcome arrives later in MainLicenseCheckerCallback.
 */
private void doCheck()
{
    mLicenseChecker.checkAccess(mLicenseCheckerCallback);
}

private void displayResult(final String result)
{
    mLicenseHandler.post(new Runnable()
    {
        public void run()
        {
            // The result is not displayed
        }
    });
}

/**
 * Posts to the main-thread handler because the callback may run elsewhere and dialogs must be
 * built on the UI thread. For example, true becomes retryMode 1.
 */
private void displayDialog(final boolean showRetry)
{
    mLicenseHandler.post(new Runnable()
    {
        public void run()
        {
            dialogLicensing(showRetry ? 1 : 0);
        }
    });
}

// Optionen für verschiedene Anzeigen
public FragmentManager fragmentManager;
public MainFragment mainFragment;
public SettingsFragment settingsFragment;
public InfoFragment infoFragment;
public WifiManager mWifiManager;
public Toolbar mToolbar;

/**
 * Runs before onCreate. The three fragments are created once per activity and reused, so each
 * replace shows the same instance again.
 */
public MainActivity()
{
    fragmentManager = getSupportFragmentManager();
    mainFragment = new MainFragment();
    settingsFragment = new SettingsFragment();
    infoFragment = new InfoFragment();
}

private SharedPreferences mPreferences;

/**
 * Preferences are stored as strings and parsed here; a non-numeric value would throw
 * NumberFormatException. For example, connectNetworkType "1" selects Ethernet, while "0" or any
 * other number selects Wi-Fi. searchTimeDevice defaults to 4000.
 */
@Override protected void onResume()
{
    super.onResume();

    mConnectNetworkType = Integer.parseInt(mPreferences.getString("connectNetworkType", "0"));
    mSearchTimeDevice = Integer.parseInt(mPreferences.getString("searchTimeDevice", "4000"));

    final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    NetworkRequest.Builder builder = new NetworkRequest.Builder();

    if (mConnectNetworkType == 1)
    {
        builder.removeTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
    }
    else
    {
        builder.removeTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    }

    // The first matching network binds the whole process, so later sockets use it. The callback
    // then unregisters itself, so each resume binds only once.
    connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback()
    {
        public void onAvailable(@NonNull final Network network)
        {
            connectivityManager.bindProcessToNetwork(network);
            connectivityManager.unregisterNetworkCallback(this);
        }
    });

    // Captured immediately after the request, so the bind callback may not have run yet when
    // connectivity is judged.
    final NetworkInfo ni = connectivityManager.getActiveNetworkInfo();

    try
    {
        // Wait for 1 second
        Thread.sleep(1000);
    }
    catch (InterruptedException e)
    {
        e.printStackTrace();
    }

    // Uses the snapshot taken before the pause, not a fresh query.
    mNetworkConnected = (ni != null && ni.isConnected());
    try
    {
        // ArtNet_Port is the standard Art-Net UDP port, 6454. A new server is created on every
        // resume. If creation throws, for example because another app holds the port, the field
        // is null until a later resume creates one.
        mArtNetServer = new ArtNetServer(ArtNetConstants.ArtNet_Port);
    }
    catch (IOException e)
    {
        e.printStackTrace();
        mArtNetServer = null;
    }

    if (mNetworkConnected)
    {
        // Prüfe, ob wir die App ohne Lizenzprüfung benutzen können
        for (String customerUniqueID : customersUniqueID)
        {
            // Scans every exempt ID and stops at the first match.
            if (mUniqueSerialNumber.equals(customerUniqueID))
            {
                mUseAppWithoutLicenseChecker = true;

                break;
            }
        }

        // Exempt devices never contact the licensing service.
        if (!mUseAppWithoutLicenseChecker)
            doCheck();

        if (mArtNetServer != null)
            mArtNetServer.startArtNetServerThread();
    }
    else
    {
        // Beende den ArtNet Thread
        if (mArtNetServer != null)
            mArtNetServer.stopArtNetServerThread();

        // LENGTH_INDEFINITE keeps the message shown until its action is pressed. The action ends
        // the activity and removes it from recents.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.noConnect, Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.yellow));
        snackbar.setAction(R.string.closeAction, new View.OnClickListener()
        {
            @Override
            // Close app
            public void onClick(View v)
            {
                finishAndRemoveTask();
            }
        });
        // Restyles the snackbar's own text view: white, centred and at most two lines.
        AppCompatTextView mTextView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        mTextView.setTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.white));
        mTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTextView.setMaxLines(2);
        snackbar.show();
    }
}

/**
 * Stops the server thread first, then releases the license checker's service connection, then
 * trims the cache. A failure while trimming is only logged, so destruction continues.
 */
@Override protected void onDestroy()
{
    super.onDestroy();
    // Beende den ArtNet Thread
    if (mArtNetServer != null)
        mArtNetServer.stopArtNetServerThread();
    mLicenseChecker.onDestroy();
    try
    {
        ClearAppCache.trimCache(getApplicationContext());
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    finishAndRemoveTask();
}

/**
 * Only the thread is stopped here; the next onResume replaces the server object.
 */
@Override protected void onPause()
{
    super.onPause();
    // Beende den ArtNet Thread
    if (mArtNetServer != null)
        mArtNetServer.stopArtNetServerThread();
}

/**
 * Returning true lets the inflated menu be shown.
 */
@Override public boolean onCreateOptionsMenu(Menu menu)
{
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);

    return true;
}

@Override public boolean onOptionsItemSelected(MenuItem item)
{
    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    final int id = item.getItemId();

    //noinspection SimplifiableIfStatement
    if (id == R.id.action_settings)
    {
        // Settings is pushed onto the back stack like the info screen, so Back leads to the main
        // fragment.
        attachFragment(mMainActivity.settingsFragment, true);

        return true;
    }

    return super.onOptionsItemSelected(item);
}

/**
 * Replaces whatever fills mainFragmentContainer. With addToBackStack true, Back can undo the
 * change. commit is asynchronous, so the change applies on a later frame.
 */
private void attachFragment(Fragment fragment, boolean addToBackStack)
{
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // The order is enter, exit, popEnter, popExit, so a popped fragment fades in as it returns.
    fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
    fragmentTransaction.replace(R.id.mainFragmentContainer, fragment, null);
    fragmentTransaction.setReorderingAllowed(true);
    if (addToBackStack)
        fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
}

/**
 * Read from preferences on every resume; defaults to 4000.
 */
public int mSearchTimeDevice;
/**
 * Stays false until the first resume checks connectivity.
 */
public boolean mNetworkConnected = false;
/**
 * Holds -1 until a position is chosen.
 */
public int selectedPositionArtNetInterfaces = -1; // no selection at the beginning

/**
 * When a settings or info screen is on the back stack, Back pops it and re-shows the main
 * fragment. On the root screen, two presses within 2000 ms are needed to exit. For example,
 * presses at 0 s and 1.5 s exit, while a second press at 2.5 s only shows the hint again.
 */
@Override public void onBackPressed()
{
    if (getSupportFragmentManager().getBackStackEntryCount() > 0)
    {
        getSupportFragmentManager().popBackStack();
        attachFragment(mMainActivity.mainFragment, false);
    }
    else
    {
        if (mDoubleBackToExitPressedOnce)
        {
            super.onBackPressed();
            finishAndRemoveTask();

            return;
        }

        mDoubleBackToExitPressedOnce = true;

        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.close_app, Snackbar.LENGTH_SHORT);
        AppCompatTextView mTextView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        mTextView.setTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.white));
        mTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTextView.setMaxLines(2);
        snackbar.show();

        // Clears the flag after 2000 ms, which ends the window for the exiting second press.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                                                        {
                                                            @Override
                                                            public void run()
                                                            {
                                                                mDoubleBackToExitPressedOnce = false;
                                                            }
                                                        }, 2000);
    }
}

/**
 * Each result is ignored once the activity is finishing, so no dialog appears on a closing screen.
 */
private class MainLicenseCheckerCallback implements LicenseCheckerCallback
{
    public void allow(int policyReason)
    {
        if (isFinishing())
        {
            // If we know that the app is closing soon, there's no need to
            // bother the user with license results.
            return;
        }

        displayResult(getString(R.string.allow));
    }

    public void dontAllow(int policyReason)
    {
        if (isFinishing())
        {
            // If we know that the app is closing soon, there's no need to
            // bother the user with license results.
            return;
        }

        displayResult(getString(R.string.dont_allow));
        // Should we show the "Retry" button?
        boolean bRetry = (policyReason == Policy.RETRY);
        // The RETRY reason gives the Retry dialog; any other denial reason gives the Buy dialog.
        displayDialog(bRetry);
    }

    /**
     * Formats the error code into the message and passes it only to displayResult; no dialog is
     * shown.
     */
    public void applicationError(int errorCode)
    {
        if (isFinishing())
        {
            // If we know that the app is closing soon, there's no need to
            // bother the user with license results.
            return;
        }

        // This is a polite way of saying the developer made a mistake
        // while setting up or calling the license checker library.
        // Please examine the error code and fix the error.
        String result = String.format(getString(R.string.application_error), errorCode);
        displayResult(result);
    }
}

/**
 * On ACTION_DOWN outside the focused text input's on-screen bounds, focus is cleared and the
 * keyboard is hidden. Raw coordinates are used because getGlobalVisibleRect returns screen
 * coordinates. The event is still dispatched, so the touched view also receives it.
 */
@Override public boolean dispatchTouchEvent(MotionEvent event)
{
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    { // touch_down code
        final View currentFocus = getCurrentFocus();

        if (currentFocus instanceof TextInputEditText)
        {
            Rect outRect = new Rect();
            currentFocus.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY()))
            {
                currentFocus.clearFocus();
                InputMethodManager iManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                // getSystemService can return null, so hiding the keyboard is skipped in that
                // case.
                if (iManager != null)
                    iManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    return super.dispatchTouchEvent(event);
}
}
