package de.brasara.artnetipconfigurator.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.R;

/**
 * Settings screen: connection type, search time and intro screen, stored in the default shared
 * preferences that MainActivity and IntroActivity read.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.root_preferences, rootKey);
   }

   @Override
   public void onResume() {

      super.onResume();
      MainActivity.mMainActivity.mToolbar.setSubtitle(R.string.app_name_settings);
   }
}
