/*
 * Shows each discovered device as a list row and turns a tap on a row into a prefilled address
 * form. Each entry is a string "longName|shortName|ip|webFlag" as built by ArtNetDataInputThread.
 * Binding splits that string into the row's texts and web icon, and it highlights the row whose
 * position equals MainFragment.selectedPosition. A tap stores that position, copies the IP into
 * MainFragment's address field, suggests a subnet mask, enables the form through
 * Functions.enableElements and rebinds all rows so the highlight moves.
 */
package de.brasara.artnetipconfigurator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.brasara.artnetipconfigurator.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Der Adapter für die Gefundene Geräte-Liste
 */

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * Holds the constructor's list itself rather than a copy, so entries the caller adds appear
     * once the adapter is notified.
     */
    private final List<String> internalDeviceList;

    public RecyclerAdapter(ArrayList<String> deviceList) {
        this.internalDeviceList = deviceList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /* Listenelement */
        public View layout;
        /* Bild Gefundene Geräte-Liste */
        public ImageView listDeviceImage;
        /* Langer Name */
        public TextView listLongName;
        /* Kurzname */
        public TextView listShortName;
        /* IP-Adresse */
        public TextView listIpAddress;
        /* Webconfig */
        public ImageView listWebImage;

        /* Bilder Anfügen / Restlichen Komponenten zuordnen */
        public ViewHolder(View view) {
            super(view);
            layout = view;
            // Row views are looked up once per inflated layout, so binding only has to set their
            // values.
            listDeviceImage = view.findViewById(R.id.imageViewDevice);
            listLongName = view.findViewById(R.id.textViewLongName);
            listShortName = view.findViewById(R.id.textViewShortName);
            listIpAddress = view.findViewById(R.id.textViewIpAddress);
            listWebImage = view.findViewById(R.id.imageViewWebIcon);
            /* Bild Hinterlegen */
            listDeviceImage.setImageResource(R.mipmap.ic_artnet_device);
        }
    }

    @Override
    public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Uses the holder's binding position rather than the position argument, the same value the
        // selection check and the click handler compare.
        String item = internalDeviceList.get(viewHolder.getBindingAdapterPosition());

        String[] deviceHeader = item.split("\\|");

        viewHolder.listLongName.setText(deviceHeader[0]);
        viewHolder.listShortName.setText(deviceHeader[1]);
        viewHolder.listIpAddress.setText(deviceHeader[2]);
        // Field 3 is "1" when the device reported web-interface support. INVISIBLE rather than
        // GONE keeps the row layout the same either way.
        int webPort = Integer.parseInt(deviceHeader[3]);
        if (webPort == 1) {
            viewHolder.listWebImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.listWebImage.setVisibility(View.INVISIBLE);
        }

        if (viewHolder.getBindingAdapterPosition() == MainFragment.selectedPosition) {
            viewHolder.listIpAddress.setTextColor(ContextCompat.getColor(viewHolder.listIpAddress.getContext(), R.color.red));
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.royallightblue));
        } else {
            viewHolder.listIpAddress.setTextColor(ContextCompat.getColor(viewHolder.listIpAddress.getContext(), R.color.white));
            // Zero is fully transparent, which clears a highlight that a recycled holder may still
            // carry from a previously selected row.
            viewHolder.itemView.setBackgroundColor(0);
        }

        /* Listenelement anklickbar / Wert in IP / Subnet-Feld übernehmen */
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is stored here; the old and new rows are redrawn by
                // notifyDataSetChanged at the end.
                MainFragment.selectedPosition = viewHolder.getBindingAdapterPosition();

                String srcIpAddress = viewHolder.listIpAddress.getText().toString();

                /* IP-Adresse extrahieren / ins Textfeld schreiben */
                MainFragment.etIpAddress.setText(srcIpAddress);
                MainFragment.etIpAddress.setTextColor(ContextCompat.getColor((viewHolder.listIpAddress.getContext()), R.color.red));

                /* Subnetmask ins Textfeld schreiben */
                String[] splits = srcIpAddress.split("\\.");
                if ((Integer.parseInt(splits[0]) == 2 || Integer.parseInt(splits[0]) == 10)) {
                    MainFragment.etSubNetMask.setText(R.string.subSetMaskClassA);
                } else if (Integer.parseInt(splits[0]) == 192) {
                    MainFragment.etSubNetMask.setText(R.string.subSetMaskClassC);
                } else {
                    MainFragment.etSubNetMask.setText("");
                }

                /* Inhalte auf Änderungen überprüfen (Subnetmask vorschlagen) */
                MainFragment.etIpAddress.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if ((s.toString().startsWith("2.") || s.toString().startsWith("10."))) {
                            MainFragment.etSubNetMask.setText(R.string.subSetMaskClassA);
                        } else if (s.toString().startsWith("192.")) {
                            MainFragment.etSubNetMask.setText(R.string.subSetMaskClassC);
                        } else {
                            MainFragment.etSubNetMask.setText("");
                        }
                    }
                });

                /* Buttons aktivieren */
                Functions.enableElements();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return internalDeviceList.size();
    }

}
