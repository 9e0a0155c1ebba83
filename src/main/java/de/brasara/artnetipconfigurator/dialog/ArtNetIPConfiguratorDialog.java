/*
 * Builds and shows a modal dialog that lets the user give an Art-Net device a new IP address, with
 * the subnet mask derived from the first octet by classful rules. The device's name, MAC address
 * and current address are displayed, along with the class mask of the current address. Each edit
 * of the new address recomputes the mask, and the send button appears only for four non-empty
 * octets whose first octet is at most 223. Sending shows a wait dialog and passes the addresses to
 * the server's ArtIpProg encoder. After three seconds it closes both dialogs and calls the main
 * fragment's onResume, which starts a fresh scan.
 */
package de.brasara.artnetipconfigurator.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.R;
import de.brasara.artnetipconfigurator.InputFormatting;

import java.util.Locale;

/** IP configurator dialog for an Art-Net device
 *
 *
 */

public class ArtNetIPConfiguratorDialog {

   /**
    * Wait dialog shown while programming. It is created on each send press and dismissed by the
    * delayed close or by the No answer.
    */
   private ProgressDialog progressWaitDialog;

   /**
    * currentIpAddress must be dotted IPv4 with a numeric first octet, because that octet is parsed
    * here for the class mask and compared again on send with the phone's first octet.
    */
   @SuppressLint("DefaultLocale")
   public void callArtNetIPConfiguratorDialog(final String longName, final String macAddress, final String currentIpAddress) {

      final Dialog dialogArtNetIPConfigurator = new Dialog(MainActivity.mMainActivity, R.style.ipConfiguratorDialogStyle);
      dialogArtNetIPConfigurator.requestWindowFeature(Window.FEATURE_NO_TITLE);

      dialogArtNetIPConfigurator.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
      dialogArtNetIPConfigurator.getWindow().setGravity(Gravity.TOP);

      dialogArtNetIPConfigurator.setContentView(R.layout.dialog_ip_configurator);
      // Not cancelable, so the dialog closes only through its cancel, send or No paths, and each
      // of those also calls the main fragment's onResume.
      dialogArtNetIPConfigurator.setCancelable(false);

      final AppCompatImageView headerImage = dialogArtNetIPConfigurator.findViewById(R.id.ivUpgradeDialogHeaderImage);
      final AppCompatTextView headerLabel = dialogArtNetIPConfigurator.findViewById(R.id.tvUpgradeDialogHeaderLabel);

      final AppCompatTextView longNameLabel = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorLongNameLabel);
      final AppCompatTextView longNameValue = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorLongNameValue);

      final AppCompatTextView macAddressLabel = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorMacAddressLabel);
      final AppCompatTextView macAddressValue = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorMacAddressValue);

      final AppCompatTextView ipAddressLabel = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorIPAddressLabel);
      final AppCompatTextView ipAddressValue = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorIPAddressValue);

      final AppCompatTextView subnetMaskLabel = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorSubnetMaskLabel);
      final AppCompatTextView subnetMaskValue = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorSubnetMaskValue);

      final AppCompatTextView ipAddressInputLabel = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorIPAddressInputLabel);
      final TextInputEditText etIPAddressInputValue = dialogArtNetIPConfigurator.findViewById(R.id.etIpConfiguratorIPAddressInputValue);

      final AppCompatTextView subnetMaskInputLabel = dialogArtNetIPConfigurator.findViewById(R.id.tvIpConfiguratorSubnetMaskInputLabel);
      final AppCompatEditText etSubnetMaskInputValue = dialogArtNetIPConfigurator.findViewById(R.id.etIpConfiguratorSubnetMaskInputValue);

      final AppCompatButton cancelButton = dialogArtNetIPConfigurator.findViewById(R.id.btUpgradeDialogCancelButton);
      final AppCompatButton btPositiveButton = dialogArtNetIPConfigurator.findViewById(R.id.btUpgradeDialogPositiveButton);

      // Send starts disabled and hidden, and only the text watcher below turns it on once the
      // typed address is complete.
      btPositiveButton.setEnabled(false);
      btPositiveButton.setVisibility(View.GONE);

      headerImage.setImageResource(R.mipmap.ic_artnet_device);

      headerLabel.setTextColor(ContextCompat.getColor(MainActivity.mMainActivity, R.color.green));
      headerLabel.setTextSize(24.0f);
      headerLabel.setText(MainActivity.mMainActivity.getString(R.string.dialogIpConfiguratorHeaderName));

      longNameValue.setText(longName);
      macAddressValue.setText(macAddress);

      ipAddressValue.setText(currentIpAddress);
      // The user cannot edit the mask field. The watcher fills it, so the mask that is sent is the
      // one derived from the typed first octet.
      etSubnetMaskInputValue.setEnabled(false);

      // Get and set network class info
      String[] byteIPValue = currentIpAddress.split("\\.");

      if (Integer.parseInt(byteIPValue[0]) <= 127)
         subnetMaskValue.setText(MainActivity.mMainActivity.getString(R.string.subnetMaskNetworkClassA));
      else if (Integer.parseInt(byteIPValue[0]) <= 191)
         subnetMaskValue.setText(MainActivity.mMainActivity.getString(R.string.subnetMaskNetworkClassB));
      else if (Integer.parseInt(byteIPValue[0]) <= 223)
         subnetMaskValue.setText(MainActivity.mMainActivity.getString(R.string.subnetMaskNetworkClassC));
      else
         subnetMaskValue.setText(MainActivity.mMainActivity.getString(R.string.subnetMaskNetworkClassNotAllowed));

      InputFormatting.formatIPAddress(etIPAddressInputValue);
      etIPAddressInputValue.addTextChangedListener(new TextWatcher() {

         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

         @Override
         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
         }

         @Override
         public void afterTextChanged(Editable editable) {

         boolean enablePositiveButton;

         String[] byteUserInputIPValue = editable.toString().split("\\.");
         // Only exactly four non-empty parts qualify. String.split drops trailing empty strings,
         // so "10.0.0." gives three parts, and "10..0.1" gives an empty second part; both are
         // rejected.
         enablePositiveButton = (byteUserInputIPValue.length == 4) && (byteUserInputIPValue[0].length() > 0) && (byteUserInputIPValue[1].length() > 0) && (byteUserInputIPValue[2].length() > 0) && (byteUserInputIPValue[3].length() > 0);

         // While the first octet is empty, for example when an empty field splits to a single "",
         // the mask field is cleared instead of parsed.
         if (byteUserInputIPValue[0].length() > 0) {

            if (Integer.parseInt(byteUserInputIPValue[0]) <= 127)
               etSubnetMaskInputValue.setText(MainActivity.mMainActivity.getString(R.string.subnetMaskNetworkClassA));
            else if (Integer.parseInt(byteUserInputIPValue[0]) <= 191)
               etSubnetMaskInputValue.setText(MainActivity.mMainActivity.getString(R.string.subnetMaskNetworkClassB));
            else if (Integer.parseInt(byteUserInputIPValue[0]) <= 223)
               etSubnetMaskInputValue.setText(MainActivity.mMainActivity.getString(R.string.subnetMaskNetworkClassC));
            else {
               // A first octet above 223 shows the not-allowed text and blocks sending even when
               // all four octets are present.
               etSubnetMaskInputValue.setText(MainActivity.mMainActivity.getString(R.string.subnetMaskNetworkClassNotAllowed));
               enablePositiveButton = false;
            }
         }
         else
            etSubnetMaskInputValue.setText("");

         // Visibility follows the enabled state, so the button is either shown and clickable or
         // gone.
         if (enablePositiveButton) {
            btPositiveButton.setEnabled(true);
            btPositiveButton.setVisibility(View.VISIBLE);
         }
         else {
            btPositiveButton.setEnabled(false);
            btPositiveButton.setVisibility(View.GONE);
         }
         }
      });

   cancelButton.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View view) {

         // Closing without sending still calls the main fragment's onResume, which rescans the
         // interface list.
         dialogArtNetIPConfigurator.dismiss();
         MainActivity.mMainActivity.mainFragment.onResume();
         }
      });

      btPositiveButton.setOnClickListener(new View.OnClickListener() {

         @SuppressLint("DefaultLocale")
         @Override
         public void onClick(View v) {

            // A new wait dialog is created on each press and stored in the field that the delayed
            // close and the No handler dismiss.
            progressWaitDialog = new ProgressDialog(MainActivity.mMainActivity, R.style.progressWaitDialog);

            progressWaitDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            progressWaitDialog.setTitle(MainActivity.mMainActivity.getString(R.string.progressDialogSetDeviceIPAddress));
            progressWaitDialog.setMessage(MainActivity.mMainActivity.getString(R.string.progressWaitMessage));
            progressWaitDialog.setCancelable(false);
            progressWaitDialog.show();

            // Read at press time, after the watcher has accepted the address and filled in the
            // mask.
            final String programmingIpAddress = String.valueOf(etIPAddressInputValue.getText());
            final String programmingSubnetMask = String.valueOf(etSubnetMaskInputValue.getText());

            String[] byteDeviceIPValue = currentIpAddress.split("\\.");

            String phoneIPAddress = String.format(Locale.getDefault(), "%d.%d.%d.%d",
               (MainActivity.mMainActivity.mWifiManager.getConnectionInfo().getIpAddress() & 0xff),
               (MainActivity.mMainActivity.mWifiManager.getConnectionInfo().getIpAddress() >> 8 & 0xff),
               (MainActivity.mMainActivity.mWifiManager.getConnectionInfo().getIpAddress() >> 16 & 0xff),
               (MainActivity.mMainActivity.mWifiManager.getConnectionInfo().getIpAddress() >> 24 & 0xff));

            String[] byteLocalIPValue = phoneIPAddress.split("\\.");

            // Check whether the Art-Net device is in the same network class as the phone
            if (byteDeviceIPValue[0].equals(byteLocalIPValue[0])) {
               MainActivity.mArtNetServer.packetArtIpProg.encodeArtIpProgPacket(currentIpAddress, programmingIpAddress, programmingSubnetMask);

               // After 3000 ms on the main looper, closes the wait and configurator dialogs and
               // triggers a rescan through onResume.
               final Handler delayHandler = new Handler(Looper.getMainLooper());
               delayHandler.postDelayed(new Runnable() {

                     @Override
                     public void run() {

                        progressWaitDialog.dismiss();

                        dialogArtNetIPConfigurator.dismiss();
                        MainActivity.mMainActivity.mainFragment.onResume();                  }
               }, 3000);
            }
            else {

               // The first octets differ, so the user is asked before anything is sent. Yes
               // broadcasts the request instead of addressing the device directly.
               AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.mMainActivity);

               builder.setTitle(MainActivity.mMainActivity.getString(R.string.alertDialogHeader));
               builder.setMessage(MainActivity.mMainActivity.getString(R.string.alertDialogMassage));
               builder.setCancelable(false);
               builder.setIcon(R.drawable.exclamation);

               builder.setPositiveButton(MainActivity.mMainActivity.getText(R.string.alertDialogButtonYes), new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                  MainActivity.mArtNetServer.packetArtIpProg.encodeArtIpProgPacket(System.getProperty("artnet.broadcast", "255.255.255.255"), programmingIpAddress, programmingSubnetMask);

                     final Handler delayHandler = new Handler(Looper.getMainLooper());
                     delayHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                           progressWaitDialog.dismiss();

                           dialogArtNetIPConfigurator.dismiss();
                           MainActivity.mMainActivity.mainFragment.onResume();
                        }
                     }, 3000);
                  }
               });

               builder.setNegativeButton(MainActivity.mMainActivity.getText(R.string.alertDialogButtonNo), new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                  // No sends nothing: it closes the question, the wait dialog and the
                  // configurator, then rescans through onResume.
                  dialog.cancel();
                  progressWaitDialog.dismiss();

                  dialogArtNetIPConfigurator.dismiss();
                  MainActivity.mMainActivity.mainFragment.onResume();
                  }
               });

               AlertDialog alert = builder.create();
               alert.show();
            }
         }
      });

      // Shown last, after every view and listener has been wired.
      dialogArtNetIPConfigurator.show();
   }
}
