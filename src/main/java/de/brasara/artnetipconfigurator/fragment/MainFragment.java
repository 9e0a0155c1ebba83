/*
 * Lists the Art-Net interfaces found on the network in a swipe-to-refresh RecyclerView. A swipe
 * starts a scan, and so does each onResume while a network is connected and the server exists. A
 * scan shows a wait dialog, empties both the row list and the server's interface storage, and
 * broadcasts an ArtPoll. After the activity's mSearchTimeDevice delay, it rebuilds one text row
 * per stored interface. The adapter is built over fmListArtNetInterfaces, so rows change by
 * editing that list and then notifying the adapter.
 */
package de.brasara.artnetipconfigurator.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.R;
import de.brasara.artnetipconfigurator.adapter.ArtNetInterfacesAdapter;

import java.util.ArrayList;
import java.util.Locale;

/** MainFragment
 *
 * Show information about all Art-Net interfaces in the configured Art-Net
 * network at the main screen.
 *
 */
public class MainFragment extends Fragment {

   // Main fragment Art-Net interface array list
   private final ArrayList<String> fmListArtNetInterfaces = new ArrayList<>();

   /**
    * Replaced on each scan. Each scan's delayed runnable dismisses the instance that scan showed.
    */
   private ProgressDialog progressWaitDialog;

   private SwipeRefreshLayout fmSwipeRefreshLayout;
   private SwipeRefreshLayout.OnRefreshListener fmSwipeRefreshListener;
   private LinearLayoutManager fmArtNetInterfacesLayoutManager;
   private RecyclerView fmArtNetInterfacesRecyclerView;
   /**
    * Notified after each clear and each rebuild of fmListArtNetInterfaces.
    */
   private ArtNetInterfacesAdapter fmArtNetInterfacesAdapter;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // Inflate the layout for this fragment
      View view = inflater.inflate(R.layout.fragment_main, container, false);

      fmSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
      fmSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(view.getContext(), R.color.royaldarkblue));
      fmSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(view.getContext(), R.color.red),
                                                ContextCompat.getColor(view.getContext(), R.color.yellow),
                                                ContextCompat.getColor(view.getContext(), R.color.green));
      // A swipe and onResume both reach scanArtNetInterfaces through this listener.
      fmSwipeRefreshListener = this::scanArtNetInterfaces;
      fmSwipeRefreshLayout.setOnRefreshListener(fmSwipeRefreshListener);

      fmArtNetInterfacesRecyclerView = view.findViewById(R.id.recyclerView);

      // A fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
      // change.
      fmArtNetInterfacesRecyclerView.setHasFixedSize(true);
      fmArtNetInterfacesRecyclerView.setScrollbarFadingEnabled(false);

      fmArtNetInterfacesLayoutManager = new LinearLayoutManager(getContext());
      fmArtNetInterfacesRecyclerView.setLayoutManager(fmArtNetInterfacesLayoutManager);
      fmArtNetInterfacesRecyclerView.addItemDecoration(new DividerItemDecoration(fmArtNetInterfacesRecyclerView.getContext(), DividerItemDecoration.VERTICAL));

      fmArtNetInterfacesAdapter = new ArtNetInterfacesAdapter(fmListArtNetInterfaces);
      fmArtNetInterfacesRecyclerView.setAdapter(fmArtNetInterfacesAdapter);

      return view;
   }

   /**
    * Runs on the main thread. Scans may overlap; each one has its own wait dialog and its own
    * delayed rebuild.
    */
   @SuppressLint("DefaultLocale")
   private void scanArtNetInterfaces() {
      
      progressWaitDialog = new ProgressDialog(MainActivity.mMainActivity, R.style.progressWaitDialog);

      progressWaitDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
      progressWaitDialog.setTitle(getString(R.string.progressWaitTitleArtNetInterfaces));
      progressWaitDialog.setMessage(getString(R.string.progressWaitMessage));
      progressWaitDialog.setCancelable(false);
      progressWaitDialog.show();
      // Captured so the delayed runnable dismisses this scan's dialog. Reading the field instead
      // would let an earlier runnable close a newer scan's dialog and leave its own one showing.
      final ProgressDialog scanWaitDialog = progressWaitDialog;

      // Rows are emptied and the adapter notified at once, so stale interfaces vanish while the
      // poll is out.
      fmListArtNetInterfaces.clear();

      // The server storage is emptied too, so the delayed rebuild reads only what is stored after
      // this point.
      MainActivity.mArtNetServer.storageArtNetInterfaces.clearArtNetInterfacesList();

      // Resets the shared selected position to -1, since the rows it pointed at are gone.
      MainActivity.mMainActivity.selectedPositionArtNetInterfaces = -1;
      fmArtNetInterfacesAdapter.notifyDataSetChanged();

      MainActivity.mArtNetServer.packetArtPoll.encodeArtPollPacket(System.getProperty("artnet.broadcast", "255.255.255.255"));

      final Handler delayScanHandler = new Handler(Looper.getMainLooper());
      delayScanHandler.postDelayed(new Runnable() {

         @Override
         public void run() {

            // A scan started during this one's wait has cleared the list too, so each scan
            // shows the interfaces stored when it ends, without repeating rows.
            fmListArtNetInterfaces.clear();
            for (int i = 0; i < MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceCurrentCount(); i++)
            {
               fmListArtNetInterfaces.add(String.format(Locale.getDefault(),
                                        "%d|&%s|&%s|&%d|%d|%d|%d|&%s|&%s|&%b|&%b",
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceBindIndex(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceLongName(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceIpAddress(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfacePort(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceSubnet(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceNet(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceUniverse(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceMacAddress(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceFirmVersion(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceSupportRdm(i),
                                         MainActivity.mArtNetServer.storageArtNetInterfaces.getArtNetInterfaceSupportWebBrowser(i)));
            }

            fmArtNetInterfacesAdapter.notifyDataSetChanged();

            // Stops the spinner started by the swipe or by onResume.
            fmSwipeRefreshLayout.setRefreshing(false);
            scanWaitDialog.dismiss();
         }
      }, MainActivity.mMainActivity.mSearchTimeDevice);
   }

   @Override
   public void onResume() {

      super.onResume();
      MainActivity.mMainActivity.mToolbar.setSubtitle(R.string.app_name_sub_interface);

      // Scans only when a network is connected and the server holds the Art-Net port. Otherwise
      // swiping is disabled so no poll can be sent.
      if (MainActivity.mMainActivity.mNetworkConnected && MainActivity.mArtNetServer != null) {

         fmSwipeRefreshLayout.setEnabled(true);
         // Calling setRefreshing(true) only shows the spinner and does not fire the listener, so
         // onRefresh is invoked directly to start the scan.
         fmSwipeRefreshLayout.setRefreshing(true);
         fmSwipeRefreshListener.onRefresh();
      }
      else {
         // Without a network or a server, the spinner is stopped and swiping is disabled.
         fmSwipeRefreshLayout.setRefreshing(false);
         fmSwipeRefreshLayout.setEnabled(false);
      }
   }
}
