package de.brasara.artnetipconfigurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.List;

import de.brasara.artnetipconfigurator.artnet.management.ArtNetInterfacesStorage;

/**
 * Scanning and programming against the two stand-in nodes of stubs/artnet-nodes.sh (Node One
 * 10.77.0.2 with RDM and web config, Node Two 10.77.0.3 without). The methods run in name order,
 * as the programming ones change the nodes' addresses.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScanAndProgramTest {

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        TestApp.close(main);
    }

    @Test
    public void listShowsOneRowPerNode() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();

        View one = TestApp.row(activity, "Stand-in Node One");
        // Universe 35 is net 0, subnet 2 and port 3 as 0*256 + 2*16 + 3, and Node Two's 327 is
        // 1*256 + 4*16 + 7.
        assertEquals(List.of("Stand-in Node One", "IP Address: 10.77.0.2", "Port: 3 >> SubNet: 2 >> Net: 0 >> Universe: 35",
                "MAC Address: 02-4E-4F-44-45-01", "Firmware Version: 1.05"), Launcher.texts(one));
        assertIcon(R.drawable.with_rdm, one, R.id.ivArtNetInterfaceRdmIcon);
        assertIcon(R.drawable.ic_action_web, one, R.id.ivArtNetInterfaceWebIcon);
        assertIcon(R.drawable.ic_action_settings, one, R.id.ivArtNetInterfaceConfigIcon);

        View two = TestApp.row(activity, "Stand-in Node Two");
        assertEquals(List.of("Stand-in Node Two", "IP Address: 10.77.0.3", "Port: 7 >> SubNet: 4 >> Net: 1 >> Universe: 327",
                "MAC Address: 02-4E-4F-44-45-02", "Firmware Version: 2.10"), Launcher.texts(two));
        assertIcon(R.drawable.without_rdm, two, R.id.ivArtNetInterfaceRdmIcon);
        // A node without web configuration leaves the web icon with no drawable at all, rather
        // than a different icon.
        assertNull(((ImageView) two.findViewById(R.id.ivArtNetInterfaceWebIcon)).getDrawable());

        // A new scan (as a swipe starts it) shows the wait dialog, clears the list and fills it
        // again with one row per node.
        activity.mainFragment.onResume();
        Launcher.runFor(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        // One search time plus a 500 ms margin lets the scan end, so the wait dialog closes and
        // both nodes are listed again.
        Launcher.runFor(TestApp.SEARCH_TIME + 500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void listRowBoundAgainForANodeWithoutWebConfigShowsNoWebIcons() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();
        // The row view is taken before the rescan, so the same view object can be checked after
        // the list binds it to other data.
        View one = TestApp.row(activity, "Stand-in Node One");

        // A rescan whose replies all come from nodes without web configuration: Node One's row
        // view is bound again for one of them.
        activity.mainFragment.onResume();
        Launcher.runFor(100);
        ArtNetInterfacesStorage storage = MainActivity.mArtNetServer.storageArtNetInterfaces;
        storage.clearArtNetInterfacesList();
        for (String node : new String[]{"A", "B"})
            storage.attachArtNetInterfacesParameter(0, "Node " + node, "10.77.0.9", 0, 0, 0, 0, "02-00-00-00-00-0" + node, "1.00", true, false);
        Launcher.runFor(TestApp.SEARCH_TIME + 500);

        assertTrue(Launcher.texts(one).contains("IP Address: 10.77.0.9"));
        assertNull(((ImageView) one.findViewById(R.id.ivArtNetInterfaceWebIcon)).getDrawable());
        assertNull(((ImageView) one.findViewById(R.id.ivArtNetInterfaceConfigIcon)).getDrawable());
    }

    @Test
    public void listKeepsOneRowPerNodeAndNoWaitDialogWhenResumedTwiceDuringAScan() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();

        // The app leaves and returns twice within one search time, so two scans overlap.
        main.pause().resume();
        // The 100 ms gap lets the first resumed scan get under way before the second resume starts
        // another inside the same search time.
        Launcher.runFor(100);
        main.pause().resume();
        Launcher.runFor(TestApp.SEARCH_TIME + 500);

        // Overlapping scans must not list a node twice, and no wait dialog may be left showing.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
    }

    @Test
    public void configuratorDialogOpensOnATapOnARow() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();

        Dialog dialog = openDialog(activity, "Stand-in Node One");
        View row = TestApp.row(activity, "Stand-in Node One");
        // The tapped row turns coral red while its dialog is open.
        assertEquals(ContextCompat.getColor(activity, R.color.coralRed), ((ColorDrawable) row.getBackground()).getColor());
        assertEquals("Stand-in Node One", text(dialog, R.id.tvIpConfiguratorLongNameValue));
        assertEquals("02-4E-4F-44-45-01", text(dialog, R.id.tvIpConfiguratorMacAddressValue));
        assertEquals("10.77.0.2", text(dialog, R.id.tvIpConfiguratorIPAddressValue));
        // The current mask is derived from the node's address: first octet 10 is class A, so the
        // mask is 255.0.0.0.
        assertEquals("255.0.0.0", text(dialog, R.id.tvIpConfiguratorSubnetMaskValue));

        TextView newIp = dialog.findViewById(R.id.etIpConfiguratorIPAddressInputValue);
        View positive = dialog.findViewById(R.id.btUpgradeDialogPositiveButton);
        // The positive button stays gone until a usable new address is typed, and the mask input
        // then follows from that address's first octet.
        assertEquals(View.GONE, positive.getVisibility());
        newIp.setText("10.77.0.60");
        assertEquals("255.0.0.0", text(dialog, R.id.etIpConfiguratorSubnetMaskInputValue));
        assertEquals(View.VISIBLE, positive.getVisibility());

        dialog.findViewById(R.id.btUpgradeDialogCancelButton).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the configurator and starts a rescan, seen as a wait dialog and then a
        // full list.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Launcher.runFor(TestApp.SEARCH_TIME + 500);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void configuratorMaskFollowsTheFirstOctetAndGatesThePositiveButton() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();
        String[][] current = {{"127.0.0.9", "255.0.0.0"}, {"128.0.0.9", "255.255.0.0"}, {"191.1.1.9", "255.255.0.0"},
                {"192.168.1.9", "255.255.255.0"}, {"223.1.1.9", "255.255.255.0"}, {"224.1.1.9", "Not allowed"}};
        for (String[] device : current) {
            // Each call opens a new dialog, so getLatestDialog reads the one just shown.
            MainActivity.mArtNetServer.dialogArtNetIPConfigurator.callArtNetIPConfiguratorDialog("Node", "00-00-00-00-00-01", device[0]);
            assertEquals(device[0], device[1], text(ShadowDialog.getLatestDialog(), R.id.tvIpConfiguratorSubnetMaskValue));
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView newIp = dialog.findViewById(R.id.etIpConfiguratorIPAddressInputValue);
        View positive = dialog.findViewById(R.id.btUpgradeDialogPositiveButton);
        // Typed input with its expected mask and button state. The mask follows the first octet
        // even while the address is incomplete, but the button appears only for a complete address
        // with an allowed class; 224 gives Not allowed and no button, and an empty field empties
        // the mask.
        String[][] typed = {{"10", "255.0.0.0", "hidden"}, {"10.1.2", "255.0.0.0", "hidden"}, {"10.1.2.", "255.0.0.0", "hidden"},
                {"127.1.2.3", "255.0.0.0", "shown"}, {"128.1.2.3", "255.255.0.0", "shown"}, {"191.1.2.3", "255.255.0.0", "shown"},
                {"192.1.2.3", "255.255.255.0", "shown"}, {"223.1.2.3", "255.255.255.0", "shown"},
                {"224.1.2.3", "Not allowed", "hidden"}, {"", "", "hidden"}};
        for (String[] input : typed) {
            newIp.setText(input[0]);
            assertEquals(input[0], input[1], text(dialog, R.id.etIpConfiguratorSubnetMaskInputValue));
            // The button counts as shown only when it is both visible and enabled.
            assertEquals(input[0], input[2].equals("shown"), positive.getVisibility() == View.VISIBLE && positive.isEnabled());
        }
    }

    @Test
    public void programDirectlyToADeviceInThePhonesNetwork() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByAddress(new byte[]{10, 77, 0, 1}));
        shadowOf(activity.mWifiManager).setConnectionInfo(wifi);

        Dialog dialog = program(activity, "Stand-in Node One", "10.77.0.50");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);

        // After this wait, both the configurator and the wait dialog have closed, and the
        // rescanned list shows Node One at its new address while Node Two keeps its own.
        Launcher.runFor(3000 + TestApp.SEARCH_TIME + 500);
        assertFalse(dialog.isShowing());
        assertFalse(progress.isShowing());
        assertTrue(Launcher.texts(TestApp.row(activity, "Stand-in Node One")).contains("IP Address: 10.77.0.50"));
        assertTrue(Launcher.texts(TestApp.row(activity, "Stand-in Node Two")).contains("IP Address: 10.77.0.3"));
    }

    @Test
    public void programInAnotherNetworkAsksFirstAndNoClosesAll() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();

        // This test sets no Wi-Fi address, and the app shows the Other network question instead of
        // programming at once.
        Dialog dialog = program(activity, "Stand-in Node Two", "10.77.0.60");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Launcher.texts(alert.getWindow().getDecorView()).contains("Other network"));

        // No closes both the question and the configurator, and nothing is sent: after a full
        // search Node Two still has 10.77.0.3.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launcher.runFor(100);
        assertFalse(alert.isShowing());
        assertFalse(dialog.isShowing());
        Launcher.runFor(TestApp.SEARCH_TIME + 500);
        assertTrue(Launcher.texts(TestApp.row(activity, "Stand-in Node Two")).contains("IP Address: 10.77.0.3"));
    }

    @Test
    public void programInAnotherNetworkWithYesSendsToTheBroadcastSetting() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();

        Dialog dialog = program(activity, "Stand-in Node Two", "10.77.0.60");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Launcher.runFor(3000 + TestApp.SEARCH_TIME + 500);
        assertFalse(dialog.isShowing());
        // ArtIpProg names no device: every node that the broadcast reaches takes the address.
        assertTrue(Launcher.texts(TestApp.row(activity, "Stand-in Node Two")).contains("IP Address: 10.77.0.60"));
    }

    /**
     * Clicks the named row, gives the dialog 200 ms to appear, and returns the latest dialog,
     * which must be showing.
     */
    private static Dialog openDialog(MainActivity activity, String name) throws InterruptedException {
        TestApp.row(activity, name).performClick();
        Launcher.runFor(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Opens the dialog of the named row, types the new IP and taps the positive button. */
    private static Dialog program(MainActivity activity, String name, String newIp) throws InterruptedException {
        Dialog dialog = openDialog(activity, name);
        ((TextView) dialog.findViewById(R.id.etIpConfiguratorIPAddressInputValue)).setText(newIp);
        dialog.findViewById(R.id.btUpgradeDialogPositiveButton).performClick();
        return dialog;
    }

    /**
     * Reads the text of a TextView in a dialog; it serves both the shown values and the input
     * fields.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Compares the resource id that Robolectric's shadow records for the drawable of a row icon.
     */
    private static void assertIcon(int expected, View row, int id) {
        assertEquals(expected, shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId());
    }
}
