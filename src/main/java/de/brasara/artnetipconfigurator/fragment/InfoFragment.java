/*
 * Fragment for the information screen. It shows the app version, a logo with rounded corners and
 * the activity's unique serial number, and tapping the serial copies it to the clipboard and
 * confirms with a snackbar. On resume it sets the toolbar subtitle, and it joins the options menu
 * only to hide the settings item.
 */
package de.brasara.artnetipconfigurator.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.snackbar.Snackbar;

import de.brasara.artnetipconfigurator.BuildConfig;
import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.R;

public class InfoFragment extends Fragment {

   @Override
   public void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      // Without this, onPrepareOptionsMenu is not called for this fragment and the settings item
      // would stay visible.
      setHasOptionsMenu(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      final View view = inflater.inflate(R.layout.fragment_info, container, false);

      final AppCompatTextView tvAppVersion = view.findViewById(R.id.textViewVersion);
      // The version text comes from the build's VERSION_NAME.
      tvAppVersion.setText(String.format("Version: %s", BuildConfig.VERSION_NAME));

      final ShapeableImageView ivAppLogo = view.findViewById(R.id.imageViewAppLogo);
      // Starts from the logo's current shape model and replaces only the corners, rounding all
      // four by the radius_16dp dimension.
      ivAppLogo.setShapeAppearanceModel(ivAppLogo.getShapeAppearanceModel()
         .toBuilder()
         .setAllCorners(CornerFamily.ROUNDED, getResources().getDimension(R.dimen.radius_16dp))
         .build());

       AppCompatTextView tvDeviceID = view.findViewById(R.id.textViewDeviceSerialID);
       // The serial can be selected by hand as well as copied by a tap.
       tvDeviceID.setTextIsSelectable(true);

       tvDeviceID.setText(MainActivity.mMainActivity.mUniqueSerialNumber);
       tvDeviceID.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // Copy to Clipboard
               final ClipboardManager clipboard = ContextCompat.getSystemService(InfoFragment.this.requireActivity(), ClipboardManager.class);
               // The clip carries the text view's current content under the label "AppSerial".
               final ClipData clip = ClipData.newPlainText("AppSerial", tvDeviceID.getText());
               clipboard.setPrimaryClip(clip);

               // The snackbar is anchored to the activity's content view, so it appears over the
               // whole screen rather than just this fragment's layout.
               final Snackbar snackbar = Snackbar.make(InfoFragment.this.requireActivity().findViewById(android.R.id.content), R.string.copyAppSerial, Snackbar.LENGTH_LONG);

               final View snackbarLayout = snackbar.getView();
               // Styles the snackbar's own message view as white, centred text of up to two lines.
               final AppCompatTextView snackbarTextView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
               snackbarTextView.setTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.white));
               snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
               snackbarTextView.setMaxLines(2);

               snackbar.show();
           }
       });

      return view;
   }

   @Override
   public void onResume() {

      super.onResume();
      MainActivity.mMainActivity.mToolbar.setSubtitle(R.string.app_name_sub_information);
   }

   @Override
   public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public void onPrepareOptionsMenu(@NonNull final Menu menu) {

      super.onPrepareOptionsMenu(menu);
      // onCreateOptionsMenu adds nothing here, so this only hides the settings item while the
      // screen is shown.
      menu.findItem(R.id.action_settings).setVisible(false);
   }
}
